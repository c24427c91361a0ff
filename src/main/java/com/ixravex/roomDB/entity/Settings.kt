/*
 * Holds a settings record: an id, a slug, a name and a string payload.
 */
package com.ixravex.roomDB.entity

data class Settings(var id:Int=0,var slug:String="",var name:String="",var data:String="")
