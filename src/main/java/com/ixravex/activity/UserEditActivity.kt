/*
 * Shows an existing user's details in an editable form and sends the edited values back through
 * BranchDetailViewModel.createNEditUser. initUI reads the "user" and "menu" extras, fills the
 * form, and then asks the view model for the user's default data and branch list, both keyed by
 * admin_id. useByCreateUser and getBranchListByUser fill createOrEditUserData and
 * getBranchListData. Two selection dialogs then change those lists and the selected-id lists
 * through the onAddUserItemClick and onItemClick callbacks. The submit button reads all of that
 * shared state, and onUserUpdate moves on to UserListActivity.
 */
package com.ixravex.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.adapter.AddUserAdapter
import com.ixravex.adapter.AddUserBranchAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityUserEditBinding
import com.ixravex.listerners.AddUserOnItemClick
import com.ixravex.model.AddUser
import com.ixravex.model.CommonData
import com.ixravex.model.GetBranchList
import com.ixravex.model.SubMenu
import com.ixravex.model.UserPermissions
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.UserList
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.BranchDetailViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_user_edit.*
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the click listener for both dialog adapters, since each adapter is built with this
 * activity. Many BranchDetailView callbacks have empty bodies here.
 */
class UserEditActivity : BaseActivity<ActivityUserEditBinding>(), BranchDetailView, AddUserOnItemClick {
    private lateinit var addUserAdapter: AddUserAdapter
    private lateinit var addUserBranchAdapter: AddUserBranchAdapter
    private lateinit var binding: ActivityUserEditBinding
    /**
     * Shared by both selection dialogs. Each dataDialog or showBranchList call replaces it, so
     * only the most recently built dialog is held.
     */
    var dialogAlertForSubmiitedCount: Dialog? = null
    /**
     * Switches between 0 and 1 each time tvShowHide is clicked, and tells the handler which
     * inputType to apply next.
     */
    private var showPassword = 0
    private var onlyShowYourTransaction = 0
    /**
     * Starts as an empty UserList and is replaced by the "user" extra when one is present. The
     * switch listeners later write status and required_otp back into it.
     */
    private var userList = UserList()
    var subMenuList: ArrayList<SubMenu> = ArrayList()
    var getBranchListData: ArrayList<GetBranchList> = ArrayList()
    /**
     * Every useByCreateUser call appends to this list, but the count, dialog and submit paths only
     * read index 0. Index 0 must exist before showSelectedCount or onAddUserItemClick runs.
     */
    var createOrEditUserData: ArrayList<AddUser> = ArrayList()
    /**
     * Holds the ids of selected transaction types, added by showSelectedCount and
     * onAddUserItemClick. At submit they are joined with the default ", " separator, so [3, 7]
     * becomes "3, 7".
     */
    var selectedTransactionTypes: ArrayList<Int> = ArrayList()
    var selecteddefaultAppMenu: ArrayList<Int> = ArrayList()
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var branchDetailViewModel: BranchDetailViewModel

