package com.ixravex.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.ixravex.R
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
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FragmentFormListViewModel
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick,
    OnInteractionWithFragment, OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {

    private lateinit var layoutView: View
    private var slug = ""
    private var fromHome = false
    private var permissionRole = PermissionRole()

    lateinit var fragmentFormListViewModel: FragmentFormListViewModel

    lateinit var openingBalanceListAdapter: OpeningBalanceListAdapter

    @Inject
    lateinit var sessionManager: SessionManager

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_form_list
    }

    override fun onCBModeFailed() {
    }

    override fun onGetFiscalYear(fiscal: ArrayList<CommonData>) {}

    // Clears the filter, refreshes the list and reloads the merchant data
    fun onSync() {
        // layoutView is lateinit, so calling onSync before it is assigned throws
        // UninitializedPropertyAccessException rather than doing nothing.
        layoutView.findViewById<CustomEditText>(R.id.etFilter).setText("")
        val imgClear = layoutView.findViewById<ImageView>(R.id.imgClear)
        // The clear icon is hidden here because setting the text to empty does not hide it by
        // itself in this method.
        imgClear.visibility = View.GONE

        // The adapter may not be created yet when a sync arrives, so the refresh is skipped
        // instead of throwing on the uninitialized property.
        if (this::openingBalanceListAdapter.isInitialized) {
            openingBalanceListAdapter.notifyDataSetChanged()
        }

        // This is not guarded like the adapter, so fragmentFormListViewModel must be assigned
        // before onSync runs.
        fragmentFormListViewModel.getMerchant(sessionManager.userId)
    }

    override fun onQuickCheck(
        cashBook: CashBook,
        arrGullak: Gullak,
        permissionRole: PermissionRole
    ) {
    }

    override fun onDeleteData() {}

    override fun onItemClick(position: Int) {
    }

    override fun onItemClickAccountHead(position: Int, accountHeadId: Int, name: String) {
    }

    override fun openDate(openDate: String) {}

    override fun onItemClick(subBranch: Branch, isEdit: Boolean) {
    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {
    }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {
    }

    override fun onSaveData() {}

    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {
    }

    override fun onFailedMerchant(message: String) {

    }

    override fun onUserActive(date: String, merchantId: Int) {
    }

    override fun onGetImageFile(file: File) {

    }

    companion object {
        /**
         * Values travel in the arguments Bundle rather than in constructor fields, because Android
         * restores fragment arguments when it recreates the fragment.
         */
        fun getInstance(
            id: Int,
            slug: String,
            permissionRole: PermissionRole,
            fromHome: Boolean,
            menuName: String
        ): FormListFragment {
            val homeListFragment = FormListFragment()
            val bundle = Bundle()
            // Whatever reads these back must use the same keys exactly, including the upper-case
            // "FROM_HOME", which differs in style from the others.
            bundle.putInt("id", id)
            bundle.putString("slug", slug)
            bundle.putBoolean("FROM_HOME", fromHome)
            // putParcelable only accepts a Parcelable, so PermissionRole has to stay Parcelable
            // for this factory to compile.
            bundle.putParcelable("permission_role", permissionRole)
            bundle.putString("name", menuName)
            homeListFragment.arguments = bundle
            return homeListFragment
        }
    }

    override fun onGetCashBookForLimitDialog(cashBookList: ArrayList<CashBook>) {}
    override fun onGetCashBookFromSync(cashBookList: ArrayList<CashBook>) {
    }

    override fun onGetBranchData(branchData: HOBranch, parentMerchantId: Int) {
    }

    override fun onGetCashBookDraft(cashBookDraftList: ArrayList<Gullak>) {

    }

    override fun onGetOpeningClosingDraft(openingCashBalance: String, closingCashBalance: String) {
    }

    override fun onGetCashBookFromDB(cashBookList: ArrayList<CashBook>) {
    }

    override fun onGetOpeningClosingPreviousMonth(
        openingCashBalance: String,
        closingCashBalance: String
    ) {
    }

    override fun onGetTotalReceiptAmount(
        totalReceiptAmount: Float,
        recieptCount: Int,
        totalIBAmount: Float,
        ibCount: Int,
        totalPaymentAmount: Float,
        paymentCount: Int,
        totalPaymentReceiptAmount: Float,
        paymentReceiptCount: Int,
        totalCDBAmount: Float,
        cdbCount: Int,
        totalExpenseAmount: Float,
        expenseCount: Int,
        totalIBIn: Float,
        totalIBOut: Float,
        pendingCount: Int,
        pendingAmount: Float
    ) {}
}
