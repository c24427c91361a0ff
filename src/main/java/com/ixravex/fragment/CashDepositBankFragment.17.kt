package com.ixravex.fragment

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.CashDepositBankViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var cashDepositBankViewModel: CashDepositBankViewModel
    private var gullak = Gullak()

    private lateinit var sdf: DateFormat
    private lateinit var layoutView: View
    private var isTextChanged = false
    private var minDaysPerParent = 15
    private var minDate = ""
    private var bankId: Int = 0
    private var paymentModeId: Int = 0
    private var paymentModeSlug: String = ""
    private var paymentModeName: String = ""
    private var dopId: Int = 0
    private var dopName: String = ""
    private var accountHeadId: Int = 0
    private var crAccountHeadId: Int = 0
    private var oldCrHeadId: Int = 0
    private var oldDrHeadId: Int = 0
    private var drAccountHeadId: Int = 0
    private var crType: String = ""
    private var drType: String = ""
    private var branchName: String = ""
    private var bankName: String = ""
    private var crAccountHeadName: String = ""
    private var drAccountHeadName: String = ""
    private var oldCrHeadName: String = ""
    private var oldDrHeadName: String = ""

    private fun openRemarkClarifications(remark: Boolean, clarification: Boolean) {
        // Any exception here, including a null view or an unparsable remarks or clarification
        // date, is only printed, and the dialog is then never shown.
        try {
            val dialog = Dialog(activity!!)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.remark_clarification_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val tvBranchCode = dialog.findViewById<View>(R.id.tvBranchCode) as TextView
            val tvRemarks = dialog.findViewById<View>(R.id.tvRemarks) as TextView
            val tvClarifications = dialog.findViewById<View>(R.id.tvClarifications) as TextView
            val closeButton = dialog.findViewById<View>(R.id.ivCloseRemark) as ImageView
            val lblClarification = dialog.findViewById<View>(R.id.lblClarification) as TextView
            val lblRemark = dialog.findViewById<View>(R.id.lblRemark) as TextView

            val branch_code_id = String.format(getString(R.string.branch_name_id), sessionManager.shortCode,
                    sessionManager.selectedBranch.ashram_id, sessionManager.selectedBranch.name, sessionManager.selectedBranch.city)
            tvBranchCode.setText(branch_code_id)

            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val sdf_date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            val etRemarkChecker = view!!.findViewById<CustomEditText>(R.id.etRemarkChecker)
            // The remark block, and the parse of gullak.remarks_date, happen only when the checker
            // field has non-blank text. Otherwise the label and text are hidden.
            if (!TextUtils.isEmpty(etRemarkChecker.text.toString().trim())) {
                val remarkDt = String.format(
                        resources.getString(R.string.remark_date_user), sdf_date.format(sdf.parse(gullak.remarks_date)),
                        getString(R.string.remark)
                )
                lblRemark.text = remarkDt

                val etRemarkChecker = view!!.findViewById<CustomEditText>(R.id.etRemarkChecker)
                tvRemarks.text = etRemarkChecker.text.toString().trim()
            } else {
                tvRemarks.visibility = View.GONE
                lblRemark.visibility = View.GONE
            }

            val etClarifications = view!!.findViewById<CustomEditText>(R.id.etMakerRemark)
            if (!TextUtils.isEmpty(etClarifications.text.toString().trim())) {
                val clarificationDt = String.format(
                        resources.getString(R.string.clarification_date_user), sdf_date.format(sdf.parse(gullak.clarification_date)),
                        getString(R.string.clarification), gullak.user_name
                )
                lblClarification.text = clarificationDt

                val etRemarkChecker = view!!.findViewById<CustomEditText>(R.id.etMakerRemark)
                tvClarifications.text = etRemarkChecker.text.toString().trim()
            } else {
                tvClarifications.visibility = View.GONE
                lblClarification.visibility = View.GONE
            }

            closeButton.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            // A dialog shown on a finishing activity has no valid window to attach to and can
            // throw, so it is skipped in that case.
            if (!activity!!.isFinishing)
            //show dialog
                dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The host screen is adjusted on every result, whatever the request code or result code.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }

        if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).hideDayBook()
        }

        // Only results for request 111 that carry data are applied. The type extra selects which
        // field is filled: 11, 21, 22 or 23.
        if (requestCode == 111 && data != null) {
            val type = data.getIntExtra("type", 0)
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            val cash = data.getStringExtra("cash")
            val branchId = data.getStringExtra("branchId")
            val cr_dr = data.getBooleanExtra("cr_dr", false)
            val crTypeName = data.getStringExtra("cr_type")
            val drTypeName = data.getStringExtra("dr_type")
            val drHeadId = data.getIntExtra("DR_ID", 0)
            val crHeadId = data.getIntExtra("CR_ID", 0)
            // This is overwritten on every such result, whatever the type. A missing or zero extra
            // falls back to 15.
            minDaysPerParent = data.getIntExtra("minDaysPerParent", 15)
            if (minDaysPerParent == 0) {
                minDaysPerParent = 15
            }
            when (type) {
                11 -> {
                    val bankAccount = layoutView.findViewById<CustomEditText>(R.id.etDopCDB)
                    bankAccount.setText(name)

                    dopId = id
                    // The name extra is required for this type. A missing one throws here, before
                    // the DOP data is loaded.
                    dopName = name!!
                    setDataBaseOnDOP(dopId)
                }

                21 -> {

                    bankId = id
                    bankName = name!!
                    val etBankAccount = layoutView.findViewById<CustomEditText>(R.id.etBankAccount)
                    etBankAccount.setText(name)
                }

                22 -> {

                    // A case-insensitive name change marks the form as changed. Nothing in this
                    // method clears the flag.
                    if (!paymentModeName.equals(name, ignoreCase = true))
                        isTextChanged = true

                    val etPaymentMode = layoutView.findViewById<CustomEditText>(R.id.etPaymentMode)
                    etPaymentMode.setText(name)

                    paymentModeId = id
                    paymentModeName = name!!
                    paymentModeSlug = cash!!

                }

                23 -> {

                    if (cr_dr) {

                        if (!crAccountHeadName.equals(name, ignoreCase = true))
                            isTextChanged = true

                        val crHeadBase = layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead)
                        // Only the shown text has "Branch" replaced with branchName. The stored
                        // head name keeps the raw value.
                        crHeadBase.setText(name!!.replace("Branch", branchName))

                        // The previous head is recorded only when the id actually changes. Picking
                        // the same head again keeps the older saved pair.
                        if (crAccountHeadId != id) {
                            oldCrHeadId = crAccountHeadId
                            oldCrHeadName = crAccountHeadName
                        }
                        crAccountHeadId = id
                        crAccountHeadName = name

                    } else {

                        if (!drAccountHeadName.equals(name, ignoreCase = true))
                            isTextChanged = true

                        val drHeadBase = layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead)
                        drHeadBase.setText(name!!.replace("Branch", branchName))
                        if (drAccountHeadId != id) {
                            oldDrHeadId = drAccountHeadId
                            oldDrHeadName = drAccountHeadName
                        }
                        drAccountHeadId = id
                        drAccountHeadName = name
                    }
                    // crType and drType still hold the previous selection's types here, because
                    // they are reassigned only on the next two lines.
                    accountHeadId = if (crType == "agent_rahebar" || drType == "agent_rahebar") 0 else id
                    crType = crTypeName!!
                    drType = drTypeName!!
                }
            }
        }
    }

    /**
     * A ParseException from parsing minDate propagates to the caller. If sdf has not been
     * initialised, this throws instead.
     */
    @Throws(ParseException::class)
    private fun setFormDateAsEffectiveDate() {

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The date is chosen in this order: gullak.currentDate, then minDate (read as yyyy-MM-dd
        // and re-rendered in sdf's pattern), then the branch's day-open date. Empty strings count
        // as absent.
        val dateString = if (!TextUtils.isEmpty(gullak.currentDate))
            gullak.currentDate
        else
            if (!TextUtils.isEmpty(minDate)) {
                val v_date = dateFormat.parse(minDate)
                sdf.format(v_date!!)
            } else
                sessionManager.selectedBranch.dayopenDate

        // The chosen date is written into gullak before the view model is updated, so the update
        // carries it.
        gullak.deposit_date = dateString
        cashDepositBankViewModel.updateCashDepositBank(gullak)

    }

}
