/*
 * Extension functions that set up a MagicIndicator. bindViewPager forwards a ViewPager's scroll,
 * selection and state events to the indicator. The two init functions each build a CommonNavigator
 * whose title views report clicks by index to selectedListener, install it as the indicator's
 * navigator and return it. Tapping a title only calls the listener, and switching the page is left
 * to the caller.
 */
package app.ui.indicator

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import app.R
import app.common.util.DensityUtils
import app.index.widget.GenderIndicatorTab
import lib.skin.core.Skin
import lib.skin.core.SkinApplier
import lib.skin.core.SkinHost
import lib.skin.core.bindSkin
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 拓展函数, 直接绑定 viewpager
 */
fun MagicIndicator.bindViewPager(viewPager: ViewPager) {
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager.onPageScrollStateChanged(state)
        }
    })
}

/**
 * icons and iconBgColors are read at the same index as titles, so each needs at least titles.size
 * entries or building a tab fails.
 */
fun MagicIndicator.initIconIndicator(titles: List<String>, icons: List<Int>, iconBgColors: List<Int>, selectedListener: (selectedPosition: Int) -> Unit): CommonNavigator {
    return CommonNavigator(context).also {
        it.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return GenderIndicatorTab(context).also { tab ->
                    tab.setIcon(icons[index])
                    tab.setIconBgColor(iconBgColors[index])
                    tab.setName(titles[index])
                    tab.setOnClickListener { selectedListener(index) }
                }
            }

            // Returning null gives this navigator no separate indicator view.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }

        navigator = it
    }
}

fun MagicIndicator.initTextIndicator(
    titles: List<String>,
    selectedListener: (selectedPosition: Int) -> Unit
): CommonNavigator {
    return CommonNavigator(context).also {
        // Adjust mode spreads the titles over the indicator's width instead of letting them
        // scroll.
        it.setAdjustMode(true)
        it.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).also { title ->
                    title.text = titles[index]
                    // Unselected titles use the colorGray resource and the selected one turns
                    // white, and SimplePagerTitleView switches between the two as pages change.
                    title.setNormalColor(DensityUtils.getColor(context, R.color.colorGray))
                    title.setSelectedColor(Color.WHITE)
                    title.setOnClickListener { selectedListener(index) }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // RoundRectIndicator draws the block that slides between the titles.
                return RoundRectIndicator(context)
            }
        }
        navigator = it
        
        // 皮肤适配
        it.bindSkin(skinList = listOf(object : SkinApplier<CommonNavigator>() {
            override fun applySkin(host: SkinHost?, navigator: CommonNavigator, skin: Skin?) {
                navigator.notifyDataSetChanged()
            }
        }), immediately = true)
    }
}
