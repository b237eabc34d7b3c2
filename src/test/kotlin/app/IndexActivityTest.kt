/*
 * Starts the home activity against a local server. Banner paths get one banner and every other
 * path gets books 1 and 2. The test waits until Book 1 is drawn, then checks the tab labels, the
 * row titles, the second book and its score text.
 */
package app

import app.index.IndexActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndexActivityTest {

    private val server = startServer {
        if (it.path!!.startsWith("/bookstore/banner")) ok("""[{"bookId":"1","title":"Top"}]""") else ok(books("1", "2"))
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun homeShowsTheTabsAndTheBookRowsFromTheServer() {
        val root = Robolectric.buildActivity(IndexActivity::class.java).setup().get().window.decorView
        waitUntil { "Book 1" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("Boys", "Girls", "Publish", "Recommended", "Book 2", "8.5 pts")))
    }
}
