/*
 * Fetches account head assignments for the head office; on success it stores them in the session
 * and database, otherwise it moves straight on to fetching the user list.
 */
package com.ixravex.viewModel

suspend fun SyncAllViewModel.getAccountHeadAssignmentsAllRequest(hoId: Int) {
    try {

        val response =
            networkService.requestGetAccountHeadAssignmentDOP(hoId)

        if (response.status) {
            mutableData.postValue(60)
            saveContraIDToSession(response.data)
            saveAccountHeadAssignmentInDBAll(response.data as ArrayList<Any>)
        } else {
            mutableData.postValue(60)
            getUserListAll()
        }


    } catch (t: Throwable) {
        setIsLoadingProgressbar(false)
        syncAllView.onHandleException(t, false)
    }
}
