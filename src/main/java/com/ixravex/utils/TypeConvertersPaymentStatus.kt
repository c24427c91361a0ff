/*
 * Converts PaymentStatus lists to JSON text with Gson and parses that text back; a null string
 * gives an empty ArrayList.
 */
package com.ixravex.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.model.PaymentStatus

class TypeConvertersPaymentStatus
{
    private val gson = Gson()

    fun stringToPaymentStatusList(data: String?): ArrayList<PaymentStatus> {
        if (data == null) {
            return arrayListOf()
        }

        // Capturing ArrayList<PaymentStatus> in a TypeToken lets Gson know the element class at
        // runtime.
        val listType = object : TypeToken<ArrayList<PaymentStatus>>() {

        }.type

        return gson.fromJson<ArrayList<PaymentStatus>>(data, listType)
    }

    fun paymentStatusListToString(someObjects: ArrayList<PaymentStatus>): String {
        return gson.toJson(someObjects)
    }
}
