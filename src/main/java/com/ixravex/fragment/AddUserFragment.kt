/*
 * Builds the add-user form: it loads default user data and the branch list through
 * AddUserViewModel, shows them as counts in the form fields, and sends the assembled user to the
 * view model. The hosting UserListActivity forwards view clicks to onClickOfFragmentView and the
 * create action to onCreateUser. Branch choices and the transaction-type, transaction-status and
 * default-menu choices are edited in dialogs whose adapters share this fragment's lists, so a tap
 * changes the flags inside getBranchListData or createOrEditUserData[0]. Closing a dialog recounts
 * those flags into the matching field, and onCreateUser reads the flags and id lists to build the
 * request.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.activity.UserListActivity
import com.ixravex.adapter.AddUserAdapter
import com.ixravex.adapter.AddUserBranchAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentAddUserBinding
import com.ixravex.listerners.AddUserOnItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.model.AddUser
import com.ixravex.model.GetBranchList
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.AddUserView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.AddUserViewModel

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_add_user.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as its own view interface, item-click listener and switch listener, so the view model,
 * adapters and switches all call back into this one instance.
 */
class AddUserFragment :BaseFragment<FragmentAddUserBinding>(), OnInteractionWithFragment, AddUserView, AddUserOnItemClick,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Set in setupViewModel from viewBinding, so it can only be used after onViewCreated has run.
     */
    lateinit var addUserBinding: FragmentAddUserBinding
    private lateinit var addUserViewModel: AddUserViewModel
    private var layoutView: View? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Toggles between 0 and 1 on each tvShowHide tap and picks which inputType the password field
     * gets next.
     */
    private var showPassword = 0
    /**
     * Set to 1 or 0 from chkShowYourTrx on each click and sent unchanged to createNEditUser.
     */
    private var onlyShowYourTransaction = 0

    private lateinit var addUserBranchAdapter: AddUserBranchAdapter
    private lateinit var addUserAdapter: AddUserAdapter

    /**
     * Shared by the branch dialog and the data dialog; each time either one opens, a new Dialog
     * replaces the one held here.
     */
    var dialogAlertForSubmiitedCount: Dialog? = null

    /**
     * Filled by getBranchListByUser and handed by reference to AddUserBranchAdapter, so checkbox
     * taps in the dialog change these same objects.
     */
    var getBranchListData = ArrayList<GetBranchList>()
    /**
     * Only element 0 is read; the dialogs and onAddUserItemClick index into it directly.
     */
    var createOrEditUserData = ArrayList<AddUser>()

    /**
     * Ids sent as comma-joined strings; they change together with the is_selected flags in
     * onAddUserItemClick and showSelectedCount.
     */
    var selectedTransactionTypes = ArrayList<Int>()
    var selectedTransactionStatus = ArrayList<Int>()
    var selecteddefaultAppMenu = ArrayList<Int>()

    override fun getViewModel(): AddUserViewModel {
        return addUserViewModel
    }

    var branchID = ArrayList<Int>()
    var branchIDTemp = ArrayList<Int>()

    private fun setupViewModel() {
        // Needs viewModelFactory, which is injected in onCreate, so this must run after onCreate.
        addUserViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(AddUserViewModel::class.java)
        addUserViewModel.setViewInterface(this)
        addUserBinding = viewBinding
        addUserBinding.viewModel = addUserViewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    /**
     * Injection happens here, before onViewCreated, so the injected fields are set before
     * setupViewModel uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_user
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        // The view model must exist before initUI, because initUI calls it straight away.
        setupViewModel()
        initUI()
    }

    private fun initUI() {
        addUserViewModel.getUserDefaultData()
        addUserViewModel.getBranchListData()
        (activity as UserListActivity).setListenerOfInteractionWithFragment(this)
        // Both switches share onCheckedChanged, which tells them apart by their label text.
        switchStatus.setOnCheckedChangeListener(this)
        switchOTP.setOnCheckedChangeListener(this)
        chkShowYourTrx.setOnClickListener {
            onlyShowYourTransaction = if (chkShowYourTrx.isChecked) 1 else 0
        }
    }

    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Matches the button by its visible label against string resources, so a label that
        // differs from R.string.status or R.string.login_otp is ignored.
        if (buttonView!!.text == getString(R.string.status)) {
            // Setting a switch to the state it already has does not fire the listener again, so
            // this call does not loop.
            if (isChecked) switchActiveStatus()
            else switchInactiveStatus()
        }
        if (buttonView.text == getString(R.string.login_otp)) {
            if (isChecked) switchActiveOTP()
            else switchInactiveOTP()
        }
    }

    private fun switchActiveStatus() {
        switchStatus.isChecked = true
    }

    private fun switchInactiveStatus() {
        switchStatus.isChecked = false
    }

    private fun switchActiveOTP() {
        switchOTP.isChecked = true
    }

    private fun switchInactiveOTP() {
        switchOTP.isChecked = false
    }

    private fun onClickFragment(view: View) {
        // The toolbar title is reset to the add-user text on every forwarded click, whichever view
        // was tapped.
        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.add_user)
        if (view == ivParentBranch || view == etParentBranch) {
            // With an empty branch list nothing opens, because there would be nothing to pick.
            if (getBranchListData.size > 0) {
                showBranchList()
            }
        } else if (view == etTrxType || view == ivTrxType) {
            // Exactly one flag is true for each field, and dataDialog uses it to choose the dialog
            // title and the list the adapter shows.
            dataDialog(true, false, false)
        } else if (view == etTrxStatus || view == ivTrxStatus) {
            dataDialog(false, true, false)
        } else if (view == etDefualtMenuAppSide || view == ivDefualtMenuAppSide) {
            dataDialog(false, false, true)
        } else if (view == tvShowHide) {
            if (showPassword == 0) {
                etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                showPassword = 1
                // Moves the cursor to the length of the trimmed text: for "ab " the length is 3,
                // trimmed 2, so the cursor lands at 2.
                etPassword.setSelection(
                    etPassword.text.toString()
                        .trim().length
                )
                // Changing inputType can replace the field's font, so the asset font is set again
                // after each switch.
                val robotoRegular = Typeface.createFromAsset(activity!!.assets, "bahnschrift.ttf")
                etPassword.typeface = robotoRegular
            } else if (showPassword == 1) {
                etPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                showPassword = 0
                etPassword.setSelection(
                    etPassword.text.toString()
                        .trim().length
                )
                val robotoRegular = Typeface.createFromAsset(activity!!.assets, "bahnschrift.ttf")
                etPassword.typeface = robotoRegular
            }
        } else if (view == btnCancel) {
            activity!!.onBackPressed()
        }
    }

    override fun getBranchListByUser(getBranchListArrayList: ArrayList<GetBranchList>) {
        // Appends rather than replaces, and then counts the parents whose parent_is_selected is 1:
        // for five branches with two flagged the field shows "2 " followed by the parent_selected
        // text.
        getBranchListData.addAll(getBranchListArrayList)
        var count = 0
        for(i in getBranchListData.indices){
            if (getBranchListData[i].parent_is_selected == 1) {
                count += 1
            }
        }
        etParentBranch.setText("$count " + getString(R.string.parent_selected))
    }

    private fun showBranchList() {
        try {
            // Building and showing the dialog is posted to the UI thread; any exception here is
            // only printed.
            activity!!.runOnUiThread(object : Runnable {
                override fun run() {
                    dialogAlertForSubmiitedCount = Dialog(activity!!)
                    dialogAlertForSubmiitedCount?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogAlertForSubmiitedCount?.setContentView(R.layout.item_show_branch)
                    dialogAlertForSubmiitedCount?.setCancelable(true)
                    dialogAlertForSubmiitedCount?.window
                        ?.setLayout(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                    dialogAlertForSubmiitedCount?.findViewById<CustomTextView>(R.id.tvTitle)!!.text =
                        getString(R.string.main_parent_branch)

                    // The adapter gets the same getBranchListData list, so onItemClick changes
                    // what this dialog shows.
                    addUserBranchAdapter =
                        AddUserBranchAdapter(
                            activity!!,
                            getBranchListData,
                            this@AddUserFragment
                        )
                    dialogAlertForSubmiitedCount?.findViewById<RecyclerView>(R.id.rvCountList)!!.layoutManager =
                        LinearLayoutManager(context)
                    dialogAlertForSubmiitedCount?.findViewById<RecyclerView>(R.id.rvCountList)!!.adapter =
                        addUserBranchAdapter

                    val closeButton = dialogAlertForSubmiitedCount?.findViewById<ImageView>(R.id.btnNameClose)
                    closeButton!!.setOnClickListener(View.OnClickListener { dialogAlertForSubmiitedCount?.dismiss()

                        // Recounts selected parents after the dialog closes, so the field matches
                        // the choices just made.
                        var count = 0
                        for(i in getBranchListData.indices){
                            if (getBranchListData[i].parent_is_selected == 1) {
                                count += 1
                            }
                        }
                        etParentBranch.setText("$count " + getString(R.string.parent_selected))

                    })

                    // A dialog is not shown over an activity that is finishing.
                    if (!activity!!.isFinishing) dialogAlertForSubmiitedCount?.show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDeleteData() {
    }

    override fun onSaveData() {
    }

    override fun onGetImageFile(imageFile: File) {
    }

    override fun showBranch(addBranches: HOBranch) {
    }

    /**
     * Whichever button is pressed, the dialog leads back out of this screen.
     */
    override fun createUserSuccess(message: String) {
        object : CustomAlertDialog(activity!!, message, getString(R.string.ok), "") {
            override fun onBtnClick(whichBtn: Int) {
                activity!!.onBackPressed()
            }
        }.show()
    }

    override fun onItemClick(
        branchModel: GetBranchList,
        isChecked: Boolean,
        isSubBranch: Boolean,
        parentPosition: Int,
        subPosition: Int
    ) {
        // Sub-branch taps set sub_is_selected on the nested item, and parent taps set
        // parent_is_selected; positions come from the adapter and index straight into
        // getBranchListData.
        if(isSubBranch){
            if (isChecked) {
                getBranchListData[parentPosition].sub_branch[subPosition].sub_is_selected = 1
            } else {
                getBranchListData[parentPosition].sub_branch[subPosition].sub_is_selected = 0
            }
        }else{
            if (isChecked) {
                getBranchListData[parentPosition].parent_is_selected = 1
            } else {
                // On unchecking a parent, a refresh of the branch adapter is asked for, and then
                // the parent flag is cleared.
                addUserBranchAdapter.notifyDataSetChanged()
                getBranchListData[parentPosition].parent_is_selected = 0
            }
        }
    }

    fun dataDialog(isTrxTypes: Boolean, isTrxStatus: Boolean, isDefalutAppMenu: Boolean) {
        try {
            activity!!.runOnUiThread(object : Runnable {
                override fun run() {
                    // Uses the same layout as the branch dialog; only the title, the adapter and
                    // the recount on close change.
                    dialogAlertForSubmiitedCount = Dialog(activity!!)
                    dialogAlertForSubmiitedCount?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogAlertForSubmiitedCount?.setContentView(R.layout.item_show_branch)
                    dialogAlertForSubmiitedCount?.setCancelable(true)
                    dialogAlertForSubmiitedCount?.window
                        ?.setLayout(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                    if (isTrxTypes) dialogAlertForSubmiitedCount?.findViewById<CustomTextView>(R.id.tvTitle)!!.text =
                        getString(R.string.transaction_type)
                    if (isTrxStatus) dialogAlertForSubmiitedCount?.findViewById<CustomTextView>(R.id.tvTitle)!!.text =
                        getString(R.string.transaction_status)
                    if (isDefalutAppMenu) dialogAlertForSubmiitedCount?.findViewById<CustomTextView>(R.id.tvTitle)!!.text =
                        getString(R.string.defaultAppMenu)

                    // Passes the three flags on, so the adapter can choose which list of
                    // createOrEditUserData[0] it shows.
                    addUserAdapter =
                        AddUserAdapter(
                            activity!!,
                            createOrEditUserData,
                            this@AddUserFragment,
                            isTrxTypes,
                            isTrxStatus,
                            isDefalutAppMenu
                        )
                    dialogAlertForSubmiitedCount?.findViewById<RecyclerView>(R.id.rvCountList)!!.layoutManager =
                        LinearLayoutManager(context)
                    dialogAlertForSubmiitedCount?.findViewById<RecyclerView>(R.id.rvCountList)!!.adapter =
                        addUserAdapter

                    val closeButton = dialogAlertForSubmiitedCount?.findViewById<ImageView>(R.id.btnNameClose)
                    closeButton!!.setOnClickListener(View.OnClickListener {
                        dialogAlertForSubmiitedCount?.dismiss()

                        // Reads createOrEditUserData[0], so nothing is recounted until
                        // useByCreateUser has delivered data.
                        if (createOrEditUserData.isEmpty()) return@OnClickListener
                        if (isTrxTypes) {
                            var count = 0
                            for(i in createOrEditUserData[0].TransactionTypes.indices){
                                if (createOrEditUserData[0].TransactionTypes[i].is_selected == 1) {
                                    count += 1
                                }
                            }
                            etTrxType.setText("$count ${getString(R.string.selected)}")
                        }
                        if (isTrxStatus) {
                            var count = 0
                            for(i in createOrEditUserData[0].TransactionStatus.indices){
                                if (createOrEditUserData[0].TransactionStatus[i].is_selected == 1) {
                                    count += 1
                                }
                            }
                            etTrxStatus.setText("$count ${getString(R.string.selected)}")
                        }
                        if (isDefalutAppMenu) {
                            var count = 0
                            for(i in createOrEditUserData[0].defaultAppMenu.indices){
                                if (createOrEditUserData[0].defaultAppMenu[i].is_selected == 1) {
                                    count += 1
                                }
                            }
                            etDefualtMenuAppSide.setText("$count ${getString(R.string.selected)}")
                        }
                    })

                    if (!activity!!.isFinishing) dialogAlertForSubmiitedCount?.show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAddUserItemClick(
        addUserModel: AddUser,
        isTrxTypes: Boolean,
        isTrxStatus: Boolean,
        isDefaultAppMenu: Boolean,
        position: Int,
        isChecked: Boolean
    ) {
        if (isTrxTypes) {
            if (isChecked) {
                // Each tap keeps the item's flag and the id list in step: checking adds the id,
                // and unchecking removes one matching id by value, not by index.
                createOrEditUserData[0].TransactionTypes[position].is_selected = 1
                selectedTransactionTypes.add(createOrEditUserData[0].TransactionTypes[position].id)
            } else {
                createOrEditUserData[0].TransactionTypes[position].is_selected = 0
                selectedTransactionTypes.remove(createOrEditUserData[0].TransactionTypes[position].id)
            }
        }
        if (isTrxStatus) {
            if (isChecked) {
                createOrEditUserData[0].TransactionStatus[position].is_selected = 1
                selectedTransactionStatus.add(createOrEditUserData[0].TransactionStatus[position].id)
            } else {
                createOrEditUserData[0].TransactionStatus[position].is_selected = 0
                selectedTransactionStatus.remove(createOrEditUserData[0].TransactionStatus[position].id)
            }
        }
        if (isDefaultAppMenu) {
            if (isChecked) {
                createOrEditUserData[0].defaultAppMenu[position].is_selected = 1
                selecteddefaultAppMenu.add(createOrEditUserData[0].defaultAppMenu[position].id)
            } else {
                createOrEditUserData[0].defaultAppMenu[position].is_selected = 0
                selecteddefaultAppMenu.remove(createOrEditUserData[0].defaultAppMenu[position].id)
            }
        }
    }

    override fun useByCreateUser(response: AddUser) {
        // After the add the size is at least 1, so the counts are always shown.
        createOrEditUserData.add(response)

        if(createOrEditUserData.size > 0){
            showSelectedCount()
        }
    }

    /**
     * Reads only element 0. Selected transaction-type, transaction-status and default-menu ids are
     * seeded into the lists that are submitted.
     */
    private fun showSelectedCount() {
        // For example, transaction types flagged 1, 0, 1 give the text "2 " followed by the
        // selected text, and their two ids are added to selectedTransactionTypes.
        var count = 0
        for(i in createOrEditUserData[0].TransactionTypes.indices){
            if (createOrEditUserData[0].TransactionTypes[i].is_selected == 1) {
                selectedTransactionTypes.add(createOrEditUserData[0].TransactionTypes[i].id)
                count += 1
            }
        }
        etTrxType.setText("$count " + getString(R.string.selected))
        count = 0
        for(i in createOrEditUserData[0].TransactionStatus.indices){
            if (createOrEditUserData[0].TransactionStatus[i].is_selected == 1) {
                selectedTransactionStatus.add(createOrEditUserData[0].TransactionStatus[i].id)
                count += 1
            }
        }
        etTrxStatus.setText("$count " + getString(R.string.selected))
        count = 0
        for(i in createOrEditUserData[0].defaultAppMenu.indices){
            if (createOrEditUserData[0].defaultAppMenu[i].is_selected == 1) {
                selecteddefaultAppMenu.add(createOrEditUserData[0].defaultAppMenu[i].id)
                count += 1
            }
        }
        etDefualtMenuAppSide.setText("$count " + getString(R.string.selected))
    }

    override fun onCreateUser() {
        // Nothing is sent unless isValid accepts the text fields and the type and default-menu id
        // lists.
        if (addUserViewModel.isValid(
                etFirstName.text.toString(),
                etLastName.text.toString(),
                etPhoneNumber.text.toString(),
                etEmail.text.toString(),
                etPassword.text.toString(),
                selectedTransactionTypes,
                selecteddefaultAppMenu
            )
        ) {
            // The switch states are sent as 1 for on and 0 for off.
            val logiinOTP = if (switchOTP.isChecked) 1 else 0
            val status = if (switchStatus.isChecked) 1 else 0
            val b = generateBranchJSONArray()
            // Each id list is joined with joinToString's default ", " separator, so ids 3 and 7
            // become "3, 7".
            addUserViewModel.createNEditUser(
                etFirstName.text.toString(),
                etLastName.text.toString(),
                etPhoneNumber.text.toString(),
                etEmail.text.toString(),
                etPassword.text.toString(),
                selectedTransactionTypes.joinToString(),
                selecteddefaultAppMenu.joinToString(),
                b,
                onlyShowYourTransaction,
                etInstruction.text.toString(),
                etHelp.text.toString(),
                logiinOTP,
                status,
                sessionManager.getFirebaseToken(),
                selectedTransactionStatus.joinToString()
            )
        }
    }

    /**
     * Only parents with parent_is_selected of 1 are written, and their selected sub-branches go
     * with them; sub-branches under an unselected parent are left out.
     */
    private fun generateBranchJSONArray(): JSONArray {
        val jsonArray = JSONArray()
        for (i in getBranchListData) {
            if (i.parent_is_selected == 1) {
                val jsonObject = JSONObject()
                // For parent_id 4 with sub-branches 9 and 12 selected, the object is
                // {"parent_branch":"4","sub_branch":"9, 12"}, and with none selected sub_branch is
                // an empty string.
                jsonObject.put("parent_branch", "${i.parent_id}")

                val subBranchIDList = ArrayList<Int>()
                for(j in i.sub_branch){
                    if (j.sub_is_selected == 1)
                        subBranchIDList.add(j.sub_id)
                }

                jsonObject.put("sub_branch", "${subBranchIDList.joinToString()}")
                jsonArray.put(jsonObject)
            }
        }
        return jsonArray
    }

    companion object{
        /**
         * Stores tabPosition in the arguments under the key "menu".
         */
        fun getInstance(tabPosition: Int): AddUserFragment {
            val fragment: AddUserFragment =
                AddUserFragment()
            val bundle: Bundle = Bundle()
            bundle.putInt("menu", tabPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClickOfFragmentPassReqCode(
        requestCode: Int,
        branchResp: Branch,
        formatedDate: String,
        yearDate: String
    ) {
    }

}
