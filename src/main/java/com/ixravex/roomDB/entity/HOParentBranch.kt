/*
 * Flat branch record whose defaults allow construction with no arguments; as a data class, its
 * equality compares all eight properties.
 */
package com.ixravex.roomDB.entity

data class HOParentBranch(
    var id: Int = 0,
    var user_id:Int =0,
    var name:String ="",
    var ashram_id:String ="",
    var rahebar_id:Int =0,
    var rahebar_name:String ="",
    var city_id:String ="",
    var city_name:String ="",
)
