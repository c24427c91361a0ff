/*
 * A form fragment that creates an account group or edits a top-level group or a sub-group. The
 * companion factories pack flags and parcelables into the arguments. initUI reads them once the
 * view exists and fills the form, and clicks come back through onClickOfFragmentView. A parent
 * picked in another screen comes back through onActivityResult into pId, and onDataSave uses
 * isNew, isSub and pId to choose which view model call to make. onCreate must inject before
 * onViewCreated builds the view model from viewModelFactory.
 */
package com.ixravex.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.ixravex.R
import com.ixravex.activity.AccountGroupListActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.databinding.FragmentAddAccountGroupBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AccountSubGroupList
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.AccountHeadView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.AddAccountGroupViewModel

import kotlinx.android.synthetic.main.fragment_add_account_group.view.*

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

class AddAccountGroupFragment : BaseFragment<FragmentAddAccountGroupBinding>(),
    OnInteractionWithFragment, AccountHeadView {

    /**
     * The host activity relays clicks here, because initUI registers this fragment as its
     * listener.
     */
    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {

    }

    override fun onGetData(hoBranch: HOBranch) {

    }

    override fun onGetImageFile(file: File) {
        TODO("not implemented")
    }

    override fun onSaveData() {
        TODO("not implemented")
    }

    override fun onDeleteData() {
        TODO("not implemented")
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDayYear: String,
        openDayYearFormated: String
    ) {
        TODO("not implemented")
    }

    override fun getAccountGroupList(accountGroupList: ArrayList<AccountGroupList>) {
        TODO("Not yet implemented")
    }

    override fun getAccountHeadList(accountHeadList: ArrayList<AccountHeadList>) {

    }

    /**
     * Shows the message with a single OK button; pressing it starts AccountGroupListActivity, and
     * activity!! throws if the fragment is detached by then.
     */
    override fun onSuccesoFAddorEditAccountGroup(msg: String) {
        object : CustomAlertDialog(activity!!, msg, getString(R.string.ok), "") {
            override fun onBtnClick(btnId: Int) {
                AccountGroupListActivity.startActivity(activity!!)
            }
        }.show()
    }


    companion object {
        /**
         * The new-group factory sets no "is-sub" key, and Bundle.getBoolean returns false for a
         * missing key, so initUI reads isSub as false.
         */
        fun getInstance(isNew: Boolean, accountHeadList: ArrayList<AccountGroupList>): AddAccountGroupFragment {
            val addAccountGroupFragment = AddAccountGroupFragment()
            val args = Bundle()
            args.putBoolean("is-new", isNew)
            args.putParcelableArrayList("parentGroupName", accountHeadList)
            addAccountGroupFragment.arguments = args
            return addAccountGroupFragment
        }

        /**
         * For editing a top-level group; "is-new" is absent, so it reads as false and initUI takes
         * the edit path with isSub from the caller.
         */
        fun getInstance(accountGroupList: AccountGroupList, isSub: Boolean, accountHeadList: ArrayList<AccountGroupList>): AddAccountGroupFragment {
            val addAccountGroupFragment = AddAccountGroupFragment()
            val args = Bundle()
            args.putParcelable("get-account-group", accountGroupList)
            args.putBoolean("is-sub", isSub)
            args.putParcelableArrayList("parentGroupName", accountHeadList)
            addAccountGroupFragment.arguments = args
            return addAccountGroupFragment
        }

        /**
         * For editing a sub-group; it carries both the parent group and the sub-group, which
         * initUI reads when isSub is true.
         */
        fun getInstance(accountGroupList: AccountGroupList, isSub: Boolean,
                        accountSubGroupList: AccountSubGroupList, accountHeadList: ArrayList<AccountGroupList>): AddAccountGroupFragment {
            val addAccountGroupFragment = AddAccountGroupFragment()
            val args = Bundle()
            args.putParcelable("get-account-group", accountGroupList)
            args.putParcelable("get-sub-account-group", accountSubGroupList)
            args.putBoolean("is-sub", isSub)
            args.putParcelableArrayList("parentGroupName", accountHeadList)
            addAccountGroupFragment.arguments = args
            return addAccountGroupFragment
        }
    }

    /**
     * Set by activityComponent.inject in onCreate.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * A default so onDataSave and onActivityResult can read id and name without null checks in the
     * new-group path; edit modes replace it from the arguments.
     */
    private var accountGroupList: AccountGroupList = AccountGroupList(0, "", "", 0, 0, ArrayList<AccountSubGroupList>())
    private var accountSubGroupList: AccountSubGroupList = AccountSubGroupList()
    /**
     * The parent groups from the arguments, passed on unchanged to the picker screen in
     * onClickFragment.
     */
    private var accountHeadList: ArrayList<AccountGroupList> = ArrayList()
    /**
     * Assigned in setupViewModel; calling getViewModel before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountGroupViewModel: AddAccountGroupViewModel
    private var isNew: Boolean = false
    private var isSub: Boolean = false

    private var layoutView: View? = null
    /**
     * The id of the parent picked in onActivityResult. 0 means none has been picked since this
     * instance was created, and that choice steers onDataSave.
     */
    private var pId: Int = 0

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var addAccountGroupBinding: FragmentAddAccountGroupBinding

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_account_group
    }

    override fun getViewModel(): AddAccountGroupViewModel {
        return accountGroupViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so viewModelFactory is ready before onViewCreated calls
        // setupViewModel.
        activityComponent.inject(this)
    }

    /**
     * The view model is scoped to this fragment, gets this fragment as its view interface for the
     * callbacks above, and is bound so layout expressions can reach it.
     */
    private fun setupViewModel() {
        accountGroupViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AddAccountGroupViewModel::class.java)
        accountGroupViewModel.setViewInterface(this)
        addAccountGroupBinding = viewBinding
        addAccountGroupBinding.viewModel = accountGroupViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutView = view
        setupViewModel()
        initUI()
    }

    /**
     * The cast throws ClassCastException if the host is not AccountGroupListActivity.
     */
    private fun initUI() {
        (activity as AccountGroupListActivity).setListenerOfInteractionWithFragment(this)

        // A missing key reads as false, so these !! only throw when arguments is null.
        isSub = arguments?.getBoolean("is-sub")!!
        isNew = arguments?.getBoolean("is-new")!!

        // In new mode the parent field shows the "none" string and the name is blank; the switches
        // keep their layout state.
        if (isNew) {
            accountHeadList = arguments?.getParcelableArrayList("parentGroupName")!!
            requireView().etParentAccountGroup.setText(activity!!.getString(R.string.none))
            requireView().etAccountGroup.setText("")

        } else {
            // Editing a top-level group: the stored ints map to switches, with only 1 checking
            // them. For example, status 1 gives checked and status 0 gives unchecked.
            if (!isSub) {
                accountGroupList = arguments?.getParcelable("get-account-group")!!
                accountHeadList = arguments?.getParcelableArrayList("parentGroupName")!!
                requireView().etParentAccountGroup.setText(activity!!.getString(R.string.none))

                requireView().etAccountGroup.setText(accountGroupList.name)

                requireView().switchStatus.isChecked = accountGroupList.status == 1

                requireView().switchLedgerRestriction.isChecked =
                        accountGroupList.is_ledger_restrictions == 1

            } else {
                // Editing a sub-group: the parent field shows the parent group's name, and the
                // name field and switches come from the sub-group's parent_* fields.
                accountGroupList = arguments?.getParcelable("get-account-group")!!
                accountSubGroupList = arguments?.getParcelable("get-sub-account-group")!!
                accountHeadList = arguments?.getParcelableArrayList("parentGroupName")!!
                requireView().etParentAccountGroup.setText(accountGroupList.name)

                requireView().etAccountGroup.setText(accountSubGroupList.parent_name)

                requireView().switchStatus.isChecked = accountSubGroupList.parent_status == 1

                requireView().switchLedgerRestriction.isChecked =
                        accountSubGroupList.is_ledger_restrictions == 1

            }
        }

    }

    /**
     * Compares the clicked view with views from the current layout; a view matching none of the
     * three is ignored.
     */
    private fun onClickFragment(view: View) {
        if (view == requireView().btnCancel) {
            activity!!.onBackPressed()
        } else if (view == requireView().ivDrAccountHead) {
            // Starts the picker with the parent list and this fragment's tag. onActivityResult
            // handles results with request code 111 that carry "id" and "name".
            val bundle = Bundle()
            bundle.putInt("type", 37)
            bundle.putParcelableArrayList("parentGroupName", accountHeadList)
            bundle.putString("tag", "AddAccountGroupFragment")
            DifferentListActivity.startActivity(activity!!, bundle)
        } else if (view == requireView().btnSave) {
            onDataSave()
        }
    }

    /**
     * Each switch becomes 1 when checked and 0 otherwise. The last argument of addEditAccountGroup
     * is the first character of the held group's name, so "Assets" gives "A".
     */
    private fun onDataSave() {
        // isValid returns a nullable result, and !! throws if it is null.
        if (accountGroupViewModel.isValid(requireView().etAccountGroup.text.toString())!!) {
            if (isNew) {
                // The two calls differ only in the parent id argument, which is pId or the literal
                // 0.
                if (pId != 0) {
                    accountGroupViewModel.addParentSubAccountGroup(
                        requireView().etAccountGroup.text.toString(),
                        if (requireView().switchStatus.isChecked) 1 else 0,
                        if (requireView().switchLedgerRestriction.isChecked) 1 else 0,
                        pId,
                        if (requireView().etParentAccountGroup.text.toString()
                                .equals("none", true)
                        ) requireView().etParentAccountGroup.text.toString()
                            .take(0) else ""
                    )
                } else {
                    accountGroupViewModel.addParentSubAccountGroup(
                        requireView().etAccountGroup.text.toString(),
                        if (requireView().switchStatus.isChecked) 1 else 0,
                        if (requireView().switchLedgerRestriction.isChecked) 1 else 0,
                        0,
                        if (requireView().etParentAccountGroup.text.toString()
                                .equals("none", true)
                        ) requireView().etParentAccountGroup.text.toString()
                            .take(0) else ""
                    )
                }
            } else if (!isSub) {
                // With no parent picked, the top-level group is edited in place by its own id.
                if (pId == 0) {
                    accountGroupViewModel.editParentAccountGroup(
                        requireView().etAccountGroup.text.toString(),
                        if (requireView().switchStatus.isChecked) 1 else 0,
                        if (requireView().switchLedgerRestriction.isChecked) 1 else 0,
                        accountGroupList.id
                    )
                } else {
                    // Once a parent is picked, the picked pId goes before the group's own id; the
                    // sub-group call below uses a different argument order.
                    accountGroupViewModel.addEditAccountGroup(
                        requireView().etAccountGroup.text.toString(),
                        if (requireView().switchStatus.isChecked) 1 else 0,
                        pId,
                        accountGroupList.id,
                        if (requireView().switchLedgerRestriction.isChecked) 1 else 0,
                        accountGroupList.name.take(1)
                    )
                }
            } else {
                // If a parent was picked, onActivityResult has already written its id into
                // accountGroupList.id, so that id is passed here. For example, picking id 7 sends
                // 7 as the third argument.
                accountGroupViewModel.addEditAccountGroup(
                    requireView().etAccountGroup.text.toString(),
                    if (requireView().switchStatus.isChecked) 1 else 0,
                    accountGroupList.id,
                    accountSubGroupList.parent_id,
                    if (requireView().switchLedgerRestriction.isChecked) 1 else 0,
                    accountGroupList.name.take(1)
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on RESULT_OK with request code 111 and non-null data; a missing "id" reads as
        // 0, which onDataSave treats as no parent.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (data != null) {
                val pId = data.getIntExtra("id", 0)
                val name = data.getStringExtra("name")

                // The pId field takes the picked id; the held group's id takes it only when that
                // group is the parent of the edited sub-group.
                if (isSub) accountGroupList.id = pId
                // The qualifier is needed because the local pId shadows the field.
                this@AddAccountGroupFragment.pId = pId
                requireView().etParentAccountGroup.setText(name)
            }
        }
    }
}
