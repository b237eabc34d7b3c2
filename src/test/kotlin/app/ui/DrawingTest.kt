/*
 * Renders views and drawables into bitmaps with native graphics and reads single pixels. paint
 * draws into a fresh ARGB bitmap. show makes a view the activity's content at a fixed pixel size
 * and drains the main looper so layout runs. The tests cover a text indicator mid-scroll, two
 * indicator drawables, the referral card's clear notches, and the shelf board drawn under each
 * grid row.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.index.bookstore.BookshelfAdapter
import app.index.widget.BookshelfGridDivider
import app.ui.indicator.initTextIndicator
import app.widget.indicator.BarIndicatorDrawable
import app.widget.indicator.RoundRectIndicatorDrawable
import com.lanlatra.novel.sharebean.SimpleNovelBean
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** What the indicators, drawables and decorations paint, pixel by pixel (1dp is 1px here). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun paint(width: Int, height: Int, draw: (Canvas) -> Unit) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    private fun show(view: View, width: Int, height: Int) {
        activity.setContentView(view, ViewGroup.LayoutParams(width, height))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTextIndicatorBarFollowsThePageInTheSkinColour() {
        val indicator = MagicIndicator(activity)
        indicator.initTextIndicator(listOf("A", "B", "C")) {}
        show(indicator, 300, 40)
        // Page 0 is scrolled halfway towards page 1. The bar is then expected at x 115, while x 40
        // under the first tab shows background.
        indicator.onPageScrolled(0, 0.5f, 150)
        val bitmap = paint(300, 40, indicator::draw)
        assertEquals(0xFFE8294F.toInt(), bitmap.getPixel(115, 5))
        assertEquals(0xFFF7F7F7.toInt(), bitmap.getPixel(40, 5))
    }

    @Test
    fun theDrawablesPaintTheirBarsAndLayers() {
        val bars = paint(100, 4) { BarIndicatorDrawable(activity.resources).apply { setBounds(0, 0, 100, 4) }.draw(it) }
        assertEquals(0xFFFE0038.toInt(), bars.getPixel(2, 2))
        // x 8 is transparent between bars at x 2 and x 12, so the drawable paints separate bars
        // rather than one strip.
        assertEquals(0, bars.getPixel(8, 2))
        assertEquals(0xFFFE0038.toInt(), bars.getPixel(12, 2))

        val layers = paint(100, 40) { RoundRectIndicatorDrawable(activity.resources).apply { setBounds(0, 0, 100, 40) }.draw(it) }
        // Shifting right by 24 bits leaves the alpha byte. It is 0x66 at the top edge, while the
        // bottom edge is fully opaque.
        assertEquals(0x66, layers.getPixel(50, 2) ushr 24)
        assertEquals(0xFFFFFFFF.toInt(), layers.getPixel(50, 38))
    }

    @Test
    fun theReferralCardLeavesItsNotchesClear() {
        val card = LayoutInflater.from(activity).inflate(R.layout.layout_index_popularize_card1, null)
        show(card, 360, 160)
        val line = card.findViewById<View>(R.id.red_line)
        val bitmap = paint(360, 160, card::draw)
        // The points 8 pixels above each end of red_line are transparent, so the notches are cut
        // out, while the card at 180,20 is opaque.
        assertEquals(0, bitmap.getPixel(line.left, line.top - 8))
        assertEquals(0, bitmap.getPixel(line.right, line.top - 8))
        assertEquals(0xFFFFFFFF.toInt(), bitmap.getPixel(180, 20))
    }

    @Test
    fun theShelfBoardIsDrawnUnderEachRowOfCards() {
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        // Six books in three columns make two rows, whose first items sit at positions 0 and 3.
        list.adapter = BookshelfAdapter(List(6) { SimpleNovelBean("$it", "Book $it") })
        list.addItemDecoration(BookshelfGridDivider())
        show(list, 320, 470)
        val bitmap = paint(320, 470, list::draw)
        for (position in listOf(0, 3)) {
            val item = list.layoutManager!!.findViewByPosition(position)!!
            // The board edge is taken as 4px above the card's bottom. Two pixels below that must
            // be the board colour, and two pixels above must be clear.
            val top = item.top + item.findViewById<View>(R.id.cardview).height - 4
            assertEquals(0xFFB07A45.toInt(), bitmap.getPixel(305, top + 2))
            assertEquals(0, bitmap.getPixel(305, top - 2))
        }
    }
}
