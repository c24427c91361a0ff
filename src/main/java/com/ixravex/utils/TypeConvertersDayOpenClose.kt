/*
 * Room converter pair that maps an ArrayList of DayOfMonth to a JSON array string and back, with
 * Gson handling both directions.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.DayOfMonth

class TypeConvertersDayOpenClose {
    private val gson = Gson()


    @TypeConverter
    fun stringToPettyCashList(data: String?): ArrayList<DayOfMonth> {
        if (data == null) {
            return ArrayList()
        }

        // Without the TypeToken subclass, Gson would lose the DayOfMonth element type.
        val listType = object : TypeToken<ArrayList<DayOfMonth>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun pettyCashListToString(someObjects: ArrayList<DayOfMonth>): String {
        return gson.toJson(someObjects)
    }


}
