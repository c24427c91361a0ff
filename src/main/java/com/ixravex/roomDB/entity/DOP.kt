/*
 * Holds one DOP record (debit and credit sides with their types, agent types and account groups,
 * nested status, payment-mode, amount and item lists, menu ids and a selection flag) and lets
 * Android pass it through a Parcel. writeToParcel and the Parcel constructor depend on one shared
 * field order, and the CREATOR companion routes unparceling into that constructor.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Equality covers every constructor property.
 */
data class DOP( var id: Int = 0,
                var user_id: Int = 0,
                var dop_id: Int = 0,
                var title: String = "",
                var slug: String = "",
                var dop_name: String = "",
                var dr_type: String = "",
                var cr_type: String = "",
                var dr_agent_type_id: Int = 0,
                var cr_agent_type_id: Int = 0,
                var dr_agent_type: String = "",
                var cr_agent_type: String = "",
                var dr_account_group: Int = 0,
                var cr_account_group: Int = 0,
                var transaction_status: ArrayList<TransactionStatus> = ArrayList(),
                var payment_modes: ArrayList<PaymentMode> = ArrayList(),
                var dop_amt: ArrayList<DOPAmount> = ArrayList(),
                var dr: ArrayList<CrDrItem> = ArrayList(),
                var cr: ArrayList<CrDrItem> = ArrayList(),
                var transaction_type_id: Int = 0,
                var main_menu_id: Int = 0,
                var menu_id: Int = 0,
                var isSelected: Boolean = false,
                var contra_account_head: Int = 0) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names; moving or adding a field in only one of the two methods shifts every later
     * read. A null string or list read back becomes an empty value, so these fields never end up
     * null.
     */
    constructor(parcel: Parcel)  : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(TransactionStatus.CREATOR) ?: ArrayList(),
        parcel.createTypedArrayList(PaymentMode.CREATOR) ?: ArrayList(),
        parcel.createTypedArrayList(DOPAmount.CREATOR) ?: ArrayList(),
        parcel.createTypedArrayList(CrDrItem.CREATOR) ?: ArrayList(),
        parcel.createTypedArrayList(CrDrItem.CREATOR) ?: ArrayList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        // the last int written by writeToParcel is contra_account_head
        parcel.readInt()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeInt(dop_id)
        parcel.writeString(title)
        parcel.writeString(slug)
        parcel.writeString(dop_name)
        parcel.writeString(dr_type)
        parcel.writeString(cr_type)
        parcel.writeInt(dr_agent_type_id)
        parcel.writeInt(cr_agent_type_id)
        parcel.writeString(dr_agent_type)
        parcel.writeString(cr_agent_type)
        parcel.writeInt(dr_account_group)
        parcel.writeInt(cr_account_group)
        // Each typed list goes in with its element count first, and the constructor rebuilds it
        // with the matching element CREATOR. Both dr and cr use CrDrItem, so swapping these two
        // lines would silently swap debit and credit items.
        parcel.writeTypedList(transaction_status)
        parcel.writeTypedList(payment_modes)
        parcel.writeTypedList(dop_amt)
        parcel.writeTypedList(dr)
        parcel.writeTypedList(cr)
        parcel.writeInt(transaction_type_id)
        parcel.writeInt(main_menu_id)
        parcel.writeInt(menu_id)
        // A Parcel has no boolean write here, so true becomes 1 and false becomes 0; the reader
        // treats any nonzero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(contra_account_head)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static CREATOR field to rebuild
     * DOP objects, including DOP elements inside typed lists.
     */
    companion object CREATOR : Parcelable.Creator<DOP> {
        override fun createFromParcel(parcel: Parcel): DOP {
            return DOP(parcel)
        }

        override fun newArray(size: Int): Array<DOP?> {
            // The returned slots are all null until the framework fills them.
            return arrayOfNulls(size)
        }
    }
}
