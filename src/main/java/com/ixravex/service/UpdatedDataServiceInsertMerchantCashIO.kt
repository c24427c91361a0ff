/*
 * Passes the whole cash book open/close list to DBHelper in one call, even when it is empty; any
 * thrown error is printed and swallowed.
 */
package com.ixravex.service

import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose

internal class UpdatedDataServiceInsertMerchantCashIO(private val dbHelper: DBHelper, private val cashIO: ArrayList<CashBookOfflineOpenClose>) {
    fun invokeSuspend() {
        try {
            dbHelper.insertCashBookOpenCloseList(cashIO)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
