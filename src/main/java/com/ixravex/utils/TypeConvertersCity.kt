/*
 * Lets Room save a list of City as one Gson JSON text column and read it back.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.City

class TypeConvertersCity {
    private val gson = Gson()

    @TypeConverter
    fun stringToCityList(data: String?): ArrayList<City> {
        // A null column reads as an empty list.
        if (data == null) {
            return ArrayList()
        }

        // The anonymous TypeToken carries the City element type past erasure.
        val listType = object : TypeToken<ArrayList<City>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun cityListToString(someObjects: ArrayList<City>): String {
        return gson.toJson(someObjects)
    }
}
