package com.ixravex.fragment

import android.view.View
import com.ixravex.activity.FormListActivity
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.text.ParseException
import java.util.Date
import javax.inject.Inject

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView, OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {


    private var subMenuId: Int = 0
    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var openingBalanceListAdapter: OpeningBalanceListAdapter
    // Filter Data
    private var parentMerchantId: Int = 0
    private var subMerchantId: Int = 0
    private var parentAshramId: String = ""
    private var parentBranchName: String = ""
    private var subAshramId: String = ""
    private var subBranchName: String = ""
    private var fiscalYearName: String = ""
    private var transactionStatusName: String = ""
    private var transactionTypeName: String = ""
    private var fromDate: String = ""
    private var toDate: String = ""
    private var fDate: Date? = null
    private var tDate: Date? = null
    private var fromHome = false
    private var isOnActivity = false
    private var transactionStatusId: Int = 0
    private var transactionTypeId: Int = 0
    private var paymentModeId: Int = 0
    private var supplierId: Int = 0
    private var merchantName: String = ""
    private var paymentModeName: String = ""
    private var dopId: Int = 0
    private var dopName: String = ""
    private var supplierName: String = ""
    private var branchList = ArrayList<Branch>()
    private var newBranchListNew = ArrayList<BranchNew>()
    private var newBranchListSearch = ArrayList<BranchNew>()
    private var gullak = Gullak()


    /**
     * Several parameters, such as openingBalance, displayNetBalance and the account and month
     * values, are accepted but not stored. The activity casts throw if the host is not
     * FormListActivity, and context!! throws once detached.
     */
    @Throws(ParseException::class)
    override fun onGetFilterData(parentMerchantId: Int, subBranchId: Int, parentMerchantName: String, subMerchantName: String, parentMerchantAshramId: String, subMerchantAshramId: String, fiscalYearName: String, fromDate: String, toDate: String, transactionStatusId: Int, transactionStatusName: String, transactionTypeId: Int, transactionTypeName: String, openingBalance: String, paymentModeId: Int, paymentModeName: String, displayNetBalance: Int, effectiveDate: String, transactionMaxDate: String, supplierId: Int, supplierName: String, dopId: Int, dopName: String, accountGroupId: Int, accountGroupName: String, accountHeadID: Int, accountHeadName: String, fromMonth: String, fromMonthId: Int, toMonth: String, toMonthId: Int, entAccounting: String, entAccountingId: Int) {
        this.parentMerchantId = parentMerchantId
        this.parentBranchName = parentMerchantName
        this.subMerchantId = subBranchId
        this.subBranchName = subMerchantName
        this.subAshramId = subMerchantAshramId
        this.parentAshramId = parentMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.fromDate = fromDate
        this.toDate = toDate
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName

        // onFilter reads the fields set above, so these assignments must come first.
        onFilter()

        (activity as FormListActivity).onFilterColor(this.context!!)

        (activity as FormListActivity).getBalance(parentMerchantId, subBranchId)

        (activity as FormListActivity).getFilterData(parentMerchantId, subBranchId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName,
                fromDate, toDate, transactionStatusId, transactionStatusName, transactionTypeId, transactionTypeName, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName)

        (activity as FormListActivity).setVisibilityOfFilter(true)

        // The filter switch is shown here only for subMenuId 81, while clearing the filter always
        // shows it.
        if (subMenuId == 81) {
            (activity as FormListActivity).setVisibilityOfFilterSwitch(true)
        }
    }

    @Throws(ParseException::class)
    override fun onClearFilter(parentMerchantId: Int, subBranchId: Int, parentMerchantName: String, subMerchantName: String, parentMerchantAshramId: String, subMerchantAshramId: String, fiscalYearName: String, fromDate: String, toDate: String, transactionStatusId: Int, transactionStatusName: String, transactionTypeId: Int, transactionTypeName: String, openingBalance: String, paymentModeId: Int, paymentModeName: String, supplierId: Int, supplierName: String, dopId: Int, dopName: String, accountGroupId: Int, accountHeadID: Int, accountHeadName: String, accountGroupName: String, fromMonth: String, fromMonthId: Int, toMonth: String, toMonthId: Int) {
        this.parentMerchantId = parentMerchantId
        this.parentBranchName = parentMerchantName
        this.subMerchantId = subBranchId
        this.subBranchName = subMerchantName
        this.subAshramId = subMerchantAshramId
        this.parentAshramId = parentMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.fromDate = fromDate
        this.toDate = toDate
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName

        // Clearing drops the parsed date bounds, so the next filter parses them again from
        // fromDate and toDate.
        fDate = null
        tDate = null

        // 81 resets and reapplies the cash-book filter, 80 refilters opening balances, and every
        // other submenu falls back to the gullak defaults.
        if (subMenuId == 81) {
            setDefaultFilterOnCashBook()
            filterCashBook()
        } else if (subMenuId == 80) {
            filterOpeningBalance()
        } else {
            setDefaultFilterOnGullak()
        }

        (activity as FormListActivity).setVisibilityOfFilter(true)
        (activity as FormListActivity).setVisibilityOfFilterSwitch(true)
        (activity as FormListActivity).clearFilterColor()
    }

    /**
     * merchantName is empty until an opening balance with an active cash book has been toggled.
     */
    override fun onCashBookStatusChange(message: String) {
        cashBookActivatedAlert(message, merchantName, 0)
    }

    override fun onClickOfFragmentView(view: View) {
        isOnActivity = true
        userVisibleHint = true
        onClickFragment(view)
    }


    override fun onFormOpeningBalanceClick(openingBalance: OpeningBalance, position: Int, isEdit: Boolean) {
        // Only non-checkers (getIsChecker() == 0) are stopped on assigned balances; checkers
        // always reach editOpeningBal.
        if (sessionManager.getIsChecker() == 0) {

            if (openingBalance.assign_value != 1) {
                editOpeningBal(openingBalance, position, isEdit)
            } else {
                showMsg(Utils.getMsg("msg_is_assign"))
            }

        } else {
            editOpeningBal(openingBalance, position, isEdit)

        }

    }

    private fun editOpeningBal(openingBalance: OpeningBalance, position: Int, isEdit: Boolean) {
        // An edit hides the API sync control and opens the edit screen; otherwise the click
        // toggles the cash-book status at that position.
        if (isEdit) {

            (activity as FormListActivity).setVisibilityOfSyncForApi(false)

            (activity as FormListActivity).addFragment(EditOpeningBalanceFragment.getInstance(getSubMenuId(), getSlug(), getPermissionRole(), openingBalance,
                    fromHome), "EditOpeningBalanceFragment")

        } else {

            updateCheckBookStatus(position)

            // merchantName is updated only when the cash book ends up active, and
            // onCashBookStatusChange uses it for the alert.
            if (openingBalance.cash_book_active == 1) merchantName = openingBalance.merchant_name
        }

    }



    override fun onItemClick(i: Int, name: String) {

        // Any name containing ".pdf" anywhere goes to the PDF viewer; every other name is treated
        // as an image.
        if (name.contains(".pdf"))
            Utils.openPDF(activity!!, name)
        else
            showInvoiceImageFileView(name)
    }


    /**
     * Runs only when branch.id is positive; otherwise the branch lists and the adapter are left
     * untouched.
     */
    override fun onMerchantList(branch: HOBranch) {
        if (branch.id > 0) {
            // branchList is appended to here and not cleared, while the two derived lists below
            // are rebuilt from it on every call.
            branchList.addAll(branch.parent_branch)
            newBranchListNew.clear()
            newBranchListSearch.clear()
            if (branchList.size > 0) {

                // Flattens the tree: each parent is followed by its own sub-branches, and all of
                // them carry the parent's parent_merchant_name. Two parents with 3 and 1
                // sub-branches give 6 entries.
                for (i in branchList.indices) {
                    val bn = Utils.setBranchData(branchList[i], sessionManager.userId)
                    bn.parent_merchant_name = branchList[i].parent_merchant_name
                    newBranchListNew.add(bn)
                    for (j in branchList[i].sub_branch.indices) {
                        val bl = Utils.setBranchData(branchList[i].sub_branch[j], sessionManager.userId)
                        bl.parent_merchant_name = branchList[i].parent_merchant_name

                        newBranchListNew.add(bl)
                    }
                }
            }

            // The search list starts as a full copy of the flattened list.
            newBranchListSearch.addAll(newBranchListNew)


            // The adapter is lateinit and may not exist yet; touching it before assignment would
            // throw UninitializedPropertyAccessException.
            if (::openingBalanceListAdapter.isInitialized) {
                openingBalanceListAdapter.notifyDataSetChanged()
            }


        }
    }


    /**
     * The selection is kept in a field because isReadWritePermissionGranted takes no argument.
     */
    override fun onGullakItemClick(gullak: Gullak) {
        this.gullak = gullak
        isReadWritePermissionGranted()
    }
}
