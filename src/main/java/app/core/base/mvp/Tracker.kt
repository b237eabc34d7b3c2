package app.core.base.mvp

import android.util.Log

/** A page that reports its name to the [Tracker]. */
interface TrackedPage {
    fun getPageName(): String
}

object Tracker {

    /** Records that the page was opened. */
    @JvmStatic
    fun track(page: TrackedPage) {
        Log.i("Tracker", "page ${page.getPageName()}")
    }
}
