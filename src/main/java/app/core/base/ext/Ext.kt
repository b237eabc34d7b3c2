package app.core.base.ext

import android.view.View
import app.common.util.dp

/** A value loaded on first use. */
fun <T> appLoader(loader: () -> T): Lazy<T> = lazy(loader)

fun View.dpToPx(value: Float): Float = resources.dp(value)
