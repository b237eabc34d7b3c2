/*
 * Reads the app settings from the default_config raw JSON once and hands out that one object.
 * adSlot lets a caller pick one slot id with a lambda over AdSlots, and turns a missing id into an
 * empty string.
 */
package com.lanlatra.repository.bean

import app.R
import app.common.util.readRawJson

/**
 * The app's settings, read from res/raw/default_config.
 */
class AppConfig {
    var adConfigs = AdConfigs()

    /** The id of one ad slot, "" when the config has none. */
    fun adSlot(slot: (AdSlots) -> String?): String = slot(adConfigs.adSlots) ?: ""

    class AdConfigs {
        var ylhAdAppid = ""
        var adSlots = AdSlots()
    }

    class AdSlots {
        var indexBookshelf: String? = null
        var readPage: String? = null
        var readPage2: String? = null
        var readBottom: String? = null
        var splashPage: String? = null
        var backToFrontSplashPage: String? = null
        var bookDetail: String? = null
        var unlockReadRewardVideo: String? = null
        var readingPageWatchingVideoUnlockSection: String? = null
        var downloadRewardVideo: String? = null
        var readEndTop: String? = null
        var readEndSaw: String? = null
        var listenRewardVideo: String? = null
        var watchVideoFreeTime: String? = null
    }

    /**
     * The lazy delegate reads the resource on the first getInstance call and reuses that result
     * afterwards. Kotlin's lazy is synchronized by default.
     */
    companion object {
        private val loaded by lazy { readRawJson<AppConfig>(R.raw.default_config) }

        @JvmStatic
        fun getInstance(): AppConfig = loaded
    }
}
