package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.utils.Utils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class FilterFragment : Fragment(), OnInteractionWithFragment {

    private lateinit var layoutView:View
    private var fromDate = ""
    private var fiscalYearMonth = ""
    private var fiscalYearName2 = ""
    private var selectedYearMonth = ""

    override fun onResume() {
        super.onResume()
        val activity = activity
        // Only a TrialBalanceActivity host has its toolbar controls hidden; other hosts are left
        // as they are.
        if(activity is TrialBalanceActivity) {
            activity.setVisibilityOfFilter(false)
            activity.setVisibilityOfFilterSwitch(false)
            activity.setVisibilityOfSyncForApi(false)
            activity.setVisibilityOfDiffStatus(false)
            activity.setVisibilityOfMonthSelector(false)
        }
    }

    // Builds the fiscal year label ("MMM-<fiscal year>") from the month of fromDate.
    private fun setFiscalYearDate() {
        val isoFormat = SimpleDateFormat("MM", Locale.getDefault())
        val monthString = isoFormat.parse(fromDate.split("-")[1])
        val dateFormat: DateFormat = SimpleDateFormat("MMM", Locale.getDefault())
        // Short month name in the device locale, e.g. "04" gives "Apr" in English, so the label
        // reads "Apr-<fiscal year>".
        val month = dateFormat.format(monthString)
        val fiscalYear: String = Utils.getFiscalYearFrom(fromDate)
        fiscalYearName2 = "$month-$fiscalYear"
        val etFiscalYearWithMMM = layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM)
        etFiscalYearWithMMM.setText(fiscalYearName2)
        selectedYearMonth = fiscalYearName2
        if (!TextUtils.isEmpty(fromDate)) fiscalYearMonth = fromDate.split("-")[1]
    }
}
