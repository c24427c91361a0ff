/*
 * Fetches account head assignments for a head office id when the device is online and nothing is
 * cached for the slug; otherwise it reads the cached entry for that slug. On a successful
 * response, the entry matching the slug goes to the view and the whole list is then saved to the
 * database.
 */
package com.ixravex.viewModel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Plain (non-suspend) helper; launches the request in GlobalScope on the main dispatcher
class GetAccountHeadAssignmentsTask(
    private val viewModel: GullakViewModel,
    private val slug: String,
    private val hoId: Int
) {
    @Suppress("DEPRECATION")
    fun run() {
        // The request is made only when both conditions hold; if either fails, control goes to the
        // else branch, which reads from the database.
        if (viewModel.gullakView.isInternetAvailable() && viewModel.dbHelper.getAccountHeadAssignmentBySlugDOP(slug) == null) {
            Log.i("api", "call")
            // The launched job is stored on the view model, replacing any earlier reference.
            viewModel.job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = viewModel.networkService.requestGetAccountHeadAssignmentDOP(hoId)
                    // Loading is cleared before the status is checked, so it is cleared on both
                    // success and error responses.
                    viewModel.setIsLoading(false)
                    if (response.status) {
                        @Suppress("UNCHECKED_CAST")
                        for (dop in response.data) {
                            // Only the first item with a matching slug reaches the view; if none
                            // matches, nothing is delivered, but the list is still saved.
                            if (dop.slug == slug) {
                                viewModel.gullakView.onGetAccountHeadAssignmentDOP(dop)
                                break
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        viewModel.saveAccountHeadAssignmentInDB(response.data)
                    } else {
                        viewModel.gullakView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {
                    val status = viewModel.gullakView.onHandleException(e)
                    // A positive value from the exception handler falls back to the cache; zero or
                    // a negative value only clears loading.
                    if (status > 0) {
                        viewModel.getAccountHeadAssignmentFromDB(slug)
                    } else {
                        viewModel.setIsLoading(false)
                    }
                }
            }
        } else {
            Log.i("api", "notcall")
            viewModel.getAccountHeadAssignmentFromDB(slug)
        }
    }
}
