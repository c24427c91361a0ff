/*
 * Holds one user's profile from the server: name parts, contact details, and status, OTP,
 * duplicate-name and data-visibility settings as integers. It is Parcelable through @Parcelize, so
 * screens can pass it in a Bundle.
 */
package com.ixravex.roomDB.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserList(
    var admin_id: Int = 0,
    var user_id: Int = 0,
    var name: String = "",
    var fname: String = "",
    var lname: String = "",
    var phone: String = "",
    var email: String = "",
    var status: Int = 0,
    var required_otp: Int = 0,
    var profile_image: String = "",
    var created_at: String = "",
    var duplicate_name: Int = 0,
    var instruction_help: String = "",
    var help: String = "",
    var show_only_my_data: Int = 0
) : Parcelable
