/*
 * Builds and shows a dialog that lists voucher types in a RecyclerView, working on a
 * DayCloseActivity. The dialog and its VoucherTypeAdapter are stored in fields of the activity
 * rather than in this object, so VoucherTypeCloseListener and other activity code reach them
 * through the activity. Any failure while building the dialog is caught and printed, and no dialog
 * is shown.
 */
package com.ixravex.activity

import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.adapter.VoucherTypeAdapter

internal class VoucherTypeDialogRunnable(
    val activity: DayCloseActivity,
    private val voucherTypeList: ArrayList<SubMenuDocsResult>
) :
    Runnable {
    override fun run() {
        try {
            // A new Dialog replaces any earlier one in the shared field, and the close listener
            // dismisses the dialog held there when it is clicked.
            activity.dialogAlertForSubmiitedCount = Dialog(activity)
            activity.dialogAlertForSubmiitedCount?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            activity.dialogAlertForSubmiitedCount?.setContentView(com.ixravex.R.layout.item_show_submitted_date)
            activity.dialogAlertForSubmiitedCount?.setCancelable(true)
            activity.dialogAlertForSubmiitedCount?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // The title views use com.bre ids. If a view is missing, the non-null cast throws and
            // the catch below skips showing the dialog.
            val tvTitle = activity.dialogAlertForSubmiitedCount?.findViewById<TextView>(
                com.bre.R.id.tvTitle
            ) as TextView
            val title = activity.dialogAlertForSubmiitedCount?.findViewById<LinearLayout>(
                com.bre.R.id.linearTitle
            ) as LinearLayout
            tvTitle.text = activity.resources.getString(com.ixravex.R.string.voucher_type)
            title.visibility = View.GONE
            // Kept on the activity so the selection state from subMenuDocs and later adapter
            // access live in one place. The activity is passed twice: once as context and once as
            // a further argument.
            activity.voucherTypeAdapter =
                VoucherTypeAdapter(
                    activity, voucherTypeList, activity.subMenuDocs, activity
                )
            // The RecyclerView is looked up twice, once for the layout manager and once for the
            // adapter. Each !! throws into the catch if the id is absent.
            activity.dialogAlertForSubmiitedCount?.findViewById<RecyclerView>(
                com.ixravex.R.id.rvCountList
            )!!.layoutManager = LinearLayoutManager(activity)
            activity.dialogAlertForSubmiitedCount?.findViewById<RecyclerView>(
                com.ixravex.R.id.rvCountList
            )!!.adapter = activity.voucherTypeAdapter
            activity.dialogAlertForSubmiitedCount?.findViewById<ImageView>(
                com.ixravex.R.id.btnNameClose
            )!!.setOnClickListener(
                VoucherTypeCloseListener(
                    this
                )
            )
            // Showing a dialog on a finishing activity can fail its window attach, so the dialog
            // is shown only while the activity is still alive.
            if (!activity.isFinishing) activity.dialogAlertForSubmiitedCount?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
