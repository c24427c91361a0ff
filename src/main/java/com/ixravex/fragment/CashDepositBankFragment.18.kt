package com.ixravex.fragment

import android.app.DatePickerDialog
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashDepositBankViewModel
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    private lateinit var layoutView: View

    @Inject
    lateinit var sessionManager: SessionManager

    internal lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var transactionStatusId: Int = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var isDrSet = false
    private var isCrSet = false
    private var permissionRole = PermissionRole()
    private var isTextChanged = false
    private var calCurrent: Calendar? = null
    private var calOpen: Calendar? = null
    internal lateinit var cashDepositBankViewModel: CashDepositBankViewModel
    private lateinit var sdf: DateFormat
    private var minDate = ""
    private var maxDate = ""
    private var openDate = ""
    private var gullak = Gullak()

    private fun showDatePickerDialog() {
        hideKeyboard()
        val calendar: Calendar
        var dateFormat: Date? = null

        val etReceiptDate = layoutView.findViewById<CustomEditText>(R.id.etDateBank)

        // An empty field opens the picker on today.
        if (TextUtils.isEmpty(etReceiptDate.text.toString())) {
            calendar = Calendar.getInstance()
        } else {
            try {
                dateFormat = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etDateBank).text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            calendar = Calendar.getInstance()
            calendar.time = dateFormat!!
        }

        val datePickerDialog = DatePickerDialog(activity!!, { view1, year, month, day ->
            val etReceiptDate = requireView().findViewById<CustomEditText>(R.id.etDateBank)

            if (!etReceiptDate.text.toString().equals("$day-$month-$year", true))
                setTextChanged(true)
            setDOBFormat(year, month, day)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        val calendar2 = Calendar.getInstance()
        // minDate is parsed as yyyy-MM-dd. A parse failure is caught, and any limit not yet
        // applied is left unset.
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        if (!TextUtils.isEmpty(minDate)) {
            try {
                val dateTemp = sdf2.parse(minDate)
                calendar2.time = dateTemp!!

                //min date
                val effectiveData = sessionManager.selectedBranch.effective_date
                val allowDatePastHO = sessionManager.allowDayPastLimitHO
                val allowDateHO = sessionManager.allowDayLimitHO
                val minDatePastDays = getMinDate(minDate, effectiveData, allowDatePastHO, allowDateHO)
                // If getMinDate returns null, minDate itself is the lower bound.
                datePickerDialog.datePicker.minDate = minDatePastDays?.time ?: sdf2.parse(minDate)!!.time

                //max date
                val maxDatePastDays = getMaxDate(minDate, effectiveData, allowDatePastHO, allowDateHO, dateFormat)

                datePickerDialog.datePicker.maxDate = maxDatePastDays?.time!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        datePickerDialog.show()
    }

    private fun setDOBFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            val etReceiptDate = layoutView.findViewById<CustomEditText>(R.id.etDateBank)
            // DatePicker months are zero-based, so one is added before parsing. Formatting the
            // parsed value rewrites the entered day and month in sdf's own pattern, so the
            // day-month-year parse order must stay compatible with sdf.
            etReceiptDate.setText(sdf.format(sdf.parse("$dayOfMonth-${(monthOfYear + 1)}-$year")))
            arrTransactionStatus.clear()
            val minDateTemp = Utils.sdf3.parse(minDate)
            val currentDateTemp = Utils.sdf2.parse(etReceiptDate.text!!.toString())
            gullak.currentDate = etReceiptDate.text!!.toString()
            // The open date takes priority. The branch effective date is used only when no open
            // date is known.
            var backDate = if(openDate.isNotEmpty()){
                openDate
            }else {
                sessionManager.getSelectedBranch().effective_date
            }
            calCurrent = Utils.compareBackDate(backDate, etReceiptDate.text!!.toString()).second
            // Only a new entry (id 0) dated before calOpen gets the back-date status list. calOpen
            // must be set before a date is picked, or the non-null assertion throws.
            if (gullak.id == 0 && calCurrent!!.compareTo(calOpen!!) < 0) {
                //backDate
                arrTransactionStatus.clear()
                addTransactionStatusForBackDate(arrTransactionStatusForDraftTemp)
            } else if (minDateTemp.before(currentDateTemp)) {
                // only the draft status is offered
                arrTransactionStatus.clear()
                for (i in arrTransactionStatusForDraftTemp.indices) {
                    val transactionStatusObj = arrTransactionStatusForDraftTemp[i]

                    if ("draft" == transactionStatusObj.status_slug) {
                        transactionStatusObj.isSelected = transactionStatusObj.status_slug == "draft"

                        transactionStatusId = transactionStatusObj.status_id
                        transactionStatusName = transactionStatusObj.status_name
                        transactionStatusSlug = transactionStatusObj.status_slug
                        arrTransactionStatus.add(transactionStatusObj)
                    }
                }
            } else if (minDateTemp.after(currentDateTemp)) {
                arrTransactionStatus.clear()
                arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
            } else {
                arrTransactionStatus.clear()
                arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
            }
            // The status list was rebuilt above, so the adapter must redraw even when it ended up
            // empty.
            transactionStatusAdapter.notifyDataSetChanged()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The view model is released before the fragment is torn down.
        cashDepositBankViewModel.onDestroy()
        super.onDestroy()
    }

    override fun isNewItemSelectedClickListener() {
        // Picking another item counts as an unsaved change.
        isTextChanged = true
    }

    private fun disableEmojiInTitle() {
        // rejects input that contains emoji characters
        val emojiFilter = InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                // Characters outside the basic plane arrive as surrogate pairs, and each half
                // reports SURROGATE. OTHER_SYMBOL catches the emoji inside the basic plane.
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    // Returning an empty string drops the whole inserted chunk, so a pasted text
                    // with one emoji is rejected entirely. Returning null keeps the input as
                    // typed.
                    return@InputFilter ""
                }
            }
            null
        }
        val filter = emojiFilter
        val remarkCheckerField = requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
        // Assigning filters replaces any filters the field already had, such as a length limit.
        remarkCheckerField.filters = arrayOf(filter)
        val makerRemarkField = requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
        makerRemarkField.filters = arrayOf(filter)
    }

    private fun enableDrCr() {
        //permission
        if (permissionRole.edit == 1 && gullak.status_slug != "approved") {
            //dr
            if (!isDrSet) {
                val ivDrAccountHead = requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
                ivDrAccountHead.visibility = View.VISIBLE
                setClickTrue(requireView().findViewById(R.id.etDrAccountHead), requireView().findViewById(R.id.ivDrAccountHead))
            }

            //cr
            if (!isCrSet) {
                val ivCrAccountHead = requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
                ivCrAccountHead.visibility = View.VISIBLE
                setClickTrue(requireView().findViewById(R.id.etCrAccountHead), requireView().findViewById(R.id.ivCrAccountHead))
            }
        }
    }

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_cash_deposit_inbank

    override fun onGetDayOpeningClosingTotal(dayTotal: Float, opening: Float, closing: Float, netbalance: Float, totalJVTransaction: Int, userId: Int, slug: String, amount: String, receiptDate: String, transactionStatusId: Int, TransactionStatusName: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String, hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String, subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonForReceiptId: Int, dopName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String) {
    }
}
