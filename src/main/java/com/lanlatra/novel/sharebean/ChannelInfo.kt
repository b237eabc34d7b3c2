package com.lanlatra.novel.sharebean

import app.R
import com.lanlatra.basic.app.App

/** The app id and channel this build is published under (res/values/config.xml). */
class ChannelInfo(val appId: String, val channel: String) {

    companion object {
        private val loaded by lazy {
            App.getContext().run { ChannelInfo(getString(R.string.channel_app_id), getString(R.string.channel_name)) }
        }

        @JvmStatic
        fun getInstance(): ChannelInfo = loaded
    }
}
