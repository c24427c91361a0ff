package com.ixravex.fragment

import android.app.DatePickerDialog
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import kotlinx.android.synthetic.main.fragment_cash_transfer_interbranch.view.*
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView,
    OnItemClick,
    OnInteractionWithFragment,
    TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager
    internal lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel

    private lateinit var layoutView: View

    private lateinit var sdf: DateFormat

    private var openDate = ""
    private var minDate = ""
    private var maxDate = ""

    private var isTextChanged = false
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""

    private val arrTransactionStatus = java.util.ArrayList<TransactionStatus>()
    private val arrTransactionStatusForDraftTemp = java.util.ArrayList<TransactionStatus>()
    private var isDrSet = false
    private var isCrSet = false

    internal lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private val permissionRole = PermissionRole()
    private val gullak = Gullak()

    private var calCurrent: Calendar? = null
    private var calOpen: Calendar? = null

    private fun setFormDateAsEffectiveDate() {
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Transfer date priority: the date the user picked, then minDate converted from yyyy-MM-dd
        // into sdf's pattern, then the branch's day-open date.
        gullak.date_of_transfer = when {
            !TextUtils.isEmpty(gullak.currentDate) -> gullak.currentDate
            !TextUtils.isEmpty(minDate) -> sdf.format(outputFormat.parse(minDate)!!)
            else -> sessionManager.selectedBranch.dayopenDate
        }
        cashTransferInterBranchViewModel.updateCashTransfer(gullak)
    }

    private fun showDatePickerDialog() {
        hideKeyboard()
        val mCalendar: Calendar
        var date: Date? = null
        // The field holds text written by setDOBFormat, so it is read back with the same sdf
        // pattern; an empty field opens the picker on today.
        if (!TextUtils.isEmpty(layoutView.etDatePayment.text.toString())) {
            try {
                date = sdf.parse(layoutView.etDatePayment.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            mCalendar = Calendar.getInstance()
            mCalendar.time = date!!
        } else {
            mCalendar = Calendar.getInstance()
        }

        val mYear = mCalendar.get(Calendar.YEAR)
        val mMonth = mCalendar.get(Calendar.MONTH)
        val mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(activity!!, DatePickerDialog.OnDateSetListener { view, year, month, day ->
            setDOBFormat(year, month, day)
        }, mYear, mMonth, mDay)

        val cal = Calendar.getInstance()
        val locale = Locale.getDefault()
        val dateFormator = SimpleDateFormat("yyyy-MM-dd", locale)
        try {
            if (!TextUtils.isEmpty(minDate)) {
                cal.time = dateFormator.parse(minDate)

                // When getMinDate returns null, minDate itself becomes the earliest selectable
                // day.
                var minimumDate = getMinDate(
                    minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO
                    , sessionManager.allowDayLimitHO
                )
                dialog.datePicker.minDate = (minimumDate ?: dateFormator.parse(minDate)).time
                // The date currently shown in the field is passed too, so the upper bound can
                // depend on it.
                val maxDateTxn = getMaxDate(
                    minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO
                    , sessionManager.allowDayLimitHO,date
                )
                dialog.datePicker.maxDate = maxDateTxn!!.time
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        dialog.show()
    }

    private fun setDOBFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            layoutView.etDatePayment.setText(
                sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")!!)
            )

            // The status list is rebuilt from arrTransactionStatusForDraftTemp on every pick, so
            // statuses from the previous date never carry over.
            arrTransactionStatus.clear()

            val minDate1 = Utils.sdf3.parse(minDate)
            val selectedDate = Utils.sdf2.parse(layoutView.etDatePayment.text!!.toString())
            gullak.currentDate = layoutView.etDatePayment.text!!.toString()
            // Falls back to the branch effective date when no open date is known; calOpen must
            // already be set before this comparison runs.
            calCurrent = Utils.compareBackDate(
                if (!TextUtils.isEmpty(openDate)) openDate else {
                    sessionManager.selectedBranch.effective_date
                },
                layoutView.etDatePayment.text!!.toString()
            ).second as Calendar?
            // A new entry dated before the open date gets the back-date statuses;
            // a date after the minimum date only allows draft
            if (gullak.id == 0 && calCurrent!!.compareTo(calOpen!!) < 0) {
                Log.i("minDateif", "" + minDate1)
                arrTransactionStatus.clear()
                addTransactionStatusForBackDate(arrTransactionStatusForDraftTemp)
            } else {
                // A date after minDate keeps only the draft status and preselects it, so the
                // transfer is saved as draft without the user choosing.
                if (minDate1.before(selectedDate)) {
                    arrTransactionStatus.clear()
                    for (status in arrTransactionStatusForDraftTemp)
                        if ("draft" == status.status_slug) {
                            status.isSelected = status.status_slug == "draft"
                            transactionStatusId = status.status_id
                            transactionStatusName = status.status_name
                            transactionStatusSlug = status.status_slug
                            arrTransactionStatus.add(status)
                        }
                } else if (minDate1.after(selectedDate)) {
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                    transactionStatusId = 0
                    transactionStatusName = ""
                    transactionStatusSlug = ""
                } else {
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                    transactionStatusId = 0
                    transactionStatusName = ""
                    transactionStatusSlug = ""
                }
            }

            // Required because the list contents were replaced in place.
            transactionStatusAdapter.notifyDataSetChanged()

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The view model is released before the fragment's own teardown runs.
        cashTransferInterBranchViewModel.onDestroy()
        super.onDestroy()
    }

    override fun isNewItemSelectedClickListener() {
        // Marks the form as changed once any new item is chosen.
        isTextChanged = true
    }

    private fun disableEmojiInTitle() {
        // Returning "" drops the whole inserted chunk if any character in it is a surrogate half
        // or a symbol (covers emoji outside and inside the BMP); null keeps the input unchanged.
        val emojiFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                val type = Character.getType(source[i])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).filters = arrayOf<InputFilter>(emojiFilter)
        requireView().findViewById<CustomEditText>(R.id.etRemark).filters = arrayOf<InputFilter>(emojiFilter)
    }

    private fun enableDrCr() {
        // Account heads become editable only with edit permission and while the transfer is not
        // approved; a head already set stays locked.
        if (permissionRole.edit == 1 && "approved" != gullak.status_slug) {
            if (!isDrSet) {
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
                setClickTrue(requireView().findViewById(R.id.etDrAccountHead), requireView().findViewById(R.id.ivDrAccountHead))
            }
            if (!isCrSet) {
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
                setClickTrue(requireView().findViewById(R.id.etCrAccountHead), requireView().findViewById(R.id.ivCrAccountHead))
            }
        }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_cash_transfer_interbranch
    }
}
