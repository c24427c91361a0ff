/*
 * Holds one book record of seven fields, and @Parcelize generates its Parcelable code.
 */
package com.ixravex.roomDB.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyBook(
    var id: Int = 0,
    var user_id: Int = 0,
    var order_book_id: Int = 0,
    var merchant_id: Int = 0,
    var book_name: String = "",
    var status: Int = 0,
    var book_slug: String = ""
) : Parcelable
