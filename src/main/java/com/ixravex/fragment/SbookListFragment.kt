/*
 * Shows branches in a RecyclerView, either as a three-column grid or as a single-column list, and
 * opens a month view for the branch the user taps. Once the view exists, setupViewModel gets the
 * view model, binds it to the layout and registers this fragment as its view interface. initUI
 * then requests merchant data and builds the adapter. The adapter shares arrBranch and tileOrList
 * with this fragment by reference, so both lists are changed in place and the adapter is then
 * notified. A tapped path is prefixed with the session's subfolder and handed to a
 * SbookListMonthFragment, which replaces this fragment and goes on the back stack.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.MybookActivity
import com.ixravex.activity.SbookActivity
import com.ixravex.adapter.SbookListAdapter
import com.ixravex.adapter.SbookListMonthAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentSbookListBinding
import com.ixravex.listerners.OnFragmentBackPressedSBook
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.SbookView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.SbookViewModel

import javax.inject.Inject

/**
 * Receives SbookView callbacks from the view model, item clicks from SbookListAdapter and
 * back-press callbacks from the host activity. Many of these overrides have empty bodies, so those
 * events do nothing here.
 */
class SbookListFragment : BaseFragment<FragmentSbookListBinding>(), SbookView, OnSbookClick, OnFragmentBackPressedSBook {
    private lateinit var binding: FragmentSbookListBinding
    private var layoutView: View? = null
    private lateinit var sbookListAdapter: SbookListAdapter
    private var sbookMonthListAdapter: SbookListMonthAdapter? = null
    private lateinit var sbookViewModel: SbookViewModel

    override fun onSucceso(msg: String) {
        TODO("Not yet implemented")
    }

