/*
 * Converts PaymentMode lists to and from JSON text with one Gson instance; null text parses to an
 * empty ArrayList.
 */
package com.ixravex.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.PaymentMode

class TypeConvertersPaymentMode
{
    private val gson = Gson()

    fun stringToPettyCashList(data: String?): ArrayList<PaymentMode> {
        if (data == null) {
            return arrayListOf()
        }

        // The TypeToken subclass carries ArrayList<PaymentMode>, so Gson can create PaymentMode
        // elements rather than untyped maps.
        val listType = object : TypeToken<ArrayList<PaymentMode>>() {

        }.type

        return gson.fromJson<ArrayList<PaymentMode>>(data, listType)
    }

    fun pettyCashListToString(someObjects: ArrayList<PaymentMode>): String {
        return gson.toJson(someObjects)
    }
}
