package com.lanlatra.novel.modules.index.bean

import com.lanlatra.novel.sharebean.SimpleNovelBean

/**
 * One tab of the bookstore: its four book columns, banners and the three menu books.
 */
class BookstoreBean {
    var recommendsNovel: MutableList<SimpleNovelBean>? = null
    var heatNovel: MutableList<SimpleNovelBean>? = null
    var newNovel: MutableList<SimpleNovelBean>? = null
    var classicNovel: MutableList<SimpleNovelBean>? = null
    var banners: MutableList<BookstoreBanner>? = null
    var menuBooks: MutableList<SimpleNovelBean?> = ArrayList()

    private val bookLists
        get() = listOf(recommendsNovel, heatNovel, newNovel, classicNovel)

    /** Every book list is empty. */
    fun isEmpty(): Boolean = bookLists.all { it.isNullOrEmpty() }

    /** Every book list is filled. */
    fun isValid(): Boolean = bookLists.none { it.isNullOrEmpty() }

    /** A copy with each book list shuffled. */
    val random: BookstoreBean
        get() = BookstoreBean().also {
            it.recommendsNovel = recommendsNovel?.shuffled()?.toMutableList()
            it.heatNovel = heatNovel?.shuffled()?.toMutableList()
            it.newNovel = newNovel?.shuffled()?.toMutableList()
            it.classicNovel = classicNovel?.shuffled()?.toMutableList()
            it.banners = banners
            it.menuBooks = menuBooks
        }
}

data class BookstoreBanner(val bookId: String? = null, val title: String? = null, val image: String? = null)
