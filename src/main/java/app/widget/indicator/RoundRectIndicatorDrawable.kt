/*
 * Drawable that paints a stack of four rounded rectangles, from a narrow translucent one at the
 * top to a full-width opaque white one lower down. The earlier layers are clipped so they do not
 * paint inside the last layer's area. The clip is then removed for the last layer itself. Sizes
 * are in dp from resources and are reloaded on inflate.
 */
package app.widget.indicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import app.common.drawable.BaseDrawable
import app.common.util.dp
import org.xmlpull.v1.XmlPullParser

class RoundRectIndicatorDrawable(res: Resources) : BaseDrawable() {

    private var cornerRadius = 0f
    private var insets: FloatArray? = null
    private var offsets: FloatArray? = null
    private val rect = RectF()
    /**
     * Layer colors by index, matched with insets and offsets. Alpha rises to fully opaque white
     * for the last layer.
     */
    private val colors = intArrayOf(
        0x66ffffff,
        0x7dffffff,
        0x96ffffff.toInt(),
        Color.WHITE
    )

    init {
        paint.color = Color.WHITE
        loadDimens(res)
    }

    private fun loadDimens(resources: Resources) {
        cornerRadius = resources.dp(12f)

        // Layer i is inset by insets[i] from the left, right and bottom and starts offsets[i]
        // below the top. So layer 0 is the narrowest and tallest, and layer 3 spans the full width
        // starting 21dp down.
        insets = floatArrayOf(resources.dp(17f), resources.dp(11.5f), resources.dp(6.5f), 0f)
        offsets = floatArrayOf(0f, resources.dp(6f), resources.dp(13.5f), resources.dp(21f))
    }

    override fun draw(canvas: Canvas) {
        // Both arrays are set in init, so these returns only matter before loadDimens has run.
        val insets = insets ?: return
        val offsets = offsets ?: return
        val last = insets.size - 1

        canvas.save()
        // The clip area is the last layer shrunk by half the corner radius. With 1dp = 1px and
        // bounds 0,0,100,50 it is 6,27,94,44, while layer 0 covers 17,0,83,33.
        val inset = cornerRadius / 2
        rect.set(
            bounds.left + insets[last] + inset,
            bounds.top + offsets[last] + inset,
            bounds.right - insets[last] - inset,
            bounds.bottom - inset
        )

        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(rect)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipRect(rect, Region.Op.DIFFERENCE)
        }

        // colors is read with the same index, so it needs at least as many entries as insets.
        for (i in insets.indices) {
            val layerInset = insets[i]
            val offset = offsets[i]
            val color = colors[i]
            rect.set(bounds.left + layerInset, bounds.top + offset, bounds.right - layerInset, bounds.bottom - layerInset)
            paint.color = color

            // The innermost layer is drawn without the clip
            if (last == i) {
                // This restore matches the save above and runs once, at the last index.
                canvas.restore()
            }
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
    }

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet) {
        inflate(r, parser, attrs, null)
    }

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        loadDimens(r)
    }
}
