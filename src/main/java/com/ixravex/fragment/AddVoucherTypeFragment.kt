/*
 * Drives a form for adding, editing or viewing one voucher type inside VoucherTypeActivity, which
 * the code casts to directly. getInstance packs an optional VoucherTypeHO and an edit flag into
 * the arguments. onViewCreated then builds the view model and initUI reads those arguments back,
 * passes the edit flag to the view model and prefills the name and status fields. Save validates
 * the form and hands the values to the view model. The view model reports back through
 * onAddEditSuccess, which asks the activity to refresh its data and then leaves this screen.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.activity.VoucherTypeActivity
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentAddVoucherTypeBinding
import com.ixravex.listerners.AddBranchOnItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.model.VoucherTypeHO
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.VoucherTypeView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.VoucherTypeViewModel
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class AddVoucherTypeFragment : BaseFragment<FragmentAddVoucherTypeBinding>(),
    OnInteractionWithFragment, AddBranchOnItemClick, VoucherTypeView {
    var branchId: Int = 0
    lateinit var fragmentAddVoucherTypeBinding: FragmentAddVoucherTypeBinding
    var isEdit: Boolean = false
    @Inject
    lateinit var sessionManager: SessionManager
    var status: Int = 0
    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var voucherTypeViewModel : VoucherTypeViewModel
    var title: String = ""
    var branchName: String = ""

    /**
     * An id of 0 counts as no existing record, so no fields are prefilled and the add title stays;
     * the Parcelable from the arguments replaces this value in initUI.
     */
    var voucherTypeHO: VoucherTypeHO = VoucherTypeHO()

    /**
     * The dialog's only button calls updateData before onBackPressed, so the activity refreshes
     * its data before the screen returns to it.
     */
    override fun onAddEditSuccess(message: String) {
        object : CustomAlertDialog(
            activity!!, message, getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                (activity as VoucherTypeActivity).updateData()
                activity!!.onBackPressed()
            }
        }.show()
    }

    override fun onDeleteAgentTypeSuccess(message: String) {

    }

    override fun onGetVoucherType(data: ArrayList<VoucherTypeHO>) {
    }

    override fun onDeleteData() {
    }

    override fun onSaveData() {
    }

    override fun getViewModel(): VoucherTypeViewModel {
        return voucherTypeViewModel
    }

    override fun onGetImageFile(file: File) {
    }

    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    /**
     * Sets the add title first and replaces it only for an existing record; for example,
     * getInstance(item with id 5, false) ends with the view title and true ends with the edit
     * title.
     */
    override fun onResume() {
        super.onResume()
        (activity as VoucherTypeActivity).setVisibilityOfAdd(false)
        (activity as VoucherTypeActivity).setToolbarTitle(resources.getString(R.string.add_voucher_type))

        if (arguments != null) {
            if (voucherTypeHO.id != 0) {

                if (activity is VoucherTypeActivity) {
                    (activity as VoucherTypeActivity).setToolbarTitle(
                        if (isEdit) {
                            resources.getString(R.string.edit_voucher_type)
                        } else {
                            resources.getString(R.string.view_voucher_type)
                        }
                    )
                }
            }
        }
    }

    /**
     * Restores the add button and the list title that onResume changed on the shared activity
     * toolbar.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as VoucherTypeActivity).setVisibilityOfAdd(true)
        (activity as VoucherTypeActivity).setToolbarTitle(resources.getString(R.string.voucher_types))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here because setupViewModel, called later from onViewCreated,
        // reads viewModelFactory.
        activityComponent.inject(this)
    }

    private fun setupViewModel() {
        // setupViewModel must run before initUI, which calls setIsEditable on this view model.
        voucherTypeViewModel = ViewModelProviders.of(this, viewModelFactory).get(VoucherTypeViewModel::class.java)
        // Registering this fragment as the view interface is what lets the view model's callbacks,
        // such as onAddEditSuccess, reach it.
        voucherTypeViewModel.setViewInterface(this)
        fragmentAddVoucherTypeBinding = viewBinding
        fragmentAddVoucherTypeBinding.setViewModel(voucherTypeViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        initUI()
    }

    private fun initUI() {
        (activity as VoucherTypeActivity).setListenerOfInteractionWithFragment(this)
        val bundle = arguments
        bundle?.let {
            // The single-argument getInstance stores no Parcelable, so in that case the default
            // voucherTypeHO stays in place.
            if(it.getParcelable<VoucherTypeHO>("voucher_type") != null) {
                voucherTypeHO = it.getParcelable("voucher_type")!!
            }
            // getBoolean returns false when the key is absent, so a bundle without the flag opens
            // the form as not editable.
            isEdit = it.getBoolean("is_edit")
        }

        voucherTypeViewModel.setIsEditable(isEdit)
        if (arguments != null) {
            if (voucherTypeHO.id != 0)
                showBundleData()
        }
    }

    private fun showBundleData() {
        // The status switch is on only when status is exactly 1; any other value shows it off.
        if (voucherTypeHO.id != 0) {
            title = voucherTypeHO.name
            status = voucherTypeHO.status
            requireView().findViewById<CustomEditText>(R.id.etName).setText(title)
            requireView().findViewById<SwitchCompat>(R.id.switchStatus).isChecked =
                status == 1
        }
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDayYear: String,
        openDayYearFormated: String
    ) {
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

    private fun saveData() {
        if (validate()) {
            val isEdit = isEdit
            val name = requireView().findViewById<CustomEditText>(R.id.etName).text.toString()
            // The switch maps back to the same encoding, 1 for on and 0 for off.
            val statusId = if (requireView().findViewById<SwitchCompat>(R.id.switchStatus).isChecked) 1 else 0
            // voucherTypeHO.id is passed even when adding, so a new record sends whatever id the
            // default object holds.
            voucherTypeViewModel.addEditVoucherType(isEdit, name, statusId, voucherTypeHO.id)
        }
    }

    private fun validate(): Boolean {
        val etName = requireView().findViewById<CustomEditText>(R.id.etName)
        // isEmpty rejects only an empty string, so a name made only of spaces passes validation.
        if (TextUtils.isEmpty(etName.text.toString())) {
            showMsg(resources.getString(R.string.msg_empty_agent_type))
            return false
        }
        return true
    }

    private fun onClickFragment(view: View) {
        // The clicked view is matched by identity against the buttons looked up by id; any other
        // view is ignored.
        if (view == requireView().findViewById<CustomButton>(R.id.btnCancel))
            activity!!.onBackPressed()
        else if (view == requireView().findViewById<CustomButton>(R.id.btnSave))
            saveData()
    }

    companion object {
        fun getInstance(voucherTypeHO: VoucherTypeHO, iaEditable: Boolean): AddVoucherTypeFragment {
            val addVoucherTypeFragment = AddVoucherTypeFragment()
            val bundle = Bundle()
            bundle.putParcelable("voucher_type", voucherTypeHO)
            bundle.putBoolean("is_edit", iaEditable)
            addVoucherTypeFragment.arguments = bundle
            return addVoucherTypeFragment
        }

        fun getInstance(iaEditable: Boolean): AddVoucherTypeFragment {
            val addVoucherTypeFragment = AddVoucherTypeFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_edit", iaEditable)
            addVoucherTypeFragment.arguments = bundle
            return addVoucherTypeFragment
        }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_voucher_type
    }


}
