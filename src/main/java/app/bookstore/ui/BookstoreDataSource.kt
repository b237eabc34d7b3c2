/*
 * Contract for loading the bookstore data for an index, with results pushed to an observer.
 */
package app.bookstore.ui

import com.lanlatra.novel.modules.index.bean.BookstoreBean
import io.reactivex.rxjava3.core.Observer

interface BookstoreDataSource {

    fun loadBookstore(index: Int, observer: Observer<BookstoreBean>)
}
