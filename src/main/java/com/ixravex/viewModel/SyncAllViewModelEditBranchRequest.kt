/*
 * Sends the edits for the first branch in arrBranchList to the server, then on success drops it
 * from the list, writes the rest into the head merchant's record and continues the sync chain. The
 * merchant update runs inside withContext, so it finishes before syncBranchData or syncData is
 * called. Failures and exceptions stop loading and report to syncAllView.
 */
package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Branch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SyncAllViewModel.editBranchRequest(
    arrBranchList: ArrayList<Branch>,
    enterpriseId: Int,
    arrGullak: ArrayList<Any>,
    currentDate: String,
    hoId: Int,
    isSubScribe: Int,
    branch: Branch,
    userId: Int
) {

    try {

        // Element 0 must exist, and rahebar_id is always parsed here, so a non-numeric value
        // throws NumberFormatException into the catch.
        val response =
            networkService.requestToEditBranch(
                arrBranchList[0].id,
                arrBranchList[0].ashram_id,
                arrBranchList[0].name,
                arrBranchList[0].full_address,
                arrBranchList[0].city,
                arrBranchList[0].rahebar_name,
                arrBranchList[0].country_id,
                arrBranchList[0].state_id,
                arrBranchList[0].city_id,
                arrBranchList[0].pincode,
                Integer.parseInt(arrBranchList[0].rahebar_id),
                arrBranchList[0].landline,
                arrBranchList[0].rahebar_phone,
                enterpriseId,
                arrBranchList[0].status,
                arrBranchList[0].office_branch_incharge,
                arrBranchList[0].incharge_branch_no
            )

        if (response.status) {

            if (arrBranchList.size > 0) {
                // Matches on the first pass, so only the first branch gets offlineBranch cleared
                // and is put back at index 0.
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
                withContext(Dispatchers.IO) {
                    // parent_branch is given the same list object, so the removeAt below also
                    // shrinks it: [A, B, C] is stored as [B, C]. userId is read first, so it comes
                    // from the uploaded branch.
                    val txt = dbHelper.getBranchMerchant(arrBranchList[0].userId)
                    txt.parent_branch = arrBranchList
                    arrBranchList.removeAt(0)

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
