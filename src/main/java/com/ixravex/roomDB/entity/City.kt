/*
 * Holds a city id, name and state_id, defaulting to 0 or empty text.
 */
package com.ixravex.roomDB.entity

data class City(var id: Int = 0, var name: String = "", var state_id: Int = 0)
