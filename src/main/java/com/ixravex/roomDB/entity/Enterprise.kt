/*
 * Plain id and name pair; both default, so Enterprise() builds an empty record.
 */
package com.ixravex.roomDB.entity

data class Enterprise(
    var id: Int = 0,
    var name:String ="",

)
