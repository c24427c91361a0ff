/*
 * Converts a list of BookByFormName to and from a Gson JSON string, so Room can store it in a
 * single text column.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.BookByFormName

class TypeConvertersBooksByForm {
    private val gson = Gson()

    @TypeConverter
    fun stringToPettyCashList(data: String?): ArrayList<BookByFormName> {
        // A null column comes back as an empty list.
        if (data == null) {
            return ArrayList()
        }

        // The anonymous TypeToken keeps the element type through erasure, so each JSON object
        // becomes a BookByFormName.
        val listType = object : TypeToken<ArrayList<BookByFormName>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun pettyCashListToString(someObjects: ArrayList<BookByFormName>): String {
        return gson.toJson(someObjects)
    }
}
