/*
 * Entry point that starts loading the bookstore for a given index.
 */
package app.bookstore.ui

interface BookstoreLoader {

    fun loadBookstore(index: Int)
}
