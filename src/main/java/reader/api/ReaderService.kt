package reader.api

import android.content.Context
import com.lanlatra.novel.sharebean.LastReadBook

/** The reader module's service; this app has no reader module. */
interface ReaderService {

    /** False when the request was not handled; else callback gets the book, or null. */
    fun loadLastReadBook(context: Context, callback: (LastReadBook?) -> Unit): Boolean
}
