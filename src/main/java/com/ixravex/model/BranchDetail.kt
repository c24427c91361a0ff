/*
 * Holds a branch's details as mutable properties, all of which are non-null.
 */
package com.ixravex.model

// Constructor arguments are not stored; every property starts from its own default.
class BranchDetail(
    id: String ="",
    name: String="",
    address: String="",
    country_id:Int=0,
    state_id:Int=0,
    city_id:Int=0,
    pincode: String="",
    is_parent:Int=0,
    rahebar_id:Int=0,
    landline:String="",
    raheber_phone: String="",
    ) {
    var id: String=""
    var name: String=""
    var address: String=""
    var country_id:Int=0
    var state_id:Int=0
    var city_id:Int=0
    var is_parent:Int=0
    var pincode: String=""
    /**
     * Unlike the other numeric fields, rahebar_id starts at -1 instead of 0, even though its
     * constructor parameter defaults to 0.
     */
    var rahebar_id:Int=-1
    var landline:String=""
    var raheber_phone: String=""
    }
