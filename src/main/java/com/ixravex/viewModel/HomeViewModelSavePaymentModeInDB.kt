/*
 * Clears stored payment modes, then inserts each list item in order; any error is printed and
 * swallowed, possibly after partial insertion.
 */
package com.ixravex.viewModel

import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.PaymentMode

fun savePaymentModeInDB(dbHelper: DBHelper,paymentModeList: ArrayList<PaymentMode>){
    try {
        dbHelper.deletePaymentMode()
        for(item in paymentModeList){
            dbHelper.insertPaymentMode(item)
        }
    }catch (ex: Throwable){
        ex.printStackTrace()
    }

}
