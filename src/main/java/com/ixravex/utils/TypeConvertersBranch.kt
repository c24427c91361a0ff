/*
 * Stores a list of Branch in one Room text column as Gson JSON and parses it back.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.Branch

class TypeConvertersBranch {
    private val gson = Gson()

    @TypeConverter
    fun stringToMenuList(data: String?): ArrayList<Branch> {
        // A null column gives an empty list, not null.
        if (data == null) {
            return ArrayList()
        }

        // TypeToken keeps the Branch element type through erasure, so Gson does not produce maps.
        val listType = object : TypeToken<ArrayList<Branch>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun menuListToString(someObjects: ArrayList<Branch>): String {
        return gson.toJson(someObjects)
    }
}
