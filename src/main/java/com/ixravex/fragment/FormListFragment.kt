package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.ixravex.activity.FormListActivity
import com.ixravex.adapter.CashBookListAdapter
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.adapter.TransactionListAdapter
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
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.service.UpdatedDataService
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FragmentFormListViewModel
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Hosts the list screen for one menu entry, built from the arguments set in getInstance, and
 * receives filter, refresh, item-click and back-press callbacks through the implemented listeners.
 */
class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView, OnFilterClick,
    OnRefreshData, OnFormListItemClick,
    OnItemClick,
    OnInteractionWithFragment,
    OnFragmentBackPressed,
    OnImageItemClick, OnUserActiveInactive {

    companion object {
        fun getInstance(
            id: Int, slug: String,
            permissionRole: PermissionRole,
            fromHome: Boolean,
            menuName: String
        ): FormListFragment {
            // Values go in the arguments bundle, so Android restores them when it recreates the
            // fragment. Anything reading them must use these exact keys, including the upper-case
            // "FROM_HOME".
            val bundle = Bundle()
            val fragment = FormListFragment()
            bundle.putInt("id", id)
            bundle.putString("slug", slug)
            bundle.putBoolean("FROM_HOME", fromHome)
            bundle.putParcelable("permission_role", permissionRole)
            bundle.putString("name", menuName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: FragmentFormListBinding? = null
    private lateinit var cashBookListAdapter: CashBookListAdapter
    private var dopId = 0
    var fDate: Date? = null
    private lateinit var fragmentFormListViewModel: FragmentFormListViewModel
    private var fromHome = false
    private var isCallForDB = false
    private var isCashBookCalled = false
    private var isGetDataCalled = false
    private var isGetDataFromServer = false
    var isOnActivity = false
    private var isOpeningBalanceCalled = false
    private var isParentCashBookActive = 0
    private var isSubCashBookActive = 0
    private lateinit var layoutView: View
    private lateinit var openingBalanceListAdapter: OpeningBalanceListAdapter
    private var parentId = 0
    private var parentMerchantId = 0
    private var paymentModeId = 0
    private var rahebarId = 0
    private var sdf: DateFormat? = null
    @Inject
    lateinit var sessionManager: SessionManager
    private var startCashBookPage = 0
    private var subId = 0
    private var subMenuId = 0
    private var subMerchantId = 0
    private var supplierId = 0
    var tDate: Date? = null
    private lateinit var transactionListAdapter: TransactionListAdapter
    private var transactionStatusId = 0
    private var transactionTypeId = 0
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var arrGullak = ArrayList<Gullak>()
    private var arrGullakNew = ArrayList<Gullak>()
    /**
     * LinkedHashSet keeps the first-added order and drops entries equal to one already present, so
     * de-duplication depends on how Gullak defines equality.
     */
    var hashSetGullak = LinkedHashSet<Gullak>()
    private var arrGullakRemoveDuplicate = ArrayList<Gullak>()
    private var arrGullakSearch = ArrayList<Gullak>()
    private var arrCashBook = ArrayList<CashBook>()
    private var arrCashBookSearch = ArrayList<CashBook>()
    private var slug = ""
    private var name = ""
    private var permissionRole = PermissionRole()
    private var parentAshramId = ""
    private var parentBranchName = ""
    private var rahebarName = ""
    private var subAshramId = ""
    private var subBranchName = ""
    private var fiscalYearName = ""
    private var transactionStatusName = ""
    private var transactionTypeName = ""
    private var fromDate = ""
    private var toDate = ""
    private var currentMonth = ""
    private var merchantName = ""
    var isClicked = true
    var openDayYear = ""
    var openDayYearFiltered = ""
    private var arrOpeningBalance = ArrayList<OpeningBalance>()
    private var arrOpeningBalanceSearch = ArrayList<OpeningBalance>()
    /**
     * Same ordered de-duplication as hashSetGullak, here relying on OpeningBalance equality.
     */
    var hashSetOpening = LinkedHashSet<OpeningBalance>()
    private var arrOpeningRemoveDuplicate = ArrayList<OpeningBalance>()
    private var startTransaction = -1
    private var paymentModeName = ""
    private var dopName = ""
    private var supplierName = ""
    private var branchList = ArrayList<Branch>()
    private var newBranchListNew = ArrayList<BranchNew>()
    private var newBranchListSearch = ArrayList<BranchNew>()
    private var gullak = Gullak()

    override fun onOpeningBalApprove() {
        Log.i("onOpeningBalApprove", "onOpeningBalApprove")
        // fragmentFormListViewModel is lateinit, so this callback must not arrive before the view
        // model is assigned, or it throws UninitializedPropertyAccessException.
        fragmentFormListViewModel.getNInsertOpeningBalance(
            sessionManager.userId,
            sessionManager.getIsChecker()
        )
    }


    override fun onResume() {
        super.onResume()
        // Registered on every resume so active/inactive updates from UpdatedDataService reach this
        // fragment each time it returns to the foreground.
        UpdatedDataService.setListenerOfActiveInactive(this)
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDayYear: String,
        openDayYearFormated: String
    ) {
        // Stored even when empty. The labels below are then left unchanged and keep showing the
        // previous year.
        openDayYearFiltered = openDayYear
        if (!TextUtils.isEmpty(openDayYear)) {
            // The host must be a FormListActivity and still attached. Otherwise this cast throws.
            val tvFiscalYear: TextView? = (activity as FormListActivity).tvFiscalYear
            tvFiscalYear?.text = openDayYearFiltered
            val tvFiscalYearDisply: TextView? = (activity as FormListActivity).tvFiscalYearDisply
            tvFiscalYearDisply?.text = openDayYearFormated
        }
    }

    override fun onGetData(gullak: Gullak) {
        TODO("not implemented")
    }

    override fun onGetCashBookDraftDate(cashBookDraftList: ArrayList<Gullak>) {
        TODO("not implemented")
    }

    override fun getViewModel(): FragmentFormListViewModel {
        // Same lateinit rule: calling this before the view model is assigned throws.
        return fragmentFormListViewModel
    }

    override fun onFragmentBackPressed() {
        setListenersNViews()
    }

}
