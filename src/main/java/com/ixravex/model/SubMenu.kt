/*
 * Carries one menu entry with its permission slug, a nested PermissionRole, a display alias, icons
 * and ordering. It writes these to a Parcel and rebuilds them from one in a single fixed field
 * order.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class SubMenu(
    var sub_menu_id: Int = 0,
    var name: String = "",
    var permission_slug: String = "",
    var permission_role: PermissionRole = PermissionRole(),
    var alias_name: String = "",
    var is_net_balance: Int = 0,
    var amount_color: String = "",
    var alias_icon: String = "",
    var master_icon: String = "",
    var master_status: Int = 0,
    var menu_order: String = ""
) : Parcelable {

    /**
     * Works because every primary parameter has a default, so this() is valid. The PermissionRole
     * class loader lets the nested object be recreated, and the !! throws NullPointerException if
     * the parcel held null at that position.
     */
    constructor(parcel: Parcel) : this() {
        sub_menu_id = parcel.readInt()
        name = parcel.readString() ?: ""
        permission_slug = parcel.readString() ?: ""
        permission_role = parcel.readParcelable<PermissionRole>(PermissionRole::class.java.classLoader)!!
        alias_name = parcel.readString() ?: ""
        is_net_balance = parcel.readInt()
        amount_color = parcel.readString() ?: ""
        alias_icon = parcel.readString() ?: ""
        master_icon = parcel.readString() ?: ""
        master_status = parcel.readInt()
        menu_order = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sub_menu_id)
        parcel.writeString(name)
        parcel.writeString(permission_slug)
        // Written as a nested Parcelable with the same flags, so the reader must call
        // readParcelable at exactly this position in the sequence.
        parcel.writeParcelable(permission_role, flags)
        parcel.writeString(alias_name)
        parcel.writeInt(is_net_balance)
        parcel.writeString(amount_color)
        parcel.writeString(alias_icon)
        parcel.writeString(master_icon)
        parcel.writeInt(master_status)
        parcel.writeString(menu_order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubMenu> {
        override fun createFromParcel(parcel: Parcel): SubMenu {
            return SubMenu(parcel)
        }

        override fun newArray(size: Int): Array<SubMenu?> {
            return arrayOfNulls(size)
        }
    }
}
