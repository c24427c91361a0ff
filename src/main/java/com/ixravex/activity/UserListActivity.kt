/*
 * Shows a list of users that can be switched between active entries (status 1) and inactive
 * entries (status 0) and narrowed by a search box, and offers per-user actions: editing, a
 * permissions summary dialog, a message dialog for email or SMS, and a confirmed phone call. Data
 * arrives through the BranchDetailView callbacks: onResume asks BranchDetailViewModel for the
 * users, onGetUsers stores copies in several lists, and the switch and search methods rebuild
 * userList in place before notifying UserListAdapter. Which controls appear depends on the
 * permission_role of the sub menu with id 24 taken from the launching intent. The add and filter
 * icons bring in fragments and hide toolbar controls, and onBackPressed shows those controls
 * again.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.adapter.UserListAdapter
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityUserListBinding
import com.ixravex.fragment.AddUserFragment
import com.ixravex.fragment.FilterFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserClick
import com.ixravex.model.AddUser
import com.ixravex.model.CommonData
import com.ixravex.model.GetBranchList
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.model.UserPermissions
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ContactHelp
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.UserList
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.BranchDetailViewModel

import java.util.Locale

import javax.inject.Inject

/**
 * Acts as its own view callback, adapter click listener and switch listener, so the view model,
 * the adapter and the switch all report back through the overrides below.
 */
