/*
 * Holds one branch record with its location, contact, balance and flag fields, and flattens it to
 * an Android Parcel so it can pass between components. writeToParcel writes the 24 fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The two sequences must change together, or values land in the wrong fields. Text fields
 * that come back null are stored as empty strings.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The three flag fields is_cash_book_active, allow_past_day_limit and auto_sweep have no default,
 * so every call to this constructor must supply them.
 */
class SubBranch(
    var id: Int = 0,
    var name: String = "",
    var ashram_id: String = "",
    var country_id: Int = 0,
    var country: String = "",
    var state_id: Int = 0,
    var state: String = "",
    var city_id: Int = 0,
    var city: String = "",
    var pincode: String = "",
    var landline: String = "",
    var full_address: String = "",
    var cash_balance: String = "",
    var parent_merchant_id: Int = 0,
    var is_parent_branch: Int = 0,
    var rahebar_id: String = "",
    var rahebar_name: String = "",
    var rahebar_phone: String = "",
    var logo: String = "",
    var is_cash_book_active: Int,
    var allow_past_day_limit: Int,
    var auto_sweep: Int,
    var status: Int = 0,
    var parentOpenDate: String = ""
) : Parcelable {

    /**
     * Passes all 24 values by position, with zero or an empty string for each, because the primary
     * constructor cannot be called with no arguments.
     */
    constructor() : this(0, "", "", 0, "", 0, "", 0, "", "", "", "", "", 0, 0, "", "", "", "", 0, 0, 0, 0, "")

    /**
     * Starts from the empty object, then overwrites each field in the exact order writeToParcel
     * used. If one read were swapped, for example readString where writeInt was used, every later
     * field would get mismatched data.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString() ?: ""
        ashram_id = parcel.readString() ?: ""
        country_id = parcel.readInt()
        country = parcel.readString() ?: ""
        state_id = parcel.readInt()
        state = parcel.readString() ?: ""
        city_id = parcel.readInt()
        city = parcel.readString() ?: ""
        pincode = parcel.readString() ?: ""
        landline = parcel.readString() ?: ""
        full_address = parcel.readString() ?: ""
        cash_balance = parcel.readString() ?: ""
        parent_merchant_id = parcel.readInt()
        is_parent_branch = parcel.readInt()
        rahebar_id = parcel.readString() ?: ""
        rahebar_name = parcel.readString() ?: ""
        rahebar_phone = parcel.readString() ?: ""
        logo = parcel.readString() ?: ""
        is_cash_book_active = parcel.readInt()
        allow_past_day_limit = parcel.readInt()
        auto_sweep = parcel.readInt()
        status = parcel.readInt()
        parentOpenDate = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(ashram_id)
        parcel.writeInt(country_id)
        parcel.writeString(country)
        parcel.writeInt(state_id)
        parcel.writeString(state)
        parcel.writeInt(city_id)
        parcel.writeString(city)
        parcel.writeString(pincode)
        parcel.writeString(landline)
        parcel.writeString(full_address)
        parcel.writeString(cash_balance)
        parcel.writeInt(parent_merchant_id)
        parcel.writeInt(is_parent_branch)
        parcel.writeString(rahebar_id)
        parcel.writeString(rahebar_name)
        parcel.writeString(rahebar_phone)
        parcel.writeString(logo)
        parcel.writeInt(is_cash_book_active)
        parcel.writeInt(allow_past_day_limit)
        parcel.writeInt(auto_sweep)
        parcel.writeInt(status)
        parcel.writeString(parentOpenDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR so the Android Parcelable mechanism can find it. newArray
     * returns an all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SubBranch> {
        override fun createFromParcel(parcel: Parcel): SubBranch {
            return SubBranch(parcel)
        }

        override fun newArray(size: Int): Array<SubBranch?> {
            return arrayOfNulls(size)
        }
    }
}
