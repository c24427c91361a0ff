/*
 * Room converter pair that writes an ArrayList of DOPAmount as a JSON array and reads such JSON
 * back into DOPAmount objects.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.DOPAmount

class TypeConvertersDopType {
    private val gson = Gson()


    @TypeConverter
    fun stringToPettyCashList(data: String?): ArrayList<DOPAmount> {
        if (data == null) {
            return ArrayList()
        }

        // The TypeToken gives Gson the full generic list type.
        val listType = object : TypeToken<ArrayList<DOPAmount>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun pettyCashListToString(someObjects: ArrayList<DOPAmount>): String {
        return gson.toJson(someObjects)
    }


}
