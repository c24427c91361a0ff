package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.ixravex.R
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.TransactionAllViewModel
import javax.inject.Inject

/**
 * Transaction list screen. It holds the current filter selection and passes it to
 * TransactionAllActivity and TransactionAllViewModel.
 */
class TransactionFragment : BaseFragment<FragmentMytxBinding>(),
    TransactionAllView, OnFormListItemClick, OnFilterClick, OnItemClick,
    OnInteractionWithFragment, OnFragmentBackPressed, OnRefreshData, OnImageItemClick {

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var transactionAllViewModel: TransactionAllViewModel

    private var isFirstTime: Boolean = true
    private var parentMerchantName: String = ""
    private var parentMerchantId: Int = 0

    private var subMerchantName: String = ""
    private var subMerchantId: Int = 0

    private var parentAshramId: String = ""
    private var subAshramId: String = ""

    private var fiscalYearName: String = ""
    private var fromDate: String = ""
    private var toDate: String = ""
    private var transactionStatusName: String = ""
    private var transactionStatusId: Int = 0
    private var transactionTypeName: String = ""
    private var transactionTypeId: Int = 0
    private var paymentModeName: String = ""
    private var paymentModeId: Int = 0
    private var openingBalance: String = ""
    private var dopName: String = ""
    private var dopId: Int = 0
    private var supplierName: String = ""
    private var supplierId: Int = 0
    private var selectedBranch: Branch? = null
    private var arrViewTransactionStatus: ArrayList<ViewTransactionStatus> = ArrayList()

    override fun onFragmentBackPressed() {
        // view!! throws if this runs while the fragment has no view.
        val frList: FrameLayout = view!!.findViewById(R.id.frList)
        // The reset and reload run only while frList is hidden. The toolbar setup below runs in
        // every case.
        if (frList.visibility == View.GONE) {

            // The status filter is cleared before getFilterData, so the activity receives the
            // other filters without a status.
            transactionStatusId = 0
            transactionStatusName = ""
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
                transactionStatusId,
                transactionStatusName,
                transactionTypeId,
                transactionTypeName,
                openingBalance,
                paymentModeId,
                paymentModeName,
                supplierId,
                supplierName,
                dopId, dopName
            )

            filterCashBookCollapse()

            // The view model gets its own copy, so later changes to arrViewTransactionStatus do
            // not alter the list it received.
            val list: ArrayList<ViewTransactionStatus> = ArrayList()
            list.addAll(arrViewTransactionStatus)

            // isFirstTime picks between the full load and the month load. Both get the same
            // arguments.
            if (isFirstTime) {
                transactionAllViewModel.getDataNCount(
                    sessionManager.userId,
                    parentMerchantId,
                    subMerchantId,
                    fiscalYearName,
                    list,
                    sessionManager.isChecker,
                    fromDate,
                    toDate,
                    if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch!!.dayopenDate!!.split(
                        "-"
                    )[1] + selectedBranch!!.dayopenDate!!.split(
                        "-"
                    )[0] else ""
                )
            } else {
                transactionAllViewModel.getDataNCountForMonth(
                    sessionManager.userId,
                    parentMerchantId,
                    subMerchantId,
                    fiscalYearName,
                    list,
                    sessionManager.isChecker,
                    fromDate,
                    toDate,
                    if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch!!.dayopenDate!!.split(
                        "-"
                    )[1] + selectedBranch!!.dayopenDate!!.split(
                        "-"
                    )[0] else ""
                )
            }
        }
        setListenersNViews()
    }

    private fun setListenersNViews() {
        // Only the visible, attached fragment registers itself as the activity's listener and sets
        // the toolbar. This keeps hidden pages from taking those callbacks.
        if (userVisibleHint && activity != null) {
            val tvFilteredText: CustomTextView = view!!.findViewById(R.id.tvFilteredText)
            tvFilteredText.visibility = View.VISIBLE
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
            (activity as TransactionAllActivity).setListenerOfInteractionWithFilter(this)
            (activity as TransactionAllActivity).setListenerOfOnFragmentBackPressed(this)
            (activity as TransactionAllActivity).setListenerOfOnRefreshData(this)
            (activity as TransactionAllActivity).setVisibilityOfSave(false)
            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
            (activity as TransactionAllActivity).setVisibilityOfFilter(true)
            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
        }
    }

    fun getDataNCountForMonth() {
        val list: ArrayList<ViewTransactionStatus> = ArrayList()
        list.addAll(arrViewTransactionStatus)
        // This can run before transactionAllViewModel is assigned. In that case the call is
        // skipped silently instead of throwing.
        if (this::transactionAllViewModel.isInitialized) transactionAllViewModel.getDataNCountForMonth(
            sessionManager.userId,
            parentMerchantId,
            subMerchantId,
            fiscalYearName,
            list,
            sessionManager.isChecker,
            fromDate,
            toDate,
            if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch!!.dayopenDate!!.split(
                "-"
            )[1] + selectedBranch!!.dayopenDate!!.split(
                "-"
            )[0] else ""
        )
    }
}
