package app.index.bookstore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.novel.common.recycler.BaseViewHolder
import app.novel.common.util.CoverImageLoader
import com.lanlatra.novel.sharebean.SimpleNovelBean

/** The bookshelf's books in a grid, each a cover card with its name. */
class BookshelfAdapter(private val books: List<SimpleNovelBean>) : RecyclerView.Adapter<BaseViewHolder>() {

    /** The first grid item: the shelf has no rows above its grid. */
    fun firstGridPosition() = 0

    override fun getItemCount() = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(parent, R.layout.item_bookshelf_grid)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val book = books[position]
        holder.setImage(R.id.iv_cover, book.cover) { CoverImageLoader.applyCover(this, holder.context) }
        holder.setText(R.id.tv_title, book.bookName)
    }
}
