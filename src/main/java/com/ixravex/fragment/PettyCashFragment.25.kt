package com.ixravex.fragment

import android.app.DatePickerDialog
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.PettyCashViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    lateinit var pettyCashViewModel: PettyCashViewModel
    lateinit var transactionStatusAdapter: TransactionStatusAdapter

    @Inject
    lateinit var sessionManager: SessionManager

    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private val arrTransactionStatus = ArrayList<TransactionStatus>()
    /**
     * This is the full status list. arrTransactionStatus is the displayed subset rebuilt from it
     * on each expense-date change.
     */
    private val arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()

    private var minDate = ""
    private var maxDate = ""

    private var calOpen: Calendar? = null
    private var calCurrent: Calendar? = null
    private var gullak: Gullak = Gullak()
    private lateinit var sdf: DateFormat
    private var openDate = ""
    private lateinit var layoutView: View
    private fun showDatePickerDialog(isExpenseDate: Boolean) {

        hideKeyboard()

        var date: Date? = null
        // The seed is the expense field for the expense picker, else the bill field, even for the
        // expense picker when its own field is empty, else today.
        val calendar: Calendar = if (isExpenseDate && !TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString())) {
            try {
                date = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val calendar1 = Calendar.getInstance()
            calendar1.time = date!!
            calendar1
        } else if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString())) {
            // The bill date only seeds the picker; it is not passed on as the max date reference
            var billDate: Date? = null
            try {
                billDate = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val calendar1 = Calendar.getInstance()
            calendar1.time = billDate!!
            calendar1
        } else {
            Calendar.getInstance()
        }
        val datePickerDialog = DatePickerDialog(
            activity!!,
            DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                if (!String.format(
                        "%s",
                        view!!.findViewById<CustomEditText>(R.id.etDateExpense).text.toString()
                    ).equals(dayOfMonth.toString() + "-" + monthOfYear + "-" + year, true)
                ) {
                    setTextChanged(true)
                }
                setDOBFormat(year, monthOfYear, dayOfMonth, isExpenseDate)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        val calendar1 = Calendar.getInstance()
        // These locals and the sdf below shadow the fields. this.minDate still refers to the
        // stored string.
        val minDate: Date?
        val maxDate: Date?
        val s = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(s, Locale.getDefault())
        // Both picker bounds are applied only when minDate is non-empty. Otherwise the picker is
        // unbounded.
        if (!TextUtils.isEmpty(this.minDate)) {
            try {
                minDate = getMinDate(
                    this.minDate,

                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO,
                    sessionManager.allowDayLimitHO,
                )
                // If getMinDate yields null, the raw minDate string is used as the lower bound,
                // parsed as yyyy-MM-dd.
                minDate?.time?.let {
                    datePickerDialog.datePicker.minDate = it
                } ?: run {
                    datePickerDialog.datePicker.minDate = sdf.parse(this.minDate)!!.time
                }
                // date is only set for the expense picker when its field was filled. For the bill
                // picker it is passed as null.
                maxDate = getMaxDate(
                    this.minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO,
                    sessionManager.allowDayLimitHO,
                    date
                )
                datePickerDialog.datePicker.maxDate = (maxDate!!.time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        datePickerDialog.show()
    }

    private fun setDOBFormat(
        year: Int, monthOfYear: Int, dayOfMonth: Int,
        isExpenseDate: Boolean
    ) {

        try {
            if (isExpenseDate) {
                // DatePicker months are zero-based, hence +1. For example, 5 March 2024 arrives as
                // month 2 and becomes "5-3-2024". The string is built day-month-year, so sdf must
                // parse that order before re-formatting it.
                layoutView.findViewById<CustomEditText>(R.id.etDateExpense)
                    .setText(sdf.format(sdf.parse(dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year)!!))
                // The paid bill date always mirrors the chosen expense date.
                layoutView.findViewById<CustomEditText>(R.id.etBillDateForPaid)
                    .setText(sdf.format(sdf.parse(dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year)!!))
                // region Code to show Draft if back date
                arrTransactionStatus.clear()
                gullak.currentDate = layoutView.findViewById<CustomEditText>(R.id.etDateExpense)
                    .text!!.toString()
                // This falls back to the branch effective date when no open date was stored.
                val openDate: String = when (this.openDate.isNotEmpty()) {
                    true -> this.openDate
                    else -> sessionManager.selectedBranch.effective_date
                }

                calCurrent = Utils.compareBackDate(
                    openDate,
                    layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text!!.toString()
                ).second
                // The minimum date and the expense date are read with two different formats, sdf3
                // and sdf2, so each field must match its own pattern.
                val curDateForCom = Utils.sdf3.parse(minDate)
                val expDateForCom =
                    Utils.sdf2.parse(layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text!!.toString())
                // Branch order matters. An entry with id 0 dated before the opening date takes the
                // back-date list first. Otherwise a date after the minimum date offers and
                // preselects only "draft", and any other date restores the full list and clears
                // the chosen status.
                when {
                    (gullak.id == 0 && (calCurrent!! < calOpen!!)) -> {
                        arrTransactionStatus.clear()

                        addTransactionStatusForBackDate(arrTransactionStatusForDraftTemp)
                    }
                    curDateForCom!!.before(expDateForCom) -> {
                        arrTransactionStatus.clear()

                        arrTransactionStatusForDraftTemp.forEach {
                            if ("draft" == it.status_slug) {
                                it.selected = "draft" == it.status_slug
                                transactionStatusId = it.status_id
                                transactionStatusName = it.status_name
                                transactionStatusSlug = it.status_slug
                                arrTransactionStatus.add(it)
                            }

                        }
                    }
                    curDateForCom.after(expDateForCom) -> {
                        arrTransactionStatus.clear()

                        arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                        transactionStatusId = 0
                        transactionStatusName = ""
                        transactionStatusSlug = ""

                    }

                    else -> {
                        arrTransactionStatus.clear()

                        arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                        transactionStatusId = 0
                        transactionStatusName = ""
                        transactionStatusSlug = ""

                    }


                }
                // Refresh is needed because the adapter's list was replaced in place.
                transactionStatusAdapter.notifyDataSetChanged()

            } else {
                layoutView.findViewById<CustomEditText>(R.id.etBillDate).setText(
                    sdf.format(sdf.parse(dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year)!!)
                )
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pettyCashViewModel.onDestroy()
    }
    /**
     * Valid only while the view exists, since the !! throws otherwise.
     */
    fun getAddItemVisibility(): Int = view?.findViewById<View>(R.id.llAddItem)!!.visibility

}
