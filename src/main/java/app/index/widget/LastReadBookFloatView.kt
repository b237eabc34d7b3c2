/*
 * Shows, fades and removes a floating card for the last-read book inside a given parent. show asks
 * the shared state for the book and binds it into a single reused view. That view fades in over
 * 250ms, then fades out on its own after 5250ms or at once when closed. Tapping the card or its
 * continue button opens the reader detail route through ARouter. tryDetach and cancelDetach manage
 * a delayed fade-out, and fadeOutAndRemove clears the shared references once the view is gone.
 */
package app.index.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.R
import basic.util.applyCoverStyle
import basic.util.loadImage
import basic.util.removeFromParent
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.novel.sharebean.LastReadBook
import java.lang.ref.WeakReference

internal class LastReadBookFloatView {

    companion object {

        fun cancelDetach() {
            Log.i(LastReadBookFloatState.tag, "cancelDetach")
            // This cancels only the runnable that tryDetach tracks. The 5250ms auto-close posted
            // in showLastReadBook is not affected.
            LastReadBookFloatState.runnableRef?.get()?.let {
                LastReadBookFloatState.viewRef?.get()?.removeCallbacks(it)
                LastReadBookFloatState.runnableRef = null
            }
        }

        fun tryDetach(delay: Boolean = true) {
            Log.i(LastReadBookFloatState.tag, "tryDetach")
            LastReadBookFloatState.viewRef?.get()?.let { detachedView ->
                cancelDetach()
                if (delay) {
                    val runnable = Runnable {
                        fadeOutAndRemove(detachedView)
                    }
                    // Only a weak reference is kept here; the posted message holds the runnable
                    // until it runs or is removed.
                    LastReadBookFloatState.runnableRef = WeakReference(runnable)
                    detachedView.postDelayed(runnable, 1500)
                } else {
                    fadeOutAndRemove(detachedView)
                }
            }
        }

        fun show(parent: ViewGroup) {
            if (!LastReadBookFloatState.enabled) {
                return
            }
            // The flag is cleared before the asynchronous request, so a second call while the book
            // is loading returns at once. The flag also stays false when no book is found.
            LastReadBookFloatState.enabled = false
            LastReadBookFloatState.requestLastReadBook(parent.context) { lastReadBook ->
                if (lastReadBook == null || !parent.isAttachedToWindow) return@requestLastReadBook
                // Any exception while inflating or binding the card is swallowed.
                runCatching {
                    showLastReadBook(parent, lastReadBook)
                }
            }
        }

        private fun showLastReadBook(
            parentView: ViewGroup,
            lastReadBook: LastReadBook
        ) {
            val context = parentView.context
            // A view still held in the shared reference is reused instead of being inflated again.
            val floatView =
                LastReadBookFloatState.viewRef?.get() ?: LayoutInflater.from(context).inflate(
                    R.layout.layout_last_read_book_float_view,
                    parentView,
                    false
                ).also {
                    LastReadBookFloatState.viewRef = WeakReference(it)
                }

            // If the view is attached elsewhere, it is detached before being added to this parent.
            if (floatView.parent != parentView) {
                floatView.removeFromParent()
                parentView.addView(floatView)
            }

            val ivCover = floatView.findViewById<ImageView>(R.id.iv_cover)
            val collBook = lastReadBook.bookBean
            ivCover.loadImage(collBook.cover) {
                applyCoverStyle(context)
            }

            floatView.findViewById<TextView>(R.id.tv_name).apply {
                text = collBook.title
            }

            // The chapter is shown 1-based, and -1 counts as the first chapter: position 4 shows
            // 5, and -1 shows 1.
            val chapterPos =
                (if (lastReadBook.chapterPos == -1) 0 else lastReadBook.chapterPos) + 1
            floatView.findViewById<TextView>(R.id.tv_last_read_chapter).apply {
                text = context.getString(R.string.read_last_book_chapter, chapterPos)
            }
            val spvClose = floatView.findViewById<View>(R.id.spv_close)
            spvClose.setOnClickListener {
                tryDetach(false)
            }

            val onClickListener = View.OnClickListener {
                ARouter.getInstance().build("/reader/detail").also {
                    it.withString("book_id", lastReadBook.bookBean.bookId)
                    it.withSerializable("coll_book", lastReadBook.bookBean)
                    // The chapter extras are left out only when both chapterPos and chapterId are
                    // -1.
                    if (lastReadBook.chapterPos != -1 || lastReadBook.chapterId != -1) {
                        it.withInt("book_chapter_id", lastReadBook.chapterId)
                        it.withInt("book_chapter_pos", lastReadBook.chapterPos)
                    }
                    it.navigation(context)
                }
            }

            floatView.findViewById<View>(R.id.tv_continue_read).setOnClickListener(
                onClickListener
            )
            floatView.setOnClickListener(onClickListener)

            // Alpha starts at 0 so that a reused view also fades in from transparent.
            floatView.alpha = 0f
            floatView.animate().alpha(1f).setDuration(250).start()
            // 250ms fade-in plus 5000ms on screen. When it fires, it fades whatever view the
            // shared reference holds at that time.
            floatView.postDelayed({
                tryDetach(false)
            }, 5250)
        }

        private fun fadeOutAndRemove(detachedView: View) {
            // Alpha is reset to 1 so the 250ms fade always starts from full opacity.
            detachedView.alpha = 1f
            detachedView.animate()
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The references are cleared only after the fade ends, so the next show
                        // inflates a new view.
                        LastReadBookFloatState.viewRef = null
                        LastReadBookFloatState.runnableRef = null
                        detachedView.removeFromParent()
                    }
                })
                .alpha(0f)
                .setDuration(250)
                .start()
        }
    }
}
