package com.ixravex.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.adapter.CashBookListAdapter
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.adapter.TransactionListAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import java.util.Locale
import javax.inject.Inject

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment,
    OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Decides which search runs and which branch filter a click triggers.
     */
    private var subMenuId = 0     //Used to get the current active sub menu
    /**
     * A value above zero selects the parent ashram id and branch name for the filter label;
     * otherwise the sub ones are used.
     */
    private var parentMerchantId = 0     //Used to get a parent merchant/ashram id
    private var parentAshramId = ""     //Used to get the selected parent ashram id
    private var parentBranchName = ""     //Used to get the selected parent branch name
    private var subAshramId = ""     //Used to get the selected sub ashram id
    private var subBranchName = ""     //Used to get the selected sub branch name


    private var fromDate = ""     //Used to get from date
    private var toDate = ""     //Used to get to date
    internal lateinit var transactionListAdapter: TransactionListAdapter     //Used to display transaction list
    internal lateinit var cashBookListAdapter: CashBookListAdapter         //Used to display cash book list
    private var arrCashBook: ArrayList<CashBook> = ArrayList()         //Used to get a cash book arraylist

    private lateinit var layoutView: View       //Used to get a mainview
    /**
     * True means the next tap on the filter label expands it.
     */
    private var isClicked = true         //Used to get a clicked status
    private var transactionStatusId = 0        //Used to get a transaction status id
    private var transactionTypeId = 0        //Used to get a transaction type id
    private var transactionStatusName = ""        //Used to get a transaction status name
    private var transactionTypeName = ""        //Used to get a transaction type name
    internal lateinit var openingBalanceListAdapter: OpeningBalanceListAdapter      //Used to a adapter of opening balance
    /**
     * This method is used to handle clicks on the fragment's views
     * @param view
     */
    private fun onClickFragment(view: View) {
        // Views are matched by reference against the views found in layoutView; any other clicked
        // view falls through to the branch filters.
        when {
            view == layoutView.findViewById<View>(R.id.imgClear) -> {
                // Setting empty text also fires the filter watcher, so the active search reruns
                // with an empty string.
                layoutView.findViewById<CustomEditText>(R.id.etFilter).setText("")
                layoutView.findViewById<ImageView>(R.id.imgClear).visibility = View.GONE
                hideKeyboard()
                // Only the first initialized adapter is refreshed, checked in this order:
                // transaction, cash book, opening balance.
                if (this::transactionListAdapter.isInitialized) {
                    transactionListAdapter.notifyDataSetChanged()
                } else if (this::cashBookListAdapter.isInitialized) {
                    cashBookListAdapter.notifyDataSetChanged()
                } else if (this::openingBalanceListAdapter.isInitialized) {
                    openingBalanceListAdapter.notifyDataSetChanged()
                }
            }

            view == layoutView.findViewById<View>(R.id.tvDefaultCashbookFilter) -> {
                // Starts true, so the first tap expands the label and the next one collapses it.
                if (isClicked) {
                    isClicked = false
                    filterCashBookLineExpand()
                } else {
                    isClicked = true
                    filterCashBookCollapse()

                }
            }
            else -> {
                // Assumes the host is a FormListActivity whose current fragment is a
                // FormListFragment; any other type throws ClassCastException. The sub menu id is
                // read from that current fragment, not from this instance.
                if (((activity as FormListActivity).currentFragment as FormListFragment).subMenuId == 75) {
                    filterGullakBySearchForIB()
                } else if (((activity as FormListActivity).currentFragment as FormListFragment).subMenuId == 78 || ((activity as FormListActivity).currentFragment as FormListFragment).subMenuId == 111) {
                    filterGullakBySearchForMM()
                } else {
                    filterGullakByBranch()
                }
            }
        }
    }


    /**
     * This method is used to filter the cash book collapse
     */
    private fun filterCashBookCollapse() {
        // If the fragment is detached, activity is null and nothing runs, so neither the list nor
        // the label is updated.
        activity?.runOnUiThread {
            // An empty list leaves the view model and adapter untouched. A non-empty list needs
            // cashBookListAdapter to be initialized, or the access throws.
            if (arrCashBook.size > 0) {
                fragmentFormListViewModel.updateCashBookArr(arrCashBook)
                cashBookListAdapter.notifyDataSetChanged()
            }
            // With no status selected, the plain date-range template is used. Negative ids match
            // no branch and leave the label text unchanged.
            if (transactionStatusId == 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName,
                        fromDate,
                        toDate
                    )
            } else if (transactionStatusId > 0 && transactionTypeId == 0) {
                // A template that takes five fixed arguments plus one name. The next branch reuses
                // it with the type name in place of the status name.
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_status_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName,
                        fromDate,
                        toDate,
                        transactionStatusName
                    )
            } else if (transactionTypeId > 0 && transactionStatusId == 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_status_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName,
                        fromDate,
                        toDate,
                        transactionTypeName
                    )
            } else if (transactionTypeId > 0 && transactionStatusId > 0) {
                // Both names are passed, status first and then type, after the same five leading
                // arguments.
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.filtered_transactions_type_date_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName,
                        fromDate,
                        toDate,
                        transactionStatusName,
                        transactionTypeName
                    )
            }
        }
    }


    /**
     * This method is used to filter cash book expand
     */
    private fun filterCashBookLineExpand() {
        // Uses the same argument order and branch rules as the collapsed label, but with the
        // template variants that have no "_comma" suffix.
        if (transactionStatusId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName,
                    fromDate,
                    toDate
                )
        } else if (transactionStatusId > 0 && transactionTypeId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with_status),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName,
                    fromDate,
                    toDate,
                    transactionStatusName
                )
        } else if (transactionTypeId > 0 && transactionStatusId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with_status),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName,
                    fromDate,
                    toDate,
                    transactionTypeName
                )
        } else if (transactionTypeId > 0 && transactionStatusId > 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.filtered_transactions_type),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName,
                    fromDate,
                    toDate,
                    transactionStatusName,
                    transactionTypeName
                )
        }
    }

    /**
     * This method is used to search the list shown for the given sub menu as the filter text changes
     * @param subMenuId
     */
    private fun searchData(subMenuId: Int) {
        // Each call registers another watcher on the filter field, and every registered watcher
        // runs on each edit, so call this once per view.
        layoutView.findViewById<CustomEditText>(R.id.etFilter).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The search functions always get lowercase text, lowercased with the device's
                // default locale, so matching can change with the device language.
                val enteredText = s.toString().toLowerCase(Locale.getDefault())
                if (enteredText.isNotEmpty()) {
                    layoutView.findViewById<ImageView>(R.id.imgClear).visibility = View.VISIBLE
                } else {
                    layoutView.findViewById<ImageView>(R.id.imgClear).visibility = View.GONE
                    hideKeyboard()
                }
                // This switches on the parameter captured when the watcher was added, not on the
                // current field value. Any other id only toggles the clear icon and runs no
                // search.
                when (subMenuId) {
                    80 -> searchOpeningBalance(enteredText)
                    81 -> searchCashBook(enteredText)
                    63, 64, 65, 74, 75, 76, 78 -> searchGullak(enteredText)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }
}
