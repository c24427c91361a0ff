/*
 * Replaces the stored payment modes with the given list.
 */
package com.ixravex.service

import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.PaymentMode

internal class UpdatedDataServiceSavePaymentModeInDB(private val dbHelper: DBHelper, private val paymentModeList: ArrayList<PaymentMode>) {
    fun invokeSuspend() {
        try {
            // Deleting first means an empty list clears them all; a failure midway keeps only the
            // modes already inserted.
            dbHelper.deletePaymentMode()
            for (paymentMode in paymentModeList) {
                dbHelper.insertPaymentMode(paymentMode)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
