/*
 * Resolves a colour resource, and dp to pixels through a Resources extension.
 */
package app.common.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DensityUtils {

    /**
     * Context.getColor resolves the colour against the context's theme.
     */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = context.getColor(colorRes)
}

/** dp to pixels for these resources' display. */
fun Resources.dp(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics)
