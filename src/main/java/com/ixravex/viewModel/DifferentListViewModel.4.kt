package com.ixravex.viewModel

import com.ixravex.model.CommonData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.State
import com.ixravex.uiView.DifferentListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DifferentListViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper) : BaseViewModel() {

    lateinit var differentListView: DifferentListView
    private var job: Job? = null


    //get list of institution types
    fun getInstitutionType() {
        setIsLoading(true)
        // Only the latest network call is kept in job. Running on Main lets the view callbacks
        // touch the UI directly.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetInstitutionType()
                setIsLoading(false)

                if (response.status) {
                    // The cast checks only the ArrayList type, not its elements. A non-list
                    // payload throws here and is reported through the catch below.
                    differentListView.onGetData(response.data as ArrayList<CommonData>)
                } else {
                    differentListView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                // Network failures pass true to the handler, while database failures pass false.
                differentListView.onHandleException(e, true)
            }
        }
    }


    //get list of merchant types
    fun getMerchantType() {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetMerchantTypeAsync()
                setIsLoading(false)
                if (response.status) {
                    differentListView.onGetData(response.data as ArrayList<CommonData>)
                } else {
                    differentListView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, true)
            }
        }
    }


    //get list of different fiscal year
    fun getFiscalYear() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // Loading is cleared inside the inner database coroutine, not here.
            getFiscalYearFromDB()
        }
    }


    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val fiscalYear = dbHelper.getFiscalYear() as ArrayList<CommonData>
                setIsLoading(false)
                differentListView.onGetData(fiscalYear)

            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }


    //get list of state with city on the basis of country
    fun getState(countryId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            getStateFromDB(countryId)
        }
    }

    fun getStateFromDB(countryId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val stateList = dbHelper.getState(countryId) as ArrayList<State>
                setIsLoading(false)
                differentListView.onGetState(stateList)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }


    //get list of city on the basis of country and state
    fun getCity(countryId: Int, stateId: Int) {
        setIsLoading(true)
        // When offline, the network is skipped and cities come straight from the stored state
        // list.
        if (differentListView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetCity(countryId, stateId)
                    setIsLoading(false)
                    if (response.status) {
                        differentListView.onGetCity(response.data as ArrayList<CommonData>)
                    }
                } catch (ex: Throwable) {
                    // The handler's return value picks the fallback. A positive result reloads
                    // cities from the local database, and anything else just ends loading.
                    val flag = differentListView.onHandleException(ex)
                    if (flag > 0) {
                        getCityFromDB(countryId, stateId)
                    } else
                        setIsLoading(false)
                }
            }
        } else
            getCityFromDB(countryId, stateId)

    }


    private fun getCityFromDB(countryId: Int, stateId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Cities are stored with their state, so the state list is searched for the entry
                // matching both countryId and stateId. Only the first match is reported.
                val stateList = dbHelper.getState(countryId) as ArrayList<State>
                for (states in stateList) {
                    if (states.country_id == countryId && states.id == stateId) {
                        setIsLoading(false)
                        differentListView.onGetCity(states.city)
                        break
                    }
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }

        }
    }


    //get DOP list for the given slug
    fun getDOP(slug: String) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            getDOPFromDB(slug)
        }
    }


    fun saveDOPToDB(arrDOP: ArrayList<DOP>, slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // All stored DOP rows are cleared before inserting, so the table holds only arrDOP
                // afterwards.
                dbHelper.deleteDOP()
                var insertRecord = 0
                for (dop in arrDOP) {

                    val id = dbHelper.insertDOP(dop = dop)
                    if (id.isNotEmpty())
                        insertRecord++
                }

                // The list is reloaded only if every insert returned a non-empty id. For example,
                // 3 of 3 reloads, but 2 of 3 does not.
                if (arrDOP.size == insertRecord) {
                    getDOPFromDB(slug)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }


}
