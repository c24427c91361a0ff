/*
 * Bulk-inserts the day open/close records through DBHelper, skipping the call when the list is
 * empty; any thrown error is only printed.
 */
package com.ixravex.service

import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.DayOpenClose

internal class UpdatedDataServiceInsertDayBookCloseOpenBranchWise(private val arrDayOpenClose: ArrayList<DayOpenClose>, private val dbHelper: DBHelper) {
    fun invokeSuspend() {
        try {
            if (arrDayOpenClose.size > 0) dbHelper.insertOpenCloseDay(arrDayOpenClose)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
