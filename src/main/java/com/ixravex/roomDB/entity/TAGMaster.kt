/*
 * Holds a tag entry: an id, a name, a text, an integer value and an icon string, each with a
 * default.
 */
package com.ixravex.roomDB.entity

data class TAGMaster(var id:Int=0, var tagName:String="", var tagText:String="", var tagValue:Int=0,var tagIcon:String="")
