/*
 * Room converter pair that stores an ArrayList of MenuData as JSON text and parses that text back
 * into MenuData objects.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.MenuData

class TypeConvertersMenu {
    private val gson = Gson()


    @TypeConverter
    fun stringToMenuList(data: String?): ArrayList<MenuData> {
        // A null column becomes an empty list rather than null.
        if (data == null) {
            return ArrayList()
        }

        val listType = object : TypeToken<ArrayList<MenuData>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun menuListToString(someObjects: ArrayList<MenuData>): String {
        return gson.toJson(someObjects)
    }


}
