/*
 * Tests the home page's continue-reading float against a stored last-read book. store parcels a
 * LastReadBook, Base64-encodes the bytes and writes them to the mmkv_default preferences under
 * last_read_book, where the home page reads them. One test checks the float's title, its chapter
 * text and the extras of the reader route. The other checks that with no stored book the float
 * disables itself and never appears.
 */
package app.index

import android.content.Context
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.widget.TextView
import app.CaughtRoute
import app.R
import app.index.widget.LastReadBookFloatState
import app.waitUntil
import com.lanlatra.novel.sharebean.CollBookBean
import com.lanlatra.novel.sharebean.LastReadBook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LastReadBookFloatViewTest {

    @Before
    fun newProcess() {
        // LastReadBookFloatState is static, so each test resets it to how a fresh process would
        // have it.
        LastReadBookFloatState.enabled = true
        LastReadBookFloatState.viewRef = null
    }

    private fun store(book: LastReadBook) {
        val parcel = Parcel.obtain()
        book.writeToParcel(parcel, 0)
        RuntimeEnvironment.getApplication().getSharedPreferences("mmkv_default", Context.MODE_PRIVATE).edit()
            .putString("last_read_book", Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)).commit()
        parcel.recycle()
    }

    private fun openHome() = Robolectric.buildActivity(IndexActivity::class.java).setup().get()

    @Test
    fun theHomeShowsTheStoredBookAndContinueOpensItInTheReader() {
        CaughtRoute.catchRoute("/reader/detail")
        // chapterPos 4 is shown as chapter 5, so the text is one-based.
        store(LastReadBook(CollBookBean("42", "Seeded Book", null), chapterPos = 4, chapterId = 77))
        val home = openHome()
        // The float appears only after the book loads, so the test waits for its button.
        waitUntil { home.findViewById<View>(R.id.tv_continue_read) != null }
        assertEquals("Seeded Book", home.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("Read to chapter 5", home.findViewById<TextView>(R.id.tv_last_read_chapter).text)

        home.findViewById<View>(R.id.tv_continue_read).performClick()
        val extras = CaughtRoute.caught.last().arguments
        assertEquals("42", extras.getString("book_id"))
        assertEquals("Seeded Book", (extras.getSerializable("coll_book") as CollBookBean).title)
        assertEquals(4, extras.getInt("book_chapter_pos"))
        assertEquals(77, extras.getInt("book_chapter_id"))
    }

    @Test
    fun nothingShowsWhenNoBookIsStored() {
        val home = openHome()
        // enabled turning false shows that the home page found no book.
        waitUntil { !LastReadBookFloatState.enabled }
        assertNull(home.findViewById(R.id.tv_continue_read))
    }
}
