/*
 * Holds one head-office branch record and moves it between Android components as a Parcelable,
 * with Gson mapping JSON keys onto its properties. The secondary constructor and writeToParcel
 * must walk the fields in the same order and with the same types, since a Parcel carries no field
 * names. The two list properties are written as a count followed by their items, and each list is
 * rebuilt by reading that count back. Adding, removing or reordering a property means changing
 * both methods at the same position.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson or a caller can build an instance with only some values,
 * and lists start empty instead of null. The SerializedName annotations bind JSON keys such as
 * is_mpin to property names that differ from them.
 */
data class HOBranch(
    var u_id: Int = 0,
    var id: Int = 0,
    var userId: Int = 0,
    var name: String = "",
    var ashram_id: String = "",
    var country_id: Int = 0,
    var country: String = "",
    var state_id: Int = 0,
    var state: String = "",
    var city_id: Int = 0,
    var city: String = "",
    var pincode: String = "",
    var full_address: String = "",
    var cash_balance: String = "",
    var parent_merchant_id: Int = 0,
    @SerializedName("is_parent_branch")
    var parent_branch_avail: Int = 0,
    var rahebar_id: Int = 0,
    var enterprise_accounting: String = "",
    var enterprise_accounting_id: Int = 0,
    var rahebar_name: String = "",
    var rahebar_phone: String = "",
    var logo: String = "",
    var auto_sweep: Int = 0,
    var website_url: String = "",
    var agent_types_id: Int = 0,
    var agent_types_name: String = "",
    @SerializedName("is_rahebar_assign")
    var rahebar_assign: Int = 0,
    var currency: String = "",
    var branch_id_range_from: Int = 0,
    var branch_id_range_to: Int = 0,
    @SerializedName("is_cash_in_hand_limit")
    var cash_in_hand_limit_enable: Int = 0,
    var cash_in_hand_limit: String = "",
    var ho_is_subscribe: Int = 0,
    var parent_branch: ArrayList<Branch> = arrayListOf(),
    var trust_code: String= "",
    var receipt_number_prefix: String= "",
    @SerializedName("is_assign")
    var assign_value: Int= 0,
    @SerializedName("is_mpin")
    var set_mpin: Int= 0,
    var contact_help_number: ArrayList<ContactHelp> = arrayListOf(),
    var show_msg: String = "",
    var cih_live_balance_color: String = "",
    var cih_draft_balance_color: String = "",
    var cheakerDayClose: String = "",
    @SerializedName("is_branch_authorise")
    var branch_authorise: Int= 0,
    var allow_past_day_after_open_day: Int= 0,
    var allow_past_day_limit: Int= 0,
    var cb_mode: Int= 0,
    var parentOpenDate: String = "",
    var message_title: String = "",
    var message_icon: String = "",
    var folder_name: String = "",
    var sub_folder_name: String = "",
    var s3_slug: String = "",
    var s3_key: String = "",
    var s3_secret: String = "",
    var is_apo: Int= 0,
    var enterprise_id: Int= 0,
    var show_previous_month : Int= 0
) : Parcelable {
    // Reads the values back in exactly the order writeToParcel wrote them, so reading is correct
    // only for a Parcel written by this class. The !! on each readString throws if a null string
    // was written in that slot.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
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
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<Branch>().apply {
            // The leading count sets how many Branch payloads follow. For example, a list of two
            // branches writes 2 and then two branch bodies, so this loop runs twice.
            repeat(parcel.readInt()) {
                // Branch bodies are written without a class-name header, so they are read directly
                // through Branch.CREATOR rather than through readParcelable.
                add(Branch.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        ArrayList<ContactHelp>().apply {
            repeat(parcel.readInt()) {
                // readParcelable first reads the class name that writeParcelable stored, then
                // resolves it with this class's loader. The !! makes a null entry in the Parcel
                // throw.
                add(parcel.readParcelable<ContactHelp>(HOBranch::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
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
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()

    )

    // The write order here is the contract the Parcel constructor depends on. Any property written
    // out of place shifts every later read onto the wrong value or type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(u_id)
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeString(name)
        parcel.writeString(ashram_id)
        parcel.writeInt(country_id)
        parcel.writeString(country)
        parcel.writeInt(state_id)
        parcel.writeString(state)
        parcel.writeInt(city_id)
        parcel.writeString(city)
        parcel.writeString(pincode)
        parcel.writeString(full_address)
        parcel.writeString(cash_balance)
        parcel.writeInt(parent_merchant_id)
        parcel.writeInt(parent_branch_avail)
        parcel.writeInt(rahebar_id)
        parcel.writeString(enterprise_accounting)
        parcel.writeInt(enterprise_accounting_id)
        parcel.writeString(rahebar_name)
        parcel.writeString(rahebar_phone)
        parcel.writeString(logo)
        parcel.writeInt(auto_sweep)
        parcel.writeString(website_url)
        parcel.writeInt(agent_types_id)
        parcel.writeString(agent_types_name)
        parcel.writeInt(rahebar_assign)
        parcel.writeString(currency)
        parcel.writeInt(branch_id_range_from)
        parcel.writeInt(branch_id_range_to)
        parcel.writeInt(cash_in_hand_limit_enable)
        parcel.writeString(cash_in_hand_limit)
        parcel.writeInt(ho_is_subscribe)
        parcel.writeInt(parent_branch.size)
        // Calling writeToParcel directly writes only each branch's fields, with no class name,
        // which matches the direct CREATOR read on the other side. Flags of 0 are passed to each
        // branch.
        parent_branch.forEach { branch -> branch.writeToParcel(parcel,0) }
        parcel.writeString(trust_code)
        parcel.writeString(receipt_number_prefix)
        parcel.writeInt(assign_value)
        parcel.writeInt(set_mpin)
        parcel.writeInt(contact_help_number.size)
        // writeParcelable writes the class name before each item, and the matching readParcelable
        // call needs that name to rebuild the item.
        contact_help_number.forEach { helpNumber ->
            parcel.writeParcelable(helpNumber, flags)
        }
        parcel.writeString(show_msg)
        parcel.writeString(cih_live_balance_color)
        parcel.writeString(cih_draft_balance_color)
        parcel.writeString(cheakerDayClose)
        parcel.writeInt(branch_authorise)
        parcel.writeInt(allow_past_day_after_open_day)
        parcel.writeInt(allow_past_day_limit)
        parcel.writeInt(cb_mode)
        parcel.writeString(parentOpenDate)
        parcel.writeString(message_title)
        parcel.writeString(message_icon)
        parcel.writeString(folder_name)
        parcel.writeString(sub_folder_name)
        parcel.writeString(s3_slug)
        parcel.writeString(s3_key)
        parcel.writeString(s3_secret)
        parcel.writeInt(is_apo)
        parcel.writeInt(enterprise_id)
        parcel.writeInt(show_previous_month)
    }

    // Returning 0 reports that no special content, such as a file descriptor, is held.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // framework looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<HOBranch> {
        override fun createFromParcel(parcel: Parcel): HOBranch {
            return HOBranch(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework fills
         * when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<HOBranch?> {

            return arrayOfNulls(size)
        }
    }
}
