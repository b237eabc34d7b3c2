package app.common.mvp

import android.content.Context

/**
 * A page's presenter: takes data from its [dataSource] to the page's [view].
 */
abstract class BasePagePresenter<DS, V : BaseView>(val context: Context) {

    lateinit var view: V

    val dataSource: DS by lazy { createDataSource() }

    abstract fun createDataSource(): DS
}
