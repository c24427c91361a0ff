/*
 * Converts an ArrayList of DayOfMonth to and from JSON text for Room, using Gson's default mapping
 * in both directions.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.DayOfMonth

class TypeConvertersDateClose {
    private val gson = Gson()


    @TypeConverter
    fun stringToDayOfMonthList(data: String?): ArrayList<DayOfMonth> {
        // Null column text gives an empty list instead of null.
        if (data == null) {
            return ArrayList()
        }

        val listType = object : TypeToken<ArrayList<DayOfMonth>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun DayOfMonthListToString(someObjects: ArrayList<DayOfMonth>): String {
        return gson.toJson(someObjects)
    }


}
