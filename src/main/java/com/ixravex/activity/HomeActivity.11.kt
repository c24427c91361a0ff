package com.ixravex.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MpinData
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.HomeView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.HomeViewModel
import java.util.ArrayList
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Home screen that lists the saved accounts in a grid and answers the account, login, logout and
 * form callbacks it implements.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView,
    OnInteractionWithDoc, OnInteractionWithForms, OnMyAccountsClick, OnUserActiveInactive {
    @Inject
    lateinit var sessionManager: SessionManager
    private var myAccountDataList = ArrayList<MyAccount>()
    private var diffUser = false
    lateinit var homeViewModel: HomeViewModel
    private var firebaseToken = ""
    private var isRefeshing = false
    private var popupWindow: PopupWindow? = null

    /* render view */
    override val layoutId: Int
        get() = R.layout.activity_home

    /**
     * setObserver must run first, because it assigns the lateinit homeViewModel that the logout
     * and account callbacks later use.
     */
    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        setObserver()
        setOnClickListener()
    }

    private fun setObserver() {
        homeViewModel =
            ViewModelProvider(this@HomeActivity, viewModelFactory)[HomeViewModel::class.java]
        homeViewModel.init()
        // The !! throws if no profile URL was ever stored. An empty URL skips Glide, so ivUser
        // keeps its layout image.
        if (sessionManager.userProfileUrl!!.isNotEmpty()) {
            Glide.with(this@HomeActivity).load(sessionManager.userProfileUrl)
                .apply(RequestOptions.circleCropTransform()).into(dataBinding.ivUser)
        }
        dataBinding.tvName.slideAnimation()
        dataBinding.tvName.text = sessionManager.userName
    }

    /**
     * The account list is rebuilt on every resume, so changes made on other screens show up.
     * Clearing first keeps entries from doubling.
     */
    override fun onResume() {
        super.onResume()
        checkFirebaseToken()

        //Retrieve Accounts
        myAccountDataList.clear()
        myAccountDataList.shuffle()
        val jsonMyAccountStr = sessionManager.myAccountJsonStr
        // The !! throws on a null string. An empty string means no saved accounts, and the grid is
        // left empty.
        if (jsonMyAccountStr!!.isNotEmpty()) {
            val myAccountArrayList: ArrayList<MyAccount> =
                Gson().fromJson(jsonMyAccountStr, object : TypeToken<ArrayList<MyAccount?>?>() {}.type)
            if (myAccountArrayList.isEmpty()) {
            } else {
                // Accounts are split by whether user_id matches the session user. Each part is
                // sorted by user_name. Other users are added first and the session user's entries
                // after them.
                val myAccountMSc = myAccountArrayList.filter { account: MyAccount -> account.user_id != sessionManager.userId }
                    .sortedBy { it.user_name }
                val myAccountActUserSc = myAccountArrayList.filter { account: MyAccount -> account.user_id == sessionManager.userId }
                    .sortedBy { it.user_name }
                myAccountDataList.addAll(myAccountMSc)
                myAccountDataList.shuffle()
                if (myAccountActUserSc.isNotEmpty()) {
                    myAccountDataList.shuffle()
                    myAccountDataList.addAll(myAccountActUserSc)
                    myAccountDataList.shuffle()
                }
            }
        }

        // The flag is reset to false just before the adapter reads it, so the adapter built here
        // is always given false.
        PiggycoinApplication.appComponent().sessionManager().isDeviceAdhar = false

        //Seting adapter for recyclerView
        val accountAdapter = MyAccountAdapter(this, myAccountDataList, sessionManager.userId!!, this, sessionManager.isDeviceAdhar)
        // Two-column vertical grid.
        val layoutManager = GridLayoutManager(this@HomeActivity, 2, GridLayoutManager.VERTICAL, false)
        dataBinding.rvAccounts.apply {
            this.adapter = accountAdapter
            this.layoutManager = layoutManager
        }
    }

    /**
     * Copies the returned user into the session. The mpin toInt throws NumberFormatException on a
     * non-numeric value.
     */
    override fun onLogoutSuccess(userList: User, accessToken: String, checker: Int) {
        sessionManager.accessToken = accessToken
        sessionManager.hideShowTimeStamp = userList.hide_show_timestamp == 1
        sessionManager.isChecker = checker
        sessionManager.merchantId = userList.merchant_id
        sessionManager.userId = userList.userId
        sessionManager.userName = userList.title_name + " " + userList.fname + " " + userList.lname
        sessionManager.shortCode = userList.receipt_number_prefix
        sessionManager.branchStatus = userList.valid_trustcode
        sessionManager.userEmail = userList.email
        sessionManager.userProfileUrl = userList.profile_image
        if (!userList.mpin.isNullOrEmpty()) {
            sessionManager.mpin = userList.mpin!!.toInt()
        }
        sessionManager.isMpin = userList.set_mpin
        // The menu screen is opened only when set_mpin is not 1 or mpin is not four characters
        // long.
        if (userList.set_mpin == 1 && userList.mpin.toString().length == 4) {
            val roomAppModel = MpinData()
            roomAppModel.id = userList.userId
            roomAppModel.mpin = if (!userList.mpin.isNullOrEmpty()) Integer.parseInt(userList.mpin) else 0
        } else {
            startActivity(userList.menu, "", true, 2, false, true)
        }
    }

    /**
     * Login is opened on the UI thread, since it starts an activity.
     */
    override fun onIsNotLoginFound(position: Int) {
        runOnUiThread {
            openLogin(position)
        }
    }

    /**
     * Only the entry whose userId matches the session user acts. If outside_open is 1, the page
     * opens in a browser using websiteUrl, or the fixed homepage when websiteUrl is empty.
     * Otherwise the in-app screen opens with no transition animation.
     */
    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
        runOnUiThread {
            for (userItem in userList) {
                if (userItem.userId == sessionManager.userId) {
                    if (userItem.outside_open == 1) {
                        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().websiteUrl)) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PiggycoinApplication.appComponent().sessionManager().websiteUrl!!)))
                        } else {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homepage.example")))
                        }
                    } else {
                        startActivity(Intent(this, PrivacyPolicyAndContactUsActivity::class.java))
                        overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

    /**
     * Same session copy as onLogoutSuccess, but diffUser is cleared and passed on when the menu
     * opens.
     */
    override fun onIsLoginFound(userList: User, accessToken: String, checker: Int) {
        sessionManager.accessToken = accessToken
        sessionManager.hideShowTimeStamp = userList.hide_show_timestamp == 1
        sessionManager.isChecker = checker
        sessionManager.merchantId = userList.merchant_id
        sessionManager.userId = userList.userId
        sessionManager.userName = userList.title_name + " " + userList.fname + " " + userList.lname
        sessionManager.shortCode = userList.receipt_number_prefix
        sessionManager.branchStatus = userList.valid_trustcode
        sessionManager.userEmail = userList.email
        sessionManager.userProfileUrl = userList.profile_image
        diffUser = false
        if (!userList.mpin.isNullOrEmpty()) {
            sessionManager.mpin = userList.mpin!!.toInt()
        }
        sessionManager.isMpin = userList.set_mpin
        if (userList.set_mpin == 1 && userList.mpin.toString().length == 4) {
            val roomAppModel = MpinData()
            roomAppModel.id = userList.userId
            roomAppModel.mpin = if (!userList.mpin.isNullOrEmpty()) Integer.parseInt(userList.mpin) else 0
        } else {
            startActivity(userList.menu, "", true, 2, diffUser)
        }
    }

    private fun setOnClickListener() {
        // Swipe right opens the drawer and swipe down reopens the session menu without a message.
        // Up and left only call super.
        dataBinding.rvAccounts.setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                runOnUiThread {
                    openDrawer()
                }
            }

            override fun onSwipeUp() {
                super.onSwipeUp()
            }

            override fun onSwipeDown() {
                super.onSwipeDown()
                runOnUiThread {
                    startActivity(sessionManager.menu, showMsg = false)
                    overridePendingTransition(0, 0)
                }
            }

            override fun onSwipeLeft() {
                super.onSwipeLeft()
            }
        })

        dataBinding.tvFabLogout.setOnClickListener {
            openLogoutDialog()
        }

        dataBinding.ivMenu.setOnClickListener {
            view: View? ->
            openDrawer()
        }

        dataBinding.ivNotification.setOnClickListener {
            startActivity(Intent(this@HomeActivity, NotificationActivity::class.java))
        }

        dataBinding.scanQr.setOnClickListener { startActivity(Intent(this, ReceiptActivity::class.java)) }

        dataBinding.rlRefresh.setOnClickListener {
            // The flag is set before the call, so it is already true while refreshHomeAccount
            // runs.
            isRefeshing = true
            refreshHomeAccount()
        }

        dataBinding.navView.findViewById<FrameLayout>(R.id.fl_home).setOnClickListener {
            openLogin(0)
        }

        dataBinding.ivUser.setOnClickListener {
            openLogin(0)
        }
    }

    /**
     * A token is fetched only when none is stored, and the stored value is overwritten only when
     * the returned token differs.
     */
    private fun checkFirebaseToken() {
        if (TextUtils.isEmpty(sessionManager.firebaseToken)) {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result: InstanceIdResult ->
                if (sessionManager.firebaseToken != result.token) {
                    Log.d("MyFireBaseMessaging", "onSuccess: " + result.token)
                    sessionManager.firebaseToken = result.token
                    firebaseToken = result.token
                }
            }.addOnFailureListener {

            }.addOnCompleteListener {

            }.addOnCanceledListener {

            }
        }
    }

    /**
     * The !! throws if the popup was never created. Example: with three logged-in accounts, i is 3
     * and the per-account dialog gets the list size and 3. With only one, the plain logout dialog
     * shows. Pressing a logged-out account does nothing.
     */
    override fun onItemLongPress(position: Int) {
        popupWindow!!.dismiss()
        var i = 0
        for (e in myAccountDataList) {
            if (e.user_login == 1) {
                i++
            }
        }
        if (myAccountDataList[position].user_login == 1) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    if (i > 1) {
                        OnLongPressDialog(this@HomeActivity, this@HomeActivity, position, myAccountDataList.size, i).show()
                    } else {
                        logoutDialog(this@HomeActivity).show()
                    }
                }
            })
        }
    }

    override fun onLogoutSuccess() {
        homeViewModel.logout(sessionManager.userId!!)
    }

    /**
     * Needs a network connection, otherwise only NoConnectionDialog shows. Every status dismisses
     * the progress dialog. The list and adapter are replaced only when the response is non-empty,
     * so an empty result keeps the current grid.
     */
    override fun onMultipalLogoutSuccess() {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (Connectivity.isNetworkAvailable(this@HomeActivity)) {
                    homeViewModel.refreshMyAccount(sessionManager.userId!!.toDouble(), sessionManager.accessToken!!, 0).observe(
                        this@HomeActivity,
                        Observer { listApiResponseSource ->
                            runOnUiThread {
                                listApiResponseSource.let {
                                    when (listApiResponseSource.status) {
                                        Status.SUCCESS -> {
                                            AppUtils.dismissDialog()
                                            if (listApiResponseSource.data!!.isNotEmpty()) {
                                                myAccountDataList.clear()
                                                myAccountDataList.addAll(listApiResponseSource.data)
                                                val layoutManager = GridLayoutManager(this@HomeActivity, 2, GridLayoutManager.VERTICAL, false)
                                                dataBinding.rvAccounts.apply {
                                                    this.adapter = MyAccountAdapter(this@HomeActivity, myAccountDataList, sessionManager.userId!!, this@HomeActivity, sessionManager.isDeviceAdhar)
                                                    this.layoutManager = layoutManager
                                                }
                                            }
                                        }
                                        Status.ERROR -> {
                                            AppUtils.dismissDialog()
                                        }
                                        Status.LOADING -> {
                                            AppUtils.dismissDialog()
                                        }
                                    }
                                }
                            }
                        })
                } else {
                    NoConnectionDialog(this@HomeActivity, this@HomeActivity).show()
                }
            }
        })
    }

    /**
     * Double-tapping the session user's own account only dismisses the popup. Any other account
     * has its login state checked in the database.
     */
    override fun onItemDoubleClick(position: Int) {
        popupWindow!!.dismiss()
        if (myAccountDataList[position].user_id != sessionManager.userId) {
            homeViewModel.checkIsLoginInDB(position, myAccountDataList[position].user_id)
        }
    }
}
