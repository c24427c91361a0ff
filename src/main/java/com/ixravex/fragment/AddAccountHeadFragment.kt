/*
 * Builds the screen for creating or editing an account head, choosing edit or new mode from its
 * arguments and filling the form from a parcelled AccountHeadList when editing. Account group and
 * agent type are picked in list activities whose results come back through onActivityResult, while
 * parent branches are picked in a dialog. Branch selection lives in the parent_is_selected flags
 * of arrBranch, which onGetBranch fills, the dialog adapter and onItemClick change, and onDataSave
 * reads. Saving validates through the view model and then calls addAccountHead or editAccountHead,
 * and a success callback shows a dialog that opens AccountHeadListActivity.
 */
package com.ixravex.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixravex.R
import com.ixravex.activity.AccountHeadListActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.DifferentListTwoActivity
import com.ixravex.adapter.AddBranchAdapter
import com.ixravex.databinding.FragmentAddAccountHeadBinding
import com.ixravex.listerners.AddBranchOnItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.AccountHeadView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.AddAccountHeadViewModel

import kotlinx.android.synthetic.main.fragment_add_account_head.*
import kotlinx.android.synthetic.main.item_show_branch.*

import java.io.File

import javax.inject.Inject

class AddAccountHeadFragment : BaseFragment<FragmentAddAccountHeadBinding>(), OnInteractionWithFragment, AccountHeadView, AddBranchOnItemClick {

    private var layoutView: View? = null
    lateinit var addAccountHeadBinding: FragmentAddAccountHeadBinding
    private lateinit var accountHeadViewModel: AddAccountHeadViewModel
    /**
     * Rebuilt on every showBranchPopup call and dismissed by its close button.
     */
    var dialogAlertForSubmiitedCount: Dialog? = null

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Account group id sent as the parent id on save; it comes from the edited record or from a
     * list pick in onActivityResult.
     */
    private var pId = 0
    private var isNew = false
    private var agentType = 0
    /**
     * Holds 0 or 1 and drives both the restriction switch and whether the branch row is visible.
     */
    private var isLedgerRestrictions = 0

    private var accountHeadList = AccountHeadList()
    /**
     * Deduplicated branches; the same instance is handed to the adapter, so flag changes show
     * after notifyDataSetChanged.
     */
    private var arrBranch = ArrayList<Branch>()
    private lateinit var addBranchAdapter: AddBranchAdapter
    /**
     * Ids split from the edited record's comma-separated parent_merchant_id, used by onGetBranch
     * to preselect branches.
     */
    private var merchantIDList: List<String> = ArrayList()

