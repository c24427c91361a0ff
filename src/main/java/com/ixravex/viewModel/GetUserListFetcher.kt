package com.ixravex.viewModel

/** Requests the user list, reports it to the view and caches it when not a checker */
internal class GetUserListFetcher(
    private val model: BranchDetailViewModel,
    private val isChecker: Int
) {

    suspend fun fetch() {
        try {
            val response = model.networkService.requestToGetUserList()
            model.setIsLoading(false)
            if (response.status) {
                // The implicit cast checks only for ArrayList; the User element type is erased and is not
                // verified.
                model.branchDetailView.onGetUsers(response.data)
                // Caching only when isChecker is 0 feeds the offline database fallback, which is
                // used for that same value.
                if (isChecker == 0) {
                    model.insertUserInDB(response.data)
                }
            } else {
                model.branchDetailView.onFailed(response.message)
            }
        } catch (e: Throwable) {
            model.setIsLoading(false)
            model.branchDetailView.onHandleException(e, true)
        }
    }
}
