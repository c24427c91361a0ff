package com.ixravex.fragment

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ixravex.R
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import kotlinx.android.synthetic.main.fragment_cash_transfer_interbranch.*
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), GullakView,
        OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    @Inject
    lateinit var sessionManager: SessionManager
    private var gullak: Gullak = Gullak()

    // Shows a dialog with the branch details and the entered remark and clarification.
    private fun openRemarkClarifications(isMakerRemark: Boolean, isCheckerRemark: Boolean) {
        // Any failure here, such as a detached fragment, a null or badly formatted stored date, or
        // a failed show, is only logged, and no dialog appears.
        try {
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.remark_clarification_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val tvBranchCode = dialog.findViewById(R.id.tvBranchCode) as TextView
            val tvRemark = dialog.findViewById(R.id.tvRemarks) as TextView
            val tvClarification = dialog.findViewById(R.id.tvClarifications) as TextView
            val ivCloseClarification = dialog.findViewById(R.id.ivCloseRemark) as ImageView
            val lblClarification = dialog.findViewById(R.id.lblClarification) as TextView
            val lblRemark = dialog.findViewById(R.id.lblRemark) as TextView
            tvBranchCode.text = String.format(getString(R.string.branch_name_id), sessionManager.shortCode,
                    sessionManager.getSelectedBranch().ashram_id,
                    sessionManager.getSelectedBranch().name,
                    sessionManager.getSelectedBranch().city)

            // This pattern must match the stored remark and clarification dates, or parse throws;
            // for example "2020-03-05 10:15:00" is shown as "05-03-2020".
            val spf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val spf2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            var remark = etRemark.text.toString()

            // A blank or whitespace-only remark hides both its label and its text.
            if (!TextUtils.isEmpty(remark.trim())) {
                // The label date comes from the gullak record, not from when the field was edited.
                val str = String.format(resources.getString(R.string.remark_date_user), spf2.format(spf.parse(gullak.remarks_date)), getString(R.string.remark))
                lblRemark.text = str

                remark = etRemark.text.toString()
                tvRemark.text = remark.trim()
            } else {
                tvRemark.visibility = View.GONE
                lblRemark.visibility = View.GONE
            }
            val makerRemark = etMakerRemarkIB.text.toString()
            // Same rule as the remark: blank hides both views, and the label also names
            // gullak.user_name.
            if (!TextUtils.isEmpty(makerRemark.trim())) {
                val str = String.format(resources.getString(R.string.clarification_date_user), spf2.format(spf.parse(gullak.clarification_date)), getString(R.string.clarification), gullak.user_name)
                lblClarification.text = str

                val clarification = etMakerRemarkIB.text.toString()
                tvClarification.text = clarification.trim()
            } else {
                tvClarification.visibility = View.GONE
                lblClarification.visibility = View.GONE
            }

            ivCloseClarification.setOnClickListener { dialog.dismiss() }
            // Showing a dialog on a finishing activity can throw, so it is skipped then.
            if (!activity!!.isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
