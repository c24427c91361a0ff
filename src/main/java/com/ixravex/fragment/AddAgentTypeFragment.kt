/*
 * Shows a form for adding, editing or viewing one agent type, and works only inside
 * AgentTypeActivity because every host access is a cast to it. The getInstance factories put an
 * optional parcelled AgentType and an is_edit flag into the arguments. initUI reads them, tells
 * the view model whether the fields are editable, and fills the form for an existing record. The
 * activity forwards button clicks here, and Save goes through validate to the view model's
 * addEditAgentType. The view model then calls onAddEditSuccess, which refreshes the activity's
 * list and leaves the screen.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.activity.AgentTypeActivity
import com.ixravex.databinding.FragmentAddAgentTypeBinding
import com.ixravex.listerners.AddBranchOnItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.model.AgentType
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.AgentTypeView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.AgentTypeViewModel
import kotlinx.android.synthetic.main.fragment_add_agent_type.*
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class AddAgentTypeFragment : BaseFragment<FragmentAddAgentTypeBinding>(), AgentTypeView, OnInteractionWithFragment,
    AddBranchOnItemClick {
    var isEdit = false
    var title = ""
    var branchName=""
    var branchId=0
    var status = 0
    /**
     * An id of 0 is treated as having no existing record, so the form stays blank and the toolbar
     * keeps the add title.
     */
    var agentType: AgentType = AgentType()
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var agentTypeViewModel: AgentTypeViewModel
    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var fragmentAddAgentTypeBinding: FragmentAddAgentTypeBinding
    private fun setupViewModel() {
        agentTypeViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            AgentTypeViewModel::class.java)
        // Registers this fragment as the view model's callback target, so results such as
        // onAddEditSuccess reach it.
        agentTypeViewModel.setViewInterface(this)
        fragmentAddAgentTypeBinding = viewBinding
        // Needs viewBinding to exist already, so it runs from onViewCreated, before initUI uses
        // agentTypeViewModel.
        fragmentAddAgentTypeBinding.viewModel = agentTypeViewModel
    }

    override fun getViewModel(): AgentTypeViewModel {
        return agentTypeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, so viewModelFactory is set before onViewCreated builds the view
        // model.
        activityComponent.inject(this)
    }


    override fun onResume() {
        super.onResume()
        (activity as AgentTypeActivity).setVisibilityOfAdd(false)
        // The add title is set first and replaced below only for an existing record: isEdit true
        // gives the edit title, false gives the view title.
        val title = resources.getString(R.string.add_agent_type)
        (activity as AgentTypeActivity).setToolbarTitle(title)
        if (arguments!=null && agentType.id!=0){
            if (activity is AgentTypeActivity){
                val title = if (isEdit){
                    resources.getString(R.string.edit_agent_type)
                } else {
                    resources.getString(R.string.view_agent_type)
                }
                (activity as AgentTypeActivity).setToolbarTitle(title)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as AgentTypeActivity).setVisibilityOfAdd(true)
        val title = resources.getString(R.string.agent_types)
        (activity as AgentTypeActivity).setToolbarTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        initUI()
    }

    private fun initUI() {
        (activity as AgentTypeActivity).setListenerOfInteractionWithFragment(this)
        val bundle = arguments
        if (bundle != null) {
            // The agent_types key is only present when the fragment was made with the AgentType
            // overload of getInstance.
            if (bundle.getParcelable<Parcelable?>("agent_types") != null) {
                agentType = bundle.getParcelable("agent_types")!!
            }
        }
        // getBoolean returns false when is_edit is absent, which makes the form read-only.
        if (arguments != null) isEdit = arguments!!.getBoolean("is_edit")
        agentTypeViewModel.setIsEditable(isEdit)
        if (arguments!=null && agentType.id!=0){
            showBundleData()
        }
    }

    private fun showBundleData() {
        if (agentType.id!=0){
            title=agentType.title
            status=agentType.status


            etName.setText(title)
            // Only a status of 1 turns the switch on; any other value leaves it off.
            switchStatus.isChecked = status == 1
        }
    }


    private fun onClickFragment(view: View) {
        // Matches by view identity against the synthetic buttons; any other view is ignored.
        if (view == btnCancel) {
            activity!!.onBackPressed()
        } else if (view == btnSave) {
            saveData()
        }
    }

    private fun saveData() {
        if (validate()) {
            // Sends the status as 1 or 0 along with the current agentType.id, which is the default
            // instance's id when adding.
            agentTypeViewModel.addEditAgentType(isEdit,etName.text.toString(),if(switchStatus.isChecked)1 else 0,agentType.id)

        }
    }

    private fun validate(): Boolean {
        var value = true
        val msg: String
        // Only an empty name is rejected; a name made of spaces such as "  " has length 2 and
        // passes.
        if (TextUtils.isEmpty(etName.text.toString())) {
            msg = resources.getString(R.string.msg_empty_agent_type)
            showMsg(msg)
            value = false
            return value
        }
        return value
    }

    override fun onAddEditSuccess(msg: String) {
        // The dialog has one OK button, and its second label is left empty.
        object : CustomAlertDialog(activity!!, msg, getString(R.string.ok), "") {
            override fun onBtnClick(index: Int) {
                (activity as AgentTypeActivity).updateData()
                activity!!.onBackPressed()
            }
        }.show()
    }

    /**
     * This callback and the other interface methods with empty bodies do nothing on this screen.
     */
    override fun onGetAgentType(agentTypeList: ArrayList<AgentType>) {

    }

    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_agent_type
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDayYear: String,
        openDayYearFormated: String
    ) {

    }

    override fun onSaveData() {
    }

    override fun onGetImageFile(file: File) {
    }

    override fun onDeleteData() {
    }

    override fun onAddBranchItemClick(
        addUser: Branch,
        isEdit: Boolean,
        isSub: Boolean,
        defaultAppMenu: Boolean,
        position: Int,
        isSelected: Boolean
    ) {

    }

    override fun onItemClick(
        branch: Branch,
        isEdit: Boolean,
        isSub: Boolean,
        parentPosition: Int,
        subPosition: Int
    ) {

    }

    override fun onDeleteAgentTypeSuccess(msg: String) {

    }

    companion object {
        /**
         * Used to open an existing record, with isEdit choosing between edit and view mode.
         */
        fun getInstance(agenType: AgentType, isEdit: Boolean): AddAgentTypeFragment {
            val addUserFragment = AddAgentTypeFragment()
            val bundle = Bundle()
            bundle.putParcelable("agent_types", agenType)
            bundle.putBoolean("is_edit", isEdit)
            addUserFragment.arguments = bundle
            return addUserFragment
        }



        /**
         * Used to add a new record; with no agent_types, initUI keeps the default AgentType.
         */
        fun getInstance( isEdit: Boolean): AddAgentTypeFragment {
            val addUserFragment = AddAgentTypeFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_edit", isEdit)
            addUserFragment.arguments = bundle
            return addUserFragment
        }
    }
}
