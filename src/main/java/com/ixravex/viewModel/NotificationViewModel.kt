/*
 * Holds a coroutine job for the notification screen on top of BaseViewModel; onDestroy cancels it
 * only once it has been assigned.
 */
package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import kotlinx.coroutines.Job

class NotificationViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper,baseView: BaseView

) :
    BaseViewModel(networkService, dbHelper,baseView) {
    lateinit var job: Job

    fun onDestroy() {
        if (::job.isInitialized) {
            job.cancel()
        }
    }

}
