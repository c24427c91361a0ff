/*
 * Shows a branch's transactions either as counts per status or as a filtered list, and opens a
 * detail form for a chosen row. Setup runs from onViewCreated: the view model is bound, the
 * session branch and fiscal year set the filter fields, and the status list is requested. Its
 * callback posts a data-and-count query, and that query's callback fills arrGullakSearch.
 * filteredGullak or filteredGullakWithCounts then narrow arrGullakSearch into arrGullak, hand it
 * to the view model and switch between the counts layout and the list. The filter screen, status
 * clicks, branch picks and activity results change the same filter fields and rerun that path.
 */
package com.ixravex.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixravex.R
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.adapter.TransactionListAdapter
import com.ixravex.adapter.ViewTransactionStatusAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.model.CommonData
import com.ixravex.model.PermissionRole
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.TransactionAllViewModel
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Transaction list screen. It holds the current filter selection and passes it to
 * TransactionAllActivity and TransactionAllViewModel.
 *
 * Every call casts the host to TransactionAllActivity, so this fragment works only inside that
 * activity; any other host throws ClassCastException.
 */
class TransactionFragment : BaseFragment<FragmentMytxBinding>(), TransactionAllView, OnFormListItemClick,
    OnFilterClick , OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed,
    OnRefreshData, OnImageItemClick {

    /**
     * Root view saved in onViewCreated. initUI finds both RecyclerViews through it, and the image
     * dialog shows and hides the progress bar inside it, so it must be set before either of them
     * runs.
     */
    private lateinit var layoutView : View
    /**
     * Set only from the cash_book_active extra of a result with request code 108. When the extra
     * is present but holds no value, it falls back to 0.
     */
    private var isCashBookActive=0
    /**
     * Read from the FROM_HOME argument in getData and only consulted by the layout switch after
     * filtering. There, a status id of 0 shows the counts whether this flag is true or false.
     */
    private var fromHome=false
    /**
     * Type filter compared with Gullak.menu_id. As with every id filter here, filteredGullak
     * treats 0 as off and a positive value as on. It changes only through onGetFilterData and
     * onClearFilter.
     */
    private var transactionTypeId=0
    /**
     * Filter compared with Gullak.dop_id, where 0 means off. In filteredGullak it selects one of
     * the supplier/dop branch groups, while filteredGullakWithCounts ignores it.
     */
    private var dopId=0
    /**
     * Id of the selected branch when that branch is a sub branch. While it is positive, every
     * filter compares rows on sub_merchant_id and does not look at parentMerchantId.
     */
    private var subMerchantId=0
    /**
     * Filter compared with Gullak.payer_id, where 0 means off. Like dopId, only filteredGullak
     * reads it.
     */
    private var supplierId=0
    /**
     * Used only while subMerchantId is 0.
     * Ids use 0 for none; setBranch zeroes whichever side does not apply.
     */
    private var parentMerchantId=0
    /**
     * Compared with Gullak.transaction_id, where 0 means no status filter. A positive value also
     * makes the list visible instead of the counts.
     * An id of 0 means that filter is not set, and its name is then left out of the filter text.
     */
    private var transactionStatusId=0
    /**
     * Holds the status id exactly as onItemClick received it, before 13 is turned into 10.
     * onGetDataFromDB copies it back into transactionStatusId, and the status branches of both
     * filters read it to decide how rows with transaction_id 10 are matched.
     */
    private var newTransactionStatusId = 0
    /**
     * Filter compared with Gullak.payment_mode, where 0 means off.
     */
    private var paymentModeId=0
    /**
     * Built in initUI over the arrGullak list object itself. The code here only clears and refills
     * arrGullak and never reassigns it, so notifyDataSetChanged redraws whatever rows it holds at
     * that moment.
     */
    private lateinit var transactionListAdapter : TransactionListAdapter
    /**
     * Rows currently shown in the list, i.e. the part of arrGullakSearch that passed the last
     * filter run. After each run it is also pushed to the view model through updateArr, and
     * filteredGullakWithCounts counts its rows per status.
     */
    private var arrGullak =  ArrayList<Gullak>()
    /**
     * Adapter for the status rows over arrViewTransactionStatus. It is lateinit, so the filter
     * methods check isInitialized before they notify it.
     */
    lateinit var viewTransactionListAdapter : ViewTransactionStatusAdapter
    /**
     * Unfiltered rows from the last load: a single status group, several groups merged, or the
     * list from onGetDataFromDB. Every filter run reads from here, so a narrower filter can later
     * be widened again without reloading.
     */
    private var arrGullakSearch =  ArrayList<Gullak>()
    /**
     * Rows grouped by status id, replaced by every onDataNCount and onDataNCountAll call. Keys 1,
     * 2, 5, 7, 10 and 13 are read here, and reading a missing key returns null.
     */
    private var sparseArrayGullak = SparseArray<List<Gullak>>()
    /**
     * Formats and parses dd-MM-yyyy. initUI sets it before getData, and both filter methods and
     * both filter-text builders depend on it, so none of them may run before initUI.
     */
    private lateinit var sdf: DateFormat
    private var merchantName = ""
    /**
     * The parent and sub sides each keep a name and an ashram id. The filter texts show the parent
     * pair while parentMerchantId is positive and the sub pair otherwise; these values are never
     * used to match rows.
     */
    private var parentMerchantName = ""
    private var parentAshramId = ""
    private var subMerchantName = ""
    private var subAshramId = ""
    /**
     * Filled with the name of the first CommonData in onGetFiscalYear, from a type 14 activity
     * result, or by the filter screen. An empty fiscal list leaves its previous value in place.
     */
    private var fiscalYearName = ""
    /**
     * Set from fromDate and toDate at the start of each filter run. When either string is empty,
     * these are not reset and keep the bounds of the previous run. Both parse to midnight, because
     * the pattern has no time part.
     */
    private var fDate: Date?=null
    private var tDate: Date?=null
    /**
     * Range strings in dd-MM-yyyy. setStartEndMonth sets them to the first and last day of the
     * effective month; for a 30-day month that gives day 01 and day 30. The filter screen can
     * replace them with any range.
     */
    private var fromDate=""
    private var toDate=""
    /**
     * Status, type and payment mode names. They are added to the filter text only while the
     * matching id is positive, and otherwise are only passed on to the activity and
     * FilterFragment.
     */
    private var transactionStatusName=""
    private var transactionTypeName=""
    private var paymentModeName=""
    /**
     * Only stored and passed on to the activity and FilterFragment. No filtering here reads it.
     */
    private var openingBalance=""
    /**
     * Names that go with dopId and supplierId. They are carried into FilterFragment and the
     * activity and never used for matching.
     */
    private var dopName=""
    private var supplierName=""
    /**
     * Starts as the session's selected branch and is replaced by a branch picked through
     * onClickOfFragmentPassReqCode. Its dayopenDate builds the month key for the count queries; an
     * empty dayopenDate sends an empty key.
     */
    private var selectedBranch : Branch? = null
    /**
     * Status rows for the counts view. The callbacks clear and refill this list in place, so the
     * adapter that holds it stays current. filteredGullakWithCounts writes counts into positions 0
     * to 4 by position, not by status id.
     */
    private var arrViewTransactionStatus  = ArrayList<ViewTransactionStatus>()
    lateinit var binding: FragmentMytxBinding
    //collapse and expand filter layout
    private var isClicked = true
    /**
     * Stays true until the first onGetFilterData. While true, onGetDataFromDB uses
     * filteredGullakWithCounts and a back press reloads through getDataNCount; after that,
     * filteredGullak and getDataNCountForMonth are used.
     */
    private var isFirstTime = true
    /**
     * The branch's dayopenDate, copied in setBranch. setStartEndMonth reads it with the year in
     * the first dash-separated part and the month in the second.
     */
    private var effectiveDate = ""


    /**
     * Set to true when a filter is applied or cleared and reset in onDestroy. It only selects
     * among layout branches that all show the counts when the status id is 0.
     */
    private var fromFilter=false

    /**
     * Created in setupViewModel. setUserVisibleHint and the two count helpers check isInitialized,
     * because they can be called before the view exists.
     */
    lateinit var transactionAllViewModel: TransactionAllViewModel
    /**
     * The two injected fields are filled by activityComponent.inject in onCreate, which runs
     * before onViewCreated reads either of them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager


    /**
     * Injection happens here so that viewModelFactory and sessionManager are set before
     * onViewCreated, which uses both of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    /**
     * Returns the lateinit field. A call before onViewCreated has run setupViewModel throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): TransactionAllViewModel {
        return transactionAllViewModel
    }

    /**
     * setupViewModel must run before initUI, because initUI observes the view model's live data
     * and starts requests on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        setupViewModel()
        initUI()
    }

    /**
     * A pager can call this while showing or hiding the page, possibly before the view exists;
     * that is why the isInitialized and null checks are needed. When the page becomes visible, the
     * status list is reloaded, which starts the whole data chain again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (this::transactionAllViewModel.isInitialized) {
                transactionAllViewModel.getViewTransactionStatus()
            }
            if (activity != null) {
                // The listeners are handed over only when the activity's current fragment is
                // itself marked visible. A hidden page therefore cannot take over save, filter or
                // back press handling.
                if ((activity as TransactionAllActivity).getCurrentFragment() != null) {
                    // Only the fragment currently shown by the activity takes over its listeners
                    if ((activity as TransactionAllActivity).getCurrentFragment()!!.userVisibleHint) {
                        (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
                        (activity as TransactionAllActivity).setListenerOfInteractionWithFilter(this)
                        (activity as TransactionAllActivity).setListenerOfOnFragmentBackPressed(this)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(true)
                    }
                }
            }
        }
    }

    /**
     * Only request code 111 with a positive branch id is handled; any other code, or a branch id
     * of 0, is ignored. The branch becomes selectedBranch, so later month keys come from its
     * dayopenDate, and filterByBranch reloads data for it.
     */
    override fun onClickOfFragmentPassReqCode(branchReqCode: Int, branch: Branch, openDAyYear: String, openDayYearFormated: String) {
        if (branchReqCode == 111 && branch.id > 0) {
            selectedBranch = branch
            filterByBranch(branch)
        }
    }

    companion object {
        /**
         * Stores the three values under the keys that getData reads. For example, getInstance(2,
         * name, true) starts with status 2 selected, so the first data load fills the list from
         * group 2 and shows the list instead of the counts.
         */
        fun getInstance(transactionId: Int, transactionName: String , fromHome : Boolean): TransactionFragment {
            val bundle = Bundle()
            val fragment = TransactionFragment()
            bundle.putInt("transaction_code", transactionId)
            bundle.putString("TRANSACTION_STATUS_NAME",transactionName)
            bundle.putBoolean("FROM_HOME",fromHome)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment through the injected factory. The binding
        // receives the same instance, so layout expressions and this class share its state.
        transactionAllViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            TransactionAllViewModel::class.java
        )
        binding = viewBinding
        binding.viewModel = transactionAllViewModel
    }

    /**
     * The order of steps matters. sdf is set before getData, because getData ends in
     * filterCashBookCollapse and the filters parse with sdf. Both adapters exist before the
     * observers that notify them.
     */
    private fun initUI() {
        selectedBranch = sessionManager.getSelectedBranch()
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        // The transaction rows go into rvSync, while the status count rows use the separate
        // rvViewTransactionStatus below.
        layoutView.findViewById<RecyclerView>(R.id.rvSync).layoutManager = LinearLayoutManager(activity)
        transactionListAdapter = TransactionListAdapter(arrGullak,this,this,true,false,true)

        layoutView.findViewById<RecyclerView>(R.id.rvSync).adapter = transactionListAdapter

        layoutView.findViewById<RecyclerView>(R.id.rvViewTransactionStatus).layoutManager = LinearLayoutManager(activity)

        viewTransactionListAdapter = ViewTransactionStatusAdapter(arrViewTransactionStatus,this)
        layoutView.findViewById<RecyclerView>(R.id.rvViewTransactionStatus).adapter = viewTransactionListAdapter

        // The observed lists are not read. The adapters already hold arrGullak and
        // arrViewTransactionStatus, so a change only triggers a redraw of what those lists
        // contain.
        transactionAllViewModel.liveDataArrGullak.observe(this, Observer { arrGullak ->
            transactionListAdapter.notifyDataSetChanged()
        })

        transactionAllViewModel.liveDataArrTransactionStatus.observe(this, Observer { arrViewTransactionStatus ->
            viewTransactionListAdapter.notifyDataSetChanged()
        })

        // Registers this fragment with the activity, but only while it is the visible page;
        // otherwise nothing is changed.
        setListenersNViews()
        // getData takes the starting status from the arguments, and the status list request then
        // starts the load: its callback posts getDataNCount, whose result fills the list or the
        // counts.
        getData()
        transactionAllViewModel.getViewTransactionStatus()

    }


    /**
     * Asynchronous. The result comes back through onGetFiscalYear, which also recomputes the month
     * range, so fromDate and toDate stay as they were until that callback runs.
     */
    private fun setFiscalYear() {
        transactionAllViewModel.getFiscalYearFromDB()
    }


    /**
     * Only the first entry of the fiscal list is used. The month range is reset here even when the
     * list is empty, because setStartEndMonth depends only on effectiveDate.
     */
    override fun onGetFiscalYear(fiscal: java.util.ArrayList<CommonData>) {
        if (fiscal.size>0){
            fiscalYearName = fiscal[0].name
        }
        setStartEndMonth()
    }

    /**
     * Sets fromDate and toDate to the first and last day of one month. That month comes from
     * effectiveDate when it has a non-empty first part, and is the current month otherwise.
     * Example: with parts year, 02 and day, MONTH becomes 1, so in a leap year the range ends on
     * day 29.
     */
    private fun setStartEndMonth() {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        if (!TextUtils.isEmpty(effectiveDate)) {
            val arrDate =
                effectiveDate.split("-").toTypedArray()
            // Only the first two dash-separated parts are read. Both must be numbers, because
            // toInt throws NumberFormatException otherwise.
            if (!TextUtils.isEmpty(arrDate[0])) {
                calendar[Calendar.YEAR] = arrDate[0].toInt()
                calendar[Calendar.MONTH] = arrDate[1].toInt() - 1
            }
        }
        // getActualMinimum and getActualMaximum return the real bounds of the chosen month, so a
        // 30-day month ends on 30. The times set below do not survive sdf.format, because the
        // pattern has no time part.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        setTimeToBeginningOfDay(calendar)
        fromDate = sdf.format(calendar.time)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        setTimeToEndOfDay(calendar)
        toDate = sdf.format(calendar.time)
    }

    /**
     * Public so that other code can request a reload. The status list is copied because the count
     * callback clears the field list and then refills it from the list it receives; passing a
     * separate object keeps that clear from emptying the argument.
     */
    fun getDataNCount() {
        val arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()
        arrViewTransactionStatus.addAll(this.arrViewTransactionStatus)
        if (::transactionAllViewModel.isInitialized) {
            // The last argument is the month key: the second dash-separated part of dayopenDate
            // followed by the first. Read in the year-month-day order that setStartEndMonth
            // assumes, this gives the month digits followed by the year digits.
            transactionAllViewModel.getDataNCount(
                sessionManager.userId,
                parentMerchantId, subMerchantId,
                fiscalYearName,
                arrViewTransactionStatus, sessionManager.isChecker,
                fromDate,
                toDate,
                if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch?.dayopenDate!!
                    .split("-")[1] + selectedBranch?.dayopenDate!!.split("-")[0] else ""
            )
        }
    }

    /**
     * The two time helpers only change the hour, minute, second and millisecond fields; the day is
     * set by the caller beforehand.
     */
    private fun setTimeToBeginningOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    private fun setTimeToEndOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    }

    /**
     * arguments must have been set, as getInstance does, because arguments!! throws otherwise.
     * Missing keys keep the field defaults: status 0, an empty name and fromHome false.
     */
    private fun getData() {
        if (arguments!!.containsKey("transaction_code")) {
            transactionStatusId = arguments!!.getInt("transaction_code")
        }
        if (arguments!!.containsKey("TRANSACTION_STATUS_NAME")) {
            transactionStatusName =
                arguments!!.getString("TRANSACTION_STATUS_NAME")!!
        }
        if (arguments!!.containsKey("FROM_HOME")) {
            fromHome = arguments!!.getBoolean("FROM_HOME")
        }
        setDefaults()
    }

    /**
     * setBranch runs first, so filterCashBookCollapse shows the session branch. The fiscal year
     * and month range arrive later through onGetFiscalYear, so the text built here can still lack
     * the date part.
     */
    private fun setDefaults() {
        setBranch()
        setFiscalYear()
        filterCashBookCollapse()
    }

    /**
     * The current fragment's hint is set to true first, because setListenersNViews does nothing
     * while this fragment's userVisibleHint is false. Counts are then reloaded with the filters
     * unchanged.
     */
    override fun onRefreshData(date: String) {
        (activity as TransactionAllActivity).getCurrentFragment()!!.userVisibleHint = true
        (activity as TransactionAllActivity).setVisibilityOfView(false)
        setListenersNViews()
        getDataNCount()
    }

    /**
     * Receives the result of the query that onItemClick starts. transactionStatusId takes back the
     * id as it was clicked, so after a click on 13 it holds 13 again, not the 10 sent to the
     * activity. Both lists receive the same rows before filtering.
     */
    override fun onGetDataFromDB(gullakList: List<Gullak>) {
        transactionStatusId = newTransactionStatusId
        arrGullak.clear()
        arrGullakSearch.clear()
        arrGullak.addAll(gullakList)
        arrGullakSearch.addAll(gullakList)
        if (activity != null) {
            // View changes are posted to the UI thread. view!! requires the fragment to still have
            // its view when the block runs.
            activity!!.runOnUiThread {
                val llCounts =
                    view!!.findViewById<LinearLayout>(R.id.llCounts)
                llCounts.visibility = View.GONE
                val frList =
                    view!!.findViewById<FrameLayout>(R.id.frList)
                frList.visibility = View.VISIBLE
                // Before any filter has been applied, the counts are recomputed together with the
                // list; after that, only the list is filtered.
                if (isFirstTime) {
                    filteredGullakWithCounts()
                } else {
                    filteredGullak()
                }
            }
        }
    }

    // The view model calls this and onDataNCount from its IO thread; the status list that the screen
    // shows changes on the UI thread, never while it is laid out.
    override fun onGetViewTransactionStatus(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) { activity?.runOnUiThread {
        // The list is refilled in place, so the status adapter, which holds this same object, sees
        // the new rows. The view model receives them as well.
        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)
        transactionAllViewModel.updateArrTransactionStatus(arrViewTransactionStatus)
        // Posting defers getDataNCount to a later turn of the main thread, after this block
        // returns, so the count query starts from the refreshed status list.
        view!!.findViewById<RecyclerView>(R.id.rvViewTransactionStatus).post {
            getDataNCount()
        }
    } }

    /**
     * Inside this method the bare name transactionStatusId is the parameter. The view model
     * therefore receives the id as clicked, while the activity receives the field, where 13 has
     * become 10. Example: a click on 13 stores 10 in the field and 13 in newTransactionStatusId,
     * queries with 13 and reports 10.
     */
    override fun onItemClick(transactionStatusId: Int, name: String) {
        this.transactionStatusId = transactionStatusId
        transactionStatusName = name
        this.transactionStatusId = if (transactionStatusId == 13) 10 else transactionStatusId
        newTransactionStatusId = transactionStatusId
        // The result arrives in onGetDataFromDB. The month key is built from selectedBranch's
        // dayopenDate in the same way as in getDataNCount.
        transactionAllViewModel.getDataFromTransactionNonMaker(
            transactionStatusId, parentMerchantId,
            subMerchantId, fiscalYearName,
            if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch?.dayopenDate!!
                .split("-")[1] + selectedBranch?.dayopenDate!!.split("-")[0] else "",
            isFirstTime
        )
        (activity as TransactionAllActivity).getFilterData(
            parentMerchantId,
            subMerchantId,
            parentMerchantName,
            subMerchantName,
            parentAshramId,
            subAshramId,
            fiscalYearName,
            fromDate,
            toDate,
            this@TransactionFragment.transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            openingBalance,
            paymentModeId,
            paymentModeName,
            supplierId,
            supplierName, dopId, dopName
        )
    }

    /**
     * With a status selected, both lists come from that status's group alone, and filteredGullak
     * narrows them. With no status selected, groups are merged into arrGullakSearch only, and
     * arrGullak is left for filteredGullak to rebuild.
     */
    override fun onDataNCount(
        arrViewTransactionStatus: ArrayList<ViewTransactionStatus>,
        sparseArray: SparseArray<List<Gullak>>
    ) { activity?.runOnUiThread {
        // The status rows are refilled in place before the groups are read, so counts shown by the
        // adapter match this result.
        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)

        transactionAllViewModel.updateArrTransactionStatus(arrViewTransactionStatus)

        // Assigned before any read below.
        sparseArrayGullak = sparseArray

        // When a status is selected, sparseArrayGullak must contain a group for that id, because
        // addAll of a missing group, which is null, throws.
        if (transactionStatusId > 0) {
            arrGullakSearch.clear()
            arrGullakSearch.addAll(sparseArrayGullak[transactionStatusId])
            arrGullak.clear()
            arrGullak.addAll(sparseArrayGullak[transactionStatusId])
            filteredGullak()
        } else {

            // No status selected: collect the gullaks of each listed status group
            arrGullakSearch.clear()

            // Each group is added only when it is present and non-empty, in key order 1, 2, 5, 7,
            // 10, 13. Group 5 is included here, unlike in onDataNCountAll.
            if(sparseArrayGullak[1] != null) {
                if (!sparseArrayGullak[1].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[1])
                }
            }

            if(sparseArrayGullak[2] != null) {
                if (!sparseArrayGullak[2].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[2])
                }
            }

            if(sparseArrayGullak[5] != null) {
                if (!sparseArrayGullak[5].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[5])
                }
            }

            if(sparseArrayGullak[7] != null) {
                if (!sparseArrayGullak[7].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[7])
                }
            }

            if(sparseArrayGullak[10] != null) {
                if (!sparseArrayGullak[10].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[10])
                }
            }

            if(sparseArrayGullak[13] != null) {
                if (!sparseArrayGullak[13].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[13])
                }
            }


            // Together, the two checks run filteredGullak whenever the grouping has any key,
            // whether or not rows were gathered. With no rows gathered, filteredGullak skips
            // filtering, republishes arrGullak as it was and redoes the layout switch; with an
            // empty grouping, nothing runs.
            if (sparseArrayGullak.size() > 0 && arrGullakSearch.size > 0) {

                filteredGullak()
            }

            if (sparseArrayGullak.size() > 0 && arrGullakSearch.size == 0) {

                filteredGullak()
            }

            // The filter text is rebuilt on this path even when filteredGullak did not run.
            filterCashBookCollapse()

        }
    } }

    /**
     * Does not switch to the UI thread itself, so it runs on whichever thread calls it;
     * filteredGullakWithCounts posts its own view changes to the UI thread.
     */
    override fun onDataNCountAll(
        arrViewTransactionStatus: ArrayList<ViewTransactionStatus>,
        sparseArray: SparseArray<List<Gullak>>
    ) {


        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)

        transactionAllViewModel.updateArrTransactionStatus(arrViewTransactionStatus)

        sparseArrayGullak = sparseArray

        // The selected-status path is the same as in onDataNCount: that group must exist, and
        // filteredGullak does the narrowing.
        if (transactionStatusId > 0) {
            arrGullakSearch.clear()
            arrGullakSearch.addAll(sparseArrayGullak[transactionStatusId])
            arrGullak.clear()
            arrGullak.addAll(sparseArrayGullak[transactionStatusId])
            filteredGullak()

        } else {

            // No status selected: collect the gullaks of each listed status group
            arrGullakSearch.clear()

            if(sparseArrayGullak[1] != null) {
                if (!sparseArrayGullak[1].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[1])
                }
            }

            if(sparseArrayGullak[2] != null) {
                if (!sparseArrayGullak[2].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[2])
                }
            }

            if(sparseArrayGullak[7] != null) {
                if (!sparseArrayGullak[7].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[7])
                }
            }

            if(sparseArrayGullak[10] != null) {
                if (!sparseArrayGullak[10].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[10])
                }
            }

            if(sparseArrayGullak[13] != null) {
                if (!sparseArrayGullak[13].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[13])
                }
            }

            // Unlike onDataNCount, the filter runs only when at least one group added rows. Group
            // 5 is not collected here, and filteredGullakWithCounts is used.
            if (sparseArrayGullak.size() > 0 && arrGullakSearch.size > 0) {
                filteredGullakWithCounts()
            }
            // The filter text is rebuilt even when no group added rows and so no filtering ran.
            filterCashBookCollapse()
        }
    }

    /**
     * Filters the search results by date range, merchant, fiscal year and the selected filters,
     * then refreshes the list and the count views.
     * It narrows arrGullakSearch into arrGullak using the filter fields above, hands the result to
     * the view model and switches between the counts layout and the list.
     */
    private fun filteredGullak() {
        // An empty arrGullakSearch skips all filtering. arrGullak then keeps its rows, and only
        // the publishing and layout steps at the end run.
        if (arrGullakSearch.size > 0) {

            // A string that is not in dd-MM-yyyy makes parse throw ParseException, and nothing
            // here catches it.
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            // The branches below cover every combination of the five ids being 0 or positive. This
            // first group requires supplier and dop to be 0, and the later groups handle supplier,
            // dop or both. A negative id matches no branch, so arrGullak is left unchanged.
            if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0 && supplierId == 0 && dopId == 0) {
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                // Rows are read from a copy of arrGullakSearch. arrGullak was just cleared and is
                // rebuilt from the rows that pass.
                arrTempGullak.addAll(arrGullakSearch)

                for (i in arrTempGullak.indices) {
                    val gullak = arrTempGullak[i]
                    // Only this branch wraps each row in try. Here, a date that fails to parse, or
                    // a null fDate or tDate, skips just that row; in every other branch the same
                    // failure ends the whole call.
                    try {
                        // Each slug takes its date from its own field. A row with any other slug
                        // keeps the date it already had and is tested with it. The parsed date is
                        // written back onto the Gullak object and stays there after the call.
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        // Endpoints pass through the equality tests. Other dates pass when the two
                        // comparisons have the same sign: a date inside the range gives -1 times
                        // -1, which is 1 and kept. A date before fDate gives 1 times -1 and a date
                        // after tDate gives -1 times 1, so both are dropped.
                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            // When subMerchantId is positive, only sub_merchant_id is compared.
                            // Otherwise merchant_id must equal parentMerchantId, so with both ids
                            // at 0 only rows whose merchant_id is 0 pass.
                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    arrGullak.add(gullak)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0 && supplierId == 0 && dopId == 0) {
                // Type only: on top of the date, branch and fiscal year tests, menu_id must equal
                // transactionTypeId. No try here, so a bad date string stops the whole run.
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)

                for (i in arrTempGullak.indices) {
                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                if (transactionTypeId == gullak.menu_id) {
                                    arrGullak.add(gullak)
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0 && supplierId == 0 && dopId == 0) {
                // Payment mode only: payment_mode must equal paymentModeId, and every other id is
                // ignored.
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)

                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                if (paymentModeId == gullak.payment_mode) {
                                    arrGullak.add(gullak)
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0 && supplierId == 0 && dopId == 0) {
                // Status only. Rows whose transaction_id is not 10 must equal transactionStatusId.
                // Rows with transaction_id 10 take one of two paths, chosen by the id as it was
                // clicked.
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)


                    if (gullak.transaction_id != 10) {
                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionStatusId == gullak.transaction_id) {
                                        arrGullak.add(gullak)
                                    }
                                }
                            }
                        }

                    } else {
                        // After a click on 13, a row with transaction_id 10 is kept only when
                        // getDraftDB() is true, whatever transactionStatusId holds. Otherwise the
                        // row must match transactionStatusId, so choosing 10 keeps every row with
                        // id 10 in range.
                        if (newTransactionStatusId == 13) {

                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    // As on the other paths, an unset fiscalYearName accepts every
                                    // year; otherwise fiscal_year must equal it exactly.
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (10 == gullak.transaction_id) {
                                            if (gullak.getDraftDB()) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {

                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0 && supplierId == 0 && dopId == 0) {
                // Payment mode and status together. Rows with transaction_id 10 get no special
                // treatment here, so a status of 13 matches only rows whose transaction_id is 13.
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)


                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                if (paymentModeId == gullak.payment_mode && transactionStatusId == gullak.transaction_id) {
                                    arrGullak.add(gullak)
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0 && supplierId == 0 && dopId == 0) {
                // Type and payment mode: menu_id and payment_mode must both match, and the status
                // is not checked.
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                if (transactionTypeId == gullak.menu_id) {
                                    if (paymentModeId == gullak.payment_mode) {
                                        arrGullak.add(gullak)
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0 && supplierId == 0 && dopId == 0) {

                // Type and status: menu_id and transaction_id must both match, with no draft rule
                // for rows with id 10.
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                if (transactionTypeId == gullak.menu_id) {
                                    if (transactionStatusId == gullak.transaction_id) {
                                        arrGullak.add(gullak)
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0 && supplierId == 0 && dopId == 0) {
                // All three ids are set, so menu_id, payment_mode and transaction_id must each
                // equal their filter.
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                if (transactionTypeId == gullak.menu_id) {
                                    if (paymentModeId == gullak.payment_mode) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (supplierId > 0 && dopId > 0) {

                // Supplier and dop are both set. Every inner branch adds payer_id equal to
                // supplierId and dop_id equal to dopId to the tests of its type, payment and
                // status combination. A negative type, payment or status id matches no inner
                // branch, so arrGullak keeps its old rows.
                if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    // Supplier is tested before dop, but both must match for the
                                    // row to be added.
                                    if (gullak.payer_id == supplierId) {
                                        if (gullak.dop_id == dopId) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    // Type with supplier and dop: menu_id, payer_id and dop_id must all match.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (gullak.payer_id == supplierId) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    // Payment mode with supplier and dop: payment_mode, payer_id and dop_id must
                    // all match.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (paymentModeId == gullak.payment_mode) {
                                        if (gullak.payer_id == supplierId) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0) {

                    // Status with supplier and dop. Rows with transaction_id 10 follow the same
                    // draft rule as the status-only branch, and they must still match supplier and
                    // dop.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if (gullak.transaction_id != 10) {
                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.payer_id == supplierId) {
                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            if (newTransactionStatusId == 13) {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            if (10 == gullak.transaction_id) {
                                                if (gullak.getDraftDB()) {
                                                    if (gullak.payer_id == supplierId) {
                                                        if (gullak.dop_id == dopId) {
                                                            arrGullak.add(gullak)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.payer_id == supplierId) {
                                                    if (gullak.dop_id == dopId) {
                                                        arrGullak.add(gullak)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0) {

                    // Payment mode and status with supplier and dop, compared directly, without
                    // the draft rule.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (paymentModeId == gullak.payment_mode && transactionStatusId == gullak.transaction_id) {
                                        if (gullak.payer_id == supplierId) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    // Type and payment mode with supplier and dop, status not checked.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (gullak.payer_id == supplierId) {
                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0) {
                    // Type and status with supplier and dop. A status of 13 matches only rows
                    // whose transaction_id is 13.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.payer_id == supplierId) {
                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0) {
                    // Every filter is set here, so a row must match all five ids as well as the
                    // date, branch and fiscal year.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.payer_id == supplierId) {
                                                    if (gullak.dop_id == dopId) {
                                                        arrGullak.add(gullak)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (supplierId > 0 && dopId == 0) {

                // Supplier without dop: payer_id must equal supplierId, and dop_id is not checked.
                // The inner branches again cover each type, payment and status combination.
                if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (gullak.payer_id == supplierId) {
                                            arrGullak.add(gullak)
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    // Type with supplier: menu_id and payer_id must both match.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (gullak.payer_id == supplierId) {
                                                arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    // Payment mode with supplier: payment_mode and payer_id must both match.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (paymentModeId == gullak.payment_mode) {
                                        if (gullak.payer_id == supplierId) {
                                                arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0) {

                    // Status with supplier. Rows with transaction_id 10 use the draft rule after a
                    // click on 13; all other rows compare transaction_id directly.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if (gullak.transaction_id != 10) {
                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.payer_id == supplierId) {
                                                    arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            if (newTransactionStatusId == 13) {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        // This draft path applies the same fiscal_year test as
                                        // the other paths.
                                        if (10 == gullak.transaction_id && (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year)) {
                                            if (gullak.getDraftDB()) {
                                                if (gullak.payer_id == supplierId) {
                                                        arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.payer_id == supplierId) {
                                                        arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0) {

                    // Payment mode and status with supplier, without the draft rule.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (paymentModeId == gullak.payment_mode && transactionStatusId == gullak.transaction_id) {
                                        if (gullak.payer_id == supplierId) {
                                                arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    // Type and payment mode with supplier, status not checked.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (gullak.payer_id == supplierId) {
                                                    arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0) {
                    // Type and status with supplier, transaction_id compared directly.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.payer_id == supplierId) {
                                                    arrGullak.add(gullak)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0) {
                    // Type, payment mode and status with supplier: all four ids must match.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.payer_id == supplierId) {
                                                        arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (supplierId == 0 && dopId > 0) {

                // Dop without supplier: dop_id must equal dopId, and payer_id is not checked.
                if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {

                                    if (gullak.dop_id == dopId) {
                                        arrGullak.add(gullak)
                                    }

                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    // Type with dop: menu_id and dop_id must both match.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {

                                        if (gullak.dop_id == dopId) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    // Payment mode with dop: payment_mode and dop_id must both match.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (paymentModeId == gullak.payment_mode) {

                                        if (gullak.dop_id == dopId) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0) {

                    // Status with dop. As in the other status-only branches, rows with
                    // transaction_id 10 are kept through getDraftDB() after a click on 13.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if (gullak.transaction_id != 10) {
                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (transactionStatusId == gullak.transaction_id) {

                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            if (newTransactionStatusId == 13) {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            if (10 == gullak.transaction_id) {
                                                if (gullak.getDraftDB()) {

                                                    if (gullak.dop_id == dopId) {
                                                        arrGullak.add(gullak)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            if (transactionStatusId == gullak.transaction_id) {

                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0) {

                    // Payment mode and status with dop, compared directly.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (paymentModeId == gullak.payment_mode && transactionStatusId == gullak.transaction_id) {

                                        if (gullak.dop_id == dopId) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    // Type and payment mode with dop, status not checked.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0) {
                    // Type and status with dop, without the draft rule.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0) {
                    // Type, payment mode and status with dop: all four ids must match.
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The view model receives arrGullak after every call, including when no branch ran and the
        // rows are unchanged.
        transactionAllViewModel.updateArr(arrGullak)

        // The status adapter is redrawn on the UI thread, because this method is reached both from
        // callbacks already on that thread and from others.
        if (this::viewTransactionListAdapter.isInitialized) {
            activity?.runOnUiThread {
                viewTransactionListAdapter.notifyDataSetChanged()
            }
        }

        activity?.runOnUiThread {

            // A positive status shows the list. The three branches for a status of 0 all show the
            // counts, whatever fromFilter and fromHome hold; only a negative status id reaches the
            // last branch, which shows the list.
            if (transactionStatusId > 0) {

                // The lookups are typed nullable, so a layout without one of these views is
                // skipped. requireView still throws if the fragment has lost its view by the time
                // the block runs.
                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.VISIBLE
                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.GONE

            } else if (transactionStatusId == 0 && !fromFilter && fromHome) {

                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.VISIBLE
                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.GONE

            } else if (transactionStatusId == 0 && fromFilter) {

                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.VISIBLE
                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.GONE

            } else if (transactionStatusId == 0 && !fromFilter) {

                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.VISIBLE
                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.GONE

            } else {

                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.GONE

                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.VISIBLE
            }
            // The filter text is rebuilt last, so it reflects the ids used in this run.
            filterCashBookCollapse()
        }
    }

    /**
     * OnInteractionWith Fragment Interface
     * */
    override fun onClickOfFragmentView(view: View) {
        // isClicked being true means the text is collapsed: the first tap on the filter icon
        // expands it to one field per paragraph, and the next tap collapses it. A tap on the
        // filter text itself opens the branch picker instead.
        if (view == requireView().findViewById<ImageView?>(R.id.ivFilterTransaction)) {
            if (isClicked) {
                isClicked = false
                filterCashBookLineExpand()
            } else {
                isClicked = true
                filterCashBookCollapse()
            }
        } else if (view == requireView().findViewById<CustomTextView?>(R.id.tvFilteredText)) {
            filterOnlyBranch()
        }
    }

    private fun filterOnlyBranch() {
        // The bundle carries type 16 and the tag string for DifferentListActivity to read.
        val bundle = Bundle()
        bundle.putInt("type", 16)
        bundle.putString("tag", "CashBookListActivity")
        DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
    }

    /**
     * Unlike setBranch, which decides on parent_branch, this decides on auto_sweep: 1 makes the
     * branch a sub branch, anything else a parent. Example: auto_sweep 1 with id 7 sets
     * subMerchantId 7 and parentMerchantId 0, so rows are matched on sub_merchant_id. The other
     * side's name and ashram id keep their old values.
     */
    private fun filterByBranch(branch: Branch) {
        val arrViewTxStatus = ArrayList<ViewTransactionStatus>()
        // The status list is copied for the same reason as in getDataNCount: the callback clears
        // the field list before refilling it from its argument.
        arrViewTxStatus.addAll(arrViewTransactionStatus)

        if (branch.auto_sweep == 1) {
            parentMerchantId = 0
            subMerchantId = branch.id
            subAshramId = branch.ashram_id
            subMerchantName = branch.name
        } else {
            parentMerchantId = branch.id
            subMerchantId = 0
            parentAshramId = branch.ashram_id
            parentMerchantName = branch.name
        }

        val userId = sessionManager.userId
        val isChecker = sessionManager.isChecker
        var currentDate = ""

        // Month key built as in getDataNCount. It comes from selectedBranch, which
        // onClickOfFragmentPassReqCode has just set to this branch.
        currentDate = if (!TextUtils.isEmpty(selectedBranch?.dayopenDate))
            selectedBranch?.dayopenDate!!.split("-")[1] + selectedBranch?.dayopenDate!!.split("-")[0]
        else ""
        // Sent straight to the view model. The result arrives in onDataNCount, which refilters the
        // rows with the new branch ids.
        transactionAllViewModel.getDataNCount(userId,parentMerchantId ,subMerchantId,
            fiscalYearName, arrViewTxStatus, isChecker, fromDate, toDate, currentDate)
    }

    /**
     * These function is used to collapse the filter state of cash book
     * and set this view as of before for displaying the filter text to the user
     */
    private fun filterCashBookCollapse() {
        // Marks the text as collapsed, so the next icon tap expands it. Without a context nothing
        // is built, because getString needs one. Example: with a status and a payment mode set,
        // the text reads the branch, the status name, the payment name, then the month
        // abbreviation, a comma and the formatted range.
        isClicked = true
        if(context!=null){
            var filteredText = String.format(getString(R.string.branch_name_format), sessionManager.shortCode, if (parentMerchantId>0) parentAshramId else subAshramId,
                if (parentMerchantId>0) parentMerchantName else subMerchantName)
            // Each optional part is added with a leading comma and space, and only while its id is
            // positive. A chosen supplier or dop never appears in this text.
            if (transactionStatusId > 0) {
                filteredText = "$filteredText, "
                filteredText += transactionStatusName
            }

            if (transactionTypeId > 0) {
                filteredText = "$filteredText, "
                filteredText += transactionTypeName
            }

            if (paymentModeId > 0) {
                filteredText = "$filteredText, "
                filteredText += paymentModeName
            }

            // The month name comes from fromDate alone, so a range that spans two months shows
            // only the first month's abbreviation.
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                val cal = Calendar.getInstance()
                cal.time = sdf.parse(fromDate)
                val month_name = SimpleDateFormat("MMM",Locale.getDefault()).format(cal.time)
                filteredText = "$filteredText, "
                filteredText = "$filteredText$month_name,"

                filteredText += String.format(getString(R.string.date_format),
                    Utils.dateFormate(fromDate),
                    Utils.dateFormate(toDate))
            }
            // activity!! relies on the fragment still being attached once the context check has
            // passed. The text is set on the UI thread because callers include background
            // callbacks.
            activity!!.runOnUiThread {
                val tvFilterText:CustomTextView? = requireView().findViewById(R.id.tvFilteredText)
                tvFilterText?.text = filteredText
            }
        }
    }

    /**
     * These function is used to Expand the filter state
     * and set this view for wrapping the filter text and displaying to the user
     */
    private fun  filterCashBookLineExpand(){
        // Builds the same parts as the collapsed text, but each after a blank line and through its
        // own labelled format string. Unlike the collapsed form it does not check for a context,
        // so it needs an attached fragment with a view.
        var filteredText =
            getString(R.string.branch_name_format)
        val args = arrayOfNulls<Any>(3)
        args[0] = sessionManager.shortCode
        args[1] = if (parentMerchantId>0) parentAshramId else subAshramId
        args[2] = if (parentMerchantId>0) parentMerchantName else subMerchantName

        filteredText = String.format(filteredText, *args)

        if (transactionStatusId > 0) {
            filteredText = "$filteredText\n\n"
            filteredText += String.format(
                getString(R.string.transaction_status_format),
                transactionStatusName
            )
        }

        if (transactionTypeId > 0) {
            filteredText = "$filteredText\n\n"
            filteredText += String.format(
                getString(R.string.transaction_type_format),
                transactionTypeName
            )
        }

        if (paymentModeId > 0) {
            filteredText = "$filteredText\n\n"
            filteredText += String.format(
                getString(R.string.payment_mode_format),
                paymentModeName
            )
        }

        // The date part again uses only fromDate for the month name and then the labelled date
        // range format.
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {

            val cal = Calendar.getInstance()
            cal.time = sdf.parse(fromDate)
            val month_name = SimpleDateFormat("MMM",Locale.getDefault()).format(cal.time)
            filteredText = "$filteredText\n\n"
            filteredText = "$filteredText$month_name,"

            filteredText += String.format(
                getString(R.string.date_format_title),
                Utils.dateFormate(fromDate),
                Utils.dateFormate(toDate)
            )
        }
        val tvFilterText:CustomTextView? = requireView().findViewById(R.id.tvFilteredText)
        tvFilterText?.text = filteredText
    }

    // Sets the toolbar title for the selected branch and opens the fragment matching the gullak slug.
    override fun onGullakItemClick(gullak: Gullak) {
        (activity as TransactionAllActivity).setVisibilityOfView(true)
        // Both the list and the counts are hidden, so the form added below is the visible content.
        // onFragmentBackPressed later finds the list GONE and reloads the counts.
        requireView().findViewById<FrameLayout>(R.id.frList).visibility=View.GONE
        requireView().findViewById<LinearLayout>(R.id.llCounts).visibility=View.GONE

        if((activity as TransactionAllActivity).subMenuList.size>=0) {
            // The toolbar title is taken from the sub menu with id 91
            for (menu in (activity as TransactionAllActivity).subMenuList) {
                if (menu.sub_menu_id != 91) {
                    continue
                }
                // The alias replaces the menu name only when aliases are turned on and the alias
                // is not empty.
                val title = if (sessionManager.isUseAliases() && !TextUtils.isEmpty(menu.alias_name)) {
                    menu.alias_name
                } else {
                    menu.name
                }
                // A checker value of 0 shows the title with dayopenDate, and 1 shows it with the
                // day after cheakerDayClose. Both fall back to the plain title when that date is
                // empty. Any other checker value leaves the toolbar title unchanged.
                if(sessionManager.getIsChecker()==0){
                    if(!TextUtils.isEmpty(sessionManager.getSelectedBranch().dayopenDate)){
                        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title + " | "+getString(
                            R.string.current_open_date) +" : "+Utils.dateFormate1(sessionManager.getSelectedBranch().dayopenDate)
                    }else{
                        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title
                    }
                }else if(sessionManager.getIsChecker()==1){
                    if(!TextUtils.isEmpty(sessionManager.getSelectedBranch().cheakerDayClose)){
                        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title + " | "+getString(
                            R.string.current_open_date) +" : "+Utils.getNextDate(sessionManager.getSelectedBranch().cheakerDayClose)
                    }else{
                        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title
                    }
                }
                break
            }

            // index ends at the last sub menu whose permission_slug equals the row's slug. With no
            // match it stays 0, and the first sub menu's permission role is passed on.
            var index = 0
            var listSize=(activity as TransactionAllActivity).subMenuList.size
            for (i in 0 until listSize) {
                if((activity as TransactionAllActivity).subMenuList.get(i).permission_slug == gullak.slug){
                    index=i
                }
            }
            // Each handled slug opens its own form with a fixed number and the row; CexpPV and
            // CexpWB share one, and CrcptG and CrcptO use the same form with different numbers.
            // Any other slug opens nothing and leaves both layouts hidden.
            when (gullak.slug) {
                "Ctfr-IB" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        CashTransferInterBranchFragment.getInstance(75,gullak,(activity as TransactionAllActivity).subMenuList.get(index).permission_role,false),
                        "CashTransferInterBranchFragment"
                    )
                }
                "Ctfr-MM" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        CashTransferInterBranchFragment.getInstance(78,gullak,(activity as TransactionAllActivity).subMenuList.get(index).permission_role,false),
                        "CashTransferInterBranchFragment"
                    )
                }
                "CDB" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        CashDepositBankFragment.getInstance(76,gullak,(activity as TransactionAllActivity).subMenuList.get(index).permission_role,false),
                        "CashDepositBankFragment"
                    )
                }
                "CexpPV", "CexpWB" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        PettyCashFragment.getInstance(64,gullak,true,(activity as TransactionAllActivity).subMenuList.get(index).permission_role,false),
                        "PettyCashExpenseFragment"
                    )
                }
                "CrcptG" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        GullakFragment.getInstance(65,gullak,(activity as TransactionAllActivity).subMenuList.get(index).permission_role,false),
                        "GullakFragment"
                    )
                }
                "CrcptO" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        GullakFragment.getInstance(74,gullak,(activity as TransactionAllActivity).subMenuList.get(index).permission_role,false),
                        "GullakFragment"
                    )
                }
            }
        }
    }

    fun onClick(view: View) {
        // Save and delete go to whichever fragment the activity currently holds as its interaction
        // listener; if none is set, the tap does nothing.
        if (view === getView()!!.findViewById<View>(R.id.ivSave)) {
            if ((getActivity() as TransactionAllActivity).getOnInteractionWithFragment() != null) {
                (getActivity() as TransactionAllActivity).getOnInteractionWithFragment()!!.onSaveData()
            }
        } else if (view === getView()!!.findViewById<View>(R.id.ivDelete)) {
            if ((getActivity() as TransactionAllActivity).getOnInteractionWithFragment() != null) {
                (getActivity() as TransactionAllActivity).getOnInteractionWithFragment()!!.onDeleteData()
            }
        } else if (view === getView()!!.findViewById<View>(R.id.tvFilteredText)) {
            // Opening the filter replaces the toolbar title and hides the filter, save and add
            // actions along with the filter text; onGetFilterData shows the text again.
            val tvToolBarTitle : CustomTextView = getView()!!.findViewById(R.id.tvToolBarTitle)
            tvToolBarTitle.text = getString(R.string.filter)
            (getActivity() as TransactionAllActivity).setVisibilityOfFilter(false)
            (getActivity() as TransactionAllActivity).setVisibilityOfSave(false)
            (getActivity() as TransactionAllActivity).setVisibilityOfAdd(false)
            // FilterFragment is seeded with every current filter value, so it opens with the
            // present selection.
            val tvFilteredText : CustomTextView = getView()!!.findViewById<View>(R.id.tvFilteredText) as CustomTextView
            tvFilteredText.visibility = View.GONE

            (getActivity() as TransactionAllActivity).addFragment(
                FilterFragment.getInstance(
                    parentMerchantId,
                    parentMerchantName!!, subMerchantId, subMerchantName!!, parentAshramId!!, subAshramId!!, fiscalYearName!!,
                    83, fromDate!!, toDate!!, transactionStatusId, transactionStatusName!!, transactionTypeId,
                    transactionTypeName!!,true,false, paymentModeId, paymentModeName!!, "", "",supplierId,supplierName!!,dopId,dopName!!
                ), "FilterFragment"
            )
        }
    }

    override fun onGetFilterData(
        parentMerchantId: Int,
        subBranchId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentMerchantAshramId: String,
        subMerchantAshramId: String,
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
        displayNetBalance: Int,
        effectiveDate: String,
        transactionMaxDate: String,
        supplierId:Int, supplierName:String , dopId:Int, dopName:String ,accountGroupId:Int, accountGroupName:String, accountHeadID:Int, accountHeadName:String, fromMonth:String, fromMonthId:Int, toMonth:String
        , toMonthId:Int, entAccounting:String, entAccountingId:Int
    ) {
        // Only the values listed here are stored, and the branch ids are taken exactly as given.
        // The month range from the filter screen replaces the one setStartEndMonth set.
        this.parentMerchantId = parentMerchantId
        this.subMerchantId = subBranchId
        this.parentMerchantName = parentMerchantName
        this.subMerchantName = subMerchantName
        this.parentAshramId = parentMerchantAshramId
        this.subAshramId = subMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.fromDate = fromDate
        this.toDate = toDate
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.openingBalance = openingBalance
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName
        // The filter text is shown again after FilterFragment hid it, and fromFilter is set before
        // the layout switch reads it.
        val tvFilteredText : CustomTextView = getView()!!.findViewById(R.id.tvFilteredText)
        tvFilteredText.visibility = View.VISIBLE
        fromFilter = true

        (getActivity() as TransactionAllActivity).getFilterData(
            parentMerchantId,
            subBranchId,
            parentMerchantName,
            subMerchantName,
            parentMerchantAshramId,
            subMerchantAshramId,
            fiscalYearName,
            fromDate,
            toDate,
            transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            openingBalance,
            paymentModeId,
            paymentModeName,supplierId,supplierName,dopId,dopName
        )

        // Clearing isFirstTime switches later loads to filteredGullak and the month-based query.
        // The current rows are refiltered at once, before any reload.
        isFirstTime = false
        this.filteredGullak()
        // Posting runs the month reload after this method returns, so the immediate refilter shows
        // first and the reloaded rows replace it.
        getView()!!.findViewById<RecyclerView>(R.id.rvViewTransactionStatus).post {
            this.getDataNCountForMonth()
        }

        (activity as TransactionAllActivity).onFilterColor(context!!)

    }

    override fun onClearFilter(
        parentMerchantId: Int,
        subBranchId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentMerchantAshramId: String,
        subMerchantAshramId: String,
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
        supplierId:Int,
        supplierName:String,
        dopId: Int,
        dopName:String,
        accountGroupId:Int,
        accountHeadID:Int,
        accountHeadName:String,
        accountGroupName:String,
        fromMonth: String,
        fromMonthId: Int,
        toMonth: String,
        toMonthId: Int

    ) {
        // setDefaults runs after these assignments, so setBranch replaces the branch ids, names
        // and ashram ids with the session branch. The fiscal year request it starts later resets
        // the month range too.
        this.parentMerchantId = parentMerchantId
        this.subMerchantId = subBranchId
        this.parentMerchantName = parentMerchantName
        this.subMerchantName = subMerchantName
        this.parentAshramId = parentMerchantAshramId
        this.subAshramId = subMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.fromDate = fromDate
        this.toDate = toDate
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.openingBalance=openingBalance
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName
        setDefaults()
        // The activity receives the session branch values through this.*, while the dates, status,
        // type, payment, supplier and dop come from the parameters, which match the fields.
        fromFilter = true

        (getActivity() as TransactionAllActivity).getFilterData(
            this.parentMerchantId,
            subMerchantId,
            this.parentMerchantName,
            this.subMerchantName,
            this.parentAshramId,
            this.subAshramId,
            this.fiscalYearName,
            fromDate,
            toDate,
            transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            openingBalance,
            paymentModeId,
            paymentModeName,supplierId,supplierName,dopId,dopName
        )

        // The counts are shown right away, and the status list reload starts the usual chain of
        // status list, then data and counts.
        val llCounts : LinearLayout =  getView()!!.findViewById(R.id.llCounts)
        llCounts.visibility = View.VISIBLE

        val frList :FrameLayout = getView()!!.findViewById(R.id.frList)
        frList.visibility = View.GONE
        transactionAllViewModel.getViewTransactionStatus()

        (activity as TransactionAllActivity).clearFilterColor()
    }



    /**
     * The view model is told before super.onDestroy. fromFilter is reset so a new instance starts
     * without the applied-filter state.
     */
    override fun onDestroy() {
        transactionAllViewModel.onDestroy()
        super.onDestroy()
        fromFilter = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Request 108 only records the merchant name and the cash book flag; nothing is
        // refiltered.
        if (requestCode == 108) {
            if (data != null) {
                if (data.hasExtra("MERCHANT_NAME")) merchantName = data.getStringExtra("MERCHANT_NAME")!!
                if (data.hasExtra("cash_book_active")) isCashBookActive = data.getIntExtra("cash_book_active", 0)
            }
        }
        // Request 111 with RESULT_OK and data is sent on to the fragment named by the tag extra
        // when one exists; otherwise this fragment applies the result itself.
        if (resultCode==Activity.RESULT_OK && requestCode==111 && data!=null)
        {
          // Forward the result to the fragment that asked for it, if it is still attached
          if(activity!!.supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))!=null) {
              activity!!.
              supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))!!.onActivityResult(requestCode, resultCode, data)
          }
            else {
              // Type 14 makes the result a fiscal year name, and any other type makes it a status
              // id, which defaults to 0 when the extra is missing. The current rows are refiltered
              // before the text is rebuilt.
              if (data.getIntExtra("type",0)== 14)
              {
                  fiscalYearName =data.getStringExtra("name")!!
                  filteredGullak()
              }
              else {
                  transactionStatusId =  data.getIntExtra("id",0)
                  filteredGullak()
              }

              filterCashBookCollapse()

          }

        }

    }

    private fun setBranch() {
        // sessionManager.selectedBranch and the branch name must be non-null, because both are
        // asserted. parent_branch 1 fills the parent side and clears the sub side; any other value
        // does the reverse.
        val currentBranch :Branch = sessionManager.selectedBranch!!
        if (currentBranch.parent_branch==1)
        {
            parentMerchantId=  currentBranch.id
            parentMerchantName = currentBranch.name!!
            subMerchantId = 0
            subMerchantName = ""

            parentAshramId = currentBranch.ashram_id
            subAshramId = ""
            // effectiveDate is the dayopenDate in both branches, so the month range follows the
            // branch's open date.
            effectiveDate=currentBranch.dayopenDate
        }else{

            parentMerchantId=  0
            parentMerchantName = ""
            subMerchantId = currentBranch.id
            subMerchantName = currentBranch.name!!

            parentAshramId = ""
            subAshramId = currentBranch.ashram_id
            effectiveDate=currentBranch.dayopenDate

        }
    }

    override fun onFragmentBackPressed() {
        // Acts only when the list is hidden, which means the counts or a detail form are showing.
        // With the list visible, only the listeners and toolbar are reset.
        val frList: FrameLayout = view!!.findViewById(R.id.frList)
        if (frList.visibility == View.GONE) {

            // The status selection is dropped, the activity and the filter text are updated, and
            // the counts are reloaded for the remaining filters.
            transactionStatusId = 0
            transactionStatusName = ""
            (activity as TransactionAllActivity).getFilterData(
                parentMerchantId,
                subMerchantId,
                parentMerchantName,
                subMerchantName,
                parentAshramId,
                subAshramId,
                fiscalYearName,
                fromDate,
                toDate,
                transactionStatusId,
                transactionStatusName,
                transactionTypeId,
                transactionTypeName,
                openingBalance,
                paymentModeId,
                paymentModeName,
                supplierId,
                supplierName,
                dopId, dopName
            )

            filterCashBookCollapse()

            // Copied for the same reason as in getDataNCount. isFirstTime then picks the query
            // that matches the filtering path in use.
            val list: ArrayList<ViewTransactionStatus> = ArrayList()
            list.addAll(arrViewTransactionStatus)

            if (isFirstTime) {
                transactionAllViewModel.getDataNCount(
                    sessionManager.userId,
                    parentMerchantId,
                    subMerchantId,
                    fiscalYearName,
                    list,
                    sessionManager.isChecker,
                    fromDate,
                    toDate,
                    if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch!!.dayopenDate!!.split(
                        "-"
                    )[1] + selectedBranch!!.dayopenDate!!.split(
                        "-"
                    )[0] else ""
                )
            } else {
                transactionAllViewModel.getDataNCountForMonth(
                    sessionManager.userId,
                    parentMerchantId,
                    subMerchantId,
                    fiscalYearName,
                    list,
                    sessionManager.isChecker,
                    fromDate,
                    toDate,
                    if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch!!.dayopenDate!!.split(
                        "-"
                    )[1] + selectedBranch!!.dayopenDate!!.split(
                        "-"
                    )[0] else ""
                )
            }
        }
        setListenersNViews()
    }

    private fun setListenersNViews() {
        // Skipped unless this fragment is visible and attached, so a hidden page cannot take over
        // the activity's listeners. It registers this fragment for all four listener kinds and
        // leaves only the filter action visible.
        if (userVisibleHint && activity != null) {
            val tvFilteredText: CustomTextView = view!!.findViewById(R.id.tvFilteredText)
            tvFilteredText.visibility = View.VISIBLE
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
            (activity as TransactionAllActivity).setListenerOfInteractionWithFilter(this)
            (activity as TransactionAllActivity).setListenerOfOnFragmentBackPressed(this)
            (activity as TransactionAllActivity).setListenerOfOnRefreshData(this)
            (activity as TransactionAllActivity).setVisibilityOfSave(false)
            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
            (activity as TransactionAllActivity).setVisibilityOfFilter(true)
            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
        }
    }

    fun getDataNCountForMonth() {
        // Same arguments as getDataNCount, but sent to the view model's month variant. It does
        // nothing before setupViewModel has run.
        val list: ArrayList<ViewTransactionStatus> = ArrayList()
        list.addAll(arrViewTransactionStatus)
        if (this::transactionAllViewModel.isInitialized) transactionAllViewModel.getDataNCountForMonth(
            sessionManager.userId,
            parentMerchantId,
            subMerchantId,
            fiscalYearName,
            list,
            sessionManager.isChecker,
            fromDate,
            toDate,
            if (!TextUtils.isEmpty(selectedBranch?.dayopenDate)) selectedBranch!!.dayopenDate!!.split(
                "-"
            )[1] + selectedBranch!!.dayopenDate!!.split(
                "-"
            )[0] else ""
        )
    }

    /**
     * Rebuilds arrGullak from arrGullakSearch using the active filters, then refreshes
     * the per-status counts and switches between the counts and the list view.
     */
    private fun filteredGullakWithCounts() {
        // Unlike filteredGullak, this ignores supplierId and dopId. Only its status-only branch
        // checks the date range; the others filter on branch, fiscal year and the chosen ids
        // alone.
        if (arrGullakSearch.isNotEmpty()) {
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            // With no id set, every row of the branch and fiscal year is kept whatever its date.
            // Each row still gets its date parsed from its slug's field, and a parse failure is
            // not caught.
            if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0) {
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    // Here i is a Gullak row, not an index. Its date is written back onto the
                    // object, as in filteredGullak.
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        arrGullak.add(i)
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0) {
                // Type only: menu_id must match, with no date test.
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionTypeId == i.menu_id) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0) {
                // Payment mode only: payment_mode must match, with no date test.
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (paymentModeId == i.payment_mode) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0) {
                // Status only, the one branch here with a date test. After a click on 13, only
                // rows with transaction_id 10 and draftDB true are kept, so rows whose id is 13
                // drop out, unlike in filteredGullak.
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)

                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)

                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    // Keeps only entries dated on or between fDate and tDate
                    if (newTransactionStatusId == 13) {
                        if (i.date == fDate || i.date == tDate || (fDate!!.compareTo(i.date) * i.date.compareTo(tDate)) > 0) {
                            if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                                    if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                                )) {
                                if (10 == i.transaction_id && i.draftDB) {
                                    arrGullak.add(i)
                                }
                            }
                        }
                    } else {
                        if (i.date == fDate || i.date == tDate || (fDate!!.compareTo(i.date) * i.date.compareTo(tDate)) > 0) {
                            if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                                    if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                                )) {
                                if (transactionStatusId == i.transaction_id) {
                                    arrGullak.add(i)
                                }

                            }
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0) {
                // Payment mode and status must both match, with no date test and no draft rule.
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }

                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (paymentModeId == i.payment_mode && transactionStatusId == i.transaction_id) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0) {
                // Type and payment mode must both match, status not checked.
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionTypeId == i.menu_id && paymentModeId == i.payment_mode) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0) {
                // Type and status must both match, with no date test.
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)

                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }

                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionTypeId == i.menu_id && transactionStatusId == i.transaction_id) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0) {
                // Type, payment mode and status must all match.
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionTypeId == i.menu_id && paymentModeId == i.payment_mode && transactionStatusId == i.transaction_id) {
                            arrGullak.add(i)
                        }
                    }
                }
            }
        }
        // The view model receives the filtered rows before the counts are recomputed from them.
        transactionAllViewModel.updateArr(arrGullak)
        // The status groups 1, 2, 7, 10 and 13 feed positions 0 to 4 of arrViewTransactionStatus
        // in that order. Example: the first row of group 2 has id 2 and arrGullak holds three rows
        // with id 2, so position 1 gets 3.
        if (::viewTransactionListAdapter.isInitialized) {
            // Only the first entry of each status list is used to count matching transactions
            if (sparseArrayGullak[1] != null) {
                if (sparseArrayGullak[1].isNotEmpty()) {
                    for (gullak in sparseArrayGullak[1]) {
                        var pendingAck = false
                        var pending = 0
                        // pending counts the matches and is written after each one, so the last
                        // write holds the total. Non-matching rows reset the count to 0 only until
                        // the first match. With an empty arrGullak the loop does not run, and the
                        // position keeps its previous count.
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingAck = true
                                pending++
                                arrViewTransactionStatus[0].count = pending
                            } else {
                                if (!pendingAck) {
                                    arrViewTransactionStatus[0].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    // Position 0 is written without a size check, so arrViewTransactionStatus must
                    // hold at least one entry when group 1 is missing or empty.
                    arrViewTransactionStatus[0].count = 0
                }
            } else {
                arrViewTransactionStatus[0].count = 0
            }

            if (sparseArrayGullak[2] != null) {
                if (sparseArrayGullak[2].isNotEmpty()) {
                    for (gullak in sparseArrayGullak[2]) {
                        var pendingApproval = false
                        var pending = 0
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingApproval = true
                                pending++
                                arrViewTransactionStatus[1].count = pending
                            } else {
                                if (!pendingApproval) {
                                    arrViewTransactionStatus[1].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    // For positions 1 to 4, a missing or empty group resets the count only if the
                    // status list is long enough to have that position.
                    if (arrViewTransactionStatus.size > 1) {
                        arrViewTransactionStatus[1].count = 0
                    }
                }
            } else {
                if (arrViewTransactionStatus.size > 1) {
                    arrViewTransactionStatus[1].count = 0
                }
            }

            if (sparseArrayGullak[7] != null) {
                if (sparseArrayGullak[7].isNotEmpty()) {
                    for (gullak in sparseArrayGullak[7]) {
                        var pendingDispute = false
                        var pending = 0
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingDispute = true
                                pending++
                                arrViewTransactionStatus[2].count = pending
                            } else {
                                if (!pendingDispute) {
                                    arrViewTransactionStatus[2].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    if (arrViewTransactionStatus.size > 2) {
                        arrViewTransactionStatus[2].count = 0
                    }
                }
            } else {
                if (arrViewTransactionStatus.size > 2) {
                    arrViewTransactionStatus[2].count = 0
                }
            }

            if (sparseArrayGullak[10] != null) {
                if (sparseArrayGullak[10].isNotEmpty()) {
                    for (gullak in sparseArrayGullak[10]) {
                        var pendingPymt = false
                        var pending = 0
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingPymt = true
                                pending++
                                arrViewTransactionStatus[3].count = pending
                            } else {
                                if (!pendingPymt) {
                                    arrViewTransactionStatus[3].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    if (arrViewTransactionStatus.size > 3) {
                        arrViewTransactionStatus[3].count = 0
                    }
                }
            } else {
                if (arrViewTransactionStatus.size > 3) {
                    arrViewTransactionStatus[3].count = 0
                }
            }

            if (sparseArrayGullak[13] != null) {
                if (sparseArrayGullak[13].isNotEmpty()) {
                    for (gullak in sparseArrayGullak[13]) {
                        var pendingApproval = false
                        var pending = 0
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingApproval = true
                                pending++
                                arrViewTransactionStatus[4].count = pending
                            } else {
                                if (!pendingApproval) {
                                    arrViewTransactionStatus[4].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    if (arrViewTransactionStatus.size > 4) {
                        arrViewTransactionStatus[4].count = 0
                    }
                }
            } else {
                if (arrViewTransactionStatus.size > 4) {
                    arrViewTransactionStatus[4].count = 0
                }
            }

            // The status adapter is redrawn on the UI thread after all five counts are written.
            activity?.runOnUiThread {
                viewTransactionListAdapter.notifyDataSetChanged()
            }
        }

        // The same layout choice as at the end of filteredGullak: a status of 0 shows the counts
        // and a positive one shows the list. Here the views are looked up without null checks.
        activity?.runOnUiThread {
            if(transactionStatusId > 0) {
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.GONE
            } else if(transactionStatusId == 0 && !fromFilter && fromHome) {
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.GONE
            } else if(transactionStatusId == 0 && fromFilter) {
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.GONE
            } else if(transactionStatusId == 0 && !fromFilter) {
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.VISIBLE
            }
            filterCashBookCollapse()
        }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    /**
     * Layout id handed to the base class. The view built from it must contain rvSync,
     * rvViewTransactionStatus, llCounts, frList and tvFilteredText, which this class looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_mytx
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNextPageLoad() {
    }

    // PDFs open in a viewer; anything else is shown as an image in a dialog
    override fun onImageItemClick(position: Int, name: String) {
        // contains is case-sensitive and matches anywhere in the name. A name ending in .PDF
        // therefore goes to the image dialog, while a name with .pdf in the middle opens the PDF
        // viewer.
        if (name.contains(".pdf")) {
            Utils.openPDF(activity!!, name)
        } else {
            showInvoiceImageFileView(name)
        }
    }

    /**
     * Builds a full-screen dialog, loads the file into its image through Glide and shows the
     * fragment's progress bar until the load ends. Any exception while building it is printed, and
     * no dialog is shown.
     */
    private fun showInvoiceImageFileView(invoiceFileName: String) {

        try {
            val dialog = Dialog(activity!!, R.style.CustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_profile_image)
            dialog.setCancelable(true)
            val imgProfile = dialog.findViewById<ImageView>(R.id.imgProfileDialog)
            val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)

            // The file name is turned into a URL through Utils using the session before it is
            // loaded.
            val imageUri = Utils.getPrivateUrlFromAWS(sessionManager,invoiceFileName)
            layoutView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE

            GlideApp.with(activity!!)
                    .load(imageUri)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide go on and put the image or the error on the
                        // target; the listener only hides the progress bar in either case.
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            layoutView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            layoutView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            return false
                        }

                    })
                    .into(imgProfile)

            dialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.setGravity(Gravity.CENTER)
            // A finishing activity gets no dialog. The close listener below is still attached to
            // the dialog that was not shown.
            if (!activity!!.isFinishing) {
                dialog.show()
            }
            imgClose.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Resets every status count in place. The status adapter is not notified here, so the caller
     * has to redraw it.
     */
    fun clearArrViewTransactionStatusCount() {
        for (index in 0 until arrViewTransactionStatus.size) {
            arrViewTransactionStatus[index].count = 0
        }
    }

    /**
     * This and the other empty callbacks below are listener methods that this screen does not
     * handle; calling them has no effect.
     */
    override fun onGetImageFile(file: File) {
    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {
    }

    override fun onItemClickAccountHead(accountHeadCode: Int, headType: Int, name: String) {
    }

    override fun onFormOpeningBalanceClick(openingBalance: OpeningBalance, position: Int, isEdit: Boolean) {
    }

    override fun onItemClick(position: Int) {
    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {
    }

    override fun onQuickCheck(cashBook: CashBook, arrGullak: Gullak, permissionRole: PermissionRole) {
    }

    override fun onRegisterTypeClick(position: Int, name: String, merchantId: Int, agentTypeId: Int, agentTypeSlug: String) {
    }

    override fun onCashBookItemClick(cashBook: CashBook, gullak: Gullak, permissionRole: PermissionRole) {
    }

    override fun onViewRemark(remark: String, clarification: String, remarkDate: String, clarificationDate: String, userName: String) {
    }

    /**
     * Save and delete do nothing on this screen. onClick forwards those actions to the activity's
     * current interaction listener instead.
     */
    override fun onDeleteData() {
    }

    override fun onSaveData() {

    }
}
