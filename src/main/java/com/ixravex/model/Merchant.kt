/*
 * Mutable holder for a merchant account's details, defaulting to zeros, empty strings and an empty
 * list. Gson annotations map two JSON keys onto differently named fields.
 */
package com.ixravex.model

import com.google.gson.annotations.SerializedName

class Merchant
{
    var id: Int = 0
    var is_group_account: Int = 0
    var agent_types_id: Int = 0
    var branch_id_range_from: Int = 0
    var branch_id_range_to: Int = 0
    var name: String = ""
    var contact_name: String = ""
    var contact_email: String = ""
    var contact_phone: String = ""
    var help_contact_phone: String = ""
    var full_address: String = ""
    var pancard: String = ""
    var logo: String = ""
    var agent_types_name: String = ""
    var MerchantTitle: ArrayList<CommonData> = ArrayList()

    var rahebar_name: String = ""
    var rahebar_mobile: String = ""

    // Gson reads and writes this field under the key is_rahebar_assign.
    @SerializedName("is_rahebar_assign")
    var rahebar_assign: Int = 0

    // Mapped to the JSON key is_mpin.
    @SerializedName("is_mpin")
    var set_mpin: Int = 0


    var rahebar_id: Int = 0
}
