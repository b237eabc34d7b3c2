/*
 * Holds state shared by the floating last-read-book card: weak references to its view and its
 * pending removal runnable, plus a flag that lets it show once. It also finds the book to show.
 * The ReaderService is asked first, and the copy stored in MMKV is used when the service is
 * missing, returns no book, or reports that it did not handle the request.
 */
package app.index.widget

import android.content.Context
import android.view.View
import basic.service.ServiceLocator
import com.lanlatra.novel.sharebean.LastReadBook
import com.tencent.mmkv.MMKV
import reader.api.ReaderService
import java.lang.ref.WeakReference

internal object LastReadBookFloatState {

    var viewRef: WeakReference<View>? = null
    var runnableRef: WeakReference<Runnable>? = null
    /**
     * In this code, only LastReadBookFloatView.show sets this, turning it false.
     */
    var enabled = true
    val tag = "LastReadBookFloatView"

    fun getLastReadBook(): LastReadBook? {
        // Gives null when nothing is stored or when the stored book fails isValid.
        return MMKV.defaultMMKV()
            .decodeParcelable("last_read_book", LastReadBook::class.java)
            ?.takeIf { it.isValid }
    }

    fun requestLastReadBook(context: Context, block: (LastReadBook?) -> Unit) {
        val readerService = ServiceLocator.getService(ReaderService::class.java)
        if (readerService == null) {
            block(getLastReadBook())
        } else if (!readerService.loadLastReadBook(
                context
            ) { book ->
                block(book ?: getLastReadBook())
            }
        ) {
            // the service did not handle the request, fall back to the local copy
            block(getLastReadBook())
        }
    }
}
