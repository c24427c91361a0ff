package com.ixravex.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.service.SaveDataInDBService
import com.ixravex.uiView.HomeView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.HomeViewModel
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView,
    OnInteractionWithDoc,
    OnMyAccountsClick, OnInteractionWithForms, OnUserActiveInactive {

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var homeViewModel: HomeViewModel
    var fromLogin = false
    var isDiffUser = false
    var isBranch = false
    private var parentAshramId: String = ""
    private var subAshramId: String = ""
    private var maxMonth: Int = 0
    private var parentMerchantId = 0
    private var parentMerchantName = ""
    private var subMerchantId = 0
    private var subMerchantName = ""


    override fun onMerchantList(
        branch: HOBranch,
        enterpriseId: Int,
        isSubscribe: Int,
        is_hide_show_dashboard: Int,
        selectedBranch: Branch,
        activeBranch: Int,
        isChecker: Int,
        user_status: Int,
        branchAuthorize: Int,
        default_enin_icon: String,
        is_update_push_noti_recode: Int,
        isShowVoucher: Int,
        tagLimit: String,
        s3Slug: String,
        s3Key: String,
        s3Secret: String
    ) {
        // fromLogin is read now and passed by value, so changing it after this call does not
        // affect the posted runnable.
        runOnUiThread(
            MerchantListRunnable(
                this,
                branch,
                is_update_push_noti_recode,
                isShowVoucher,
                tagLimit,
                activeBranch,
                isChecker,
                enterpriseId,
                isSubscribe,
                is_hide_show_dashboard,
                branchAuthorize,
                default_enin_icon,
                s3Slug,
                s3Key,
                s3Secret,
                fromLogin,
                selectedBranch
            )
        )
    }

    override fun onSuccessOflineBranchCreated(branch: Branch) {
        // The offline flag is stored before the detail screen opens.
        sessionManager.setOfflineBranch(true)
        BranchDetailActivity.startActivity(this, branch)
    }

    fun setBranch() {
        val branch = sessionManager.getSelectedBranch()
        // A non-empty ashram id from the session takes precedence over the branch's own ashram_id.
        findViewById<CustomTextView>(R.id.tvBranch).text = String.format(
            getString(R.string.branch_name_id),
            sessionManager.getShortCode(),
            if (!TextUtils.isEmpty(sessionManager.getAshramId())) sessionManager.getAshramId() else branch.ashram_id,
            branch.name,
            branch.city
        )
        // Parent and sub fields are mutually exclusive: whichever side the selected branch is not
        // on is reset to 0 and empty strings, so stale ids from an earlier branch never survive a
        // switch.
        if (branch.parent_branch == 1) {
            parentMerchantId = branch.id
            parentMerchantName = branch.name
            parentAshramId = branch.ashram_id
            subMerchantId = 0
            subMerchantName = ""
            subAshramId = ""
        } else {
            subMerchantId = branch.id
            subMerchantName = branch.name
            subAshramId = branch.ashram_id
            parentMerchantId = 0
            parentMerchantName = ""
            parentAshramId = ""
        }
    }

    override fun onMerchantFailed(
        msg: String,
        error: Int,
        enterpriseId: Int,
        isSubscribe: Int,
        is_hide_show_dashboard: Int,
        branchIdRangeFrom: Int,
        branchIdRangeTo: Int,
        isChecker: Int,
        is_update_push_noti_recode: Int,
        isShowVoucher: Int,
        tagLimit: String,
        s3Slug: String,
        s3Key: String,
        s3Secret: String,
        trustCode: String
    ) {
        isBranch = false
        fromLogin = false
        isDiffUser = false
        sessionManager.setIsChecker(isChecker)
        // Merchant and HO ids are reset to 0 when the merchant lookup fails.
        sessionManager.setMerchantId(0)
        sessionManager.setHOId(0)
        sessionManager.enterpriseId = enterpriseId
        sessionManager.setIsSubscribe(isSubscribe)
        sessionManager.dashBoardHideShow = is_hide_show_dashboard
        sessionManager.updatePush = (is_update_push_noti_recode)
        sessionManager.voucherShowType = (isShowVoucher)
        hoBranch.branch_id_range_from = branchIdRangeFrom
        hoBranch.branch_id_range_to = branchIdRangeTo
        sessionManager.rangeFrom = branchIdRangeFrom
        sessionManager.rangeTo = branchIdRangeTo
        // tagLimit must be an integer string; an empty or non-numeric value throws
        // NumberFormatException here, before the S3 and trust fields below are stored.
        sessionManager.tagLimit = tagLimit.toInt()
        sessionManager.s3Slug = s3Slug
        sessionManager.s3Key = s3Key
        sessionManager.s3Secret = s3Secret
        sessionManager.trustCode = trustCode

        // View changes go through runOnUiThread because this callback may arrive off the main
        // thread; the session updates above run on the calling thread.
        runOnUiThread {
            findViewById<LinearLayout>(R.id.llBranch).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).visibility = View.GONE
            findViewById<CustomTextView>(R.id.tvHoTrust).visibility = View.GONE
        }
    }

    override fun onCompleteSync() {
        // Only users whose checker flag is 0 reload month and status data or receive the sync
        // broadcast.
        if (sessionManager.getIsChecker() == 0) {
            homeViewModel.getMaxMonth(sessionManager.getUserId())
            homeViewModel.getViewTransactionStatus(0)
            // The service starts only if sync is unfinished and not already running, so repeated
            // completions do not launch a second copy.
            if (!sessionManager.isSyncCompleted() && !sessionManager.isSyncServiceRunning()) {
                startService(Intent(this, SaveDataInDBService::class.java))
            }
            val syncIntent = Intent("AUTO_SYNC_UPDATE")
            syncIntent.putExtra("AUTO_SYNC_STOP", true) // Indicating sync is complete
            sendBroadcast(syncIntent)
        }
    }

    override fun getMaxMonth(month: Int) {
        maxMonth = month
    }
}
