/*
 * Uploads the first branch of arrBranchList as a new branch. On success it drops that branch from
 * the list, stores the rest in the head merchant's record on a background coroutine, and starts
 * the next sync step. Server failure and any exception both stop loading and report to
 * syncAllView.
 */
package com.ixravex.viewModel

import com.ixravex.model.BranchAddRequest
import com.ixravex.roomDB.entity.Branch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun SyncAllViewModel.addBranchRequest(
    arrBranchList: ArrayList<Branch>,
    hoId: Int,
    enterpriseId: Int,
    arrGullak: ArrayList<Any>,
    currentDate: String,
    isSubScribe: Int,
    branch: Branch,
    userId: Int
) {

    try {

        // arrBranchList must not be empty, since every field comes from element 0. When
        // parent_merchant_id is 0, the rahebar id, landline, phone and hoId are sent as 0 or
        // empty; otherwise rahebar_id is parsed, and a non-numeric value throws into the catch
        // below.
        val response =
            networkService.requestToCreateBranch(
                BranchAddRequest(
                    arrBranchList[0].parent_merchant_id,
                    arrBranchList[0].ashram_id,
                    arrBranchList[0].name,
                    arrBranchList[0].full_address,
                    arrBranchList[0].city,
                    arrBranchList[0].rahebar_name,
                    arrBranchList[0].country_id,
                    arrBranchList[0].state_id,
                    arrBranchList[0].city_id,
                    arrBranchList[0].pincode,
                    arrBranchList[0].parent_branch,
                    if (arrBranchList[0].parent_merchant_id == 0) 0 else Integer.parseInt(
                        arrBranchList[0].rahebar_id
                    ),
                    if (arrBranchList[0].parent_merchant_id == 0) "" else arrBranchList[0].landline,
                    if (arrBranchList[0].parent_merchant_id == 0) "" else arrBranchList[0].rahebar_phone,
                    if (arrBranchList[0].parent_merchant_id == 0) 0 else hoId,
                    enterpriseId,
                    arrBranchList[0].status
                )
            )


        if (response.status) {

            if (arrBranchList.size > 0) {
                // The first pass already matches, because i is 0 and branchNew is element 0. So
                // this only clears offlineBranch on the first branch and puts it back at index 0,
                // and breaking right after the change stops the loop from iterating the altered
                // list.
                var i = 0
                for (branchNew in arrBranchList) {
                    if (branchNew.ashram_id == arrBranchList[i].ashram_id) {
                        branchNew.let {
                            arrBranchList[i].offlineBranch = false
                            arrBranchList.remove(branchNew)
                            arrBranchList.add(i, branchNew)
                        }
                        break
                    }
                    i++
                }
            }
            if (arrBranchList.size > 0) {
                // The head user id is read before element 0 is dropped, and the coroutine gets a
                // copy of the list; for [A, B, C] the merchant's parent_branch becomes [B, C].
                val headUserId = arrBranchList[0].userId
                arrBranchList.removeAt(0)
                val remainingBranches = ArrayList(arrBranchList)
                // Not awaited, so the next sync step can start before this write finishes.
                GlobalScope.launch(Dispatchers.IO) {
                    val txt = dbHelper.getBranchMerchant(headUserId)
                    txt.parent_branch = remainingBranches

                    dbHelper.updateMerchant(txt)
                }
            }
            when {
                // Remaining branches continue through syncBranchData; with none left, gullak items
                // go to syncData, and if both lists are empty nothing more runs.
                arrBranchList.size > 0 -> syncBranchData(
                    arrGullak,
                    arrBranchList,
                    currentDate,
                    hoId,
                    enterpriseId,
                    isSubScribe,
                    branch,
                    userId
                )
                arrGullak.size > 0 && arrBranchList.size == 0 -> syncData(
                    arrGullak,
                    currentDate,
                    hoId,
                    isSubScribe,
                    branch,
                    userId
                )
            }
            setIsLoading(false)
            syncAllView.onSyncSuccessBranch(arrBranchList)
        } else {
            setIsLoading(false)
            syncAllView.onFailed(response.message, response.error)
        }


    } catch (t: Throwable) {
        setIsLoading(false)
        syncAllView.onHandleException(t, true)
    }
}
