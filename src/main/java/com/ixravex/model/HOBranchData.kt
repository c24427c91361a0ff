/*
 * Holds one branch record as a mutable set of fields that Gson fills from JSON. Every field starts
 * at 0, an empty string or an empty list, so a key missing from the response keeps that default.
 * Most properties take their JSON key from their own name; the annotated ones are mapped to
 * differently named keys.
 */
package com.ixravex.model

import com.google.gson.annotations.SerializedName
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ContactHelp

class HOBranchData {
    var id: Int = 0
    var u_id: Int = 0
    var name: String = ""
    var enterprise_id: Int = 0
    var user_id: Int = 0
    var ashram_id: String = ""
    var country_id: Int = 0
    var country: String = ""
    var state_id: Int = 0
    var state: String = ""
    var city_id: Int = 0
    var city: String = ""
    var pincode: String = ""
    var full_address: String = ""
    var cash_balance: String = ""
    var parent_merchant_id: Int = 0
    var enterprise_accounting: String = ""
    var enterprise_accounting_id: Int = 0

    @SerializedName("is_rahebar_assign")
    var rahebar_assign: Int = 0
    var rahebar_name: String = ""
    var rahebar_phone: String = ""
    var rahebar_id: Int = 0
    var logo: String = ""

    @SerializedName("is_parent_branch")
    var parent_branch_avail: Int = 0
    /**
     * Gson builds each element as a Branch from the JSON array. If the array is absent, this stays
     * an empty list.
     */
    var parent_branch: ArrayList<Branch> = ArrayList()

    var website_url: String = ""
    var agent_types_name: String = ""
    var agent_types_id: Int = 0
    var currency: String = ""
    var cash_in_hand_limit: String = ""
    var trust_code: String = ""

    /**
     * Like the other "is_" keys here, this flag arrives as an Int rather than a Boolean, so
     * callers compare numbers.
     */
    @SerializedName("is_cash_in_hand_limit")
    var cash_in_hand_limit_enable: Int = 0
    var auto_sweep: Int = 0
    var is_apo: Int = 0
    @SerializedName("is_mpin")
    var set_mpin: Int = 0
    @SerializedName("is_branch_authorise")
    var branch_authorise: Int = 0

    var receipt_number_prefix: String = ""
    /**
     * Entries are deserialized straight into ContactHelp objects.
     */
    var contact_help_number: ArrayList<ContactHelp> = ArrayList()

    var show_previous_month: Int = 0
    var allow_past_day_limit: Int = 0
    var allow_past_day_after_open_day: Int = 0
    var cb_mode: Int = 0
    var show_msg: String = ""
    var ho_is_subscribe: Int = 0

    var cih_live_balance_color: String = ""
    var cih_draft_balance_color: String = ""
    var branch_id_range_from: Int = 0
    var branch_id_range_to: Int = 0

    var cheakerDayClose: String = ""
    var parentOpenDate: String = ""

    var message_title: String = ""
    var message_icon: String = ""
    var folder_name: String = ""
    var sub_folder_name: String = ""
    var s3_slug: String = ""
    var s3_key: String = ""
    var s3_secret: String = ""
}
