/*
 * Shows the stored user's branch accounts as a list or a 4-column grid, and lets the user open
 * one, view its details, or sign in, register or use Google sign-in when no access token is
 * stored. onCreate injects dependencies, builds MyAccountsViewModel, starts an asynchronous push
 * token fetch and sets up the list. onResume then either asks the view model for branches or shows
 * the sign-in menu. The MyAccountsView callbacks fill myBranchDataList (the adapter's backing
 * list), write login results into SessionManager and move on to HomeActivity, RegisterActivity or
 * OTPActivity. Google sign-in runs through a GoogleApiClient, a sign-in intent with request code
 * 100 and handleSignInResult, whose name and email fields are reused if registration follows.
 */
package com.ixravex.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.ixravex.R
import com.ixravex.adapter.MyAccountsAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityMyaccountsBinding
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.model.MpinData
import com.ixravex.model.MultipalUserPermissions
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.MyAccountsView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.MyAccountsViewModel

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_myaccounts.*
import kotlinx.android.synthetic.main.item_hodata.*
import kotlinx.android.synthetic.main.item_login.*

import javax.inject.Inject

/**
 * One instance serves as the screen, the view model's view interface, the adapter's click listener
 * and the Google API client's connection listener, so the adapter (built with this) and
 * enableAutoManage(this, this) call back into it.
 */
