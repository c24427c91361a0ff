package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.TransactionAllViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class TransactionFragment :
    BaseFragment<FragmentMytxBinding?>(),
    TransactionAllView,
    OnFormListItemClick,
    OnFilterClick,
    OnItemClick,
    OnInteractionWithFragment,
    OnFragmentBackPressed,
    OnRefreshData,
    OnImageItemClick {
    @Inject
    lateinit var sessionManager: SessionManager

    private var parentMerchantName = ""
    private var parentAshramId = ""
    private var subMerchantName = ""
    private var subAshramId = ""
    private var fiscalYearName = ""
    private var fromDate = ""
    private var toDate = ""
    private var transactionStatusName = ""
    private var transactionTypeName = ""
    private var paymentModeName = ""
    private var openingBalance = ""
    private var dopName = ""
    private var supplierName = ""
    private val arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()
    lateinit var transactionAllViewModel: TransactionAllViewModel
    private var parentMerchantId = 0
    private var subMerchantId = 0
    private var fromHome = false
    private var effectiveDate = ""

    /**
     * effectiveDate is read as year-month-…, and an empty value keeps the current month. For
     * example, "2024-02-10" gives fromDate "01-02-2024" and toDate "29-02-2024".
     */
    private fun setStartEndMonth() {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        if (!TextUtils.isEmpty(effectiveDate)) {
            val arrDate =
                effectiveDate.split("-").toTypedArray()
            if (!TextUtils.isEmpty(arrDate[0])) {
                calendar[Calendar.YEAR] = arrDate[0].toInt()
                // This needs a second dash-separated part, or indexing throws. Calendar months are
                // zero-based, hence the -1.
                calendar[Calendar.MONTH] = arrDate[1].toInt() - 1
            }
        }
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        setTimeToBeginningOfDay(calendar)
        fromDate = sdf.format(calendar.time)
        // The actual maximum follows the year and month set above, so it is 28, 29, 30 or 31.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        setTimeToEndOfDay(calendar)
        toDate = sdf.format(calendar.time)
    }

    fun getDataNCount() {
        // The view model gets a fresh list, so a later clear of the field in
        // onGetViewTransactionStatus does not empty it.
        val arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()
        arrViewTransactionStatus.addAll(this.arrViewTransactionStatus)
        // This skips the request until the lateinit view model is assigned, since reading it
        // earlier throws.
        if (::transactionAllViewModel.isInitialized) {
            // The last argument is the second dash-separated part of dayopenDate followed by the
            // first, so "x-y-z" gives "yx". It is empty when no branch or date is set.
            transactionAllViewModel.getDataNCount(
                sessionManager.userId,
                parentMerchantId, subMerchantId,
                fiscalYearName,
                arrViewTransactionStatus, sessionManager.isChecker,
                fromDate,
                toDate,
                if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch?.dayopenDate!!
                    .split("-")[1] + selectedBranch?.dayopenDate!!.split("-")[0] else ""
            )
        }
    }

    private fun setTimeToBeginningOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    private fun setTimeToEndOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    }

    private fun getData() {
        // This throws if the fragment was created without an arguments bundle. setDefaults runs
        // whether or not any key is present.
        if (arguments!!.containsKey("transaction_code")) {
            transactionStatusId = arguments!!.getInt("transaction_code")
        }
        if (arguments!!.containsKey("TRANSACTION_STATUS_NAME")) {
            transactionStatusName =
                arguments!!.getString("TRANSACTION_STATUS_NAME")!!
        }
        if (arguments!!.containsKey("FROM_HOME")) {
            fromHome = arguments!!.getBoolean("FROM_HOME")
        }
        setDefaults()
    }

    private fun setDefaults() {
        setBranch()
        setFiscalYear()
        filterCashBookCollapse()
    }

    override fun onRefreshData(date: String) {
        (activity as TransactionAllActivity).currentFragment!!.userVisibleHint = true
        (activity as TransactionAllActivity).setVisibilityOfView(false)
        // Listeners and views are set up before the data request goes out.
        setListenersNViews()
        getDataNCount()
    }

    private val arrGullak = ArrayList<Gullak>()
    private val arrGullakSearch = ArrayList<Gullak>()

    override fun onGetDataFromDB(gullakList: List<Gullak>) {
        // This puts back the status id last passed to onItemClick, so a 13 mapped to 10 there
        // becomes 13 again here.
        transactionStatusId = newTransactionStatusId
        arrGullak.clear()
        arrGullakSearch.clear()
        // There are two separate lists with the same contents, so filtering the search copy leaves
        // the full list intact.
        arrGullak.addAll(gullakList)
        arrGullakSearch.addAll(gullakList)
        if (activity != null) {
            // View changes run on the UI thread whatever thread delivered the list. Nothing runs
            // once the fragment is detached.
            activity!!.runOnUiThread {
                val llCounts =
                    view!!.findViewById<LinearLayout>(R.id.llCounts)
                llCounts.visibility = View.GONE
                val frList =
                    view!!.findViewById<FrameLayout>(R.id.frList)
                frList.visibility = View.VISIBLE
                if (isFirstTime) {
                    filteredGullak2()
                } else {
                    filteredGullak()
                }
            }
        }
    }

    override fun onGetViewTransactionStatus(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {
        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)
        transactionAllViewModel.updateArrTransactionStatus(arrViewTransactionStatus)
        // Posting defers the count request until after the RecyclerView's queued work.
        view!!.findViewById<RecyclerView>(R.id.rvViewTransactionStatus).post {
            getDataNCount()
        }
    }

    private var isFirstTime = true
    private var transactionStatusId = 0
    private var newTransactionStatusId = 0
    private var transactionTypeId = 0
    private var paymentModeId = 0
    private var supplierId = 0
    private var dopId = 0
    override fun onItemClick(transactionStatusId: Int, name: String) {
        this.transactionStatusId = transactionStatusId
        transactionStatusName = name
        // Only the field gets the 13 → 10 mapping. The view model call and newTransactionStatusId
        // below use the unmapped parameter, which shadows the field.
        this.transactionStatusId = if (transactionStatusId == 13) 10 else transactionStatusId
        newTransactionStatusId = transactionStatusId
        transactionAllViewModel.getDataFromTransactionNonMaker(
            transactionStatusId, parentMerchantId,
            subMerchantId, fiscalYearName,
            if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch?.dayopenDate!!
                .split("-")[1] + selectedBranch?.dayopenDate!!.split("-")[0] else "",
            isFirstTime
        )
        (activity as TransactionAllActivity).getFilterData(
            parentMerchantId,
            subMerchantId,
            parentMerchantName,
            subMerchantName,
            parentAshramId,
            subAshramId,
            fiscalYearName,
            fromDate,
            toDate,
            this@TransactionFragment.transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            openingBalance,
            paymentModeId,
            paymentModeName,
            supplierId,
            supplierName, dopId, dopName
        )
    }

    private var selectedBranch: Branch? = null
}
