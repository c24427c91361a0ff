package com.ixravex.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProviders
import com.ixravex.adapter.AllBranchAdapter
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.BranchDetailViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sub_branch_list.*
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView,
    OnItemClick, CompoundButton.OnCheckedChangeListener, OnFormListItemClick, OnInteractionWithDoc,
    OnUserActiveInactive {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var branchDetailViewModel: BranchDetailViewModel

    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var binding: ActivitySubBranchListBinding

    private lateinit var merchantListAdapter: AllBranchAdapter
    private lateinit var sdf: DateFormat
    var datePickerDialog: DatePickerDialog? = null
    var requestCode = 0
    private var branchList = ArrayList<Branch>()
    private var newBranchListActive = ArrayList<Branch>()
    private var newBranchListInactive = ArrayList<Branch>()
    private  var branchListSearch = ArrayList<BranchNew>()

    var isFromBackPress = false
    var isFromFilter = false
    var permissionRole = PermissionRole()
    var permissionRoleOpening = PermissionRole()
    var isOpenFirstTime = true
    var isFromUpdatedData = false
    var title = ""
    /**
     * This method is return the branchDetailViewModel
     */
    override fun getViewModel(): BaseViewModel {
        return branchDetailViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first: viewModelFactory is lateinit and is read on the next line.
        activityComponent.inject(this)
        branchDetailViewModel =
            ViewModelProviders.of(this,
                viewModelFactory)[BranchDetailViewModel::class.java]
        binding = bindViewData()
        binding.viewModel = branchDetailViewModel

        isFromUpdatedData = intent.getBooleanExtra("isFromUpdatedData", false)

        switchBranchUser.visibility = View.VISIBLE
        switchBranchUser.setOnCheckedChangeListener(this)
        initUI()
    }

    /**
     * Description : This will be used for initialize the data
     */
    private fun initUI() {
        setVersion()
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this)
        DocScannerMainActivity.setListenerOfInteractionWithFragmentDocMain(this)

        // Each extra is optional; when it is absent the default PermissionRole or empty title
        // stays in place.
        if (intent != null && intent.hasExtra("permission_role"))
            permissionRole = intent.getParcelableExtra("permission_role")!!
        if (intent != null && intent.hasExtra("permission_role_opening"))
            permissionRoleOpening = intent.getParcelableExtra("permission_role_opening")!!
        if (intent != null && intent.hasExtra("title"))
            title = intent.getStringExtra("title")!!
        isFromUpdatedData = intent.getBooleanExtra("isFromUpdatedData", false)

        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val isPoweredBy = sessionManager.isPoweredBy
        Utils.showHidePoweredBy(isPoweredBy, tvPoweredBy)
        setMerchantList()
        searchBranches()
        // When getIsChecker() is 1 the list starts hidden; any search makes it visible again.
        if (sessionManager.getIsChecker() == 1) {
            rvMerchant.visibility = View.GONE
        } else {
            rvMerchant.visibility = View.VISIBLE
        }

        ivSyncForApi.visibility = View.VISIBLE
        setEninIcon()
        openEninMenu()
    }

    fun toAddFragment(view: View) {
        when (view) {
            ivFilter -> filterBranch()
            ivBranchReset -> resetBranchFilter()
        }
    }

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
        // Only afterTextChanged acts, so the list is rebuilt once per edit on the final text.
        etFilterBranch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The query is lowercased with the default locale, the same locale used on the
                // fields it is compared with.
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
        // When called from a branch, only the search box changes and the clear icon keeps its
        // current state.
        if (!fromBranch) {
            imgClear.visibility = if (isDisplayClear) View.VISIBLE else View.GONE
        }
    }


    fun onClickOfFragmentViews(view: View) {
        // Copying to a local lets Kotlin smart-cast away the null, which it will not do on the
        // property itself.
        val onInteractionWithFragment = onInteractionWithFragment
        if (onInteractionWithFragment != null) {
            onInteractionWithFragment.onClickOfFragmentView(view)
        }
    }


    /**
     * This method is used to filter branch
     */
    private fun searchBranches(s: String) {
        // branchList is emptied first so each search replaces the previous results instead of
        // adding to them.
        branchList.clear()
        // When a filter is active, the search goes through getFilterList2 instead of the
        // switch-selected list.
        if (!isFromFilter) {
            // A checked switch searches the active branches; unchecked searches the inactive ones.
            if (switchBranchUser.isChecked) {
                rvMerchant.visibility = View.VISIBLE
                // Cleared before copying so repeated searches do not duplicate source rows.
                branchListSearch.clear()
                if (newBranchListActive.size > 0) {
                    for (i in 0 until newBranchListActive.size) {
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
            if (branchListSearch.size > 0) {
                for (i in 0 until branchListSearch.size) {
                    // name and user_name are lowercased before matching and ashram_id is compared
                    // as is. All three match anywhere in the field, while checker_username must
                    // start with the query and is skipped when empty.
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
                        branchList.add(Utils.setBranchDataNew(branchListSearch[i], sessionManager.userId))
                        // After an add the size is at least 1, so this always hides the empty
                        // state. In the else branch it shows only while nothing has matched yet.
                        // After the loop the state reflects whether any row matched: for example,
                        // with three rows where only the first matches, the calls pass false,
                        // false, false.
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
}
