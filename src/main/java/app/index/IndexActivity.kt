/*
 * Builds the bookstore home. Tab titles, icons and icon colours come from resource arrays, and a
 * ViewPager gets one BookstorePage per title. A MagicIndicator follows the pager's scrolling and
 * moves the pager when a tab is clicked. Each BookstorePage is a FrameLayout holding a list and a
 * centred spinner. It makes its presenter when built, sets itself as that presenter's view and
 * asks for its tab's bookstore, then shows loading, errors or the loaded bean as the presenter
 * calls back.
 */
package app.index

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.R
import app.bookstore.ui.BookstorePagePresenter
import app.bookstore.ui.BookstoreView
import app.index.bookstore.BookstoreAdapter
import app.index.widget.LastReadBookFloatView
import app.ui.indicator.bindViewPager
import app.ui.indicator.initIconIndicator
import cn.fxlcy.widget.SimpleRecyclerView
import com.lanlatra.novel.modules.index.bean.BookstoreBean
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The bookstore home: gender tabs over one bookstore page per tab.
 */
class IndexActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)
        // The page count is the titles' count; icons and iconColors are read by the same index and
        // must be at least as long.
        val titles = resources.getStringArray(R.array.book_store_tab_titles).toList()
        // Each entry is read as a resource id, then the typed array is recycled.
        // getResourceIdOrThrow fails on an entry that is not a resource.
        val icons = resources.obtainTypedArray(R.array.book_store_tab_icon).let { array ->
            List(array.length()) { array.getResourceIdOrThrow(it) }.also { array.recycle() }
        }
        val iconColors = resources.getIntArray(R.array.book_store_tab_icon_colors).toList()
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = object : PagerAdapter() {
            // A page the pager drops keeps its loaded tab (and its presenter's cache) for when it comes back.
            private val pages = arrayOfNulls<BookstorePage>(titles.size)

            override fun getCount() = titles.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            // A page is built once per position and reused. It is added to the container each time
            // the pager asks for it.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                (pages[position] ?: BookstorePage(container.context, position).also { pages[position] = it })
                    .also { container.addView(it) }

            // Only detaches the view. The page stays in pages, ready to be added again.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).apply {
            // Tab clicks set the pager's item, and bindViewPager forwards the pager's callbacks to
            // the indicator, so both stay in step.
            initIconIndicator(titles, icons, iconColors) { viewPager.currentItem = it }
            bindViewPager(viewPager)
        }
    }

    override fun onResume() {
        super.onResume()
        val root = findViewById<ViewGroup>(R.id.fl_root)
        // Posted to a later main-thread message rather than run inside onResume, and repeated on
        // every resume.
        root.post { LastReadBookFloatView.show(root) }
    }
}

/**
 * One tab's bookstore: its rows, loaded for the tab index.
 */
class BookstorePage(context: Context, index: Int) : FrameLayout(context), BookstoreView {

    /**
     * Built for this tab's index. The loaded bean is handed to it in showBookstore.
     */
    private val adapter = BookstoreAdapter(context, index) {}

    private val loading = ProgressBar(context)

    init {
        addView(SimpleRecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        })
        // Added after the list, so the spinner draws above it, centred.
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The presenter's view is lateinit, so it is set before the load that reports to it.
        BookstorePagePresenter(context).also { it.view = this }.loadBookstore(index)
    }

    override fun showLoading() {
        loading.isVisible = true
    }

    override fun hideLoading() {
        loading.isVisible = false
    }

    override fun showError(e: Throwable) = Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()

    override fun showBookstore(bean: BookstoreBean) {
        adapter.bookstoreBean = bean
    }
}
