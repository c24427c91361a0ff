package com.ixravex.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.LogoutAccountListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.HomeView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.HomeViewModel
import java.util.ArrayList
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick,
    HomeView, OnInteractionWithDoc, OnInteractionWithForms, OnMyAccountsClick,
    OnUserActiveInactive {
    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var homeViewModel: HomeViewModel
    private var updateBroadcastReceiverTransactionRole = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // The !! calls throw when no branch is selected, and toInt() throws on a
                // non-numeric branch_id. The catch below then drops this broadcast without
                // refreshing.
                homeViewModel.getViewTransactionStatus(
                    sessionManager.user,
                    selectedBranchApo!!.is_branch,
                    selectedBranchApo!!.branch_id!!.toInt(),
                    true
                )
                getUpdatedCount()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private var dialogAlert: Dialog? = null
    private var popupWindow: PopupWindow? = null
    private var isAskForLogout = false
    private var parentMerchantId = 0
    private var subMerchantId = 0
    private var fiscalYearName: String = ""
    private var arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()
    private var menuDataListForMyBook = ArrayList<MenuData>()
    var fromLogin = false
    var fromOnActivityResult = false
    private lateinit var logoutAccountListAdapter: LogoutAccountListAdapter
    var myAccountDataList = ArrayList<MyAccount>()
    /**
     * Both receivers must be registered by now, since unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered. They are removed before the
     * view model is torn down, so a late broadcast cannot reach it.
     */
    override fun onDestroy() {
        unregisterUpdateBroadcastReceiver()
        unregisterUpdateBroadcastReceiverTransactionRole()
        homeViewModel.onDestroy()
        super.onDestroy()
    }

    private fun askForLogout() {
        homeViewModel.getMyAccountListFormDB()
    }

    /**
     * Back never finishes this screen directly. It loads the stored accounts, and
     * onGetMyAccountList either shows the account popup or logs out.
     */
    override fun onBackPressed() {
        isAskForLogout = true
        askForLogout()
    }

    private fun registerUpdateBroadcastReceiver() {
        registerReceiver(updateBroadcastReceiver, IntentFilter("AUTO_SYNC_UPDATE"))
    }

    private fun unregisterUpdateBroadcastReceiver() {
        unregisterReceiver(updateBroadcastReceiver)
    }

    private fun registerUpdateBroadcastReceiverTransactionRole() {
        registerReceiver(
            updateBroadcastReceiverTransactionRole,
            IntentFilter("UPDATE_SERVICE")
        )
    }

    private fun unregisterUpdateBroadcastReceiverTransactionRole() {
        unregisterReceiver(updateBroadcastReceiverTransactionRole)
    }

    private fun getUpdatedCount() {
        // The view model gets its own copy, because onGetViewTransactionStatus and onUpdateCount
        // clear and refill arrViewTransactionStatus while a count update may still be using the
        // list.
        val arrTrans = ArrayList<ViewTransactionStatus>()
        arrTrans.addAll(arrViewTransactionStatus)
        homeViewModel.getUpdatedCount(
            sessionManager.userId,
            parentMerchantId,
            subMerchantId,
            fiscalYearName,
            arrTrans
        )
    }

    override fun onGetViewTransactionStatus(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {
        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)
        runOnUiThread { viewTransactionListAdapter.notifyDataSetChanged() }
        // post() queues the count refresh on the main thread after the adapter notification above,
        // so counts are recomputed on the list just shown.
        findViewById<RecyclerView>(R.id.rvViewTransactionStatus).post { getUpdatedCount() }
    }

    override fun onItemClick(
        pos: Int,
        name: String
    ) {
        val bundle = Bundle()
        bundle.putInt("id", pos)
        bundle.putString("name", name)
        bundle.putBoolean("FROM_HOME", false)
        TransactionAllActivity.startActivity(this@HomeActivity, bundle, ArrayList())
    }

    override fun onUpdateCount(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {
        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)
        runOnUiThread { viewTransactionListAdapter.notifyDataSetChanged() }
    }

    fun getDialogAlert(): Dialog? {
        return dialogAlert
    }

    fun setDialogAlert(dialogAlert: Dialog?) {
        this.dialogAlert = dialogAlert
    }

    fun getPopupWindow(): PopupWindow? {
        return popupWindow
    }

    fun setPopupWindow(popupWindow: PopupWindow?) {
        this.popupWindow = popupWindow
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Request 112 returns either a branch (type 16) or a fiscal year name (type 14).
                // Other types are ignored, but fromOnActivityResult is still set.
                112 -> if (data != null) {
                    fromOnActivityResult = true
                    val type = data.getIntExtra("type", 0)
                    val branch = data.getParcelableExtra<Branch>("branch")
                    if (type == 16) {
                        // A type 16 result without a "branch" extra throws here.
                        sessionManager.setSelectedBranch(branch!!)
                        setBranch()
                        getUpdatedCount()
                    } else if (type == 14) {
                        fiscalYearName = data.getStringExtra("name")!!
                        sessionManager.setFiscalYear(fiscalYearName)
                        findViewById<CustomTextView>(R.id.tvFiscalYear).text = fiscalYearName
                        getUpdatedCount()
                    }
                }

                97 -> {
                    // Unlike 112, this branch assumes a result Intent is always returned. A null
                    // data throws.
                    fromLogin = data!!.getBooleanExtra("day-book-close", false)
                    Log.i("DAY_BOOK_RESULT", "" + data.getBooleanExtra("day-book-close", false))
                }
            }
        }
    }

    /**
     * An empty account list means there is nothing to switch to, so the session is cleared at
     * once. Otherwise only accounts of the current userId are kept.
     */
    override fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>) {
        if (!myaccountList.isEmpty()) {
            this.myAccountDataList.clear()
            val removeMyAccountDataList = ArrayList<MyAccount>()
            for (item in myaccountList) {
                if (item.user_id == sessionManager.userId) {
                    myAccountDataList.add(item)
                }
            }
            // Remove accounts that have another entry for the same login user
            val arr = ArrayList<MyAccount>()
            arr.addAll(myAccountDataList)
            for (item in arr) {
                for (addItem in arr) {
                    // arr is a fixed snapshot, so removing from myAccountDataList inside the loop
                    // cannot throw ConcurrentModificationException. Because the snapshot never
                    // shrinks, every entry in a duplicate group is dropped, not only the extras.
                    // For example, two rows with the same user_id and login_user_id but aId 3 and
                    // 5 both find each other and both go.
                    if (item.user_id == addItem.user_id && item.login_user_id == addItem.login_user_id && item.aId != addItem.aId) {
                        myAccountDataList.remove(item)
                        break
                    }
                }
            }

            runOnUiThread(Runnable { openLogoutDialog() })
        } else {
            directLogout()
        }
    }

    /**
     * The session is cleared before MainActivity starts. Handler() binds to the main looper here,
     * so the start is deferred to the next message after clearAll returns.
     */
    private fun directLogout() {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    sessionManager.clearAll()
                    Handler().post {
                        MainActivity.startActivity(
                            this@HomeActivity,
                            false,
                            false,
                            1
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun openLogoutDialog() {
        try {
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
            drawerLayout.closeDrawer(GravityCompat.START)
            var layoutInflater = LayoutInflater.from(this)
            val view = layoutInflater.inflate(R.layout.item_recyclerview, null, false)
            popupWindow = PopupWindow(view)
            popupWindow!!.width = WindowManager.LayoutParams.MATCH_PARENT
            popupWindow!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.isTouchable = true
            popupWindow!!.isFocusable = true
            popupWindow!!.elevation = 5.0f
            // The popup sits under ivProfile, offset 20 px right and down. Being focusable and
            // outside-touchable lets back or an outside tap dismiss it.
            popupWindow!!.showAsDropDown(findViewById(R.id.ivProfile), 20, 20)

            val tvTitle = view.findViewById<TextView>(com.bre.R.id.tvTitle)
            val lltvPrivacyPolicy = view.findViewById<LinearLayout>(R.id.lltvPrivacyPolicy)

            // The title keeps the layout default unless a menu entry with id 507 exists. If
            // several match, the last one wins here, while the loop below takes the first.
            for (item in menuDataListForMyBook) {
                if (item.id == 507) {
                    tvTitle.text = item.master_menu
                }
            }
            val btnCloseForm = view.findViewById<ImageView>(com.bre.R.id.btnCloseForm)
            val rvMyAccountList = view.findViewById<RecyclerView>(R.id.rvMyAccountList)
            val tvMyAccount = view.findViewById<TextView>(R.id.tvMyAccount)
            val llAddAccount = view.findViewById<LinearLayout>(R.id.llAddAccount)
            val tvAddAccount = view.findViewById<TextView>(R.id.tvAddAccount)
            val tvExistingAccount = view.findViewById<TextView>(R.id.tvExistingAccount)
            val tvLogoutFromAllAccounts = view.findViewById<TextView>(R.id.tvLogoutFromAllAccounts)

            tvAddAccount.setOnClickListener {
                popupWindow!!.dismiss()
                // When getIsApo() is 1, adding, switching and managing accounts is blocked. The
                // two server messages are shown only when both are non-empty, otherwise the local
                // string is used.
                if (sessionManager.getIsApo() == 1) {
                    showMsg(if (!TextUtils.isEmpty(Utils.getMsg("feature_organization")) && !TextUtils.isEmpty(Utils.getMsg("playstore_enin")))
                        Utils.getMsg("feature_organization") + "\n" + Utils.getMsg("playstore_enin")
                    else
                        getString(R.string.disable_by_org))
                } else {
                    RegisterActivity.startActivity(this, true, !TextUtils.isEmpty(sessionManager.accessToken))
                }
            }

            tvLogoutFromAllAccounts.setOnClickListener {
                popupWindow!!.dismiss()
                logoutAllNew()
            }

            tvExistingAccount.setOnClickListener {
                popupWindow!!.dismiss()
                if (sessionManager.getIsApo() == 1) {
                    showMsg(if (!TextUtils.isEmpty(Utils.getMsg("feature_organization")) && !TextUtils.isEmpty(Utils.getMsg("playstore_enin")))
                        Utils.getMsg("feature_organization") + "\n" + Utils.getMsg("playstore_enin")
                    else
                        getString(R.string.disable_by_org))
                } else {
                    LoginActivity.startActivity(this@HomeActivity, 1)
                }
            }

            tvMyAccount.setOnClickListener {
                popupWindow!!.dismiss()
                if (sessionManager.getIsApo() == 1) {
                    showMsg(if (!TextUtils.isEmpty(Utils.getMsg("feature_organization")) && !TextUtils.isEmpty(Utils.getMsg("playstore_enin")))
                        Utils.getMsg("feature_organization") + "\n" + Utils.getMsg("playstore_enin")
                    else getString(R.string.disable_by_org))
                } else {
                    var sTitle = ""
                    for (item in menuDataListForMyBook) {
                        if (item.id == 507) {
                            sTitle = item.master_menu
                            break
                        }
                    }
                    // This falls back to the local title when no 507 entry exists or its
                    // master_menu is empty.
                    if (TextUtils.isEmpty(sTitle)) {
                        sTitle = getString(R.string.my_account)
                    }
                    MyAccountsActivity.startActivity(this@HomeActivity, sTitle)
                    // Passing 0, 0 turns off the transition animation for this start.
                    overridePendingTransition(0, 0)
                }
            }

            lltvPrivacyPolicy.setOnClickListener {
                popupWindow!!.dismiss()
                homeViewModel.privacyPolicyAndContactUs()
            }

            btnCloseForm.setOnClickListener { popupWindow!!.dismiss() }
            // The adapter wraps myAccountDataList itself, filtered and de-duplicated above, so
            // later changes to that list show only after a notify call.
            logoutAccountListAdapter = LogoutAccountListAdapter(myAccountDataList, this)
            rvMyAccountList.layoutManager = LinearLayoutManager(this)
            rvMyAccountList.adapter = logoutAccountListAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
