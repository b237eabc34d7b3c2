/*
 * Tests the referral repository against a local server. The info, users and award paths get fixed
 * JSON, and any other path gets 4. busy switches info to a code-500 envelope. The tests check the
 * parsed results and the method and path of each request. They also check that a non-200 code
 * reaches onError with its message, and that no award is requested without a logged-in user.
 */
package app.bookstore

import android.os.Looper
import app.bookstore.ui.PopularizeRepository
import app.common.rx.RxObservers
import app.ok
import app.startServer
import app.waitUntil
import com.lanlatra.basic.bean.BaseListBean
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.modules.index.bean.PopularUser
import com.lanlatra.novel.modules.index.bean.PopularizeAward
import com.lanlatra.novel.modules.index.bean.PopularizeBean
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopularizeRepositoryTest {

    /**
     * When true, info answers HTTP 200 with code 500 inside the envelope, so the body's code is
     * what gets tested, not the HTTP status.
     */
    private var busy = false
    private val server = startServer {
        when (it.requestUrl!!.encodedPath()) {
            "/popularize/info" -> if (busy) MockResponse().setBody("""{"code":500,"msg":"busy"}""")
            else ok("""{"inviteCode":"C1","invitedCount":2,"shareCount":3}""")
            "/popularize/users" -> ok("""{"list":[{"userId":"u6","nickname":"Ann"}]}""")
            "/popularize/award" -> ok("""{"gold":100}""")
            else -> ok("4")
        }
    }
    private val repository = PopularizeRepository()

    @After
    fun stop() {
        server.shutdown()
        // User.current is global, so it is cleared to keep later tests from running logged in.
        User.current = null
    }

    @Test
    fun infoUsersAndAwardComeFromTheServer() {
        // A logged-in user is set first, since the award request is skipped without one.
        User.current = User("t")
        var info: BaseResponse<PopularizeBean>? = null
        var users: BaseResponse<BaseListBean<PopularUser>>? = null
        var award: BaseResponse<PopularizeAward>? = null
        repository.getMyPopularizeInfo(RxObservers.create({ info = it }, { throw it }))
        repository.getPopularUsers(2, 5, RxObservers.create({ users = it }, { throw it }))
        repository.getPopularizeAward(RxObservers.create({ award = it }, { throw it }))
        repository.reportShare()
        // reportShare takes no callback, so the wait also counts the four server requests.
        waitUntil { info != null && users != null && award != null && server.requestCount == 4 }
        assertEquals(3, info!!.data!!.shareCount)
        assertEquals("Ann", users!!.data!!.list!!.single().nickname)
        assertEquals(100, award!!.data!!.gold)
        // The four calls run separately and may reach the server in any order, hence the set.
        val requests = List(4) { server.takeRequest().let { r -> "${r.method} ${r.path}" } }.toSet()
        // The users call sends the page index and size as query parameters, and share is the only
        // POST.
        assertEquals(setOf("GET /popularize/info", "GET /popularize/users?pageIndex=2&size=5", "GET /popularize/award", "POST /popularize/share"), requests)
    }

    @Test
    fun aNonSuccessCodeReachesOnError() {
        busy = true
        var error: Throwable? = null
        repository.getMyPopularizeInfo(RxObservers.create({ }, { error = it }))
        waitUntil { error != null }
        // The error message joins the envelope's code and msg.
        assertEquals("code 500: busy", error!!.message)
    }

    @Test
    fun noAwardIsAskedForWhileLoggedOut() {
        var called = false
        repository.getPopularizeAward(RxObservers.create({ called = true }, { called = true }))
        // There is nothing to wait for, so the test sleeps and then drains the main looper,
        // letting any late callback run.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, called)
        assertEquals(0, server.requestCount)
    }
}
