/*
 * Requests merchant data, then saves the session from the first data record, refreshes the menus,
 * stores the owner, role and apo flags, and writes the branch merchant to the database. A failed
 * status goes to the view's onFailed, and any thrown error goes to onHandleException with true.
 */
package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.utils.Utils

suspend fun SyncAllViewModel.loadMerchaant() {
    try {
        val response = networkService.requestGetMerchant()
        if (response.status) {
            val userId = sessionManager.userId
            val checker = sessionManager.getIsChecker()
            if (response.data.size > 0) {
                saveAllSessionFrmHOBranch(response.data[0])
            }
            if (response.menu.size > 0) {
                // Menus are updated before they are inserted, and both calls are keyed by the
                // session user id.
                updateMenu(userId, response.menu)
                insertMenu(userId, response.menu)
            }
            PiggycoinApplication.appComponent().sessionManager().setIsHoOwner(response.is_ho_owner)
            val dataList = response.data
            if (dataList.size > 0) {

                PiggycoinApplication.appComponent().sessionManager().adminRoleId = response.admin_role_id
                PiggycoinApplication.appComponent().sessionManager().setIsApo(response.data[0].is_apo)


                // When the session checker value is 1, the values 20, 30 and 40 are posted to
                // mutableData in that order.
                if (checker==1){
                    mutableData.postValue(20)
                    mutableData.postValue(30)
                    mutableData.postValue(40)

                }

                val byoData = Utils.setHOData(dataList[0], userId)
                addBranchMerchantInDB(
                        byoData,
                        PiggycoinApplication.appComponent().sessionManager().selectedBranch,
                        response.is_subscribe,
                        response.checker,response.user_status,
                        userId)
                start = 0
            } else {
                // With an empty data list, adminRoleId is still stored and loading is cleared, but
                // no branch data is saved.
                PiggycoinApplication.appComponent().sessionManager().adminRoleId = response.admin_role_id
                setIsLoading(false)
            }

        } else {
            // Every failed status reaches the view and clears loading.
            setIsLoading(false)
            syncAllView.onFailed(response.message, response.error)
        }
    } catch (e: Throwable) {
        syncAllView.onHandleException(e, true)
    }
}
