/*
 * Shows the month folders of one branch's cash book and opens the transactions of the month the
 * user picks. Setup in onViewCreated builds the view model, reads the folderPath argument and
 * counts how many months the selected branch spans. It also builds an S3 client, asks the view
 * model for stored months, and lists every branch's cash-book folder in S3 into
 * sbookMonthDataList. The view model answers through this fragment's SbookView callbacks: stored
 * months fill monthNameListData directly, while onNoGetTRxList lists this branch's S3 month
 * folders, trims them to the span and passes the collected list to insertSbookMonthData.
 * monthNameListData and tileOrList feed the adapter, and sorting, layout switching and navigation
 * all act on them and on folderPath.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ListObjectsV2Request
import com.amazonaws.services.s3.model.ListObjectsV2Result
import com.ixravex.R
import com.ixravex.activity.MybookActivity
import com.ixravex.activity.SbookActivity
import com.ixravex.adapter.SbookListMonthAdapter
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentSbookListBinding
import com.ixravex.listerners.OnFragmentBackPressedSBook
import com.ixravex.listerners.OnInteractionWithFragment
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

import java.io.File
import java.security.Security
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class SbookListMonthFragment : BaseFragment<FragmentSbookListBinding>(), SbookView, OnSbookClick,
    OnFragmentBackPressedSBook, OnInteractionWithFragment {

    /**
     * Injected in onCreate; supplies the S3 bucket settings, credentials, shortCode and the
     * selected branch used throughout setup.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var binding: FragmentSbookListBinding
    private var layoutView: View? = null
    private lateinit var sbookViewModel: SbookViewModel
    private lateinit var sbookMonthListAdapter: SbookListMonthAdapter
    /**
     * Month folder names shown by the adapter; cleared and refilled by whichever source answers:
     * S3 listing, view model list or stored rows.
     */
    private var monthNameListData = ArrayList<String>()
    var fiscalyear: String = "2020-21"
    /**
     * Holds a single layout flag for the adapter, "1" for the grid and "2" for the linear list,
     * replaced on every layout switch.
     */
    private var tileOrList = ArrayList<String>()
    /**
     * Starts as the "folderPath" argument, a path ending in ".../shortCode-branchId/cash-book";
     * onMonthItemClick appends a month segment and changeView resets it.
     */
    private var folderPath: String = ""
    /**
     * Scratch list reused by getAllDataPath, cleared at the start of each branch's listing.
     */
    private var monthNameListDataTemp = ArrayList<String>()
    /**
     * Number of months the selected branch spans, set by addMonthMenu before any S3 listing;
     * getMonthFolder keeps at most this many newest folders.
     */
    var previosMonthCount = 0
    /**
     * Accumulates "folderKey/month" keys for every branch listed; nothing here clears it.
     */
    var allDataPath = ArrayList<String>()
    var s3Client: AmazonS3? = null
    /**
     * Month rows gathered from every branch's S3 listing during initUI, later passed to
     * insertSbookMonthData; it is never cleared, so repeated setup appends duplicates.
     */
    val sbookMonthDataList = ArrayList<SbookMonthData>()


    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, since setupViewModel and initUI read the injected factory
        // and sessionManager.
        activityComponent.inject(this)
    }

    private fun setupViewModel() {
        // setViewInterface registers this fragment so the view model's results arrive through the
        // SbookView overrides below.
        sbookViewModel = ViewModelProviders.of(this, viewModelFactory).get(SbookViewModel::class.java)
        sbookViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = sbookViewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        // The view model and binding must exist before initUI, which starts the view model query
        // and reads sbookViewModel.
        setupViewModel()
        initUI()
    }

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_sbook_list

    override fun onSucceso(msg: String) {
        TODO("Not yet implemented")
    }

    override fun getViewModel(): BaseViewModel {
        return sbookViewModel
    }

    private fun initUI() {
        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).setText(getString(R.string.month_open));


        // Only these two host activities are handled; under any other host no back-press or
        // interaction listener is registered.
        if (activity is MybookActivity) {
            (activity as MybookActivity?)!!.setVisibilityOfSort(true)
            (activity as MybookActivity?)!!.setVisibilityOfMyBookMenu(false)
            (activity as MybookActivity?)!!.setListenerOfOnFragmentBackPressedSbook(this)
            (activity as MybookActivity?)!!.setListenerOfInteractionWithFragment(this)

        } else if (activity is SbookActivity) {
            (activity as SbookActivity?)!!.setListenerOfOnFragmentBackPressedSbook(this)
            (activity as SbookActivity?)!!.setListenerOfInteractionWithFragment(this)
        }

        // The argument is required: a missing "folderPath" throws here.
        folderPath = arguments?.getString("folderPath")!!
        Log.i("folderPathmonth", "" + folderPath)
        // Shows the second-to-last path segment, e.g. "slug/code-12/cash-book" gives "code-12".
        requireView().findViewById<TextView>(R.id.tvBranchName)
            .setText(folderPath.split("/")[folderPath.split("/").size - 2])
        requireView().findViewById<TextView>(R.id.tvMonthName).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivMonthName).visibility = View.GONE


        // Must precede any S3 trimming, because getMonthFolder reads previosMonthCount.
        addMonthMenu()
        // The client has to exist before the branch loop below calls getAllDataPath.
        s3credentialsProvider()
        tileOrList.clear()
        tileOrList.add("1")
        // The grid here uses 3 columns, while sortByTileOrList(true) later switches to 2.
        sbookMonthListAdapter = SbookListMonthAdapter(monthNameListData, this, tileOrList)
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager =
            GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = sbookMonthListAdapter

        // Takes the piece after the first dash of "shortCode-branchId", e.g. "code-12" gives "12";
        // the same key shape is built in addAWSMonthDataInModel.
        val branchId = folderPath.split("/")[folderPath.split("/").size - 2].split("-")[1]

        // Called from onViewCreated on the main thread, so runOnUiThread runs the query at once,
        // before the branch loop.
        activity!!.runOnUiThread {
            sbookViewModel.getSbookAllMonthData(sessionManager.shortCode + "-" + branchId)
        }

        // Requires the branch list fragment to still be registered under this tag; otherwise the
        // cast throws.
        var sbookListFragment =
            activity!!.supportFragmentManager.findFragmentByTag("SbookListFragment") as SbookListFragment

        sbookListFragment.arrBranch.forEach {
            // Each branch gets "slug/shortCode-ashramId/cash-book", under "subfolder/" when
            // s3BucketSubFolder is set, as the branch list builds this screen's folderPath.
            var prefix: String = ""
            if (!TextUtils.isEmpty(sessionManager.s3BucketSubFolder))
                prefix = sessionManager.s3BucketSubFolder + "/"
            prefix =
                prefix + "" + sessionManager.s3Slug + "/" + sessionManager.shortCode + "-" + it.ashram_id + "/" + "cash-book"
            // Each call lists S3 synchronously and appends that branch's months to allDataPath and
            // sbookMonthDataList.
            getAllDataPath(sessionManager.s3Bucket, prefix);
        }
    }

    private fun s3credentialsProvider() {
        var mAWSCredentials = BasicAWSCredentials(
            sessionManager.s3Key,
            sessionManager.s3Secret
        )
        // The client is kept in s3Client and reused by getMonthFolder and getAllDataPath.
        s3Client = AmazonS3Client(mAWSCredentials)

        // Set the region of your S3 bucket
        Security.setProperty("networkaddress.cache.ttl", "60")
        (s3Client as AmazonS3Client).setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        // permitAll lifts the thread policy so the synchronous S3 listings made during initUI are
        // not blocked on the main thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

    }

    override fun onGetImageFile(file: File) {
        TODO("Not yet implemented")
    }

    override fun onBranchItemClick(path: String) {

    }

    override fun onMonthItemClick(path: String) {
        // The spinner stays visible and the list hidden while the transaction fragment replaces
        // this one.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE;
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).visibility = View.GONE;
        // folderPath keeps the appended month, so the next fragment receives the full
        // ".../cash-book/month" path.
        folderPath = folderPath + "/" + path
        val sBookTrxFragment = SbookTrxFragment();
        val bundle = Bundle()
        bundle.putString(
                "folderPath",
                folderPath
        )
        sBookTrxFragment.arguments = bundle

        // Added to the back stack so Back returns to this month list.
        activity!!.supportFragmentManager
                .beginTransaction()
                .replace(com.bre.R.id.frFragmentContainer, sBookTrxFragment, "SbookTrxFragment")
                .addToBackStack("SbookTrxFragment")
                .commit()
    }

    override fun onBatchItemClick(position: Int, isBatch: Boolean) {
    }

    override fun onBatchImageClick(position: Int, filePath: String) {
    }

    override fun onItemClick(position: Int, isScan: Boolean) {
    }

    override fun onItemDoubleClick(path: String, isScan: Boolean) {
    }

    override fun onItemLongPress(position: Int, isScan: Boolean) {
    }

    fun sortByName() {
        // Sorts the list given to the adapter in place, ignoring case, then notifies the adapter.
        Collections.sort(monthNameListData, String.CASE_INSENSITIVE_ORDER)
        sbookMonthListAdapter.notifyDataSetChanged()
    }

    override fun onFragmentBackPressedList() {
    }

    override fun onFragmentBackPressedTrx() {
    }

    override fun onSaveData() {
        TODO("Not yet implemented")
    }

    override fun onDeleteData() {
        TODO("Not yet implemented")
    }

    override fun onNoDeleted() {
    }

    /**
     * true selects the grid ("1", 2 columns); false selects the linear list ("2").
     */
    fun sortByTileOrList(tileOrList: Boolean) {
        this.tileOrList.clear()
        if (tileOrList) {
            this.tileOrList.add("1")
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager =
                GridLayoutManager(activity, 2)
        } else {
            this.tileOrList.add("2")
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager =
                LinearLayoutManager(activity)
        }
        // Setting the adapter again makes the RecyclerView rebind every item under the new layout
        // manager.
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = sbookMonthListAdapter
        sbookMonthListAdapter.notifyDataSetChanged()
    }

    /**
     * Lists the direct month folders below KEY_NAME, keeps at most previosMonthCount of the newest
     * and shows them; any failure only hides the spinner.
     */
    private fun getMonthFolder(BUCKET_NAME: String, KEY_NAME: String) {

        // Get bucket name of your S3
        val bucket = BUCKET_NAME

        // With delimiter "/" only the direct sub-folders of "KEY_NAME/" are listed
        try {

            val v2Req = ListObjectsV2Request()
                .withBucketName(bucket)
                .withPrefix("$KEY_NAME/")
                .withDelimiter("/")


            // List objects in your bucket by prefix
            var v2Result: ListObjectsV2Result? = null
            // Blocking network call; it throws when the listing fails, which the catch below
            // handles.
            v2Result = s3Client!!.listObjectsV2(v2Req)

            monthNameListData.clear()
            for (commonPrefix in v2Result.commonPrefixes) {
                // A common prefix ends with "/", so the second-to-last piece is the folder name,
                // e.g. "a/cash-book/month/" gives "month".
                monthNameListData.add(commonPrefix.split("/")[commonPrefix.split("/").size - 2])
            }

            val startyear: String =
                fiscalyear.split("-")[0].take(2) + fiscalyear.split("-")[1]

            val arraySet = ArrayList<String>()
            arraySet.clear()
            arraySet.addAll(monthNameListData)

            // Trimming only happens when there are more folders than the counted span; otherwise
            // every folder is shown.
            if (arraySet.size > previosMonthCount) {

                // Example: 5 folders and a span of 3 give startIndex 2, so the 2 oldest are
                // dropped and 3 remain in listing order. A span of 0 drops all of them.
                val startIndex: Int = Math.max(arraySet.size - previosMonthCount, 0)

                // Folders such as "2024-Mar" list alphabetically, so the oldest months are found by date
                arraySet.retainAll(arraySet.sortedBy { SimpleDateFormat("yyyy-MMM", Locale.getDefault()).parse(it, ParsePosition(0)) }.drop(startIndex))
            }
            // Names are parsed with the device locale, so only folders whose month part matches
            // that locale's short names get a date; unparsed names return null, sort first in
            // sortedBy and are dropped first.
            monthNameListData.clear()
            monthNameListData.addAll(arraySet);

            // Adapter and spinner updates are posted to the main thread because this method can
            // run off it.
            activity!!.runOnUiThread {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE;
                sbookMonthListAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity?.runOnUiThread {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the shown months with the view model's list on the main thread.
     */
    override fun onGetMonthList(monthNameList: ArrayList<String>) {
        activity!!.runOnUiThread {
            monthNameListData.clear()
            monthNameListData.addAll(monthNameList)
            sbookMonthListAdapter.notifyDataSetChanged()
        }

    }

    override fun onNoTRxListInDB() {
    }

    /**
     * Fallback when the view model has no data: list this branch's folders in S3, then pass every
     * branch's collected rows to insertSbookMonthData.
     */
    override fun onNoGetTRxList() {
        activity!!.runOnUiThread {
            getMonthFolder(sessionManager.s3Bucket, folderPath)
            sbookViewModel.insertSbookMonthData(sbookMonthDataList)
        }
    }

    /**
     * Rebuilds the shown list from the stored rows' monthName values, in the order the rows
     * arrive.
     */
    override fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>) {
        monthNameListData.clear()
        sbookData.forEach()
        {
            monthNameListData.add(it.monthName)
        }
        activity!!.runOnUiThread {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE;
            sbookMonthListAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetTRxList(sbookData: ArrayList<SbookData>) {

    }

    override fun onFailGetBook() {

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

    override fun onLogoutSingleUserSuccessAllExit() {
    }

    override fun onLogoutAllExit() {
    }

    override fun onLogoutSingleUserSuccess() {
        TODO("Not yet implemented")
    }

    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
        TODO("Not yet implemented")
    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
    }

    override fun onGetTags(tags: ImageTags) {
    }

    override fun onGetImageTag(size: Int, imageTag: ArrayList<TAGMaster>) {
    }

    override fun onMyBookClick(name: String, status: Int, bookSlug: String) {
    }

    override fun onGetDefaultMenu(defaultMenu: ArrayList<MenuData>) {
    }

    override fun onGetImageTagValue(value: Int) {

    }

    override fun onGetMyBook(myBookData: ArrayList<MyBook>) {
    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
    }

    override fun onIsLoginFound(userList: User, accessToken: String, checker: Int) {
        TODO("Not yet implemented")
    }

    override fun onGetBookByForm(myBookData: ArrayList<BookByForm>) {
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

    override fun onRequestGetBookAccess(msg: String) {
    }

    override fun onLoginWithDifferentDevice() {
        TODO("Not yet implemented")
    }

    override fun onSelectImage(position: Int, isBatch: Boolean, isChecked: Boolean) {
    }

    override fun onSelectImageBatch(position: Int, path: String, isChecked: Boolean) {
    }

    override fun onRegisterWithSocial(userId: Int, provider: String) {
        TODO("Not yet implemented")
    }

    override fun onFolderClick(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onInteractionWithFragmentTrx(msg: String) {
    }

    fun getAddItemVisibility(): Int {
        // Reports the visibility of rvAWSMonthData, not of rvAWSData, which this fragment fills.
        return requireView().findViewById<RecyclerView>(R.id.rvAWSMonthData).visibility
    }

    fun changeView(view: View) {
        // Only a click on the branch title acts; any other view is ignored.
        if (view === requireView().findViewById<TextView>(R.id.tvBranch)) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).visibility = View.GONE
            if (activity is MybookActivity) {
                (activity as MybookActivity?)!!.setVisibilityOfSort(false)
            } else if (activity is SbookActivity) {
                (activity as SbookActivity?)!!.setVisibilityOfSort(false)
            }

            val prefix = if (!TextUtils.isEmpty(sessionManager.s3BucketSubFolder))
                sessionManager.s3BucketSubFolder + "/"
            else
                ""

            // The current entry is popped before a fresh branch list fragment replaces the
            // container.
            activity!!.supportFragmentManager.popBackStack()
            // Resets folderPath to the sub-folder prefix, or to the empty string when none is set,
            // so the branch list starts from the bucket's top.
            folderPath = prefix

            val sBookFragment = SbookListFragment();
            val bundle = Bundle()
            bundle.putString(
                "folderPath",
                folderPath
            )
            sBookFragment.arguments = bundle


            activity!!.supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(com.bre.R.id.frFragmentContainer, sBookFragment, "SbookListFragment")
                .commit()
        }
    }

    override fun onClickOfFragmentView(view: View) {
        changeView(view)
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDayYear: String,
        openDayYearFormated: String
    ) {
        TODO("Not yet implemented")
    }


    /**
     * Counts the months from the selected branch's startMonthDate to its transactionMaxDate,
     * falling back to startMonthDate alone; without a startMonthDate both ends are today, giving
     * 1.
     */
    private fun addMonthMenu() {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val monthDatePresent = SimpleDateFormat("MMM", Locale.getDefault())
        val start: Date
        val end: Date


        if (!TextUtils.isEmpty(sessionManager.selectedBranch.startMonthDate)) {

            val splitFYearStart: List<String> =
                sessionManager.selectedBranch.startMonthDate.split("-")
            val splitFYearEndDate: List<String> =
                if (!TextUtils.isEmpty(
                        sessionManager.selectedBranch.transactionMaxDate
                    )
                ) {
                    sessionManager.selectedBranch.transactionMaxDate.split("-")
                } else {
                    sessionManager.selectedBranch.startMonthDate.split("-")
                }

            // The day part is swapped for "01", so "yyyy-MM-15" becomes "yyyy-MM-01" and both ends
            // fall on the first of a month.
            val fesrtYear: String =
                splitFYearStart[0] + "-" + splitFYearStart[1] + ("-" + splitFYearStart[2]).replace(
                    splitFYearStart[2],
                    "01"
                )
            val secYear: String =
                splitFYearEndDate[0] + "-" + splitFYearEndDate[1] + ("-" + splitFYearEndDate[2]).replace(
                    splitFYearEndDate[2],
                    "01"
                )

            start = dayFormat.parse(fesrtYear)
            end = dayFormat.parse(secYear)

        } else {
            val startDate = Calendar.getInstance()
            // Formatting then parsing drops the time of day, leaving midnight of today.
            start = dayFormat.parse(dayFormat.format(startDate.time))

            val endDate = Calendar.getInstance()
            end = dayFormat.parse(dayFormat.format(endDate.time))
        }
        // With both ends on the first of a month the count is inclusive: months 4 to 7 of one year
        // give 3 + 1 = 4.
        previosMonthCount = monthsBetweenDates(start, end);

    }

    /**
     * Counts months from startDate to endDate by year and month difference plus a day adjustment;
     * equal dates give 1.
     */
    fun monthsBetweenDates(startDate: Date, endDate: Date): Int {
        val startCalendar: Calendar = Calendar.getInstance()
        startCalendar.time = startDate
        val endCalendar: Calendar = Calendar.getInstance()
        endCalendar.time = endDate
        var diffDay = endCalendar.get(Calendar.DAY_OF_MONTH) - startCalendar.get(
            Calendar.DAY_OF_MONTH
        )

        // a non-negative day difference adds one month; a negative one adds 0 (or -1 if no partial days remain)
        diffDay = if (0 > diffDay) {
            // Example: start day 20, end day 5 in a 30-day month gives 5 + 30 - 20 = 15 partial
            // days, so the adjustment is 0; start day 31 and end day 1 of a 28-day month gives -2,
            // so it is -1.
            val maxDay = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val partialDays = endCalendar.get(Calendar.DAY_OF_MONTH) + maxDay - startCalendar.get(
                Calendar.DAY_OF_MONTH
            )
            if (partialDays > 0) {
                0
            } else {
                -1
            }
        } else {
            1
        }
        // Example: start on day 1 of month 11 and end on day 1 of month 2 one year later: 12 + 1 -
        // 10 + 1 = 4.
        return ((endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12
                + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)
                + diffDay)
    }

    /**
     * Lists one branch's month folders under folderKey and appends a key and a SbookMonthData row
     * for each to the shared lists.
     */
    private fun getAllDataPath(bucketName: String, folderKey: String) {
        // List only the direct sub-folders (months) below "folderKey/"
        val v2Req = ListObjectsV2Request()
            .withBucketName(bucketName)
            .withPrefix("$folderKey/")
            .withDelimiter("/")

        // A listing failure is logged and this folder is skipped.
        val listing = try {
            s3Client!!.listObjectsV2(v2Req)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        monthNameListDataTemp.clear()
        for (commonPrefix in listing.commonPrefixes) {
            // The folder name is the second-to-last piece of the common prefix, which ends in "/".
            monthNameListDataTemp.add(commonPrefix.split("/")[commonPrefix.split("/").size - 2])
        }

        val pathList = ArrayList<String>()
        pathList.clear()
        for (monthName in monthNameListDataTemp) {
            // Keys take the form "folderKey/monthName", without a trailing slash.
            allDataPath.add("$folderKey/" + monthName)
            val sbookMonthData = addAWSMonthDataInModel(folderKey, monthName)
            sbookMonthDataList.add(sbookMonthData)
        }
    }

    /**
     * Builds one month row tagged with the "shortCode-branchId" key also passed to
     * getSbookAllMonthData, plus the current user's id.
     */
    private fun addAWSMonthDataInModel(folderKey: String, monthName: String): SbookMonthData {
        val sbookMonthData = SbookMonthData()
        // folderKey ends in "/cash-book", so the second-to-last segment is "shortCode-branchId"
        // and the piece after its first dash is the branch id.
        val branchId = folderKey.split("/")[folderKey.split("/").size - 2].split("-")[1]
        sbookMonthData.branchName = sessionManager.shortCode + "-" + branchId
        sbookMonthData.monthName = monthName
        // The user id comes from the application component's session manager, not from the
        // injected field.
        sbookMonthData.user_id = PiggycoinApplication.appComponent().sessionManager().userId
        return sbookMonthData
    }
}
