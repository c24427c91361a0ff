/*
 * Fetches the default menu over the network on a Main-dispatcher coroutine, with no database
 * fallback, and hands sbookView the data, the failure message and error, or the thrown error,
 * clearing the loading flag first in each case.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SbookViewModel.launchGetDefaultMenu() {
    setIsLoading(true)
    job = GlobalScope.launch(Dispatchers.Main) {
        try {
            val response = networkService.requestGetDefaultMenu()

            if (response.status) {
                setIsLoading(false)
                sbookView.onGetDefaultMenu(response.data)
            } else {
                setIsLoading(false)
                sbookView.onFailed(response.message, response.error)
            }
        } catch (e: Throwable) {
            setIsLoading(false)
            sbookView.onHandleException(e, false)
        }
    }
}
