/*
 * Loads the fiscal-year list from the server only when online and the local store is empty, and
 * otherwise from the database. The network call runs in a main-dispatcher coroutine kept in
 * model.job. A successful response saves the names as CommonData rows, while a failed status or a
 * thrown error goes to dayCloseViewModel.
 */
package com.ixravex.viewModel

import com.ixravex.model.CommonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DayCloseViewModelGetFiscalYear(
    private val model: DayCloseViewModel,
    private val userId: Int
) {
    fun invokeSuspend() {

        if (model.dayCloseViewModel.isInternetAvailable() && model.dbHelper.fiscalYear.isEmpty()) {
            model.job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val appResponse = model.networkService.requestToGetFiscalYear()
                    // Cleared before branching so both status outcomes stop the indicator; the
                    // catch clears it for thrown errors.
                    model.setIsLoading(false)
                    when (appResponse.status) {
                        true -> {
                            val fiscalYearlist: ArrayList<CommonData> = ArrayList()
                            (appResponse.data as Iterable<String>).forEach {
                                // Each name becomes one row tagged with userId, so two names give
                                // two rows sharing it.
                                val commonData = CommonData()
                                commonData.name = it
                                commonData.user_id = userId
                                fiscalYearlist.add(commonData)
                            }

                            model.saveFiscalYearToDB(fiscalYearlist)
                        }
                        false -> model.dayCloseViewModel.onFailed(
                            appResponse.message,
                            appResponse.error
                        )
                    }
                } catch (t: Throwable) {
                    model.setIsLoading(false)
                    model.dayCloseViewModel.onHandleException(t, true)
                }
            }
        } else {
            model.getFiscalYearFromDB()
        }
    }
}
