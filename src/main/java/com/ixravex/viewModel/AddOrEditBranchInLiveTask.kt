/*
 * Sends a new or edited branch to the server when the view reports internet, and otherwise records
 * the change only in the local database through the view model's addInDB or editInDB. The server
 * call runs in a coroutine launched on the main dispatcher, and its Job is stored in model.job.
 * Session state steers each step: ashramId chooses the head-office fields and the local store used
 * on create, and isChecker decides whether a successful result is written locally at all. Every
 * outcome is reported through the view model or its branchDetailView, including the loading flag.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.BranchAddRequest
import com.ixravex.roomDB.entity.Branch
import com.ixravex.utils.Utils

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds one branch change and its context; nothing happens until run() is called, and each call
 * acts again on the same branch object.
 */
internal class AddOrEditBranchInLiveTask(
    private val model: BranchDetailViewModel,
    private val isEdit: Boolean,
    private val branch: Branch,
    private val enterpriseId: Int,
    private val arrBranch: ArrayList<Branch>,
    private val is_parent: Int,
    private val hoId: Int
    ) {

    /**
     * Connectivity is checked once, here; after this point a failed call reaches the catch block
     * below rather than this else branch.
     */
    fun run() {
        if (model.branchDetailView.isInternetAvailable()) {

            // Assigning model.job replaces any Job it held before without cancelling it; the main
            // dispatcher keeps the view callbacks and setIsLoading on the main thread.
            model.job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    if (!isEdit) {
                        Log.i("isEdit2", "" + isEdit)
                        // For a branch with parent_merchant_id 0, rahebar_id is sent as 0 and
                        // landline and rahebar_phone as empty strings. ho_id is 0 only when
                        // parent_merchant_id is 0 and the session ashramId is empty; for example,
                        // parent 7 sends ho_id = hoId.
                        var response = model.networkService.requestToCreateBranch(
                            BranchAddRequest(
                                merchant_id = if (TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().ashramId)) {
                                    // With no ashramId in the session the branch's own
                                    // parent_merchant_id is sent; with any ashramId, hoId is sent
                                    // instead.
                                    branch.parent_merchant_id
                                } else {
                                    hoId
                                },
                                id = branch.ashram_id,
                                name = branch.name,
                                address = branch.full_address,
                                city_name = branch.city,
                                rahebar_name = branch.rahebar_name,
                                country_id = branch.country_id,
                                state_id = branch.state_id,
                                city_id = branch.city_id,
                                pincode = branch.pincode,
                                is_parent = if (TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().ashramId)) {
                                    // Same ashramId test as merchant_id: empty gives
                                    // branch.parent_branch, otherwise a fixed 1.
                                    branch.parent_branch
                                } else {
                                    1
                                },
                                rahebar_id = if (branch.parent_merchant_id == 0) 0 else branch.rahebar_id.toInt(),
                                landline = if (branch.parent_merchant_id == 0) "" else branch.landline,
                                rahebar_phone = if (branch.parent_merchant_id == 0) "" else branch.rahebar_phone,
                                ho_id = if (branch.parent_merchant_id != 0 || !TextUtils.isEmpty(
                                        PiggycoinApplication.appComponent().sessionManager().ashramId
                                    )
                                ) hoId else 0,
                                enterprise_id = enterpriseId,
                                status = branch.status,
                                office_branch_incharge = branch.office_branch_incharge,
                                incharge_branch_no = branch.incharge_branch_no
                            )
                        )
                        // Loading is cleared before the status test, so it is off for both server
                        // replies.
                        model.setIsLoading(false)
                        if (response.status) {
                            model.setIsLoading(false)
                            // Runs for every successful create, before the checker test, so the
                            // rahebar number is updated even when nothing is stored locally.
                            model.updateRahebarMobileNumber(branch.rahebar_id.toInt(), branch.rahebar_phone)
                            // A checker (isChecker 1) only gets the success callback with 0 and
                            // the server message; this code then writes nothing to the local list
                            // or database.
                            if (PiggycoinApplication.appComponent().sessionManager().isChecker == 1) {
                                model.branchDetailView.onCreateBranchSuccess(0, response.message)
                            } else {
                                // The server-assigned merchant_id becomes the branch id before
                                // storing, so the local row carries the id the server returned.
                                branch.id = response.merchant_id
                                // A session with an ashramId stores through addInDBOffline,
                                // otherwise through addInDB; both get 0, the server message and
                                // arrBranch.
                                if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().ashramId)) {
                                    model.addInDBOffline(branch, 0, response.message, arrBranch)
                                } else {
                                    model.addInDB(branch, 0, response.message, arrBranch)
                                }
                            }
                        } else {
                            // A server rejection goes to the view with its message and error, and
                            // nothing is saved locally, unlike the exception path below.
                            model.branchDetailView.onFailed(response.message, response.error)
                        }
                    } else {
                        Log.i("isEdit1", "" + isEdit)
                        // Edit sends branch.id as merchant_id and every field as it stands, with
                        // none of the parent_merchant_id blanking used on create.
                        var response = model.networkService.requestToEditBranch(
                            merchant_id = branch.id,
                            id = branch.ashram_id,
                            name = branch.name,
                            address = branch.full_address,
                            city_name = branch.city,
                            rahebar_name = branch.rahebar_name,
                            country_id = branch.country_id,
                            state_id = branch.state_id,
                            city_id = branch.city_id,
                            pincode = branch.pincode,
                            rahebar_id = branch.rahebar_id.toInt(),
                            landline = branch.landline,
                            rahebar_phone = branch.rahebar_phone,
                            enterprise_id = enterpriseId,
                            status = branch.status,
                            branchIncharge = branch.office_branch_incharge,
                            branchContact = branch.incharge_branch_no
                        )
                        model.setIsLoading(false)
                        if (response.status) {
                            model.setIsLoading(false)
                            model.updateRahebarMobileNumber(
                                branch.rahebar_id.toInt(),
                                branch.rahebar_phone
                            )
                            // As on create, a checker only gets the callback; other users update
                            // the stored branch through editInDB, passing the is_parent given to
                            // this task.
                            if (PiggycoinApplication.appComponent().sessionManager().isChecker == 1) {
                                model.branchDetailView.onCreateBranchSuccess(0, response.message)
                            } else {
                                model.editInDB(
                                    branch,
                                    0,
                                    response.message,
                                    arrBranch,
                                    is_parent
                                )
                            }
                        } else {
                            model.branchDetailView.onFailed(response.message, response.error)
                        }
                    }
                } catch (t: Throwable) {
                    // A handled failure for a non-checker user falls back to saving the branch locally
                    if (model.branchDetailView.onHandleException(t) > 0 && PiggycoinApplication.appComponent().sessionManager().isChecker == 0) {
                        // Same add-or-edit choice as the offline path, using local message keys
                        // because no server message is available.
                        if (isEdit) {
                            model.editInDB(
                                branch,
                                0,
                                Utils.getMsg("branch_updated_successfully"),
                                arrBranch,
                                is_parent
                            )
                        } else {
                            model.addInDB(
                                branch,
                                0,
                                Utils.getMsg("branch_created"),
                                arrBranch
                            )
                        }
                    }
                }
            }
        } else {
            // Offline: store the change in the local database only
            if (isEdit) {
                // The constructor's is_parent is passed only to editInDB calls; addInDB never
                // receives it.
                model.editInDB(
                    branch,
                    0,
                    Utils.getMsg("branch_updated_successfully"),
                    arrBranch,
                    is_parent
                )
            } else {
                model.addInDB(
                    branch,
                    0,
                    Utils.getMsg("branch_created"),
                    arrBranch
                )
            }
        }
    }
}
