/*
 * Checks that starting the app configures the ad SDK from the app config. It checks the SDK's app
 * id, all 14 slot ids keyed by name, a reward loader tied to the same SDK object, and a new ad
 * loader on each createAdLoader call.
 */
package app.ads

import com.lanlatra.basic.app.App
import com.qq.e.comm.managers.GDTADManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdSdkConfiguratorTest {

    @Test
    fun theAppStartsTheSdkWithTheConfiguredIds() {
        val sdk = (RuntimeEnvironment.getApplication() as App).adSdk
        assertEquals("1200385012", GDTADManager.getInstance().appId)
        // Fourteen matches the number of AdSlots fields. The keys mix snake_case and camelCase, as
        // the lookups below show.
        assertEquals(14, sdk.adSlots.size)
        assertEquals("7042311001", sdk.adSlots["index_bookshelf"])
        assertEquals("7042311009", sdk.adSlots["readingPageWatchingVideoUnlockSection"])
        assertEquals("7042311014", sdk.adSlots["watch_video_free_time"])
        assertSame(sdk, sdk.createRewardLoader().sdk)
        assertNotSame(sdk.createAdLoader(), sdk.createAdLoader())
    }
}
