/*
 * Carries a book's ids, status, slug, name and its BookByFormName transactions between Android
 * components as a Parcelable, so the secondary constructor must read fields in the same order
 * writeToParcel writes them.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

import com.ixravex.model.BookByFormName

class BookByForm(
    var book_id: Int = 0,
    var user_id: Int = 0,
    var status: Int = 0,
    var book_slug: String = "",
    var book_name: String = "",
    var transaction: ArrayList<BookByFormName> = ArrayList()

) :
    Parcelable {
    /**
     * Reads three ints, two strings, then the list; a null string becomes empty, and the list is
     * rebuilt through BookByFormName's companion acting as its Creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(BookByFormName)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(book_id)
        parcel.writeInt(user_id)
        parcel.writeInt(status)
        parcel.writeString(book_slug)
        parcel.writeString(book_name)
        parcel.writeTypedList(transaction)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances; newArray returns a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<BookByForm> {
        override fun createFromParcel(parcel: Parcel): BookByForm {
            return BookByForm(parcel)
        }

        override fun newArray(size: Int): Array<BookByForm?> {
            return arrayOfNulls(size)
        }
    }
}
