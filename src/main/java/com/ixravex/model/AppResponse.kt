package com.ixravex.model

import com.google.gson.annotations.SerializedName

/*
Generic API response wrapper parsed with Gson.
@SerializedName is used for retrieving values with different
names in .json and our model class
*/
class AppResponse<T>(var data: T) {
    var status = false
    /**
     * Gson fills fields from the JSON keys named here, not from the Kotlin names.
     */
    @SerializedName("is_branch_authorise")
    var branch_authorise = 0
    @SerializedName("is_checker")
    var checker = 0
    var is_subscribe = 0
    var message = ""
    /**
     * The two cash balances are typed nullable, so a JSON null fits their declared type.
     */
    var opening_cash_balance: String? = ""
    var close_cash_balance: String? = ""
    var enterprise_id = 0
    var merchant_id = 0
    var draft = 0
    var user_id = 0
    var error = 0
    var user_status = 0
    var tag_limit = ""
    var admin_role_id = ""
    var is_show_voucher_type = 0
    var totalCount = 0
    var branch_id_range_from = 0
    var branch_id_range_to = 0
    var default_enin_icon: String = ""
    var is_ho_owner = 0
    var is_hide_show_dashboard = 0
    var is_update_push_noti_recode = 0
    var sub_acc = 0
    /**
     * The JSON key has a hyphen, which a Kotlin name cannot hold.
     */
    @SerializedName("access-token")
    var accessToken: String = ""
    var menu: ArrayList<MenuData> = ArrayList()

}
