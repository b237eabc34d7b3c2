/*
 * Drawable that fills its bounds with evenly spaced vertical bars in one fixed red color. The bar
 * width and gap are set in dp from resources.
 */
package app.widget.indicator

import android.content.res.Resources
import android.graphics.Canvas
import android.util.AttributeSet
import app.common.drawable.BaseDrawable
import app.common.util.dp
import org.xmlpull.v1.XmlPullParser

class BarIndicatorDrawable(resources: Resources) : BaseDrawable() {

    private var barWidth = 0f
    private var barGap = 0f

    init {
        paint.color = 0xfffe0038.toInt()
        loadDimens(resources)
    }

    private fun loadDimens(resources: Resources) {
        barWidth = resources.dp(5.5f)
        barGap = resources.dp(5f)
    }

    /**
     * Bars repeat every barWidth + barGap from the left edge. With 1dp = 2px that step is 11 + 10
     * = 21px, so bounds 0..50 get bars starting at 0, 21 and 42, and the last bar is not shortened
     * to fit the right edge.
     */
    override fun draw(canvas: Canvas) {
        var left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        while (left < bounds.right) {
            canvas.drawRect(left, top, left + barWidth, bounds.bottom.toFloat(), paint)
            left += barWidth + barGap
        }
    }

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet) {
        inflate(r, parser, attrs, null)
    }

    /**
     * Only the dimensions are reloaded from the given resources; XML attributes and the theme are
     * not read.
     */
    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        loadDimens(r)
    }

}
