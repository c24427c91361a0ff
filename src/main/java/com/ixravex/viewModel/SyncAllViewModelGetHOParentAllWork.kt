/*
 * Fetches the HO parent records for hoId and saves them through saveHOParentInDBAll; progress is
 * posted as 80 either way, and a failed status skips ahead to getPaymentModeAll.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse

internal suspend fun SyncAllViewModel.getHOParentAllWork(hoId: Int) {
    try {
        val result: AppResponse<*> = networkService.requestGetHOParent(hoId)
        if (result.status) {
            mutableData.postValue(80)
            saveHOParentInDBAll(result.data as ArrayList<*>)
        } else {
            mutableData.postValue(80)
            getPaymentModeAll()
        }
    } catch (throwable: Throwable) {
        setIsLoadingProgressbar(false)
        syncAllView.onHandleException(throwable, true)
    }
}
