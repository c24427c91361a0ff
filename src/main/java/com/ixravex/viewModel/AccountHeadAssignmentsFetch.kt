/*
 * Loads one account head assignment by slug. It calls the network for the hoId list only when
 * online and the database has no entry for the slug, and otherwise reads the database. The
 * coroutine is kept in viewModel.job, and a thrown error falls back to the database only when
 * onHandleException returns a positive value.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AccountHeadAssignmentsFetch(
  private val viewModel: PettyCashViewModel,
  private val slug: String,
  private val hoId: Int,
) {
  fun load() {
    if (viewModel.pettyCashView.isInternetAvailable() &&
      viewModel.dbHelper.getAccountHeadAssignmentBySlugDOP(slug) == null
    ) {
      viewModel.job = GlobalScope.launch(Dispatchers.Main) {
        try {
          val response = viewModel.networkService.requestGetAccountHeadAssignmentDOP(hoId)
          // Loading is cleared before the status check, so both the success and the onFailed paths
          // end it.
          viewModel.setIsLoading(false)

          if (response.status) {
            for (accountHead in response.data) {
              // Only the first entry with a matching slug reaches the view; if none match, the
              // view gets nothing here, but the whole list is still saved.
              if (accountHead.slug == slug) {
                viewModel.pettyCashView.onGetAccountHeadAssignmentDOP(accountHead)
                break
              }
            }

            viewModel.saveAccountHeadAssignmentInDB(response.data)
          } else {
            viewModel.pettyCashView.onFailed(response.message, response.error)
          }
        } catch (exp: Throwable) {
          if (viewModel.pettyCashView.onHandleException(exp) > 0) {
            viewModel.getAccountHeadAssignmentFromDB(slug)
          } else {
            viewModel.setIsLoading(false)
          }
        }
      }
    } else {
      viewModel.getAccountHeadAssignmentFromDB(slug)
    }
  }
}
