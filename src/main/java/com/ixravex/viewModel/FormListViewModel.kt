/*
 * Loads data for a form list screen and caches it locally: balances, the branch and merchant tree,
 * transactions, the menu, cash book pages, account-head assignments, DOP rows and last open dates.
 * Each public method starts a coroutine on GlobalScope. Network calls run on Dispatchers.Main and
 * database work runs on Dispatchers.IO. Results, failures and loading state go back through the
 * FormListView cast from the base view. A network load leads into a save-to-database step, which
 * then reports completion or reads the rows back. The shared job field holds only the most
 * recently launched network coroutine, and startCashBook carries the cash book paging offset
 * between calls.
 */
package com.ixravex.viewModel

import android.database.sqlite.SQLiteConstraintException
import android.text.TextUtils
import android.util.Log

import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FormListViewModel(private val networkService: NetworkService, val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * The base view must implement FormListView. If it does not, this cast throws
     * ClassCastException when the view model is constructed.
     */
    var formListView: FormListView = baseView as FormListView
    /**
     * Offset of the next cash book page. deleteCashbook sets it and insertCashbookInDB advances it
     * after each stored page.
     */
    private var startCashBook = 0
    /**
     * Each network launch overwrites this field, so only the latest coroutine can be cancelled.
     * Because it is lateinit, onDestroy checks isInitialized before calling cancel.
     */
    lateinit var job: Job

    /**
     * userId = login user id
     * branchId = current login branch id
     * isParentBranch = 1 parent branch
     * */
    fun getBalance(userId: Int, branchId: Int, isParentBranch: Int) {
        // Reads the parent-branch balance when isParentBranch is 1 and the sub-branch balance
        // otherwise. The result goes to onGetBalance. A non-parent branch with branchId of 0 or
        // less reads nothing and makes no view callback.
        GlobalScope.launch(Dispatchers.IO)
        {
            try {
                if (isParentBranch == 1) {
                    val listCashBalance = dbHelper.getBalance(branchId, userId)
                    setIsLoading(false)
                    formListView.onGetBalance(listCashBalance)

                } else {
                    if (branchId > 0) {
                        val listCashBalance = dbHelper.getSubBranchBalance(branchId, userId)
                        setIsLoading(false)
                        formListView.onGetBalance(listCashBalance)
                    }
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    fun getMerchant(userId: Int, branchId: Int, isParentBranch: Int, cbMode: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // The outer IO coroutine only starts this Main coroutine. It is stored in job so that
            // onDestroy can cancel the request.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestGetMerchant()
                    setIsLoading(false)
                    if (response.status) {
                        if (response.data.size > 0) {
                            // Only the first element of response.data is used; Utils.setHOData
                            // turns it into the HOBranch tree for userId.
                            val branch = Utils.setHOData(response.data[0], userId)
                            addBranchMerchantInDB(branch, response.is_subscribe, cbMode)
                        }
                    } else {
                        formListView.onFailed(response.message, response.error)
                    }
                } catch (t: Throwable) {
                    val status = formListView.onHandleException(t)
                    // A positive status from onHandleException switches to the locally stored
                    // balance through getBalance.
                    if (status > 0) {
                        getBalance(userId, branchId, isParentBranch)
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored branch tree for the session user, then writes balance rows for each
     * parent branch and each sub-branch, depending on the session cbMode. The delete uses the
     * session user id, while the balance inserts use hoBranch.userId.
     */
    fun addBranchMerchantInDB(hoBranch: HOBranch, isSubscribe: Int, cbMode: Int) {
        GlobalScope.launch(Dispatchers.IO)
        {
            try {
                val parentBranchCount = hoBranch.parent_branch.size
                // parentCount and subBranchCount count the branches handled so far. subCount is
                // the number of sub-branches expected, and it grows as each parent is visited.
                // onUpdateBalance fires only when the handled counts equal the expected counts.
                var parentCount = 0
                var subBranchCount = 0
                var subCount = 0
                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                dbHelper.insertBranchMerchantData(hoBranch)
                // This value is read once, after the tree is reinserted but before this call
                // writes any balance rows. The null checks below compare against this snapshot,
                // not against rows inserted during the loop.
                val balanceBeforeInsert = dbHelper.getBalance(PiggycoinApplication.appComponent().sessionManager().userId)
                if (parentBranchCount > 0) {

                    for (branch in hoBranch.parent_branch) {
                        // subCount covers only the parents visited so far, so the completion
                        // checks can pass only during the last parent. For example, take two
                        // parents with 1 and 2 sub-branches. After the second parent is counted,
                        // parentCount is 2 and subCount is 3. The third sub-branch raises
                        // subBranchCount to 3, and the view is notified.
                        subCount += branch.sub_branch.size
                        // With cbMode 1 the balance row is always inserted. Otherwise it is
                        // inserted only if getBalance for the session user returned null before
                        // the loop, and any other result counts the branch as done without writing.
                        if (PiggycoinApplication.appComponent().sessionManager().cbMode == 1) {
                            val insertBalance = dbHelper.insertBalance(branch.id, hoBranch.userId, branch.cash_balance, branch.draft_balance, isSubscribe)
                            if (insertBalance > 0) {
                                parentCount += 1
                            }
                        } else {
                            val isTableEmpty = balanceBeforeInsert
                            if (isTableEmpty == null && PiggycoinApplication.appComponent().sessionManager().cbMode == 0) {
                                val insertBalance = dbHelper.insertBalance(branch.id, hoBranch.userId, branch.cash_balance, branch.draft_balance, isSubscribe)
                                if (insertBalance > 0) {
                                    parentCount += 1
                                }
                            } else {
                                parentCount += 1
                            }
                        }

                        for (subBranch in branch.sub_branch) {
                            if (PiggycoinApplication.appComponent().sessionManager().cbMode == 1) {
                                val insertBalance = dbHelper.insertSubBranchBalance(subBranch.id, hoBranch.userId, subBranch.cash_balance, subBranch.draft_balance, isSubscribe)
                                if (insertBalance > 0) {
                                    subBranchCount += 1
                                }
                            } else {
                                val isTableEmpty = balanceBeforeInsert
                                if (isTableEmpty == null && PiggycoinApplication.appComponent().sessionManager().cbMode == 0) {
                                    val insertBalance = dbHelper.insertSubBranchBalance(subBranch.id, hoBranch.userId, subBranch.cash_balance, subBranch.draft_balance, isSubscribe)
                                    if (insertBalance > 0) {
                                        subBranchCount += 1
                                    }
                                } else {
                                    subBranchCount += 1
                                }
                            }

                            // This check fires when the last parent has sub-branches. It passes
                            // after that parent's final sub-branch is counted.
                            if (parentBranchCount == parentCount && subCount == subBranchCount) {
                                setIsLoading(false)
                                formListView.onUpdateBalance()
                            }
                        }
                        // This covers a last parent with no sub-branches, where the inner loop and
                        // its check never run. When the last parent does have sub-branches, this
                        // condition is false, so the view is notified once.
                        if (branch.sub_branch.isEmpty() && parentBranchCount == parentCount && subCount == subBranchCount) {
                            setIsLoading(false)
                            formListView.onUpdateBalance()
                        }
                    }
                } else {
                    // With no parent branches, only the tree is reinserted, and the view is told
                    // to refresh at once.
                    setIsLoading(false)
                    formListView.onUpdateBalance()
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                // A SQLiteConstraintException from the delete or the inserts goes to
                // onUniqueConstraintFail. All other failures go to onHandleException.
                if (t is SQLiteConstraintException) {
                    formListView.onUniqueConstraintFail()
                } else {
                    formListView.onHandleException(t, false)
                }
            }
        }
    }

    fun getGullakFromOrderId(orderId: Int, userId: Int, isChecker: Int, subMenuId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val gullakData: List<Gullak>
                // A checker looks up the order by orderId alone. Anyone else looks it up by
                // orderId and userId.
                if (isChecker == 0)
                    gullakData = dbHelper.getGullakByOrderId(orderId, userId)
                else
                    gullakData = dbHelper.getGullakByOrderIdChecker(orderId)

                Log.i("getGullakFromOrderId", "" + gullakData.size)
                setIsLoading(false)
                // Only the first matching row reaches the view. An empty result is reported as "No
                // Data".
                if (gullakData.isNotEmpty()) {

                    formListView.onGetData(gullakData[0])
                } else {

                    formListView.onFailed("No Data")
                }

            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    /**
     * Fetches the merchant's transactions from the server. Each returned row whose id equals
     * orderId goes to onGetData. A successful response with no rows makes no view callback.
     */
    fun getGullakFromOrderIdLive(orderId: Int, subMenuId: Int, merchantId: Int) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction("", merchantId, 0, "", 1)
                setIsLoading(false)
                if (response.status) {
                    if (response.data.size > 0) {
                        val gullakData: ArrayList<Gullak> =
                            ArrayList()
                        gullakData.clear();
                        gullakData.addAll(response.data)
                        for (bean in gullakData) {
                            if (orderId == bean.id) {
                                formListView.onGetData(bean)
                            }
                            // Every returned row is written back, not only the matching one, and
                            // each write runs in its own IO coroutine.
                            updateTransactionInDB(bean)
                        }
                    }
                } else {
                    formListView.onFailed(response.message, response.error)
                }
            } catch (t: Throwable) {
                formListView.onHandleException(t)
            }
        }

    }

    /**
     * Updates the stored order matched by user, filter merchant and id, copying the server's
     * remark, maker remark and transaction id into it.
     */
    private fun updateTransactionInDB(gullak: Gullak) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateTransactionOrderByPush(gullak.user_id, gullak.filter_merchant_id, gullak.id, gullak.remark, gullak.remark_maker, gullak.transaction_id)
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    fun getMenuData(userId: Int) {
        // Loading is switched on on the calling thread before the coroutine starts. The coroutine
        // switches it off once the stored user's menu is read.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val menuData = dbHelper.getUser(userId).menu
                setIsLoading(false)
                formListView.onGeMenuData(menuData)
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    /**
     * Only the coroutine last stored in job is cancelled. Other GlobalScope coroutines started by
     * this class keep running.
     */
    fun onDestroy() {
        if (this::job.isInitialized) {
            job.cancel()
        }
    }

    fun getBranchData(userId: Int, parentMerchantId: Int, subBranchId: Int, monthName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The stored branch tree is passed to the view together with the caller's ids and
                // month name, which are forwarded unchanged.
                val selectedHOBranch = dbHelper.getBranchMerchant(userId)
                formListView.onGetBranchData(
                    selectedHOBranch,
                    parentMerchantId,
                    subBranchId,
                    monthName
                )
            } catch (e: Exception) {
                // Failures here are printed and reported to the view.
                e.printStackTrace()
                setIsLoading(false)
                formListView.onHandleException(e, false)
            }
        }
    }

    fun deleteCashbook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            // Only the first page uses startCashBookCount. Later pages start from the
            // startCashBook field, which is reset to startCashBookCount here.
            startCashBook = startCashBookCount
            // Clearing happens before the first request in the same coroutine, so the first page
            // is stored into an empty table.
            getCashBook(parentMerchantId.toString(), userId, startCashBookCount)
        }
    }

    /**
     * Requests one cash book page from start. A successful page is stored, and storing it starts
     * the next request. The chain stops when a response has status false, when insertCashbook
     * returns a negative value, or when a step throws.
     */
    fun getCashBook(parentMerchantId: String, userId: Int, start: Int) {

        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetCashBook(
                    parentMerchantId,
                    start
                )
                if (response.status) {
                    // Loading stays on while further pages are being fetched. It is cleared only
                    // when the chain ends.
                    insertCashbookInDB(response.data, parentMerchantId, userId)
                } else {
                    setIsLoading(false)
                }

            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    private fun insertCashbookInDB(arrCashBook: ArrayList<CashBook>, parentMerchantId: String, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = dbHelper.insertCashbook(userId, arrCashBook)
                if (response >= 0) {
                    // The next page starts right after the rows just stored. From 0, a page of 20
                    // rows gives 20 as the next start.
                    startCashBook += arrCashBook.size
                    getCashBook(parentMerchantId, userId, startCashBook)
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    /**
     * Asks the server only when the device is online and no assignments are stored locally.
     * Otherwise it looks up the slug in the database. The emptiness check is a database read,
     * which is why it runs on the IO coroutine.
     */
    fun getAccountHeadAssignments(
        slug: String,
        hoId: Int,
        merchantId: Int
    ) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            if (formListView.isInternetAvailable() && dbHelper.getAccountHeadAssignmentDOP()
                    .isEmpty()
            ) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestGetAccountHeadAssignmentDOP(hoId)
                        setIsLoading(false)
                        if (response.status) {
                            for (bean in response.data) {
                                // Only the first server row whose slug matches is sent to the
                                // view. If none matches, the view gets no assignment callback, but
                                // the full list is still saved.
                                if (bean.slug == slug) {
                                    formListView.onGetAccountHeadAssignmentDOP(bean)
                                    break
                                }
                            }
                            saveAccountHeadAssignmentInDB(response.data)
                        } else {
                            formListView.onFailed(response.message, response.error)
                        }
                    } catch (t: Throwable) {
                        val status = formListView.onHandleException(t)
                        // A positive status falls back to the stored assignment for this slug.
                        // Otherwise loading is cleared and nothing more is loaded.
                        if (status > 0) {
                            getAccountHeadAssignmentFromDB(slug)
                        } else {
                            setIsLoading(false)
                        }
                    }
                }
            } else {
                getAccountHeadAssignmentFromDB(slug)
            }

        }
    }

    /**
     * Deletes all stored assignments, then inserts each one in order. If an insert throws, the
     * rows inserted before it remain and the error goes to the view.
     */
    fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteAccountHeadAssignmentDOP()
                for (bean in arrAccountHead) {
                    dbHelper.insertAccountHeadAssignmentDOP(bean)
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    fun getAccountHeadAssignmentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The row found for the slug is passed straight to onGetAccountHeadAssignmentDOP.
                val bean = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                formListView.onGetAccountHeadAssignmentDOP(bean)
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    /**
     * Follows the same online-and-empty rule as getAccountHeadAssignments. Here, though, server
     * data reaches the view only after it is saved and read back by slug, so the view always
     * receives database rows.
     */
    fun getDOP(slug: String) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            if (formListView.isInternetAvailable() && dbHelper.getDOP().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestGetDOP(slug)
                        setIsLoading(false)
                        if (response.status) {
                            saveDOPToDB(response.data, slug)
                        } else {
                            formListView.onFailed(response.message, response.error)
                        }
                    } catch (t: Throwable) {
                        val status = formListView.onHandleException(t)
                        if (status > 0) {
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
     * Reads the rows back only when every insertDOP returned a non-empty result. For example, 5
     * rows with 4 non-empty results give no read-back. An empty list gives 0 == 0 and does trigger
     * the read.
     */
    fun saveDOPToDB(arrDOP: ArrayList<DOP>, slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteDOP()
                var insertCount = 0
                val count = arrDOP.size
                for (bean in arrDOP) {
                    val response = dbHelper.insertDOP(bean)
                    if (!response.isEmpty()) {
                        insertCount++
                    }
                }
                if (count == insertCount) {
                    getDOPFromDB(slug)
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    fun getDOPFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The Kotlin cast throws ClassCastException if the returned list is not an
                // ArrayList. The catch below reports that as any other failure.
                val arrDOP = dbHelper.getDOPBySlug(slug) as ArrayList<DOP>
                setIsLoading(false)
                formListView.onGetDOP(arrDOP)
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

    /**
     * Checkers read the open date with getLastOpenDateChecker, and everyone else uses
     * getLastOpenDate. An empty date makes no view callback and leaves the loading state
     * untouched.
     */
    fun getLastOpenDateBranch(userId: Int, merchantId: Int, isChecker: Int) {
        var date = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                date = if (isChecker == 0) {
                    dbHelper.getLastOpenDate(userId, merchantId)
                } else {
                    dbHelper.getLastOpenDateChecker(userId, merchantId)
                }

                if (!TextUtils.isEmpty(date)) {
                    formListView.openDate(date)
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                formListView.onHandleException(t, false)
            }
        }
    }

}
