/*
 * Room converter pair that stores an ArrayList of Branch as one JSON text column and parses it
 * back into Branch objects.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.Branch

class TypeConvertersParentBranch {
    private val gson = Gson()


    @TypeConverter
    fun stringToMenuList(data: String?): ArrayList<Branch> {
        // Null text gives an empty list instead of null.
        if (data == null) {
            return ArrayList()
        }

        val listType = object : TypeToken<ArrayList<Branch>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun menuListToString(someObjects: ArrayList<Branch>): String {
        return gson.toJson(someObjects)
    }


}
