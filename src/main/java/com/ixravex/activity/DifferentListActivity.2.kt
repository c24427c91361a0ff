package com.ixravex.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.DifferentListView
import com.ixravex.utils.SessionManager
import java.text.ParseException
import javax.inject.Inject

/**
 * View callbacks for the list screen. Each callback replaces its backing list and then posts
 * notifyDataSetChanged through runOnUiThread. The lists themselves are changed on the calling
 * thread before that post.
 */
class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(),
    DifferentListView, OnItemClick, OnBranchItemClick {

    private var arrCommon = ArrayList<CommonData>()
    private var arrRahebar = ArrayList<Rahebar>()
    private var arrSupplier = ArrayList<Supplier>()
    private var arrDOP = ArrayList<DOP>()
    private var arrHOBranch = ArrayList<HOParentBranch>()
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()
    private var arrAccountHead = ArrayList<AccountHead>()
    private var arrAccountHeadAssignment = ArrayList<CrDrItem>()
    private var arrRegisterType = ArrayList<RegistrationType>()
    private var arrSearchRegisterType = ArrayList<RegistrationType>()
    private var arrMerchantRepType = ArrayList<MerchantRepType>()
    private var arrSearchMerchantRepType = ArrayList<MerchantRepType>()
    private var arrAccountHeadList = ArrayList<AccountHeadList>()
    private var arrSearchAccountHeadList = ArrayList<AccountHeadList>()
    /**
     * Every list that has a Search twin is filled with the same items on each load, so the twin
     * starts as a full copy.
     */
    private var arrCommonSearch = ArrayList<CommonData>()
    private var arrRahebarSearch = ArrayList<Rahebar>()
    private var arrSupplierSearch = ArrayList<Supplier>()
    private var arrDOPSearch = ArrayList<DOP>()
    private var arrHOBranchSearch = ArrayList<HOParentBranch>()
    private var arrSubMenu = ArrayList<SubMenu>()
    private var arrBank = ArrayList<Bank>()
    private var arrPaymentModeSearch = ArrayList<PaymentMode>()
    private var arrAccountHeadAssignmentSearch = ArrayList<CrDrItem>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private lateinit var commonListAdapter: CommonListAdapter
    private lateinit var countryStateCityAdapter: CountryStateCityAdapter
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private lateinit var branchSelectionAdapter: BranchSelectionAdapter
    private var fragmentTag = ""
    private var isFromTransaction = false
    private var dopId: Int = 0
    private var isCrOrDr: Boolean = false
    private var crType = ""
    private var drType = ""
    private var isFromCashBook = false
    private var selectedBranch: Branch? = null

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Bank data has no search twin; the common adapter is refreshed.
     */
    override fun onGetBankDetails(arrBankDetails: ArrayList<Bank>) {
        arrBank.clear()
        arrBank.addAll(arrBankDetails)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Submenu items refresh the transaction status adapter, not the common one.
     */
    override fun onGetSubMenu(subMenu: ArrayList<SubMenu>) {
        arrSubMenu.clear()
        arrSubMenu.addAll(subMenu)
        runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The parameter shadows the field, hence this.arrCommon on the left.
     */
    override fun onGetData(arrCommon: ArrayList<CommonData>) {
        this.arrCommon.clear()
        this.arrCommon.addAll(arrCommon)
        arrCommonSearch.clear()
        arrCommonSearch.addAll(arrCommon)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The "*" is at index 0, so the whole string is colored. For example, "Name" becomes "*Name"
     * with the red span over 0..5.
     */
    fun getSpannableStringHelp(str1: String): SpannableString {
        val str = "*$str1"
        val span = SpannableString(str)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorRed)),
            str.indexOf("*"), str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    override fun onGetRahebar(arrRahebar: ArrayList<Rahebar>) {
        this.arrRahebar.clear()
        this.arrRahebar.addAll(arrRahebar)
        arrRahebarSearch.clear()
        arrRahebarSearch.addAll(arrRahebar)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetSupplier(arrSupplier: ArrayList<Supplier>) {
        // The search field is made visible only when the supplier list loads.
        val etSearch = findViewById<CustomEditText>(R.id.etSearch)
        etSearch.visibility = View.VISIBLE
        this.arrSupplier.clear()
        this.arrSupplier.addAll(arrSupplier)
        arrSupplierSearch.clear()
        arrSupplierSearch.addAll(arrSupplier)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This flattens the dop lists of every entry, in order, into one list and its search twin.
     */
    override fun onGetDOP(arrDOP: ArrayList<AccountHeadCrDrDOP>) {
        this.arrDOP.clear()
        arrDOPSearch.clear()
        for (data in arrDOP) {
            this.arrDOP.addAll(data.dop)
            arrDOPSearch.addAll(data.dop)
        }

        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
        this.arrPaymentMode.clear()
        this.arrPaymentMode.addAll(arrPaymentMode)
        arrPaymentModeSearch.clear()
        arrPaymentModeSearch.addAll(arrPaymentMode)

        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The !! throws if cr_type or dr_type is null. By then arrAccountHeadAssignment has already
     * been cleared and the adapter is not notified.
     */
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        arrAccountHeadAssignment.clear()
        crType = accountHeadCrDr.cr_type!!
        drType = accountHeadCrDr.dr_type!!
        arrAccountHeadAssignmentSearch.clear()

        // true takes the cr items, false takes the dr items; both lists get the same side.
        if (isCrOrDr) {
            arrAccountHeadAssignment.addAll(accountHeadCrDr.cr)
            arrAccountHeadAssignmentSearch.addAll(accountHeadCrDr.cr)
        } else {
            arrAccountHeadAssignment.addAll(accountHeadCrDr.dr)
            arrAccountHeadAssignmentSearch.addAll(accountHeadCrDr.dr)
        }

        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the first DOP entry whose dop_id equals dopId is used. If none matches,
     * arrAccountHeadAssignment ends up empty, while its search twin and crType/drType keep their
     * previous values.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        arrAccountHeadAssignment.clear()
        for (data in accountHeadCrDr.dop) {
            if (dopId == data.dop_id) {
                crType = data.cr_type
                drType = data.dr_type
                arrAccountHeadAssignmentSearch.clear()

                if (isCrOrDr) {
                    arrAccountHeadAssignment.addAll(data.cr)
                    arrAccountHeadAssignmentSearch.addAll(data.cr)
                } else {
                    arrAccountHeadAssignment.addAll(data.dr)
                    arrAccountHeadAssignmentSearch.addAll(data.dr)
                }
                break
            }
        }

        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Registration types are shown through countryStateCityAdapter.
     */
    override fun onGetRegisterType(arrRegType: ArrayList<RegistrationType>) {
        arrRegisterType.clear()
        arrRegisterType.addAll(arrRegType)
        arrSearchRegisterType.clear()
        arrSearchRegisterType.addAll(arrRegType)
        runOnUiThread {
            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetMerchantRepType(arrMerchantRepType: ArrayList<MerchantRepType>) {
        this.arrMerchantRepType.clear()
        this.arrMerchantRepType.addAll(arrMerchantRepType)
        arrSearchMerchantRepType.clear()
        arrSearchMerchantRepType.addAll(arrMerchantRepType)
        runOnUiThread {
            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetAccountHeadList(arrAccountHead: ArrayList<AccountHeadList>) {
        arrAccountHeadList.clear()
        arrAccountHeadList.addAll(arrAccountHead)
        arrSearchAccountHeadList.clear()
        // Copied from arrAccountHeadList, which already holds the same items as arrAccountHead.
        arrSearchAccountHeadList.addAll(arrAccountHeadList)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetHOParent(hoParentBranch: ArrayList<HOParentBranch>) {
        arrHOBranch.clear()
        arrHOBranch.addAll(hoParentBranch)
        arrHOBranchSearch.clear()
        arrHOBranchSearch.addAll(hoParentBranch)
        runOnUiThread {
            // Logs the number of parent branches received.
            Log.i("onGetHOParent", "" + hoParentBranch.size)
            branchSelectionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * In cash-book mode, entries with id 10 or 11 are left out. Otherwise the list is kept as
     * received.
     */
    override fun onGetViewTransactionStatus(arrTransactionStatus: ArrayList<ViewTransactionStatus>) {
        arrViewTransactionStatus.clear()
        if (isFromCashBook) {
            for (data in arrTransactionStatus) {
                if (data.id != 10 && data.id != 11) {
                    arrViewTransactionStatus.add(data)
                }
            }
        } else {
            arrViewTransactionStatus.addAll(arrTransactionStatus)
        }
        runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The server list comes first and the local entries are appended after it. Nothing checks
     * whether the server already sent id 2, so a duplicate is possible. The transaction case is
     * tested first, so the cash-book branch only runs when neither the tag matches nor
     * isFromTransaction is set.
     */
    override fun onGetTransactionStatus(arrTransactionStatus: ArrayList<TransactionStatus>) {
        this.arrTransactionStatus.clear()
        this.arrTransactionStatus.addAll(arrTransactionStatus)
        if (fragmentTag == "TransactionAllActivity" || isFromTransaction) {
            this.arrTransactionStatus.add(
                TransactionStatus(
                    11,
                    sessionManager.userId,
                    getString(R.string.draft_offline),
                    false
                )
            )
            this.arrTransactionStatus.add(
                TransactionStatus(
                    2,
                    sessionManager.userId,
                    getString(R.string.checked),
                    false
                )
            )
        } else if (isFromCashBook) {
            this.arrTransactionStatus.add(
                TransactionStatus(
                    2,
                    sessionManager.userId,
                    getString(R.string.checked),
                    false
                )
            )
            // Only the first entry with id 10 is removed; any later ones stay.
            this.arrTransactionStatus.firstOrNull { it.id == 10 }?.let { this.arrTransactionStatus.remove(it) }
        }

        runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A zero id means that level was not chosen. The two loops run independently, so when both ids
     * are set the sub-branch match is assigned last and wins selectedBranch. addMonthMenu2 runs
     * once for every match.
     */
    @Throws(ParseException::class)
    override fun onGetMonthFromBranch(
        branchData: HOBranch,
        parentMerchantId: Int,
        subBranchId: Int,
        monthName: String,
    ) {
        if (parentMerchantId != 0) {
            for (data in branchData.parent_branch) {
                if (parentMerchantId == data.id) {
                    selectedBranch = data
                    addMonthMenu2(data.startMonthDate, data.transactionMaxDate, monthName)
                }
            }
        }
        if (subBranchId != 0) {
            for (data in branchData.parent_branch) {
                for (branch in data.sub_branch) {
                    if (subBranchId == branch.id) {
                        selectedBranch = branch
                        addMonthMenu2(branch.startMonthDate, branch.transactionMaxDate, monthName)
                    }
                }
            }
        }
    }

}
