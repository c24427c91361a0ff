/*
 * Holds one message entry: a keyword and value tagged with a language id, a message type, its name
 * and its icon.
 */
package com.ixravex.roomDB.entity

data class Messages(

    var id: Int = 0,
    var language_id:Int = 0,

    var unique_number:Int = 0,
    var message_type:Int = 0,
    var message_type_name:String = "",
    var message_type_icon:String = "",
    var keyword:String = "",
    var value:String = ""
)
