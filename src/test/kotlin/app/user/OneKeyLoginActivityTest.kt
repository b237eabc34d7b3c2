/*
 * Runs the one-key login page against a mock server whose reply each test sets before opening the
 * page, and every test starts logged out. The stub carrier helper posts a random token, the page
 * sends it to /user/one_key_login, and the tests cover a verified token, a rejected check, a login
 * event and a login from the popup.
 */
package app.user

import android.os.Looper
import app.core.novel.modules.user.login.TokenHandler
import app.ok
import app.startServer
import app.texts
import app.waitUntil
import com.hwangjr.rxbus.RxBus
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.modules.user.ui.OneKeyLoginActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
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
    /**
     * The server gets a lambda over answer rather than its value, so the assignment a test makes
     * before open() is what gets served.
     */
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
        waitUntil { page.isFinishing }
        assertEquals("user-7", User.current!!.token)
        val request = server.takeRequest()
        assertEquals("/user/one_key_login", request.path)
        // The stub helper's token is a random UUID, which is 36 hex digits and dashes.
        assertTrue(request.body.readUtf8().matches(Regex("token=[0-9a-f-]{36}")))
    }

    @Test
    fun aFailedCheckShowsTheLoginPopup() {
        answer = MockResponse().setBody("""{"code":401,"msg":"invalid token","data":null}""")
        val page = open()
        waitUntil { page.isFinishing }
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertEquals(listOf("Log in"), texts(popup.window!!.decorView))
        assertFalse(User.isLoggedIn())
    }

    @Test
    fun aLoginEventWhileLoggedOutLeavesThePageOpen() {
        // With no reply the check stays pending, so the page's state below reflects the login
        // event and not the check.
        answer = MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
        val page = open()
        RxBus.get().post("login", "elsewhere")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
        server.shutdown() // the unanswered check fails now, within this test
        waitUntil { page.isFinishing }
    }

    @Test
    fun loggingInFromThePopupDismissesItAndClosesThePage() {
        answer = MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
        val page = open()
        // Calls the page's listener directly to fake a carrier failure, which shows the login
        // popup.
        page.loginListener!!.onTokenFailed("no carrier")
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        TokenHandler.handle(page, "user-9")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        assertTrue(page.isFinishing)
        server.shutdown() // the unanswered check fails now, within this test
        // Waiting for a newer dialog than popup shows that the failed check was handled before the
        // test ends.
        waitUntil { ShadowDialog.getLatestDialog() !== popup }
    }
}
