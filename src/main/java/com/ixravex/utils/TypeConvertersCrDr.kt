/*
 * Room converter pair that turns an ArrayList of CrDrItem into a JSON array string for storage and
 * parses it back on read.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.CrDrItem

class TypeConvertersCrDr {
    private val gson = Gson()


    @TypeConverter
    fun stringToPettyCashList(data: String?): ArrayList<CrDrItem> {
        // Null stored text gives a fresh empty list instead of null.
        if (data == null) {
            return ArrayList()
        }

        val listType = object : TypeToken<ArrayList<CrDrItem>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun pettyCashListToString(someObjects: ArrayList<CrDrItem>): String {
        return gson.toJson(someObjects)
    }


}
