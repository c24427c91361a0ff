/*
 * Shows the branch list for the session's user, loaded through BranchDetailViewModel, with an
 * active/inactive switch, a text search, and a filter by date and by state, city and rahebar. Each
 * load arrives in onMerchantListInBranch, which flattens parent and sub branches into a master
 * list. The switch methods split that master list into active and inactive lists, and the search
 * and filter passes work on whichever side is chosen; all of them refill branchList, which backs
 * the single adapter. The screen also hosts EditOpeningBalanceFragment and supplies it with
 * documents that are scanned, photographed or picked, then turned upright and forwarded. Filter
 * state sits in fields shared by the dialog, activity results and list passes, so the dialog has
 * to be built before a filter pass reads its date fields.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.AllBranchAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.fragment.EditOpeningBalanceFragment
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.AddUser
import com.ixravex.model.BranchNew
import com.ixravex.model.CommonData
import com.ixravex.model.GetBranchList
import com.ixravex.model.PermissionRole
import com.ixravex.model.UserPermissions
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.UserList
import com.ixravex.service.UpdatedDataService
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialogActiveBranch
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.utils.WrapContentLinearLayoutManager
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.BranchDetailViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sub_branch_list.*
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Acts as the view for BranchDetailViewModel and as the listener for adapter rows, the
 * active/inactive switch, opening balance rows, scanner documents and UpdatedDataService. The
 * adapter is built over branchList; every other list here is a working copy that branchList is
 * rebuilt from.
 */
