package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData
import com.ixravex.model.HOBranchData
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*****
 * Fetch
 * 1. DOP
 * 2. Country
 * 3. Fiscal year
 * 4. HO parent
 * 5. Branch Merchant
 */
class DifferentListViewModel : BaseViewModel() {

    /**
     * Countries are fetched only once. Once the cache has rows, every call reads from the
     * database, even when online.
     */
    fun getCountry() {
        GlobalScope.launch(Dispatchers.Main) {
            // Only hit the network when online and nothing is cached yet
            if (differentListView.isInternetAvailable() && dbHelper.getCountry().isEmpty()) {
                setIsLoading(true)
                // Job holds the inner request coroutine, not the outer launch that checks
                // connectivity and cache.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response: AppResponse =
                                networkService.requestGetCountry()
                        setIsLoading(false)
                        if (response.status)
                            saveCountryToDB(response.data!!)
                        else
                            differentListView.onFailed(response.message, response.error)
                    } catch (e: Throwable) {
                        // Every exception, including the one thrown when a successful response
                        // carries null data, lands here. A positive retry type falls back to the
                        // cached countries; otherwise the loading state is simply cleared.
                        val retryType = differentListView.onHandleException(e)
                        if (retryType > 0) {
                            getCountryFromDB()
                        } else {
                            setIsLoading(false)
                        }
                    }
                }
            } else {
                getCountryFromDB()
            }
        }
    }

     /**
      * Unlike country and fiscal year, DOP is requested on every online call. It is cached under
      * its slug, so the offline path reads back the same slug.
      */
     fun getDOP(slug: String) {
        GlobalScope.launch(Dispatchers.Main) {
            if (differentListView.isInternetAvailable()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response: AppResponse =
                                networkService.requestGetDOP(slug)
                        setIsLoading(false)
                        if (response.status)
                            saveDOPToDB(response.data, slug)
                        else
                            differentListView.onFailed(response.message, response.error)
                    } catch (e: Throwable) {
                        val retryType = differentListView.onHandleException(e)
                        if (retryType > 0) {
                            getDOPFromDB(slug)
                        } else {
                            setIsLoading(false)
                        }
                    }
                }
            } else {
                getDOPFromDB(slug)
            }
        }
    }

     fun getFiscalYear() {
        GlobalScope.launch(Dispatchers.Main) {
            if (differentListView.isInternetAvailable() &&
                    dbHelper.getFiscalYear().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response: AppResponse =
                                networkService.requestToGetFiscalYear()
                        setIsLoading(false)
                        if (response.status) {
                            // Wrap each fiscal year name in a CommonData item
                            var fiscalYearList:ArrayList<CommonData> = ArrayList()
                            for (item in response.data) {
                                var commonData = CommonData()
                                commonData.name = item
                                fiscalYearList.add(commonData)
                            }
                            // The network result goes only to the view; this branch stores nothing
                            // in the database.
                            differentListView.onGetData(fiscalYearList )
                        } else {
                            differentListView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        // Unlike the other fetches, an exception here never falls back to the
                        // database. It is reported to the view with the extra true argument.
                        setIsLoading(false)
                        differentListView.onHandleException(e, true)
                    }
                }
            } else {
                getFiscalYearFromDB()
            }
        }
    }

    fun getHOParent(hoId: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            if (differentListView.isInternetAvailable()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response: AppResponse =
                                networkService.requestGetHOParent(hoId)
                        setIsLoading(false)
                        if (response.status) {
                            // The view gets the parent before it is saved, so a failure while
                            // saving is handled only after the data is already shown.
                            differentListView.onGetHOParent(response.data)
                            saveHOParentInDB(response.data)
                        } else {
                            differentListView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        val retryType = differentListView.onHandleException(e)
                        if (retryType > 0) {
                            getHOParentFromDB()
                        } else {
                            setIsLoading(false)
                        }
                    }
                }
            } else {
                getHOParentFromDB()
            }
        }
    }

    fun getMerchant(userId: String, code: String, enterpriseId: String) {
        GlobalScope.launch(Dispatchers.Main) {
            if (differentListView.isInternetAvailable()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response: AppResponse =
                                networkService.requestGetMerchant()
                        if (response.status) {
                            // A payload that is not a list throws here and is handled by the catch
                            // below.
                            val hoList = (response.data as ArrayList<HOBranchData>)
                            // Only the first entry is stored. An empty list leaves the database
                            // untouched and sends nothing to the view.
                            if (hoList.size > 0) {
                                addBranchMerchantInDB(
                                        Utils.setHOData(hoList[0], userId),
                                        response.is_subscribe,
                                        code,
                                        enterpriseId
                                )
                            }
                        } else {
                            setIsLoading(false)
                            differentListView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        val retryType = differentListView.onHandleException(e)
                        if (retryType > 0) {
                            getMerchantFromDB(userId, code, enterpriseId)
                        } else {
                            setIsLoading(false)
                        }
                    }
                }
            } else {
                getMerchantFromDB(userId, code, enterpriseId)
            }
        }
    }

}
