/*
 * Shows one book folder's document records (SbookData) in a RecyclerView, read either from the
 * local database through SbookViewModel or by paging S3 objects under a prefix and mapping each
 * object's user metadata. onCreate injects dependencies. onViewCreated builds the view model and
 * then runs initUI, which parses the folderPath argument, creates the S3 client and adapter, and
 * for cash-book folders requests stored rows; onGetTRxList or onNoTRxListInDB answers that
 * request. sbookTrxList2 holds the full set. setDraftOrLive copies the draft or non-draft subset
 * into sbookDataList and sbookDataListSearch, and search and sorting then rework that list before
 * notifying the adapter. Row taps open a bottom sheet, an image viewer or a metadata dialog.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ListObjectsRequest
import com.amazonaws.services.s3.model.ListObjectsV2Request
import com.amazonaws.services.s3.model.ObjectMetadata
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.MybookActivity
import com.ixravex.adapter.SbookTrxAdapter
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentSbookTrxBinding
import com.ixravex.listerners.OnFragmentBackPressedSBook
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.SbookView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.SbookViewModel

import java.io.File
import java.io.IOException
import java.security.Security
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import vi.pdfscanner.activity.adapters.TransactionFormsAdapter

/**
 * Serves as the view interface for SbookViewModel and as the click and back-press listener for its
 * adapter and host activity. initUI casts the host to MybookActivity with !!, so the screen works
 * only inside that activity. Many of the interface callbacks have empty bodies because this screen
 * does not react to them.
 */
