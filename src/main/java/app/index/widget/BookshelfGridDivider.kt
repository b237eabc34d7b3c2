/*
 * Draws one divider image under each grid row of the bookshelf list. It starts at the adapter's
 * first grid position and steps by the span count. Each divider fills the width between 13dp side
 * margins, keeps the drawable's aspect ratio, and sits 4dp above the bottom of the row's card
 * view.
 */
package app.index.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.index.bookstore.BookshelfAdapter
import basic.util.dp2px
import basic.util.getCompatDrawable

class BookshelfGridDivider : RecyclerView.ItemDecoration() {

    var divider: Drawable? = null

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val adapter = parent.adapter as BookshelfAdapter
        var childViewPosition = adapter.firstGridPosition()
        while (childViewPosition < layoutManager.itemCount) {
            // Positions that are not laid out return null and get no divider.
            val child = layoutManager.findViewByPosition(childViewPosition)
            if (child != null) {
                // When divider is unset, the default drawable is loaded again for every row that
                // is drawn.
                val drawable = divider ?: parent.context.getCompatDrawable(
                    R.drawable.bg_bookshelf_grid_divider
                )
                val paddingHorizontal = child.dp2px(13f)
                val left = paddingHorizontal
                val right = parent.width - paddingHorizontal
                val width = right - left
                // The height keeps the drawable's aspect ratio: a 300x6 drawable stretched to
                // 600px wide is 12px tall.
                val height = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth * width
                val top =
                    child.top + child.findViewById<View>(R.id.cardview).height - child.dp2px(
                        4f
                    )
                drawable.setBounds(left, top, right, (top + height).toInt())
                drawable.draw(c)
            }
            // one divider per grid row
            childViewPosition += layoutManager.spanCount
        }
    }
}
