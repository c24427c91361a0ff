/*
 * Holds an id, user id, name and mobile number, each defaulting to zero or empty.
 */
package com.ixravex.roomDB.entity

data class Rahebar(
    var id: Int = 0,
    var user_id: Int = 0,
    var name: String = "",
    var mobile: String = ""
)