    override fun getViewModel():BaseViewModel {
        return sbookViewModel
    }

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * SbookListAdapter holds this same list instance, given to it in initUI, so the list is only
     * cleared and refilled. Assigning a new list here would leave the adapter showing the old one.
     */
    var arrBranch = ArrayList<Branch>()
    var fiscalyear = "2020-21"
    private var folderPath = ""
    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sbook_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting in onCreate sets sessionManager and viewModelFactory before onViewCreated,
        // where both are first used.
        activityComponent.inject(this)
    }

    private fun setupViewModel() {
        // With this fragment as owner, the provider returns a SbookViewModel scoped to this
        // fragment, created through the injected factory.
        sbookViewModel = ViewModelProviders.of(this, viewModelFactory)[SbookViewModel::class.java]
        sbookViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = sbookViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        // setupViewModel must run first, because initUI calls sbookViewModel, which is lateinit
        // and unset until then.
        setupViewModel()
        initUI()
    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
        // clear followed by addAll keeps the list instance the adapter reads from.
        this.arrBranch.clear()
        this.arrBranch.addAll(arrBranch)
        // The adapter notification is posted to the UI thread, so it runs on the main thread even
        // when this callback arrives from another thread.
        activity!!.runOnUiThread(Runnable { sbookListAdapter.notifyDataSetChanged() })
    }

    override fun onGetBookByForm(myBookData: ArrayList<BookByForm>) {

    }

    override fun onGetMyBook(myBookData: ArrayList<MyBook>) {

    }

    override fun onGetImageTag(size: Int, imageTag: ArrayList<TAGMaster>) {

    }

    override fun onSelectImage(position: Int, isBatch: Boolean, isChecked: Boolean) {

    }

    override fun onSelectImageBatch(position: Int, path: String, isChecked: Boolean) {

    }

    override fun onGetImageTagValue(value: Int) {

    }

    override fun onGetTags(tags: ImageTags) {

    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {

    }

    override fun onFailGetBook() {

    }

    override fun onRequestGetBookAccess(msg: String) {

    }

    override fun onInteractionWithFragmentTrx(msg: String) {

    }

    override fun onMyBookClick(name: String, status: Int, bookSlug: String) {

    }

    override fun onNoDeleted() {

    }

    override fun onItemClick(position: Int, isScan: Boolean) {

    }

    override fun onItemLongPress(position: Int, isScan: Boolean) {

    }

    override fun onItemDoubleClick(path: String, isScan: Boolean) {

    }

    override fun onBatchItemClick(position: Int, isBatch: Boolean) {

    }

    override fun onBatchImageClick(position: Int, filePath: String) {

    }

    override fun onGetTRxList(sbookData: ArrayList<SbookData>) {
        TODO("Not yet implemented")
    }

    override fun onNoTRxListInDB() {

    }

    override fun onNoGetTRxList() {

    }

    override fun onGetDefaultMenu(defaultMenu: ArrayList<MenuData>) {

    }

    override fun onBranchItemClick(path: String) {
        // The progress bar is shown and the list hidden while the month fragment takes over the
        // container.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.rvAWSData).visibility = View.GONE
        var rootPath = ""
        // With subfolder "docs" and path "north", folderPath becomes "docs/north". With an empty
        // subfolder it is just "north".
        if (!TextUtils.isEmpty(sessionManager.s3BucketSubFolder)) {
            rootPath = sessionManager.s3BucketSubFolder + "/"
        }
        // folderPath is reset on every tap, so paths from earlier taps never build up.
        folderPath = rootPath
        folderPath += path
        var fragment: Fragment? = SbookListMonthFragment()
        val bundle = Bundle()
        bundle.putString("folderPath", folderPath)
        fragment!!.arguments = bundle
        // addToBackStack means Back pops the month fragment and brings this list back.
        activity!!.supportFragmentManager.beginTransaction()
                .replace(com.bre.R.id.frFragmentContainer, fragment, "SbookListMonthFragment").addToBackStack("SbookListMonthFragment").commit()
    }

    override fun onGetMonthList(monthNameList: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    override fun onFragmentBackPressedList() {

    }

    override fun onFragmentBackPressedTrx() {

    }

    override fun onMonthItemClick(path: String) {

    }

    override fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>) {

    }

    override fun onFolderClick(position: Int) {

    }

    // "1" shows the branches as tiles, "2" as a list
    private var tileOrList = java.util.ArrayList<String>();
    /**
     * Sets the toolbar title and hides the branch and month name headers. It also registers with
     * the host activity, starts in tile mode and attaches a grid adapter over arrBranch.
     */
    private fun initUI() {
        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).setText(getString(R.string.bookview))
        requireView().findViewById<TextView>(R.id.tvBranchName).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivBranchName).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvMonthName).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivMonthName).visibility = View.GONE
        // Only these four host activities get this fragment as their back-press listener.
        // SbookActivity and MybookActivity also replace the toolbar title set above with their own
        // menu name. Under any other activity nothing is registered.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setListenerOfOnFragmentBackPressedSbook(this)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setListenerOfOnFragmentBackPressedSbook(this)
        } else if (activity is SbookActivity) {
            activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).setText((activity as SbookActivity).menuName)
            (activity as SbookActivity).setListenerOfOnFragmentBackPressedSbook(this)
        } else if (activity is MybookActivity) {
            activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).setText((activity as MybookActivity).getMenuName())
            (activity as MybookActivity).setListenerOfOnFragmentBackPressedSbook(this)
        }
        // Tile mode ("1") is the default, which matches the three-column GridLayoutManager set
        // below.
        tileOrList.clear()
        tileOrList.add("1");
        // The adapter starts with an empty list. arrBranch is filled only when onGetBranch runs.
        sbookViewModel.getMerchant(sessionManager.userId, 16)
        sbookListAdapter = SbookListAdapter(arrBranch, this, tileOrList)
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = sbookListAdapter
    }

    /**
     * Sorts in place by ashram_id, ignoring case, so "b", "A", "c" become "A", "b", "c". The
     * adapter sees the new order because it shares arrBranch.
     */
    fun sortByName() {
        arrBranch.sortWith(Comparator { p1, p2 ->
            p1.ashram_id.compareTo(p2.ashram_id, ignoreCase = true)
        })
        sbookListAdapter.notifyDataSetChanged()
    }

    /**
     * true gives tile mode: the flag becomes "1" and the layout a three-column grid. false gives
     * list mode: the flag becomes "2" and the layout a LinearLayoutManager. The flag is changed in
     * the list the adapter was given at construction.
     */
    fun sortByTileOrList(boolean: Boolean) {
        tileOrList.clear();
        if (boolean) {
            tileOrList.add("1");
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager = GridLayoutManager(activity, 3)
        } else {
            tileOrList.add("2");
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager = LinearLayoutManager(activity)
        }
        // Setting the adapter again after changing the layout manager makes the RecyclerView
        // rebuild its item views under the new layout.
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = sbookListAdapter
        sbookListAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Stores the isNew flag in the arguments under the key "is-new".
         */
        fun getInstance(isNew: Boolean): SbookListFragment {
            val fragment = SbookListFragment()
            val bundle = Bundle()
            bundle.putBoolean("is-new", isNew)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>) {
        TODO("Not yet implemented")
    }

    override fun onLogout(userId: Int) {
        TODO("Not yet implemented")
    }

    override fun onLogout() {
        TODO("Not yet implemented")
    }

    override fun onIsLoginFound(userList: User, accessToken: String, checker: Int) {
        TODO("Not yet implemented")
    }

    override fun onIsNotLoginFound(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onLogoutSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLogoutSuccess(userList: User, accessToken: String, checker: Int) {
        TODO("Not yet implemented")
    }

    override fun onMultipalLogoutSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLogoutAllUserSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLoginWithOTP(user: User, provider: String) {
        TODO("Not yet implemented")
    }

    override fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String,
        isChecker: Int,
        userId: Int,
        isDbEmpty: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onLoginWithDifferentDevice() {
        TODO("Not yet implemented")
    }

    override fun onRegisterWithSocial(userId: Int, provider: String) {
        TODO("Not yet implemented")
    }

    override fun onLogoutSingleUserSuccess() {
        TODO("Not yet implemented")
    }

    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
        TODO("Not yet implemented")
    }

    override fun onLogoutAllExit() {

    }

    override fun onLogoutSingleUserSuccessAllExit() {

    }
}
