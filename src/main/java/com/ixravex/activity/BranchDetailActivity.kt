/*
 * Collects a branch's fields from the intent and from the stored head office, lets the user fill
 * or change them, and hands them to BranchDetailViewModel, which answers through the
 * BranchDetailView callbacks below. The location and rahebar pickers put their ids into countryId,
 * stateId, cityId and rahebarId, and saveBranch sends these with the texts of the fields. Saving a
 * new branch takes two round trips: checkUniqueBranch answers with onSuccessUniqueBranch or
 * onFailedUniqueBranch, and only the first goes on to createNEditBranch. The range, rahebarAssign,
 * agentTypesId and branchList fields may be replaced by onMerchantListInBranch after initUI has
 * shown them, so the views that depend on them are set again there.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityBranchDetailBinding
import com.ixravex.model.AddUser
import com.ixravex.model.CommonData
import com.ixravex.model.GetBranchList
import com.ixravex.model.PermissionRole
import com.ixravex.model.UserPermissions
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.UserList
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.BranchDetailViewModel
import javax.inject.Inject

/**
 * Creates a branch or sub branch, or edits one (isEdit), and assigns a checker to an existing one.
 * The branch id is four digits within the head office's range; a new id is checked for uniqueness
 * with the server before the branch is saved. Opened without the head-office values (range,
 * rahebar assignment, agent type), it reads them from the stored head office.
 */
class BranchDetailActivity : BaseActivity<ActivityBranchDetailBinding>(), BranchDetailView {

    private lateinit var binding: ActivityBranchDetailBinding
    private lateinit var branchDetailViewModel: BranchDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * The branch being edited, or an empty one for a new branch; its id, parent_branch and
     * parent_merchant_id are read again when saving and when assigning a checker.
     */
    private var branch = Branch()
    private var isEdit = false
    /**
     * 2 means the head office has no parent branch yet; onMerchantListInBranch turns it to 0 once
     * parent branches are known, and any other value lets the parent checkbox show.
     */
    private var noSubBranch = 0
    /**
     * 1 shows the rahebar name and phone rows through setRahebarVisibility; any other value hides
     * them.
     */
    private var rahebarAssign = 0
    private var agentTypesId = 0
    /**
     * The id range goes out with both the uniqueness check and the save; if the range end is still
     * 0 after the intent is read, initUI asks for the head office's values.
     */
    private var branchIdRangeFrom = 0
    private var branchIdRangeTo = 0
    /**
     * The intent carries this id as a string, and a text that is not a number becomes 0.
     */
    private var rahebarId = 0
    /**
     * A picker for a lower level is opened with the ids above it, and choosing a higher level
     * resets the lower ids to 0.
     */
    private var countryId = 0
    private var stateId = 0
    private var cityId = 0
    /**
     * The head office's parent branches; a new branch that is not a parent is saved under the
     * first of them.
     */
    private var branchList = ArrayList<Branch>()

