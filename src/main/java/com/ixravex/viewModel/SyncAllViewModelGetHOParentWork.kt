/*
 * Fetches HO parent records for hoId, posts progress 80, and saves them with saveHOParentInDB; a
 * failed status still posts 80 and moves on to getPaymentMode.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse

internal suspend fun SyncAllViewModel.getHOParentWork(hoId: Int) {
    try {
        val result: AppResponse<*> = networkService.requestGetHOParent(hoId)

        if (result.status) {

            mutableData.postValue(80)
            saveHOParentInDB(result.data as ArrayList<*>)
        } else {
            mutableData.postValue(80)
            getPaymentMode()
        }
    } catch (throwable: Throwable) {
        setIsLoadingProgressbar(false)
        syncAllView.onHandleException(throwable, true)
    }
}
