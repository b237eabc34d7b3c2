/*
 * Feeds a fixed list of bookstore rows into a RecyclerView: the rows and their order come from a
 * layout-id array, and each row's content comes from the BookstoreBean held in bookstoreBean. The
 * banner, recommend, menu and title rows use their own inner holders; the new, final and heat rows
 * are filled inline in onBindViewHolder by binding a nested SimpleRecyclerView. The inner holders
 * read the adapter's bookstoreBean, columns, gender and context directly. Menu taps go to this
 * adapter's onClick, and every tap to another screen goes through an ARouter route that carries
 * the gender.
 */
package app.index.bookstore

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.getResourceIdOrThrow
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ListUtils
import app.novel.common.recycler.BaseViewHolder
import app.novel.common.recycler.RecyclerBinds
import app.novel.common.util.CoverImageLoader
import app.novel.common.util.numberString
import app.novel.store.R
import app.index.widget.BannerIndicator
import cn.fxlcy.widget.SimpleRecyclerView
import com.lanlatra.novel.modules.index.bean.BookstoreBanner
import com.lanlatra.novel.modules.index.bean.BookstoreBean
import com.lanlatra.novel.sharebean.BookStoreColumn
import com.lanlatra.novel.sharebean.SimpleNovelBean
import com.alibaba.android.arouter.launcher.ARouter
import com.youth.banner.Banner
import lib.skin.core.SkinItem
import lib.skin.core.SkinListener
import lib.skin.core.SkinManager

/**
 * Holds the gender so that the column list, the inner holders and every navigation postcard all
 * work on the same gender section.
 */
