/*
 * Shows one pick list, chosen by an integer type in the launch bundle, and hands the chosen row
 * back to the caller. onCreate runs getData first, which reads the bundle into fields, starts the
 * matching view-model load and sets the title; then setRecyclerView attaches the adapter for that
 * type. The view model answers through the DifferentListView callbacks, which refill a visible
 * list and a full "search" copy before notifying the adapter. Typing rebuilds the visible list
 * from its copy. Click callbacks store the chosen id and name, and onFinishActivity returns them
 * as RESULT_OK extras and finishes.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.AccountHeadAdapter
import com.ixravex.adapter.BranchSelectionAdapter
import com.ixravex.adapter.CommonListAdapter
import com.ixravex.adapter.CountryStateCityAdapter
import com.ixravex.adapter.EnterpriseSelectionAdapter
import com.ixravex.adapter.ParentSubBranchAdapter
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.MonthData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.DifferentListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.DifferentListViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_different_list.*

/**
 * The activity is its own list-click listener through OnItemClick and OnBranchItemClick, so the
 * adapters report selections back here.
 *
 * View callbacks for the list screen. Each callback replaces its backing list and then posts
 * notifyDataSetChanged through runOnUiThread. The lists themselves are changed on the calling
 * thread before that post.
 *
 * Single list-picker screen. The integer `type` from the launch bundle decides what gets loaded
 * and which title is shown.
 */