    companion object {
        /**
         * Packs the user as a parcelable extra and the sub-menu list as a parcelable list, the two
         * keys initUI looks for. overridePendingTransition(0, 0) turns off the transition
         * animation for the launch.
         */
        fun startActivity(activity: Activity, user: UserList, subMenuList: ArrayList<SubMenu>) {
            val intent = Intent(activity, UserEditActivity::class.java)
            intent.putExtra("user", user)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Injection has to come before ViewModelProviders because viewModelFactory is lateinit. The
     * view model also has to exist before it is assigned to the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getActivityComponent().inject(this)
        branchDetailViewModel = ViewModelProviders.of(this, viewModelFactory).get(BranchDetailViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = branchDetailViewModel
        initUI()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_edit
    }

    override fun getViewModel(): BaseViewModel {
        return branchDetailViewModel
    }

    /**
     * The intent extras must be read before setUserData, because setUserData and the two view
     * model requests use userList. Without a "user" extra, they work on an empty UserList.
     */
    private fun initUI() {
        setVersion()
        tvToolBarTitle.setText(this@UserEditActivity.getString(R.string.user_edit))
        if (intent != null && intent.hasExtra("menu")) {
            subMenuList.addAll(intent.getParcelableArrayListExtra<SubMenu>("menu"))
        }
        if (intent.hasExtra("user")) {
            userList = intent.getParcelableExtra("user")
        }
        setEninIcon()
        setUserData()
        openEninMenu()
        // Both requests use the edited user's admin_id. The results arrive through useByCreateUser
        // and getBranchListByUser.
        branchDetailViewModel.getUserDefaultData(userList.admin_id)
        branchDetailViewModel.getBranchListData(userList.admin_id)
    }

    private fun setUserData() {
        // The profile image is loaded only for a non-empty profile_image. The URL comes from
        // Utils.getPrivateUrlFromAWS, and Glide shows the R.drawable.rahebar fallback if the load
        // fails. With no image, the icon is hidden.
        if (!TextUtils.isEmpty(userList.profile_image)) {
            val url = Utils.getPrivateUrlFromAWS(sessionManager, userList.profile_image)
            GlideApp.with(applicationContext)
                    .load(url)
                    .apply(RequestOptions.errorOf(R.drawable.rahebar))
                    .into(ivUserIcon)
            ivUserIcon.visibility = View.VISIBLE
        } else {
            ivUserIcon.visibility = View.GONE
        }
        etUserName.setText(userList.name)
        etFirstName.setText(userList.fname)
        etLastName.setText(userList.lname)
        etUserEmail.setText(userList.email)
        etUserPhone.setText(userList.phone)
        // Only a value of exactly 1 turns a switch or the checkbox on; any other number leaves it
        // off.
        switchUser.isChecked = userList.status == 1
        switchOTP.isChecked = userList.required_otp == 1
        etInstruction.setText(userList.instruction_help)
        etHelp.setText(userList.help)
        chkShowYourTrx.isChecked = userList.show_only_my_data == 1
        // The listeners are attached after the initial isChecked values are set, so filling the
        // form does not fire them or rewrite userList.
        switchCheckedUserStausOtp()
        disableWhenEdit()
    }

    private fun disableWhenEdit() {
        // A user_id above 0 marks an existing user. Email, phone, transaction type, default menu,
        // parent branch and the show-only-my-data checkbox are then locked, and a user_id of 0 or
        // below leaves them all editable.
        if (userList.user_id > 0) {
            etUserEmail.isClickable = false
            etUserEmail.isEnabled = false
            etUserPhone.isClickable = false
            etUserPhone.isEnabled = false
            etTrxType.isClickable = false
            etTrxType.isEnabled = false
            ivTrxType.isEnabled = false
            ivTrxType.isClickable = false
            etDefualtMenuAppSide.isClickable = false
            etDefualtMenuAppSide.isEnabled = false
            ivDefualtMenuAppSide.isEnabled = false
            ivDefualtMenuAppSide.isClickable = false
            etParentBranch.isClickable = false
            etParentBranch.isEnabled = false
            ivParentBranch.isEnabled = false
            ivParentBranch.isClickable = false
            chkShowYourTrx.isClickable = false
            chkShowYourTrx.isEnabled = false
        }
    }

    private fun switchCheckedUserStausOtp() {
        // Copies the switch state into userList as 1 or 0. Setting isChecked to the value it
        // already has does not fire the listener again, because the button only reports actual
        // changes.
        switchUser.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                userList.status = 1
                switchUser.isChecked = true
            } else {
                userList.status = 0
                switchUser.isChecked = false
            }
        }
        switchOTP.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                userList.required_otp = 1
                switchOTP.isChecked = true
            } else {
                userList.required_otp = 0
                switchOTP.isChecked = false
            }
        }
    }

    override fun onCreateBranch() {
    }

    override fun onCreateBranchSuccess(msg: Int, message: String) {
    }

    override fun onAssignBranchToChecker(msg: String) {
        TODO("not implemented")
    }

    override fun onGetCheckerUserList(response: java.util.ArrayList<CommonData>) {
        TODO("not implemented")
    }

    /**
     * The msg text is not used; a successful update just opens UserListActivity with 1 and the
     * sub-menu list taken from the intent.
     */
    override fun onUserUpdate(msg: String) {
        UserListActivity.startActivity(this@UserEditActivity, 1, subMenuList)
    }

    override fun onFailedMerchant(message: String) {
    }

    override fun onGetUserPermission(response: UserPermissions) {
    }

    override fun onGetCountry(arrCountry: ArrayList<Country>, type: Int) {
    }

    override fun onActiveSuccess(msg: String, branch: Branch) {
    }

    override fun onSuccessUniqueBranch() {
    }

    override fun onFailedUniqueBranch(msg: String) {
    }

    override fun onSendMailOrSms(msg: String) {
    }

    override fun onGetUsers(userList: ArrayList<UserList>) {
    }

    override fun onMerchantListInBranch(branch: HOBranch, isFirstTime: Boolean) {
    }

    override fun onMerchantListInBranchForSync(branch: HOBranch, isFirstTime: Boolean) {

    }

    /**
     * Appends instead of replacing, so a second call adds its branches after the first and both
     * are counted. Example: parent_is_selected flags 1, 0, 1 give the label "2 " plus the
     * parent_selected string.
     */
    override fun getBranchListByUser(getBranchList: ArrayList<GetBranchList>) {
        getBranchListData.addAll(getBranchList)
        var selectedCount = 0
        for (x in 0 until getBranchListData.size) {
            if (getBranchListData[x].parent_is_selected == 1) {
                selectedCount = selectedCount + 1
            }
        }
        etParentBranch.setText("$selectedCount " + this@UserEditActivity.getString(R.string.parent_selected))
    }

    override fun useByCreateUser(addUser: AddUser) {
        // After the add the list is never empty, so showSelectedCount runs on every call. It only
        // reads the first AddUser, so later ones do not change the labels.
        createOrEditUserData.add(addUser)
        if (createOrEditUserData.size > 0) {
            showSelectedCount()
        }
    }

    /**
     * Compares the clicked view by identity against the synthetic view references. Views that
     * match no branch are ignored.
     */
    fun onClick(v: View) {
        when (v) {
            btnEditUser -> {
                val firstName = etFirstName.text.toString()
                val lastName = etLastName.text.toString()
                val phone = etUserPhone.text.toString()
                val email = etUserEmail.text.toString()
                val password = etPassword.text.toString()
                // isValid also receives the two selected-id lists. When it returns false, nothing
                // is sent from here.
                if (branchDetailViewModel.isValid(firstName, lastName, phone, email, password, selectedTransactionTypes, selecteddefaultAppMenu)) {
                    val transactionTypes = selectedTransactionTypes.joinToString()
                    val defaultAppMenu = selecteddefaultAppMenu.joinToString()
                    // Builds the parent and sub-branch selection from getBranchListData as it
                    // stands at the moment of submit.
                    val branchId = genarteBranchIDJSONArray()
                    val showYourTrx = if (chkShowYourTrx.isChecked) 1 else 0
                    val instruction = etInstruction.text.toString()
                    val help = etHelp.text.toString()
                    val requiredOtp = if (switchOTP.isChecked) 1 else 0
                    val status = if (switchUser.isChecked) 1 else 0
                    // Both switches are read again from the widgets instead of from userList. The
                    // Firebase token from the session and the user's admin_id are sent with the
                    // form values.
                    branchDetailViewModel.createNEditUser(firstName, lastName, phone, email, password, transactionTypes, defaultAppMenu, branchId, showYourTrx, instruction, help, requiredOtp, status, sessionManager.firebaseToken, userList.admin_id)
                }
            }
            btnCancel -> {
                this.onBackPressed()
            }
            ivParentBranch -> {
                // The branch dialog opens only once getBranchListByUser has supplied at least one
                // branch; before that, the tap does nothing.
                if (getBranchListData.size > 0) {
                    showBranchList()
                }
            }
            etTrxType -> {
                // The flags are transactionTypes, transactionStatus and defaultAppMenu. This
                // screen only ever passes (true, false, false) for transaction types or (false,
                // false, true) for the default app menu.
                dataDialog(true, false, false)
            }
            ivTrxType -> {
                dataDialog(true, false, false)
            }
            etDefualtMenuAppSide -> {
                dataDialog(false, false, true)
            }
            ivDefualtMenuAppSide -> {
                dataDialog(false, false, true)
            }
            tvShowHide -> {
                // Each click switches etPassword between inputType 128 and 129 and flips
                // showPassword. The cursor is put at the length of the trimmed text, which never
                // goes past the real length.
                if (showPassword == 0) {
                    etPassword.inputType = 128
                    showPassword = 1
                    etPassword.setSelection(etPassword.text.toString().trim().length)
                    // The font is applied again after every inputType change, because switching to
                    // a password variation resets the typeface.
                    val typeface = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                    etPassword.setTypeface(typeface)
                } else if (showPassword == 1) {
                    etPassword.inputType = 129
                    showPassword = 0
                    etPassword.setSelection(etPassword.text.toString().trim().length)
                    val typeface = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                    etPassword.setTypeface(typeface)
                }
            }
            etParentBranch -> {
                if (getBranchListData.size > 0) {
                    showBranchList()
                }
            }


        }
    }

    /**
     * Builds a fresh dialog on each call, using the same item_show_branch layout as the branch
     * dialog. The title comes from whichever flag is true; if several were true, the last matching
     * check would win. The adapter gets the flags, so row clicks come back to onAddUserItemClick
     * carrying them.
     */
    fun dataDialog(transactionTypes: Boolean, transactionStatus: Boolean, defaultAppMenu: Boolean) {
        try {
            runOnUiThread {
                dialogAlertForSubmiitedCount = Dialog(this@UserEditActivity)
                dialogAlertForSubmiitedCount?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogAlertForSubmiitedCount?.setContentView(R.layout.item_show_branch)
                dialogAlertForSubmiitedCount?.setCancelable(true)
                val window = dialogAlertForSubmiitedCount?.window
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (transactionTypes) {
                    dialogAlertForSubmiitedCount!!.findViewById<CustomTextView>(R.id.tvTitle).setText(this@UserEditActivity.getString(R.string.transaction_type))
                }
                if (transactionStatus) {
                    dialogAlertForSubmiitedCount!!.findViewById<CustomTextView>(R.id.tvTitle).setText(this@UserEditActivity.getString(R.string.transaction_status))
                }
                if (defaultAppMenu) {
                    dialogAlertForSubmiitedCount!!.findViewById<CustomTextView>(R.id.tvTitle).setText(this@UserEditActivity.getString(R.string.defaultAppMenu))
                }
                addUserAdapter = AddUserAdapter(this@UserEditActivity, createOrEditUserData, this, transactionTypes, transactionStatus, defaultAppMenu)
                dialogAlertForSubmiitedCount!!.findViewById<RecyclerView>(R.id.rvCountList).setLayoutManager(LinearLayoutManager(this))
                dialogAlertForSubmiitedCount!!.findViewById<RecyclerView>(R.id.rvCountList).setAdapter(addUserAdapter)
                // On close, the label for the active list is recounted from the is_selected flags
                // in createOrEditUserData[0]. The selected-id lists are not rebuilt here.
                dialogAlertForSubmiitedCount!!.findViewById<ImageView>(R.id.btnNameClose).setOnClickListener {
                    dialogAlertForSubmiitedCount?.dismiss()
                    if (transactionTypes) {
                        var selectedCount = 0
                        // Reads createOrEditUserData[0] only. Before any AddUser has arrived
                        // through useByCreateUser the count stays 0. This
                        // listener runs outside the surrounding try block.
                        for (x in 0 until (createOrEditUserData.firstOrNull()?.TransactionTypes?.size ?: 0)) {
                            if (createOrEditUserData[0].TransactionTypes[x].is_selected == 1) {
                                selectedCount = selectedCount + 1
                            }
                        }
                        etTrxType.setText("$selectedCount " + this@UserEditActivity.getString(R.string.selected))
                    }
                    // Example: a default menu with four entries, two of them marked is_selected ==
                    // 1, gives the label "2 " plus the selected string.
                    if (defaultAppMenu) {
                        var selectedCount = 0
                        for (x in 0 until (createOrEditUserData.firstOrNull()?.defaultAppMenu?.size ?: 0)) {
                            if (createOrEditUserData[0].defaultAppMenu[x].is_selected == 1) {
                                selectedCount = selectedCount + 1
                            }
                        }
                        etDefualtMenuAppSide.setText("$selectedCount " + this@UserEditActivity.getString(R.string.selected))
                    }

                }
                // The dialog is not shown while the activity is finishing, because showing a
                // dialog on a closing window can fail with a bad window token.
                if (!isFinishing) {
                    dialogAlertForSubmiitedCount?.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the parent and sub-branch selection list. Clicks in it go to onItemClick, which
     * changes getBranchListData directly.
     */
    private fun showBranchList() {
        try {
            runOnUiThread {
                dialogAlertForSubmiitedCount = Dialog(this@UserEditActivity)
                dialogAlertForSubmiitedCount?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogAlertForSubmiitedCount?.setContentView(R.layout.item_show_branch)
                dialogAlertForSubmiitedCount?.setCancelable(true)
                dialogAlertForSubmiitedCount?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialogAlertForSubmiitedCount!!.findViewById<CustomTextView>(R.id.tvTitle).setText(this@UserEditActivity.getString(R.string.main_parent_branch))
                addUserBranchAdapter = AddUserBranchAdapter(this@UserEditActivity, getBranchListData, this)
                dialogAlertForSubmiitedCount!!.findViewById<RecyclerView>(R.id.rvCountList).setLayoutManager(LinearLayoutManager(this))
                dialogAlertForSubmiitedCount!!.findViewById<RecyclerView>(R.id.rvCountList).setAdapter(addUserBranchAdapter)
                // On close, the label is recounted from the parent flags only; selected
                // sub-branches are not part of the count.
                dialogAlertForSubmiitedCount!!.findViewById<ImageView>(R.id.btnNameClose).setOnClickListener {
                    dialogAlertForSubmiitedCount?.dismiss()
                    var selectedCount = 0
                    for (x in 0 until getBranchListData.size) {
                        if (getBranchListData[x].parent_is_selected == 1) {
                            selectedCount = selectedCount + 1
                        }
                    }
                    etParentBranch.setText("$selectedCount " + this@UserEditActivity.getString(R.string.parent_selected))
                }
                if (!isFinishing) {
                    dialogAlertForSubmiitedCount?.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Requires createOrEditUserData to have an entry at index 0. It counts the selected entries
     * and appends their ids without clearing the lists first. As a result, a second call adds the
     * same ids again.
     */
    private fun showSelectedCount() {
        var selectedCount = 0
        for (x in 0 until createOrEditUserData[0].TransactionTypes.size) {
            if (createOrEditUserData[0].TransactionTypes[x].is_selected == 1) {
                selectedTransactionTypes.add(createOrEditUserData[0].TransactionTypes[x].id)
                selectedCount = selectedCount + 1
            }
        }
        etTrxType.setText("$selectedCount " + this@UserEditActivity.getString(R.string.selected))
        selectedCount = 0
        for (x in 0 until createOrEditUserData[0].defaultAppMenu.size) {
            if (createOrEditUserData[0].defaultAppMenu[x].is_selected == 1) {
                selecteddefaultAppMenu.add(createOrEditUserData[0].defaultAppMenu[x].id)
                selectedCount = selectedCount + 1
            }
        }
        etDefualtMenuAppSide.setText("$selectedCount " + this@UserEditActivity.getString(R.string.selected))
    }

    /**
     * parentPosition and subPosition index straight into getBranchListData. isSub picks whether
     * the sub-branch flag or the parent flag is set, and isEdit picks 1 for selected or 0 for
     * cleared.
     */
    override fun onItemClick(branch: GetBranchList, isEdit: Boolean, isSub: Boolean, parentPosition: Int, subPosition: Int) {
        if (isSub) {
            if (isEdit) {
                getBranchListData[parentPosition].sub_branch[subPosition].sub_is_selected = 1
            } else {
                getBranchListData[parentPosition].sub_branch[subPosition].sub_is_selected = 0
            }
        } else {
            if (isEdit) {
                getBranchListData[parentPosition].parent_is_selected = 1
            } else {
                addUserBranchAdapter.notifyDataSetChanged()
                getBranchListData[parentPosition].parent_is_selected = 0
            }
        }
    }

    /**
     * Keeps the is_selected flag and the selected-id list in step for the clicked row of
     * createOrEditUserData[0]. Deselecting removes only one occurrence of the id, so an id added
     * twice by showSelectedCount stays in the list once.
     */
    override fun onAddUserItemClick(addUser: AddUser, transactionTypes: Boolean, transactionStatus: Boolean, defaultAppMenu: Boolean, position: Int, isSelected: Boolean) {
        if (transactionTypes) {
            if (isSelected) {
                createOrEditUserData[0].TransactionTypes[position].is_selected = 1
                selectedTransactionTypes.add(createOrEditUserData[0].TransactionTypes[position].id)
            } else {
                createOrEditUserData[0].TransactionTypes[position].is_selected = 0
                selectedTransactionTypes.remove(createOrEditUserData[0].TransactionTypes[position].id)

            }
        }

        if (defaultAppMenu) {
            if (isSelected) {
                createOrEditUserData[0].defaultAppMenu[position].is_selected = 1
                selecteddefaultAppMenu.add(createOrEditUserData[0].defaultAppMenu[position].id)
            } else {
                createOrEditUserData[0].defaultAppMenu[position].is_selected = 0
                selecteddefaultAppMenu.remove(createOrEditUserData[0].defaultAppMenu[position].id)
            }
        }
    }

    // One entry per selected parent branch, with its selected sub-branch ids joined into a string
    private fun genarteBranchIDJSONArray(): JSONArray {
        val jsonArray = JSONArray()
        // A parent that is not selected adds nothing, even if some of its sub-branches are marked
        // selected.
        for (k in getBranchListData) {
            if (k.parent_is_selected == 1) {
                val json = JSONObject()
                json.put("parent_branch", k.parent_id.toString())
                var subBranchList: ArrayList<Int> = ArrayList()


                for (l in k.sub_branch) {
                    if (l.sub_is_selected == 1) {
                        subBranchList.add(l.sub_id)
                    }
                }
                // The parent id and the sub-branch ids are both sent as strings. Example: parent
                // 12 with selected subs 4 and 9 gives {"parent_branch":"12","sub_branch":"4, 9"}.
                json.put("sub_branch", subBranchList.joinToString())
                jsonArray.put(json)
            }
        }
        return jsonArray
    }

}