    private var agentTypeName = ""
    private var isLedgerOpening = ""
    private var branchId: Int = 0

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_account_head
    }

    override fun getViewModel(): AddAccountHeadViewModel {
        return accountHeadViewModel
    }

    companion object {
        /**
         * Edit entry point: "is-new" is never put, so getBoolean in initUI returns false and the
         * parcel is read.
         */
        fun getInstance(accountHeadList: AccountHeadList): AddAccountHeadFragment {
            val bundle = Bundle()
            val fragment = AddAccountHeadFragment()
            bundle.putParcelable("get-account-head-by-ho", accountHeadList)
            fragment.arguments = bundle
            return fragment
        }

        fun getInstance(isNew: Boolean): AddAccountHeadFragment {
            val bundle = Bundle()
            val fragment = AddAccountHeadFragment()
            bundle.putBoolean("is-new", isNew)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    override fun onSuccesoFAddorEditAccountGroup(msg: String) {
        // The second button text is empty; clicking the dialog button opens the account head list.
        object : CustomAlertDialog(activity!!, msg, getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                AccountHeadListActivity.startActivity(activity!!)
            }
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, since setupViewModel needs viewModelFactory and initUI
        // needs sessionManager.
        activityComponent.inject(this)
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment and receives the fragment as its view
        // interface for callbacks such as onGetBranch.
        accountHeadViewModel = ViewModelProviders.of(this, viewModelFactory).get(AddAccountHeadViewModel::class.java)
        accountHeadViewModel.setViewInterface(this)
        addAccountHeadBinding = viewBinding
        addAccountHeadBinding.viewModel = accountHeadViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view

        setupViewModel()
        initUI()
    }

    private fun initUI() {

        (activity as AccountHeadListActivity).setListenerOfInteractionWithFragment(this)

        // Asks for merchant data before the arguments are read; the branch list is delivered later
        // to onGetBranch.
        accountHeadViewModel.getMerchant(sessionManager.userId, 16)

        isNew = arguments!!.getBoolean("is-new")
        if (!isNew) {
            accountHeadList = arguments!!.getParcelable("get-account-head-by-ho")!!
            pId = accountHeadList.account_group_id
            isLedgerRestrictions = accountHeadList.is_ledger_restrictions
            agentType = accountHeadList.agent_types
            agentTypeName = accountHeadList.agent_type_name

            etDrAccountHead.setText(accountHeadList.account_group_name)
            etAccountHead.setText(accountHeadList.name)
            etCashLimit.setText(accountHeadList.cash_limit.toString())
            etAgentType.setText(agentTypeName)
            switchStatus.isChecked = accountHeadList.status == 1
            switchLimitCheck.isChecked = accountHeadList.is_check_limit == 1
            switchIsDefault.isChecked = accountHeadList.is_default == 1
            switchPartLedgerAct.isChecked = accountHeadList.is_prefix == 1

            if (!TextUtils.isEmpty(accountHeadList.parent_merchant_id)) {
                // For example "3,7" gives two ids, and the field shows "2" followed by the
                // parent_selected string.
                merchantIDList = accountHeadList.parent_merchant_id.split(",")
                etMainBranch.setText(merchantIDList.size.toString() + " " + getString(R.string.parent_selected))
            }

            checkForRestrictLedger()
        }

        // When checkForRestrictLedger changes the switch, this listener fires with the same value
        // and posts one more check, which then finds nothing to change.
        switchLedgerRestriction.setOnCheckedChangeListener { _, isChecked ->
            isLedgerRestrictions = if (isChecked) 1 else 0
            checkForRestrictLedger()
        }
    }

    private fun onClickFragment(view: View) {
        // Compares the clicked view against the synthetic view properties, so clicks on a field
        // and on its icon share a branch.
        when (view) {
            btnCancel -> {
                activity!!.onBackPressed()
            }

            etDrAccountHead, ivDrAccountHead -> {
                val bundle = Bundle()
                // onActivityResult handles any returned type other than 27 as this pick, setting
                // pId and the ledger restriction.
                bundle.putInt("type", 37)
                bundle.putString("tag", "AddAccountHeadFragment")
                DifferentListTwoActivity.startActivity(activity!!, bundle)
            }

            btnSave -> {
                onDataSave()
            }

            ivMainBranch, etMainBranch -> {
                showBranchPopup()
            }

            ivAgentType, etAgentType -> {
                val bundle = Bundle()
                bundle.putInt("type", 27)
                bundle.putString("tag", "AddAccountHeadFragment")
                DifferentListActivity.startActivity(requireActivity(), bundle)
            }
        }
    }

    private fun showBranchPopup() {
        try {
            // Builds the dialog on the UI thread; any exception is caught below and only printed.
            activity!!.runOnUiThread {
                dialogAlertForSubmiitedCount = Dialog(activity!!)
                dialogAlertForSubmiitedCount?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogAlertForSubmiitedCount?.setContentView(R.layout.item_show_branch)
                dialogAlertForSubmiitedCount?.setCancelable(true)
                dialogAlertForSubmiitedCount?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialogAlertForSubmiitedCount?.tvTitle!!.text = getString(R.string.main_parent_branch)

                // A fresh adapter is made over the shared arrBranch, with this fragment as
                // listener, so toggles reach onItemClick.
                addBranchAdapter = AddBranchAdapter(activity!!, arrBranch, this)
                dialogAlertForSubmiitedCount?.rvCountList!!.layoutManager = LinearLayoutManager(context)
                dialogAlertForSubmiitedCount?.rvCountList!!.adapter = addBranchAdapter

                // Recounts flags on close; with three branches flagged the field reads "3" plus
                // the parent_selected string.
                dialogAlertForSubmiitedCount?.btnNameClose!!.setOnClickListener {
                    dialogAlertForSubmiitedCount?.dismiss()
                    var countSelectedBranch = 0
                    for (i in arrBranch.indices) {
                        if (arrBranch[i].parent_is_selected == 1)
                            countSelectedBranch += 1
                    }
                    etMainBranch.setText(countSelectedBranch.toString() + " " + getString(R.string.parent_selected))
                }

                // Skips showing the dialog once the host activity is finishing.
                if (!activity!!.isFinishing) {
                    dialogAlertForSubmiitedCount?.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDataSave() {
        // Both branches build the same values; only edit mode adds accountHeadList.id and calls
        // editAccountHead.
        if (isNew) {
            val accountGroup = etDrAccountHead.text.toString()
            val accountHead = etAccountHead.text.toString()
            val cashLimit = etCashLimit.text.toString()
            // Validation sees the raw field texts and the chosen agentType; nothing is sent if it
            // fails.
            if (accountHeadViewModel.isValid(accountGroup, accountHead, cashLimit, agentType)) {
                val arrSelectedBranch: MutableList<Branch> = mutableListOf()
                for (i in arrBranch.indices) {
                    if (arrBranch[i].parent_is_selected == 1)
                        arrSelectedBranch.add(arrBranch[i])
                }

                var strReceiptList = ""
                for (i in arrSelectedBranch.indices) {
                    // Joins selected ids with commas, adding a comma only after the first; ids 4
                    // and 9 give "4,9", and no selection gives "".
                    strReceiptList = "$strReceiptList${if (!TextUtils.isEmpty(strReceiptList)) "," else ""}${arrSelectedBranch[i].parent_merchant_id}"
                }

                val name = etAccountHead.text.toString()
                val status = if (switchStatus.isChecked) 1 else 0
                val cash_limit = etCashLimit.text.toString()
                val isPrefix = if (switchPartLedgerAct.isChecked) 1 else 0
                val isDefault = if (switchIsDefault.isChecked) 1 else 0
                val isCheckLimit = if (switchLimitCheck.isChecked) 1 else 0

                accountHeadViewModel.addAccountHead(name, status, pId, cash_limit, strReceiptList, isPrefix, isDefault, isLedgerRestrictions, agentType, isCheckLimit)
            }
        } else {
            val accountGroup = etDrAccountHead.text.toString()
            val accountHead = etAccountHead.text.toString()
            val cashLimit = etCashLimit.text.toString()
            if (accountHeadViewModel.isValid(accountGroup, accountHead, cashLimit, agentType)) {

                val arrSelectedBranch: MutableList<Branch> = mutableListOf()
                for (i in arrBranch.indices) {
                    if (arrBranch[i].parent_is_selected == 1)
                        arrSelectedBranch.add(arrBranch[i])
                }

                var strReceiptList = ""
                for (i in arrSelectedBranch.indices) {
                    strReceiptList = "$strReceiptList${if (!TextUtils.isEmpty(strReceiptList)) "," else ""}${arrSelectedBranch[i].parent_merchant_id}"
                }

                val name = etAccountHead.text.toString()
                val status = if (switchStatus.isChecked) 1 else 0
                val cash_limit = etCashLimit.text.toString()
                // Id of the record being edited, taken from the parcel read in initUI.
                val id = accountHeadList.id
                val isPrefix = if (switchPartLedgerAct.isChecked) 1 else 0
                val isDefault = if (switchIsDefault.isChecked) 1 else 0
                val isCheckLimit = if (switchLimitCheck.isChecked) 1 else 0

                accountHeadViewModel.editAccountHead(name, status, pId, cash_limit, id, strReceiptList, isPrefix, isDefault, isLedgerRestrictions, agentType, isCheckLimit)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with request code 111 are handled; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (data != null) {
                val id = data.getIntExtra("id", 0)
                val name = data.getStringExtra("name")
                val type = data.getIntExtra("type", 0)
                // Type 27 returns an agent type; any other type is treated as an account group
                // pick.
                if (type == 27) {
                    agentType = id
                    agentTypeName = name!!
                    etAgentType.setText(name)
                } else {
                    isLedgerRestrictions = data.getIntExtra("is_ledger_restrictions", 0)
                    // Falls back to an empty string when the extra is absent.
                    isLedgerOpening = if (data.hasExtra("is_ledger_opening")) data.getStringExtra("is_ledger_opening")!! else ""
                    pId = id
                    etDrAccountHead.setText(name)

                    // The picked group's restriction value decides whether the branch row appears.
                    checkForRestrictLedger()
                }
            }
        }
    }

    private fun checkForRestrictLedger() {
        // Applies the switch state and branch row visibility 150 ms later through a Handler on the
        // current looper.
        Handler().postDelayed({
            switchLedgerRestriction.isChecked = isLedgerRestrictions == 1
            llMainBranch.visibility = if (isLedgerRestrictions == 1) View.VISIBLE else View.GONE
        }, 150)
    }

    /**
     * Indexes arrBranch by parentPosition; isEdit true selects the branch and false clears it.
     */
    override fun onItemClick(branch: Branch, isEdit: Boolean, isSub: Boolean, parentPosition: Int, subPosition: Int) {
        if (isEdit) {
            arrBranch[parentPosition].parent_is_selected = 1
        } else {
            arrBranch[parentPosition].parent_is_selected = 0
        }
        // addBranchAdapter is set in showBranchPopup, whose adapter is the one sending these
        // clicks.
        addBranchAdapter.notifyDataSetChanged()
    }

    override fun getAccountHeadList(accountHeadList: ArrayList<AccountHeadList>) {

    }

    override fun getAccountGroupList(accountGroupList: ArrayList<AccountGroupList>) {

    }

    /**
     * The parameter shadows the field, so the field is reached through this.
     */
    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
        // Keep only the first branch of each parent merchant
        val prime = HashSet<Int>()
        val dupList = ArrayList<Branch>()
        for (letter in arrBranch) {
            // HashSet.add returns false for a repeated id, so branches with ids 5, 5, 8 become the
            // first 5 and the 8.
            if (prime.add(letter.parent_merchant_id))
                dupList.add(letter)
        }
        val arrTempList = dupList

        if (merchantIDList.isNotEmpty()) {
            for (i in arrTempList) {
                for (j in merchantIDList) {
                    // Marks a branch selected when its id matches a stored id, so ["5"] flags the
                    // branch whose parent_merchant_id is 5.
                    if (i.parent_merchant_id == Integer.parseInt(j))
                        i.parent_is_selected = 1
                }
            }
        }
        // Clears and refills the list rather than reassigning it, so an adapter holding this list
        // sees the new contents.
        this.arrBranch.clear()
        this.arrBranch.addAll(arrTempList)
    }

    /**
     * These interface callbacks do nothing on this screen.
     */
    override fun onGetData(hoBranch: HOBranch) {}
    override fun onSaveData() {}
    override fun onDeleteData() {}
    override fun onGetImageFile(file: File) {}
    override fun onAddBranchItemClick(addUser: Branch, isEdit: Boolean, isSub: Boolean, defaultAppMenu: Boolean, position: Int, isSelected: Boolean) {}
    override fun onClickOfFragmentPassReqCode(branchReqCode: Int, branch: Branch, openDayYear: String, openDayYearFormated: String) {}
}