class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(), DifferentListView,
    OnItemClick,
    OnBranchItemClick {
    // Filled by getActivityComponent().inject(this) in onCreate. It must be set before
    // ViewModelProviders.of reads it, so injection runs first.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Supplies the user id, HO id, selected branch, checker flag and other session values used for
    // loads and for the supplier record.
    @Inject
    lateinit var sessionManager: SessionManager

    // Binding returned by bindViewData; its viewModel variable is set to the same instance the
    // list loads go through.
    private lateinit var activityLoginBinding: ActivityDifferentListBinding
    // Starts every load; results come back through the DifferentListView overrides in this class.
    private lateinit var differentListViewModel: DifferentListViewModel

    // Created only when type is 9. The type 9 search delegates to this adapter's own filter
    // instead of rebuilding a list here.
    lateinit var subBranchAdapter: ParentSubBranchAdapter

    // Created only for type 8, over arrParentBranch. Type 8 search uses its filter.
    private lateinit var parentBranchAdapter: ParentSubBranchAdapter
    // Built for type 16 over the deduplicated arrBranch, and for type 20 over arrHOBranch; the
    // third constructor flag is false for 16 and true for 20.
    private lateinit var branchSelectionAdapter: BranchSelectionAdapter
    // Created only for type 28 over arrEnterprise.
    private lateinit var enterpriseSelectionAdapter: EnterpriseSelectionAdapter
    // Created only for type 13. There is no search copy of arrAccountHead, so type 13 typing goes
    // through this adapter's filter.
    private lateinit var accountHeadListAdapter: AccountHeadAdapter
    // Used for types 3, 4, 5, 26 and 27. addNewSupplier replaces it with a new instance bound to
    // the dialog's registration-type list.
    private lateinit var countryStateCityAdapter: CountryStateCityAdapter
    // Created for types 7, 18 and 19, each time over a different source list.
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter

    // Built for 115, 116 and every type without its own case, over all the shared lists at once,
    // with type passed so it can tell which one to show.
    private lateinit var commonListAdapter: CommonListAdapter

    /**
     * Starts at 0, which matches no explicit case, so setRecyclerView falls to the else branch and
     * uses CommonListAdapter.
     *
     * Stays 0 when the bundle has no "type" key. That hits the `else` branch, so nothing loads and
     * the toolbar title is empty.
     *
     * Selects which list the search box filters; afterTextChanged switches on it.
     */
    private var type: Int = 0

    // Read from "dop_id" for type 23. onGetAccountHeadAssignmentDOP keeps only the entry whose
    // dop_id equals it.
    private var dopId: Int = 0
    // Set when a registration type is picked in the supplier dialog. Returned as
    // "supplier_type_id" and stored on the new supplier only when above 0.
    private var supplierId: Int = 0
    // From "cr_dr". True makes assignment loads take the cr list and puts a plain item click into
    // crId; false uses dr and drId.
    private var isCrOrDr: Boolean = false
    // Only one of crId and drId changes per item click. Both are returned as "CR_ID" and "DR_ID".
    private var crId: Int = 0
    private var drId: Int = 0
    // Read from the bundle and sent back unchanged as "cr_dr_item_amt".
    private var isCrDrItemAmt: Boolean = false
    // From "FROM_CASHBOOK". Changes which view statuses are kept and which extra statuses are
    // added in the transaction-status callbacks.
    private var isFromCashBook: Boolean = false
    // True when "user_type" is 12. canNotChooseSameBranch then skips the sender/receiver
    // rejection.
    private var isSupplier: Boolean = false
    // From "FROM_TRANSACTION". Has the same effect as the TransactionAllActivity tag in
    // onGetTransactionStatus.
    private var isFromTransaction: Boolean = false
    // Set by supplierNotFound(). After that, searchSupplier no longer sets addSupplier or adds its
    // own placeholder row, and a type 12 click opens an editable dialog.
    private var supplierNotFound: Boolean = false
    // True while a supplier search matches nothing. A type 12 click then opens the dialog with the
    // name locked; returned as "is_registered" 1 or 0.
    private var addSupplier: Boolean = false
    // Copied from branch.auto_sweep only by onItemClick(Branch, Boolean); returned as "autoSwipe".
    private var autoSwipe: Int = 0
    // Set by onItemClickAccountHead; returned as "cash_limit_expense".
    private var cashLimitExpense: Int = 0

    // The chosen branch's ashram_id, returned as "branchId".
    private var branchId: String = ""

    // A branch whose id equals the sender or receiver merchant id is refused with the same-branch
    // message.
    private var senderMerchantId: Int = 0
    private var receiverMerchantId: Int = 0
    // Starts as "PARENT_BRANCH_ID" and feeds month and assignment loads. A registration-type click
    // overwrites it with that row's merchant id before the supplier is saved.
    private var merchantId: Int = 0
    // From "SUB_BRANCH_ID"; passed to the month and fiscal-year loads.
    private var subMerchantId: Int = 0
    // From "account_group_id". For type 115, 0 loads the unfiltered account head list.
    private var accountGroupId: Int = 0
    // Copied from the loaded assignment data and returned as "cr_type" and "dr_type" on the
    // non-branch result path.
    private var crType: String = ""
    private var drType: String = ""
    // Name returned as "name" unless id is -1. addMonthMenu2 writes each month abbreviation into
    // it, so after months load it holds the last one until a click sets it.
    private var name: String = ""
    // Sent back as both "rahebar_mobile" and "title", and as "slug" when type is 22.
    private var mobileNumber: String = ""
    // From "tag". It is compared with screen names to pick behaviour, and returned as "tag".
    private var fragmentTag: String = ""
    // From "slug". Sent to the DOP, assignment and registration-type loads, chooses the type 26
    // title, and is returned as "slug" except for type 22.
    private var slug: String = ""
    // From "state_id"; used with countryId for the type 5 city load.
    private var stateId: Int = 0
    private var id_2: Int = 0
    // From "FROM_DATE". Types 601 and 602 split it on "-" and read parts 1 and 2, so it needs at
    // least three parts.
    private var fromDate: String = ""
    // From "fiscal_year"; sent to the HO-owner month load for types 601 and 602.
    private var fiscalYear: String = ""
    // Filled from the bundle key "id". It picks which parent's sub branches onGetData(HOBranch)
    // keeps, and feeds the type 501 fiscal-year load.
    private var parentBranchId: Int = 0
    // The chosen branch's allow_past_day_limit, returned as "minDaysPerParent".
    private var minDaysPerParent: Int = 0
    // From "enterprise_id"; limits the type 16 merchant load.
    private var enterpriseId: Int = 0
    // From "country_id". State and city loads use 1 when it is 0 or less.
    private var countryId: Int = 0

    // Views inside the supplier dialog. They stay null until addNewSupplier inflates it, so every
    // read goes through ?.
    var etRegistrationType: EditText? = null

    var etSupplierName: EditText? = null
    var etGST: EditText? = null
    var rvRegistrationType: RecyclerView? = null
    // Set by onGetMonthFromBranch to the parent or sub branch whose id matched.
    var selectedBranch: Branch? = null

    // Main list for CommonListAdapter. getData may replace the whole reference from the bundle
    // ("merchant_type", "common"), which works only because setRecyclerView runs afterwards and
    // hands the adapter the new list.
    private var arrCommon: ArrayList<CommonData> = ArrayList()

    // From "parentGroupName", with a "None" row put first. Passed to CommonListAdapter.
    private var accountHeadList: ArrayList<AccountGroupList> = ArrayList()
    // Each arrX list below is what an adapter shows, and its search twin (arrXSearch or
    // arrSearchX) keeps the full loaded set. Every search clears arrX and refills it from the
    // twin.
    private var arrRahebar: ArrayList<Rahebar> = ArrayList()
    private var arrSupplier: ArrayList<Supplier> = ArrayList()
    private var arrDOP: ArrayList<DOP> = ArrayList()
    private var arrHOBranch: ArrayList<HOParentBranch> = ArrayList()
    private var arrReasonReceipt: ArrayList<ReasonReceipt> = ArrayList()
    private var arrTransactionStatus: ArrayList<TransactionStatus> = ArrayList()
    private var arrViewTransactionStatus: ArrayList<ViewTransactionStatus> = ArrayList()
    // For type 8 the same list is handed to both parent-list parameters of ParentSubBranchAdapter.
    private var arrParentBranch: ArrayList<Branch> = ArrayList()
    private var arrSubBranch: ArrayList<Branch> = ArrayList()
    // Holds branches after onGetBranch drops repeated names and then repeated ashram ids.
    private var arrBranch: ArrayList<Branch> = ArrayList()
    private var arrEnterprise: ArrayList<Enterprise> = ArrayList()
    // Has no search twin; only the adapter filter narrows it.
    private var arrAccountHead: ArrayList<AccountHead> = ArrayList()

    private var arrCountry: ArrayList<Country> = ArrayList()

    private var arrState: ArrayList<State> = ArrayList()
    private var arrCity: ArrayList<City> = ArrayList()
    // Rows for type 23. Filled from the bundle or from the cr or dr side of a load, depending on
    // isCrOrDr.
    private var arrAccountHeadAssignment: ArrayList<CrDrItem> = ArrayList()
    private var arrRegisterType: ArrayList<RegistrationType> = ArrayList()
    private var arrSearchRegisterType: ArrayList<RegistrationType> = ArrayList()
    private var arrMerchantRepType: ArrayList<MerchantRepType> = ArrayList()
    private var arrSearchMerchantRepType: ArrayList<MerchantRepType> = ArrayList()
    private var arrAccountHeadList: ArrayList<AccountHeadList> = ArrayList()
    private var arrSearchAccountHeadList: ArrayList<AccountHeadList> = ArrayList()
    private var arrAccountGroup: ArrayList<AccountGroupList> = ArrayList()
    private var arrSearchAccountGroup: ArrayList<AccountGroupList> = ArrayList()
    // Filled only from the "months" bundle key and handed to CommonListAdapter.
    private var arrMonth: ArrayList<MonthData> = ArrayList()

    // Full copy searched by searchDocument for types 1, 14, 501, 601 and 602. Types 15, 34 and 801
    // fill arrCommon in getData without touching this copy.
    private var arrCommonSearch: ArrayList<CommonData> = ArrayList()

    private var arrCountrySearch: ArrayList<Country> = ArrayList()
    private var arrStateSearch: ArrayList<State> = ArrayList()
    private var arrCitySearch: ArrayList<City> = ArrayList()
    private var arrRahebarSearch: ArrayList<Rahebar> = ArrayList()
    private var arrBranchSearch: ArrayList<Branch> = ArrayList()
    private var arrEnterpriseSearch: ArrayList<Enterprise> = ArrayList()
    private var arrSupplierSearch: ArrayList<Supplier> = ArrayList()
    private var arrDOPSearch: ArrayList<DOP> = ArrayList()
    private var arrHOBranchSearch: ArrayList<HOParentBranch> = ArrayList()
    private var arrReasonReceiptSearch: ArrayList<ReasonReceipt> = ArrayList()
    // Menu rows for type 19, filled by onGetSubMenu.
    private var arrSubMenu: ArrayList<SubMenu> = ArrayList()
    // Bank rows for type 21. There is no search copy, so type 21 typing reaches
    // commonListAdapter's filter through the else branch.
    private var arrBank: ArrayList<Bank> = ArrayList()
    private var arrPaymentModeSearch: ArrayList<PaymentMode> = ArrayList()
    private var arrAccountHeadAssignmentSearch: ArrayList<CrDrItem> = ArrayList()

    private var openDayYear: ArrayList<String> = ArrayList()

    private var openDayYearFormat: ArrayList<String> = ArrayList()

    private var arrPaymentMode: ArrayList<PaymentMode> = ArrayList()
    var subMenuList: ArrayList<SubMenu> = ArrayList()
    var subMenuListMonth: ArrayList<SubMenu> = ArrayList()

    // Every constructor parameter takes its default value
    private var branch: Branch = Branch()

    // Starts from "agent_types_id", which selects the type 2 load. A registration-type click
    // replaces it, and addSupplierInDB stores it.
    private var agentTypeId = 0
    private var agentTypeSlug: String = ""
    private var agentRegisterTypeName: String = ""

    // Rebuilt on every addNewSupplier call, so they refer to the latest dialog only.
    var dialogBuilder: AlertDialog.Builder? = null

    var alertDialog: AlertDialog? = null

    // Shared calendar that addMonthMenu2 resets to the start month and then moves forward one
    // month per row.
    val cal: Calendar = Calendar.getInstance()

    // Zero-based Calendar.MONTH value; month rows store it plus one.
    private var monthId: Int = 0
    // Id of the chosen row. The value -1 marks the "Add Supplier" placeholder, and
    // onFinishActivity then takes the name from the typed text.
    private var id = 0

    // Returns the instance created in onCreate. Because the field is lateinit, a call before that
    // assignment throws.
    override fun getViewModel(): DifferentListViewModel {
        return differentListViewModel
    }

    // The order matters: injection before the factory is used, binding before the view model is
    // attached, and getData before setRecyclerView.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields. ViewModelProviders.of on the next line needs viewModelFactory
        // to be set already.
        getActivityComponent().inject(this)

        differentListViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(DifferentListViewModel::class.java)
        activityLoginBinding = bindViewData()
        activityLoginBinding.viewModel = differentListViewModel

        setVersion()
        // Sets type and may replace list references, both of which setRecyclerView depends on, so
        // it must run first.
        getData()
        // The listener reads type on each keystroke, so it routes input by whatever type getData
        // set.
        setTextWatcher()
        setRecyclerView()
        setEninIcon()
        openEninMenu()
    }

    // The bank list has no search copy, so only the visible list is replaced.
    override fun onGetBankDetails(arrBankDetails: ArrayList<Bank>) {
        arrBank.clear()
        arrBank.addAll(arrBankDetails)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Menu rows for type 19. Search is hidden for that type, so no copy is kept.
    override fun onGetSubMenu(subMenu: ArrayList<SubMenu>) {
        arrSubMenu.clear()
        arrSubMenu.addAll(subMenu)
        runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
        }
    }

    // The parameter shadows the field, hence this. Both the visible list and its search copy get
    // the same rows.
    override fun onGetData(arrCommon: ArrayList<CommonData>) {
        this.arrCommon.clear()
        this.arrCommon.addAll(arrCommon)
        arrCommonSearch.clear()
        arrCommonSearch.addAll(arrCommon)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Puts "*" in front and colours from that star to the end in colorRed. The star is always at
    // index 0, so the whole text is red: "GST" becomes "*GST", spanned 0 to 4.
    fun getSpannableStringHelp(text: String): SpannableString {
        val newText = "*$text"
        val span = SpannableString(newText)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorRed)),
            newText.indexOf("*"), newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    // Fills the type 2 list and the copy that searchRahebar filters.
    override fun onGetRahebar(arrRahebar: ArrayList<Rahebar>) {
        this.arrRahebar.clear()
        this.arrRahebar.addAll(arrRahebar)
        arrRahebarSearch.clear()
        arrRahebarSearch.addAll(arrRahebar)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Makes the search box visible again, undoing the GONE set by supplierNotFound, before the new
    // rows arrive.
    override fun onGetSupplier(arrSupplier: ArrayList<Supplier>) {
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

    // Flattens the dop list of every entry into one list. Two entries holding 3 and 2 DOPs give 5
    // rows in both lists.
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

    // cr_type and dr_type must be non-null; the !! throws otherwise, before any rows are added.
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        arrAccountHeadAssignment.clear()
        crType = accountHeadCrDr.cr_type!!
        drType = accountHeadCrDr.dr_type!!
        arrAccountHeadAssignmentSearch.clear()

        // The same flag later decides whether a click is stored as crId or drId, so the list shown
        // and the id returned always come from the same side.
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

    // Looks for the entry whose dop_id equals dopId and takes its types and its cr or dr rows. If
    // no entry matches, the visible list is left empty.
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
                // Stops at the first match, so later entries with the same dop_id are ignored.
                break
            }
        }

        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Feeds both the type 26 list and the supplier dialog's registration list, because both
    // adapters are built over arrRegisterType.
    override fun onGetRegisterType(arrRegType: ArrayList<RegistrationType>) {
        arrRegisterType.clear()
        arrRegisterType.addAll(arrRegType)
        arrSearchRegisterType.clear()
        arrSearchRegisterType.addAll(arrRegType)
        runOnUiThread {
            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    // Rows for type 27, which searchMerchantRepAgent filters by title.
    override fun onGetMerchantRepType(arrMerchantRepType: ArrayList<MerchantRepType>) {
        this.arrMerchantRepType.clear()
        this.arrMerchantRepType.addAll(arrMerchantRepType)
        arrSearchMerchantRepType.clear()
        arrSearchMerchantRepType.addAll(arrMerchantRepType)
        runOnUiThread {
            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    // The copy is taken from arrAccountHeadList after it is refilled, so both hold the same rows.
    override fun onGetAccountHeadList(arrAccountHead: ArrayList<AccountHeadList>) {
        arrAccountHeadList.clear()
        arrAccountHeadList.addAll(arrAccountHead)
        arrSearchAccountHeadList.clear()
        arrSearchAccountHeadList.addAll(arrAccountHeadList)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Rows for type 20. The size is logged on the UI thread just before the adapter is notified.
    override fun onGetHOParent(hoParentBranch: ArrayList<HOParentBranch>) {
        arrHOBranch.clear()
        arrHOBranch.addAll(hoParentBranch)
        arrHOBranchSearch.clear()
        arrHOBranchSearch.addAll(hoParentBranch)
        runOnUiThread {
            Log.i("onGetHOParent", "" + hoParentBranch.size)
            branchSelectionAdapter.notifyDataSetChanged()
        }
    }

    // From the cash book, entries with id 10 or 11 are dropped. Otherwise every entry is kept.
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

    // Appends local entries after the loaded statuses. For TransactionAllActivity or
    // FROM_TRANSACTION, 5 loaded rows become 7, ending with ids 11 and 2. From the cash book, id 2
    // is appended and the first id 10 row is removed.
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
            // firstOrNull removes at most one row with id 10; a second such row would stay.
            this.arrTransactionStatus.firstOrNull { it.id == 10 }?.let { this.arrTransactionStatus.remove(it) }
        }

        runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
        }
    }

    // Both blocks can match. Each match calls addMonthMenu2, which clears the month list first, so
    // the last matching branch decides selectedBranch and the months shown.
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
        // Searches sub branches of every parent; a parent id and a sub-branch id are matched
        // separately.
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

    // Adds the month of the first branch of the fiscal year opened before the latest transaction date
    override fun getBanachListForFiscalYear(
            merchantId: Int,
            merchantBranchList: HOBranch,
            fiscalYear: String
    ) {
        // Does nothing when merchantId is 0. Rows are appended without clearing arrCommon first.
        if (merchantId != 0) {
            val parentBranchList = merchantBranchList.parent_branch

            // Keeps the parents whose cB_Start_FY equals the requested fiscal year, in their
            // original order.
            var parentList = parentBranchList.filter { it ->
                it.cB_Start_FY == fiscalYear
            }

            // The first matching parent's transactionMaxDate is the cutoff. At least one parent
            // must match, or indexing [0] throws.
            var filterBranch = parentList[0].transactionMaxDate

            val datefilterBranch = Utils.getStringToData(filterBranch, "yyyy-MM-dd")

            for (i in parentList.indices) {
                val dayopenDate = Utils.getStringToData(parentList[i].dayopenDate, "yyyy-MM-dd")

                // Strictly before: a day-open date equal to the cutoff is not taken. The break
                // after the first hit adds at most one month.
                if (dayopenDate!!.before(datefilterBranch)) {
                    val objMonth = CommonData()
                    // Month number and name both come from the same dayopenDate, so id and label
                    // refer to one month.
                    objMonth.id = Utils.getMonthFromDate(
                            "yyyy-MM-dd",
                            parentList[i].dayopenDate
                    ).toInt()
                    objMonth.name = Utils.getMonthNameFromDate(
                            "yyyy-MM-dd",
                            parentList[i].dayopenDate
                    )
                    arrCommon.add(objMonth)
                    arrCommonSearch.add(objMonth)
                    Log.d("DATE", " Date is : " + parentList[i].startMonthDate)
                    break
                }
            }
            runOnUiThread {
                commonListAdapter.notifyDataSetChanged()
            }
        }
    }

    // Fills the month list from the start month up to the month of the last transaction
    private fun addMonthMenu2(
            startMonthDate: String,
            transactionMaxDate: String,
            monthName: String
    ) {

        // Both formats use the default locale, so the "MMM" labels follow the device language.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val monthDate = SimpleDateFormat("MMM", Locale.getDefault())

        val startDate: Date
        val endDate: Date
        // With no start month, start and end are both today. That gives a count of 1, so only the
        // current month is listed.
        if (!TextUtils.isEmpty(startMonthDate)) {
            val start: List<String> = startMonthDate.split("-")

            // With no transactionMaxDate, the end equals the start and a single month is listed.
            val end: List<String> = if (!TextUtils.isEmpty(transactionMaxDate)) {
                transactionMaxDate.split("-")
            } else {
                startMonthDate.split("-")
            }

            // Replaces the day with 01, so a day part of 15 becomes 01. Both dates land on the
            // first of their month, which makes monthsBetweenDates count whole months inclusively.
            val startDateString =
                    start[0] + "-" + start[1] + ("-" + start[2]).replace(start[2], "01")
            val endDateString = end[0] + "-" + end[1] + ("-" + end[2]).replace(end[2], "01")

            startDate = sdf.parse(startDateString)

            endDate = sdf.parse(endDateString)
        } else {
            val calendar = Calendar.getInstance()
            startDate = sdf.parse(sdf.format(calendar.getTime()))

            val calendar2 = Calendar.getInstance()
            endDate = sdf.parse(sdf.format(calendar2.getTime()))
        }
        cal.time = startDate
        // Both days are 01, so the day difference is 0 and count = 1 + month difference. April to
        // July of the same year gives 1 + 6 - 3 = 4 rows: Apr, May, Jun, Jul.
        val count = monthsBetweenDates(startDate, endDate)

        val monthsList: ArrayList<Int> = ArrayList()
        val monthsName: ArrayList<String> = ArrayList()
        // Clears before filling, so repeated calls replace the month list rather than append to
        // it.
        subMenuListMonth.clear()
        arrCommon.clear()
        arrCommonSearch.clear()
        for (i in 0 until count) {
            // Calendar months run 0 to 11, so April is read as 3 and stored as 4.
            monthId = cal[Calendar.MONTH]
            name = monthDate.format(cal.time)
            monthsList.add(monthId + 1)
            monthsName.add(name)
            // Calendar carries the year, so a run starting in November gives ids 11, 12, 1, 2.
            cal.add(Calendar.MONTH, 1)
        }

        for (i in 0 until monthsList.size) {
            val objMonth = CommonData()

            objMonth.id = monthsList[i]
            objMonth.name = monthsName[i]
            arrCommon.add(objMonth)
            arrCommonSearch.add(objMonth)
        }
        // Notifies directly, while the other callbacks post through runOnUiThread.
        commonListAdapter.notifyDataSetChanged()
    }

    // Counts the months touched from start to end, both included. Each day of month is read in its
    // own Calendar, and the counts below follow from the day difference.
    fun monthsBetweenDates(startDate: Date, endDate: Date): Int {
        val start = Calendar.getInstance()
        start.time = startDate
        val end = Calendar.getInstance()
        end.time = endDate
        var monthsBetween: Int = 0
        val dateDiff: Int = end[Calendar.DAY_OF_MONTH] - start[Calendar.DAY_OF_MONTH]
        // When the end day is earlier, the end month's length is borrowed. Start on the 20th, end
        // on the 10th of a 31-day month: -10 + 31 = 21 > 0, so nothing is added.
        if (dateDiff < 0) {
            val borrrow: Int = end.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Start on the 31st, end on the 3rd of a 28-day February: -28 + 28 = 0, so -1 is
            // added.
            monthsBetween = if ((dateDiff + borrrow) > 0) 0 else -1
        } else {
            // An end day on or after the start day adds one, which makes the count inclusive.
            // January 10 to March 20 gives 1 + 2 = 3.
            monthsBetween = 1
        }
        // Years count 12 months each. An end before the start gives 0 or less, and the month loop
        // then adds nothing.
        return monthsBetween + end[Calendar.MONTH] - start[Calendar.MONTH] + (end[Calendar.YEAR] - start[Calendar.YEAR]) * 12
    }

    // Rows for type 6, which searchReceipt filters by title.
    override fun onGetReasonReceipt(arrReasonReceipt: ArrayList<ReasonReceipt>) {
        this.arrReasonReceipt.clear()
        this.arrReasonReceipt.addAll(arrReasonReceipt)
        arrReasonReceiptSearch.clear()
        arrReasonReceiptSearch.addAll(arrReasonReceipt)
        runOnUiThread { commonListAdapter.notifyDataSetChanged() }
    }

    // No search copy is kept; type 13 narrows this list through the adapter filter.
    override fun onGetDataAccountHead(accountHead: List<AccountHead>) {
        arrAccountHead.clear()
        arrAccountHead.addAll(accountHead)
        runOnUiThread { accountHeadListAdapter.notifyDataSetChanged() }
    }

    // Country, state and city callbacks each refill their own pair of lists, all behind the one
    // countryStateCityAdapter.
    override fun onGetCountry(arrCountry: ArrayList<Country>) {
        this.arrCountry.clear()
        this.arrCountry.addAll(arrCountry)

        arrCountrySearch.clear()
        arrCountrySearch.addAll(arrCountry)

        runOnUiThread { countryStateCityAdapter.notifyDataSetChanged() }
    }

    override fun onGetState(arrState: ArrayList<State>) {
        this.arrState.clear()
        this.arrState.addAll(arrState)

        arrStateSearch.clear()
        arrStateSearch.addAll(arrState)
        runOnUiThread { countryStateCityAdapter.notifyDataSetChanged() }
    }

    override fun onGetCity(arrCity: ArrayList<City>) {
        this.arrCity.clear()
        this.arrCity.addAll(arrCity)

        arrCitySearch.clear()
        arrCitySearch.addAll(arrCity)
        runOnUiThread { countryStateCityAdapter.notifyDataSetChanged() }
    }

    // Two passes, each keeping the first row per key. The first pass keys on name, the second on
    // ashram_id. Rows A(name X, ashram 1), B(name X, ashram 2) and C(name Y, ashram 1) keep A and
    // C after the first pass and only A after the second.
    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
        val uniqueIdList: MutableSet<String?> = HashSet()
        var branchList = ArrayList<Branch>()
        for (p in arrBranch) {
            // HashSet.add returns false for a key already seen, so a later duplicate is skipped. A
            // null name counts as one key like any other.
            if (uniqueIdList.add(p.name)) {
                branchList.add(p)
            }
        }

        val uniqueNameList: MutableSet<String?> = HashSet()
        var enterpriseUniqueList = ArrayList<Branch>()
        for (p in branchList) {
            if (uniqueNameList.add(p.ashram_id)) {
                enterpriseUniqueList.add(p)
            }
        }

        this.arrBranch.clear()
        this.arrBranch.addAll(enterpriseUniqueList)

        arrBranchSearch.clear()
        arrBranchSearch.addAll(enterpriseUniqueList)

        runOnUiThread { branchSelectionAdapter.notifyDataSetChanged() }
    }

    // Rows for type 28, which searchEnterprise filters by name.
    override fun onGetEnterprise(enterprise: List<Enterprise>) {
        this.arrEnterprise.clear()
        this.arrEnterprise.addAll(enterprise)

        arrEnterpriseSearch.clear()
        arrEnterpriseSearch.addAll(enterprise)
        runOnUiThread { enterpriseSelectionAdapter.notifyDataSetChanged() }
    }

    // The whole update runs on the UI thread. A result whose id is not above 0 changes nothing.
    override fun onGetData(arrHOBranch: HOBranch) {
        runOnUiThread {
            if (arrHOBranch.id > 0) {
                // Type 8 lists every parent branch.
                if (type == 8) {
                    arrParentBranch.clear()
                    arrParentBranch.addAll(arrHOBranch.parent_branch)
                    parentBranchAdapter.notifyDataSetChanged()
                } else if (type == 9 && fragmentTag == "CashTransferInterBranchFragment") {
                    arrSubBranch.clear()
                    for (i in arrHOBranch.parent_branch.indices) {
                        arrSubBranch.addAll(arrHOBranch.parent_branch[i].sub_branch)
                    }
                    subBranchAdapter!!.notifyDataSetChanged()
                } else {
                    // Otherwise only the sub branches of the parent whose id equals parentBranchId
                    // are shown. The first match ends the loop, and no match leaves the list
                    // empty.
                    arrSubBranch.clear()
                    for (i in arrHOBranch.parent_branch.indices) {
                        if (parentBranchId == arrHOBranch.parent_branch[i].id) {
                            arrSubBranch.addAll(arrHOBranch.parent_branch[i].sub_branch)
                            break
                        }
                    }
                    if (subBranchAdapter != null) subBranchAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    // Packs the selection into a result Intent. A branch with id above 0 sends its own parcel,
    // payment status and dates. Otherwise the cash, slug and CR/DR type extras are sent instead.
    // "tag" and "type" are always added.
    private fun onFinishActivity(branch: Branch) {
        val intent = Intent()
        if(branch.id > 0){
            intent.putExtra("branch",branch)
            intent.putExtra("id", id)
            intent.putExtra("branchId", branchId)
            // For the -1 placeholder, the typed search text wins and the dialog's supplier name is
            // the fallback. Any other id returns the stored name.
            intent.putExtra("name", if(id == -1) {
                if (!TextUtils.isEmpty(etSearch.text.toString())) {
                    etSearch.text.toString()
                } else {
                    etSupplierName?.text.toString().trim()
                }
            } else{
                name
            })
            intent.putExtra("rahebar_mobile", mobileNumber)
            intent.putExtra("title", mobileNumber)
            intent.putExtra("cash_limit_expense", cashLimitExpense)
            intent.putExtra("minDaysPerParent", minDaysPerParent)
            intent.putExtra("autoSwipe", autoSwipe)
            intent.putExtra("DR_ID",drId)
            intent.putExtra("CR_ID",crId)
            intent.putExtra("cr_dr_item_amt", isCrDrItemAmt)
            // Branch-specific values are read from the passed branch, not from the fields.
            intent.putParcelableArrayListExtra("payment_status",branch.payment_status)
            intent.putExtra("effective_date",branch.effective_date)
            intent.putExtra("transaction_max_date",branch.transactionMaxDate)
            intent.putExtra("is_registered",if(addSupplier) 1 else 0)
            intent.putExtra("supplier_type_id",supplierId)
            intent.putExtra("gst",etGST?.text.toString().trim())
        }else {
            intent.putExtra("id", id)
            intent.putExtra("branchId", branchId)
            intent.putExtra("name", if(id == -1) {
                if (!TextUtils.isEmpty(etSearch.text.toString())) {
                    etSearch.text.toString()
                } else {
                    etSupplierName?.text.toString().trim()
                }
            } else{
                name
            })
            // For the placeholder the typed text goes out as "cash"; otherwise the mobile number
            // does.
            intent.putExtra("cash", if(id == -1) etSearch.text.toString() else mobileNumber)
            // Payment-mode picks (type 22) return mobileNumber under "slug"; every other type
            // returns the bundle's slug.
            intent.putExtra("slug", if(type == 22) mobileNumber else slug)
            intent.putExtra("rahebar_mobile", mobileNumber)
            intent.putExtra("title", mobileNumber)
            intent.putExtra("cash_limit_expense", cashLimitExpense)
            intent.putExtra("minDaysPerParent", minDaysPerParent)
            intent.putExtra("autoSwipe", autoSwipe)
            intent.putExtra("cr_dr", isCrOrDr)
            intent.putExtra("cr_dr_item_amt", isCrDrItemAmt)
            intent.putExtra("cr_type", crType)
            intent.putExtra("dr_type", drType)
            intent.putExtra("DR_ID",drId)
            intent.putExtra("CR_ID",crId)
            intent.putExtra("is_registered",if(addSupplier) 1 else 0)
            intent.putExtra("supplier_type_id",supplierId)
            intent.putExtra("gst",etGST?.text.toString().trim())
        }

        intent.putExtra("tag", fragmentTag)
        intent.putExtra("type", type)
        // setResult must come before finish so the caller receives the data under request code 111
        // or 112.
        setResult(RESULT_OK, intent)
        finish()
        // Zero animations close the screen without a transition.
        overridePendingTransition(0,0)
    }

    // Flattens the groups: each group is followed by its parent_account_group entries, each
    // rebuilt as an AccountGroupList from the parent fields. A group G with parents P1 and P2
    // becomes G, P1, P2.
    override fun getAccountGroupList(accountGroupList: ArrayList<AccountGroupList>) {
        val list = ArrayList<AccountGroupList>()
        for(parentAccount in accountGroupList){
            list.add(parentAccount)
            if(parentAccount.parent_account_group.isNotEmpty()) {
                for (item in parentAccount.parent_account_group) {
                    list.add(AccountGroupList(
                        item.parent_id,
                            item.parent_name,
                            item.is_ledger_opening,
                            item.is_ledger_restrictions,
                            item.parent_status))
                }
            }
        }
        this.arrAccountGroup.clear()
        this.arrAccountGroup.addAll(list)
        arrSearchAccountGroup.addAll(list)
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // A cash_book_active of 0 asks for activation once the opening balance is approved. A value of
    // 1 needs approval before the same-branch check. Any other value selects the clicked branch
    // after the same-branch check.
    override fun onSubBranchItemClick(branch: Branch) {
        // No branch reaches the result except through canNotChooseSameBranch; each message path
        // leaves the screen open.
        when {
            branch.cash_book_active == 0 -> {
                if(branch.approveOpeningBalance == 0)
                    showMsg(Utils.getMsg("branch_approve"))
                else
                    activateCashBook(Utils.getMsg("msg_cash_deactive"))
            }
            branch.cash_book_active == 1 -> {
                if(branch.approveOpeningBalance == 0) showMsg(Utils.getMsg("branch_approve"))
                else canNotChooseSameBranch(branch)
            }
            else -> {
                canNotChooseSameBranch(branch)
            }
        }
    }

    // Same check as the one-argument overload, but applied to the stored branch field rather than
    // a passed one.
    private fun canNotChooseSameBranch() {
        if (!isSupplier && (senderMerchantId == this.branch.id || receiverMerchantId ==this.branch.id ) ){
            showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
        }else{
            id = this.branch.id
            name = this.branch.name
            branchId = this.branch.ashram_id
            minDaysPerParent = this.branch.allow_past_day_limit
            onFinishActivity(this.branch)
        }
    }

    // Supplier users skip the sender/receiver rejection. On success the branch id, name, ashram_id
    // and past-day limit are stored, and then the result is returned.
    private fun canNotChooseSameBranch(branch: Branch) {
        if (!isSupplier && (senderMerchantId == branch.id || receiverMerchantId == branch.id ) ){
            showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
        }else{
            id = branch.id
            name = branch.name
            branchId = branch.ashram_id
            minDaysPerParent = branch.allow_past_day_limit
            onFinishActivity(branch)
        }
    }

    // Follows the same active and approval rules as the sub-branch click, but applies the
    // same-branch check even to supplier users. It also stores auto_sweep before finishing.
    override fun onItemClick(branch: Branch, isEdit: Boolean) {
        when {
            branch.cash_book_active == 0 -> {
                if(branch.approveOpeningBalance == 0)
                    showMsg(Utils.getMsg("branch_approve"))
                else
                    activateCashBook(Utils.getMsg("msg_cash_deactive"))
            }
            branch.cash_book_active == 1 -> {
                if(branch.approveOpeningBalance == 0) showMsg(Utils.getMsg("branch_approve"))
                else if (senderMerchantId == branch.id || receiverMerchantId == branch.id ){
                    showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
                }else{
                    id = branch.id
                    name = branch.name
                    branchId = branch.ashram_id
                    minDaysPerParent = branch.allow_past_day_limit
                    autoSwipe = branch.auto_sweep
                    onFinishActivity(branch)
                }
            }
            else -> {
                if (senderMerchantId == branch.id || receiverMerchantId == branch.id ){
                    showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
                }else{
                    id = branch.id
                    name = branch.name
                    branchId = branch.ashram_id
                    minDaysPerParent = branch.allow_past_day_limit
                    autoSwipe = branch.auto_sweep
                    onFinishActivity(branch)
                }
            }
        }
    }

    // An inactive branch with approval asks for activation, and one without approval shows the
    // approval message. Active branches skip the field updates, so "id" and "name" keep whatever
    // was stored before. Any other state stores the branch in the field first.
    override fun onBranchItemClick(branch: Branch) {
        when {
            branch.cash_book_active == 0 -> {
                if(branch.approveOpeningBalance != 0)
                    activateCashBook(Utils.getMsg("msg_cash_deactive"))
                else {
                    if(branch.approveOpeningBalance == 0) showMsg(Utils.getMsg("branch_approve"))
                }
            }
            branch.cash_book_active == 1 -> {
                if(branch.approveOpeningBalance == 0) showMsg(Utils.getMsg("branch_approve"))
                else if (senderMerchantId == branch.id || receiverMerchantId == branch.id ){
                    showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
                }else{
                    onFinishActivity(branch)
                }
            }
            else -> {
                if (senderMerchantId == branch.id || receiverMerchantId == branch.id ){
                    showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
                }else{
                    this.branch = branch
                    onFinishActivity(branch)
                }
            }
        }
    }

    // Hides the search box and appends the "Add Supplier" row to the visible list only. With
    // supplierNotFound set, later searches do not add their own placeholder.
    override fun supplierNotFound() {
        supplierNotFound = true
        etSearch.visibility = View.GONE
        arrSupplier.add(Supplier().apply {
            id = -1
            name = "Add Supplier"
        })
        commonListAdapter.notifyDataSetChanged()
    }

    // Type 12 clicks open the supplier dialog instead of returning. A search with no match locks
    // the name field, using the typed text for the -1 row. A failed supplier load leaves the field
    // editable. Any other click records the id as crId or drId and returns.
    override fun onItemClick(id: Int, name: String) {
        if(type == 12 && addSupplier) {
            this.id = id
            this.name = name
            addNewSupplier(isEnable = false,  if(this.id == -1){
                etSearch?.text.toString()
            }else{
                name
            })
        }else if(type == 12 && supplierNotFound){
            this.id = id
            this.name = name
            addNewSupplier(isEnable = true,   if(this.id == -1){
                etSearch?.text.toString()
            }else{
                name
            })
        }else {
            this.id = id
            this.name = name
            if (isCrOrDr) {
                crId = id
            }else{
                drId = id
            }
            onFinishActivity(branch)
        }
    }

    // Fills the dialog's registration field, hides its list and keeps the values that
    // addSupplierInDB and the result read later.
    override fun onRegisterTypeClick(supplierId:Int, name : String, merchantId:Int, agentTypeId: Int, agentTypeSlug: String) {
        etRegistrationType?.setText(name)
        rvRegistrationType?.visibility = View.GONE
        this.supplierId = supplierId
        agentRegisterTypeName = name
        this.merchantId = merchantId
        this.agentTypeId = agentTypeId
        this.agentTypeSlug = agentTypeSlug
    }

    // Keeps the mobile number, which the result sends as "rahebar_mobile", "title", and as "cash"
    // for ids other than -1.
    override fun onItemClick(id: Int, name: String, mobileNumber: String) {
        this.id = id
        this.name = name
        this.mobileNumber = mobileNumber
        onFinishActivity(branch)
    }

    // Copies the HO parent into the shared branch field; rahebar_id is stored as text. The result
    // then carries the branch parcel only if the copied id is above 0.
    override fun onHOParentItemClick(hoParentBranch: HOParentBranch) {
        this.branch.id = hoParentBranch.id
        this.branch.name = hoParentBranch.name
        this.branch.rahebar_id = hoParentBranch.rahebar_id.toString()
        this.branch.rahebar_name = hoParentBranch.rahebar_name
        this.branch.ashram_id = hoParentBranch.ashram_id
        this.branch.city = hoParentBranch.city_name
        onFinishActivity(this.branch)
    }

    // Returns only the enterprise id and name; the branch field is passed as it stands.
    override fun onEnterpriseItemClick(enterprise: Enterprise) {
        this.id = enterprise.id
        this.name = enterprise.name
        onFinishActivity(branch)
    }

    // Also keeps the head's cash limit, which is returned as "cash_limit_expense".
    override fun onItemClickAccountHead(id: Int, cashLimitExpense: Int, name: String) {
        this.id = id
        this.name = name
        this.cashLimitExpense = cashLimitExpense
        onFinishActivity(branch)
    }

    // Picks and attaches the adapter for the requested list type.
    private fun setRecyclerView() {
        // A vertical, non-reversed list; the same RecyclerView receives whichever adapter the type
        // selects.
        findViewById<RecyclerView>(R.id.rvCommon).layoutManager =
            LinearLayoutManager(this@DifferentListActivity, LinearLayoutManager.VERTICAL, false)
        when (type) {
            // These five types share one adapter, which receives every location and type list plus
            // type to decide which to show.
            3,
            4,
            5,
            26,
            27 -> {
                countryStateCityAdapter = CountryStateCityAdapter(
                    arrCountry,
                    arrState,
                    arrCity,
                    arrRegisterType,
                    arrMerchantRepType,
                    type,
                    this
                )
                findViewById<RecyclerView>(R.id.rvCommon).adapter = countryStateCityAdapter
            }

            115 ->{
                // Types 115 and 116 build the same CommonListAdapter as the else branch.
                commonListAdapter = CommonListAdapter(
                    arrBank,
                    arrCommon,
                    arrRahebar,
                    arrSupplier,
                    arrDOP,
                    arrReasonReceipt,
                    arrPaymentMode,
                    arrAccountHeadAssignment,
                    arrMonth,
                    arrAccountHeadList,
                    arrAccountGroup,
                    type,
                    accountHeadList,
                    this
                )
                findViewById<RecyclerView>(R.id.rvCommon).adapter = commonListAdapter

            }
            16 -> {
                // Type 16 passes the flat branch list and an empty HO list, with the flag false.
                branchSelectionAdapter =
                    BranchSelectionAdapter(arrBranch, ArrayList(),false, sessionManager.getShortCode(),this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = branchSelectionAdapter
            }
            28 -> {
                enterpriseSelectionAdapter = EnterpriseSelectionAdapter(arrEnterprise, this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = enterpriseSelectionAdapter
            }
            20 -> {
                // Type 20 is the reverse: an empty flat list, the HO parent list, and the flag
                // true.
                branchSelectionAdapter = BranchSelectionAdapter(ArrayList(), arrHOBranch,true, sessionManager.getShortCode(),this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = branchSelectionAdapter
                // The list stays hidden for checkers
                if (sessionManager.getIsChecker() == 1) {
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.GONE
                } else
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
            }

            18 -> {
                // Type 18 fills only the view-status slot; the other two list slots get empty
                // lists.
                transactionStatusAdapter = TransactionStatusAdapter(
                    ArrayList(),
                    arrViewTransactionStatus,
                    ArrayList(),
                    true,
                    false,
                    this
                )
                findViewById<RecyclerView>(R.id.rvCommon).adapter = transactionStatusAdapter
            }

            19 -> {
                // Type 19 fills only the sub-menu slot.
                transactionStatusAdapter = TransactionStatusAdapter(
                    ArrayList(), ArrayList(), arrSubMenu, false, true,
                    this
                )
                findViewById<RecyclerView>(R.id.rvCommon).adapter = transactionStatusAdapter
            }

            7 -> {
                // Type 7 fills only the transaction-status slot.
                transactionStatusAdapter =
                    TransactionStatusAdapter(arrTransactionStatus, ArrayList(), ArrayList(), false, false, this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = transactionStatusAdapter
            }

            8 -> {
                parentBranchAdapter =
                    ParentSubBranchAdapter(arrParentBranch, arrParentBranch, ArrayList(), ArrayList(), type, this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = parentBranchAdapter
            }

            9 -> {
                // Type 9 passes arrSubBranch twice, in the sub-branch slots, with empty parent
                // lists.
                subBranchAdapter =
                    ParentSubBranchAdapter(ArrayList(), ArrayList(), arrSubBranch, arrSubBranch, type, this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = subBranchAdapter
            }

            13 -> {
                // Type 13 passes arrAccountHead twice and this twice.
                accountHeadListAdapter =
                    AccountHeadAdapter(arrAccountHead, arrAccountHead, this, this, type)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = accountHeadListAdapter
            }

            116 -> {
                commonListAdapter = CommonListAdapter(
                    arrBank,
                    arrCommon,
                    arrRahebar,
                    arrSupplier,
                    arrDOP,
                    arrReasonReceipt,
                    arrPaymentMode,
                    arrAccountHeadAssignment,
                    arrMonth,
                    arrAccountHeadList,
                    arrAccountGroup,
                    type,
                    accountHeadList,
                    this
                )
                findViewById<RecyclerView>(R.id.rvCommon).adapter = commonListAdapter
            }
            else -> {
                commonListAdapter = CommonListAdapter(
                    arrBank,
                    arrCommon,
                    arrRahebar,
                    arrSupplier,
                    arrDOP,
                    arrReasonReceipt,
                    arrPaymentMode,
                    arrAccountHeadAssignment,
                    arrMonth,
                    arrAccountHeadList,
                    arrAccountGroup,
                    type,
                    accountHeadList,
                    this
                )
                findViewById<RecyclerView>(R.id.rvCommon).adapter = commonListAdapter
            }
        }
    }

    /**
     * Reads the launch bundle into the screen's fields, then loads the list and sets the
     * toolbar title for the requested list type.
     */
    private fun getData() {
        // Toggles the powered-by label from the session flag before the bundle is read.
        Utils.showHidePoweredBy(sessionManager.isPoweredBy(), findViewById(R.id.tvPoweredBy))
        val title: String
        // Expects the "BUNDLE" extra that startActivity in the companion puts in.
        val bundle = intent.getBundleExtra("BUNDLE")
        // type changes only when the key is present; otherwise it stays 0 and the else branches
        // below apply.
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type", 0)
        }
        if (bundle.containsKey("user_type")) {
            // Only a user_type of exactly 12 marks a supplier user.
            if (bundle.getInt("user_type") == 12)
                isSupplier = true
        }
        if (bundle.containsKey("merchant_type")) {
            // Replaces the list object itself. This is safe only because setRecyclerView runs
            // later and passes the new reference to the adapter.
            arrCommon = bundle.getParcelableArrayList("merchant_type")!!
        }
        if (bundle.containsKey("parentGroupName")) {
            accountHeadList = bundle.getParcelableArrayList("parentGroupName")!!
            // A non-empty list gets a "None" row with id 0 at index 0. Three groups become four
            // with None first; an empty list stays empty.
            if(accountHeadList.size>0){
                val accountGroupList=
                    AccountGroupList(0,"","",0,0, ArrayList())
                accountGroupList.id=0
                accountGroupList.name="None"
                accountGroupList.status=0
                accountGroupList.parent_account_group= ArrayList()
                accountHeadList.add(0,accountGroupList)
            }
        }
        if (bundle != null && bundle.containsKey("slug"))
            slug = bundle.getString("slug")!!
        if (bundle != null && bundle.containsKey("country_id"))
            countryId = bundle.getInt("country_id", 1)
        if (bundle != null && bundle.containsKey("state_id"))
            stateId = bundle.getInt("state_id", 0)
        if (bundle != null && bundle.containsKey("agent_types_id"))
            agentTypeId = bundle.getInt("agent_types_id", 0)
        if (bundle != null && bundle.containsKey("id"))
            // The plain "id" key is read as the parent branch id.
            parentBranchId = bundle.getInt("id", 0)
        if (bundle != null && bundle.containsKey("SUB_BRANCH_ID"))
            subMerchantId = bundle.getInt("SUB_BRANCH_ID", 0)
        if (bundle != null && bundle.containsKey("tag")) {
            fragmentTag = bundle.getString("tag")!!
        }

        // A FROM_DATE key holding null stops the screen with a NullPointerException before any
        // load starts.
        if (bundle != null && bundle.containsKey("FROM_DATE") && bundle.getString("FROM_DATE") == null) {
            throw NullPointerException()
        }
        if (bundle != null && bundle.containsKey("sender_merchant_id"))
            senderMerchantId = bundle.getInt("sender_merchant_id")
        if (bundle != null && bundle.containsKey("receiver_merchant_id"))
            receiverMerchantId = bundle.getInt("receiver_merchant_id")
        if (bundle != null && bundle.containsKey("FROM_CASHBOOK"))
            isFromCashBook = bundle.getBoolean("FROM_CASHBOOK")
        if (bundle != null && bundle.containsKey("FROM_TRANSACTION"))
            isFromTransaction = bundle.getBoolean("FROM_TRANSACTION")
        if (bundle != null && bundle.containsKey("PARENT_BRANCH_ID"))
            merchantId = bundle.getInt("PARENT_BRANCH_ID", 0)
        if (bundle != null && bundle.containsKey("cr_dr"))
            isCrOrDr = bundle.getBoolean("cr_dr")
        if (bundle != null && bundle.containsKey("months"))
            arrMonth= bundle.getParcelableArrayList("months")!!
        if (bundle != null && bundle.containsKey("cr_dr_item_amt"))
            isCrDrItemAmt = bundle.getBoolean("cr_dr_item_amt")
        if (bundle != null && bundle.containsKey("account_group_id"))
            accountGroupId = bundle.getInt("account_group_id", 0)
        if (bundle != null && bundle.containsKey("FROM_DATE"))
            fromDate = bundle.getString("FROM_DATE", "")
        if (bundle != null && bundle.containsKey("enterprise_id"))
            enterpriseId = bundle.getInt("enterprise_id", 0)
        if (bundle != null && bundle.containsKey("fiscal_year"))
            fiscalYear = bundle.getString("fiscal_year", "")
        // Each case may start a load and yields the toolbar title; the else case yields an empty
        // title and loads nothing.
        title = when (type) {
            // Type 801 builds three sort options from string resources and loads nothing.
            801 -> {
                val arrData = ArrayList<String>()
                arrData.add(getString(R.string.name))
                arrData.add(getString(R.string.file_type))
                arrData.add(getString(R.string.size_name))
                for (item in arrData) {
                    val commonData = CommonData()
                    commonData.name = item
                    arrCommon.add(commonData)
                }
                getString(R.string.sort_by)
            }

            // Types 19, 7 and 18 hide the search box, so their lists are never filtered.
            19 -> {
                findViewById<CustomEditText>(R.id.etSearch).visibility = View.GONE
                differentListViewModel.getMenu(sessionManager.getUserId())
                getString(R.string.select_transactionType)
            }

            7 -> {
                findViewById<CustomEditText>(R.id.etSearch).visibility = View.GONE
                differentListViewModel.getTransactionStatus()
                getString(R.string.select_transactionStatus)
            }

            18 -> {
                findViewById<CustomEditText>(R.id.etSearch).visibility = View.GONE
                differentListViewModel.getViewTransactionStatus()
                getString(R.string.select_transactionStatus)
            }

            1 -> {
                differentListViewModel.getDocumentType()
                getString(R.string.choose_document_type)
            }

            3 -> {
                differentListViewModel.getCountry()
                getString(R.string.choose_country)
            }

            4 -> {
                // Falls back to country 1 when no positive country id was passed.
                differentListViewModel.getState(if (countryId > 0) countryId else 1)
                getString(R.string.choose_state)
            }

            5 -> {
                differentListViewModel.getCity(
                    if (countryId > 0) countryId else 1,
                    stateId
                )
                getString(R.string.choose_city)
            }

            2 -> {
                differentListViewModel.getRahebar(agentTypeId)
                getString(R.string.choose_rahebar)
            }

            6 -> {
                differentListViewModel.getReasonReceipt()
                getString(R.string.choose_reasons)
            }

            8 -> {
                // Types 8 and 9 pass their own type and enterprise 0; type 16 passes enterpriseId.
                differentListViewModel.getMerchant(
                    sessionManager.getUserId(),
                    8,
                    0
                )
                getString(R.string.choose_main_branch)
            }

            9 -> {
                differentListViewModel.getMerchant(
                    sessionManager.getUserId(),
                    9,
                    0
                )
                getString(R.string.choose_sub_branch)
            }

            16 -> {
                differentListViewModel.getMerchant(
                    sessionManager.getUserId(),
                    16,
                    enterpriseId
                )
                getString(R.string.choose_branch)
            }

            25 -> {
                differentListViewModel.getMerchantType()
                getString(R.string.choose_merchant_type)
            }

            17 -> {
                differentListViewModel.getInstitutionType()
                getString(R.string.choose_institution_type)
            }

            29 -> {
                differentListViewModel.getVoucherTypeByHO()
                getString(R.string.voucher_type)
            }

            27 -> {
                // Agent types load with an empty filter for AddAccountHeadFragment and with
                // "partners" otherwise, and the title follows the same choice.
                differentListViewModel.getMerchantRepAgentType(if (fragmentTag == "AddAccountHeadFragment") "" else "partners")
                if (fragmentTag == "AddAccountHeadFragment")
                    getString(R.string.choose_agent_type)
                else
                    getString(R.string.choose_reg_agent_type)
            }

            14 -> {
                differentListViewModel.getFiscalYear()
                getString(R.string.select_fiscalyear)
            }

            34 -> {
                // Type 34 takes its month rows from "common", replacing arrCommon before the
                // adapter is built.
                if (bundle != null && bundle.containsKey("open_day_year")) {
                    openDayYear = bundle.getStringArrayList("open_day_year")!!
                }
                if (bundle != null && bundle.containsKey("open_day_year_formated")) {
                    openDayYearFormat = bundle.getStringArrayList("open_day_year_formated")!!
                }
                if (bundle != null && bundle.containsKey("common")) {
                    arrCommon = bundle.getParcelableArrayList("common")!!
                }
                getString(R.string.select_start_month)
            }

            15 -> {
                // Fills rows named "1" to "12", with no ids set and nothing loaded.
                for (i in 1..12) {
                    val commonData = CommonData()
                    commonData.name = i.toString()
                    arrCommon.add(commonData)
                }
                getString(R.string.select_start_month)
            }

            601, 602 -> {
                // Part 1 of fromDate is parsed as a month number and formatted as its short name,
                // then "-" and part 2 are added. A part 1 of "04" and a part 2 of "15" give
                // "Apr-15" in an English locale.
                val formatter2 = SimpleDateFormat("MM", Locale.getDefault())
                val date = formatter2.parse(fromDate.split("-")[1])
                val formatter1 = SimpleDateFormat("MMM", Locale.getDefault())
                var month = formatter1.format(date)
                month += "-" + fromDate.split("-")[2]
                // HO owners get months by fiscal year; other users get months by parent and sub
                // branch, with the label built above.
                if (sessionManager.getIsHoOwner() == 1) {
                    differentListViewModel.getMonthFromFiscalYear(
                        sessionManager.getUserId(), merchantId, fiscalYear
                    )
                } else {
                    differentListViewModel.getMonthToShow(
                        sessionManager.getUserId(),
                        merchantId,
                        subMerchantId,
                        month
                    )
                }
                getString(R.string.select_month)
            }

            501 -> {
                differentListViewModel.getFiscalYear2(parentBranchId, subMerchantId, true)
                getString(R.string.select_fiscalyear)
            }

            26 -> {
                // The slug picks the title: suppliers, customer, partners, or the general
                // registration title.
                val regTypeTitle = if (slug == "suppliers") getString(R.string.choose_supplier_type) else
                    if (slug == "customer") getString(R.string.choose_customer_type) else
                        if (slug == "partners") getString(R.string.choose_partner_type) else
                            getString(R.string.choose_reg_type)
                differentListViewModel.getSupplierRegType(slug, "")
                regTypeTitle
            }

            12 -> {
                differentListViewModel.getSupplier()
                getString(R.string.select_supplier)
            }

            13 -> {
                // Loads account heads for the HO and the currently selected branch in the session.
                differentListViewModel.getAccountHead(
                    sessionManager.getHOId(),
                    sessionManager.getSelectedBranch().id
                )
                getString(R.string.select_account_head)
            }

            116 -> {
                differentListViewModel.getaccountGroupList()
                getString(R.string.select_account_group)
            }

            115 -> {
                // An account_group_id of 0 loads every account head.
                if (accountGroupId != 0)
                    differentListViewModel.getAccountHeadList(accountGroupId)
                else
                    differentListViewModel.getAccountHeadList()
                getString(R.string.select_account_head)
            }

            11 -> {
                // A "dop" list in the bundle is shown directly and the load is skipped.
                if (bundle != null && bundle.containsKey("dop")) {
                    val dopList = bundle.getParcelableArrayList<DOP>("dop")!!
                    arrDOP.clear()
                    arrDOP.addAll(dopList)
                    arrDOPSearch.clear()
                    arrDOPSearch.addAll(dopList)
                } else
                    differentListViewModel.getDOP(slug)
                getString(R.string.select_dop)
            }

            // Types 114 and 24 only set a title; their rows come from elsewhere.
            114 -> {
                getString(R.string.select_title)
            }

            28 -> {
                differentListViewModel.getEnterpriseList()
                getString(R.string.choose_enterprise)
            }

            20 -> {
                Log.i("CODE_HO_PARENT_BRANCH", "CODE_HO_PARENT_BRANCH")
                differentListViewModel.getHOParent(sessionManager.getHOId())
                getString(R.string.select_branch)
            }

            21 -> {
                differentListViewModel.getBankDetails(sessionManager.getHOId())
                getString(R.string.select_bank_account_ho)
            }

            22 -> {
                // A "payment_mode_arr" list in the bundle is shown directly; otherwise payment
                // modes are loaded.
                if (bundle != null && bundle.containsKey("payment_mode_arr")) {
                    val paymentModeList = bundle.getParcelableArrayList<PaymentMode>("payment_mode_arr")!!
                    arrPaymentMode.clear()
                    arrPaymentMode.addAll(paymentModeList)
                    arrPaymentModeSearch.clear()
                    arrPaymentModeSearch.addAll(arrPaymentMode)
                } else
                    differentListViewModel.getPaymentMode()
                getString(R.string.select_payment_mode)
            }

            23 -> {
                if (bundle != null && bundle.containsKey("dop_id")) {
                    dopId = bundle.getInt("dop_id", 0)
                }
                // DR_ARR is checked before CR_ARR, so when both are present the DR list is shown.
                // Only when neither is present are assignments loaded.
                if (bundle != null && bundle.containsKey("DR_ARR")) {
                    val drList = bundle.getParcelableArrayList<CrDrItem>("DR_ARR")!!
                    arrAccountHeadAssignment.clear()
                    arrAccountHeadAssignment.addAll(drList)
                    arrAccountHeadAssignmentSearch.clear()
                    arrAccountHeadAssignmentSearch.addAll(drList)
                } else if (bundle != null && bundle.containsKey("CR_ARR")) {
                    val crList = bundle.getParcelableArrayList<CrDrItem>("CR_ARR")!!
                    arrAccountHeadAssignment.clear()
                    arrAccountHeadAssignment.addAll(crList)
                    arrAccountHeadAssignmentSearch.clear()
                    arrAccountHeadAssignmentSearch.addAll(crList)
                } else
                    differentListViewModel.getAccountHeadAssignments(
                        slug,
                        sessionManager.getHOId(),
                        merchantId
                    )

                getString(R.string.select_account_head)
            }

            24 -> {
                getString(R.string.select_month)
            }

            else -> ""
        }
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title
        // Focus goes to the search box even for types that hid it.
        findViewById<CustomEditText>(R.id.etSearch).requestFocus()
    }

    private fun setTextWatcher() {
        findViewById<CustomEditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            // Text is lowercased with the default locale. An empty query matches every row,
            // because contains("") is true, so clearing the box restores the full list.
            override fun afterTextChanged(s: Editable?) {
                val enteredText = s.toString().lowercase(Locale.getDefault())

                when (type) {
                    8 -> {
                        // Types 8, 9 and 13 use their adapter's own filter with the raw text, not
                        // a list rebuilt here.
                        parentBranchAdapter.filter.filter(s)
                    }
                    9 -> {
                        subBranchAdapter.filter.filter(s)
                    }

                    22 -> {
                        searchPaymentMode(enteredText)
                    }

                    23 -> {
                        searchAccountHearCrDr(enteredText)
                    }

                    2 -> {
                        searchRahebar(enteredText)
                    }

                    3 -> {
                        searchCountry(enteredText)
                    }

                    4 -> {
                        searchState(enteredText)
                    }

                    5 -> {
                        searchCity(enteredText)
                    }


                    26 -> {
                        searchRegType(enteredText)
                    }

                    27 -> {
                        searchMerchantRepAgent(enteredText)
                    }

                    12 -> {
                        searchSupplier(enteredText)
                    }

                    11 -> {
                        searchDop(enteredText)
                    }

                    1, 14, 501, 601, 602 -> {
                        searchDocument(enteredText)
                    }

                    20 -> {
                        // Branch searches also trim the query before matching.
                        searchReceiverBranch(enteredText.trim())
                    }

                    6 -> {
                        searchReceipt(enteredText)
                    }

                    13 -> {
                        accountHeadListAdapter.filter.filter(s)
                    }

                    16 -> {
                        searchBranch(enteredText.trim())
                    }

                    28 -> {
                        searchEnterprise(enteredText)
                    }

                    115 -> {
                        // Types 115 and 116 pass the raw Editable, and those functions lowercase
                        // it themselves.
                        searchAccountHeadByHO(s)
                    }

                    116 -> {
                        searchAccountGroup(s)
                    }

                    else -> {
                        // Every type without its own search, including 801, 15, 34 and 21, uses
                        // commonListAdapter's filter.
                        commonListAdapter.filter.filter(s)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }
        })
    }

    private fun searchAccountHeadByHO(enteredText: Editable?) {
        // Rows match when the lowercased, trimmed name contains the lowercased, trimmed query.
        // With an empty search copy the visible list simply stays empty.
        arrAccountHeadList.clear()
        if (arrSearchAccountHeadList.size > 0) {
            for (list in arrSearchAccountHeadList) {
                if (list.name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.toString().lowercase(Locale.getDefault()).trim())
                ) {
                    arrAccountHeadList.add(list)
                    // Any match makes the list visible again.
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }

    }

    private fun searchAccountGroup(enteredText: Editable?) {
        // Same rule as the account head search, on group names.
        arrAccountGroup.clear()
        if (arrSearchAccountGroup.size > 0) {
            for (list in arrSearchAccountGroup) {
                if (list.name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.toString().lowercase(Locale.getDefault()).trim())
                ) {
                    arrAccountGroup.add(list)
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }

    }

    private fun searchMerchantRepAgent(enteredText: String) {
        // Matches on title. The query was already lowercased by the watcher and is only trimmed
        // here.
        arrMerchantRepType.clear()
        if (arrSearchMerchantRepType.size > 0) {
            for (type in arrSearchMerchantRepType) {
                if (type.title.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.trim())
                ) {
                    arrMerchantRepType.add(type)
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            countryStateCityAdapter.notifyDataSetChanged()
        }

    }

    private fun searchCountry(enteredText: String) {
        // Names are nullable, but the trailing !! throws on a null name, so every country needs a
        // name.
        this.arrCountry.clear()
        if (arrCountrySearch.size > 0) {
            for (i in 0 until arrCountrySearch.size) {
                if (arrCountrySearch[i].name?.lowercase(Locale.getDefault())?.trim()
                        ?.contains(enteredText.trim())!!
                ) {
                    this.arrCountry.add(arrCountrySearch[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }

            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    private fun searchRegType(enteredText: String) {
        // Registration types are matched on name and feed the same adapter as the supplier dialog.
        this.arrRegisterType.clear()
        if (arrSearchRegisterType.size > 0) {
            for (i in 0 until arrSearchRegisterType.size) {
                if (arrSearchRegisterType[i].name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.trim())
                ) {
                    this.arrRegisterType.add(arrSearchRegisterType[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }

            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    private fun searchState(enteredText: String) {
        // Same null-name rule as the country search.
        this.arrState.clear()
        if (arrStateSearch.size > 0) {
            for (i in 0 until arrStateSearch.size) {
                if (arrStateSearch[i].name?.lowercase(Locale.getDefault())?.trim()
                        ?.contains(enteredText.trim())!!
                ) {
                    this.arrState.add(arrStateSearch[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }

            countryStateCityAdapter.notifyDataSetChanged()

        }
    }

    private fun searchCity(enteredText: String) {
        // When nothing matches, an "Add City" row with id -1 is shown instead of an empty list.
        this.arrCity.clear()
        if (arrCitySearch.size > 0) {
            for (i in 0 until arrCitySearch.size) {
                if (arrCitySearch[i].name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.trim())
                ) {
                    this.arrCity.add(arrCitySearch[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            if (arrCity.size == 0) {
                val city = City()
                city.id = -1
                city.name = "Add City"
                arrCity.add(city)
            }

            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    // Also shows the no-data text when nothing matches and hides it otherwise.
    private fun searchRahebar(enteredText: String) {

        arrRahebar.clear()

        if (arrRahebarSearch.size > 0) {
            for (i in 0 until arrRahebarSearch.size) {
                if (arrRahebarSearch[i].name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.trim())
                ) {
                    arrRahebar.add(arrRahebarSearch[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            if (arrRahebar.size == 0) {
                findViewById<TextView>(R.id.tvNoDataList).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvNoDataList).visibility = View.GONE
            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Matches the name with spaces removed on both sides, so "mainoff" finds "Main Office". It
    // also matches when ashram_id contains the query; ashram_id is compared as is, against the
    // lowercased query.
    private fun searchReceiverBranch(enteredText: String) {

        arrHOBranch!!.clear()
        if (arrHOBranchSearch!!.size > 0) {
            for (i in arrHOBranchSearch!!.indices) {
                if (arrHOBranchSearch!![i]!!.name!!.lowercase(
                        Locale.getDefault()
                    ).replace(" ", "").trim { it <= ' ' }.contains(
                        enteredText.replace(
                            " ",
                            ""
                        ).trim { it <= ' ' }) || arrHOBranchSearch!![i]!!.ashram_id!!.trim { it <= ' ' }
                        .contains(enteredText.trim { it <= ' ' })
                ) {
                    arrHOBranch!!.add(arrHOBranchSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            branchSelectionAdapter.notifyDataSetChanged()
        }
    }

    // Matches on lowercased name, or on ashram_id as stored containing the query.
    private fun searchBranch(enteredText: String) {

        arrBranch!!.clear()
        if (arrBranchSearch!!.size > 0) {
            for (i in arrBranchSearch!!.indices) {
                if (arrBranchSearch!![i]!!.name!!.lowercase(
                        Locale.getDefault()
                    ).trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })||arrBranchSearch!![i]!!.ashram_id!!.contains(enteredText)
                ) {
                    arrBranch!!.add(arrBranchSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            branchSelectionAdapter.notifyDataSetChanged()
        }
    }

    //DOP
    private fun searchDop(enteredText: String) {

        // DOP rows are matched on title.
        arrDOP!!.clear()
        if (arrDOPSearch!!.size > 0) {
            for (i in arrDOPSearch!!.indices) {
                if (arrDOPSearch!![i]!!.title!!.lowercase(Locale.getDefault()).trim { it <= ' ' }
                        .contains(enteredText.trim { it <= ' ' })) {
                    arrDOP!!.add(arrDOPSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

     // Payment modes are matched on payment_modes_name.
     private fun searchPaymentMode(enteredText: String) {

         arrPaymentMode!!.clear()
         if (arrPaymentModeSearch!!.size > 0) {
             for (i in arrPaymentModeSearch!!.indices) {
                 if (arrPaymentModeSearch!![i]!!.payment_modes_name!!.lowercase(Locale.getDefault()).trim { it <= ' ' }
                         .contains(enteredText.trim { it <= ' ' })) {
                     arrPaymentMode!!.add(arrPaymentModeSearch!![i])
                     findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                 }
             }
             commonListAdapter.notifyDataSetChanged()
         }
     }

    // Enterprises are matched on name.
    private fun searchEnterprise(enteredText: String) {

            arrEnterprise!!.clear()
            if (arrEnterpriseSearch!!.size > 0) {
                for (i in arrEnterpriseSearch!!.indices) {
                    if (arrEnterpriseSearch!![i]!!.name!!.lowercase(Locale.getDefault())
                                .trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })
                    ) {
                        arrEnterprise!!.add(arrEnterpriseSearch!![i])
                        findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                    }
                }
                enterpriseSelectionAdapter.notifyDataSetChanged()
            }

    }

    //Supplier
    private fun searchSupplier(enteredText: String) {

        // Rebuilds from the full supplier copy. Until supplierNotFound is set, a query with no
        // match adds the -1 "Add Supplier" row and sets addSupplier. Typing "xyz" with no match
        // shows only that row; tapping it opens the dialog prefilled with "xyz".
        arrSupplier!!.clear()
        if (arrSupplierSearch!!.size > 0) {
            for (i in arrSupplierSearch!!.indices) {
                if (arrSupplierSearch!![i]!!.name!!.lowercase(Locale.getDefault()).trim { it <= ' ' }
                        .contains(enteredText.trim { it <= ' ' })) {
                    arrSupplier!!.add(arrSupplierSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }

            if (!supplierNotFound) {
                if (arrSupplier!!.size == 0) {
                    addSupplier = true
                    val supplier = Supplier()
                    supplier.id = -1
                    supplier.name = "Add Supplier"
                    arrSupplier!!.add(supplier)

                } else {
                    // Any match clears addSupplier, so a later click returns the supplier rather
                    // than opening the dialog.
                    addSupplier = false
                }
            }

            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Receipt reasons are matched on title.
    private fun searchReceipt(enteredText: String) {

        arrReasonReceipt!!.clear()
        if (arrReasonReceiptSearch!!.size > 0) {
            for (i in arrReasonReceiptSearch!!.indices) {
                if (arrReasonReceiptSearch!![i]!!.title!!.lowercase(Locale.getDefault())
                            .trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })) {
                    arrReasonReceipt!!.add(arrReasonReceiptSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }

            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Matches on title, or on name when the title is empty, so rows with only a name are still
    // found.
    private fun searchDocument(enteredText: String) {

        arrCommon!!.clear()
        if (arrCommonSearch!!.size > 0) {
            for (i in arrCommonSearch!!.indices) {
                if (arrCommonSearch!![i]!!.title.ifEmpty { arrCommonSearch!![i]!!.name }.lowercase(Locale.getDefault())
                            .trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })) {
                    arrCommon!!.add(arrCommonSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

    //Account Head Assignment (CR - DR)
    private fun searchAccountHearCrDr(enteredText: String) {

        // CR/DR rows are matched on name.
        arrAccountHeadAssignment!!.clear()
        if (arrAccountHeadAssignmentSearch!!.size > 0) {
            for (i in arrAccountHeadAssignmentSearch!!.indices) {
                if (arrAccountHeadAssignmentSearch!![i]!!.name!!.lowercase(Locale.getDefault())
                            .trim { it <= ' ' }.contains(enteredText.trim { it <= ' ' })) {
                    arrAccountHeadAssignment!!.add(arrAccountHeadAssignmentSearch!![i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // Builds the add-supplier dialog. isEnable true leaves the name editable; false disables it
    // and fills in supplierName. Checking "register" shows the registration-type and GST sections
    // and loads supplier registration types; unchecking hides them.
    private fun addNewSupplier(isEnable: Boolean, supplierName: String?) {
        dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_add_new_supplier, null)
        dialogBuilder?.setView(dialogView)
        dialogBuilder?.setTitle(resources.getString(R.string.add_new_supplier))
        // A null listener here still closes the dialog on tap; onShow below replaces it so
        // validation can keep the dialog open.
        dialogBuilder?.setPositiveButton(resources.getString(R.string.add), null)
        dialogBuilder?.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        alertDialog = dialogBuilder?.create()
        var linearRegisterType = dialogView.findViewById(R.id.linearRegisterType) as LinearLayout
        var linearGST = dialogView.findViewById(R.id.linearGST) as LinearLayout
        var tvGST = dialogView.findViewById<TextView>(R.id.tvGST)
        var tvRegisterType = dialogView.findViewById<TextView>(R.id.tvRegisterType)
        etSupplierName = dialogView.findViewById<EditText>(com.bre.R.id.etSupplierName)
        etRegistrationType = dialogView.findViewById<EditText>(R.id.etRegistrationType)
        etGST = dialogView.findViewById<EditText>(R.id.etGST)
        val chkRegister = dialogView.findViewById<CheckBox>(R.id.chkRegister)
        rvRegistrationType = dialogView.findViewById<RecyclerView>(R.id.rvRegistrationType)

        tvGST.text = getSpannableString(getString(R.string.gst))
        tvRegisterType.text = getSpannableString(getString(R.string.registration_type))
        if (isEnable) {
            etSupplierName?.isEnabled = true
            etSupplierName?.isFocusableInTouchMode = true
            etSupplierName?.isFocusable = true
            etSupplierName?.isClickable = true
        } else {
            etSupplierName?.isEnabled = false
            etSupplierName?.setText(supplierName)
        }

        rvRegistrationType?.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))

        // A fresh adapter over arrRegisterType, so onGetRegisterType's notify reaches the dialog
        // list once the checkbox triggers the load.
        countryStateCityAdapter = CountryStateCityAdapter(
            arrCountry,
            arrState,
            arrCity,
            arrRegisterType,
            arrMerchantRepType,
            type,
            this
        )
        rvRegistrationType?.adapter = countryStateCityAdapter
        countryStateCityAdapter.notifyDataSetChanged()

        // Local flag captured by both the checkbox listener and the positive-button listener.
        var isRegister = false
        chkRegister.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isRegister = true
                linearRegisterType.visibility = View.VISIBLE
                linearGST.visibility = View.VISIBLE
                differentListViewModel.getSupplierRegType(slug, "suppliers")

            } else {
                isRegister = false
                linearRegisterType.visibility = View.GONE
                linearGST.visibility = View.GONE
                rvRegistrationType?.visibility = View.GONE
            }
        }
        etRegistrationType?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                countryStateCityAdapter.notifyDataSetChanged()
                rvRegistrationType?.visibility = View.VISIBLE
            }
        })

        // A registered supplier, or an unregistered one with an editable name, must have a
        // non-blank name and is saved before returning. A locked name returns without saving.
        val myListener = View.OnClickListener { view ->
            if (isRegister) {
                if (TextUtils.isEmpty(etSupplierName?.text.toString().trim()))
                    showMsg(resources.getString(R.string.msg_empty_supplier))
                else {
                    addSupplierInDB()
                    onFinishActivity(branch)
                }
            } else {
                if (isEnable) {
                    if (TextUtils.isEmpty(etSupplierName?.text.toString().trim()))
                        showMsg(resources.getString(R.string.msg_empty_supplier))
                    else {
                        addSupplierInDB()
                        onFinishActivity(branch)
                    }
                } else {
                    onFinishActivity(branch)
                }
            }
        }
        // Replace the positive button's handler so the dialog stays open when validation fails
        alertDialog?.setOnShowListener(object : DialogInterface.OnShowListener {
            // onShow runs after show(), when the positive button exists and its click handler can
            // be swapped.
            override fun onShow(dialog: DialogInterface?) {
                val button = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                button?.setOnClickListener(myListener)
            }
        })

        dialogBuilder?.setNegativeButton("Cancel", object :
            DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                alertDialog?.dismiss()
            }
        })
        // Showing the dialog fires onShow, which attaches the validating positive-button listener.
        alertDialog?.show()

    }

    // Builds a supplier and its agent record from the typed search text, or from the dialog name
    // when the search is blank. supplier_type_id is 0 unless a positive type was picked.
    private fun addSupplierInDB() {
        val supplier = Supplier()
        supplier.name =
            if (!TextUtils.isEmpty(etSearch.text.toString().trim())) etSearch.text.toString().trim() else etSupplierName?.text.toString().trim()
        supplier.user_id = sessionManager.getUserId()
        supplier.ho_id = sessionManager.getHOId()
        supplier.is_registered = 1

        val agentSupplier = AgentSupplier()
        agentSupplier.name =
            if (!TextUtils.isEmpty(etSearch.text.toString().trim())) etSearch.text.toString().trim() else etSupplierName?.text.toString().trim()
        agentSupplier.supplier_type_id = if (supplierId > 0) supplierId else 0
        agentSupplier.enterprise_id = sessionManager.getEnterpriseId().toString()
        agentSupplier.ho_id = sessionManager.getHOId()
        agentSupplier.agent_types_slug = agentTypeSlug
        agentSupplier.agent_types_id = agentTypeId
        agentSupplier.merchant_id = merchantId
        agentSupplier.email = sessionManager.getUserEmail()
        agentSupplier.gst = etGST?.text.toString().trim()
        agentSupplier.website = "http://supplier-site.example/"
        agentSupplier.is_subscribe = sessionManager.isSubscribe()
        agentSupplier.check_duplicate_name = 0
        agentSupplier.merchant_name = sessionManager.getSelectedBranch().name
        agentSupplier.agent_register_type_name = agentRegisterTypeName
        agentSupplier.agent_types_title = "Suppliers"

        // The save is started here, and the caller in the dialog listener returns the result right
        // after, without waiting for it.
        differentListViewModel.addSuppliersInDB(supplier, agentSupplier)
    }

    override fun onDestroy() {
        // Lets the view model release its work before the activity is torn down.
        differentListViewModel.onDestroy()
        super.onDestroy()
    }

    // Position clicks and remark views need no action on this screen.
    override fun onItemClick(position: Int) {
    }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK under request code 108 reloads branches, for the current type with
        // enterprise 0.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                108 -> {
                    differentListViewModel.getMerchant(sessionManager.getUserId(), type, 0)
                }
            }
        }
    }

    private fun addMonthFromFiscalYear(transactionMaxDate: String, branches: List<Branch>) {
    }

    // Layout for this screen, supplied to the base activity.
    override fun getLayoutId() = R.layout.activity_different_list

    companion object {
        /**
         * Wraps the bundle under "BUNDLE", the key getData reads. Launches with request code 112
         * when the tag is FormListActivity and 111 otherwise, so the caller can tell the results
         * apart.
         */
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, DifferentListActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            activity.startActivityForResult(
                intent,
                if (bundle.get("tag") == "FormListActivity") 112 else 111
            )
            // Passing 0 for both animations turns off the transition, so the list appears without
            // an animation.
            // Passing 0 for both animations opens the screen without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
