/*
 * Callbacks through which a bookstore screen reports page changes, retries, loading state and
 * closing.
 */
package app.bookstore.ui

interface BookstoreActionListener {

    fun onPageChanged(page: Int, count: Int)

    fun onRetry()

    fun setLoading(loading: Boolean)

    fun onClose()
}