class BookstoreAdapter(
    private val context: Context,
    private val gender: Int,
    classifyJumper: (String) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder>(), View.OnClickListener {

    /**
     * Column list chosen once for this gender; the recommend row uses entry 0 and the title rows
     * pick their entry by position.
     */
    private val columns = BookStoreColumn.getColumns(gender)

    // Each child layout id also serves as the item view type
    private val childLayouts: Array<Int> =
        context.resources.obtainTypedArray(R.array.fragment_index_boostore_child_layouts).let { array ->
            val layouts = Array(array.length()) { index ->
                array.getResourceIdOrThrow(index)
            }
            // The TypedArray is recycled after all ids are copied, so it is never read again;
            // getResourceIdOrThrow throws if any array entry is not a resource reference.
            array.recycle()
            layouts
        }

    /**
     * Rows read this bean whenever they bind, so swapping it in is the only way new data reaches
     * the list.
     */
    var bookstoreBean: BookstoreBean? = null
        set(value) {
            // The equality check means setting an equal bean does nothing, while any real change
            // rebinds every row because the row count never changes.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * The view type is the layout id at that position, so a layout listed twice in the array
     * yields two rows of the same type that share holders.
     */
    override fun getItemViewType(position: Int): Int {
        return childLayouts[position]
    }

    /**
     * The count depends only on the layout array, so every row exists even while bookstoreBean is
     * still null.
     */
    override fun getItemCount(): Int {
        return childLayouts.size
    }

    /**
     * Only four layouts get dedicated holders; every other layout, including the new, final and
     * heat rows, falls through to a plain BaseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            R.layout.item_index_bookstore_child_banner -> {
                return BannerViewHolder(
                    parent,
                    viewType
                )
            }
            R.layout.item_index_bookstore_child_rv_recommendv2 -> {
                return RecommendViewHolder(
                    parent,
                    viewType
                )
            }
            R.layout.item_index_bookstore_child_menu_new -> {
                return MenuViewHolder(
                    parent,
                    viewType
                )
            }
            R.layout.item_index_bookstore_child_title_with_more -> {
                return TitleViewHolder(
                    parent,
                    viewType
                )
            }
        }

        return BaseViewHolder(parent, viewType)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // adapterPosition can be RecyclerView.NO_POSITION here; the banner holder's onDetached
        // ignores the value anyway.
        holder.onDetached(holder.adapterPosition)
    }

    /**
     * Rows without their own holder are filled here by type, while holders that override bind fill
     * themselves.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            R.layout.item_index_bookstore_child_rv_recommendv2,
            R.layout.item_index_bookstore_child_banner,
            -> holder.bind(position)
            R.layout.item_index_bookstore_child_rv_new -> (holder.itemView as SimpleRecyclerView).apply {
                // The binder is stored in the nested list's view tag, so a recycled row reuses the
                // same binder instead of creating one on each bind.
                val newNovelsBinder =
                    tag as? NewNovelsBinder ?: NewNovelsBinder().also { tag = it }

                RecyclerBinds.bindList(
                    this,
                    R.layout.item_index_bookstore_new,
                    bookstoreBean?.newNovel,
                    spanCount = 6,
                    onHolderCreated = { holder ->
                        newNovelsBinder.initHolder(holder)
                    })
                { holder, book, _ ->
                    newNovelsBinder.bindHolder(holder, book)
                }
            }
            // Works the same way as the new-novel row, but with classicNovel, five spans, and the
            // itemView itself as the nested list.
            R.layout.item_index_bookstore_child_rv_final -> (holder.itemView as SimpleRecyclerView).apply {
                val finalNovelsBinder =
                    tag as? FinalNovelsBinder ?: FinalNovelsBinder().also { tag = it }

                RecyclerBinds.bindList(
                    this,
                    R.layout.item_index_bookstore_finalv2,
                    bookstoreBean?.classicNovel,
                    spanCount = 5,
                    onHolderCreated = { holder ->
                        finalNovelsBinder.initHolder(holder)
                    })
                { holder, book, _ ->
                    finalNovelsBinder.bindHolder(holder, book)
                }
            }
            // Here the nested list is a child (rv_heat) of the row view rather than the row
            // itself, so it is found through the holder.
            R.layout.item_index_bookstore_child_rv_heat -> (holder.findView(R.id.rv_heat) as SimpleRecyclerView).apply {
                val heatNovelsBinder =
                    tag as? HeatNovelsBinder ?: HeatNovelsBinder().also { tag = it }

                RecyclerBinds.bindList(
                    this,
                    R.layout.item_index_bookstore_heat,
                    bookstoreBean?.heatNovel,
                    spanCount = 8,
                    onHolderCreated = { holder ->
                        heatNovelsBinder.initHolder(holder)
                    })
                { holder, book, _ ->
                    heatNovelsBinder.bindHolder(holder, book)
                }
            }
            else -> holder.bind(position)
        }
    }

    /**
     * Handles taps on the three menu entries; MenuViewHolder registers this adapter as their
     * listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_menu_recommend -> {
                val postcard = ARouter.getInstance().build("/bookstore/book_by_order_list")
                // Recommend and new both open the same ordered-list route; recommend passes index
                // 0, and new passes the is_new_novel flag instead of an index.
                postcard.withInt("index", 0)
                postcard.withInt("gender", gender)
                postcard.navigation(context)
            }
            R.id.rl_menu_final -> {
                val postcard = ARouter.getInstance().build("/bookstore/book_final")
                postcard.withInt("gender", gender)
                postcard.navigation(context)
            }
            R.id.rl_menu_new -> {
                val postcard = ARouter.getInstance().build("/bookstore/book_by_order_list")
                postcard.withBoolean("is_new_novel", true)
                postcard.withInt("gender", gender)
                postcard.navigation(context)
            }
        }
    }

    inner class BannerViewHolder(parent: ViewGroup, itemViewType: Int) :
        BaseViewHolder(parent, itemViewType) {

        /**
         * The row view is assumed to be a Banner; if the layout root is any other view, this cast
         * throws when the holder is created.
         */
        private val bannerView = itemView as Banner<BookstoreBanner, IndexBookStoreBannerAdapter>

        /**
         * The last banner list set on the view, used to tell a real data change from a plain
         * rebind.
         */
        private var banners: List<BookstoreBanner>? = null

        override fun bind(position: Int) {
            val banners = bookstoreBean?.banners
            // The lists are compared element by element, so a new but equal banner list only
            // restarts autoplay, while changed content builds a new adapter and a new indicator.
            if (banners != null && !banners.toTypedArray()
                    .contentEquals(this.banners?.toTypedArray())
            ) {
                val indicator = BannerIndicator(context)

                bannerView.setAdapter(IndexBookStoreBannerAdapter(banners))
                    .setIndicator(indicator)
                    .start()

                // Registers the new indicator with the skin manager so that a skin change
                // recolours its selected dot and redraws it.
                SkinManager.getInstance()
                    .add(
                        SkinItem.create(
                            indicator,
                            null,
                            listOf(
                                SkinListener<BannerIndicator> { _, _, skinResources ->
                                    indicator.indicatorConfig.selectedColor =
                                        skinResources.getColor(1)

                                    indicator.invalidate()
                                }
                            ),
                            true
                        )
                    )

                // Stored only after a successful rebuild, so a null banner list leaves the
                // previous value in place.
                this.banners = banners
            } else {
                // Reached on a rebind with unchanged or null banners, so autoplay resumes on the
                // existing adapter.
                bannerView.start()
            }
        }

        /**
         * Autoplay stops whenever the row leaves the window, and bind starts it again when the row
         * returns.
         */
        override fun onDetached(position: Int) {
            if (banners != null) {
                // Resets to the current page without animation, so the banner is not left partway
                // through a scroll; this is skipped while no banners have been set.
                bannerView.setCurrentItem(bannerView.currentItem, false)
            }
            bannerView.stop()
        }
    }

    inner class RecommendViewHolder(parent: ViewGroup, itemViewType: Int) :
        BaseViewHolder(parent, itemViewType) {

        private val recyclerView = findView(R.id.rv_recommend) as SimpleRecyclerView

        /**
         * Each item carries its book in the bg_recommend1 tag, and this listener reads that tag to
         * open the detail page with both the id and the whole bean.
         */
        private val clickListener = View.OnClickListener {
            val novelBean = it.tag as SimpleNovelBean
            val postcard = ARouter.getInstance().build("/bookstore/book_detail")
            postcard.withString("book_id", novelBean.bookId)
            postcard.withSerializable("book_detail", novelBean)
            postcard.navigation(context)
        }

        /**
         * The last list bound, kept so that rebinding with the same or equal data skips the nested
         * list entirely.
         */
        private var recommendBooks: List<SimpleNovelBean>? = null

        override fun bind(position: Int) {
            val recommendBooks = bookstoreBean?.recommendsNovel
            // The identity check skips the array copy when the same list object comes back, and
            // contentEquals catches a new but equal list.
            if (recommendBooks != null && recommendBooks != this.recommendBooks && !recommendBooks.toTypedArray()
                    .contentEquals(this.recommendBooks?.toTypedArray())
            ) {
                this.recommendBooks = recommendBooks

                // Every recommend card shows the title of the first column for this gender, and
                // this throws if getColumns returns an empty list.
                val column = columns[0]

                val title = column.title

                RecyclerBinds.bindList(
                    recyclerView,
                    R.layout.item_index_bookstore_recommend,
                    recommendBooks,
                    spanCount = 5,
                    onHolderCreated = {
                        it.setColorRes(R.id.iv_cover, R.color.colorDefaultLine)
                        it.findView(R.id.bg_recommend1).isClickable = false
                    },
                    onHolderBinded = { recyclerHolder, book, _ ->
                        recyclerHolder.run {
                            // Covers load through setImage with the shared cover styling, and
                            // onHolderCreated fills each cover with a line colour first.
                            setImage(R.id.iv_cover, book.cover) {
                                CoverImageLoader.applyCover(
                                    this,
                                    this@RecommendViewHolder.context
                                )
                            }
                            setText(R.id.tv_column_title, title)
                            setText(R.id.tv_title, book.bookName)
                            setText(
                                R.id.tv_score,
                                this@RecommendViewHolder.context.getString(R.string.n_score, book.score.toString())
                            )
                            setText(R.id.tv_intro, book.intro)
                            setText(R.id.tv_author, book.author)
                            setText(R.id.tv_category, book.categoryName)
                            setText(R.id.tv_wordnum, book.wordNum.numberString())
                            // The tag is set before the listener so that clickListener always
                            // finds the book bound to this card.
                            setTag(R.id.bg_recommend1, book)
                            setOnClickListener(R.id.bg_recommend1, clickListener)
                        }
                    }
                )
            }
        }
    }

    /**
     * Fills the three fixed menu entries (recommend, final, new) from menuBooks[0], [1] and [2].
     */
    inner class MenuViewHolder(parent: ViewGroup, itemViewType: Int) :
        BaseViewHolder(parent, itemViewType) {

        // Stays false until all three menu books have been shown
        private var bound = false

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // Until bound becomes true, each bind resets the click listeners and refills whatever
            // entries have data.
            if (!bound) {
                findView(R.id.rl_menu_recommend).setOnClickListener(this@BookstoreAdapter)
                findView(R.id.rl_menu_final).setOnClickListener(this@BookstoreAdapter)
                findView(R.id.rl_menu_new).setOnClickListener(this@BookstoreAdapter)


                // The first entry sets bound to true only if menuBooks has an item at index 0.
                bound = bookstoreBean?.menuBooks?.let { ListUtils.getOrNull(it, 0) }?.let { bookBean ->
                    (findView(R.id.tv_recommend_book_name) as TextView).text =
                        bookBean.bookName
                    (findView(R.id.tv_recommend_intro) as TextView).text =
                        "${bookBean.categoryName}/${bookBean.wordNum.numberString()}"

                    (findView(R.id.iv_recommend_cover) as ImageView).let { ivNovelCover ->
                        CoverImageLoader.load(ivNovelCover, bookBean.cover) {
                            CoverImageLoader.applyCover(this, this@MenuViewHolder.context)
                        }
                    }

                    true
                } ?: false

                // Returning the current bound chains the results, so bound stays true only if both
                // this entry and the one before it found a book.
                bound = bookstoreBean?.menuBooks?.let { ListUtils.getOrNull(it, 1) }?.let { bookBean ->
                    (findView(R.id.tv_final_book_name) as TextView).text = bookBean.bookName
                    (findView(R.id.tv_final_intro) as TextView).text =
                        "${bookBean.categoryName}/${bookBean.wordNum.numberString()}"

                    (findView(R.id.iv_final_cover) as ImageView).let { ivNovelCover ->
                        CoverImageLoader.load(ivNovelCover, bookBean.cover) {
                            CoverImageLoader.applyCover(this, this@MenuViewHolder.context)
                        }
                    }

                    // If index 0 was missing, this entry still fills its views but keeps bound
                    // false.
                    bound
                } ?: false

                // The same chain for index 2; for example, with only two menu books, bound ends
                // false and the next bind fills the rows again.
                bound = bookstoreBean?.menuBooks?.let { ListUtils.getOrNull(it, 2) }?.let { bookBean ->
                    (findView(R.id.tv_new_book_name) as TextView).text = bookBean.bookName
                    (findView(R.id.tv_new_intro) as TextView).text =
                        "${bookBean.categoryName}/${bookBean.wordNum.numberString()}"

                    (findView(R.id.iv_new_cover) as ImageView).let { ivNovelCover ->
                        CoverImageLoader.load(ivNovelCover, bookBean.cover) {
                            CoverImageLoader.applyCover(this, this@MenuViewHolder.context)
                        }
                    }

                    bound
                } ?: false
            }
        }
    }

    /**
     * Serves every section-title row; its position decides which column's title it shows and which
     * list its "more" link opens.
     */
    inner class TitleViewHolder(parent: ViewGroup, itemViewType: Int) :
        BaseViewHolder(parent, itemViewType) {

        private val titleView = findView(R.id.tv_title) as TextView

        private val moreView = findView(R.id.tv_more) as TextView

        /**
         * Starts at -1 so the first bind always fills the row, and later binds at the same
         * position do nothing.
         */
        private var selectedPosition = -1

        override fun bind(position: Int) {
            // The title depends only on position and the gender's columns, not on bookstoreBean,
            // so skipping repeat binds loses no data.
            if (selectedPosition != position) {
                // Maps the title row's position to its column index
                val order = when (position) {
                    3 -> 1
                    5 -> 2
                    7 -> 3
                    else -> 0
                }

                // For example, position 5 gives order 2, so the row shows columns[2]'s title and
                // "more" opens the list at index 2; if that column is null, the title is null too.
                val column = ListUtils.getOrNull(columns, order)

                val title = column?.title

                titleView.text = title

                // The listener captures this bind's order, and it is replaced whenever the holder
                // is rebound at a different position.
                moreView.setOnClickListener {
                    val postcard = ARouter.getInstance().build("/bookstore/book_by_order_list")
                    postcard.withInt("index", order)
                    postcard.withInt("gender", gender)
                    postcard.navigation(context)
                }

                // Recorded only after the views are updated, so a recycled holder moved to a new
                // position rebinds in full.
                selectedPosition = position
            }
        }
    }
}
