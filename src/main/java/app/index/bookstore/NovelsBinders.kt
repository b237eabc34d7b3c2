/*
 * Binders for bookstore book rows. The base fills cover and title, and paints a line-coloured
 * background behind the cover. Each subclass calls the base first, then sets one extra field its
 * layout holds: intro, word count or score.
 */
package app.index.bookstore

import app.R
import app.novel.common.recycler.BaseViewHolder
import app.novel.common.util.CoverImageLoader
import app.novel.common.util.numberString
import com.lanlatra.novel.sharebean.SimpleNovelBean

/** Fills a book row of a bookstore column: cover and name, then what its item layout shows. */
open class NovelsBinder {

    /**
     * Meant for holder creation, so a row shows a coloured block before any cover loads.
     */
    fun initHolder(holder: BaseViewHolder) = holder.setColorRes(R.id.iv_cover, R.color.colorDefaultLine)

    open fun bindHolder(holder: BaseViewHolder, book: SimpleNovelBean) {
        holder.setImage(R.id.iv_cover, book.cover) { CoverImageLoader.applyCover(this, holder.context) }
        holder.setText(R.id.tv_title, book.bookName)
    }
}

class NewNovelsBinder : NovelsBinder() {
    override fun bindHolder(holder: BaseViewHolder, book: SimpleNovelBean) {
        super.bindHolder(holder, book)
        // The row layout must hold tv_intro, else the view lookup fails.
        holder.setText(R.id.tv_intro, book.intro)
    }
}

class FinalNovelsBinder : NovelsBinder() {
    override fun bindHolder(holder: BaseViewHolder, book: SimpleNovelBean) {
        super.bindHolder(holder, book)
        // 12345 words shows as "1.2万"; counts under 10000 show as plain digits.
        holder.setText(R.id.tv_wordnum, book.wordNum.numberString())
    }
}

class HeatNovelsBinder : NovelsBinder() {
    override fun bindHolder(holder: BaseViewHolder, book: SimpleNovelBean) {
        super.bindHolder(holder, book)
        // The score goes through toString into the n_score format string.
        holder.setText(R.id.tv_score, holder.context.getString(R.string.n_score, book.score.toString()))
    }
}
