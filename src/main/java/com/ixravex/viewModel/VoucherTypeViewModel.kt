/*
 * Runs the voucher-type list, add/edit and delete requests through the network service and sends
 * each result to the VoucherTypeView callbacks. Each call starts an IO coroutine that asks the
 * view about connectivity and raises the loading flag. It then launches a Main coroutine that
 * makes the request, clears loading and calls the success or failure callback. The latest Main job
 * is kept in one shared field so onDestroy can cancel it. Two observable flags hold visibility and
 * editability for binding.
 */
package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.VoucherTypeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoucherTypeViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * Holds only the most recently started request, because each new request overwrites it, so
     * onDestroy cancels just that one.
     */
    private lateinit var job: Job
    private val networkService = networkService
    private val dbHelper = dbHelper
    /**
     * The cast means baseView must be a VoucherTypeView, or construction throws
     * ClassCastException.
     */
    private var voucherTypeView = baseView as VoucherTypeView

    /**
     * Starts hidden and editable until the setters change them.
     */
    private val mIsVisible: ObservableBoolean = ObservableBoolean(false)
    private val mIsEditable: ObservableBoolean = ObservableBoolean(true)

    fun setIsVisible(isVisible: Boolean) {
        mIsVisible.set(isVisible)
    }

    fun getIsVisible() = mIsVisible

    fun setIsEditable(isVisible: Boolean) {
        mIsEditable.set(isVisible)
    }

    fun getIsEditable() = mIsEditable

    fun getVoucherTypeByHO() {
        GlobalScope.launch(Dispatchers.IO) {
            // With no connection nothing is launched, loading is left untouched, and the view gets
            // no callback.
            if (voucherTypeView.isInternetAvailable()) {
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetVoucherTypeByHO()
                        // Loading is cleared before the status branch, so both callbacks see it
                        // off; the catch clears it on its own after handling the exception.
                        setIsLoading(false)

                        if (response.status) {
                            voucherTypeView.onGetVoucherType(response.data)
                        } else {
                            voucherTypeView.onFailed(response.message, response.error)
                        }


                    } catch (e: Throwable) {
                        voucherTypeView.onHandleException(e)
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    /**
     * id defaults to 0 and is sent only when isEdit is true; adding sends just title and status.
     */
    fun addEditVoucherType(isEdit: Boolean, title: String, status: Int, id: Int=0) {
        GlobalScope.launch(Dispatchers.IO) {
            if (voucherTypeView.isInternetAvailable()) {
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {

                        val response = if (isEdit) networkService.requestEditVoucherType(title, status, id) else networkService.requestAddVoucherType(title, status)
                        setIsLoading(false)

                        if (response.status) {
                            voucherTypeView.onAddEditSuccess(response.message)
                        } else {
                            voucherTypeView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        voucherTypeView.onHandleException(e)
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    fun deleteVoucherType(id: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            if (voucherTypeView.isInternetAvailable()) {
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {

                        val response = networkService.requestDeleteVoucherType(id,"delete")
                        setIsLoading(false)

                        if (response.status) {
                            voucherTypeView.onDeleteAgentTypeSuccess(response.message)
                        } else {
                            voucherTypeView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        voucherTypeView.onHandleException(e)
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    fun onDestroy() {
        // The guard is needed because job is lateinit: if no request ever passed the connectivity
        // check, reading it would throw UninitializedPropertyAccessException.
        if (this::job.isInitialized)
            job.cancel()
    }
}
