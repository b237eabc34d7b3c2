package app.ui.indicator

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import app.R
import app.common.util.DensityUtils
import app.index.widget.GenderIndicatorTab
import k.a.a.a.f.c.b.c_2
import k.a.a.a.f.c.b.d_2
import lib.skin.core.Skin
import lib.skin.core.SkinApplier
import lib.skin.core.SkinHost
import lib.skin.core.bindSkin
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 拓展函数, 直接绑定 viewpager
 */
fun MagicIndicator.bindViewPager(viewPager: ViewPager) {
    // Each pager callback is passed straight to the same-named indicator method with the same
    // arguments.
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            a(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            b(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            a(state)
        }
    })
}

/**
 * The count comes from titles, and icons and iconBgColors are read by the same index, so both must
 * be at least as long as titles.
 */
fun MagicIndicator.initIconIndicator(titles: List<String>, icons: List<Int>, iconBgColors: List<Int>, selectedListener: (selectedPosition: Int) -> Unit): k.a.a.a.f.c.a {
    return k.a.a.a.f.c.a(context).also {
        it.adapter = object : k.a.a.a.f.c.b.a() {
            override fun a(): Int {
                return titles.size
            }

            override fun a(context: Context, index: Int): d_2 {
                return GenderIndicatorTab(context).also { tab ->
                    tab.setIcon(icons[index])
                    tab.setIconBgColor(iconBgColors[index])
                    tab.setName(titles[index])
                    // A click only reports the index through selectedListener. Nothing here
                    // changes the pager.
                    tab.setOnClickListener { selectedListener(index) }
                }
            }

            // Returns null, whereas initTextIndicator returns a RoundRectIndicator here.
            override fun a(context: Context?): c_2? {
                return null
            }
        }

        navigator = it
    }
}

fun MagicIndicator.initTextIndicator(
    titles: List<String>,
    selectedListener: (selectedPosition: Int) -> Unit
): k.a.a.a.f.c.a {
    return k.a.a.a.f.c.a(context).also {
        it.setAdjustMode(true)
        it.adapter = object : k.a.a.a.f.c.b.a() {
            override fun a(): Int {
                return titles.size
            }

            override fun a(context: Context, index: Int): d_2 {
                return k.a.a.a.f.c.e.a(context).also { title ->
                    title.text = titles[index]
                    title.setNormalColor(DensityUtils.getColor(context, R.color.colorGray))
                    title.setSelectedColor(Color.WHITE)
                    title.setOnClickListener { selectedListener(index) }
                }
            }

            // This RoundRectIndicator takes its colour from the current skin each time it draws.
            override fun a(context: Context): c_2 {
                return RoundRectIndicator(context)
            }
        }
        navigator = it
        
        // 皮肤适配
        it.bindSkin(skinList = listOf(object : SkinApplier<k.a.a.a.f.c.a>() {
            override fun applySkin(host: SkinHost?, navigator: k.a.a.a.f.c.a, skin: Skin?) {
                navigator.a()
            }
        }), immediately = true)
    }
}
