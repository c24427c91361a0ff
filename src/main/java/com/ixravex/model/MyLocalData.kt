/*
 * Describes one local file and makes it Parcelable; apart from the path and name, its size,
 * orientation, megapixel and time values are also stored as text. The Parcel constructor passes
 * six reads straight into the primary constructor, so their order must match writeToParcel. A null
 * string read back becomes empty.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class MyLocalData(var filePath: String = "", var filename: String = "", var size: String = "",  var orientation: String = "", var megaPixel: String = "", var time: String="") : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(filename)
        parcel.writeString(size)
        parcel.writeString(orientation)
        parcel.writeString(megaPixel)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyLocalData> {
        override fun createFromParcel(parcel: Parcel): MyLocalData {
            return MyLocalData(parcel)
        }

        override fun newArray(size: Int): Array<MyLocalData?> {
            return arrayOfNulls(size)
        }
    }
}
