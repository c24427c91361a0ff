/*
 * Fetches fiscal years, wraps each returned string in a CommonData carrying the response's
 * user_id, and passes the list to saveFiscalYearToDBAll.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData

 suspend fun SyncAllViewModel.getFiscalYearAllWork() {
    try {
        val result: AppResponse<*> = networkService.requestToGetFiscalYear()

        if (result.status) {
            // FiscalYear
            var fiscalYears = ArrayList<CommonData>()
            for (fiscalYear in result.data as Iterable<String>) {
                var fy = CommonData()
                fy.name = fiscalYear
                fy.user_id = result.user_id
                fiscalYears.add(fy)
            }
            saveFiscalYearToDBAll(fiscalYears)
        } else {
            setIsLoadingProgressbar(false)
            // A failed status does not stop the all-sync chain; it continues with getMerchaant.
            getMerchaant()
        }
    } catch (throwable: Throwable) {
        // getMerchaant runs before the error is reported.
        getMerchaant()
        syncAllView.onHandleException(throwable, true)
    }
}
