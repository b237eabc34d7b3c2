package app.novel.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

object CoverImageLoader {

    /** Loads the image at url into view, styled by style. */
    fun load(view: ImageView, url: String?, style: RequestBuilder<Drawable>.() -> Unit) {
        Glide.with(view).load(url).also(style).into(view)
    }

    /** A book cover shows the default cover until its image arrives, or when it can't. */
    fun applyCover(request: RequestBuilder<Drawable>, context: Context): RequestBuilder<Drawable> =
        context.getDrawable(R.drawable.ic_book_cover_default).let { request.placeholder(it).error(it) }
}

/** A word count as shown: 12345 is "1.2万". */
fun Int.numberString(): String = if (this >= 10000) String.format("%.1f万", this / 10000f) else toString()
