/*
 * Callbacks a page offers its presenter: loading on and off, and errors.
 */
package app.common.mvp

interface BaseView {

    fun showLoading()

    fun hideLoading()

    fun showError(e: Throwable)
}
