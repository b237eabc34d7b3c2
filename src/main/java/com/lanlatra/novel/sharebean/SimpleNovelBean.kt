/*
 * A Serializable summary of one book. Every field has a default, so it can be built from any
 * subset of values.
 */
package com.lanlatra.novel.sharebean

import java.io.Serializable

data class SimpleNovelBean(
    val bookId: String = "",
    val bookName: String? = null,
    val cover: String? = null,
    val score: Float = 0f,
    val intro: String? = null,
    val author: String? = null,
    val categoryName: String? = null,
    val wordNum: Int = 0,
) : Serializable
