/*
 * Converts TransactionStatus lists to JSON text with one Gson instance and parses the text back;
 * null text yields an empty ArrayList.
 */
package com.ixravex.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.TransactionStatus

class TypeConvertersTransactionStatus
{
    private val gson = Gson()

    fun stringToPettyCashList(data: String?): ArrayList<TransactionStatus> {
        if (data == null) {
            return arrayListOf()
        }

        // The TypeToken subclass records ArrayList<TransactionStatus>, so Gson deserializes each
        // element as TransactionStatus.
        val listType = object : TypeToken<ArrayList<TransactionStatus>>() {

        }.type

        return gson.fromJson<ArrayList<TransactionStatus>>(data, listType)
    }

    fun pettyCashListToString(someObjects: ArrayList<TransactionStatus>): String {
        return gson.toJson(someObjects)
    }
}
