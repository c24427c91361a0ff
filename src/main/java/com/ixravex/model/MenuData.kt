/*
 * Holds one menu entry with its submenus and permission role, and flattens it into an Android
 * Parcel and back so it can pass between components. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order; any mismatch shifts and misreads every later
 * field.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

data class MenuData(
        var id: Int = 0,
        var master_menu: String = "",
        var master_status: Int = 0,
        var sub_menu: ArrayList<SubMenu>? = ArrayList(),
        var master_icon: String = "",
        var alias_icon: String = "",
        var alias_name: String = "",
        var menu_order: String = "",
        var is_menu_hide: Int = 0,
        var is_defualt_menu: Int = 0,
        var permission_role: PermissionRole = PermissionRole()
                    ) : Parcelable {

    /**
     * Writes the fields in constructor order. The submenu list goes out as a presence flag, then
     * its size, then each item, so the reader knows how many to pull.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(master_menu)
        parcel.writeInt(master_status)
        val submenu=sub_menu
        // With two submenus this writes 1, 2, then both items. Null writes only 0. An empty list
        // writes 1, 0 and reads back as an empty list, not null.
        if(submenu!=null)
        {
            parcel.writeInt(1)
            parcel.writeInt(submenu.size)
            for (i in submenu)
            {
                parcel.writeParcelable(i,flags)
            }
        }
        else
        {
            parcel.writeInt(0)
        }
        parcel.writeString(master_icon)
        parcel.writeString(alias_icon)
        parcel.writeString(alias_name)
        parcel.writeString(menu_order)
        parcel.writeInt(is_menu_hide)
        parcel.writeInt(is_defualt_menu)
        parcel.writeParcelable(permission_role, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuData> {
        override fun createFromParcel(parcel: Parcel): MenuData {
            return MenuData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt()!=0) {
                        val size = parcel.readInt()
                        val arrayList = ArrayList<SubMenu>(size)
                        var i = size
                        // Counts down from the written size. Reading exactly that many items keeps
                        // the stream aligned for the strings that follow.
                        while (i != 0) {
                            // The !! throws if a stored item reads back as null.
                            arrayList.add(parcel.readParcelable(MenuData::class.java.classLoader)!!)
                            i--
                        }
                        arrayList
                    } else null,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(MenuData::class.java.classLoader)!!
                           )
        }

        override fun newArray(size: Int): Array<MenuData?> {
            return arrayOfNulls(size)
        }
    }
}
