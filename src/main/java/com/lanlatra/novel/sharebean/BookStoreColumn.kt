package com.lanlatra.novel.sharebean

import app.R
import app.common.util.readRawJson

/**
 * The bookstore's four columns (title and book-list url each), read from
 * res/raw/default_bookstore_column_config: tab 2 uses [otherItems], the others [defaultItems].
 */
class BookStoreColumn {
    var defaultItems: List<Item> = emptyList()
    var otherItems: List<Item> = emptyList()

    class Item(val title: String? = null, val url: String? = null)

    companion object {
        private val loaded by lazy { readRawJson<BookStoreColumn>(R.raw.default_bookstore_column_config) }

        @JvmStatic
        fun getInstance(): BookStoreColumn = loaded

        @JvmStatic
        fun getColumns(gender: Int): List<Item> = if (gender == 2) loaded.otherItems else loaded.defaultItems
    }
}