class UserListActivity : BaseActivity<ActivityUserListBinding>(), BranchDetailView, OnUserClick, OnItemClick,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Set by getActivityComponent().inject in onCreate, which must run before the view model is
     * built from this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * A value of 1 makes onResume reload the users. It is read from the "is_edit" extra in
     * setUserList and reset to 0 by onGetUsers.
     */
    var isEditFromDetails = 0

    /**
     * Supplies the isChecker, isUseAliases and isGoogleLogin flags read below.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding : ActivityUserListBinding
    private lateinit var branchDetailViewModel: BranchDetailViewModel
    /**
     * Created only when the list permission is 1, so any code that reaches it must run after
     * setUserList has created it.
     */
    private lateinit var userListAdapter: UserListAdapter

    /**
     * The list built for UserListAdapter. The switch and search code clear and refill this same
     * object rather than replacing it, then call notifyDataSetChanged.
     */
    private var userList : ArrayList<UserList> = ArrayList()
    /**
     * The full result of the last load, and the source that switchActiveStatus and
     * switchInactiveStatus filter by status.
     */
    private var userListActiveInactive : ArrayList<UserList> = ArrayList()
    /**
     * The inactive subset rebuilt by switchInactiveStatus, and the source the search filters while
     * the switch is off.
     */
    private var userListActiveInactiveNew : ArrayList<UserList> = ArrayList()
    /**
     * A full copy of the last load, and the source the search filters while the switch is on.
     */
    private var userListSearch : ArrayList<UserList> = ArrayList()

    /**
     * Filled from the "menu" extra and passed on to UserEditActivity.
     */
    var subMenuList : ArrayList<SubMenu> = ArrayList()
    /**
     * Held between the call confirmation and onRequestPermissionsResult, so the number is still
     * known after the permission prompt returns.
     */
    var phoneNumber = ""
    /**
     * True until the first onGetUsers, so the first onResume always requests the list.
     */
    var isEditOrNot = true
    var menuName = ""
    /**
     * Kept as a field so that onSendMailOrSms can close the message dialog after the view model
     * replies.
     */
    var dialogAlert: Dialog? = null
    /**
     * Replaced by the role of sub menu 24 in initUI. Its add and list flags are compared with 1 to
     * decide what is shown.
     */
    var permissionRole = PermissionRole()

    companion object{
        // Opens the list with the given sub menus and turns off the transition animation.
        fun startActivity(activity: Activity, subMenuList : ArrayList<SubMenu>){
            val intent = Intent(activity, UserListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        // Like the other starter, but also passes is_edit and adds CLEAR_TOP and NO_ANIMATION. An
        // is_edit of 1 makes the next onResume reload the users.
        fun startActivity(activity: Activity, isEdit: Int, subMenuList: ArrayList<SubMenu>){
            val intent = Intent(activity, UserListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra("is_edit", isEdit)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)

        }
    }

    override fun getLayoutId() = R.layout.activity_user_list

    /**
     * Reads the lateinit field set in onCreate. Reading it before that assignment throws.
     */
    override fun getViewModel(): BaseViewModel = branchDetailViewModel

    /**
     * Order matters here: injection provides the factory, the factory builds the view model, and
     * the binding then receives that view model before initUI uses either of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        branchDetailViewModel = ViewModelProviders.of(this as FragmentActivity,
            viewModelFactory)[BranchDetailViewModel::class.java]
        binding = bindViewData()
        binding.viewModel = branchDetailViewModel

        // The listener is registered before initUI, so later programmatic changes to isChecked
        // also arrive in onCheckedChanged.
        val switchButton: SwitchCompat = findViewById(R.id.switchBranchUser)
        switchButton.visibility = View.VISIBLE
        switchButton.setOnCheckedChangeListener(this)

        initUI()
    }

    /**
     * Reads the sub menus, picks the permission role, sets up the toolbar and the list, and leaves
     * the list hidden until data arrives.
     */
    private fun initUI() {
        setVersion()
        if (intent != null && intent.hasExtra("menu")) {
            subMenuList.addAll(intent.getParcelableArrayListExtra("menu")!!)
        }
        // Takes the first entry whose sub_menu_id is 24. If no entry matches, permissionRole and
        // menuName keep their initial values.
        for (i in subMenuList){
            if(i.sub_menu_id == 24){
                permissionRole = i.permission_role
                menuName = i.name
                break
            }
        }
        // The add icon is shown only when the role's add flag equals exactly 1.
        if(permissionRole.add == 1){
            (findViewById<View>(R.id.ivAdd) as CustomTextView).visibility = View.VISIBLE
        }else{
            (findViewById<View>(R.id.ivAdd) as CustomTextView).visibility = View.GONE
        }

        (findViewById<View>(R.id.rvUserList) as RecyclerView).visibility = View.GONE
        (findViewById<View>(R.id.ivSyncForApi) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text =
            getString(R.string.user_list)
        setUserList()

        setEninIcon()
        openEninMenu()
    }

    /**
     * Builds the list area from the list permission and registers the search watcher.
     */
    private fun setUserList() {
        // Missing extra gives 0, so a normal launch reloads only because isEditOrNot starts true.
        isEditFromDetails = intent.getIntExtra("is_edit", 0)
        (findViewById<View>(R.id.ivFilter) as ImageView).visibility = View.GONE
        (findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text = if(sessionManager.isUseAliases
            && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
        // Without list permission the adapter is never created, and tvNoData shows list_permission
        // formatted with menuName instead.
        if(permissionRole.list == 1){
            // The adapter receives userList itself, which is why the filters below refill that
            // list instead of assigning a new one.
            userListAdapter = UserListAdapter(userList, this, this)
            (findViewById<View>(R.id.rvUserList) as RecyclerView).layoutManager = LinearLayoutManager(this)
            (findViewById<View>(R.id.rvUserList) as RecyclerView).adapter = userListAdapter
            (findViewById<CustomTextView>(R.id.tvNoData)).visibility = View.GONE
        }else{
            (findViewById<RecyclerView>(R.id.rvUserList)).visibility = View.GONE
            (findViewById<CustomTextView>(R.id.tvNoData)).visibility = View.VISIBLE
            (findViewById<CustomTextView>(R.id.tvNoData)).text = String.format(resources.getString(R.string.list_permission), menuName)
        }
        // The watcher is added even when the adapter was not created.
        searchUsers()
        (findViewById<View>(R.id.frFragmentContainer) as FrameLayout).visibility = View.GONE
    }

    /**
     * Click handler for the toolbar icons. It opens the filter or add-user fragment, or passes any
     * other view to the current fragment.
     */
    fun toAddFragment(view: View) {
        (findViewById<View>(R.id.frFragmentContainer) as FrameLayout).visibility = View.VISIBLE
        (findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text = getString(R.string.filter)
        // Views are matched by reference against the layout's views, not by id.
        if (view == findViewById<View>(R.id.ivFilter)) {
            addFragment(FilterFragment.getInstance(9), "FilterFragment")
        } else if (view == findViewById<View>(R.id.ivAdd)) {
            (findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text =
                getString(R.string.add_user)
            (findViewById<View>(R.id.ivAdd) as CustomTextView).visibility = View.GONE
            (findViewById<View>(R.id.ivSyncForApi) as ImageView).visibility = View.GONE
            (findViewById<View>(R.id.flSearch) as FrameLayout).visibility = View.GONE
            (findViewById<View>(R.id.switchBranchUser) as SwitchCompat).visibility = View.GONE

            // The controls hidden just above stay hidden until onBackPressed shows them again.
            addFragment(AddUserFragment.getInstance(9), "AddUserFragment")
        } else {
            // Passes the click to whatever getOnInteractionWithFragment returns. Nothing happens
            // when it returns null.
            getOnInteractionWithFragment()?.onClickOfFragmentView(view)
        }
    }

    /**
     * The sync icon clears the search and requests a fresh list. Any other view opens the fragment
     * container and is passed on to the current fragment.
     */
    fun changeView(view: View) {
        if (view == findViewById<View>(R.id.ivSyncForApi)) {
            (findViewById<View>(R.id.etFilterUser) as CustomEditText).setText("")
            (findViewById<View>(R.id.imgClear) as ImageView).visibility = View.GONE
            hideKeyboard()
            (findViewById<View>(R.id.rvUserList) as RecyclerView).visibility = View.GONE
            userListAdapter.notifyDataSetChanged()
            // The list stays hidden here. It is shown again when onGetUsers reaches
            // switchActiveStatus.
            branchDetailViewModel.getUserListForSync(sessionManager.isChecker)
        } else {
            (findViewById<View>(R.id.frFragmentContainer) as FrameLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text = getString(R.string.filter)
            getOnInteractionWithFragment()?.onClickOfFragmentView(view)
        }
    }

    //Search user
    private fun searchUsers() {
        // Filters on every edit of etFilterUser, including edits made by code through setText.
        val searchText: CustomEditText = findViewById(R.id.etFilterUser)

        searchText.addTextChangedListener(object : TextWatcher{

            override fun afterTextChanged(s: Editable?) {
                // Lowercased once here, so the overload below only has to lowercase the user
                // fields.
                val enteredText = s.toString().lowercase(Locale.getDefault())
                if (enteredText.isNotEmpty()){
                    (findViewById<View>(R.id.imgClear) as ImageView).visibility = View.VISIBLE
                }else{
                    (findViewById<View>(R.id.imgClear) as ImageView).visibility = View.GONE
                }

                // An empty query still runs the filter, and because every string contains "", it
                // restores the full subset for the current switch state.
                searchUsers(enteredText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Rebuilds userList from the user entries whose name, email or phone contains the query, with
     * spaces removed on both sides. The switch state decides which source list is read and which
     * status is kept.
     */
    private fun searchUsers(enteredText: String) {
        userList.clear()
        // When nothing has loaded yet, userList stays empty and the adapter is not notified.
        if(userListSearch.size >0){

            // On: search all loaded users and keep status 1. Off: search the inactive subset and
            // keep status 0.
            if((findViewById<View>(R.id.switchBranchUser) as SwitchCompat).isChecked){

                userListSearch.indices.forEach {
                    // For example, typing "Jo Hn" becomes "jo hn" and then "john". A name of "John
                    // Smith" becomes "johnsmith", which contains "john", so the entry matches.
                    if(userListSearch[it].name.replace(" ","").lowercase(Locale.getDefault()).contains(enteredText.replace(" ",""))
                        || userListSearch[it].email.replace(" ","").lowercase(Locale.getDefault()).contains(enteredText.replace(" ",""))
                        || userListSearch[it].phone.replace(" ","").lowercase(Locale.getDefault()).contains(enteredText.replace(" ",""))){

                        // A text match whose status is not 1 is skipped but still makes the
                        // RecyclerView visible below.
                        if(userListSearch[it].status == 1) {
                            userList.add(userListSearch[it])
                        }
                        // Called on every pass with the current emptiness of userList, so the
                        // value from the last pass reflects the final count.
                        branchDetailViewModel.setIsVisible(userList.size == 0)
                        (findViewById<RecyclerView>(R.id.rvUserList)).visibility = View.VISIBLE
                    } else {
                        branchDetailViewModel.setIsVisible(userList.size == 0)
                    }
                }
            } else {

                // Reads the subset that switchInactiveStatus built last, not the full list.
                userListActiveInactiveNew.indices.forEach {
                    if(userListActiveInactiveNew[it].name.replace(" ","").lowercase(Locale.getDefault()).contains(enteredText.replace(" ",""))
                        || userListActiveInactiveNew[it].email.replace(" ","").lowercase(Locale.getDefault()).contains(enteredText.replace(" ",""))
                        || userListActiveInactiveNew[it].phone.replace(" ","").lowercase(Locale.getDefault()).contains(enteredText.replace(" ",""))){

                        if(userListActiveInactiveNew[it].status == 0) {
                            userList.add(userListActiveInactiveNew[it])

                        }
                        branchDetailViewModel.setIsVisible(userList.size == 0)
                        (findViewById<RecyclerView>(R.id.rvUserList)).visibility = View.VISIBLE
                    } else {
                        branchDetailViewModel.setIsVisible(userList.size == 0)
                    }
                }
            }
            // Runs once after the loop, whichever branch ran.
            userListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clearing the text fires the watcher, which restores the unfiltered subset before the list is
     * shown again.
     */
    fun onClick(view: View) {
        if (view == findViewById<View>(R.id.imgClear)) {
            (findViewById<View>(R.id.etFilterUser) as CustomEditText).setText("")
            (findViewById<View>(R.id.imgClear) as ImageView).visibility = View.GONE
            hideKeyboard()
            (findViewById<View>(R.id.rvUserList) as RecyclerView).visibility = View.VISIBLE
            userListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds a dialog that summarises one user's permissions. Each list field is joined into
     * multiline text and placed in its TextView. Any exception while building the dialog is
     * printed and no dialog is shown.
     */
    private fun showUserPermissions(userPermissions: UserPermissions) {
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.user_permissions_dialog)
            dialog.setCancelable(true)
            var window: Window? = dialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            var tvAttachTo :TextView = dialog.findViewById(R.id.tvAttachTo)
            var tvUserName : TextView = dialog.findViewById(R.id.tvUserNamePermission)
            var tvMerchantName : TextView = dialog.findViewById(com.bre.R.id.tvMerchantName)
            var tvAshramId : TextView = dialog.findViewById(com.bre.R.id.tvAshramId)
            var tvEnterprise : TextView = dialog.findViewById(com.bre.R.id.tvEnterprise)
            var tvCountry : TextView = dialog.findViewById(com.bre.R.id.tvCountry)
            var tvState : TextView = dialog.findViewById(com.bre.R.id.tvState)
            var tvCity : TextView = dialog.findViewById(com.bre.R.id.tvCity)
            var tvTransactionType : TextView = dialog.findViewById(com.bre.R.id.tvTransactionType)
            var tvTransactionStatus : TextView = dialog.findViewById(com.bre.R.id.tvTransactionStatus)
            var tvDefaultMenu : TextView = dialog.findViewById(R.id.tvDefaultMenu)
            var ivClose : ImageView = dialog.findViewById(R.id.ivClosePermission)

            // TextUtils.isEmpty treats null and "" alike, so both show as empty text.
            tvUserName.text = if(!TextUtils.isEmpty(userPermissions.Username)) userPermissions.Username else ""
            tvEnterprise.text = if(!TextUtils.isEmpty(userPermissions.enterprise)) userPermissions.enterprise else ""
            tvCountry.text = if(!TextUtils.isEmpty(userPermissions.country)) userPermissions.country else ""

            var defaultMenuAPP = ""
            // Puts one entry per line with no trailing newline. For example, ["Sales","Reports"]
            // gives "Sales\nReports". An empty list leaves the text "". The loops below follow the
            // same pattern.
            if(userPermissions.DefaultMenuApp.size >0){
                for((index, menu) in userPermissions.DefaultMenuApp.withIndex()){
                    defaultMenuAPP += if(index == userPermissions.DefaultMenuApp.size -1) "$menu" else "$menu\n"
                }
            }

            var ashramId = ""
            if(userPermissions.ashram_id.size >0){
                for((index, id) in userPermissions.ashram_id.withIndex()){
                    ashramId += if(index == userPermissions.ashram_id.size -1) "$id" else "$id\n"
                }
            }

            var city = ""
            if(userPermissions.city.size >0){
                for((index, cityName) in userPermissions.city.withIndex()){
                    city += if(index == userPermissions.city.size -1) "$cityName" else "$cityName\n"
                }
            }

            var state = ""
            if(userPermissions.state.size >0){
                for((index, stateName) in userPermissions.state.withIndex()){
                    state += if(index == userPermissions.state.size -1) "$stateName" else "$stateName\n"
                }
            }

            var transactionStatus = ""
            if(userPermissions.TransactionStatus.size >0){
                for((index, status) in userPermissions.TransactionStatus.withIndex()){
                    transactionStatus += if(index == userPermissions.TransactionStatus.size -1) "$status" else "$status\n"
                }
            }

            var transactionType = ""
            if(userPermissions.TransactionType.size >0){
                for((index, type) in userPermissions.TransactionType.withIndex()){
                    // Each type is shown as name plus "( " plus slug plus ")". For example, name
                    // Cash with slug cash gives "Cash( cash)".
                    transactionType += if(index == userPermissions.TransactionType.size -1)
                        "${type.name}"+"( "+ "${type.slug}" + ")" else "${type.name}"+"( "+ "${type.slug}" + ")\n"
                }
            }

            var merchantNameField = ""
            if(userPermissions.merchant_name.size >0){
                for((index, merchant) in userPermissions.merchant_name.withIndex()){
                    // Merchants are numbered from 1 as "n. name-prefix-ashram_id-address", with a
                    // blank line between entries. For example, two merchants give "1.
                    // A-R-5-X\n\n2. B-S-6-Y".
                    merchantNameField += if(index == userPermissions.merchant_name.size -1)
                        (index+1).toString() + ". " + "${merchant.name}"+ "-" + "${merchant.receipt_number_prefix}" + "-" +
                        "${merchant.ashram_id}" +"-" + "${merchant.address}" else (index+1).toString() +". " +"${merchant.name}"+"-"+"${merchant.receipt_number_prefix}"+"-"+"${merchant.ashram_id}"+"-"+"${merchant.address}\n\n"
                }
            }

            tvMerchantName.text = merchantNameField
            tvAshramId.text = ashramId
            tvTransactionStatus.text = transactionStatus
            tvState.text = state
            tvCity.text = city
            tvTransactionType.text = transactionType
            tvDefaultMenu.text = defaultMenuAPP

            ivClose.setOnClickListener {
                dialog.dismiss()
            }

            // The dialog is shown only while the activity is not finishing, because a dialog
            // attached to a finishing activity's window can fail to show.
            if (!isFinishing) {
                dialog.show()
            }
        }catch (e: Exception){e.printStackTrace()}

    }

    /**
     * A non-cancelable alert. OK runs the listener, and Cancel only closes the alert.
     */
    private fun showErrorDialogWithListener(errorMsg: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setMessage(errorMsg).setCancelable(false)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, null)
        builder.create().show()
    }

    /**
     * The second argument is used as the email address in the message dialog.
     */
    override fun onItemClick(username: String, name: String, mobileNumber: String) {
        openMailBox(username, name, mobileNumber)
    }

    /**
     * Opens the message dialog with the email and phone locked. A radio choice either prepares
     * in-app sending or hands off to an SMS or mail app, and the send button passes the fields to
     * the view model.
     */
    private fun openMailBox(username: String, email: String, mobileNumber: String) {
        try{
            var sendType = 1
            var subject = ""
            var sendMessage = ""
            // A new dialog replaces the field on each call, so onSendMailOrSms closes only the
            // most recent one.
            dialogAlert = Dialog(this)
            dialogAlert?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert?.setContentView(R.layout.item_send_sms)
            dialogAlert?.setCancelable(true)
            dialogAlert?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val btnTitle = dialogAlert?.findViewById<CustomButton>(R.id.btnName)
            btnTitle!!.text = "Send Message" +  " - " + username

            val etEmail = dialogAlert?.findViewById<CustomEditText>(R.id.etEmail)
            etEmail!!.setText(email)
            etEmail.isClickable = false
            etEmail.isEnabled = false

            val etPhoneNumber = dialogAlert?.findViewById<CustomEditText>(R.id.etPhoneNumber)
            etPhoneNumber!!.setText(mobileNumber)
            etPhoneNumber.isEnabled = false
            etPhoneNumber.isClickable = false

            val radioGroup = dialogAlert?.findViewById<RadioGroup>(R.id.radioGroup)

            // Compares the checked button's label with string resources, so the labels in
            // item_send_sms must match those strings exactly.
            radioGroup!!.setOnCheckedChangeListener { _, checkedId ->
                val radio = dialogAlert?.findViewById<RadioButton>(checkedId)!!
                // In-app email: shows the email and subject rows, hides the mobile row, and sends
                // with type 1 through the send button.
                if(radio.text == getString(R.string.eNinemail)){
                    val send = dialogAlert?.findViewById<CustomButton>(R.id.btnSend)
                    send!!.visibility = View.VISIBLE
                    sendType = 1
                    dialogAlert?.findViewById<LinearLayout>(R.id.llMobileNo)!!.visibility = View.GONE
                    dialogAlert?.findViewById<LinearLayout>(R.id.llEmail)!!.visibility = View.VISIBLE
                    dialogAlert?.findViewById<LinearLayout>(R.id.llSubject)!!.visibility = View.VISIBLE
                }else if(radio.text == getString(R.string.sms)){
                    val send = dialogAlert?.findViewById<CustomButton>(R.id.btnSend)
                    send!!.visibility = View.VISIBLE
                    // Hands off to the default SMS app with an sms: URI for the number and closes
                    // this dialog.
                    val openSMS = Intent(
                        Intent.ACTION_VIEW, Uri.fromParts(
                            "sms", mobileNumber, null)
                    )
                    startActivity(openSMS)
                    dialogAlert?.dismiss()
                }else if(radio.text == getString(R.string.myemail)){
                    val send = dialogAlert?.findViewById<CustomButton>(R.id.btnSend)
                    send!!.visibility = View.GONE
                    // When isGoogleLogin is 1, targets the Gmail package directly and shows a
                    // toast if it cannot resolve. Otherwise it uses a mailto: chooser. Both paths
                    // close the dialog.
                    if((sessionManager.isGoogleLogin) == 1) {
                        val openEmail = Intent(Intent.ACTION_SEND)
                        openEmail.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                        openEmail.type = "text/html"
                        openEmail.setPackage("com.google.android.gm")
                        if (openEmail.resolveActivity(packageManager) != null) {
                            startActivity(openEmail)
                        } else {
                            Toast.makeText(this, "Gmail App is not installed", Toast.LENGTH_SHORT).show()
                        }
                        dialogAlert?.dismiss()
                    } else {

                        val sendEmail = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", email, null))
                        startActivity(Intent.createChooser(sendEmail, "Send email..."))
                        dialogAlert?.dismiss()
                    }
                }
            }

            val btnSend = dialogAlert?.findViewById<CustomButton>(R.id.btnSend)
            // Subject and message are read when the button is clicked, not when the dialog opens,
            // so the user's latest input is sent.
            btnSend!!.setOnClickListener{
                subject = dialogAlert?.findViewById<CustomEditText>(R.id.etSubject)!!.text.toString()
                sendMessage = dialogAlert?.findViewById<CustomEditText>(R.id.etMessage)!!.text.toString()
                branchDetailViewModel.sendMailOrSms(sendType, email, subject, sendMessage,mobileNumber)
            }
            val btnClose = dialogAlert?.findViewById<CustomButton>(R.id.btnClose)
            btnClose!!.setOnClickListener {
                dialogAlert?.dismiss()
            }
            if(!isFinishing){
                dialogAlert?.show()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onItemClick(i: Int) {
    }

    override fun onItemClick(i: Int, name: String, mobileNumber: String) {
    }

    /**
     * Closes the message dialog once the view model reports the result. The message text is not
     * shown.
     */
    override fun onSendMailOrSms(msg: String) {
        dialogAlert?.dismiss()
    }

    override fun onRegisterTypeClick(pos: Int, name: String, merchantId: Int, agentTypeId: Int, agentTypeSlug: String) {
    }

    override fun onAssignBranchToChecker(msg: String) {
        TODO("not implemented")
    }

    override fun onGetCheckerUserList(response: ArrayList<CommonData>) {
        TODO("not implemented")
    }

    /**
     * The name argument is stored as the number to dial. After a Yes, the call is placed right
     * away if CALL_PHONE is held, or the permission is requested with code 123.
     */
    override fun onItemClick(i: Int, name: String) {
        phoneNumber = name
        object : CustomAlertDialog(this, Utils.getMsg("msg_call_user"), getString(R.string.yes), getString(R.string.no)) {
            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    // On Android 6 and later this permission has to be granted at runtime, so it
                    // is checked before every call.
                    if (ContextCompat.checkSelfPermission(this@UserListActivity, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                        // When the user answers, the result comes back to
                        // onRequestPermissionsResult under code 123, which then dials phoneNumber.
                        ActivityCompat.requestPermissions(this@UserListActivity,
                            arrayOf(Manifest.permission.CALL_PHONE), 123)
                    }else{
                        startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$phoneNumber")))
                    }
                }
                // The btnView choice only closes the confirmation.
                if(id == findViewById<CustomTextView>(R.id.btnView).id){
                    this.dismiss()
                }
            }
        }.show()
    }

    override fun onItemClickAccountHead(pos: Int, type: Int, name: String) {
    }

    override fun onMerchantListInBranch(branch: HOBranch, isFirstTime: Boolean) {
    }

    override fun onMerchantListInBranchForSync(branch: HOBranch, isFirstTime: Boolean) {
    }

    override fun onFailedUniqueBranch(msg: String) {
    }

    override fun onSuccessUniqueBranch() {
    }

    override fun getBranchListByUser(getBranchList: ArrayList<GetBranchList>) {
    }

    override fun onFailedMerchant(message: String) {
    }

    override fun onGetCountry(arrCountry: ArrayList<Country>, type: Int) {
    }

    override fun onActiveSuccess(msg: String, branch: Branch) {
    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {
    }

    /**
     * Returning from the edit screen runs onResume, which reloads the list only when its
     * conditions hold.
     */
    override fun onItemClick(user: UserList) {
        UserEditActivity.startActivity(this, user, subMenuList)
    }

    /**
     * onGetUserPermission below turns the returned UserPermissions into the dialog.
     */
    override fun onViewClick(userId :Int) {
        branchDetailViewModel.getUserPemissions(userId)
    }

    override fun onGetUserPermission(response: UserPermissions) {
        showUserPermissions(response)
    }

    override fun onCall(contact: ContactHelp) {}

    override fun onEmailClick(contact: ContactHelp) {}

    override fun onWhatsAppClick(contact: ContactHelp) {}

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {
    }

    override fun onUserUpdate(msg: String) {

    }

    override fun onCreateBranchSuccess(msg: Int, msg1: String) {

    }

    override fun onCreateBranch() {

    }

    /**
     * Stores the loaded users in the full list, the search copy and the adapter list, turns off
     * the reload flags, and shows the active subset.
     */
    override fun onGetUsers(userList: ArrayList<UserList>) {
        // Clearing both flags stops later onResume calls from reloading, unless a new launch sets
        // is_edit again.
        isEditOrNot = false
        isEditFromDetails = 0
        this.userList.clear()
        this.userListActiveInactive.clear()
        this.userList.addAll(userList)
        this.userListActiveInactive.addAll(userList)
        userListSearch.clear()
        userListSearch.addAll(userList)
        // Always returns to the active view, whatever the switch showed before.
        switchActiveStatus()
    }

    override fun useByCreateUser(addUser: AddUser) {
    }

    override fun onResume() {
        super.onResume()
        // Reloads while no load has finished yet, or when the launch asked for a reload.
        if(isEditFromDetails == 1 || isEditOrNot){
            branchDetailViewModel.getUserList(sessionManager.isChecker)
        }
    }

    /**
     * Handles the answer to the CALL_PHONE request made from the call confirmation.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            123 -> {
                // Granted: dial the number stored before the prompt.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$phoneNumber")))
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                        permissions[0]
                    )
                ) {
                    // Denied with no rationale to show, which happens when the user has chosen not
                    // to be asked again. The user is offered this app's settings page, since the
                    // prompt will not appear again.
                    showErrorDialogWithListener(Utils.getMsg("deny_not_use_app"),
                        { dialog, _ ->
                            dialog.dismiss()
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        })
                }
            }
            else -> Log.i("DataData","Call Permission Not Granted")
        }
    }

    /**
     * Clears the search, which fires the watcher once with an empty query, and then rebuilds the
     * list for the new switch state.
     */
    override fun onCheckedChanged(switchCompat: CompoundButton?, isChecked: Boolean) {
        (findViewById<View>(R.id.etFilterUser) as CustomEditText).setText("")
        (findViewById<View>(R.id.imgClear) as ImageView).visibility = View.GONE
        hideKeyboard()
        (findViewById<View>(R.id.rvUserList) as RecyclerView).visibility = View.GONE
        // Called after the list is hidden and before it is rebuilt, so the adapter matches its
        // list while the switch methods run.
        userListAdapter.notifyDataSetChanged()
        if(isChecked){
            (findViewById<RecyclerView>(R.id.rvUserList)).visibility = View.GONE
            switchActiveStatus()
        } else {
            (findViewById<RecyclerView>(R.id.rvUserList)).visibility = View.VISIBLE
            switchInactiveStatus()

        }
    }

    /**
     * Keeps only users with status 1 in userList and turns the switch on. If the switch was off,
     * setting isChecked fires onCheckedChanged, which runs this method once more. The second
     * assignment changes nothing, so it stops there.
     */
    private fun switchActiveStatus(){
        // Returns without doing anything when setUserList never created the adapter, which happens
        // when the list permission is not 1.
        if (!::userListAdapter.isInitialized) return
        userList.clear()
        if(userListActiveInactive.size >0){
            userListActiveInactive.indices.forEach {
                if(userListActiveInactive[it].status == 1){
                    userList.add(userListActiveInactive[it])
                }
            }
        }
        // Activity.runOnUiThread runs the block at once on the UI thread and posts it from any
        // other thread.
        this.runOnUiThread {
            userListAdapter.notifyDataSetChanged()
        }
        (findViewById<RecyclerView>(R.id.rvUserList)).visibility = View.VISIBLE
        (findViewById<SwitchCompat>(R.id.switchBranchUser)).isChecked = true
    }

    /**
     * Keeps only users with status 0 and rebuilds the inactive subset that the search reads while
     * the switch is off.
     */
    private fun switchInactiveStatus(){
        userList.clear()
        // Cleared first so that the subset never keeps users from an earlier load.
        userListActiveInactiveNew.clear()
        if(userListActiveInactive.size >0){
            userListActiveInactive.indices.forEach {
                if(userListActiveInactive[it].status == 0){
                    userList.add(userListActiveInactive[it])
                    userListActiveInactiveNew.add(userListActiveInactive[it])
                }
            }
        }
        this.runOnUiThread {
            userListAdapter.notifyDataSetChanged()
        }
        (findViewById<SwitchCompat>(R.id.switchBranchUser)).isChecked = false
    }

    /**
     * Shows the toolbar controls that opening the add-user screen hid, then lets the default back
     * handling run.
     */
    override fun onBackPressed() {
        (findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text = getString(R.string.user_list)
        (findViewById<View>(R.id.ivAdd) as CustomTextView).visibility = View.VISIBLE
        (findViewById<View>(R.id.ivSyncForApi) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.flSearch) as FrameLayout).visibility = View.VISIBLE
        (findViewById<View>(R.id.switchBranchUser) as SwitchCompat).visibility = View.VISIBLE
        // The default handling runs before the fragment listener is notified.
        super.onBackPressed()
        // Calls the fragment's back handler, if getOnFragmentBackPressed returns one, after the
        // default handling.
        getOnFragmentBackPressed()?.onFragmentBackPressed()
    }

}
