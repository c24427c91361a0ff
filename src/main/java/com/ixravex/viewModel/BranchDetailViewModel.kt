/*
 * Validates branch, user and message input for a branch-detail screen, saves branch and lookup
 * data to the local database through DBHelper, calls remote endpoints through NetworkService, and
 * reports every outcome through BranchDetailView callbacks. A branch form goes from
 * createNEditBranch through isValid to addOrEditInDB, which builds a merged Branch and passes it
 * to AddOrEditBranchInLiveTask on an IO coroutine. The add and edit helpers (addInDB,
 * addInDBOffline, editInDB) rewrite the merchant's parent_branch tree and save the merchant back.
 * Most methods set the inherited loading flag before they start work and clear it on their success
 * or failure path. Network coroutines launched on Dispatchers.Main are stored in the shared job
 * field, which onDestroy cancels; coroutines started on GlobalScope without being stored there
 * keep running after onDestroy.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.UserList
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

/**
 * The constructor arguments go to BaseViewModel and are also kept as internal properties, so other
 * classes in the module can read them. The task and launcher objects built with
 * this@BranchDetailViewModel are such classes.
 */
class BranchDetailViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) :
        BaseViewModel(networkService, dbHelper, baseView) {

    internal val networkService = networkService
    internal val dbHelper = dbHelper
    /**
     * The cast runs during construction, so building this view model with a BaseView that is not a
     * BranchDetailView throws ClassCastException right away.
     */
    internal val branchDetailView = baseView as BranchDetailView
    /**
     * Only the most recently launched Main-dispatcher network coroutine is kept here, because each
     * launch overwrites the previous value. The property stays unset until the first such launch,
     * which is why onDestroy checks isInitialized before it cancels.
     */
    internal lateinit var job: Job

    //    #MUTABLE LIVE DATA
    val mutableLiveList = MutableLiveData<Branch>()
    /**
     * Exposes the same MutableLiveData object as read-only LiveData, so observers cannot post
     * values themselves.
     */
    val liveDataList: LiveData<Branch>
        get() = mutableLiveList

    fun updateBranch(subBranch: Branch) {
        // postValue may be called from any thread and delivers on the main thread. If several
        // values are posted before delivery, observers receive only the last one.
        mutableLiveList.postValue(subBranch)
    }

    /**
     * Backs a data-binding visibility flag that starts as false and changes only through
     * setIsVisible.
     */
    private val mIsVisible = ObservableBoolean(false)

    fun getIsVisible(): ObservableBoolean {
        return mIsVisible
    }

    fun addBranch() {
        // Adds no logic of its own and leaves the whole create flow to the view.
        branchDetailView.onCreateBranch()
    }

    fun setIsVisible(isVisible: Boolean) {
        this.mIsVisible.set(isVisible)
    }

    /**
     * Runs only when validation passes; otherwise isValid has already shown its message and
     * nothing is saved. The range and in-charge arguments are used here only for checking. After
     * validation the loading flag stays on until a later database or network path clears it.
     */
    fun createNEditBranch(context: Context, parentMerchantId: Int, userId: Int, ashram_id: String, name: String, address: String, city_name: String,
                          state: String, country: String, rahebar_name: String,
                          country_id: Int, state_id: Int, city_id: Int, pincode: String, is_parent: Int, rahebar_id: Int, landline: String,
                          rahebar_phone: String, hoId: Int, isEdit: Boolean, branch: Branch, enterprise_id: Int, branchStatus: Int,
                          arrBranch: ArrayList<Branch>, rahebarAssign: Int, branchIdRangeFrom: Int, branchIdRangeTo: Int,
                          branchInCharge: String, branchContact: String) {

        // The first failed rule decides the message, so the order of checks inside isValid sets
        // which error the user sees first.
        if (isValid(context, ashram_id, name, address, country_id, state_id, city_id, pincode, rahebar_id, rahebar_phone, hoId, rahebarAssign,
                        branchIdRangeFrom, branchIdRangeTo, branchInCharge, branchContact))
        {
            setIsLoading(true)
            Log.i("isEdit", isEdit.toString())
            // parentMerchantId becomes the merchant_id of the saved branch, and hoId and
            // enterprise_id are passed on unchanged to the live task.
            addOrEditInDB(parentMerchantId, userId, ashram_id, name, address, city_name,
                    state, country, rahebar_name,
                    country_id, state_id,
                    city_id, pincode, is_parent, rahebar_id, landline,
                    rahebar_phone, hoId, isEdit, branch, enterprise_id, branchStatus, arrBranch, branchInCharge, branchContact)
        }
    }

    /**
     * Merges the edited form values into a copy of the given branch. Name, ids, location, contact,
     * rahebar details, status and the in-charge fields come from the form, and every other field
     * comes from branch.
     */
    private fun addOrEditInDB(merchant_id: Int, userId: Int, ashram_id: String,
                              name: String,
                              address: String,
                              city_name: String,
                              state: String,
                              country: String,
                              rahebar_name: String,
                              country_id: Int,
                              state_id: Int,
                              city_id: Int,
                              pincode: String, is_parent: Int, rahebar_id: Int, landline: String,
                              rahebar_phone: String, ho_id: Int, isEdit: Boolean, branch: Branch, enterprise_id: Int,
                              branchStatus: Int, arrBranch: ArrayList<Branch>, branchInCharge: String, branchContact: String)
    {
        // The constructor is positional, so the order of these arguments must match the Branch
        // declaration exactly. rahebar_id is stored as text, so 12 becomes "12". The two offline
        // flags are derived from connectivity: offline while editing gives true and true, offline
        // while adding gives true and false, and online gives false and false.
        val branchLocal = Branch(branch.id, userId, name, ashram_id,
                branch.pancard,
                branch.trust_code, branch.receipt_number_prefix, country_id,
                country, state_id, state, city_id, city_name, pincode, landline, address,
                branch.cash_balance, merchant_id, branch.parent_merchant_ashram_id,
                branch.parent_merchant_name, is_parent, rahebar_id.toString(), branch.enterprise_accounting,
                branch.enterprise_accounting_id, rahebar_name, rahebar_phone, branch.logo, branch.cash_book_active, branch.allow_past_day_limit,
                branch.sub_branch, branch.auto_sweep, branchStatus,
                branch.parent_merchant_is_cash_book_active,
                branch.parent_merchant_state_id, branch.parent_merchant_state, branch.parent_merchant_city_id, branch.parent_merchant_city, branch.payment_status,
                !branchDetailView.isInternetAvailable(),
                !branchDetailView.isInternetAvailable() && isEdit, branch.draft_balance, branch.opening_balance,
                branch.display_net_balance, branch.effective_date, branch.assign_value, branch.opening_net_balance, branch.closing_net_balance,
                branch.last_close_date, branch.open_date, branch.cheaker_checked_date, branch.transactionMaxDate, branch.approveOpeningBalance,
                branch.dayCloseBalance, branch.dayCloseDate, branch.dayopenBalance, branch.dayopenDayTotal,branch.dayopenDate,
                branch.userParentbranchid, branch.user_name, branch.created_at, branch.fiscal_year, branch.check_daily_expense_limit,
                branch.day_book_api_call,
                branch.e_name,branch.invoice_file,branch.CB_Start_FY,branch.set_mpin,branch.checker_id,branch.checker_username,
                branch.cheakerDayClose, branch.allow_past_day_after_open_day, branch.startMonthDate, branch.parentOpenDate, branch.contact_name,
                branch.CB_Start_month,branch.contact_phone,branch.reason_list_id, branch.dop_name, branch.dop_slug, branch.cr_account_head,
                branch.cr_account_head_name, branch.dr_account_head, branch.dr_account_head_name, branch.payment_mode, branch.payment_mode_name,
                branch.payment_modes_slug, branch.transaction_id, branch.transaction_status, branch.status_slug, branch.parent_is_selected,branchInCharge, branchContact)

        // The branch built above is the value that reaches the live task, so edits made after this
        // point do not affect what the task receives.
        addOrEditBranchInLive(branchLocal, ho_id, enterprise_id, isEdit, arrBranch, is_parent)
    }

    private fun addOrEditBranchInLive(branchLocal: Branch, hoId: Int, enterpriseId: Int, isEdit: Boolean, arrBranch: ArrayList<Branch>, is_parent: Int) {
        // This coroutine is not stored in job, so onDestroy does not cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            AddOrEditBranchInLiveTask(this@BranchDetailViewModel, isEdit, branchLocal, enterpriseId, arrBranch, is_parent, hoId).run()
        }
    }

    /**
     * When the session has an ashramId, the caller's arrBranch is emptied in place and holds only
     * this branch, marked with parent_branch = 1. The merchant's whole parent_branch list is then
     * replaced with arrBranch.
     */
    internal fun addInDBOffline(branch: Branch, message: Int, msg: String, arrBranch: ArrayList<Branch>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().ashramId)) {
                    arrBranch.clear()
                    branch.parent_branch = 1
                    arrBranch.add(branch)
                }
                // If no merchant is stored for the branch's userId, nothing is written, but the
                // success callback below still runs.
                val merchant = dbHelper.getBranchMerchant(branch.userId.toInt())
                if (merchant != null) {
                    merchant.parent_branch = arrBranch
                    dbHelper.updateMerchant(merchant)
                }

                // The view callbacks here run on an IO thread, so the view has to switch to the
                // main thread itself before it touches UI.
                setIsLoading(false)
                branchDetailView.onCreateBranchSuccess(message, msg)
            } catch (e: Throwable) {
                setIsLoading(false)
                branchDetailView.onHandleException(e, false)
            }
        }
    }

    /**
     * With a session ashramId, arrBranch becomes just this branch. Otherwise a list of more than
     * one entry gets the branch added under its last element, and a list of zero or one gets it
     * appended. For example, a list of 3 puts the branch into arrBranch[2].sub_branch, and a list
     * of 1 grows to 2 entries.
     */
    internal fun addInDB(branch: Branch, message: Int, msg: String, arrBranch: ArrayList<Branch>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().ashramId)) {
                    arrBranch.clear()
                    arrBranch.add(branch)
                } else {
                    if (arrBranch.size > 1) {
                        arrBranch[arrBranch.size - 1].sub_branch.add(branch)
                    } else {
                        arrBranch.add(branch)
                    }
                }
                val merchant = dbHelper.getBranchMerchant(branch.userId.toInt())
                if (merchant != null) {
                    // When the merchant already has parent branches, the new branch always becomes
                    // a sub branch of the first one, whatever happened to arrBranch above. Only a
                    // merchant with no parents takes arrBranch as its list.
                    if (merchant.parent_branch.size > 0) {
                        merchant.parent_branch[0].sub_branch.add(branch)
                    } else {
                        merchant.parent_branch = arrBranch

                    }
                    dbHelper.updateMerchant(merchant)
                }

                setIsLoading(false)
                branchDetailView.onCreateBranchSuccess(message, msg)
            } catch (e: Throwable) {
                setIsLoading(false)
                branchDetailView.onHandleException(e, false)
            }
        }
    }

    internal fun editInDB(branch: Branch, message: Int, msg: String, arrBranch: ArrayList<Branch>, is_parent: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val merchant = dbHelper.getBranchMerchant(branch.userId.toInt())
                val mainArrList = ArrayList<Branch>()
                mainArrList.clear()
                // For a parent edit, mainArrList gathers the existing sub branches of the parent
                // with the same ashram_id. For a sub branch edit, mainArrList holds only the
                // edited branch.
                if (is_parent == 1) {
                    // If several parents share the edited ashram_id, the sub lists of all of them
                    // are joined into mainArrList.
                    for (parentBranch in merchant.parent_branch) {
                        if (parentBranch.sub_branch.size > 0) {
                            if (parentBranch.ashram_id == branch.ashram_id) {
                                mainArrList.addAll(parentBranch.sub_branch)
                            }
                        }
                    }
                } else {
                    mainArrList.add(branch)
                }
                // Replace the edited parent branch (keeping its sub branches) or the edited sub branch in place
                var i = 0
                for (parentBranch in merchant.parent_branch) {
                    if (is_parent == 1 && parentBranch.ashram_id == branch.ashram_id) {
                        // When a parent branch is edited, it is replaced at the same index and the
                        // other parent branches are kept. Its old sub branches, collected earlier
                        // into mainArrList, are then reattached to it. The loop stops at once with
                        // break.
                        merchant.parent_branch[i] = branch
                        if (parentBranch.sub_branch.size > 0) {
                            // The collected list is reattached only when the old parent had sub
                            // branches; otherwise the new branch keeps whatever sub_branch it
                            // already carried.
                            merchant.parent_branch[i].sub_branch = mainArrList
                        }
                        break
                    }

                    // For a sub branch edit, each parent's sub list is searched and its first
                    // entry with a matching ashram_id is replaced. The outer loop does not stop,
                    // so matches under more than one parent are all replaced.
                    if (is_parent == 0) {
                        for ((j, branch1) in parentBranch.sub_branch.withIndex()) {
                            if (branch1.ashram_id == branch.ashram_id) {
                                merchant.parent_branch[i].sub_branch[j] = branch
                                break
                            }
                        }
                    }
                    i++
                }

                // The merchant is written once, after every replacement, so a failure earlier in
                // the loop leaves the stored data unchanged.
                dbHelper.updateMerchant(merchant)

                setIsLoading(false)
                branchDetailView.onCreateBranchSuccess(message, msg)
            } catch (e: Throwable) {
                setIsLoading(false)
                branchDetailView.onHandleException(e, false)
            }
        }
    }

    /**
     * Updates only the local rahebar phone. No success callback is sent and the loading flag is
     * not touched on success.
     */
    internal fun updateRahebarMobileNumber(rahebarId: Int, rahebarPhone: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateRahebar(rahebarId, rahebarPhone)
            } catch (e: Throwable) {
                setIsLoading(false)
                branchDetailView.onHandleException(e, false)
            }
        }
    }

    //   #GET MERCHANT
    fun getMerchant(userId: Int, isFirstTime: Boolean, isFromUpdated: Boolean) {
        // The three getMerchant variants differ only in which launch function they call on an IO
        // coroutine; isFromUpdated is not passed on by any of them.
        var subcribeId: Int = 0
        subcribeId = userId
        GlobalScope.launch(Dispatchers.IO) {
            launchGetMerchant(subcribeId, isFirstTime)
        }

    }
    fun getMerchantForMaker(userId: Int, isFirstTime: Boolean, isFromUpdated: Boolean) {
        var subcribeId: Int = 0
        subcribeId = userId
        GlobalScope.launch(Dispatchers.IO) {
            launchGetMerchantForMaker(subcribeId, isFirstTime)
        }

    }

    fun getMerchantForSync(userId: Int, isFirstTime: Boolean, isFromUpdated: Boolean) {
        var subcribeId: Int = 0
        subcribeId = userId
        GlobalScope.launch(Dispatchers.IO) {
            launchGetMerchantForSync(subcribeId, isFirstTime)
        }

    }

    /**
     * Reads the cached merchant tree for userId and gives it to the view, with isFirstTime passed
     * through unchanged. Errors are reported with the flag true.
     */
    internal fun getMerchantFromDB(userId: Int, isFirstTime: Boolean) {
        setIsLoading(false)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val hoBranch = dbHelper.getBranchMerchant(userId)

                setIsLoading(false)
                branchDetailView.onMerchantListInBranch(hoBranch, isFirstTime)

            } catch (e: Throwable) {
                setIsLoading(false)
                branchDetailView.onHandleException(e, true)
            }
        }
    }


    /**
     * Stored data is replaced only for a non-checker session (isChecker == 0). A checker still
     * gets the tree passed to the view, but nothing is written.
     */
    internal fun addBranchMerchantInDB(hoBranch: HOBranch, isSubscribe: Int, isFirstTime: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val size = hoBranch.parent_branch.size

                if (PiggycoinApplication.appComponent().sessionManager().isChecker == 0) {
                    // The row for the session's userId is deleted before the fresh tree is
                    // inserted, while the balance rows below are keyed by hoBranch.userId.
                    dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                    dbHelper.insertBranchMerchantData(hoBranch)
                }

                // Unlike the empty case below, this path calls the view without clearing the
                // loading flag first.
                if (size > 0) {
                    if (PiggycoinApplication.appComponent().sessionManager().isChecker == 0) {

                        for (item in hoBranch.parent_branch) {
                            // One balance row is written per parent and one per sub branch, each
                            // with its cash and draft balance and the subscribe flag.
                            dbHelper.insertBalance(item.id, hoBranch.userId, item.cash_balance, item.draft_balance, isSubscribe)

                            for (subItem in item.sub_branch) {
                                dbHelper.insertSubBranchBalance(
                                    subItem.id,
                                    hoBranch.userId,
                                    subItem.cash_balance,
                                    subItem.draft_balance, isSubscribe
                                )
                            }

                        }
                    }
                    branchDetailView.onMerchantListInBranch(hoBranch, isFirstTime)

                } else {
                    setIsLoading(false)
                    branchDetailView.onMerchantListInBranch(hoBranch, isFirstTime)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                branchDetailView.onHandleException(e, true)
            }
        }
    }

    /**
     * Unlike addBranchMerchantInDB, this replaces the stored tree regardless of the checker
     * setting. The view is notified only after every parent and sub balance insert has returned an
     * id above 0. If any insert returns 0 or less, the counters never match, so the view gets no
     * callback and the loading flag stays on.
     */
    internal fun addBranchMerchantInDBForSync(hoBranch: HOBranch, isSubscribe: Int, isFirstTime: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val size = hoBranch.parent_branch.size
                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                dbHelper.insertBranchMerchantData(hoBranch)

                if (size > 0) {
                    // Example: with two parents holding 3 and 0 sub branches and all inserts
                    // succeeding, mainBranch ends at 2 and both sub counters end at 3. The check
                    // after the second parent then fires. Only one of the two checks fires for the
                    // last parent.
                    var mainBranch = 0
                    var subBranch = 0
                    var mainSubBranch = 0

                    for (item in hoBranch.parent_branch) {
                        val id = dbHelper.insertBalance(item.id, hoBranch.userId, item.cash_balance, item.draft_balance, isSubscribe)
                        if (id > 0) {
                            mainBranch++
                        }

                        // subBranch is a running total of the expected sub inserts, added before
                        // this parent's inserts run, so equality with mainSubBranch means every
                        // sub insert so far has succeeded.
                        subBranch += item.sub_branch.size

                        for (subItem in item.sub_branch) {
                            val brId = dbHelper.insertSubBranchBalance(
                                subItem.id,
                                hoBranch.userId,
                                subItem.cash_balance,
                                subItem.draft_balance, isSubscribe
                            )
                            if (brId > 0) {
                                mainSubBranch++
                            }

                            // mainBranch reaches size only after the last parent's insert, so on
                            // full success this fires only at the last sub of the last parent.
                            if (mainSubBranch == subBranch && size == mainBranch) {
                                setIsLoading(false)
                                branchDetailView.onMerchantListInBranchForSync(hoBranch, isFirstTime)
                            }
                        }

                        if (item.sub_branch.isEmpty() && size == mainBranch && subBranch == mainSubBranch) {
                            setIsLoading(false)
                            branchDetailView.onMerchantListInBranchForSync(hoBranch, isFirstTime)
                        }


                    }

                } else {
                    setIsLoading(false)
                    branchDetailView.onMerchantListInBranchForSync(hoBranch, isFirstTime)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                branchDetailView.onHandleException(e, true)
            }
        }
    }

    //    #GET COUNTRY
    fun getCountry() {
        GlobalScope.launch(Dispatchers.IO) {
            // The country load is left entirely to GetCountryCoroutine, and this function only
            // starts it off the main thread.
            GetCountryCoroutine(this@BranchDetailViewModel).start()
        }

    }

    //    #SAVE COUNTRY
    internal fun saveCountryToDB(arrCountry: ArrayList<Country>) {
        // All countries are deleted, then the new list is inserted. States are then requested for
        // the first country's id, or for 1 when that id is 0 or less: a first id of 101 requests
        // 101, and 0 requests 1. An empty list throws at arrCountry[0], and that error is only
        // printed, so no state load starts.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteCountry()
                for (country in arrCountry) {
                    dbHelper.insertCountry(country)
                }

                getState(if (arrCountry[0].id > 0) arrCountry[0].id else 1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    //   #GET COUNTRY FROM DB
    internal fun getCountryFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast succeeds only if the DAO returns an ArrayList; otherwise the
                // ClassCastException is caught and reported through onHandleException.
                val countrylist = dbHelper.getCountry() as ArrayList<Country>
                setIsLoading(false)
                branchDetailView.onGetCountry(countrylist, 3)
            } catch (e: Throwable) {
                setIsLoading(false)
                branchDetailView.onHandleException(e, false)
            }
        }
    }

    //    #GET STATE
    private fun getState(countryId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // States are fetched on their own IO coroutine, separate from the country save that
            // requested them.
            launchGetState(countryId)
        }
    }

    //    #Save State
    internal fun saveStateToDB(arrState: ArrayList<State>, countryId: Int) {
        // Only the states of countryId are deleted before the insert, and syncCompleted is set
        // only after every insert succeeds. On an error, only the stack trace is printed and
        // neither the loading flag nor syncCompleted is changed.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteState(countryId)
                for (state in arrState) {
                    dbHelper.insertState(state)
                }
                setIsLoading(false)
                PiggycoinApplication.appComponent().sessionManager().syncCompleted = true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun activeBranchOrAccount(merchant_id: Int, branch: Branch) {
        // The loading flag is set before the connectivity check, so the offline branch has to
        // clear it again.
        setIsLoading(true)
        if (branchDetailView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToActiveAccount(merchant_id)
                    setIsLoading(false)
                    // The server's status flag alone picks between the active-success and failure
                    // callbacks, and the server's message is shown in both cases.
                    if (response.status) {
                        branchDetailView.onActiveSuccess(response.message, branch)
                    } else {
                        branchDetailView.onFailed(response.message)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    branchDetailView.onHandleException(e, true)
                }
            }
        } else {
            setIsLoading(false)
            val msg: String = "Make you sure you are connected with internet"
            branchDetailView.onFailed(msg)
        }
    }

    /**
     * Checks the branch form in a fixed order; the first rule that fails sets the message, which
     * is shown through showMsg, and true is returned only when no rule failed. hoId == 0 selects
     * head-office wording, and the rahebar, in-charge and contact rules apply only when hoId > 0.
     * A pincode shorter than 6 characters fails, and a longer one passes.
     */
    fun isValid(context: Context, id: String, name: String, address: String,
                country_id: Int, state_id: Int, city_id: Int, pincode: String, rahebar_id: Int, rahebar_phone: String, hoId: Int,rahebarAssign:Int,
                branchIdRangeFrom: Int, branchIdRangeTo: Int, branchInCharge: String, branchContact: String): Boolean {
        var message = ""
        if (TextUtils.isEmpty(id)) {
            message = Utils.getMsg(if (hoId == 0) "msg_empty_ho_id" else "msg_empty_branch_id")
        } else if (id.length < 4) {
            message = Utils.getMsg(if (hoId == 0) "msg_length_ho_id" else "msg_length_branch_id")
        } else if(Integer.parseInt(id) < branchIdRangeFrom || Integer.parseInt(id) >= branchIdRangeTo){

            message = if (hoId == 0) {
                String.format(context.getString(R.string.msg_invalid_ho_id), branchIdRangeFrom, branchIdRangeTo)
            }else{
                String.format(context.getString(R.string.msg_invalid_branch_id), branchIdRangeFrom, branchIdRangeTo)
            }
        } else if (TextUtils.isEmpty(name)) {
            message = Utils.getMsg(if (hoId == 0) "msg_empty_ho_name" else "msg_empty_branchname")
        } else if (TextUtils.isEmpty(address)) {
            message = Utils.getMsg(if (hoId == 0) "msg_empty_ho_address" else "msg_empty_branchaddress")
        } else if (country_id == 0) {
            message = Utils.getMsg("msg_empty_country")
        } else if (state_id == 0) {
            message = Utils.getMsg("msg_empty_state")
        } else if (city_id == 0) {
            message = Utils.getMsg("msg_empty_city")
        } else if (pincode == "") {
            message = Utils.getMsg("msg_empty_pincode")
        } else if (pincode.length < 6) {
            message = Utils.getMsg("msg_invalid_pincode")
        }
        else if (hoId > 0 && (rahebar_id) == 0) {
            message = Utils.getMsg("msg_empty_rahebar_mm")
        }
        else if (hoId > 0 && TextUtils.isEmpty(branchInCharge)) {
            // The localized message from Utils is used when it is non-empty; otherwise the app's
            // string resource is used. The contact check below works the same way.
            message = if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_branch_in_charge"))) Utils.getMsg("msg_empty_branch_in_charge") else context.resources.getString(R.string.msg_empty_branch_in_charge)
        }
        else if(hoId > 0 && TextUtils.isEmpty(branchContact)) {
            message = if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_branch_contact"))) Utils.getMsg("msg_empty_branch_contact") else context.resources.getString(R.string.msg_empty_branch_contact)
        }
        if (!TextUtils.isEmpty(message)) {
            branchDetailView.showMsg(message)
        }
        // The return value and the shown message both depend on the same message, so any rule that
        // returns true never shows a message.
        return TextUtils.isEmpty(message)
    }



    /*Get USER DETAIL FROM URL*/
    fun getUserList(isChecker: Int) {
        // Only the loading flag is set here; fetching and handling the users is left to
        // GetUserListLauncher.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            GetUserListLauncher(this@BranchDetailViewModel, isChecker).start()
        }

    }

    fun getUserListForSync(isChecker: Int) {
        setIsLoading(true)

        if (branchDetailView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetUserList()
                    setIsLoading(false)
                    if (response.status) {
                        branchDetailView.onGetUsers(response.data)
                        // Every caller gets the fetched users through the view, but only a
                        // non-checker (isChecker == 0) replaces the stored user list.
                        if (isChecker == 0)
                            insertUserInDB(response.data)
                    } else {
                        branchDetailView.onFailed(response.message)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    branchDetailView.onHandleException(e, true)
                }

            }
        } else {
            setIsLoading(false)
            val msg: String = "Make you sure you are connected with internet"
            branchDetailView.onFailed(msg)
        }
    }

    /*INSERT USER DETAIL INTO DB*/
    internal fun insertUserInDB(userList: ArrayList<UserList>) {
        // The stored users are deleted first, so an insert that fails partway leaves only part of
        // the list saved. That error is only printed, and syncCompleted stays unchanged.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteUserList()
                for (user in userList) {
                    dbHelper.insertUserList(user)
                }

                setIsLoading(false)
                PiggycoinApplication.appComponent().sessionManager().syncCompleted = true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /*GET USER DETAIL LIST FROM DB*/
    internal fun getUserFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val users = dbHelper.getUserList()
                // An empty table sends no users to the view, but syncCompleted is still set to
                // true.
                if (!users.isEmpty()) {
                    branchDetailView.onGetUsers(ArrayList(users))
                }

                setIsLoading(false)
                PiggycoinApplication.appComponent().sessionManager().syncCompleted = true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /*EDIT USER DETAIL*/
    fun editUserDetail(adminId: Int, status: Int, requiredOtp: Int, userList: UserList) {
        // Only adminId, status and requiredOtp reach the server; the result is reported through
        // onUserUpdate or onFailed.
        setIsLoading(true)

        if (branchDetailView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToEditUserAsync(adminId, status, requiredOtp)
                    setIsLoading(false)
                    if (response.status) {
                        branchDetailView.onUserUpdate(response.message)
                    } else {
                        branchDetailView.onFailed(response.message)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    branchDetailView.onHandleException(e, true)
                }

            }
        } else {
            setIsLoading(false)
            val msg: String = "Make you sure you are connected with internet"
            branchDetailView.onFailed(msg)
        }

    }

    fun getUserPemissions(userId: Int) {
        setIsLoading(true)

        if (branchDetailView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetUserPermission(userId)
                    setIsLoading(false)
                    // On success the server's data object is passed to the view unchanged.
                    if (response.status) {
                        val userPermission = response.data
                        branchDetailView.onGetUserPermission(userPermission)
                    } else {
                        branchDetailView.onFailed(response.message)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    branchDetailView.onHandleException(e, true)
                }

            }
        } else {
            setIsLoading(false)
            val msg: String = "Make you sure you are connected with internet"
            branchDetailView.onFailed(msg)
        }

    }

    private fun updateUserList(userList: UserList) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateUserList(userList)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

    /*on destroy*/
    fun onDestroy() {
        // Reading an uninitialized lateinit property throws UninitializedPropertyAccessException,
        // hence the check. Only the latest stored job is cancelled.
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    fun sendMailOrSms(send_type: Int, email_id: String, subject: String, send_message: String, phone_no: String) {
        // Validation comes first, so an invalid request shows a message but never sets the loading
        // flag.
        if (isValid(send_type, subject, send_message)) {
            setIsLoading(true)

            if (branchDetailView.isInternetAvailable()) {
                // Each field is sent as a plain-text request body; send_type is converted to text
                // first, so 1 becomes "1". These bodies are built on the calling thread, before
                // the coroutine starts.
                val rbSendType = send_type.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rbEmailId = email_id.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbSubject = subject.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbSendMessage = send_message.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbPhoneNo = phone_no.toRequestBody("text/plain".toMediaTypeOrNull())

                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestSendMailOrSms(rbSendType, rbEmailId, rbSubject, rbSendMessage, rbPhoneNo)
                        setIsLoading(false)
                        if (response.status) {

                            branchDetailView.onSendMailOrSms(response.message)
                        } else {
                            branchDetailView.onFailed(response.message)
                        }
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        branchDetailView.onHandleException(e, true)
                    }
                }
            } else {
                setIsLoading(false)
                val msg: String = "Make you sure you are connected with internet"
                branchDetailView.onFailed(msg)
            }
        }
    }

    fun getCheckerUserList() {
        setIsLoading(true)

        if (branchDetailView.isInternetAvailable()) {
            // The server's data goes straight to the view; nothing is cached locally.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetCheckerUserList()
                    setIsLoading(false)
                    if (response.status) {
                        branchDetailView.onGetCheckerUserList(response.data)
                    } else {
                        branchDetailView.onFailed(response.message)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    branchDetailView.onHandleException(e, true)
                }
            }
        } else {
            setIsLoading(false)
            val msg: String = "Make you sure you are connected with internet"
            branchDetailView.onFailed(msg)
        }

    }

    fun assignBranchToChecker(checkerId: Int, merchantId: Int, isParentSub: Int) {
        setIsLoading(true)

        if (branchDetailView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Unlike sendMailOrSms, these bodies are built inside the coroutine on the
                    // main dispatcher.
                    val rbCheckerId = checkerId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                    val rbMerchantId = merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                    val rbIsParentSub = isParentSub.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                    val response = networkService.requestToAssignBranch(rbCheckerId, rbMerchantId, rbIsParentSub)
                    setIsLoading(false)
                    if (response.status) {
                        branchDetailView.onAssignBranchToChecker(response.message)
                    } else {
                        branchDetailView.onFailed(response.message)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    branchDetailView.onHandleException(e, true)
                }
            }
        } else {
            setIsLoading(false)
            val msg: String = "Make you sure you are connected with internet"
            branchDetailView.onFailed(msg)
        }

    }

    /*VALIDATE MAIL*/
    fun isValid(send_type: Int, subject: String, send_message: String): Boolean {
        // A message is always required, but a subject is required only when send_type is 1. For
        // example, send_type 2 with an empty subject passes.
        var message = ""
        if (TextUtils.isEmpty(send_message)) {
            message = Utils.getMsg("enter_message")
        } else if (TextUtils.isEmpty(subject) && send_type == 1) {
            message = Utils.getMsg("enter_subject")
        }

        if (!TextUtils.isEmpty(message)) {
            branchDetailView.showMsg(message)
        }
        return TextUtils.isEmpty(message)
    }

    fun getUserDefaultData(userId: Int) {
        if (branchDetailView.isInternetAvailable()) {
            // The loading flag is set only when online; offline, it is cleared and the fixed
            // message is shown. getBranchListData follows the same pattern.
            setIsLoading(true)
            GlobalScope.launch(Dispatchers.IO) {
                GetUserDefaultDataLauncher(this@BranchDetailViewModel, userId).start()
            }
        } else {
            setIsLoading(false)
            val msg: String = "Make you sure you are connected with internet"
            branchDetailView.onFailed(msg)
        }
    }

    fun getBranchListData(userId: Int) {
        if (branchDetailView.isInternetAvailable()) {
            setIsLoading(true)
            GlobalScope.launch(Dispatchers.IO) {
                // Fetching and handling the branch list is left to GetBranchListDataCoroutine, and
                // its result reaches the view from there.
                GetBranchListDataCoroutine(this@BranchDetailViewModel, userId).start()
            }
        } else {
            setIsLoading(false)
            val msg: String = "Make you sure you are connected with internet"
            branchDetailView.onFailed(msg)
        }
    }

    /*VALIDATE USER DETAIL*/
    fun isValid(firstName: String, lastName: String, phoneNumber: String, email: String, password: String, selectedTransactionTypes: ArrayList<Int>, selecteddefaultAppMenu: ArrayList<Int>): Boolean {
        // Checks run in order: names, then a phone of at least 10 characters, then an email
        // matching the Android EMAIL_ADDRESS pattern, then at least one transaction type and one
        // default menu. The first failure sets the message.
        var message = ""
        if (TextUtils.isEmpty(firstName)) {
            message = Utils.getMsg("msg_empty_firstname")
        } else if (TextUtils.isEmpty(lastName)) {
            message = Utils.getMsg("msg_empty_lastname")
        } else if (TextUtils.isEmpty(phoneNumber)) {
            message = Utils.getMsg("msg_empty_phonenumber")
        } else if (phoneNumber.length < 10) {
            message = Utils.getMsg("msg_invalid_phone")
        } else if (TextUtils.isEmpty(email)) {
            message = Utils.getMsg("msg_empty_email")
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            message = Utils.getMsg("msg_invalid_email")
        }
        else if (selectedTransactionTypes.size == 0) {
            message = Utils.getMsg("select_transactionType")
        } else if (selecteddefaultAppMenu.size == 0) {
            message = Utils.getMsg("select_default_menu")
        }
        // An exception thrown while showing the message is only printed, so the validation result
        // is still returned.
        try {
            if (!TextUtils.isEmpty(message)) {
                branchDetailView.showMsg(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return TextUtils.isEmpty(message)
    }

    /*CREATE OR EDIT USER DETAILS*/
    fun createNEditUser(firstName: String, lastName: String, phoneNumber: String,
                        email: String, password: String, selectedTransactionTypes: String, selecteddefaultAppMenu: String
                        , branch_id: JSONArray, onlyShowYourTransaction: Int, instruction: String,
                        help: String, switchOTP: Int, switchStatus: Int, firebaseToken: String, id: Int) {
        // The last two arguments go to CreateNEditUserCoroutine as id then firebaseToken, the
        // reverse of this method's parameter order, so they must match that constructor's order.
        // This method does not set the loading flag.
        GlobalScope.launch(Dispatchers.IO) {
            CreateNEditUserCoroutine(this@BranchDetailViewModel, firstName, lastName, phoneNumber, email, selectedTransactionTypes
                    , selecteddefaultAppMenu, branch_id, onlyShowYourTransaction, instruction, help
                    , switchOTP, switchStatus, id, firebaseToken).start()
        }
    }

    fun checkUniqueBranch(hoId: Int, branchCode: String, branchIdRangeFrom: Int, branchIdRangeTo: Int, context: Context,trustCode:String) {
        // There is no connectivity check and no loading flag here. A passing code goes to the
        // server with trustCode, and the result is reported through onSuccessUniqueBranch or
        // onFailedUniqueBranch.
        if(isValid(hoId, branchCode, branchIdRangeFrom, branchIdRangeTo, context)){
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToCheckUniqueBranchAsync(branchCode,trustCode)

                    if (response.status) {
                        branchDetailView.onSuccessUniqueBranch()
                    } else {
                        branchDetailView.onFailedUniqueBranch(response.message)
                    }
                } catch (e: Throwable) {

                    branchDetailView.onHandleException(e, true)
                }

            }
        }
    }

    /**
     * Applies the same empty, length and range rules as the branch-form isValid, including the
     * exclusive upper bound and the uncaught NumberFormatException for non-numeric codes. An
     * exception thrown while showing the message is only printed.
     */
    fun isValid(hoId: Int, branchCode: String, branchIdRangeFrom: Int, branchIdRangeTo: Int, context: Context): Boolean {
        var message = ""
        if (TextUtils.isEmpty(branchCode)) {
            message = Utils.getMsg(if (hoId == 0) "msg_empty_ho_id" else "msg_empty_branch_id")
        }else if (branchCode.length < 4) {
            message = Utils.getMsg(if (hoId == 0) "msg_length_ho_id" else "msg_length_branch_id")
        }
        else if(Integer.parseInt(branchCode) < branchIdRangeFrom || Integer.parseInt(branchCode) >= branchIdRangeTo){
            message = if (hoId == 0) {
                String.format(context.getString(R.string.msg_invalid_ho_id), branchIdRangeFrom, branchIdRangeTo)
            }else{
                String.format(context.getString(R.string.msg_invalid_branch_id), branchIdRangeFrom, branchIdRangeTo)
            }
        }
        try {
            if (!TextUtils.isEmpty(message)) {
                branchDetailView.showMsg(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return TextUtils.isEmpty(message)
    }
}
