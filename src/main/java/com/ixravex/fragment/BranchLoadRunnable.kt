/*
 * Reloads cash-book data for a list of branches. It shows the loading view, replaces arrBranchTrx
 * and clears the month list. It calls getAllDataPath once per branch and inserts the month data.
 * Then it fetches entries for each path in allDataPathTrx and posts the database insert to the UI
 * thread.
 */
package com.ixravex.fragment

import android.text.TextUtils
import android.view.View

import com.ixravex.R
import com.ixravex.roomDB.entity.Branch

import java.util.ArrayList

class BranchLoadRunnable(private val fragment: MyBookCashBookFragment, private val arrBranch: ArrayList<Branch>) : Runnable {
    override fun run() {
        fragment.view!!.findViewById<View>(R.id.idCustomeLoading).visibility = View.VISIBLE
        fragment.arrBranchTrx.clear()
        fragment.arrBranchTrx.addAll(arrBranch)
        fragment.sbookMonthDataList.clear()
        for (i in arrBranch) {
            val bucket = fragment.sessionManager.s3Bucket
            var cashBookPath: String
            // A non-empty sub-folder setting overrides the per-branch path, so every branch then
            // uses the same path.
            if (!TextUtils.isEmpty(fragment.sessionManager.s3BucketSubFolder)) {
                cashBookPath = fragment.sessionManager.s3BucketSubFolder + "/"
            } else {
                // Example: slug "org", short code "AB" and ashram_id 7 give "org/AB-7/cash-book",
                // with no trailing slash.
                cashBookPath = "" + fragment.sessionManager.s3Slug + "/" + fragment.sessionManager.shortCode + "-" + i!!.ashram_id + "/" + "cash-book"
            }

            fragment.getAllDataPath(bucket, cashBookPath)
        }

        // Runs after the loop, so month data for all branches goes in one call.
        fragment.sbookViewModel.insertSbookMonthData(fragment.sbookMonthDataList)
        fragment.sbookDataListTemp.clear()
        // sbookDataListTemp is cleared just before this loop, and the posted insert reads it
        // afterwards.
        for (i in fragment.allDataPathTrx) {
            val bucket = fragment.sessionManager.s3Bucket
            fragment.getEntryForInsertIntoDatabase(bucket, i)
        }
        // runOnUiThread runs the insert at once if already on the UI thread, otherwise it queues
        // it, so the loading view may hide before the insert runs.
        fragment.activity!!.runOnUiThread(InsertBranchDataRunnable(fragment))
        fragment.view!!.findViewById<View>(R.id.idCustomeLoading).visibility = View.GONE
    }
}
