/*
 * Fetches the country list from the network service and reports it, or the response's failure, to
 * the view. A thrown error whose handler result is positive reads countries from the database
 * instead.
 */
package com.ixravex.viewModel

suspend fun DifferentListViewModel.fetchCountry(){
    try {
        val appResponse = networkService.requestToGetCountry()
        setIsLoading(false)
        if (appResponse.status) {
            differentListView.onGetCountry(appResponse.data)
        } else {
            differentListView.onFailed(
                appResponse.message,
                appResponse.error
            )
        }
    } catch (t: Throwable) {
        if (differentListView.onHandleException(t) > 0)
            getCountryFromDB()
        else
            setIsLoading(false)
    }
}
