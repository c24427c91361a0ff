package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.DifferentListView
import com.ixravex.utils.Utils
import com.ixravex.viewModel.getAccountHead as fetchAccountHead
import com.ixravex.viewModel.getAccountHeadAssignments as fetchAccountHeadAssignments
import com.ixravex.viewModel.getBankDetails as fetchBankDetails
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Loads payment modes and fiscal years or months from the database and builds the month and
// year lists for the view.
/**
 * ***
 * Fetch
 * 1. DOP
 * 2. Country
 * 3. Fiscal year
 * 4. HO parent
 * 5. Branch Merchant
 *
 * Every call runs in GlobalScope on Dispatchers.IO, so view callbacks arrive on a background
 * thread and are not cancelled with this view model.
 *
 * Each database call runs in its own GlobalScope coroutine on Dispatchers.IO. View callbacks
 * therefore arrive on an IO worker thread, and a save and a later read are not ordered against
 * each other.
 *
 * Loads account groups and heads for DifferentListView. The network is tried first, results are
 * stored through dbHelper, and the view is always fed from the database copy. differentListView
 * must be assigned before any call.
 *
 * Loads and saves accounts, suppliers, enterprises and months through background
 * coroutines and reports the results to the view.
 */
class DifferentListViewModel : BaseViewModel {
    /**
     * Only the network coroutines started by getDOP, getFiscalYear, getHOParent, getDocumentType,
     * getInstitutionType, getMerchantType, getVoucherTypeByHO and getCity are stored here. Each
     * call overwrites the previous one, so onDestroy can cancel only the latest. The field stays
     * uninitialised until one of those methods runs.
     */
    lateinit var job: Job
    val networkService: NetworkService
    val dbHelper: DBHelper
    /**
     * Every callback reads this property when it fires. After setView swaps the view, coroutines
     * that are still running deliver their results to the new view.
     */
    var differentListView: DifferentListView

