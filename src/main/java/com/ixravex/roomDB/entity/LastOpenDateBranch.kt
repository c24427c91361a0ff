/*
 * Room row pairing a user and merchants with an open date and a last-close string.
 */
package com.ixravex.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lastOpenDateBranch")
data class LastOpenDateBranch(

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var userId: Int,
    var merchant_id : Int = 0,
    var parentMerchantId : Int = 0,
    var openDate: String,
    var lastDayClose: String,
) {
    /**
     * Supplies zero and empty values for the fields that lack defaults.
     */
    constructor() : this(0, 0, 0, 0, "", "")
}
