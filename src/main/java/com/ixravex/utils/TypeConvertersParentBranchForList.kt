/*
 * Converts Branch lists to and from JSON text through one Gson instance; null text parses to an
 * empty list.
 */
package com.ixravex.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.Branch

class TypeConvertersParentBranchForList
{
    private val gson = Gson()

    fun stringToMenuList(data: String?): List<Branch> {
        if (data == null) {
            return emptyList()
        }

        // The anonymous TypeToken subclass keeps the List<Branch> element type, so Gson builds
        // Branch objects.
        val listType = object : TypeToken<List<Branch>>() {

        }.type

        return gson.fromJson<List<Branch>>(data, listType)
    }

    fun menuListToString(someObjects: List<Branch>): String {
        return gson.toJson(someObjects)
    }
}
