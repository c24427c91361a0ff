package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.uiView.DifferentListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads and saves accounts, suppliers, enterprises and months through background
 * coroutines and reports the results to the view.
 */
class DifferentListViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper
) : BaseViewModel() {

    /**
     * Must be assigned before any method is called, since every view callback runs on an IO
     * dispatcher thread.
     */
    lateinit var differentListView: DifferentListView


        private fun getAccountHEadListFromDB(accountGroupId: Int) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val accountHeadList = dbHelper.getAccountHeadListData(accountGroupId) as ArrayList<AccountHeadList>
                    setIsLoading(false)
                    differentListView.onGetAccountHeadList(accountHeadList)
                } catch (e: Throwable) {
                    setIsLoading(false)
                    differentListView.onHandleException(e,false)
                }

            }
        }

        fun addSuppliersInDB(supplier: Supplier,agentSupplier: AgentSupplier){
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Supplier is inserted before its agent link; if the second insert fails, the
                    // supplier row remains. Success sends no callback to the view.
                    dbHelper.insertSupplier(supplier)
                    dbHelper.insertAgentSupplier(agentSupplier)
                    setIsLoading(false)
                }catch (e: Throwable) {
                    setIsLoading(false)
                    differentListView.onHandleException(e,false)
                }
            }
        }

        fun getMonthToShow(userId: Int, merchantId: Int,subMerchantId : Int,monthName : String) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val listBranch = dbHelper.getBranchMerchant(userId)
                    setIsLoading(false)
                    differentListView.onGetMonthFromBranch(listBranch,merchantId,subMerchantId,monthName)
                } catch (e: Throwable) {
                    setIsLoading(false)
                    differentListView.onHandleException(e,false)
                }
            }
        }

    fun getEnterpriseList() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // Fetches from the network only when online and no enterprises are stored yet;
            // otherwise the stored rows are read, so a non-empty table is never refreshed from
            // here.
            if (differentListView.isInternetAvailable() && dbHelper.getEnterprise().isEmpty()) {
                try {
                    val enterpriseRes = networkService.getEnterprise()
                    setIsLoading(false)
                    if (enterpriseRes.status) {
                        // Rows are saved first, then reloaded through getEnterpriseDB, so the view
                        // receives the list as read back from the database.
                        saveEnterpriseInDB(enterpriseRes.data as ArrayList<Enterprise>)
                    } else {
                        differentListView.onFailed(enterpriseRes.message)
                    }
                } catch (e: Exception) {
                    setIsLoading(false)
                    differentListView.onHandleException(e)
                }
            } else
                getEnterpriseDB()
        }
    }

    private fun saveEnterpriseInDB(enterpriseList: ArrayList<Enterprise>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Rows are inserted one by one; if one insert fails, the earlier rows stay stored
                // and no list is sent to the view.
                for (i in enterpriseList) {
                    dbHelper.insertEnterprise(i)
                }
                getEnterpriseDB()
            } catch (e: Exception) {
                setIsLoading(false)
                differentListView.onHandleException(e)
            }
        }
    }

    private fun getEnterpriseDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.getEnterprise()
                setIsLoading(false)
                differentListView.onGetEnterprise(list)
            } catch (e: Exception) {
                setIsLoading(false)
                differentListView.onHandleException(e)
            }

        }
    }

    fun getMonthFromFiscalYear(userId: Int, merchantId: Int,fiscalYear : String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val listBranch = dbHelper.getBranchMerchant(userId)
                // Unlike the other loaders, loading is cleared only after the view callback
                // returns.
                differentListView.getBanachListForFiscalYear(merchantId,listBranch,fiscalYear)
                setIsLoading(false)
            } catch (e: Exception) {
                setIsLoading(false)
                differentListView.onHandleException(e)
            }
        }
    }

}
