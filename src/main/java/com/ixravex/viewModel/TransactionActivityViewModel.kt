/*
 * Loads fiscal years from the database in an IO coroutine and passes them to a TransactionAllView.
 * The loading state is cleared on both success and failure.
 */
package com.ixravex.viewModel

import com.ixravex.model.CommonData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.TransactionAllView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TransactionActivityViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    private var transactionAllView = baseView as TransactionAllView

    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast to ArrayList throws if DBHelper returns some other List type, and the
                // catch block then reports that error to the view.
                val commonDatas = dbHelper.getFiscalYear() as ArrayList<CommonData>
                setIsLoading(false)
                transactionAllView.onGetFiscalYear(commonDatas)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                transactionAllView.onHandleException(throwable, false)
            }
        }
    }
}
