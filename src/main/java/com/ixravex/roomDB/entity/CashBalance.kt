/*
 * Holds a user's cash and draft balances as text, each starting at "0.0".
 */
package com.ixravex.roomDB.entity

data class CashBalance(
    var id: Int = 0,
    var userId: Int = 0,
    var cashBalance: String = "0.0",
    var draftBalance: String= "0.0"
)
