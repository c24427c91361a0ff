/*
 * Sends voucher book list, add/edit and delete requests and reports their results to a
 * VoucherBookView. Each request method starts an IO coroutine that checks connectivity and raises
 * the loading flag. It then launches a Main-dispatcher child of parentJob that awaits
 * NetworkService, clears loading and calls the view's success or onFailed callback depending on
 * the response's status flag. Thrown errors go to onHandleException. onDestroy cancels the stored
 * job and parentJob, so it belongs at the end of the view model's use.
 */
package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.VoucherBookView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoucherBookViewModel(internal val networkService: NetworkService,
                           private val dbHelper: DBHelper,
                           baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * Each request overwrites this, so it holds only the most recently launched request.
     */
    internal lateinit var job: Job
    private val parentJob = Job()
    /**
     * The cast runs at construction and throws ClassCastException if the given view is not a
     * VoucherBookView.
     */
    internal var voucherBookView = baseView as VoucherBookView

    /**
     * Visibility flag for data binding; it starts false and changes only through setIsVisible.
     */
    private val mIsVisible = ObservableBoolean(false)

    fun setIsVisible(isVisible: Boolean) {
        mIsVisible.set(isVisible)
    }

    fun getIsVisible(): ObservableBoolean {
        return mIsVisible
    }

    fun getVoucherBookByHO() {
        GlobalScope.launch(Dispatchers.IO) {
            // Without internet the method ends here: loading stays unchanged and the view gets no
            // callback.
            if (voucherBookView.isInternetAvailable()) {
                setIsLoading(true)
                // Running on Main lets the view callbacks touch the UI, and parenting to parentJob
                // lets onDestroy cancel every request still running.
                job = GlobalScope.launch(Dispatchers.Main + parentJob) {
                    try {
                        val response = networkService.requestToGetVoucherBookByHO()
                        setIsLoading(false)

                        if (response.status) {
                            voucherBookView.onGetVoucherBook(response.data)
                        } else {
                            voucherBookView.onFailed(response.message, response.error)
                        }

                    } catch (e: Throwable) {
                        voucherBookView.onHandleException(e)
                        // On an exception, loading is cleared after the view handles it, while the
                        // normal path clears it before any callback.
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    /**
     * id defaults to 0 and is passed on only when isEdit is true; the add request ignores it.
     */
    fun addEditVoucherBook(isEdit: Boolean, title: String, status: Int, isLedgerUpdate: Int, id: Int = 0) {
        GlobalScope.launch(Dispatchers.IO) {
            if (voucherBookView.isInternetAvailable()) {
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main + parentJob) {
                    try {
                        val response = if (isEdit) {
                            networkService.requestEditVoucherBook(title, status, isLedgerUpdate, id)
                        } else {
                            networkService.requestAddVoucherBook(title, status, isLedgerUpdate)
                        }
                        setIsLoading(false)
                        if (response.status) {
                            voucherBookView.onAddEditSuccess(response.message)
                        } else {
                            voucherBookView.onFailed(response.message, response.error)
                        }

                    } catch (e: Throwable) {
                        voucherBookView.onHandleException(e)
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    fun deleteVoucherBook(id: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            if (voucherBookView.isInternetAvailable()) {
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main + parentJob) {
                    try {
                        val response = networkService.requestDeleteVoucherBook(id, "delete")
                        setIsLoading(false)
                        if (response.status) {
                            voucherBookView.onDeleteAgentTypeSuccess(response.message)

                        } else {
                            voucherBookView.onFailed(response.message, response.error)
                        }

                    } catch (e: Throwable) {
                        voucherBookView.onHandleException(e)
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    fun onDestroy() {
        // The isInitialized check avoids UninitializedPropertyAccessException when no request was
        // ever launched.
        if (this::job.isInitialized)
            job.cancel()
        // Once parentJob is cancelled, any later request launched with it starts already cancelled
        // and never reaches the network.
        parentJob.cancel()
    }
}
