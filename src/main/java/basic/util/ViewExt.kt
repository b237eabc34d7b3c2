/*
 * Small view helpers: dp conversion, drawable lookup, detaching a view from its parent, and cover
 * image loading.
 */
package basic.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.util.dp
import app.novel.common.util.CoverImageLoader
import com.bumptech.glide.RequestBuilder

/**
 * Truncates: 1.5dp on a density-3 screen is 4.5px, giving 4.
 */
fun View.dp2px(value: Float): Int = resources.dp(value).toInt()

fun View.dp2pxF(value: Float): Float = resources.dp(value)

/**
 * Throws if getDrawable returns null.
 */
fun Context.getCompatDrawable(id: Int): Drawable = getDrawable(id)!!

/**
 * Does nothing when the parent is null or not a ViewGroup.
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun ImageView.loadImage(url: String?, style: RequestBuilder<Drawable>.() -> Unit) = CoverImageLoader.load(this, url, style)

fun RequestBuilder<Drawable>.applyCoverStyle(context: Context) = CoverImageLoader.applyCover(this, context)
