/*
 * A RecyclerView holder that inflates its own row and reaches child views by id. Each setter looks
 * its view up on every call, casts it where needed, and sets text, a tag, a click listener, a
 * background colour or a Glide-loaded image.
 */
package app.novel.common.recycler

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.novel.common.util.CoverImageLoader
import com.bumptech.glide.RequestBuilder

/**
 * A holder for one row inflated from layoutId, with setters by view id.
 */
open class BaseViewHolder(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    val context: Context
        get() = itemView.context

    /**
     * Hooks for subclasses, doing nothing by default.
     */
    open fun bind(position: Int) = Unit

    open fun onDetached(position: Int) = Unit

    /**
     * A missing id fails here, because findViewById's null can't be returned as a non-null View.
     */
    fun findView(id: Int): View = itemView.findViewById(id)

    /**
     * The view must be a TextView, else the cast throws.
     */
    fun setText(id: Int, text: CharSequence?) {
        (findView(id) as TextView).text = text
    }

    /**
     * style is applied to the Glide request before the load.
     */
    fun setImage(id: Int, url: String?, style: RequestBuilder<Drawable>.() -> Unit) =
        CoverImageLoader.load(findView(id) as ImageView, url, style)

    fun setTag(id: Int, tag: Any?) {
        findView(id).tag = tag
    }

    fun setOnClickListener(id: Int, listener: View.OnClickListener) = findView(id).setOnClickListener(listener)

    /**
     * Resolves the colour resource with the item's context first.
     */
    fun setColorRes(id: Int, colorRes: Int) = findView(id).setBackgroundColor(context.getColor(colorRes))
}
