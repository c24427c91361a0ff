package com.ixravex.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

import com.bre.R
import com.google.gson.Gson
import com.ixravex.adapter.AllBranchAdapter
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.fragment.EditOpeningBalanceFragment
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BranchDetailViewModel

import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Screen listing the branches for the current role. It loads every branch first, may fetch a
 * role-specific list after that, keeps a copy in the session, and lets the user search, edit or
 * activate a branch.
 */
class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView,
    OnItemClick,
    CompoundButton.OnCheckedChangeListener, OnFormListItemClick, OnInteractionWithDoc,
    OnUserActiveInactive {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    companion object {

    }

    private lateinit var branchDetailViewModel: BranchDetailViewModel
    private lateinit var merchantListAdapter: AllBranchAdapter

    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var binding: ActivitySubBranchListBinding
    private var etDays: EditText? = null
    private var etRahebar: EditText? = null
    private var etState: EditText? = null
    private var etCity: EditText? = null
    private var etFromDate: EditText? = null
    private var ivUpload: ImageView? = null
    private var datePickerDialog: DatePickerDialog? = null
    var branch = Branch()
    var hoBranch = HOBranch()
    private var fromDate: String = ""
    private var currentDate: String = ""
    private var filteredDate: String = ""
    private var sdf: DateFormat? = null
    private var cityId = 0
    private var stateId = 0
    private var rahebarId = 0
    private var isFromFilter = false
    private var isFromBackPress = false
    private var requestCode = 0
    var docFile: File? = null
    var fileUri: Uri? = null
    var tvDocumentPdf: TextView? = null
    var stateName: String = ""
    var cityName: String = ""
    var rahebarName: String = ""
    var isFromUpdatedData = false
    private var scanImagePath = ""

    /**
     * An approved opening balance can change branch data, so the whole list is reloaded.
     */
    override fun onOpeningBalApprove() {
        getBranch()
    }

    /**
     * Clears FLAG_NOT_TOUCHABLE so the window takes touches again before the UI is rebuilt.
     */
    fun open() {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        initUI()
    }

    /**
     * branchList is what the adapter shows and what searchByName filters; the other lists only
     * feed it or the counts.
     */
    private var branchList: ArrayList<Branch> = arrayListOf()
    private var branchListHashSet: HashSet<Branch> = hashSetOf()
    private var branchListFilterdData: ArrayList<Branch> = arrayListOf()
    private var newBranchListNew: ArrayList<BranchNew> = arrayListOf()
    private var newBranchListActiveInactive: ArrayList<Branch> = arrayListOf()
    private var newBranchListActiveInactive2: ArrayList<Branch> = arrayListOf()
    private var newBranchListActive: ArrayList<Branch> = arrayListOf()
    private var newBranchListInactive: ArrayList<Branch> = arrayListOf()
    private var branchListSearch: ArrayList<BranchNew> = arrayListOf()
    private var branchListSearch2: ArrayList<Branch> = arrayListOf()

    var permissionRole: PermissionRole = PermissionRole()
    private var permissionRoleOpening: PermissionRole? = PermissionRole()
    private var isOpenFirstTime: Boolean = true
    private var title: String = ""

    /**
     * setupViewModel must run first because getBranch at the end uses the lateinit
     * branchDetailViewModel.
     */
    private fun initUI() {
        setupViewModel()
        binding.ivNormalFilter.hide()
        binding.btnOpenDialog.hide()
        binding.llScreenTitle.tvToolbarTitle.show()
        if (onBackPressedDispatcher == null) {
            finish()
        }
        binding.llScreenTitle.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.llScreenTitle.ivBack.show()

        binding.ivOpsFilter.hide()
        binding.btnOpenDialogOps.hide()

        binding.tvAdd.text = Html.fromHtml(getString(R.string.add))
        permissionRole = intent.getParcelableExtra("permissionRole")!!
        if (permissionRole == null) {
            permissionRole = PermissionRole()
        }
        if (intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title").toString()
            binding.llScreenTitle.tvToolbarTitle.text = intent.getStringExtra("title")
        }
        this.permissionRole = permissionRole
        if (intent.getBooleanExtra("isFromUpdatedData", false)) {
            isFromUpdatedData = true
        }
        // This flag is true only when the session holds the exact string "true".
        isOpenFirstTime = sessionManager.getStringValue("default_rahebar_change") == "true"
        // The loading message is shown only when a head-office branch was passed in.
        if (intent.getParcelableExtra<HOBranch?>("hoBranch") != null) {
            hoBranch = intent.getParcelableExtra("hoBranch")!!
            onLoading(getString(R.string.loading_branches))
        }
        if (hoBranch == null) {
            hoBranch = HOBranch()
        }
        binding.ivSearch.setOnClickListener {
            binding.cvSearch.show()
            binding.ivNormalFilter.hide()
            binding.ivSearch.hide()
            binding.etSearch.requestFocus()
            showKeyboard()
        }
        binding.ivClearSearch.setOnClickListener {
            binding.cvSearch.hide()
            binding.etSearch.requestFocus()
            binding.ivSearch.show()
            binding.ivNormalFilter.show()
            hideKeyboard()
        }
        binding.ivUploadDoc.setOnClickListener {
            scanPdf(this@BranchListActivity, requestCode)
        }
        // Added before getBranch, so typing during the first load already filters whatever list is
        // present.
        binding.etSearch.addTextChangedListener(textWatcher)
        val gson = Gson()
        Log.i("hoBranch", "" + gson.toJson(hoBranch))
        Log.i("permissionRole", "" + gson.toJson(permissionRole))
        binding.ivAdd.show()
        binding.btnOpenDialogOps.setOnClickListener {
            opsFormBottomSheetDialogFragment()
        }
        getBranch()
        // In dev mode the add button is clicked automatically once setup is done.
        if (prefHelper.isDevMode) {
            binding.ivAdd.click()
        }
    }

    /**
     * Runs the search on every keystroke, including when the field is cleared.
     */
    private var textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            searchByName(s.toString())
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Clears the collected lists and the dedupe set so a reload does not stack entries from
     * earlier responses.
     */
    private fun getBranch() {
        onLoading(getString(R.string.loading_branches))
        binding.tvNoDataAvailable.hide()
        binding.tvNoDataAvailable.text = getString(R.string.no_data_available)
        binding.tvAdd.show()
        title = "BranchList"
        branchList.clear()
        newBranchListNew.clear()
        newBranchListActive.clear()
        newBranchListInactive.clear()
        branchListHashSet.clear()
        binding.tvNoDataAvailable.hide()
        branchDetailViewModel.getAllBranch(this)
    }

    /**
     * A non-empty result is cached in the session before the offline ledger step. An empty result
     * only shows the no-data text. A null result tries the role list, but only when there is no
     * role or assign is 1.
     */
    override fun onReceiveAllBranch(message: String, allBranch: ArrayList<Branch>) {
        dismissLoading()
        title = "onReceiveAllBranch"
        Log.i("onReceiveAllBranchh", message + "")
        Log.i("onReceiveAllBranchh", allBranch?.size.toString() + "")

        if (allBranch != null) {
            if (allBranch?.size!! > 0) {
                allBranch?.let {
                    newBranchListNew.clear()
                    newBranchListNew = it.toAllBranch() as ArrayList<BranchNew>
                    sessionManager.setListBranch(newBranchListNew)
                }
                getOfflineLedgerDetail()
            } else {
                binding.tvNoDataAvailable.show()
            }
        } else {
            if (permissionRole == null || permissionRole!!.assign == 1) {
                getBranchData()
            } else {
                binding.tvNoDataAvailable.show()
            }
        }
    }

    fun getBranchData() {
        onLoading(getString(R.string.loading_branches))
        // Only a missing role or assign == 1 may fetch the branch list. Any other role hides the
        // add controls and shows the no-accounts message.
        if (permissionRole == null || permissionRole!!.assign == 1) {
            branchDetailViewModel.getBranchList(this)
        } else {
            binding.ivAdd.hide()
            binding.btnOpenDialogTransaction.hide()
            binding.tvAdd.hide()
            binding.tvNoDataAvailable.text = getString(R.string.msg_no_acc_yet)
        }
    }

    /**
     * A role with assign != 1 shows the old-application branches kept in the session when there
     * are any. If the first of those has application_id 0, that list is kept; otherwise the
     * incoming list replaces it.
     */
    override fun onReceiveResponse(msg: String, branchNew: ArrayList<BranchNew>) {
        dismissLoading()
        title = "onReceiveResponse"
        Log.i("onReceiveAllBranchh2", branchNew.size.toString() + "")
        branchNew?.let {
            if (!it.isNullOrEmpty()) {
                binding.tvNoDataAvailable.text = getString(R.string.no_data_available)
                newBranchListNew = branchNew
                newBranchListNew?.let { newList -> branchList = newList.toBranch() }
                var numberOfAcc: String = ""
                if (permissionRole != null) {
                    if (permissionRole!!.assign == 1) {
                        /*for me branch*/
                        numberOfAcc = branchList.size.toString() + " Active Accounts"

                    } else {
                        /* other user: branches of old (existing) applications */
                        val branchInfoList =
                            sessionManager.getOldApplicationListOfBranches().toBranch()
                        if (branchInfoList != null && !branchInfoList.isNullOrEmpty()) {
                            branchList = branchInfoList
                        }
                        if (branchList != null && branchList[0].application_id == 0) {
                            numberOfAcc =
                                sessionManager.getSelectedBranch().operator_name + " Active Accounts"
                        } else {
                            branchList = branchNew.toBranch()
                            numberOfAcc =
                                sessionManager.getSelectedBranch().operator_name + " Active Accounts"
                        }
                    }
                }
                if (branchNew != null && !branchNew.isNullOrEmpty()) {
                    newBranchListNew = branchNew
                    binding.tvNoDataAvailable.hide()
                }

                // When the screen was opened with isFromUpdatedData, the follow-up fetch is
                // skipped. Otherwise getBranchData leads on to onReceiveBranchList.
                isFromUpdatedData =
                    intent.getBooleanExtra("isFromUpdatedData", false)/*Called means redirect so, no api calling from here*/
                if (!isFromUpdatedData) {
                    getBranchData()
                    Log.i("getBranchList", "call OldApp")
                }

                /*Initialize Adapter*/
                merchantListAdapter =
                    AllBranchAdapter(this, branchList, this, 0, permissionRole)
                binding.rcvMerchantList.adapter = merchantListAdapter
            } else {
                dismissLoading()
                binding.tvNoDataAvailable.show()
            }
        }
    }

    /**
     * Branches are loaded only when online. Offline, the add button is hidden and the no-internet
     * banner is shown.
     */
    private fun getAllBranchApi() {
        if (PrefHelper.getInstance(this)?.isOnline()!!) {
            binding.llNoInternet.gone()

            try {
                getBranch()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.ivAdd.hide()
            binding.llNoInternet.show()
            binding.tvNoInternet.show()
        }
    }


    /*For Edit + AssignBranchList*/
    override fun onReceiveBranchList(message: String, branchList: ArrayList<BranchNew>) {
        title = "onReceiveBranchList"
        Log.i("onReceiveAllBranchh3", branchList.size.toString() + "")
        isOpenFirstTime = sessionManager.getStringValue("default_rahebar_change") == "true"
        var oldBranchListNew = sessionManager.getListBranch()
        var oldBranchList = oldBranchListNew.toBranch()


        if (branchList != null && !branchList.isNullOrEmpty()) {
            dismissLoading()
            binding.tvNoDataAvailable.text = getString(R.string.no_data_available)
            Log.i("onReceiveResponseOld", "" + branchList.size)

            // The cached list reaches this point only after a round trip through Branch, so only
            // the fields that conversion carries survive.
            if (oldBranchListNew != null && !oldBranchListNew.isNullOrEmpty()) {
                if (oldBranchListNew.size > branchList.size) {
                    Log.i("onReceiveResponseOld2", "" + oldBranchListNew.size)
                    if (!oldBranchListNew.isNullOrEmpty()) {
                        newBranchListNew = oldBranchList.toAllBranch() as ArrayList<BranchNew>
                    }
                } else {
                    newBranchListNew = branchList
                }

            } else {
                newBranchListNew = branchList
            }


            // Counts come from the incoming list only. Status 1 counts as active and 0 as
            // inactive; any other status is in neither count.
            newBranchListActive =
                branchList.filter { branchNew -> branchNew.status == 1 }.toBranch()
            newBranchListInactive =
                branchList.filter { branchNew -> branchNew.status == 0 }.toBranch()

            binding.tvNoDataAvailable.hide()
            newBranchListActiveInactive = sessionManager.getListBranch().toBranch()

            newBranchListActiveInactive2 = hoBranch.getAllNewBranches(this)
            var numberOfAcc: String = ""
            // Picks the singular label when a count is 1. The active check comes first, so 1
            // active and 3 inactive gives "1 Active Account | 3 Inactive".
            if (newBranchListActive.size == 1) {
                numberOfAcc =
                    newBranchListActive.size.toString() + " Active Account | " + "" + newBranchListInactive.size.toString() + " Inactive"
            } else if (newBranchListInactive.size == 1) {
                numberOfAcc =
                    "" + newBranchListActive.size.toString() + " Active Accounts | " + "" + newBranchListInactive.size.toString() + " Inactive Account"
            } else {
                numberOfAcc =
                    "" + newBranchListActive.size.toString() + " Active Accounts | " + "" + newBranchListInactive.size.toString() + " Inactive Accounts"
            }
            // The session keeps the merged list, while the old-application list is always the
            // incoming list.
            sessionManager.setListBranch(newBranchListNew)
            if (branchList != null) {
                sessionManager.setOldApplicationListOfBranches(branchList.toAllBranch() as ArrayList<BranchNew>)


            } else {
                if (permissionRole == null || permissionRole!!.assign == 1) {
                    binding.ivAdd.hide()
                    binding.tvNoDataAvailable.show()
                } else {
                    binding.tvNoDataAvailable.text = getString(R.string.msg_no_acc_yet)
                }
            }
        } else {
            dismissLoading()
            binding.tvNoDataAvailable.text = getString(R.string.no_data_available)

            // With no incoming branches, the cached list is shown and its status values set the
            // counts.
            if (oldBranchListNew != null && !oldBranchListNew.isNullOrEmpty()) {
                newBranchListNew = oldBranchListNew

                newBranchListActive =
                    oldBranchListNew.filter { branchNew -> branchNew.status == 1 }.toBranch()
                newBranchListInactive =
                    oldBranchListNew.filter { branchNew -> branchNew.status == 0 }.toBranch()

                binding.tvNoDataAvailable.hide()
                newBranchListActiveInactive = sessionManager.getListBranch().toBranch()

                newBranchListActiveInactive2 = hoBranch.getAllNewBranches(this)
                var numberOfAcc: String = ""
                if (newBranchListActive.size == 1) {
                    numberOfAcc =
                        newBranchListActive.size.toString() + " Active Account | " + "" + newBranchListInactive.size.toString() + " Inactive"
                } else if (newBranchListInactive.size == 1) {
                    numberOfAcc =
                        "" + newBranchListActive.size.toString() + " Active Accounts | " + "" + newBranchListInactive.size.toString() + " Inactive Account"
                } else {
                    numberOfAcc =
                        "" + newBranchListActive.size.toString() + " Active Accounts | " + "" + newBranchListInactive.size.toString() + " Inactive Accounts"
                }
                dismissLoading()
                binding.incHead.tvOpeningBalanceHead.text = numberOfAcc
                // The hash set removes entries that are equal as Branch objects. The loop below
                // copies them in set iteration order, so the original order is not kept.
                if (newBranchListNew != null) {
                    branchListHashSet.addAll(newBranchListNew.toBranch())
                } else if (branchList != null) {
                    branchListHashSet.addAll(branchList)
                }

                var list = java.util.ArrayList<Branch>()
                for (branch in branchListHashSet) {
                    if (!list.contains(branch)) {
                        list.add(branch)
                    }
                }

                branchList = list
                // The deduplicated list goes back to the session so the next load starts from it.
                sessionManager.setListBranch(list.toAllBranch() as ArrayList<BranchNew>)
                /*Initialize Adapter*/
                merchantListAdapter =
                    AllBranchAdapter(this, branchList, this, 0, permissionRole)
                binding.rcvMerchantList.adapter = merchantListAdapter
            } else {
                // With no cached list either, a role with assign_type 0 loses the add controls and
                // sees the no-accounts message.
                if (permissionRole.assign_type == 0) {
                    binding.ivAdd.hide()
                    binding.btnOpenDialogTransaction.hide()
                    binding.tvAdd.hide()
                    binding.tvNoDataAvailable.text = getString(R.string.msg_no_acc_yet)
                }

            }
        }
    }


    /**
     * The no-data text follows the adapter's contents, not the raw lists.
     */
    override fun hideLoading() {
        dismissLoading()
        if (merchantListAdapter != null && !merchantListAdapter.isNullOrEmpty()) {
            binding.tvNoDataAvailable.hide()
        } else {
            binding.tvNoDataAvailable.text = getString(R.string.no_data_available)
            binding.tvNoDataAvailable.show()
        }
    }

    /**
     * Matches a case-insensitive substring of name or code; for example "ab" matches code
     * "LAB-01". An empty filter restores the full branchList. Nothing is filtered while branchList
     * is empty.
     */
    fun searchByName(filter: String) {
        var searchItemFilter = filter

        if (filter.isNotEmpty()) {
            if (branchList != null && branchList.isNotEmpty()) {
                // One result list is reused and cleared on each call, so the adapter receives the
                // same instance every time.
                branchListSearch2.clear()
                for (i in branchList.indices) {
                    val branchListNew = branchList[i]
                    if (branchListNew.name!!.toLowerCase()
                            .contains(filter.toLowerCase()) || branchListNew.code?.toLowerCase()!!
                            .contains(filter.lowercase(Locale.getDefault()))
                    ) {
                        branchListSearch2!!.add(branchListNew)
                    }
                }
                if (merchantListAdapter != null) {
                    merchantListAdapter.setData(branchListSearch2)
                }
                if (branchListSearch2 != null) {
                    if (branchListSearch2.isNotEmpty()) {
                        binding.tvNoBranch.hide()
                    } else {
                        binding.tvNoBranch.show()
                        binding.tvNoBranch.text = getString(R.string.no_customer_found)
                    }
                }
            }
        } else {

            if (merchantListAdapter != null) {
                merchantListAdapter.setData(branchList)
                binding.tvNoBranch.hide()
            }

        }
    }

    /**
     * Only the passed object's status changes. The list is not reloaded here.
     */
    override fun onActiveSuccess(msg: String, branch: Branch) {
        showMsg(msg)
        branch.status = 1
    }


    /**
     * A branch with assign_value 1 always opens the detail screen for editing. Otherwise isEdit
     * chooses between editing and activation.
     */
    override fun onItemClick(branch: Branch, isEdit: Boolean) {
        Log.i("trust", "trust" + sessionManager.getTrustCode())
        if (branch.assign_value != 1) {
            if (isEdit) {
                Log.i("rahebarIdEdit", "" + sessionManager.getSelectedBranch().rahebar_id)
                Log.i("rahebarIdEdit", "" + branch.rahebar_id)

                BranchDetailActivity.startActivity(
                    this@BranchListActivity as Activity,
                    branch, true, 0,
                    rahebar_assign = hoBranch.rahebar_assign,
                    agent_types_name = hoBranch.agent_types_name,
                    agent_types_id = hoBranch.agent_types_id,
                    branch_id_range_from = hoBranch.branch_id_range_from,
                    branch_id_range_to = hoBranch.branch_id_range_to,
                    rahebar_id = if (!TextUtils.isEmpty(branch.rahebar_id)) branch.rahebar_id else if (!TextUtils.isEmpty(sessionManager.getSelectedBranch().rahebar_id)) sessionManager.getSelectedBranch().rahebar_id else "",
                    rahebar_name = if (!TextUtils.isEmpty(branch.rahebar_name)) branch.rahebar_name else if (!TextUtils.isEmpty(sessionManager.getSelectedBranch().rahebar_name)) sessionManager.getSelectedBranch().rahebar_name else "",
                    rahebar_phone = if (!TextUtils.isEmpty(branch.rahebar_phone)) branch.rahebar_phone else if (!TextUtils.isEmpty(sessionManager.getSelectedBranch().rahebar_phone)) sessionManager.getSelectedBranch().rahebar_phone else "",
                    branchList, permissionRole = permissionRole
                )
            } else {
                // Activation needs a branch name; without one the user is asked to complete the
                // branch details.
                if (!TextUtils.isEmpty(branch.name)) {
                    // The message is the setup header and a blank line, then the office line:
                    // prefix, ashram id and name, the trust code, and the address.
                    var time = Utils.getMsg("setup") + "\n\n"
                    val name =
                        String.format(
                            getString(com.ixravex.R.string.branch_office),
                            branch.receipt_number_prefix + " " + branch.ashram_id + " " + branch.name + "\n\n" + String.format(
                                getString(com.ixravex.R.string.trustcode),
                                sessionManager.getTrustCode()
                            ) + "\n\n" + String.format(
                                getString(com.ixravex.R.string.addres),
                                branch.full_address + " " + branch.country + " " + branch.state + " " + branch.city + " " + branch.pincode
                            )
                        )

                    time = time + name
                    activateBranch(time, branch.id, branch, Utils.getMsg("setup"))
                } else {

                    val msg: String =
                        resources.getString(com.ixravex.R.string.complete_branch_detail)

                    showMsg(msg)
                }
            }
        } else {
            Log.i("rahebarIdEdit1", "" + sessionManager.getSelectedBranch().rahebar_id)
            BranchDetailActivity.startActivity(
                this,
                branch, true, 0,
                rahebar_assign = hoBranch.rahebar_assign,
                agent_types_name = hoBranch.agent_types_name,
                agent_types_id = hoBranch.agent_types_id,
                branch_id_range_from = hoBranch.branch_id_range_from,
                branch_id_range_to = hoBranch.branch_id_range_to,
                rahebar_id = if (!TextUtils.isEmpty(branch.rahebar_id)) branch.rahebar_id else if (!TextUtils.isEmpty(sessionManager.getSelectedBranch().rahebar_id)) sessionManager.getSelectedBranch().rahebar_id else "",
                rahebar_name = if (!TextUtils.isEmpty(branch.rahebar_name)) branch.rahebar_name else if (!TextUtils.isEmpty(sessionManager.getSelectedBranch().rahebar_name)) sessionManager.getSelectedBranch().rahebar_name else "",
                rahebar_phone = if (!TextUtils.isEmpty(branch.rahebar_phone)) branch.rahebar_phone else if (!TextUtils.isEmpty(sessionManager.getSelectedBranch().rahebar_phone)) sessionManager.getSelectedBranch().rahebar_phone else "",
                branchList, permissionRole = permissionRole
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets isFromNotification on this intent so a later reading of it does not treat the
        // screen as opened from a notification.
        intent.putExtra("isFromNotification", false)
    }

    override fun onClick(buttonView: CompoundButton?, isActive: Boolean) {
    }

    /**
     * The file goes to the attached fragment first. The path is then stored whether or not it is a
     * PDF, because both branches assign it.
     */
    override fun onGetImageFile(file: File?) {
        if (onInteractionWithFragment != null) {
            onInteractionWithFragment!!.onGetImageFile(file!!)
        }
        if (file!!.absolutePath.contains(".pdf")) {
            scanImagePath = file.absolutePath
        } else {
            scanImagePath = file.absolutePath
        }
    }

    override fun onGetSelectedImageFile(
        isDialog: Boolean,
        file: File?,
        menuId: Int,
        subMenuId: Int
    ) {
        Log.i("onGetSelectedImageFile2", "" + file)
        // Forwarded even when it is a PDF; only the stored path below depends on the file type.
        if (onInteractionWithFragment != null) {
            onInteractionWithFragment!!.onGetImageFile(file!!)
        }
        // Only images are kept as the scanned path here
        if (!file!!.absolutePath.contains(".pdf")) {
            scanImagePath = file.absolutePath
        }
    }

    /**
     * The edit fragment gets permissionRoleOpening, not the screen's permissionRole.
     */
    override fun onFormOpeningBalanceClick(
        openingBalance: OpeningBalance,
        position: Int,
        isEdit: Boolean
    ) {
        Log.i("invoicefile", "" + openingBalance.invoice_file)
        addOpeningFragment(
            EditOpeningBalanceFragment.getInstance(
                80,
                "",
                permissionRoleOpening,
                openingBalance,
                true
            ) as Fragment,
            "EditOpeningBalanceFragment"
        )
    }

    /**
     * Added on top of the container and put on the back stack under its tag, so Back removes it.
     * commitAllowingStateLoss lets it commit after state is saved, but then it can be lost if the
     * activity is recreated.
     */
    fun addOpeningFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().addToBackStack(tag)
            .add(R.id.frFragmentContainer, fragment, tag).commitAllowingStateLoss()
    }
}
