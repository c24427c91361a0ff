package com.ixravex.fragment

import android.util.Log
import android.view.View
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FragmentFormListViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_form_list.*

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment,
    OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {

    private lateinit var fragmentFormListViewModel: FragmentFormListViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    private var arrOpeningBalance = arrayListOf<OpeningBalance>()

    var subMenuId = 0

    private var parentBranchName = ""

    private var parentAshramId = ""

    private var subBranchName = ""

    private var subAshramId = ""

    private var fiscalYearName = ""

    private var transactionStatusName = ""

    private var transactionTypeName = ""

    private var fromDate = ""

    private var toDate = ""

    private var currentMonth = ""

    private var parentMerchantId = 0

    private var subMerchantId = 0

    private var dopId = 0

    private var paymentModeId = 0

    private var supplierId = 0

    private var transactionStatusId = 0

    private var transactionTypeId = 0

    private var paymentModeName = ""

    private var dopName = ""

    private var supplierName = ""

    var permissionRole = PermissionRole()

    private var isCallForDB = false

    // Builds the default cash-book filter from the selected branch, the fiscal year and the
    // current calendar month. It passes the filter to the activity before showing the labels and
    // requesting the balance.
    private fun setDefaultFilterOnCashBook() {

        setFiscalYear()

        val selectedBranch = sessionManager.selectedBranch

        // A parent branch fills only the parent fields, and any other branch fills only the sub
        // fields. The unused side is reset to 0 or "" so no earlier selection is carried over.
        if (selectedBranch.parent_branch == 1) {
            parentMerchantId = selectedBranch.id
            parentBranchName = selectedBranch.name
            parentAshramId = selectedBranch.ashram_id
            subMerchantId = 0
            subBranchName = ""
            subAshramId = ""
        } else {
            subMerchantId = selectedBranch.id
            subBranchName = selectedBranch.name
            subAshramId = selectedBranch.ashram_id
            parentMerchantId = 0
            parentBranchName = ""
            parentAshramId = ""
        }

        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // getActualMinimum(DATE) is 1, so fromDate is the first day of the current month.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DATE)
        calendar.run { setTimeToBeginningOfDay(calendar) }
        fromDate = dateFormat.format(calendar.time)

        // Read before the calendar moves to the last day, though both days are in the same month.
        currentMonth = SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.time)

        // getActualMaximum gives 28 to 31 depending on month and leap year, e.g. 29 for February
        // in a leap year.
        with(calendar) {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DATE))
        }
        calendar.run { setTimeToEndOfDay(calendar) }
        // The pattern has no time part, so the end-of-day time does not show in toDate.
        toDate = dateFormat.format(calendar.time)

        (activity as FormListActivity).getFilterData(
            parentMerchantId, subMerchantId, parentBranchName, subBranchName, parentAshramId,
            subAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
            transactionStatusName, transactionTypeId, transactionTypeName, paymentModeId,
            paymentModeName, supplierId, supplierName, dopId, dopName
        )

        // Fills short code, ashram id, branch name, fromDate and toDate into
        // default_filter_with_comma.
        tvDefaultCashbookFilter.text =

            String.format(
                getString(R.string.default_filter_with_comma),
                sessionManager.shortCode,
                selectedBranch.ashram_id,
                selectedBranch.name,
                fromDate,
                toDate
            )

        tvDefaultCashbookFilter.visibility = View.VISIBLE

        tvMonthOpeningBalance.visibility = View.VISIBLE
        tvMonthClosingBalance.visibility = View.VISIBLE
        (activity as FormListActivity).getBalance()
    }

    private fun setTimeToBeginningOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    // 23:59:59.999 is the last millisecond of the day, so a range ending here covers that whole
    // day.
    private fun setTimeToEndOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    }

    // position must be a valid index into arrOpeningBalance. The request reads cash_book_active
    // before the flip below, so both send the same new state.
    private fun updateCheckBookStatus(position: Int) {

        fragmentFormListViewModel.requestBranchCheckBookStatusUpdate(
            arrOpeningBalance[position].merchant_id,
            if (arrOpeningBalance[position].cash_book_active == 0) 1 else 0
        )


        if (arrOpeningBalance[position].cash_book_active == 0) {
            arrOpeningBalance[position].cash_book_active = 1
        } else {
            arrOpeningBalance[position].cash_book_active = 0
        }
    }

    // Sets the hint to true so the visibility guard in setListenersNViews passes. Uses the server
    // when online, otherwise the local database.
    override fun onRefreshData(date: String) {
        Log.w("FormList", "onRefreshData")
        isCallForDB = false
        (activity as FormListActivity).currentFragment!!.userVisibleHint = true
        setListenersNViews()
        if (isInternetAvailable()) {
            getData()
        } else {
            getDataFromDB()
        }
    }

    // Runs only while the current fragment is visible, and currentFragment must be non-null. Menu
    // id and role come from the current fragment, not necessarily this instance.
    private fun setListenersNViews() {
        if ((activity as FormListActivity).currentFragment!!.userVisibleHint && activity != null) {
            (activity as FormListActivity).setListenerOfInteractionWithFilter(this)
            (activity as FormListActivity).setListenerOfOnRefreshData(this)
            val fragSubMenuId =
                ((activity as FormListActivity).currentFragment as FormListFragment?)!!.subMenuId
            val currentRole =
                ((activity as FormListActivity).currentFragment as FormListFragment?)!!.permissionRole
            // Every nt other than 21 gets the full toolbar setup. Under nt 21, only a non-checker
            // has add, filter and save hidden.
            if ((activity as FormListActivity).nt != 21) {

                (activity as FormListActivity).setListenerOfOnFragmentBackPressed(this)
                (activity as FormListActivity).setListenerOfInteractionWithFragment(this)

                (activity as FormListActivity).setVisibilityOfSave(false)
                (activity as FormListActivity).setVisibilityOfDelete(false)

                (activity as FormListActivity).setVisibilityOfFilter(((activity as FormListActivity).currentFragment as FormListFragment?)!!.subMenuId == 81)
                (activity as FormListActivity).setVisibilityOfEtFilter((fragSubMenuId != 81))

                // Checkers never get add. Others get it only outside sub menus 80, 81 and 75 when
                // the role has add == 1.
                if (sessionManager.isChecker == 0) {
                    (activity as FormListActivity).setVisibilityOfAdd(fragSubMenuId != 80 && fragSubMenuId != 81 && fragSubMenuId != 75 && currentRole.add == 1)
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }

                (activity as FormListActivity).setVisibilityOfTab(fragSubMenuId != 80 && fragSubMenuId != 81 && (activity as FormListActivity).subMenuList.size > 1)

                (activity as FormListActivity).setVisibilityOfFrCashBalance(fragSubMenuId != 80)
                (activity as FormListActivity).setVisibilityOfBranch(fragSubMenuId != 80 && fragSubMenuId != 81)
                (activity as FormListActivity).setVisibilityOfFilterSwitch(fragSubMenuId == 81)
                // The synthetic view is null when the fragment's view does not exist.
                if (tvDefaultCashbookFilter != null) {
                    tvDefaultCashbookFilter.visibility =
                        if (fragSubMenuId == 81) View.VISIBLE else View.GONE
                }
            } else {
                if (sessionManager.isChecker == 0) {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfSave(false)
                }
            }
        }
    }
}
