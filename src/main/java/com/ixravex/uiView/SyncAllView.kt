/*
 * Callbacks for syncing: Gullak and Branch lists, four success signals that carry no data, and
 * onUserSyncSuccess, which takes fromWhere as a String. onGetDataFromDB takes a read-only List
 * and, unlike HomeView's version, no fromLogin flag.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak

import java.util.ArrayList

interface SyncAllView : BaseView {
    fun onGetDataFromDB(gullakList: List<Gullak>)
    fun onMerchantList(arrBranch: ArrayList<Branch>)
    fun onSyncSuccess(arrGullak: ArrayList<Gullak>)
    fun onSyncSuccessBranch(arrBranch: ArrayList<Branch>)
    fun onSyncSuccessfull()
    fun onCashBookSyncSuccess()
    fun onMyTransactionSyncSuccess()
    fun onDayBookSuccess()
    fun onUserSyncSuccess(fromWhere: String)
}
