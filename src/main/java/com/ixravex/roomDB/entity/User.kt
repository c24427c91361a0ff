/*
 * Holds one user account record as a mutable data class that Gson can fill from JSON, with some
 * keys renamed through SerializedName, and that Android can pass between components as a
 * Parcelable. writeToParcel flattens every field in declaration order. The private Parcel
 * constructor reads the values back in that same order and passes them positionally to the primary
 * constructor. CREATOR is the entry point Android uses to reach that constructor. The two sides
 * share nothing but the stream, so their sequences must stay aligned field for field.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixravex.model.MenuData
import com.ixravex.model.MultipalUserPermissions

/**
 * Every parameter has a default, so a no-argument constructor exists on the JVM and an empty User
 * is fully populated; country_code starts as "+91" rather than empty.
 */
data class User(
        var userId: Int = 0,
        var name: String = "",
        var fname: String = "",
        var lname: String = "",
        var email: String = "",
        var upass: String = "",
        var phone: String = "",
        var phone_otp: String = "",
        var gender: Int = 0,
        var address: String = "",
        var zipcode: String = "",
        var state_id: Int = 0,
        var state: String = "",
        var logo_url: String = "",
        var document_image: String = "",
        var city_id: Int = 0,
        var city: String = "",
        var country_id: Int = 0,
        var country_name: String = "",
        var country_code: String = "+91",
        var pancard: String = "",
        var document_id: Int = 0,
        var document_name: String = " ",
        var merchant_id: Int = 0,
        var merchant_name: String = "",
        var receipt_number_prefix: String = "",
        var logout: Int = 0,
        var required_otp: Int = 0,
        @SerializedName("is_valid_trustcode") var valid_trustcode: Int = 0,
        var menu: ArrayList<MenuData> = ArrayList<MenuData>(),
        var govt_id_number: String = "",
        @SerializedName("is_checker") var checker: Int = 0,
        @SerializedName("is_mpin") var set_mpin: Int = 0,
        var mpin: String = "",
        var title: Int = 0,
        var title_name: String = "",
        var cash_balance: String = "",
        var order_id: Int = 0,
        var hide_show_timestamp: Int = 0,
        @SerializedName("is_outside") var outside_open: Int = 0,
        var date_order: String = "",
        var profile_image: String = "",
        var device_model_name: String = "",
        var android_device_id: String = "",
        var id: Int = 0,
        var user_id: Int = 0,
        var user_name: String = "",
        var pincode: String = "",
        var profile_images: String = "",
        var gst: String = "",
        var website: String = "",
        var short_code: String = "",
        var ashram_id: String = "",
        var country: String = "",
        var logo: String = "",
        var created_at: String = "",
        var user_token: String = "",
        var login_user_id: Int = 0,
        @SerializedName("is_login") var user_is_login: Int = 0,
        var user_login: Int = 0,
        @SerializedName("permission") var user_permission: MultipalUserPermissions = MultipalUserPermissions(),
        var menu_origional: ArrayList<MenuData> = ArrayList<MenuData>(),
        var is_group_account: Int = 0
) : Parcelable {
    // Each read consumes the next value in the stream and becomes the argument at the same
    // position. For example, the 30th argument is the menu list because writeToParcel writes menu
    // right after valid_trustcode, the 29th field. Strings are asserted non-null with !!, matching
    // the non-null String properties that writeToParcel writes.
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            arrayListOf<MenuData>().apply {
                // A list arrives as a count followed by that many MenuData bodies with no type
                // tag, so each item is rebuilt through MenuData.CREATOR directly; a count of 0
                // yields an empty list.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(MenuData.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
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
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(User::class.java.classLoader)!!,
            arrayListOf<MenuData>().apply {
                // menu_origional uses the same count-then-items layout, read here because
                // writeToParcel emits it right after the permission object and before
                // is_group_account.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(MenuData.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt()
    )

    // The order of these writes is the wire format. Inserting, removing or reordering one without
    // the matching change in the Parcel constructor shifts every later read onto the wrong field
    // or type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(name)
        parcel.writeString(fname)
        parcel.writeString(lname)
        parcel.writeString(email)
        parcel.writeString(upass)
        parcel.writeString(phone)
        parcel.writeString(phone_otp)
        parcel.writeInt(gender)
        parcel.writeString(address)
        parcel.writeString(zipcode)
        parcel.writeInt(state_id)
        parcel.writeString(state)
        parcel.writeString(logo_url)
        parcel.writeString(document_image)
        parcel.writeInt(city_id)
        parcel.writeString(city)
        parcel.writeInt(country_id)
        parcel.writeString(country_name)
        parcel.writeString(country_code)
        parcel.writeString(pancard)
        parcel.writeInt(document_id)
        parcel.writeString(document_name)
        parcel.writeInt(merchant_id)
        parcel.writeString(merchant_name)
        parcel.writeString(receipt_number_prefix)
        parcel.writeInt(logout)
        parcel.writeInt(required_otp)
        parcel.writeInt(valid_trustcode)
        // The size is written first so the reader knows how many MenuData bodies to consume before
        // moving on to govt_id_number.
        parcel.writeInt(menu.size)
        menu.forEach {
            // Items are written through their own writeToParcel with flags 0 rather than
            // writeParcelable, so no class name precedes them, which matches the CREATOR-based
            // read.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(govt_id_number)
        parcel.writeInt(checker)
        parcel.writeInt(set_mpin)
        parcel.writeString(mpin)
        parcel.writeInt(title)
        parcel.writeString(title_name)
        parcel.writeString(cash_balance)
        parcel.writeInt(order_id)
        parcel.writeInt(hide_show_timestamp)
        parcel.writeInt(outside_open)
        parcel.writeString(date_order)
        parcel.writeString(profile_image)
        parcel.writeString(device_model_name)
        parcel.writeString(android_device_id)
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeString(user_name)
        parcel.writeString(pincode)
        parcel.writeString(profile_images)
        parcel.writeString(gst)
        parcel.writeString(website)
        parcel.writeString(short_code)
        parcel.writeString(ashram_id)
        parcel.writeString(country)
        parcel.writeString(logo)
        parcel.writeString(created_at)
        parcel.writeString(user_token)
        parcel.writeInt(login_user_id)
        parcel.writeInt(user_is_login)
        parcel.writeInt(user_login)
        // writeParcelable records the object's class before its contents, which is why the
        // constructor reads it back with readParcelable and a class loader, unlike the menu items;
        // the caller's flags are forwarded here.
        parcel.writeParcelable(user_permission, flags)
        parcel.writeInt(menu_origional.size)
        menu_origional.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(is_group_account)
    }

    // Returning 0 declares that the flattened data contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on User itself, which is where the Android
         * Parcelable machinery looks it up; without it the value would be reachable only through
         * the companion object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            // Delegates to the private Parcel constructor, the only path from a parcel back to a
            // User.
            override fun createFromParcel(parcel: Parcel): User = User(parcel)

            // Returns an array of nulls of the requested length for the framework to fill with
            // unparcelled users.
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
