/*
 * Lets Room keep a list of AccountSubGroupList in one text column: the list is written as a Gson
 * JSON array and parsed back on read.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.AccountSubGroupList

class TypeConvertersAccountSubGroupList {
    private val gson = Gson()

    @TypeConverter
    fun stringToAccountSubGroupList(data: String?): ArrayList<AccountSubGroupList> {
        // A null column reads as an empty list, so callers never get null.
        if (data == null) {
            return ArrayList()
        }

        // TypeToken keeps the generic element type at runtime; without it Gson would yield maps,
        // not AccountSubGroupList.
        val listType = object : TypeToken<ArrayList<AccountSubGroupList>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun accountSubGroupListToString(someObjects: ArrayList<AccountSubGroupList>): String {
        return gson.toJson(someObjects)
    }
}
