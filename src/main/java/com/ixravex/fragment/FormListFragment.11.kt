package com.ixravex.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.CommonData
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FragmentFormListViewModel
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Fragment hosted only by FormListActivity; the activity is cast without a check, so attaching it
 * elsewhere throws ClassCastException.
 */
class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView, OnFilterClick,
    OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed, OnImageItemClick,
    OnUserActiveInactive {
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * While this is null, onLoadNext, getData and getDataFromDB return without loading anything.
     */
    private var fragmentFormListViewModel: FragmentFormListViewModel? = null
    private lateinit var layoutView: View
    private var openingBalanceListAdapter: OpeningBalanceListAdapter? = null
    private var isOpeningBalanceCalled: Boolean = false
    private var isCashBookCalled: Boolean = false
    private var isGetDataCalled: Boolean = false
    /**
     * Its size is added to startCashBookPage on each cash book getData call, so it sets the next
     * page offset.
     */
    private val arrCashBook: ArrayList<CashBook?> = ArrayList<CashBook?>()
    private var isCallForDB: Boolean = false
    private var slug: String = ""
    private var subMenuId: Int = 0

    private var startCashBookPage: Int = 0

    /**
     * Reads the slug from the activity's current fragment, not from this instance, and does
     * nothing unless that fragment is visible to the user.
     */
    private fun onLoadNext() {
        if (activity != null) {
            if ((activity as FormListActivity).currentFragment != null) {
                if ((getActivity() as FormListActivity).currentFragment!!.getUserVisibleHint()) {
                    if (fragmentFormListViewModel != null) {
                        (getActivity() as FormListActivity).setFirstTime(true)
                        fragmentFormListViewModel!!.getTransaction(
                            ((getActivity() as FormListActivity).currentFragment!! as FormListFragment).slug,
                            sessionManager.getSelectedBranch().id,
                            sessionManager.getUserId(),
                            -1,
                            sessionManager.getIsChecker()
                        )
                    }
                }
            }
        }
    }

    /**
     * Routes on the current fragment's sub menu id and slug, not this fragment's own, so every
     * fragment in the activity loads the visible one's data.
     */
    private fun getData() {
        if (activity != null) {
            if ((activity as FormListActivity).currentFragment != null) {
                if ((getActivity() as FormListActivity).currentFragment!!.getUserVisibleHint()) {
                    if (fragmentFormListViewModel != null) {
                        (getActivity() as FormListActivity).setFirstTime(true)
                        // 80: opening balance, 81: cash book, anything else: gullak
                        when (((getActivity() as FormListActivity).currentFragment!! as FormListFragment).getSubMenuId()) {
                            80 -> {
                                // Set before the request so repeated calls do not fetch and insert
                                // the opening balance twice.
                                if (!isOpeningBalanceCalled) {
                                    isOpeningBalanceCalled = true
                                    // Clears the filter text and hides its clear icon before the
                                    // adapter is refreshed, so the reloaded list is not shown
                                    // under an old filter.
                                    layoutView.findViewById<CustomEditText>(
                                        R.id.etFilter
                                    ).setText("")
                                    layoutView.findViewById<ImageView>(R.id.imgClear)
                                        .setVisibility(View.GONE)
                                    if (openingBalanceListAdapter != null) {
                                        openingBalanceListAdapter!!.notifyDataSetChanged()
                                    }
                                    fragmentFormListViewModel!!.getNInsertOpeningBalance(
                                        sessionManager.getUserId(),
                                        sessionManager.getIsChecker()
                                    )
                                }
                            }

                            81 -> {
                                // Runs before the guard, so the offset grows on every call even
                                // when no request goes out. With 20 rows loaded it moves from 0 to
                                // 20; a second call with the same 20 rows makes it 40.
                                startCashBookPage += arrCashBook.size
                                if (!isCashBookCalled) {
                                    isCashBookCalled = true
                                    fragmentFormListViewModel!!.getNInsertCashBook(
                                        sessionManager.getSelectedBranch().id,
                                        sessionManager.getUserId(),
                                        startCashBookPage
                                    )
                                }
                            }

                            else -> {
                                Log.i(
                                    "getGullakDataFromDB",
                                    ((getActivity() as FormListActivity).currentFragment!! as FormListFragment).getSlug() + ""
                                )

                                // Only this branch logs the slug. The flag then stops later calls
                                // from re-reading gullak data.
                                if (!isGetDataCalled) {
                                    isGetDataCalled = true
                                    fragmentFormListViewModel!!.getGullakDataFromDB(
                                        ((getActivity() as FormListActivity).currentFragment!! as FormListFragment)
                                            .getSlug(), sessionManager.getUserId(),
                                        sessionManager.getIsChecker()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getDataFromDB() {
        if (activity != null) {
            if ((activity as FormListActivity).currentFragment != null) {
                if ((getActivity() as FormListActivity).currentFragment!!.getUserVisibleHint()) {
                    // isCallForDB blocks the whole method once set, so only the first call while
                    // visible reads from the database.
                    if (fragmentFormListViewModel != null && !isCallForDB) {
                        isCallForDB = true
                        // 80: opening balance, 81: cash book, anything else: gullak
                        when (((getActivity() as FormListActivity).currentFragment!! as FormListFragment).getSubMenuId()) {
                            80 -> {
                                if (!isOpeningBalanceCalled) {
                                    isOpeningBalanceCalled = true
                                    fragmentFormListViewModel!!.getOpeningBalanceFromDB(
                                        sessionManager.getUserId()
                                    )
                                }
                            }

                            81 -> {
                                if (!isCashBookCalled) {
                                    isCashBookCalled = true
                                    // Uses the same offset that getData advances, so the database
                                    // page matches the last network page.
                                    fragmentFormListViewModel!!.getCashBookFromDB(
                                        sessionManager.getUserId(),
                                        startCashBookPage
                                    )
                                }
                            }

                            else -> {
                                // Unlike getData, this branch has no per-type flag; the outer
                                // isCallForDB alone keeps it to one call.
                                fragmentFormListViewModel!!.getGullakDataFromDB(
                                    ((getActivity() as FormListActivity).currentFragment!! as FormListFragment)
                                        .getSlug(),
                                    sessionManager.getUserId(),
                                    sessionManager.getIsChecker()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private var fiscalYearName: String = ""
    private var parentMerchantId: Int = 0
    private var subMerchantId: Int = 0
    private var parentBranchName: String = ""
    private var parentAshramId: String = ""
    private var transactionStatusId: Int = 0
    private var transactionStatusName: String = ""
    private var transactionTypeId: Int = 0
    private var transactionTypeName: String = ""
    private var subBranchName: String = ""
    private var subAshramId: String = ""
    private var fromDate: String = ""
    private var toDate: String = ""
    private var paymentModeId: Int = 0
    private var paymentModeName: String = ""
    private var supplierId: Int = 0
    private var supplierName: String = ""
    private var dopId: Int = 0
    private var dopName: String = ""

    /**
     * Builds three labels counting back from the current year. For year N they are "N-(N+1)",
     * "(N-1)-N" and "(N-2)-(N-1)". Only the first is kept.
     */
    private fun setFiscalYear() {
        val yearList: MutableList<CommonData?> = ArrayList<CommonData?>()
        var year: Int = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 0..2) {
            val data: CommonData = CommonData()
            data.setName(year.toString() + "-" + (year + 1))
            yearList.add(data)
            year--
        }

        fiscalYearName = yearList.get(0)!!.getName()
    }

    private fun setDefaultFilterOnGullak() {
        //For Org Level Filter
        val selectedOrg: Branch = sessionManager.getSelectedBranch()
        // parent_branch == 1 means the selected branch fills the parent fields and clears the sub
        // fields. Any other value does the reverse, so only one side is ever set.
        if (selectedOrg.parent_branch == 1) {
            parentMerchantId = selectedOrg.id
            parentBranchName = selectedOrg.name
            parentAshramId = selectedOrg.ashram_id
            subMerchantId = 0
            subBranchName = ""
            subAshramId = ""
        } else {
            subMerchantId = selectedOrg.id
            subBranchName = selectedOrg.name
            subAshramId = selectedOrg.ashram_id
            parentMerchantId = 0
            parentBranchName = ""
            parentAshramId = ""
        }

        (activity as FormListActivity).getFilterData(
            parentMerchantId,
            subMerchantId,
            parentBranchName,
            subBranchName,
            parentAshramId,
            subAshramId,
            fiscalYearName,
            fromDate,
            toDate,
            transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            paymentModeId,
            paymentModeName,
            supplierId,
            supplierName,
            dopId,
            dopName
        )
        // Runs after getFilterData, so the activity already holds these filter values when the
        // list is filtered.
        filterGullakByBranch()
    }
}
