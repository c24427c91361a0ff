/*
 * Shows one list page inside FormListActivity and picks its content from the sub menu id in its
 * arguments: OpeningBalance rows for 80, CashBook rows for 81 and Gullak rows for any other id.
 * Each data callback (onGetGullak, onGetDataFromDB, onGetCashBook, onGetOpeningBalance) stores an
 * unfiltered copy in a *Search list. It then rebuilds the shown list from that copy using the
 * filter fields that onGetFilterData, onClearFilter and the default-filter methods set. The
 * rebuilt list goes to FragmentFormListViewModel; the gullak and opening balance lists pass
 * through a LinkedHashSet first to drop duplicates. Loads go through getData when
 * isInternetAvailable() is true and through getDataFromDB otherwise. Both return early unless the
 * activity's current fragment is visible, and flags such as isCashBookCalled stop a repeat request
 * until a result or failure clears them. setupViewModel must run before initUI, because the
 * arguments, view model and adapters it prepares are read by every filter and load.
 */
package com.ixravex.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.activity.CustomersActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.PartnersActivity
import com.ixravex.activity.SuppliersActivity
import com.ixravex.adapter.CashBookListAdapter
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.adapter.TransactionListAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.model.CommonData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.service.UpdatedDataService
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FragmentFormListViewModel
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_form_list.*

/**
 * Hosts the list screen for one menu entry, built from the arguments set in getInstance, and
 * receives filter, refresh, item-click and back-press callbacks through the implemented listeners.
 *
 * Acts as the listener for filter, refresh, item, image, back-press and user-status events; it
 * registers itself with FormListActivity each time it becomes the visible page.
 *
 * This fragment lists cash books and narrows them by merchant, date range, transaction status and
 * menu type.
 *
 * Screen that lists gullak entries and narrows them by the filter values kept in the fields below;
 * it also takes filter, refresh, item click, back press, image click and user-status callbacks
 * through the interfaces it implements.
 *
 * Fragment hosted only by FormListActivity; the activity is cast without a check, so attaching it
 * elsewhere throws ClassCastException.
 */
