/*
 * Checks tab titles under Robolectric: a partial pager drag fades the gender tabs by the offset, a
 * tab tap selects its page, and a ScalingTitleView grows by the enter fraction and turns bold past
 * half way.
 */
package app.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.R
import app.findText
import app.index.IndexActivity
import app.ui.indicator.ScalingTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IndicatorTest {

    @Test
    fun genderTabsFadeWithThePageAndATapSelectsItsPage() {
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        val root = home.window.decorView
        val pager = home.findViewById<ViewPager>(R.id.view_pager)
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width / 4f)
        // A quarter-page drag is offset 0.25: 0.8375 is 1 − 0.25 × 0.65 and 0.5125 is 0.35 + 0.25
        // × 0.65, each a quarter of the way between full alpha and 0.35.
        assertEquals(0.8375f, (findText(root, "Boys")!!.parent as View).alpha, 0.01f)
        assertEquals(0.5125f, (findText(root, "Girls")!!.parent as View).alpha, 0.01f)
        pager.endFakeDrag()

        (findText(root, "Publish")!!.parent as View).performClick()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun aScalingTitleGrowsAndTurnsBoldPastHalfWay() {
        val title = ScalingTitleView(RuntimeEnvironment.getApplication())
        title.normalTextSize = 10f
        title.selectedTextSize = 20f
        title.selectedBold = true
        val bold = { title.typeface?.style == Typeface.BOLD }
        // Entering at 0.75 gives 10 + 0.75 × 10 = 17.5, and leaving at 0.75 gives 20 − 0.75 × 10 =
        // 12.5.
        title.onEnter(1, 2, 0.75f, true)
        assertEquals(17.5f, title.textSize, 0.01f)
        assertTrue(bold())
        title.onLeave(1, 2, 0.75f, true)
        assertEquals(12.5f, title.textSize, 0.01f)
        assertFalse(bold())
        assertEquals(TypedValue.COMPLEX_UNIT_PX, title.textSizeUnit)
    }
}