    companion object {
        /**
         * noSubBranch 2 means the head office has no branch yet, so a new one is a parent branch.
         * Without a range (branch_id_range_to 0) the head-office values are read from the store.
         */
        fun startActivity(activity: Activity, branch: Branch = Branch(), isEdit: Boolean = false, noSubBranch: Int = 2,
                          rahebar_assign: Int = 0, agent_types_name: String = "", agent_types_id: Int = 0,
                          branch_id_range_from: Int = 0, branch_id_range_to: Int = 0, rahebar_id: String = "",
                          rahebar_name: String = "", rahebar_phone: String = "", branchList: ArrayList<Branch> = ArrayList(),
                          permissionRole: PermissionRole? = null) {
            // Every value travels as an intent extra that initUI reads back under the same key.
            val intent = Intent(activity, BranchDetailActivity::class.java)
            intent.putExtra("branch", branch)
            intent.putExtra("is_edit", isEdit)
            intent.putExtra("no_sub_branch", noSubBranch)
            intent.putExtra("rahebar_assign", rahebar_assign)
            intent.putExtra("agent_types_name", agent_types_name)
            intent.putExtra("agent_types_id", agent_types_id)
            intent.putExtra("branch_id_range_from", branch_id_range_from)
            intent.putExtra("branch_id_range_to", branch_id_range_to)
            intent.putExtra("rahebar_id", rahebar_id)
            intent.putExtra("rahebar_name", rahebar_name)
            intent.putExtra("rahebar_phone", rahebar_phone)
            intent.putParcelableArrayListExtra("branch_list", branchList)
            // Without a permission role the extra is absent, and initUI then leaves the save
            // buttons of an existing branch visible.
            if (permissionRole != null) intent.putExtra("permission_role", permissionRole)
            activity.startActivity(intent)
            // Both animations 0 switch off the transition between the screens.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun getBindingVariable() = 1

    override fun getLayoutId() = R.layout.activity_branch_detail

    override fun getViewModel(): BaseViewModel = branchDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the factory used on the next line is an injected
        // field.
        activityComponent.inject(this)
        branchDetailViewModel = ViewModelProviders.of(this, viewModelFactory).get(BranchDetailViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = branchDetailViewModel
        initUI()
    }

    private fun initUI() {
        // A missing branch extra gives an empty Branch, the same as for a new branch.
        branch = intent.getParcelableExtra("branch") ?: Branch()
        isEdit = intent.getBooleanExtra("is_edit", false)
        noSubBranch = intent.getIntExtra("no_sub_branch", 2)
        rahebarAssign = intent.getIntExtra("rahebar_assign", 0)
        agentTypesId = intent.getIntExtra("agent_types_id", 0)
        branchIdRangeFrom = intent.getIntExtra("branch_id_range_from", 0)
        branchIdRangeTo = intent.getIntExtra("branch_id_range_to", 0)
        rahebarId = intent.getStringExtra("rahebar_id")?.toIntOrNull() ?: 0
        branchList = intent.getParcelableArrayListExtra("branch_list") ?: ArrayList()

        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (isEdit) branch.name else getString(R.string.lay3_add_branch)
        // An empty agent-type name keeps the label that the layout gives.
        if (!TextUtils.isEmpty(intent.getStringExtra("agent_types_name"))) binding.tvRahebar.text = intent.getStringExtra("agent_types_name")
        binding.tvShortCode.text = sessionManager.getShortCode()
        // Name, address, city, state, pin code and landline are bound to this branch.
        branchDetailViewModel.updateBranch(branch)
        countryId = branch.country_id
        stateId = branch.state_id
        cityId = branch.city_id
        binding.etBranchCountry.setText(branch.country)
        // The id is spread over four one-character boxes. "0123" fills them with 0, 1, 2 and 3, a
        // shorter id leaves the last boxes empty, and any character after the fourth is dropped.
        val code = branch.ashram_id ?: ""
        listOf(binding.etBranchId1, binding.etBranchId2, binding.etBranchId3, binding.etBranchId4).forEachIndexed { i, editText ->
            editText.setText(if (i < code.length) code[i].toString() else "")
            // The id of an existing branch cannot change.
            editText.isEnabled = !isEdit
        }
        binding.etRahebarName.setText(intent.getStringExtra("rahebar_name"))
        binding.etRahebarMobileNo.setText(intent.getStringExtra("rahebar_phone"))
        binding.etBranchIncharge.setText(branch.office_branch_incharge)
        binding.etBranchContact.setText(branch.incharge_branch_no)
        // A new branch starts active; an existing branch is active only when its status is 1.
        binding.switchBranch.isChecked = !isEdit || branch.status == 1
        binding.etBranchAssign.setText(branch.checker_username)
        // The checker row is shown only for an existing branch, and only to a user who is not a
        // checker.
        binding.linearAssignBranch.visibility = if (isEdit && sessionManager.getIsChecker() == 0) View.VISIBLE else View.GONE
        // A new branch may be added as a parent branch when parent branches exist already.
        binding.chkParent.visibility = if (!isEdit && noSubBranch != 2 && branchList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnAddBranch.visibility = if (isEdit) View.GONE else View.VISIBLE
        setRahebarVisibility()

        // Without the edit permission an existing branch is only shown.
        val permissionRole = intent.getParcelableExtra<PermissionRole>("permission_role")
        // Both all and edit must be 0 to hide saving; if either has any other value, the buttons
        // stay.
        if (isEdit && permissionRole != null && permissionRole.edit == 0 && permissionRole.all == 0) {
            binding.llSaveCancel.visibility = View.GONE
            binding.llSaveCancelTop.visibility = View.GONE
        }

        // These fields are not focusable, so a tap opens the picker instead of the keyboard.
        for (picker in listOf(binding.etBranchCountry, binding.etBranchState, binding.etBranchCity, binding.etRahebarName)) {
            picker.isFocusable = false
            picker.setOnClickListener { openPicker(it) }
        }
        binding.ivRahebar.setOnClickListener { openPicker(binding.etRahebarName) }
        binding.ivContactBranch.setOnClickListener { pickContact(201) }
        binding.ivBranchContact.setOnClickListener { pickContact(202) }
        binding.tvAssignBranch.setOnClickListener { branchDetailViewModel.getCheckerUserList() }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnCancelTop.setOnClickListener { finish() }

        // The head office's values come back in onMerchantListInBranch.
        if (branchIdRangeTo == 0) branchDetailViewModel.getMerchantForMaker(sessionManager.getUserId(), true, false)
        // Countries and their states go into the store that the country and state pickers read.
        branchDetailViewModel.getCountry()
    }

    private fun setRahebarVisibility() {
        val visibility = if (rahebarAssign == 1) View.VISIBLE else View.GONE
        binding.llRahebar.visibility = visibility
        binding.llRahebarPhone.visibility = visibility
    }

    /** Country (3), state (4), city (5) or rahebar (2) from the list screen; the result comes in onActivityResult. */
    private fun openPicker(view: View) {
        val bundle = Bundle()
        // The views are compared as objects. Any view that is not one of the three location fields
        // (here the rahebar name field, which the rahebar icon also passes) asks for type 2.
        when (view) {
            binding.etBranchCountry -> bundle.putInt("type", 3)
            binding.etBranchState -> {
                bundle.putInt("type", 4)
                bundle.putInt("country_id", countryId)
            }
            binding.etBranchCity -> {
                bundle.putInt("type", 5)
                bundle.putInt("state_id", stateId)
                bundle.putInt("country_id", countryId)
            }
            else -> {
                bundle.putInt("type", 2)
                bundle.putInt("agent_types_id", agentTypesId)
            }
        }
        DifferentListActivity.startActivity(this, bundle)
    }

    private fun pickContact(requestCode: Int) {
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or an empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // Picker results carry the type that was asked for, so one request code serves all
            // four pickers.
            111 -> {
                val id = data.getIntExtra("id", 0)
                val name = data.getStringExtra("name")
                when (data.getIntExtra("type", 0)) {
                    2 -> {
                        rahebarId = id
                        binding.etRahebarName.setText(name)
                        binding.etRahebarMobileNo.setText(data.getStringExtra("rahebar_mobile"))
                    }
                    3 -> {
                        // A new country clears the state and city chosen for the old one.
                        countryId = id
                        binding.etBranchCountry.setText(name)
                        stateId = 0
                        binding.etBranchState.setText("")
                        cityId = 0
                        binding.etBranchCity.setText("")
                    }
                    4 -> {
                        // A new state clears only the city, and keeps the country.
                        stateId = id
                        binding.etBranchState.setText(name)
                        cityId = 0
                        binding.etBranchCity.setText("")
                    }
                    5 -> {
                        cityId = id
                        binding.etBranchCity.setText(name)
                    }
                }
            }
            // Only the number column of the picked contact's phone row is queried, and use closes
            // the cursor afterwards.
            201, 202 -> contentResolver.query(data.data!!, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use {
                if (it.moveToFirst()) {
                    // Only the digits of the last ten places are kept, without the country code.
                    val number = it.getString(0).filter { c -> c.isDigit() }.takeLast(10)
                    // For example, "+1 555-010-2030" gives the digits 15550102030 and keeps
                    // 5550102030. Code 201 fills the rahebar phone and 202 fills the incharge
                    // contact.
                    if (requestCode == 201) binding.etRahebarMobileNo.setText(number) else binding.etBranchContact.setText(number)
                }
            }
        }
    }

    /**
     * The boxes are trimmed and joined in order, so an empty box shortens the code instead of
     * leaving a gap: boxes 1, empty, 3, 4 give "134".
     */
    private fun branchCode(): String = binding.etBranchId1.text.toString().trim() + binding.etBranchId2.text.toString().trim() +
            binding.etBranchId3.text.toString().trim() + binding.etBranchId4.text.toString().trim()

    /** Save and add buttons: a new id is checked with the server first, an edit is saved at once. */
    override fun onCreateBranch() {
        hideKeyboard()
        // An existing branch keeps its id, so only a new code goes to the server check, together
        // with the head office's range and trust code.
        if (isEdit)
            saveBranch()
        else
            branchDetailViewModel.checkUniqueBranch(sessionManager.getHOId(), branchCode(), branchIdRangeFrom, branchIdRangeTo,
                this, sessionManager.getTrustCode())
    }

    override fun onSuccessUniqueBranch() {
        // saveBranch reads the views, so it is run on the UI thread.
        runOnUiThread { saveBranch() }
    }

    private fun saveBranch() {
        // A branch is a parent when it is one already, when the head office has none yet, or when
        // it is added as a master; otherwise it goes under the first parent branch.
        val isParent = if (isEdit) branch.parent_branch
            else if (noSubBranch == 2 || branchList.isEmpty() || binding.cbAddBranchMaster.isChecked) 1 else 0
        // For a new branch with noSubBranch 0, two parent branches and the master box unchecked,
        // isParent is 0 and the parent is branchList[0].id. Checking the box makes isParent 1 and
        // the parent the head office id. branchList[0] is reached only when the list has items,
        // because an empty list makes isParent 1.
        val parentMerchantId = if (isEdit) branch.parent_merchant_id
            else if (isParent == 1) sessionManager.getHOId() else branchList[0].id
        // The active switch is sent as status 1 or 0, and every text field is trimmed before it is
        // sent.
        branchDetailViewModel.createNEditBranch(this, parentMerchantId, sessionManager.getUserId(), branchCode(),
            binding.etBranchName.text.toString().trim(), binding.etBranchAddress.text.toString().trim(),
            binding.etBranchCity.text.toString().trim(), binding.etBranchState.text.toString().trim(),
            binding.etBranchCountry.text.toString().trim(), binding.etRahebarName.text.toString().trim(),
            countryId, stateId, cityId, binding.etBranchPinCode.text.toString().trim(), isParent, rahebarId,
            binding.etLandLineNumber.text.toString().trim(), binding.etRahebarMobileNo.text.toString().trim(),
            sessionManager.getHOId(), isEdit, branch, sessionManager.getEnterpriseId(), if (binding.switchBranch.isChecked) 1 else 0,
            branchList, rahebarAssign, branchIdRangeFrom, branchIdRangeTo,
            binding.etBranchIncharge.text.toString().trim(), binding.etBranchContact.text.toString().trim())
    }

    /** The server's message is shown; the screen closes when it is confirmed. */
    override fun onCreateBranchSuccess(msg: Int, branchName: String) {
        // Once a branch is saved, the session no longer counts as having no branch.
        sessionManager.setNoBranch(false)
        runOnUiThread {
            // The dialog shows the branchName text, and the screen closes only when its button is
            // pressed.
            object : CustomAlertDialog(this, branchName, getString(R.string.ok), "") {
                override fun onBtnClick(id: Int) {
                    this@BranchDetailActivity.finish()
                }
            }.show()
        }
    }

    override fun onFailedUniqueBranch(msg: String) {
        showMsg(msg)
    }

    override fun onFailedMerchant(msg: String) {
        showMsg(msg)
    }

    /** The head office's values when the caller gave none. */
    override fun onMerchantListInBranch(data: HOBranch, isFirstTime: Boolean) {
        // Replaces the values from the intent: the range, the agent type, the rahebar flag and the
        // parent branches.
        runOnUiThread {
            rahebarAssign = data.rahebar_assign
            agentTypesId = data.agent_types_id
            branchIdRangeFrom = data.branch_id_range_from
            branchIdRangeTo = data.branch_id_range_to
            if (!TextUtils.isEmpty(data.agent_types_name)) binding.tvRahebar.text = data.agent_types_name
            branchList.clear()
            branchList.addAll(data.parent_branch)
            // Once parent branches are known, a head office that has any no longer forces a new
            // branch to be a parent, so the parent checkbox may show.
            if (branchList.isNotEmpty() && noSubBranch == 2) noSubBranch = 0
            binding.chkParent.visibility = if (!isEdit && noSubBranch != 2 && branchList.isNotEmpty()) View.VISIBLE else View.GONE
            setRahebarVisibility()
        }
    }

    /** The checkers to choose from; the chosen one is assigned to this branch. */
    override fun onGetCheckerUserList(userList: ArrayList<CommonData>) {
        // Picking a name assigns the checker at once: the field shows the name, and the view model
        // gets the checker id with this branch's id and parent flag.
        runOnUiThread {
            AlertDialog.Builder(this)
                .setItems(userList.map { it.name }.toTypedArray()) { _, which ->
                    binding.etBranchAssign.setText(userList[which].name)
                    branchDetailViewModel.assignBranchToChecker(userList[which].id, branch.id, branch.parent_branch)
                }
                .show()
        }
    }

    override fun onAssignBranchToChecker(msg: String) {
        showMsg(msg)
    }

    /**
     * These BranchDetailView callbacks have no work on this screen and do nothing.
     */
    override fun useByCreateUser(user: AddUser) {}
    override fun onUserUpdate(msg: String) {}
    override fun onMerchantListInBranchForSync(data: HOBranch, isFirstTime: Boolean) {}
    override fun onActiveSuccess(msg: String, branch: Branch) {}
    override fun onSendMailOrSms(msg: String) {}
    override fun getBranchListByUser(getBranchList: ArrayList<GetBranchList>) {}
    override fun onGetCountry(arrCountry: ArrayList<Country>, fetchFor: Int) {}
    override fun onGetUsers(userList: ArrayList<UserList>) {}
    override fun onGetUserPermission(response: UserPermissions) {}
}
