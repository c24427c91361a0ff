/*
 * Groups an id, slug, type labels and agent type with two CrDrItem lists that have no defaults.
 */
package com.ixravex.roomDB.entity

data class AccountHeadCrDr(
        var id: Int=0,
        var slug: String? = "",
        var dr_type: String? = "",
        var cr_type: String? = "",

        var agent_types_id: Int,
        var agent_types_name: String? = "",

        var dr: ArrayList<CrDrItem>,
        var cr: ArrayList<CrDrItem>
)
