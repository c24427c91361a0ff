/*
 * List-typed twin of the MenuData converter, which Room uses for fields declared as a List of
 * MenuData stored as JSON text.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.MenuData

class TypeConvertersMenuForList {
    private val gson = Gson()


    @TypeConverter
    fun stringToMenuList(data: String?): List<MenuData> {
        // Null column text returns a read-only empty list.
        if (data == null) {
            return emptyList<MenuData>()
        }

        val listType = object : TypeToken<List<MenuData>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun menuListToString(someObjects: List<MenuData>): String {
        return gson.toJson(someObjects)
    }


}
