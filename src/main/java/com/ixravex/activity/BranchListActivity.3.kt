package com.ixravex.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bre.R
import com.ixravex.adapter.AllBranchAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.SessionManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_sub_branch_list.*
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView,
    OnItemClick, CompoundButton.OnCheckedChangeListener, OnFormListItemClick,
    OnUserActiveInactive,
    OnInteractionWithDoc {

    /**
     * These dialog views are kept as fields so the date helpers can read them after filterBranch
     * returns.
     */
    private var etFromDate: EditText? = null
    private var etState: EditText? = null
    private var etCity: EditText? = null
    private var etRahebar: EditText? = null
    private var etDays: EditText? = null
    private var isFromFilter = false
    private lateinit var merchantListAdapter: AllBranchAdapter
    private lateinit var sdf: DateFormat

    @Inject
    lateinit var sessionManager: SessionManager

    private var fromDate = ""
    private var currentDate = ""
    private var filteredDate = ""
    private var datePickerDialog: DatePickerDialog? = null
    private var stateName = ""
    private var cityName = ""
    private var rahebarName = ""
    private var stateId = 0
    private var cityId = 0
    private var rahebarId = 0

    var branchList: ArrayList<Branch?> = ArrayList()
    var newBranchListActive: ArrayList<Branch?> = ArrayList()
    var newBranchListInactive: ArrayList<Branch?> = ArrayList()

    override fun onClick(view: View) {
        when (view) {
            imgClear -> {
                etFilterBranch.setText("")
                imgClear.visibility = View.GONE
                hideKeyboard()

                // Without an active filter, the list is rebuilt from the active or inactive set
                // that matches the switch. Otherwise the filter is reapplied so clearing the
                // search does not drop it.
                if (!isFromFilter) {
                    if (switchBranchUser.isChecked) {
                        switchActiveStatus()
                        // For checkers the active list stays hidden.
                        if (sessionManager.isChecker == 1) {
                            rvMerchant.visibility = View.GONE
                        } else {
                            rvMerchant.visibility = View.VISIBLE
                        }
                    } else {
                        switchInactiveStatus()
                        rvMerchant.visibility = View.VISIBLE
                    }

                } else {
                    getFilterList()
                }

                runOnUiThread(Runnable { })

            }
            ivSave -> {
                getOnInteractionWithFragment()?.onSaveData()
            }
            ivDelete -> {
                if (getOnInteractionWithFragment() != null) {
                    getOnInteractionWithFragment()?.onDeleteData()
                }
            }
        }
    }

    private fun filterBranch() {

        try {
            val dialogAlert = Dialog(this)
            dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert.setContentView(com.ixravex.R.layout.branch_filter_dialog)
            dialogAlert.setCancelable(true)
            val window: Window? = dialogAlert.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            val tvDays = dialogAlert.findViewById(com.ixravex.R.id.tvDays) as TextView
            etFromDate = dialogAlert.findViewById(R.id.etFromDate) as EditText
            val btnClear: Button = dialogAlert.findViewById(R.id.btnClear)
            val btnFilter: Button = dialogAlert.findViewById(R.id.btnFilter)
            etState = dialogAlert.findViewById(R.id.etState) as EditText
            etCity = dialogAlert.findViewById(R.id.etCity) as EditText
            etRahebar = dialogAlert.findViewById(R.id.etRahebar) as EditText
            etDays = dialogAlert.findViewById(R.id.etDays) as EditText
            val ivRahebar: ImageView = dialogAlert.findViewById(R.id.ivRahebar)
            val ivClose: ImageView = dialogAlert.findViewById(R.id.ivClose)
            val linearBranchFilter: LinearLayout = dialogAlert.findViewById(com.ixravex.R.id.linearBranchFilter)

            // The branch filter section appears only when hoBranch has a positive id or
            // assign_value.
            if (hoBranch.id > 0 || hoBranch.assign_value > 0){
                linearBranchFilter.visibility = View.VISIBLE
            } else {
                linearBranchFilter.visibility = View.GONE
            }
            if(sessionManager.isChecker==0)
            {
                val format = String.format(resources.getString(com.ixravex.R.string.select_close_days))
                tvDays.text=format
            }
            else if(sessionManager.isChecker==1)
            {
                val format = String.format(resources.getString(com.ixravex.R.string.select_close_days))
                tvDays.text=format
            }
            else
            {
                tvDays.text=""
            }

            etFromDate?.setOnClickListener {
                showFromDatePickerDialog()
            }

            // An id of 0 means nothing was chosen, which is the value resetBranchFilter restores.
            // Only real selections are prefilled.
            if (stateId > 0) {
                etState?.setText(stateName)
            }

            if (cityId > 0) {
                etCity?.setText(cityName)
            }

            if (rahebarId > 0) {
                etRahebar?.setText(rahebarName)
            }

            etState?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 4)
                bundle.putInt("country_id", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            etCity?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 5)
                // Passes the currently chosen stateId, which is 0 when no state has been picked.
                bundle.putInt("state_id", stateId)
                bundle.putInt("country_id", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            etRahebar?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putInt("agent_types_id", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            ivRahebar.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putInt("agent_types_id", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            ivClose.setOnClickListener {
                dialogAlert.dismiss()
            }

            btnClear.setOnClickListener {
                resetBranchFilter()
                dialogAlert.dismiss()
            }

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            etFromDate?.setText(getCurrentDate(dialogAlert))

            btnFilter.setOnClickListener {
                // The green tint marks a filter as applied. resetBranchFilter removes it by
                // nulling the colorFilter.
                ivFilter.setColorFilter(ContextCompat.getColor(this@BranchListActivity, com.ixravex.R.color.colorGreenShade))
                // Any text search is cleared before the dialog filter is applied.
                if (!TextUtils.isEmpty(etFilterBranch.text)) {
                    etFilterBranch.setText("")
                    imgClear.visibility = View.GONE
                    hideKeyboard()
                }
                getFilterList()
                dialogAlert.dismiss()
            }

            // Showing a dialog while the activity is finishing can throw a window token error.
            if (!isFinishing) {
                dialogAlert.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores branchList from the saved copy that matches the switch, then zeroes every selection
     * so the next dialog opens empty.
     */
    private fun resetBranchFilter() {
        ivFilter.colorFilter = null
        branchList.clear()
        if (switchBranchUser.isChecked) {
            branchList.addAll(newBranchListActive)
        } else {
            branchList.addAll(newBranchListInactive)
        }
        stateId = 0
        stateName = ""
        cityId = 0
        cityName = ""
        rahebarId = 0
        rahebarName = ""

        Log.i("resetBranchFilter", "" + branchList.size)
        merchantListAdapter.notifyDataSetChanged()
    }

    private fun getUpdatedFilterDate() {

        val date = Calendar.getInstance()
        // etFromDate holds "dd-MM-yyyy" text (set from getCurrentDate), so index 2 is the year, 1
        // the month and 0 the day. The month is reduced by 1 because Calendar months start at 0.
        date.set(Integer.parseInt(etFromDate?.text.toString().split("-")[2]),
                Integer.parseInt(etFromDate?.text.toString().split("-")[1]) - 1,
                Integer.parseInt(etFromDate?.text.toString().split("-")[0])
        )

        // Calendar.add rolls across month and year boundaries. For example, day 3 minus 10 days
        // lands on a day of the previous month. Empty or non-numeric etDays text throws
        // NumberFormatException here.
        date.add(Calendar.DATE, -Integer.parseInt(etDays?.text.toString()))
        // The string is built as day-month-year without zero padding, so sdf must accept that
        // order for parse to succeed.
        filteredDate = sdf.format(sdf.parse((date.get(Calendar.DATE)).toString() + "-" +
                (date.get(Calendar.MONTH) + 1).toString() + "-" +
                date.get(Calendar.YEAR).toString()))

        Log.i("getUpdatedFilterDate", "" + filteredDate)
    }


    private fun getCurrentDate(dialogAlert: Dialog): String {
        val today = Calendar.getInstance()
        val now = today.time

        val todayDate = Calendar.getInstance()
        println("Current time => $now")

        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        todayDate.set(todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH), todayDate.get(Calendar.DATE))
        val etDays = dialogAlert.findViewById<CustomEditText>(com.ixravex.R.id.etDays)
        // This runs inside filterBranch's try. Empty or non-numeric etDays text throws, and the
        // catch then skips showing the dialog.
        todayDate.add(Calendar.DATE, -Integer.parseInt(etDays.text.toString()))

        // Filter date is today minus the entered number of days
        filteredDate = sdf.format(sdf.parse((todayDate.get(Calendar.DATE)).toString() + "-" +
                (todayDate.get(Calendar.MONTH) + 1).toString() + "-" +
                todayDate.get(Calendar.YEAR).toString()))

        Log.i("getCurrentDate", "" + filteredDate)

        // Returns today in the "dd-MM-yyyy" form that getUpdatedFilterDate splits on "-", not the
        // shifted filteredDate.
        return df.format(now)
    }

    private fun showFromDatePickerDialog(): String {

        val calendar = Calendar.getInstance()
        datePickerDialog = DatePickerDialog(
                this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            setFromDateFormat(year, monthOfYear, dayOfMonth)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)
        )

        // Future days cannot be picked.
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
        datePickerDialog?.show()
        currentDate = sdf.format(sdf.parse(
                calendar.get(Calendar.DATE)
                        .toString() + "-" + (calendar.get(Calendar.MONTH) + 1).toString() + "-"
                        + calendar[Calendar.YEAR].toString()
        ))


        // The picker is asynchronous, so this returns fromDate as it stood when the dialog opened.
        // The chosen date arrives later through the listener.
        return fromDate
    }

}
