package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Rebuilds the stored opening balances from branch data and passes the last open date to the view.
 */
class FragmentFormListViewModel(private val dbHelper: DBHelper) : BaseViewModel() {

    /**
     * Must be set before any background block below finishes, since those blocks call it with the
     * date or on error.
     */
    lateinit var fragmentListView: FragmentFormListView

    /**
     * Shared by every call; nothing in this class removes entries, so each insert passes all
     * balances gathered so far.
     */
    private val arrOpeningBal = ArrayList<OpeningBalance>()

    // Collects opening balances for every parent branch and its sub-branches and stores them.
    private fun addOpeningInDB(hoBranch: HOBranch) {
        // An empty parent list leaves the CB mode and the stored balances unchanged.
        if (hoBranch.parent_branch.size > 0) {
            PiggycoinApplication.appComponent().sessionManager().setCBMode(hoBranch.cb_mode)
            for (branch in hoBranch.parent_branch) {
                var bn = Utils.setBranchData(
                    branch,
                    PiggycoinApplication.appComponent().sessionManager().getUserId()
                );
                bn.parent_merchant_name = branch.parent_merchant_name
                val branch1 = Utils.setBranchDataNew(
                    bn,
                    PiggycoinApplication.appComponent().sessionManager().getUserId()
                );
                val openingBalance = Utils.setBranchToOpeningBal(branch1)
                arrOpeningBal.add(openingBalance)
                // Each sub-branch balance goes into the list right after its parent's.
                for (branch2 in branch.sub_branch) {
                    var bn = Utils.setBranchDataSub(
                        branch2, PiggycoinApplication.appComponent().sessionManager().getUserId()
                    )
                    bn.parent_merchant_name = branch2.parent_merchant_name
                    val branch3 = Utils.setBranchDataNewSub(
                        bn,
                        PiggycoinApplication.appComponent().sessionManager().getUserId()
                    )
                    val openingBalance1 = Utils.setBranchToOpeningBalSub(branch3)
                    arrOpeningBal.add(openingBalance1)
                }

                // Runs once per parent branch, so the store is rewritten after each parent with
                // the list gathered up to that point.
                getNInsertOpeningBalanceNew(
                    PiggycoinApplication.appComponent().sessionManager().getUserId(),
                    arrOpeningBal
                )
            }
        }
    }

    private fun getNInsertOpeningBalanceNew(
        userId: Int,
        arrOpeningBal: ArrayList<OpeningBalance>
    ) {
        deleteOpeningBalanceNew(userId, arrOpeningBal)
    }

    private fun deleteOpeningBalanceNew(
        userId: Int,
        arrOpeningBal: ArrayList<OpeningBalance>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteOpeningBalance()
        }
        insertOpeningBalanceInDBNew(arrOpeningBal, userId)
    }

    private fun insertOpeningBalanceInDBNew(
        arrOpeningBalance: ArrayList<OpeningBalance>,
        userId: Int
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertOpeningBalance(userId, arrOpeningBalance)
                // The loading flag is cleared whether the insert succeeds or throws.
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * An isChecker of 0 reads getLastOpenDate; any other value reads getLastOpenDateChecker.
     */
    fun getLastOpenDateBranch(userId: Int, merchantId: Int, isChecker: Int) {
        var strDate : String = ""
        GlobalScope.launch(Dispatchers.IO) {

            try {
                if (isChecker == 0) {
                    strDate = dbHelper.getLastOpenDate(
                        userId,
                        merchantId
                    )
                } else {
                    strDate = dbHelper.getLastOpenDateChecker(
                        userId,
                        merchantId
                    )
                }
                // Called on the IO thread, and the loading flag is left as it is on success.
                fragmentListView.openDate(strDate)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }
}
