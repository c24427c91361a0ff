package com.ixravex.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.ixravex.R
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.uiView.HomeView
import com.ixravex.utils.SessionManager
import java.util.ArrayList
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView, OnInteractionWithDoc,
    OnInteractionWithForms, OnMyAccountsClick, OnUserActiveInactive {

    private var merchantName: String = ""
    private var menuDataList: ArrayList<MenuData> = ArrayList()
    private var fromWhere = 0
    var fromLogin = false
    var isDiffUser = false
    private var myAccountDataList: ArrayList<MyAccount> = ArrayList()
    private var isUserChange: Boolean = false

    companion object {
        fun startActivity(activity: Activity, menuDataList: ArrayList<MenuData>, merchantName: String, fromLogin: Boolean, fromWhere: Int, isDiffUser: Boolean) {
            val intent = Intent(activity, HomeActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every existing activity in the task,
            // leaving this screen as the only one. NO_ANIMATION and overridePendingTransition(0,
            // 0) both suppress the switch animation.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putParcelableArrayListExtra("menu", menuDataList)
            intent.putExtra("name", merchantName)
            // fromLogin travels under the "day-book-close" key, so the receiving side must read it
            // by that key.
            intent.putExtra("day-book-close", fromLogin)
            intent.putExtra("fromWhere", fromWhere)
            intent.putExtra("diff_user", isDiffUser)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }


        fun startActivity(
            activity: Activity,
            menuDataList: ArrayList<MenuData>,
            merchantName: String,
            fromLogin: Boolean,
            fromWhere: Int,
            isDiffUser: Boolean,
            isUserChange: Boolean
        ) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putParcelableArrayListExtra("menu", menuDataList)
            intent.putExtra("name", merchantName)
            intent.putExtra("day-book-close", fromLogin)
            intent.putExtra("fromWhere", fromWhere)
            intent.putExtra("diff_user", isDiffUser)
            // This is the only difference from the other overload; the first overload never sets
            // this extra.
            intent.putExtra("isUserChange", isUserChange)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }
    }

    @Inject
    lateinit var sessionManager: SessionManager
    override fun onOpeningBalApprove() {

    }
    override fun onLoginWithDifferentDevice() {
        val msg = getString(R.string.msg_different_device)
        showAlert(msg)

    }


    private fun showAlert(msg: String) {
        // Posted to the UI thread so callbacks can call this from other threads. The dialog cannot
        // be cancelled, so only OK closes it.
        runOnUiThread {
            AlertDialog.Builder(this@HomeActivity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }


    private fun logoutAllNew() {
        // Number of logged-in accounts still waiting to be logged out
        var pendingCount = 0
        var position: Int = 0
        // This first pass only counts the accounts with user_login == 1, so the count is final
        // before any decrement is posted.
        for (user in myAccountDataList) {
            if (user.user_login == 1) {
                pendingCount++
            }
        }
        // Each logged-in account posts one decrement to the UI thread. The posts run one at a time
        // there, so only the last one sees zero and calls logoutAllUser. If no account has
        // user_login == 1, nothing is posted and logoutAllUser is never reached.
        for (user in myAccountDataList) {
            if (user.user_login == 1) {
                runOnUiThread {
                    pendingCount--
                    if (pendingCount == 0) {
                        logoutAllUser()
                    }
                }
            }
            position++
        }
    }

    private fun logoutAllUser() {
        runOnUiThread {
            onLogoutAllUserSuccess()
        }
    }

    override fun onLogoutAllUserSuccess() {
        // All three logout callbacks run the same steps: they clear the stored token, end the
        // Facebook session, then finish.
        sessionManager.setAccessToken("")
        disconnectFromFacebook()
        finish()
    }

    override fun onLogoutAllExit() {
        sessionManager.setAccessToken("")
        disconnectFromFacebook()
        finish()
    }

    override fun onLogoutSingleUserSuccessAllExit() {
        sessionManager.setAccessToken("")
        disconnectFromFacebook()
        finish()
    }


    private fun setFiscalYear() {
    }

    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun onGetMerchantCashIO(data: ArrayList<CashBookOfflineOpenClose>) {}
    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {
    }

    override fun onItemClick(position: Int, itemView: View) {
    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {

    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {

    }

    override fun onItemClickAccountHead(position: Int, id: Int, name: String) {

    }
}
