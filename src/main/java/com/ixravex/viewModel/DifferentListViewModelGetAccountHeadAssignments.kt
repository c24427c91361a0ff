/*
 * Supplies the account head assignment that matches a slug. The network is asked only when online
 * and the cached assignments from dbHelper are empty. Once rows are cached, every later call reads
 * the database.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun DifferentListViewModel.getAccountHeadAssignments(hoId: Int, slug: String) {



    if (differentListView.isInternetAvailable() && dbHelper.getAccountHeadAssignmentDOP().isEmpty()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val appResponse = networkService.requestGetAccountHeadAssignmentDOP(hoId)
                setIsLoading(false)
                if (appResponse.status) {

                    // Report the first item matching the slug
                    val filteredData = appResponse.data
                    // The scan stops at the first match. If no item has the slug, the view gets no
                    // assignment callback, but the whole list is still saved.
                    for(item in filteredData){
                        if(item.slug == slug){
                            differentListView.onGetAccountHeadAssignmentDOP(item)
                            break
                        }
                    }
                    // Save all items in the database
                    saveAccountHeadAssignmentInDB(appResponse.data)
                } else {
                    differentListView.onFailed(appResponse.message, appResponse.error)
                }
            } catch (t: Throwable) {
                if (differentListView.onHandleException(t) > 0) {
                    getAccountHeadAssignmentFromDB(slug)
                } else {
                    setIsLoading(false)
                }
            }
        }
    } else {
        // This branch runs when offline or whenever cached assignments already exist.
        getAccountHeadAssignmentFromDB(slug)
    }
}
