package com.ixravex.roomDB.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixravex.model.MultipalUserPermissions
import kotlinx.android.parcel.Parcelize

/**
 * One signed-in account on this device; the same 28 columns as MyBranch, keyed on the local aId.
 */
@Parcelize
data class MyAccount(
    var aId: Int = 0,
    var id: Int = 0,
    var user_id: Int = 0,
    var user_name: String = "",
    var pincode: String = "",
    var email: String = "",
    var profile_images: String = "",
    var address: String = "",
    var pancard: String = "",
    var gst: String = "",
    var website: String = "",
    var short_code: String = "",
    var ashram_id: String = "",
    var merchant_name: String = "",
    var country: String = "",
    var state: String = "",
    var city: String = "",
    var logo: String = "",
    var created_at: String = "",
    var user_token: String = "",
    var login_user_id: Int = 0,
    @SerializedName("is_login")
    var user_is_login: Int = 0,
    var user_login: Int = 0,
    @SerializedName("is_checker")
    var checker: Int = 0,
    @SerializedName("permission")
    var user_permission: MultipalUserPermissions = MultipalUserPermissions(),
    var device_model_name: String = "",
    var android_device_id: String = "",
    var account_selected: Int = 0
) : Parcelable
