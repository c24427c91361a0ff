/*
 * Holds a state with its country id and a mutable list of cities, which starts empty.
 */
package com.ixravex.roomDB.entity

import java.util.ArrayList

data class State(var id:Int=0, var name:String="", var country_id:Int=0,var city:ArrayList<City> =ArrayList())
