/*
 * Runs one activity under Robolectric on a fixed 360x640dp screen with native graphics, so its
 * views really draw. launch idles the main looper every 100 ms and compares the visible texts of
 * the window and any open dialog. It stops once they have stayed the same for 2.5 s, or after 20 s
 * in all. It then prints them and renders the decor view into a PNG.
 */
package app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Not a test: opens an activity as a user would (`mvn -q test -Dtest=Launch -Dactivity=<class>`,
 * the launcher by default), waits until its screen stops changing, prints the texts on screen and
 * writes the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {

    @Test
    fun launch() {
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() } ?: "app.index.IndexActivity"
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup()
        val page = controller.get()
        val root = page.window.decorView
        var texts = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        val deadline = stableSince + 20_000
        // The loop ends at whichever comes first: 2.5 s with no change, or the 20 s deadline. For
        // example, texts that last change at 3 s end the loop at about 5.5 s.
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - stableSince < 2_500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            val now = textsOnScreen(root) + dialogTexts()
            if (now != texts) {
                texts = now
                stableSince = System.currentTimeMillis()
            }
        }
        texts.forEach(::println)
        if (page.isFinishing) println("the page closed")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to target/screen.png")
    }

    /**
     * Only the latest dialog counts, and only while it is still showing.
     */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { textsOnScreen(it.window!!.decorView) } ?: emptyList()

    private fun textsOnScreen(view: View): List<String> = when {
        // A view that is hidden or lies wholly outside the window yields nothing, so texts in gone
        // or scrolled-out views are left out. getGlobalVisibleRect returns false when no part of
        // the view is visible.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOnScreen(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
