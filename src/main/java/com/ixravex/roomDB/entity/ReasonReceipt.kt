/*
 * Pairs an integer id with a title, both defaulting to zero or empty.
 */
package com.ixravex.roomDB.entity

data class ReasonReceipt(
    var id: Int = 0,
    var title: String = "",
)
