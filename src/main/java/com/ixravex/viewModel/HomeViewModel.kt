/*
 * Drives the home screen's data. It asks NetworkService for merchant, transaction, cash-book,
 * opening-balance, user, account and lookup data, writes it through DBHelper, and reports results
 * and errors to the HomeView cast from the base view. Each step launches its own GlobalScope
 * coroutine, with network calls on Main and database work on IO, and then starts the next step
 * itself. The full sync therefore runs as a chain from getMerchant through the per-parent
 * transactions, the paged cash book and the opening balances to the user list and onCompleteSync.
 * The coroutines share mutable fields: the offsets start and startCashBook, the parent id list,
 * the opening-balance and day open/close lists, and job, which keeps only the most recently
 * assigned coroutine. Progress percentages go to mutableData, and when onHandleException returns a
 * positive value several loaders fall back to what the local database already holds.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.CommonData
import com.ixravex.model.DayOfMonth
import com.ixravex.model.MenuData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.DayOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.User
import com.ixravex.roomDB.entity.UserList
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.service.UpdatedDataService
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Loads merchant, menu, transaction and gullak data in the background and reports the results to the view.
// Fetches merchant cash-book day open/close data from the network, stores it locally,
// and loads messages from the local database.
class HomeViewModel(val networkService: NetworkService, val dbHelper: DBHelper, baseView: BaseView)
    : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Overwritten by every launch that assigns it, so it refers only to the latest such coroutine;
     * onDestroy cancels that one.
     */
    lateinit var job: Job

    /**
     * Passed through getNInsertTransaction into the transaction request. It is reset to 0 around a
     * merchant load and advanced by the number of gullak rows each insert stores.
     */
    private var start:Int = 0

    /**
     * Cash-book paging offset: deleteCashbook resets it to 0, and insertCashbookInDB adds each
     * stored page's row count before asking for the next page.
     */
    private var startCashBook: Int = 0
    /**
     * Set once in init by casting the constructor's baseView; a base view that is not a HomeView
     * makes construction throw ClassCastException.
     */
    var homeView: HomeView
    /**
     * Shared buffer for the day open/close rows that insertDayOpenCloseBook builds. It is cleared
     * there and in getOpeningBalanceFromDB, which is why the insert receives a copy of it.
     */
    var arrDayOpenClose: ArrayList<DayOpenClose> = ArrayList()
    /**
     * Ids of the parent branches in the order addBranchMerchantInDB visits them. The last id gates
     * getNInsertCashBook, and the joined list is the merchant argument of the cash-book request.
     */
    var parentMerchantIdForCashBook: ArrayList<Int> = ArrayList()
    val branch: Branch = Branch()
    /**
     * Grows with every createOfflineBranch call and is never cleared, so each call hands the
     * database every branch created so far by this view model.
     */
    val branchArr: ArrayList<Branch> = ArrayList()

    /**
     * Progress percentage, posted with postValue because it is written from background threads;
     * 100 marks the load as finished.
     *
     * Holds the progress percentages posted during loading, from 45 up to 100.
     */
    val mutableData = MutableLiveData<Int>()

    /**
     * Read-only view of mutableData for observers.
     */
    val liveData: LiveData<Int> = mutableData

    var arrOpeningBal: ArrayList<OpeningBalance> = ArrayList()
    /**
     * Flag bound to the progress bar, kept apart from the state that setIsLoading sets.
     */
    private val mIsLoading = ObservableBoolean(false)

    init {
        this.homeView = baseView as HomeView
    }

    fun getIsLoadingProgressbar(): ObservableBoolean {
        return mIsLoading
    }

    /**
     * Also hands the same flag to the view's onEnableDisableUIInteraction.
     */
    fun setIsLoadingProgressbar(isLoading: Boolean) {
        mIsLoading.set(isLoading)
        homeView.onEnableDisableUIInteraction(isLoading)
    }

    // From the server when online with none stored, otherwise from the database. The check reads
    // the database, so it runs on IO.
    fun getFiscalYear() {
        GlobalScope.launch(Dispatchers.IO) { HomeViewModelGetFiscalYearCheck(this@HomeViewModel).run() }
    }

    /**
     * This method is used to insert Fiscal Year into database.
     */
    fun saveFiscalYearToDB(arrFiscalYear: ArrayList<CommonData>) {
        // Replaces the whole fiscal-year table: the delete runs first in the same coroutine, so
        // rows from an earlier fetch are gone before the new ones go in. Success only clears
        // loading, and the view gets no callback.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteFiscalYear()
                for (el in arrFiscalYear){
                    dbHelper.insertFiscalYear(el)
                }
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * This method is used to get Fiscal Year from database.
     */
    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast expects the DAO to return an ArrayList; any other list type fails here
                // and is reported through the catch like a database error.
                val arrFiscalYear = dbHelper.fiscalYear as ArrayList<CommonData>
                setIsLoading(false)
                homeView.onGetFiscalYear(arrFiscalYear)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    fun getAccountHeadAssignments(hoId: Int) {
        // run() is called directly on the caller's thread; addBranchMerchantInDB calls this from
        // its IO coroutine.
        HomeViewModelGetAccountHeadAssignmentsCheck(this, hoId).run()
    }

    /**
     * This method is used to insert Account Head into database.
     */
    fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        // Replaces the table like saveFiscalYearToDB, but on success it neither clears loading nor
        // notifies the view.
        GlobalScope.launch(Dispatchers.IO){
            try {
                dbHelper.deleteAccountHeadAssignmentDOP()
                for(el in arrAccountHead){
                    dbHelper.insertAccountHeadAssignmentDOP(el)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    fun getReasonReceipt(hoId: Int) {
        fetchReasonReceiptIfEmpty(hoId)
    }

    /**
     * This method is used to insert Reason Receipt into database.
     */
    fun saveReasonReceiptToDB(arrReasonReceipt: ArrayList<ReasonReceipt>, hoId: Int) {
        // Inserts without clearing the table first, then continues the lookup chain: reason
        // receipts lead to bank details, and bank details lead to payment modes. A failed insert
        // stops the chain at that point.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (el in arrReasonReceipt){
                    dbHelper.insertReasonReceipt(el)
                }
                getBankDetails(hoId)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    fun getBankDetails(hoId: Int) {
        HomeViewModelGetBankDetailsCheck(this, hoId).run()
    }

    /**
     * This method is used to insert Bank details into database.
     */
    fun saveBankDetailsToDB(arrBankDetails: ArrayList<Bank>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (el in arrBankDetails){
                    dbHelper.insertBankDetails(el)
                }
                // Like reason receipts, bank rows are added to whatever the table already holds
                // before payment modes are requested.
                getPaymentMode()
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    fun getPaymentMode() {
        fetchPaymentModeIfEmpty()
    }

    /**
     * This method is used to insert Payment Mode into database.
     */
    fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>) {
        // Takes the DBHelper from the application component instead of the constructor parameter.
        val helper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            for (el in paymentModeList){
                helper.insertPaymentMode(el)
            }
        }
    }

    fun getMenuData(userId: Int) {
        // Reads the menu stored on the user row, which is the list that updateMenu writes after a
        // merchant load.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrMenuData = dbHelper.getUser(userId).menu
                setIsLoading(false)
                homeView.onGeMenuData(arrMenuData)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    fun getViewTransactionStatus(nt: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // Picks the source. The server is used when online with no statuses stored, and also
            // whenever nt is positive, with no connection check; otherwise the database is used.
            // For example, nt = 0 while offline reads the table, while nt = 1 while offline tries
            // the network and depends on the exception path to fall back.
            if (homeView.isInternetAvailable() && dbHelper.viewTransactionStatus.isEmpty()) {
                getViewTransactionStatus()
            } else if (nt > 0) {
                getViewTransactionStatus()
            } else {
                getViewTransactionStatusFromDB()
            }
        }
    }

    fun getViewTransactionStatus() {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // Results are shown to the view first and then stored in their own IO coroutine.
                val appResponse = networkService.requestToGetViewStatus()
                setIsLoading(false)
                if (appResponse.status) {
                    homeView.onGetViewTransactionStatus(appResponse.data)
                    saveViewTransactionStatusToDB(appResponse.data)
                } else {
                    homeView.onFailed(appResponse.message, appResponse.error)
                }
            } catch (throwable: Throwable) {
                // A positive value from onHandleException sends the request to the database copy;
                // zero or less only clears loading.
                val shouldShowOfflineMessage = homeView.onHandleException(throwable)
                if (shouldShowOfflineMessage > 0) {
                    getViewTransactionStatusFromDB()
                } else {
                    setIsLoading(false)
                }
            }
        }
    }

    private fun saveViewTransactionStatusToDB(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Rows are inserted one at a time, so a failure leaves the earlier rows stored.
                for (viewTransactionStatus in arrViewTransactionStatus)
                    dbHelper.insertViewTransactionStatus(viewTransactionStatus)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(throwable, false)
            }
        }
    }

    private fun getViewTransactionStatusFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrViewTransactionStatus =
                    dbHelper.viewTransactionStatus as ArrayList<ViewTransactionStatus>
                setIsLoading(false)
                homeView.onGetViewTransactionStatus(arrViewTransactionStatus)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Sets count in place on each passed status to the number of gullak rows found for the user
     * and fiscal year, then hands the same list back through onUpdateCount. A positive
     * parentMerchantId queries by parent branch, otherwise by subMerchantId. An empty list
     * produces no callback.
     */
    fun getUpdatedCount(
        userId: Int,
        parentMerchantId: Int,
        subMerchantId: Int,
        fiscalYear: String,
        arrViewTransactionStatus: ArrayList<ViewTransactionStatus>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            if (arrViewTransactionStatus.size > 0 && !arrViewTransactionStatus.isEmpty()) {
                // Status 13 is counted against transaction type 10
                for (viewTransactionStatus in arrViewTransactionStatus) {
                    // The fourth argument is true for id 13 (since 13 != 11) and for id 11, and
                    // false for any other id. So id 13 queries type 10 with true while id 10
                    // queries type 10 with false, which gives the two statuses separate counts.
                    if (parentMerchantId > 0) {
                        viewTransactionStatus.count =
                            dbHelper.getGullakByTransactionNParentBranchIdBothHome(
                                if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id,
                                userId,
                                parentMerchantId,
                                if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11,
                                fiscalYear
                            ).size
                    } else {
                        viewTransactionStatus.count =
                            dbHelper.getGullakByTransactionNSubBranchIdBothHome(
                                if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id,
                                userId,
                                subMerchantId,
                                if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11,
                                fiscalYear
                            ).size
                    }
                }
                homeView.onUpdateCount(arrViewTransactionStatus)
            }
        }
    }

    /**
     * Stores a single open-date row for a merchant, with lastDayClose set to an empty string.
     */
    private fun insertLastOpenDate(effectiveDate: String, merchantId: Int, userId: Int) {
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val lastOpenDateBranch = LastOpenDateBranch()
                lastOpenDateBranch.userId = userId
                lastOpenDateBranch.merchant_id = merchantId
                lastOpenDateBranch.openDate = effectiveDate
                lastOpenDateBranch.lastDayClose = ""
                dbHelper.insertLastOpenDate(lastOpenDateBranch)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(throwable, false)
            }
        }
    }

    // Loads merchant data from the server; on an exception the view decides whether to fall back to the local database.
    fun getMerchantNew(
        selectedBranchSession:Branch,userId: Int,parentMerchantId:Int,enterpriseId: Int,
        isSubscribe:Int, is_hide_show_dashboard:Int, fiscalYear:String,
        isChecker:Int, user_status:Int, branchAuthorize:Int, default_enin_icon:String
    ) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                // A successful response with menu entries rewrites the stored menu. A response
                // with merchant rows resets start and begins the transaction chain for
                // parentMerchantId, without storing the branch tree the way getMerchant does.
                if (response.status) {
                    if (response.menu.size > 0) {
                        updateMenu(userId,response.menu)
                    }
                    if (response.data.size > 0) {
                        start=0
                        getNInsertTransaction(parentMerchantId,userId,start)
                    }
                    else{
                        // A successful response without merchant rows is reported like a failure;
                        // getOrNull keeps the storage fields as empty strings when data has no
                        // first element.
                        setIsLoading(false)
                        homeView.onMerchantFailed(
                            response.message,
                            response.error,
                            response.enterprise_id,
                            response.is_subscribe,
                            response.is_hide_show_dashboard,
                            response.branch_id_range_from,
                            response.branch_id_range_to,
                            response.checker,response.is_update_push_noti_recode, response.is_show_voucher_type,
                            response.tag_limit,response.data.getOrNull(0)?.s3_slug ?: "",response.data.getOrNull(0)?.s3_key ?: "",response.data.getOrNull(0)?.s3_secret ?: "",response.data.getOrNull(0)?.trust_code ?: ""
                        )
                    }
                }
                else {
                    // Error 201 goes to onFailed without clearing loading; every other error
                    // clears it and goes to onMerchantFailed.
                    if(response.error==201){
                        homeView.onFailed(response.message, response.error)
                    }
                    else{
                        setIsLoading(false)
                        homeView.onMerchantFailed(
                            response.message,
                            response.error,
                            response.enterprise_id,
                            response.is_subscribe,
                            response.is_hide_show_dashboard,
                            response.branch_id_range_from,
                            response.branch_id_range_to,
                            response.checker,response.is_update_push_noti_recode, response.is_show_voucher_type,
                            response.tag_limit,response.data.getOrNull(0)?.s3_slug ?: "",response.data.getOrNull(0)?.s3_key ?: "",response.data.getOrNull(0)?.s3_secret ?: "",response.data.getOrNull(0)?.trust_code ?: ""
                        )
                    }
                }
            } catch (e: Throwable) {

                // A positive result loads the merchant tree from the database; otherwise loading
                // is cleared. This fallback passes zeros and empty strings for the range, flag and
                // storage arguments it has no values for.
                val msg = homeView.onHandleException(e)
                if(msg>0)
                    getMerchantFromDB(
                        selectedBranchSession,
                        userId,
                        parentMerchantId,
                        isSubscribe,
                        is_hide_show_dashboard,
                        fiscalYear,
                        isChecker,
                        user_status,
                        branchAuthorize,
                        default_enin_icon,0,0,0,0,0,"","","",""
                    )
                else
                    setIsLoading(false)
            }
        }
    }

    // Loads merchant data from the server and stores the head-office branch; on an exception the view decides whether to fall back to the local database.
    fun getMerchant(
        selectedBranchSession:Branch,userId: Int,parentMerchantId:Int,enterpriseId:Int,
        isSubscribe:Int,is_hide_show_dashboard:Int,fiscalYear:String,
        isChecker:Int,user_status:Int,branchAuthorize:Int,
        default_enin_icon:String, is_update_push_noti_recode:Int, isShowVoucher:Int, tagLimit:Int,
        s3Slug:String, s3Key:String, s3Secret:String, trustCode:String
    ) {
        setIsLoading(true)
        // Progress starts at 10. Later steps post higher values, and only checker sessions post 20
        // to 40 in this method.
        mutableData.postValue(10)
        // Declared outside the coroutine so the catch can pass them to the fallback; if
        // requestGetMerchant itself throws, both are still 0.
        var fromRange:Int=0
        var toRange:Int=0
        setIsLoadingProgressbar(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                if (response.status) {
                    // The menu is written twice: as the current menu through updateMenu and as the
                    // stored original through insertMenu.
                    if (response.menu.size > 0) {
                        updateMenu(userId,response.menu)
                        insertMenu(userId,response.menu)
                    }
                    fromRange=response.branch_id_range_from
                    toRange=response.branch_id_range_to
                    // Owner flag, admin role and APO flag go into the session before the tree is
                    // stored, so later steps read them from there.
                    PiggycoinApplication.appComponent().sessionManager().setIsHoOwner(response.is_ho_owner)
                    if (response.data.size > 0) {
                        PiggycoinApplication.appComponent().sessionManager().setAdminRoleId(response.admin_role_id)
                        PiggycoinApplication.appComponent().sessionManager().setIsApo(response.data[0].is_apo)

                        // Checker sessions post 20, 30 and 40 at once because
                        // getNInsertTransaction ends their load without a download; the other
                        // sessions advance through the transaction chain.
                        if (isChecker == 1) {
                            mutableData.postValue(20)
                            mutableData.postValue(30)
                            mutableData.postValue(40)
                        }
                        // Only the first merchant row is turned into the head-office tree, which
                        // is stored on an IO coroutine; start is reset right after that launch.
                        addBranchMerchantInDB(Utils.setHOData(response.data[0],userId)
                            ,selectedBranchSession,response.enterprise_id
                            ,response.is_subscribe,response.is_hide_show_dashboard,response.checker,
                            response.user_status,response.branch_authorise,response.default_enin_icon,userId, response.is_update_push_noti_recode, response.is_show_voucher_type, response.tag_limit)
                        start=0
                    }
                    else{
                        PiggycoinApplication.appComponent().sessionManager().setAdminRoleId(response.admin_role_id)
                        setIsLoading(false)
                        homeView.onMerchantFailed(
                            response.message,
                            response.error,
                            response.enterprise_id,
                            response.is_subscribe,
                            response.is_hide_show_dashboard,
                            response.branch_id_range_from,
                            response.branch_id_range_to,
                            response.checker,response.is_update_push_noti_recode, response.is_show_voucher_type,
                            response.tag_limit,response.data.getOrNull(0)?.s3_slug ?: "",response.data.getOrNull(0)?.s3_key ?: "",response.data.getOrNull(0)?.s3_secret ?: "",response.data.getOrNull(0)?.trust_code ?: ""
                        )
                    }
                }
                else {
                    // Error 201 only hides the progress bar and calls onFailed. Other errors still
                    // refresh the menu and admin role, post 100 and clear both loading states
                    // before onMerchantFailed.
                    if(response.error==201){
                        setIsLoadingProgressbar(false)
                        homeView.onFailed(response.message, response.error)
                    }
                    else{
                        updateMenu(userId,response.menu)
                        PiggycoinApplication.appComponent().sessionManager().setAdminRoleId(response.admin_role_id)
                        mutableData.postValue(100)
                        setIsLoading(false)
                        setIsLoadingProgressbar(false)
                        homeView.onMerchantFailed(
                            response.message,
                            response.error,
                            response.enterprise_id,
                            response.is_subscribe,
                            response.is_hide_show_dashboard,
                            response.branch_id_range_from,
                            response.branch_id_range_to,
                            response.checker,response.is_update_push_noti_recode, response.is_show_voucher_type,
                            response.tag_limit,response.data.getOrNull(0)?.s3_slug ?: "",response.data.getOrNull(0)?.s3_key ?: "",response.data.getOrNull(0)?.s3_secret ?: "",response.data.getOrNull(0)?.trust_code ?: ""
                        )
                    }
                }
            } catch (e: Throwable) {

                // The progress bar is hidden before the view decides on the fallback; fromRange
                // and toRange carry whatever the response had set before the exception.
                setIsLoadingProgressbar(false)
                val msg = homeView.onHandleException(e)
                if(msg>0)
                    getMerchantFromDB(
                        selectedBranchSession,
                        userId,
                        parentMerchantId,
                        isSubscribe,
                        is_hide_show_dashboard,
                        fiscalYear,
                        isChecker,
                        user_status,
                        branchAuthorize,
                        default_enin_icon, fromRange,toRange, is_update_push_noti_recode, isShowVoucher, tagLimit, s3Slug, s3Key, s3Secret, trustCode
                    )
                else
                    setIsLoading(false)
            }
        }
    }

	/**
	 * Stores the head-office tree and rebuilds per-branch data from it in one IO coroutine: open
	 * dates, opening balances and balances for every parent and sub branch, plus the selected
	 * branch and an active flag for the view. For non-checker sessions it also starts the
	 * transaction chain once per parent. onMerchantList fires when the counts of balances counted
	 * as inserted equal the parent and sub-branch totals, and the opening-balance table is
	 * replaced from arrOpeningBal after the loop.
	 */
	private fun addBranchMerchantInDB(
		hoBranch: HOBranch,
		selectedBranch1: Branch,
		enterpriseId: Int,
		isSubscribe: Int,
		is_hide_show_dashboard: Int,
		isChecker: Int,
		user_status: Int,
		branch_authorise: Int,
		default_enin_icon: String,
		userId: Int,
		is_update_push_noti_recode: Int,
		isShowVoucher: Int,
		tagLimit: String
	) {
		GlobalScope.launch(Dispatchers.IO) {
			try {
				var totalParentBranch = 0
				var totalInsertParentBranch = 0
				var totalSubBranch = 0
				var totalInsertSubBranch = 0

				var branchStatus = 0
				// Branch reported to the view; replaced by the parent or sub branch whose id matches the key
				var selectedBranch = selectedBranch1
				// key picks the branch to report: the session's selected id, or the first parent's
				// id when that is 0. Example: selected id 0 with parents 5 and 9 gives key 5, so
				// parent 5 becomes selectedBranch.
				var key = selectedBranch1.id
				// Cleared so the opening-balance list holds only this tree's branches.
				arrOpeningBal.clear()

				totalParentBranch = hoBranch.parent_branch.size

				if (key == 0 && totalParentBranch > 0) {
					key = hoBranch.parent_branch[0].id
				}

				// Checker sessions jump from 40 to 80 here, since they download no transactions.
				if (isChecker == 1) {
					mutableData.postValue(50)
					mutableData.postValue(60)
					mutableData.postValue(70)
					mutableData.postValue(80)
				}

				PiggycoinApplication.appComponent()
					.sessionManager().showCashBookPreviousMonth = hoBranch.show_previous_month

				// Deleting by user before inserting replaces the stored tree rather than adding a
				// second copy. Account head assignments and the account list are requested right
				// after, without waiting for the rest of this method.
				dbHelper.deleteHoBranch(userId)
				dbHelper.insertBranchMerchantData(hoBranch)
				getAccountHeadAssignments(hoBranch.id)
				getMyAccountList()

				if (totalParentBranch > 0) {
					parentMerchantIdForCashBook.clear()

					val arrOpenDate = arrayListOf<LastOpenDateBranch>()
					arrOpenDate.clear()

					if (hoBranch.parent_branch.size > 0) {

						// Stored before the loop because the balance rules below read cbMode back
						// from the session.
						PiggycoinApplication.appComponent().sessionManager().cbMode =
							hoBranch.cb_mode


						for (branch in hoBranch.parent_branch) {

							// Prepare data for insert last opened branch date
							val openDate = LastOpenDateBranch()
							openDate.userId = userId
							openDate.merchant_id = branch.id
							openDate.parentMerchantId = branch.id
							openDate.openDate = branch.dayopenDate
							arrOpenDate.add(openDate)

							parentMerchantIdForCashBook.add(branch.id)

							parentMerchantIdForCashBook.joinToString()


							// Non-checker sessions start one transaction request per parent, each
							// with the current start offset. Checker sessions post 90 and 100 and
							// clear both loading states, once for each parent.
							if (isChecker == 0) {
								mutableData.postValue(30)
								getNInsertTransaction(
									branch.id,
									PiggycoinApplication.appComponent().sessionManager().userId,
									start
								)
							} else {
								mutableData.postValue(90)
								mutableData.postValue(100)
								setIsLoading(false)
								setIsLoadingProgressbar(false)
							}

							// The branch goes through setBranchData and setBranchDataNew before it
							// becomes an OpeningBalance row; parent_merchant_name is copied by
							// hand between the two conversions.
							val bn = Utils.setBranchData(
								branch,
								PiggycoinApplication.appComponent().sessionManager().userId
							)
							bn.parent_merchant_name = branch.parent_merchant_name
							val branchNew = Utils.setBranchDataNew(
								bn,
								PiggycoinApplication.appComponent().sessionManager().userId
							)

							val opBal = Utils.setBranchToOpeningBal(branchNew)
							arrOpeningBal.add(opBal)

							// branchStatus becomes 1 when any parent has status 1, and later
							// parents cannot reset it.
							if (branch.status == 1) {
								branchStatus = branch.status
							}

							if (branch.id == key) {
								selectedBranch = branch
							}

							// With cbMode 1 the balance is always inserted, and it counts only if
							// insertBalance returns a positive value. Otherwise it counts without
							// an insert when the user already has a balance or cbMode is not 0;
							// only cbMode 0 with no stored balance inserts. Example: cbMode 2
							// counts every parent as inserted without touching the table.
							val balanceInserted = if (PiggycoinApplication.appComponent()
									.sessionManager().cbMode == 1
							) {
								(dbHelper.insertBalance(
									branch.id, hoBranch.userId,
									branch.cash_balance, branch.draft_balance, isSubscribe
								) > 0)
							} else {
								if (dbHelper.getBalance(userId) != null || PiggycoinApplication.appComponent()
										.sessionManager().cbMode != 0
								) {
									true
								} else {
									(dbHelper.insertBalance(
										branch.id, hoBranch.userId,
										branch.cash_balance, branch.draft_balance, isSubscribe
									) > 0)
								}

							}

							if (balanceInserted) {
								totalInsertParentBranch++
							}

							// totalParentBranch is fixed before the loop while totalSubBranch
							// grows as parents are visited, so the completion checks can pass only
							// while the last parent is processed.
							totalSubBranch += branch.sub_branch.size

							if (branch.sub_branch.size > 0) {

								for (subBranch in branch.sub_branch) {

									// For branch level last opened date
									val openDateBranch = LastOpenDateBranch()
									openDateBranch.userId = userId
									openDateBranch.parentMerchantId =
										subBranch.parent_merchant_id
									openDateBranch.merchant_id = subBranch.id
									openDateBranch.openDate = subBranch.dayopenDate
									arrOpenDate.add(openDateBranch)

									val bnewSub =
										Utils.setBranchData(
											subBranch,
											PiggycoinApplication.appComponent().sessionManager().userId
										)
									bnewSub.parent_merchant_name = subBranch.parent_merchant_name
									val subBranchNew = Utils.setBranchDataNew(
										bnewSub,
										PiggycoinApplication.appComponent().sessionManager().userId
									)

									val opBalSub = Utils.setBranchToOpeningBal(subBranchNew)

									arrOpeningBal.add(opBalSub)

									if (subBranchNew.id == key) {
										selectedBranch = subBranchNew
									}

									// Same counting rule as for parents, using
									// insertSubBranchBalance and the converted sub branch's
									// balances.
									val balanceInserted =
										if (PiggycoinApplication.appComponent()
												.sessionManager().cbMode == 1
										) {
											(dbHelper.insertSubBranchBalance(
												subBranchNew.id,
												hoBranch.userId,
												subBranchNew.cash_balance,
												subBranchNew.draft_balance,
												isSubscribe
											) > 0)
										} else {
											if (dbHelper.getBalance(userId) != null || PiggycoinApplication.appComponent()
													.sessionManager().cbMode != 0
											) {
												true
											} else {
												(dbHelper.insertSubBranchBalance(
													subBranchNew.id,
													hoBranch.userId,
													subBranchNew.cash_balance,
													subBranchNew.draft_balance,
													isSubscribe
												) > 0)
											}

										}

									if (balanceInserted) {
										totalInsertSubBranch++
									}

									// Example: two parents, the second with three sub branches,
									// and every balance counted. After the second parent the
									// parent counts are 2 and 2, and after its third sub branch
									// the sub counts are 3 and 3, so open dates are saved and the
									// view is notified once. If any balance is not counted neither
									// happens, though the opening balances below are still
									// written.
									if (totalParentBranch == totalInsertParentBranch && totalSubBranch == totalInsertSubBranch) {
										insertLastOpenDateBranchwise(arrOpenDate)
										homeView.onMerchantList(
											hoBranch, enterpriseId, isSubscribe, is_hide_show_dashboard,
											selectedBranch,
											branchStatus,
											isChecker,
											user_status,
											branch_authorise,
											default_enin_icon,
											is_update_push_noti_recode,
											isShowVoucher,
											tagLimit, hoBranch.s3_slug, hoBranch.s3_key, hoBranch.s3_secret
										)
									}
									// Written for every sub branch, whether or not the totals
									// matched.
									PiggycoinApplication.appComponent()
										.sessionManager().userStatus = user_status
								}
							}

							// This check covers a last parent with no sub-branches, where the
							// inner check never runs. Open dates are saved only once the totals
							// match.
							if (totalParentBranch == totalInsertParentBranch && totalSubBranch == totalInsertSubBranch && branch.sub_branch.isEmpty()) {
								// Added data for insert last opened date branch wise
								insertLastOpenDateBranchwise(arrOpenDate)

								homeView.onMerchantList(
									hoBranch, enterpriseId, isSubscribe, is_hide_show_dashboard,
									selectedBranch,
									branchStatus,
									isChecker,
									user_status,
									branch_authorise,
									default_enin_icon,
									is_update_push_noti_recode,
									isShowVoucher,
									tagLimit, hoBranch.s3_slug, hoBranch.s3_key, hoBranch.s3_secret
								)
								PiggycoinApplication.appComponent()
									.sessionManager().userStatus = user_status
							}
						}
					}
					// Runs after the loop whatever the counters say, and replaces the
					// opening-balance table with the rows gathered in arrOpeningBal.
					getNInsertOpeningBalanceNew(
						PiggycoinApplication.appComponent().sessionManager().userId,
						arrOpeningBal
					)
				} else {
					// Without parent branches nothing else is downloaded: progress reaches 100 and
					// the view gets the tree with status 0 and the passed-in selected branch.
					mutableData.postValue(100)
					setIsLoading(false)
					setIsLoadingProgressbar(false)
					homeView.onMerchantList(
						hoBranch,
						enterpriseId,
						isSubscribe,
						is_hide_show_dashboard,
						selectedBranch,
						0,
						isChecker, user_status, branch_authorise, default_enin_icon,
						is_update_push_noti_recode, isShowVoucher, tagLimit, hoBranch.s3_slug, hoBranch.s3_key, hoBranch.s3_secret
					)
					PiggycoinApplication.appComponent().sessionManager().userStatus =
						user_status
				}
			} catch (t: Throwable) {
				setIsLoading(false)
				homeView.onHandleException(t, false)
			}
		}
	}

	// Insert last opened date branch wise
	private fun insertLastOpenDateBranchwise(openDate: ArrayList<LastOpenDateBranch>) {
		GlobalScope.launch(Dispatchers.IO) {
			// Loading is cleared before the insert is tried.
			setIsLoading(false)
			try {
				dbHelper.insertOpenDate(openDate)
			} catch (t: Throwable) {
				setIsLoading(false)
				homeView.onHandleException(t, false)
			}
		}
	}

    /**
     * Called from the merchant loaders' catch blocks. It reports the stored head-office tree, or,
     * when none is stored, onMerchantFailed with an empty message and error 0. In both cases the
     * menu stored on the user row goes back to the view through updateMenu.
     */
    fun getMerchantFromDB(
        selectedBranchSession: Branch,
        userId: Int,
        enterpriseId: Int,
        isSubscribe: Int,
        is_hide_show_dashboard: Int,
        fiscalYear: String,
        isChecker: Int,
        user_status: Int,
        branchAuthorize: Int,
        default_enin_icon: String,
        fromRange: Int,
        toRange: Int,
        is_update_push_noti_recode: Int,
        isShowVoucher: Int,
        tagLimit: Int,
        s3Slug: String,
        s3Key: String,
        s3Secret: String,
        trustCode: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val merchantList = dbHelper.getBranchMerchant(userId)
                if (merchantList != null) {
                    // Becomes 1 when any parent branch is active
                    var sublist = 0
                    if (merchantList.parent_branch.size > 0) {
                        for (parentBranch in merchantList.parent_branch) {
                            if (parentBranch.status == 1) {
                                sublist = parentBranch.status
                            }
                        }
                    }
                    homeView.onMerchantList(
                        dbHelper.getBranchMerchant(userId),
                        enterpriseId, isSubscribe, is_hide_show_dashboard, selectedBranchSession,
                        sublist, isChecker, user_status, branchAuthorize, default_enin_icon,
                        is_update_push_noti_recode, isShowVoucher, tagLimit.toString(),
                        s3Slug, s3Key, s3Secret
                    )
                    // Non-checker sessions then load view statuses with nt = 0, so the server is
                    // asked only when online and the status table is empty. The session user is
                    // also marked as logged in.
                    if (isChecker == 0) getViewTransactionStatus(0)
                    PiggycoinApplication.appComponent().sessionManager().setUserStatus(user_status)
                    setLoginInDB(PiggycoinApplication.appComponent().sessionManager().userId)
                    updateMenu(userId, dbHelper.getUser(userId).menu)
                } else {
                    updateMenu(userId, dbHelper.getUser(userId).menu)
                    homeView.onMerchantFailed(
                        "", 0, enterpriseId, isSubscribe, is_hide_show_dashboard, fromRange,
                        toRange, isChecker, is_update_push_noti_recode,
                        isShowVoucher, tagLimit.toString(), s3Slug, s3Key, s3Secret, trustCode
                    )
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Loading is cleared before the write. The menu is saved on the user row, and the saved list
     * is passed to onUpdateMenu, so the view shows what was stored.
     */
    private fun updateMenu(userId: Int, menu: ArrayList<MenuData>) {
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(false)
            try {
                val user = dbHelper.getUser(userId)
                user.menu = menu
                dbHelper.updateUser(user)
                homeView.onUpdateMenu(user.menu)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Keeps the server's menu in menu_origional through the separate updateMenu DAO call, next to
     * the current menu that updateMenu writes.
     */
    private fun insertMenu(userId: Int, menu: ArrayList<MenuData>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser(userId)
                user.menu_origional = menu
                dbHelper.updateMenu(user)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Only the first row of getGullakByMaxMonth is used; an empty result sends nothing to the
     * view.
     */
    fun getMaxMonth(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val monthList = dbHelper.getGullakByMaxMonth(userId)
                if (monthList.size > 0) {
                    homeView.getMaxMonth(monthList[0].month.toInt())
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Clears every table of the app database without notifying the view; logoutAllUser does the
     * same and then calls onLogoutAllUserSuccess.
     */
    fun logout() {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.getAppDB().clearAllTables()
        }
    }

    /**
     * Reads the checker flag from the session rather than from a parameter. Non-checker sessions
     * post 40 and continue to the transaction download; checker sessions end the merchant load
     * here with progress 100 and both loading states cleared.
     */
    private fun getNInsertTransaction(enterpriseId: Int, userId: Int, branchId: Int) {
        if (PiggycoinApplication.appComponent().sessionManager().isChecker == 0) {
            mutableData.postValue(40)
            deleteTransaction(enterpriseId, userId, branchId)
        } else {
            mutableData.postValue(100)
            setIsLoading(false)
            setIsLoadingProgressbar(false)
        }
    }

    /**
     * Posts 50 and starts getTransaction from an IO coroutine; getTransaction launches its own
     * Main coroutine for the request.
     */
    private fun deleteTransaction(enterpriseId: Int, userId: Int, branchId: Int) {
        mutableData.postValue(50)
        GlobalScope.launch(Dispatchers.IO) {
            getTransaction(enterpriseId, userId, branchId)
        }
    }

    private fun getTransaction(enterpriseId: Int, userId: Int, branchId: Int) {
        mutableData.postValue(70)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // The merchant id is sent with empty strings and 0 for the other fields. branchId
                // carries whatever the caller passed, which in both callers is the start offset.
                val response = networkService.requestToGetTransaction(
                    "",
                    enterpriseId,
                    branchId,
                    "",
                    0
                )
                // Success stores the rows. A failed status goes straight to the cash-book step, so
                // a parent without transactions still lets the chain go on, while an exception
                // ends it.
                if (response.status == true) {
                    insertGullakInDB(enterpriseId, userId, response.data)

                } else {
                    if (PiggycoinApplication.appComponent().sessionManager().isChecker == 1) {
                        mutableData.postValue(60)
                    }
                    getNInsertCashBook(enterpriseId, userId, startCashBook)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, false)
            }


        }
    }

    private fun insertGullakInDB(parentId: Int, userId: Int, arrGullak: ArrayList<Gullak>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Checker sessions post 45 and others 90 before the rows are stored.
                if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
                    mutableData.postValue(45)
                }
                else{
                    mutableData.postValue(90)
                }

                val gullakList = ArrayList<Gullak>()
                gullakList.clear()
                gullakList.addAll(arrGullak)

                // openDayYear is built from the second and third parts of the "-" separated date
                for (i in 0 until arrGullak.size) {
                    if (!TextUtils.isEmpty(arrGullak[i].currentDate)) {
                        val date = arrGullak[i].currentDate
                        // A currentDate that splits into fewer than three parts throws here; the
                        // catch reports it and ends the chain before anything is stored.
                        val auxDate = date.split("-")
                        val monthYear = auxDate[1] + auxDate[2]
                        gullakList[i].openDayYear = monthYear
                    }
                }
                val result = dbHelper.insertGullakList(gullakList)
                Log.i("insertGullakList", "insertGullakList$result")
                // A negative result from insertGullakList stops the chain; zero or more continues
                // to the cash-book step for this parent.
                if(result >= 0) {
                    // This advances start in the same way as the cash book offset: 20 rows add 20.
                    start = start + gullakList.size
                    getNInsertCashBook(parentId, userId, startCashBook)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Example: with parents [5, 9], the call for 5 returns at the guard and the call for 9 goes
     * on. With an empty list the elvis yields parentId itself, so the call goes on. The start
     * argument is the cash-book offset passed through to deleteCashbook.
     */
    private fun getNInsertCashBook(parentId: Int, userId: Int, start: Int) {
        // The cash book, opening balances and user list that follow cover every parent branch, so
        // only the last parent's transactions go on to them.
        if (parentId != parentMerchantIdForCashBook.lastOrNull() ?: parentId) return

        // Checker sessions skip the cash book and go straight to the opening balances.
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
            getNInsertOpeningBalance(userId)
        } else {
            deleteCashbook(parentId, userId, start)
        }
    }

    /**
     * joinToString uses its default ", " separator, so parents 5 and 9 are requested as "5, 9" in
     * one call that covers every parent.
     */
    private fun deleteCashbook(parentId: Int, userId: Int, start: Int) {
        mutableData.postValue(50)
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            // Paging restarts from the first page, since the local cash book was cleared.
            startCashBook = 0
            getCashBook(parentMerchantIdForCashBook.joinToString(), userId, startCashBook)
        }
    }

    /**
     * The startCashBook parameter shadows the field, so each request uses the offset its caller
     * passed. Loading is raised again for every page.
     */
    private fun getCashBook(parentId: String, userId: Int, startCashBook: Int) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res =
                    networkService.requestToGetCashBook(parentId, startCashBook)
                if (res.status) {
                    insertCashbookInDB(res.data, parentId, userId)
                } else {
                    // No more pages: the opening balances and the user list follow.
                    getNInsertOpeningBalance(userId)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun insertCashbookInDB(arrCashBook: ArrayList<CashBook>, parentId: String, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                mutableData.postValue(60)
                // Example: a first page of 20 rows stored at offset 0 moves startCashBook to 20,
                // so the next request asks from 20; another 20 rows move it to 40. Paging ends
                // when the server answers with status false, which getCashBook turns into the
                // opening-balance step. A negative insert result stops paging here.
                val result = dbHelper.insertCashbook(userId, arrCashBook)
                if (result >= 0) {
                    // fetch the next page of the cash book
                    startCashBook = startCashBook + arrCashBook.size
                    getCashBook(parentId, userId, startCashBook)
                }
                // These progress values and the first-time flag are set after every stored page,
                // while the next page has already been requested.
                mutableData.postValue(80)
                mutableData.postValue(90)
                mutableData.postValue(100)
                PiggycoinApplication.instance.setIsHomeFirstTime(false)

            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun getNInsertOpeningBalance(userId: Int) {
        deleteOpeningBalance(userId)
    }

    /**
     * Checker sessions post 75 and others 80; the table is then emptied and refetched in that
     * order on one coroutine.
     */
    private fun deleteOpeningBalance(userId: Int) {
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
            mutableData.postValue(75)
        }
        else{
            mutableData.postValue(80)
        }
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteOpeningBalance()
            // The fetch starts only after the delete has finished.
            getOpeningBalance(userId)
        }
    }

    private fun getOpeningBalance(userId: Int) {

        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // The insert runs in its own coroutine, so the user-list request that follows does
                // not wait for it. A failed status only clears loading and still moves on to the
                // user list.
                val res = networkService.requestToGetOpeningBalance()
                if (res.status) {
                    insertOpeningBalanceInDB(res.data, userId)
                } else {
                    setIsLoading(false)
                }

                getUserList()

            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Bulk insert with the user id passed to the DAO; both success and failure clear loading.
     */
    private fun insertOpeningBalanceInDB(
        arrOpeningBalance: ArrayList<OpeningBalance>,
        userId: Int
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertOpeningBalance(userId, arrOpeningBalance)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Replaces the opening-balance table from the given rows, setting userId on each row object
     * before its insert, so the caller's list is changed as well.
     */
    private fun insertOpeningBalanceInDBNew(
        arrOpeningBalance: ArrayList<OpeningBalance>,
        userId: Int,
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteOpeningBalance()
                for (openingBalance in arrOpeningBalance) {
                    openingBalance.userId = userId
                    dbHelper.insertOpening(openingBalance)
                }
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Sets userId on the single row and inserts it through insertOpeningBalanceNew.
     */
    private fun insertOpeningBalanceInDBNewSub(arrOpeningBalance: OpeningBalance, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                arrOpeningBalance.apply {
                    this.userId = userId
                }
                dbHelper.insertOpeningBalanceNew(arrOpeningBalance)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun getNInsertOpeningBalanceNew(userId: Int, opening: ArrayList<OpeningBalance>) {
        deleteOpeningBalanceNew(userId, opening)
    }

    /**
     * Passes straight to insertOpeningBalanceInDBNew, which does the delete itself before
     * inserting.
     */
    private fun deleteOpeningBalanceNew(userId: Int, opening: ArrayList<OpeningBalance>) {
        insertOpeningBalanceInDBNew(opening, userId)
    }

    private fun getNInsertOpeningBalanceNewSub(userId: Int, opening: OpeningBalance) {
        deleteOpeningBalanceNewSub(userId, opening)
    }

    /**
     * Posts 75 for checker sessions and 80 otherwise, launches the table delete in one coroutine,
     * then launches the insert in another.
     */
    private fun deleteOpeningBalanceNewSub(userId: Int, opening: OpeningBalance) {
        if (PiggycoinApplication.appComponent().sessionManager().isChecker == 1) {
            mutableData.postValue(75)
        } else {
            mutableData.postValue(80)
        }
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteOpeningBalance()
        }
        insertOpeningBalanceInDBNewSub(opening, userId)
    }

    private fun getUserList() {
        // A failed status hides the progress bar without posting 100 or calling onCompleteSync.
        // Exceptions are reported with true as the second argument, unlike most steps in this
        // chain.
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetUserList()
                setIsLoading(false)
                if (response.status) {
                    mutableData.postValue(90)
                    // This implicit cast is inside the try, so a failed cast goes to the catch below.
                    insertUserInDB(response.data)
                } else {
                    setIsLoadingProgressbar(false)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, true)
            }
        }
    }

    private fun insertUserInDB(userList: ArrayList<UserList>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The local user table is cleared and refilled from the server list. If an insert
                // throws, the table is left partly filled and the error is reported to the view.
                dbHelper.deleteUserList()
                for (list in userList) {
                    dbHelper.insertUserList(list)
                }
                // Reached only after every insert succeeds: progress 100 and onCompleteSync end
                // the sync chain.
                setIsLoading(false)
                mutableData.postValue(100)
                setIsLoadingProgressbar(false)
                homeView.onCompleteSync()
            } catch (e: Throwable) {
                e.printStackTrace()
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * When online, the server logout picks the callback: status true gives onLogout, false gives
     * onLogoutSingleUserSuccess. When offline, or when onHandleException returns a positive value,
     * the user is logged out locally instead.
     */
    fun logout(userId: Int) {
        setIsLoading(true)
        if (homeView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestLogout(userId)
                    setIsLoading(false)
                    if (response.status) {
                        homeView.onLogout()
                    } else {
                        homeView.onLogoutSingleUserSuccess()
                    }
                } catch (e: Throwable) {
                    if (homeView.onHandleException(e) > 0) {
                        offlineLogout(userId)
                    } else {
                        setIsLoading(false)
                    }
                }
            }
        } else {
            offlineLogout(userId)
        }
    }

    /**
     * Same flow as logout(userId) but with the all-exit callbacks; the local fallback still ends
     * in onLogout(userId).
     */
    fun logoutAllExit(userId: Int) {
        setIsLoading(true)
        if (homeView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestLogout(userId)
                    setIsLoading(false)
                    if (response.status) {
                        homeView.onLogoutAllExit()
                    } else {
                        homeView.onLogoutSingleUserSuccessAllExit()
                    }
                } catch (e: Throwable) {
                    if (homeView.onHandleException(e) > 0) {
                        offlineLogout(userId)
                    } else {
                        setIsLoading(false)
                    }
                }
            }
        } else {
            offlineLogout(userId)
        }
    }

    /**
     * Marks the stored user with logout = 1 and reports onLogout with the user id.
     */
    private fun offlineLogout(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            val user = dbHelper.getUser(userId)
            user.logout = 1
            dbHelper.updateUser(user)
            setIsLoading(false)
            homeView.onLogout(userId)
        }
    }

    /**
     * Does nothing while offline. A successful response is stored twice: as raw open/close rows,
     * and through insertDayOpenCloseBook as day open/close rows matched to branches.
     */
    fun getMerchantCashInOut() {
        if (homeView.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetMerchantCashIoAsync()

                    if (response.status) {
                        insertMerchantCashIO(response.data)
                        insertDayOpenCloseBook(response.data)
                    } else {
                        setIsLoading(false)
                        homeView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    homeView.onHandleException(e, false)
                }
            }
        }
    }

    /**
     * Same request as getMerchantCashInOut, but only the branch-matched day rows are stored, and
     * loading is cleared as soon as the response arrives.
     */
    fun getMerchantCashInOutDay() {

        if (homeView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val getmerchant_day_open_close_async = networkService.requestToGetMerchantCashIoAsync()
                    setIsLoading(false)
                    if (getmerchant_day_open_close_async.status) {
                        insertDayOpenCloseBook(getmerchant_day_open_close_async.data)

                    } else {
                        homeView.onFailed(
                            getmerchant_day_open_close_async.message,
                            getmerchant_day_open_close_async.error)

                    }

                } catch (e: Throwable) {
                    setIsLoading(false)
                    homeView.onHandleException(e, false)
                }
            }

        }
    }

    /**
     * Matches every response row to a stored parent or sub branch by merchant_id and builds
     * DayOpenClose rows with that branch's name, auto_sweep and parent values. Example: parent 5
     * with sub branch 7 and rows for 5 and 7. The row for 5 matches the parent; the row for 7 does
     * not, and is found among parent 5's sub branches. Rows whose merchant matches no stored
     * branch are dropped.
     */
    fun insertDayOpenCloseBook(data: ArrayList<CashBookOfflineOpenClose>) {
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val hoBranch = dbHelper.getBranchMerchant(
                    PiggycoinApplication.appComponent().sessionManager().getUserId())

                if (hoBranch.parent_branch.size>0) {

                    arrDayOpenClose.clear()
                    for (merchant in hoBranch.parent_branch.iterator()) {
                        for (model in data) {
                            var dayOpenClose: DayOpenClose
                            if (merchant.id == model.merchant_id) {

                                dayOpenClose = DayOpenClose()
                                dayOpenClose.userId = model.userId
                                dayOpenClose.merchant_id = merchant.id
                                dayOpenClose.autoSweep = merchant.auto_sweep
                                dayOpenClose.parent = merchant.parent_branch
                                dayOpenClose.branchName = merchant.name
                                // FY_month goes through Integer.parseInt; a non-numeric value
                                // throws NumberFormatException, and the catch reports it so
                                // nothing from this call is stored.
                                dayOpenClose.month = Integer.parseInt(model.FY_month)
                                dayOpenClose.date_close_cashbook = model.date_close_cashbook
                                arrDayOpenClose.add(dayOpenClose)
                            } else {
                                if (merchant.sub_branch.size > 0) {
                                    for (subMerchant in merchant.sub_branch) {
                                        if (subMerchant.id == model.merchant_id) {
                                            dayOpenClose = DayOpenClose()
                                            dayOpenClose.userId = model.userId
                                            dayOpenClose.merchant_id = subMerchant.id
                                            dayOpenClose.autoSweep = subMerchant.auto_sweep
                                            dayOpenClose.parent = subMerchant.parent_branch
                                            dayOpenClose.branchName = subMerchant.name
                                            dayOpenClose.month = Integer.parseInt(model.FY_month)
                                            dayOpenClose.date_close_cashbook =
                                                model.date_close_cashbook
                                            arrDayOpenClose.add(dayOpenClose)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Rows from every parent are collected first and then stored once, as a copy.
                    if (arrDayOpenClose.size > 0) {
                        insertDayBookCloseOpenBranchWise(ArrayList(arrDayOpenClose))
                    }

                }

            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Loading is not touched, and an empty list is skipped rather than passed to the DAO.
     */
    private fun insertDayBookCloseOpenBranchWise(arrDayOpenClose: ArrayList<DayOpenClose>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (arrDayOpenClose.size > 0) {
                    dbHelper.insertOpenCloseDay(arrDayOpenClose)
                }
            } catch (e: Throwable) {
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Online only. A failed status goes to onFailed without clearing loading;
     * insertMerchantCashDayIO clears it only when its insert returns a positive value.
     */
    fun getMerchantCashDayInOut() {

        if (homeView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val getmerchant_cash_day_io_async = networkService.requestToGetMerchantCashDayIoAsync()
                    if (getmerchant_cash_day_io_async.status) {
                        insertMerchantCashDayIO(getmerchant_cash_day_io_async.data)

                    } else {

                        homeView.onFailed(getmerchant_cash_day_io_async.message,
                            getmerchant_cash_day_io_async.error)
                    }

                } catch (e: Throwable) {
                    setIsLoading(false)
                    homeView.onHandleException(e, false)
                }
            }

        }

    }

    fun getMessages() {

        GlobalScope.launch(Dispatchers.IO) {
            HomeViewModelGetMessagesCheck(this@HomeViewModel).run()
        }
    }

    /**
     * Builds the message JSON from the stored messages, copied into an ArrayList for makeJSON.
     */
    internal fun getMessagesFromDB() {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrMsg = dbHelper.messages
                makeJSON(ArrayList(arrMsg))

            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Stores the raw open/close rows in one DAO call.
     */
    private fun insertMerchantCashIO(cashIO: ArrayList<CashBookOfflineOpenClose>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertCashBookOpenCloseList(cashIO)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Collects the days with isClose == 0 for every parent and sub branch of the stored tree. The
     * list is only logged by its size, and the view receives nothing.
     */
    fun getDayOpenClose() {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrCloseOpen= ArrayList<DayOfMonth>()
                arrCloseOpen.clear()
                val hoBranch = dbHelper.getBranchMerchant(
                    PiggycoinApplication.appComponent().sessionManager().getUserId())
                if (hoBranch.parent_branch.size>0){
                    for (parent in hoBranch.parent_branch){
                        val arrDayCloseOpens = dbHelper.getDayOpenCloseByMerchant(PiggycoinApplication.appComponent().sessionManager().getUserId(),parent.id)
                        for (arrDayClose in arrDayCloseOpens){
                            for (dayClose in arrDayClose.date_close_cashbook){
                                if (dayClose.isClose==0){
                                    arrCloseOpen.add(dayClose)
                                }
                            }
                        }
                        for (sub in parent.sub_branch){
                            val arrDayCloseOpen = dbHelper.getDayOpenCloseByMerchant(PiggycoinApplication.appComponent().sessionManager().getUserId(),sub.id)
                            for (arrClose in arrDayCloseOpen){
                                for (dayClose in arrClose.date_close_cashbook){
                                    if (dayClose.isClose==0){
                                        arrCloseOpen.add(dayClose)
                                    }
                                }
                            }
                        }

                    }
                }
                Log.i("arrCloseOpen",""+arrCloseOpen.size)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val success: Long = dbHelper.insertMerchantCashDayIO(cashIO)
                if (success > 0) {
                    setIsLoading(false)
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    /**
     * The JSON is built from the passed list, not reread from the database after the insert.
     */
    fun insertMessages(msgs: ArrayList<Messages>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertMessages(msgs)
                makeJSON(msgs)
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    /**
     * Builds two arrays with one single-key object per message: keyword to value, and value to
     * unique_number. Example: keyword k, value v and unique_number 3 give {"k":"v"} and {"v":3}.
     * Keeping each message in its own object keeps entries whose keys repeat. Both arrays go to
     * Utils.setMessages.
     */
    @Throws(JSONException::class)
    private fun makeJSON(msgs: ArrayList<Messages>) {
        val jsonArrayWelcomeMsg = JSONArray()
        val jsonArrayConsecutiveSettlementMsg = JSONArray()
        for (messages in msgs) {
            val jsonObject = JSONObject()
            jsonObject.put(messages.keyword, messages.value)
            jsonArrayWelcomeMsg.put(jsonObject)

            val jsonObject1 = JSONObject()
            jsonObject1.put(messages.value, messages.unique_number)
            jsonArrayConsecutiveSettlementMsg.put(jsonObject1)
        }
        Utils.setMessages(jsonArrayWelcomeMsg, jsonArrayConsecutiveSettlementMsg)
    }

    /**
     * dayCloseStatusDraft is true when the merchant has no open/close day-book rows for the user;
     * both values go to onGetDataFromDB.
     */
    fun getAllDraftData(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val draftList: List<Gullak> = dbHelper.getGullakByTransactionIdDraft("draft", userId)
                val dayCloseStatusDraft = dbHelper.getOpenCloseDayBookDate(userId, merchantId).isEmpty()
                setIsLoading(false)
                homeView.onGetDataFromDB(draftList, dayCloseStatusDraft)
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    /**
     * Clears the shared day open/close buffer and sends the stored opening balances to the view;
     * loading is not changed.
     */
    fun getOpeningBalanceFromDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val openingBalance = dbHelper.getOpeningBalance(userId) as ArrayList<OpeningBalance>
                arrDayOpenClose.clear()
                homeView.onGetOpeningBalance(openingBalance)
            }catch (t:Throwable){
                homeView.onHandleException(t, false)
            }
        }
    }

    /**
     * Cancels only the coroutine last stored in job; the isInitialized check avoids an
     * UninitializedPropertyAccessException when nothing has been stored yet.
     */
    fun onDestroy(){
        if (::job.isInitialized){
            job.cancel()
        }
    }

    /**
     * Started from addBranchMerchantInDB; a failed status clears both loading states and calls
     * onFailed.
     */
    private fun getMyAccountList() {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMyAccountList()
                if (response.status) {
                    insertMyAccountList(response.data)
                } else {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    homeView.onFailed(response.message, response.error)
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    private fun insertMyAccountList(myaccount: ArrayList<MyAccount>) {
        GlobalScope.launch(Dispatchers.IO) {
            // The stored accounts are read once before the loop, so accounts inserted during it
            // are not compared with later ones; with an empty table every server account is
            // inserted.
            val accountList = dbHelper.onGetMyAccountList() as ArrayList<MyAccount>
            try {
                for (account in myaccount) {
                    // Each server account is given this device's model name and id from the
                    // session. Example for the rule below: a stored row with user_id 1 and
                    // login_user_id 1 blocks a new account with user_id 2 and login_user_id 1,
                    // because the login ids match.
                    account.device_model_name = PiggycoinApplication.appComponent().sessionManager().getDeviceModelName()
                    account.android_device_id = PiggycoinApplication.appComponent().sessionManager().getAndroidDeviceId()
                    if (accountList.size > 0) {
                        // An account is inserted once, and only when every stored row has a
                        // user_id and login_user_id that both differ from its own.
                        if (accountList.all { accountLis -> accountLis.user_id != account.user_id && accountLis.login_user_id != (account.login_user_id) }) {
                            dbHelper.insertMyAccountList(account)
                        }
                    } else {
                        dbHelper.insertMyAccountList(account)
                    }
                }
                // After the inserts the session user is flagged as logged in, then every stored
                // account with user_login 1 is flagged again.
                setLoginInDB(PiggycoinApplication.appComponent().sessionManager().getUserId())
                val list = dbHelper.onGetAllMyAccountList() as ArrayList<MyAccount>
                // Mark every account flagged as logged in as logged in again
                for (accountList in list){
                    // The inner loop calls setLoginInDB once for each row that shares the flagged
                    // row's user_id, the row itself included; two rows for the same user, both
                    // with user_login 1, give four calls.
                    for (accounts in list){
                        if (accountList.user_login == 1){
                            if (accountList.user_id == accounts.user_id) {
                                setLoginInDB(accounts.user_id)
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    /**
     * Sets the login flag for the user and clears loading.
     */
    fun setLoginInDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.onSetisLogin(userId, true)
                setIsLoading(false)
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    fun getMyAccountListFormDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.onGetMyAccountList() as ArrayList<MyAccount>
                setIsLoading(false)
                homeView.onGetMyAccountList(list)
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    /**
     * Prepares the account grid: starts loading its list into the session. homeView and the
     * services are already set by the constructor.
     */
    fun init() {
        val sessionManager = PiggycoinApplication.appComponent().sessionManager()
        refreshMyAccount(sessionManager.userId.toDouble(), sessionManager.accessToken, 0)
    }

    /**
     * Loads the accounts of the grid from the server and keeps them in the session, where
     * HomeActivity.onResume reads them. The server knows the user by the session's token, so
     * userId, accessToken and start are not sent.
     */
    fun refreshMyAccount(userId: Double, accessToken: String, start: Int): LiveData<MyAccountResource> {
        // Starts as LOADING. Success saves the accounts in the session as Gson JSON before
        // publishing SUCCESS; a failed status or an exception publishes ERROR and leaves the
        // session value unchanged.
        val result = MutableLiveData(MyAccountResource(Status.LOADING, null))
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMyAccountList()
                if (response.status) {
                    PiggycoinApplication.appComponent().sessionManager().myAccountJsonStr = Gson().toJson(response.data)
                    result.value = MyAccountResource(Status.SUCCESS, response.data)
                } else {
                    result.value = MyAccountResource(Status.ERROR, null)
                }
            } catch (t: Throwable) {
                result.value = MyAccountResource(Status.ERROR, null)
            }
        }
        return result
    }

    enum class Status { SUCCESS, ERROR, LOADING }

    // A state of refreshMyAccount, with the accounts once it succeeds.
    class MyAccountResource(val status: Status, val data: ArrayList<MyAccount>?)

    // set logout in db
    fun setLogOutInDB(userId: Int, otherUser: Boolean) {
        /**
         * Clears the login flag; onMultipalLogoutSuccess is called only when otherUser is true.
         */
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.onSetisLogin(userId, false)
                setIsLoading(false)
                if (otherUser)
                    homeView.onMultipalLogoutSuccess()
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    // set logout in db
    fun setLogOutInDBChangeUser(userId: Int, position: Int) {
        // Clears the login flag, then looks for another stored account to switch to.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {

                dbHelper.onSetisLogin(userId, false)
                setIsLoading(false)

                getNewMyAccountListFormDB()
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    // get next available account form db
    fun getNewMyAccountListFormDB() {
        // Takes the first account returned by onGetLogoutAccountList(1) and passes its user row,
        // token and checker flag to onLogoutSuccess; when there is no account, onLogoutSuccess is
        // called without arguments.
        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.onGetLogoutAccountList(1) as ArrayList<MyAccount>
                setIsLoading(false)
                if (data.size > 0) {

                    val user = dbHelper.getUser(data[0].user_id)
                    homeView.onLogoutSuccess(user, data[0].user_token, data[0].checker)
                } else {
                    homeView.onLogoutSuccess()
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    // get user details
    fun privacyPolicyAndContactUs() {
        // Sends a copy of all stored users to the view, then clears loading.
        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getUser()
                homeView.privacyPolicyAndContactUs(ArrayList<User>(data))
                setIsLoading(false)
            } catch (e: Throwable) {
                // Failures are printed and reported to the view.
                e.printStackTrace()
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    // check user in db
    fun checkIsLoginInDB(position: Int, userId: Int) {

        // A non-empty result hands the accounts to getUserFromDB; an empty one reports
        // onIsNotLoginFound with the position.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.onGetIsLoginData(userId) as ArrayList<MyAccount>
                setIsLoading(false)


                if (!data.isEmpty()) {
                    getUserFromDB(userId, data);
                } else {
                    homeView.onIsNotLoginFound(position)
                }


            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun getUserFromDB(userId: Int, myaccountList: ArrayList<MyAccount>) {
        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var isLoginTempUserAccessToken = "";
                var isLoginTempUserIsChecker = 0;
                // prefer the last account that does not belong to the current session user
                for (item in myaccountList) {
                    if (item.login_user_id != PiggycoinApplication.appComponent().sessionManager().getUserId()) {
                        isLoginTempUserAccessToken = item.user_token
                        isLoginTempUserIsChecker = item.checker
                    }
                }

                // Fallbacks use the first row. Example: rows A (the session user, checker 1) and B
                // (another login, checker 0) take B's token, and then, since B's checker is 0, A's
                // checker 1. With only row A, both token and checker come from A.
                if (TextUtils.isEmpty(isLoginTempUserAccessToken)) {
                    isLoginTempUserAccessToken = myaccountList[0].user_token
                }
                if (isLoginTempUserIsChecker == 0) {
                    isLoginTempUserIsChecker = myaccountList[0].checker
                }

                val udata = dbHelper.getUser(userId)
                homeView.onIsLoginFound(udata, isLoginTempUserAccessToken, isLoginTempUserIsChecker)

                setIsLoading(false)

            } catch (e: Throwable) {
                e.printStackTrace()
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * validate the required fields
     */
    fun checkValidation(email: String, pass: String): Boolean {
        // The phone message is the default, and only the last branch can clear it. Input without @
        // must match Patterns.PHONE and be exactly 10 characters long, which the two length tests
        // together require; input with @ must already have passed the email pattern. Example: an
        // 11-digit number keeps msg_invalid_phone and the password is never checked; a valid email
        // with an empty password gives msg_empty_password.
        var message = R.string.msg_invalid_phone
        if (TextUtils.isEmpty(email)) {
            message = R.string.msg_empty_email_or_mobile
        } else if (email.contains("@") && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            message = R.string.msg_invalid_email
        } else if ((email.contains("@") || Patterns.PHONE.matcher(email).matches())
            && (email.contains("@") || email.length >= 10)
            && (email.contains("@") || email.length <= 10)
        ) {
            message = if (TextUtils.isEmpty(pass)) R.string.msg_empty_password else 0
        }
        if (message > 0) {
            homeView.showMsg(message)
        }

        return message == 0;
    }

    /**
     *api login
     *
     * @param email
     * @param pass
     */
    fun login(email: String, pass: String, firebaseToken: String) {

        // Only validated input reaches the server. required_otp 0 saves the user and finishes the
        // login; any other value passes the user to onLoginWithOTP.
        if (checkValidation(email, pass)) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestLogin(email, pass, firebaseToken)
                    setIsLoading(false)
                    if (response.status) {
                        if (response.data.required_otp == 0) {
                            saveUserToDB(response.data, response.accessToken, "", response.data.checker)
                        } else {
                            homeView.onLoginWithOTP((response.data))
                        }
                    } else {
                        homeView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    homeView.onHandleException(e, true)
                }
            }
        }
    }

    /**
     * Chooses between a different-device refusal and a local login. userIdIfIsThere starts as
     * dbHelper.userId and becomes the incoming user's id when that user is already stored, in
     * which case that row's device values are kept for comparison. userIdINDBBeforeInsertion is
     * read before setLoggedInUser, so the last onLoginSuccess argument is true only when
     * dbHelper.userId was 0 beforehand.
     */
    private fun saveUserToDB(user: User, token: String, provider: String, isChecker: Int) {

        GlobalScope.launch(Dispatchers.IO) {
            try {

                var userIdIfIsThere: Int = dbHelper.userId
                val dbUser = dbHelper.allUser

                val userIdINDBBeforeInsertion = dbHelper.userId

                var deviceModelNameFromDB = ""
                var androidDeviceIdFromDB = ""

                for (dbUserData in dbUser) {
                    if (dbUserData.userId == user.userId) {
                        userIdIfIsThere = user.userId
                        deviceModelNameFromDB = dbUserData.device_model_name
                        androidDeviceIdFromDB = dbUserData.android_device_id
                    }
                }

                // The same user is already stored but was registered on another device
                if (userIdIfIsThere != 0 && userIdIfIsThere == user.userId && !TextUtils.isEmpty(
                        deviceModelNameFromDB
                    ) && deviceModelNameFromDB != PiggycoinApplication.appComponent()
                        .sessionManager().deviceModelName && !TextUtils.isEmpty(
                        androidDeviceIdFromDB
                    ) && androidDeviceIdFromDB != PiggycoinApplication.appComponent()
                        .sessionManager().androidDeviceId
                ) {
                    // Reached only when both stored device values are non-empty and both differ
                    // from the session's; a stored row with the same model name but a different
                    // device id takes the login branch instead.
                    homeView.onLoginWithDifferentDevice()
                } else {

                    //set device that is being logged in presently
                    user.device_model_name =
                        PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    user.android_device_id =
                        PiggycoinApplication.appComponent().sessionManager().androidDeviceId

                    // create user
                    dbHelper.setLoggedInUser(user)


                    homeView.onLoginSuccess(
                        token,
                        user,
                        provider,
                        isChecker,
                        userIdIfIsThere,
                        userIdINDBBeforeInsertion == 0
                    )
                }
            } catch (t: Throwable) {
                homeView.onHandleException(t, false)
            }
        }
    }

    fun logoutAllUser() {

        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.appDB.clearAllTables()
            homeView.onLogoutAllUserSuccess()
        }
    }

    /**
     * Loading is cleared only once a response arrives; errors from the request and from the
     * callbacks go to the same onHandleException overload.
     */
    fun getSettings() {

        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetSettingsAsync()
                try {
                    setIsLoading(false)
                    if (response.status) {
                        homeView.onGetSettings(response.data)
                    } else {
                        homeView.onFailed(response.message, response.error)
                    }
                } catch (t: Throwable) {
                    homeView.onHandleException(t)
                }
            } catch (t: Throwable) {
                homeView.onHandleException(t)
            }
        }
    }

    /**
     * Builds a parent branch (parent_branch = 1) with the given ashram id, name and trust code,
     * appends it to branchArr and stores the list under the head office hoId for the user.
     */
    fun createOfflineBranch(userId: Int, hoId: Int, asramId: String, name: String, trustCode: String) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val branch = Branch()
                branch.ashram_id = asramId
                branch.parent_branch = 1
                branch.parent_merchant_name = name
                branch.trust_code = trustCode

                branchArr.add(branch)
                dbHelper.insertOfflineBranchInHO(userId, hoId, branchArr)
                homeView.onSuccessOflineBranchCreated(branch)

            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    /**
     * Refreshes the head-office tree and menu without the sync chain or any view callback, and
     * errors are only printed. Only a successful response with merchant rows is stored, and only
     * then is the session's user status updated.
     */
    fun getMerchantForUserActive(userId: Int) {

        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                try {

                    if (response.status && response.data.size > 0) {

                        addBranchMerchantInDBUserActive(
                            Utils.setHOData(
                                hoBranchData = response.data[0],
                                userId = userId
                            ), response.is_subscribe, userId, response.menu
                        )

                        PiggycoinApplication.appComponent().sessionManager().setUserStatus(response.user_status)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Replaces the tree stored for the session user, which can differ from the userId used for the
     * menu.
     */
    private fun addBranchMerchantInDBUserActive(
        hoBranch: HOBranch,
        isSubscribe: Int,
        userId: Int,
        menus: ArrayList<MenuData>
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {

                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                dbHelper.insertBranchMerchantData(hoBranch)
                updateMenuUserActive(userId, menus)

            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Updates the user's menu, then tells the form listener, if one is set, through onUserActive
     * with an empty string and 0.
     */
    private fun updateMenuUserActive(userId: Int, menus: ArrayList<MenuData>) {

        GlobalScope.launch(Dispatchers.IO) {

            try {
                val user = dbHelper.getUser(userId)
                user.menu = menus

                dbHelper.updateUser(user)
                UpdatedDataService.onInteractionWithFormFragment?.onUserActive("", 0)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
