package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Offline-first fetch of a Debit/Credit account-head assignment.
 *
 * The launched coroutine is stored in the model's own `job`.
 */
internal class AccountHeadAssignmentTask(
    private val model: CashDepositBankViewModel,
    private val slug: String,
    private val hoId: Int,
) {
    private var job: Job?
        get() = model.job
        set(value) {
            model.job = value
        }

    fun run() {
        // 👉 CASE: INTERNET AVAILABLE → CALL API
        if (model.gullakView.isInternetAvailable()) {
            // 👉 CHECK IF DATA ALREADY EXISTS IN DB
            val existingData =
                model.dbHelper.getAccountHeadAssignmentBySlugDOP(slug)

            // A cached row skips the network even when online, so an existing DB copy is not
            // refreshed by this task.
            if (existingData == null) {
                // ❌ DATA NOT IN DB → CALL API
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val jsonResponse =
                            model.networkService.requestGetAccountHeadAssignmentDOP(hoId)
                        // Loading is cleared before the status is checked, so it is cleared on
                        // both success and failure responses.
                        model.setIsLoading(false)
                        if (jsonResponse.status) {
                            val jsonArray = jsonResponse.data
                            // Only the first account with a matching slug goes to the view. If
                            // none match, the view gets no callback, but the full list is still
                            // saved.
                            for(account in jsonArray) {
                                if(account.slug == slug) {
                                    model.gullakView.onGetAccountHeadAssignmentDOP(
                                        account
                                    )
                                    break
                                }
                            }
                            // 👉 SAVE ALL DATA IN DB
                            model.saveAccountHeadAssignmentInDB(jsonArray)

                        } else {
                            model.gullakView.onFailed(
                                jsonResponse.message,
                                jsonResponse.error
                            )
                        }

                    } catch (ex: Throwable) {
                        val error =
                            model.gullakView.onHandleException(ex)
                        // A positive result from onHandleException means the cached copy should be
                        // served. Any other result only clears loading.
                        if (error > 0) {
                            // 👉 FALLBACK → GET FROM DB
                            model.getAccountHeadAssignmentFromDB(slug)
                        } else {
                            model.setIsLoading(false)
                        }
                    }
                }

            } else {
                // ✅ DATA ALREADY IN DB → NO API CALL
                model.getAccountHeadAssignmentFromDB(slug)
            }
        }
        // 👉 CASE: NO INTERNET → DB ONLY
        else {
            model.getAccountHeadAssignmentFromDB(slug)
        }
    }
}
