/*
 * Holds one amount record with its type details and a flag string, and passes it between Android
 * components as a Parcelable. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and CREATOR uses that constructor to rebuild each instance.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DOPAmount() : Parcelable {

    var id: Int = 0
    var dop_amt_id: Int = 0
    var dop_amt_name: String = ""
    var dop_amt_slug: String = ""
    var dop_amt_type_id: Int = 0
    var dop_amt_type_name: String = ""
    var dop_amt_type_slug: String = ""
    var dr_cr_amt_flag: String = ""
    /**
     * Gson maps the JSON key is_mandatory_dop_amt onto this property, and the parcel carries its
     * Int value unchanged.
     */
    @SerializedName("is_mandatory_dop_amt")
    var mandatory_dop_amt: Int = 0

    /**
     * The reads must follow writeToParcel's order (Int, Int, String, String, Int, String, String,
     * String, Int), or every later field shifts. A null string read back becomes "".
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        dop_amt_id = parcel.readInt()
        dop_amt_name = parcel.readString()?: ""
        dop_amt_slug = parcel.readString()?: ""
        dop_amt_type_id = parcel.readInt()
        dop_amt_type_name = parcel.readString()?: ""
        dop_amt_type_slug = parcel.readString()?: ""
        dr_cr_amt_flag = parcel.readString()?: ""
        mandatory_dop_amt = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(dop_amt_id)
        parcel.writeString(dop_amt_name)
        parcel.writeString(dop_amt_slug)
        parcel.writeInt(dop_amt_type_id)
        parcel.writeString(dop_amt_type_name)
        parcel.writeString(dop_amt_type_slug)
        parcel.writeString(dr_cr_amt_flag)
        parcel.writeInt(mandatory_dop_amt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to find it when unparcelling. newArray
     * returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<DOPAmount> {
        override fun createFromParcel(parcel: Parcel): DOPAmount {
            return DOPAmount(parcel)
        }

        override fun newArray(size: Int): Array<DOPAmount?> {
            return arrayOfNulls(size)
        }
    }
}
