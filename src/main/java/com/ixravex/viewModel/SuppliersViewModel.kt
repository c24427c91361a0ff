/*
 * Loads, caches and deletes the agent supplier, customer and partner lists behind a suppliers
 * screen, choosing between the server and the local Room database. Each public call starts work on
 * GlobalScope with the IO dispatcher, and results reach the screen only through SuppliersView
 * callbacks, so those callbacks run on an IO thread. A server fetch feeds saveSupplierInDB, which
 * stores the rows and then calls getSuppliersFromDB, so the screen gets its list from the
 * database. Deletion goes through the server when online and ends in deleteFromDB. The job field
 * holds the latest server request so onDestroy can cancel it.
 */
package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.SuppliersView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SuppliersViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    private lateinit var job: Job
    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var sdfDD: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var addSuppliersView: SuppliersView
    /**
     * Visibility flag exposed as an ObservableBoolean for data binding; it starts false and
     * changes only through setIsVisible.
     */
    private val mIsVisible = ObservableBoolean(false)

    fun setIsVisible(isVisible: Boolean) {
        mIsVisible.set(isVisible)
    }

    fun getIsVisible(): ObservableBoolean {
        return mIsVisible
    }

    init {
        // The view must be a SuppliersView; any other BaseView makes this cast throw when the view
        // model is built.
        addSuppliersView = baseView as SuppliersView
    }

    fun getSuppliersList(slug: String) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // The server is asked only when online and no rows are stored for this slug.
            // Otherwise the list is read from the local DB.
            if (addSuppliersView.isInternetAvailable()) {
                // Any slug other than "customer" or "partners" is checked against the "suppliers"
                // rows; for example "partners" with 0 stored rows goes to getPartnersList, while 3
                // stored rows skip the network and are read from the DB.
                val isDbEmpty = when (slug) {
                    "customer" -> dbHelper.getAgentSupplier("customer").isEmpty()
                    "partners" -> dbHelper.getAgentSupplier("partners").isEmpty()
                    else -> dbHelper.getAgentSupplier("suppliers").isEmpty()
                }
                if (isDbEmpty) {
                    // Each server request replaces the previous job, so onDestroy can cancel only
                    // the most recent one; the outer launched coroutines are not kept anywhere.
                    job = GlobalScope.launch(Dispatchers.IO) {
                        try {
                            val response = when (slug) {
                                "customer" -> networkService.getCustomerList()
                                "partners" -> networkService.getPartnersList()
                                else -> networkService.getAgentSupplierList()
                            }
                            // The loading flag is cleared before saving, so the DB write and
                            // reload that follow run without it.
                            setIsLoading(false)
                            if (response.status) {
                                saveSupplierInDB(response.data, slug)
                            } else {
                                addSuppliersView.onFailed(response.message)
                            }
                        } catch (throwable: Throwable) {
                            setIsLoading(false)
                            addSuppliersView.onHandleException(throwable)
                        }
                    }
                } else {
                    setIsLoading(false)
                    getSuppliersFromDB(slug)
                }
            } else {
                setIsLoading(false)
                getSuppliersFromDB(slug)
            }
        }
    }

    private fun saveSupplierInDB(arrSupplier: ArrayList<AgentSupplier>, slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Rows are inserted one at a time; if one insert throws, the rows before it stay
                // stored and the list is not reloaded.
                arrSupplier.forEach {
                    dbHelper.insertAgentSupplier(it)
                }
                getSuppliersFromDB(slug)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                addSuppliersView.onHandleException(throwable, false)
            }
        }
    }

    fun getSuppliersFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast throws if the DB returns another List type; that error is reported
                // through onHandleException like any read failure.
                val arrSupplierList = dbHelper.getAgentSupplier(slug) as ArrayList<AgentSupplier>
                setIsLoading(false)
                addSuppliersView.onSupplierListSuccess(arrSupplierList)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                addSuppliersView.onHandleException(throwable, false)
            }
        }
    }

    fun deleteSupplier(supplier: AgentSupplier, slug: String) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // Offline, the row is removed only locally and the server is not told.
            if (addSuppliersView.isInternetAvailable()) {
                job = GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val appResponse = networkService.requestDeleteSupplier(supplier.id, slug)
                        setIsLoading(false)
                        if (appResponse.status) {
                            deleteFromDB(supplier, appResponse.message)
                        } else if (appResponse.message.contains("customer not found")) {
                            // Already gone on the server, so remove the local copy as well
                            deleteFromDB(supplier, "customer deleted successful")
                        } else {
                            addSuppliersView.onFailed(appResponse.message)
                        }
                    } catch (throwable: Throwable) {
                        setIsLoading(false)
                        addSuppliersView.onHandleException(throwable)
                    }
                }
            } else {
                setIsLoading(false)
                deleteFromDB(supplier)
            }
        }
    }

    /**
     * Callers clear the loading flag before calling, so on success this only reports the message.
     */
    private fun deleteFromDB(agentSupplier: AgentSupplier, message: String = "customer deleted successful") {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A Supplier is built from the name and the session's userId and getHOId() values
                // so that deleteSupplierWithAgent can match the linked rows.
                val supplier = Supplier()
                supplier.name = agentSupplier.name
                supplier.user_id = PiggycoinApplication.appComponent().sessionManager().userId
                supplier.ho_id = PiggycoinApplication.appComponent().sessionManager().getHOId()
                dbHelper.deleteAgentSupplier(agentSupplier)
                dbHelper.deleteSupplierWithAgent(supplier)
                // onDeleteSuccess gets the server message, or the default text for offline and
                // not-found deletes.
                addSuppliersView.onDeleteSuccess(message)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                addSuppliersView.onHandleException(throwable, false)
            }
        }
    }

    fun onDestroy() {
        // The job is lateinit, so it is checked first; before any server call has started, reading
        // it would throw.
        if (::job.isInitialized) {
            job.cancel()
        }
    }
}