class MyAccountsActivity : BaseActivity<ActivityMyaccountsBinding>(), MyAccountsView, OnMyAccountsClick,
    GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Head office branches; onGetHO clears this list and refills it in place.
     */
    var allHOList = ArrayList<HOBranch>()
    /**
     * Created in initUI over myBranchDataList and tileOrList; a callback that refreshes it before
     * initUI has run would hit an uninitialized lateinit.
     */
    private lateinit var myAccountsAdapter: MyAccountsAdapter
    /**
     * Rows kept by onGetMyAccountList after filtering and de-duplication; the adapter is built
     * over myBranchDataList, not this list.
     */
    var myAccountDataList = ArrayList<MyAccount>()
    /**
     * Rows the adapter shows. Positions passed to onItemDoubleClick, showSubMenu, openLogin and
     * openMetaDataDialog index into this list, so each change to it is followed by a notify call.
     */
    var myBranchDataList = ArrayList<MyBranch>()
    /**
     * Branch detail dialog built by openMetaDataDialog; a new one replaces it on each call.
     */
    var dialogAlert: Dialog? = null
    /**
     * Login dialog built by openLogin; replaced on each call, and its own click listeners read it
     * back through this field.
     */
    var dialogAlertLogin: Dialog? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreate before binding; getViewModel returns it, so reading it earlier throws.
     */
    private lateinit var myAccountsViewModel: MyAccountsViewModel
    /**
     * Holds a single entry, "1" for grid or "2" for list. The same list instance is handed to the
     * adapter and is cleared and refilled, never reassigned.
     */
    private var tileOrList = ArrayList<String>()
    /**
     * Token from the success callback in checkFirebaseToken; it stays empty until that succeeds
     * and is only the fallback when SessionManager holds no token.
     */
    private var firebaseToken = ""
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Set from the isNewUser extra; when true, back also opens HomeActivity.
     */
    private var isNewUser=false
    private lateinit var binding: ActivityMyaccountsBinding
    /**
     * Password toggle state in the login dialog: at 0 the next tap switches the label to hide and
     * sets 1, at 1 it switches to show and sets 0.
     */
    private var showPasswordCount = 0
    /**
     * firstName, lastName, email, profileUrl and providerId are filled by handleSignInResult and
     * never cleared, so values from an earlier Google account remain when a later one lacks them.
     */
    private var firstName = ""
    /**
     * Set by initializeGoogleApi, then replaced by a fresh client in each onStart.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient
    private var providerId = ""
    private var email = ""
    private var profileUrl = ""
    private var lastName = ""
    /**
     * Options built in initializeGoogleApi; onStart builds its own local copy instead.
     */
    private lateinit var gso: GoogleSignInOptions
    /**
     * Whether the login belongs to a different user than the one stored before; passed to
     * HomeActivity. onLoginSuccess only ever sets it to true, onIsLoginFound resets it to false.
     */
    private var diffUser = false


    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.activity_myaccounts

    /**
     * Returns the lateinit view model, so onCreate must assign it before anything asks for it.
     */
    override fun getViewModel(): BaseViewModel = myAccountsViewModel

    companion object {

        /**
         * Opens this screen with alias_name as the toolbar title source;
         * overridePendingTransition(0, 0) removes the transition animation.
         */
        fun startActivity(activity: Activity,menuName:String) {
            val intent = Intent(activity, MyAccountsActivity::class.java)
            intent.putExtra("alias_name", menuName)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
        /**
         * Same as the overload above plus the isNewUser extra, which initUI reads and
         * onBackPressed acts on.
         */
        fun startActivity(activity: Activity,menuName:String,isNewUser:Boolean) {
            val intent = Intent(activity, MyAccountsActivity::class.java)
            intent.putExtra("alias_name", menuName)
            intent.putExtra("isNewUser", isNewUser)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first because viewModelFactory and sessionManager are lateinit fields
        // read by the next line and by checkFirebaseToken.
        activityComponent.inject(this)
        myAccountsViewModel = ViewModelProviders.of(this, viewModelFactory).get(MyAccountsViewModel::class.java)
        // The view model exists before binding so getViewModel and binding.viewModel both have a
        // value.
        binding = bindViewData()
        binding.viewModel = myAccountsViewModel
        // The token fetch is asynchronous; initUI runs without waiting for it.
        checkFirebaseToken()
        // initUI creates the adapter and layout manager here, before onResume starts the branch
        // fetch that notifies that adapter.
        initUI()
    }

    /**
     * [initUI]
     * Init UI
     */
    fun initUI() {
        setVersion()
        // Sets mGoogleApiClient with auto-manage; onStart later replaces it.
        initializeGoogleApi()
        if (intent != null && intent.hasExtra("alias_name")) {
            tvToolBarTitle.text =
                if (intent.getStringExtra("alias_name")!!.contains("e"))
                    getString(R.string.my_account)
                else
                    intent.getStringExtra("alias_name")
        } else
            tvToolBarTitle.text =getString(R.string.my_account)

        // A missing extra leaves isNewUser false.
        if (intent!=null && intent.hasExtra("isNewUser")){
            isNewUser= intent.getBooleanExtra("isNewUser",false)
        }

        // The sort icon opens sortDialog through onClickOfFragmentViews.
        ivSort.visibility = View.VISIBLE
        tileOrList.clear()
        // List mode by default, matching the LinearLayoutManager set two lines below.
        tileOrList.add("2")
        // The adapter keeps references to these lists, so later code mutates them in place and
        // notifies instead of assigning new lists.
        myAccountsAdapter = MyAccountsAdapter(myBranchDataList, this, tileOrList)
        rvHOData.layoutManager = LinearLayoutManager(this)
        rvHOData.adapter = myAccountsAdapter
    }

    /**
     * [checkFirebaseToken]
     * Get Firebase Token
     */
    private fun checkFirebaseToken(){
        // Firebase is only asked when no token is stored; a stored token is reused as it is.
        if (sessionManager.firebaseToken.isNullOrEmpty()){
            val instanceIdResult = FirebaseInstanceId.getInstance()
            instanceIdResult.instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                override fun onSuccess(result: InstanceIdResult) {
                    // Writes to the session and the field only when the token differs from the
                    // stored one.
                    if (sessionManager.firebaseToken != result.token) {
                        Log.d("MyFireBaseMessaging", "onSuccess: token refreshed")
                        sessionManager.firebaseToken = result.token
                        firebaseToken=result.token

                    }
                }
            }).addOnFailureListener { }
                .addOnCompleteListener { }
                .addOnCanceledListener { }
        }
    }

    /**
     * [onResume]
     * Load the branch list when logged in, otherwise show the sign in menu
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from login, register or branch detail reloads the
        // current state.
        if (!sessionManager.accessToken.isNullOrEmpty()) {
            rvHOData.visibility = View.VISIBLE
            // Only users with isChecker 0 get the add button.
            if (sessionManager.isChecker==0)
                flAdd.visibility = View.VISIBLE
            else
                flAdd.visibility = View.GONE
            llMenu.visibility = View.GONE
            // The result comes back through onGetMyBranchList, which refills the adapter's list.
            myAccountsViewModel.getMyBranchList()
        } else {
            // Logged out: the list and add button are hidden and the sign-in menu shows in its
            // tile form, llNewMenu.
            rvHOData.visibility = View.GONE
            flAdd.visibility = View.GONE
            llMenu.visibility = View.VISIBLE
            llNewMenu.visibility = View.VISIBLE
            llList.visibility = View.GONE
            // When opened with alias_name, the menu label reads Sign up.
            if (intent!=null && intent.hasExtra("alias_name")) {
                tvName.text = resources.getString(R.string.Sign_up)
            }

        }
    }

    /**
     * [onGetMyBranchList]
     * Get All My Branch List
     */
    override fun onGetMyBranchList(branchList: java.util.ArrayList<MyBranch>) {
        // Cleared first so each refresh replaces rows instead of appending.
        myBranchDataList.clear()
        // Passes the session userId to setLoginInDB on every refresh.
        myAccountsViewModel.setLoginInDB(sessionManager.userId)
        val bothList=ArrayList<MyBranch>()

        // With isChecker 0 only the session user's own rows are kept. Example: userId 3 and rows
        // with user_id 3, 3, 8 keep the two rows of user 3.
        if (sessionManager.isChecker==0) {
            for (i in 0 until branchList.size) {
                if (branchList[i].user_id==sessionManager.userId)
                    myBranchDataList.add(branchList[i])
            }
        }

        // bothList collects rows of other users; it is used only when isChecker is non-zero.
        for (i in 0 until branchList.size) {
            if (branchList[i].user_id!=sessionManager.userId)
                bothList.add(branchList[i])
        }

        // Non-zero isChecker keeps only other users' rows: for the same example, just the row of
        // user 8.
        if (sessionManager.isChecker!=0) {
            myBranchDataList.addAll(bothList)
        }

        // Posts the notify to the main thread, since the adapter must be updated there whichever
        // thread delivered the list.
        runOnUiThread(object : Runnable {
            override fun run() {
                myAccountsAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * [onGetMyAccountList]
     * Get All My Account List
     */
    override fun onGetMyAccountList(myaccountList: java.util.ArrayList<MyAccount>) {
        // Same filtering as onGetMyBranchList, then duplicates are dropped.
        myAccountDataList.clear()
        myAccountsViewModel.setLoginInDB(sessionManager.userId)

        val bothList=ArrayList<MyAccount>()

        // isChecker 0 keeps rows whose user_id equals the session userId.
        if (sessionManager.isChecker==0) {
            for (i in 0 until myaccountList.size) {
                if (myaccountList[i].user_id==sessionManager.userId)
                myAccountDataList.add(myaccountList[i])
            }
        }
        for (i in 0 until myaccountList.size) {
            if (myaccountList[i].user_id!=sessionManager.userId)
                bothList.add(myaccountList[i])
        }

        // Non-zero isChecker keeps only rows of other users.
        if (sessionManager.isChecker!=0) {
            myAccountDataList.addAll(bothList)
        }




       // The loop walks a copy, so removing from myAccountDataList does not shift the indices
       // being read. A row is removed when an earlier row has the same user_id and login_user_id but
       // a different aId.
       var unique=ArrayList<MyAccount>()
        unique.addAll(myAccountDataList)

        // Example: rows A (aId 1, user 5, login 7) and B (aId 2, user 5, login 7); at i = 1, j = 0
        // matches, so B is removed and A stays. A third row C with aId 1 and the same ids would
        // stay, since its aId equals A's.
        for (i in 0 until unique.size) {

            for (j in 0 until i) {
                val checkFirst = unique[i].user_id==unique[j].user_id
                val checkUserId = unique[i].login_user_id==unique[j].login_user_id
                val checkRows = unique[i].aId!=unique[j].aId
                if (checkFirst && checkUserId && checkRows) {
                    myAccountDataList.remove(unique[i])
                    break
                }
            }
        }

        // Notifies on the main thread; the adapter itself reads myBranchDataList.
        runOnUiThread(object : Runnable {
            override fun run() {
                myAccountsAdapter.notifyDataSetChanged()
            }
        })


    }

    /**
     * Refills allHOList and notifies the adapter directly, without posting to the UI thread.
     */
    override fun onGetHO(allHO: ArrayList<HOBranch>) {
        allHOList.clear()
        allHOList.addAll(allHO)
        myAccountsAdapter.notifyDataSetChanged()
    }

    /**
     * [onClickOfFragmentViews]
     * UI Views onClickOfFragmentViews
     */
    fun onClickOfFragmentViews(view: View) {
        // Routes taps from the layout's click bindings by comparing the tapped view with known
        // views.
        if (view == ivSort) {
            sortDialog()
        } else if (view == flAdd || view == llTiles || view == llSignUp) {
            // A logged-in user with adminRoleId "1" opens branch detail instead of registering.
            if (!sessionManager.accessToken.isNullOrEmpty()) {
                if (sessionManager.adminRoleId=="1") {
                    BranchDetailActivity.startActivity(this)
                    return
                }
            }

            // Logged out but with a stored userId above 0 means a known user, so sign-in is
            // offered instead of registration.
            if (sessionManager.accessToken.isNullOrEmpty()) {
                if (sessionManager.userId>0) {
                    showSignInDialog()
                    return
                }
            }

            // All remaining cases register; the third argument tells RegisterActivity whether a
            // session exists.
            RegisterActivity.startActivity(
                this,
                true,
                !sessionManager.accessToken.isNullOrEmpty()
            )

        } else if (view == llSignIn || view == llSignInList) {
           // Sign-in entries open an empty login dialog; isFromSkip true skips the row lookup, so
           // position 0 is never read.
           openLogin(0, true)
        }
    }

    private fun showSignInDialog() {
        // The message from Utils.getMsg wins; the bundled string is used when it is null or empty.
        val msg =
            if (!Utils.getMsg("error_sign_in").isNullOrEmpty()) Utils.getMsg("error_sign_in")!! else getString(
                R.string.error_sign_in
            )
        val signin = getString(R.string.sign_in)
        object : CustomAlertDialog(this, msg, signin, "") {
            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    openLogin(0, true)
                }
            }
        }.show()
    }

    /**
     * [onStart]
     * Connect the Google API client
     */
    override fun onStart() {
        // Builds and connects a fresh client without auto-manage on each start; onStop disconnects
        // this same instance.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        mGoogleApiClient = GoogleApiClient.Builder(this).addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, gso).build()
        mGoogleApiClient.connect()
        super.onStart()
    }

    override fun onStop() {
        mGoogleApiClient.disconnect()
        super.onStop()
    }

    /**
     * [initializeGoogleApi]
     * Init Google
     */
    private fun initializeGoogleApi() {
        // Email scope is requested so handleSignInResult can read account.email.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(
                com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API,
                gso
            )
            .build()
    }

    /**
     * [googleSignIn]
     * Sign out of Google, then start the Google sign in screen
     */
    private fun googleSignIn() {
        // Signing out first clears the cached account, so the sign-in intent shows the account
        // picker instead of reusing the last account.
        com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(mGoogleApiClient)
            .setResultCallback(object : ResultCallback<Status> {
                override fun onResult(status: Status) {
                    val signInIntent =
                        com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(
                            mGoogleApiClient
                        )
                    // Request code 100 is the one onActivityResult checks.
                    startActivityForResult(signInIntent, 100)
                }

            })
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onConnected(bundle: Bundle?) {
        mGoogleApiClient.connect()
    }

    override fun onConnectionSuspended(i: Int) {

    }

    private fun handleSignInResult(result: GoogleSignInResult) {
        // A failed sign-in leaves every field and the session untouched.
        if (result.isSuccess) {
            // Marks the session as a Google login before the social login call is made.
            sessionManager.isGoogleLogin = 1
            val account = result.signInAccount

            if (account!!.displayName != null) {
                if (account.displayName.toString() != "" || !TextUtils.isEmpty(
                        account.displayName.toString()
                    )
                ) {
                    // The display name is split on spaces: "Jane Doe" gives firstName "Jane" and
                    // lastName "Doe".
                    firstName = account.displayName.toString().split(" ")[0]
                    try {
                        // A one-word name has no index 1; the exception is caught and lastName
                        // keeps its previous value, initially "".
                        lastName = account.displayName.toString().split(" ")[1]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // account.id is forced non-null, so a null id throws here.
            providerId = account.id!!
            if (account.photoUrl != null) {
                if (!TextUtils.isEmpty(account.photoUrl.toString())) {
                    profileUrl = account.photoUrl.toString()
                }
            }

            if (account.email != null && account.email != "") {
                email = account.email.toString()
            }

            // Sends the profile data with the literal provider "google" and the stored push token.
            myAccountsViewModel.socialLogin(
                profileUrl,
                email,
                firstName,
                lastName,
                "google",
                providerId,
                sessionManager.firebaseToken
            )

        }
    }

    /**
     * [onRegisterWithSocial]
     * Open registration with the social account data
     */
    override fun onRegisterWithSocial(userId: Int, provider: String) {
        // Uses the name and email left by handleSignInResult, so these fields only hold data after
        // a Google sign-in has filled them.
        val bundle = Bundle()
        bundle.putString("fname", firstName)
        bundle.putString("lname", lastName)
        bundle.putString("email", email)
        bundle.putInt("user_id", userId)
        bundle.putString("provider", provider)
        RegisterActivity.startActivity(this, bundle)
    }

    /**
     * [onActivityResult]
     * On Activity Result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 100 reach handleSignInResult; a cancelled
        // picker is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            handleSignInResult(result)
        }
    }

    /**
     * [sortByTileOrList]
     * Sort By Tile Or List View
    @isTile
     */
    fun sortByTileOrList(isTile: Boolean) {
        // Logged in: the same tileOrList instance gets "1" or "2" and the layout manager is
        // swapped to match.
        if (!sessionManager.accessToken.isNullOrEmpty()) {
            tileOrList.clear()
            if (isTile) {
                tileOrList.add("1")
                // "1" means a grid of 4 columns.
                rvHOData.layoutManager = GridLayoutManager(this, 4)
            } else {
                tileOrList.add("2")
                rvHOData.layoutManager = LinearLayoutManager(this)
            }
            // Setting the adapter again after swapping the layout manager makes every row bind
            // afresh under the new layout.
            rvHOData.adapter = myAccountsAdapter
            myAccountsAdapter.notifyDataSetChanged()
        }else{
            // Logged out there is no list, so tile and list only switch between the two sign-in
            // menu layouts.
            if (!isTile) {
                llNewMenu.visibility=View.GONE
                llList.visibility=View.VISIBLE
            }else{
                llNewMenu.visibility=View.VISIBLE
                llList.visibility=View.GONE
            }
        }
    }

    /**
     * [sortDialog]
     * Sort Dialog
     */
    fun sortDialog() {
        // The popup reuses the item_sort layout with only its view mode rows active.
        val layoutInflater = LayoutInflater.from(this).inflate(R.layout.item_sort, null, false)
        val popupWindow = PopupWindow(layoutInflater)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background drawable is set so that touches outside can dismiss the popup on older
        // Android versions.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        // Focusable plus outside touchable lets a tap outside or back close the popup.
        popupWindow.isFocusable = true
        popupWindow.elevation = 5F
        // Anchored under the toolbar, aligned to its end edge.
        popupWindow.showAsDropDown(toolbar, 0, 0, Gravity.END)

        val llDate = layoutInflater.findViewById<LinearLayout>(R.id.llDate)
        val llName = layoutInflater.findViewById<LinearLayout>(R.id.llName)
        val llFileType = layoutInflater.findViewById<LinearLayout>(R.id.llFileType)
        val llSizeM = layoutInflater.findViewById<LinearLayout>(R.id.llSize)
        val llTile = layoutInflater.findViewById<LinearLayout>(R.id.llTile)
        val llList = layoutInflater.findViewById<LinearLayout>(R.id.llList)
        val llImport = layoutInflater.findViewById<LinearLayout>(R.id.llImport)
        val llNewFolder = layoutInflater.findViewById<LinearLayout>(R.id.llNewFolder)

        // Date, name, file type and size rows are hidden; only tile and list remain.
        llDate.visibility = View.GONE
        llName.visibility = View.GONE
        llFileType.visibility = View.GONE
        llSizeM.visibility = View.GONE

        // Each option dismisses the popup before applying the mode.
        llTile.setOnClickListener {
            popupWindow.dismiss()
            sortByTileOrList(true)
        }
        llList.setOnClickListener {
            popupWindow.dismiss()
            sortByTileOrList(false)
        }

    }

    fun sortByName() {
    }

    /**
     * [onItemClick]
     * Item Click
     */
    override fun onItemClick(position: Int, itemView: View) {
        // The popup anchors to the tapped row view.
        showSubMenu(position, itemView)
    }

    /**
     * [onItemLongPress]
     * Item Long Press
     */
    override fun onItemLongPress(position: Int) {

    }

    /**
     * [onItemDoubleClick]
     * Item Double Click
     */
    override fun onItemDoubleClick(position: Int) {
        // Double-tapping the session user's own branch goes straight to HomeActivity. Another
        // user's branch is checked in the local DB by that user's id, and onIsNotLoginFound takes
        // the same position back to open login for that row.
        if (sessionManager.userId == myBranchDataList[position].user_id) {
            startActivity(Intent(this, HomeActivity::class.java))
            overridePendingTransition(0, 0)
        } else {
            myAccountsViewModel.checkIsLoginInDB(position,myBranchDataList[position].user_id)
        }
    }

    /**
     * [openMetaDataDialog]
     * Open Meta Data Dialog
     */

    internal fun openMetaDataDialog(position: Int) {
        // Everything runs inside try: an out-of-range position or a missing view prints the stack
        // trace and no dialog appears.
        try {
            dialogAlert = Dialog(this)
            dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert!!.setContentView(R.layout.item_hodata)
            dialogAlert!!.setCancelable(true)
            val window = dialogAlert!!.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Spinner shown as the Glide placeholder while the logo loads.
            val circularProgressDrawable = CircularProgressDrawable(this)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()

            // The logo loads only when set, through a private URL built from the session.
            if (!TextUtils.isEmpty(myBranchDataList[position].logo)) {
                val caseImage =
                    Utils.getPrivateUrlFromAWS(sessionManager, myBranchDataList[position].logo)
                GlideApp.with(this).load(caseImage).centerCrop().placeholder(circularProgressDrawable)
                    .into(dialogAlert!!.findViewById<CircleImageView>(R.id.ivLogo))
            }
            // The title joins short_code, ashram_id and merchant_name through the my_account_name
            // format string.
            dialogAlert!!.btnName.setText(
                String.format(
                    getString(R.string.my_account_name),
                    myBranchDataList[position].short_code,
                    myBranchDataList[position].ashram_id,
                    myBranchDataList[position].merchant_name
                )
            )
            dialogAlert!!.etAddress.setText(myBranchDataList[position].address)
            dialogAlert!!.etCity.setText(myBranchDataList[position].city)
            dialogAlert!!.etstate.setText(myBranchDataList[position].state)
            dialogAlert!!.etPinCode.setText(myBranchDataList[position].pincode)
            dialogAlert!!.etCountry.setText(myBranchDataList[position].country)
            dialogAlert!!.etPANCard.setText(myBranchDataList[position].pancard)
            dialogAlert!!.etGSTnumber.setText(myBranchDataList[position].gst)
            dialogAlert!!.etWebsiteURL.setText(myBranchDataList[position].website)
            dialogAlert!!.etLastEntryDate.setText(myBranchDataList[position].created_at)
            dialogAlert!!.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                dialogAlert!!.dismiss()
            }

            // Showing a dialog on a finishing activity would fail, so it is skipped then.
            if (!isFinishing) {
                dialogAlert!!.show()
            }

        } catch (ie: Exception) {
            ie.printStackTrace()
        }
    }


    /**
     * [openLogin]
     * Open Login Dialog
     */
    private fun openLogin(position: Int, isFromSkip: Boolean) {
        // Same try pattern as openMetaDataDialog; failures print and show nothing.
        try {
            dialogAlertLogin = Dialog(this)
            dialogAlertLogin!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlertLogin!!.setContentView(R.layout.item_login)
            dialogAlertLogin!!.setCancelable(true)
            val window = dialogAlertLogin!!.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val circularProgressDrawable = CircularProgressDrawable(this)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()
            // Opened from a row (isFromSkip false), the email, welcome title and profile image
            // come from myBranchDataList[position].
            if (!isFromSkip) {
                dialogAlertLogin!!.etUser.setText(myBranchDataList[position].email)
                dialogAlertLogin!!.tvLoginTitle.text =
                    getString(R.string.welcome) + " " + myBranchDataList[position].user_name
                if (!TextUtils.isEmpty(myBranchDataList[position].profile_images)) {
                    Utils.loadPrivateAwsUrl(
                        this, sessionManager,
                        dialogAlertLogin!!.ivProfileImage, myBranchDataList[position].profile_images!!
                    )
                }
            }
            // The Google icon starts googleSignIn and closes this dialog; the result arrives later
            // in onActivityResult.
            dialogAlertLogin!!.ivGoogle.setOnClickListener {
                googleSignIn()
                dialogAlertLogin!!.dismiss()
            }

            // Forgot password closes the dialog before leaving, so it is not left open behind the
            // new screen.
            dialogAlertLogin!!.tvForgotPasswordUser.setOnClickListener {
                dialogAlertLogin!!.dismiss()
                startActivity(
                    Intent(
                        this,
                        ForgotPasswordActivity::class.java
                    )
                )
                overridePendingTransition(0, 0)
            }

            // Each tap swaps the inputType and label and moves the cursor to the end of the
            // trimmed text.
            dialogAlertLogin!!.tvLoginShowHideUser.setOnClickListener {
                if (showPasswordCount == 0) {
                    dialogAlertLogin!!.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    dialogAlertLogin!!.tvLoginShowHideUser.text = resources.getString(R.string.hide)
                    showPasswordCount = 1
                    dialogAlertLogin!!.etPassword.setSelection(dialogAlertLogin!!.etPassword.text.toString().trim().length)
                    // Changing inputType resets the font, so the asset typeface is applied again
                    // after each switch.
                    val typeface = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                    dialogAlertLogin!!.etPassword.typeface = typeface
                } else if (showPasswordCount == 1) {
                    dialogAlertLogin!!.tvLoginShowHideUser.text = resources.getString(R.string.show)
                    dialogAlertLogin!!.etPassword.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    showPasswordCount = 0
                    dialogAlertLogin!!.etPassword.setSelection(dialogAlertLogin!!.etPassword.text.toString().trim().length)
                    val typeface = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                    dialogAlertLogin!!.etPassword.typeface = typeface
                }
            }

            // checkValidation decides; the dialog closes only when it passes, so bad input keeps
            // it open.
            dialogAlertLogin!!.tvLogin.setOnClickListener {
                if (myAccountsViewModel.checkValidation(
                        dialogAlertLogin!!.etUser.text.toString(),
                        dialogAlertLogin!!.etPassword.text.toString()
                    )
                ) {
                    // Uses the session token when present, otherwise the field from
                    // checkFirebaseToken, which stays empty until that fetch succeeds.
                    myAccountsViewModel.login(
                        dialogAlertLogin!!.etUser.text.toString(),
                        dialogAlertLogin!!.etPassword.text.toString(),
                        if (!sessionManager.firebaseToken.isNullOrEmpty()) sessionManager.firebaseToken!! else firebaseToken
                    )
                    dialogAlertLogin!!.dismiss()
                }
            }
            // Later only closes the dialog.
            dialogAlertLogin!!.tvLater.setOnClickListener {
                dialogAlertLogin!!.dismiss()
            }

            // Skips showing when the activity is finishing.
            if (!isFinishing) {
                dialogAlertLogin!!.show()
            }

        } catch (ie: Exception) {
            ie.printStackTrace()
        }
    }

    /**
     * [onLoginWithOTP]
     * Open the OTP screen
     */
    override fun onLoginWithOTP(user: User, provider: String) {
        // OTPActivity receives the whole User parcelable under the key user_id, plus the provider.
        OTPActivity.startActivity(
            this,
            Bundle().apply {
                putParcelable("user_id", user)
                putString("provider", provider)
            })
    }


    /**
     * [onLoginSuccess]
     * Login Success
    @param provider
     */
    override fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String,
        isChecker: Int,
        userId: Int,
        isDbEmpty: Boolean
    ) {

        // Every session field is overwritten from the server user before any navigation.
        sessionManager.provider = provider
        sessionManager.accessToken = accessToken
        // hide_show_timestamp 1 maps to true, any other value to false.
        sessionManager.hideShowTimeStamp = user.hide_show_timestamp == 1
        sessionManager.isChecker = isChecker
        sessionManager.merchantId = user.merchant_id
        sessionManager.userId = user.userId
        sessionManager.userName = "${user.title_name} ${user.fname} ${user.lname}"
        sessionManager.loginType = provider
        sessionManager.shortCode = user.receipt_number_prefix
        sessionManager.branchStatus = user.valid_trustcode
        sessionManager.userEmail = user.email
        sessionManager.userProfileUrl = user.profile_image

        // diffUser becomes true when the stored userId is above 0 and differs (5 against 9), when
        // isDbEmpty is true, or when the stored userId is 0 and the new one is not. Otherwise it
        // keeps its previous value.
        if (userId > 0 && userId != user.userId) {
            diffUser = true
        } else if (isDbEmpty) {
            diffUser = true
        } else if (userId == 0 && userId != user.userId) {
            diffUser = true
        }
        // mpin is parsed as an integer; a non-numeric value throws NumberFormatException, which
        // nothing here catches.
        if (!user.mpin.isNullOrEmpty()) {
            sessionManager.mpin = Integer.parseInt(user.mpin!!)
        }
        sessionManager.isMpin = user.set_mpin

        if (user.set_mpin == 1 && user.mpin.toString().length == 4) {
            val mpinData = MpinData()
            mpinData.id = user.userId
            mpinData.mpin = if (!TextUtils.isEmpty(user.mpin)) Integer.parseInt(user.mpin) else 0
        } else {
            // HomeActivity gets the user's menu and diffUser; the other arguments are the fixed
            // "", true and 2.
            HomeActivity.startActivity(this, user.menu, "", true, 2, diffUser)
        }
    }

    /**
     * [onIsNotLoginFound]
     * Open the login dialog for an account that is not logged in
     */
    override fun onIsNotLoginFound(position: Int) {
        // Posted to the UI thread because openLogin builds and shows a Dialog.
        runOnUiThread(object : Runnable {
            override fun run() {
                openLogin(position, false)
            }
        })
    }


    /**
     * [onLoginWithDifferentDevice]
     * Login With Different Device
     */
    override fun onLoginWithDifferentDevice() {
        // Shows the different-device message with a single OK button.
        showAlert(getString(R.string.msg_different_device))
    }


    /**
     * [showAlert]
     * Show Alert
     */
    private fun showAlert(msg: String) {
        // runOnUiThread lets a caller on any thread show the alert; the button only closes it.
        runOnUiThread {
            object : CustomAlertDialog(this, msg, getString(android.R.string.ok), "") {
                override fun onBtnClick(id: Int) {
                }
            }.show()
        }
    }

    /**
     * [onIsLoginFound]
     * Is Login Found
     */
    override fun onIsLoginFound(userList: User, accessToken: String, checker: Int) {
        // Same session fields as onLoginSuccess except provider and loginType, which keep their
        // values.
        sessionManager.accessToken = accessToken
        sessionManager.hideShowTimeStamp = userList.hide_show_timestamp == 1
        sessionManager.isChecker = checker
        sessionManager.merchantId = userList.merchant_id
        sessionManager.userId = userList.userId
        sessionManager.userName = "${userList.title_name} ${userList.fname} ${userList.lname}"
        sessionManager.shortCode = userList.receipt_number_prefix
        sessionManager.branchStatus = userList.valid_trustcode
        sessionManager.userEmail = userList.email
        sessionManager.userProfileUrl = userList.profile_image
        // Reset so HomeActivity gets false here, whatever an earlier login set.
        diffUser = false
        // Same parse as in onLoginSuccess; a non-numeric mpin throws here too.
        if (!userList.mpin.isNullOrEmpty()) {
            sessionManager.mpin = Integer.parseInt(userList.mpin!!)
        }
        sessionManager.isMpin = userList.set_mpin

        if (userList.set_mpin == 1 && userList.mpin.toString().length == 4) {
            val mpinData = MpinData()
            mpinData.id = userList.userId
            mpinData.mpin = if (!TextUtils.isEmpty(userList.mpin)) Integer.parseInt(userList.mpin) else 0
        } else {
            // Same HomeActivity call as onLoginSuccess.
            HomeActivity.startActivity(this, userList.menu, "", true, 2, diffUser)
        }
    }


    /**
     * [showSubMenu]
     * Show A SubMenu
     */
    private fun showSubMenu(position: Int, itemView: View) {
        // Marks the row as selected and redraws only that item; the dismiss listener below clears
        // it.
        myBranchDataList[position].account_selected=1
        myAccountsAdapter.notifyItemChanged(position)

        val layoutInflater =
            LayoutInflater.from(this).inflate(R.layout.item_myaccount_submenu, null, false)
        val popupWindow = PopupWindow(layoutInflater)
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.elevation = 5F
        // The popup anchors to the row's end edge.
        popupWindow.showAsDropDown(itemView, 0, 0, Gravity.END)

        val llAccount = layoutInflater.findViewById<LinearLayout>(R.id.llAccount)
        val llMyRole = layoutInflater.findViewById<LinearLayout>(R.id.llMyRole)
        val tvAccount = layoutInflater.findViewById<TextView>(R.id.tvAccount)


        // Any dismissal, by an option or an outside tap, resets the highlight.
        popupWindow.setOnDismissListener(object :PopupWindow.OnDismissListener{

            override fun onDismiss() {
                myBranchDataList[position].account_selected=0
                myAccountsAdapter.notifyItemChanged(position)
            }
        })

        llAccount.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                popupWindow.dismiss()
                // A row linked to the session user on both ids opens HomeActivity with its menu,
                // or registration when the menu is empty.
                if (myBranchDataList[position].login_user_id > 0) {
                    if (myBranchDataList[position].login_user_id == sessionManager.userId
                        && myBranchDataList[position].user_id == sessionManager.userId
                    ) {
                        if (!myBranchDataList[position].menu.isNullOrEmpty()) {
                            HomeActivity.startActivity(
                                this@MyAccountsActivity,
                                myBranchDataList[position].menu!!,
                                "",
                                true,
                                2,
                                false
                            )
                        } else {
                            RegisterActivity.startActivity(
                                this@MyAccountsActivity,
                                true,
                                !sessionManager.accessToken.isNullOrEmpty()
                            )

                        }
                    } else {
                        // Otherwise the DB check uses login_user_id when user_id is the session
                        // user, else user_id. Example: session 4, user_id 4, login_user_id 9
                        // checks 9.
                        if (myBranchDataList[position].user_id == sessionManager.userId) {
                            myAccountsViewModel.checkIsLoginInDB(
                                position,
                                myBranchDataList[position].login_user_id
                            )
                        } else {
                            myAccountsViewModel.checkIsLoginInDB(
                                position,
                                myBranchDataList[position].user_id
                            )
                        }
                    }

                } else {
                    // With login_user_id 0 or less, the check uses user_id directly.
                    myAccountsViewModel.checkIsLoginInDB(position, myBranchDataList[position].user_id)
                }
            }

        })

        // My Role opens the branch detail dialog for the same row.
        llMyRole.setOnClickListener {
            popupWindow.dismiss()
            openMetaDataDialog(position)
        }
    }

    /**
     * [showUserPermissions]
     * Show User Permission
     */
    internal fun showUserPermissions(userPermissions: MultipalUserPermissions) {
        // Errors in the dialog setup are caught and printed, and no dialog is shown.
        try {

            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.user_permissions_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val tvAttachTo = dialog.findViewById<TextView>(R.id.tvAttachTo)
            val tvUserNamePermission = dialog.findViewById<TextView>(R.id.tvUserNamePermission)
            val tvMerchantName = dialog.findViewById<TextView>(R.id.tvMerchantName)
            val tvAshramId = dialog.findViewById<TextView>(R.id.tvAshramId)
            val tvEnterprise = dialog.findViewById<TextView>(R.id.tvEnterprise)
            val tvCountry = dialog.findViewById<TextView>(R.id.tvCountry)
            val tvState = dialog.findViewById<TextView>(R.id.tvState)
            val tvCity = dialog.findViewById<TextView>(R.id.tvCity)
            val tvTransactionType = dialog.findViewById<TextView>(R.id.tvTransactionType)
            val tvTransactionStatus = dialog.findViewById<TextView>(R.id.tvTransactionStatus)
            val tvDefaultMenu = dialog.findViewById<TextView>(R.id.tvDefaultMenu)
            val ivClose = dialog.findViewById<ImageView>(R.id.ivClosePermission)

            // Null or empty text fields become "".
            tvUserNamePermission.text =
                if (!userPermissions.Username.isNullOrEmpty()) userPermissions.Username else ""
            tvEnterprise.text =
                if (!userPermissions.enterprise.isNullOrEmpty()) userPermissions.enterprise else ""
            tvCountry.text =
                if (!userPermissions.country.isNullOrEmpty()) userPermissions.country else ""

            var tvDefaultMenuString = ""
            // Each list is joined with newlines and no trailing one: ["A", "B"] gives "A\nB"; an
            // empty list gives "".
            if (userPermissions.DefaultMenuApp.size > 0) {
                for ((index, menu) in userPermissions.DefaultMenuApp.withIndex()) {
                    tvDefaultMenuString += if (index == userPermissions.DefaultMenuApp.size - 1) menu else "$menu\n"
                }
            }

            var tvAshramIdString = ""
            if (userPermissions.ashram_id.size > 0) {
                for ((index, menu) in userPermissions.ashram_id.withIndex()) {
                    tvAshramIdString += if (index == userPermissions.ashram_id.size - 1) menu else "$menu\n"
                }
            }

            var tvCityString = ""
            if (userPermissions.city.size > 0) {
                for ((index, menu) in userPermissions.city.withIndex()) {
                    tvCityString += if (index == userPermissions.city.size - 1) menu else "$menu\n"
                }
            }

            var tvStateString = ""
            if (userPermissions.state.size > 0) {
                for ((index, menu) in userPermissions.state.withIndex()) {
                    tvStateString += if (index == userPermissions.state.size - 1) menu else "$menu\n"
                }
            }

            var tvTransactionStatusString = ""
            if (userPermissions.TransactionStatus.size > 0) {
                for ((index, menu) in userPermissions.TransactionStatus.withIndex()) {
                    tvTransactionStatusString += if (index == userPermissions.TransactionStatus.size - 1) menu else "$menu\n"
                }
            }

            var tvTransactionTypeString = ""
            if (userPermissions.TransactionType.size > 0) {
                for ((index, menu) in userPermissions.TransactionType.withIndex()) {
                    // Each type becomes "name( slug)", joined by newlines.
                    tvTransactionTypeString += if (index == userPermissions.TransactionType.size - 1) "" +
                            "${"${menu.name}" + "( " + "${menu.slug}" + ")"}"
                    else "${"${menu.name}" + "( " + "${menu.slug}" + ")\n"}"
                }
            }

            var tvMerchantNameString = ""
            if (userPermissions.merchant_name.size > 0) {
                for ((index, menu) in userPermissions.merchant_name.withIndex()) {
                    // Merchants are numbered from 1 as "1. name-prefix-ashram_id-address",
                    // separated by a blank line.
                    tvMerchantNameString += if (index == userPermissions.merchant_name.size - 1) "" +
                            "${"${index + 1}. ${menu.name}" +
                                    "-${menu.receipt_number_prefix}" + "-${menu.ashram_id}" +
                                    "-${menu.address}"}"
                    else "${"${index + 1}. ${menu.name}" +
                            "-${menu.receipt_number_prefix}-${menu.ashram_id}" +
                            "-${menu.address}\n\n"}"
                }
            }

            tvMerchantName.text = tvMerchantNameString
            tvAshramId.text = tvAshramIdString
            tvTransactionStatus.text = tvTransactionStatusString
            tvState.text = tvStateString
            tvCity.text = tvCityString
            tvTransactionType.text = tvTransactionTypeString
            tvDefaultMenu.text = tvDefaultMenuString
            ivClose.setOnClickListener {
                dialog.dismiss()
            }


            // Skips showing when the activity is finishing.
            if (!isFinishing) {
                dialog.show()
            }

        } catch (ie: Exception) {
            ie.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // The base back handling runs first; for a new user HomeActivity is then started as well.
        super.onBackPressed()
        if (isNewUser) {
            startActivity(Intent(this, HomeActivity::class.java))
            overridePendingTransition(0, 0)
        }
    }

}
