/*
 * Shows account groups in a list and hands the one the user taps back to the calling screen as an
 * activity result. A caller starts it through startActivity with a bundle. onCreate injects
 * dependencies, builds the view model, reads "type" and "tag" from that bundle, asks the view
 * model for account groups and attaches an adapter over the shared accountGroupList. The view
 * model answers through getAccountGroupList, which appends to that list and refreshes the adapter.
 * A tap reaches onItemClick(id, name), which finds the ledger flags, sets the result and finishes;
 * every other callback here has an empty body.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.ItemParentListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityDifferentTwoListBinding
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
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
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.DifferentListViewModel
import javax.inject.Inject

class DifferentListTwoActivity : BaseActivity<ActivityDifferentTwoListBinding>(), OnItemClick,
    DifferentListView {

    /**
     * Stays 0 when the bundle has no "type" key. It is not used for display and is only sent back
     * unchanged in the result.
     */
    private var type = 0
    /**
     * Stays empty when the bundle has no "tag" key, and is sent back unchanged under "tag" so the
     * caller can match the result to its request.
     */
    private var fragmentTag = ""
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var differentListViewModel: DifferentListViewModel
    private lateinit var binding: ActivityDifferentTwoListBinding
    private lateinit var itemParentListAdapter: ItemParentListAdapter
    /**
     * Passed to the adapter in setUserList. getAccountGroupList fills it and onItemClick searches
     * it for ledger flags.
     */
    private var accountGroupList: ArrayList<AccountGroupList> = arrayListOf()

    @Inject
    lateinit var sessionManager: SessionManager
    private var layoutView: View? = null

    companion object {
        /**
         * Wraps the caller's bundle under "BUNDLE", the key getData reads, and starts for a result
         * with request code 111. Passing 0, 0 to overridePendingTransition turns off the opening
         * animation.
         */
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, DifferentListTwoActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            activity.startActivityForResult(intent, 111)
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        differentListViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(DifferentListViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = differentListViewModel
        getData()
        initUI()
    }


    private fun getData() {
        // The !! throws if the activity was started without a "BUNDLE" extra, that is, without
        // going through startActivity.
        val bundle = intent.getBundleExtra("BUNDLE")!!
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type", 0)
        }
        if (bundle.containsKey("tag")) {
            // The !! throws when "tag" is present but holds null.
            fragmentTag = bundle.getString("tag")!!
        }
    }

    private fun initUI() {
        setVersion()
        findViewById<CustomTextView>(R.id.ivAdd).visibility = View.VISIBLE
        // Starts the request only. The list reaches the screen later, when the view model calls
        // getAccountGroupList.
        differentListViewModel.getaccountGroupList()
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.account_group)
        setUserList()
        this.setEninIcon()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_different_two_list
    }

    override fun getViewModel(): BaseViewModel {
        return differentListViewModel
    }

    override fun supplierNotFound() {

    }

    override fun onGetEnterprise(arrBranch: List<Enterprise>) {

    }

    override fun getBanachListForFiscalYear(
        merchantId: Int,
        merchantBranchList: HOBranch,
        fiscalYear: String
    ) {

    }

    override fun onGetSubMenu(subMenu: ArrayList<SubMenu>) {

    }

    override fun onGetHOParent(hoParentBranch: ArrayList<HOParentBranch>) {

    }

    override fun onItemClick(id: Int) {

    }


    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {

    }


    override fun onGetRegisterType(arrCountry: ArrayList<RegistrationType>) {

    }

    override fun onGetTransactionStatus(arrTransactionStatus: ArrayList<TransactionStatus>) {

    }

    override fun onGetViewTransactionStatus(arrTransactionStatus: ArrayList<ViewTransactionStatus>) {

    }


    private fun setUserList() {

        // Passes this activity as the click listener, so taps arrive in onItemClick(id, name).
        itemParentListAdapter = ItemParentListAdapter(accountGroupList, this)
        findViewById<RecyclerView>(R.id.rvCommon).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvCommon).adapter = itemParentListAdapter
    }


    override fun getAccountGroupList(arrPatientModel: ArrayList<AccountGroupList>) {
        // An empty result leaves the list and the adapter untouched. A non-empty result is
        // appended and never replaces old entries, so two calls with the same data show each group
        // twice.
        if (arrPatientModel.size > 0) {
            accountGroupList.addAll(arrPatientModel)
            // runOnUiThread lets this callback be invoked from a background thread, because the
            // adapter notification has to run on the main thread.
            runOnUiThread { itemParentListAdapter.notifyDataSetChanged() }
        }
    }


    override fun onItemClick(id: Int, name: String) {
        // These defaults are returned when no sub group has parent_id equal to id: "" for opening
        // and 0 for restrictions.
        var is_ledger_opening = ""
        var is_ledger_restrictions = 0
        // Take the ledger flags of the first matching sub group in each group
        for (group in accountGroupList) {
            // The break leaves only the inner loop, so the search goes on through later groups and
            // the last matching group wins. For example, if group A has a match with flags ("1",
            // 1) and a later group B has one with ("0", 0), the result is ("0", 0).
            for (subGroup in group.parent_account_group) {
                if (subGroup.parent_id == id) {
                    is_ledger_opening = subGroup.is_ledger_opening
                    is_ledger_restrictions = subGroup.is_ledger_restrictions
                    break
                }
            }
        }
        // The caller reads the result under these keys. "id" and "name" come from the tapped item,
        // and "tag" and "type" are echoed from the launch bundle.
        val intent = Intent()
        intent.putExtra("id", id)
        intent.putExtra("name", name)
        intent.putExtra("tag", fragmentTag)
        intent.putExtra("type", type)
        intent.putExtra("is_ledger_restrictions", is_ledger_restrictions)
        intent.putExtra("is_ledger_opening", is_ledger_opening)
        // The result has to be set before finish so it reaches the caller's onActivityResult. The
        // call after finish turns off the closing animation.
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Of the click callbacks here, only the (id, name) overload produces a result. This overload
     * and the other click overloads do nothing.
     */
    override fun onItemClick(id: Int, name: String, mobileNumber: String) {

    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {

    }

    override fun onRegisterTypeClick(
        id: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {

    }

    override fun onGetData(arrCommon: ArrayList<CommonData>) {

    }

    override fun onGetData(arrHOBranch: HOBranch) {

    }

    override fun onGetAccountHeadList(arrAccountHead: java.util.ArrayList<AccountHeadList>) {

    }

    override fun onItemClickAccountHead(id: Int, subId: Int, name: String) {

    }

    override fun onGetDataAccountHead(arrAccountHead: List<AccountHead>) {

    }

    override fun onGetMonthFromBranch(arrBranch: HOBranch, openDate: Int, preViewYear: Int, monthName: String) {

    }

    override fun onGetCountry(arrCountry: ArrayList<Country>) {

    }

    override fun onGetState(arrState: ArrayList<State>) {

    }

    override fun onGetMerchantRepType(arrMerchantRepType: ArrayList<MerchantRepType>) {

    }

    override fun onGetCity(arrCity: ArrayList<City>) {

    }

    override fun onGetBankDetails(arrBankDetails: ArrayList<Bank>) {

    }

    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {

    }

    override fun onGetReasonReceipt(arrReasonReceipt: ArrayList<ReasonReceipt>) {

    }

    override fun onGetRahebar(arrRahebar: ArrayList<Rahebar>) {

    }


    override fun onGetAccountHeadAssignmentDOP(accountHeadDOP: AccountHeadCrDrDOP) {

    }

    override fun onGetDOP(arrDOP: java.util.ArrayList<AccountHeadCrDrDOP>) {

    }

    override fun onGetAccountHeadAssignment(accountHead: AccountHeadCrDr) {

    }
    override fun onGetBranch(arrBranch: ArrayList<Branch>) {

    }

    override fun onGetSupplier(arrSupplier: ArrayList<Supplier>) {
    }
}
