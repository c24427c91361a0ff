/*
 * Room converter pair that stores an ArrayList of ContactHelp as one JSON text column and parses
 * that JSON back into the list.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.ContactHelp

class TypeConvertersContactHelp {
    private val gson = Gson()


    @TypeConverter
    fun stringToMenuList(data: String?): ArrayList<ContactHelp> {
        if (data == null) {
            return ArrayList()
        }

        // The anonymous TypeToken keeps the element type, so Gson builds ContactHelp objects
        // rather than generic maps.
        val listType = object : TypeToken<ArrayList<ContactHelp>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun menuListToString(someObjects: ArrayList<ContactHelp>): String {
        return gson.toJson(someObjects)
    }


}
