package com.ixravex.viewModel

/**
 * One load of the head office and its branches for the branch screens: the view model that stores
 * them, the user they belong to and whether this is the first load after login.
 */
class GetMerchantCoroutine(
    val viewModel: BranchDetailViewModel,
    val userId: Int,
    val isFirstTime: Boolean
) {
    /**
     * Must run in a coroutine; the view callbacks reach the UI thread when that coroutine runs on
     * Main.
     */
    suspend operator fun invoke() {
        GetMerchantFetcher(this).load()
    }
}
