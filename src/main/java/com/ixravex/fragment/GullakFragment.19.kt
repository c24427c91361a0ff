package com.ixravex.fragment

import android.app.DatePickerDialog
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.GullakViewModel
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_gullak.*
import kotlinx.android.synthetic.main.fragment_gullak.view.*
import org.json.JSONArray

class GullakFragment : BaseFragment<FragmentGullakBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var layoutView: View
    internal lateinit var gullakViewModel: GullakViewModel
    private lateinit var sdf: DateFormat
    private var minDate: String = ""
    private var maxDate: String = ""
    private var openDate: String = ""
    private val arrTransactionStatus = ArrayList<TransactionStatus>()
    internal lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var calCurrent: Calendar? = null
    private var calOpen: Calendar? = null
    private var gullak = Gullak()
    private var transactionStatusId: Int = 0
    private var transactionStatusName: String = ""
    private var transactionStatusSlug: String = ""
    private val arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()

    /**
     * The receipt date comes from the picked date first, then minDate, then the branch's day-open
     * date. The result is pushed to the view model.
     */
    private fun setFormDateAsEffectiveDate() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        Log.i("current date", "" + gullak.currentDate)
        if (!TextUtils.isEmpty(gullak.currentDate)) {
            gullak.receipt_date = gullak.currentDate
        } else if (!TextUtils.isEmpty(minDate)) {
            // minDate is held as yyyy-MM-dd, so it is reformatted into sdf's pattern before
            // storing.
            gullak.receipt_date = sdf.format(format.parse(minDate)!!)
        } else
            gullak.receipt_date = sessionManager.selectedBranch.dayopenDate


        Log.i("current", "" + getFiscalYearFromDate(gullak.receipt_date))

        gullakViewModel.updateGullak(gullak)

    }

    /**
     * Show Date picker dialog
     */
    private fun showDatePickerDialog() {

        hideKeyboard()
        var date: Date? = null
        var dob = layoutView.etDate.text.toString()
        var calendar: Calendar? = null
        if (!TextUtils.isEmpty(dob)) {
            try {
                date = sdf.parse(layoutView.etDate.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            calendar = Calendar.getInstance()
            calendar!!.time = date!!
        } else {

            calendar = Calendar.getInstance()
        }

        // activity!! requires the fragment to be attached when the picker opens.
        val datePickerDialog = DatePickerDialog(activity!!,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                setDOBFormat(year, monthOfYear, dayOfMonth)
                if (!etDate.text.toString().equals(
                        "$dayOfMonth-$monthOfYear-$year", true)){
                    setTextChanged(true)
                }
            },
            calendar!!.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // With an empty minDate, the picker gets no bounds at all.
        if (!TextUtils.isEmpty(minDate)) {
            try {
                cal.time = sdf.parse(minDate)!!
                cal.add(Calendar.DAY_OF_MONTH, -sessionManager.allowDayLimitHO)
                var fromDate = getMinDate(minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO,
                    sessionManager.allowDayLimitHO
                )
                // Falls back to minDate itself when getMinDate gives null.
                datePickerDialog.datePicker.minDate =
                    if (fromDate != null) fromDate.time else sdf.parse(minDate)!!.time
                // getMaxDate must return a value here, or the !! throws.
                datePickerDialog.datePicker.maxDate = getMaxDate(minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO,
                    sessionManager.allowDayLimitHO,date)!!.time

                cal.add(
                    Calendar.DAY_OF_MONTH,
                    sessionManager.allowDayPastLimitHO + sessionManager.allowDayLimitHO
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        datePickerDialog.show()
    }

    private fun setDOBFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            // DatePicker months are zero-based, so 2 means March. Parsing and then formatting
            // through sdf turns the joined string into sdf's pattern.
            layoutView.etDate.setText(
                sdf.format(
                    sdf.parse(
                        dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year
                    )!!
                )
            )

            arrTransactionStatus.clear()

            // minDate is parsed with Utils.sdf3 and the field text with Utils.sdf2. Any
            // ParseException skips the status rebuild and the adapter refresh.
            var minDate1 = Utils.sdf3.parse(minDate)
            var currentDate = Utils.sdf2.parse(layoutView.etDate.text!!.toString())
            gullak.currentDate = layoutView.etDate.text!!.toString()

            // With no open date, the branch effective date is the reference for the back-date
            // check.
            var closedOpeningDate = if (!TextUtils.isEmpty(openDate))
                openDate
            else
                sessionManager.selectedBranch.effective_date

            calCurrent = Utils.compareBackDate(closedOpeningDate, layoutView.etDate.text!!.toString()).second as Calendar

            Log.i("minDate", "" + minDate1)

            // A new record (id 0) dated before the opening date gets the back-date status list;
            // this check runs first, so it wins over the date comparisons below. calOpen must
            // already be set, or the !! throws.
            when {
                (gullak.id==0&&(calCurrent!! < calOpen!!)) -> {
                    Log.i("minDateif", "" + minDate1)
                    arrTransactionStatus.clear()
                    addTransactionStatusForBackDate(arrTransactionStatusForDraftTemp)
                }
                // A date after minDate leaves only draft statuses, pre-selected and stored as the
                // current status. When several match, the last one's id, name and slug are kept.
                minDate1.before(currentDate) ->  {
                    Log.i("minDateif1", "" + minDate1)
                    arrTransactionStatus.clear()
                    for (transactionStatus in arrTransactionStatusForDraftTemp)  {
                        if ("draft" == transactionStatus.status_slug) {
                            // isSelected is set on the object shared with
                            // arrTransactionStatusForDraftTemp, so it stays true there too.
                            transactionStatus.isSelected="draft" == transactionStatus.status_slug
                            transactionStatusId = transactionStatus.status_id
                            transactionStatusName = transactionStatus.status_name
                            transactionStatusSlug = transactionStatus.status_slug
                            arrTransactionStatus.add(transactionStatus)
                        }
                        Log.i("minDateelseif", "" + arrTransactionStatus.size)
                    }
                }

                minDate1.after(currentDate) -> {
                    Log.i("minDateelseif", "" + minDate1)
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                    transactionStatusId=0
                    transactionStatusName=""
                    transactionStatusSlug=""

                }
                else -> {
                    Log.i("minDateelse", "" + minDate1)
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                    transactionStatusId=0
                    transactionStatusName=""
                    transactionStatusSlug=""
                }
            }

            // The adapter is refreshed only after the list has been fully rebuilt.
            transactionStatusAdapter.notifyDataSetChanged()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The view model is torn down before the base class finishes its own teardown.
        gullakViewModel.onDestroy()
        super.onDestroy()
    }

    private fun disableEmojiInTitle() {
        // Rejects typed text that contains emoji characters
        val emojiFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (index in start until end) {
                val type = Character.getType(source[index])
                // Surrogates catch emoji outside the Basic Multilingual Plane, and OTHER_SYMBOL
                // catches single-char symbols inside it.
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    // Returning an empty string drops the whole inserted chunk, not just the
                    // offending character.
                    return@InputFilter ""
                }
            }
            // Null keeps the input exactly as typed.
            null
        }
        // Assigning a new array replaces any filters already set on these fields.
        etRemarkChecker.filters = arrayOf(emojiFilter)
        etMakerRemark.filters = arrayOf(emojiFilter)
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gullak
    }

    /**
     * Nothing on this screen reacts to this callback.
     */
    override fun onGetDayOpeningClosingTotalCDB(
        dayTotal: Float, opening: Float, closing: Float, netbalance: Float, index: Int,
        userId: Int, slug: String, transactionStatusId: Int, transactionStatusName: String, depositeDate: String,
        amount: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String,
        hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, bankId: Int,
        bankName: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int,
        makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int,
        netBalance: Int, drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String,
        subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String,
        reasonForReceiptId: Int, reasonForReceiptName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String,
        dopJsonAmount: JSONArray, transactionStatusSlug: String
    ) {
    }

}
