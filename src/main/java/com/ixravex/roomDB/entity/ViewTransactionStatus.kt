/*
 * Pairs a status id and name with its count, parceled by @Parcelize.
 */
package com.ixravex.roomDB.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ViewTransactionStatus(
    var id: Int = 0,
    var user_id: Int = 0,
    var name: String = "",
    var count: Int = 0
) : Parcelable
