/*
 * Runs a form, hosted in RegisterTypeActivity, for adding, editing or viewing a RegistrationType.
 * In onCreate the fragment is injected. onViewCreated then builds the view model and reads the
 * "get-registration-type" and "is_edit" arguments, and fills the fields when the record's id is
 * non-zero. Picking an agent type opens DifferentListActivity, and onActivityResult stores the
 * returned id and name in agentTypeId and agentTypeName. Save validates those fields and calls
 * addEditRegisterType. On success the view model calls back onAddEditSuccess, which refreshes the
 * activity's list and pops the form.
 */
package com.ixravex.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProviders

import com.ixravex.R
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.RegisterTypeActivity
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentAddRegisterTypeBinding
import com.ixravex.listerners.AddBranchOnItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.uiView.RegisterTypeView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.RegisterTypeViewModel

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_add_register_type.*

class AddRegisterTypeFragment : BaseFragment<FragmentAddRegisterTypeBinding>(),
    OnInteractionWithFragment, AddBranchOnItemClick, RegisterTypeView {

    // Assigned from the base class's viewBinding in setupViewModel, which also binds the view
    // model to the layout.
    lateinit var fragmentAddRegisterTypeBinding: FragmentAddRegisterTypeBinding

    private lateinit var registerTypeViewModel: RegisterTypeViewModel

    // Throws if called before onViewCreated has run setupViewModel, because the property is
    // lateinit.
    override fun getViewModel(): RegisterTypeViewModel {
        return registerTypeViewModel
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    // These fields are copied from registerType by showBundleData, so they keep their defaults for
    // a new record.
    var branchId: Int = 0
    var registerTitle: String = ""
    // Zero means no agent type was chosen, and validate refuses to save in that case.
    var agentTypeId = 0
    var agentTypeName = ""
    var status = 0
    // Read from the "is_edit" argument. It selects the edit or view toolbar title and is passed
    // both to setIsEditable and to addEditRegisterType.
    var isEdit: Boolean = false

    // An id of 0 marks a new record, so onResume and initUI skip the edit and view handling for
    // it.
    var registerType: RegistrationType = RegistrationType()

    // The activity forwards clicks here once initUI has registered this fragment as its listener.
    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDayYear: String,
        openDayYearFormated: String
    ) {

    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_register_type
    }

    override fun onSaveData() {

    }

    override fun onDeleteData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated, because setupViewModel needs
        // viewModelFactory.
        activityComponent.inject(this)
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment through the injected factory.
        registerTypeViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(RegisterTypeViewModel::class.java)
        // Lets the view model report results back through RegisterTypeView callbacks such as
        // onAddEditSuccess.
        registerTypeViewModel.setViewInterface(this)

        fragmentAddRegisterTypeBinding = viewBinding
        fragmentAddRegisterTypeBinding.viewModel = registerTypeViewModel
    }

    // The add title is set first and then replaced for an existing record. For example,
    // getInstance(type with id 5, false) ends with the view title, and true ends with the edit
    // title.
    override fun onResume() {
        super.onResume()
        (activity as RegisterTypeActivity).setVisibilityOfAdd(false)
        (activity as RegisterTypeActivity)
            .setToolbarTitle(resources.getString(R.string.add_register_type))

        if (arguments != null && registerType.id != 0) {
            if (activity is RegisterTypeActivity) {
                (activity as RegisterTypeActivity).setToolbarTitle(if (isEdit) resources.getString(R.string.edit_register_type) else resources.getString(R.string.view_register_type))
            }
        }
    }

    // Restores the activity's add button and list title when this form goes away.
    override fun onDestroy() {
        super.onDestroy()

        (activity as RegisterTypeActivity).setVisibilityOfAdd(true)
        (activity as RegisterTypeActivity)
            .setToolbarTitle(resources.getString(R.string.registarion_types))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        initUI()
    }

    private fun initUI() {
        (activity as RegisterTypeActivity).setListenerOfInteractionWithFragment(this)

        if (arguments != null) {
            if (arguments?.getParcelable<RegistrationType>("get-registration-type") != null) {
                arguments?.getParcelable<RegistrationType>("get-registration-type")
                    ?.let {
                        registerType = it
                    }
            }
        }

        if (arguments != null) {
            // Once arguments is non-null, getBoolean returns false for a missing key, so this
            // check only fails when there are no arguments.
            if (arguments?.getBoolean("is_edit") != null) {
                isEdit = arguments?.getBoolean("is_edit")!!
            }
        }

        // Must follow the read of isEdit, otherwise the view model would get the default false.
        registerTypeViewModel.setIsEditable(isEdit)

        if (arguments != null && registerType.id != 0) {
            showBundleData()
        }
    }

    private fun showBundleData() {
        if (registerType.id != 0) {
            branchId = registerType.merchant_id
            registerTitle = registerType.name
            agentTypeId = registerType.agent_type_id
            agentTypeName = registerType.agent_type_name
            status = registerType.status

            requireView().findViewById<CustomEditText>(R.id.etRepAgentType).setText(agentTypeName)
            requireView().findViewById<CustomEditText>(R.id.etName).setText(registerTitle)
            // Only a status of 1 turns the switch on; every other value leaves it off.
            requireView().findViewById<SwitchCompat>(R.id.switchStatus).isChecked = status == 1
        }
    }

    private fun onClickFragment(view: View) {
        // Compares the clicked view by identity against the views found in this fragment's layout.
        if (view == requireView().findViewById<CustomButton>(R.id.btnCancel)) {
            activity!!.onBackPressed()
        } else if (view == requireView().findViewById<CustomEditText>(R.id.etRepAgentType)
            || view == requireView().findViewById<ImageView>(R.id.ivRepAgent)
        ) {
            val bundle = Bundle()
            // Type 27 is the same value onActivityResult checks before accepting a picked agent
            // type.
            bundle.putInt("type", 27)
            bundle.putString("tag", "AddRegisterTypeFragment")
            DifferentListActivity.startActivity(requireActivity(), bundle)
        } else if (view == requireView().findViewById<CustomButton>(R.id.btnSave)) {
            onDataSave()
        }
    }

    private fun onDataSave() {
        if (validate()) {
            // The name is sent as typed and the switch maps to status 1 or 0. registerType.id is 0
            // for a new record.
            registerTypeViewModel.addEditRegisterType(
                isEdit,
                etName.text.toString(),
                agentTypeId,
                if (switchStatus.isChecked) 1 else 0, registerType.id
            )
        }
    }

    override fun onAddEditSuccess(message: String) {

        // The dialog gets OK as its first button label and an empty second label. Pressing the
        // button refreshes the activity's data and then goes back.
        object :
            CustomAlertDialog(
                activity!!, message,
                getString(R.string.ok), ""
            ) {

            override fun onBtnClick(from: Int) {
                (activity as RegisterTypeActivity).updateData()
                activity!!.onBackPressed()
            }
        }.show()
    }

    private fun validate(): Boolean {
        var valid = false

        // Agent type is checked before the name, so only the first failing rule shows a message. A
        // name made only of spaces passes, because isEmpty checks length only.
        if (agentTypeId == 0) {
            showMsg(resources.getString(R.string.msg_select_agent_type))
        } else if (TextUtils.isEmpty(etName.text.toString())) {
            showMsg(resources.getString(R.string.msg_enter_register_type))
        } else {
            valid = true
        }

        return valid
    }

    companion object {
        /**
         * Used for an existing record. iaEditable is stored under "is_edit" and chooses edit or
         * view mode.
         */
        fun getInstance(registerType: RegistrationType, iaEditable: Boolean): AddRegisterTypeFragment {
            val addDeviceFragment = AddRegisterTypeFragment()
            val b = Bundle()
            b.putParcelable("get-registration-type", registerType)
            b.putBoolean("is_edit", iaEditable)
            addDeviceFragment.arguments = b
            return addDeviceFragment
        }

        /**
         * Gives no record, so registerType stays at id 0 and isNew alone becomes isEdit.
         */
        fun getInstance(isNew: Boolean): AddRegisterTypeFragment {
            val addDeviceFragment = AddRegisterTypeFragment()
            val b = Bundle()
            b.putBoolean("is_edit", isNew)
            addDeviceFragment.arguments = b
            return addDeviceFragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only RESULT_OK with request code 111 and a result of type 27. A missing "id"
        // extra yields 0, which validate later rejects.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (data != null) {
                val id = data.getIntExtra("id", 0)
                val name = data.getStringExtra("name")
                if (data.getIntExtra("type", 0) == 27) {
                    requireView().findViewById<CustomEditText>(R.id.etRepAgentType).setText(name)
                    agentTypeId = id
                    agentTypeName = name
                }
            }
        }
    }

    override fun onItemClick(
        branch: Branch,
        isEdit: Boolean,
        isSub: Boolean,
        parentPosition: Int,
        subPosition: Int
    ) {

    }

    override fun onAddBranchItemClick(
        addUser: Branch,
        isEnabled: Boolean,
        isVisible: Boolean,
        defaultAppMenu: Boolean,
        position: Int,
        isSelected: Boolean
    ) {

    }

    // The list, delete and image callbacks of RegisterTypeView have no effect on this form.
    override fun onGetRegisterTypeList(registerTypeList: ArrayList<RegistrationType>) {

    }

    override fun onDeleteSuccess(message: String) {

    }

    override fun onGetImageFile(file: File) {

    }

}
