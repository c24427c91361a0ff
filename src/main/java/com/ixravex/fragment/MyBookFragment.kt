/*
 * Shows the user's books in a RecyclerView that can switch between a two-column grid and a
 * single-column list, and opens a book or asks for access when one is tapped. onCreate injects the
 * session and factory; onViewCreated builds the view model, and then initUI sets up the host
 * activity's toolbar, requests the books and binds the adapter. The view model answers through
 * onGetMyBook, which refills myBookDataList in place. The adapter holds that same list and
 * tileOrList, so sorting, layout switches and refreshes all work on those shared objects.
 * MybookActivity calls sortByName, sortByTileOrList and syncApi directly.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.activity.MybookActivity
import com.ixravex.adapter.MyBookAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentMybookBinding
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
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.SbookViewModel

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Comparator
import java.util.Locale

import javax.inject.Inject

class MyBookFragment : BaseFragment<FragmentMybookBinding>(), SbookView, OnSbookClick,
    OnFragmentBackPressedSBook {

    private lateinit var binding: FragmentMybookBinding
    private lateinit var layoutView: View
    companion object {
        /**
         * Puts the flag in the fragment's arguments under the key "is-new", so it is restored
         * along with the fragment.
         */
        fun getInstance(isNew: Boolean): MyBookFragment {
            val fragment = MyBookFragment()
            val bundle = Bundle()
            bundle.putBoolean("is-new", isNew)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var myBookAdapter: MyBookAdapter
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sbookViewModel: SbookViewModel
    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never reassigned.
     * A new list would leave the adapter showing the old one.
     */
    private var myBookDataList = ArrayList<MyBook>()

    var fiscalyear: String = "2020-21"

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mybook
    }

    override fun getViewModel(): BaseViewModel {
        return sbookViewModel
    }

    /**
     * Holds one entry that is shared by reference with the adapter: "1" goes with the grid layout
     * and "2" with the linear layout.
     */
    private var tileOrList = ArrayList<String>()
    override fun onSucceso(msg: String) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, because setupViewModel reads viewModelFactory
        // and initUI reads sessionManager.
        activityComponent.inject(this)
    }

    private fun setupViewModel() {
        // sbookViewModel is lateinit, so getViewModel throws UninitializedPropertyAccessException
        // if it is read before this assignment.
        sbookViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SbookViewModel::class.java)
        sbookViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = sbookViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        // This must run before initUI, which calls sbookViewModel.getMyBooks.
        setupViewModel()

        initUI()
    }

    private fun initUI() {
        // Views looked up through the activity belong to its toolbar, while those found through
        // requireView() belong to this fragment's layout. The casts throw ClassCastException if
        // the host is not a MybookActivity.
        with(requireActivity()) {
            findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
            (this as MybookActivity).setVisibilityOfAttachement(false)
            (this as MybookActivity).setVisibilityOfSort(true)
            findViewById<ImageView>(R.id.ivSyncForApi).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivBranch).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvBranchName).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivBranchName).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvMonthName).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivMonthName).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvBranch).text = sessionManager.bookMenuName
            findViewById<CustomTextView>(R.id.tvToolBarTitle).text = sessionManager.bookMenuName

            (this as MybookActivity).setListenerOfOnFragmentBackPressedSbook(this@MyBookFragment)
        }
        // The request is sent before the adapter exists. onGetMyBook uses myBookAdapter, so the
        // reply must not arrive before the assignment below.
        sbookViewModel.getMyBooks()
        // Starts in list mode, which matches the LinearLayoutManager set just below.
        tileOrList.clear()
        tileOrList.add("2")


        myBookAdapter = MyBookAdapter(myBookDataList, this, tileOrList)
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = myBookAdapter

    }

    fun sortByName() {
        // Sorts the shared list in place and ignores case, so "cash", "Bank" becomes "Bank",
        // "cash". Collections.sort is stable, so names that are equal keep their order. The next
        // onGetMyBook refill brings back the order the view model sends.
        Collections.sort(myBookDataList, Comparator { o1, o2 ->
            o1.book_name.compareTo(o2.book_name, ignoreCase = true)
        })
        myBookAdapter.notifyDataSetChanged()
    }

    /**
     * true selects a grid with two columns and the marker "1", and false selects a linear list
     * with "2". The list is cleared first so that it always holds exactly one marker.
     */
    fun sortByTileOrList(`is`: Boolean) {
        tileOrList.clear()
        if (`is`) {
            tileOrList.add("1")
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager = GridLayoutManager(requireActivity(), 2)
        } else {
            tileOrList.add("2")
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager = LinearLayoutManager(requireActivity())
        }
        // Setting the adapter again makes the RecyclerView rebuild its item views under the new
        // layout manager.
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = myBookAdapter
        myBookAdapter.notifyDataSetChanged()

    }

    fun syncApi() {
        sbookViewModel.deleteMyBookData()
    }

    /**
     * The OnSbookClick item, batch, folder and selection callbacks, and the back-press callbacks,
     * do nothing on this screen. Only onMyBookClick has behaviour.
     */
    override fun onItemClick(position: Int, isScan: Boolean) {

    }

    override fun onItemDoubleClick(path: String, isScan: Boolean) {

    }

    override fun onItemLongPress(position: Int, isScan: Boolean) {

    }

    override fun onRegisterWithSocial(userId: Int, provider: String) {
    }

    override fun onMonthItemClick(path: String) {

    }

    override fun onBranchItemClick(path: String) {

    }

    override fun onBatchItemClick(position: Int, isBatch: Boolean) {

    }

    override fun onBatchImageClick(position: Int, filePath: String) {

    }

    override fun onFolderClick(position: Int) {

    }

    override fun onSelectImage(position: Int, isBatch: Boolean, isChecked: Boolean) {
    }

    override fun onSelectImageBatch(position: Int, path: String, isChecked: Boolean) {
    }

    override fun onFragmentBackPressedList() {
    }

    override fun onFragmentBackPressedTrx() {
    }

    override fun onInteractionWithFragmentTrx(msg: String) {
    }

    /**
     * A status of 1 opens the book. Any other value offers a request for access instead.
     */
    override fun onMyBookClick(name: String, status: Int, bookSlug: String) {
        if (status == 1) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            // dayopenDate must contain at least one "-", or index 1 throws
            // IndexOutOfBoundsException. Its first part is taken as the year and its second as the
            // month number.
            val dayopenDate = sessionManager.selectedBranch.dayopenDate
            // The month number is parsed with the "MM" pattern and printed with "MMM" in the
            // device locale. In an English locale, "04" becomes "Apr", so "2021-04-15" gives
            // currentDate "2021-Apr".
            val monthName = SimpleDateFormat("MMM", Locale.getDefault()).format(
                SimpleDateFormat("MM", Locale.getDefault())
                    .parse(dayopenDate.split("-")[1])
            )
            val yearName = dayopenDate.split("-")[0] + "-"
            val currentDate = yearName + monthName
            var folderPath: String = ""
            // A non-empty sub-folder overrides the rest and gives just "sub/". Otherwise the path
            // is slug/shortCode-ashramId/bookSlug/currentDate. For example, "s3", "AB", 7 and
            // "cash" give "s3/AB-7/cash/2021-Apr".
            if (!TextUtils.isEmpty(sessionManager.s3BucketSubFolder)) {
                folderPath = "${sessionManager.s3BucketSubFolder}/"
            } else {
                folderPath += "${sessionManager.s3Slug}/"
                folderPath += "${sessionManager.shortCode}-"
                folderPath += "${sessionManager.selectedBranch.ashram_id}/"
                folderPath = folderPath + "$bookSlug/"
                folderPath += "$currentDate"
            }
            val myBookCashBookFragment = MyBookCashBookFragment()
            val bundle = Bundle()
            // The path and book name reach the next fragment through its arguments under these
            // keys.
            bundle.putString("folderPath", folderPath)
            bundle.putString("bookName", name)
            myBookCashBookFragment.arguments = bundle

            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            // replace swaps this list out of the container, and addToBackStack lets Back return to
            // it.
            fragmentManager.beginTransaction()
                .replace(com.bre.R.id.frFragmentContainer, myBookCashBookFragment, "MyBookCashBookFragment")
                .addToBackStack("MyBookCashBookFragment")
                .commit()
        } else {
            // The dialog is posted to the UI thread, so this branch can be reached from a thread
            // that is not the main one.
            requireActivity().runOnUiThread {
                object : CustomAlertDialog(
                    requireActivity(),
                    String.format(resources.getString(R.string.get_me_access), name),
                    getString(R.string.yes),
                    getString(R.string.no)
                ) {
                    override fun onBtnClick(id: Int) {
                        // The clicked id is compared with the positive button's id. Only a
                        // positive click sends getBookAccess with the book name, and every path
                        // closes the dialog.
                        if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                            sbookViewModel.getBookAccess(name)
                            dismiss()

                        }else {
                            dismiss()
                        }

                    }

                }.show()

            }

        }
    }

    /**
     * Shows the view model's reply to an access request. The dialog has only an OK button, and
     * both branches just dismiss it.
     */
    override fun onRequestGetBookAccess(msg: String) {
        requireActivity().runOnUiThread {
            object : CustomAlertDialog(
                requireActivity(),
                msg,
                getString(R.string.ok),
                ""
            ) {
                override fun onBtnClick(id: Int) {
                    if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                        dismiss()

                    } else {
                        dismiss()
                    }

                }

            }.show()

        }
    }

    override fun onNoDeleted() {
    }

    override fun onGetBookByForm(myBookData: ArrayList<BookByForm>) {
    }

    /**
     * activity?. skips the update silently when the fragment is detached. view?. does the same
     * when the view is gone.
     */
    override fun onGetMyBook(myBookData: ArrayList<MyBook>) {
        activity?.runOnUiThread {
            // Clearing before addAll replaces the contents, so a repeat callback does not add the
            // same books twice.
            myBookDataList.clear()
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            myBookDataList.addAll(myBookData)
            // The adapter reads the same list object, so a notification is enough to show the new
            // books.
            myBookAdapter.notifyDataSetChanged()

        }

    }

    override fun onFailGetBook() {
    }

    override fun onGetMonthList(monthNameList: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    override fun onGetTRxList(sbookData: ArrayList<SbookData>) {
        TODO("Not yet implemented")
    }

    override fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>) {
    }

    override fun onNoTRxListInDB() {
    }

    override fun onNoGetTRxList() {
    }

    override fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>) {
        TODO("Not yet implemented")
    }

    override fun onLogout() {
        TODO("Not yet implemented")
    }

    override fun onLogout(userId: Int) {
        TODO("Not yet implemented")
    }

    override fun onLogoutSingleUserSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLogoutSingleUserSuccessAllExit() {
    }

    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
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

    override fun onLogoutAllExit() {
    }

    override fun onGetTags(tags: ImageTags) {
    }

    override fun onGetImageTag(size: Int, imageTag: ArrayList<TAGMaster>) {
    }

    override fun onGetImageTagValue(value: Int) {
    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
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

    /**
     * Menu and branch results have no effect on this screen.
     */
    override fun onGetDefaultMenu(defaultMenu: ArrayList<MenuData>) {

    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {

    }

}
