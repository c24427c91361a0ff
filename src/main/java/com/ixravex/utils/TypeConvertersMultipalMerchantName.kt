/*
 * Room converter pair that stores an ArrayList of MultipalMerchantName as a JSON array string and
 * restores the list from that string on read.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.MultipalMerchantName

class TypeConvertersMultipalMerchantName {
    private val gson = Gson()


    @TypeConverter
    fun stringToPettyCashList(data: String?): ArrayList<MultipalMerchantName> {
        if (data == null) {
            return ArrayList()
        }

        // The anonymous TypeToken preserves the generic element type for Gson's parser.
        val listType = object : TypeToken<ArrayList<MultipalMerchantName>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun pettyCashListToString(someObjects: ArrayList<MultipalMerchantName>): String {
        return gson.toJson(someObjects)
    }


}
