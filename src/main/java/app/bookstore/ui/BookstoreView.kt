/*
 * View contract that receives the merged bookstore data to display.
 */
package app.bookstore.ui

import app.common.mvp.BaseView
import com.lanlatra.novel.modules.index.bean.BookstoreBean

interface BookstoreView : BaseView {

    fun showBookstore(bean: BookstoreBean)
}
