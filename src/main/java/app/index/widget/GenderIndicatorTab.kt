/*
 * A tab for a MagicIndicator pager that shows a gender icon on a rounded coloured background above
 * a name. As the pager scrolls, it fades its inner container between a dim alpha and full opacity.
 * The selection callbacks do nothing, so the tab's look depends only on onEnter and onLeave. The
 * caller supplies the icon, background colour and name through the setters, and clicks go to the
 * inner container.
 */
package app.index.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.R
import basic.drawable.RoundedBackground
import basic.util.dp2px
import basic.util.dp2pxF
import com.lanlatra.basic.widget.SimpleTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class GenderIndicatorTab(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPagerTitleView {

    private val containerView: View
    private val genderIcon: ImageView
    private val nameView: SimpleTextView
    private val iconBackground: RoundedBackground = RoundedBackground()

    /**
     * Alpha of the container when the tab is fully away from the current page.
     */
    private var unselectedAlpha = 0.35f

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_index_bookstore_indicator_tab, this, true)
        val paddingHorizontal = dp2px(20f)
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)

        containerView = findViewById(R.id.ll_container)
        genderIcon = findViewById(R.id.iv_gender)
        nameView = findViewById(R.id.tv_gender_name)

        // The rounded background is created once and shared, so setIconBgColor only recolours it.
        iconBackground.setCornerRadius(dp2pxF(20f))
        genderIcon.background = iconBackground
    }

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        // Linear fade-in as the tab becomes current: percent 0 gives 0.35, 0.5 gives 0.675, 1
        // gives 1.
        containerView.alpha = unselectedAlpha + percent * (1 - unselectedAlpha)
    }

    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        // Mirror of onEnter: percent 0 keeps full opacity, and 1 drops back to 0.35.
        containerView.alpha = 1 - percent * (1 - unselectedAlpha)
    }

    override fun onSelected(position: Int, totalCount: Int) = Unit
    override fun onDeselected(position: Int, totalCount: Int) = Unit

    fun setIcon(iconRes: Int) {
        genderIcon.setImageResource(iconRes)
    }

    fun setIconBgColor(iconBgColor: Int) {
        iconBackground.setColor(iconBgColor)
    }

    fun setName(name: CharSequence?) {
        nameView.text = name
    }

    /**
     * The listener is attached to the inner container instead of this frame, so taps in the 20dp
     * side padding do not trigger it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        containerView.setOnClickListener(listener)
    }
}
