/*
 * Stores the user's opening balances through the application component's DBHelper, not an injected
 * one; any thrown error is printed and swallowed.
 */
package com.ixravex.service

import com.ixravex.application.PiggycoinApplication
import com.ixravex.roomDB.entity.OpeningBalance

internal class UpdatedDataServiceInsertOpeningBalanceInDB(private val userId: Int, private val arrOpeningBalance: ArrayList<OpeningBalance>) {
    fun invokeSuspend() {
        try {
            PiggycoinApplication.appComponent().dbHelper().insertOpeningBalance(userId, arrOpeningBalance)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
