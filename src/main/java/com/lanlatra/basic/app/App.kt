/*
 * The Application, which keeps itself as the static context source and starts routing and ads at
 * launch.
 */
package com.lanlatra.basic.app

import android.app.Application
import android.content.Context
import app.ads.AdSdkConfigurator
import com.alibaba.android.arouter.launcher.ARouter

class App : Application() {

    val adSdk = AdSdkConfigurator()

    override fun onCreate() {
        super.onCreate()
        // Set first, so getContext works for ARouter.init, adSdk.init and anything after them.
        // Calling it before onCreate throws, since instance is lateinit.
        instance = this
        ARouter.init(this)
        adSdk.init()
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getContext(): Context = instance
    }
}
