package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.DifferentListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DifferentListViewModel : BaseViewModel {

    private lateinit var job: Job
    private val networkService: NetworkService
    private val dbHelper: DBHelper
    private var differentListView: DifferentListView

    constructor(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : super(
        networkService, dbHelper, baseView
    ) {
        this.networkService = networkService
        this.dbHelper = dbHelper
        // baseView must implement DifferentListView, or construction fails with
        // ClassCastException.
        this.differentListView = baseView as DifferentListView
    }

    /*
     * Fetch bank's data
     * */
    fun getBankDetails(hoId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            fetchBankDetails(hoId)
        }
    }

    /*
     * Save banks data into DB
     * @Param arrBankDetails - Banks list
     * */
    private fun saveBankDetailsToDB(arrBankDetails: ArrayList<Bank>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Inserts run one by one. A failure stops the loop, and rows already inserted stay
                // in the DB.
                for (bankDetails in arrBankDetails) {
                    dbHelper.insertBankDetails(bankDetails)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /*
    * Get bank details from the local storage
    * */
    private fun getBankDetailsFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast throws if the DB does not return an ArrayList. That error is caught
                // below and reported like a query failure.
                val arrBankDetails = dbHelper.getBankDetails() as ArrayList<Bank>
                setIsLoading(false)
                differentListView.onGetBankDetails(arrBankDetails)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /*
    * Get Document Type
    * */
    fun getDocumentType() {
        setIsLoading(true)
        // This runs on Main, so the view callbacks come on the main thread. The IO launches
        // elsewhere call the view from a background thread. job keeps only the most recent launch.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = networkService.requestToGetDocumentType()
                setIsLoading(false)
                if (result.status) {
                    differentListView.onGetData(result.data as ArrayList<Any>?)
                } else {
                    differentListView.onFailed(result.message, result.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                // true marks a network failure. The local DB paths pass false.
                differentListView.onHandleException(e, true)
            }
        }
    }

    /*
    * Fetch ReasonReceipt's data
    * */
    fun getReasonReceipt() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            fetchReasonReceipt()
        }
    }

    /*
     * Save Reason Receipt data into DB
     * @Param arrReasonReceipt - Reason Receipt list
     * */
    private fun saveReasonReceiptToDB(arrReasonReceipt: ArrayList<ReasonReceipt>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (reasonReceipt in arrReasonReceipt) {
                    dbHelper.insertReasonReceipt(reasonReceipt)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /*
    * Get Reason Receipt from the local storage
    * */
    private fun getReasonReceiptFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrReasonReceipt =
                    dbHelper.getReasonReceipt() as ArrayList<ReasonReceipt>
                setIsLoading(false)
                differentListView.onGetReasonReceipt(arrReasonReceipt)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /*
    * Fetch Branch and Merchant's data
    * */
    fun getMerchant(userId: Int, code: Int, enterpriseId: Int) {
        // Unlike the other fetches, this one does not turn loading on before it starts.
        GlobalScope.launch(Dispatchers.IO) {
            fetchMerchant(userId, code, enterpriseId)
        }
    }

    /*
     * Save Branch and Merchant's data into DB
     * @Param hoBranch - Branch and Merchant's data object
     * */
    private fun addBranchMerchantInDB(
        hoBranch: HOBranch,
        isSubscribe: Int,
        code: Int,
        enterpriseId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var balanceInserted = 0
                var subBranchBalanceInserted = 0
                var totalSubBranchAvailable = 0
                // The view is notified only after every branch and sub-branch balance insert
                // returns a positive id. For example, 2 branches with 3 and 0 sub-branches need 2
                // branch inserts and 3 sub-branch inserts. If any insert returns 0 or less, the
                // counts never match, no callback fires and loading stays on.
                val totalBranchAvailable = hoBranch.parent_branch.size
                val arrBranches = ArrayList<Branch>()
                //Delete HO Branch data
                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                //Save Branch and Merchant data into DB
                dbHelper.insertBranchMerchantData(hoBranch)
                //Check Branch list is not empty
                if (totalBranchAvailable > 0) {
                    //Loop the branches
                    for (branch in hoBranch.parent_branch) {
                        // Inactive branches still get their balances saved, but only branches with
                        // status 1 reach onGetBranch.
                        if (branch.status == 1) arrBranches.add(branch)
                        //Save Branch Balance
                        if (dbHelper.insertBalance(
                                branch.id,
                                hoBranch.userId,
                                branch.cash_balance,
                                branch.draft_balance,
                                isSubscribe
                            ) > 0
                        ) balanceInserted++
                        totalSubBranchAvailable += branch.sub_branch.size
                        //Save Sub-Branch Balance that inside the branch
                        for (subBranch in branch.sub_branch) {
                            if (subBranch.status == 1) arrBranches.add(subBranch)
                            if (dbHelper.insertSubBranchBalance(
                                    subBranch.id, hoBranch.userId, subBranch.cash_balance,
                                    subBranch.draft_balance, isSubscribe
                                ) > 0
                            ) subBranchBalanceInserted++
                            //Check state is equal or not to update UI/callback method
                            if (totalBranchAvailable == balanceInserted && totalSubBranchAvailable == subBranchBalanceInserted) {
                                setIsLoading(false)
                                // Code 16 asks for the flat list of active branches. Any other
                                // code gets the whole HOBranch object.
                                if (code != 16) {
                                    differentListView.onGetData(hoBranch)
                                } else {
                                    differentListView.onGetBranch(arrBranches)
                                }
                            }
                        }
                        //Check state is equal or not to update UI/callback method
                        if (totalBranchAvailable == balanceInserted && totalSubBranchAvailable == subBranchBalanceInserted) {
                            setIsLoading(false)
                            if (code != 16) {
                                differentListView.onGetData(hoBranch)
                            } else {
                                differentListView.onGetBranch(arrBranches)
                            }
                        }
                    }
                } else {
                    //Update UI/Callback if there is no branch available for that Merchant
                    setIsLoading(false)
                    if (code != 16) {
                        differentListView.onGetData(hoBranch)
                    } else {
                        differentListView.onGetBranch(arrBranches)
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /*
    * Get Branch and Merchant's data from the local storage
    * @Param code - the request code for which branch data it needs
    * */
    private fun getMerchantFromDB(userId: Int, code: Int, enterpriseId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val branchMerchant = dbHelper.getBranchMerchant(userId)
                val arrBranches = ArrayList<Branch>()
                for (branch in branchMerchant.parent_branch) {
                    if (branch.status == 1) {
                        // An enterpriseId of 0 means no enterprise filter.
                        if (enterpriseId != 0) {
                            if (branch.enterprise_accounting_id == enterpriseId) arrBranches.add(
                                branch
                            )
                        } else arrBranches.add(branch)
                    }
                    for (subBranch in branch.sub_branch) {
                        if (subBranch.status == 1) {
                            if (enterpriseId != 0) {
                                // A sub-branch is matched on its parent's
                                // enterprise_accounting_id, not its own. It is added even when the
                                // parent is inactive.
                                if (branch.enterprise_accounting_id == enterpriseId) arrBranches.add(
                                    subBranch
                                )
                            } else arrBranches.add(subBranch)
                        }
                    }
                }
                if (code != 16) {
                    differentListView.onGetData(branchMerchant)
                } else {
                    differentListView.onGetBranch(arrBranches)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }
}
