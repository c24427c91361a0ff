package com.ixravex.fragment

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    private lateinit var layoutView : View
    private var isTextChanged = false
    private var reasonId = 0
    private var reasonListId = 0
    private var reasonForReceiptName = ""
    private var reasonName = ""
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var oldDrHeadId = 0
    private var oldCrHeadId = 0
    @Inject
    lateinit var sessionManager: SessionManager
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var accountHeadId = 0
    private var crType = ""
    private var drType = ""
    private var branchName = ""
    private var oldDrHeadName = ""
    private var oldCrHeadName = ""
    private var gullak = Gullak()
    private var minDaysPerParent: Int = 15

    private fun uploadImage() {
        // Any host that is not one of the first three is cast to TransactionAllActivity, so a
        // different host throws ClassCastException.
        if (activity is FormListActivity) {
            (activity as FormListActivity).selectImage((layoutView.findViewById<View>(R.id.ivUpload) as ImageView))
            (activity as FormListActivity).setTvDocumentPdf((layoutView.findViewById<View>(R.id.tvDocumentPdf) as TextView))
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
            (activity as CashbookListActivity).selectImage((layoutView.findViewById<View>(R.id.ivUpload) as ImageView))
            (activity as CashbookListActivity).setTvDocumentPdf((layoutView.findViewById<View>(R.id.tvDocumentPdf) as TextView))
        } else if (activity is DayCloseActivity){
            (activity as DayCloseActivity).setVisibilityOfSummary(false)
            (activity as DayCloseActivity).selectImage((layoutView.findViewById<View>(R.id.ivUpload) as ImageView))
            (activity as DayCloseActivity).setTvDocumentPdf((layoutView.findViewById<View>(R.id.tvDocumentPdf) as TextView))
        }else {
            (activity as TransactionAllActivity).selectImage((layoutView.findViewById<View>(R.id.ivUpload) as ImageView))
            (activity as TransactionAllActivity).setTvDocumentPdf((layoutView.findViewById<View>(R.id.tvDocumentPdf) as TextView))
        }

    }

    private fun openRemarkClarifications(remark : Boolean, clarification: Boolean) {
        try {

            val dialogRemark = Dialog(activity!!)
            dialogRemark?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogRemark?.setContentView(R.layout.remark_clarification_dialog)
            dialogRemark?.setCancelable(true)
            dialogRemark.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val tvBranchCode : TextView = dialogRemark.findViewById(R.id.tvBranchCode)
            val tvRemark : TextView = dialogRemark.findViewById(R.id.tvRemarks)
            val tvClarifications: TextView = dialogRemark.findViewById(R.id.tvClarifications)
            val ivRemarkClose : ImageView = dialogRemark.findViewById(R.id.ivCloseRemark)
            val tvClarification : TextView = dialogRemark.findViewById(R.id.lblClarification)
            val tvRemarkLbl : TextView = dialogRemark.findViewById(R.id.lblRemark)

            tvBranchCode.text = String.format(this.getString(R.string.branch_name_id),
                sessionManager.shortCode, sessionManager.selectedBranch.ashram_id, sessionManager.selectedBranch.name, sessionManager.selectedBranch.city)
            val simpleDateFormatSend = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val simpleDateFormatReceive = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            // Whether the remark block shows depends on the checker field's text, but its date
            // comes from gullak.remarks_date, reformatted from "yyyy-MM-dd hh:mm:ss" to
            // "dd-MM-yyyy".
            if (!TextUtils.isEmpty(requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim())) {
                tvRemarkLbl.text = String.format(resources.getString(R.string.remark_date_user), simpleDateFormatReceive.format(simpleDateFormatSend.parse(gullak.remarks_date)), this.getString(R.string.remark))
                tvRemark.text = requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim()
            } else {
                tvRemark.visibility = View.GONE
                tvRemarkLbl.visibility = View.GONE
            }

            if(!TextUtils.isEmpty(requireView().findViewById<CustomEditText>(R.id.etMakerRemark).text.toString().trim())){
                tvClarification.text = String.format(resources.getString(R.string.clarification_date_user), simpleDateFormatReceive.format(simpleDateFormatSend.parse(gullak.clarification_date)), this.getString(R.string.clarification), gullak.user_name)
                tvClarifications.text = requireView().findViewById<CustomEditText>(R.id.etMakerRemark).text.toString().trim()
            } else {
                tvClarifications.visibility = View.GONE
                tvClarification.visibility = View.GONE
            }


            ivRemarkClose.setOnClickListener { dialogRemark.dismiss() }

            // Showing a dialog on a finishing activity can fail because its window is going away,
            // so it is skipped then.
            if (!activity!!.isFinishing) {
                dialogRemark.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These host adjustments run for every result, whatever the request code or whether data
        // is null.
        if (activity is CashbookListActivity)
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        if(activity is DayCloseActivity){
            (activity as DayCloseActivity).hideDayBook()
        }
        // Only request 111 with data is handled, and a type outside 6, 22, 11 and 23 changes
        // nothing.
        if (requestCode == 111 && data != null) {
            val type = data.getIntExtra("type", 0)
            val selectedId = data.getIntExtra("id", 0)
            val selectedName = data.getStringExtra("name")
            val selectedCash = data.getStringExtra("cash")
            val selectedBRId = data.getStringExtra("branchId")
            val crDr = data.getBooleanExtra("cr_dr", false)
            val crType1 = data.getStringExtra("cr_type")
            val drType1 = data.getStringExtra("dr_type")
            val dr_id = data.getIntExtra("DR_ID", 0)
            val cr_id = data.getIntExtra("CR_ID", 0)
            // A missing extra gives 15, and an explicit 0 is also turned into 15 below, so after a
            // 111 result this is never 0.
            minDaysPerParent = data.getIntExtra("minDaysPerParent", 15)

            if(minDaysPerParent == 0){
                minDaysPerParent = 15;
            }
            when (type) {

                // reason for receipt
                6 -> {

                    layoutView.findViewById<CustomEditText>(R.id.etReasonForReceipt).setText(selectedName)
                    reasonId = selectedId
                    // The "!!" throws if the result carried no name, after the field has already
                    // been set.
                    reasonForReceiptName = selectedName!!
                }

                // payment mode
                22 -> {

                    // This compares the field's current text before setText overwrites it.
                    if (!layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).text.toString().equals(selectedName, true))
                        isTextChanged = true
                    layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(selectedName)
                    paymentModeId = selectedId
                    paymentModeName = selectedName!!
                    paymentModeSlug = selectedCash!!
                }

                // date of payment
                11 -> {

                    layoutView.findViewById<CustomEditText>(R.id.etDop).setText(selectedName)
                    reasonListId = selectedId
                    reasonName = selectedName!!
                    Log.d("DOP_VALUE", "selected dop is ${reasonName}, seleced id : $reasonListId")
                    // The refund remark row is hidden before setDataBaseOnDOP, which then sets up
                    // the rest for the chosen date of payment.
                    val llRefundRemarks = requireView().findViewById<LinearLayout>(R.id.llRefundRemark)
                    llRefundRemarks.visibility = View.GONE
                    setDataBaseOnDOP(reasonListId)

                }

                // accounting head
                23 ->  {
                    if (crDr) {
                        // The flag is only ever set here, never cleared, and a case-only
                        // difference does not set it.
                        if (!crAccountHeadName.equals(selectedName, true))
                            isTextChanged = true
                        // Only the shown text has "Branch" replaced by branchName.
                        // crAccountHeadName keeps the unreplaced name.
                        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(selectedName?.replace("Branch", branchName))
                        // The old head is recorded only when the id actually changes, so picking
                        // the same head again keeps the earlier old id and name.
                        if (crAccountHeadId != cr_id) {
                            oldCrHeadId = crAccountHeadId
                            oldCrHeadName = crAccountHeadName
                        }
                        crAccountHeadId = cr_id
                        crAccountHeadName = selectedName!!
                    }
                    else{
                        if (!drAccountHeadName.equals(selectedName, true))
                            isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(selectedName?.replace("Branch", branchName))
                        if (drAccountHeadId != dr_id){
                            oldDrHeadId = drAccountHeadId
                            oldDrHeadName = drAccountHeadName
                        }
                        drAccountHeadId = dr_id
                        drAccountHeadName = selectedName!!
                    }

                    // This reads crType and drType before the next two lines overwrite them, so
                    // the types left by the previous selection decide whether accountHeadId is
                    // zeroed. Moving the assignments above would change that.
                    accountHeadId = if (crType == "agent_rahebar" || drType == "agent_rahebar") 0 else selectedId
                    crType = crType1!!
                    drType = drType1!!
                }
            }
        }

    }
}
