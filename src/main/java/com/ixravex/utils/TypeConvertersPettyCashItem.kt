/*
 * Converts PettyCashItem lists to JSON text with Gson and back again; null input parses to a new
 * empty ArrayList.
 */
package com.ixravex.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.PettyCashItem

class TypeConvertersPettyCashItem
{
    private val gson = Gson()

    fun stringToPettyCashList(data: String?): ArrayList<PettyCashItem> {
        if (data == null) {
            return arrayListOf()
        }

        // The anonymous TypeToken subclass preserves the generic type, so Gson produces
        // PettyCashItem elements.
        val listType = object : TypeToken<ArrayList<PettyCashItem>>() {

        }.type

        return gson.fromJson<ArrayList<PettyCashItem>>(data, listType)
    }

    fun pettyCashListToString(someObjects: ArrayList<PettyCashItem>): String {
        return gson.toJson(someObjects)
    }
}
