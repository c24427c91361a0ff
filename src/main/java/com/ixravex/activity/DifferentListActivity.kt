package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.adapter.AccountHeadAdapter
import com.ixravex.adapter.BranchSelectionAdapter
import com.ixravex.adapter.CommonListAdapter
import com.ixravex.adapter.CountryStateCityAdapter
import com.ixravex.adapter.EnterpriseSelectionAdapter
import com.ixravex.adapter.ParentSubBranchAdapter
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.MonthData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Enterprise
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
import com.ixravex.viewModel.DifferentListViewModel
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

/**
 * The activity is its own list-click listener through OnItemClick and OnBranchItemClick, so the
 * adapters report selections back here.
 */
class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(), DifferentListView,
    OnItemClick,
    OnBranchItemClick {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var activityLoginBinding: ActivityDifferentListBinding
    private lateinit var differentListViewModel: DifferentListViewModel

    /**
     * Each adapter is lateinit; reading one before it has been assigned throws rather than
     * returning null.
     */
    private lateinit var subBranchAdapter: ParentSubBranchAdapter
    private lateinit var parentBranchAdapter: ParentSubBranchAdapter
    private lateinit var branchSelectionAdapter: BranchSelectionAdapter
    private lateinit var enterpriseSelectionAdapter: EnterpriseSelectionAdapter
    private lateinit var accountHeadListAdapter: AccountHeadAdapter
    private lateinit var countryStateCityAdapter: CountryStateCityAdapter
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private lateinit var commonListAdapter: CommonListAdapter

    private var type: Int = 0
    private var dopId: Int = 0
    private var supplierId: Int = 0
    private var isCrOrDr: Boolean = false
    private var crId: Int = 0
    private var drId: Int = 0
    private var isCrDrItemAmt: Boolean = false
    private var isFromCashBook: Boolean = false
    private var isSupplier: Boolean = false
    private var isFromTransaction: Boolean = false
    private var supplierNotFound: Boolean = false
    private var addSupplier: Boolean = false
    private var autoSwipe: Int = 0
    private var cashLimitExpense: Int = 0
    /**
     * Empty until a branch id is supplied; callers must not treat "" as a valid id.
     */
    private var branchId: String = ""
    private var senderMerchantId: Int = 0
    private var receiverMerchantId: Int = 0
    private var merchantId: Int = 0
    private var subMerchantId: Int = 0
    private var accountGroupId: Int = 0
    private var crType: String = ""
    private var drType: String = ""
    private var name: String = ""
    private var mobileNumber: String = ""
    private var fragmentTag: String = ""
    private var slug: String = ""
    private var stateId: Int = 0
    private var id_2: Int = 0
    private var fromDate: String = ""
    private var fiscalYear: String = ""
    private var parentBranchId: Int = 0
    private var minDaysPerParent: Int = 0
    private var enterpriseId: Int = 0
    private var countryId: Int = 0

    /**
     * These views are nullable and start as null, so every use has to tolerate their absence.
     */
    var etRegistrationType: EditText? = null
    var etSupplierName: EditText? = null
    var etGST: EditText? = null
    var rvRegistrationType: RecyclerView? = null
    var selectedBranch: Branch? = null

    private var arrCommon: ArrayList<CommonData> = ArrayList()
    private var accountHeadList: ArrayList<AccountGroupList> = ArrayList()
    private var arrRahebar: ArrayList<Rahebar> = ArrayList()
    private var arrSupplier: ArrayList<Supplier> = ArrayList()
    private var arrDOP: ArrayList<DOP> = ArrayList()
    private var arrHOBranch: ArrayList<HOParentBranch> = ArrayList()
    private var arrReasonReceipt: ArrayList<ReasonReceipt> = ArrayList()
    private var arrTransactionStatus: ArrayList<TransactionStatus> = ArrayList()
    private var arrViewTransactionStatus: ArrayList<ViewTransactionStatus> = ArrayList()
    private var arrParentBranch: ArrayList<Branch> = ArrayList()
    private var arrSubBranch: ArrayList<Branch> = ArrayList()
    private var arrBranch: ArrayList<Branch> = ArrayList()
    private var arrEnterprise: ArrayList<Enterprise> = ArrayList()
    private var arrAccountHead: ArrayList<AccountHead> = ArrayList()
    private var arrCountry: ArrayList<Country> = ArrayList()
    private var arrState: ArrayList<State> = ArrayList()
    private var arrCity: ArrayList<City> = ArrayList()
    private var arrAccountHeadAssignment: ArrayList<CrDrItem> = ArrayList()
    private var arrRegisterType: ArrayList<RegistrationType> = ArrayList()
    private var arrSearchRegisterType: ArrayList<RegistrationType> = ArrayList()
    private var arrMerchantRepType: ArrayList<MerchantRepType> = ArrayList()
    private var arrSearchMerchantRepType: ArrayList<MerchantRepType> = ArrayList()
    private var arrAccountHeadList: ArrayList<AccountHeadList> = ArrayList()
    private var arrSearchAccountHeadList: ArrayList<AccountHeadList> = ArrayList()
    private var arrAccountGroup: ArrayList<AccountGroupList> = ArrayList()
    private var arrSearchAccountGroup: ArrayList<AccountGroupList> = ArrayList()
    private var arrMonth: ArrayList<MonthData> = ArrayList()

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
    private var arrSubMenu: ArrayList<SubMenu> = ArrayList()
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

    private var agentTypeId = 0
    private var agentTypeSlug: String = ""

    private var agentRegisterTypeName: String = ""

    /**
     * Both stay null until a dialog is built; alertDialog is held so the same dialog can later be
     * dismissed.
     */
    var dialogBuilder: AlertDialog.Builder? = null
    var alertDialog: AlertDialog? = null

    /**
     * Captured once when the activity object is created, in the default time zone and locale. It
     * does not advance on its own, so later date maths starts from that moment unless it is reset.
     */
    val cal: Calendar = Calendar.getInstance()

    companion object {
        // Opens this screen for a result. The caller's bundle travels as a single extra under
        // "BUNDLE", so the receiving side has to read that key rather than the intent's top-level
        // extras.
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, DifferentListActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            // The request code is 112 only when the bundle's "tag" equals "FormListActivity"; a
            // missing or different tag gives 111, so the caller's result handling must check for
            // both codes.
            activity.startActivityForResult(
                intent,
                if (bundle.get("tag") == "FormListActivity") 112 else 111
            )
            // Passing 0 for both animations turns off the transition, so the list appears without
            // an animation.
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Throws if called before onCreate has assigned differentListViewModel.
     */
    override fun getViewModel(): DifferentListViewModel {
        return differentListViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first, because viewModelFactory and sessionManager are lateinit and
        // any read before this throws UninitializedPropertyAccessException.
        getActivityComponent().inject(this)

        // The view model is scoped to this activity through the injected factory. It must be
        // assigned before anything calls getViewModel, which reads this lateinit field.
        differentListViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(DifferentListViewModel::class.java)
        activityLoginBinding = bindViewData()
        // The binding gets the same view model instance that getViewModel returns, so views bound
        // in the layout and this activity share one state.
        activityLoginBinding.viewModel = differentListViewModel

        setVersion()
        getData()
        setTextWatcher()
        setRecyclerView()
        setEninIcon()
        openEninMenu()
    }

}
