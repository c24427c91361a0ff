/*
 * Adds and edits account heads on the server and loads merchant and branch data, from the server
 * or from the local database. Each public method launches GlobalScope coroutines: request fields
 * are built on Dispatchers.IO, the network call runs on Dispatchers.Main, and database writes go
 * back to Dispatchers.IO. Results and errors reach the screen only through AccountHeadView
 * callbacks, and setIsLoading toggles the loading state around each request. The job field is
 * shared by the add, edit and merchant calls, so each new request overwrites the reference to the
 * previous one. isValid runs synchronously and reports only the first missing form field.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.AccountHeadView
import com.ixravex.uiView.BaseView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The baseView passed in must also implement AccountHeadView, because the init block casts it and
 * throws ClassCastException otherwise.
 */
class AddAccountHeadViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper,
    baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * Same object as baseView, cast once so the callbacks below can be called without casting each
     * time.
     */
    private var accountHeadView: AccountHeadView
    /**
     * Holds the Main-dispatcher coroutine of the most recent network request; reading it before
     * any request has started throws UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    init {
        this.accountHeadView = baseView as AccountHeadView
    }

    /**
     * Integer flags are sent as their decimal text, for example isDefault 1 becomes the part "1".
     */
    fun addAccountHead(
        name: String, status: Int, accountId: Int,
        cashLimit: String, parentMerchantId: String, isPrefix: Int,
        isDefault: Int, isLedgerRestrict: Int, agentType: Int, isCheckLimit: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(true)
            // Each field becomes its own text/plain request body, and they are passed by position,
            // so their order must match the service method's parameter order or values would go
            // under the wrong field.
            val rbname = name.toRequestBody("text/plain".toMediaTypeOrNull())
            val rbStatus = status.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbAccountId = accountId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbCashLimit = cashLimit.toRequestBody("text/plain".toMediaTypeOrNull())
            val rbParentBranch = parentMerchantId.toRequestBody("text/plain".toMediaTypeOrNull())
            val rbIsPrefix = isPrefix.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbIsDefault = isDefault.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbIsLedgerRestrict = isLedgerRestrict.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbAgentType = agentType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbIsCheckLimit = isCheckLimit.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            // The service result is used directly in this coroutine, so any failure it raises
            // lands in the catch block below.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response =
                        networkService.requestToAddAccountHeadAsync(
                            rbname,
                            rbStatus,
                            rbAccountId,
                            rbCashLimit,
                            rbParentBranch,
                            rbIsPrefix,
                            rbIsDefault,
                            rbIsLedgerRestrict,
                            rbAgentType,
                            rbIsCheckLimit,
                        )
                    // Loading is cleared before branching so both the success path and the failure
                    // path hide it.
                    setIsLoading(false)
                    if (response.status) {

                        // The DB write runs in its own coroutine, so the success callback below
                        // does not wait for it. A wrong element type in data is only caught here
                        // if the implicit cast fails eagerly.
                        saveAccountHeadInDB(response.data)
                        // The view is told of success right after the save coroutine is launched.
                        accountHeadView.onSuccesoFAddorEditAccountGroup(response.message)
                    } else {
                        accountHeadView.onFailed(response.message, response.error);
                    }
                } catch (e: Throwable) {
                    // Catches any Throwable from the request or from reading the response, hides
                    // loading and forwards the error with the false flag.
                    setIsLoading(false)
                    accountHeadView.onHandleException(e, false)
                }
            }
        }
    }

    /**
     * Replaces every stored account head with the given list: all rows are deleted and then each
     * item is inserted one at a time. An empty list leaves the table empty. If an insert throws
     * partway, the rows already written stay, the rest are skipped, and the error goes to the
     * view.
     */
    private fun saveAccountHeadInDB(arrAccountHead: ArrayList<AccountHeadList>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Deleting first keeps heads from an earlier response from staying next to the new
                // list.
                dbHelper.deleteAccountHead()
                for (objAccountHead in arrAccountHead){
                    dbHelper.insertAccountHeadListData(objAccountHead)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                accountHeadView.onHandleException(e, false)
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown. For
     * example, an empty group name together with an empty cash limit shows only the
     * account_group_is_required message. An agentType of 0 counts as not chosen.
     */
    fun isValid(
        accountGroupName: String,
        accountHeadName: String,
        cashLimit: String,
        agentType: Int
    ): Boolean {
        var msg = ""
        if (TextUtils.isEmpty(accountGroupName)) {
            msg = Utils.getMsg("account_group_is_required")
        } else if (TextUtils.isEmpty(accountHeadName)) {
            msg = Utils.getMsg("msg_select_account_head")
        } else if (TextUtils.isEmpty(cashLimit)) {
            msg = Utils.getMsg("msg_empty_daily_cash_limit")
        } else if (agentType == 0) {
            msg = Utils.getMsg("msg_empty_agent_type")
        }
        if (!TextUtils.isEmpty(msg)) {
            accountHeadView.showMsg(msg)
            return false
        }
        return true
    }

    /**
     * Same flow as addAccountHead, plus the id of the head being edited, which is passed fifth,
     * between the cash limit and the parent merchant id.
     */
    fun editAccountHead(
        name: String, status: Int, accountId: Int,
        cashLimit: String, id: Int, parentMerchantId: String,
        isPrefix: Int, isDefault: Int, isLedgerRestrict: Int, agentType: Int, isCheckLimit: Int
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(true)
            val rbname = name.toRequestBody("text/plain".toMediaTypeOrNull())
            val rbStatus = status.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbAccountId = accountId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbCashLimit = cashLimit.toRequestBody("text/plain".toMediaTypeOrNull())
            val rbId = id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbParentBranch = parentMerchantId.toRequestBody("text/plain".toMediaTypeOrNull())
            val rbIsPrefix = isPrefix.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbIsDefault = isDefault.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbIsLedgerRestrict = isLedgerRestrict.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbAgentType = agentType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val rbIsCheckLimit = isCheckLimit.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response =
                        networkService.requestToEditAccountHeadAsync(
                            rbname,
                            rbStatus,
                            rbAccountId,
                            rbCashLimit,
                            rbId,
                            rbParentBranch,
                            rbIsPrefix,
                            rbIsDefault,
                            rbIsLedgerRestrict,
                            rbAgentType,
                            rbIsCheckLimit,
                        )
                    setIsLoading(false)
                    if (response.status) {

                        // On success the stored account-head list is replaced in the same way as
                        // after an add.
                        saveAccountHeadInDB(response.data)
                        accountHeadView.onSuccesoFAddorEditAccountGroup(response.message)
                    } else {
                        accountHeadView.onFailed(response.message, response.error);
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    accountHeadView.onHandleException(e, false)
                }
            }
        }
    }
    /**
     * The code argument is passed through as the request code that decides which view callback
     * receives the result.
     */
    fun getMerchant(userId: Int, code: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // Fetch from the server only when online and nothing is stored locally yet
            if (accountHeadView.isInternetAvailable() && dbHelper.getBranchMerchant(userId) == null) {
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestGetMerchant()
                        setIsLoading(false)
                        if (response.status) {
                            val arrMerchantData = response.data
                            // Only the first merchant in data is used. With an empty list nothing
                            // is stored and no data callback fires; loading has already been
                            // cleared above.
                            if (arrMerchantData.size > 0) {
                                addBranchMerchantInDB(
                                    Utils.setHOData(
                                        arrMerchantData.get(0),
                                        userId,
                                    ), response.is_subscribe, code
                                )
                            }
                        } else {
                            setIsLoading(false)
                            accountHeadView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        // A positive result from onHandleException makes the method fall back to
                        // the locally stored merchant; otherwise it only hides loading.
                        if(accountHeadView.onHandleException(e) > 0) {
                            getMerchantFromDB(userId,code)
                        }else{
                            setIsLoading(false)
                        }

                    }
                }
            } else {
                getMerchantFromDB(userId,code)
            }
        }
    }

    /**
     * Stores the merchant and the balance of every branch and sub-branch, then fires one view
     * callback once every insert has been counted as successful. arrBranch collects only branches
     * and sub-branches whose status is 1, while balances are stored for all of them.
     */
    private fun addBranchMerchantInDB(
        objBranchMerchant: HOBranch, isSubscribe: Int, requestCode: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var totalBranch = 0
                var totalSubBranch = 0
                var insertedBranch = 0
                var insertedSubBranch = 0
                // totalBranch is known up front, but totalSubBranch grows as each parent's
                // sub-branch list is reached.
                totalBranch = objBranchMerchant.parent_branch.size

                var arrBranch = ArrayList<Branch>()

                // Existing HO branch rows are deleted by the session user's id before the new
                // merchant record is inserted.
                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                dbHelper.insertBranchMerchantData(objBranchMerchant)
                if (totalBranch > 0) {
                    objBranchMerchant.parent_branch.forEach {
                        if (it.status == 1) {
                            arrBranch.add(it)
                        }
                        val ins = dbHelper.insertBalance(
                            it.id,
                            objBranchMerchant.userId,
                            it.cash_balance,
                            it.draft_balance,
                            isSubscribe
                        )
                        // Only an insert result above 0 counts toward completion, so if any insert
                        // returns 0 the completion check never passes and no callback fires.
                        if (ins > 0) {
                            insertedBranch++
                        }
                        totalSubBranch = totalSubBranch + it.sub_branch.size
                        it.sub_branch.forEach {
                            if (it.status == 1) {
                                arrBranch.add(it)
                            }
                            val ins = dbHelper.insertSubBranchBalance(
                                it.id,
                                objBranchMerchant.userId,
                                it.cash_balance,
                                it.draft_balance,
                                isSubscribe,
                            )
                            if (ins > 0) {
                                insertedSubBranch++
                            }
                            // insertedBranch equals totalBranch only while the last parent is
                            // being processed, so this can fire only inside the last parent's
                            // sub-branch loop. Example: two parents, the first with one
                            // sub-branch, the second with two. After the first parent the counts
                            // are 1 of 2 branches, so nothing fires. On the second parent branches
                            // reach 2 of 2, and sub-branches reach 3 of 3 after the second
                            // sub-branch, so the callback fires there.
                            if (totalBranch == insertedBranch && totalSubBranch == insertedSubBranch) {
                                setIsLoading(false)
                                // A request code of 16 gets the filtered branch list; any other
                                // code gets the whole merchant record.
                                if (requestCode == 16) {
                                    accountHeadView.onGetBranch(arrBranch)
                                } else {
                                    accountHeadView.onGetData(objBranchMerchant)
                                }
                            }
                        }

                        // Covers a last parent with no sub-branches, where the check inside the
                        // sub-branch loop never runs. Example: two parents with zero sub-branches
                        // each reach 2 of 2 branches and 0 of 0 sub-branches here on the second
                        // parent.
                        if (it.sub_branch.isEmpty() && totalBranch == insertedBranch && totalSubBranch == insertedSubBranch) {
                            setIsLoading(false)
                            if (requestCode == 16) {
                                accountHeadView.onGetBranch(arrBranch)
                            } else {
                                accountHeadView.onGetData(objBranchMerchant)
                            }
                        }
                    }
                } else {
                    // With no parent branches the view is answered at once, with an empty branch
                    // list or the merchant record.
                    setIsLoading(false)
                    if (requestCode == 16) {
                        accountHeadView.onGetBranch(arrBranch)
                    } else {
                        accountHeadView.onGetData(objBranchMerchant)
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                accountHeadView.onHandleException(e, false)
            }
        }
    }
    /**
     * Rebuilds the same active-branch list from the stored merchant record without touching the
     * network, then answers with the same request-code rule as addBranchMerchantInDB. Any failure
     * while reading or walking the record is caught and sent to the view.
     */
    private fun getMerchantFromDB(userId: Int, requestCode: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val objBranchMerchant = dbHelper.getBranchMerchant(userId)
                var arrBranch = ArrayList<Branch>()
                objBranchMerchant.parent_branch.forEach {
                    if (it.status == 1) {
                        arrBranch.add(it)
                    }
                    // Sub-branches are appended right after their parent, so the list keeps
                    // parent-then-children order.
                    it.sub_branch.forEach {
                        if (it.status == 1) {
                            arrBranch.add(it)
                        }
                    }
                }
                setIsLoading(false)
                if (requestCode == 16) {
                    accountHeadView.onGetBranch(arrBranch)
                } else {
                    accountHeadView.onGetData(objBranchMerchant)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                accountHeadView.onHandleException(e, false)
            }
        }
    }

}
