package app.user

import android.os.Looper
import app.ok
import app.startServer
import app.waitUntil
import com.hwangjr.rxbus.RxBus
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.modules.user.ui.OneKeyLoginActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OneKeyLoginActivityTest {

    private var answer = MockResponse()
    private val server = startServer { answer }

    @Before
    fun loggedOut() {
        User.current = null
    }

    @After
    fun stop() = server.shutdown()

    private fun open() = Robolectric.buildActivity(OneKeyLoginActivity::class.java).setup().get()

    @Test
    fun aVerifiedTokenLogsInAndClosesThePage() {
        answer = ok("\"token=user-7\"")
        val page = open()
        page.handleToken("carrier-token")
        waitUntil { page.isFinishing }
        assertEquals("user-7", User.current!!.token)
        assertEquals("token=carrier-token", server.takeRequest().body.readUtf8())
    }

    @Test
    fun aFailedCheckShowsTheLoginPopup() {
        answer = MockResponse().setBody("""{"code":401,"msg":"invalid token","data":null}""")
        val page = open()
        page.handleToken("carrier-token")
        waitUntil { page.isFinishing }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(User.isLoggedIn())
    }

    @Test
    fun aLoginEventWhileLoggedOutLeavesThePageOpen() {
        val page = open()
        RxBus.get().post("login", "elsewhere")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
    }
}
