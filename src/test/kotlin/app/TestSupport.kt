/*
 * Shared helpers for the Robolectric tests: a MockWebServer on a fixed local port whose answers
 * each test supplies, builders for the response envelope and for book JSON, a bounded main-looper
 * wait, readers of a view tree's texts, and a fragment that records routed pages with their
 * arguments.
 */
package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** A local server at the api_base_url setting's address, answering each request with answer. */
fun startServer(answer: (RecordedRequest) -> MockResponse) = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = answer(request)
    }
    // Binding fails if another server still holds port 18080, which is why each test shuts its
    // server down after each test.
    start(InetAddress.getByName("127.0.0.1"), 18080)
}

/**
 * data is inserted raw, so it must already be JSON. For example, ok("4") gives a data of 4 and
 * ok("[]") an empty list.
 */
fun ok(data: String): MockResponse = MockResponse().setBody("""{"code":200,"msg":"ok","data":$data}""")

/**
 * books("1", "2") yields a JSON array of two books named Book 1 and Book 2, each with score 8.5
 * and 12000 words.
 */
fun books(vararg ids: String) = ids.joinToString(",", "[", "]") {
    """{"bookId":"$it","bookName":"Book $it","score":8.5,"intro":"Intro $it","author":"Author $it","categoryName":"Fiction","wordNum":12000}"""
}

/** Runs the main thread's work until done, for at most 5 s. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    // done is checked before each idle, so a condition that is already true returns at once. When
    // the time runs out, check throws IllegalStateException.
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Unlike the on-screen reader in Launch, this lists every TextView, hidden or empty ones included.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** A routed page a test catches: ARouter gives it the route's extras as arguments. */
@Suppress("DEPRECATION")
class CaughtRoute : android.app.Fragment() {
    /**
     * Each instance ARouter builds adds itself here, so tests read the newest one with
     * caught.last(). The list is shared across tests and is never cleared.
     */
    init {
        caught.add(this)
    }

    companion object {
        val caught = mutableListOf<CaughtRoute>()

        fun catchRoute(path: String) = ARouter.getInstance().addRouteGroup {
            // path.split("/")[1] is the first segment after the leading slash, for example reader
            // for /reader/detail, and it is used as the route group.
            it[path] = RouteMeta.build(RouteType.FRAGMENT, CaughtRoute::class.java, path, path.split("/")[1], -1, Int.MIN_VALUE)
        }
    }
}
