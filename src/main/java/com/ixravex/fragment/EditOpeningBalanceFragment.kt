/*
 * Shows and saves the edit form for one branch's opening balance, which arrives as a parcelable
 * argument together with the user's permission role. On creation the fragment binds an
 * OpeningBalanceViewModel, fills the form from the record, and asks the view model for fiscal
 * year, effective date and account-head assignment data, which come back through the
 * OpeningBalanceEditView callbacks. Those callbacks wrap view work in runOnUiThread. List pickers
 * open DifferentListActivity, and their choices return through onActivityResult with request code
 * 111. Whether a field can be edited depends on approve_opening_balance, parent_branch,
 * permissionRole.approve and the session's checker flag. Saving starts from the host activity's
 * save action and passes every held value to editOpeningBalance on the view model.
 */
package com.ixravex.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.BranchListActivity
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentOpeningBalanceEditBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.PermissionRole
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.OpeningBalanceEditView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.OpeningBalanceViewModel

import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.json.JSONArray

/**
 * Works inside several host activities and checks the host's type before each call into it. It is
 * the save/delete listener for FormListActivity and BranchListActivity, and its onItemClick(Int,
 * String, String) receives transaction-status picks from its adapter.
 */
class EditOpeningBalanceFragment : BaseFragment<FragmentOpeningBalanceEditBinding>(), OpeningBalanceEditView, OnInteractionWithFragment, OnItemClick {
    /**
     * Slug from the arguments; it is sent on to every DifferentListActivity picker.
     */
    private var slug = ""
    /**
     * Comes from the arguments. Its approve flag shows the approver section and decides the
     * approve value sent on save.
     */
    private var permissionRole: PermissionRole = PermissionRole()
    private var binding: FragmentOpeningBalanceEditBinding? = null
    private lateinit var layoutView: View
    /**
     * The record being edited, replaced from the arguments in initUI. Most lock and display
     * choices read its approve_opening_balance, parent_branch and effective_date.
     */
    private var openingBalance: OpeningBalance = OpeningBalance()
    /**
     * Passed to cashBookActivatedAlert after a save. It holds the record's merchant_name while the
     * cash book is active and "Deactivate" otherwise, and is kept in step by the radio handlers
     * and setData.
     */
    private var merchantName = "Deactivate"
    lateinit var openingBalanceViewModel: OpeningBalanceViewModel
    /**
     * Name of the first fiscal year returned by onGetFiscalYear; it is sent as-is on save.
     */
    private var fiscalYr: String = ""
    /**
     * Start month sent on save. It is two-digit from setFiscalYearNStartMonth (for example "03"),
     * but unpadded (for example "3") after a pick in setDOBFormat.
     */
    private var month: String = ""
    /**
     * Stored file reference of the attached document. It is cleared by the detach dialog, opened
     * by tapping the PDF label, and sent on save next to docFile.
     */
    private var invoiceFile: String = ""
    private var subMenuId = 0
    /**
     * File newly chosen through the host activity. It is null until onGetImageFile runs and again
     * after a detach.
     */
    private var docFile: File? = null
    /**
     * Start year used to build the default effective date of 1 April. Zero means not known yet,
     * and setData then derives it from today's date.
     */
    var fYear = 0
    /**
     * Copy of openingBalance.parent_branch taken at the end of setData and sent on save.
     */
    private var parent_branch = 0
    /**
     * Displayed effective-date format dd-MM-yyyy. Both DateFormats are created in initUI before
     * the first use, so nothing may read them earlier.
     */
    private lateinit var sdf: DateFormat
    private lateinit var sdf1: DateFormat

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Raw yyyy-MM-dd effective date from onGetEffectiveDate. It is empty until then, and it is
     * requested only when parent_branch is 2.
     */
    private var getEffective_date = ""
    /**
     * When true, a successful save updates the form in place or closes the day book instead of
     * showing the cash-book alert.
     */
    private var fromHome = false
    /**
     * Debit head chosen from a picker, from a single-option DOP, or from the saved record. The
     * stored name keeps the raw "Branch" text, while the field shows the expanded label.
     */
    private var drAccountHeadId = 0
    private var drAccountHeadName = ""
    private var crAccountHeadId = 0
    private var crAccountHeadName = ""
    /**
     * The payment mode id, name and slug are sent together on save. They are set from a one-mode
     * DOP, from a picker result, or from the saved record, and cleared by clearPaymentMode.
     */
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    /**
     * The selected transaction status, sent on save. It is set by an adapter tap, from the first
     * status of a single DOP, or from the saved record, and reset by setTransactionStatus.
     */
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    /**
     * Selected DOP id. onActivityResult uses it to look up the DOP entry, and DrCrClick sends it
     * as dop_id.
     */
    private var dopId = 0
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var dopName = ""
    /**
     * Account-head types of the current DOP. onActivityResult reads the old pair to compute
     * accountHeadId before it overwrites them with the picker's values.
     */
    private var crType = ""
    private var drType = ""
    /**
     * Set when the DOP offers exactly one credit or debit head, which is then filled in and
     * locked. In the single-DOP path of setDrCrData they are only ever set to true.
     */
    private var isCrSet = false
    private var isDrSet = false
    private var accountHeadId = 0
    /**
     * One means the cash book is active and zero means inactive. It is written to the session
     * branch after a successful save.
     */
    private var isCashBookActive = 0
    /**
     * Choice lists handed to DifferentListActivity and to the status adapter. They are refilled in
     * place with clear and addAll, and the adapter is notified after each change.
     */
    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()
    private var arrTransactionStatus = ArrayList<TransactionStatus>()

    override fun getBindingVariable() = 1

    override fun getLayoutId() = R.layout.fragment_opening_balance_edit

    /**
     * Single-choice selection: stores the tapped status, then marks only entries with the same
     * status_id as selected before redrawing the list.
     */
    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId = transactionStatusId
        transactionStatusName = name
        transactionStatusSlug = slug
        for (status in arrTransactionStatus) status.isSelected = status.status_id == transactionStatusId
        transactionStatusAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(pos: Int) {

    }

    override fun onItemClick(pos: Int, name: String) {

    }

