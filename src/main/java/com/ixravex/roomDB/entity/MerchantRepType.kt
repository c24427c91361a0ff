/*
 * Pairs an id with a slug and title that name a merchant representative type.
 */
package com.ixravex.roomDB.entity

data class MerchantRepType(
    val id:Int = 0,
    var slug: String="",
    var title: String="",
)