class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView,
    OnItemClick,
    CompoundButton.OnCheckedChangeListener, OnFormListItemClick, OnInteractionWithDoc,
    OnUserActiveInactive {
    /**
     * Injected by activityComponent.inject in onCreate, which has to run before the view model is
     * created from this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var branchDetailViewModel: BranchDetailViewModel
    private lateinit var merchantListAdapter: AllBranchAdapter
    /**
     * Injected together with viewModelFactory. It supplies the user id, the isChecker flag (0
     * takes the maker calls, 1 the checker calls), the trust code, the selected branch and the S3
     * settings passed to the scanner.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Binding from bindViewData in onCreate. Its viewModel variable is set to the same view model
     * this class fetches through.
     */
    private lateinit var binding: ActivitySubBranchListBinding
    /**
     * Filter fields that point at the views of the most recent dialog built by filterBranch, and
     * stay null until it first runs. onActivityResult and the date helpers keep using them after
     * that dialog is dismissed.
     */
    private var etDays: EditText? = null
    private var etRahebar: EditText? = null
    private var etState: EditText? = null
    private var etCity: EditText? = null

    /**
     * Holds the from date as dd-MM-yyyy text. getUpdatedFilterDate splits this text on '-' to
     * rebuild the cutoff.
     */
    private var etFromDate: EditText? = null

    /**
     * Image view passed to the latest selectImage call. It is lateinit, so the 107 result and
     * applyExifInterface need selectImage to have run first.
     */
    private lateinit var ivUpload: ImageView
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Empty Branch handed to BranchDetailActivity when openView adds a new branch. List rows reach
     * BranchDetailActivity through onItemClick instead.
     */
    private var branch = Branch()
    /**
     * Replaced by every onMerchantListInBranch. Its rahebar and agent type settings and its branch
     * id range are forwarded to BranchDetailActivity, and its id or assign_value decides whether
     * the filter dialog shows linearBranchFilter.
     */
    var hoBranch = HOBranch()
    /**
     * Last date picked, as dd-MM-yyyy, written by setFromDateFormat and returned by
     * showFromDatePickerDialog.
     */
    private var fromDate: String = ""
    private var currentDate: String = ""
    /**
     * Cutoff date as dd-MM-yyyy: the from date minus the number of days in etDays. Both filter
     * passes parse it and keep only branches dated strictly before it.
     */
    private var filteredDate: String = ""
    /**
     * dd-MM-yyyy formatter assigned in initUI. Every date helper and filter pass formats and
     * parses through it, so they depend on initUI having run.
     */
    private lateinit var sdf: DateFormat
    /**
     * 0 means no filter on that field. A positive id comes back from the list picker in
     * onActivityResult's 111 case, and resetBranchFilter sets it back to 0.
     */
    private var cityId = 0
    private var stateId = 0
    private var rahebarId = 0
    /**
     * Once getFilterList or getFilterList2 sets this, search, clear and switch events go through
     * the filter passes. Only onDestroy sets it back to false; resetBranchFilter does not.
     */
    private var isFromFilter = false
    /**
     * True only while onBackPressed is running. onMerchantListInBranch checks it to finish the
     * parent's back handling.
     */
    private var isFromBackPress = false
    /**
     * Last request code seen by onActivityResult. getBranch resets the toolbar only while this is
     * 0, and nothing here sets it back to 0.
     */
    private var requestCode = 0
    /**
     * Target file created by takePicture or chooseFromGallery. Results 101, 55 and 105 write or
     * rewrite it, and applyExifInterface forwards it to the fragment.
     */
    var docFile: File? = null
    /**
     * Uri computed for docFile, kept across recreation by onSaveInstanceState and
     * onRestoreInstanceState.
     */
    var fileUri: Uri? = null
    /**
     * Lateinit view set through setTvDocumentPdf and hidden by applyExifInterface once an image is
     * shown.
     */
    private lateinit var tvDocumentPdf: TextView
    /**
     * Display names for the chosen state, city and rahebar. A non-empty one makes getBranch re-run
     * getFilterList instead of fetching, and filterBranch shows them again in a new dialog.
     */
    var stateName: String = ""
    var cityName: String = ""
    var rahebarName: String = ""
    /**
     * Read from the launch intent. While true, getBranch fetches by role even after the first
     * load; onMerchantListInBranch clears it.
     */
    var isFromUpdatedData = false
    /**
     * Path of the last file delivered by the scanner callbacks, shown by the 107 result.
     */
    private var scanImagePath = ""

    /**
     * Rows shown by the adapter. This class only clears and refills it in place and never
     * reassigns it.
     */
    private var branchList: ArrayList<Branch> = arrayListOf()

    /**
     * Scratch set used by both filter passes to remove duplicate rows.
     */
    private var branchListHashSet: HashSet<Branch> = hashSetOf()
    /**
     * Copy of the parent branches from the latest load, walked while flattening in
     * onMerchantListInBranch.
     */
    private var branchListFilterdData: ArrayList<Branch> = arrayListOf()
    /**
     * BranchNew working list. In onMerchantListInBranch it holds the flattened parents plus sub
     * branches; each filter pass refills it with the rows of the current switch side.
     */
    private var newBranchListNew: ArrayList<BranchNew> = arrayListOf()
    /**
     * Scratch list for the current split, cleared and refilled by every switch method.
     */
    private var newBranchListActiveInactive: ArrayList<Branch> = arrayListOf()
    /**
     * Master list of every loaded branch. It is rebuilt only when a load with a positive id
     * arrives, so a load without one leaves the previous master in place.
     */
    private var newBranchListActiveInactive2: ArrayList<Branch> = arrayListOf()
    /**
     * Last computed active and inactive sides. The search and filter passes start from whichever
     * side the switch selects, so they see the split from the most recent switch call.
     */
    private var newBranchListActive: ArrayList<Branch> = arrayListOf()
    private var newBranchListInactive: ArrayList<Branch> = arrayListOf()
    /**
     * BranchNew rows used by the text search, rebuilt from the selected side on every
     * searchBranches call.
     */
    private var branchListSearch: ArrayList<BranchNew> = arrayListOf()
    /**
     * Copy held in getFilterList2 between the date and location pass and the text pass.
     */
    private var branchListSearch2: ArrayList<Branch> = arrayListOf()
    /**
     * Taken from the launch intent and passed to BranchDetailActivity on add and edit.
     * permissionRoleOpening goes to EditOpeningBalanceFragment and stays a default PermissionRole
     * when the second companion starter is used.
     */
    var permissionRole: PermissionRole = PermissionRole()
    var permissionRoleOpening = PermissionRole()
    /**
     * True until the first onMerchantListInBranch. It selects getBranch's first-load fetch and is
     * passed to the view model calls.
     */
    private var isOpenFirstTime: Boolean = true
    /**
     * Toolbar title from the title extra. When it is empty, setTootBarNAdd uses its fallback
     * string.
     */
    private var title: String = ""

    /**
     * Called when an opening balance is approved. It reloads through getBranch, which does nothing
     * while the opening balance editor is visible.
     */
    override fun onOpeningBalApprove() {
        getBranch()
    }

    /**
     * Makes the window touchable again and reruns initUI, which re-reads the intent extras and
     * builds a new adapter over the same branchList.
     */
    fun open() {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        initUI()
    }

    /**
     * Description : This will be used for initialize the data
     */
    private fun initUI() {
        setVersion()
        // Registers this activity as the static document listener on both scanner screens, so
        // their files arrive in onGetImageFile and onGetSelectedImageFile.
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this)
        DocScannerMainActivity.setListenerOfInteractionWithFragmentDocMain(this)

        // Each extra is read only when present, and the !! needs its stored value to be non-null.
        // Missing extras keep the field defaults.
        if (intent != null && intent.hasExtra("permission_role"))
            permissionRole = intent.getParcelableExtra("permission_role")!!
        if (intent != null && intent.hasExtra("permission_role_opening"))
            permissionRoleOpening = intent.getParcelableExtra("permission_role_opening")!!
        if (intent != null && intent.hasExtra("title"))
            title = intent.getStringExtra("title")!!
        // onCreate reads this too; reading it here as well makes each open() call take the current
        // intent value.
        isFromUpdatedData = intent.getBooleanExtra("isFromUpdatedData", false)

        // Day-month-year in the default locale. Branch dates, stored as yyyy-MM-dd, are converted
        // into this form before they are compared.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val isPoweredBy = sessionManager.isPoweredBy
        Utils.showHidePoweredBy(isPoweredBy, tvPoweredBy)
        // The adapter and the search watcher are in place before any data arrives. Rows appear
        // once onMerchantListInBranch fills branchList.
        setMerchantList()
        searchBranches()
        // Checker users (isChecker 1) start with the list hidden. Several later paths set it
        // visible again.
        if (sessionManager.getIsChecker() == 1) {
            rvMerchant.visibility = View.GONE
        } else {
            rvMerchant.visibility = View.VISIBLE
        }

        ivSyncForApi.visibility = View.VISIBLE
        setEninIcon()
        openEninMenu()
    }

    /**
     * Chooses how to reload on each onResume or approval, and returns at once while the opening
     * balance editor is visible. On an updated-data launch or the first load it fetches by role:
     * isChecker 0 calls getMerchantForMaker, 1 calls getMerchant, and any other value fetches
     * nothing. Later it either honours Constants.FROM_BRANCH_DETAIL, re-applies the local filter
     * when a filter name is set, or fetches the maker list. Fetch results arrive in
     * onMerchantListInBranch.
     */
    private fun getBranch() {
        if (!getSbookTrxCurrentFrag()) {
            Log.i("getSbookTrxCurrentFrag", "getSbookTrxCurrentFrag")

            // requestCode stays non-zero after any activity result, so from then on getBranch
            // leaves the toolbar as the result handler set it.
            if (requestCode == 0)
                setTootBarNAdd()

            // This branch and the next make identical calls; the second adds the first-load case
            // when there is no updated-data launch.
            if (isFromUpdatedData) {
                if (sessionManager.isChecker == 0) {
                    branchDetailViewModel.getMerchantForMaker(
                        sessionManager.userId,
                        isOpenFirstTime,
                        isFromUpdatedData
                    )
                }
                if (sessionManager.isChecker == 1) {
                    branchDetailViewModel.getMerchant(
                        sessionManager.userId,
                        isOpenFirstTime,
                        isFromUpdatedData
                    )
                }

            } else if (!isFromUpdatedData && isOpenFirstTime) {
                if (sessionManager.isChecker == 0) {
                    branchDetailViewModel.getMerchantForMaker(
                        sessionManager.userId,
                        isOpenFirstTime,
                        isFromUpdatedData
                    )
                }
                if (sessionManager.isChecker == 1) {
                    branchDetailViewModel.getMerchant(
                        sessionManager.userId,
                        isOpenFirstTime,
                        isFromUpdatedData
                    )
                }
            } else {
                // Later reloads always use getMerchantForMaker with isOpenFirstTime true and
                // isFromUpdatedData false, whatever the role.
                when {
                    Constants.FROM_BRANCH_DETAIL -> {
                        branchDetailViewModel.getMerchantForMaker(sessionManager.userId, true, false)
                        // The flag is cleared right after use, so it triggers a single reload.
                        Constants.FROM_BRANCH_DETAIL = false
                    }

                    // A non-empty state, city or rahebar name keeps the filtered list instead of
                    // reloading all branches.
                    !TextUtils.isEmpty(stateName) || !TextUtils.isEmpty(cityName) || !TextUtils.isEmpty(
                        rahebarName
                    ) -> getFilterList()
                    else -> branchDetailViewModel.getMerchantForMaker(
                        sessionManager.userId,
                        true,
                        false
                    )
                }
            }
        }
    }

    /**
     * Shows the result message and marks the passed row object active. The lists are not re-split
     * here, so the row changes side only at the next switch call or reload.
     */
    override fun onActiveSuccess(msg: String, branch: Branch) {
        showMsg(msg)
        branch.status = 1
    }

    /**
     * Rows with assign_value 1 always open BranchDetailActivity. Other rows open it only when
     * isEdit is true; otherwise they get the activation dialog, which needs a non-empty name.
     * Rahebar id, name and phone fall back from the row to the session's selected branch, then to
     * an empty string.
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
                if (!TextUtils.isEmpty(branch.name)) {
                    // The dialog text is the setup message and a blank line, then branch_office
                    // filled with prefix, ashram id and name, then trust code and full address,
                    // each part separated by blank lines.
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
                    // activateBranch passes the id and the row on to activeBranchOrAccount when
                    // the positive button is pressed.
                    activateBranch(time, branch.id, branch, Utils.getMsg("setup"))
                } else {

                    val msg: String =
                        resources.getString(com.ixravex.R.string.complete_branch_detail)

                    showMsg(msg)
                }
            }
        } else {
            Log.i("rahebarIdEdit1", "" + sessionManager.getSelectedBranch().rahebar_id)
            // Rows with assign_value 1 open here whatever isEdit says, with the same arguments as
            // the edit path above.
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

    /**
     * Calls the view model's onDestroy before super and clears isFromFilter. After super, the
     * isFromNotification extra on the intent is set to false.
     */
    override fun onDestroy() {
        branchDetailViewModel.onDestroy()
        isFromFilter = false
        super.onDestroy()

        intent.putExtra("isFromNotification", false)
    }

    /**
     * Forwards a scanner file to the current fragment, then keeps its path for the 107 result; the
     * path is stored whether or not it contains .pdf. A null file throws at the !!.
     */
    override fun onGetImageFile(file: File?) {
        if (getOnInteractionWithFragment() != null) {
            getOnInteractionWithFragment()!!.onGetImageFile(file!!)
        }
        if (file!!.absolutePath.contains(".pdf")) {
            scanImagePath = file.absolutePath
        } else {
            scanImagePath = file.absolutePath
        }
    }

    /**
     * Forwards the file like onGetImageFile. isDialog, menuId and subMenuId are not read.
     */
    override fun onGetSelectedImageFile(
        isDialog: Boolean,
        file: File?,
        menuId: Int,
        subMenuId: Int
    ) {
        Log.i("onGetSelectedImageFile2", "" + file)
        if (getOnInteractionWithFragment() != null) {
            getOnInteractionWithFragment()!!.onGetImageFile(file!!)
        }
        // Only images are kept as the scanned path here
        if (!file!!.absolutePath.contains(".pdf")) {
            scanImagePath = file.absolutePath
        }
    }

    /**
     * Opens the opening balance editor for the tapped row with permissionRoleOpening. position and
     * isEdit are not used.
     */
    override fun onFormOpeningBalanceClick(
        openingBalance: OpeningBalance,
        position: Int,
        isEdit: Boolean
    ) {
        Log.i("invoicefile", "" + openingBalance.invoice_file)
        // The tag has to equal EditOpeningBalanceFragment's simple class name, because
        // getSbookTrxCurrentFrag finds the editor by that name to pause getBranch.
        addOpeningFragment(
            EditOpeningBalanceFragment.getInstance(
                80,
                "",
                permissionRoleOpening,
                openingBalance,
                true
            ),
            "EditOpeningBalanceFragment"
        )
    }

    /**
     * Adds the fragment over frFragmentContainer and onto the back stack, so Back pops it.
     * commitAllowingStateLoss lets the commit go through after state is saved, and the change is
     * then lost if the activity is restored.
     */
    fun addOpeningFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().addToBackStack(tag)
            .add(R.id.frFragmentContainer, fragment, tag).commitAllowingStateLoss()
    }

    /**
     * This method is return the branchDetailViewModel
     */
    override fun getViewModel(): BaseViewModel {
        return branchDetailViewModel
    }

    /**
     * Order matters here. Injection comes before the view model lookup and any use of
     * sessionManager, and the switch listener is attached before initUI so later switch changes
     * made in code reach onCheckedChanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        branchDetailViewModel =
            ViewModelProviders.of(this,
                viewModelFactory)[BranchDetailViewModel::class.java]
        binding = bindViewData()
        // The binding gets the same view model instance that getViewModel returns.
        binding.viewModel = branchDetailViewModel

        isFromUpdatedData = intent.getBooleanExtra("isFromUpdatedData", false)

        switchBranchUser.visibility = View.VISIBLE
        // setChecked calls this listener only when the value actually changes. For that reason,
        // switchActiveStatus setting true on a switch that is already checked does not re-enter
        // onCheckedChanged.
        switchBranchUser.setOnCheckedChangeListener(this)
        initUI()
    }

    /**
     * Dispatches by the clicked view: the filter icon opens the dialog, and the reset icon
     * restores the unfiltered side.
     */
    fun toAddFragment(view: View) {
        when (view) {
            ivFilter -> filterBranch()
            ivBranchReset -> resetBranchFilter()
        }
    }

    /**
     * The sync icon asks for a fresh list. Its result goes to onMerchantListInBranchForSync, which
     * restarts this activity.
     */
    fun changeView(view: View) {
        when (view) {
            ivSyncForApi -> {
                branchDetailViewModel.getMerchantForSync(
                    sessionManager.userId,
                    isOpenFirstTime,
                    isFromUpdatedData
                )
            }
        }
    }

    /**
     * This method is used to search the branch with some keyword
     */
    private fun searchBranches() {
        // Every text change, including setText("") on the clear paths, runs the search pass.
        // Clearing the box therefore re-lists the selected side before those paths re-split it.
        etFilterBranch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The text is lowercased with the default locale, and the pass lowercases names
                // the same way. ashram_id is compared as typed, without lowercasing.
                val searchBranch = s.toString().toLowerCase(Locale.getDefault())
                if (searchBranch.isNotEmpty()) {
                    imgClear.visibility = View.VISIBLE
                } else {
                    imgClear.visibility = View.GONE
                }
                searchBranches(searchBranch)
            }
        })
    }

    /**
     * This method shows or hides the search box and, unless called from branch, the clear icon
     */
    fun setVisibilityOfClear(isDisplayClear: Boolean, fromBranch: Boolean) {

        etFilterBranch.visibility = if (isDisplayClear) View.VISIBLE else View.GONE
        if (!fromBranch) {
            imgClear.visibility = if (isDisplayClear) View.VISIBLE else View.GONE
        }
    }

    /**
     * Passes a click on a fragment view to the fragment registered through
     * getOnInteractionWithFragment. With no fragment registered, the click is ignored.
     */
    fun onClickOfFragmentViews(view: View) {
        val onInteractionWithFragment = getOnInteractionWithFragment()
        if (onInteractionWithFragment != null) {
            onInteractionWithFragment.onClickOfFragmentView(view)
        }
    }

    /**
     * This method is used to filter branch
     */
    private fun searchBranches(s: String) {
        // branchList is emptied first. When the selected side has no rows, the adapter is not
        // notified in this pass.
        branchList.clear()
        // Outside a filter the text runs against the current switch side. After a filter it goes
        // to getFilterList2, so the location and date limits still apply.
        if (!isFromFilter) {
            if (switchBranchUser.isChecked) {
                rvMerchant.visibility = View.VISIBLE
                branchListSearch.clear()
                if (newBranchListActive.size > 0) {
                    for (i in 0 until newBranchListActive.size) {
                        // Each Branch is turned into a BranchNew for this user, and
                        // parent_merchant_name is copied over explicitly.
                        val bn = Utils.setBranchData(newBranchListActive[i], sessionManager.userId)
                        bn.parent_merchant_name =
                            newBranchListActive[i].parent_merchant_name
                        branchListSearch.add(bn)
                    }
                }
            } else {
                rvMerchant.visibility = View.VISIBLE
                branchListSearch.clear()
                if (newBranchListInactive.size > 0) {
                    for (i in 0 until newBranchListInactive.size) {
                        val bn = Utils.setBranchData(newBranchListInactive[i], sessionManager.userId)
                        bn.parent_merchant_name =
                            newBranchListInactive[i].parent_merchant_name
                        branchListSearch.add(bn)
                    }
                }
            }
            // Rows are tested only when the chosen side has any; otherwise branchList stays empty.
            if (branchListSearch.size > 0) {
                for (i in 0 until branchListSearch.size) {
                    // A row matches when ashram_id contains the text, name or user_name contains
                    // it after lowercasing, or checker_username starts with it. Empty text matches
                    // every row. For example, "ab" matches the name "Abc" but not the ashram_id
                    // "AB1".
                    if (branchListSearch[i].ashram_id.contains(s) ||
                        branchListSearch[i].name.toLowerCase(Locale.getDefault()).contains(s) ||
                        branchListSearch[i].user_name.toLowerCase(Locale.getDefault()).contains(s) || (if (s.length >= 2) {
                            branchListSearch[i].ashram_id.contains(s)
                        } else false) ||
                        (if (!TextUtils.isEmpty(branchListSearch[i].checker_username)) {
                            branchListSearch[i].checker_username.toLowerCase(Locale.getDefault())
                                .startsWith(s)
                        } else false))
                    {
                        // Matching rows are converted back to Branch before they are shown.
                        branchList.add(Utils.setBranchDataNew(branchListSearch[i], sessionManager.userId))
                        // This is called for every row with the current size, so after the loop
                        // the last call reflects whether any row matched.
                        branchDetailViewModel.setIsVisible(branchList.size == 0)
                        rvMerchant.visibility = View.VISIBLE
                    }else{
                        branchDetailViewModel.setIsVisible(branchList.size == 0)
                    }
                }
                merchantListAdapter.notifyDataSetChanged()
            }
        } else {
            getFilterList2(s)
        }

    }

    fun onClick(view: View) {
        when (view) {
            imgClear -> {
                // Clearing the text fires the watcher, so searchBranches("") runs before the
                // re-split below.
                etFilterBranch.setText("")
                imgClear.visibility = View.GONE
                hideKeyboard()

                if (!isFromFilter) {
                    // Mirrors onCheckedChanged: the active side hides the list for checker users,
                    // and the inactive side always shows it.
                    if (switchBranchUser.isChecked) {
                        switchActiveStatus()
                        if (sessionManager.isChecker == 1) {
                            rvMerchant.visibility = View.GONE
                        } else {
                            rvMerchant.visibility = View.VISIBLE
                        }
                    } else {
                        switchInactiveStatus()
                        rvMerchant.visibility = View.VISIBLE
                    }

                } else {
                    // Inside a filter, clearing the text leaves only the location and date filter.
                    getFilterList()
                }

                runOnUiThread(Runnable { })

            }
            ivSave -> {
                // Save and delete are handled by the current fragment. Without one, nothing
                // happens.
                getOnInteractionWithFragment()?.onSaveData()
            }
            ivDelete -> {
                if (getOnInteractionWithFragment() != null) {
                    getOnInteractionWithFragment()?.onDeleteData()
                }
            }
        }
    }

    /**
     * Builds a new filter dialog and points etFromDate, etState, etCity, etRahebar and etDays at
     * its views. Picker results in onActivityResult and the later filter passes therefore use this
     * dialog's values. Any exception while building, such as a failed cast, is printed and no
     * dialog is shown.
     */
    private fun filterBranch() {

        try {
            // A fresh Dialog is created on each call; earlier dialogs are not reused.
            val dialogAlert = Dialog(this)
            dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert.setContentView(com.ixravex.R.layout.branch_filter_dialog)
            dialogAlert.setCancelable(true)
            val window: Window? = dialogAlert.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            val tvDays = dialogAlert.findViewById(com.ixravex.R.id.tvDays) as TextView
            etFromDate = dialogAlert.findViewById(R.id.etFromDate) as EditText
            val btnClear: Button = dialogAlert.findViewById(R.id.btnClear)
            val btnFilter: Button = dialogAlert.findViewById(R.id.btnFilter)
            etState = dialogAlert.findViewById(R.id.etState) as EditText
            etCity = dialogAlert.findViewById(R.id.etCity) as EditText
            etRahebar = dialogAlert.findViewById(R.id.etRahebar) as EditText
            etDays = dialogAlert.findViewById(R.id.etDays) as EditText
            val ivRahebar: ImageView = dialogAlert.findViewById(R.id.ivRahebar)
            val ivClose: ImageView = dialogAlert.findViewById(R.id.ivClose)
            val linearBranchFilter: LinearLayout = dialogAlert.findViewById(com.ixravex.R.id.linearBranchFilter)

            // The location block shows only when the loaded head office has a positive id or
            // assign_value.
            if (hoBranch.id > 0 || hoBranch.assign_value > 0){
                linearBranchFilter.visibility = View.VISIBLE
            } else {
                linearBranchFilter.visibility = View.GONE
            }
            // Both roles get the same label text. Any other isChecker value leaves the label
            // empty.
            if(sessionManager.isChecker==0)
            {
                val format = String.format(resources.getString(com.ixravex.R.string.select_close_days))
                tvDays.text=format
            }
            else if(sessionManager.isChecker==1)
            {
                val format = String.format(resources.getString(com.ixravex.R.string.select_close_days))
                tvDays.text=format
            }
            else
            {
                tvDays.text=""
            }

            // Tapping the from date opens the picker, and setFromDateFormat puts the chosen date
            // into this field.
            etFromDate?.setOnClickListener {
                showFromDatePickerDialog()
            }

            // Earlier picks are shown again only when their id is positive.
            if (stateId > 0) {
                etState?.setText(stateName)
            }

            if (cityId > 0) {
                etCity?.setText(cityName)
            }

            if (rahebarId > 0) {
                etRahebar?.setText(rahebarName)
            }

            // Each location field opens DifferentListActivity with a type. The 111 case of
            // onActivityResult handles types 4, 5 and 2 for state, city and rahebar.
            etState?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 4)
                bundle.putInt("country_id", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            // stateId is 0 here when no state has been picked yet.
            etCity?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 5)
                bundle.putInt("state_id", stateId)
                bundle.putInt("country_id", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            etRahebar?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putInt("agent_types_id", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            // The icon beside the rahebar field opens the same list as the field itself.
            ivRahebar.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putInt("agent_types_id", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            ivClose.setOnClickListener {
                dialogAlert.dismiss()
            }

            // Clear resets the location filter and restores the unfiltered side, but leaves
            // isFromFilter set.
            btnClear.setOnClickListener {
                resetBranchFilter()
                dialogAlert.dismiss()
            }

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // getCurrentDate returns today's date for the field. As a side effect it sets
            // filteredDate to today minus whatever etDays holds at this point.
            etFromDate?.setText(getCurrentDate(dialogAlert))

            // Applying tints the filter icon and empties the search box, which fires the watcher.
            // It then runs getFilterList, which recomputes the cutoff from the from date and day
            // count.
            btnFilter.setOnClickListener {
                ivFilter.setColorFilter(ContextCompat.getColor(this@BranchListActivity, com.ixravex.R.color.colorGreenShade))
                if (!TextUtils.isEmpty(etFilterBranch.text)) {
                    etFilterBranch.setText("")
                    imgClear.visibility = View.GONE
                    hideKeyboard()
                }
                getFilterList()
                dialogAlert.dismiss()
            }

            // The dialog is not shown while the activity is finishing.
            if (!isFinishing) {
                dialogAlert.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores branchList to the last computed side without a new fetch, and zeroes the ids and
     * names. filteredDate, the from date text and isFromFilter keep their values.
     */
    private fun resetBranchFilter() {
        ivFilter.colorFilter = null
        branchList.clear()
        if (switchBranchUser.isChecked) {
            branchList.addAll(newBranchListActive)
        } else {
            branchList.addAll(newBranchListInactive)
        }
        stateId = 0
        stateName = ""
        cityId = 0
        cityName = ""
        rahebarId = 0
        rahebarName = ""

        Log.i("resetBranchFilter", "" + branchList.size)
        merchantListAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds filteredDate from the dialog's from date and day count. It expects etFromDate to
     * hold day-month-year text joined by '-'. There is no try here, so a missing field or other
     * text throws.
     */
    private fun getUpdatedFilterDate() {

        val date = Calendar.getInstance()
        // The parts are day, month and year. Calendar months are zero-based, hence the minus one.
        // Calendar.set keeps the current time of day.
        date.set(Integer.parseInt(etFromDate?.text.toString().split("-")[2]),
                Integer.parseInt(etFromDate?.text.toString().split("-")[1]) - 1,
                Integer.parseInt(etFromDate?.text.toString().split("-")[0])
        )

        // Calendar.add rolls across month and year boundaries. For example, day 3 minus 10 days
        // lands on a day of the previous month. Empty or non-numeric etDays text counts as 0
        // days.
        date.add(Calendar.DATE, -(etDays?.text.toString().toIntOrNull() ?: 0))
        // Formatting, parsing and formatting again normalises the string, so parts such as 5 and 3
        // come out as 05 and 03.
        filteredDate = sdf.format(sdf.parse((date.get(Calendar.DATE)).toString() + "-" +
                (date.get(Calendar.MONTH) + 1).toString() + "-" +
                date.get(Calendar.YEAR).toString()))

        Log.i("getUpdatedFilterDate", "" + filteredDate)
    }

    /**
     * Returns today as dd-MM-yyyy for the from date field. As a side effect it sets filteredDate
     * to today minus the days in this dialog's etDays.
     */
    private fun getCurrentDate(dialogAlert: Dialog): String {
        val today = Calendar.getInstance()
        val now = today.time

        val todayDate = Calendar.getInstance()
        println("Current time => $now")

        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        todayDate.set(todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH), todayDate.get(Calendar.DATE))
        val etDays = dialogAlert.findViewById<CustomEditText>(com.ixravex.R.id.etDays)
        // This runs inside filterBranch's try. Empty or non-numeric etDays text counts as 0 days.
        todayDate.add(Calendar.DATE, -(etDays.text.toString().toIntOrNull() ?: 0))

        // Filter date is today minus the entered number of days
        filteredDate = sdf.format(sdf.parse((todayDate.get(Calendar.DATE)).toString() + "-" +
                (todayDate.get(Calendar.MONTH) + 1).toString() + "-" +
                todayDate.get(Calendar.YEAR).toString()))

        Log.i("getCurrentDate", "" + filteredDate)

        // now was taken before the subtraction, so the returned text is today even when
        // filteredDate is earlier.
        return df.format(now)
    }

    /**
     * Opens a date picker on today with no later days allowed. The pick arrives later through
     * setFromDateFormat, so the returned fromDate is the previous pick, or empty before any pick.
     */
    private fun showFromDatePickerDialog(): String {

        val calendar = Calendar.getInstance()
        datePickerDialog = DatePickerDialog(
                this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            setFromDateFormat(year, monthOfYear, dayOfMonth)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)
        )

        // maxDate keeps the picker from offering days after the current moment.
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
        datePickerDialog?.show()
        currentDate = sdf.format(sdf.parse(
                calendar.get(Calendar.DATE)
                        .toString() + "-" + (calendar.get(Calendar.MONTH) + 1).toString() + "-"
                        + calendar[Calendar.YEAR].toString()
        ))


        return fromDate
    }

    /**
     * monthOfYear from DatePicker is zero-based, so one is added for the text form.
     */
    private fun setFromDateFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            fromDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")!!)
            val calendar = Calendar.getInstance()
            calendar.set(year, monthOfYear, dayOfMonth)
            // Empty or non-numeric etDays text counts as 0 days. Calendar.add
            // rolls across month and year bounds: day 5 minus 10 days gives the 26th of a
            // preceding 31-day month.
            calendar.add(Calendar.DATE, -(etDays?.text.toString().toIntOrNull() ?: 0))

            filteredDate =
                sdf.format(sdf.parse("${calendar[Calendar.DATE]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.YEAR]}")!!)

            // Only the picked date is shown. The filteredDate computed above is recomputed from
            // this text by getUpdatedFilterDate when the filter runs.
            etFromDate?.setText(fromDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * On a failed load, hides the list title and sets the session's merchant and head office ids
     * to 0. The message is not shown.
     */
    override fun onFailedMerchant(message: String) {
        tvBranchList.visibility = View.GONE
        sessionManager.merchantId = 0
        sessionManager.hoId = 0
    }

    /**
     * Builds the adapter over branchList and passes this activity for both listener parameters.
     * WrapContentLinearLayoutManager lays the rows out vertically.
     */
    private fun setMerchantList() {

        rvMerchant.layoutManager = WrapContentLinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,
            false
        )
        merchantListAdapter = AllBranchAdapter(branchList, this, this, sessionManager)
        rvMerchant.adapter = merchantListAdapter

    }

    /**
     * True only when the editor added under its class-name tag exists and is visible. getBranch
     * returns early in that case.
     */
    private fun getSbookTrxCurrentFrag(): Boolean {
        val f =
            supportFragmentManager.findFragmentByTag(EditOpeningBalanceFragment::class.java.simpleName) as EditOpeningBalanceFragment?
        return f != null && f.isVisible
    }

    /**
     * Re-registers for active/inactive updates from UpdatedDataService and then reloads, so the
     * list is fetched again each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        UpdatedDataService.setListenerOfActiveInactive(this)
        getBranch()

    }

    /**
     * The add button shows only for isChecker 0 with an empty ashramId in the session. Checker
     * users never see it.
     */
    private fun setTootBarNAdd() {
        tvToolBarTitle.text =
            if (!TextUtils.isEmpty(title)) title else resources.getString(com.ixravex.R.string.office_branch)
        if (sessionManager.isChecker == 0) {
            if (!TextUtils.isEmpty(sessionManager.ashramId)) {
                ivAddBranch.visibility = View.GONE
            } else {
                ivAddBranch.visibility = View.VISIBLE
            }
        } else {
            ivAddBranch.visibility = View.GONE
        }
    }

    /**
     * Opens BranchDetailActivity to add a branch. The branch passed is the field created as
     * Branch(), so its rahebar fields are tried before those of the session's selected branch. The
     * current branchList is passed along.
     */
    fun openView(view: View) {
        // Logs the first parent branch's rahebar id, or null when there is none.
        Log.i("rahebar id", "" + hoBranch.parent_branch.getOrNull(0)?.rahebar_id)
        when (view) {
            ivAddBranch -> {
                BranchDetailActivity.startActivity(
                    this,
                    branch,
                    false,
                    0,
                    hoBranch.rahebar_assign,
                    hoBranch.agent_types_name,
                    hoBranch.agent_types_id,
                    hoBranch.branch_id_range_from,
                    hoBranch.branch_id_range_to,
                    if (!TextUtils.isEmpty(branch.rahebar_id)) branch.rahebar_id else if (!TextUtils.isEmpty(
                            sessionManager.selectedBranch.rahebar_id
                        )
                    ) sessionManager.selectedBranch.rahebar_id else "",
                    if (!TextUtils.isEmpty(branch.rahebar_name)) branch.rahebar_name else if (!TextUtils.isEmpty(
                            sessionManager.selectedBranch.rahebar_name
                        )
                    ) sessionManager.selectedBranch.rahebar_name else "",
                    if (!TextUtils.isEmpty(branch.rahebar_phone)) branch.rahebar_phone else if (!TextUtils.isEmpty(
                            sessionManager.selectedBranch.rahebar_phone
                        )
                    ) sessionManager.selectedBranch.rahebar_phone else "",
                    branchList,
                    permissionRole = permissionRole
                )
            }
        }
    }

    /**
     * Asks for confirmation with Send and Cancel buttons. Only the positive button acts, calling
     * activeBranchOrAccount with the id and the row.
     */
    private fun activateBranch(msg: String, branchId: Int, branch: Branch, msgId: String) {
        object : CustomAlertDialogActiveBranch(
            this, msg, getString(com.ixravex.R.string.send), getString(
                com.ixravex.R.string.cancel
            ), msgId
        ) {
            override fun onBtnClick(which: Int) {
                when (which) {
                    R.id.btnPos -> {
                        branchDetailViewModel.activeBranchOrAccount(branchId, branch)

                    }
                }
            }
        }.show()
    }

    /**
     * requestCode is stored first, so getBranch in the onResume that follows sees a non-zero code.
     * No case here checks resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("onActivityResult", "$requestCode" + "and" + "$resultCode")
        this.requestCode = requestCode
        when (requestCode) {
            // 101 is the camera request from takePicture. The picture was written to docFile
            // through EXTRA_OUTPUT, so it is turned upright in place.
            101, 55 -> {
                applyExifInterface(docFile!!.absolutePath)
            }
            // Gallery result: the picked content is copied into docFile and then turned upright.
            // The toolbar switches to the opening balance edit title and the add button is hidden.
            105 -> {
                setVisibilityOfAddBranch(false)
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.opening_balance_edit)
                if (data != null) {

                    val pathUri: Uri? = data.data
                    if (pathUri != null) {
                        try {
                            val inputStream = contentResolver.openInputStream(pathUri)

                            // When docFile is not there yet, the FILE_PATH directories are created
                            // so FileOutputStream can open it.
                            if (!docFile!!.exists()) {
                                File(Constants.FILE_PATH).mkdirs()
                            }

                            // The stream overwrites docFile. On an IOException the stack trace is
                            // printed and the image is not turned upright.
                            val output = FileOutputStream(docFile!!)
                            if (inputStream != null) {

                                copyInputStream(inputStream, output)
                                inputStream.close()
                            }

                            output.close()
                            applyExifInterface(docFile!!.absolutePath)

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                }
            }
            // Scanner result: shows the path stored by the scanner callbacks, if there is one, in
            // the image view from selectImage.
            107 -> {
                if (!TextUtils.isEmpty(scanImagePath))
                    Utils.loadPrivateAwsUrl(this, sessionManager, ivUpload, scanImagePath)
            }
            // List picker result. Types 2, 4 and 5 fill the rahebar, state and city fields and
            // their ids, and name has to be non-null. Other types go to the fragment named by the
            // tag extra.
            111 -> {
                if (data != null) {
                    val type = data.getIntExtra("type", 0)
                    val id = data.getIntExtra("id", 0)
                    val name = data.getStringExtra("name")
                    when (type) {
                        2 -> {
                            etRahebar?.setText(name)
                            rahebarId = id
                            rahebarName = name!!
                        }

                        4 -> {
                            etState?.setText(name)
                            stateId = id
                            stateName = name!!
                        }

                        5 -> {
                            etCity?.setText(name)
                            cityId = id
                            cityName = name!!
                        }
                        else -> {
                            // The fragment is looked up by the tag extra and gets the result only
                            // if it is found.
                            if (supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null) {
                                val fragment = supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))
                                fragment!!.onActivityResult(requestCode, resultCode, data)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the save, add-new and search visibility, the toolbar and the switch before super pops
     * the top fragment or closes the screen. isFromBackPress is set only for the length of this
     * call.
     */
    override fun onBackPressed() {
        isFromBackPress = true
        setVisibilityOfSave(false)
        setTootBarNAdd()
        setVisibilityOfAddNew(false)
        setVisibilityOfClear(true, true)
        findViewById<SwitchCompat>(R.id.switchBranchUser).visibility = View.VISIBLE
        super.onBackPressed()
        isFromBackPress = false
    }

    /**
     * Remembers the target image view, then offers scan or attach. Index 0 goes through the camera
     * permission check to the document scanner (request 107); index 1 goes through the storage
     * check to the gallery (request 105).
     */
    fun selectImage(ivUpload: ImageView) {
        this.ivUpload = ivUpload
        val items = arrayOf<CharSequence>(getString(R.string.scan_document), getString(R.string.attach))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.upload_document))
        builder.setIcon(R.drawable.ic_attach)
        builder.setItems(items) { _, item ->
            when (item) {
                0 -> isCameraPermissionGranted()
                1 -> isReadWritePermissionGranted()
                2 -> isCameraPermissionGrantedNew()
            }
        }
        builder.show()
    }

    /**
     * Has to be called before any camera or gallery result reaches applyExifInterface, which hides
     * this lateinit view.
     */
    fun setTvDocumentPdf(tvDocumentPdf: TextView) {
        this.tvDocumentPdf = tvDocumentPdf
    }

    /**
     * From API level M on, camera and write permissions are checked at run time. If either is
     * missing, both are requested with code 102 and onRequestPermissionsResult continues from
     * there. Below M they are granted at install, so the scanner starts directly with the
     * session's S3 settings as extras.
     */
    private fun isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true).putExtra("s3_key", sessionManager.s3Key).putExtra("s3_secret", sessionManager.s3Secret).putExtra("s3_bucket", sessionManager.s3Bucket).putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder), 107)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
            }
        } else {
            startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true).putExtra("s3_key", sessionManager.s3Key).putExtra("s3_secret", sessionManager.s3Secret).putExtra("s3_bucket", sessionManager.s3Bucket).putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder), 107)
        }
    }

    /**
     * Runs the same checks as isCameraPermissionGranted but leads to takePicture, and uses
     * permission code 55.
     */
    private fun isCameraPermissionGrantedNew() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 55)
            }
        } else {
            takePicture()
        }
    }

    /**
     * Creates a jpeg in FILE_PATH as the camera's output target and starts the camera with request
     * 101. From API level N on, the file is shared through FileProvider, because file Uris may not
     * be passed to other apps there. A fixed content Uri is used when storage is not mounted.
     * Failures such as an unconfigured provider path are printed, and no camera opens.
     */
    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        // The millisecond timestamp gives each capture its own file name.
        docFile = File(Constants.FILE_PATH, "${System.currentTimeMillis()}.jpeg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            val docUriPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Environment.MEDIA_MOUNTED == state) {
                    FileProvider.getUriForFile(this, "com.bre.provider", docFile!!)
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            } else {
                if (Environment.MEDIA_MOUNTED == state) {
                    Uri.fromFile(docFile!!)
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            }
            fileUri = docUriPath
            // EXTRA_OUTPUT makes the camera write the full image to this Uri, which is why the 101
            // result reads docFile and not the returned data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, docUriPath)
            intent.putExtra("return-data", true)
            intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Read and write storage permissions lead to chooseFromGallery. When either is missing, both
     * are requested with code 106.
     */
    private fun isReadWritePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 106)
            }
        } else {
            chooseFromGallery()
        }
    }

    /**
     * Prepares docFile as the copy target for the 105 result and opens a picker for any image
     * type. fileUri is computed for docFile but is not given to the picker.
     */
    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        docFile = File(Constants.FILE_PATH, "${System.currentTimeMillis()}.jpeg")
        val uri: Uri?
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this,
                    "com.bre.provider", docFile!!)
        } else {
            if (Environment.MEDIA_MOUNTED == state) {
                Uri.fromFile(docFile!!)
            } else {
                Uri.parse("content://com.piggycoin")
            }
        }
        fileUri = uri
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 105)
    }

    /**
     * Only fileUri is saved across recreation.
     */
    public override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putParcelable("fileUri", fileUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) fileUri = savedInstanceState.getParcelable<Uri>("fileUri")
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It closes neither stream, so the caller
     * closes both.
     */
    @Throws(IOException::class)
    private fun copyInputStream(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        while (true) {
            val read = `in`.read(buffer)
            // Each write copies only the bytes just read. A 2500-byte source, for example, is
            // written as 1024, 1024 and 452 bytes.
            if (read == -1) break
            out.write(buffer, 0, read)
        }
    }

    /**
     * Each request asks for two permissions, so grantResults[0] and [1] are both read. If both are
     * granted, the action continues. If one is denied and Android reports that no rationale should
     * be shown for it, the app settings screen opens; otherwise the check runs again and asks
     * anew. An empty result array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            106 -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED -> chooseFromGallery()
                    grantResults.isNotEmpty() -> {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            // The permission tested is the first one denied. For example, with
                            // only the write permission denied, permissions[1] is checked.
                            if (!shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            } else
                                isReadWritePermissionGranted()
                        } else
                            isReadWritePermissionGranted()
                    }
                }
            }
            // Code 102 comes from isCameraPermissionGranted. When both permissions are granted,
            // the scanner starts directly with request 107.
            102 -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED -> {
                        startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true).putExtra("s3_key", sessionManager.s3Key).putExtra("s3_secret", sessionManager.s3Secret).putExtra("s3_bucket", sessionManager.s3Bucket).putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder), 107)
                    }
                    grantResults.isNotEmpty() -> {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            } else
                                isCameraPermissionGranted()
                        } else
                            isCameraPermissionGranted()
                    }
                }
            }
            // Code 55 comes from isCameraPermissionGrantedNew and continues to takePicture.
            55 -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED -> takePicture()
                    grantResults.isNotEmpty() -> {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            } else
                                isCameraPermissionGrantedNew()
                        } else
                            isCameraPermissionGrantedNew()
                    }
                }
            }
        }
    }

    // Rewrites the image upright according to its EXIF orientation, then shows it and hands the document file on.
    private fun applyExifInterface(filePath: String) {
        try {
            val exifInterface = ExifInterface(filePath)

            var degree: Int = 0
            // This is the standard EXIF orientation tag, and 1 is its normal value, returned when
            // the tag is absent.
            val paramString = "Orientation"
            val i = 1
            // Only the 90, 180 and 270 rotations are mapped. Mirrored and other values leave
            // degree at 0, so the image is rewritten unrotated.
            val rotation = exifInterface.getAttributeInt(paramString, i)
            when (rotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
            // The whole image is decoded at full size, rotated with filtering and written back
            // over the same path as JPEG at quality 100, so afterwards the file holds upright
            // pixels.
            val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options())
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            val rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val fos = FileOutputStream(filePath)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            rotatedBitmap.recycle()
            // tvDocumentPdf and ivUpload have to be set through setTvDocumentPdf and selectImage
            // beforehand. The image is then shown and docFile is passed to the current fragment.
            tvDocumentPdf.visibility = View.GONE
            Utils.loadPrivateAwsUrl(this, sessionManager, ivUpload, filePath)
            getOnInteractionWithFragment()?.onGetImageFile(docFile!!)

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs when the user flips the switch or code changes its value. The search box is emptied
     * first, which runs searchBranches("") with the new switch value. The side is then rebuilt: by
     * switchActiveStatus or switchInactiveStatus outside a filter, by getFilterList inside one.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        if (!TextUtils.isEmpty(etFilterBranch.text)) {
            etFilterBranch.setText("")
            imgClear.visibility = View.GONE
            hideKeyboard()
        }

        if (isChecked) {
            if (!isFromFilter) {
                // Checker users see the active side with the list hidden.
                if (sessionManager.getIsChecker() == 1) {
                    rvMerchant.visibility = View.GONE
                } else {
                    rvMerchant.visibility = View.VISIBLE
                }

                switchActiveStatus()
            } else {
                // With a filter active, both switch positions re-run getFilterList, which picks
                // the side from the switch.
                getFilterList()

            }

        } else {
            if (!isFromFilter) {
                rvMerchant.visibility = View.VISIBLE
                switchInactiveStatus()
            } else {
                getFilterList()
            }
        }

    }

    /**
     * Rebuilds the active side from the master list: rows with status 1 go to newBranchListActive
     * and branchList. For statuses 1, 0, 2, 1, the first and last rows are kept. The inactive list
     * is left as it was.
     */
    private fun switchActiveStatus() {
        newBranchListActive.clear()
        newBranchListActiveInactive.clear()
        branchList.clear()

        if (newBranchListActiveInactive2.size > 0) {
            val size = newBranchListActiveInactive2.size
            for (position in 0 until size
            ) {
                if (newBranchListActiveInactive2[position].status > 0) {
                    if (newBranchListActiveInactive2[position].status == 1) {
                        newBranchListActiveInactive.add(newBranchListActiveInactive2[position])
                    }
                }
            }
            newBranchListActive.addAll(newBranchListActiveInactive)
            branchList.addAll(newBranchListActiveInactive)
        }



        // notifyDataSetChanged is posted to the UI thread. Setting the switch to true afterwards
        // calls onCheckedChanged only if the switch was off.
        runOnUiThread {
            merchantListAdapter.notifyDataSetChanged()
        }

        switchBranchUser.isChecked = true

    }

    /**
     * Rebuilds the inactive side from rows whose status is exactly 0. For statuses 1, 0, 2, 1,
     * only the second row is kept, so status 2 shows on neither side here, whereas
     * switchActiveInactiveFirstTime files it as inactive.
     */
    private fun switchInactiveStatus() {
        newBranchListInactive.clear()
        newBranchListActiveInactive.clear()
        branchList.clear()
        if (newBranchListActiveInactive2.size > 0) {
            val size = newBranchListActiveInactive2.size
            for (position in 0 until size
            ) {
                if (newBranchListActiveInactive2[position].status == 0) {
                    newBranchListActiveInactive.add(newBranchListActiveInactive2[position])
                }
            }
            newBranchListInactive.addAll(newBranchListActiveInactive)
            branchList.addAll(newBranchListActiveInactive)
        }


        // Unchecking the switch here calls onCheckedChanged only if the switch was on.
        runOnUiThread {
            switchBranchUser.isChecked = false
            merchantListAdapter.notifyDataSetChanged()

        }
    }

    private fun switchActiveStatusFilter() {
        newBranchListActive.clear()
        newBranchListActiveInactive.clear()
        branchList.clear()

        if (newBranchListActiveInactive2.size > 0) {
            val size = newBranchListActiveInactive2.size
            for (position in 0 until size
            ) {
                if (newBranchListActiveInactive2[position].status == 1) {
                    newBranchListActiveInactive.add(newBranchListActiveInactive2[position])
                }
            }
            newBranchListActive.addAll(newBranchListActiveInactive)
            branchList.addAll(newBranchListActiveInactive)
        }



        runOnUiThread {
            merchantListAdapter.notifyDataSetChanged()
        }

        switchBranchUser.isChecked = true

    }

    /**
     * Receives each loaded head office. With a positive id it flattens every parent branch and its
     * sub branches into BranchNew rows; two parents with three and zero sub branches give five
     * rows. It converts those rows back into the master list and records the head office and
     * merchant ids in the session. It then splits the master list and shows one side.
     */
    override fun onMerchantListInBranch(dataVal: HOBranch, isFirstTime: Boolean) {


        hoBranch = dataVal
        branchList.clear()
        // A non-positive id skips the rebuild, so the split below works on the master list from
        // the previous load.
        if (dataVal.id > 0) {

            // Only parent branches go into branchList here. Sub branches are added only to the
            // flattened rows below.
            branchList.addAll(dataVal.parent_branch)
            if (branchList.size > 0) {
                runOnUiThread { }
            }

            branchListFilterdData.clear()
            branchListFilterdData.addAll(branchList)

            newBranchListNew.clear()

            if (branchList.size > 0) {
                for (index in 0 until branchListFilterdData.size) {

                    val branch = Utils.setBranchData(
                        branchListFilterdData[index], sessionManager.getUserId()
                    )
                    // Sub branches take parent_merchant_name from their parent row, not from
                    // themselves.
                    branch.parent_merchant_name = branchListFilterdData[index].parent_merchant_name
                    newBranchListNew.add(branch)

                    for (i in 0 until branchListFilterdData[index].sub_branch.size) {
                        val branchsub = Utils.setBranchData(
                            branchListFilterdData[index].sub_branch[i], sessionManager.getUserId()
                        )
                        branchsub.parent_merchant_name =
                            branchListFilterdData[index].parent_merchant_name

                        newBranchListNew.add(branchsub)
                    }
                }
                // The search rows start as the full flattened load, before any side is chosen.
                branchListSearch.clear()
                branchListSearch.addAll(newBranchListNew)
            }



            newBranchListActiveInactive.clear()
            if (newBranchListNew.size > 0) {
                val size = newBranchListNew.size
                for(position in 0 until size
                )
                {
                    // Each row is converted back with Utils.setBranchDataNew, the same conversion
                    // the search and filter passes use when they add to branchList.
                    val branch = Utils.setBranchDataNew(
                        newBranchListNew[position], sessionManager.getUserId()
                    )
                    branch.parent_merchant_name = newBranchListNew[position].parent_merchant_name
                    newBranchListActiveInactive.add(branch)
                }
            }


            newBranchListActiveInactive2.clear()
            newBranchListActiveInactive2.addAll(newBranchListActiveInactive)

            // The head office id is always saved. The merchant id is the first parent's id when
            // there is one, otherwise the head office id, and the header then shows that first
            // parent's name and city.
            sessionManager.setHOId(dataVal.id)
            if (dataVal.parent_branch.size == 0) {
                sessionManager.setMerchantId(dataVal.id)
                sessionManager.setHOId(dataVal.id)
            } else {
                if (dataVal.parent_branch.size > 0) {
                    tvBranchName.text = dataVal.parent_branch[0].name
                    tvLocation.text = dataVal.parent_branch[0].city
                    sessionManager.setMerchantId(dataVal.parent_branch[0].id)
                    sessionManager.setHOId(dataVal.id)

                } else {
                    sessionManager.setMerchantId(dataVal.id)
                    sessionManager.setHOId(dataVal.id)
                }
            }
        }

        // Both flags drop after any load, so later getBranch calls take its final branch.
        isOpenFirstTime = false
        isFromUpdatedData = false
        switchActiveInactiveFirstTime()


        runOnUiThread {
            // On the first load, checker users land on the inactive side, as do makers with no
            // active branch. Other makers see the active side.
            if (isFirstTime) {
                if (branchList.size == 0) {
                    switchInactiveStatus()
                } else {
                    if (sessionManager.getIsChecker() == 1) {
                        switchInactiveStatus()
                    } else {
                        switchActiveStatus()
                    }
                }
            } else {
                // On later loads the switch position is kept.
                if (switchBranchUser.isChecked) {
                    switchActiveStatus()
                }else{
                    switchInactiveStatus()
                }

            }

            // If isFromBackPress is still set when this runs, the flag is cleared and the parent
            // class's back handling runs once more.
            if(isFromBackPress){
                isFromBackPress = false
                super.onBackPressed()
            }

        }

    }

    /**
     * Applies the date and location filter to the current switch side. A branch is kept when its
     * date (dayCloseDate for isChecker 0, dayopenDate for 1) is missing or falls strictly before
     * the cutoff, and when its state, city and rahebar ids match every picked id above 0.
     * Duplicates are dropped at the end.
     */
    private fun getFilterList() {
        // Setting this makes later search, clear and switch events run the filter passes too.
        isFromFilter = true
        getUpdatedFilterDate()
        // The cutoff and the branch dates are both parsed from dd-MM-yyyy text, so both fall at
        // midnight and compare by day. With a cutoff two days back, a branch dated two days back
        // is dropped and one dated three days back is kept.
        val date = sdf.parse(filteredDate)
        val formatter2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        branchList.clear()

        rvMerchant.visibility = View.VISIBLE

        // The filter works on the current side's rows, converted to BranchNew to read the date
        // fields.
        if (switchBranchUser.isChecked) {
            newBranchListNew.clear()
            if (newBranchListActive.size > 0) {
                for (i in 0 until newBranchListActive.size) {

                    val branchActive = Utils.setBranchData(newBranchListActive[i], sessionManager.userId)

                    branchActive.parent_merchant_name = newBranchListActive[i].parent_merchant_name
                    newBranchListNew.add(branchActive)
                }
            }
        } else {
            newBranchListNew.clear()
            if (newBranchListInactive.size > 0) {
                for (i in 0 until newBranchListInactive.size) {
                    val branchInActive = Utils.setBranchData(newBranchListInactive[i], sessionManager.userId)
                    branchInActive.parent_merchant_name = newBranchListInactive[i].parent_merchant_name

                    newBranchListNew.add(branchInActive)
                }
            }
        }
        for (i in 0 until newBranchListNew.size) {
            var strDate = ""
            // Dates arrive as yyyy-MM-dd and are reformatted to dd-MM-yyyy before parsing. Any
            // other isChecker value leaves strDate empty, so every branch counts as undated.
            if (sessionManager.isChecker == 0) {
                if (!TextUtils.isEmpty(newBranchListNew[i].dayCloseDate)) {
                    strDate = sdf.format(formatter2.parse(newBranchListNew[i].dayCloseDate!!))
                }
            } else if (sessionManager.isChecker == 1) {
                if (!TextUtils.isEmpty(newBranchListNew[i].dayopenDate)) {
                    strDate = sdf.format(formatter2.parse(newBranchListNew[i].dayopenDate!!))
                }
            }
            var date1: Date? = null
            if (!TextUtils.isEmpty(strDate)) {
                date1 = sdf.parse(strDate)
            }

            // A branch without a parsed date is matched on the location filters alone
            if ((date1?.before(date) ?: true) && stateId == 0 && cityId == 0 && rahebarId == 0) {
                branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))

            } else if ((date1?.before(date) ?: true) && stateId > 0 && cityId == 0 && rahebarId == 0) {
                // Example: with state 7 picked and city and rahebar at 0, only rows with state_id
                // 7 are kept, provided they are undated or dated before the cutoff.
                if (stateId == newBranchListNew[i].state_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && (date1?.before(date) ?: true) && stateId > 0 && cityId > 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id && cityId == newBranchListNew[i].city_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId > 0 && cityId > 0 && rahebarId > 0) {
                // rahebar_id is text. toIntOrNull turns a non-numeric value into null, which never
                // equals a picked id.
                if (stateId == newBranchListNew[i].state_id && cityId == newBranchListNew[i].city_id && rahebarId == newBranchListNew[i].rahebar_id.toIntOrNull()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId == 0 && cityId > 0 && rahebarId == 0) {
                if (cityId == newBranchListNew[i].city_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId == 0 && cityId == 0 && rahebarId > 0) {
                if (rahebarId == newBranchListNew[i].rahebar_id.toIntOrNull()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId == 0 && cityId > 0 && rahebarId > 0) {
                if (cityId == newBranchListNew[i].city_id && rahebarId == newBranchListNew[i].rahebar_id.toIntOrNull()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId > 0 && cityId == 0 && rahebarId > 0) {
                if (stateId == newBranchListNew[i].state_id && rahebarId == newBranchListNew[i].rahebar_id.toIntOrNull()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId > 0 && cityId == 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            }
        }

        // Passing through the HashSet drops equal rows, and branchList then follows the set's
        // iteration order rather than the load order.
        branchListHashSet.clear()
        branchListHashSet.addAll(branchList)
        branchList.clear()
        branchList.addAll(branchListHashSet)

        Log.i("STATE_ID", "" + stateId)
        // The adapter is notified on the UI thread once branchList is final.
        runOnUiThread {
            Log.i("branchListRun", "" + branchList.size)
            merchantListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Does the same as the clear icon in onClick, without its checker-based list visibility: it
     * empties the box, then re-derives the current side or re-runs the filter.
     */
    fun onImageClear() {
        etFilterBranch.setText("")

        imgClear.visibility = View.GONE
        hideKeyboard()
        if (!isFromFilter) {
            if (switchBranchUser.isChecked) {
                switchActiveStatus()
            } else {
                switchInactiveStatus()
            }
        } else {
            getFilterList()
        }
    }

    /**
     * Combines the filter with the search text. A first pass works like getFilterList, except that
     * a dated branch on or after the cutoff falls through to a text-only test. A second pass then
     * keeps only rows whose ashram_id, name, user_name or checker_username match the text, so
     * empty text keeps everything from the first pass.
     */
    fun getFilterList2(enteredText: String) {
        isFromFilter = true
        getUpdatedFilterDate()
        val dateForLog = sdf.parse(filteredDate)
        val mSDFLog = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        branchList.clear()

        // The switch is looked up by the same id as the switchBranchUser used elsewhere.
        val switchBranchUser = findViewById<SwitchCompat>(R.id.switchBranchUser)

        // Chooses the side the same way getFilterList does.
        if (switchBranchUser.isChecked) {
            newBranchListNew.clear()
            if (newBranchListActive.size > 0) {
                for (i in 0 until newBranchListActive.size) {
                    val branchNew = Utils.setBranchData(newBranchListActive[i], sessionManager.userId)
                    branchNew.parent_merchant_name = newBranchListActive[i].parent_merchant_name
                    newBranchListNew.add(branchNew)
                }
            }
        } else {
            newBranchListNew.clear()
            if (newBranchListInactive.size > 0) {
                for (i in 0 until newBranchListInactive.size) {
                    val branchNew = Utils.setBranchData(newBranchListInactive[i], sessionManager.userId)
                    branchNew.parent_merchant_name = newBranchListInactive[i].parent_merchant_name
                    newBranchListNew.add(branchNew)
                }
            }
        }
        // dt is reset for each branch, so a branch with no date for the current checker mode
        // has an empty dt.
        var dt = ""
        for (i in 0 until newBranchListNew.size) {
            dt = ""
            // isChecker 0 reads dayCloseDate and isChecker 1 reads dayopenDate; any other value
            // leaves dt empty.
            if (sessionManager.isChecker == 0 && !newBranchListNew[i].dayCloseDate.isNullOrEmpty()) {
                dt = sdf.format (mSDFLog.parse(newBranchListNew[i].dayCloseDate))
            } else if (sessionManager.isChecker == 1  && !newBranchListNew[i].dayopenDate.isNullOrEmpty()) {
                dt = sdf.format(mSDFLog.parse(newBranchListNew[i].dayopenDate))
            }
            var currentDate: Date? = null
            when {
                // An empty dt leaves currentDate null, and such a branch is tested on location
                // only.
                !TextUtils.isEmpty(dt) -> currentDate = sdf.parse(dt)

            }
            // Filter by the day date together with the selected state, city and rahebar
            if (if (currentDate != null) currentDate.before(dateForLog) && stateId == 0 && cityId == 0 && rahebarId == 0 else stateId == 0 && cityId == 0 && rahebarId == 0) {
                branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId > 0 && cityId == 0 && rahebarId == 0 else stateId > 0 && cityId == 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && currentDate.before(dateForLog) && stateId > 0 && cityId > 0 && rahebarId == 0 else stateId > 0 && cityId > 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id && cityId == newBranchListNew[i].city_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId > 0 && cityId > 0 && rahebarId > 0 else stateId > 0 && cityId > 0 && rahebarId > 0) {
                if (stateId == newBranchListNew[i].state_id && cityId == newBranchListNew[i].city_id && rahebarId == newBranchListNew[i].rahebar_id.toIntOrNull()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId == 0 && cityId > 0 && rahebarId == 0 else stateId == 0 && cityId > 0 && rahebarId == 0) {
                if (cityId == newBranchListNew[i].city_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId == 0 && cityId == 0 && rahebarId > 0 else stateId == 0 && cityId == 0 && rahebarId > 0) {
                if (rahebarId == newBranchListNew[i].rahebar_id.toIntOrNull()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId == 0 && cityId > 0 && rahebarId > 0 else stateId == 0 && cityId > 0 && rahebarId > 0) {
                if (cityId == newBranchListNew[i].city_id && rahebarId == newBranchListNew[i].rahebar_id.toIntOrNull()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId > 0 && cityId == 0 && rahebarId > 0 else stateId > 0 && cityId == 0 && rahebarId > 0) {
                if (stateId == newBranchListNew[i].state_id && rahebarId == newBranchListNew[i].rahebar_id.toIntOrNull()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId > 0 && cityId == 0 && rahebarId == 0 else stateId > 0 && cityId == 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else {
                // Otherwise match the entered text
                if (!TextUtils.isEmpty(enteredText) && newBranchListNew.size > 0) {
                    // The location tests above cover every mix of zero and positive ids. This test
                    // is therefore reached only by a branch whose date is not before the cutoff,
                    // and that branch is kept on text alone, whatever its location.
                    if (newBranchListNew[i].ashram_id.contains(enteredText)
                        || newBranchListNew[i].name.lowercase(Locale.getDefault()).contains(enteredText)
                        || newBranchListNew[i].user_name.lowercase(Locale.getDefault())
                            .contains(enteredText)
                        || (enteredText.length >= 2 && newBranchListNew[i].ashram_id.contains(
                            enteredText
                        ))
                        || (!TextUtils.isEmpty(newBranchListNew[i].checker_username) && newBranchListNew[i].checker_username!!.lowercase(
                            Locale.getDefault()
                        ).startsWith(enteredText))
                    ) {
                        branchList.add(
                            Utils.setBranchDataNew(
                                newBranchListNew[i], sessionManager.userId
                            )
                        )
                        branchDetailViewModel.setIsVisible(branchList.size == 0)
                        val view = findViewById<RecyclerView>(R.id.rvMerchant)
                        view.visibility = View.VISIBLE
                    } else {
                        branchDetailViewModel.setIsVisible(branchList.size == 0)
                    }
                }
            }
        }
        // Remove duplicate branches
        branchListHashSet.clear()
        branchListHashSet.addAll(branchList)
        branchList.clear()
        branchList.addAll(branchListHashSet)

        // A copy is taken because the second pass clears branchList and refills it from this copy.
        branchListSearch2.clear()
        branchListSearch2.addAll(branchList)

        // If the first pass kept nothing, branchList stays empty and this pass is skipped.
        if (branchListSearch2.size > 0) {
            branchList.clear()
            for (i in 0 until branchListSearch2.size) {
                // Keep only the branches that match the entered text
                if (branchListSearch2[i].ashram_id.contains(enteredText) || branchListSearch2[i].name.lowercase(
                        Locale.getDefault()
                    ).contains(enteredText)
                    || branchListSearch2[i].user_name.lowercase(Locale.getDefault())
                        .contains(enteredText) || (!TextUtils.isEmpty(branchListSearch2[i].checker_username)
                            && branchListSearch2[i].checker_username!!.lowercase(Locale.getDefault()).startsWith(enteredText))
                ) {
                    branchList.add(branchListSearch2[i])
                    branchDetailViewModel.setIsVisible(branchList.size == 0)
                    val view = findViewById<RecyclerView>(R.id.rvMerchant)
                    view.visibility = View.VISIBLE
                } else {
                    branchDetailViewModel.setIsVisible(branchList.size == 0)
                }
            }
            // The adapter is notified here only when the first pass kept something; the UI-thread
            // notify below runs either way.
            merchantListAdapter.notifyDataSetChanged()
        }

        Log.i("STATE_ID", "" + stateId)
        runOnUiThread {
            Log.i("branchListRun", "" + branchList.size)
            merchantListAdapter.notifyDataSetChanged()
        }

    }

     /**
      * Splits the master list once per load: status 1 goes to the active list and branchList,
      * every other status goes to the inactive list. It does not notify the adapter; the switch
      * call that onMerchantListInBranch makes next does.
      */
     private fun switchActiveInactiveFirstTime()
    {
        newBranchListActive.clear()
        newBranchListInactive.clear()
        newBranchListActiveInactive.clear()
        branchList.clear()
        if(newBranchListActiveInactive2.size>0)
        {
            for(i in 0 until newBranchListActiveInactive2.size)
            {
                // status 1 marks an active branch
                if(newBranchListActiveInactive2[i].status==1)
                    newBranchListActiveInactive.add(newBranchListActiveInactive2[i])
                else
                    newBranchListInactive.add(newBranchListActiveInactive2[i])
            }
            // branchList starts as the active side, and onMerchantListInBranch then picks which
            // side is shown.
            newBranchListActive.addAll(newBranchListActiveInactive)
            branchList.addAll(newBranchListActiveInactive)
        }
    }

    override fun getLayoutId() = com.ixravex.R.layout.activity_sub_branch_list

    /**
     * From here to onGullakItemClick, every interface callback is empty except
     * onMerchantListInBranchForSync, so those events have no effect on this screen.
     */
    override fun getBranchListByUser(getBranchList: ArrayList<GetBranchList>) {
    }

    override fun onFailedUniqueBranch(msg: String) {
    }

    override fun onSuccessUniqueBranch() {

    }

    override fun onUserUpdate(msg: String) {
    }

    override fun onAssignBranchToChecker(msg: String) {
    }

    override fun onUserActive(date: String, merchantId: Int) {
    }

    override fun onItemClickAccountHead(index: Int, subIndex: Int, name: String) {
    }

    override fun onCreateBranch() {
    }

    override fun onCreateBranchSuccess(code: Int, msg1: String) {
    }

    override fun onSendMailOrSms(msg: String) {

    }

    override fun onRegisterTypeClick(
        viewId: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {

    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {
    }

    override fun onItemClick(position: Int) {

    }

    override fun onItemClick(position: Int, name: String) {

    }

    override fun onImageItemClick(position: Int, name: String) {

    }

    override fun onNextPageLoad() {
    }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {

    }

    /**
     * Sync result: the activity finishes and starts again with its own intent, so initUI and
     * getBranch run afresh with the same extras and isOpenFirstTime true.
     */
    override fun onMerchantListInBranchForSync(
        branch: HOBranch,
        isFirstTime: Boolean
    ) {
        finish()
        startActivity(intent)
    }

    override fun onGetUserPermission(response: UserPermissions) {

    }

    override fun onGetUsers(userList: ArrayList<UserList>) {

    }

    override fun onGetCountry(arrCountry: ArrayList<Country>, type: Int)
    {

    }

    override fun useByCreateUser(addUser: AddUser) {

    }

    override fun onGetCheckerUserList(response: ArrayList<CommonData>) {

    }

    override fun onCashBookItemClick(
        cashBook: CashBook,
        gullak: Gullak,
        permissionRole: PermissionRole
    ) {

    }

    override fun onQuickCheck(
        cashBook: CashBook,
        arrGullak: Gullak,
        permissionRole: PermissionRole
    ) {
    }

    override fun onGullakItemClick(gullak: Gullak) {
    }

    /**
     * Two entry points. CLEAR_TOP removes any activities above an existing instance, and
     * NO_ANIMATION together with overridePendingTransition(0, 0) suppresses the transition.
     */
    companion object {
        /**
         * Sends a title and an opening balance role. isFromUpdatedData is not sent, so it reads as
         * false.
         */
        fun startActivity(activity: Activity, permissionRole: PermissionRole, permissionRoleOpenig: PermissionRole, title: String) {
            activity.startActivity(
                Intent(activity, BranchListActivity::class.java)
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        putExtra("permission_role", permissionRole)
                        putExtra("permission_role_opening", permissionRoleOpenig)
                        putExtra("title", title)
                    }
            )
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Used for updated-data launches. No title or opening balance role is sent, so both keep
         * their defaults.
         */
        fun startActivity(activity: Activity, permissionRole: PermissionRole, isFromUpdatedData: Boolean) {
            activity.startActivity(
                Intent(activity, BranchListActivity::class.java)
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        putExtra("permission_role", permissionRole)
                        putExtra("isFromUpdatedData", isFromUpdatedData)
                    }
            )
            activity.overridePendingTransition(0, 0)
        }
    }
}
