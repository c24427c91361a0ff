/*
 * Sends account group create and edit requests to the server and reports each outcome to an
 * AccountHeadView. Each request method starts a coroutine on the IO dispatcher that wraps every
 * field as a text/plain request body, then starts a second coroutine on the main dispatcher,
 * stored in job, that awaits the network call. A true status goes to the success callback, a false
 * status goes to onFailed, and anything thrown goes to onHandleException. isValid checks the group
 * name on its own and shows a message when it is empty.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.AccountHeadView
import com.ixravex.uiView.BaseView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AddAccountGroupViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * Holds only the main-dispatcher coroutine from the latest request, so each call replaces the
     * previous reference; reading it before any request method has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var job: Job
    /**
     * The cast runs at construction, so a BaseView that is not an AccountHeadView makes creating
     * this view model throw ClassCastException.
     */
    private val accountHeadView = baseView as AccountHeadView

    fun addEditAccountGroup(name: String, status: Int,pId : Int, id: Int, isLedgerRestrict: Int, is_ledger_opening: String) {
        GlobalScope.launch(Dispatchers.IO) {

            setIsLoading(true)
            // Every value, numbers included, is sent as its decimal text in a text/plain part,
            // e.g. status 1 becomes the string "1".
            val nameBody = name.toRequestBody("text/plain".toMediaTypeOrNull())
            val statusBody = status.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isLedgerRestrictBody = isLedgerRestrict.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isLedgerOpeningBody = is_ledger_opening.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val pIdBody = pId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val idBody = id.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Arguments are positional and their order differs between the endpoints in
                    // this class, so it must match the matching NetworkService signature exactly.
                    val response = networkService.requestToAddEditAccountGroupAsync(nameBody, statusBody, pIdBody, idBody, isLedgerRestrictBody, isLedgerOpeningBody)
                    setIsLoading(false)
                    if (response.status) {
                        accountHeadView.onSuccesoFAddorEditAccountGroup(response.message)
                    } else
                        accountHeadView.onFailed(response.message, response.error)
                } catch (e: Throwable) {
                    // The loading flag is cleared on both the failure path and the normal path, so
                    // the view does not stay in its loading state after an error.
                    setIsLoading(false)
                    accountHeadView.onHandleException(e, false)
                }
            }

        }
    }

    fun addParentSubAccountGroup(name: String, status: Int, isLedgerRestrict: Int,pId: Int, is_ledger_opening: String) {
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(true)
            val nameBody = name.toRequestBody("text/plain".toMediaTypeOrNull())
            val statusBody = status.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isLedgerRestrictBody = isLedgerRestrict.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isLedgerOpeningBody = is_ledger_opening.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val pIdBody = pId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // A pId of 0 selects the parent-group endpoint and any other value selects the
            // sub-group endpoint, e.g. pId 5 calls requestToAddSubAccountGroupAsync with pIdBody,
            // while pId 0 calls requestToAddParentAccountGroupAsync.
            if (pId!=0)
            {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToAddSubAccountGroupAsync(nameBody, statusBody, isLedgerRestrictBody, pIdBody,isLedgerOpeningBody)
                        setIsLoading(false)
                        if (response.status) {
                            accountHeadView.onSuccesoFAddorEditAccountGroup(response.message)
                        } else
                            accountHeadView.onFailed(response.message, response.error)
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        accountHeadView.onHandleException(e, false)
                    }
                }
            }
            else {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // On this branch pIdBody and isLedgerOpeningBody are built but not sent;
                        // only name, status and the ledger restrict flag reach the server.
                        val response = networkService.requestToAddParentAccountGroupAsync(nameBody, statusBody, isLedgerRestrictBody)
                        setIsLoading(false)
                        if (response.status) {
                            accountHeadView.onSuccesoFAddorEditAccountGroup(response.message)
                        } else
                            accountHeadView.onFailed(response.message, response.error)
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        accountHeadView.onHandleException(e, false)
                    }
                }
            }

        }
    }

    fun editParentAccountGroup(name: String, status: Int, isLedgerRestrict: Int, pId: Int) {
        GlobalScope.launch(Dispatchers.IO) {

            setIsLoading(true)
            val nameBody = name.toRequestBody("text/plain".toMediaTypeOrNull())
            val statusBody = status.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isLedgerRestrictBody = isLedgerRestrict.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val pIdBody = pId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Here pIdBody comes before isLedgerRestrictBody, unlike the add sub-group
                    // call, which sends the restrict flag first.
                    val response = networkService.requestToEditParentAccountGroupAsync(nameBody, statusBody, pIdBody, isLedgerRestrictBody)
                    setIsLoading(false)
                    if (response.status) {
                        accountHeadView.onSuccesoFAddorEditAccountGroup(response.message)
                    } else
                        accountHeadView.onFailed(response.message, response.error)
                } catch (e: Throwable) {
                    setIsLoading(false)
                    accountHeadView.onHandleException(e, false)
                }
            }

        }
    }



    fun isValid(accountGroupName: String): Boolean {
        // TextUtils.isEmpty checks only for null or zero length, so a name of spaces passes, and
        // msg stays an empty string whenever the name has text.
        val msg: String? = when {
            TextUtils.isEmpty(accountGroupName) -> Utils.getMsg("account_group_name_is_required ")
            else -> ""
        }
        if (!TextUtils.isEmpty(msg))
            // The non-null assertion cannot fail here, because msg has already passed the
            // non-empty check.
            accountHeadView.showMsg(msg!!)
        // Returns true exactly when no message was produced, e.g. "Cash" returns true, while ""
        // shows the required-name message and returns false.
        return TextUtils.isEmpty(msg)
    }


}
