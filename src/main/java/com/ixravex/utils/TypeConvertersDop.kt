/*
 * Room converter pair that stores an ArrayList of DOP as JSON text and rebuilds it from that text
 * when a row is read.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.DOP

class TypeConvertersDop {
    private val gson = Gson()


    @TypeConverter
    fun stringToPettyCashList(data: String?): ArrayList<DOP> {
        // Null text maps to an empty list.
        if (data == null) {
            return ArrayList()
        }

        val listType = object : TypeToken<ArrayList<DOP>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun pettyCashListToString(someObjects: ArrayList<DOP>): String {
        return gson.toJson(someObjects)
    }


}