    override fun onItemClickAccountHead(accountHeadId: Int, pos: Int, name: String) {
    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {

    }

    /**
     * Save action from the host toolbar; all validation and sending happens in editOpeningBalance.
     */
    override fun onSaveData() {
        editOpeningBalance()
    }

    override fun onDeleteData() {

    }

    /**
     * Runs after the server accepts the edit. If the session's selected branch is the edited
     * merchant, or is a child of it, the matching cash-book flag is updated there and stored back.
     * The next step depends on fromHome: when false, a cash-book alert is shown; when true, the
     * approval label and state are updated on the UI thread, and the fragment then either requests
     * the day-book close or leaves.
     */
    override fun onOpeningBalanceEditSuccess(message: String, approveOpeningBal: Int) {
        val branch: Branch = sessionManager.selectedBranch
        if (branch.id == openingBalance.merchant_id) {
            branch.cash_book_active = isCashBookActive
            sessionManager.selectedBranch = (branch)
        } else if (branch.parent_merchant_id == openingBalance.merchant_id) {
            branch.parent_merchant_is_cash_book_active = isCashBookActive
            sessionManager.selectedBranch = (branch)
        }
        // approveOpeningBal 1 marks the local record approved and changes the checkbox text. Any
        // other value marks it pending.
        if (!fromHome) cashBookActivatedAlert(message, merchantName, isCashBookActive) else {
            activity!!.runOnUiThread {
                if (approveOpeningBal == 1) {
                    openingBalance.approve_opening_balance = 1
                    requireView().findViewById<CheckBox>(R.id.chkApproveChecker).text = Utils.getMsg("you_have_approve_branch")
                } else {
                    requireView().findViewById<CheckBox>(R.id.chkApproveChecker).text = Utils.getMsg("cashbook_approve_status")
                    openingBalance.approve_opening_balance = 0
                }
                // Only an approver with an approved record that has day_book_api_call 0 requests
                // the day-book close; its success comes back to onSuccessClose. The last argument
                // passes parent_branch on as "1" or "2" and turns any other value into "0", so for
                // example 3 is sent as "0".
                if (permissionRole.approve == 1
                        && openingBalance.approve_opening_balance == 1
                        && openingBalance.day_book_api_call == 0
                ) {
                    openingBalanceViewModel.requestToCloseDayBook(sessionManager.userId, openingBalance.merchant_id,
                            requireView().findViewById<CustomEditText>(R.id.etEffectiveDate).text.toString().trim(), JSONArray(),
                            1,
                            if (openingBalance.parent_branch.toString() == "1") openingBalance.parent_branch.toString() else if (openingBalance.parent_branch.toString() == "2") openingBalance.parent_branch.toString() else "0")
                } else {
                    // When no day-book close is needed, a FormListActivity host hides its save
                    // button, refreshes its list and resets its tab title. A BranchListActivity
                    // host also calls open(). Every host then goes back.
                    if (activity is FormListActivity) {
                        (activity as FormListActivity?)!!.setVisibilityOfSave(false)
                        (activity as FormListActivity?)!!.onRefreshData.onRefreshData("")
                        (activity as FormListActivity?)!!.setTabTitle()
                    } else if (activity is BranchListActivity) {
                        (activity as BranchListActivity?)!!.setVisibilityOfSave(false)
                    }
                    if (activity is BranchListActivity) {
                        (activity as BranchListActivity?)!!.setVisibilityOfSave(false)
                        (activity as BranchListActivity?)!!.open()
                        activity!!.onBackPressed()
                    } else {
                        activity!!.onBackPressed()
                    }
                }
            }
        }
    }

    fun removeAllFragment() {
        activity!!.supportFragmentManager.popBackStack()
    }

    /**
     * Runs after the day-book close requested in onOpeningBalanceEditSuccess succeeds. It leaves
     * the screen the same way for each host type, after refreshing a FormListActivity or reopening
     * a BranchListActivity.
     */
    override fun onSuccessClose() {
        if (activity is FormListActivity) {
            (activity as FormListActivity?)!!.setVisibilityOfSave(false)
            (activity as FormListActivity?)!!.onRefreshData.onRefreshData("")
            (activity as FormListActivity?)!!.setTabTitle()
            activity!!.onBackPressed()
        } else if (activity is BranchListActivity) {
            (activity as BranchListActivity?)!!.setVisibilityOfSave(false)
            (activity as BranchListActivity?)!!.open()
            activity!!.onBackPressed()
        } else {
            activity!!.onBackPressed()
        }
    }

    override fun onOpeningBalanceEditFailed(message: String, error: Int) {
        showMsg(message)
    }

    /**
     * Entry point for view clicks routed through the binding to the view model; the work is done
     * in onClickFragment.
     */
    override fun onClickOfFragmentView(vid: View) {
        onClickFragment(vid)
    }

    override fun getViewModel(): OpeningBalanceViewModel {
        return openingBalanceViewModel
    }

    /**
     * Must run before initUI, which calls the view model straight away. setViewInterface is what
     * routes the results back to this fragment's callbacks.
     */
    private fun setupViewModel() {
        openingBalanceViewModel = ViewModelProviders.of(this, viewModelFactory).get(OpeningBalanceViewModel::class.java)
        openingBalanceViewModel.setViewInterface(this)
        binding = viewBinding
        binding!!.viewModel = openingBalanceViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here so that viewModelFactory and sessionManager are set before
        // onViewCreated uses them.
        activityComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        setupViewModel()
        initUI()
    }

    /**
     * Sets up the host toolbar, reads the arguments, and then fills the form. The order matters:
     * openingBalance must be read before any check on it, and sdf and sdf1 must exist before
     * setFiscalYearNStartMonth and setData use them. setData runs before getEffectiveDate and
     * setDataDopData, which write over some of the fields it fills.
     */
    private fun initUI() {
        if (activity is FormListActivity) {
            (activity as FormListActivity?)!!.setVisibilityOfSave(true)
            (activity as FormListActivity?)!!.setVisibilityOfFilter(false)
            (activity as FormListActivity?)!!.setVisibilityOfSyncForApi(false)
            (activity as FormListActivity?)!!.setListenerOfInteractionWithFragment(this)
        } else if (activity is BranchListActivity) {
            (activity as BranchListActivity?)!!.setVisibilityOfClear(false, false)
            (activity as BranchListActivity?)!!.setVisibilityOfSave(true)
            (activity as BranchListActivity?)!!.setVisibilityOfAddBranch(false)
            (activity as BranchListActivity?)!!.setVisibilityOfSwitch(false)
            (activity as BranchListActivity?)!!.setVisibilityOfFilter(false)
            (activity as BranchListActivity?)!!.setVisibilityOfSyncForApi(false)
            (activity as BranchListActivity?)!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.opening_balance_edit)
            (activity as BranchListActivity?)!!.setListenerOfInteractionWithFragment(this)
        }
        // These keys match the ones written by getInstance. The !! operators make a missing slug,
        // permission role or record throw.
        subMenuId = arguments!!.getInt("id")
        slug = arguments!!.getString("slug")!!
        fromHome = arguments!!.getBoolean("FROM_HOME")
        permissionRole = arguments!!.getParcelable("permission_role")!!
        openingBalance = arguments!!.getParcelable("OpeningBalance")!!
        // The detach icon appears only while the record is unapproved and already has a stored
        // file.
        if (openingBalance.approve_opening_balance == 0 && openingBalance.invoice_file.length > 0) requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        if (activity is FormListActivity) {
            // The host's save button stays visible only while the record is unapproved.
            if ((activity as FormListActivity?)!!.findViewById<CustomTextView>(R.id.ivSave) != null) (activity as FormListActivity?)!!.findViewById<CustomTextView>(R.id.ivSave).visibility = if (openingBalance.approve_opening_balance == 0) View.VISIBLE else View.GONE
        }
        layoutView.findViewById<ImageView>(R.id.ivUpload).isClickable = openingBalance.approve_opening_balance == 0
        layoutView.findViewById<ImageView>(R.id.ivDocumentRef).isClickable = openingBalance.approve_opening_balance == 0
        setTransactionStatusAdapter()
        // Asks for the DOP, account-head and payment-mode setup under the "OPBalance" key for the
        // session's hoId. The result arrives in onGetAccountHeadAssignmentDOP.
        openingBalanceViewModel.getAccountHeadAssignments("OPBalance", sessionManager.hoId)
        if (activity is FormListActivity) {
            (activity as FormListActivity?)!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.opening_balance_edit)
            (activity as FormListActivity?)!!.setListenerOfInteractionWithFragment(this)
        }
        // sdf formats dates as dd-MM-yyyy for display. sdf1 uses "MM" to turn a month number into
        // two digits.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        sdf1 = SimpleDateFormat("MM", Locale.getDefault())
        setFiscalYearNStartMonth()
        setData()
        getEffectiveDate()
        requireView().findViewById<CustomTextView>(R.id.tvDocumentRef).text = getSpannableString(getString(R.string.document_reference))
        setDataDopData()
        // Both radio listeners use the same rule based on rbActive's checked state: active stores
        // 1 and the merchant name, anything else stores 0 and "Deactivate". These flags feed the
        // cash-book alert and the session update after a save.
        requireView().findViewById<RadioButton>(R.id.rbDeactive).setOnClickListener {
            if (layoutView.findViewById<RadioButton>(R.id.rbActive).isChecked) {
                isCashBookActive = 1
                if (isCashBookActive == 1) merchantName = openingBalance.merchant_name
            } else {
                isCashBookActive = 0
                if (isCashBookActive == 0) merchantName = "Deactivate"
            }
        }
        requireView().findViewById<RadioButton>(R.id.rbActive).setOnClickListener {
            if (layoutView.findViewById<RadioButton>(R.id.rbActive).isChecked) {
                isCashBookActive = 1
                if (isCashBookActive == 1) merchantName = openingBalance.merchant_name
            } else {
                isCashBookActive = 0
                if (isCashBookActive == 0) merchantName = "Deactivate"
            }
        }
        // Hands the upload image and the PDF label to the host so it can run the pick. A
        // FormListActivity host gets them only while the record is unapproved; the other hosts get
        // them without that check.
        layoutView.findViewById<ImageView>(R.id.ivUpload).setOnClickListener {
            Log.i("setOnClickListener", "setOnClickListener")
            if (activity is FormListActivity) {
                if (openingBalance.approve_opening_balance == 0) {
                    (activity as FormListActivity?)!!.selectImage(layoutView.findViewById<ImageView>(R.id.ivUpload))
                    (activity as FormListActivity?)!!.setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                }
            } else if (activity is TransactionAllActivity) {
                (activity as TransactionAllActivity?)!!.selectImage(layoutView.findViewById<ImageView>(R.id.ivUpload))
                (activity as TransactionAllActivity?)!!.setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
            } else if (activity is BranchListActivity) {
                (activity as BranchListActivity?)!!.selectImage(layoutView.findViewById<ImageView>(R.id.ivUpload))
                (activity as BranchListActivity?)!!.setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
            }
        }
        // setOnClickListener makes a view clickable, so the locks chosen in setData are applied again here.
        val radiosAndUploadEditable = openingBalance.approve_opening_balance == 0 && (openingBalance.parent_branch == 1 || openingBalance.parent_branch == 2)
        // For example, approve 0 with parent_branch 1 or 2 leaves the radios and upload active,
        // while approve 1, or parent_branch 0, locks all three.
        requireView().findViewById<RadioButton>(R.id.rbActive).isClickable = radiosAndUploadEditable
        requireView().findViewById<RadioButton>(R.id.rbDeactive).isClickable = radiosAndUploadEditable
        layoutView.findViewById<ImageView>(R.id.ivUpload).isClickable = radiosAndUploadEditable
    }

    private fun setTransactionStatusAdapter() {
        // Horizontal status chips. The adapter is built over arrTransactionStatus, which starts
        // empty, and this fragment is its click listener.
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        transactionStatusAdapter = TransactionStatusAdapter(arrTransactionStatus, ArrayList(), ArrayList(), false, false, this)
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).adapter = transactionStatusAdapter
    }

    /**
     * Fills the form from openingBalance and decides which fields can be edited. Later steps write
     * over earlier ones: the parent_branch and approval block near the end sets the final enabled
     * state of the amount, date and radios, whatever the earlier approver and checker checks
     * chose.
     */
    private fun setData() {
        // For an approver the approve section is shown, and an already approved record locks the
        // amount, the date and the radios.
        if (permissionRole.approve == 1) {
            requireView().findViewById<LinearLayout>(R.id.linearApprove).visibility = View.VISIBLE
            if (openingBalance.approve_opening_balance == 1) {
                layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isEnabled = false
                layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusable = false
                layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusableInTouchMode = false
                requireView().findViewById<SwitchCompat>(R.id.switchNetBalance).isChecked = openingBalance.display_net_balance == 1
                layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).isEnabled = false
                requireView().findViewById<RadioButton>(R.id.rbActive).isClickable = false
                requireView().findViewById<RadioButton>(R.id.rbDeactive).isClickable = false
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.linearApprove).visibility = View.GONE
        }
        // The approve checkbox shows the stored state and can no longer be toggled once the record
        // is approved.
        requireView().findViewById<CheckBox>(R.id.chkApproveChecker).isClickable = openingBalance.approve_opening_balance != 1
        requireView().findViewById<CheckBox>(R.id.chkApproveChecker).isChecked = openingBalance.approve_opening_balance == 1
        if (openingBalance.cash_book_active == 0) {
            layoutView.findViewById<RadioButton>(R.id.rbDeactive).isChecked = true
            isCashBookActive = 0
        } else {
            layoutView.findViewById<RadioButton>(R.id.rbActive).isChecked = true
            isCashBookActive = 1
            merchantName = openingBalance.merchant_name
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A saved record viewed by a non-checker has its amount and date locked, and shows the
        // stored yyyy-MM-dd date as dd-MM-yyyy, for example "Y-04-01" becomes "01-04-Y".
        if (!TextUtils.isEmpty(openingBalance.effective_date) && sessionManager.isChecker == 0) {
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isEnabled = false
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusable = false
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusableInTouchMode = false
            requireView().findViewById<SwitchCompat>(R.id.switchNetBalance).isChecked = openingBalance.display_net_balance == 1
            layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).isEnabled = false
            layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).setText(sdf.format(dateFormat.parse(openingBalance.effective_date)))
        } else {
            // With no fYear known, the fiscal year is taken to start in April. In months April to
            // December it is the current year, and in January to March it is the previous year.
            // For example, in February of year Y, fYear becomes Y-1 and the default date shows
            // "01-04-(Y-1)".
            if (fYear == 0) fYear = if (Calendar.getInstance().get(Calendar.MONTH) + 1 > 3) Calendar.getInstance().get(Calendar.YEAR) else Calendar.getInstance().get(Calendar.YEAR) - 1
            val calendar = Calendar.getInstance()
            calendar[Calendar.MONTH] = Calendar.APRIL
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = fYear
            // A non-approver gets the derived 1 April date and a net-balance switch taken from the
            // session's HO subscription. An approver sees the record's stored values, falling back
            // to the same 1 April date.
            if (permissionRole.approve == 0) {
                layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).isEnabled = true
                requireView().findViewById<SwitchCompat>(R.id.switchNetBalance).isChecked = sessionManager.isHOSubscribe == 1
                layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).setText(sdf.format(dateFormat.parse(dateFormat.format(calendar.time))))
            } else {
                requireView().findViewById<SwitchCompat>(R.id.switchNetBalance).isChecked = openingBalance.display_net_balance == 1
                if (!TextUtils.isEmpty(openingBalance.effective_date)) layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).setText(sdf.format(dateFormat.parse(openingBalance.effective_date))) else layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).setText(sdf.format(dateFormat.parse(dateFormat.format(calendar.time))))
            }
        }
        // Final lock rule. An unapproved record with parent_branch 1 unlocks the amount, date and
        // radios. With parent_branch 2 it unlocks the date and radios but keeps the amount locked.
        // Any other state locks all of them and the upload image.
        if (openingBalance.approve_opening_balance == 0 && openingBalance.parent_branch == 1) {
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isEnabled = true
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusable = true
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusableInTouchMode = true
            layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).isEnabled = true
            requireView().findViewById<RadioButton>(R.id.rbActive).isClickable = true
            requireView().findViewById<RadioButton>(R.id.rbDeactive).isClickable = true
        } else if (openingBalance.approve_opening_balance == 0 && openingBalance.parent_branch == 2) {
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isEnabled = false
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusable = false
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusableInTouchMode = false
            layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).isEnabled = true
            requireView().findViewById<RadioButton>(R.id.rbActive).isClickable = true
            requireView().findViewById<RadioButton>(R.id.rbDeactive).isClickable = true
        } else {
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isEnabled = false
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusable = false
            layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).isFocusableInTouchMode = false
            layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).isEnabled = false
            requireView().findViewById<RadioButton>(R.id.rbActive).isClickable = false
            requireView().findViewById<RadioButton>(R.id.rbDeactive).isClickable = false
            requireView().findViewById<ImageView>(R.id.ivUpload).isClickable = false
        }
        // The amount is shown without decimals and with the session currency prefix when symbols
        // are turned on. editOpeningBalance removes that prefix again before sending.
        layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).setText(String.format(if (sessionManager.isShowCurrencySymbol) sessionManager.currency + getString(R.string.amount_format_no_point) else getString(R.string.amount_format_no_point), openingBalance.cB_at_start_FY_mm.toDouble()))
        layoutView.findViewById<CustomEditText>(R.id.etCashExpenseLimit).setText(openingBalance.daily_cash_expense_limit)
        invoiceFile = openingBalance.invoice_file
        // Any file reference without ".pdf" is treated as an image, including an empty one. The
        // image is loaded from its private storage URL into the upload view, and the upload
        // drawable is shown if loading fails. A PDF instead gets a styled "view PDF" label that
        // opens it when tapped.
        if (!openingBalance.invoice_file.contains(".pdf")) {
            Log.i("invoicefile", "" + openingBalance.invoice_file)
            requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
            val url: String = Utils.getPrivateUrlFromAWS(sessionManager, openingBalance.invoice_file)
            GlideApp.with(this).load(url).apply(RequestOptions.errorOf(R.drawable.upload)).into(requireView().findViewById<ImageView>(R.id.ivUpload)!!)
            GlideApp.with(activity!!).load(R.drawable.ic_paper).into(requireView().findViewById<ImageView>(R.id.ivDocumentRef)!!)
        } else {
            requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.GONE
            GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(requireView().findViewById<ImageView>(R.id.ivDocumentRef)!!)
            requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).background = resources.getDrawable(R.drawable.bg_light_blue, null)
            requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).setTextColor(ContextCompat.getColor(activity!!, android.R.color.white))
            requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).setPadding(5, 5, 5, 5)
            requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).text = resources.getString(R.string.view_pdf)
        }
        // Passes the filled record to the view model. parent_branch is copied here for use on
        // save.
        openingBalanceViewModel.updateOpeningBalance(openingBalance)
        parent_branch = openingBalance.parent_branch
    }

    /**
     * Uses only the first entry and so expects at least one. A name such as "X-Y" sets fYear to
     * the number X; when the name is empty, fYear falls back to a fixed year. The field shows the
     * record's cB_Start_FY when present, otherwise this name.
     */
    override fun onGetFiscalYear(fiscal: ArrayList<CommonData>) {
        Log.i("fiscal", "" + fiscal.size)
        Log.i("fiscal", "" + fiscal[0].name)
        fiscalYr = fiscal[0].name
        fYear = if (!TextUtils.isEmpty(fiscalYr)) fiscalYr.split("-").toTypedArray()[0].toInt() else 2020
        activity!!.runOnUiThread { requireView().findViewById<CustomEditText>(R.id.etFiscalyear).setText(if (!TextUtils.isEmpty(openingBalance.cB_Start_FY)) openingBalance.cB_Start_FY else fiscalYr) }
    }

    /**
     * Requests the fiscal years, whose reply goes to onGetFiscalYear. The start month is taken
     * from the record if present, otherwise from today. Calendar.MONTH counts from zero, so March
     * gives 2+1 = 3, which parses and reformats with "MM" to "03".
     */
    private fun setFiscalYearNStartMonth() {
        openingBalanceViewModel.getFiscalYear()
        month = if (!TextUtils.isEmpty(openingBalance.cB_Start_month)) openingBalance.cB_Start_month else sdf1.format(sdf1.parse((Calendar.getInstance()[Calendar.MONTH] + 1).toString()))
    }

    /**
     * Finds the clicked view by identity against each view looked up from layoutView. Pickers for
     * DOP (type 11), payment mode (type 22) and account heads (type 23) open
     * DifferentListActivity, and onActivityResult handles results carrying the same type values.
     */
    private fun onClickFragment(vid: View) {
        if (vid === layoutView.findViewById<View>(R.id.etEffectiveDate)) {
            showDatePickerDialog()
        } else if (vid === layoutView.findViewById<View>(R.id.tvDocumentPdf)) {
            if (!TextUtils.isEmpty(invoiceFile)) Utils.openPDF(activity!!, invoiceFile)
        } else if (vid === layoutView.findViewById<View>(R.id.ivRemove)) {
            detachImageConfirmation()
        } else if (vid === layoutView.findViewById<View>(R.id.ivUpload)) {
            Log.i("setOnClickListener", "onClickFragment")
            if (activity is FormListActivity) {
                (activity as FormListActivity?)!!.selectImage(layoutView.findViewById<ImageView>(R.id.ivUpload))
                (activity as FormListActivity?)!!.setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
            } else if (activity is TransactionAllActivity) {
                (activity as TransactionAllActivity?)!!.selectImage(layoutView.findViewById<ImageView>(R.id.ivUpload))
                (activity as TransactionAllActivity?)!!.setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
            } else if (activity is BranchListActivity) {
                (activity as BranchListActivity?)!!.selectImage(layoutView.findViewById<ImageView>(R.id.ivUpload))
                (activity as BranchListActivity?)!!.setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
            }
        } else if (vid === layoutView.findViewById<View>(R.id.rbActive)) {
            if (layoutView.findViewById<RadioButton>(R.id.rbActive).isChecked) {
                isCashBookActive = 1
                merchantName = openingBalance.merchant_name
            } else {
                isCashBookActive = 0
                merchantName = "Deactivate"
            }
        } else if (vid === layoutView.findViewById<View>(R.id.rbDeactive)) {
            if (layoutView.findViewById<RadioButton>(R.id.rbActive).isChecked) {
                isCashBookActive = 1
                merchantName = openingBalance.merchant_name
            } else {
                isCashBookActive = 0
                merchantName = "Deactivate"
            }
        } else if (vid === layoutView.findViewById<View>(R.id.llDop) || vid === layoutView.findViewById<View>(R.id.ivAddDop) || vid === layoutView.findViewById<View>(R.id.etDopOpening)) {
            // Opens the DOP picker with the current DOP list. Any host that is not one of the
            // listed types is cast to TransactionAllActivity.
            val bundle = Bundle()
            bundle.putInt("type", 11)
            bundle.putString("slug", slug)
            bundle.putParcelableArrayList("dop", arrDOP)
            bundle.putString("tag", "EditOpeningBalanceFragment")
            if (activity is FormListActivity) {
                DifferentListActivity.startActivity(activity as FormListActivity, bundle)
            } else if (activity is CashbookListActivity) DifferentListActivity.startActivity(activity as CashbookListActivity, bundle) else if (activity is DayCloseActivity) DifferentListActivity.startActivity(activity as DayCloseActivity, bundle) else if (activity is BranchListActivity) DifferentListActivity.startActivity(activity as BranchListActivity, bundle) else {
                DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
            }
        } else if (vid === layoutView.findViewById<View>(R.id.etPaymentMode) || vid === layoutView.findViewById<View>(R.id.llPaymentMode) || vid === layoutView.findViewById<View>(R.id.ivPaymentMode)) {
            val bundle = Bundle()
            bundle.putInt("type", 22)
            bundle.putString("slug", slug)
            bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
            bundle.putString("tag", "EditOpeningBalanceFragment")
            if (activity is FormListActivity) {
                DifferentListActivity.startActivity(activity as FormListActivity, bundle)
            } else if (activity is CashbookListActivity) {
                DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
            } else if (activity is DayCloseActivity) {
                DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
            } else if (activity is BranchListActivity) {
                DifferentListActivity.startActivity(activity as BranchListActivity, bundle)
            } else {
                DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
            }
        } else if (vid === layoutView.findViewById<View>(R.id.etDrAccountHead) || vid === layoutView.findViewById<View>(R.id.ivDrAccountHead)) {
            DrCrClick(false)
        } else if (vid === layoutView.findViewById<View>(R.id.etCrAccountHead) || vid === layoutView.findViewById<View>(R.id.ivCrAccountHead)) {
            DrCrClick(true)
        }
    }

    /**
     * Asks for confirmation with the server message text, or the local string if that text is
     * empty. Yes clears both the stored file reference and the new file, hides the remove icon and
     * the PDF label, and puts back the upload placeholder. No only closes the dialog.
     */
    private fun detachImageConfirmation() {
        object : CustomAlertDialog(activity!!, if (!TextUtils.isEmpty(Utils.getMsg("msg_sure_to_detach_image"))) Utils.getMsg("msg_sure_to_detach_image") else context!!.resources.getString(R.string.msg_sure_to_detach_image), getString(R.string.yes), getString(R.string.no)) {
            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).getId()) {
                    dismiss()
                    invoiceFile = ""
                    layoutView.findViewById<ImageView>(R.id.ivRemove).setVisibility(View.GONE)
                    layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                    docFile = null
                    GlideApp.with(context).load(R.drawable.upload).apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById<ImageView>(R.id.ivUpload)!!)
                }
                if (id == findViewById<CustomTextView>(R.id.btnNeg).getId()) {
                    dismiss()
                }
            }
        }.show()
    }

    /**
     * Opens the account-head picker for credit (isCr true) or debit. It sends only the matching
     * choice list, the current dopId, and the session's selected branch id as PARENT_BRANCH_ID,
     * and the result returns under type 23.
     */
    private fun DrCrClick(isCr: Boolean) {
        val bundle = Bundle()
        bundle.putInt("type", 23)
        bundle.putInt("dop_id", dopId)
        if (!isCr) bundle.putParcelableArrayList("DR_ARR", arrDrItem) else bundle.putParcelableArrayList("CR_ARR", arrCrItem)
        bundle.putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
        bundle.putString("slug", slug)
        bundle.putBoolean("cr_dr", isCr)
        bundle.putString("tag", "EditOpeningBalanceFragment")
        if (activity is FormListActivity) {
            DifferentListActivity.startActivity(activity as FormListActivity, bundle)
        } else if (activity is CashbookListActivity) DifferentListActivity.startActivity(activity as CashbookListActivity, bundle) else if (activity is DayCloseActivity) DifferentListActivity.startActivity(activity as DayCloseActivity, bundle) else if (activity is DayCloseActivity) DifferentListActivity.startActivity(activity as DayCloseActivity, bundle) else if (activity is BranchListActivity) DifferentListActivity.startActivity(activity as BranchListActivity, bundle) else {
            DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
        }
    }

    /**
     * Stores the picked file for the next save. A path containing ".pdf" shows the PDF icon and
     * the file name taken after the last "/", for example ".../docs/a.pdf" shows "a.pdf". Any
     * other path shows the image view and the paper icon.
     */
    override fun onGetImageFile(file: File) {
        docFile = file
        if (file.absolutePath.contains(".pdf")) {
            GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(requireView().findViewById<ImageView>(R.id.ivDocumentRef)!!)
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility = View.GONE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text = file.absolutePath.split("/").toTypedArray()[file.absolutePath.split("/").toTypedArray().size - 1]
        } else {
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
            GlideApp.with(activity!!).load(R.drawable.ic_paper).into(requireView().findViewById<ImageView>(R.id.ivDocumentRef)!!)
        }
    }

    /**
     * Sends every field to the view model, or shows the no-internet message when offline. The
     * currency prefix is removed from the amount and the limit, and an empty limit is sent as
     * "0.00". The approve value is 1 only for an approver who has ticked the checkbox. The numeric
     * amount is trimmed and parsed, and text that does not parse or is negative becomes 0, so
     * "abc" and "-5" both give 0f while "250" gives 250f.
     */
    private fun editOpeningBalance() {
        if (sessionManager.isInternetAvailable) {
            Log.i("parent_branch", parent_branch.toString() + "")
            Log.i("parent_branch", "" + layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).text.toString())
            openingBalanceViewModel.editOpeningBalance(fiscalYr, month,
                    if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etCashExpenseLimit).text.toString())) layoutView.findViewById<CustomEditText>(R.id.etCashExpenseLimit).text.toString().replace(sessionManager.currency, "") else "0.00",
                    1, layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).text.toString(),
                    openingBalance.rahebar_id, openingBalance.merchant_id,
                    layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).text.toString().replace(sessionManager.currency, ""),
                    openingBalance.check_daily_expense_limit, requireView().findViewById<SwitchCompat>(R.id.switchNetBalance).isChecked, docFile, parent_branch, openingBalance, if (permissionRole.approve == 1) (if (requireView().findViewById<CheckBox>(R.id.chkApproveChecker).isChecked) 1 else 0) else 0,
                    if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).text.toString())) (layoutView.findViewById<CustomEditText>(R.id.etOpeningbalance).text.toString().replace(sessionManager.currency, "").trim().toFloatOrNull() ?: 0f).coerceAtLeast(0f) else 0f,
                    sessionManager.userId, dopId, dopName, drAccountHeadId, drAccountHeadName, crAccountHeadId, crAccountHeadName, paymentModeId, paymentModeName, paymentModeSlug, transactionStatusId, transactionStatusName, transactionStatusSlug, invoiceFile)
        } else {
            showMsg(Utils.getMsg("no_internet"))
        }
    }

    /**
     * The cash-limit message is filled with the record's daily expense limit. All other ids go to
     * the base handler.
     */
    override fun showMsg(msgId: Int) {
        if (msgId == R.string.msg_cash_limit_exceed) {
            showMsg(String.format(Utils.getMsg("msg_cash_limit_exceed"), openingBalance.check_daily_expense_limit))
        } else super.showMsg(msgId)
    }

    /**
     * Opens the picker at the date in the field, or at today when the field is empty. For
     * parent_branch 2 with a known effective date, min and max are set to the same day, so only
     * that day can be picked. Any other branch can pick any date up to now.
     */
    private fun showDatePickerDialog() {
        hideKeyboard()
        val c: Calendar
        var date: Date? = null
        if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).text.toString())) {
            try {
                date = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            c = Calendar.getInstance()
            c.time = date!!
        } else {
            c = Calendar.getInstance()
        }
        val datePickerDialog = DatePickerDialog(activity!!,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth -> setDOBFormat(year, monthOfYear, dayOfMonth) }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
        if (openingBalance.parent_branch == 2) {
            if (getEffective_date != "") {
                c.add(Calendar.YEAR, getEffective_date[0].toInt())
                c.add(Calendar.MONTH, getEffective_date[1].toInt())
                c.add(Calendar.DATE, getEffective_date[2].toInt())
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // The month part of the yyyy-MM-dd effective date is compared with the parent open
                // date's month, or with "01" when there is no open date. If they match, the
                // effective date is the only choice. If they differ and an open date exists, the
                // current field date is the only choice.
                if (getEffective_date.split("-").toTypedArray()[1] == if (!TextUtils.isEmpty(openingBalance.parent_branch_open_date)) openingBalance.parent_branch_open_date.split("-").toTypedArray()[1] else "01") {
                    datePickerDialog.datePicker.minDate = (simpleDateFormat.parse(getEffective_date)!!.time)
                    datePickerDialog.datePicker.maxDate = (simpleDateFormat.parse(getEffective_date)!!.time)
                } else if (!TextUtils.isEmpty(openingBalance.parent_branch_open_date)) {
                    datePickerDialog.datePicker.minDate = sdf.parse(requireView().findViewById<CustomEditText>(R.id.etEffectiveDate).text.toString())!!.time
                    datePickerDialog.datePicker.maxDate = sdf.parse(requireView().findViewById<CustomEditText>(R.id.etEffectiveDate).text.toString())!!.time
                } else {
                    datePickerDialog.datePicker.minDate = simpleDateFormat.parse(getEffective_date)!!.time
                    datePickerDialog.datePicker.maxDate = simpleDateFormat.parse(getEffective_date)!!.time
                }
            }
        } else {
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        }
        datePickerDialog.show()
    }

    /**
     * Stores the effective date and fills the field only when the record has no start month yet.
     * When the effective date's month matches the parent open date's month (or "01" when there is
     * none), the effective date is shown. Otherwise the first day of the open date's month is
     * shown, for example an open date of "Y-07-15" gives "01-07-Y". Without an open date, the
     * effective date is shown.
     */
    override fun onGetEffectiveDate(effective_date: String) {
        getEffective_date = effective_date
        if (activity != null) activity!!.runOnUiThread {
            if (openingBalance.cB_Start_month == "") {
                val sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val sdf2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                if (!TextUtils.isEmpty(getEffective_date)) {
                    val dateStart = sdf1.parse(getEffective_date)
                    val dateStartStr = sdf2.format(dateStart!!)
                    if (dateStartStr.split("-").toTypedArray()[1] == if (!TextUtils.isEmpty(openingBalance.parent_branch_open_date)) openingBalance.parent_branch_open_date.split("-").toTypedArray()[1] else "01") {
                        layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).setText(sdf2.format(sdf1.parse(getEffective_date)!!))
                        return@runOnUiThread
                    }
                }
                if (!TextUtils.isEmpty(openingBalance.parent_branch_open_date)) {
                    val date = sdf1.parse(openingBalance.parent_branch_open_date)
                    val open_year = Calendar.getInstance()
                    open_year.timeInMillis = date!!.time
                    open_year[Calendar.DAY_OF_MONTH] = open_year.getActualMinimum(Calendar.DAY_OF_MONTH)
                    layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).setText(sdf2.format(open_year.time))
                } else if (!TextUtils.isEmpty(getEffective_date)) layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).setText(sdf2.format(sdf1.parse(getEffective_date)!!))
            }
        }
    }

    /**
     * DatePicker months start at zero, so month 2 and day 5 of year Y build "5-3-Y". sdf parses
     * that and pads it to "05-03-Y", and month is stored as "3" without padding.
     */
    private fun setDOBFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            layoutView.findViewById<CustomEditText>(R.id.etEffectiveDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))
            month = (monthOfYear + 1).toString() + ""
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(request_code: Int, result_code: Int, data: Intent?) {
        super.onActivityResult(request_code, result_code, data)
        // Handles picker results only for request code 111 with data. The type extra chooses the
        // branch: 14 fiscal year text, 22 payment mode, 23 account head, 11 DOP. The !! reads mean
        // that a missing name, cash or type extra for those branches throws.
        if (request_code == 111 && data != null) {
            val selectData = data.getIntExtra("type", 0)
            val selectDataID = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            val cash = data.getStringExtra("cash")
            val isCr = data.getBooleanExtra("cr_dr", false)
            val crType = data.getStringExtra("cr_type")
            val drType = data.getStringExtra("dr_type")
            val drID = data.getIntExtra("DR_ID", 0)
            val crID = data.getIntExtra("CR_ID", 0)
            when (selectData) {
                14 -> layoutView.findViewById<CustomEditText>(R.id.etFiscalyear).setText(name)
                22 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(name)
                    paymentModeId = selectDataID
                    paymentModeName = name!!
                    paymentModeSlug = cash!!
                }
                23 -> {
                    if (isCr) {
                        // The field shows the name with "Branch" replaced by
                        // shortCode-ashram_id-merchant_name, while the id and the raw name are
                        // what get saved.
                        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(name?.replace("Branch", sessionManager.shortCode + "-" + openingBalance.ashram_id + "-" + openingBalance.merchant_name))
                        crAccountHeadId = crID
                        crAccountHeadName = name!!
                    } else {
                        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(name?.replace("Branch", sessionManager.shortCode + "-" + openingBalance.ashram_id + "-" + openingBalance.merchant_name))
                        drAccountHeadId = drID
                        drAccountHeadName = name!!
                    }
                    // This reads the types stored before this result, so an agent_rahebar type
                    // from the previous pick sets accountHeadId to 0. Only after that are the new
                    // types stored.
                    accountHeadId = if (this.crType == "agent_rahebar" || this.drType == "agent_rahebar") 0 else selectDataID
                    this.crType = crType!!
                    this.drType = drType!!
                }
                11 -> {
                    // A new DOP resets the dependent account heads, payment mode and statuses
                    // through setDataBaseOnDOP.
                    layoutView.findViewById<CustomEditText>(R.id.etDopOpening).setText(name)
                    dopId = selectDataID
                    dopName = name!!
                    setDataBaseOnDOP(dopId)
                }
            }
        }
    }

    /**
     * The effective date is requested only for parent_branch 2, using the record's userId and the
     * session merchant. The reply arrives in onGetEffectiveDate.
     */
    private fun getEffectiveDate() {
        if (openingBalance.parent_branch == 2) {
            val userId: Int = openingBalance.userId
            openingBalanceViewModel.getEffectiveDate(userId, sessionManager.merchantId)
        }
    }

    /**
     * With exactly one DOP the picker is hidden and that DOP is used directly. Both conditions
     * joined by else-if reduce to approve_opening_balance != 1, which fills the account heads and
     * payment mode. The first transaction status is always taken, so an empty status list throws.
     * With several DOPs the list is stored for the picker, the status chips are filled only for a
     * record without an effective date, and an approved record locks the picker.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("onGetAccount", "" + accountHeadCrDr)
        activity!!.runOnUiThread {
            if (accountHeadCrDr.dop.size == 1) {
                layoutView.findViewById<LinearLayout>(R.id.llDop).visibility = View.GONE
                dopId = accountHeadCrDr.dop[0].dop_id
                dopName = accountHeadCrDr.dop[0].dop_name
                if (openingBalance.approve_opening_balance != 1 && TextUtils.isEmpty(openingBalance.effective_date)) setDrCrData(accountHeadCrDr.dop, DOP()) else if (openingBalance.approve_opening_balance != 1 && !TextUtils.isEmpty(openingBalance.effective_date)) setDrCrData(accountHeadCrDr.dop, DOP())
                transactionStatusId = accountHeadCrDr.dop[0].transaction_status[0].status_id
                transactionStatusName = accountHeadCrDr.dop[0].transaction_status[0].status_name
                transactionStatusSlug = accountHeadCrDr.dop[0].transaction_status[0].status_slug
                if (::transactionStatusAdapter.isInitialized) transactionStatusAdapter.notifyDataSetChanged()
                if (openingBalance.approve_opening_balance != 1 && TextUtils.isEmpty(openingBalance.effective_date)) setPaymentMode(accountHeadCrDr.dop[0].payment_modes) else if (openingBalance.approve_opening_balance != 1 && !TextUtils.isEmpty(openingBalance.effective_date)) setPaymentMode(accountHeadCrDr.dop[0].payment_modes)
            } else if (accountHeadCrDr.dop.size > 1) {
                layoutView.findViewById<LinearLayout>(R.id.llDop).visibility = View.VISIBLE
                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)
                if (TextUtils.isEmpty(openingBalance.effective_date)) {
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(accountHeadCrDr.dop[0].transaction_status)
                    if (::transactionStatusAdapter.isInitialized) transactionStatusAdapter.notifyDataSetChanged()
                }
                if (openingBalance.approve_opening_balance == 1) {
                    requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.GONE
                    setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDop))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopOpening), requireView().findViewById<ImageView>(R.id.ivAddDop))
                }
                // Runs after the DOP list arrives so that a saved record's DOP, heads, payment
                // mode and status replace anything set here.
                setDataDopData()
            }
        }
    }

    /**
     * Uses the first DOP whose id matches. If none matches, nothing changes.
     */
    private fun setDataBaseOnDOP(dopId: Int) {
        for (data in arrDOP) {
            if (dopId == data.dop_id) {
                setDrCrData(arrDOP, data)
                setPaymentMode(data.payment_modes)
                setTransactionStatus(data.transaction_status)
                break
            }
        }
    }

    /**
     * Clears the current status choice because a new DOP brings its own statuses. The adapter is
     * notified on the UI thread.
     */
    private fun setTransactionStatus(status: ArrayList<TransactionStatus>) {
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""
        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(status)
        activity!!.runOnUiThread {
            if (::transactionStatusAdapter.isInitialized) transactionStatusAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only a saved record, one with an effective date, has its stored DOP, heads, payment mode and
     * status copied into the fields. The credit field shows the stored name unchanged, while the
     * debit field gets the "Branch" label expansion.
     */
    private fun setDataDopData() {
        if (!TextUtils.isEmpty(openingBalance.effective_date)) {
            dopId = openingBalance.reason_list_id
            dopName = openingBalance.dop_name
            drAccountHeadId = openingBalance.dr_account_head
            drAccountHeadName = openingBalance.dr_account_head_name
            crAccountHeadId = openingBalance.cr_account_head
            crAccountHeadName = openingBalance.cr_account_head_name
            paymentModeId = openingBalance.payment_mode
            paymentModeName = openingBalance.payment_mode_name
            paymentModeSlug = openingBalance.payment_modes_slug
            transactionStatusId = openingBalance.transaction_id
            transactionStatusName = openingBalance.transaction_status
            transactionStatusSlug = openingBalance.status_slug
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(crAccountHeadName)
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(drAccountHeadName.replace("Branch", sessionManager.shortCode + "-" + openingBalance.ashram_id + "-" + openingBalance.merchant_name))
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
            disableAllFieldsWhenApprove()
        }
    }

    /**
     * Once approved, the head and payment fields are disabled, their picker icons are hidden, and
     * their click targets are turned off.
     */
    private fun disableAllFieldsWhenApprove() {
        if (openingBalance.approve_opening_balance == 1) {
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etCrAccountHead), requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDrAccountHead), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById<ImageView>(R.id.ivPaymentMode))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
        }
    }

    private fun displaySelectedStatus() {
        var position = 0
        ArrayList<Any>()
        for (data in arrTransactionStatus) {
            if (data.status_id == transactionStatusId) arrTransactionStatus[position].isSelected = (data.status_id == transactionStatusId)
            position++
        }
        if (::transactionStatusAdapter.isInitialized) transactionStatusAdapter.notifyDataSetChanged()
    }

    /**
     * With a single DOP the data argument is ignored and arrData[0] is used. With several DOPs the
     * chosen data entry is used, and its id, name and types become current. A head list with
     * exactly one entry is filled in and locked; a longer list is stored for the picker. An
     * unapproved saved record keeps showing its stored head names.
     */
    private fun setDrCrData(arrData: ArrayList<DOP>, data: DOP) {
        if (arrData.size == 1) {
            crType = arrData[0].cr_type
            drType = arrData[0].dr_type
            if (arrData[0].cr.size == 1) isCrSet = true
            if (arrData[0].dr.size == 1) isDrSet = true
            if (isCrSet) {
                accountHeadId = arrData[0].cr[0].id
                crAccountHeadId = arrData[0].cr[0].id
                crAccountHeadName = arrData[0].cr[0].name
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(arrData[0].cr[0].name.replace("Branch", sessionManager.shortCode + "-" + openingBalance.ashram_id + "-" + openingBalance.merchant_name))
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            } else {
                // With several credit choices, an unapproved saved record keeps its stored name.
                // Any other record gets an empty, enabled field.
                if (!TextUtils.isEmpty(openingBalance.effective_date) && openingBalance.approve_opening_balance == 0) {
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(crAccountHeadName)
                } else {
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
                }
                arrCrItem.clear()
                arrCrItem.addAll(arrData[0].cr)
            }
            if (isDrSet) {
                drAccountHeadId = arrData[0].dr[0].id
                drAccountHeadName = arrData[0].dr[0].name
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(arrData[0].dr[0].name.replace("Branch", sessionManager.shortCode + "-" + openingBalance.ashram_id + "-" + openingBalance.merchant_name))
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            } else {
                if (!TextUtils.isEmpty(openingBalance.effective_date) && openingBalance.approve_opening_balance == 0) {
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(drAccountHeadName)
                }
                arrDrItem.clear()
                arrDrItem.addAll(arrData[0].dr)
            }
        } else {
            dopId = data.dop_id
            dopName = data.dop_name
            crType = data.cr_type
            drType = data.dr_type
            isCrSet = data.cr.size == 1
            isDrSet = data.dr.size == 1
            // The stored name is shown when present. Otherwise the only offered head is shown with
            // the "Branch" label expansion.
            if (isCrSet) {
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                if (!TextUtils.isEmpty(openingBalance.cr_account_head_name)) requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(openingBalance.cr_account_head_name) else requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(data.cr[0].name.replace("Branch", sessionManager.shortCode + "-" + openingBalance.ashram_id + "-" + openingBalance.merchant_name))
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            } else {
                arrCrItem.clear()
                arrCrItem.addAll(data.cr)
            }
            if (isDrSet) {
                // The debit id and name are taken from the DOP only when merchant_id is 0.
                // Otherwise the held values stay, and only the display and the lock are applied.
                if (openingBalance.merchant_id == 0) {
                    drAccountHeadId = data.dr[0].id
                    drAccountHeadName = data.dr[0].name
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                    if (!TextUtils.isEmpty(openingBalance.dr_account_head_name)) requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(openingBalance.dr_account_head_name) else requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(data.dr[0].name.replace("Branch", sessionManager.shortCode + "-" + openingBalance.ashram_id + "-" + openingBalance.merchant_name))
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                    if (!TextUtils.isEmpty(openingBalance.dr_account_head_name)) requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(openingBalance.dr_account_head_name) else requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(data.dr[0].name.replace("Branch", sessionManager.shortCode + "-" + openingBalance.ashram_id + "-" + openingBalance.merchant_name))
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
                }
            } else {
                arrDrItem.clear()
                arrDrItem.addAll(data.dr)
            }
        }
    }

    /**
     * Exactly one mode is selected and locked. Several modes are stored for the picker, and
     * clearPaymentMode then decides whether the field starts empty and open or stays locked.
     */
    private fun setPaymentMode(paymentModes: ArrayList<PaymentMode>) {
        if (paymentModes.size == 1) {
            paymentModeId = paymentModes[0].payment_mode_id
            paymentModeName = paymentModes[0].payment_modes_name
            paymentModeSlug = paymentModes[0].payment_modes_slug
            activity!!.runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById<ImageView>(R.id.ivPaymentMode))
                setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
            }
        } else {
            activity!!.runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
                arrPaymentMode.clear()
                arrPaymentMode.addAll(paymentModes)
                clearPaymentMode()
            }
        }
    }

    /**
     * A new, unapproved record starts with an empty, selectable payment mode. A saved or approved
     * record keeps its value and has the field, the icon and the row locked.
     */
    private fun clearPaymentMode() {
        if (TextUtils.isEmpty(openingBalance.effective_date) && openingBalance.approve_opening_balance == 0) {
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText("")
            paymentModeId = 0
            paymentModeName = ""
            paymentModeSlug = ""
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            setClickTrue(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById<ImageView>(R.id.ivPaymentMode))
        } else {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById<ImageView>(R.id.ivPaymentMode))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
        }
    }

    override fun onRegisterTypeClick(position: Int, name: String, merchantId: Int, agentTypeId: Int, agentTypeSlug: String) {

    }

    override fun onClickOfFragmentPassReqCode(branchReqCode: Int, branch: Branch, openDAyYear: String, openDayYearFormated: String) {

    }

    override fun onViewRemark(remark: String, clarification: String, remarkDate: String, clarificationDate: String, userName: String) {

    }

    /**
     * Resets the FormListActivity host's tab title and hides its add button when the fragment
     * leaves.
     */
    override fun onDetach() {
        super.onDetach()
        if (activity is FormListActivity) {
            (activity as FormListActivity?)!!.setTabTitle()
            (activity as FormListActivity?)!!.setVisibilityOfAdd(false)
        }
    }

    override fun onDestroy() {
        // Lets the view model release its work before the fragment goes away.
        openingBalanceViewModel.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Builds the fragment with the argument keys that initUI reads. The record and permission
         * role travel as parcelables.
         */
        fun getInstance(id: Int, slug: String, permissionRole: PermissionRole, openingBalance: OpeningBalance, fromHome: Boolean): EditOpeningBalanceFragment {
            val instance = EditOpeningBalanceFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("slug", slug)
            bundle.putParcelable("permission_role", permissionRole)
            bundle.putParcelable("OpeningBalance", openingBalance)
            bundle.putBoolean("FROM_HOME", fromHome)
            instance.arguments = (bundle)
            return instance
        }
    }
}
