/*
 * Paints a white rounded card behind its children, with a circular notch cut at each end of the
 * child view with id red_line. onFinishInflate finds that child, onLayout records its bounds and
 * marks the shape dirty when they change, and draw builds the shape from those bounds and fills it
 * before the children are drawn. Nothing is painted until a layout pass has recorded the bounds.
 */
package com.lanlatra.novel.modules.index.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.base.ext.dpToPx
import app.core.novel.index.R
import app.widget.indicator.BarIndicatorDrawable

class IndexPopularizeCard1Layout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val viewRect = RectF()
    private val holePath = Path()

    /**
     * Eight values, an x and y radius for each of the four corners, all 12dp.
     */
    private val cornerRadii = FloatArray(8) {
        dpToPx(12f)
    }

    private lateinit var mRedLineView: View

    private var redLineBounds: Rect? = null

    private var clipDirty = true
    private var clipPath: Path? = null

    init {
        fillPaint.color = Color.WHITE
        // A ViewGroup that will not draw skips draw(), so without this the overridden draw would
        // never paint the card.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        val path = buildClipPath()
        if (path != null) {
            canvas.drawPath(path, fillPaint)
        }
        // The card is filled first so the children, including the red line, appear on top of it.
        super.draw(canvas)
    }

    // Rounded card outline with circular notches cut at both ends of the red line
    private fun buildClipPath(): Path? {
        if (redLineBounds == null) {
            return null
        }
        if (!clipDirty && clipPath != null) {
            return clipPath
        }
        val path = clipPath?.apply(Path::reset) ?: Path()
        val redLineBounds = redLineBounds!!

        val centerRadius = dpToPx(14f)

        viewRect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(viewRect, cornerRadii, Path.Direction.CW)

        holePath.reset()
        // Child bounds are in this layout's coordinates, matching the canvas; for a red line from
        // x=40 to x=300 with centerY 50, circles of 14dp radius sit at (40,50) and (300,50) and
        // DIFFERENCE removes them from the rounded rectangle.
        holePath.addCircle(
            redLineBounds.left.toFloat(), redLineBounds.centerY()
                .toFloat(), centerRadius, Path.Direction.CW
        )
        holePath.addCircle(
            redLineBounds.right.toFloat(), redLineBounds.centerY()
                .toFloat(), centerRadius, Path.Direction.CW
        )
        path.op(holePath, Path.Op.DIFFERENCE)

        clipPath = path

        return clipPath
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The inflated layout must contain an ImageView with id red_line; its image is replaced by
        // BarIndicatorDrawable.
        mRedLineView = findViewById<ImageView>(R.id.red_line).apply {
            setImageDrawable(BarIndicatorDrawable(resources))
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // mRedLineView must already be set by onFinishInflate, since it is lateinit; Rect equality
        // compares coordinates, so an unchanged layout leaves clipDirty as it was.
        val newBounds = Rect(mRedLineView.left, mRedLineView.top, mRedLineView.right, mRedLineView.bottom)
        if (redLineBounds == null || newBounds != redLineBounds) {
            redLineBounds = newBounds
            clipDirty = true
        }
    }
}
