/*
 * Lets Room store a list of CommonData in one text column as Gson JSON and read the list back.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.CommonData

class TypeConvertersAccountHead {
    private val gson = Gson()

    @TypeConverter
    fun stringToAccountHead(data: String?): ArrayList<CommonData> {
        // A null column gives an empty list instead of null.
        if (data == null) {
            return ArrayList()
        }

        // The anonymous TypeToken subclass keeps the element type that erasure drops, so Gson
        // builds CommonData objects rather than maps.
        val listType = object : TypeToken<ArrayList<CommonData>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun accountHeadToString(someObjects: ArrayList<CommonData>): String {
        return gson.toJson(someObjects)
    }
}
