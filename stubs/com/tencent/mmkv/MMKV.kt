// Stand-in for the MMKV key-value store (its native library can't load here): values are kept in
// the SharedPreferences file "mmkv_default" as Base64 of the marshalled Parcel.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.lanlatra.basic.app.App

class MMKV private constructor(private val name: String) {

    /** The value stored under key, or null when there is none. */
    fun <T : Parcelable> decodeParcelable(key: String, type: Class<T>): T? {
        val stored = App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null) ?: return null
        val bytes = Base64.decode(stored, Base64.DEFAULT)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            return (type.getField("CREATOR").get(null) as Parcelable.Creator<T>).createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        @JvmStatic
        fun defaultMMKV() = MMKV("mmkv_default")
    }
}
