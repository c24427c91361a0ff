/*
 * Does the same JSON column conversion for ContactHelp as the ArrayList variant, but is typed as a
 * read-only List so Room can map List fields.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.ContactHelp

class TypeConvertersContactHelpForList {
    private val gson = Gson()


    @TypeConverter
    fun stringToMenuList(data: String?): List<ContactHelp> {
        // A null column reads back as an empty list rather than null.
        if (data == null) {
            return emptyList<ContactHelp>()
        }

        val listType = object : TypeToken<List<ContactHelp>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun menuListToString(someObjects: List<ContactHelp>): String {
        return gson.toJson(someObjects)
    }


}
