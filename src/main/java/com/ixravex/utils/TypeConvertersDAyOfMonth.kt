/*
 * Room converter pair that serializes an ArrayList of DayOfMonth to JSON text and deserializes it
 * back with the same Gson instance.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.DayOfMonth

class TypeConvertersDAyOfMonth {
    private val gson = Gson()


    @TypeConverter
    fun stringToCityList(data: String?): ArrayList<DayOfMonth> {
        if (data == null) {
            return ArrayList()
        }

        // The TypeToken carries the generic element type past erasure to Gson.
        val listType = object : TypeToken<ArrayList<DayOfMonth>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun cityListToString(someObjects: ArrayList<DayOfMonth>): String {
        return gson.toJson(someObjects)
    }


}
