/*
 * Plain data holder for an account head and its CommonData sub-list; every field has a default, so
 * it can be built with no arguments.
 */
package com.ixravex.roomDB.entity

import com.ixravex.model.CommonData

data class AccountHead(
    var id: Int = 0,
    var name: String = "",
    var group_tax_short_title: String = "",
    var group_tax_long_title: String = "",
    var account_head_name: String = "",
    var account_head_id: Int = 0,
    var sub_list: ArrayList<CommonData> = arrayListOf()
)
