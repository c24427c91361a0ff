/*
 * Runs the transaction list screen. It has a two-page ViewPager with a list and a summary, a
 * filter overlay, and form fragments opened from cash items, and it captures documents for those
 * forms. On creation it reads the launch extras and sets the branch and date range from the
 * session's selected branch and the fiscal-year lookup. It then builds the tabs and listens for
 * the sync broadcast that rebuilds them. Filter state lives in the activity's fields:
 * FilterFragment receives them when opened, and getFilterData stores the chosen values back.
 * Document capture goes through a permission check, then a scanner, camera or gallery launch, then
 * onActivityResult, which turns the image upright, shows it in the view given to selectImage and
 * passes the file to the open fragment.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.adapter.TransactionTabAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityTransactionAllBinding
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.FilterFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.fragment.TransactionFragment
import com.ixravex.fragment.TransactionSummaryFragment
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.TransactionActivityViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Implements TransactionAllView for the view model's callbacks, OnFormListItemClick for item taps
 * that open forms, and OnInteractionWithDoc so the scanner activities can report their files back.
 */
class TransactionAllActivity : BaseActivity<ActivityTransactionAllBinding>(), TransactionAllView,
    OnFormListItemClick, OnInteractionWithDoc {

    /**
     * Injected in onCreate by getActivityComponent().inject, which must happen before this factory
     * is used to create the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: ActivityTransactionAllBinding

    private lateinit var transactionActivityViewModel: TransactionActivityViewModel

    /**
     * Injected; supplies the selected branch, the alias and powered-by settings, and the values
     * passed to the scanner.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Rebuilt on each setTab call, so it holds fragments created from the status fields as they
     * were at that moment.
     */
    private lateinit var transactionTabAdapter: TransactionTabAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_transaction_all
    }

    companion object {
        /**
         * Wraps the caller's bundle under "BUNDLE", which getData reads first; the zero transition
         * arguments turn off the enter animation.
         */
        fun startActivity(activity: Activity, bundle: Bundle, subMenuList: ArrayList<SubMenu>) {
            val intent = Intent(activity, TransactionAllActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }


        /**
         * Starts this screen with request code 108 and puts id, name and FROM_HOME in as top-level
         * extras. getData finds them through intent.extras when no "BUNDLE" extra exists.
         */
        fun startActivityForResult(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            fromHome: Boolean
        ) {
            val intent = Intent(activity, TransactionAllActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("FROM_HOME", fromHome)
            activity.startActivityForResult(
                intent,
                108
            )
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Zero means no parent branch is chosen; setBranch decides which branch fields to keep by
     * testing this against zero.
     */
    private var parentMerchantId: Int = 0

    /**
     * Zero means no sub branch is chosen; setBranch keeps or replaces the sub selection depending
     * on whether this is above zero.
     */
    private var subMerchantId: Int = 0

    /**
     * Set by selectImage. applyExifInterface and result 107 load the picked image into it, so
     * selectImage must run before those results come back, as the field is lateinit.
     */
    private lateinit var ivUpload: ImageView

    /**
     * Absolute path of the scanner's file, written by onGetImageFile and read for result 107; an
     * empty path means there is nothing to show.
     */
    private var scanImagePath: String = ""

    /**
     * URI pointing at docFile, handed to the camera app as EXTRA_OUTPUT so it writes straight into
     * that file.
     */
    private var fileUri: Uri? = null

    /**
     * Target file for a camera photo or gallery copy; it is saved and restored with the instance
     * state so a recreated activity can still finish result 101 or 105.
     */
    private var docFile: File? = null

    /**
     * Filled from the MERCHANT_NAME extra of result 108.
     */
    var merchantName = ""

    /**
     * Filled from the cash_book_active extra of result 108; it stays 0 when the extra is absent.
     */
    var isCashBookActive: Int = 0

    private var parentMerchantName = ""

    private var parentAshramId = ""

    private var subMerchantName = ""

    private var subAshramId = ""

    /**
     * Set from the first fiscal-year row or by getFilterData. When it is empty, toAddFragment
     * builds a year range from fromDate instead.
     */
    var fiscalYearName = ""

    /**
     * Dates as dd-MM-yyyy strings. setStartEndMonth fills them only while they are empty, so dates
     * chosen in the filter survive later setDefaults calls.
     */
    var fromDate = ""

    var toDate = ""

    /**
     * Read from the launch extras and passed to TransactionFragment whenever the tabs are built.
     */
    private var transactionStatusId = 0

    private var transactionStatusName = ""

    private var transactionTypeId = 0

    private var transactionTypeName = ""

    private var paymentModeId = 0

    private var paymentModeName = ""

    private var openingBalance = ""

    private var supplierId = 0

    private var supplierName = ""

    private var dopId = 0

    private var dopName = ""

    /**
     * True when launched with FROM_HOME; forwarded to TransactionFragment.
     */
    private var fromHome: Boolean = false

    /**
     * Sub menus from the "menu" extra. onGullakItemClick reads positions up to 4, so every slug
     * can open only if at least five entries are present.
     */
    var subMenuList = ArrayList<SubMenu>()


    /**
     * Formatter set in initUI; setStartEndMonth uses its own local formatter with the same
     * pattern.
     */
    private var sdf: DateFormat? = null

    override fun getViewModel(): TransactionActivityViewModel {
        return transactionActivityViewModel
    }

    /**
     * Order matters: injection must come before the factory is used, and the view model and
     * binding must exist before initUI touches views and starts the lookups.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        transactionActivityViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(TransactionActivityViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = transactionActivityViewModel
        initUI()
    }

    /**
     * getData must run before setTab, because the list fragment is built from transactionStatusId
     * and fromHome. setDefaults must run before the filter can be opened with branch values.
     */
    private fun initUI() {
        setVersion()
        if (intent != null && intent.hasExtra("menu"))
            subMenuList.addAll(intent.getParcelableArrayListExtra<SubMenu>("menu")!!)
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val isPoweredBy = sessionManager.isPoweredBy
        val tvPoweredBy = findViewById<CustomTextView>(R.id.tvPoweredBy)
        Utils.showHidePoweredBy(isPoweredBy, tvPoweredBy)
        // The sub menu with id 91 supplies the toolbar title. Its alias is used only when aliases
        // are enabled in the session and the alias is non-empty; without such an entry the title
        // stays as the layout sets it.
        for (subMenu in subMenuList) {
            if (subMenu.sub_menu_id == 91) {
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text =
                    if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenu.alias_name)) {
                        subMenu.alias_name
                    } else {
                        subMenu.name
                    }
                break
            }
        }
        getData()
        setDefaults()
        setTab()
        setEninIcon()
        openEninMenu()
        registerUpdateBroadcastReceiver()
    }


    /**
     * Registered from initUI and unregistered in onDestroy, so the receiver lasts as long as this
     * activity instance.
     */
    private fun registerUpdateBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("AUTO_SYNC_UPDATE")
        registerReceiver(updateBroadcastReceiver, intentFilter)
    }

    private fun unregisterUpdateBroadcastReceiver() {
        unregisterReceiver(updateBroadcastReceiver)
    }

    // Rebuilds the tabs once the background sync reports that it has stopped
    private val updateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && "AUTO_SYNC_UPDATE" == intent.action) {
                Log.e("TransactionAllActivity", "onReceive" )
                // Only a broadcast with AUTO_SYNC_STOP set to true causes a rebuild; other
                // AUTO_SYNC_UPDATE broadcasts are only logged.
                if (intent.getBooleanExtra("AUTO_SYNC_STOP", false)) {
                    setTab()
                    TransactionFragment().getDataNCount()
                }

            }
        }
    }

    /**
     * Unregisters before super so the receiver does not stay registered after the activity is
     * gone.
     */
    override fun onDestroy() {
        unregisterUpdateBroadcastReceiver()
        super.onDestroy()
    }


    /**
     * setBranch runs first so effectiveDate is set before the fiscal-year lookup leads into
     * setStartEndMonth.
     */
    private fun setDefaults() {
        setBranch()
        setFiscalYear()
    }

    /**
     * Callback for the fiscal-year lookup. An empty list leaves fiscalYearName unchanged, but the
     * date range is still filled in.
     */
    override fun onGetFiscalYear(fiscal: ArrayList<CommonData>) {
        if (fiscal.size > 0) {
            fiscalYearName = fiscal[0].name
        }
        setStartEndMonth()
    }

    private fun setFiscalYear() {
        transactionActivityViewModel.getFiscalYearFromDB()
    }


    /**
     * Builds a one-month range from effectiveDate, read as year-month-..., or from the current
     * month when effectiveDate is empty. Example: 2021-04-15 gives fromDate 01-04-2021 and toDate
     * 30-04-2021. Only dates that are still empty are filled.
     */
    private fun setStartEndMonth() {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val cal = Calendar.getInstance()
        Log.i("Year", "Year Activity - fiscalYearName $fiscalYearName")
        Log.i("Year", "Year Activity - effectiveDate $effectiveDate")
        if (!TextUtils.isEmpty(effectiveDate)) {
            val arrDate = effectiveDate.split("-").toTypedArray()
            // Only the first two parts are read, as the year and a one-based month; the month is
            // reduced by one to Calendar's zero-based value.
            if (!TextUtils.isEmpty(arrDate[0])) {
                cal[Calendar.YEAR] = arrDate[0].toInt()
                cal[Calendar.MONTH] = arrDate[1].toInt() - 1
            }
            Log.i("Year", "Year Activity " + arrDate[0])
        }
        // The day is set after year and month so getActualMinimum and getActualMaximum use that
        // month's length; for example, February 2024 ends on day 29.
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH) //set first day
        setTimeToBeginningOfDay(cal)
        if (TextUtils.isEmpty(fromDate)) {
            fromDate = sdf.format(cal.time)
        }
        Log.i("Year", "fromDate Activity - In $fromDate")
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH) //set last day
        setTimeToEndOfDay(cal)
        if (TextUtils.isEmpty(toDate)) {
            toDate = sdf.format(cal.time)
        }
        Log.i("Year", "toDate Activity - In $toDate")
    }

    /**
     * Zeroes the time so the calendar sits at the very start of its day.
     */
    private fun setTimeToBeginningOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    /**
     * Moves the calendar to the last millisecond of its day; only the date part reaches toDate
     * through the formatter.
     */
    private fun setTimeToEndOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    }

    /**
     * Page 0 is the list, built with the status from the launch extras, and page 1 is the summary.
     * This order must match the tab names in setTab.
     */
    private fun getFragmentList(): ArrayList<Fragment> {
        val fragmentArrayList = ArrayList<Fragment>()
        fragmentArrayList.add(
            TransactionFragment.getInstance(
                transactionStatusId,
                transactionStatusName,
                fromHome
            )
        )
        fragmentArrayList.add(TransactionSummaryFragment())
        return fragmentArrayList
    }

    private fun getData() {
        // startActivityForResult passes these values as plain intent extras instead of a bundle
        val bundle = intent.getBundleExtra("BUNDLE") ?: intent.extras
        if (bundle != null) {
            // Each key is read only when present, so missing extras keep their defaults of 0,
            // empty and false.
            if (bundle.containsKey("id"))
                transactionStatusId = bundle.getInt("id")
            if (bundle.containsKey("name"))
                transactionStatusName = bundle.getString("name")!!
            if (bundle.containsKey("FROM_HOME")) {
                fromHome = bundle.getBoolean("FROM_HOME")
            }
        }

    }

    /**
     * Creates a new adapter and new fragments on each call, which is why the sync receiver can
     * call it to refresh the screen.
     */
    private fun setTab() {
        val tabNameArrayList = arrayListOf(
            getString(R.string.my_tx_list),
            getString(R.string.my_tx_summary)
        )
        val fragmentArrayList = getFragmentList()
        transactionTabAdapter =
            TransactionTabAdapter(supportFragmentManager, tabNameArrayList, fragmentArrayList)
        findViewById<ViewPager>(R.id.viewPager).adapter = transactionTabAdapter
        // The limit equals the page count so both pages stay alive while switching tabs.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = transactionTabAdapter.count
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager), true)
        // Selecting a tab resets the toolbar to the list state and pops every back-stack fragment,
        // which closes an open filter or form.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setVisibilityOfSave(false)
                setVisibilityOfDelete(false)
                setVisibilityOfAdd(false)
                setVisibilityOfTab(true)
                findViewById<CustomTextView>(R.id.tvFilteredText).visibility = View.VISIBLE
                setVisibilityOfFilter(true)
                removeAllFragment()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Pops all entries, including the bottom one; with an empty back stack it does nothing.
     */
    private fun removeAllFragment() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Save and delete clicks are forwarded through getOnInteractionWithFragment, and nothing
     * happens when it returns null. The filtered-text label opens FilterFragment with the current
     * filter fields.
     */
    fun onClick(view: View) {
        when (view) {
            findViewById<CustomTextView>(R.id.ivSave) -> getOnInteractionWithFragment()?.onSaveData()
            findViewById<ImageView>(R.id.ivDelete) -> getOnInteractionWithFragment()?.onDeleteData()
            // Unlike toAddFragment, this path always passes 83 and the raw fiscalYearName, and it
            // leaves the visibility of the tabs and the pager unchanged.
            findViewById<CustomTextView>(R.id.tvFilteredText) -> {
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text =
                    getString(R.string.filter)
                setVisibilityOfFilter(false)
                setVisibilityOfSave(false)
                setVisibilityOfAdd(false)
                findViewById<CustomTextView>(R.id.tvFilteredText).visibility = View.GONE
                addFragment(
                    FilterFragment.getInstance(
                        parentMerchantId, parentMerchantName, subMerchantId, subMerchantName,
                        parentAshramId, subAshramId, fiscalYearName, 83, fromDate, toDate,
                        transactionStatusId, transactionStatusName, transactionTypeId, transactionTypeName, true, false,
                        paymentModeId, paymentModeName, "", "",
                        supplierId, supplierName, dopId, dopName
                    ), "FilterFragment"
                )
            }
        }
    }

    /**
     * Forwards clicks on views inside fragments to the open fragment's handler.
     */
    fun onClickOfFragmentViews(view: View) {
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    /**
     * Stores a whole filter selection in the activity's fields; the next FilterFragment opening
     * passes these values back in.
     */
    fun getFilterData(
        parentMerchantId: Int,
        subMerchantId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentBranchId: String,
        subBranchId: String,
        fiscalYearName: String,
        fromDate: String,
        toDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        transactionTypeId: Int,
        transactionTypeName: String,
        openingBalance: String,
        paymentModeId: Int,
        paymentModeName: String,
        supplierId: Int,
        supplierName: String,
        dopId: Int,
        dopName: String
    ) {
        this.parentMerchantId = parentMerchantId
        this.subMerchantId = subMerchantId
        this.parentMerchantName = parentMerchantName
        this.subMerchantName = subMerchantName
        this.parentAshramId = parentBranchId
        this.subAshramId = subBranchId
        this.fiscalYearName = fiscalYearName
        this.fromDate = fromDate
        this.toDate = toDate
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.openingBalance = openingBalance
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        // setDefaults applies the session branch on top of the ids just set and starts the
        // fiscal-year lookup. Because fromDate and toDate are now non-empty, setStartEndMonth
        // keeps them.
        setDefaults()
        // Set again because setDefaults leads into onGetFiscalYear, which can replace
        // fiscalYearName with the first stored fiscal year.
        this.fiscalYearName = fiscalYearName
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName
    }

    /**
     * Opens the filter over the pager by hiding the tabs, pager and label and showing the fragment
     * container. The value passed after the fiscal year is 83 on the list page and 84 on the
     * summary page.
     */
    fun toAddFragment(view: View) {
        when (view) {
            findViewById<ImageView>(R.id.ivFilter) -> {
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text =
                    getString(R.string.filter)
                setVisibilityOfFilter(false)
                findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
                setVisibilityOfSave(false)
                setVisibilityOfAdd(false)
                findViewById<CustomTextView>(R.id.tvFilteredText).visibility = View.GONE
                findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
                findViewById<FrameLayout>(R.id.frFragmentContainer).visibility = View.VISIBLE
                val filterParentMerchantId = parentMerchantId
                val filterParentMerchantName = parentMerchantName
                val filterMerchantId = subMerchantId
                val filterSubMerchantName = subMerchantName
                val filterParentAshramId = parentAshramId
                val filterSubAshramId = subAshramId
                // Without a fiscal year, build "<year - 1>-<year>" from the year part of fromDate
                val filterFiscalYearName =
                    if (!TextUtils.isEmpty(fiscalYearName)) fiscalYearName else (fromDate.split(
                        "-"
                    ).toTypedArray()[2].toInt() - 1).toString() + "-" + fromDate.split("-").toTypedArray()[2]
                addFragment(
                    FilterFragment.getInstance(
                        filterParentMerchantId, filterParentMerchantName, filterMerchantId, filterSubMerchantName,
                        filterParentAshramId, filterSubAshramId, filterFiscalYearName,
                        if (findViewById<ViewPager>(R.id.viewPager).currentItem == 0) 83 else 84,
                        fromDate, toDate,
                        transactionStatusId, transactionStatusName, transactionTypeId, transactionTypeName, true, false,
                        paymentModeId, paymentModeName, "", "",
                        supplierId, supplierName, dopId, dopName
                    ), "FilterFragment")
            }
        }
    }

    /**
     * true shows only the fragment container; false restores the list pager, the tabs and the
     * filtered label.
     */
    fun setVisibilityOfView(isOpenFragment: Boolean) {
        findViewById<CustomTextView>(R.id.tvFilteredText).visibility = if (isOpenFragment) View.GONE else View.VISIBLE
        findViewById<ViewPager>(R.id.viewPager).visibility = if (isOpenFragment) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(R.id.frFragmentContainer).visibility = if (isOpenFragment) View.VISIBLE else View.GONE
        findViewById<TabLayout>(R.id.tabLayout).visibility = if (isOpenFragment) View.GONE else View.VISIBLE
    }

    /**
     * Remembers the target ImageView for later image loads, then offers scanning (item 0) or
     * attaching from the gallery (item 1).
     */
    fun selectImage(ivUpload: ImageView) {
        this.ivUpload = ivUpload
        val items = arrayOf<CharSequence>(
            getString(R.string.scan_document),
            getString(R.string.attach)
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.upload_document))
        builder.setIcon(R.drawable.ic_attach)
        builder.setItems(items) { _, which ->
            when (which) {
                0 -> {
                    isCameraPermissionGranted()
                }
                1 -> {
                    isReadWritePermissionGranted()
                }
                2 -> {
                    isCameraPermissionGrantedNew()
                }
            }
        }
        builder.show()
    }

    private lateinit var tvDocumentPdf: TextView

    /**
     * Must be called before an image result arrives, because applyExifInterface hides this
     * lateinit view.
     */
    fun setTvDocumentPdf(tvDocumentPdf: TextView) {
        this.tvDocumentPdf = tvDocumentPdf
    }

    /**
     * Needs both CAMERA and WRITE_EXTERNAL_STORAGE; below API 23 these are granted at install. The
     * scanner gets the S3 settings from SessionManager, and its result comes back as 107. The
     * scanned file itself comes to onGetImageFile.
     */
    private fun isCameraPermissionGranted() {
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this)
        DocScannerMainActivity.setListenerOfInteractionWithFragmentDocMain(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                if ((ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    val intent = Intent(this, DocScannerMainActivity::class.java)
                        .putExtra("is_finish", true)
                        .putExtra("s3_key", sessionManager.s3Key)
                        .putExtra("s3_secret", sessionManager.s3Secret)
                        .putExtra("s3_bucket", sessionManager.s3Bucket)
                        .putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
                    startActivityForResult(intent, 107)
                } else {
                    // Both permissions are requested together even when one is already held, so
                    // the result handler for 102 gets two entries.
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 102
                    )
                }
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 102
                )
            }
        } else {
            val intent = Intent(this, DocScannerMainActivity::class.java)
                .putExtra("is_finish", true)
                .putExtra("s3_key", sessionManager.s3Key)
                .putExtra("s3_secret", sessionManager.s3Secret)
                .putExtra("s3_bucket", sessionManager.s3Bucket)
                .putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
            startActivityForResult(intent, 107)
        }
    }

    /**
     * Creates a JPEG file named by timestamp under Constants.FILE_PATH and asks a camera app to
     * write the photo there; result 101 then processes docFile in place.
     */
    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        } else {
            docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Environment.MEDIA_MOUNTED == state) {
                    uri = FileProvider.getUriForFile(
                        this, "com.bre.provider",
                        docFile!!
                    )
                } else {
                    uri = Uri.parse("content://com.piggycoin")
                }
            } else {
                if (Environment.MEDIA_MOUNTED == state) {
                    uri = Uri.fromFile(docFile!!)
                } else {
                    uri = Uri.parse("content://com.piggycoin")
                }
            }
            fileUri = uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.putExtra("return-data", true)
            intent.putExtra("android.intent.extra.screenOrientation", 1)
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaching from the gallery needs read and write storage. Request 106 comes back to
     * onRequestPermissionsResult, which retries or opens the settings page.
     */
    private fun isReadWritePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    106
                )
            }
        } else {
            chooseFromGallery()
        }
    }

    /**
     * Prepares docFile as the copy target before the picker opens; the picked content is copied
     * into it when result 105 arrives.
     */
    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        } else {
            docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        }
        var uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                this,
                "com.bre.provider", docFile!!
            ) else if (Environment.MEDIA_MOUNTED == state) Uri.fromFile(
                docFile!!
            ) else Uri.parse("content://com.piggycoin")
        fileUri = uri
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(
            intent,
            105
        )
    }

    /**
     * docFile and fileUri are saved because the process can be killed while the camera or picker
     * is in front, and results 101 and 105 dereference docFile.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("fileUri", fileUri)
        docFile?.let { outState.putString("docFile", it.absolutePath) }
    }

    /**
     * Restores the capture target so a recreated activity still has docFile when the result
     * arrives.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("fileUri")
            savedInstanceState.getString("docFile")?.let { docFile = File(it) }
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller's use
     * blocks close them.
     */
    @Throws(IOException::class)
    private fun copyInputStream(inputStream: InputStream, outputStream: OutputStream) {
        val buffer = ByteArray(1024)
        var len: Int
        while (true) {
            len = inputStream.read(buffer)
            if (len == -1) {
                return
            }
            outputStream.write(buffer, 0, len)
        }
    }

    /** The scanner's file goes to the open form and is kept as scanImagePath for result 107. */
    override fun onGetImageFile(file: File?) {
        // Both lines dereference the file with !!, so the scanner must report a non-null file.
        getOnInteractionWithFragment()?.onGetImageFile(file!!)
        scanImagePath = file!!.absolutePath
    }

    // The scanner is opened with is_finish, so its file comes to onGetImageFile, not here.
    override fun onGetSelectedImageFile(isDialog: Boolean, file: File?, menuId: Int, subMenuId: Int) {
    }

    /**
     * Results 107 and 108 are handled whatever the result code is; 105, 101, 55 and 111 are
     * handled only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Shows the scanned file through a private URL built from the session, sized to 700 by
        // 500; it does nothing when no file has been reported.
        if (requestCode == 107) {
            if (!TextUtils.isEmpty(scanImagePath)) {
                val imgUrl = Utils.getPrivateUrlFromAWS(
                    sessionManager,
                    scanImagePath
                )
                GlideApp.with(this@TransactionAllActivity)
                    .load(imgUrl)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .into(ivUpload)
            }

        }

        // Result 108 returns merchant details, and each extra is read only when present.
        if (requestCode == 108) {
            if (data != null) {
                if (data.hasExtra("MERCHANT_NAME")) {
                    merchantName = data.getStringExtra("MERCHANT_NAME")!!
                }
                if (data.hasExtra("cash_book_active"))
                    isCashBookActive = data.getIntExtra("cash_book_active", 0)
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            // Gallery pick: the chosen content is streamed into docFile, then turned upright and
            // shown like a camera photo.
            if (requestCode == 105) {
                if (data != null) {
                    val fUri = data.data
                    if (fUri != null) {
                        try {
                            val inputStream: InputStream? =
                                contentResolver.openInputStream(fUri)
                            // Creates the directory when the target file does not exist yet, which
                            // is the normal case for a fresh timestamped name.
                            if (!docFile!!.exists()) {
                                File(Constants.FILE_PATH).mkdirs()
                            }
                            // use closes both streams even when an exception is thrown. A null
                            // stream from the resolver skips the copy but still creates an empty
                            // file, and applyExifInterface then stops when decoding fails.
                            inputStream.use {
                                FileOutputStream(docFile!!).use { outputStream ->
                                    if (inputStream != null) {
                                        copyInputStream(inputStream, outputStream)
                                    }
                                }
                            }
                            applyExifInterface(docFile!!.absolutePath)

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }
            } else if (requestCode == 55 || requestCode == 101) {
                applyExifInterface(docFile!!.absolutePath)
            } else if (requestCode == 111) {
                if (data != null) {
                    val tempTag: String? = data.getStringExtra("tag")
                    val fragment: Fragment? = supportFragmentManager.findFragmentByTag(tempTag)
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data)
                    } else {
                        val type: Int = data.getIntExtra("type", 0)
                        val branch: Branch? = data.getParcelableExtra("branch")
                        // For type 16 the branch extra must be present, because it is passed on
                        // with !!.
                        if (type == 16)
                            getOnInteractionWithFragment()?.onClickOfFragmentPassReqCode(
                                requestCode,
                                branch!!,
                                "",
                                ""
                            )
                    }
                }
            }
        }
    }

    /**
     * Day-open date of the selected branch. setBranch sets it and setStartEndMonth reads it; when
     * it is empty the current month is used.
     */
    private var effectiveDate = ""


    /**
     * Merges the session's selected branch into the current parent and sub selection. Example: on
     * the first run both ids are 0, so a branch with parent_branch 1 becomes the parent and one
     * with 0 becomes the sub. Every case copies the opening balance.
     */
    private fun setBranch() {
        val branch: Branch = sessionManager.selectedBranch

        if (branch.parent_branch == 1 && subMerchantId == 0) {
            parentMerchantId = branch.id
            parentMerchantName = branch.name
            parentAshramId = branch.ashram_id
            subMerchantId = 0
            subMerchantName = ""
            subAshramId = ""
            effectiveDate = branch.dayopenDate
        } else if (branch.parent_branch == 0 && parentMerchantId == 0) {
            subMerchantId = branch.id
            subMerchantName = branch.name
            subAshramId = branch.ashram_id
            parentMerchantId = 0
            parentMerchantName = ""
            parentAshramId = ""
            effectiveDate = branch.dayopenDate
        } else if (branch.parent_branch == 0 && subMerchantId > 0) {
            subMerchantId = branch.id
            subMerchantName = branch.name
            subAshramId = branch.ashram_id
            effectiveDate = branch.dayopenDate
        } else if (branch.parent_branch == 0 && parentMerchantId > 0) {
            subMerchantId = 0
            subMerchantName = ""
            subAshramId = ""
            effectiveDate = branch.dayopenDate
        } else if (branch.parent_branch == 1 && subMerchantId > 0) {
            parentMerchantId = 0
            parentMerchantName = ""
            parentAshramId = ""
            effectiveDate = branch.dayopenDate
        } else {
            subMerchantId = branch.id
            subMerchantName = branch.name
            subAshramId = branch.ashram_id
            parentMerchantId = 0
            parentMerchantName = ""
            parentAshramId = ""
            effectiveDate = branch.dayopenDate
        }
        openingBalance = branch.opening_balance
    }

    /**
     * Each request code reruns its own check after a denial, or opens the app's settings page when
     * shouldShowRequestPermissionRationale is false for the first denied permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // 102 comes from the scanner check and opens the scanner once both permissions are
            // granted.
            102 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    val intent = Intent(this, DocScannerMainActivity::class.java)
                        .putExtra("is_finish", true)
                        .putExtra("s3_key", sessionManager.s3Key)
                        .putExtra("s3_secret", sessionManager.s3Secret)
                        .putExtra("s3_bucket", sessionManager.s3Bucket)
                        .putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
                    startActivityForResult(intent, 107)
                } else if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        // Picks the first of the two permissions that was denied.
                        if (!shouldShowRequestPermissionRationale(permissions[if (grantResults[0] == PackageManager.PERMISSION_DENIED) 0 else 1])) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        } else {
                            isCameraPermissionGranted()
                        }
                    } else {
                        isCameraPermissionGranted()
                    }
                }
            }

            // 106 comes from the gallery check and opens the picker once both permissions are
            // granted.
            106 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery()
                } else if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        if (!shouldShowRequestPermissionRationale(permissions[if (grantResults[0] == PackageManager.PERMISSION_DENIED) 0 else 1])) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        } else {
                            isReadWritePermissionGranted()
                        }
                    } else {
                        isReadWritePermissionGranted()
                    }
                }
            }

            // 55 comes from the camera check and goes on to takePicture once both permissions are
            // granted.
            55 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    takePicture()
                } else if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        if (!shouldShowRequestPermissionRationale(permissions[if (grantResults[0] == PackageManager.PERMISSION_DENIED) 0 else 1])) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        } else {
                            isCameraPermissionGrantedNew()
                        }
                    } else {
                        isCameraPermissionGrantedNew()
                    }
                }
            }
        }
    }

    /**
     * Requires camera and write storage before takePicture; if either is missing, both are
     * requested under code 55.
     */
    private fun isCameraPermissionGrantedNew() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED)
            ) {
                takePicture()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 55
                )
            }
        } else {
            takePicture()
        }
    }

    // Rewrites the image upright according to its EXIF orientation, then shows it and hands the file on
    private fun applyExifInterface(path: String) {
        try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only 90, 180 and 270 are mapped. Any other EXIF value leaves rotate at 0, and the
            // image is still rewritten.
            var rotate = 0
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
            // A file that cannot be decoded ends here silently: nothing is shown and the form gets
            // no file.
            val imgInputStream: Bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options()) ?: return
            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())
            // Example: a 4000x3000 image tagged ROTATE_90 becomes 3000x4000.
            val rotatedBitmap = Bitmap.createBitmap(
                imgInputStream, 0, 0,
                imgInputStream.width, imgInputStream.height, matrix, true
            )
            // The upright JPEG overwrites the original at quality 100. Bitmap.compress writes no
            // EXIF, so viewers will not rotate the image a second time.
            val fOut = FileOutputStream(path)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.close()
            rotatedBitmap.recycle()
            tvDocumentPdf.visibility = View.GONE
            val imgUrl = Utils.getPrivateUrlFromAWS(sessionManager, path)
            GlideApp.with(this@TransactionAllActivity)
                .load(imgUrl)
                .apply(RequestOptions.overrideOf(700, 500))
                .into(ivUpload)
            // Passes docFile rather than path to the form; for results 101, 55 and 105 both refer
            // to the same file.
            getOnInteractionWithFragment()?.onGetImageFile(docFile!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses what to do from what is on screen: an open filter, the counts view, a hidden list
     * frame, or a hidden counts view.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("FilterFragment")
        val fragmentChild =
            supportFragmentManager.findFragmentByTag("PettyCashExpenseFragment")
        val list = supportFragmentManager.fragments
        // Filter open: closes every stacked fragment and returns to the tabbed list with its title
        // and filter icon.
        if (fragment != null) {
            removeAllFragment()
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.frFragmentContainer).visibility = View.GONE
            findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvToolBarTitle).text =
                getString(R.string.transaction_list)
            setVisibilityOfFilter(true)
            getOnFragmentBackPressed()?.onFragmentBackPressed()
        } else if (findViewById<LinearLayout>(R.id.llCounts).visibility == View.VISIBLE) {
            super.onBackPressed()
            getOnFragmentBackPressed()?.onFragmentBackPressed()
        } else if (findViewById<FrameLayout>(R.id.frList).visibility == View.GONE) {
            if (!Constants.IS_VIEW) {
                super.onBackPressed()
                findViewById<FrameLayout>(R.id.frList).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llCounts).visibility = View.GONE
                findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.frFragmentContainer).visibility = View.GONE
                findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text =
                    getString(R.string.transaction_list)
                setVisibilityOfFilter(true)
                getOnFragmentBackPressed()?.onFragmentBackPressed()
            } else {
                getOnPettyCashFragmentBackPressed()?.onPettyCashFragmentBackPressed()
            }
        } else if (findViewById<LinearLayout>(R.id.llCounts).visibility == View.GONE) {
            findViewById<FrameLayout>(R.id.frList).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llCounts).visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.frFragmentContainer).visibility = View.GONE
            findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvToolBarTitle).text =
                getString(R.string.transaction_list)
            setVisibilityOfFilter(true)
            getOnFragmentBackPressed()?.onFragmentBackPressed()
        } else {
            if (list.isNotEmpty()) {
                super.onBackPressed()
                getOnFragmentBackPressed()?.onFragmentBackPressed()
            } else {
                super.onBackPressed()
                getOnFragmentBackPressed()?.onFragmentBackPressed()
            }

        }
    }

    /**
     * Left empty; this activity takes no action on these view and list callbacks.
     */
    override fun onNextPageLoad() {

    }

    override fun onGetViewTransactionStatus(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {

    }

    override fun onDataNCount(
        arrViewTransactionStatus: ArrayList<ViewTransactionStatus>,
        sparseArray: SparseArray<List<Gullak>>
    ) {

    }

    override fun onDataNCountAll(
        arrViewTransactionStatus: ArrayList<ViewTransactionStatus>,
        sparseArray: SparseArray<List<Gullak>>
    ) {

    }

    override fun onGetDataFromDB(gullakList: List<Gullak>) {

    }

    override fun onCashBookItemClick(cashBook: CashBook, gullak: Gullak, permissionRole: PermissionRole) {

    }

    /**
     * Opens the form that matches the item's slug, with a form number and the permission role from
     * a fixed position in subMenuList. An unknown slug does nothing.
     */
    override fun onGullakItemClick(gullak: Gullak) {
        when (gullak.slug) {
            "CexpWB" -> {
                // Shows the save button first so the form that opens can be saved from the
                // toolbar.
                setVisibilityOfSave(true)
                addFragment(
                    PettyCashFragment.getInstance(
                        63,
                        gullak,
                        true,
                        subMenuList[0].permission_role,
                        false
                    ), "PettyCashExpenseFragment"
                )
            }
            "CexpPV" -> {
                setVisibilityOfSave(true)
                addFragment(
                    PettyCashFragment.getInstance(
                        64,
                        gullak,
                        true,
                        subMenuList[1].permission_role,
                        false
                    ), "PettyCashExpenseFragment"
                )
            }
            "CrcptO" -> {
                setVisibilityOfSave(true)
                addFragment(
                    GullakFragment.getInstance(
                        74,
                        gullak,
                        subMenuList[1].permission_role,
                        false
                    ), "GullakFragment"
                )
            }
            "CrcptG" -> {
                setVisibilityOfSave(true)
                addFragment(
                    GullakFragment.getInstance(
                        65,
                        gullak,
                        subMenuList[0].permission_role,
                        false
                    ), "GullakFragment"
                )
            }
            "Ctfr-IB" -> {
                setVisibilityOfSave(true)
                addFragment(
                    CashTransferInterBranchFragment.getInstance(
                        75,
                        gullak,
                        subMenuList[2].permission_role,
                        false
                    ), "CashTransferInterBranchFragment"
                )
            }
            "Ctfr-MM" -> {
                // Reads subMenuList[4], the highest index used here.
                setVisibilityOfSave(true)
                addFragment(
                    CashTransferInterBranchFragment.getInstance(
                        78,
                        gullak,
                        subMenuList[4].permission_role,
                        false
                    ), "CashTransferInterBranchFragment"
                )
            }
            "CDB" -> {
                setVisibilityOfSave(true)
                addFragment(
                    CashDepositBankFragment.getInstance(
                        76,
                        gullak,
                        subMenuList[3].permission_role,
                        false
                    ), "CashDepositBankFragment"
                )
            }
        }

    }


    override fun onFormOpeningBalanceClick(
        openingBalance: OpeningBalance,
        position: Int,
        isEdit: Boolean
    ) {

    }

    override fun onQuickCheck(cashBook: CashBook, arrGullak: Gullak, permissionRole: PermissionRole) {

    }

    override fun onImageItemClick(position: Int, name: String) {

    }
}
