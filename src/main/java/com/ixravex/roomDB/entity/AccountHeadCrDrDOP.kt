/*
 * Bundles defaulted identifier fields with a DOP list that every constructor call must supply.
 */
package com.ixravex.roomDB.entity

data class AccountHeadCrDrDOP(
        var id: Int=0,
        var user_id: Int=0,
        var ho_id: Int=0,
        var slug: String? = "",
        var trx_type: String? = "",
        var trx_id: Int=0,
        var dop: ArrayList<DOP>
)
