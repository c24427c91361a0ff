/*
 * Carries a transaction status row as a hand-written Parcelable. writeToParcel writes ten fields
 * and the Parcel constructor reads them back in the same order and types. CREATOR lets Android
 * rebuild single instances and arrays, so a new field must be added to both lists in step.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

data class TransactionStatus(
    var id: Int = 0,
    var user_id: Int = 0,
    var name: String = "",
    var isSelected: Boolean = false,
    var status_id: Int = 0,
    var transaction_group_id: Int = 0,
    var status_name: String = "",
    var status_slug: String = "",
    var ho_id: Int = 0,
    var slug: String = ""
) : Parcelable {

    /**
     * The same flag as isSelected, under the name the form fragments use.
     */
    var selected: Boolean
        get() = isSelected
        /**
         * The JVM setter of isSelected is already setSelected, so this one is renamed to avoid a
         * clash. The getter getSelected does not collide with isSelected().
         */
        @JvmName("setSelectedFlag") set(value) {
            isSelected = value
        }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte().toInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    /**
     * Writes in exactly the order the Parcel constructor reads. Swapping two lines would misread
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeString(name)
        // The Boolean goes as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(status_id)
        parcel.writeInt(transaction_group_id)
        parcel.writeString(status_name)
        parcel.writeString(status_slug)
        parcel.writeInt(ho_id)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TransactionStatus> {
        override fun createFromParcel(parcel: Parcel): TransactionStatus {
            return TransactionStatus(parcel)
        }

        override fun newArray(size: Int): Array<TransactionStatus?> {
            return arrayOfNulls(size)
        }
    }
}
