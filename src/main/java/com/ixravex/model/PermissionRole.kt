/*
 * Holds seven integer permission values and lets Android pass them between components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same seven ints in the same
 * order, because a Parcel has no field names, so any change to one sequence must be made to the
 * other.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class PermissionRole() : Parcelable {
    var add: Int = 0
    var edit: Int = 0
    var list: Int = 0
    var delete: Int = 0
    var all: Int = 0
    var view: Int = 0
    var approve: Int = 0

    /**
     * Reads the fields back in the exact order writeToParcel wrote them; a mismatch would silently
     * shift values between fields.
     */
    constructor(parcel: Parcel) : this() {
        add = parcel.readInt()
        edit = parcel.readInt()
        list = parcel.readInt()
        delete = parcel.readInt()
        all = parcel.readInt()
        view = parcel.readInt()
        approve = parcel.readInt()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(add)
        parcel.writeInt(edit)
        parcel.writeInt(list)
        parcel.writeInt(delete)
        parcel.writeInt(all)
        parcel.writeInt(view)
        parcel.writeInt(approve)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR by name to rebuild instances, delegating to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<PermissionRole> {
        override fun createFromParcel(parcel: Parcel): PermissionRole {
            return PermissionRole(parcel)
        }

        override fun newArray(size: Int): Array<PermissionRole?> {
            return arrayOfNulls(size)
        }
    }

}
