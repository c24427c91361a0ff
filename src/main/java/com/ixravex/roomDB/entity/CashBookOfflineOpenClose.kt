/*
 * Holds one month's opening and closing cash balances, plain and draft, for a merchant and user,
 * plus its list of DayOfMonth entries. Gson maps the capitalised JSON keys onto the four balance
 * fields, and the object travels between Android components as a Parcelable.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.ixravex.model.DayOfMonth

/**
 * Balances are Float, so amounts keep only about seven significant digits.
 */
class CashBookOfflineOpenClose(
    var id: Int = 0,
    var merchant_id: Int = 0,
    var userId: Int = 0,
    var FY_month: String = "",
    var year_month: String = "",
    var fiscal_year: String = "",
    @SerializedName("Draft_opening_cash_balance_Sys")
    var draft_opening_cash_balance_Sys: Float = 0f,
    @SerializedName("Draft_closing_cash_balance_sys")
    var draft_closing_cash_balance_sys: Float = 0f,
    @SerializedName("Opening_cash_balance_Sys")
    var opening_cash_balance_Sys: Float = 0f,
    @SerializedName("Closing_cash_balance_sys")
    var closing_cash_balance_sys: Float = 0f,
    var date_close_cashbook: ArrayList<DayOfMonth> = ArrayList()
) :
    Parcelable {
    /**
     * Must read in exactly writeToParcel's order: three ints, three strings, four floats, then the
     * DayOfMonth list; null strings become empty, and swapping two floats would silently exchange
     * their balances.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.createTypedArrayList(DayOfMonth)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(merchant_id)
        parcel.writeInt(userId)
        parcel.writeString(FY_month)
        parcel.writeString(year_month)
        parcel.writeString(fiscal_year)
        parcel.writeFloat(draft_opening_cash_balance_Sys)
        parcel.writeFloat(draft_closing_cash_balance_sys)
        parcel.writeFloat(opening_cash_balance_Sys)
        parcel.writeFloat(closing_cash_balance_sys)
        parcel.writeTypedList(date_close_cashbook)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild objects; newArray returns a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<CashBookOfflineOpenClose> {
        override fun createFromParcel(parcel: Parcel): CashBookOfflineOpenClose {
            return CashBookOfflineOpenClose(parcel)
        }

        override fun newArray(size: Int): Array<CashBookOfflineOpenClose?> {
            return arrayOfNulls(size)
        }
    }

}