class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView, OnFilterClick,
    OnRefreshData, OnFormListItemClick,
    OnItemClick,
    OnInteractionWithFragment,
    OnFragmentBackPressed,
    OnImageItemClick, OnUserActiveInactive {

    // getInstance is the only code in this class that fills the arguments Bundle. setupViewModel
    // reads the same keys back ("id", "slug", "FROM_HOME", "permission_role", "name"), and three
    // of them with !!. A FormListFragment built without getInstance therefore throws a
    // NullPointerException as soon as its view is created.
    companion object {
        fun getInstance(
            id: Int, slug: String,
            permissionRole: PermissionRole,
            fromHome: Boolean,
            menuName: String
        ): FormListFragment {
            val bundle = Bundle()
            val fragment = FormListFragment()
            bundle.putInt("id", id)
            bundle.putString("slug", slug)
            bundle.putBoolean("FROM_HOME", fromHome)
            // putParcelable needs PermissionRole to be Parcelable; setupViewModel reads it back
            // with getParcelable under the same "permission_role" key.
            bundle.putParcelable("permission_role", permissionRole)
            bundle.putString("name", menuName)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Assigned in setupViewModel from BaseFragment's viewBinding. Its viewModel variable is set
    // there too, so the layout binds to the same FragmentFormListViewModel this fragment uses.
    private lateinit var binding: FragmentFormListBinding
    // Built only in initUI when the current page is sub menu 81. Code that may run on other pages
    // checks ::cashBookListAdapter.isInitialized first. searchCashBook and filterCashBookCollapse
    // call it without that check, so they must only run on the cash book page.
    lateinit var cashBookListAdapter: CashBookListAdapter
    // Stored by onGetFilterData and onClearFilter and passed back to
    // FormListActivity.getFilterData. None of the list filters in this class compare it with an
    // entry.
    private var dopId = 0
    // fDate and tDate are parsed from fromDate and toDate with sdf inside filterCashBook and
    // filterGullak; null means no date range. onClearFilter sets both to null. When fromDate or
    // toDate is empty, neither filter parses them, so they keep their previous value.
    var fDate: Date? = null
    /**
     * Accessed without a null check below, so it must be assigned before filterGullak runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     *
     * Until it is assigned, onLoadNext, getData and getDataFromDB return without loading anything.
     */
    lateinit var fragmentFormListViewModel: FragmentFormListViewModel
    // Read from the FROM_HOME argument and passed on to EditOpeningBalanceFragment when an opening
    // balance row is opened for editing.
    private var fromHome = false
    // Guard for getDataFromDB, set when it starts a local load. It is cleared by onGetDataFromDB,
    // onFailedTransactionList, onHandleException and onRefreshData; until one of them runs,
    // getDataFromDB requests nothing.
    private var isCallForDB = false
    // Set by getData and getDataFromDB just before they ask for cash book data, and cleared in
    // onGetCashBook. Until that result arrives, neither method sends another cash book request.
    private var isCashBookCalled = false
    // Guard for the gullak request in getData. It is cleared only when setUserVisibleHint finds
    // the current page visible, so getData asks for gullak data once for each time the page
    // becomes visible.
    private var isGetDataCalled = false
    // Set the first time filterCashBook schedules getData. This class never clears it, so
    // filterCashBook starts that load at most once for each fragment instance.
    private var isGetDataFromServer = false
    // Set to true by onClickOfFragmentView and back to false by setListenersNViewsFromOnActivity.
    // This class only writes it.
    var isOnActivity = false
    // Guards the opening balance requests in getData and getDataFromDB; onGetOpeningBalance clears
    // it once the received list has been stored.
    private var isOpeningBalanceCalled = false
    // isParentCashBookActive, isSubCashBookActive, parentId and subId are not assigned anywhere in
    // this class. They keep their start value of 0 and are passed unchanged to the forms that
    // gullakEdit opens.
    private var isParentCashBookActive = 0
    private var isSubCashBookActive = 0
    // Set in onViewCreated before initUI, which finds views through it. Reading it before
    // onViewCreated throws UninitializedPropertyAccessException.
    private lateinit var layoutView: View       //Used to get a mainview
    // Built only in initUI for sub menu 80. filterOpeningBalance, filterOpBal and
    // searchOpeningBalance call it without an isInitialized check, so they depend on the page
    // being the opening balance page.
    lateinit var openingBalanceListAdapter: OpeningBalanceListAdapter
    private var parentId = 0
    // Filter Data
    /**
     * A value above zero selects the parent ashram id and branch name for the filter label;
     * otherwise the sub ones are used.
     *
     * For the ids below, 0 means "no filter". A branch treats an id as active only when it is
     * greater than 0.
     */
    private var parentMerchantId = 0     //Used to get a parent merchant/ashram id
    // 0 means no payment-mode filter. filterGullak compares a positive value with
    // Gullak.payment_mode; paymentModeName is only passed back to the activity.
    private var paymentModeId = 0
    // rahebarId and rahebarName are not assigned in this class. They reach
    // CashTransferInterBranchFragment unchanged, as 0 and an empty string, when gullakEdit opens a
    // Ctfr-MM entry.
    private var rahebarId = 0
    // Pattern dd-MM-yyyy, created in initUI. filterCashBook and filterGullak parse fromDate,
    // toDate and entry dates with it. Calling them before initUI throws
    // UninitializedPropertyAccessException, and a date text it cannot parse throws ParseException.
    private lateinit var sdf: DateFormat
    // Injected in onCreate through activityComponent.inject. It supplies the user id, checker
    // flag, selected branch, currency settings and filter-switch state read throughout this class.
    @Inject
    lateinit var sessionManager: SessionManager
    // getDataFromDB passes this offset unchanged, while getData first adds the size of
    // arrCashBook. onGetCashBook replaces the cash book lists when the offset is 0 and appends to
    // them for any other value.
    private var startCashBookPage = 0
    private var subId = 0
    // Taken from the "id" argument in setupViewModel. 80 and 81 get their own adapters in initUI,
    // and every other id shows Gullak entries through TransactionListAdapter.
    private var subMenuId = 0     //Used to get the current active sub menu
    private var subMerchantId = 0
    private var supplierId = 0
    var tDate: Date? = null
    // Built in initUI for every sub menu other than 80 and 81, with arrGullakRemoveDuplicate as
    // its list.
    internal lateinit var transactionListAdapter: TransactionListAdapter     //Used to display transaction list
    // 0 means no status filter. A positive value is compared with CashBook.transaction_id in
    // filterCashBook and with Gullak.transaction_id in filterGullak.
    private var transactionStatusId = 0        //Used to get a transaction status id
    // 0 means no type filter. A positive value is compared with CashBook.menu_id in
    // filterCashBook; no gullak filter reads it.
    private var transactionTypeId = 0        //Used to get a transaction type id
    // Injected in onCreate and handed to ViewModelProviders.of in setupViewModel to build
    // FragmentFormListViewModel.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Output list. filterGullak clears and refills it from arrGullakSearch, then hands its entries,
     * without duplicates, to the view model.
     */
    private var arrGullak = ArrayList<Gullak>()
    // Scratch list for filterGullakBySearchForMM. The branch and month matches in arrGullak are
    // narrowed here by transfer_status before the duplicates are removed.
    private var arrGullakNew = ArrayList<Gullak>()
    // LinkedHashSet used only to drop repeated Gullak entries while keeping the order in which
    // they were first added. Repeats are judged by Gullak's equals and hashCode. It is cleared
    // before every use.
    var hashSetGullak = LinkedHashSet<Gullak>()
    // Deduplicated gullak list that every gullak filter and search publishes through
    // updateGullakArr. initUI also gives it to TransactionListAdapter, so it is always cleared and
    // refilled rather than replaced by a new list.
    private var arrGullakRemoveDuplicate = ArrayList<Gullak>()
    // Unfiltered gullak entries as received. onGetDataFromDB replaces them, onGetGullak appends to
    // them and onFailedTransactionList empties them. The gullak filters and the search only read
    // this list.
    private var arrGullakSearch = ArrayList<Gullak>()
    /**
     * arrCashBookSearch holds the full set that filters read from. arrCashBook holds the filtered
     * result that is handed to the view model.
     *
     * Its size is added to startCashBookPage on each cash book getData call, so it sets the next
     * page offset.
     */
    private var arrCashBook: ArrayList<CashBook> = ArrayList()         //Used to get a cash book arraylist
    // onNextPageLoad treats exactly 50 held entries here as a full page that may have more after
    // it.
    private var arrCashBookSearch = ArrayList<CashBook>()
    // From the "slug" argument. onLoadNext and getData send the current page's slug, and
    // filterGullakBySearchForMM compares this fragment's slug with "Ctfr-MM".
    private var slug = ""
    // Menu name from the "name" argument. gullakEdit inserts it into the view_permission message
    // when it refuses to open an entry.
    private var name = ""
    // Replaced in setupViewModel by the role from the arguments. list must be 1 for initUI to load
    // anything, add decides the Add button, and view and edit decide what gullakEdit opens and
    // which toolbar buttons it shows.
    private var permissionRole = PermissionRole()
    private var parentAshramId = ""     //Used to get the selected parent ashram id
    private var parentBranchName = ""     //Used to get the selected parent branch name
    private var rahebarName = ""
    private var subAshramId = ""     //Used to get the selected sub ashram id
    private var subBranchName = ""     //Used to get the selected sub branch name
    // Empty means no fiscal-year filter. setFiscalYear fills it for the cash book default.
    // filterGullak compares it with Gullak.fiscal_year, and filterOpeningBalance compares it with
    // cB_Start_FY.
    private var fiscalYearName = ""
    private var transactionStatusName = ""        //Used to get a transaction status name
    private var transactionTypeName = ""        //Used to get a transaction type name
    // Text in dd-MM-yyyy form. filterCashBook joins its parts 2 and 1 into a yyyyMM key for
    // getOpeningBalanceOfMonth.
    private var fromDate = ""     //Used to get from date
    private var toDate = ""     //Used to get to date
    // Short month name (pattern MMM) of the start date. setDefaultFilterOnCashBook and
    // filterCashBook set it, and onGetOpeningBalanceOfMonth puts it into the month opening and
    // closing balance texts.
    private var currentMonth = ""
    // Set by editOpeningBal when the clicked row reports an active cash book, and shown in the
    // alert raised by onCashBookStatusChange. It stays empty until then.
    private var merchantName = ""
    // true means the next tap on tvDefaultCashbookFilter shows the expanded label. Because it
    // starts as true, the first tap expands.
    private var isClicked = true         //Used to get a clicked status
    // Overwritten with the open_day_date of each entry that passes a gullak filter's branch test.
    // After a filter it holds the value of the last such entry.
    var openDayYear = ""
    // Month picked in the activity's fiscal-year view, copied from tvFiscalYear in
    // setUserVisibleHint and set by onClickOfFragmentPassReqCode. The gullak filters rewrite a
    // dashed value in place: A-B becomes BA, so yyyy-MM becomes MMyyyy, the form they compare
    // against. When empty, each entry is compared with its own open_day_date month instead.
    var openDayYearFiltered = ""
    // Working list for opening balance filtering and search. Its contents are deduplicated into
    // arrOpeningRemoveDuplicate, which is the list the adapter and the view model receive.
    private var arrOpeningBalance = ArrayList<OpeningBalance>()
    // Unfiltered opening balances as last received by onGetOpeningBalance; onFailedTransactionList
    // empties it.
    private var arrOpeningBalanceSearch = ArrayList<OpeningBalance>()
    // Drops repeated OpeningBalance entries, judged by that class's equals and hashCode, while
    // keeping first-seen order.
    var hashSetOpening = LinkedHashSet<OpeningBalance>()
    // Given to OpeningBalanceListAdapter in initUI, so row positions reported by that adapter
    // index this list; updateCheckBookStatus relies on that.
    private var arrOpeningRemoveDuplicate = ArrayList<OpeningBalance>()
    // onGetGullak clears the gullak lists before appending only when this value is 0. This class
    // does not change it from its start value of -1.
    private var startTransaction = -1
    private var paymentModeName = ""
    private var dopName = ""
    private var supplierName = ""
    // Parent branches from the last onMerchantList call whose HOBranch had a positive id.
    private var branchList = ArrayList<Branch>()
    // Flat list of parent branches, each followed by its sub branches. onMerchantList builds it,
    // initUI gives it to OpeningBalanceListAdapter as the second argument, and filterOpBal narrows
    // it from newBranchListSearch.
    private var newBranchListNew = ArrayList<BranchNew>()
    private var newBranchListSearch = ArrayList<BranchNew>()
    // Entry last tapped in the gullak list. onGullakItemClick stores it before the storage
    // permission check because gullakEdit may run later, from onRequestPermissionsResult or
    // onActivityResult, and reads the entry from here.
    private var gullak = Gullak()
    // Asks the view model to fetch and store opening balances again for this user and checker
    // flag. Unlike getData, this path neither checks nor sets isOpeningBalanceCalled.
    override fun onOpeningBalApprove() {
        Log.i("onOpeningBalApprove", "onOpeningBalApprove")
        fragmentFormListViewModel.getNInsertOpeningBalance(
            sessionManager.userId,
            sessionManager.getIsChecker()
        )
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment again on every resume, so the registration is in place after the
        // fragment comes back from the background.
        UpdatedDataService.setListenerOfActiveInactive(this)
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDayYear: String,
        openDayYearFormated: String
    ) {
        // openDayYearFiltered is always replaced, even with an empty string, which switches the
        // gullak filters back to each entry's own open-day month. The activity's two fiscal-year
        // texts change only when a value is given.
        openDayYearFiltered = openDayYear
        if (!TextUtils.isEmpty(openDayYear)) {
            val tvFiscalYear: TextView? = (activity as FormListActivity).tvFiscalYear
            tvFiscalYear?.text = openDayYearFiltered
            val tvFiscalYearDisply: TextView? = (activity as FormListActivity).tvFiscalYearDisply
            tvFiscalYearDisply?.text = openDayYearFormated
        }
    }

    override fun onGetData(gullak: Gullak) {
        TODO("not implemented")
    }

    override fun onGetCashBookDraftDate(cashBookDraftList: ArrayList<Gullak>) {
        TODO("not implemented")
    }

    override fun getViewModel(): FragmentFormListViewModel {
        return fragmentFormListViewModel
    }

    // Runs when the activity reports a back press to this fragment. setListenersNViews registers
    // the listeners again and restores the toolbar controls for the page now shown.
    override fun onFragmentBackPressed() {
        setListenersNViews()
    }

    // Copies the chosen filter into fields before onFilter, because the filter methods read only
    // fields, never these parameters. The activity then recolours the filter control, asks for the
    // balance of the chosen merchants, keeps the same values through getFilterData and shows the
    // filter. context!! throws if the fragment is detached, and a ParseException from a date parse
    // in onFilter propagates to the caller.
    @Throws(ParseException::class)
    override fun onGetFilterData(parentMerchantId: Int, subBranchId: Int, parentMerchantName: String, subMerchantName: String, parentMerchantAshramId: String, subMerchantAshramId: String, fiscalYearName: String, fromDate: String, toDate: String, transactionStatusId: Int, transactionStatusName: String, transactionTypeId: Int, transactionTypeName: String, openingBalance: String, paymentModeId: Int, paymentModeName: String, displayNetBalance: Int, effectiveDate: String, transactionMaxDate: String, supplierId: Int, supplierName: String, dopId: Int, dopName: String, accountGroupId: Int, accountGroupName: String, accountHeadID: Int, accountHeadName: String, fromMonth: String, fromMonthId: Int, toMonth: String, toMonthId: Int, entAccounting: String, entAccountingId: Int) {
        this.parentMerchantId = parentMerchantId
        this.parentBranchName = parentMerchantName
        this.subMerchantId = subBranchId
        this.subBranchName = subMerchantName
        this.subAshramId = subMerchantAshramId
        this.parentAshramId = parentMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.fromDate = fromDate
        this.toDate = toDate
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName

        onFilter()

        (activity as FormListActivity).onFilterColor(this.context!!)

        (activity as FormListActivity).getBalance(parentMerchantId, subBranchId)

        (activity as FormListActivity).getFilterData(parentMerchantId, subBranchId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName,
                fromDate, toDate, transactionStatusId, transactionStatusName, transactionTypeId, transactionTypeName, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName)

        (activity as FormListActivity).setVisibilityOfFilter(true)

        // Only the cash book page (sub menu 81) turns the filter switch on here; other pages leave
        // its visibility as it was.
        if (subMenuId == 81) {
            (activity as FormListActivity).setVisibilityOfFilterSwitch(true)
        }
    }

    // Stores the reset values and then sets fDate and tDate to null, so the old date range no
    // longer applies unless new dates are parsed. Sub menu 81 reapplies the current-month default
    // and filters again, 80 filters the opening balances again, and any other page reapplies the
    // branch default, which runs filterGullakByBranch. The filter and filter switch are then shown
    // and the filter colour cleared.
    @Throws(ParseException::class)
    override fun onClearFilter(parentMerchantId: Int, subBranchId: Int, parentMerchantName: String, subMerchantName: String, parentMerchantAshramId: String, subMerchantAshramId: String, fiscalYearName: String, fromDate: String, toDate: String, transactionStatusId: Int, transactionStatusName: String, transactionTypeId: Int, transactionTypeName: String, openingBalance: String, paymentModeId: Int, paymentModeName: String, supplierId: Int, supplierName: String, dopId: Int, dopName: String, accountGroupId: Int, accountHeadID: Int, accountHeadName: String, accountGroupName: String, fromMonth: String, fromMonthId: Int, toMonth: String, toMonthId: Int) {
        this.parentMerchantId = parentMerchantId
        this.parentBranchName = parentMerchantName
        this.subMerchantId = subBranchId
        this.subBranchName = subMerchantName
        this.subAshramId = subMerchantAshramId
        this.parentAshramId = parentMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.fromDate = fromDate
        this.toDate = toDate
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName

        fDate = null
        tDate = null

        if (subMenuId == 81) {
            setDefaultFilterOnCashBook()
            filterCashBook()
        } else if (subMenuId == 80) {
            filterOpeningBalance()
        } else {
            setDefaultFilterOnGullak()
        }

        (activity as FormListActivity).setVisibilityOfFilter(true)
        (activity as FormListActivity).setVisibilityOfFilterSwitch(true)
        (activity as FormListActivity).clearFilterColor()
    }

    override fun onCashBookStatusChange(message: String) {
        // Uses the merchantName set by the last editOpeningBal toggle of a row that reported an
        // active cash book; if none has happened yet, an empty name is passed.
        cashBookActivatedAlert(message, merchantName, 0)
    }

    override fun onClickOfFragmentView(view: View) {
        // Assigning userVisibleHint goes through the setUserVisibleHint override below. That
        // override registers the listeners, sets the Add button and starts a load before
        // onClickFragment runs.
        isOnActivity = true
        userVisibleHint = true
        onClickFragment(view)
    }

    override fun onFormOpeningBalanceClick(openingBalance: OpeningBalance, position: Int, isEdit: Boolean) {
        // Checkers (getIsChecker() not 0) may always open or toggle a row. For anyone else, a row
        // with assign_value 1 is refused with the msg_is_assign message.
        if (sessionManager.getIsChecker() == 0) {

            if (openingBalance.assign_value != 1) {
                editOpeningBal(openingBalance, position, isEdit)
            } else {
                showMsg(Utils.getMsg("msg_is_assign"))
            }

        } else {
            editOpeningBal(openingBalance, position, isEdit)

        }

    }

    private fun editOpeningBal(openingBalance: OpeningBalance, position: Int, isEdit: Boolean) {
        // isEdit true opens EditOpeningBalanceFragment for this row and hides the sync-for-API
        // control. false flips the row's cash book status through updateCheckBookStatus at the
        // given adapter position.
        if (isEdit) {

            (activity as FormListActivity).setVisibilityOfSyncForApi(false)

            (activity as FormListActivity).addFragment(EditOpeningBalanceFragment.getInstance(getSubMenuId(), getSlug(), getPermissionRole(), openingBalance,
                    fromHome), "EditOpeningBalanceFragment")

        } else {

            updateCheckBookStatus(position)

            // Read after the flip above, so merchantName changes only when the row reports
            // cash_book_active 1 at this point.
            if (openingBalance.cash_book_active == 1) merchantName = openingBalance.merchant_name
        }

    }

    override fun onItemClick(i: Int, name: String) {

        // A name containing ".pdf" anywhere, not only at the end, goes to Utils.openPDF; any other
        // name opens the image dialog. activity!! throws if the fragment is detached.
        if (name.contains(".pdf"))
            Utils.openPDF(activity!!, name)
        else
            showInvoiceImageFileView(name)
    }

    override fun onMerchantList(branch: HOBranch) {
        // An HOBranch with id 0 or less is ignored, and the three lists keep their current
        // contents.
        if (branch.id > 0) {
            // branchList and the two derived lists below are rebuilt from the list on every call.
            branchList.clear()
            branchList.addAll(branch.parent_branch)
            newBranchListNew.clear()
            newBranchListSearch.clear()
            if (branchList.size > 0) {

                // Flattens the tree in order: parents A (sub branches a1 and a2) and B (none) give
                // A, a1, a2, B. Each BranchNew comes from Utils.setBranchData with the user id and
                // takes the parent_merchant_name of the parent branch, sub branches included.
                for (i in branchList.indices) {
                    val bn = Utils.setBranchData(branchList[i], sessionManager.userId)
                    bn.parent_merchant_name = branchList[i].parent_merchant_name
                    newBranchListNew.add(bn)
                    for (j in branchList[i].sub_branch.indices) {
                        val bl = Utils.setBranchData(branchList[i].sub_branch[j], sessionManager.userId)
                        bl.parent_merchant_name = branchList[i].parent_merchant_name

                        newBranchListNew.add(bl)
                    }
                }
            }

            newBranchListSearch.addAll(newBranchListNew)


            // The opening balance adapter received newBranchListNew in initUI, so it is notified
            // of the rebuilt list. On pages other than 80 that adapter was never built and the
            // call is skipped.
            if (::openingBalanceListAdapter.isInitialized) {
                openingBalanceListAdapter.notifyDataSetChanged()
            }


        }
    }

    override fun onGullakItemClick(gullak: Gullak) {
        this.gullak = gullak
        isReadWritePermissionGranted()
    }

    private fun isReadWritePermissionGranted() {
        // Before Android 6.0 (API 23), storage permissions are granted at install, so gullakEdit
        // runs at once. From API 23 on, both read and write must be granted. If either is missing,
        // both are requested with code 106 and gullakEdit waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) !=
                PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 106
                )
            } else {
                gullakEdit()
            }
        } else {
            gullakEdit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 106 is handled. Both permissions granted leads to gullakEdit. An empty
        // result, as when the request is cancelled, matches no branch and does nothing.
        when (requestCode) {
            // Storage permissions requested in isReadWritePermissionGranted()
            106 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                gullakEdit()
            } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED ||
                        grantResults[1] == PackageManager.PERMISSION_DENIED)
            ) {
                // The rationale check uses the first permission when it was denied and the second
                // otherwise. If Android still allows asking, the request is made again; if not,
                // the app's settings screen opens.
                if (shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                    isReadWritePermissionGranted()
                } else {
                    // Permission permanently denied: open the app's settings screen
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Every branch of this when yields the host activity's package name, so the
                    // settings screen opened is this app's own details page.
                    intent.data = Uri.fromParts("package", when (activity) {
                        is SuppliersActivity -> (activity as SuppliersActivity?)!!.packageName
                        is CustomersActivity -> (activity as CustomersActivity?)!!.packageName
                        is PartnersActivity -> (activity as PartnersActivity?)!!.packageName
                        else -> activity?.packageName
                    }, null)
                    startActivity(intent)
                }
            } else if (grantResults.isNotEmpty()) {
                isReadWritePermissionGranted()
            }
        }
    }

    // Opens the form matching the voucher slug of the selected gullak, if the user may view it
    private fun gullakEdit() {
        // Ctfr-IB entries and any slug not listed here open nothing.
        when (gullak.slug) {
            "Ctfr-IB" -> {
            }
            "CrcptG", "CrcptO" -> {
                // Viewing requires isChecker 1, or isChecker 0 together with permissionRole.view
                // 1. For example, isChecker 0 with view 0, or any other isChecker such as 2, shows
                // the view_permission message with the menu name and returns. The same test guards
                // each slug below.
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                (activity as FormListActivity).setVisibilityOfSave(true)
                (activity as FormListActivity).addFragment(
                    GullakFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive
                    ), "GullakFragment"
                )
            }
            "CexpWB" -> {
                // Same view rule as for CrcptG and CrcptO above.
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                // For submitted or approved entries, a role with edit not 0 hides Add and shows
                // Save. A role with edit 0 leaves Save unchanged and hides Add only for a
                // non-checker. Entries in any other status always hide Add and show Save.
                if (gullak.status_slug == "submitted" || gullak.status_slug == "approved") {
                    if (getPermissionRole().edit != 0) {
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                        (activity as FormListActivity).setVisibilityOfSave(true)
                    } else {
                        if (sessionManager.isChecker == 0) {
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        }
                    }
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfSave(true)
                }
                (activity as FormListActivity).addFragment(
                    PettyCashFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive,
                        true
                    ),
                    "PettyCashExpenseFragment"
                )
            }
            "CexpPV" -> {
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                // Submitted and approved entries, and draft entries when the role's edit is 0,
                // leave Save unchanged and hide Add only for a non-checker. For example, a draft
                // with edit 1 takes the else branch and shows Save.
                if (gullak.status_slug == "submitted" ||
                    gullak.status_slug == "approved" ||
                    (getPermissionRole().edit == 0 && gullak.status_slug == "draft")
                ) {
                    if (sessionManager.isChecker == 0) {
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfSave(true)
                }
                (activity as FormListActivity).addFragment(
                    PettyCashFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive,
                        true
                    ), "PettyCashExpenseFragment"
                )
            }
            "CDB" -> {
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                // Submitted and approved deposits leave Save unchanged and hide Add only for a
                // non-checker; any other status hides Add and shows Save.
                if (gullak.status_slug == "submitted" ||
                    gullak.status_slug == "approved"
                ) {
                    if (sessionManager.isChecker == 0) {
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfSave(true)
                }
                (activity as FormListActivity).addFragment(
                    CashDepositBankFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive
                    ), "CashDepositBankFragment"
                )
            }
            "Ctfr-MM" -> {
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                // Four statuses (submitted, approved, received, rejected) leave Save unchanged and
                // hide Add only for a non-checker; any other status hides Add and shows Save. This
                // is the only form that receives rahebarId and rahebarName.
                if (gullak.status_slug == "submitted" || gullak.status_slug == "approved" || gullak.status_slug == "received" || gullak.status_slug == "rejected") {
                    if (sessionManager.isChecker == 0) {
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfSave(true)
                }
                (activity as FormListActivity).addFragment(
                    CashTransferInterBranchFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive,
                        rahebarId,
                        rahebarName
                    ), "CashTransferInterBranchFragment"
                )
            }
        }
    }

    override fun onCashBookItemClick(cashBook: CashBook, gullak: Gullak, permissionRole: PermissionRole) {
        // Asks the view model for the menu of the tapped cash book row, using the user id, the
        // row's menu_id and its id.
        fragmentFormListViewModel.getMenuFromCashBookItem(
            sessionManager.userId,
            cashBook.menu_id, cashBook.id
        )
    }

    override fun onGetMenuFromCashBookItem(
        subMenuList: ArrayList<SubMenu>,
        menuId: Int,
        subMenuId: Int,
        menuName: String,
        orderId: Int
    ) {
        // Starts a new FormListActivity for the returned menu and the session's selected branch.
        // The last three arguments are fixed at true, 0f and false.
        FormListActivity.startActivity(
            activity as Activity, subMenuList,
            menuId,
            subMenuId,
            menuName,
            orderId,
            true,
            sessionManager.selectedBranch, 0f, false
        )
    }

    override fun onFailedTransactionList(message: String, error: Int) {
        // Clearing isCallForDB lets getDataFromDB load again. Both lists of this fragment's own
        // sub menu are then emptied, so the page shows no rows rather than rows from an earlier
        // load.
        isCallForDB = false
        when (subMenuId) {
            80 -> {
                arrOpeningBalance.clear()
                arrOpeningBalanceSearch.clear()
                fragmentFormListViewModel.updateOpeningBalanceArr(arrOpeningBalance)
            }
            81 -> {
                arrCashBook.clear()
                arrCashBookSearch.clear()
                fragmentFormListViewModel.updateCashBookArr(arrCashBook)
            }
            else -> {
                arrGullak.clear()
                arrGullakSearch.clear()
                // For gullak pages, filterGullakByBranch publishes the now-empty result through
                // arrGullakRemoveDuplicate.
                filterGullakByBranch()
            }
        }
    }

    override fun onHandleException(e: Throwable, isDisplayAlert: Boolean) {
        super.onHandleException(e, isDisplayAlert)
        // Clears isCallForDB after the base handling; otherwise one failed local load would keep
        // getDataFromDB from ever loading again.
        isCallForDB = false
    }

    override fun onGetDataFromDB(gullakList: List<Gullak>) {
        // Replaces both gullak lists with the local result. It then dispatches on the sub menu of
        // the activity's current fragment, not on this fragment's own subMenuId. The casts throw
        // if the current fragment is not a FormListFragment.
        isCallForDB = false
        Log.d("FormList", "From DB Size -> ${gullakList.size}")

        arrGullak.clear()
        arrGullakSearch.clear()
        arrGullak.addAll(gullakList)
        arrGullakSearch.addAll(gullakList)

        if (gullakList.isEmpty()) {
            arrGullak.clear()
        }

        when {
            ((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId == 75 -> {
                filterGullakBySearchForIB()
            }
            ((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId == 78 || ((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId == 111 -> {
                filterGullakBySearchForMM()
            }
            else -> {
                filterGullakByBranch()
            }
        }

    }

    override fun getSlug(): String {
        return slug
    }

    override fun getPermissionRole(): PermissionRole {
        return permissionRole
    }

    override fun getSubMenuId(): Int {
        return subMenuId
    }

    override fun onGetGullak(gullakList: ArrayList<Gullak>) {
        // Appends the received entries to both gullak lists, and clears them first only when
        // startTransaction is 0. It then filters by the current page's sub menu the same way
        // onGetDataFromDB does. isCallForDB is not touched here.
        Log.d("FormList", "From API Size -> ${gullakList.size}")

        if (startTransaction == 0) {
            arrGullak.clear()
            arrGullakSearch.clear()
        }

        arrGullak.addAll(gullakList)
        arrGullakSearch.addAll(gullakList)

        when (((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId) {

            75 -> {
                filterGullakBySearchForIB()
            }
            78 -> {
                filterGullakBySearchForMM()
            }
            111 -> {
                filterGullakBySearchForMM()
            }
            else -> {
                filterGullakByBranch()
            }

        }

    }

    override fun onGetCashBook(cashBookList: ArrayList<CashBook>) {

        // At offset 0 the result replaces the held entries; at any other offset it is appended as
        // the next page. For example, 50 rows at offset 0 give 50 held, and a further 50 at offset
        // 50 give 100.
        if (startCashBookPage == 0) {
            arrCashBook.clear()
            arrCashBookSearch.clear()
        }
        arrCashBook.addAll(cashBookList)
        arrCashBookSearch.addAll(cashBookList)

        // Clearing the flag lets getData and getDataFromDB request cash book data again.
        // filterCashBook then applies the current filter to everything held.
        isCashBookCalled = false
        filterCashBook()
    }

    override fun onGetOpeningBalance(openingBalanceList: ArrayList<OpeningBalance>) {

        // Each result replaces the whole opening balance set. The deduplicated copy is what the
        // view model and the adapter receive.
        arrOpeningBalance.clear()
        arrOpeningBalanceSearch.clear()
        arrOpeningBalance.addAll(openingBalanceList)
        arrOpeningBalanceSearch.addAll(openingBalanceList)

        hashSetOpening.clear()
        hashSetOpening.addAll(openingBalanceList)

        arrOpeningRemoveDuplicate.clear()
        arrOpeningRemoveDuplicate.addAll(hashSetOpening)

        fragmentFormListViewModel.updateOpeningBalanceArr(
            arrOpeningRemoveDuplicate
        )

        // Cleared only after the list is published, so a getData call that arrives while the
        // result is being stored still skips its request.
        isOpeningBalanceCalled = false
    }

    override fun onNextPageLoad() {

        // Only when exactly 50 entries are held, one full page, and a connection is available. At
        // 49 the held entries are taken as complete; at 100 no further load is started here.
        if (arrCashBookSearch.size == 50 && isInternetAvailable()) {
            onLoadNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects sessionManager and viewModelFactory, which onViewCreated and everything after it
        // need.
        activityComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // layoutView must be set before initUI reads views through it. setupViewModel runs first
        // because initUI reads subMenuId, permissionRole and the view model that it assigns.
        layoutView = view
        setupViewModel()
        initUI()
    }

    // Without a selected branch (id 0 or less), arrGullak is not rebuilt: whatever it holds is
    // deduplicated and published as it stands.
    private fun filterGullakBySearchForIB() {
        val selectedBranch = sessionManager.selectedBranch
        if (selectedBranch.id > 0) {
            arrGullak.clear()
            for (i in arrGullakSearch.indices) {
                // An entry needs a non-empty open_day_date and one of two matches. Either the
                // selected branch is a parent (parent_branch 1) and the entry is a Ctfr-IB whose
                // merchant_id equals the branch id, or the selected branch is not a parent
                // (parent_branch 0) and the entry's filter_merchant_id equals it, whatever the
                // slug.
                if (((arrGullakSearch[i].slug == "Ctfr-IB" && selectedBranch.parent_branch == 1
                            && arrGullakSearch[i].merchant_id == selectedBranch.id)
                            || (selectedBranch.parent_branch == 0
                            && arrGullakSearch[i].filter_merchant_id == selectedBranch.id))
                    && !TextUtils.isEmpty(arrGullakSearch[i].open_day_date)
                ) {
                    openDayYear = arrGullakSearch[i].open_day_date
                    // A date with fewer dash-separated parts than the indexes read below throws
                    // ArrayIndexOutOfBoundsException here.
                    val strArrOpenDate = openDayYear.split("-").toTypedArray()
                    val strArrPaymentDate =
                        arrGullakSearch[i].currentDate.split("-").toTypedArray()
                    // The dashed value is rewritten once and stored back, so later entries and
                    // later calls compare against the new form: yyyy-MM becomes MMyyyy. A
                    // currentDate shaped dd-MM-yyyy gives MMyyyy from its parts 1 and 2, so the
                    // two can match.
                    if (openDayYearFiltered.contains("-")) {
                        openDayYearFiltered = openDayYearFiltered.split("-")
                            .toTypedArray()[1] + openDayYearFiltered.split("-").toTypedArray()[0]
                    }
                    // Keep the entry when its date matches the filtered period, or the open day period if no filter is set
                    if (!TextUtils.isEmpty(openDayYearFiltered)) {
                        if (openDayYearFiltered == strArrPaymentDate[1] + strArrPaymentDate[2]) {
                            arrGullak.add(arrGullakSearch[i])
                        }
                    } else if (strArrOpenDate[1] + strArrOpenDate[0] == strArrPaymentDate[1] + strArrPaymentDate[2]) {
                        arrGullak.add(arrGullakSearch[i])
                    }
                }
            }
        }
        hashSetGullak.clear()
        hashSetGullak.addAll(arrGullak)
        arrGullakRemoveDuplicate.clear()
        arrGullakRemoveDuplicate.addAll(hashSetGullak)
        fragmentFormListViewModel.updateGullakArr(arrGullakRemoveDuplicate)
    }

    // Same branch and month selection as filterGullakBySearchForIB, but the month is read from
    // date_of_transfer. The result is then split by transfer_status according to this fragment's
    // own subMenuId.
    private fun filterGullakBySearchForMM() {

        Log.i(
            "DataData",
            "Yes FragmentName MM " + ((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId
        )
        Log.i("DataData", "Yes FragmentName MM SS " + subMenuId)
        val selectedBranch = sessionManager.selectedBranch
        if (selectedBranch.id > 0) {
            arrGullak.clear()


            for (i in arrGullakSearch.indices) {
                // An entry qualifies when it is a Ctfr-MM received by the selected branch, or when
                // it was sent by the selected branch and this fragment's own slug is "Ctfr-MM".
                // Either way it also needs a non-empty open_day_date.
                if (((arrGullakSearch[i].slug == "Ctfr-MM"
                            && arrGullakSearch[i].receiver_merchant_id == selectedBranch.id)
                            || (arrGullakSearch[i].sender_merchant_id == selectedBranch.id) && slug == "Ctfr-MM")
                    && !TextUtils.isEmpty(arrGullakSearch[i].open_day_date)
                ) {
                    openDayYear = arrGullakSearch[i].open_day_date
                    val strArrOpenDate = openDayYear.split("-").toTypedArray()
                    val strArrPaymentDate =
                        arrGullakSearch[i].date_of_transfer.split("-").toTypedArray()
                    if (openDayYearFiltered.contains("-")) {
                        openDayYearFiltered = openDayYearFiltered.split("-")
                            .toTypedArray()[1] + openDayYearFiltered.split("-").toTypedArray()[0]
                    }
                    if (!TextUtils.isEmpty(openDayYearFiltered)) {
                        if (openDayYearFiltered == strArrPaymentDate[1] + strArrPaymentDate[2]
                        ) {
                            arrGullak.add(arrGullakSearch[i])
                        }
                    } else if (strArrOpenDate[1] + strArrOpenDate[0] == strArrPaymentDate[1] + strArrPaymentDate[2]
                    ) {
                        arrGullak.add(arrGullakSearch[i])
                    }
                }
            }
        }

        arrGullakNew.clear()
        // transfer_status must match exactly, case included. For example, an entry with Return
        // appears only on 111 and one with Rejected only on 78. For any other subMenuId,
        // arrGullakNew stays empty and an empty list is published.
        when (subMenuId) {
            111 -> {
                for (i in arrGullak.indices) {
                    if (arrGullak[i].transfer_status.equals("Receive") || arrGullak[i].transfer_status.equals(
                            "Received"
                        ) || arrGullak[i].transfer_status.equals("Return")
                    ) {
                        arrGullakNew.add(arrGullak[i])
                    }
                }
            }
            78 -> {
                for (i in arrGullak.indices) {
                    if (arrGullak[i].transfer_status.equals("Payment") || arrGullak[i].transfer_status.equals(
                            "Rejected"
                        )
                    ) {
                        arrGullakNew.add(arrGullak[i])
                    }
                }
            }
        }
        hashSetGullak.clear()
        hashSetGullak.addAll(arrGullakNew)
        arrGullakRemoveDuplicate.clear()
        arrGullakRemoveDuplicate.addAll(hashSetGullak)
        fragmentFormListViewModel.updateGullakArr(arrGullakRemoveDuplicate)
    }

    // Keeps the gullak entries of the selected branch whose date matches the open-day (or filtered) period
    private fun filterGullakByBranch() {

        // Without a selected branch (id 0 or less), arrGullak is published as it stands without
        // being rebuilt.
        val selectedBranch: Branch = sessionManager.selectedBranch
        if (selectedBranch.id > 0) {
            arrGullak.clear()
            for (i in arrGullakSearch.indices) {
                // Ctfr-MM and Ctfr-IB entries never appear here; only the two search filters above
                // show them.
                if (arrGullakSearch[i].slug != "Ctfr-MM" && arrGullakSearch[i].slug != "Ctfr-IB") {
                    if (selectedBranch.id == arrGullakSearch[i].filter_merchant_id) {
                        if (!TextUtils.isEmpty(arrGullakSearch[i].open_day_date)) {
                            openDayYear = arrGullakSearch[i].open_day_date
                            val arrOpenDay = openDayYear.split("-")

                            // Each slug has its own date field: deposit_date for CDB, receipt_date
                            // for the two receipt slugs, expense_date for the two expense slugs
                            // and currentDate for anything else. A date with fewer than three
                            // dash-separated parts throws IndexOutOfBoundsException below.
                            val arrCD: List<String> = when {
                                arrGullakSearch[i].slug == "CDB" -> {
                                    arrGullakSearch[i].deposit_date.split("-")
                                }
                                arrGullakSearch[i].slug == "CrcptO" || arrGullakSearch[i].slug == "CrcptG" -> {
                                    arrGullakSearch[i].receipt_date.split("-")
                                }
                                arrGullakSearch[i].slug == "CexpPV" || arrGullakSearch[i].slug == "CexpWB" -> {
                                    arrGullakSearch[i].expense_date.split("-")
                                }
                                else -> {
                                    arrGullakSearch[i].currentDate.split("-")
                                }
                            }
                            if (openDayYearFiltered.contains("-")) {
                                openDayYearFiltered =
                                    openDayYearFiltered.split("-")[1] + openDayYearFiltered.split("-")[0]
                            }
                            // With a month filter, for example MMyyyy after the rewrite above, an
                            // entry dated dd-MM-yyyy in that month passes. Without one, it passes
                            // when its date shares the month and year of its own open_day_date.
                            val isYearFilter = if (!TextUtils.isEmpty(openDayYearFiltered))
                                openDayYearFiltered == arrCD[1] + arrCD[2]
                            else arrOpenDay[1] + arrOpenDay[0] == arrCD[1] + arrCD[2]

                            if (isYearFilter) {
                                arrGullak.add(arrGullakSearch[i])
                            }
                        }
                    }
                }
            }
        }

        hashSetGullak.clear()
        hashSetGullak.addAll(arrGullak)
        arrGullakRemoveDuplicate.clear()
        arrGullakRemoveDuplicate.addAll(hashSetGullak)

        fragmentFormListViewModel.updateGullakArr(arrGullakRemoveDuplicate)
    }

    private fun setupViewModel() {
        // ViewModelProviders.of(this, …) ties the view model to this fragment's lifetime.
        // setViewInterface then gives it this fragment as the view it reports to.
        fragmentFormListViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FragmentFormListViewModel::class.java)
        fragmentFormListViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = fragmentFormListViewModel
        // getInt and getBoolean fall back to 0 and false when a key is absent, while the three !!
        // reads throw instead.
        subMenuId = requireArguments().getInt("id")
        slug = requireArguments().getString("slug")!!
        fromHome = requireArguments().getBoolean("FROM_HOME")
        permissionRole = requireArguments().getParcelable("permission_role")!!
        name = requireArguments().getString("name")!!
    }

    private fun initUI() {
        Log.i("getFiscalYearFrom", "" + Utils.getFiscalYearFrom("15-04-2020"))

        // Created before anything else in initUI, because setDefaultFilterOnCashBook and the
        // filters it leads to parse dates with it.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Registers listeners and sets the toolbar only if this fragment is already marked
        // visible; otherwise setUserVisibleHint does it later.
        setListenersNViewsFromOnActivity()

        val layoutManager = LinearLayoutManager(activity)
        layoutView.findViewById<RecyclerView>(R.id.rvForms).layoutManager = layoutManager
        // searchData captures this sub menu id once, and its TextWatcher keeps using that id for
        // every later keystroke.
        searchData(((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).subMenuId)
        // The choice reads the sub menu id of the activity's current fragment, which is this
        // fragment when it is the page being shown.
        when (((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).subMenuId) {

            81 -> {
                // Sets the filter switch from the saved session state before the default cash book
                // filter is applied.
                filterSwitch()

                // Sets the current-month range, the branch fields and the default label before the
                // adapter exists. This works because it only writes the fields and the label text;
                // filtering comes later from onGetCashBook.
                setDefaultFilterOnCashBook()
                // arrCashBook is the list given to this adapter. The filters and the search refill
                // that same list and then notify, so the new rows appear.
                cashBookListAdapter = CashBookListAdapter(
                    arrCashBook,
                    this,
                    this,
                    sessionManager,
                    ArrayList(),
                    permissionRole
                )
                layoutView.findViewById<RecyclerView>(R.id.rvForms).adapter = cashBookListAdapter
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
                    View.VISIBLE
            }

            80 -> {
                if (sessionManager.selectedBranch.id > 0) {
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                } else {
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                }
                (activity as FormListActivity).setVisibilityOfSyncForApi(true)

                // The adapter gets both the deduplicated opening balances and the flat branch list
                // that onMerchantList builds.
                openingBalanceListAdapter = OpeningBalanceListAdapter(
                    arrOpeningRemoveDuplicate,
                    newBranchListNew,
                    this,
                    sessionManager
                )
                layoutView.findViewById<RecyclerView>(R.id.rvForms).adapter =
                    openingBalanceListAdapter
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
                    View.GONE
            }

            else -> {
                Log.i(
                    "DataData",
                    "Yes FragmentName " + ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).subMenuId
                )
                Log.i("DataData", "Yes FragmentName SS $subMenuId")

                transactionListAdapter = TransactionListAdapter(
                    arrGullakRemoveDuplicate,
                    this,
                    this,
                    false,
                    false,
                    false
                )
                layoutView.findViewById<RecyclerView>(R.id.rvForms).adapter = transactionListAdapter
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
                    View.GONE
            }
        }

        // Observers are bound to the view's lifecycle. The isInitialized checks skip the lists
        // this menu id did not build.
        fragmentFormListViewModel.liveDataArrCashBook.observe(viewLifecycleOwner, Observer {
            if (this::cashBookListAdapter.isInitialized) {
                cashBookListAdapter!!.notifyDataSetChanged()
            }
        })

        fragmentFormListViewModel.liveDataArrOpeningBalance.observe(viewLifecycleOwner, Observer {
            if (this::openingBalanceListAdapter.isInitialized) {
                openingBalanceListAdapter!!.notifyDataSetChanged()
            }
        })
        fragmentFormListViewModel.liveDataArrGullak.observe(viewLifecycleOwner, Observer {

            if (this::transactionListAdapter.isInitialized) {
                transactionListAdapter!!.notifyDataSetChanged()
            }
        })

        // The role's list value must be exactly 1. Any other value shows view_permission and
        // requests no data.
        if (permissionRole.list == 1) {
            if (isInternetAvailable()) {
                getData()
            } else {
                getDataFromDB()
            }
        } else {
            showMsg(Utils.getMsg("view_permission"))
        }
    }

    private fun filterSwitch() {
        (activity as FormListActivity).setVisibilityOfFilterSwitch(true)
        (activity as FormListActivity).findViewById<SwitchCompat>(R.id.switchFilter).isChecked = sessionManager.isShowFilterSwitch()
        (activity as FormListActivity).findViewById<SwitchCompat>(R.id.switchFilter).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // The switch state is saved through sessionManager and read back by filterSwitch
                // the next time the cash book page is set up. Checked shows the ivFilter icon and
                // unchecked hides it.
                if (isChecked) {
                    (activity as FormListActivity).findViewById<ImageView>(R.id.ivFilter).visibility = View.VISIBLE
                    sessionManager.setShowFilterSwich(isChecked)
                }
                else {
                    (activity as FormListActivity).findViewById<ImageView>(R.id.ivFilter).visibility = View.GONE
                    sessionManager.setShowFilterSwich(isChecked)
                }

            }

        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on every visibility change. The setup block below acts only while the activity's
        // current fragment reports itself visible.
        if (activity != null) {
            if ((activity as FormListActivity).getCurrentFragment() != null) {
                if ((activity as FormListActivity).getCurrentFragment()!!.userVisibleHint) {
                    // Cleared so that the next getData asks for gullak data again now that the
                    // page is shown.
                    isGetDataCalled = false

                    openDayYearFiltered = ((activity as FormListActivity).tvFiscalYear?.text.toString())

                    // getData adds arrCashBook's size before it asks, so the page that becomes
                    // visible asks for the first page (0), which replaces the lists.
                    startCashBookPage = -arrCashBook.size


                    val subMenuId = ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId()
                    val permissionRole = ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getPermissionRole()

                    // The add button is shown only to non-checkers with add permission; some sub menus never show it
                    if (sessionManager.getIsChecker() == 0) {
                        // For 76 or 78, a non-checker sees Add only when the selected branch has
                        // parent_branch 1 and the role's add is 1. For example, 76 with a sub
                        // branch (parent_branch 0) selected keeps Add hidden. 111 never shows it.
                        if (subMenuId == 76) {
                            if (sessionManager.getIsChecker()  == 0) {
                                (activity as FormListActivity).setVisibilityOfAdd(subMenuId == 76 && sessionManager.getSelectedBranch().parent_branch == 1 && subMenuId != 80 && subMenuId != 81 && permissionRole.add == 1)

                            } else {
                                (activity as FormListActivity).setVisibilityOfAdd(false)

                            }

                        }
                        else if (subMenuId == 78) {
                            if (sessionManager.getIsChecker()  == 0) {
                                (activity as FormListActivity).setVisibilityOfAdd(subMenuId == 78 && sessionManager.getSelectedBranch().parent_branch == 1 && subMenuId != 80 && subMenuId != 81 && permissionRole.add == 1)
                            } else {
                                (activity as FormListActivity).setVisibilityOfAdd(false)
                            }
                        }else if(subMenuId==111)
                        {
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        }
                        else {
                            if (sessionManager.getIsChecker()  == 0) {
                                (activity as FormListActivity).setVisibilityOfAdd(subMenuId != 75 && subMenuId != 80 && subMenuId != 81 && permissionRole.add == 1)
                            } else {
                                (activity as FormListActivity).setVisibilityOfAdd(false)

                            }

                        }
                    }else{
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }


                    (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
                    (activity as FormListActivity).setListenerOfInteractionWithFilter(this)
                    (activity as FormListActivity).setVisibilityOfFilterSwitch(((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId() == 81)
                }
            }
        }

        // Runs whether or not the page is visible. getData and getDataFromDB return early
        // themselves unless the current fragment is visible.
        if (isInternetAvailable())
            getData()
        else
            getDataFromDB()

    }

    // With the currency symbol on, both balance strings go through toFloat, so text that is not a
    // number throws NumberFormatException. With it off, the raw strings are handed to
    // amount_format unchanged. view!! throws once the view is destroyed.
    @SuppressLint("SetTextI18n")
    override fun onGetOpeningBalanceOfMonth(openingCashBalance: String, closingCashBalance: String, insertOpClBalArr: ArrayList<OpeningClosingBranchYearMonth>) {
        view!!.findViewById<CustomTextView>(R.id.tvMonthOpeningBalance).text = String.format(getString(R.string.month_opening_balance), currentMonth, (if (sessionManager.isShowCurrencySymbol()) sessionManager.getCurrency() + String.format(getString(R.string.amount_format), openingCashBalance.toFloat()) else String.format(getString(R.string.amount_format), openingCashBalance)))
        view!!.findViewById<CustomTextView>(R.id.tvMonthClosingBalance).text = String.format(getString(R.string.month_closing_balance), currentMonth, (if (sessionManager.isShowCurrencySymbol()) sessionManager.getCurrency() + String.format(getString(R.string.amount_format), closingCashBalance.toFloat()) else String.format(getString(R.string.amount_format), closingCashBalance)))
    }

    /**
     * This method is used to handle clicks on the fragment's views
     * @param view
     */
    private fun onClickFragment(view: View) {
        when {
            // setText("") fires the etFilter TextWatcher from searchData, which runs the search
            // again with empty text and so restores the page's list. Only the first adapter that
            // exists, checked in the order transaction, cash book, opening balance, is then
            // notified.
            view == layoutView.findViewById<View>(R.id.imgClear) -> {
                layoutView.findViewById<CustomEditText>(R.id.etFilter).setText("")
                layoutView.findViewById<ImageView>(R.id.imgClear).visibility = View.GONE
                hideKeyboard()
                if (this::transactionListAdapter.isInitialized) {
                    transactionListAdapter.notifyDataSetChanged()
                } else if (this::cashBookListAdapter.isInitialized) {
                    cashBookListAdapter.notifyDataSetChanged()
                } else if (this::openingBalanceListAdapter.isInitialized) {
                    openingBalanceListAdapter.notifyDataSetChanged()
                }
            }

            view == layoutView.findViewById<View>(R.id.tvDefaultCashbookFilter) -> {
                // Alternates between the expanded and the collapsed filter label on each tap.
                if (isClicked) {
                    isClicked = false
                    filterCashBookLineExpand()
                } else {
                    isClicked = true
                    filterCashBookCollapse()

                }
            }
            else -> {
                // Any other view filters the gullak entries again for the current page, with the
                // same dispatch by sub menu as onGetDataFromDB.
                if (((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId == 75) {
                    filterGullakBySearchForIB()
                } else if (((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId == 78 || ((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId == 111) {
                    filterGullakBySearchForMM()
                } else {
                    filterGullakByBranch()
                }
            }
        }
    }

    /**
     * This method is used to filter the cash book collapse
     */
    private fun filterCashBookCollapse() {
        // Posted with runOnUiThread, which runs at once when already on the UI thread. If the
        // activity is null, nothing runs.
        activity?.runOnUiThread {
            // Skipped when no entries remain. filterCashBook publishes arrCashBook itself right
            // after this method returns.
            if (arrCashBook.size > 0) {
                fragmentFormListViewModel.updateCashBookArr(arrCashBook)
                cashBookListAdapter.notifyDataSetChanged()
            }
            // The first test that holds picks the label. With status 0 the plain label is used
            // whatever the type, and both names appear only when status and type are both
            // positive.
            if (transactionStatusId == 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName,
                        fromDate,
                        toDate
                    )
            } else if (transactionStatusId > 0 && transactionTypeId == 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_status_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName,
                        fromDate,
                        toDate,
                        transactionStatusName
                    )
            } else if (transactionTypeId > 0 && transactionStatusId == 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_status_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName,
                        fromDate,
                        toDate,
                        transactionTypeName
                    )
            } else if (transactionTypeId > 0 && transactionStatusId > 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.filtered_transactions_type_date_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName,
                        fromDate,
                        toDate,
                        transactionStatusName,
                        transactionTypeName
                    )
            }
        }
    }

    /**
     * This method is used to filter cash book expand
     */
    private fun filterCashBookLineExpand() {
        // Same choice of label as filterCashBookCollapse but with the non-comma string resources.
        // It runs on the calling thread and does not touch the list.
        if (transactionStatusId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName,
                    fromDate,
                    toDate
                )
        } else if (transactionStatusId > 0 && transactionTypeId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with_status),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName,
                    fromDate,
                    toDate,
                    transactionStatusName
                )
        } else if (transactionTypeId > 0 && transactionStatusId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with_status),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName,
                    fromDate,
                    toDate,
                    transactionTypeName
                )
        } else if (transactionTypeId > 0 && transactionStatusId > 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.filtered_transactions_type),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName,
                    fromDate,
                    toDate,
                    transactionStatusName,
                    transactionTypeName
                )
        }
    }

    /**
     * This method is used to search the list shown for the given sub menu as the filter text changes
     * @param subMenuId
     */
    private fun searchData(subMenuId: Int) {
        layoutView.findViewById<CustomEditText>(R.id.etFilter).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Lowercased with the default locale; the list fields are lowercased the same way
                // before they are compared.
                val enteredText = s.toString().toLowerCase(Locale.getDefault())
                if (enteredText.isNotEmpty()) {
                    layoutView.findViewById<ImageView>(R.id.imgClear).visibility = View.VISIBLE
                } else {
                    layoutView.findViewById<ImageView>(R.id.imgClear).visibility = View.GONE
                    hideKeyboard()
                }
                // The search list is picked by the id captured when the watcher was added. 111 and
                // any id not listed get no search.
                when (subMenuId) {
                    80 -> searchOpeningBalance(enteredText)
                    81 -> searchCashBook(enteredText)
                    63, 64, 65, 74, 75, 76, 78 -> searchGullak(enteredText)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun searchOpeningBalance(searchQuery: String) {

        // Cleared before the empty check, so with nothing held the working list ends empty and
        // nothing else changes.
        arrOpeningBalance.clear()

        if (arrOpeningBalanceSearch.size > 0) {

            for (i in arrOpeningBalanceSearch.indices) {

                // Spaces are removed from both sides before a contains test on merchant_name or
                // ashram_id. For example, the query "ab c" becomes "abc" and matches a merchant
                // named "Ab Cd", which becomes "abcd".
                if (arrOpeningBalanceSearch[i].merchant_name.lowercase(Locale.getDefault())
                        .replace(" ", "")
                        .contains(searchQuery.replace(" ", ""))
                    || arrOpeningBalanceSearch[i].ashram_id.lowercase(Locale.getDefault())
                        .replace(" ", "")
                        .contains(searchQuery.replace(" ", ""))
                ) {

                    arrOpeningBalance.add(arrOpeningBalanceSearch[i])
                    // setIsVisible runs once for every entry, so its last value is true only when
                    // no entry matched. The RecyclerView is made visible on a match but never
                    // hidden here.
                    fragmentFormListViewModel.setIsVisible(arrOpeningBalance.size == 0)

                    layoutView.findViewById<RecyclerView>(R.id.rvForms).visibility = VISIBLE
                } else {
                    fragmentFormListViewModel.setIsVisible(arrOpeningBalance.size == 0)
                }
            }

            // Drop duplicate entries while keeping their order
            hashSetOpening.clear()
            hashSetOpening.addAll(arrOpeningBalance)
            arrOpeningRemoveDuplicate.clear()
            arrOpeningRemoveDuplicate.addAll(hashSetOpening)
            // A search only notifies the adapter; it does not update the view model's opening
            // balance list.
            openingBalanceListAdapter.notifyDataSetChanged()

        }

    }

    private fun searchCashBook(searchQuery: String) {

        // Prefix match on merchant_name only, so an empty query matches every entry and restores
        // the full list. When nothing is held, arrCashBook is still cleared and the adapter is not
        // notified.
        arrCashBook.clear()

        if (arrCashBookSearch.size > 0) {

            for (i in arrCashBookSearch.indices) {

                if (arrCashBookSearch[i].merchant_name.lowercase(Locale.getDefault())
                    .startsWith(searchQuery)
                ) {

                    arrCashBook.add(arrCashBookSearch[i])

                    fragmentFormListViewModel.setIsVisible(arrCashBook.size == 0)

                    layoutView.findViewById<RecyclerView>(R.id.rvForms).visibility = VISIBLE
                } else {
                    fragmentFormListViewModel.setIsVisible(arrCashBook.size == 0)
                }
            }
            cashBookListAdapter.notifyDataSetChanged()

        }

    }

    private fun searchGullak(searchQuery: String) {

        // Does nothing while no gullak entries are held. An empty query keeps every
        // branch-filtered entry that has a positive sub_merchant_id or merchant_id, because
        // startsWith("") is always true.
        if (arrGullakSearch.size > 0) {

            // The search narrows the page's entries (its branch and month), which the branch
            // filter puts in arrGullakRemoveDuplicate, so that filter runs first.
            when (subMenuId) {
                75 -> filterGullakBySearchForIB()
                78, 111 -> filterGullakBySearchForMM()
                else -> filterGullakByBranch()
            }

            arrGullak.clear()

            for (i in arrGullakSearch.indices) {

                // && binds tighter than ||. An item of the page matches when it has a positive
                // sub_merchant_id and its sub_branch starts with the query, or when it has a
                // positive merchant_id and its merchant_name starts with the query.
                if ((arrGullakSearch[i].sub_merchant_id > 0 && arrGullakSearch[i].sub_branch.lowercase(
                        Locale.getDefault()
                    ).startsWith(searchQuery)
                    || arrGullakSearch[i].merchant_id > 0 && arrGullakSearch[i].merchant_name.lowercase(
                        Locale.getDefault()
                    ).startsWith(searchQuery)) && arrGullakRemoveDuplicate.contains(arrGullakSearch[i])
                ) {

                    arrGullak.add(arrGullakSearch[i])

                    // Runs for every entry, so the final value is true only when nothing matched.
                    fragmentFormListViewModel.setIsVisible(arrGullak.size == 0)

                    layoutView.findViewById<RecyclerView>(R.id.rvForms).visibility = VISIBLE
                } else {
                    fragmentFormListViewModel.setIsVisible(arrGullak.size == 0)

                    layoutView.findViewById<RecyclerView>(R.id.rvForms).visibility = if (arrGullak.size == 0) GONE else VISIBLE
                }
            }

            // The transaction adapter holds arrGullakRemoveDuplicate, so the matches go there.
            hashSetGullak.clear()
            hashSetGullak.addAll(arrGullak)
            arrGullakRemoveDuplicate.clear()
            arrGullakRemoveDuplicate.addAll(hashSetGullak)
            fragmentFormListViewModel.updateGullakArr(arrGullakRemoveDuplicate)

        }

    }

    private fun onFilter() {

        // Only sub menus 65, 80 and 81 have a list filter. On any other page, onGetFilterData
        // stores the values and updates the activity but leaves the list unchanged.
        when (subMenuId) {

            65 -> {
                filterGullak()
            }

            80 -> {
                filterOpeningBalance()
            }

            81 -> {
                filterCashBook()
            }

        }
    }

    private fun filterOpeningBalance() {

        if (subMenuId == 80) {
            // With no merchant and no fiscal year, everything held is appended to
            // arrOpeningBalance without clearing it first, which can repeat entries. The
            // LinkedHashSet step below collapses those repeats.
            if (parentMerchantId <= 0 && subMerchantId <= 0 && TextUtils.isEmpty(
                    fiscalYearName
                )
            ) {
                for (openingBalance in arrOpeningBalanceSearch) {
                    arrOpeningBalance.add(openingBalance)
                }
            } else {

                arrOpeningBalance.clear()

                if (arrOpeningBalanceSearch.size > 0) {

                    // With a merchant but no fiscal year, an entry is kept when its merchant_id
                    // equals either the sub or the parent id.
                    if ((subMerchantId > 0 || parentMerchantId > 0) && TextUtils.isEmpty(fiscalYearName)) {

                        for (openingBalance in arrOpeningBalanceSearch) {

                            if (openingBalance.merchant_id == subMerchantId || openingBalance.merchant_id == parentMerchantId) {
                                arrOpeningBalance.add(openingBalance)

                            }
                        }

                    } else if ((subMerchantId > 0 || parentMerchantId > 0) && !TextUtils.isEmpty(
                            fiscalYearName
                        )
                    ) {

                        for (openingBalance in arrOpeningBalanceSearch) {

                            if (openingBalance.merchant_id == subMerchantId || openingBalance.merchant_id == parentMerchantId) {

                                if (!TextUtils.isEmpty(fiscalYearName) && openingBalance.cB_Start_FY == fiscalYearName
                                ) {
                                    arrOpeningBalance.add(openingBalance)
                                }

                            }
                        }

                    } else if (subMerchantId == 0 && parentMerchantId == 0 && !TextUtils.isEmpty(
                            fiscalYearName
                        )
                    ) {
                        // With a fiscal year and neither merchant set, only cB_Start_FY is
                        // compared.
                        for (openingBalance in arrOpeningBalanceSearch) {
                            if (!TextUtils.isEmpty(fiscalYearName) && openingBalance.cB_Start_FY == fiscalYearName) {
                                arrOpeningBalance.add(openingBalance)
                            }
                        }
                    }

                }

            }

            // Drop duplicate entries while keeping their order
            hashSetOpening.clear()
            hashSetOpening.addAll(arrOpeningBalance)
            arrOpeningRemoveDuplicate.clear()
            arrOpeningRemoveDuplicate.addAll(hashSetOpening)
        }

        // These two calls run whatever the sub menu, so openingBalanceListAdapter must already
        // exist (sub menu 80) or the lateinit access throws.
        fragmentFormListViewModel.updateOpeningBalanceArr(arrOpeningRemoveDuplicate)
        openingBalanceListAdapter.notifyDataSetChanged()
    }

    // Applies the same three filter cases as filterOpeningBalance, but to the flat branch list. It
    // matches BranchNew.id instead of merchant_id and publishes through updateOpeningBalance,
    // without a duplicate-removal step.
    private fun filterOpBal() {

        if (subMenuId == 80) {
            if (parentMerchantId <= 0 && subMerchantId <= 0 && TextUtils.isEmpty(
                    fiscalYearName
                )
            ) {
                for (openingBalance in newBranchListSearch) {
                    newBranchListNew.add(openingBalance)
                }
            } else {

                newBranchListNew.clear()

                if (newBranchListSearch.size > 0) {

                    if ((subMerchantId > 0 || parentMerchantId > 0) && TextUtils.isEmpty(fiscalYearName)) {

                        for (openingBalance in newBranchListSearch) {

                            if (openingBalance.id == subMerchantId || openingBalance.id == parentMerchantId) {
                                newBranchListNew.add(openingBalance)

                            }
                        }

                    } else if ((subMerchantId > 0 || parentMerchantId > 0) && !TextUtils.isEmpty(
                            fiscalYearName
                        )
                    ) {

                        for (openingBalance in newBranchListSearch) {

                            if (openingBalance.id == subMerchantId || openingBalance.id == parentMerchantId) {

                                if (!TextUtils.isEmpty(fiscalYearName) && openingBalance.cB_Start_FY == fiscalYearName
                                ) {
                                    newBranchListNew.add(openingBalance)
                                }

                            }
                        }

                    } else if (subMerchantId == 0 && parentMerchantId == 0 && !TextUtils.isEmpty(
                            fiscalYearName
                        )
                    ) {
                        for (openingBalance in newBranchListSearch) {
                            if (!TextUtils.isEmpty(fiscalYearName) && openingBalance.cB_Start_FY == fiscalYearName) {
                                newBranchListNew.add(openingBalance)
                            }
                        }
                    }

                }

            }
        }


        fragmentFormListViewModel.updateOpeningBalance(newBranchListNew)
        openingBalanceListAdapter.notifyDataSetChanged()
    }

    private fun filterCashBook() {
        // The label is refreshed first, from the filter fields as they are now.
        filterCashBookCollapse()
        view!!.findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
            View.VISIBLE

        // Dates are parsed only when both strings are set; otherwise fDate and tDate keep their
        // values, which onClearFilter sets to null. A date text sdf cannot parse throws
        // ParseException out of this method.
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
            fDate = sdf.parse(fromDate)
            tDate = sdf.parse(toDate)

            currentMonth = SimpleDateFormat("MMM", Locale.getDefault()).format(fDate)

            // A fromDate shaped dd-MM-yyyy gives yyyy followed by MM as the month key. The parent
            // id is sent when it is positive, and the sub id otherwise.
            fragmentFormListViewModel.getOpeningBalanceOfMonth(
                fromDate.split("-")[2] + fromDate.split("-")[1],
                when {
                    parentMerchantId > 0 -> {
                        parentMerchantId
                    }

                    else -> {
                        subMerchantId
                    }
                },
                0,
                sessionManager.getCBMode()
            )
        }

        // When nothing is held, arrCashBook is left as it is. Otherwise it is cleared, and only
        // the first branch below whose test holds refills it; if none holds it stays empty.
        if (arrCashBookSearch.size > 0) {
            arrCashBook.clear()

            // Date filters keep books dated on either bound or between fDate and tDate
            when {
                (subMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && transactionTypeId > 0) -> {
                    // Date.compareTo gives a negative, zero or positive result. For a d after
                    // fDate and before tDate, both results are negative and their product is
                    // positive, so d passes. A d after tDate gives mixed signs and fails. The
                    // equality tests add the two bounds, and a range given backwards still passes
                    // dates between its ends.
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (it.filter_merchant_id == subMerchantId && transactionStatusId == it.transaction_id && transactionTypeId == it.menu_id) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && transactionTypeId > 0) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (it.filter_merchant_id == parentMerchantId && transactionStatusId == it.transaction_id && transactionTypeId == it.menu_id) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId == 0) -> {
                    // With a merchant and no dates, status or type, the entry is kept on
                    // filter_merchant_id alone.
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == subMerchantId) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == parentMerchantId) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (subMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (it.filter_merchant_id == subMerchantId) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (it.filter_merchant_id == parentMerchantId) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == subMerchantId && transactionStatusId == it.transaction_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == parentMerchantId && transactionStatusId == it.transaction_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId > 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == subMerchantId && transactionTypeId == it.menu_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId > 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == parentMerchantId && transactionTypeId == it.menu_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate != null && tDate != null && transactionStatusId == 0 && transactionTypeId == 0)) -> {
                    // (subMerchantId == 0 || parentMerchantId == 0) also holds when one of the two
                    // is set. The earlier branches catch the merchant-plus-date cases first, so
                    // this one is reached with no merchant selected.
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate != null && tDate != null && transactionStatusId > 0 && transactionTypeId == 0)) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            // && binds tighter than ||. An entry passes when neither id is
                            // positive, or when its filter_merchant_id equals the sub id if that
                            // is positive and the parent id otherwise.
                            if (transactionStatusId == it.transaction_id && (subMerchantId <= 0 && parentMerchantId <= 0 || it.filter_merchant_id == (if (subMerchantId > 0) subMerchantId else parentMerchantId))) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate != null && tDate != null && transactionStatusId == 0 && transactionTypeId > 0)) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (transactionTypeId == it.menu_id && (subMerchantId <= 0 && parentMerchantId <= 0 || it.filter_merchant_id == (if (subMerchantId > 0) subMerchantId else parentMerchantId))) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate == null && tDate == null && transactionStatusId > 0 && transactionTypeId == 0)) -> {
                    // Status alone, no merchant test. The merchant-plus-status cases are caught by
                    // the earlier branches at the sub and parent tests above.
                    arrCashBookSearch.forEach {
                        if (transactionStatusId == it.transaction_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate == null && tDate == null && transactionStatusId > 0 && transactionTypeId > 0)) -> {
                    // Status and type together, with the same optional merchant test as the dated
                    // status case above.
                    arrCashBookSearch.forEach {
                        if (transactionStatusId == it.transaction_id && transactionTypeId == it.menu_id && (subMerchantId <= 0 && parentMerchantId <= 0 || it.filter_merchant_id == (if (subMerchantId > 0) subMerchantId else parentMerchantId))) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId > 0)) -> {
                    arrCashBookSearch.forEach {
                        if (transactionTypeId == it.menu_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

            }
        }

        // Published whether or not any branch matched, so an empty result clears the page.
        fragmentFormListViewModel.updateCashBookArr(arrCashBook)

        // Posted to the RecyclerView so it runs after the current layout pass. Because
        // isGetDataFromServer is never cleared, this server load happens at most once for each
        // fragment instance.
        view!!.findViewById<RecyclerView>(R.id.rvForms).post {
            if (!isGetDataFromServer && isInternetAvailable()) {
                isGetDataFromServer = true
                getData()
            }
        }
    }

    // Filters the search results of gullak entries by date, merchant, status, payment mode and
    // fiscal year, then passes the resulting list to the view model.
    private fun filterGullak() {

        // Dates are parsed only when both are set; otherwise fDate and tDate keep their earlier
        // values. Entry receipt_date values below are parsed with the same dd-MM-yyyy sdf and
        // throw ParseException when they cannot be parsed.
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {

            fDate = sdf.parse(fromDate)
            tDate = sdf.parse(toDate)

        }


        // Each branch clears arrGullak itself, and only the first branch whose test holds runs.
        // When none holds, arrGullak keeps what it already had, for example the branch-filtered
        // list.
        if (arrGullakSearch.size > 0) {

            /*-----Filtering sub merchant, date, transaction status-----*/
            if (subMerchantId > 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    // The first test needs d strictly inside the range. The else branch also
                    // admits entries dated on either bound, and both require the sub merchant and
                    // the status to match.
                    if (subMerchantId > 0 && (fDate!!.compareTo(d) * d.compareTo(tDate)) > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id
                    ) {

                        arrGullak.add(arrGullakSearch[i])

                    } else if (fDate != null && tDate != null && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null && ((fDate!!.compareTo(
                            d
                        ) * d.compareTo(tDate)) >= 0 && subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id)
                    ) {

                        arrGullak.add(arrGullakSearch[i])

                    }
                }

            }
            else if (subMerchantId > 0 && parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // With both merchants set, an entry must carry both: merchant_id equal to the
                    // parent and sub_merchant_id equal to the sub branch.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }
            else if (subMerchantId > 0 && parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }
            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // Parent only: sub_merchant_id must be 0, so the parent's own entries are kept
                    // and its sub branches' entries are left out. For example, parent 5 keeps
                    // merchant_id 5 with sub_merchant_id 0 but drops merchant_id 5 with
                    // sub_merchant_id 9.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*---Filtering sub merchant, fiscal year----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // Sub branch only: sub_merchant_id alone decides, and merchant_id is not
                    // checked.
                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // Fiscal year is an exact string match with Gullak.fiscal_year.
                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*------parent merchant, fiscal year-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-------sub merchant, fiscal year, transaction status-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*----parent merchant, fiscal year, transaction status-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----sub merchant, transaction status, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // Payment mode compares Gullak.payment_mode with paymentModeId, alongside the
                    // sub branch and status.
                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----parent merchant, transaction status, payment mode-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }



            /*-----sub merchant, fiscal year, transaction status, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }



            /*-----parent merchant, fiscal year, transaction status, payment mode-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*----parent merchant, transaction status-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // Like the parent-only case, this keeps only the parent's own entries
                    // (sub_merchant_id 0) with the chosen status.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-------sub merchant, transaction status-----*/

            else if (parentMerchantId == 0 && subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----sub merchant, fiscal year, transaction status, payment mode-----*/

            else if (parentMerchantId == 0 && subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----parent merchant, transaction status-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-------sub merchant, transaction status-----*/

            else if (parentMerchantId == 0 && subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----parent merchant, date-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    // Parent with dates: the parent's own entries (sub_merchant_id 0) whose
                    // receipt_date lies in the range, bounds included.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----sub merchant, date-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*------parent merchant, date, fiscal year-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        // The fiscal year is tested only after the merchant and date test passes.
                        if (arrGullakSearch[i].fiscal_year == fiscalYearName) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------sub merchant, date, fiscal year-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].fiscal_year == fiscalYearName) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------parent merchant, date, fiscal year, payment mode-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        // Fiscal year and payment mode must both match after the merchant and date
                        // test.
                        if (arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------sub merchant, date, fiscal year, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*-------parent merchant, date, payment mode-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*-------sub merchant, date, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------parent merchant, date, transaction status, payment mode-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        // Status and payment mode must both match after the parent and date test.
                        if (arrGullakSearch[i].transaction_id == transactionStatusId && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------sub merchant, date, transaction status, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].transaction_id == transactionStatusId && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------parent merchant, date, fiscal year, transaction status, payment mode-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        // Every filter field must match here: parent, range, status, fiscal year
                        // and payment mode.
                        if (arrGullakSearch[i].transaction_id == transactionStatusId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------sub merchant, date, fiscal year, transaction status, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].transaction_id == transactionStatusId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------parent merchant, date, transaction status-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (transactionStatusId == arrGullakSearch[i].transaction_id) {

                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }


            /*------sub merchant, date, transaction status-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {

                        if (transactionStatusId == arrGullakSearch[i].transaction_id) {

                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }


            /*-----sub merchant, date-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*------sub merchant, date, fiscal year, transaction status-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        // Sub branch with range, fiscal year and status; payment mode is not
                        // compared in this branch.
                        if (arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].transaction_id == transactionStatusId) {
                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }


            /*------parent merchant, date, fiscal year, transaction status-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {

                        if (arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].transaction_id == transactionStatusId) {
                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }


            /*------sub merchant, date, transaction status-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (transactionStatusId == arrGullakSearch[i].transaction_id) {

                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }

        }


        // requireView() throws IllegalStateException when the fragment has no view, for example
        // after onDestroyView.
        val rvForms = requireView().findViewById<RecyclerView>(R.id.rvForms)


        // Empties the pool of recycled row views, so rows bound after this update are created
        // fresh instead of reusing cached holders.
        rvForms.recycledViewPool.clear()


        // The transaction adapter holds arrGullakRemoveDuplicate, so the filtered entries go
        // there, without duplicates, as the branch filter hands them on.
        hashSetGullak.clear()
        hashSetGullak.addAll(arrGullak)
        arrGullakRemoveDuplicate.clear()
        arrGullakRemoveDuplicate.addAll(hashSetGullak)
        fragmentFormListViewModel.updateGullakArr(arrGullakRemoveDuplicate)

    }

    // Returns early unless the activity has a visible current fragment and the view model exists.
    // It then asks for the next transactions of the current page's slug and the selected branch,
    // with -1 as the fourth argument.
    private fun onLoadNext() {
        if (activity != null) {
            if ((activity as FormListActivity).getCurrentFragment() != null) {
                if ((getActivity() as FormListActivity).getCurrentFragment()!!.getUserVisibleHint()) {
                    if (this::fragmentFormListViewModel.isInitialized) {
                        (getActivity() as FormListActivity).setFirstTime(true)
                        fragmentFormListViewModel!!.getTransaction(
                            ((getActivity() as FormListActivity).getCurrentFragment()!! as FormListFragment).slug,
                            sessionManager.getSelectedBranch().id,
                            sessionManager.getUserId(),
                            -1,
                            sessionManager.getIsChecker()
                        )
                    }
                }
            }
        }
    }

    private fun getData() {
        if (activity != null) {
            if ((activity as FormListActivity).getCurrentFragment() != null) {
                if ((getActivity() as FormListActivity).getCurrentFragment()!!.getUserVisibleHint()) {
                    if (this::fragmentFormListViewModel.isInitialized) {
                        (getActivity() as FormListActivity).setFirstTime(true)
                        // 80: opening balance, 81: cash book, anything else: gullak
                        when (((getActivity() as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId()) {
                            80 -> {
                                if (!isOpeningBalanceCalled) {
                                    isOpeningBalanceCalled = true
                                    // Clearing the search text fires the TextWatcher, so the full
                                    // opening balance list is shown before the new request goes
                                    // out.
                                    layoutView.findViewById<CustomEditText>(
                                        R.id.etFilter
                                    ).setText("")
                                    layoutView.findViewById<ImageView>(R.id.imgClear)
                                        .setVisibility(View.GONE)
                                    if (this::openingBalanceListAdapter.isInitialized) {
                                        openingBalanceListAdapter!!.notifyDataSetChanged()
                                    }
                                    fragmentFormListViewModel!!.getNInsertOpeningBalance(
                                        sessionManager.getUserId(),
                                        sessionManager.getIsChecker()
                                    )
                                }
                            }

                            81 -> {
                                // The offset grows before the flag test, so it moves even when the
                                // request is skipped. With 50 held and the offset reset to -50 by
                                // setUserVisibleHint, the request asks for offset 0.
                                startCashBookPage += arrCashBook.size
                                if (!isCashBookCalled) {
                                    isCashBookCalled = true
                                    fragmentFormListViewModel!!.getNInsertCashBook(
                                        sessionManager.getSelectedBranch().id,
                                        sessionManager.getUserId(),
                                        startCashBookPage
                                    )
                                }
                            }

                            else -> {
                                Log.i(
                                    "getGullakDataFromDB",
                                    ((getActivity() as FormListActivity).getCurrentFragment()!! as FormListFragment).getSlug() + ""
                                )

                                // The gullak branch calls getGullakDataFromDB, the same call the
                                // offline path uses. Here it is guarded by isGetDataCalled instead
                                // of isCallForDB.
                                if (!isGetDataCalled) {
                                    isGetDataCalled = true
                                    fragmentFormListViewModel!!.getGullakDataFromDB(
                                        ((getActivity() as FormListActivity).getCurrentFragment()!! as FormListFragment)
                                            .getSlug(), sessionManager.getUserId(),
                                        sessionManager.getIsChecker()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getDataFromDB() {
        if (activity != null) {
            if ((activity as FormListActivity).getCurrentFragment() != null) {
                if ((getActivity() as FormListActivity).getCurrentFragment()!!.getUserVisibleHint()) {
                    // isCallForDB is set before the sub menu is checked. It is cleared only by
                    // onGetDataFromDB, onFailedTransactionList, onHandleException and
                    // onRefreshData.
                    if (this::fragmentFormListViewModel.isInitialized && !isCallForDB) {
                        isCallForDB = true
                        // 80: opening balance, 81: cash book, anything else: gullak
                        when (((getActivity() as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId()) {
                            80 -> {
                                if (!isOpeningBalanceCalled) {
                                    isOpeningBalanceCalled = true
                                    fragmentFormListViewModel!!.getOpeningBalanceFromDB(
                                        sessionManager.getUserId()
                                    )
                                }
                            }

                            81 -> {
                                if (!isCashBookCalled) {
                                    isCashBookCalled = true
                                    fragmentFormListViewModel!!.getCashBookFromDB(
                                        sessionManager.getUserId(),
                                        startCashBookPage
                                    )
                                }
                            }

                            else -> {
                                // The gullak branch has no flag of its own; isCallForDB alone
                                // stops a repeat load.
                                fragmentFormListViewModel!!.getGullakDataFromDB(
                                    ((getActivity() as FormListActivity).getCurrentFragment()!! as FormListFragment)
                                        .getSlug(),
                                    sessionManager.getUserId(),
                                    sessionManager.getIsChecker()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setFiscalYear() {
        val yearList: MutableList<CommonData?> = ArrayList<CommonData?>()
        // For a current year Y, the first entry's label is Y followed by a dash and Y+1.
        // fiscalYearName takes that first entry.
        var year: Int = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 0..2) {
            val data: CommonData = CommonData()
            data.name = year.toString() + "-" + (year + 1)
            yearList.add(data)
            year--
        }

        fiscalYearName = yearList.get(0)!!.name
    }

    private fun setDefaultFilterOnGullak() {
        //For Org Level Filter
        val selectedOrg: Branch = sessionManager.getSelectedBranch()
        // A parent branch (parent_branch 1) fills the parent fields and clears the sub fields, and
        // any other branch does the opposite. The filters therefore see exactly one merchant id
        // set.
        if (selectedOrg.parent_branch == 1) {
            parentMerchantId = selectedOrg.id
            parentBranchName = selectedOrg.name
            parentAshramId = selectedOrg.ashram_id
            subMerchantId = 0
            subBranchName = ""
            subAshramId = ""
        } else {
            subMerchantId = selectedOrg.id
            subBranchName = selectedOrg.name
            subAshramId = selectedOrg.ashram_id
            parentMerchantId = 0
            parentBranchName = ""
            parentAshramId = ""
        }

        (activity as FormListActivity).getFilterData(
            parentMerchantId,
            subMerchantId,
            parentBranchName,
            subBranchName,
            parentAshramId,
            subAshramId,
            fiscalYearName,
            fromDate,
            toDate,
            transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            paymentModeId,
            paymentModeName,
            supplierId,
            supplierName,
            dopId,
            dopName
        )
        // The branch filter runs at once on whatever gullak entries are held, so clearing the
        // filter redraws the list without a new load.
        filterGullakByBranch()
    }

    private fun setDefaultFilterOnCashBook() {

        // Sets fiscalYearName before the values are handed to the activity below.
        setFiscalYear()

        val selectedBranch = sessionManager.selectedBranch

        if (selectedBranch.parent_branch == 1) {
            parentMerchantId = selectedBranch.id
            parentBranchName = selectedBranch.name
            parentAshramId = selectedBranch.ashram_id
            subMerchantId = 0
            subBranchName = ""
            subAshramId = ""
        } else {
            subMerchantId = selectedBranch.id
            subBranchName = selectedBranch.name
            subAshramId = selectedBranch.ashram_id
            parentMerchantId = 0
            parentBranchName = ""
            parentAshramId = ""
        }

        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Moves to the first day of the current month. The dd-MM-yyyy pattern has no time part, so
        // setting the start and end of day changes calendar.time but not the strings produced.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DATE)
        calendar.run { setTimeToBeginningOfDay(calendar) }
        fromDate = dateFormat.format(calendar.time)

        currentMonth = SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.time)

        with(calendar) {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DATE))
        }
        calendar.run { setTimeToEndOfDay(calendar) }
        // Last day of the same month, taken from getActualMaximum, so a 30-day month ends on day
        // 30 and a 31-day month on day 31.
        toDate = dateFormat.format(calendar.time)

        (activity as FormListActivity).getFilterData(
            parentMerchantId, subMerchantId, parentBranchName, subBranchName, parentAshramId,
            subAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
            transactionStatusName, transactionTypeId, transactionTypeName, paymentModeId,
            paymentModeName, supplierId, supplierName, dopId, dopName
        )

        // Synthetic view access, which needs the fragment's view; this method must run after
        // onViewCreated.
        tvDefaultCashbookFilter.text =

            String.format(
                getString(R.string.default_filter_with_comma),
                sessionManager.shortCode,
                selectedBranch.ashram_id,
                selectedBranch.name,
                fromDate,
                toDate
            )

        tvDefaultCashbookFilter.visibility = View.VISIBLE

        tvMonthOpeningBalance.visibility = View.VISIBLE
        tvMonthClosingBalance.visibility = View.VISIBLE
        (activity as FormListActivity).getBalance()
    }

    // Sets the calendar to midnight of its current day.
    private fun setTimeToBeginningOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    // Sets the calendar to the last millisecond of its current day.
    private fun setTimeToEndOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    }

    // position is a row of the opening balance adapter, which shows arrOpeningRemoveDuplicate.
    // The request reads cash_book_active before the flip below, so both send the same new state.
    private fun updateCheckBookStatus(position: Int) {

        // A position outside arrOpeningRemoveDuplicate throws IndexOutOfBoundsException. For
        // example, a row with cash_book_active 0 sends 1 and is then set to 1 locally, while a row
        // with 1 sends 0 and becomes 0.
        fragmentFormListViewModel.requestBranchCheckBookStatusUpdate(
            arrOpeningRemoveDuplicate[position].merchant_id,
            if (arrOpeningRemoveDuplicate[position].cash_book_active == 0) 1 else 0
        )


        if (arrOpeningRemoveDuplicate[position].cash_book_active == 0) {
            arrOpeningRemoveDuplicate[position].cash_book_active = 1
        } else {
            arrOpeningRemoveDuplicate[position].cash_book_active = 0
        }
    }

    override fun onRefreshData(date: String) {
        Log.w("FormList", "onRefreshData")
        // Clears isCallForDB so the offline path can run again. Marking the current page visible
        // runs its setUserVisibleHint, which loads as well; the load below is then held back by
        // the same guards.
        isCallForDB = false
        (activity as FormListActivity).getCurrentFragment()!!.userVisibleHint = true
        setListenersNViews()
        if (isInternetAvailable()) {
            getData()
        } else {
            getDataFromDB()
        }
    }

    private fun setListenersNViews() {
        // Acts only while the activity's current fragment is visible. Unlike
        // setListenersNViewsFromOnActivity, it applies one Add rule to every sub menu and has no
        // fromCashBook case.
        if ((activity as FormListActivity).getCurrentFragment()!!.userVisibleHint && activity != null) {
            (activity as FormListActivity).setListenerOfInteractionWithFilter(this)
            (activity as FormListActivity).setListenerOfOnRefreshData(this)
            val fragSubMenuId =
                ((activity as FormListActivity).getCurrentFragment() as FormListFragment?)!!.subMenuId
            val currentRole =
                ((activity as FormListActivity).getCurrentFragment() as FormListFragment?)!!.permissionRole
            // When the activity's nt is 21, no back-press or fragment listener is registered here,
            // and only a non-checker has Add, Filter and Save hidden.
            if ((activity as FormListActivity).nt != 21) {

                (activity as FormListActivity).setListenerOfOnFragmentBackPressed(this)
                (activity as FormListActivity).setListenerOfInteractionWithFragment(this)

                (activity as FormListActivity).setVisibilityOfSave(false)
                (activity as FormListActivity).setVisibilityOfDelete(false)

                (activity as FormListActivity).setVisibilityOfFilter(((activity as FormListActivity).getCurrentFragment() as FormListFragment?)!!.subMenuId == 81)
                (activity as FormListActivity).setVisibilityOfEtFilter((fragSubMenuId != 81))

                // A non-checker sees Add on any sub menu except 75, 80 and 81 when the role's add
                // is 1; a checker never sees it here.
                if (sessionManager.isChecker == 0) {
                    (activity as FormListActivity).setVisibilityOfAdd(fragSubMenuId != 80 && fragSubMenuId != 81 && fragSubMenuId != 75 && currentRole.add == 1)
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }

                (activity as FormListActivity).setVisibilityOfTab(fragSubMenuId != 80 && fragSubMenuId != 81 && (activity as FormListActivity).subMenuList.size > 1)

                (activity as FormListActivity).setVisibilityOfFrCashBalance(fragSubMenuId != 80)
                (activity as FormListActivity).setVisibilityOfBranch(fragSubMenuId != 80 && fragSubMenuId != 81)
                (activity as FormListActivity).setVisibilityOfFilterSwitch(fragSubMenuId == 81)
                // Synthetic view lookup, which is null when the fragment has no view, so the label
                // is changed only while the view exists.
                if (tvDefaultCashbookFilter != null) {
                    tvDefaultCashbookFilter.visibility =
                        if (fragSubMenuId == 81) View.VISIBLE else View.GONE
                }
            } else {
                if (sessionManager.isChecker == 0) {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfSave(false)
                }
            }
        }
    }

    private fun setListenersNViewsFromOnActivity() {
        // Runs only if this fragment is already marked visible when initUI calls it. A page
        // created while hidden gets its controls later from setUserVisibleHint.
        if (userVisibleHint) {
            if (activity != null) {
                isOnActivity = false
                (activity as FormListActivity).setListenerOfInteractionWithFilter(this)
                (activity as FormListActivity).setListenerOfOnRefreshData(this)
                val frSubMenuId = ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId()
                val frPermissionRole = ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getPermissionRole()
                // When nt is 21, no back-press or fragment listeners are registered here, and
                // only the save-only button may change.
                if ((activity as FormListActivity).nt != 21) {
                    (activity as FormListActivity).setListenerOfOnFragmentBackPressed(this)
                    (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId() == 81)
                    (activity as FormListActivity).setVisibilityOfEtFilter(frSubMenuId != 81)
                    if (sessionManager.getIsChecker() == 0) {
                        // Sub menus 76 and 78 show Add only when the selected branch has
                        // getParent_branch() == 1 and the role's add is 1.
                        if (frSubMenuId == 76) {
                            (activity as FormListActivity).setVisibilityOfAdd(
                                if (sessionManager.getIsChecker() == 0) {
                                    (frSubMenuId == 76 && sessionManager.getSelectedBranch()
                                        .getParent_branch() == 1 && frSubMenuId != 80 && frSubMenuId != 81 && frPermissionRole.add == 1
                                            )
                                } else {
                                    false
                                }
                            )
                        } else if (frSubMenuId == 78) {
                            (activity as FormListActivity).setVisibilityOfAdd(
                                if (sessionManager.getIsChecker() == 0) {
                                    (frSubMenuId == 78 && sessionManager.getSelectedBranch()
                                        .getParent_branch() == 1 && frSubMenuId != 80 && frSubMenuId != 81 && frPermissionRole.add == 1
                                            )
                                } else {
                                    false
                                }
                            )
                        } else if (frSubMenuId == 111) {
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        } else {
                            (activity as FormListActivity).setVisibilityOfAdd(
                                if (sessionManager.getIsChecker() == 0) {
                                    // Every other sub menu except 75, 80 and 81 shows Add when the
                                    // role's add is 1.
                                    frSubMenuId != 75 && frSubMenuId != 80 && frSubMenuId != 81 && frPermissionRole.add == 1
                                } else {
                                    false
                                }
                            )
                        }
                    } else {
                        (activity as FormListActivity).setVisibilityOfAdd(
                            false
                        )
                    }
                    (activity as FormListActivity).setVisibilityOfTab(frSubMenuId != 80 && frSubMenuId != 81 && (activity as FormListActivity).subMenuList.size > 1)
                    (activity as FormListActivity).setVisibilityOfFrCashBalance(
                        frSubMenuId != 80
                    )
                    (activity as FormListActivity).setVisibilityOfBranch(
                        frSubMenuId != 80 && frSubMenuId != 81
                    )
                    (activity as FormListActivity).setVisibilityOfFilterSwitch(if (frSubMenuId == 81) true else false)
                    // view is null before onViewCreated finishes and after the view is destroyed;
                    // the lookup is then skipped.
                    if (view?.findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter) != null) {
                        view?.findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter)?.visibility =
                            if (frSubMenuId == 81) View.VISIBLE else View.GONE
                    }
                } else {
                    (activity as FormListActivity).selectedSlug
                    // With fromCashBook set, a non-checker on 76 or 78 gets the save-only control
                    // exactly when the selected branch has parent_branch 1.
                    if ((activity as FormListActivity).fromCashBook) {
                        if (sessionManager.getIsChecker() == 0) {
                            if (frSubMenuId == 76) {
                                if (sessionManager.getIsChecker() == 0) {
                                    (activity as FormListActivity).setVisibilityOfSaveOnly(
                                        (sessionManager.getSelectedBranch().getParent_branch() == 1)
                                    )
                                }
                            } else if (frSubMenuId == 78) {
                                if (sessionManager.getIsChecker() == 0) {
                                    (activity as FormListActivity).setVisibilityOfSaveOnly(
                                        (sessionManager.getSelectedBranch().getParent_branch() == 1)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // open image file dialog
    private fun showInvoiceImageFileView(invoice: String) {
        // Any exception while building or showing the dialog is printed and swallowed, and the
        // screen stays as it was.
        try {
            val dialog = Dialog(activity!!, R.style.CustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_profile_image)
            dialog.setCancelable(true)


            val imgView: ImageView = dialog.findViewById(R.id.imgProfileDialog)
            val closeImg: ImageView = dialog.findViewById(R.id.imgClose)


            // Loads the invoice path into the dialog's image view using the session for access.
            Utils.loadPrivateAwsUrl(activity!!, sessionManager, imgView, invoice)

            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.setGravity(Gravity.CENTER)

            // The dialog is not shown while the activity is finishing. The close button is wired
            // after show and dismisses the same dialog.
            if (!activity!!.isFinishing) {
                dialog.show()
            }

            closeImg.setOnClickListener { dialog.dismiss() }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Code 112 with data filters the gullak entries again for the
        // current page; code 106 continues to gullakEdit for the stored entry.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 112 && data != null) {
                if (((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId == 75) {
                    filterGullakBySearchForIB()
                } else if (((activity as FormListActivity).getCurrentFragment() as FormListFragment)
                        .subMenuId != 78 &&
                    ((activity as FormListActivity).getCurrentFragment() as FormListFragment)
                        .subMenuId != 111
                ) {
                    filterGullakByBranch()
                } else {
                    filterGullakBySearchForMM()
                }
            }
            if (requestCode == 106) {
                gullakEdit()
            }
        }
    }

    override fun onDestroy() {
        // fragmentFormListViewModel is assigned in onViewCreated, so a fragment destroyed before
        // its view was created throws UninitializedPropertyAccessException here.
        fragmentFormListViewModel.onDestroy()
        super.onDestroy()
    }

    override fun onImageItemClick(imageItemPosition: Int, name: String) {
        // Same routing as onItemClick: ".pdf" anywhere in the name opens the PDF viewer, and
        // anything else opens the image dialog.
        if (name.contains(".pdf")) {
            Utils.openPDF(activity!!, name)
        } else {
            showInvoiceImageFileView(name)
        }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        // The layout BaseFragment inflates; the synthetic views used in this class, such as
        // tvDefaultCashbookFilter, come from it.
        return R.layout.fragment_form_list
    }

    // From here on the overrides have empty bodies, so these view and listener events leave this
    // screen unchanged.
    override fun onCBModeFailed() {
    }

    override fun onGetFiscalYear(fiscal: ArrayList<CommonData>) {}

    // Clears the filter, refreshes the list and reloads the merchant data
    fun onSync() {
        // Clearing the text fires the search TextWatcher with empty text. Then the view model is
        // asked for this user's merchants.
        layoutView.findViewById<CustomEditText>(R.id.etFilter).setText("")
        val imgClear = layoutView.findViewById<ImageView>(R.id.imgClear)
        imgClear.visibility = View.GONE

        if (this::openingBalanceListAdapter.isInitialized) {
            openingBalanceListAdapter.notifyDataSetChanged()
        }

        fragmentFormListViewModel.getMerchant(sessionManager.userId)
    }

    override fun onQuickCheck(
        cashBook: CashBook,
        arrGullak: Gullak,
        permissionRole: PermissionRole
    ) {
    }

    override fun onDeleteData() {}

    override fun onItemClick(position: Int) {
    }

    override fun onItemClickAccountHead(position: Int, accountHeadId: Int, name: String) {
    }

    override fun openDate(openDate: String) {}

    override fun onItemClick(subBranch: Branch, isEdit: Boolean) {
    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {
    }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {
    }

    override fun onSaveData() {}

    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {
    }

    override fun onFailedMerchant(message: String) {

    }

    override fun onUserActive(date: String, merchantId: Int) {
    }

    override fun onGetImageFile(file: File) {

    }

    override fun onGetCashBookForLimitDialog(cashBookList: ArrayList<CashBook>) {}

    override fun onGetCashBookFromSync(cashBookList: ArrayList<CashBook>) {
    }

    override fun onGetBranchData(branchData: HOBranch, parentMerchantId: Int) {
    }

    override fun onGetCashBookDraft(cashBookDraftList: ArrayList<Gullak>) {

    }

    override fun onGetOpeningClosingDraft(openingCashBalance: String, closingCashBalance: String) {
    }

    override fun onGetCashBookFromDB(cashBookList: ArrayList<CashBook>) {
    }

    override fun onGetOpeningClosingPreviousMonth(
        openingCashBalance: String,
        closingCashBalance: String
    ) {
    }

    override fun onGetTotalReceiptAmount(
        totalReceiptAmount: Float,
        recieptCount: Int,
        totalIBAmount: Float,
        ibCount: Int,
        totalPaymentAmount: Float,
        paymentCount: Int,
        totalPaymentReceiptAmount: Float,
        paymentReceiptCount: Int,
        totalCDBAmount: Float,
        cdbCount: Int,
        totalExpenseAmount: Float,
        expenseCount: Int,
        totalIBIn: Float,
        totalIBOut: Float,
        pendingCount: Int,
        pendingAmount: Float
    ) {}
}
