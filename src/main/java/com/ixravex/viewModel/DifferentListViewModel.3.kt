package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.uiView.DifferentListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every call runs in GlobalScope on Dispatchers.IO, so view callbacks arrive on a background
 * thread and are not cancelled with this view model.
 */
class DifferentListViewModel(val context: Context, var differentListView: DifferentListView) : BaseViewModel() {

    val dbHelper = DBHelper.getInstance(context)

    fun getRecentlySearchedBranches() {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                dbHelper.getRecentlySearchedBranches()
            }.onFailure {
                differentListView.onHandleException(it, false)
            }
        }
    }

    fun addRecentlySearchBranch(branch: Branch) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                dbHelper.insertRecentlySearchedBranches(branch)
            }.onFailure {
                differentListView.onHandleException(it, false)
            }
        }
    }

    fun getCountry() {
        GlobalScope.launch(Dispatchers.IO) {
            handleAllInOneCountry(this@DifferentListViewModel)
        }
    }

    private fun getCountryFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // The cast throws ClassCastException unless the database returns an ArrayList;
                // that failure is reported like any other.
                val arrCountry = dbHelper.getCountry() as ArrayList<Country>
                // Loading is cleared before the result is delivered, on failure as well as on
                // success.
                setIsLoading(false)
                differentListView.onGetCountry(arrCountry)
            }.onFailure {
                setIsLoading(false)
                differentListView.onHandleException(it, false)
            }
        }
    }

    private fun getRegistrationTypeFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val arrType = dbHelper.getRegistrationType() as ArrayList<RegistrationType>
                setIsLoading(false)
                differentListView.onGetRegisterType(arrType)
            }.onFailure {
                setIsLoading(false)
                differentListView.onHandleException(it, false)
            }
        }
    }

    fun getSupplierRegType(slug: String, agentSupplier: String) {
        GlobalScope.launch(Dispatchers.IO) {
            handleSupplierRegType(this@DifferentListViewModel, agentSupplier, slug)
        }
    }

    private fun getSupplierRegTypeFromDB(slug: String, agentSupplier: String) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // The agent supplier, when given, takes precedence over the slug
                val arrType = (if (TextUtils.isEmpty(agentSupplier))
                    dbHelper.getSupplierRegType(slug)
                else
                    dbHelper.getSupplierRegType(agentSupplier)) as ArrayList<RegistrationType>
                setIsLoading(false)
                differentListView.onGetRegisterType(arrType)
            }.onFailure {
                setIsLoading(false)
                differentListView.onHandleException(it, false)
            }
        }
    }

    /**
     * With the default empty slug and an empty agentSupplier, the reload queries with an empty
     * slug.
     */
    private fun saveRegisterTypeToDB(arrRegType: ArrayList<RegistrationType>,
                                     slug: String = "", agentSupplier: String) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Rows are inserted one at a time; a throwing insert skips the remaining rows.
                arrRegType.forEach {
                    dbHelper.insertRegType(it)
                }
                // The list is read back from the database rather than from arrRegType, so the view
                // gets what was actually stored.
                getSupplierRegTypeFromDB(slug, agentSupplier)
            }.onFailure {
                setIsLoading(false)
                differentListView.onHandleException(it, false)
                // Even when an insert fails, the stored list is still reloaded, so rows saved
                // before the failure reach the view.
                getSupplierRegTypeFromDB(slug, agentSupplier)
            }
        }
    }

    fun getMerchantRepAgentType(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            handleMerchantRepAgentType(this@DifferentListViewModel, slug)
        }
    }

    private fun saveMerchantRepAgentToDB(data: ArrayList<MerchantRepType>, slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                data.forEach {
                    dbHelper.insertMerchantRegAgent(it)
                }
                getMerchantRepAgentFromDB(slug)
            }.onFailure {
                setIsLoading(false)
                // The reload runs in its own coroutine, so it may finish before or after the
                // exception is reported.
                getMerchantRepAgentFromDB(slug)
                differentListView.onHandleException(it, false)
            }
        }
    }

    private fun getMerchantRepAgentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Without a slug all merchant representative types are loaded
                val arrData = (if (TextUtils.isEmpty(slug))
                    dbHelper.getMerchantRepType()
                else
                    dbHelper.getMerchantRepType(slug)) as ArrayList<MerchantRepType>
                setIsLoading(false)
                differentListView.onGetMerchantRepType(arrData)
            }.onFailure {
                setIsLoading(false)
                differentListView.onHandleException(it, false)
            }
        }
    }
}
