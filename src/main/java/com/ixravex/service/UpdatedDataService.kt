/*
 * Keeps local database tables in step with the server whenever the service gets an integer NT
 * code, either in its start intent or in an AUTO_SYNC_UPDATE broadcast. callAPIAsPerNT picks one
 * fetch method per code. Each fetch runs its network request in a GlobalScope coroutine on the
 * main dispatcher and passes the result list to a save method. That method launches again on
 * Dispatchers.IO, replaces or updates rows through dbHelper, and then calls stopSelf, starts a
 * follow-up fetch or notifies the static OnUserActiveInactive listener. Fields such as start,
 * count, countDay, stts, amt and job are shared by these coroutines, and intent extras stay in
 * their fields across later starts.
 */
package com.ixravex.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.HOBranchData
import com.ixravex.model.MenuData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DayOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The service calls stopSelf only from save methods, once every row of a reference list is
 * inserted; the NT 7, 18 to 20, 22, 8 to 14 and 25 paths never reach it.
 */
class UpdatedDataService : Service() {
    /**
     * Last code received. It is 0 when the start intent lacks NT, and 0 matches no branch of
     * callAPIAsPerNT, so then nothing is fetched.
     */
    private var nt = 0
    /**
     * Holds only the most recently launched coroutine, because every fetch overwrites it, so
     * onDestroy can cancel just that one. It is lateinit because getState, or a fetch skipped for
     * lack of connection, leaves it unassigned.
     */
    internal lateinit var job: Job
    /**
     * Paging offset sent with transaction requests. It is reset to 0 when an NT 8 to 14 or 25
     * round starts and grows by each inserted page's size in insertGullakInDB.
     */
    private var start = 0
    /**
     * Rows inserted so far by insertOpeningBalanceInDBNew, reset by deleteOpeningBalanceNew and
     * compared with the list size to decide whether onOpeningBalApprove fires.
     */
    private var count = 0
    /**
     * Same role as count, for the rows that insertMerchantCashDayIO inserts before it fires
     * onUserActive.
     */
    private var countDay =0
    /**
     * trxDate, orderId, merchantId, stts and amt come from the start intent and are overwritten
     * only when the matching extra is present, so a later start or broadcast without them reuses
     * the earlier values.
     */
    private var trxDate: String = ""
    private var orderId: Int = 0
    private var merchantId: Int = 0
    private var stts:String = ""
    private var amt:Int = 0
    companion object {
        /**
         * Kept in the companion, so it outlives any single service instance; the save coroutines
         * call it from a Dispatchers.IO thread, not the main thread.
         */
        var onInteractionWithFormFragment: OnUserActiveInactive? = null

        /**
         * Replaces any earlier listener; the field is read at callback time, so a listener set
         * after a refresh starts still gets that refresh's callbacks.
         */
        fun setListenerOfActiveInactive(onInteractionWithForm: OnUserActiveInactive) {
            onInteractionWithFormFragment = onInteractionWithForm
        }
    }
    /**
     * Registers the receiver once per instance; onDestroy unregisters it, and the calls must stay
     * paired because unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    override fun onCreate() {
        super.onCreate()
        registerUpdateBroadcastReceiver()
    }
    /**
     * Returning null makes the service startable only, not bindable.
     */
    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    /**
     * Copies the extras into fields, then starts one refresh round. Example: an intent with NT 25,
     * tr_date, order_id 300 and parent_merchant_id 12 sets those fields and leads to
     * getTransactionUpdateDayBook with them.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            nt = intent.getIntExtra("NT", 0)
            if(intent.hasExtra("tr_date"))
                trxDate = intent.getStringExtra("tr_date")!!
            if(intent.hasExtra("order_id"))
                orderId = intent.getIntExtra("order_id", 0)
            if(intent.hasExtra("parent_merchant_id"))
                merchantId = intent.getIntExtra("parent_merchant_id", 0)
            if(intent.hasExtra("transfer_status"))
                stts = intent.getStringExtra("transfer_status")!!
            if(intent.hasExtra("tr_amount"))
                amt = intent.getIntExtra("tr_amount", 0)
            Log.i("trxDate", "" + trxDate)
            Log.i("orderId", "" + orderId)
            Log.i("merchantId", "" + merchantId)
            Log.i("stts", "" + stts)
            Log.i("amt", "" + amt)
        }
        // Runs even when intent is null, using the nt left from the previous start.
        callAPIAsPerNT()
        // With START_NOT_STICKY the system does not recreate a killed service until a new start
        // intent arrives, so a half-finished refresh is not resumed.
        return START_NOT_STICKY
    }
    /**
     * Lets a running service begin another round without a new start intent. It updates only nt;
     * the date, order, merchant, status and amount fields keep what the last start intent set, so
     * an NT 25 broadcast reuses them.
     */
    private val updateDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "AUTO_SYNC_UPDATE") {
                    Log.e("HomeActivity", "onReceive")
                    // A broadcast without NT is ignored rather than rerunning the previous code.
                    if (intent.hasExtra("NT")) {
                        nt = intent.getIntExtra("NT", 0)
                        callAPIAsPerNT()
                    }
                }
            }
        }
    }
    private fun registerUpdateBroadcastReceiver() {
        registerReceiver(updateDataReceiver, IntentFilter("AUTO_SYNC_UPDATE"))
    }

    private fun unregisterUpdateBroadcastReceiver() {
        unregisterReceiver(updateDataReceiver)
    }

    // Dispatches on the notification type received with the update
    private fun callAPIAsPerNT() {
        // Read once here, so every transaction branch below sends the same session merchantId and
        // userId.
        val sessionManager = PiggycoinApplication.appComponent().sessionManager()
        // Resets the paging offset so a new transaction round asks for the first page, not the
        // offset where a previous round stopped.
        if (nt in 8..14 || nt == 25) start = 0
        // Codes with no branch, such as 0, 4 or 6, make no request.
        when (nt) {
            1 -> {
                getDOP()
            }
            2 -> {
                getRahebar()
            }
            3 -> {
                getState()
            }
            5 -> {
                getCountry()
            }
            15 -> {
                getAccountHead()
            }
            16 -> {
                getReasonReceipt()
            }
            17 -> {
                getTransactionStatus()
            }
            21 -> {
                getRegistrationType()
            }
            // These codes share the merchant refresh, which reloads branches, opening balances and
            // cash in/out tables and then reports through onUserActive.
            7, 18, 19, 20, 22 -> {
                getMerchantForUserActive(sessionManager.userId)
            }
            // Codes 8 to 14 each map to a fixed slug passed to requestToGetTransaction;
            // insertGullakInDB then pages the rows for that slug into the local table.
            8 -> {
                getTransaction("CexpWB",sessionManager.merchantId, sessionManager.userId)
            }
            9 -> {
                getTransaction("CexpPV",sessionManager.merchantId, sessionManager.userId)
            }
            10 -> {
                getTransaction("CrcptG",sessionManager.merchantId, sessionManager.userId)
            }
            11 -> {
                getTransaction("CrcptO",sessionManager.merchantId, sessionManager.userId)
            }
            12 -> {
                getTransaction("Ctfr-IB",sessionManager.merchantId, sessionManager.userId)
            }
            13 -> {
                getTransaction("CDB",sessionManager.merchantId, sessionManager.userId)
            }
            14 -> {
                getTransaction("Ctfr-MM",sessionManager.merchantId, sessionManager.userId)
            }

            // Uses the trxDate, orderId and merchantId fields from the last start intent, not
            // session values.
            25 -> {
                getTransactionUpdateDayBook(trxDate,orderId,merchantId)
            }
        }
    }
    /**
     * Fetches the merchant tree and stores it through addBranchMerchantInDB, whose chain ends in
     * the transaction status refresh and stopSelf. Only res.data[0] is used; an empty list or a
     * false status stores nothing.
     */
    fun getMerchant(userId :Int)
    {
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestGetMerchant()
                if (res.status) {
                    if (res.data.size > 0) {
                        val hoBranchData   : HOBranchData = res.data[0]
                        val hoBranch :HOBranch = Utils.setHOData(hoBranchData, userId)
                        addBranchMerchantInDB(hoBranch, res.is_subscribe, userId, res.menu)
                        // Set right after addBranchMerchantInDB launches its IO coroutine, so the
                        // session status can change before the branch rows are written.
                        PiggycoinApplication.appComponent().sessionManager().userStatus = res.user_status
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Same fetch as getMerchant, but it stores through addBranchMerchantInDBUserActive, which also
     * rebuilds opening balances and cash in/out data and ends with onUserActive instead of
     * stopSelf.
     */
    fun getMerchantForUserActive(userId :Int)
    {
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        // Cleared before the launch so the new opening balance list holds no rows from an earlier
        // call; insertOpeningBalanceInDBNew later reads this same list object on another
        // coroutine.
        arrOpeningBal.clear()
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestGetMerchant()
                if (res.status) {
                    if (res.data.size > 0) {
                        val hoBranchData   : HOBranchData = res.data[0]
                        val hoBranch :HOBranch = Utils.setHOData(hoBranchData, userId)
                        addBranchMerchantInDBUserActive(hoBranch, res.is_subscribe, userId, res.menu)
                        PiggycoinApplication.appComponent().sessionManager().userStatus = res.user_status
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Flattened opening balances built from the branch tree: one entry per parent branch, followed
     * by one per sub branch of that parent.
     */
    var arrOpeningBal = ArrayList<OpeningBalance>()
    /**
     * Replaces the stored branch tree for userId and builds opening balances from it. It then
     * starts the opening balance, cash in/out and day cash refreshes and updates the user's menu.
     * Each follow-up launches its own coroutine, so they run at the same time and their callbacks
     * can arrive in any order; onUserActive can fire both from updateMenuUserActive and from
     * insertMerchantCashDayIO.
     */
    private fun addBranchMerchantInDBUserActive(hoBranch: HOBranch, isSubscribe: Int, userId: Int,
                                                menu: ArrayList<MenuData>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The delete comes first so the new tree is written after the old one for this
                // userId is removed.
                dbHelper.deleteHoBranch(userId)
                dbHelper.insertBranchMerchantData(hoBranch)
                if (hoBranch.parent_branch.size > 0) {
                    // Order example: parents A (with subs a1 and a2) and B give arrOpeningBal = A,
                    // a1, a2, B.
                    for (branch in hoBranch.parent_branch) {
                        val bn = Utils.setBranchData(branch, PiggycoinApplication.appComponent().sessionManager().userId)
                        bn.parent_merchant_name = branch.parent_merchant_name
                        bn.approveOpeningBalance = branch.approveOpeningBalance
                        bn.cash_book_active = branch.cash_book_active
                        // selectedBranch follows the loop and ends on the last parent branch until
                        // it is set back to the first one after the loop.
                        PiggycoinApplication.appComponent().sessionManager().selectedBranch = branch

                        val newBranch = Utils.setBranchDataNew(bn, PiggycoinApplication.appComponent().sessionManager().userId)
                        val openingBal = Utils.setBranchToOpeningBal(newBranch)
                        arrOpeningBal.add(openingBal)
                        if (branch.sub_branch.size > 0) {
                            for (subBranch in branch.sub_branch) {
                                val subBn = Utils.setBranchData(subBranch, PiggycoinApplication.appComponent().sessionManager().userId)
                                subBn.parent_merchant_name = subBranch.parent_merchant_name
                                subBn.approveOpeningBalance = subBranch.approveOpeningBalance
                                subBn.cash_book_active = subBranch.cash_book_active
                                val newSubBranch = Utils.setBranchDataNew(subBn, PiggycoinApplication.appComponent().sessionManager().userId)
                                val subOpeningBal = Utils.setBranchToOpeningBal(newSubBranch)
                                arrOpeningBal.add(subOpeningBal)
                            }
                        }
                    }
                }
                Log.i("count", "" + count)
                // The opening balance write and both cash in/out fetches are only launched here;
                // this coroutine does not wait for them.
                getNInsertOpeningBalanceNew(userId, arrOpeningBal)
                // Merchant 0 is passed with a blank date, so insertMerchantCashDayIO's callback,
                // and its balance update when stts is Payment, use merchant 0.
                getMerchantCashInOut("",0)
                getMerchantCashDayInOut("",0)
                // If parent_branch is empty, the selected branch is left as it was, and
                // updateMenuUserActive and its onUserActive callback still run.
                if (hoBranch.parent_branch.size > 0)
                    PiggycoinApplication.appComponent().sessionManager().selectedBranch = hoBranch.parent_branch[0]
                // Runs after selectedBranch is reset. Its callback passes the trxDate and
                // merchantId fields rather than the blank values given to the cash fetches above.
                updateMenuUserActive(userId, menu)
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * First of three wrappers that end in insertOpeningBalanceInDBNew; none of them touches the
     * database before that call.
     */
    private fun getNInsertOpeningBalanceNew(userId: Int, opening: ArrayList<OpeningBalance>) {
        deleteOpeningBalanceNew(userId, opening)
    }
    /**
     * Resets count before the insert coroutine is launched, so its completion check starts from
     * zero.
     */
    private fun deleteOpeningBalanceNew(userId: Int, opening: ArrayList<OpeningBalance>) {
        count =0
        insertOpeningBalanceInDBNew(opening, userId)
    }
    /**
     * Clears the opening balance table, inserts every row stamped with userId, and fires
     * onOpeningBalApprove once all are inserted. An exception part way through stops the loop and
     * skips the callback.
     */
    private fun insertOpeningBalanceInDBNew(arrOpeningBalance: ArrayList<OpeningBalance>, userId: Int) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteOpeningBalance()
                for (balance in arrOpeningBalance) {
                    count = count+1
                    balance.userId = userId
                    dbHelper.insertOpening(balance)
                }
                // With an empty list count stays 0, equals the size, and the callback still fires.
                if (count == arrOpeningBalance.size) {
                    if (onInteractionWithFormFragment != null) {
                        onInteractionWithFormFragment!!.onOpeningBalApprove()
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Saves the new menu on the stored user, then reports onUserActive; if getUser or updateUser
     * throws, the callback is skipped.
     */
    private fun updateMenuUserActive(userId: Int, menu: ArrayList<MenuData>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser(userId)
                user.menu = menu
                dbHelper.updateUser(user)

                if (onInteractionWithFormFragment != null) {
                    // trxDate and merchantId here are the fields from the last start intent.
                    onInteractionWithFormFragment!!.onUserActive(trxDate,merchantId)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }


    /**
     * Saves the menu like updateMenuUserActive, then starts the transaction status fetch, which
     * chains to the view status fetch and ends in stopSelf.
     */
    private fun updateMenu(userId: Int, menu: ArrayList<MenuData>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser(userId)
                user.menu = menu
                dbHelper.updateUser(user)
                getTransactionStatus()
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Stores the tree and per-branch balances and calls updateMenu once every balance insert has
     * returned a positive row id. Example: branch A has subs a1 and a2, and branch B has none.
     * After A and its subs, finalCountBranch is 1 of 2, so nothing fires. B brings it to 2, with 2
     * of 2 subs counted, and the empty-sub check below calls updateMenu. An insert returning 0 or
     * less leaves a count short, and updateMenu does not run.
     */
    private fun addBranchMerchantInDB(hoBranch: HOBranch, isSubscribe: Int, userId: Int,
                                      menu: ArrayList<MenuData>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var finalCountSubBranch = 0
                var finalCountBranch = 0
                var totalSubBranch = 0
                val sizeBranch = hoBranch.parent_branch.size
                // The delete uses the session userId, while updateMenu gets the userId argument.
                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                dbHelper.insertBranchMerchantData(hoBranch)
                if (sizeBranch > 0) {
                    for (branch in hoBranch.parent_branch) {
                        // totalSubBranch covers only the branches seen so far, and
                        // finalCountBranch equals sizeBranch only after the last branch, so the
                        // checks below can hold only there.
                        val rowBranchId = dbHelper.insertBalance(branch.id, hoBranch.userId, branch.cash_balance, branch.draft_balance, isSubscribe)
                        if (rowBranchId > 0) finalCountBranch++
                        totalSubBranch += branch.sub_branch.size
                        for (subBranch in branch.sub_branch) {
                            val rowSubBranchId = dbHelper.insertSubBranchBalance(subBranch.id, hoBranch.userId, subBranch.cash_balance, subBranch.draft_balance, isSubscribe)
                            if (rowSubBranchId > 0) finalCountSubBranch++
                            if (sizeBranch == finalCountBranch && totalSubBranch == finalCountSubBranch) {
                                updateMenu(userId, menu)
                            }
                        }
                        // Covers a last parent branch with no sub branches, where the check inside
                        // the sub loop never runs.
                        if (branch.sub_branch.isEmpty() && sizeBranch == finalCountBranch && totalSubBranch == finalCountSubBranch) {
                            updateMenu(userId, menu)
                        }
                    }
                } else {
                    // With no parent branches there is nothing to count, so the menu is updated at
                    // once.
                    updateMenu(userId, menu)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Pattern shared by most reference lists below: skip the request without a connection, fetch
     * on the main dispatcher, and save on IO only when res.status is true. A failed request only
     * prints its stack trace; nothing is retried.
     */
    private fun getDOP() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestGetDOP()
                    if (res.status) {
                        saveDOPToDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Replaces the whole DOP table, then stops the service once the number of non-empty insert
     * results reaches the list size. Example: three rows, all inserted, give count 1, 2, 3, and
     * stopSelf runs on the third. With an empty list or any empty insert result, stopSelf is not
     * called here.
     */
    private fun saveDOPToDB(arrDOP: ArrayList<DOP>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {

                dbHelper.deleteDOP()
                val size = arrDOP.size
                var count = 0
                for (dop in arrDOP) {
                    val rowId = dbHelper.insertDOP(dop)
                    if (rowId.isNotEmpty())
                        count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Same pattern as getDOP, for suppliers.
     */
    private fun getSupplier() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestGetSupplier()
                    if (res.status) {
                        saveSupplierToDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Unlike the other reference save methods, this one keeps no count and never calls stopSelf.
     */
    private fun saveSupplierToDB(arrSupplier: ArrayList<Supplier>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteSupplier()
                for (supplier in arrSupplier) {
                    dbHelper.insertSupplier(supplier)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Passes sessionManager.hoId for both request arguments.
     */
    private fun getAccountHead() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        val sessionManager = PiggycoinApplication.appComponent().sessionManager()
        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestGetAccountHead(sessionManager.hoId, sessionManager.hoId)
                    if (res.status) {
                        saveAccountHeadInDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Same replace-then-count rule as saveDOPToDB; stopSelf follows the last counted insert.
     */
    private fun saveAccountHeadInDB(arrAccountHead: ArrayList<AccountHead>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteAccountHead()
                var count = 0
                val size = arrAccountHead.size
                for (accountHead in arrAccountHead) {
                    val rowId = dbHelper.insertAccountHead(accountHead)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Public, and updateMenu calls it after saving the menu. Its save step goes on to the view
     * status fetch instead of stopping the service.
     */
    fun getTransactionStatus() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()

        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestToGetTransactionStatus()
                    if (res.status) {
                        saveTransactionStatusInDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Replaces the status table. When the last row is counted it starts getViewTransactionStatus,
     * so view statuses are fetched only after all statuses are stored.
     */
    private fun saveTransactionStatusInDB(transactionStatusList: ArrayList<TransactionStatus>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {

            try {
                dbHelper.deleteTransactionStatus()
                var count = 0
                val size = transactionStatusList.size
                for (status in transactionStatusList) {
                    val rowId = dbHelper.insertTransactionStatus(status)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        getViewTransactionStatus()
                    }

                }

            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Fetches payment modes; its save step keeps no count and does not stop the service.
     */
    fun getPaymentMode() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()

        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestToGetPaymentMode("")
                    if (res.status) {
                        savePaymentModeInDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    private fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deletePaymentMode()
                for (paymentMode in paymentModeList) {
                    dbHelper.insertPaymentMode(paymentMode)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Second step of the status chain; its save method is the one that calls stopSelf.
     */
    private fun getViewTransactionStatus() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestToGetViewStatus()
                    if (res.status) {
                        saveViewTransactionStatusInDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Replaces the view status table and stops the service after the last counted insert, which
     * closes the NT 17 chain.
     */
    private fun saveViewTransactionStatusInDB(transactionStatusList: ArrayList<ViewTransactionStatus>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {

                dbHelper.deleteViewTransactionStatus()
                var count = 0
                val size = transactionStatusList.size
                for (status in transactionStatusList) {
                    val rowId = dbHelper.insertViewTransactionStatus(status)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Same pattern as getDOP, for the Rahebar list.
     */
    private fun getRahebar() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestToGetRahebar(0)
                    if (res.status) {
                        saveRahebarToDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Same replace-then-count rule; stopSelf runs after the last counted row.
     */
    private fun saveRahebarToDB(arrRahebar: ArrayList<Rahebar>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteRahebar()
                var count = 0
                val size = arrRahebar.size
                for (rahebar in arrRahebar) {
                    val rowId = dbHelper.insertRahebar(rahebar)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }

            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Fetches the reason list for NT 16.
     */
    private fun getReasonReceipt() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestToGetReasons()
                    if (res.status) {
                        saveReasonReceiptInDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Replaces the reason table and stops the service once every row has given a non-empty insert
     * result.
     */
    private fun saveReasonReceiptInDB(reasonReceiptList: ArrayList<ReasonReceipt>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {

                dbHelper.deleteReasonReceip()
                var count = 0
                val size = reasonReceiptList.size
                for (reasonReceipt in reasonReceiptList) {
                    val rowId = dbHelper.insertReasonReceipt(reasonReceipt)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }

            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Fetches merchant rep agent types with the same connection check and status test as getDOP.
     */
    private fun getMerchantAgentType() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestToGetMerchantRepAgentType()
                    if (res.status) {
                        saveMerchantAgentTypeToDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Replaces the agent type table under the count-and-stop rule.
     */
    private fun saveMerchantAgentTypeToDB(arrMerchantRepType: ArrayList<MerchantRepType>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteMerchantRepAgent()
                var count = 0
                val size = arrMerchantRepType.size
                for (merchantRepType in arrMerchantRepType) {
                    val rowId = dbHelper.insertMerchantRegAgent(merchantRepType)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Fetches registration types for NT 21.
     */
    private fun getRegistrationType() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()

        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestToGetRegisterType()
                    if (res.status) {
                        saveRegistrationTypeToDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Same count-and-stop rule as the other reference tables.
     */
    private fun saveRegistrationTypeToDB(arrRegType: ArrayList<RegistrationType>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteRegType()
                var count = 0
                val size = arrRegType.size
                for (regType in arrRegType) {
                    val rowId = dbHelper.insertRegType(regType)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Fetches countries for NT 5.
     */
    private fun getCountry() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()

        if (Utils.isInternetConnectionAvail(context)) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val res = networkService.requestToGetCountry()
                    if (res.status) {
                        saveCountryToDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }
    /**
     * Replaces the country table; stopSelf runs after the last counted insert.
     */
    private fun saveCountryToDB(arrCountry: ArrayList<Country>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteCountry()
                var count = 0
                val size = arrCountry.size
                for (country in arrCountry) {
                    val rowId = dbHelper.insertCountry(country)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Unlike the other fetches, the connection check runs inside an IO coroutine, and that
     * coroutine is not stored in job, so onDestroy cannot cancel it.
     */
    private fun getState() {
        val context: Context = PiggycoinApplication.appComponent().context()
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        GlobalScope.launch(Dispatchers.IO) {
            if (Utils.isInternetConnectionAvail(context)) {
                try {
                    val res = networkService.requestToGetState(0)
                    if (res.status) {
                        saveStateToDB(res.data)
                    }
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Public, but otherwise the same replace-then-count rule as saveCountryToDB.
     */
    fun saveStateToDB(arrState: ArrayList<State>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteState()
                var count = 0
                val size = arrState.size
                for (state in arrState) {
                    val rowId = dbHelper.insertState(state)
                    if (rowId.isNotEmpty()) count += 1
                    if (size == count) {
                        stopSelf()
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Removes the stored rows for one slug, then pages them again from the first page.
     */
    private fun deleteTransaction(slug: String, parentMerchantId: Int, userId: Int) {
        // start is reset to 0 here and when an NT 8 to 14 or 25 refresh begins. Paging calls to
        // getTransaction resume from the offset that the last page left in this shared field.
        start = 0
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            // The rows are read before the delete, so only the rows returned for this slug are
            // removed.
            val gullakList = dbHelper.getOnlineGullakBySlug(slug)
            dbHelper.deleteOnLineGullak(gullakList)
            getTransaction(slug, parentMerchantId, userId)
        }
    }

    /**
     * Requests one page for the slug at the current start offset; insertGullakInDB advances start
     * and decides whether to request another page. The local merchantId shadows the field and is
     * always 0 here.
     */
    private fun getTransaction(slug: String, parentMerchantId: Int, userId: Int) {
        var merchantId = 0
        var searchData = ""
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestToGetTransaction(slug, parentMerchantId, start, searchData, merchantId)
                if (res.status) {
                    insertGullakInDB(res.data, slug, parentMerchantId, userId)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * NT 25 path: requests transactions for the given merchant, with trxDate in the argument slot
     * where getTransaction passes its search text, and merges the result into the stored rows by
     * id. The parameters shadow the fields of the same names.
     */
    private fun getTransactionUpdateDayBook(trxDate: String, orderId: Int,merchantId: Int) {
        var slug = ""
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestToGetTransaction(slug, merchantId, start, trxDate, 0)
                if (res.status) {
                    Log.i("response", "" + res.data)
                    insertGullakInDBDayBook(res.data, orderId)
                }else{
                    // A false status still goes through insertGullakInDBDayBook, with an empty
                    // list, so the cash in/out refresh and onUserActive still happen.
                    insertGullakInDBDayBook(ArrayList(0),orderId)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }

    }

    /**
     * For each returned row, refreshes its debit and credit date entries, updates the stored row
     * by id, and inserts the row when nothing was updated. Afterwards it refetches both cash
     * in/out tables for the trxDate and merchantId fields.
     */
    private fun insertGullakInDBDayBook(arrGullak: ArrayList<Gullak>, orderId: Int) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.getGullakByOrderIdChecker(orderId)
                if(arrGullak.size > 0) {
                        for (gullak in arrGullak) {
                            // Both calls run before updateGullak, so they apply whether the row
                            // ends up updated or newly inserted.
                            dbHelper.updateIBDateDr(gullak.user_id, gullak.filter_merchant_id, gullak.dr, gullak.id)
                            dbHelper.updateIBDateCr(gullak.user_id, gullak.filter_merchant_id, gullak.cr, gullak.id)
                            val updatedRows = dbHelper.updateGullak(
                                gullak.user_id,
                                gullak.id,
                                gullak.remark,
                                gullak.remark_maker,
                                gullak.amount,
                                gullak.invoice_file,
                                gullak.transaction_id,
                                gullak.transaction_status,
                                gullak.status_slug,
                                gullak.bill_book_balance,
                                gullak.receiver_rahebar_id,
                                gullak.receiver_rahebar_name,
                                gullak.rahebar_id,
                                gullak.rahebar_name,
                                gullak.reason_list_id,
                                gullak.reason_name,
                                gullak.payer_id,
                                gullak.payer_name,
                                gullak.petty_cash_items,
                                gullak.payment_modes_slug,
                                gullak.dr_account_head,
                                gullak.cr_account_head,
                                gullak.dr_account_head_name,
                                gullak.cr_account_head_name,
                                gullak.account_head_id,
                                gullak.dr_type,
                                gullak.cr_type,
                                gullak.closing,
                                gullak.clarification_date,
                                gullak.remarks_date,
                                gullak.payment_mode_name,
                                gullak.payment_mode
                            )
                            // Insert the entry when no existing row was updated
                            if (updatedRows < 1) {
                                Log.i("successgullak", "" + updatedRows)
                                dbHelper.insertGullakData(gullak)
                            }
                        }
                    }
                // Runs even when arrGullak is empty, so balances and onUserActive are refreshed on
                // every NT 25 round.
                getMerchantCashInOut(trxDate,merchantId)
                getMerchantCashDayInOut(trxDate,merchantId)

            }  catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Stores one page and continues paging. Example: a first page of 50 rows moves start from 0 to
     * 50, which meets the limit, so the next page is requested at offset 50; a first page of 30
     * moves start to 30, and paging ends. Once start is at least 50, each page with a positive
     * insert result requests another. This goes on until the server returns a false status, an
     * insert returns 0 or less, or a call throws.
     */
    private fun insertGullakInDB(arrGullak: ArrayList<Gullak>, slug: String, parentMerchantId: Int, userId: Int) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val rowId = dbHelper.insertGullakList(arrGullak)
                if (rowId > 0) {
                    start += arrGullak.size
                    if (start >= 50) {
                        getTransaction(slug, parentMerchantId, userId)
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Fetches opening balances from their own endpoint and stores them with
     * insertOpeningBalanceInDB.
     */
    private fun getOpeningBalance(userId: Int) {
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestToGetOpeningBalance()
                if (res.status) {
                    insertOpeningBalanceInDB(res.data, userId)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * Unlike insertOpeningBalanceInDBNew, it keeps no count and fires onOpeningBalApprove after
     * the loop for any list size, unless an insert throws.
     */
    private fun insertOpeningBalanceInDB(arrOpeningBalance: ArrayList<OpeningBalance>, userId: Int) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteOpeningBalance()
                for (balance in arrOpeningBalance) {
                    balance.userId = userId
                    dbHelper.insertOpening(balance)
                }


                if (onInteractionWithFormFragment != null) {
                    onInteractionWithFormFragment!!.onOpeningBalApprove()

                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Cancels only the coroutine last stored in job; coroutines launched without it, or later
     * replaced in it, keep running in GlobalScope after the service is gone.
     */
    override fun onDestroy() {
        // The isInitialized check avoids UninitializedPropertyAccessException when no fetch has
        // assigned job.
        if (::job.isInitialized)
            job.cancel()
        unregisterUpdateBroadcastReceiver()
        PiggycoinApplication.appComponent().sessionManager().updateServiceRunning = false
        super.onDestroy()
    }

    /**
     * Scratch list rebuilt by insertDayOpenCloseBook. Copies of it go to
     * insertDayBookCloseOpenBranchWise, so a later clear does not touch a list another coroutine
     * is iterating.
     */
    var arrDayOpenClose = ArrayList<DayOpenClose>()
    /**
     * One response feeds two writers: insertMerchantCashIO replaces the cash IO table, and
     * insertDayOpenCloseBook updates per-branch open/close rows. Each launches its own coroutine,
     * so their order is not fixed.
     */
    fun getMerchantCashInOut(date:String,merchantId:Int)
    {
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestToGetMerchantCashIoAsync()
                if (res.status) {
                    insertMerchantCashIO(res.data)
                    insertDayOpenCloseBook(res.data,date,merchantId)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }

        }
    }
    /**
     * Fetches the day cash list and stores it through insertMerchantCashDayIO, passing date and
     * merchantId on for the callback.
     */
    fun getMerchantCashDayInOut(date:String,merchantId:Int)
    {
        val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestToGetMerchantCashDayIoAsync()
                if (res.status) {
                    insertMerchantCashDayIO(res.data,date,merchantId)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }

        }
    }

    /**
     * Replaces the day cash table, applies the pending stts/amt balance change for merchantId,
     * clears both values, and then reports onUserActive. Example: stts Payment with amt 500 calls
     * updateBalancePushReject with merchantId, the session userId and "500".
     */
    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>,date:String,merchantId:Int) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteMerchantDayCashIO()
                // countDay is reset inside the coroutine, so with an empty list it stays 0, equals
                // the size, and onUserActive still fires.
                countDay = 0
                for (io in cashIO) {
                    countDay = countDay+1
                    dbHelper.insertMerchantCashDayIONew(io)
                }
                Log.i("amt",""+amt)
                if (stts == "Receive") {

                } else if (stts == "Payment") {
                    dbHelper.updateBalancePushReject(merchantId, PiggycoinApplication.appComponent().sessionManager().userId, amt.toString())
                }
                // Cleared whichever branch ran, so the next round does not apply the same amount
                // again.
                stts = ""
                amt = 0

                if (countDay == cashIO.size) {
                        if (onInteractionWithFormFragment != null) {
                            onInteractionWithFormFragment!!.onUserActive(date,merchantId)
                        }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }


    /**
     * Matches each close record to a stored parent or sub branch by merchant_id. It builds
     * DayOpenClose rows from that branch's name, auto sweep and parent values, plus the record's
     * month and close date. It overwrites job, so onDestroy would cancel this pass rather than an
     * earlier fetch.
     */
    fun insertDayOpenCloseBook(data: ArrayList<CashBookOfflineOpenClose>,date:String,merchantId:Int)
    {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        job  = GlobalScope.launch(Dispatchers.IO) {
            try {

                    // Reads the tree stored for the session user by addBranchMerchantInDB or
                    // addBranchMerchantInDBUserActive; nothing is written if that tree has no
                    // parent branches.
                    val hoBranch = dbHelper.getBranchMerchant(PiggycoinApplication.appComponent().sessionManager().userId)
                    if (hoBranch.parent_branch.size > 0) {
                        // Cleared once before all branches, not once per branch, so the list
                        // builds up across the outer loop.
                        arrDayOpenClose.clear()
                        for (branch in hoBranch.parent_branch) {
                            for (close in data) {
                                // A record that matches the parent is not checked against its sub
                                // branches; otherwise every sub branch is compared with it.
                                if (branch.id == close.merchant_id) {
                                    val dayOpenClose = DayOpenClose()
                                    dayOpenClose.userId = close.userId
                                    dayOpenClose.merchant_id = branch.id
                                    dayOpenClose.autoSweep = branch.auto_sweep
                                    dayOpenClose.parent = branch.parent_branch
                                    dayOpenClose.branchName = branch.name
                                    dayOpenClose.month = close.FY_month.toInt()
                                    dayOpenClose.date_close_cashbook = close.date_close_cashbook
                                    arrDayOpenClose.add(dayOpenClose)
                                } else {
                                    if (branch.sub_branch.size > 0) {
                                        for (sub in branch.sub_branch) {
                                            if (sub.id == close.merchant_id) {
                                                val dayOpenClose = DayOpenClose()
                                                dayOpenClose.userId = close.userId
                                                dayOpenClose.merchant_id = sub.id
                                                dayOpenClose.autoSweep = sub.auto_sweep
                                                dayOpenClose.parent = sub.parent_branch
                                                dayOpenClose.branchName = sub.name
                                                dayOpenClose.month = close.FY_month.toInt()
                                                dayOpenClose.date_close_cashbook = close.date_close_cashbook
                                                arrDayOpenClose.add(dayOpenClose)
                                            }
                                        }
                                    }
                                }
                            }
                            // Sent after each parent branch with everything gathered so far.
                            // Example: one record each for A and B sends [A] after A and [A, B]
                            // after B, so A's update runs twice with the same values.
                            if (arrDayOpenClose.size > 0)
                                insertDayBookCloseOpenBranchWise(ArrayList(arrDayOpenClose),date,merchantId)
                        }
                    }

            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }

    }
    /**
     * Writes each row's month and close date for its merchant and user through
     * updateDayOpenClosenew.
     */
    private fun insertDayBookCloseOpenBranchWise(arrDayOpenClose: ArrayList<DayOpenClose>,date:String,merchantId:Int)
    {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (day in arrDayOpenClose) {
                    dbHelper.updateDayOpenClosenew(day.month.toString(), day.date_close_cashbook,day.merchant_id,day.userId)
                }
            }
            catch (exception : Throwable){
                exception.printStackTrace()
            }
        }
    }

    /**
     * Clears the cash IO table and inserts every record from the same response used for the
     * open/close update.
     */
    private fun insertMerchantCashIO(cashIO: ArrayList<CashBookOfflineOpenClose>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteMerchantCashIOnew()
                for (io in cashIO) {
                    dbHelper.insertMerchantCashIONew(io)
                }

            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

}
