package com.ixravex.activity

import android.view.View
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
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.MonthData
import com.ixravex.model.SubMenu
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
import java.util.ArrayList
import javax.inject.Inject

class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(), DifferentListView,
    OnItemClick, OnBranchItemClick {

    /**
     * Starts at 0, which matches no explicit case, so setRecyclerView falls to the else branch and
     * uses CommonListAdapter.
     */
    private var type = 0
    /**
     * The lateinit adapters are assigned only in the setRecyclerView branch that matches type.
     * Reading one assigned by a different branch throws UninitializedPropertyAccessException.
     */
    private lateinit var counttryStateCityAdapter: CountryStateCityAdapter
    private lateinit var commonListAdapter: CommonListAdapter
    private var arrCommon: ArrayList<CommonData> = ArrayList()
    private lateinit var branchselectionadapter: BranchSelectionAdapter
    private var arrRahebar: ArrayList<Rahebar> = ArrayList()
    private var arrSupplier: ArrayList<Supplier> = ArrayList()
    private var arrDOP: ArrayList<DOP> = ArrayList()
    private var arrHOBranch: ArrayList<HOParentBranch> = ArrayList()
    private var arrReasonReceipt: ArrayList<ReasonReceipt> = ArrayList()
    private var arrTransactionStatus: ArrayList<TransactionStatus> = ArrayList()
    private var arrViewTransactionStatus: ArrayList<ViewTransactionStatus> = ArrayList()
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var arrParentBranch: ArrayList<Branch> = ArrayList()
    private lateinit var parentBranchAdapter: ParentSubBranchAdapter
    private var arrSubBranch: ArrayList<Branch> = ArrayList()
    lateinit var subBranchAdapter: ParentSubBranchAdapter
    private var arrBranch: ArrayList<Branch> = ArrayList()
    private var arrEnterprise: ArrayList<Enterprise> = ArrayList()
    private lateinit var enterpriseselectionadapter: EnterpriseSelectionAdapter
    private var arrAccountHead: ArrayList<AccountHead> = ArrayList()
    private lateinit var accountHeadListAdapter: AccountHeadAdapter
    private var arrCountry: ArrayList<Country> = ArrayList()
    private var arrState: ArrayList<State> = ArrayList()
    private var arrCity: ArrayList<City> = ArrayList()
    private var arrAccountHeadAssignment: ArrayList<CrDrItem> = ArrayList()
    private var arrRegisterType: ArrayList<RegistrationType> = ArrayList()
    private var arrMerchantRepType: ArrayList<MerchantRepType> = ArrayList()
    private var arrAccountHeadList: ArrayList<AccountHeadList> = ArrayList()
    private var arrAccountGroup: ArrayList<AccountGroupList> = ArrayList()
    private var accountHeadList: ArrayList<AccountGroupList> = ArrayList()
    private var arrMonth: ArrayList<MonthData> = ArrayList()
    private var arrSubMenu: ArrayList<SubMenu> = ArrayList()
    private var arrBank: ArrayList<Bank> = ArrayList()
    private var arrPaymentMode: ArrayList<PaymentMode> = ArrayList()

    /**
     * This must be injected before setRecyclerView runs with type 16 or 20, because those branches
     * read the short code and the checker flag from it.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    // Picks and attaches the adapter for the requested list type.
    private fun setRecyclerView() {
        // The layout manager is set before the adapter on every call, vertical and not reversed.
        findViewById<RecyclerView>(R.id.rvCommon).layoutManager =
            LinearLayoutManager(this@DifferentListActivity, LinearLayoutManager.VERTICAL, false)
        when (type) {
            // These five types share one adapter, with type passed through alongside all five
            // lists.
            3,
            4,
            5,
            26,
            27 -> {
                counttryStateCityAdapter = CountryStateCityAdapter(
                    arrCountry,
                    arrState,
                    arrCity,
                    arrRegisterType,
                    arrMerchantRepType,
                    type,
                    this
                )
                findViewById<RecyclerView>(R.id.rvCommon).adapter = counttryStateCityAdapter
            }

            // Types 115 and 116 build the same CommonListAdapter as the else branch, which also
            // handles unknown types and the default of 0.
            115 ->{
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
                // Type 16 fills the branch list and leaves the head-office list empty with the
                // flag false. Type 20 does the reverse, with the flag true.
                branchselectionadapter =
                    BranchSelectionAdapter(arrBranch, ArrayList(),false, sessionManager.getShortCode(),this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = branchselectionadapter
            }
            28 -> {
                enterpriseselectionadapter = EnterpriseSelectionAdapter(arrEnterprise, this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = enterpriseselectionadapter
            }
            20 -> {
                branchselectionadapter = BranchSelectionAdapter(ArrayList(), arrHOBranch,true, sessionManager.getShortCode(),this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = branchselectionadapter
                // The list stays hidden for checkers
                if (sessionManager.getIsChecker() == 1) {
                    // Only a checker flag of exactly 1 hides the list. Every other value sets it
                    // visible, so a GONE left from an earlier call does not persist.
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.GONE
                } else
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
            }

            18 -> {
                // Each TransactionStatusAdapter case fills exactly one of the three lists and
                // passes fresh empty ones for the others. The flags are true/false for 18,
                // false/true for 19 and false/false for 7.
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
                transactionStatusAdapter = TransactionStatusAdapter(
                    ArrayList(), ArrayList(), arrSubMenu, false, true,
                    this
                )
                findViewById<RecyclerView>(R.id.rvCommon).adapter = transactionStatusAdapter
            }

            7 -> {
                transactionStatusAdapter =
                    TransactionStatusAdapter(arrTransactionStatus, ArrayList(), ArrayList(), false, false, this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = transactionStatusAdapter
            }

            8 -> {
                // The same parent-branch list is passed in both positions, so the two parameters
                // refer to one object and a change made through either is seen through the other.
                parentBranchAdapter =
                    ParentSubBranchAdapter(arrParentBranch, arrParentBranch, ArrayList(), ArrayList(), type, this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = parentBranchAdapter
            }

            9 -> {
                subBranchAdapter =
                    ParentSubBranchAdapter(ArrayList(), ArrayList(), arrSubBranch, arrSubBranch, type, this)
                findViewById<RecyclerView>(R.id.rvCommon).adapter = subBranchAdapter
            }

            13 -> {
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
}
