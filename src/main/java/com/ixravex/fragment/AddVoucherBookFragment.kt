/*
 * Form for adding or editing a voucher book. It reads an optional VoucherTypeHO and an edit flag
 * from its arguments and pre-fills the name and status switch. The user picks a book type in
 * DifferentListActivity, and the result sets bookId. saveData then validates the form and passes
 * the fields to the view model's addEditVoucherBook. On success a dialog asks VoucherBookActivity
 * to refresh and goes back, so the fragment must be hosted by that activity, and injection in
 * onCreate must precede setupViewModel in onViewCreated.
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
import com.ixravex.activity.VoucherBookActivity
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentAddVoucherBookBinding
import com.ixravex.listerners.AddBranchOnItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.model.VoucherTypeHO
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.VoucherBookView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.VoucherBookViewModel
import java.io.File
import javax.inject.Inject

class AddVoucherBookFragment : BaseFragment<FragmentAddVoucherBookBinding>(), OnInteractionWithFragment,
        AddBranchOnItemClick, VoucherBookView {

    companion object {
        /**
         * Used for editing an existing record; initUI reads both values back under these same
         * keys.
         */
        fun getInstance(voucherTypeHO: VoucherTypeHO, iaEditable: Boolean): AddVoucherBookFragment {
            val addVoucherBookFragment = AddVoucherBookFragment()
            val bundle = Bundle()
            bundle.putParcelable("voucher_book_by_ho", voucherTypeHO)
            bundle.putBoolean("is_edit", iaEditable)

            addVoucherBookFragment.arguments = bundle
            return addVoucherBookFragment
        }

        /**
         * Leaves voucher_book_by_ho absent, so voucherBookHO keeps its default instance and
         * showBundleData runs only if that default has a nonzero id.
         */
        fun getInstance(iaEditable: Boolean): AddVoucherBookFragment {
            val addVoucherBookFragment = AddVoucherBookFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_edit", iaEditable)

            addVoucherBookFragment.arguments = bundle
            return addVoucherBookFragment
        }
    }

    /**
     * Assigned in setupViewModel from viewBinding; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentAddVoucherBookBinding: FragmentAddVoucherBookBinding
    private lateinit var voucherBookViewModel: VoucherBookViewModel

    /**
     * Filled by activityComponent.inject in onCreate and needed by setupViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Set only in onActivityResult from the picked book type; while it is 0, validate rejects the
     * save.
     */
    var bookId = 0
    /**
     * Copied from the record in showBundleData; a value of 1 turns the status switch on.
     */
    var status = 0
    var isLedgerUpdate = 0
    var isEdit = false

    var title = ""

    /**
     * Replaced by the record from the arguments when present; its id is always sent to
     * addEditVoucherBook.
     */
    var voucherBookHO = VoucherTypeHO()


    override fun getViewModel(): VoucherBookViewModel {
        return voucherBookViewModel
    }

    /**
     * The host activity forwards clicks here once initUI registers this fragment as its listener.
     */
    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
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

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated, because setupViewModel uses viewModelFactory.
        activityComponent.inject(this)//inject view and model
    }

    private fun setupViewModel() {
        // The ViewModel is scoped to this fragment, and setViewInterface routes callbacks such as
        // onAddEditSuccess back here.
        voucherBookViewModel = ViewModelProviders.of(this, viewModelFactory)[VoucherBookViewModel::class.java]
        voucherBookViewModel.setViewInterface(this)
        fragmentAddVoucherBookBinding = viewBinding
        fragmentAddVoucherBookBinding.viewModel = voucherBookViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()

        initUI()
    }

    private fun initUI() {
        //handel listener of interaction to activity

        (activity as VoucherBookActivity).setListenerOfInteractionWithFragment(this)

        arguments?.let {
            // If the key is missing, voucherBookHO keeps its current value.
            it.getParcelable<VoucherTypeHO>("voucher_book_by_ho")?.let {
                voucherBookHO = it
            }
        }

        arguments?.let {
            // getBoolean returns false when the key is absent.
            isEdit = it.getBoolean("is_edit")
        }

        // A nonzero id marks an existing record to show.
        if (arguments != null && voucherBookHO.id != 0) {
            showBundleData()
        }
    }

    private fun showBundleData() {
        if (voucherBookHO.id != 0) {
            title = voucherBookHO.name
            status = voucherBookHO.status
            isLedgerUpdate = voucherBookHO.status

            requireView().findViewById<CustomEditText>(R.id.etBookName).setText(title)
            val switchStatus = requireView().findViewById<SwitchCompat>(R.id.switchStatus)
            // Any status other than 1, for example 0, leaves the switch off.
            switchStatus.isChecked = status == 1

        }
    }

    /* start Click of view ...........................................*/
    //method call when click on any view
    private fun onClickFragment(view: View) {
        // Compares the clicked view with each looked-up view, so clicks on views not listed here
        // do nothing.
        when (view) {
            requireView().findViewById<CustomButton>(R.id.btnCancel) -> {
                activity!!.onBackPressed()
            }
            requireView().findViewById<CustomButton>(R.id.btnSave) -> {
                saveData()
            }
            // The book type is one of the head office's voucher types (DifferentListActivity type 29).
            requireView().findViewById<CustomEditText>(R.id.etBookType), requireView().findViewById<ImageView>(R.id.ivBookType) -> {
                val bundle = Bundle()
                // This type comes back as the "type" extra that onActivityResult checks.
                bundle.putInt("type", 29)
                bundle.putString("tag", "AddVoucherBookFragment")
                DifferentListActivity.startActivity(requireActivity(), bundle)
            }
        }
    }

    /* end Click of view ...........................................*/

    //method manage from actvity and selection item
    override fun onClickOfFragmentPassReqCode(branchReqCode: Int, branch: Branch, openDayYear: String, openDayYearFormated: String) {

    }

    private fun saveData() {
        if (validate()) {
            val etBookName = requireView().findViewById<CustomEditText>(R.id.etBookName)
            val bookName = etBookName.text.toString()
            val switchStatus = requireView().findViewById<SwitchCompat>(R.id.switchStatus)
            // Maps the switch to an int, so checked gives 1 and unchecked gives 0.
            val voucherBookStatus = if (switchStatus.isChecked) 1 else 0
            val switchIsLedgerUpdate = requireView().findViewById<SwitchCompat>(R.id.switchIsLedgerUpdate)
            val isLedgerUpdate = if (switchIsLedgerUpdate.isChecked) 1 else 0
            // bookId is not sent here; it only gates validation.
            voucherBookViewModel.addEditVoucherBook(isEdit, bookName, voucherBookStatus, isLedgerUpdate, voucherBookHO.id)
        }

    }

    //Validate date to add of edit
    private fun validate(): Boolean {
        // The checks run in order, so with no type picked and an empty name, only the book-type
        // message appears.
        return when {
            bookId == 0 -> {
                showMsg(resources.getString(R.string.msg_select_book_type))
                false
            }
            TextUtils.isEmpty(requireView().findViewById<CustomEditText>(R.id.etBookName).text.toString()) -> {
                showMsg(resources.getString(R.string.msg_empty_book_name))
                false
            }

            else -> true
        }
    }

    /* start Listener of interaction to activity...........................................*/
    override fun onSaveData() {

    }

    override fun onDeleteData() {

    }
    /* end Listener of interaction to activity...........................................*/

    override fun getLayoutId(): Int {

        return R.layout.fragment_add_voucher_book
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is used only when all four conditions hold; a cancelled result or another
        // type leaves bookId and the field unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 111 && data != null && data.getIntExtra("type", 0) == 29) {
            // A missing id extra gives 0, which validate still treats as no selection.
            bookId = data.getIntExtra("id", 0)
            requireView().findViewById<CustomEditText>(R.id.etBookType).setText(data.getStringExtra("name"))
        }
    }

    override fun onItemClick(branch: Branch, isEdit: Boolean, isSub: Boolean, parentPosition: Int, subPosition: Int) {

    }

    override fun onGetVoucherBook(data: ArrayList<VoucherTypeHO>) {
    }

    override fun onAddEditSuccess(message: String) {
        // Shows a one-button dialog (the second label is empty) whose click first calls updateData
        // on the host and then pops back.
        object : CustomAlertDialog(
            activity!!, message, getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                (activity as VoucherBookActivity).updateData()
                activity!!.onBackPressed()
            }
        }.show()
    }

    override fun onDeleteAgentTypeSuccess(message: String) {
    }

    override fun onGetImageFile(file: File) {
    }
}
