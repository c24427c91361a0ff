/*
 * Shared base for screen view models: it holds the network service, database helper and current
 * view, and exposes a loading flag and a snackbar message. Toggling loading also asks the view to
 * enable or disable interaction, and one helper stores a contra account id in the session.
 */
package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.uiView.BaseView

import java.lang.ref.WeakReference

open class BaseViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) :
    ViewModel() {

    private var viewInterfaceRef: WeakReference<BaseView>? = null
    private val loading: ObservableBoolean = ObservableBoolean(false)
    private val mutableSnackBar = MutableLiveData<String>()
    private var networkService: NetworkService? = null
    private var db: DBHelper? = null
    private var baseView = baseView

    fun getIsLoading(): ObservableBoolean {
        return loading
    }

    fun setIsLoading(isLoading: Boolean) {
        loading.set(isLoading)
        baseView.onEnableDisableUIInteraction(isLoading)
    }

    fun getViewInterface(): BaseView {
        return baseView
    }

    /**
     * Later setIsLoading calls and getViewInterface use this view instead of the constructor's.
     */
    fun setViewInterface(viewInterface: BaseView) {
        this.viewInterfaceRef = WeakReference(viewInterface)
        this.baseView = viewInterface
    }

    init {
        this.networkService = networkService
        this.db = dbHelper
    }

    /**
     * The init block assigns both services from non-null constructor arguments, so these accessors
     * return them.
     */
    fun networkService(): NetworkService {
        return networkService!!
    }

    fun dbHelper(): DBHelper {
        return db!!
    }

    fun getSnackBar(): LiveData<String> {
        return mutableSnackBar
    }

    fun showSnackBar(msg: String) {
        mutableSnackBar.postValue(msg)
    }

    /**
     * Resetting to null after display stops a redelivered value from showing twice, so observers
     * must ignore null.
     */
    fun afterSnackBarShow() {
        mutableSnackBar.value = null
    }


    /**
     * Only the first item with slug "Ctfr-IB" is saved; an empty list or no match leaves the
     * session unchanged.
     */
    fun saveContraIDToSession(arrAccountHeadCrDr: ArrayList<AccountHeadCrDrDOP>) {
        for (item in arrAccountHeadCrDr) {
            if (item.slug == "Ctfr-IB") {
                PiggycoinApplication.appComponent().sessionManager()
                    .setContraID(item.trx_id)
                break
            }
        }
    }

}
