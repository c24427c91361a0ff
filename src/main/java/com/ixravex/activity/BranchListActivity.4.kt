package com.ixravex.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager

import com.bre.R
import com.ixravex.adapter.AllBranchAdapter
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.fragment.EditOpeningBalanceFragment
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Branch
import com.ixravex.service.UpdatedDataService
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialogActiveBranch
import com.ixravex.utils.SessionManager
import com.ixravex.utils.WrapContentLinearLayoutManager
import com.ixravex.viewModel.BranchDetailViewModel
import java.text.DateFormat
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sub_branch_list.*
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView,
    OnItemClick,
    CompoundButton.OnCheckedChangeListener, OnFormListItemClick, OnInteractionWithDoc,
    OnUserActiveInactive {
    private lateinit var branchDetailViewModel: BranchDetailViewModel
    private var branchList: ArrayList<Branch> = ArrayList()

    @Inject
     lateinit var sessionManager: SessionManager

    private var etFromDate: EditText? = null
    private var etDays: EditText? = null

    private var requestCode = 0
    private lateinit var merchantListAdapter: AllBranchAdapter
    private lateinit var sdf: DateFormat
    private var fromDate: String = ""
    private var filteredDate: String = ""

    private var isFromUpdatedData: Boolean = false
    private var rahebarName: String = ""


    private var permissionRole: PermissionRole = PermissionRole()
    private var title: String = ""

    private fun setFromDateFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            // monthOfYear is zero-based as in Calendar, hence the +1. Parsing and then
            // reformatting with sdf makes fromDate follow sdf's pattern. If sdf rejects the text,
            // the ParseException is caught and fromDate and filteredDate keep their old values.
            fromDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")!!)
            val calendar = Calendar.getInstance()
            calendar.set(year, monthOfYear, dayOfMonth)
            // etDays must hold an integer, because only ParseException is caught. Calendar.add
            // rolls across month and year bounds: day 5 minus 10 days gives the 26th of a
            // preceding 31-day month.
            calendar.add(Calendar.DATE, -etDays?.text.toString().toInt())

            filteredDate =
                sdf.format(sdf.parse("${calendar[Calendar.DATE]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.YEAR]}")!!)

            etFromDate?.setText(fromDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private var isOpenFirstTime = true


    override fun onFailedMerchant(message: String) {
        tvBranchList.visibility = View.GONE
        // A failed load resets merchantId and hoId to 0 in the session.
        sessionManager.merchantId = 0
        sessionManager.hoId = 0
    }


    private fun setMerchantList() {

        rvMerchant.layoutManager = WrapContentLinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,
            false
        )
        merchantListAdapter = AllBranchAdapter(branchList, this, this, sessionManager)
        rvMerchant.adapter = merchantListAdapter

    }


    private fun getSbookTrxCurrentFrag(): Boolean {
        // The lookup only finds the fragment if it was added with its simple class name as the
        // tag.
        val f =
            supportFragmentManager.findFragmentByTag(EditOpeningBalanceFragment::class.java.simpleName) as EditOpeningBalanceFragment?
        return f != null && f.isVisible
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered again on every resume, and the list is reloaded each time.
        UpdatedDataService.setListenerOfActiveInactive(this)
        getBranch()

    }

    private fun getBranch() {
        // No reload happens while EditOpeningBalanceFragment is visible, so returning to that
        // fragment keeps its screen as it is.
        if (!getSbookTrxCurrentFrag()) {
            Log.i("getSbookTrxCurrentFrag", "getSbookTrxCurrentFrag")

            // The toolbar title and the add button are only set up when requestCode is 0.
            if (requestCode == 0)
                setTootBarNAdd()

            if (isFromUpdatedData) {
                // isChecker 0 loads the maker list and 1 loads the checker list. Any other value
                // loads nothing.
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
                when {
                    // This flag is used once. It is cleared right after the reload so that later
                    // resumes take the other branches.
                    Constants.FROM_BRANCH_DETAIL -> {
                        branchDetailViewModel.getMerchantForMaker(sessionManager.userId, true, false)
                        Constants.FROM_BRANCH_DETAIL = false
                    }

                    // A non-empty rahebarName keeps the filtered list instead of reloading all
                    // branches.
                    !TextUtils.isEmpty(rahebarName) || !TextUtils.isEmpty(rahebarName) || !TextUtils.isEmpty(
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

    private fun setTootBarNAdd() {
        tvToolBarTitle.text =
            if (!TextUtils.isEmpty(title)) title else resources.getString(com.ixravex.R.string.office_branch)
        // The add button is shown only to a maker (isChecker 0) with no ashramId in the session.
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

    fun openView(view: View) {
        // hoBranch.parent_branch must have at least one entry, or this line throws.
        Log.i("rahebar id", "" + hoBranch.parent_branch[0].rahebar_id)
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

    private fun activateBranch(msg: String, branchId: Int, branch: Branch, msgId: String) {
        object : CustomAlertDialogActiveBranch(
            this, msg, getString(com.ixravex.R.string.send), getString(
                com.ixravex.R.string.cancel
            ), msgId
        ) {
            override fun onBtnClick(which: Int) {
                // Only the positive button sends the activation. Cancel just closes the dialog.
                when (which) {
                    R.id.btnPos -> {
                        branchDetailViewModel.activeBranchOrAccount(branchId, branch)

                    }
                }
            }
        }.show()
    }

}
