/*
 * Holds a country id, name and country_code, defaulting to 0 or empty text.
 */
package com.ixravex.roomDB.entity

data class Country(var id: Int = 0, var name: String = "", var country_code: String = "")
