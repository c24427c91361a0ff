/*
 * Carries a form name together with its transaction type id, transaction slug and menu ids, and
 * serialises them into an Android Parcel. The no-arg constructor builds an instance with default
 * values, the Parcel constructor rebuilds one from a parcel, and CREATOR routes to the Parcel
 * constructor.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class BookByFormName : Parcelable {
     var name: String = ""
     var transaction_type_id: Int =0
     var transaction_slug: String = ""
     var menu_id: Int =0
     var main_menu_id: Int =0


    /**
     * Reads in the order writeToParcel writes. A null string becomes "" instead of throwing.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString() ?: ""
        this.transaction_type_id = parcel.readInt()
        this.transaction_slug = parcel.readString() ?: ""
        this.menu_id = parcel.readInt()
        this.main_menu_id = parcel.readInt()
    }
    /**
     * Leaves the ints at 0 and the strings empty, to be filled in through the var properties.
     */
    constructor() {

    }

    /**
     * Writes strings and ints interleaved. The Parcel constructor must read them back in this same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(transaction_type_id)
        parcel.writeString(transaction_slug)
        parcel.writeInt(menu_id)
        parcel.writeInt(main_menu_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookByFormName> {
        override fun createFromParcel(parcel: Parcel): BookByFormName {
            return BookByFormName(parcel)
        }

        override fun newArray(size: Int): Array<BookByFormName?> {
            return arrayOfNulls(size)
        }
    }
}
