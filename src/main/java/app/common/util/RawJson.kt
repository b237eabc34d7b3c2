package app.common.util

import com.google.gson.Gson
import com.lanlatra.basic.app.App

/** The app's JSON raw resource id, read as a T. */
inline fun <reified T> readRawJson(id: Int): T =
    App.getContext().resources.openRawResource(id).reader().use { Gson().fromJson(it, T::class.java) }
