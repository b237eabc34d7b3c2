/*
 * Supplies the base ad SDK with one concrete setup: ad type 1, an app id read from the app
 * configuration, startup through GDTADManager, a fixed table of slot names paired with configured
 * slot values, and factories for native, full-screen and reward loaders. initSdk and
 * registerAdSlots both read the configuration through mConfig, so AppConfig must be obtainable
 * whenever they run.
 */
package app.ads

import app.core.base.ext.appLoader
import com.lanlatra.basic.app.App
import com.lanlatra.repository.bean.AppConfig
import com.qq.e.comm.managers.GDTADManager

class AdSdkConfigurator : BaseAdSdk() {

    private val config = appLoader { AppConfig.getInstance() }

    override val adType: Int
        get() = 1

    override val appId: String
        get() = mConfig.adConfigs.ylhAdAppid


    /**
     * appId is resolved from the configuration at call time, so the SDK starts with whatever id
     * the configuration holds at that moment.
     */
    override fun initSdk() {
        GDTADManager.getInstance().initWith(App.getContext(), appId)
    }

    /**
     * Each string key is paired with the value mConfig.adSlot picks from the ad configuration; one
     * key is camelCase while the rest are snake_case.
     */
    override fun registerAdSlots() {
        registerAdSlot("index_bookshelf", mConfig.adSlot { it.indexBookshelf })
        registerAdSlot("read_page", mConfig.adSlot { it.readPage })
        registerAdSlot("read_page2", mConfig.adSlot { it.readPage2 })
        registerAdSlot("read_bottom", mConfig.adSlot { it.readBottom })
        registerAdSlot("splash_page", mConfig.adSlot { it.splashPage })
        registerAdSlot("back_to_front_splash_page", mConfig.adSlot { it.backToFrontSplashPage })
        registerAdSlot("book_detail", mConfig.adSlot { it.bookDetail })
        registerAdSlot("unlock_read_reward_video", mConfig.adSlot { it.unlockReadRewardVideo })
        registerAdSlot("readingPageWatchingVideoUnlockSection", mConfig.adSlot { it.readingPageWatchingVideoUnlockSection })
        registerAdSlot("download_reward_video", mConfig.adSlot { it.downloadRewardVideo })
        registerAdSlot("read_end_top", mConfig.adSlot { it.readEndTop })
        registerAdSlot("read_end_saw", mConfig.adSlot { it.readEndSaw })
        registerAdSlot("listen_reward_video", mConfig.adSlot { it.listenRewardVideo })
        registerAdSlot("watch_video_free_time", mConfig.adSlot { it.watchVideoFreeTime })

    }

    override fun createAdLoader(): AdLoader {
        return NativeAdLoader(this)
    }

    override fun createFullScreenLoader(): FullScreenLoader {
        return FullScreenAdLoader(this)
    }

    override fun createRewardLoader(): RewardLoader {
        return RewardAdLoader(this)
    }

    /**
     * Every access returns config.value instead of keeping a copy here.
     */
    val mConfig: AppConfig
        get() = config.value

}
