/*
 * Holds the last book read and the chapter position, and carries them through a Parcel.
 * writeToParcel writes the book as a Serializable and then the two ints, and CREATOR reads them
 * back in that same order.
 */
package com.lanlatra.novel.sharebean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CollBookBean(val bookId: String, val title: String?, val cover: String?) : Serializable

/**
 * The book last read and where: chapterPos and chapterId are -1 when unknown.
 */
class LastReadBook(val bookBean: CollBookBean, val chapterPos: Int = -1, val chapterId: Int = -1) : Parcelable {

    /**
     * True when the book id is non-empty, whatever the chapter fields hold.
     */
    val isValid: Boolean
        get() = bookBean.bookId.isNotEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(bookBean)
        dest.writeInt(chapterPos)
        dest.writeInt(chapterId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastReadBook> {
            override fun createFromParcel(source: Parcel) =
                LastReadBook(source.readSerializable() as CollBookBean, source.readInt(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<LastReadBook>(size)
        }
    }
}