    /**
     * The base view must also implement DifferentListView, or the cast below throws
     * ClassCastException and construction fails. The service and helper are passed to the base
     * class and also kept here for this class's coroutines.
     */
    constructor(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : super(
        networkService, dbHelper, baseView
    ) {
        this.networkService = networkService
        this.dbHelper = dbHelper
        this.differentListView = baseView as DifferentListView
    }

    fun getCountry() {
        GlobalScope.launch(Dispatchers.IO) {
            // Runs fetchCountry on an IO worker, so anything it reports reaches the view from that
            // thread.
            fetchCountry()
        }
    }

     /**
      * When online, the payment types for slug are fetched, then replaced in the database by
      * saveDOPToDB and shown from the database. When offline, the call goes straight to
      * getDOPFromDB. Both launches use Dispatchers.Main, so the internet check runs on the main
      * thread.
      */
     fun getDOP(slug: String) {
        GlobalScope.launch(Dispatchers.Main) {
            if (differentListView.isInternetAvailable()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                                networkService.requestGetDOP(slug)
                        // The loading flag is cleared before the status is checked. A false status
                        // only reports the message and error, with no database fallback.
                        setIsLoading(false)
                        if (response.status)
                            saveDOPToDB(response.data, slug)
                        else
                            differentListView.onFailed(response.message, response.error)
                    } catch (e: Throwable) {
                        // onHandleException returns an Int. A positive value falls back to the
                        // stored list, and that read clears the loading flag itself. Any other
                        // value clears the flag here and shows nothing.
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

     /**
      * The network is used only when online and no fiscal year is stored yet. The fetched years go
      * to the view but are never written here, so while the table stays empty every call fetches
      * again.
      */
     fun getFiscalYear() {
        GlobalScope.launch(Dispatchers.IO) {
            // The check runs on an IO worker. The network branch relaunches on Main, so network
            // results reach the view on the main thread while database results arrive on an IO
            // thread.
            if (differentListView.isInternetAvailable() &&
                    dbHelper.getFiscalYear().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                                networkService.requestToGetFiscalYear()
                        setIsLoading(false)
                        if (response.status) {
                            // Wrap each fiscal year name in a CommonData item
                            var fiscalYearList:ArrayList<CommonData> = ArrayList()
                            // Each element of the response becomes the name of a fresh CommonData,
                            // with id and title left unset. For example, two returned names give a
                            // two-item list in the same order.
                            for (item in response.data) {
                                var commonData = CommonData()
                                commonData.name = item
                                fiscalYearList.add(commonData)
                            }
                            differentListView.onGetData(fiscalYearList )
                        } else {
                            differentListView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        // Unlike the payment type and head office parent paths, a failure here has
                        // no database fallback. The return value of onHandleException is ignored.
                        differentListView.onHandleException(e, true)
                    }
                }
            } else {
                getFiscalYearFromDB()
            }
        }
    }

    /**
     * When online, the parent branches of hoId are sent to the view straight from the response and
     * then stored. When offline, or when onHandleException asks for a retry, the stored rows are
     * shown instead.
     */
    fun getHOParent(hoId: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            if (differentListView.isInternetAvailable()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                                networkService.requestGetHOParent(hoId)
                        setIsLoading(false)
                        if (response.status) {
                            // The view receives the network copy before saveHOParentInDB clears
                            // and rewrites the table, so it does not wait for the writes. The list
                            // it shows is the response itself, not a database read.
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

    /*
     * Fetch bank's data
     * */
    fun getBankDetails(hoId: Int) {
        // The loading flag is raised on the caller's thread before the IO coroutine starts.
        // Clearing it is left to fetchBankDetails and the methods it reaches.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            fetchBankDetails(hoId)
        }
    }

    /*
     * Save banks data into DB
     * @Param arrBankDetails - Banks list
     * */
    fun saveBankDetailsToDB(arrBankDetails: ArrayList<Bank>) {
        // Banks are added without clearing existing rows, and success sends no callback. A failure
        // stops at the failing element, clears the loading flag and reports the error. Rows
        // inserted before it are not removed here.
        GlobalScope.launch(Dispatchers.IO) {
            try {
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
    fun getBankDetailsFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast needs the runtime list to be an ArrayList. Any other List type throws
                // ClassCastException, which the catch below reports.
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
        // No internet check or stored copy is involved. The response goes straight to onGetData on
        // the main thread, and any failure is reported with true.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = networkService.requestToGetDocumentType()
                setIsLoading(false)
                if (result.status) {
                    differentListView.onGetData(result.data)
                } else {
                    differentListView.onFailed(result.message, result.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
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
            // A ReasonReceiptCheck built around this view model is invoked at once on the IO
            // worker. Which of the save or FromDB methods it calls is decided there.
            ReasonReceiptCheck(this@DifferentListViewModel)()
        }
    }

    /*
     * Save Reason Receipt data into DB
     * @Param arrReasonReceipt - Reason Receipt list
     * */
    internal fun saveReasonReceiptToDB(arrReasonReceipt: ArrayList<ReasonReceipt>) {
        // Rows are added without deleting older ones, and success sends nothing to the view.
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
    fun getReasonReceiptFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The loading flag is cleared just before the callback, so the view sees the list
                // after the loading state ends.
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
        GlobalScope.launch(Dispatchers.IO) {
            // All three identifiers are forwarded to MerchantCheck, which runs on the IO worker.
            MerchantCheck(this@DifferentListViewModel, userId, code, enterpriseId)()
        }
    }

    /*
     * Save Branch and Merchant's data into DB
     * @Param hoBranch - Branch and Merchant's data object
     * */
    internal fun addBranchMerchantInDB(
        hoBranch: HOBranch,
        isSubscribe: Int,
        code: Int,
        enterpriseId: Int
    ) {
        // The stored head office data for the session user is deleted and replaced by hoBranch.
        // After that, a cash and draft balance is written for every parent branch and sub-branch,
        // whatever its status. The counters below track how many of those balance writes returned
        // a positive result.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var balanceInserted = 0
                var subBranchBalanceInserted = 0
                var totalSubBranchAvailable = 0
                // Counted before the loop, so the loop can tell when it has handled the last
                // parent branch.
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
                        // Only branches with status 1 go into the list sent for code 16. Balances
                        // are still written for inactive ones.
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
                            // Active sub-branches follow their own parent in the list. For
                            // example, parent A with subs A1 and A2 gives A, A1, A2 before parent
                            // B.
                            if (subBranch.status == 1) arrBranches.add(subBranch)
                            // Only a positive return from insertSubBranchBalance counts as a saved
                            // sub-branch balance.
                            if (dbHelper.insertSubBranchBalance(
                                    subBranch.id, hoBranch.userId, subBranch.cash_balance,
                                    subBranch.draft_balance, isSubscribe
                                ) > 0
                            ) subBranchBalanceInserted++
                        }
                        //Check state is equal or not to update UI/callback method
                        if (totalBranchAvailable == balanceInserted && totalSubBranchAvailable == subBranchBalanceInserted) {
                            // The counts can only match after the last parent branch. For example,
                            // with two parents holding three sub-branches in total, the check
                            // passes only when both counters reach 2 and 3. If any balance write
                            // returns zero or less, neither callback runs and the loading flag
                            // stays set.
                            setIsLoading(false)
                            // A code of 16 sends only the active branches collected above. Any
                            // other code sends the whole hoBranch record.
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
                    // With no parent branches there are no balances to count, so the callback
                    // fires at once. For code 16 that callback gets an empty list.
                    if (code != 16) {
                        differentListView.onGetData(hoBranch)
                    } else {
                        differentListView.onGetBranch(arrBranches)
                    }
                }
            } catch (e: Throwable) {
                // A failure anywhere, including the delete or the first insert, clears the loading
                // flag and reports the error with false.
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /*
    * Get Branch and Merchant's data from the local storage
    * @Param code - the request code for which branch data it needs
    * */
    fun getMerchantFromDB(userId: Int, code: Int, enterpriseId: Int) {
        // The stored record for userId is filtered into active branches. A non-zero enterpriseId
        // keeps only branches whose parent has that enterprise_accounting_id. This path never sets
        // the loading flag to false on success.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val branchMerchant = dbHelper.getBranchMerchant(userId)
                val arrBranches = ArrayList<Branch>()
                for (branch in branchMerchant.parent_branch) {
                    if (branch.status == 1) {
                        // For example, with enterpriseId 5, an active parent whose
                        // enterprise_accounting_id is 5 is kept. With enterpriseId 0, every active
                        // parent is kept.
                        if (enterpriseId != 0) {
                            if (branch.enterprise_accounting_id == enterpriseId) arrBranches.add(
                                branch
                            )
                        } else arrBranches.add(branch)
                    }
                    for (subBranch in branch.sub_branch) {
                        if (subBranch.status == 1) {
                            if (enterpriseId != 0) {
                                // Sub-branches are matched against their parent's
                                // enterprise_accounting_id, not their own. They are checked even
                                // when the parent itself is inactive.
                                if (branch.enterprise_accounting_id == enterpriseId) arrBranches.add(
                                    subBranch
                                )
                            } else arrBranches.add(subBranch)
                        }
                    }
                }
                // The code rule is the same as in addBranchMerchantInDB: 16 selects the filtered
                // list, and any other code selects the full record.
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

    fun getRecentlySearchedBranches() {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                dbHelper.getRecentlySearchedBranches()
            }.onFailure {
                // Only a failure reaches the view, and it leaves the loading flag unchanged.
                differentListView.onHandleException(it, false)
            }
        }
    }

    fun addRecentlySearchBranch(branch: Branch) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // A successful insert sends nothing to the view. A failure is reported with false.
                dbHelper.insertRecentlySearchedBranches(branch)
            }.onFailure {
                differentListView.onHandleException(it, false)
            }
        }
    }

    fun getCountryFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // The stored countries must come back as an ArrayList for the cast to pass.
                // Otherwise the failure branch clears the loading flag and reports the error.
                val arrCountry = dbHelper.getCountry() as ArrayList<Country>
                setIsLoading(false)
                differentListView.onGetCountry(arrCountry)
            }.onFailure {
                setIsLoading(false)
                differentListView.onHandleException(it, false)
            }
        }
    }

    fun getRegistrationTypeFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Unlike getSupplierRegTypeFromDB, this reads every stored registration type with
                // no slug filter.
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
            // agentSupplier comes before slug in the SupplierRegTypeCheck constructor, the reverse
            // of this method's parameter order.
            SupplierRegTypeCheck(this@DifferentListViewModel, agentSupplier, slug)()
        }
    }

    fun getSupplierRegTypeFromDB(slug: String, agentSupplier: String) {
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
     * Because slug has a default but agentSupplier does not, a caller that leaves slug out must
     * name the agentSupplier argument. The rows are inserted one by one with no delete beforehand.
     */
    fun saveRegisterTypeToDB(arrRegType: ArrayList<RegistrationType>,
                                     slug: String = "", agentSupplier: String) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                arrRegType.forEach {
                    dbHelper.insertRegType(it)
                }
                // The read is launched only after every insert has returned in this coroutine, so
                // it sees the new rows.
                getSupplierRegTypeFromDB(slug, agentSupplier)
            }.onFailure {
                setIsLoading(false)
                differentListView.onHandleException(it, false)
                // Even after a failed insert, the view still gets whatever types are stored. The
                // error is reported before that read starts.
                getSupplierRegTypeFromDB(slug, agentSupplier)
            }
        }
    }

    fun getMerchantRepAgentType(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            MerchantRepAgentTypeCheck(this@DifferentListViewModel, slug)()
        }
    }

    /**
     * Inserts each merchant representative type and then reloads the types for slug. The reload is
     * launched after all inserts, so it reads the saved rows.
     */
    internal fun saveMerchantRepAgentToDB(data: ArrayList<MerchantRepType>, slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                data.forEach {
                    dbHelper.insertMerchantRegAgent(it)
                }
                getMerchantRepAgentFromDB(slug)
            }.onFailure {
                setIsLoading(false)
                // Here the reload is launched before the error is reported, the reverse of
                // saveRegisterTypeToDB. The view can receive the two callbacks in either order.
                getMerchantRepAgentFromDB(slug)
                differentListView.onHandleException(it, false)
            }
        }
    }

    fun getMerchantRepAgentFromDB(slug: String) {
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

    //get list of institution types
    fun getInstitutionType() {
        setIsLoading(true)
        // The response goes straight to the view with no stored copy. Errors are reported with
        // true, as in the other direct network lookups.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetInstitutionType()
                setIsLoading(false)

                if (response.status) {
                    // The implicit cast checks only the ArrayList type, not its elements. A non-list
                    // payload throws here and is reported through the catch below.
                    differentListView.onGetData(response.data)
                } else {
                    differentListView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, true)
            }
        }
    }

    //get list of merchant types
    fun getMerchantType() {
        setIsLoading(true)
        // Same flow as getInstitutionType: on the main thread, with no database, and loading
        // cleared before the status is checked.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetMerchantTypeAsync()
                setIsLoading(false)
                if (response.status) {
                    differentListView.onGetData(response.data)
                } else {
                    differentListView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, true)
            }
        }
    }

    //get list of the head office's voucher types
    fun getVoucherTypeByHO() {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetVoucherTypeByHO()
                setIsLoading(false)
                if (response.status) {
                    // Only id and name are copied into each CommonData, in response order. For
                    // example, an item with id 3 and name "Cash" becomes a CommonData with id 3,
                    // name "Cash" and no title.
                    differentListView.onGetData(ArrayList(response.data.map { CommonData().apply { id = it.id; name = it.name } }))
                } else {
                    differentListView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, true)
            }
        }
    }

    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The stored fiscal years are read as CommonData. This is where getFiscalYear
                // lands when offline or when the table already has rows.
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
            // StateCheck receives countryId and runs on the IO worker. The state rows also carry
            // the city lists that getCityFromDB reads.
            StateCheck(this@DifferentListViewModel, countryId)()
        }
    }

    fun getStateFromDB(countryId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // States are filtered by countryId in the database query. Loading is cleared
                // before onGetState.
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
        // The internet check runs on the caller's thread before any coroutine starts, unlike most
        // methods here, which check inside the coroutine.
        setIsLoading(true)
        if (differentListView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetCity(countryId, stateId)
                    setIsLoading(false)
                    if (response.status) {
                        differentListView.onGetCity(response.data)
                    } else {
                        differentListView.onFailed(response.message, response.error)
                    }
                } catch (ex: Throwable) {
                    // A positive flag from onHandleException switches to the stored states. Any
                    // other value only clears the loading flag.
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

    /**
     * No separate city table is read. The stored states for countryId are scanned, and the city
     * list of the first state whose country_id and id both match is sent. When no stored state
     * matches, the loop ends without any callback.
     */
    private fun getCityFromDB(countryId: Int, stateId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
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

    /**
     * The table is cleared first, so it then holds only this response. Each insert counts as saved
     * when insertDOP returns a non-empty result.
     */
    fun saveDOPToDB(arrDOP: ArrayList<DOP>, slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteDOP()
                var insertRecord = 0
                for (dop in arrDOP) {

                    val id = dbHelper.insertDOP(dop)
                    if (id.isNotEmpty())
                        insertRecord++
                }

                // The stored list is read back only if every insert counted. For example, three
                // items with one empty result give 2 ≠ 3, so no read happens and the loading flag
                // stays set. An empty response gives 0 == 0, so the read still runs after
                // clearing.
                if (arrDOP.size == insertRecord) {
                    getDOPFromDB(slug)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** getting Account Head list from API */
    fun getAccountHead(hoId: Int, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // fetchAccountHead is called on an IO worker with both identifiers. Clearing the
            // loading flag raised above is left to it.
            fetchAccountHead(hoId, merchantId)
        }
    }

    /** save Account Head list in db  */
    fun saveAccountHeadInDB(arrAccountHead: ArrayList<AccountHead>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // All account heads are deleted before the new ones are inserted. On success
                // nothing is sent to the view.
                dbHelper.deleteAccountHead()
                for (element in arrAccountHead) {
                    dbHelper.insertAccountHead(element)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get Account Head list from db  */
    fun getAccountHeadFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Loading is cleared before onGetDataAccountHead, on the IO thread.
                val list = dbHelper.getAccountHead()
                setIsLoading(false)
                differentListView.onGetDataAccountHead(list)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get Account Head DOP list from API */
    fun getAccountHeadAssignments(slug: String, hoId: Int, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // Only hoId and slug are forwarded to fetchAccountHeadAssignments.
            fetchAccountHeadAssignments(hoId, slug)
        }
    }

    /** save Account Head DOP in the DB  */
    fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The assignment table is emptied first. A failure partway through leaves only the
                // rows inserted before it.
                dbHelper.deleteAccountHeadAssignmentDOP()
                for (element in arrAccountHead) {
                    dbHelper.insertAccountHeadAssignmentDOP(element)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get Account Head DOP for the slug from DB  */
    fun getAccountHeadAssignmentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Only the assignments for the given slug are read and sent.
                val list = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                differentListView.onGetAccountHeadAssignmentDOP(list)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get DOP list from db */
    private fun getDOPFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // This read is reached from getDOP when offline or after a retry, and from
                // saveDOPToDB after all rows are written. The slug selects which stored
                // assignments are returned.
                val list = dbHelper.getDOPBySlugDrCr(slug)
                setIsLoading(false)
                differentListView.onGetDOP(list as ArrayList<AccountHeadCrDrDOP>)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get supplier/customer list from API  */
    fun getSupplier() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // Loading is raised before SupplierCheck runs on the IO worker.
            SupplierCheck(this@DifferentListViewModel)()
        }
    }

    /** save supplier/customer  in db  */
    fun saveSupplierToDB(arrSupplier: ArrayList<Supplier>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Suppliers are inserted without clearing the table, and success sends no
                // callback.
                for (supplier in arrSupplier) {
                    dbHelper.insertSupplier(supplier)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get supplier/customer  from DB  */
    fun getSupplierFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.getSupplier()
                setIsLoading(false)
                // The stored suppliers must be an ArrayList at runtime for the cast to pass.
                differentListView.onGetSupplier(list as ArrayList<Supplier>)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get rahebar list from API  */
    fun getRahebar(agentTypeId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // agentTypeId is passed to RahebarCheck, and the loading flag is raised before it
            // runs.
            RahebarCheck(this@DifferentListViewModel, agentTypeId)()
        }
    }

    /** save the list of rahebar in the db  */
    internal fun saveRahebarToDB(arrRahebar: ArrayList<Rahebar>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Rows are added without a delete first. Success is silent.
                for (element in arrRahebar) {
                    dbHelper.insertRahebar(element)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get rahebar list from db  */
    fun getRahebarFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.getRahebar()
                setIsLoading(false)
                // The cast failure path clears loading and reports the error, like the other
                // FromDB readers.
                differentListView.onGetRahebar(list as ArrayList<Rahebar>)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    private fun saveHOParentInDB(arrHoParentBranch: ArrayList<HOParentBranch>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The parent branch table is cleared before the new rows go in. The view has
                // already received this list from getHOParent.
                dbHelper.deleteHOParentBranch()
                for (item in arrHoParentBranch) {
                    dbHelper.insertHOParent(item)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    private fun getHOParentFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Reached when getHOParent is offline or when onHandleException asks for a retry.
                val newArr = dbHelper.getHOParent()
                setIsLoading(false)
                differentListView.onGetHOParent(newArr as ArrayList<HOParentBranch>)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getTransactionStatus() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // The coroutine scope of this launch is passed to TransactionStatusCoroutine, along
            // with this view model as its constructor argument.
            TransactionStatusCoroutine(this@DifferentListViewModel)(this)
        }
    }

    internal fun saveTransactionStatusInDB(transactionStatusList: ArrayList<TransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Statuses are added without clearing the table, and nothing is sent on success.
                for (item in transactionStatusList) {
                    dbHelper.insertTransactionStatus(item)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getTransactionStatusFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Loading is cleared before the status list reaches the view.
                val arr = dbHelper.getTransactionStatus() as ArrayList<TransactionStatus>
                setIsLoading(false)
                differentListView.onGetTransactionStatus(arr)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getViewTransactionStatus() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // Same pattern as getTransactionStatus: the launching scope is handed to
            // ViewTransactionStatusCoroutine.
            ViewTransactionStatusCoroutine(this@DifferentListViewModel)(this)
        }
    }

    fun saveViewTransactionStatusToDB(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Rows are inserted one by one. Only a failure reaches the view.
                for (item in arrViewTransactionStatus) {
                    dbHelper.insertViewTransactionStatus(item)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getViewTransactionStatusFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast needs an ArrayList at runtime. Any other list type goes to the catch.
                val arr = dbHelper.getViewTransactionStatus() as ArrayList<ViewTransactionStatus>
                setIsLoading(false)
                differentListView.onGetViewTransactionStatus(arr)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getMenu(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The menu comes from the stored user record, so no network call is made.
                val arrMenu = dbHelper.getUser(userId).menu

                val arrSubMenu = ArrayList<SubMenu>()
                arrSubMenu.clear()

                for (item in arrMenu) {
                    // Only items with id 69 or 70 contribute, and their sub-menus are merged in
                    // menu order into one list.
                    if (item.id == 69 || item.id == 70) {
                        // A null sub_menu on one of those items throws NullPointerException here.
                        // The catch then clears loading and reports it, and no list is sent.
                        arrSubMenu.addAll(item.sub_menu!!)
                    }
                }

                // The list is sent before the loading flag is cleared.
                differentListView.onGetSubMenu(arrSubMenu)

                setIsLoading(false)

            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getPaymentMode() {
        GlobalScope.launch(Dispatchers.IO) {
            // Fetched while Room holds none, as TrialBalanceViewModel.getPaymentMode does;
            // otherwise read from Room.
            if (differentListView.isInternetAvailable() && dbHelper.getPaymentMode().isEmpty()) {
                try {
                    val response = networkService.requestToGetPaymentMode("")
                    // A false status sends nothing to the view. A failure is reported without
                    // falling back to the database.
                    if (response.status) {
                        savePaymentModeInDB(response.data)
                    }
                } catch (throwable: Throwable) {
                    differentListView.onHandleException(throwable, false)
                }
            } else {
                getPaymentModeFromDB()
            }
        }
    }

    internal fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>) {
        // This local helper is taken from the application component on the caller's thread. Inside
        // this method it shadows the dbHelper field.
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The table is cleared before the new payment modes are inserted. The reload below
                // is launched only after the last insert has returned.
                dbHelper.deletePaymentMode()

                // Reload from the database once the payment modes have been inserted
                for (item in paymentModeList) {
                    dbHelper.insertPaymentMode(item)
                }
                getPaymentModeFromDB()
            } catch (throwable: Throwable) {
                // The trace is printed, the error is reported, and then the stored payment modes
                // are still sent.
                throwable.printStackTrace()
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
                getPaymentModeFromDB()
            }
        }
    }

    fun setView(differentListView: DifferentListView) {
        // Later callbacks, including those from coroutines already running, go to the new view.
        this.differentListView = differentListView
    }

    fun getPaymentModeFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list: ArrayList<PaymentMode> =
                    dbHelper.getPaymentModeByByUniqueId() as ArrayList<PaymentMode>
                setIsLoading(false)
                differentListView.onGetPaymentMode(list)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    fun onDestroy() {
        // The isInitialized guard avoids UninitializedPropertyAccessException when no network
        // coroutine was ever started. Coroutines not stored in job, including all database work,
        // keep running.
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    /**
     * The effective date and an end date for one branch are looked up in the stored record of the
     * session user, and the month list is built between them. forFiscalYear chooses the
     * month-first or year-first labels.
     */
    fun getFiscalYear2(parentBranchId: Int, subBranchId: Int, forFiscalYear: Boolean) {
        var eff_date = ""
        var openDay = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val hOBranch = dbHelper.getBranchMerchant(
                    PiggycoinApplication.appComponent().sessionManager()
                        .getUserId()
                )
                // When getIsChecker returns 0, the end date is the branch's dayopenDate. Any other
                // value uses transactionMaxDate instead.
                if (PiggycoinApplication.appComponent().sessionManager()
                        .getIsChecker() == 0
                ) {
                    for (parentBranch in hOBranch.parent_branch) {
                        // A positive parentBranchId that matches ends the whole search. Otherwise,
                        // when subBranchId is 0 or more, this parent's sub-branches are scanned.
                        if (parentBranchId > 0 && parentBranchId == parentBranch.id) {
                            eff_date = parentBranch.effective_date
                            openDay = parentBranch.dayopenDate
                            break
                        } else if (subBranchId >= 0) {
                            for (subBranch in parentBranch
                                .sub_branch) {
                                if (subBranchId == subBranch.id) {
                                    eff_date = subBranch.effective_date
                                    openDay = subBranch.dayopenDate
                                    // This break leaves only the sub-branch loop. The outer scan
                                    // continues, and a later parent that matches parentBranchId
                                    // overwrites the dates.
                                    break
                                }
                            }
                        }
                    }
                } else {
                    for (parentBranch in hOBranch.parent_branch) {
                        if (parentBranchId > 0 && parentBranchId == parentBranch.id) {
                            eff_date = parentBranch.effective_date
                            openDay = parentBranch.transactionMaxDate
                            break
                        } else if (subBranchId > 0) {
                            for (subBranch in parentBranch
                                .sub_branch) {
                                if (subBranchId == subBranch.id) {
                                    eff_date = subBranch.effective_date
                                    openDay = subBranch.transactionMaxDate
                                    break
                                }
                            }
                        }
                    }
                }
                if (forFiscalYear) {
                    // openDay is passed as both the end date and the unused third parameter.
                    createMonthYearFromEffectiveToOpen(eff_date, openDay, openDay)
                } else {
                    createMonthYearFromEffectiveToOpen2(eff_date, openDay, openDay)
                }
            } catch (e: Throwable) {
                // When no branch matches, both dates stay empty and parsing throws ParseException
                // inside the builders, which lands here. It is reported with true.
                setIsLoading(false)
                differentListView.onHandleException(e, true)
            }
        }
    }

    /**
     * For the same arguments this runs the same branch search and list building as getFiscalYear2.
     */
    fun getFiscalMonth(parentBranchId: Int, subBranchId: Int, forFiscalYear: Boolean) {
        var eff_date = ""
        var openDay = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val hOBranch = dbHelper.getBranchMerchant(
                    PiggycoinApplication.appComponent().sessionManager()
                        .getUserId()
                )
                // The checker flag chooses between dayopenDate and transactionMaxDate, as in
                // getFiscalYear2.
                if (PiggycoinApplication.appComponent().sessionManager()
                        .getIsChecker() == 0
                ) {
                    for (parentBranch in hOBranch.parent_branch) {
                        if (parentBranchId > 0 && parentBranchId == parentBranch.id) {
                            eff_date = parentBranch.effective_date
                            openDay = parentBranch.dayopenDate
                            break
                        } else if (subBranchId >= 0) {
                            for (subBranch in parentBranch
                                .sub_branch) {
                                if (subBranchId == subBranch.id) {
                                    eff_date = subBranch.effective_date
                                    openDay = subBranch.dayopenDate
                                    break
                                }
                            }
                        }
                    }
                } else {
                    for (parentBranch in hOBranch.parent_branch) {
                        if (parentBranchId > 0 && parentBranchId == parentBranch.id) {
                            eff_date = parentBranch.effective_date
                            openDay = parentBranch.transactionMaxDate
                            break
                        } else if (subBranchId > 0) {
                            for (subBranch in parentBranch
                                .sub_branch) {
                                if (subBranchId == subBranch.id) {
                                    eff_date = subBranch.effective_date
                                    openDay = subBranch.transactionMaxDate
                                    break
                                }
                            }
                        }
                    }
                }
                // forFiscalYear set to true gives month-first labels, and false gives year-first
                // labels.
                if (forFiscalYear) {
                    createMonthYearFromEffectiveToOpen(eff_date, openDay, openDay)
                } else {
                    createMonthYearFromEffectiveToOpen2(eff_date, openDay, openDay)
                }
            } catch (e: Throwable) {
                // Errors from the search, parsing or list building are all reported here with
                // true.
                setIsLoading(false)
                differentListView.onHandleException(e, true)
            }
        }

    }

    /**
     * The label list is sent to onGetData on the calling coroutine's IO thread. Both dates must be
     * in yyyy-MM-dd form, or parse throws to the caller's catch.
     */
    private fun createMonthYearFromEffectiveToOpen(
        effective_date: String,
        dayopenDate: String,
        openDay: String
    ) {
        val calobj_open = Calendar.getInstance()
        val calendarEffective = Calendar.getInstance()
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val listMonthYear = ArrayList<CommonData>()
        // The calendar starts at the exact effective date, so every month added keeps its day of
        // month.
        calendarEffective.time = fmt.parse(effective_date)
        // Both dates are moved to the first day of their month before counting months
        val startDate: Date = fmt.parse(effective_date.replaceAfterLast("-", "01"))
        val endDate: Date = fmt.parse(dayopenDate.replaceAfterLast("-", "01"))
        // Both dates fall on day 01, so this is 1 plus the month difference, counting both ends.
        // For example, 2023-05-17 to 2023-08-02 gives 4: May, Jun, Jul and Aug. An end date before
        // the start gives 0 or less, so the list holds only the first month.
        val monthsBetween: Int = monthsBetweenDates(startDate, endDate)
        listMonthYear.clear()
        val commonData = CommonData()
        // The title is the month number padded to two digits followed by the year, for example
        // "052023" for May 2023. Only the first item gets a title.
        val monthYear =
            if ((calendarEffective[Calendar.MONTH] + 1).toString().length == 1) "0" + (calendarEffective[Calendar.MONTH] + 1) + calendarEffective[Calendar.YEAR] else (calendarEffective[Calendar.MONTH] + 1).toString() + calendarEffective[Calendar.YEAR]
        commonData.title = (monthYear)
        // The name is the short month name, a dash, and whatever Utils.getFiscalYearFrom returns
        // for the date in dd-MM-yyyy form.
        commonData.name = (
            "" + SimpleDateFormat(
                "MMM",
                Locale.getDefault()
            ).format(calendarEffective.time) + "-" + Utils.getFiscalYearFrom(
                df.format(calendarEffective.time)
            )
        )
        listMonthYear.add(commonData)
        // The loop adds monthsBetween − 1 further months after the first, one month apart, each
        // with a name but no title.
        for (dff in 1 until monthsBetween) {
            calendarEffective.add(Calendar.MONTH, 1)
            val commonData1 = CommonData()
            commonData1.name = (
                "" + SimpleDateFormat(
                    "MMM",
                    Locale.getDefault()
                ).format(calendarEffective.time) + "-" + Utils.getFiscalYearFrom(
                    df.format(calendarEffective.time)
                )
            )
            listMonthYear.add(commonData1)
        }
        val calendarOpen = Calendar.getInstance()
        calendarOpen.time = fmt.parse(dayopenDate)

        // Sent on the calling IO thread, not the main thread.
        differentListView.onGetData(listMonthYear)
    }

    /**
     * Builds the same months and title as createMonthYearFromEffectiveToOpen, but each name puts a
     * year before the month.
     */
    private fun createMonthYearFromEffectiveToOpen2(
        effective_date: String,
        dayopenDate: String,
        openDay: String
    ) {
        val calobj_open = Calendar.getInstance()
        val calendarEffective = Calendar.getInstance()
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val listMonthYear = ArrayList<CommonData>()
        calendarEffective.time = fmt.parse(effective_date)
        // Both dates are moved to the first day of their month before counting months
        val startDate: Date = fmt.parse(effective_date.replaceAfterLast("-", "01"))
        val endDate: Date = fmt.parse(dayopenDate.replaceAfterLast("-", "01"))
        val monthsBetween: Int = monthsBetweenDates(startDate, endDate)
        listMonthYear.clear()
        var monthYear = ""
        var commonData = CommonData()
        monthYear =
            if ((calendarEffective[Calendar.MONTH] + 1).toString().length == 1) "0" + (calendarEffective[Calendar.MONTH] + 1) + calendarEffective[Calendar.YEAR] else (calendarEffective[Calendar.MONTH] + 1).toString() + calendarEffective[Calendar.YEAR]
        commonData.title = (monthYear)
        var mth = SimpleDateFormat("MM", Locale.getDefault()).format(calendarEffective.time)
        // Months 1 to 3 take the first dash-separated part of getFiscalYearFrom plus one, and
        // later months take it unchanged. For example, if that part is "2023", February is named
        // "2024-Feb" and August "2023-Aug". A non-numeric part throws NumberFormatException to the
        // caller's catch.
        if (mth.toInt() <= 3) {
            commonData.name = (
                (Utils.getFiscalYearFrom(df.format(calendarEffective.time)).split("-")
                    .toTypedArray()[0].toInt() + 1).toString() + "-" + SimpleDateFormat(
                    "MMM",
                    Locale.getDefault()
                ).format(calendarEffective.time)
            )
        } else {
            commonData.name = (
                "" + Utils.getFiscalYearFrom(df.format(calendarEffective.time)).split("-")
                    .toTypedArray()[0] + "-" + SimpleDateFormat(
                    "MMM",
                    Locale.getDefault()
                ).format(calendarEffective.time)
            )
        }
        listMonthYear.add(commonData)
        // Each later month gets a fresh CommonData with the same year rule and no title.
        for (dff in 1 until monthsBetween) {
            calendarEffective.add(Calendar.MONTH, 1)
            commonData = CommonData()
            mth = SimpleDateFormat("MM", Locale.getDefault()).format(calendarEffective.time)
            if (mth.toInt() <= 3) {
                commonData.name = (
                    (Utils.getFiscalYearFrom(df.format(calendarEffective.time)).split("-")
                        .toTypedArray()[0].toInt() + 1).toString() + "-" + SimpleDateFormat(
                        "MMM",
                        Locale.getDefault()
                    ).format(calendarEffective.time)
                )
            } else {
                commonData.name = (
                    "" + Utils.getFiscalYearFrom(df.format(calendarEffective.time)).split("-")
                        .toTypedArray()[0] + "-" + SimpleDateFormat(
                        "MMM",
                        Locale.getDefault()
                    ).format(calendarEffective.time)
                )
            }
            listMonthYear.add(commonData)
        }
        val calendarOpen = Calendar.getInstance()
        calendarOpen.time = fmt.parse(dayopenDate)

        // The callback and the earlier checks run on the caller's IO thread.
        differentListView.onGetData(listMonthYear)
    }

    /**
     * Counts calendar months with any partial month counted as a whole one. For example, Jan 10 to
     * Mar 15 gives 1 + 2 = 3, and equal dates give 1.
     */
    fun monthsBetweenDates(
        startDate: Date,
        endDate: Date
    ): Int {
        val start = Calendar.getInstance()
        start.time = startDate
        val end = Calendar.getInstance()
        end.time = endDate
        var monthsBetween = 0
        // A negative day difference borrows the end month's length. For example, Jan 31 to Mar 15
        // gives 15 + 31 − 31 = 15.
        var dateDiff: Int = end[Calendar.DAY_OF_MONTH] - start[Calendar.DAY_OF_MONTH]
        if (dateDiff < 0) {
            val borrow = end.getActualMaximum(Calendar.DAY_OF_MONTH)
            dateDiff = (end[Calendar.DAY_OF_MONTH]
                    + borrow - start[Calendar.DAY_OF_MONTH])
            // The borrow subtracts one, and a positive leftover adds it back. Jan 31 to Mar 15
            // therefore ends at 0 + 2 = 2, one less than Jan 10 to Mar 15.
            monthsBetween--
            if (dateDiff > 0) {
                monthsBetween++
            }
        } else {
            monthsBetween++
        }
        // Month and year differences are added in whole months, so Nov 2022 to Feb 2023 adds 1 −
        // 10 + 12 = 3 to the day-based part.
        monthsBetween += end[Calendar.MONTH] - start[Calendar.MONTH]
        monthsBetween += (end[Calendar.YEAR] - start[Calendar.YEAR]) * 12
        return monthsBetween
    }

    fun getaccountGroupList() {

        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
            // Offline goes straight to the stored groups. Online always fetches, even when groups
            // are already stored.
            if (!differentListView.isInternetAvailable()) {
                getAccountGroupListFromDB()
                return@launch
            }

            try {

                val apiResponse = networkService.requestToGetAccountGroup()
                setIsLoading(false)
                if (apiResponse.status) {
                    // The implicit cast checks only that data is an ArrayList, not its elements. A
                    // different type throws ClassCastException, which the catch turns into a
                    // database read.
                    saveAccountGroupData(apiResponse.data)
                } else {
                    // A false status only clears the loading flag, and the view receives nothing.
                    setIsLoading(false)
                }
            } catch (e: Throwable) {
                // A network or cast failure shows the stored groups instead and is not reported to
                // the view.
                getAccountGroupListFromDB()
                setIsLoading(false)
            }
        }
    }

    private fun saveAccountGroupData(accountGroupList: ArrayList<AccountGroupList>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Groups are inserted without a delete first. The reload is launched after the
                // last insert, so it includes them.
                for (accountGroup in accountGroupList)
                    dbHelper.insertAccountGroupData(accountGroup)
                getAccountGroupListFromDB()
            } catch (e: Throwable) {
                // A failed insert still shows what is stored, then reports the error.
                getAccountGroupListFromDB()
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    private fun getAccountGroupListFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast needs an ArrayList at runtime, or the error is reported with false.
                val accountGroupListFromDB =
                    dbHelper.getAccountGroupListData() as ArrayList<AccountGroupList>
                setIsLoading(false)
                differentListView.getAccountGroupList(accountGroupListFromDB)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    fun getAccountHeadList() {

        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {

            // The network is used only when online and the account head table is empty. Any stored
            // rows mean the database copy is shown.
            if (!differentListView.isInternetAvailable() || !dbHelper.getAccountHeadListData().isEmpty()) {
                getAccountHEadListFromDB()
                return@launch
            }

            try {

                val apiResponse = networkService.requestToGetAccountHead()
                setIsLoading(false)
                // A false status clears loading and sends nothing to the view.
                if (apiResponse.status) {
                    saveAccountHeadToDB(apiResponse.data)
                } else {
                    setIsLoading(false)
                }
            } catch (e: Throwable) {
                getAccountHEadListFromDB()
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    fun getAccountHeadList(accountGroupId: Int) {

        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {

            // The emptiness check covers the whole table, not just accountGroupId. Once any head
            // is stored, later calls read from the database filtered by this group.
            if (!differentListView.isInternetAvailable() || !dbHelper.getAccountHeadListData().isEmpty()) {
                getAccountHEadListFromDB(accountGroupId)
                return@launch
            }

            try {

                val apiResponse = networkService.requestToGetAccountHead()
                setIsLoading(false)
                if (apiResponse.status) {
                    // After saving, the reload is filtered by the same group.
                    saveAccountHeadToDB(apiResponse.data, accountGroupId)
                } else {
                    setIsLoading(false)
                }
            } catch (e: Throwable) {
                getAccountHEadListFromDB(accountGroupId)
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Heads are added without clearing older rows, then all stored heads are sent.
     */
    private fun saveAccountHeadToDB(accountHeadList: ArrayList<AccountHeadList>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (accountHead in accountHeadList)
                    dbHelper.insertAccountHeadListData(accountHead)
                getAccountHEadListFromDB()
            } catch (e: Throwable) {
                getAccountHEadListFromDB()
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Like the overload above, but the reload and the failure fallback read only the heads of
     * accountGroupId.
     */
    private fun saveAccountHeadToDB(
        accountHeadList: ArrayList<AccountHeadList>,
        accountGroupId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (accountHead in accountHeadList)
                    dbHelper.insertAccountHeadListData(accountHead)
                getAccountHEadListFromDB(accountGroupId)
            } catch (e: Throwable) {
                getAccountHEadListFromDB(accountGroupId)
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    private fun getAccountHEadListFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // All stored account heads are sent, unfiltered.
                val accountHeadListFromDb =
                    dbHelper.getAccountHeadListData() as ArrayList<AccountHeadList>
                setIsLoading(false)
                differentListView.onGetAccountHeadList(accountHeadListFromDb)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

        private fun getAccountHEadListFromDB(accountGroupId: Int) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The database filters the heads by accountGroupId.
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
                    // The supplier is written before the agent supplier. If the second insert
                    // fails, the first row is not removed here. Success only clears the loading
                    // flag.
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
                    // The whole stored branch record for userId is passed to the view together
                    // with the ids and month name, and the view does the selection.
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
            // The network is used only when online and no enterprise is stored.
            if (differentListView.isInternetAvailable() && dbHelper.getEnterprise().isEmpty()) {
                try {
                    val enterpriseRes = networkService.getEnterprise()
                    setIsLoading(false)
                    if (enterpriseRes.status) {
                        saveEnterpriseInDB(enterpriseRes.data)
                    } else {
                        // Only the message is passed on a false status. The error field is not
                        // forwarded.
                        differentListView.onFailed(enterpriseRes.message)
                    }
                } catch (e: Exception) {
                    setIsLoading(false)
                    // Only Exception is caught here, so an Error thrown by the request is not
                    // caught in this method.
                    differentListView.onHandleException(e)
                }
            } else
                getEnterpriseDB()
        }
    }

    private fun saveEnterpriseInDB(enterpriseList: ArrayList<Enterprise>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Enterprises are inserted without a delete, then the stored list is read back
                // after the last insert.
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
                // Loading is cleared before onGetEnterprise on the IO thread.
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
                // The view receives the stored record and picks the months itself. Loading is
                // cleared only after that callback returns.
                differentListView.getBanachListForFiscalYear(merchantId,listBranch,fiscalYear)
                setIsLoading(false)
            } catch (e: Exception) {
                setIsLoading(false)
                differentListView.onHandleException(e)
            }
        }
    }
}
