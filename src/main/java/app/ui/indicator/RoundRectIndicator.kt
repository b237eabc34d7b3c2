/*
 * Draws a rounded-rectangle indicator for a CommonNavigator: a fixed-colour track over the whole
 * view, with a skin-coloured block on top that follows the titles. onSizeChanged sizes the track
 * and radius, and onPositionDataProvide stores the title positions. onPageScrolled moves the block
 * from those positions and requests a redraw, and onDraw paints both shapes.
 */
package app.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.common.util.ListUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import lib.skin.core.SkinManager

/**
 * 圆角矩形指示器
 */
class RoundRectIndicator(context: Context): View(context), IPagerIndicator {

    private val backgroundRect = RectF()
    private val indicatorRect = RectF()

    /**
     * 矩形圆角半径
     */
    private var radius = 0f

    private var dataList : List<PositionData?>? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        paint.color = 0xFFF7F7F7.toInt()
        canvas.drawRoundRect(backgroundRect, radius, radius, paint)
        // The colour is read from the current skin on every draw, so a skin change shows on the
        // next redraw.
        paint.color = SkinManager.getInstance().currentSkin.getColor(1)
        canvas.drawRoundRect(indicatorRect, radius, radius, paint)
    }

    override fun onPositionDataProvide(dataList: MutableList<PositionData>?) {
        this.dataList = dataList
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Until positions are provided, or for a null entry, the block keeps its previous place.
        val dataList = dataList ?: return
        val data = dataList[position] ?: return

        // >0: 从左往右, <0: 从右往左
        val nextData = when {
            positionOffset > 0 -> ListUtils.safeGet(dataList, position + 1)
            positionOffset < 0 -> ListUtils.safeGet(dataList, position - 1)
            else -> null
        }
        // Example: neighbour right 300, left 200, positionOffset 0.25 gives an offset of 25.
        val offset = nextData?.run { (mRight - mLeft) * positionOffset } ?: 0f
        // Only left and right are shifted; top and bottom come from the current item unchanged.
        indicatorRect.set(data.mLeft + offset, data.mTop.toFloat(), data.mRight + offset, data.mBottom.toFloat())
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        // Half the shorter side gives fully round ends; for example, 300 by 40 gives a radius of
        // 20.
        radius = width.coerceAtMost(height) / 2f
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
    }
}
