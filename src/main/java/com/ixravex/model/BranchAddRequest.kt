/*
 * Holds the fields for adding a branch as a mutable data class whose defaults let it be built
 * empty and filled in later.
 */
package com.ixravex.model

/**
 * Only pincode is nullable.
 */
data class BranchAddRequest(
    var merchant_id:Int=0,
    var id: String="",
    var name: String="",
    var address: String="",
    var city_name: String="",
    var rahebar_name: String="",
    var country_id:Int=0,
    var state_id:Int=0,
    var city_id:Int=0,
    var pincode: String?="",
    var is_parent:Int=0,
    var rahebar_id:Int=0,
    var landline:String="",
    var rahebar_phone: String="",
    var ho_id:Int=0,
    var enterprise_id:Int=0,
    var status:Int=0,
    var office_branch_incharge:String="",
    var incharge_branch_no: String="")
