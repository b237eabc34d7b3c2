// Stand-in for the GDT ad SDK's manager (an ad service, not rebuilt here): it only keeps the app id
// it was started with.
package com.qq.e.comm.managers

import android.content.Context

class GDTADManager private constructor() {

    var appId: String? = null
        private set

    fun initWith(context: Context, appId: String): Boolean {
        this.appId = appId
        return true
    }

    companion object {
        private val loaded = GDTADManager()

        @JvmStatic
        fun getInstance() = loaded
    }
}
