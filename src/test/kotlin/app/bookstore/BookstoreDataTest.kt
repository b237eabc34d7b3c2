/*
 * Drives the bookstore presenters against a local server. Every request path is recorded and then
 * answered by the swappable answer function, so each test picks its responses before loading.
 * bySection routes each request by its status or order query parameter and always returns one
 * banner for the banner path. The tests cover the page presenter's view calls, the columns used
 * for tab 2, the failure of one section, the fallback to cached data, and a cached tab skipping
 * the network.
 */
package app.bookstore

import app.books
import app.bookstore.ui.BookstoreDataPresenter
import app.bookstore.ui.BookstorePagePresenter
import app.bookstore.ui.BookstoreView
import app.common.rx.RxObservers
import app.ok
import app.startServer
import app.waitUntil
import com.lanlatra.novel.modules.index.bean.BookstoreBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookstoreDataTest {

    /**
     * By default every request gets an empty list. Tests replace this before their first load.
     */
    private var answer: (RecordedRequest) -> MockResponse = { ok("[]") }
    /**
     * Copy-on-write because the server thread adds paths while the test thread reads them.
     */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = startServer {
        requests.add(it.path!!)
        answer(it)
    }

    @After
    fun stop() = server.shutdown()

    /** A banner, and each column's books by its status or order. */
    private fun bySection(vararg answers: Pair<String, MockResponse>): (RecordedRequest) -> MockResponse = { request ->
        val url = request.requestUrl!!
        if (url.encodedPath() == "/bookstore/banner") ok("""[{"bookId":"1","title":"Top"}]""")
        else answers.toMap()[url.queryParameter("status") ?: url.queryParameter("order")] ?: ok("[]")
    }

    /**
     * Score holds two books, and heat, new and final hold one each. The asserts below find these
     * in the recommend, heat, new and classic lists.
     */
    private val allSections = bySection(
        "score" to ok(books("1", "2")), "heat" to ok(books("3")), "new" to ok(books("4")), "final" to ok(books("5"))
    )

    /**
     * Blocks on the main looper until success sets bean. A failure throws an AssertionError from
     * the callback.
     */
    private fun load(presenter: BookstoreDataPresenter, index: Int): BookstoreBean {
        var bean: BookstoreBean? = null
        presenter.loadBookstore(index, RxObservers.create(success = { bean = it }, failure = { throw AssertionError(it) }))
        waitUntil { bean != null }
        return bean!!
    }

    /**
     * Keeps null entries, so an empty menu slot shows up as null.
     */
    private fun ids(books: List<com.lanlatra.novel.sharebean.SimpleNovelBean?>?) = books!!.map { it?.bookId }

    @Test
    fun pageLoadsTheTabsSectionsBannersAndMenu() {
        answer = allSections
        val view = object : BookstoreView {
            val calls = mutableListOf<String>()
            var bean: BookstoreBean? = null
            override fun showLoading() { calls.add("loading") }
            override fun hideLoading() { calls.add("hide") }
            override fun showError(e: Throwable) { calls.add("error") }
            override fun showBookstore(bean: BookstoreBean) {
                calls.add("bookstore")
                this.bean = bean
            }
        }
        val presenter = BookstorePagePresenter(RuntimeEnvironment.getApplication())
        presenter.view = view
        presenter.loadBookstore(0)
        waitUntil { "hide" in view.calls }
        // Order matters: loading comes first, then bookstore, then hide last, with no error call.
        assertEquals(listOf("loading", "bookstore", "hide"), view.calls)
        val got = view.bean!!
        // Compared as a set because the order of the two score books is not asserted.
        assertEquals(setOf("1", "2"), ids(got.recommendsNovel).toSet())
        assertEquals(listOf("3"), ids(got.heatNovel))
        assertEquals(listOf("4"), ids(got.newNovel))
        assertEquals(listOf("5"), ids(got.classicNovel))
        assertEquals("Top", got.banners!!.single().title)
        // The menu takes one book each from score, final and new, in that order, which gives ids
        // 1, 5 and 4.
        assertEquals(listOf("1", "5", "4"), ids(got.menuBooks))
        // The banner request carries the appId and the tab index.
        assertTrue("/bookstore/banner?appId=bookstore-android&index=0" in requests)
    }

    @Test
    fun tabTwoReadsTheOtherColumns() {
        load(BookstoreDataPresenter(), 2)
        // Tab 2 makes four column requests under category=publish, one for each column
        // BookStoreColumn lists for it.
        assertEquals(4, requests.count { it.startsWith("/bookstore/column?category=publish") })
        assertTrue("/bookstore/banner?appId=bookstore-android&index=2" in requests)
    }

    @Test
    fun aFailedSectionBecomesEmpty() {
        // Heat fails with HTTP 500, and final gets no entry, so it falls back to an empty list.
        answer = bySection("score" to ok(books("1")), "heat" to MockResponse().setResponseCode(500), "new" to ok(books("4")))
        val bean = load(BookstoreDataPresenter(), 0)
        assertEquals(listOf("1"), ids(bean.recommendsNovel))
        assertTrue(bean.heatNovel!!.isEmpty())
        // The middle slot is null because final returned no books. The heat failure only empties
        // heatNovel.
        assertEquals(listOf("1", null, "4"), ids(bean.menuBooks))
    }

    @Test
    fun anEmptyResultFallsBackToTheCacheAndIsNotCached() {
        val presenter = BookstoreDataPresenter()
        answer = bySection("score" to ok(books("1")))
        load(presenter, 0)
        // The second and third loads both get empty lists, and both still show the cached score
        // book. So the empty answer never replaced the cache.
        answer = { ok("[]") }
        assertEquals(listOf("1"), ids(load(presenter, 0).recommendsNovel))
        assertEquals(listOf("1"), ids(load(presenter, 0).recommendsNovel))
    }

    @Test
    fun aValidCachedTabIsShownWithoutARequest() {
        val presenter = BookstoreDataPresenter()
        answer = allSections
        load(presenter, 1)
        // The request count is taken before the second load. An equal count afterwards proves the
        // cached tab was served without the network.
        val sent = server.requestCount
        val bean = load(presenter, 1)
        assertEquals(sent, server.requestCount)
        assertEquals(listOf("3"), ids(bean.heatNovel))
        assertEquals(listOf("1", "5", "4"), ids(bean.menuBooks))
    }

    @Test
    fun everyRequestFailingWithNothingCachedGivesAnEmptyBookstore() {
        // Every request returns HTTP 500 and nothing is cached, yet the load still succeeds with
        // every section and the banner list empty.
        answer = { MockResponse().setResponseCode(500) }
        val bean = load(BookstoreDataPresenter(), 0)
        assertTrue(bean.isEmpty())
        assertTrue(bean.banners!!.isEmpty())
    }
}
