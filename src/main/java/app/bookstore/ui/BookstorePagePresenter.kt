/*
 * Page presenter that shows the loading state, asks a BookstoreDataPresenter for the bookstore at
 * an index and passes the result or error to the view.
 */
package app.bookstore.ui

import android.content.Context
import app.common.mvp.BasePagePresenter
import app.common.rx.RxObservers

class BookstorePagePresenter(context: Context) :
    BasePagePresenter<BookstoreDataSource, BookstoreView>(context), BookstoreLoader {

    override fun createDataSource(): BookstoreDataSource = BookstoreDataPresenter()

    override fun loadBookstore(index: Int) {
        // Both callbacks hide the loading state, so it is cleared on success and on failure.
        view.showLoading()
        dataSource.loadBookstore(index, RxObservers.create(success = { bean ->
            view.showBookstore(bean)
            view.hideLoading()
        }, failure = { e ->
            view.showError(e)
            view.hideLoading()
        }))
    }
}
