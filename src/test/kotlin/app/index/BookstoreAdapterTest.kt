/*
 * Binds the bookstore adapter in a plain activity whose 4000dp-tall screen lets every row be laid
 * out at once. bean builds one book per column, a banner, and menu books from the given ids. show
 * sets that bean and drains the main looper so the rows bind. The tests read the row texts, check
 * that the menu fills only once it has three books, and click a row's More to catch the route it
 * opens.
 */
package app.index

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.CaughtRoute
import app.R
import app.index.bookstore.BookstoreAdapter
import app.texts
import com.lanlatra.novel.modules.index.bean.BookstoreBanner
import com.lanlatra.novel.modules.index.bean.BookstoreBean
import com.lanlatra.novel.sharebean.SimpleNovelBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class BookstoreAdapterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The second argument is 0, and the route test below expects 0 for gender in the extras.
     */
    private val adapter = BookstoreAdapter(activity, 0) {}
    private val list = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
    }

    /**
     * Score 7.5 and 25000 words, which the rows render as 7.5 pts and 2.5万.
     */
    private fun book(id: String) = SimpleNovelBean(id, "Book $id", null, 7.5f, "Intro $id", "Author $id", "Fiction", 25000)

    private fun bean(vararg menu: String) = BookstoreBean().apply {
        recommendsNovel = mutableListOf(book("1"))
        heatNovel = mutableListOf(book("2"))
        newNovel = mutableListOf(book("3"))
        classicNovel = mutableListOf(book("4"))
        banners = mutableListOf(BookstoreBanner("1", "Top"))
        menuBooks = menu.map { book(it) }.toMutableList()
    }

    private fun show(bean: BookstoreBean) {
        adapter.bookstoreBean = bean
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rowsShowTheBean() {
        show(bean("1", "4", "3"))
        val shown = texts(list)
        assertTrue(shown.containsAll(listOf("Recommended", "Hot", "New", "Completed", "More")))
        // 2.5万 is 25000 in units of ten thousand. The category is joined to it as Fiction/2.5万.
        assertTrue(shown.containsAll(listOf("Book 1", "7.5 pts", "Intro 1", "Author 1", "2.5万", "Book 2", "Intro 3", "Book 4", "Fiction/2.5万")))
    }

    @Test
    fun theMenuRetriesUntilItHasThreeBooks() {
        show(bean("1", "4"))
        // With only two menu books the name stays empty. After the third book arrives, the same
        // view is filled.
        assertEquals("", activity.findViewById<TextView>(R.id.tv_new_book_name).text.toString())
        show(bean("1", "4", "3"))
        assertEquals("Book 3", activity.findViewById<TextView>(R.id.tv_new_book_name).text.toString())
    }

    @Test
    fun moreOnTheThirdColumnRoutesWithItsIndex() {
        CaughtRoute.catchRoute("/bookstore/book_by_order_list")
        show(bean("1", "4", "3"))
        // With these four columns, adapter position 5 holds the third column. Its More sends index
        // 2, the zero-based column number.
        list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.tv_more).performClick()
        val extras = CaughtRoute.caught.last().arguments
        assertEquals(2, extras.getInt("index"))
        assertEquals(0, extras.getInt("gender"))
    }
}
