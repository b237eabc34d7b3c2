package app.ads

/**
 * An ad SDK set-up: [init] starts the SDK and registers its ad slots (slot key to slot id).
 */
abstract class BaseAdSdk {

    abstract val adType: Int

    abstract val appId: String

    val adSlots = LinkedHashMap<String, String>()

    fun init() {
        initSdk()
        registerAdSlots()
    }

    abstract fun initSdk()

    abstract fun registerAdSlots()

    fun registerAdSlot(key: String, id: String) {
        adSlots[key] = id
    }

    abstract fun createAdLoader(): AdLoader

    abstract fun createFullScreenLoader(): FullScreenLoader

    abstract fun createRewardLoader(): RewardLoader
}
