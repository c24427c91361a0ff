/*
 * Holds a named status with an id and a count, made Parcelable. Its fields are written and read as
 * id, name, count, which is not their declaration order.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class PaymentStatus() : Parcelable {
    var name = ""
    var id = 0
    var count = 0;

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // Unlike the other string reads in these models, a null name is not replaced with an empty
        // string; !! throws instead.
        name = parcel.readString()!!
        count = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatus> {
        override fun createFromParcel(parcel: Parcel): PaymentStatus {
            return PaymentStatus(parcel)
        }

        override fun newArray(size: Int): Array<PaymentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
