package app.ads

/** Loads ads through the sdk that made it. */
interface AdLoader {
    val sdk: BaseAdSdk
}

interface FullScreenLoader {
    val sdk: BaseAdSdk
}

interface RewardLoader {
    val sdk: BaseAdSdk
}

class NativeAdLoader(override val sdk: BaseAdSdk) : AdLoader

class FullScreenAdLoader(override val sdk: BaseAdSdk) : FullScreenLoader

class RewardAdLoader(override val sdk: BaseAdSdk) : RewardLoader
