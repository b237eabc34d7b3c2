/*
 * Title view whose text size, and optionally its boldness, follows the scroll. onEnter grows the
 * text from normalTextSize toward selectedTextSize and onLeave shrinks it back, both by linear
 * interpolation on the scroll percent.
 */
package app.ui.indicator

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue.COMPLEX_UNIT_PX
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 内容跟随大小变化
 */
open class ScalingTitleView(context: Context): SimplePagerTitleView(context) {

    /**
     * 选中时是否加粗显示字体
     */
    var selectedBold: Boolean = false

    /**
     * 选中时的文字大小
     */
    var selectedTextSize = -1.0f
    /**
     * 未选中时的文字大小
     */
    var normalTextSize = -1.0f

    private fun setBold(bold: Boolean) {
        if (selectedBold) {
            if (bold) {
                setTypeface(null, Typeface.BOLD)
            } else {
                setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * -1 in either size means unset and leaves the text size alone; otherwise, say start 40 px,
     * end 30 px and percent 0.5, the result is 35 px.
     */
    fun updateTextSize(endSize: Float, startSize: Float, percent: Float) {
        if (endSize != -1.0f && startSize != -1.0f) {
            setTextSize(COMPLEX_UNIT_PX, startSize + (endSize - startSize) * percent)
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        updateTextSize(normalTextSize, selectedTextSize, leavePercent)
        // Bold stays until the title is half left, and setBold does nothing unless selectedBold is
        // true.
        setBold(leavePercent < 0.5f)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        updateTextSize(selectedTextSize, normalTextSize, enterPercent)
        setBold(enterPercent > 0.5f)
    }
}
