package com.ixravex.service

import com.ixravex.application.PiggycoinApplication
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.State

internal class SaveDataInDBServiceSaveStateToDB(private val dbHelper: DBHelper, private val arrState: ArrayList<State>, private val countryId: Int) {
    fun invokeSuspend() {
        try {
            // The country's old states are cleared first, so an empty list leaves it with none;
            // other countries' states stay.
            dbHelper.deleteState(countryId)
            for (state in arrState) {
                dbHelper.insertState(state)
            }
            // Reached only after every insert succeeds; a failure leaves sync unflagged.
            PiggycoinApplication.appComponent().sessionManager().setSyncCompleted(true)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
