/*
 * Holds one account's profile, login flags, permissions and device details, read from JSON through
 * Gson and passed between Android components as a Parcelable. writeToParcel writes the constructor
 * fields in a fixed order. CREATOR rebuilds an object by reading them back in that same order into
 * the constructor, so the two lists must always change together.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixravex.model.MultipalUserPermissions

/**
 * Every constructor parameter has a default, so a caller can leave any field out. String fields
 * default to empty rather than null.
 */
class MyBranch (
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
) : Parcelable {
    // the account's menu as the account list sends it (not parcelled)
    var menu: ArrayList<com.ixravex.model.MenuData>? = null

    /**
     * Writes all 28 constructor fields by position, with no keys or tags. menu is not written, so
     * a copy rebuilt from the parcel always has menu set to null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aId)
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeString(user_name)
        parcel.writeString(pincode)
        parcel.writeString(email)
        parcel.writeString(profile_images)
        parcel.writeString(address)
        parcel.writeString(pancard)
        parcel.writeString(gst)
        parcel.writeString(website)
        parcel.writeString(short_code)
        parcel.writeString(ashram_id)
        parcel.writeString(merchant_name)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(logo)
        parcel.writeString(created_at)
        parcel.writeString(user_token)
        parcel.writeInt(login_user_id)
        parcel.writeInt(user_is_login)
        parcel.writeInt(user_login)
        parcel.writeInt(checker)
        // Writes the permissions as a nested Parcelable, so MultipalUserPermissions must itself
        // implement Parcelable, and CREATOR must read it back with readParcelable at this same
        // position.
        parcel.writeParcelable(user_permission, flags)
        parcel.writeString(device_model_name)
        parcel.writeString(android_device_id)
        parcel.writeInt(account_selected)
    }

    /**
     * Returns zero because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyBranch> {
            // Reads the values in exactly the order writeToParcel wrote them and passes them by
            // position to the constructor. If a field is added, removed or reordered on only one
            // side, every later value lands in the wrong parameter or is read as the wrong type.
            override fun createFromParcel(parcel: Parcel): MyBranch {
                return MyBranch(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(MyBranch::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            // The framework calls this when it needs a typed array of accounts, and every slot
            // starts as null.
            override fun newArray(size: Int): Array<MyBranch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
