package com.ixravex.fragment

import android.app.DatePickerDialog
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.utils.Utils
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FilterFragment : Fragment(), OnInteractionWithFragment {
    private var fiscalFromMonth = ""
    private var fiscalToMonth = ""
    private var fiscalYearName = ""
    private var fiscalYearMonth = ""
    private var fromMonthId = 0
    private var toMonthId = 0
    private var datePickerDialog: DatePickerDialog? = null
    private var fromDate = ""
    private var toDate = ""
    private var lastDateOfMonth = ""
    private var firstDateOfMonth = ""
    private lateinit var sdf: DateFormat
    private lateinit var layoutView: View

    @Throws(ParseException::class)
    private fun setFromToDate(year: String?) {
        val monthFormatter = SimpleDateFormat("MMM", Locale.getDefault())
        val dateFormatter = SimpleDateFormat("MM", Locale.getDefault())
        // Expects text such as "Jan-2023-24". The month abbreviation is parsed with the default
        // locale, so it must match that locale's short month names.
        val dateObj = monthFormatter.parse(year!!.split("-")[0])
        val monthOfYear: String = dateFormatter.format(dateObj)
        // Months after March keep the first year, and the rest take the second year. "Jan-2023-24"
        // gives month "01", year "2024" and fiscalYearName "2023-2024".
        val getYear = if (monthOfYear.toInt() > 3) {
            year.split("-")[1]
        } else {
            "${year.split("-")[1].take(2)}${year.split("-")[2]}"
        }
        fiscalYearName =
            "${year.split("-")[1]}-${year.split("-")[1].take(2)}${year.split("-")[2]}"
        fiscalYearMonth = monthOfYear

        if (activity is TrialBalanceActivity) {
            setToFromMont(monthOfYear)
        }

        "01-${monthOfYear}-${getYear}".also {
            view!!.findViewById<CustomEditText>(R.id.etFromDate).setText(it)
        }
        lastDateofMonth(monthOfYear, getYear)
    }

    private fun setToFromMont(monthOfYear: String) {
        // Both ends are set to the same month. If no id matches, the month fields keep their
        // earlier values.
        for (i in Utils.arrayFiscalMonthId.indices) {
            if (Utils.arrayFiscalMonthId[i] == monthOfYear.toInt()) {
                toMonthId = Utils.arrayFiscalMonthId[i]
                fiscalToMonth = Utils.arrayFiscalMonthName[i]
                fromMonthId = Utils.arrayFiscalMonthId[i]
                fiscalFromMonth = Utils.arrayFiscalMonthName[i]
            }
        }
        view!!.findViewById<CustomEditText>(R.id.etFromMonth).setText(fiscalFromMonth)
        view!!.findViewById<CustomEditText>(R.id.etToMonth).setText(fiscalToMonth)
    }

    /**
     * Swaps only the month and keeps fromDate's day and year. Nothing changes while fromDate is
     * empty.
     */
    private fun setFromMonthDate(monthOfYear: Int) {
        if (!TextUtils.isEmpty(fromDate)) {
            val getDate = fromDate.split("-")[0]
            val getYear = fromDate.split("-")[2]
            "${getDate}-${monthOfYear}-${getYear}".also { fromDate = it }
        }
    }

    @Throws(ParseException::class)
    private fun setToMonthDate(monthOfYear: Int) {
        if (!TextUtils.isEmpty(toDate)) {
            val getYear = toDate.split("-")[2]
            // Zero-padded so it fits the "dd-MM-yyyy" layout used by fromDate and toDate.
            val monVal = (DecimalFormat("00")).format(monthOfYear)
            // The year moves forward when the chosen month comes before fromDate's month in
            // Utils.arrayFiscalMonthId order and both share a year, so the range stays inside one
            // fiscal year. fromDate must already hold "dd-MM-yyyy" text here.
            toDate = "01-${monVal}-" + when {
                Utils.arrayFiscalMonthId.indexOf(monVal.toInt()) < Utils.arrayFiscalMonthId.indexOf(
                        fromDate.split(
                            "-"
                        )[1].toInt()
                    ) && getYear == fromDate.split("-")[2] -> {
                    (getYear.toInt() + 1).toString()
                }
                else -> getYear
            }
            val date =
                SimpleDateFormat("dd-MM-yyy").parse(toDate)
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            // Going to the first of the next month and stepping back one day gives the month's
            // last day, so 01-02-2024 becomes 29-02-2024.
            cal.add(Calendar.MONTH, 1)
            cal[Calendar.DATE] = 1
            cal.add(Calendar.DATE, -1)
            val lastDayOfMonth: Date = cal.time
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            toDate = sdf.format(lastDayOfMonth)

        }
    }

    /**
     * Show date picker dialog
     */
    private fun showFromDatePickerDialog(isRestrict: Boolean = false) {
        Utils.hideKeyboard(activity!!)

        // Text in the field wins over the stored fromDate.
        val calendar =
            if (TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString()) && fromDate.isNullOrEmpty()) {
                Calendar.getInstance()
            } else {
                var date: Date? = null
                try {
                    date =
                        if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString())) sdf.parse(
                            layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString()
                        ) else sdf.parse(
                            fromDate
                        )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                Calendar.getInstance().apply {
                    time = date!!
                }
            }

        // Calendar months are zero-based, and so is monthOfYear in the callback.
        datePickerDialog = DatePickerDialog(
            activity!!,
            { _, year, monthOfYear, dayOfMonth ->
                setFromDateFormat(year, monthOfYear, dayOfMonth)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()


        // The stored month bounds replace the today limit, but only when both are set.
        if (isRestrict && (lastDateOfMonth.isNotEmpty() && firstDateOfMonth.isNotEmpty())) {
            datePickerDialog?.datePicker?.maxDate = Utils.getStringToData(lastDateOfMonth, "dd-MM-yyyy")?.time!!
            datePickerDialog?.datePicker?.minDate = Utils.getStringToData(firstDateOfMonth, "dd-MM-yyyy")?.time!!
        }
        datePickerDialog?.show()
    }

    /**
     * Show date picker dialog
     */
    private fun showToDatePickerDialog(isRestrict: Boolean = false) {
        Utils.hideKeyboard(activity!!)
        // Text in the field wins over the stored toDate.
        val calendar =
            if (TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString()) && toDate.isNullOrEmpty()) {
                Calendar.getInstance()
            } else {
                var date: Date? = null
                try {
                    date =
                        if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString())) sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString()) else sdf.parse(
                            toDate
                        )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                Calendar.getInstance().apply {
                    time = date!!
                }
            }

        datePickerDialog = DatePickerDialog(
            activity!!,
            { _, year, monthOfYear, dayOfMonth ->
                setToDateFormat(year, monthOfYear, dayOfMonth)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()


        // The stored month bounds replace the today limit, but only when both are set.
        if (isRestrict && (lastDateOfMonth.isNotEmpty() && firstDateOfMonth.isNotEmpty())) {
            datePickerDialog?.datePicker?.maxDate = Utils.getStringToData(lastDateOfMonth, "dd-MM-yyyy")?.time!!
            datePickerDialog?.datePicker?.minDate = Utils.getStringToData(firstDateOfMonth, "dd-MM-yyyy")?.time!!
        }
        datePickerDialog?.show()
    }
}
