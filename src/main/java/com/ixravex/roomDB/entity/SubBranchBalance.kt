/*
 * Links a user id to cash and draft balances, stored as strings that default to "0".
 */
package com.ixravex.roomDB.entity

data class SubBranchBalance(var id:Int=0,var userId:Int=0, var cashBalance:String="0", var draftBalance:String="0")
