/*
 * Fetches fiscal years and saves them through saveFiscalYearToDB, with each returned string
 * becoming a CommonData that carries the response's user_id.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData

 suspend fun SyncAllViewModel.getFiscalYearWork() {
        try {
            val result: AppResponse<*> = networkService.requestToGetFiscalYear()

            if (result.status) {
                // FiscalYear
                var fiscalYears = ArrayList<CommonData>()
                // A non-string element throws when assigned to name, and the catch below handles
                // it.
                for (fiscalYear in result.data as Iterable<String>) {
                    var fy = CommonData()
                    fy.name = fiscalYear
                    fy.user_id = result.user_id
                    fiscalYears.add(fy)
                }
                saveFiscalYearToDB(fiscalYears)
            } else {
                setIsLoadingProgressbar(false)
                // A failed status still reports the sync as successful, which ends the chain here.
                syncAllView.onSyncSuccessfull()
            }
        } catch (throwable: Throwable) {
            setIsLoadingProgressbar(false)
            syncAllView.onHandleException(throwable, true)
        }
    }
