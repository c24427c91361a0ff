package com.ixravex.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView, OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed, TransactionStatusClickListener {


    @Inject
    lateinit var sessionManager: SessionManager
    private var dopId = 0
    private var slug = ""
    private var isDrSet = false
    private var dateCheck = 0
    private var permissionRole = PermissionRole()
    private lateinit var layoutView: View
    private var gullak = Gullak()
    private var arrDrItem = arrayListOf<CrDrItem>()
    private var arrCrItem = arrayListOf<CrDrItem>()

    /**
     * Does nothing once isDrSet is true. isDrCr false sends the debit list under DR_ARR, true
     * sends the credit list under CR_ARR; only one list is passed per call.
     */
    private fun DrCrClick(isDrCr: Boolean, fromMoreAmt: Boolean) {
     if (!isDrSet) {
            val bundle = Bundle()
            bundle.putInt("type", 23)
            bundle.putInt("dop_id", dopId)
            if (!isDrCr) bundle.putParcelableArrayList("DR_ARR", arrDrItem)
            else bundle.putParcelableArrayList("CR_ARR", arrCrItem)
            bundle.putBoolean("cr_dr_item_amt", fromMoreAmt)
            // Throws if the selected branch has no id.
            bundle.putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id!!)
            bundle.putString("slug", slug)
            bundle.putBoolean("cr_dr", isDrCr)
            bundle.putString("tag", "PettyCashExpenseFragment")

            if (activity is FormListActivity)
                DifferentListActivity.startActivity(activity as FormListActivity, bundle)
            else if (activity is CashbookListActivity)
                DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
            else if (activity is DayCloseActivity)
                DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
            else DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
        }
    }

    private fun openRemarkClarifications(remark: Boolean, clarification: Boolean) {
        // Any failure here, including an unparseable or missing remark or clarification date, is
        // printed and the dialog is not shown.
        try {
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.remark_clarification_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val tvBranchCode: TextView = dialog.findViewById(R.id.tvBranchCode)
            val tvRemarks: TextView = dialog.findViewById(R.id.tvRemarks)
            val tvClarifications: TextView = dialog.findViewById(R.id.tvClarifications)
            val ivClose: ImageView = dialog.findViewById(R.id.ivCloseRemark)
            val tvLblClarification: TextView = dialog.findViewById(R.id.lblClarification)
            val tvLblRemark: TextView = dialog.findViewById(R.id.lblRemark)

            tvBranchCode.text = String.format(getString(R.string.branch_name_id),
                sessionManager.shortCode, sessionManager.selectedBranch.ashram_id,
                sessionManager.selectedBranch.name, sessionManager.selectedBranch.city)
            // Stored timestamps use a 12-hour hour field and are shown as dd-MM-yyyy.
            val format1 = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            // The remark block is shown only when the checker remark field holds non-blank text;
            // otherwise both its label and text are hidden.
            if (requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).text.toString().trim().isNotEmpty()) {
                tvLblRemark.text = String.format(resources.getString(R.string.remark_date_user),
                    format.format(format1.parse(gullak.remarks_date)), getString(R.string.remark))
                tvRemarks.text = requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).text.toString().trim()
            } else {
                tvRemarks.visibility = View.GONE
                tvLblRemark.visibility = View.GONE
            }

            if (requireView().findViewById<CustomEditText>(R.id.etMakerRemark).text.toString().trim().isNotEmpty()) {
                tvLblClarification.text = String.format(resources.getString(R.string.clarification_date_user),
                    format.format(format1.parse(gullak.clarification_date)), getString(R.string.clarification), gullak.user_name)
                tvClarifications.text = requireView().findViewById<CustomEditText>(R.id.etMakerRemark).text.toString().trim()
            } else {
                tvClarifications.visibility = View.GONE
                tvLblClarification.visibility = View.GONE
            }
            ivClose.setOnClickListener { dialog.dismiss() }
            // Showing a dialog on a finishing activity would fail, so it is skipped then.
            if (!activity!!.isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delete is considered only for a saved record (id above 0). A draft can always be deleted.
     * Otherwise delete follows isVisible and needs delete permission equal to 1, and it stays
     * hidden while the add-item area is visible.
     */
    private fun setVisibilityOfSaveNDelete(isVisible: Boolean) {
        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfSave(isVisible)
            // Throws if gullak has no id.
            if ((gullak?.id!!) > 0)
                if (layoutView.findViewById<View>(R.id.llAddItem).visibility == View.GONE) {
                    if (gullak.status_slug == "draft") (activity as FormListActivity).setVisibilityOfDelete(true)
                    else (activity as FormListActivity).setVisibilityOfDelete(isVisible && permissionRole?.delete == 1)
                } else (activity as FormListActivity).setVisibilityOfDelete(false)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSave(isVisible)
            if ((gullak?.id!!) > 0)
                if (layoutView.findViewById<View>(R.id.llAddItem).visibility == View.GONE) {
                    if (gullak.status_slug == "draft") (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    else (activity as CashbookListActivity).setVisibilityOfDelete(isVisible && permissionRole?.delete == 1)
                } else (activity as CashbookListActivity).setVisibilityOfDelete(false)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setVisibilityOfSave(isVisible)

            if ((gullak?.id!!) > 0)
                // DayCloseActivity checks the debit account head field rather than the add-item
                // area.
                if (layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).visibility == View.GONE) {
                    if (gullak.status_slug == "draft") (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    else (activity as DayCloseActivity).setVisibilityOfDelete(isVisible && permissionRole?.delete == 1)
                } else (activity as DayCloseActivity).setVisibilityOfDelete(false)
        } else {
            (activity as TransactionAllActivity).setVisibilityOfSave(isVisible)
            if ((gullak?.id!!) > 0)
                if (layoutView.findViewById<View>(R.id.llAddItem).visibility == View.GONE) {
                    if (gullak.status_slug == "draft") (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    else (activity as TransactionAllActivity).setVisibilityOfDelete(isVisible && permissionRole?.delete == 1)
                } else (activity as TransactionAllActivity).setVisibilityOfDelete(false)
        }
    }

    /**
     * Uses the same host dispatch as DrCrClick, with TransactionAllActivity as the fallback cast.
     */
    private fun setVisibilityOfAdd(isVisible: Boolean) {
        if (activity is FormListActivity)
            (activity as FormListActivity).setVisibilityOfAdd(isVisible)
        else if (activity is CashbookListActivity)
            (activity as CashbookListActivity).setVisibilityOfAdd(isVisible)
        else if (activity is DayCloseActivity)
            (activity as DayCloseActivity).setVisibilityOfAdd(isVisible)
        else (activity as TransactionAllActivity).setVisibilityOfAdd(isVisible)
    }

    private fun getDate() {
        // Comparison runs only when both the expense date and the bill date fields hold text;
        // otherwise dateCheck is left as it was.
        if (!requireView().findViewById<CustomEditText>(R.id.etDateExpense).text.toString().isNullOrEmpty() && !layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString().isNullOrEmpty()) {
            val expenseDate = requireView().findViewById<CustomEditText>(R.id.etDateExpense).text.toString()
            val billDate = layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString()
            // Both fields are read as dd-MM-yyyy; any other text fails to parse.
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            var d1 : Date? = null
            var d2 : Date?= null
            try {
                d1 = format.parse(expenseDate)
                d2 = format.parse(billDate)
            } catch (e : ParseException) {e.printStackTrace()}
            // dateCheck is only written when the expense date is on or before the bill date, so it
            // becomes -1 (earlier) or 0 (same day). A later expense date leaves the previous value
            // untouched. A ParseException is caught only around the two parse calls.
            if (d1!! < d2!! || d1.compareTo(d2) == 0) dateCheck = d1.compareTo(d2)
        }
    }
}
