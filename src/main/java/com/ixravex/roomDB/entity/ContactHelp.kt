package com.ixravex.roomDB.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A help-line contact of the head office.
 */
@Parcelize
data class ContactHelp(
    var name: String = "",
    var country_code: String = "",
    var number: String = ""
) : Parcelable