class MyBookCashBookFragment : BaseFragment<FragmentSbookTrxBinding>(), SbookView,
    OnSbookClick, OnFragmentBackPressedSBook, OnInteractionWithFragment,
    TransactionFormsAdapter.Callback {
    /**
     * Last value passed to setDraftOrLive: true selects rows whose status is exactly "Draft",
     * false selects all others. onGetTRxList passes it again, so a reload keeps the same subset on
     * screen.
     */
    var isClickedAWS = false
    private lateinit var binding: FragmentSbookTrxBinding
    private lateinit var layoutView: View

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Most recent Dialog opened by openMetaDataDialog, opendataInfileDialog or
     * openTransactionForms. Each of them overwrites it, and their close buttons dismiss through
     * it. onGetAccountHeadAssignmentDOP writes into it, so that callback lands in whichever of
     * these dialogs was opened last.
     */
    var dialogAlert: Dialog? = null
    /**
     * Sort and view-mode popup built by sortDialog, kept so that its row handlers can dismiss it.
     */
    var popupWindowCountry: PopupWindow? = null
    /**
     * Holds one entry: "1" for the two-column grid or "2" for the single-column list. It is
     * cleared and refilled rather than reassigned, so the list object given to SbookTrxAdapter in
     * initUI is the one whose content changes.
     */
    private var tileOrList = ArrayList<String>()

    /**
     * Slash-separated key of the folder on screen. It is set from the "folderPath" argument and
     * replaced by getEntry and getEntryForInsertIntoDatabase. Code reads segments 1 and 3 and the
     * segment before the last slash; for "a/X-12/cash-book/2023-04" these are "X-12", "2023-04"
     * and "cash-book". The key must also contain a "-", because onGetTRxList takes split("-")[1].
     */
    var folderPath = ""
    /**
     * Date filter. When it is not empty, the header shows it and getEntry keeps only rows whose
     * date field equals it exactly; an empty value means no filter.
     */
    private var limiteDate = ""
    /**
     * Month folder names, filled from database rows in onGetMonthListFromDB or from S3 prefixes in
     * getMonthFolder.
     */
    var monthNameList = ArrayList<String>()

    /**
     * Path that onFormItemClick wraps in a File and hands on.
     */
    var imgUrlForAddFrom = ""

    /**
     * Created in s3credentialsProvider during initUI. Every S3 method here dereferences it with
     * !!, so none of them may run before initUI.
     */
    var s3Client: AmazonS3? = null

    /**
     * Built in initUI around tileOrList and sbookDataList. Any path that notifies it, view model
     * callbacks included, must run after initUI has created it, or the lateinit access throws.
     */
    private lateinit var sbookTrxAdapter: SbookTrxAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_sbook_trx
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    /**
     * Created in setupViewModel. getViewModel and every request below read it, so setupViewModel
     * must run first.
     */
    lateinit var sbookViewModel: SbookViewModel

    override fun getViewModel(): BaseViewModel {
        return sbookViewModel
    }

    /**
     * Obtains the fragment-scoped SbookViewModel from the injected factory and registers this
     * fragment as its BaseView, so results arrive in the onGet... callbacks below. It then binds
     * the view model to the layout. viewModelFactory exists only after the injection in onCreate.
     */
    private fun setupViewModel() {
        sbookViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            SbookViewModel::class.java
        )
        sbookViewModel.setViewInterface(this as BaseView)
        binding = viewBinding
        binding.viewModel = sbookViewModel
    }

    /**
     * Handles the stored rows for the requested folder. The HashSet drops duplicates as
     * SbookData's equals and hashCode judge them, and the row order then follows the set's
     * iteration rather than the order received. Inside MybookActivity the rows are refiltered
     * through setDraftOrLive with the remembered flag; elsewhere the adapter is only refreshed. UI
     * work is posted through runOnUiThread, which runs at once on the UI thread and is queued from
     * any other thread.
     */
    override fun onGetTRxList(sbookData: ArrayList<SbookData>) {
        val hashSet = HashSet<SbookData>()
        hashSet.addAll(sbookData)
        sbookDataList.clear()
        sbookTrxList2.clear()
        sbookDataList.addAll(hashSet)
        sbookTrxList2.addAll(hashSet)
        if (activity is MybookActivity) {
            activity!!.runOnUiThread {
                setDraftOrLive(isClickedAWS)
            }
        } else
            activity!!.runOnUiThread {
                sbookTrxAdapter.notifyDataSetChanged()
            }

        activity!!.runOnUiThread {
            requireView().findViewById<CustomTextView>(R.id.tvTotalTrx)
                .setText(getString(R.string.total_transaction) + " " + sbookDataList.size.toString())
            // The two date header lines appear only while limiteDate is set; Utils.dateFormate2
            // formats the value for display.
            if (!TextUtils.isEmpty(limiteDate)) {
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate1)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate)
                    .setText(getString(R.string.date) + " : " + Utils.dateFormate2(limiteDate))
            } else {
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate1)
                    .setVisibility(View.GONE)
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate)
                    .setVisibility(View.GONE)
            }
            // Hides the loading overlay that initUI showed before it requested the rows.
            requireView().findViewById<View>(R.id.idCustomeLoading)
                .setVisibility(View.GONE)
        }
        // Extracts the branch number for the month lookup. For "a/X-12/cash-book/2023-04",
        // split("-")[1] is "12/cash" and the part before "/" is "12", which gives the key
        // "<shortCode>-12". addAWSMonthDataInModel builds branchName with the same formula.
        val branchId = folderPath.split("-")[1]
        activity!!.runOnUiThread {
            sbookViewModel.getMonthForCalenderFromDbData(sessionManager.shortCode + "-" + branchId.split("/")[0])
        }
    }

    /**
     * Called when the view model reports no transaction list. This screen reacts only by
     * requesting merchant data for the session's user id.
     */
    override fun onNoGetTRxList() {
        sbookViewModel.getMerchant(
            sessionManager.userId,
            16
        )
    }

    /**
     * Uses the month names stored in the database when any exist. With none, it lists the S3 month
     * folders under the parent of folderPath, a blocking network call made on the thread that
     * delivers this callback.
     */
    override fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>) {
        monthNameList.clear()
        if (sbookData.size > 0) {
            for (data in sbookData) {
                monthNameList.add(data.monthName)
            }
        } else {
            getMonthFolder(sessionManager.s3Bucket, folderPath.substringBeforeLast("/"))
        }
    }

    /**
     * Counterpart of onGetTRxList for an empty result. It shows a total of zero and applies the
     * same date-header rule, leaving the lists and the adapter untouched.
     */
    override fun onNoTRxListInDB() {
        activity!!.runOnUiThread {
            requireView().findViewById<CustomTextView>(R.id.tvTotalTrx)
                .setText(getString(R.string.total_transaction) + " 0")
            if (!TextUtils.isEmpty(limiteDate)) {
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate1)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate)
                    .setText(getString(R.string.date) + " : " + Utils.dateFormate2(limiteDate))
            } else {
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate1)
                    .setVisibility(View.GONE)
                requireView().findViewById<CustomTextView>(R.id.tvDayBookDate)
                    .setVisibility(View.GONE)
            }
        }
    }

    /**
     * Branch results go to BranchLoadRunnable on the UI thread, together with this fragment.
     */
    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
        activity!!.runOnUiThread(BranchLoadRunnable(this, arrBranch))
    }

    override fun onGetMonthList(monthNameList: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    /**
     * Injection must happen here, before onViewCreated, because setupViewModel and initUI read the
     * lateinit viewModelFactory and sessionManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    /**
     * The root view is stored for the image viewer's progress-bar lookups. setupViewModel runs
     * before initUI because initUI already sends a request through sbookViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.layoutView = view
        setupViewModel()
        initUI()
    }

    /**
     * Rows that getEntryForInsertIntoDatabase collects through addDataInModel2; they stay apart
     * from the displayed lists. getEntry declares a local list with the same name, which shadows
     * this field inside that method.
     */
    val sbookDataListTemp = ArrayList<SbookData>()

    /**
     * Sets up the screen from the fragment arguments and the session: header texts, the host
     * activity's toolbar state, the S3 client, the adapter in grid mode and the search watcher.
     * The "folderPath" and "bookName" arguments are both read with !!.
     */
    private fun initUI() {
        (activity!!.findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text =
            getString(R.string.document)
        // The !! throws if the "folderPath" argument is missing, and every later split depends on
        // this value.
        folderPath = arguments?.getString("folderPath")!!
        (activity as MybookActivity?)!!.setVisibilityOfAttachement(true)
        (activity as MybookActivity?)!!.setVisibilityOfSyncForApi(false)
        (requireView().findViewById<View>(R.id.tvBranchName) as TextView).text =
            folderPath.split("/")[1]
        (requireView().findViewById<View>(R.id.tvMonthName) as TextView).text =
            folderPath.split("/")[3]
        requireView().findViewById<LinearLayout>(R.id.llBranchDetails)
            .setVisibility(View.VISIBLE)
        val selectedBranch = sessionManager.selectedBranch

        (requireView().findViewById<View>(R.id.tvBranchId) as CustomTextView).text = String.format(
            getString(R.string.branch_name_id),
            sessionManager.shortCode, selectedBranch.ashram_id,
            selectedBranch.name, selectedBranch.city
        )
        (requireView().findViewById<View>(R.id.tvMonth) as CustomTextView).text =
            folderPath.substringAfterLast("/")
        (requireView().findViewById<View>(R.id.tvOpenDate) as CustomTextView).text =
            getString(R.string.current_open_date) + " : " + Utils.dateFormate1(
                (sessionManager.selectedBranch.dayopenDate)
            )
        (activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle)).text =
            (arguments!!.getString("bookName"))
        (activity as MybookActivity?)!!.setVisibilityOfMyBookMenu(false)
        // Only a folder whose parent segment is exactly "cash-book" loads stored rows here.
        // "a/X-12/cash-book/2023-04" qualifies; any other book keeps an empty list and hides the
        // open-date line.
        if ("cash-book" != folderPath.substringBeforeLast("/")
                .substringAfterLast("/")
        ) {
            requireView().findViewById<CustomTextView>(R.id.tvOpenDate).visibility = View.GONE
        } else {
            // The loading overlay stays visible until onGetTRxList hides it.
            requireView().findViewById<View>(R.id.idCustomeLoading).visibility = View.VISIBLE
            // The trailing slash matches the folder_path form that addDataInModel gives each row
            // ("$folderPath/").
            sbookViewModel.getAWSDataFromDB(
                "$folderPath/"
            )
        }
        // These lines replace the tvBranchName text set from folderPath above with the book name,
        // and they hide the month and branch selectors.
        requireView().findViewById<TextView>(R.id.tvBranch).setText(sessionManager.bookMenuName)
        requireView().findViewById<TextView>(R.id.tvBranchName)
            .setText(arguments!!.getString("bookName"))
        requireView().findViewById<ImageView>(R.id.ivBranchName).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvMonthName).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivMonthName).visibility = View.GONE
        (activity as MybookActivity?)!!.setListenerOfOnFragmentBackPressedSbook(this)
        (activity as MybookActivity?)!!.setListenerOfInteractionWithFragment(this)
        // Must run before any S3 listing, because those calls use s3Client with !!.
        s3credentialsProvider()
        // Starts in grid mode: "1" pairs with the two-column GridLayoutManager set just below.
        tileOrList.clear()
        tileOrList.add("1")
        sbookTrxAdapter = SbookTrxAdapter(tileOrList, this, folderPath, sbookDataList)
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager =
            GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = sbookTrxAdapter
        // Installs the text watcher; the overload that takes a String does the filtering.
        searchDocument()
    }

    /**
     * Rows the adapter displays. Search, the draft/live selection and sorting all rebuild or
     * reorder this list in place.
     */
    val sbookDataList = ArrayList<SbookData>()
    /**
     * Full, unfiltered row set that setDraftOrLive filters from. onGetTRxList and addDataInModel
     * keep it equal to the latest load.
     */
    val sbookTrxList2 = ArrayList<SbookData>()
    /**
     * File names collected from S3 listings and sorted by name; this list is not passed to the
     * adapter.
     */
    private var sbookTrxList = ArrayList<String>()

    /**
     * Attaches a watcher to the filter field. Only afterTextChanged acts: it shows the clear icon
     * while there is text and refilters on every edit.
     */
    private fun searchDocument() {
        requireView().findViewById<CustomEditText>(R.id.etFilterDocument)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Lowercased with the default locale, as each field is in the filter, so
                    // matching ignores case.
                    val strSearch = s.toString().lowercase(Locale.getDefault())
                    if (strSearch.isNotEmpty()) {
                        requireView().findViewById<ImageView>(R.id.imgClear).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.imgClear).visibility =
                            View.GONE
                    }
                    searchDocument(strSearch)
                }
            })
    }

    /**
     * Rebuilds sbookDataList from sbookDataListSearch. A row is kept if any listed field contains
     * the query as a substring, and the else-if chain adds each row at most once. An empty query
     * matches every row, because every string contains the empty string. Clearing the field
     * therefore restores the whole search base in its original order and drops any sort. Only rows
     * that setDraftOrLive placed in sbookDataListSearch can ever be found.
     */
    private fun searchDocument(strSearch: String) {
        sbookDataList.clear()
        if (sbookDataListSearch.size > 0) {
            for (i in 0 until sbookDataListSearch.size) {
                if (sbookDataListSearch[i].item_name.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].amount.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].cr_account_head_name.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].status.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].item_name.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].item_amount.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].dop_name.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].transaction_slug.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].transaction_type_name.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].dr_account_head_name.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].date.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].order_id.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].city.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].cr_account_head.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].dr_account_head.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].expense_date.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].fiscal_year.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].ho_name.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].merchant_id.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].payment_mode.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].short_code.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].state.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].trust_code.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].status_id.lowercase(Locale.getDefault())
                        .contains(strSearch)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                }
            }
        }
        // The adapter is refreshed even when the search base is empty, which shows an empty list.
        sbookTrxAdapter.notifyDataSetChanged()
    }

    /**
     * Clearing the text fires afterTextChanged, which runs the filter with an empty query before
     * the icon is hidden and the keyboard is closed.
     */
    fun imgeClear() {
        requireView().findViewById<CustomEditText>(R.id.etFilterDocument).setText("")
        requireView().findViewById<ImageView>(R.id.imgClear).visibility = View.GONE
        hideKeyboard()
    }

    /**
     * Switches the month label to the last segment of path and requests stored rows for that
     * folder; onGetTRxList answers. folderPath itself is not updated here, so the branch used for
     * the month lookup stays the one set in initUI.
     */
    fun getDataFromDb(path: String) {
        (requireView().findViewById<View>(R.id.tvMonth) as CustomTextView).text =
            path.substringAfterLast("/")
        activity!!.runOnUiThread {
            sbookViewModel.getAWSDataFromDB(
                "$path/"
            )
        }
    }

    /**
     * Creates the S3 client from the key pair kept in the session and points it at the AP_SOUTH_1
     * region. networkaddress.cache.ttl is a process-wide Java security property, so the 60-second
     * DNS cache lifetime applies to every lookup in the app, not only to this client.
     */
    fun s3credentialsProvider() {
        val cgw_access_key = sessionManager.s3Key
        val cgw_secret_key = sessionManager.s3Secret
        val credentials: AWSCredentials = BasicAWSCredentials(
            cgw_access_key,
            cgw_secret_key
        )
        s3Client = AmazonS3Client(credentials)
        Security.setProperty("networkaddress.cache.ttl", "60")
        s3Client!!.setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
    }

    /**
     * Forwards view clicks from the host activity to changeView.
     */
    override fun onClickOfFragmentView(viewClicked: View) {
        changeView(viewClicked)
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
     * Handles the two clickable header views. A tap on tvBranch pops two back-stack entries and
     * puts a new MyBookFragment into the host container, recording it on the back stack.
     * popBackStack is asynchronous, so both pops are queued and run in order before the new
     * transaction. A tap on imgClear clears the search.
     */
    fun changeView(v: View) {
        if (v == requireView().findViewById<View>(R.id.tvBranch)) {
            (activity as MybookActivity?)!!.setVisibilityOfAttachement(false)
            // Before leaving, the host's toolbar icon is reset to the draft drawable and the list
            // is hidden behind the progress bar.
            activity!!.findViewById<ImageView>(R.id.ivOnlineAWS)
                .setImageResource(R.drawable.draft_icon)
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).visibility = View.GONE
            fragmentManager!!.popBackStack()
            fragmentManager!!.popBackStack()
            val fragment: Fragment = MyBookFragment()
            val fragmentTransaction =
                activity!!.supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.bre.R.id.frFragmentContainer, fragment, "MyBookFragment")
                .addToBackStack(
                    "MyBookFragment"
                ).commit()
        } else if (v == requireView().findViewById<ImageView>(R.id.imgClear)) {
            imgeClear()
        }
    }

    /**
     * Pages through every object under key + "/" and maps each one to a row in sbookDataListTemp,
     * leaving the displayed lists alone. folderPath is set to key first, and addDataInModel2
     * stores it in each row. All the work, network calls included, sits inside one runOnUiThread
     * block, so it runs on the UI thread.
     */
    fun getEntryForInsertIntoDatabase(bucketName: String, key: String) {
        activity!!.runOnUiThread {
            folderPath = key
            val listObjectsRequest =
                ListObjectsRequest().withBucketName(bucketName).withPrefix("$key/")
            var objectListing = s3Client!!.listObjects(listObjectsRequest)
            // The loop ends only on a batch with no objects. Called on a listing that was not
            // truncated, listNextBatchOfObjects returns one with no summaries, which ends the loop
            // after the last page. An empty prefix returns on the first pass.
            while (true) {
                if (objectListing.objectSummaries.size < 1) {
                    return@runOnUiThread
                }
                for (i in 0 until objectListing.objectSummaries.size) {
                    sbookTrxList.add(objectListing.objectSummaries[i].key.substringAfterLast("/"))
                    // Each object costs two metadata requests: one inside getObjectSize against
                    // bucketName and one just below against sessionManager.s3Bucket. Both must
                    // therefore name the same bucket.
                    val size = getObjectSize(
                        s3Client as AmazonS3Client,
                        bucketName,
                        objectListing.objectSummaries[i].key
                    )
                    val name = objectListing.objectSummaries[i].key.substringAfterLast("/")
                    val objectMetadata = s3Client!!.getObjectMetadata(
                        sessionManager.s3Bucket,
                        objectListing.objectSummaries[i].key
                    )
                    val userMetaDataMap = objectMetadata.userMetadata
                    val mapRaw = objectMetadata.rawMetadata
                    // Content-Type and Last-Modified come from the raw HTTP headers and become
                    // empty strings when absent.
                    val type = if (mapRaw["Content-Type"] != null)
                        mapRaw["Content-Type"].toString()
                    else
                        ""
                    val lastModifiedDate = if (mapRaw["Last-Modified"] != null)
                        (mapRaw["Last-Modified"]).toString()
                    else
                        ""
                    addDataInModel2(userMetaDataMap, size, name, type, lastModifiedDate)
                }
                objectListing = s3Client!!.listNextBatchOfObjects(objectListing)
            }
        }
    }

    /**
     * Delegates the metadata-to-row mapping to Utils.addAWSDataInModel, which also receives the
     * current folderPath and the last-modified value. The resulting row is appended to
     * sbookDataListTemp.
     */
    private fun addDataInModel2(
        userMetaDataMap: Map<*, *>,
        size: String,
        name: String,
        type: String,
        lastModifiedDate: String
    ) {
        val data = Utils.addAWSDataInModel(
            userMetaDataMap,
            size,
            name,
            type,
            folderPath,
            lastModifiedDate,
            requireContext()
        )
        sbookDataListTemp.add(data)

    }

    /**
     * Loads the displayed rows straight from S3. It clears sbookDataList, pages through key + "/"
     * with the same loop as getEntryForInsertIntoDatabase, and appends one row per object through
     * addDataInModel. When the empty batch ends the loop, it applies the limiteDate filter and
     * then either calls setDraftOrLive(false) or refreshes the adapter. All calls run on the
     * caller's thread.
     */
    @Throws(IOException::class)
    fun getEntry(bucketName: String, key: String) {
        folderPath = key
        sbookDataList.clear()
        val listObjectsRequest =
            ListObjectsRequest().withBucketName(bucketName).withPrefix("$key/")
        var objectListing = s3Client!!.listObjects(listObjectsRequest)
        while (true) {
            if (objectListing.objectSummaries.size < 1) {
                // Rows with an empty date are dropped, and the others need an exact string match
                // with limiteDate. This filter works on sbookDataList only, while setDraftOrLive
                // below rebuilds from sbookTrxList2.
                if (!TextUtils.isEmpty(limiteDate)) {
                    val sbookDataListTemp = ArrayList<SbookData>()
                    sbookDataListTemp.addAll(sbookDataList)
                    sbookDataList.clear()
                    for (data in sbookDataListTemp) {
                        if (!TextUtils.isEmpty(data.date))
                            if (data.date == limiteDate)
                                sbookDataList.add(data)
                    }
                }
                // Both listed hosts get the non-draft subset; any other host sees the rows as
                // loaded.
                if (activity is CashbookListActivity || activity is MybookActivity)
                    setDraftOrLive(false)
                else {
                    activity!!.runOnUiThread {
                        sbookTrxAdapter.notifyDataSetChanged()
                    }
                }
                return
            }
            for (i in 0 until objectListing.objectSummaries.size) {
                sbookTrxList.add(objectListing.objectSummaries[i].key.substringAfterLast("/"))
                val size = getObjectSize(
                    s3Client as AmazonS3Client,
                    bucketName,
                    objectListing.objectSummaries[i].key
                )
                val name = objectListing.objectSummaries[i].key.substringAfterLast("/")
                val objectMetadata = s3Client!!.getObjectMetadata(
                    sessionManager.s3Bucket,
                    objectListing.objectSummaries[i].key
                )
                val userMetaDataMap = objectMetadata.userMetadata
                val mapRaw = objectMetadata.rawMetadata
                val type = if (mapRaw["Content-Type"] != null)
                    mapRaw["Content-Type"].toString()
                else
                    ""
                addDataInModel(userMetaDataMap, size, name, type)
            }

            // Requests the next page; as in getEntryForInsertIntoDatabase, an empty page after the
            // last truncated one ends the loop.
            objectListing = s3Client!!.listNextBatchOfObjects(objectListing)
        }
    }

    /**
     * Returns the object's Content-Length, a byte count, as a decimal string; 2048 bytes gives
     * "2048". sortBySize and opendataInfileDialog parse it back to a number. Each call makes its
     * own metadata request.
     */
    @Throws(IOException::class)
    fun getObjectSize(amazonS3Client: AmazonS3Client, bucket: String?, key: String?): String {
        val objectMetadata: ObjectMetadata = amazonS3Client.getObjectMetadata(bucket, key)
        //Long in Byte
        val size = objectMetadata.contentLength.toString()
        return size
    }

    /**
     * Queues a download of url through the system DownloadManager into Pictures/<app name>/<last
     * URL segment>. The method returns once the request is enqueued, and the system service shows
     * a notification on completion. The MIME type is always image/jpeg. The transfer may use Wi-Fi
     * or mobile data, but not while roaming.
     */
    fun downloadImg(url: String) {
        val filename = url.substringAfterLast("/")
        val direct =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .absolutePath
                        + "/" + getString(R.string.app_name) + "/"
            )
        // mkdir creates only the last directory level, so the public Pictures directory must
        // already exist.
        if (!direct.exists()) {
            direct.mkdir()
        }
        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE)
                as DownloadManager
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        )
            .setAllowedOverRoaming(false)
            .setTitle(filename)
            .setMimeType("image/jpeg")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_PICTURES, File.separator + getString(R.string.app_name)
                        + File.separator.toString() + filename
            )
        downloadManager.enqueue(request)
    }

    /**
     * Book-list callbacks from the shared view interface; this screen takes no action on them.
     */
    override fun onGetMyBook(myBookData: ArrayList<MyBook>) {}
    override fun onGetBookByForm(myBookData: ArrayList<BookByForm>) {}
    override fun onFailGetBook() {}

    override fun onMyBookClick(name: String, status: Int, bookSlug: String) {}
    /**
     * Row tap. The position indexes sbookDataList as it is currently filtered and sorted, and the
     * bottom sheet opens on the UI thread.
     */
    override fun onItemClick(position: Int, isFromResultScan: Boolean) {
        activity!!.runOnUiThread {
            openDialogFromBottom(position)
        }
    }

    /**
     * Double tap opens the full-screen viewer for the path the adapter supplies.
     */
    override fun onItemDoubleClick(path: String, isFromResultScan: Boolean) {
        showInvoiceImageFileView(path)
    }

    /**
     * Long press goes straight to the metadata dialog for that row.
     */
    override fun onItemLongPress(position: Int, isFromResultScan: Boolean) {
        openMetaDataDialog(position)
    }

    /**
     * Opens a full-screen dialog and loads the image with Glide from the address that
     * Utils.getPrivateUrlFromAWS derives from imageUrl. The progress bar is looked up in the
     * fragment's layoutView, not in the dialog. It is shown before the load and hidden on success
     * or failure. Any exception while the dialog is built is printed and swallowed.
     */
    private fun showInvoiceImageFileView(imageUrl: String) {
        try {
            val builder = Dialog(requireActivity(), R.style.CustomDialog)
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            builder.setContentView(R.layout.dialog_profile_image)
            builder.setCancelable(true)
            val ivProfile = builder.findViewById<ImageView>(R.id.imgProfileDialog)
            val btnClose = builder.findViewById<ImageView>(R.id.imgClose)
            val progressBar: ProgressBar? = layoutView.findViewById(R.id.progressBar)
            if (progressBar != null) progressBar.visibility = View.VISIBLE
            val privateUrlFromAWS: String? = Utils.getPrivateUrlFromAWS(
                sessionManager, imageUrl
            )
            GlideApp.with(requireActivity())
                .load(privateUrlFromAWS)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        val bar: ProgressBar? = layoutView.findViewById(R.id.progressBar)
                        if (bar != null) bar.visibility = View.GONE
                        // Returning false from either callback lets Glide carry on with its
                        // default handling, which sets the image or the error placeholder on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        val bar: ProgressBar? = layoutView.findViewById(R.id.progressBar)
                        if (bar != null) bar.visibility = View.GONE
                        return false
                    }
                })
                .into(ivProfile)
            val window = builder.window
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.setGravity(Gravity.CENTER)
            // The dialog is shown only while the activity is not finishing, because showing a
            // dialog on a finishing activity can fail with a window token error.
            if (!requireActivity().isFinishing) builder.show()
            btnClose.setOnClickListener {
                builder.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Further interface callbacks that this screen ignores.
     */
    override fun onNoDeleted() {}
    override fun onBatchItemClick(position: Int, isBatch: Boolean) {}

    override fun onMonthItemClick(monthName: String) {}
    override fun onDeleteData() {}
    override fun onFragmentBackPressedTrx() {}
    override fun onFragmentBackPressedList() {}
    override fun onGetDefaultMenu(myBookMenu: ArrayList<MenuData>) {
    }

    override fun onRequestGetBookAccess(msg: String) {}
    override fun onSucceso(msg: String) {}
    override fun onLogoutSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLoginWithOTP(user: User, provider: String) {
        TODO("Not yet implemented")
    }

    override fun onLoginSuccess(
        accessToken: String,
        user: User,
        key: String,
        isChkerMakerFromAPI: Int,
        checker_state: Int,
        is_computer_logged_in: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onLoginWithDifferentDevice() {
        TODO("Not yet implemented")
    }

    override fun onRegisterWithSocial(userId: Int, key: String) {
        TODO("Not yet implemented")
    }

    override fun onGetImageFile(file: File) {}
    override fun onGetTags(imageTags: ImageTags) {}
    override fun onGetImageTag(branchId: Int, arrImageTAg: ArrayList<TAGMaster>) {}
    override fun onGetImageTagValue(pos: Int) {}
    override fun onFolderClick(position: Int) {}

    override fun onBranchItemClick(path: String) {}

    override fun onSelectImage(position: Int, isFromResultScan: Boolean, isChecked: Boolean) {}
    override fun onSelectImageBatch(
        position: Int,
        path: String,
        isChecked: Boolean
    ) {
    }

    override fun onSaveData() {}
    override fun onBatchImageClick(position: Int, strBatchDisplayName: String) {}

    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
        TODO("Not yet implemented")
    }

    override fun onIsLoginFound(user: User, accessToken: String, checkedPosition: Int) {
        TODO("Not yet implemented")
    }

    override fun onLogoutSuccess(user: User, accessToken: String, checkedPosition: Int) {
        TODO("Not yet implemented")
    }

    override fun onIsNotLoginFound(count: Int) {
        TODO("Not yet implemented")
    }

    override fun onMultipalLogoutSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLogout() {
        TODO("Not yet implemented")
    }

    override fun onLogout(userId: Int) {
        TODO("Not yet implemented")
    }

    override fun onLogoutAllUserSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLogoutSingleUserSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLogoutAllExit() {}

    override fun onLogoutSingleUserSuccessAllExit() {}

    private fun showMetaData(item_object: String) {
        s3Client!!.getObjectMetadata(
            sessionManager.s3Bucket, item_object
        )
        sbookDataList.clear()
    }

    /**
     * Shows the row's metadata in an item_metadata dialog stored in dialogAlert. When dop_name or
     * transaction_type_name is empty, one account-head lookup by transaction_slug is sent.
     * onGetAccountHeadAssignmentDOP later overwrites the button and the transaction field with the
     * result. With both fields filled no request is made; with either or both empty, exactly one
     * is. Exceptions are printed, and because show comes last, a failure before it leaves the
     * dialog unshown.
     */
    private fun openMetaDataDialog(position: Int) {
        try {
            val builder = Dialog(requireActivity())
            dialogAlert = builder
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            builder.setContentView(R.layout.item_metadata)
            builder.setCancelable(true)
            val window = builder.window
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            if (!TextUtils.isEmpty(sbookDataList[position].dop_name))
                builder.findViewById<CustomButton>(R.id.btnName).text =
                    sbookDataList[position].dop_name
            else if (!TextUtils.isEmpty(sbookDataList[position].transaction_type_name))
                sbookViewModel.getAccountHeadAssignmentFromDB(

                    sbookDataList[position].transaction_slug
                )
            builder.findViewById<CustomEditText>(R.id.etDate).setText(sbookDataList[position].date)
            if (!TextUtils.isEmpty(sbookDataList[position].transaction_type_name))
                builder.findViewById<CustomEditText>(R.id.etTransactionSlug).setText(
                    sbookDataList[position].transaction_type_name
                )
            else
                sbookViewModel.getAccountHeadAssignmentFromDB(

                    sbookDataList[position].transaction_slug
                )
            builder.findViewById<CustomEditText>(R.id.etTransactionStatus)
                .setText(sbookDataList[position].status)
            // Rows with slug "CexpPV" show item_amount; the others show amount. toFloat().toInt()
            // drops the fraction toward zero, so "1250.75" shows as 1250. An empty or non-numeric
            // value throws NumberFormatException, which the catch absorbs before the dialog is
            // shown.
            if (sbookDataList[position].transaction_slug == "CexpPV")
                builder.findViewById<CustomEditText>(R.id.etAmount)
                    .setText(sbookDataList[position].item_amount.toFloat().toInt().toString())
            else
                builder.findViewById<CustomEditText>(R.id.etAmount)
                    .setText(sbookDataList[position].amount.toFloat().toInt().toString())
            builder.findViewById<CustomEditText>(R.id.etPaymentMode)
                .setText(sbookDataList[position].payment_mode)
            // The debit, credit and item rows are hidden when their value is empty, so the dialog
            // shows only filled fields.
            if (!TextUtils.isEmpty(sbookDataList[position].dr_account_head_name)) {
                builder.findViewById<LinearLayout>(R.id.llDrAccountHeadName).visibility =
                    View.VISIBLE
                builder.findViewById<CustomEditText>(R.id.etDrAccountHeadName)
                    .setText(sbookDataList[position].dr_account_head_name)
            } else {
                builder.findViewById<LinearLayout>(R.id.llDrAccountHeadName).visibility = View.GONE
            }
            if (!TextUtils.isEmpty(sbookDataList[position].cr_account_head_name)) {
                builder.findViewById<LinearLayout>(R.id.llCrAccountHeadName).visibility =
                    View.VISIBLE
                builder.findViewById<CustomEditText>(R.id.etCrAccountHeadName)
                    .setText(sbookDataList[position].cr_account_head_name)
            } else
                builder.findViewById<LinearLayout>(R.id.llCrAccountHeadName).visibility = View.GONE
            if (!TextUtils.isEmpty(sbookDataList[position].item_name)) {
                builder.findViewById<LinearLayout>(R.id.llItemName).visibility = View.VISIBLE
                builder.findViewById<CustomEditText>(R.id.etItemName)
                    .setText(sbookDataList[position].item_name)
            } else
                builder.findViewById<LinearLayout>(R.id.llItemName).visibility = View.GONE
            builder.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                dialogAlert?.dismiss()
            }
            if (!requireActivity().isFinishing) builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the open metadata dialog with the first DOP name and the transaction type from the
     * lookup. dialogAlert must be set and the dop list non-empty; otherwise the !! or the index
     * throws.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDrDOP: AccountHeadCrDrDOP) {
        dialogAlert!!.findViewById<CustomButton>(R.id.btnName)
            .setText((accountHeadCrDrDOP.dop[0] as DOP).dop_name)
        dialogAlert!!.findViewById<CustomEditText>(R.id.etTransactionSlug)
            .setText(accountHeadCrDrDOP.trx_type)
    }

    /**
     * Month rows that getAllDataPath builds, one per month folder found under a key.
     */
    val sbookMonthDataList = ArrayList<SbookMonthData>()

    override fun onGetMyAccountList(myAccountList: ArrayList<MyAccount>) {
        TODO("Not yet implemented")
    }

    /**
     * Copies the draft subset (true) or the remaining rows (false) from sbookTrxList2 into
     * sbookDataList, then into sbookDataListSearch, so later searches stay within that subset. The
     * status test is an exact, case-sensitive match on "Draft". The method touches llDraft
     * directly, so it must be called on the UI thread.
     */
    fun setDraftOrLive(isClickedAWSButton: Boolean) {
        isClickedAWS = isClickedAWSButton

        // Clearing the filter first runs a search over the previous base; the clear on the next
        // line discards that result before the list is rebuilt.
        imgeClear()
        sbookDataList.clear()
        activity!!.runOnUiThread {
            requireView().findViewById<View>(R.id.idCustomeLoading).visibility = View.VISIBLE
        }
        if (isClickedAWSButton) {
            // The llDraft bar is visible only while the draft subset is shown.
            requireView().findViewById<LinearLayout>(R.id.llDraft).visibility = View.VISIBLE
            for (data in sbookTrxList2) {
                if (data.status == "Draft")
                    sbookDataList.add(data)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.llDraft).visibility = View.GONE
            for (data in sbookTrxList2) {
                if (data.status != "Draft")
                    sbookDataList.add(data)
            }
        }

        sbookDataListSearch.clear()
        sbookDataListSearch.addAll(sbookDataList)
        activity!!.runOnUiThread {
            requireView().findViewById<View>(R.id.idCustomeLoading).visibility = View.GONE
            requireView().findViewById<CustomTextView>(R.id.tvTotalTrx).text =
                getString(R.string.total_transaction) + " " + sbookDataList.size.toString()
            sbookTrxAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Lists the immediate subfolders of key with a "/" delimiter, which S3 returns as common
     * prefixes, and keeps segment 3 of each; the prefix "a/X-12/cash-book/2023-04/" yields
     * "2023-04". Only the first response page is read. The names are then narrowed to the current
     * fiscal year and written back into monthNameList.
     */
    private fun getMonthFolder(bucketName: String, key: String) {
        val listObjectsRequest =
            ListObjectsV2Request().withBucketName(bucketName).withPrefix("$key/").withDelimiter("/")
        val objectListing = s3Client!!.listObjectsV2(listObjectsRequest)
        monthNameList.clear()
        for (commonPrefix in objectListing.commonPrefixes) {
            monthNameList.add(commonPrefix.split("/")[3])
        }
        // Keep only the months that belong to the current fiscal year
        val fiscalYear = Utils.getFiscalYearFrom(Utils.sdf2.format(Utils.getCurrentDateTime()))
        // With a fiscal year such as "2023-24", startYear is "2023" and endYear is "20" + "24" =
        // "2024". A month folder is kept when the part before its first "-" equals either year, so
        // "2023-04" and "2024-02" stay and "2022-12" goes.
        val startYear = fiscalYear.split("-")[0]
        val endYear = startYear.take(2) + fiscalYear.split("-")[1]
        val monthNameListTemp = ArrayList<String>()
        monthNameListTemp.clear()
        if (monthNameList.size > 0) {
            for (i in 0 until monthNameList.size) {
                if (monthNameList[i].split("-")[0] == startYear || monthNameList[i].split("-")[0] == endYear)
                    monthNameListTemp.add(monthNameList[i])
            }
        }
        monthNameList.clear()
        monthNameList.addAll(monthNameListTemp)
    }

    /**
     * The host calls this with the label of the chosen sort. It shows the label and runs the
     * matching sort by comparing the label with localized strings, so the host must pass the same
     * resource text. Any other label only updates the text.
     */
    override fun onInteractionWithFragmentTrx(fragmentTag: String) {
        requireView().findViewById<CustomTextView>(R.id.tvSortBy).text =
            getString(R.string.sort_by) + " : " + fragmentTag
        if (fragmentTag == getString(R.string.name)) {
            Collections.sort(sbookTrxList, String.CASE_INSENSITIVE_ORDER)
            Collections.sort(sbookDataList) { o1, o2 -> o1.fileName.compareTo(o2.fileName, true) }
            sbookTrxAdapter.notifyDataSetChanged()
        }
        if (fragmentTag == getString(R.string.file_type)) {
            sortByTrxType()
        }
        if (fragmentTag == getString(R.string.size_name)) {
            sortBySize()
        }
    }

    /**
     * Sorts the displayed rows by size in bytes, smallest first. Sizes that are empty or not
     * numbers count as 0 and move to the front. Collections.sort is stable, so rows of equal size
     * keep their current order.
     */
    fun sortBySize() {
        val sbookDataListTemp = ArrayList<SbookData>()
        sbookDataListTemp.clear()
        sbookDataListTemp.addAll(sbookDataList)

        Collections.sort(sbookDataList) { o1, o2 ->
            (o1.size.toLongOrNull() ?: 0L).compareTo(o2.size.toLongOrNull() ?: 0L)
        }
        sbookTrxAdapter.notifyDataSetChanged()
    }

    /**
     * Groups the displayed rows by the code embedded in the file name and joins the groups in a
     * fixed order, keeping each group's current order. The code is the second-to-last "-" segment,
     * so "X-12-CDB-001.jpg" gives "CDB". A third-to-last "Ctfr" followed by "IB" or "MM" forms
     * "Ctfr-IB" or "Ctfr-MM". Other Ctfr names, unmatched codes and names without a "-" go to the
     * last group.
     */
    fun sortByTrxType() {
        val sbookDataListTemp = ArrayList<SbookData>()
        sbookDataListTemp.clear()
        sbookDataListTemp.addAll(sbookDataList)
        val sbookDataListTempCDB = ArrayList<SbookData>()
        val sbookDataListTempBPV = ArrayList<SbookData>()
        val sbookDataListTempCxFeeGST = ArrayList<SbookData>()
        val sbookDataListTempCrcptO = ArrayList<SbookData>()
        val sbookDataListTempTFRIB = ArrayList<SbookData>()
        val sbookDataListTempTFRMM = ArrayList<SbookData>()
        val sbookDataListTempOTHER = ArrayList<SbookData>()
        for (data in sbookDataListTemp) {
            if (data.fileName.split("-").size > 1)
                when {
                    data.fileName.split("-")[data.fileName.split("-").size - 2] == "CDB" -> {
                        sbookDataListTempCDB.add(data)
                    }
                    data.fileName.split("-")[data.fileName.split("-").size - 2] == "CexpPV" -> {
                        sbookDataListTempBPV.add(data)
                    }
                    data.fileName.split("-")[data.fileName.split("-").size - 2] == "CrcptG" -> {
                        sbookDataListTempCxFeeGST.add(data)
                    }
                    data.fileName.split("-")[data.fileName.split("-").size - 2] == "CrcptO" -> {
                        sbookDataListTempCrcptO.add(data)
                    }
                    data.fileName.split("-").size > 2 &&
                            data.fileName.split("-")[data.fileName.split("-").size - 3] == "Ctfr" -> {
                        if (data.fileName.split("-")[data.fileName.split("-").size - 3] + "-" + data.fileName.split("-")[data.fileName.split(
                                "-"
                            ).size - 2] == "Ctfr-IB"
                        ) {
                            sbookDataListTempTFRIB.add(data)
                        } else if (data.fileName.split("-")[data.fileName.split("-").size - 3] + "-" + data.fileName.split("-")[data.fileName.split(
                                "-"
                            ).size - 2] == "Ctfr-MM"
                        ) {
                            sbookDataListTempTFRMM.add(data)
                        } else {
                            sbookDataListTempOTHER.add(data)
                        }
                    }
                    else -> {
                        sbookDataListTempOTHER.add(data)
                    }
                }
            else {
                sbookDataListTempOTHER.add(data)
            }
        }

        // Output order: CDB, CexpPV (held in the list named ...BPV), CrcptG (held in ...CxFeeGST),
        // CrcptO, Ctfr-IB, Ctfr-MM, then everything else.
        sbookDataList.clear()
        sbookDataList.addAll(sbookDataListTempCDB)
        sbookDataList.addAll(sbookDataListTempBPV)
        sbookDataList.addAll(sbookDataListTempCxFeeGST)
        sbookDataList.addAll(sbookDataListTempCrcptO)
        sbookDataList.addAll(sbookDataListTempTFRIB)
        sbookDataList.addAll(sbookDataListTempTFRMM)
        sbookDataList.addAll(sbookDataListTempOTHER)
        sbookTrxAdapter.notifyDataSetChanged()
    }

    /**
     * Sorts the displayed rows by file name, ignoring case. sbookTrxList is sorted too, though it
     * is not passed to the adapter.
     */
    fun sortByName() {
        Collections.sort(sbookTrxList, String.CASE_INSENSITIVE_ORDER)
        Collections.sort(sbookDataList) { o1, o2 -> o1.fileName.compareTo(o2.fileName, true) }
        sbookTrxAdapter.notifyDataSetChanged()
    }

    /**
     * Switches between grid mode ("1", two columns) and list mode ("2"). Setting the adapter again
     * after the layout manager changes makes the RecyclerView lay out and bind its rows afresh.
     */
    fun sortByTileOrList(isViewTile: Boolean) {
        tileOrList.clear()
        if (isViewTile) {
            tileOrList.add("1")
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager =
                GridLayoutManager(activity, 2)
        } else {
            tileOrList.add("2")
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager =
                LinearLayoutManager(activity)
        }
        requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = sbookTrxAdapter
        sbookTrxAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the sort popup as a dropdown under itemPath, aligned to the end edge. Each row
     * dismisses the popup before acting, and the tile and list rows do what sortByTileOrList does.
     */
    fun sortDialog() {
        // inflate the layout of the popup window
        val inflater = LayoutInflater.from(activity)
        val popupView: View = inflater.inflate(R.layout.item_sort, null, false)
        // create the popup window
        popupWindowCountry = PopupWindow(popupView)

        popupWindowCountry!!.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindowCountry!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        // A background drawable is set because on older Android versions a PopupWindow without one
        // ignores outside touches. Together with isOutsideTouchable and isFocusable, this lets a
        // tap outside or the back key dismiss the popup.
        popupWindowCountry!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                android.R.color.transparent
            )
        )
        popupWindowCountry!!.isOutsideTouchable = true
        popupWindowCountry!!.isTouchable = true
        popupWindowCountry!!.isFocusable = true
        popupWindowCountry!!.elevation = 5.0f
        popupWindowCountry!!.showAsDropDown(
            requireView().findViewById(R.id.itemPath),
            0,
            0,
            Gravity.END
        )

        popupView.findViewById<LinearLayout>(R.id.llName).setOnClickListener {
            popupWindowCountry?.dismiss()
            sortByName()
        }
        popupView.findViewById<LinearLayout>(R.id.llFileType).setOnClickListener {
            popupWindowCountry?.dismiss()
            sortByTrxType()
        }
        popupView.findViewById<LinearLayout>(R.id.llSize).setOnClickListener {
            popupWindowCountry?.dismiss()
            sortBySize()
        }
        popupView.findViewById<LinearLayout>(R.id.llTile).setOnClickListener {
            popupWindowCountry?.dismiss()
            tileOrList.clear()
            tileOrList.add("1")
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager =
                GridLayoutManager(activity, 2)
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = sbookTrxAdapter
            sbookTrxAdapter.notifyDataSetChanged()
        }
        popupView.findViewById<LinearLayout>(com.bre.R.id.llList).setOnClickListener {
            popupWindowCountry?.dismiss()
            tileOrList.clear()
            tileOrList.add("2")
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).layoutManager =
                LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.rvAWSData).adapter = sbookTrxAdapter
            sbookTrxAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps one S3 object's user metadata to a new row and appends it to sbookDataList. Each lookup
     * key is a string resource, so the resource text must equal the metadata key exactly, and a
     * missing key gives an empty string. folder_path gets a trailing "/", so folder_path +
     * fileName forms the full object key. After each row, sbookTrxList2 is refilled to mirror
     * sbookDataList.
     */
    private fun addDataInModel(userMetaDataMap: Map<*, *>, size: String, name: String, type: String) {
        val data = SbookData()
        data.folder_path = "$folderPath/"

        data.size = size
        data.fileName = name
        data.type = type
        data.amount =
            if (userMetaDataMap[getString(R.string.amount_new)] != null) userMetaDataMap[getString(
                R.string.amount_new
            )].toString() else ""
        data.city =
            if (userMetaDataMap[getString(R.string.city)] != null) userMetaDataMap[getString(R.string.city)].toString() else ""
        data.cr_account_head =
            if (userMetaDataMap[getString(R.string.cr_account_head)] != null)
                userMetaDataMap[getString(R.string.cr_account_head)].toString()
            else
                ""
        data.cr_account_head_name =
            if (userMetaDataMap[getString(R.string.cr_account_head_name_new)] != null)
                userMetaDataMap[getString(R.string.cr_account_head_name_new)].toString()
            else
                ""
        data.date =
            if (userMetaDataMap[getString(R.string.date_new)] != null) userMetaDataMap[getString(R.string.date_new)].toString() else ""
        data.dop_id =
            if (userMetaDataMap[getString(R.string.dop_id)] != null) userMetaDataMap[getString(R.string.dop_id)].toString() else ""
        data.dop_name =
            if (userMetaDataMap[getString(R.string.dop_name)] != null) userMetaDataMap[getString(R.string.dop_name)].toString() else ""
        data.dr_account_head =
            if (userMetaDataMap[getString(R.string.dr_account_head)] != null)
                userMetaDataMap[getString(R.string.dr_account_head)].toString()
            else
                ""
        data.dr_account_head_name =
            if (userMetaDataMap[getString(R.string.dr_account_head_name_new)] != null)
                userMetaDataMap[getString(R.string.dr_account_head_name_new)].toString()
            else
                ""
        data.email =
            if (userMetaDataMap[getString(R.string.email_new)] != null) userMetaDataMap[getString(R.string.email_new)].toString() else ""
        data.expense_date =
            if (userMetaDataMap[getString(R.string.expense_date)] != null)
                userMetaDataMap[getString(R.string.expense_date)].toString()
            else
                ""
        data.fiscal_year =
            if (userMetaDataMap[getString(R.string.fiscal_year_new)] != null)
                userMetaDataMap[getString(R.string.fiscal_year_new)].toString()
            else
                ""
        data.fname =
            if (userMetaDataMap[getString(R.string.fname)] != null) userMetaDataMap[getString(R.string.fname)].toString() else ""
        data.gender =
            if (userMetaDataMap[getString(R.string.gender_new)] != null) userMetaDataMap[getString(R.string.gender_new)].toString() else ""
        data.ho_name =
            if (userMetaDataMap[getString(R.string.ho_name)] != null) userMetaDataMap[getString(R.string.ho_name)].toString() else ""
        data.item_amount =
            if (userMetaDataMap[getString(R.string.item_amount_new)] != null)
                userMetaDataMap[getString(R.string.item_amount_new)].toString()
            else
                ""
        data.item_name =
            if (userMetaDataMap[getString(R.string.item_name_new)] != null)
                userMetaDataMap[getString(R.string.item_name_new)].toString()
            else
                ""
        data.lname =
            if (userMetaDataMap[getString(R.string.lname)] != null) userMetaDataMap[getString(R.string.lname)].toString() else ""
        data.merchant_id =
            if (userMetaDataMap[getString(R.string.merchant_id)] != null)
                userMetaDataMap[getString(R.string.merchant_id)].toString()
            else
                ""
        data.merchant_name =
            if (userMetaDataMap[getString(R.string.merchant_name_new)] != null)
                userMetaDataMap[getString(R.string.merchant_name_new)].toString()
            else
                ""
        data.order_id =
            if (userMetaDataMap[getString(R.string.order_id)] != null) userMetaDataMap[getString(R.string.order_id)].toString() else ""
        data.payment_mode =
            if (userMetaDataMap[getString(R.string.payment_mode_new)] != null)
                userMetaDataMap[getString(R.string.payment_mode_new)].toString()
            else
                ""
        data.payment_mode_id =
            if (userMetaDataMap[getString(R.string.payment_mode_id)] != null)
                userMetaDataMap[getString(R.string.payment_mode_id)].toString()
            else
                ""
        data.phone =
            if (userMetaDataMap[getString(R.string.phone)] != null) userMetaDataMap[getString(R.string.phone)].toString() else ""
        data.short_code =
            if (userMetaDataMap[getString(R.string.short_code_new)] != null)
                userMetaDataMap[getString(R.string.short_code_new)].toString()
            else
                ""
        data.state =
            if (userMetaDataMap[getString(R.string.state_new)] != null) userMetaDataMap[getString(R.string.state_new)].toString() else ""
        data.status =
            if (userMetaDataMap[getString(R.string.status_new)] != null) userMetaDataMap[getString(R.string.status_new)].toString() else ""
        data.transaction_slug =
            if (userMetaDataMap[getString(R.string.transaction_slug_new)] != null)
                userMetaDataMap[getString(R.string.transaction_slug_new)].toString()
            else
                ""
        data.trust_code =
            if (userMetaDataMap[getString(R.string.trust_code_new)] != null)
                userMetaDataMap[getString(R.string.trust_code_new)].toString()
            else
                ""
        data.user_address =
            if (userMetaDataMap[getString(R.string.user_address)] != null)
                userMetaDataMap[getString(R.string.user_address)].toString()
            else
                ""
        data.zipcode =
            if (userMetaDataMap[getString(R.string.zipcode)] != null) userMetaDataMap[getString(R.string.zipcode)].toString() else ""
        data.transaction_type_name =
            if (userMetaDataMap[getString(R.string.transaction_type_name_new)] != null)
                userMetaDataMap[getString(R.string.transaction_type_name_new)].toString()
            else
                ""
        data.status_id =
            if (userMetaDataMap[getString(R.string.status_id)] != null) userMetaDataMap[getString(R.string.status_id)].toString() else ""
        sbookDataList.add(data)
        sbookTrxList2.clear()
        sbookTrxList2.addAll(sbookDataList)
    }

    /**
     * Base list that searchDocument filters; only setDraftOrLive fills it.
     */
    val sbookDataListSearch = ArrayList<SbookData>()
    var arrBranchTrx = ArrayList<Branch>()
    private var monthNameListDataTempTrx = ArrayList<String>()
    /**
     * Full month-folder paths that getAllDataPath gathers. The list only grows, because nothing
     * here clears it.
     */
    var allDataPathTrx = ArrayList<String>()
    /**
     * Lists the month subfolders of key, reading the first response page only. For each one it
     * records "key/month" in allDataPathTrx and adds a SbookMonthData to sbookMonthDataList. With
     * key "a/X-12/cash-book", the prefix "a/X-12/cash-book/2023-04/" gives "2023-04" and the path
     * "a/X-12/cash-book/2023-04".
     */
    fun getAllDataPath(bucketName: String?, key: String) {
        val listObjectsRequest =
            ListObjectsV2Request().withBucketName(bucketName).withPrefix("$key/").withDelimiter("/")
        val objectListing = s3Client!!.listObjectsV2(listObjectsRequest)
        monthNameListDataTempTrx.clear()
        for (i in objectListing.commonPrefixes) {
            monthNameListDataTempTrx.add(i.split("/")[3])
        }
        ArrayList<String>().clear()
        for (data in monthNameListDataTempTrx) {
            allDataPathTrx.add("$key/$data")
            val sbookMonthData = addAWSMonthDataInModel(key, data)
            sbookMonthDataList.add(sbookMonthData)
        }
    }

    /**
     * Builds a month row for the signed-in user. Its branchName uses the same formula as the
     * lookup in onGetTRxList: key "a/X-12/cash-book" gives split("-")[1] = "12/cash", then "12",
     * so branchName is "<shortCode>-12".
     */
    private fun addAWSMonthDataInModel(key: String, strBranch: String): SbookMonthData {
        val sbookMonthData = SbookMonthData()
        val branchId = key.split("-")[1]
        sbookMonthData.branchName = sessionManager.shortCode + "-" + branchId.split("/")[0]
        sbookMonthData.monthName = strBranch
        sbookMonthData.user_id =
            PiggycoinApplication.appComponent().sessionManager().userId
        return sbookMonthData
    }

    /**
     * Opens a non-cancelable dialog that lists the host's subMenuDocs as transaction forms, with
     * this fragment as the adapter callback. Back presses and outside taps are ignored. The dialog
     * closes through the close icon, or the user chooses a form, which reaches onFormItemClick.
     */
    private fun openTransactionForms() {
        try {
            val builder = Dialog(requireActivity())
            dialogAlert = builder
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            builder.setContentView(R.layout.upload_local_aws_drive_dialog)
            builder.setCancelable(false)
            builder.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val linearTransactionForms: LinearLayout? =
                builder.findViewById(R.id.linearTransactionForms)
            linearTransactionForms?.setBackgroundColor(
                ContextCompat.getColor(requireActivity(), android.R.color.white)
            )
            val rvTransactionForms =
                builder.findViewById<View>(R.id.rvTransactionForms) as RecyclerView
            rvTransactionForms.layoutManager = LinearLayoutManager(activity)
            val subMenuDocs = (activity as MybookActivity).subMenuDocs
            rvTransactionForms.adapter =
                com.ixravex.adapter.TransactionFormsAdapter(subMenuDocs, this)
            val btnView = builder.findViewById<View>(com.bre.R.id.btnView) as TextView
            val btnUpload = builder.findViewById<View>(R.id.btnUpload) as TextView
            val tvTransactionForm = builder.findViewById<View>(R.id.tvTransactionForm) as TextView
            val tvAttachTo = builder.findViewById<View>(R.id.tvAttachTo) as TextView
            val linearOption = builder.findViewById<View>(R.id.linearOption) as LinearLayout
            val ivCloseTransaction =
                builder.findViewById<View>(R.id.ivCloseTransaction) as ImageView
            tvAttachTo.visibility = View.VISIBLE
            tvTransactionForm.visibility = View.GONE
            linearOption.visibility = View.GONE
            ivCloseTransaction.visibility = View.VISIBLE
            tvAttachTo.text = resources.getString(R.string.select_to_enter)
            ivCloseTransaction.setOnClickListener {
                dialogAlert?.dismiss()
            }
            if (!requireActivity().isFinishing) builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes imgUrlForAddFrom as a File, together with the chosen category and form ids, to the
     * static MybookActivity.onInteractionWithFormFragment listener, which must be set. It then
     * finishes the host activity.
     */
    override fun onFormItemClick(categoryMasterId: Int, formMasterId: Int, strFormName: String) {
        val imgMasterFile = File(imgUrlForAddFrom)
        MybookActivity.onInteractionWithFormFragment!!
            .onGetSelectedImageFileFromAWS(true, imgMasterFile, categoryMasterId, formMasterId)
        activity!!.finish()
    }

    /**
     * Popup version of the row actions, anchored to the search field and aligned to the end edge
     * when isLeftOrRight is true or the start edge otherwise. The llProperties row loads the image
     * to measure it and opens opendataInfileDialog. The lldataInfile row opens openMetaDataDialog,
     * and llShare sends the file's address as plain text.
     */
    private fun oepnDialogWithMultipalOption(isLeftOrRight: Boolean, position: Int) {
        // inflate the layout of the popup window
        val inflater = LayoutInflater.from(activity)
        val popupView: View =
            inflater.inflate(R.layout.item_awssubmenu_scanner, null, false)
        // create the popup window
        val popupWindow = PopupWindow(popupView)

        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                android.R.color.transparent
            )
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.elevation = 5.0f
        if (isLeftOrRight)
            popupWindow.showAsDropDown(
                requireView().findViewById(
                    R.id.etFilterDocument
                ), 0, 0, Gravity.END
            )
        else
            popupWindow.showAsDropDown(
                requireView().findViewById(
                    R.id.etFilterDocument
                ), 0, 0, Gravity.START
            )
        val llProperties = popupView.findViewById<LinearLayout>(R.id.llProperties)
        val lldataInfile = popupView.findViewById<LinearLayout>(R.id.lldataInfile)
        val llShare = popupView.findViewById<LinearLayout>(R.id.llShare)
        lldataInfile.setOnClickListener {
            popupWindow.dismiss()
            openMetaDataDialog(position)
        }
        llProperties.setOnClickListener {
            popupWindow.dismiss()
            // The no-argument CustomTarget asks for the original size, so the bitmap's width and
            // height are the image's pixel dimensions. If the load fails, no dialog opens.
            GlideApp.with(requireActivity()).asBitmap()
                .load(
                    Utils.getPrivateUrlFromAWS(sessionManager, fileUrl(position))
                )
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        opendataInfileDialog(position, resource.width, resource.height)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        llShare.setOnClickListener {
            popupWindow.dismiss()
            // The shared text is the address that Utils.getPrivateUrlFromAWS returns for
            // fileUrl(position), and the chooser title is the row's file name.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                Utils.getPrivateUrlFromAWS(sessionManager, fileUrl(position))
            )
            startActivity(Intent.createChooser(intent, sbookDataList[position].fileName))
        }
    }

    /** The document's https URL, as the list's double tap opens it (SbookTrxAdapter); presigned, it is its link. */
    private fun fileUrl(position: Int) = "https://" + sessionManager.s3Bucket + ".s3.amazonaws.com/" +
            sbookDataList[position].folder_path + sbookDataList[position].fileName

    /**
     * Shows file properties in the image section of the item_metadata layout: storage path, name,
     * last-modified time, pixel dimensions and size. Exceptions are printed, and because show
     * comes last, a failure before it leaves the dialog unshown.
     */
    fun opendataInfileDialog(position: Int, width: Int, height: Int) {
        try {
            val builder = Dialog(requireActivity())
            dialogAlert = builder
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            builder.setContentView(R.layout.item_metadata)
            builder.setCancelable(true)
            builder.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            builder.findViewById<LinearLayout>(R.id.llMetaData).visibility = View.GONE
            builder.findViewById<LinearLayout>(R.id.llImagesMetaData).visibility = View.VISIBLE
            builder.findViewById<CustomButton>(R.id.btnName).text =
                getString(R.string.document_data)
            builder.findViewById<CustomEditText>(R.id.etStorageImages)
                .setText(sbookDataList[position].folder_path + sbookDataList[position].fileName)
            builder.findViewById<CustomEditText>(R.id.etImagesName)
                .setText(sbookDataList[position].fileName)
            // Formats last_modified_date with two default-locale patterns, which gives text such
            // as "05-Mar-2024 | 02:30 PM".
            val fileData = Date(sbookDataList[position].last_modified_date)
            val time = SimpleDateFormat("dd-MMM-yyyy").format(fileData) + " | " +
                    SimpleDateFormat("hh:mm aa").format(fileData)
            builder.findViewById<CustomEditText>(R.id.etTime).setText(time)
            // Dimensions appear as width*height, for example "1080*1920".
            builder.findViewById<CustomEditText>(R.id.etOrientation)
                .setText(width.toString() + "*" + height.toString())
            // Divides the byte count by 1024 for KB and again for MB, and uses MB only above 1 MB.
            // "3145728" gives 3072 KB, then 3.0 MB, shown in MB; "524288" gives 512 KB, then 0.5
            // MB, shown in KB. A non-numeric size throws and is caught.
            val sizeInKb = sbookDataList[position].size.toLong() / 1024.0
            val sizeInMb = sizeInKb / 1024.0
            if (sizeInMb > 1)
                builder.findViewById<CustomEditText>(R.id.etSize)
                    .setText("${Utils.roundOffDecimal(sizeInMb)} MB")
            else
                builder.findViewById<CustomEditText>(R.id.etSize)
                    .setText("${Utils.roundOffDecimal(sizeInKb)} KB")
            builder.findViewById<LinearLayout>(R.id.llImagesMp).visibility = View.GONE
            builder.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                dialogAlert?.dismiss()
            }
            if (!requireActivity().isFinishing) builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bottom-sheet version of the row actions, titled with the file name. It is shown before its
     * rows are wired. lldataInfile is looked up as nullable, so the safe call skips wiring it when
     * the layout has no such view.
     */
    private fun openDialogFromBottom(position: Int) {
        val view = layoutInflater.inflate(R.layout.item_awssubmenu_scanner, null)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(view)
        dialog.show()
        val tvName = view.findViewById<TextView>(com.bre.R.id.tvName)
        val llProperties = view.findViewById<LinearLayout>(R.id.llProperties)
        val lldataInfile: LinearLayout? = view.findViewById(R.id.lldataInfile)
        val llShare = view.findViewById<LinearLayout>(R.id.llShare)
        tvName.text = sbookDataList[position].fileName
        lldataInfile?.setOnClickListener {
            dialog.dismiss()
            openMetaDataDialog(position)
        }
        // As in the popup, llProperties measures the image and opens opendataInfileDialog, while
        // lldataInfile opens the metadata dialog.
        llProperties.setOnClickListener {
            dialog.dismiss()
            GlideApp.with(requireActivity()).asBitmap()
                .load(
                    Utils.getPrivateUrlFromAWS(sessionManager, fileUrl(position))
                )
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        opendataInfileDialog(position, resource.width, resource.height)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        llShare.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                Utils.getPrivateUrlFromAWS(sessionManager, fileUrl(position))
            )
            startActivity(Intent.createChooser(intent, sbookDataList[position].fileName))
        }
    }
}
