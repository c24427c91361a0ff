package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Helpers that format and validate the from and to dates picked in the filter screen,
// and keep the month and date fields and the edit texts in step with them.
class FilterFragment : Fragment(), OnInteractionWithFragment {
    private lateinit var layoutView: View
    private lateinit var sdf: DateFormat

    private var fromDate = ""
    private var toDate = ""
    private var fromMonth = ""
    private var toMonth = ""
    private var fiscalYearMonth = ""

    /**
     * monthOfYear is zero-based, so every use adds 1 to get the 1-12 month. A mismatch with
     * fiscalYearMonth only raises an alert, and the picked date is still applied.
     */
    private fun setFromDateFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            if (!TextUtils.isEmpty(fiscalYearMonth) && fiscalYearMonth.toInt() != (monthOfYear + 1)) {
                showCustomAlert(getString(R.string.from_date_fiscal_year))
            }

            if (layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString().trim().isNotEmpty()) {
                fromDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
                val temp = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
                val convertedTemp = sdf.parse(temp)

                val toDatePartList = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString().trim())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = toDatePartList.time
                // This month comes from the old to date and is replaced below, because picking a
                // from date always resets the to date.
                toMonth = (calendar.get(Calendar.MONTH) + 1).toString()

                val calendar1 = Calendar.getInstance()
                calendar1.timeInMillis = convertedTemp.time
                fromMonth = (calendar1.get(Calendar.MONTH) + 1).toString()

                layoutView.findViewById<CustomEditText>(R.id.etFromDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))

                // When the start date changes, move the to date to the end of that month
                val sdf2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                // etFromDate was just written by sdf and is read back here as dd-MM-yyyy, so both
                // formats must lay dates out the same way.
                val fromDate: Date = sdf2.parse(view!!.findViewById<CustomEditText>(R.id.etFromDate).text.toString())
                val c3 = Calendar.getInstance()
                c3.time = fromDate
                c3.set(Calendar.DAY_OF_MONTH, c3.getActualMaximum(Calendar.DAY_OF_MONTH))
                toMonth = (monthOfYear + 1).toString()


                // Only the month's last day is taken from c3; for example, a pick in February 2024
                // gives a to date of 29-02-2024.
                layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse(c3.getActualMaximum(Calendar.DAY_OF_MONTH).toString() + "-" + (monthOfYear + 1) + "-" + year)))
                toDate = view!!.findViewById<CustomEditText>(R.id.etToDate).text.toString()
                val cx: Calendar = Calendar.getInstance()
                // Today is formatted and parsed back, so it holds midnight. A to date equal to
                // today is kept, and only a later one is clamped.
                val d1 = sdf2.format(cx.time)
                val to: Date = sdf.parse(d1)
                val fromForvalidate: Date = sdf.parse(toDate)
                // The to date may not lie after today
                if (fromForvalidate.compareTo(to) > 0) {
                    toDate = d1.toString()
                    view!!.findViewById<CustomEditText>(R.id.etToDate).setText(toDate)
                }

            } else {
                layoutView.findViewById<CustomEditText>(R.id.etFromDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))
                fromDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))

                // When the start date changes, move the to date to the end of that month
                val sdf2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val fromDate2: Date = sdf2.parse(view!!.findViewById<CustomEditText>(R.id.etFromDate).text.toString())
                val c3 = Calendar.getInstance()
                c3.time = fromDate2
                c3.set(Calendar.DAY_OF_MONTH, c3.getActualMaximum(Calendar.DAY_OF_MONTH))
                toMonth = (monthOfYear + 1).toString()

                layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse(c3.getActualMaximum(Calendar.DAY_OF_MONTH).toString() + "-" + (monthOfYear + 1) + "-" + year)))
                toDate = view!!.findViewById<CustomEditText>(R.id.etToDate).text.toString()
                val cx: Calendar = Calendar.getInstance()
                val d1 = sdf2.format(cx.time)
                val to: Date = sdf.parse(d1)
                val fromCalendarForValidate: Date = sdf.parse(toDate)
                // The to date may not lie after today
                if (fromCalendarForValidate.compareTo(to) > 0) {
                    toDate = d1.toString()
                    view!!.findViewById<CustomEditText>(R.id.etToDate).setText(toDate)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun setToDateFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            // Order and month checks run only when both dates are filled in.
            if (layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString().trim().isNotEmpty()) {
                toDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
                val temp = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
                val convertedTemp = sdf.parse(temp)

                val fromDatePartList = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString().trim())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = fromDatePartList.time
                fromMonth = (calendar.get(Calendar.MONTH) + 1).toString()

                val calendar1 = Calendar.getInstance()
                calendar1.timeInMillis = convertedTemp.time
                toMonth = (calendar1.get(Calendar.MONTH) + 1).toString()

                // If the from date is after the new to date, only an alert is shown, and the to
                // field keeps its old text.
                if (fromDatePartList.compareTo(convertedTemp) > 0) {
                    showCustomAlert(getString(R.string.from_date_not_greater))
                } else {
                    // Months are compared as unpadded strings such as "3", which match because
                    // both come from the same expression.
                    if (fromMonth != toMonth) {
                        layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))

                        showCustomAlert(getString(R.string.from_to_date_month))
                        // Both dates must share a month: move the from date to the first day of its month
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                        layoutView.findViewById<CustomEditText>(R.id.etFromDate).setText(sdf.format(calendar.time))
                        fromMonth = (calendar.get(Calendar.MONTH) + 1).toString()
                        fromDate = sdf.format(calendar.time).toString()

                    } else {
                        layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))
                    }
                }
            } else {
                // With no from date, the to date is accepted as picked, without any checks.
                layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))
                toDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

}
