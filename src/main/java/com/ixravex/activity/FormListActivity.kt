/*
 * Shows a tabbed list of form fragments for one menu, built from sub-menu data in the launching
 * intent, and opens entry forms on top of it for the add, scan, filter and order flows. onCreate
 * injects dependencies and creates FormListViewModel. initUI then reads the extras in getData,
 * resolves the branch, asks for balances and the last open date, and builds the tabs in setTab.
 * View-model replies come back through the FormListView callbacks (onGetBalance, onGetData,
 * onGeMenuData, openDate), which recolor the balance texts, set the title or open the matching
 * form. Camera, gallery and scanner results arrive in onActivityResult and reach the current
 * fragment through getOnInteractionWithFragment, with the picked file held in docFile and
 * scanImagePath. Menu ids, the sub-menu list, filter selections and branch ids live in fields that
 * later fragment creation reads, so getData must run before setTab and before the add flow.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.ixravex.adapter.TabAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.FilterFragment
import com.ixravex.fragment.FormListFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.model.CommonData
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBalance
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MonthEntity
import com.ixravex.roomDB.entity.SubBranchBalance
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FormListViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.FilterActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Shows the forms of one menu as tabs, one tab per permitted sub menu, and also serves the scan,
 * order and notification entry points.
 *
 * Form list screen: opens the filter, the add flow and the document upload options.
 *
 * Hosts the form fragments and routes camera, gallery, scanner and picker results to them through
 * onInteractionWithFragment.
 */
class FormListActivity : BaseActivity<ActivityFormListBinding>(), FormListView,
    OnInteractionWithDoc, OnInteractionWithForms {
    /**
     * Sub-branch id. getData sets it to the selected branch id when that branch is not a parent
     * (parent_branch != 1), and to 0 otherwise. getFilterData may replace it. It is handed to the
     * receipt and transfer forms and to FilterFragment.
     */
    private var subId = 0
    /**
     * Taken from selectedBranch.rahebar_id in getData. For a parent branch the value is converted
     * with toInt, with no fallback. For a sub branch an empty value becomes 1. Only
     * CashTransferInterBranchFragment receives it.
     */
    private var rahebarId = 0
    /**
     * Filter selection written by getFilterData and fed back into FilterFragment.getInstance, so a
     * reopened filter shows the previous choice. It stays 0 until getFilterData runs.
     */
    private var paymentModeId = 0
    /**
     * Filled from the MERCHANT_NAME extra of a request-108 result in onActivityResult.
     */
    var merchantName: String = ""
    private var supplierId = 0
    private var paymentModeName: String = ""
    private var supplierName: String = ""

    /**
     * Sub menu the screen should open or focus. It is read from the sub_menu or menu_id extras, or
     * passed in by the scan callbacks. openFormsToUploadImageFromScan and setTabWhenOpenFromScan
     * choose their case from it.
     */
    private var subMenuId = 0

    /**
     * Assigned in initUI before createMonthYearFromEffectiveToOpen writes into it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tvFiscalYear: TextView

    //Fiscal Dates
    var tvFiscalYearDisply: TextView? = null

    /**
     * Parent and sub branch fields form two exclusive sets. getData fills the set matching the
     * selected branch and clears the other to 0 or an empty string. getFilterData overwrites both
     * sets with the filter's choice.
     */
    private var parentBranchName: String = ""
    private var subBranchName: String = ""
    private var fiscalYearName: String = ""
    /**
     * The filter dates and the status, type and dop selections below are written only by
     * getFilterData and are only replayed into FilterFragment.getInstance in toAddFragment.
     */
    private var fromDate: String = ""
    private var toDate: String = ""
    private var transactionStatusId = 0
    private var transactionStatusName: String = ""
    private var transactionTypeId = 0
    private var transactionTypeName: String = ""
    private var dopId = 0
    private var dopName: String = ""
    private var rahebarName: String = ""
    /**
     * Toolbar title. It comes from the name extra, or from a lookup by menu id in the scan
     * callbacks.
     */
    private var menuName: String = ""
    /**
     * From FROM_SELECTED_FILE. Together with IS_DIALOG it makes getData open an entry form at once
     * with the scanned path.
     */
    private var fromSelectedFile: Boolean = false
    /**
     * Holds the NT extra, or 21 once a scan or cash book flow opens a form.
     * openParticularTransactionFromNotification acts only on 21.
     */
    var nt = 0
    /**
     * Source of the tabs. setTab filters it in place by permission. Its order is the tab order, so
     * list index i is pager page i.
     */
    var subMenuList: ArrayList<SubMenu> = ArrayList();

    /**
     * Two patterns with the same fields: year-first and day-first. SimpleDateFormat instances keep
     * mutable state, so they are kept per activity rather than shared.
     *
     * Branch dates are parsed and formatted in yyyy-MM-dd.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Used only to build the day-first strings handed to Utils.getFiscalYearFrom.
     */
    private val sdfDD = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created in onCreate before initUI runs. getViewModel and every request in this class read
     * it, so none of them may run before onCreate.
     */
    private lateinit var formListViewModel: FormListViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * True for a FROM_CASHBOOK launch and for the dialog-plus-selected-file path. It makes
     * onGetBalance show the balances from the intent, can hide the tabs and balance frame, and
     * makes back finish the activity.
     */
    var fromCashBook: Boolean = false
    /**
     * Menu lists passed by the scan launcher. One onGetSelectedImageFile overload searches
     * menuDataListForms and the other searches menuDataList, to find the menu name and sub menus
     * for a menu id.
     */
    private var menuDataList: ArrayList<MenuData> = ArrayList();
    private var menuDataListForms: ArrayList<MenuData> = ArrayList();
    lateinit var binding: ActivityFormListBinding

    /**
     * Parent branch id, the counterpart of subId: the selected branch id when that branch is a
     * parent, else 0.
     */
    private var parentId: Int = 0

    private var isFirstTime: Boolean = false

    fun setFirstTime(firstTime: Boolean) {
        isFirstTime = firstTime
    }

    /**
     * menuId selects the outer dispatch: 69, 70 or 81. Any other value opens nothing.
     *
   * Current filter selections, passed to FilterFragment. They start as 0 or an empty string until
   * set.
   */
    private var menuId = 0

    /**
     * Output URI handed to the camera. It is saved in onSaveInstanceState, so it survives activity
     * recreation while the camera app is open.
     */
    private var fileUri: Uri? = null

    /**
     * Set from the cash_book_active extra of a request-108 result. A value of 1 marks the extra
     * branch active and reruns setBranch.
     */
    var isCashBookActive = 0

    /**
     * Read from the is_parent_cash_book_active extra, with default 0. isSubCashBookActive is never
     * assigned after its declaration, so forms receive 0 for it.
     */
    private var isParentCashBookActive = 0
    private var isSubCashBookActive = 0
    /**
     * Preview target for an uploaded document, set only by selectImage. The 107 result and
     * applyExifInterface write to it, so selectImage must have run before those results arrive.
     */
    private lateinit var ivUpload: ImageView

    /**
     * String form of the branch's parent_merchant_id, or empty when the selected branch is not a
     * parent.
     */
    private var parentBranchId: String = ""

    private var subBranchId: String = ""
    private var openDayYear: ArrayList<String> = ArrayList();
    private var openDayYearFormat: ArrayList<String> = ArrayList();
    /**
     * Balances passed in as the net_balance and draft_balance extras. onGetBalance shows them
     * instead of the fetched values only when fromCashBook is set, and the draft only when it is
     * above 0.
     */
    private var netbalance: Float = 0f;
    private var draftBalance: Float = 0f;
    /**
     * Month entries for the month picker. Each createMonthYearFromEffectiveToOpen call clears and
     * rebuilds the list, and the fiscal-year view click sends it in its bundle.
     */
    private var commonDataArr: ArrayList<CommonData> = ArrayList();
    /**
     * Set by setTvDocumentPdf. The 107 result uses it without a check, while applyExifInterface
     * checks isInitialized first.
     */
    internal lateinit var tvDocumentPdf: TextView
    /**
     * Branch from the branch extra, else a default Branch(). setBranch reads its id: -1 asks the
     * user to create a branch, and above 0 may adopt it into the session. The add flow opens the
     * branch picker when the id is 0.
     */
    private var branch = Branch()
    /**
     * From FROM_HOME. It is forwarded to every FormListFragment tab.
     */
    private var fromHome: Boolean = false
    /**
     * From IS_DIALOG. With FROM_SELECTED_FILE, or with an order_id, it makes getData open a form
     * straight away.
     */
    private var isDialog: Boolean = false
    /**
     * Slug of the last record passed to onGetData. It is used to find the tab whose
     * permission_slug matches.
     */
    var selectedSlug = ""

    /**
     * Sub menus of menu 67, refilled by onGeMenuData. The openCashBook dialog passes them to its
     * relaunch of this activity.
     */
    private val subList: ArrayList<SubMenu> = ArrayList();

    /**
     * File the camera writes to, or the gallery image is copied into. It is named by the current
     * time in milliseconds with a .jpeg suffix. A picked PDF replaces it with the PDF's own path.
     * Its path is saved across recreation.
     */
    private var docFile: File? = null;
    private var transactionTypeSlug: String = "";

    //region for scan flow
    private var scanImagePath: String = "";

    /**
     * From FROM_DAYBOOK. When it is set and menuName is non-empty, setTabTitle shows the plain
     * name without an open date.
     */
    private var fromDaybook: Boolean = false
    /**
     * Open date reported through openDate. setTabTitle appends it to the title, formatted by
     * Utils.dateFormate1 when isChecker is 0 and by Utils.getNextDate when it is 1.
     */
    private var openDate: String = "";

    /**
     * Only stores the date. The title changes the next time setTabTitle runs: at tab setup, on
     * back, or on a branch result.
     */
    override fun openDate(openDate: String) {
        this.openDate = openDate;
    }

    /**
     * Takes master_menu and sub_menu from the first menuDataListForms entry with this menu id; the
     * !! throws when that sub_menu is null. With no match, the earlier menuName and subMenuList
     * stay. The form for subMenuId then opens immediately.
     */
    override fun onGetSelectedImageFile(
        menuId: Int,
        subMenuId: Int,
        closingBal: Float,
        draftBalance: Float,
    ) {
        this.menuId = menuId;
        this.subMenuId = subMenuId;
        for (i in menuDataListForms.indices) {
            if (menuDataListForms.get(i).id == menuId) {
                menuName = menuDataListForms.get(i).master_menu
                subMenuList=menuDataListForms.get(i).sub_menu!!
                break;
            }
        }
        openFormsToUploadImageFromScan()

    }

    /**
     * Hands the file to the current fragment first, then stores its path unless the path contains
     * .pdf anywhere. The menu lookup uses menuDataList, and a form opens only when isDialog is
     * true. A null file throws at the !!.
     */
    override fun onGetSelectedImageFile(
        isDialog: Boolean,
        file: File?,
        menuId: Int,
        subMenuId: Int,
    ) {
        Log.i("onGetSelectedImageFile2", file.toString());
        if (getOnInteractionWithFragment() != null) {
            getOnInteractionWithFragment()!!.onGetImageFile(file!!)
        }
        if (!file!!.absolutePath.contains(".pdf")) {
            this.scanImagePath = file.absolutePath
        }
        this.menuId = menuId
        this.subMenuId = subMenuId
        for (i in menuDataList.indices) {
            if (menuDataList.get(i).id == menuId) {
                menuName = menuDataList.get(i).master_menu
                subMenuList=menuDataList.get(i).sub_menu!!
                break;
            }
        }
        if (isDialog) {
            openFormsToUploadImageFromScan()
        }

    }

    /**
     * Reloads the local balance of the session branch.
     */
    override fun onUpdateBalance() {
        getBalance();
    }

    /**
     * Balances arrive as strings. Each text is built in three steps. First the color is picked
     * from the sign. Then the absolute value is formatted into the pattern, including the session
     * currency when isShowCurrencySymbol is on. Finally everything after the first colon is
     * colored. toFloat throws NumberFormatException for non-numeric text.
     */
    override fun onGetBalance(balance: SubBranchBalance) {
        runOnUiThread {
            // Colors are picked before the texts below are built, so a negative balance has its
            // red color set first.
            setDraftColor(balance.draftBalance);
            setLiveColor(balance.cashBalance);
            // Example: draftBalance "-250.5" sets draftColor to red. Removing every minus gives
            // "250.5", which becomes 250.5f and is formatted into new_draft_balance. The number
            // shows without a sign, and the color alone marks it negative.
            findViewById<CustomTextView>(R.id.tvDraftBalance).text =
                setSpannableStringDraft(
                    if (sessionManager.isShowCurrencySymbol) String.format(
                        getString(R.string.new_draft_balance_currency),
                        sessionManager.getCurrency(),
                        if (balance.draftBalance.contains("-"))
                            balance.draftBalance.replace("-", "")
                                .toFloat()
                            else balance.draftBalance.toFloat(),
                    )
                    else String.format(
                        getString(R.string.new_draft_balance),
                        if (balance.draftBalance.contains("-"))
                            balance.draftBalance.replace("-", "")
                                .toFloat()
                            else balance.draftBalance.toFloat(),
                    ),
                    if (balance.draftBalance.contains("-"))
                        balance.draftBalance.replace("-", "")
                    else balance.draftBalance
                )
            // The live balance follows the same steps, using liveColor and the net_balance
            // patterns.
            findViewById<CustomTextView>(R.id.tvLiveBalance).text =
                setSpannableStringLive(
                    if (sessionManager.isShowCurrencySymbol) String.format(
                        getString(R.string.net_balance_currency),
                        sessionManager.getCurrency(),
                        if (balance.cashBalance.contains("-"))
                            balance.cashBalance.replace("-", "")
                                .toFloat()
                            else balance.cashBalance.toFloat(),
                    )
                    else String.format(
                        getString(R.string.net_balance_format),
                        if (balance.cashBalance.contains("-"))
                            balance.cashBalance.replace("-", "")
                                .toFloat()
                            else balance.cashBalance.toFloat()
                    ),
                    if (balance.cashBalance.contains("-"))
                        balance.cashBalance.replace("-", "")
                    else balance.cashBalance
                )
        }
    }

    /**
     * Stores every filter selection in the fields, overwriting the branch fields that getData
     * derived from the session. Nothing is reloaded here. The values are used the next time the
     * filter or a receipt or transfer form opens.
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
        transactionTypeId: Int, transactionTypeName: String, paymentModeId: Int
        , paymentModeName: String, supplierId: Int, supplierName: String, dopId: Int,
        dopName: String,
    ) {
        this.parentId = parentMerchantId
        this.subId = subMerchantId
        this.parentBranchName = parentMerchantName
        this.subBranchName = subMerchantName
        this.parentBranchId = parentBranchId
        this.subBranchId = subBranchId
        this.fiscalYearName = fiscalYearName
        this.fromDate = fromDate
        this.toDate = toDate
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName
    }

    private fun setFiscalYear() {
        val fiscalYear: ArrayList<CommonData> = ArrayList();
        var year = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 0..2) {
            val fiscalYearData = CommonData();
            fiscalYearData.name = year.toString() + "-" + (year + 1).toString();
            fiscalYear.add(fiscalYearData);
            year--;
        }
        fiscalYearName = fiscalYear.get(0).name;
    }

    // The colors the balances are shown in: red while negative, else the session's stored color,
    // which stays as it is, so a balance back above zero shows it again.
    private var draftColor = ""
    private var liveColor = ""

    /**
     * Picks red for a negative draft and the session's draft color otherwise. It must run before
     * setSpannableStringDraft reads draftColor.
     */
    private fun setDraftColor(draftBalance: String) {
        // Any "-" in the string, not only a leading one, counts as negative and shows red.
        if (draftBalance.contains("-")) {
            draftColor = "#FF0000";
        } else {
            draftColor = sessionManager.getDraftColor();
        }
    }

    /**
     * Same rule as setDraftColor, applied to the live balance.
     */
    private fun setLiveColor(cashBalance: String) {
        if (cashBalance.contains("-")) {
            liveColor = "#FF0000";
        } else {
            liveColor = sessionManager.getLiveColor();
        }
    }

    /**
     * Colors always come from the fetched strings. The draft text uses the draftBalance extra when
     * fromCashBook is on and that value is above 0, and the fetched draft otherwise. The live text
     * uses the net_balance extra whenever fromCashBook is on. Example: a cash book launch with
     * draftBalance 0f shows the fetched draft.
     */
    override fun onGetBalance(balance: CashBalance) {
        runOnUiThread {
            setDraftColor(balance.draftBalance)
            setLiveColor(balance.cashBalance)
            if(fromCashBook && draftBalance>0){
                findViewById<CustomTextView>(R.id.tvDraftBalance).text = setSpannableStringDraft(
                    if (sessionManager.isShowCurrencySymbol()) {
                        String.format(getString(R.string.new_draft_balance_currency),sessionManager.getCurrency(),
                            if(draftBalance.toString().contains("-"))draftBalance.toString().replace("-","").toFloat()else
                            draftBalance)
                    }else{
                        String.format(getString(R.string.new_draft_balance),if(draftBalance.toString().contains("-"))
                            draftBalance.toString().replace("-","").toFloat()else
                            draftBalance)
                    },if(draftBalance.toString().contains("-"))draftBalance.toString().replace("-","")
                    else draftBalance.toString())
            }
            else{
                findViewById<CustomTextView>(R.id.tvDraftBalance).text = setSpannableStringDraft(
                    if (sessionManager.isShowCurrencySymbol()) {
                        String.format(getString(R.string.new_draft_balance_currency),sessionManager.getCurrency(),
                            if(balance.draftBalance.contains("-"))balance.draftBalance.replace("-","").toFloat() else
                            balance.draftBalance.toFloat())
                    }else{
                        String.format(getString(R.string.new_draft_balance),if(balance.draftBalance.contains("-"))
                            balance.draftBalance.replace("-","").toFloat() else
                            balance.draftBalance.toFloat())
                    },if(balance.draftBalance.contains("-"))balance.draftBalance.replace("-","") else
                    balance.draftBalance)
            }


            if(fromCashBook){
                findViewById<CustomTextView>(R.id.tvLiveBalance).text = setSpannableStringLive(
                    if (sessionManager.isShowCurrencySymbol()) {
                        String.format(getString(R.string.net_balance_currency),sessionManager.getCurrency(),
                            if(netbalance.toString().contains("-"))netbalance.toString().replace("-","").toFloat() else
                            netbalance)
                    }else{
                        String.format(getString(R.string.net_balance_format),if(netbalance.toString().contains("-"))
                            netbalance.toString().replace("-","").toFloat() else
                            netbalance)
                    },if(netbalance.toString().contains("-"))netbalance.toString().replace("-","") else netbalance.toString())
            }
            else{
                findViewById<CustomTextView>(R.id.tvLiveBalance).text = setSpannableStringLive(
                    if (sessionManager.isShowCurrencySymbol()) {
                        String.format(getString(R.string.net_balance_currency),sessionManager.getCurrency(),if(balance.cashBalance.contains("-")) balance.cashBalance.replace("-","").toFloat() else
                            balance.cashBalance.toFloat())
                    }else{
                        String.format(getString(R.string.net_balance_format),if(balance.cashBalance.contains("-")) balance.cashBalance.replace("-","").toFloat() else
                            balance.cashBalance.toFloat())
                    },if(balance.cashBalance.contains("-")) balance.cashBalance.replace("-","") else balance.cashBalance)
            }


        }
    }

    /**
     * Colors the text from just past the first colon to the end. For "Net: 100.00" the colon sits
     * at index 3, so indices 4 to 11 (" 100.00") get liveColor. With no colon, indexOf gives -1,
     * the span starts at 0, and the whole text is colored. The balance argument does not affect
     * the result.
     */
    private fun setSpannableStringLive(text: String,balance: String): SpannableString {
        val ss1 = SpannableString(text)
        // Color.parseColor throws IllegalArgumentException if the colour string cannot be
        // parsed.
        val foregroundColorSpan1 = ForegroundColorSpan(android.graphics.Color.parseColor(liveColor))
        ss1.setSpan(foregroundColorSpan1, text.indexOf(":") + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss1
    }

    /**
     * Same span rule, using draftColor.
     */
    private fun setSpannableStringDraft(text: String,balance: String): SpannableString {
        val ss1 = SpannableString(text)
        val foregroundColorSpan1 = ForegroundColorSpan(android.graphics.Color.parseColor(draftColor))
        ss1.setSpan(foregroundColorSpan1, text.indexOf(":") + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss1
    }

    /**
     * Forwards the file to the current fragment; the !! throws on null. Both branches assign the
     * path, so scanImagePath always follows the last file received, whether PDF or image.
     */
    override fun onGetImageFile(file: File?) {
        getOnInteractionWithFragment()?.onGetImageFile(file!!)
        if(!file?.absolutePath!!.contains(".pdf")){
            scanImagePath = file.absolutePath
        }else{
            if(file.absolutePath.contains("pdf")){
                scanImagePath = file.absolutePath
            }
        }

    }

    /**
     * Returns the instance created in onCreate to the FormListView caller.
     */
    override fun getViewModel(): FormListViewModel {
        return formListViewModel
    }

    /**
     * Injection must come first because ViewModelProviders uses the injected viewModelFactory. The
     * binding is set before initUI because initUI looks up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        formListViewModel = ViewModelProviders.of(this, viewModelFactory).get(FormListViewModel::class.java)
        binding= bindViewData()
        binding.viewModel = formListViewModel
        initUI()
    }

    /**
     * getData runs before the title is set and before setTab, since it fills menuName, menuId,
     * subMenuList and the branch fields those steps read.
     */
    private fun initUI() {
        setVersion()
        tvFiscalYear = findViewById(com.bre.R.id.tvFiscalYear)
        tvFiscalYearDisply = findViewById(R.id.tvFiscalYearDisply)
        getData()
        val poweredBy: Boolean = sessionManager.isPoweredBy()
        val tvPoweredBy = findViewById<CustomTextView>(R.id.tvPoweredBy)
        Utils.showHidePoweredBy(poweredBy, tvPoweredBy)
        val tvToolBarTitle = findViewById<CustomTextView>(R.id.tvToolBarTitle)
        tvToolBarTitle.text = menuName
        val ivAdd = findViewById<CustomTextView>(R.id.ivAdd)
        ivAdd.visibility = View.VISIBLE
        setEninIcon()
        openEninMenu()
        val instance: OnInteractionWithDoc = this

        // Passes this activity, as an OnInteractionWithDoc, to the three scanner activity classes.
        FilterActivity.setListenerOfInteractionWithFragmentDoc(instance);
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(instance);
        DocScannerMainActivity.setListenerOfInteractionWithFragmentDocMain(instance);

        // Only starts the request for the selected branch's last open date; nothing here waits for
        // the reply.
        formListViewModel.getLastOpenDateBranch(
            userId =  sessionManager.userId,
            merchantId = sessionManager.selectedBranch.id,
            isChecker = sessionManager.isChecker
        )


        // setBranch inside getData may already have asked for the balance, so on start the request
        // can go out twice.
        getBalance()
       // setTab needs the subMenuList that getData filled. The month list is built only when the
       // branch has an effective date, because the method parses that date.
       setTab()
        if(!TextUtils.isEmpty(sessionManager.selectedBranch.effective_date)) {
            createMonthYearFromEffectiveToOpen(sessionManager.selectedBranch.effective_date);
        }
    }

    /**
     * Builds one entry per month, from the effective-date month to the open-day month inclusive.
     * The open day is dayopenDate, or the effective date when that is empty. Example: effective
     * date Y-04-15 and open day Y-07-03 become Y-04-01 and Y-07-01; monthsBetweenDates gives 4,
     * and the entries are named 04Y, 05Y, 06Y and 07Y in that order. Both dates must be yyyy-MM-dd
     * or sdf.parse throws ParseException.
     */
    private fun createMonthYearFromEffectiveToOpen(openDay: String?) {
        val cal: Calendar = Calendar.getInstance()

        val now = Calendar.getInstance()
        now.time = sdf.parse(sessionManager.selectedBranch.effective_date)

        val day =
            sessionManager.selectedBranch.effective_date.split("-")[2]

        val firstDate: Date? =
            sdf.parse(sessionManager.selectedBranch.effective_date.substringBeforeLast("-") + "-01")
        val secondDate: Date =
            if (!TextUtils.isEmpty(sessionManager.selectedBranch.dayopenDate)) sdf.parse(sessionManager.selectedBranch.dayopenDate.substringBeforeLast("-") + "-01") else sdf.parse(sessionManager.selectedBranch.effective_date.substringBeforeLast("-") + "-01")
        // Both dates fall on day 01, so monthsBetweenDates always takes its no-borrow path here
        // and returns the month difference plus one. Equal months give 1.
        val noOfMonths: Int? = secondDate?.let { firstDate?.let { it1 -> monthsBetweenDates(it1, it) } }

        commonDataArr.clear()
        var commonData = CommonData()
        // name is the two-digit month followed by the year, e.g. 042023
        commonData.name = if ((now.get(Calendar.MONTH) + 1).toString().length == 1) "0" + (now.get(Calendar.MONTH) + 1) + now.get(Calendar.YEAR) else "" + (now.get(Calendar.MONTH) + 1) + now.get(Calendar.YEAR)
        // The title joins the short month name with whatever Utils.getFiscalYearFrom returns for
        // the same day written day-first.
        commonData.title = SimpleDateFormat("MMM", Locale.getDefault()).format(now.time) + "-" + Utils.getFiscalYearFrom(sdfDD.format(now.time));
        commonDataArr.add(commonData)

        val count = noOfMonths!!
        // Runs count - 1 times because the first month is already added. A count of 1 or less adds
        // nothing more.
        for(i in 1 until count){
            // Calendar.add clamps a day that does not fit the new month, so the 31st moving into a
            // 30-day month becomes the 30th. Only month and year are used below, so the clamp does
            // not change the names.
            now.add(Calendar.MONTH, 1)
            var date = sdf.format(now.time)
            var dates = date.split("-")
            commonData = CommonData()
            // sdf gives yyyy-MM-dd, so dates[1] + dates[0] is the month followed by the year. That
            // is the same MMYYYY shape as the first entry; for example 05 and Y give 05Y.
            commonData.name = dates[1] + dates[0]

            commonData.title = SimpleDateFormat("MMM", Locale.getDefault()).format(now.time) + "-" + Utils.getFiscalYearFrom(sdfDD.format(now.time));
            commonDataArr.add(commonData)
        }
        var dateInt: List<String>
        if (!TextUtils.isEmpty(sessionManager.selectedBranch.dayopenDate)
        ) {
            // Month and year for tvFiscalYear come from the open day when present, else from the
            // effective date.
            dateInt = sessionManager.selectedBranch.dayopenDate.split("-")
        } else {
            dateInt = sessionManager.selectedBranch.effective_date.split("-")
        }
        cal.time = if (!TextUtils.isEmpty(sessionManager.selectedBranch.dayopenDate)
        ) sdf.parse(sessionManager.selectedBranch.dayopenDate) else sdf.parse(
            sessionManager.selectedBranch.effective_date
        )

        // A non-empty openDay argument is shown as given. Otherwise the label is the two-digit
        // month followed by the year.
        if (tvFiscalYear != null) tvFiscalYear!!.text =
            if (TextUtils.isEmpty(openDay)) "" + dateInt[1] + dateInt[0] else openDay
        // After the loop, now sits on the last month, so the display shows the open-day month.
        if (tvFiscalYearDisply != null) tvFiscalYearDisply!!.text =  SimpleDateFormat("MMM", Locale.getDefault()).format(now.time) + "-" + Utils.getFiscalYearFrom(sdfDD.format(now.time))

    }

    /**
     * Counts calendar months from start to end inclusively when the end day is not before the
     * start day. Example: X-04-01 to X-07-01 gives a day difference of 0, so the count starts at 1
     * and the 3-month difference makes it 4. With an earlier end day, X-04-20 to X-07-10, the
     * difference of -10 borrows July's 31 days to reach 21. The count drops to -1 and returns to
     * 0, and the month difference brings it to 3.
     */
    fun monthsBetweenDates(startDate: Date, endDate: Date): Int {
        val start: Calendar = Calendar.getInstance()
        start.time = startDate
        val end: Calendar = Calendar.getInstance()
        end.time = endDate
        var monthsBetween = 0
        var dateDiff = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH)
        if (dateDiff < 0) {
            val borrrow = end.getActualMaximum(Calendar.DAY_OF_MONTH)
            dateDiff = end.get(Calendar.DAY_OF_MONTH) + borrrow - start.get(Calendar.DAY_OF_MONTH)
            monthsBetween--
            if (dateDiff > 0) {
                monthsBetween++
            }
        } else {
            monthsBetween++
        }
        monthsBetween += end.get(Calendar.MONTH) - start.get(Calendar.MONTH)
        monthsBetween += (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
        return monthsBetween
    }

    /**
     * Handles intents with no branch extra and an id other than 67. Only nt 21 does anything. It
     * first asks the view model for the record by order_id: a local lookup when updatePush is 0,
     * otherwise the live call with the branch id. It then reads the menu, id, sub_menu, name,
     * FROM_HOME and branch extras.
     */
    private fun openParticularTransactionFromNotification() {
        if (intent != null) {
            if (intent.hasExtra("NT")) {
                nt = intent.getIntExtra("NT", 0)
            }
            // A missing order_id becomes 0.
            val orderId = intent.getIntExtra("order_id", 0)
            when (nt) {
                21 -> {
                    if (sessionManager.updatePush == 0) {
                            formListViewModel.getGullakFromOrderId(
                                orderId = orderId,
                                userId = sessionManager.userId,
                                isChecker = sessionManager.isChecker,
                                subMenuId = subMenuId
                            )
                    } else {
                            formListViewModel.getGullakFromOrderIdLive(
                                orderId = orderId,
                                subMenuId = subMenuId,
                                merchantId = sessionManager.selectedBranch.id
                            )
                    }
                    if (intent.hasExtra("menu")) {
                        subMenuList = intent.getParcelableArrayListExtra("menu")!!
                    }
                    if (intent.hasExtra("id")) {
                        menuId = intent.getIntExtra("id", 0)
                    }
                    if (intent.hasExtra("sub_menu")) {
                        subMenuId = intent.getIntExtra("sub_menu", 0)
                    }
                    if (intent.hasExtra("name")) {
                        menuName = intent.getStringExtra("name")!!
                    }
                    if (intent.hasExtra("FROM_HOME")) {
                        fromHome = intent.getBooleanExtra("FROM_HOME", fromHome)
                    }

                    // Falls back to the session branch when no branch extra is present.
                    branch = if (intent.hasExtra("branch")) intent.getParcelableExtra<Parcelable>("branch") as Branch else sessionManager.selectedBranch
                }

            }
        }
    }

    /**
     * Asks for the balance of the session branch, passing its parent_branch value as the parent
     * flag.
     */
    fun getBalance() {
        formListViewModel.getBalance(
            userId =  sessionManager.userId,
            branchId = sessionManager.selectedBranch.id,
            isParentBranch = sessionManager.selectedBranch.parent_branch
        )
    }

    /**
     * A positive branchId wins and marks a parent branch; otherwise subBranchId is used with flag
     * 0. Example: (5, 12) asks for branch 5 as a parent, while (0, 12) asks for branch 12 as a sub
     * branch.
     */
    fun getBalance(branchId: Int, subBranchId: Int) {
        formListViewModel.getBalance(
            userId =  sessionManager.userId,
            branchId = if (branchId > 0) branchId else subBranchId,
            isParentBranch = if(branchId > 0) 1 else 0
        )
    }

    // live balance update
    private fun updateLiveBalance() {
        if (isInternetAvailable()) {
            formListViewModel.getMerchant(
                sessionManager.userId,
                sessionManager.selectedBranch.id,
                sessionManager.selectedBranch.parent_branch,
                sessionManager.cbMode
            )
        } else getBalance()
    }

    override fun onUniqueConstraintFail() {
        getBalance()
    }

    override fun getLayoutId(): Int = R.layout.activity_form_list

    /**
     * Opens an entry form for subMenuId on top of the tabs, with the scanned path prefilled. Save
     * is shown, filter and add are hidden, and nt is set to 21. Sub menus 65 and 74 open
     * GullakFragment with slugs CrcptG and CrcptO; 75 and 78 both open
     * CashTransferInterBranchFragment with Ctfr-MM; 76 opens CashDepositBankFragment and 64 opens
     * PettyCashFragment. Any other id opens nothing but still switches the buttons.
     */
    private fun openFormsToUploadImageFromScan() {
        setVisibilityOfSave(true)
        setVisibilityOfFilter(false)
        setVisibilityOfAdd(false)
        nt = 21
        // The form offers editing and saving by the role of its sub-menu, handed on with the scan.
        val role = intent.getParcelableArrayListExtra<SubMenu>("menu")?.find { it.sub_menu_id == subMenuId }?.permission_role
        // Puts the role into the new fragment's arguments before the fragment is added.
        // requireArguments throws if getInstance built the fragment without arguments. When no sub
        // menu matches, role is null and the arguments stay as getInstance made them.
        fun <T : Fragment> T.withRole(): T = apply { if (role != null) requireArguments().putParcelable("permission_role", role) }
        when (subMenuId) {
            65 -> {
                addFragment(GullakFragment.getInstance(subMenuId, Gullak(), "CrcptG", scanImagePath).withRole(), "GullakFragment")
            }
            74 -> {


                addFragment(GullakFragment.getInstance(subMenuId, Gullak(), "CrcptO", scanImagePath).withRole(), "GullakFragment")
            }
            75, 78 -> {

                addFragment(CashTransferInterBranchFragment.getInstance(subMenuId, Gullak(), "Ctfr-MM", scanImagePath).withRole(), "CashTransferInterBranchFragment")
            }
            76 -> {

                addFragment(CashDepositBankFragment.getInstance(subMenuId, Gullak(), "CDB", scanImagePath).withRole(), "CashDepositBankFragment")
            }
            64 -> {

                addFragment(PettyCashFragment.getInstance(subMenuId, Gullak(), "CexpPV", scanImagePath).withRole(), "PettyCashExpenseFragment")
            }
        }
    }

    /**
     * Reads the launch extras into fields and picks the start path. setBranch runs last, so the
     * branch label and balance reflect whichever branch the extras and the session chose.
     */
    private fun getData() {

        if (intent.hasExtra("IS_DIALOG")) {
            isDialog = intent.getBooleanExtra("IS_DIALOG", false)
        }

        if (intent != null && intent.hasExtra("menu_data")) {
            menuDataList.addAll(intent.getParcelableArrayListExtra<MenuData>("menu_data")!!)
        }

        if (intent != null && intent.hasExtra("menu_data_forms")) {
            menuDataListForms.addAll(intent.getParcelableArrayListExtra<MenuData>("menu_data_forms")!!)
        }

        if (intent.hasExtra("FROM_SELECTED_FILE")) {
            fromSelectedFile = intent.getBooleanExtra("FROM_SELECTED_FILE", fromSelectedFile)
        }

        // A dialog opened from a selected file counts as a cash book launch. It takes the scan
        // path, the id and menu_id (the sub menu id stored under that key), then opens the form
        // before the tabs exist.
        if (isDialog && fromSelectedFile) {
            fromCashBook = true
            if (intent.hasExtra(Constants.SCAN_PATH)) {
                scanImagePath = intent.getStringExtra(Constants.SCAN_PATH)!!
            }
            if (intent.hasExtra("id")) {
                menuId = intent.getIntExtra("id", 0)
            }
            if (intent.hasExtra("menu_id")) {
                subMenuId = intent.getIntExtra("menu_id", 0)
            }
            openFormsToUploadImageFromScan()
        }

        if (intent != null) {
            // A branch extra, or menu id 67 on its own, selects the regular path; every other
            // intent goes to the notification path. Of the companion launchers, only
            // startActivityForResult with an id other than 67 reaches the notification path.
            if (intent.hasExtra("branch") ||
                (intent.hasExtra("id") &&
                        intent.getIntExtra(
                            "id", 0
                        ) == 67)
            ) {

                if (intent.hasExtra("menu")) {
                    subMenuList = intent.getParcelableArrayListExtra<SubMenu>("menu")!!
                }
                if (intent.hasExtra("id")) {
                    menuId = intent.getIntExtra("id", 0)
                }

                if (intent.hasExtra("name")) {
                    menuName = intent.getStringExtra("name")!!
                }


                if (intent.hasExtra("FROM_HOME")) {
                    fromHome = intent.getBooleanExtra("FROM_HOME", fromHome)
                }

                if (intent.hasExtra("branch")) {
                    // The !! throws when the branch extra is present but null.
                    branch = intent?.getParcelableExtra("branch")!!
                }

                if (intent.hasExtra("FROM_CASHBOOK")) {
                    fromCashBook = intent.getBooleanExtra("FROM_CASHBOOK", fromCashBook)
                }
                if (intent.hasExtra("FROM_DAYBOOK")) {
                    fromDaybook = intent.getBooleanExtra("FROM_DAYBOOK", fromDaybook)
                }

                if (intent.hasExtra("sub_menu")) {
                    subMenuId = intent.getIntExtra("sub_menu", 0)
                }
                if (intent.hasExtra("net_balance")) {
                    netbalance = intent.getFloatExtra("net_balance", 0f)
                }
                if (intent.hasExtra("draft_balance")) {
                    draftBalance = intent.getFloatExtra("draft_balance", 0f)
                }

                // An order_id points at an existing record. A dialog launch opens the scan form. A
                // cash book launch hides the tabs, balance frame and branch row, then asks the
                // view model for the record by order id.
                if (intent.hasExtra("order_id")) {
                    val orderId: Int = intent.getIntExtra("order_id", 0)

                    if (isDialog) {
                        openFormsToUploadImageFromScan()
                        setVisibilityOfSave(true)
                    }
                    if (fromCashBook) {
                        nt = 21
                        setVisibilityOfTab(false)
                        setVisibilityOfFrCashBalance(false)
                        setVisibilityOfBranch(false)
                        formListViewModel.getGullakFromOrderId(
                            orderId, sessionManager.userId, sessionManager.getIsChecker(), subMenuId
                        )
                    }
                }
            } else {
                openParticularTransactionFromNotification()
            }
        }


        // Splits the session branch into the parent or sub fields. Example: a parent branch with
        // id 7 and parent_merchant_id 2 gives parentId 7, parentBranchId "2", subId 0 and empty
        // sub fields. A sub branch fills the sub fields the same way and clears the parent ones.
        if (sessionManager.selectedBranch.parent_branch == 1) {
            parentId = sessionManager.selectedBranch.id
            parentBranchName = sessionManager.selectedBranch.name
            parentBranchId = sessionManager.selectedBranch.parent_merchant_id.toString()

            subId = 0
            subBranchName = ""
            subBranchId = ""

            // For a parent branch, rahebar_id is converted without a fallback, so it must hold
            // digits.
            rahebarId = sessionManager.selectedBranch.rahebar_id.toInt()
            rahebarName = sessionManager.selectedBranch.rahebar_name

        } else {
            subId = sessionManager.selectedBranch.id
            subBranchName = sessionManager.selectedBranch.name
            subBranchId = sessionManager.selectedBranch.parent_merchant_id.toString()

            parentId = 0
            parentBranchName = ""
            parentBranchId = ""

            // Sub branches get 1 and an empty name when the rahebar values are missing.
            rahebarId =
                if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_id)) 1 else sessionManager.selectedBranch.rahebar_id.toInt()
            rahebarName =
                if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_name)) "" else sessionManager.selectedBranch.rahebar_name
        }



        // A missing extra gives 0.
        isParentCashBookActive = intent.getIntExtra("is_parent_cash_book_active", 0)
        setBranch()


    }

    /**
     * Returns true when a branch is in use for forms. A session branch with id above 0 wins: the
     * label is set and the balance reloaded. Otherwise the extra branch decides. Id -1 shows
     * msg_create_branch. Id above 0 with an inactive parent cash book opens the activation dialog.
     * Id above 0 with an active one becomes the session branch. Id 0 or another negative returns
     * false with no message.
     */
    private fun setBranch(): Boolean {
        if (sessionManager.selectedBranch.id > 0) {
            // The branch_name_id pattern is filled with the session short code, ashram_id, name
            // and city.
            findViewById<CustomTextView>(R.id.tvBranch).text = String.format(
                getString(R.string.branch_name_id),
                sessionManager.shortCode, sessionManager.selectedBranch.ashram_id,
                sessionManager.selectedBranch.name, sessionManager.selectedBranch.city
            )
            getBalance()
            return true
        } else {
            if (branch.id == -1) {
                showMsg(Utils.getMsg("msg_create_branch"))
                return false
            }
            if (branch.id > 0) {
                return if (branch.parent_merchant_is_cash_book_active == 0) {
                    val msg = String.format(
                        Utils.getMsg("activate_cashbook"),
                        branch.parent_merchant_name
                    )
                    openCashBook(msg)
                    false
                } else {
                    // Once the session branch is written, the next call takes the first branch of
                    // this method.
                    sessionManager.selectedBranch = branch
                    findViewById<CustomTextView>(R.id.tvBranch).text = String.format(
                        getString(R.string.branch_name_id),
                        sessionManager.shortCode, branch.ashram_id,
                        branch.name, branch.city
                    )
                    getBalance()
                    true
                }
            }
        }
        return false
    }

    /**
     * Clears the list first, so each call replaces the previous entries. A menu 67 entry with a
     * null sub_menu throws here.
     */
    override fun onGeMenuData(menuData: ArrayList<MenuData>) {
        subList.clear()
        for (data in menuData) {
            if (data.id == 67) {
                subList.addAll(data.sub_menu!!)
            }
        }

    }

    /**
     * Asks the view model for menu data so onGeMenuData can fill subList, then shows a one-button
     * dialog. Pressing the button relaunches this activity for menu 67 with request code 108,
     * passing subList as it stands at that moment. The 108 result in onActivityResult then updates
     * the cash book state.
     */
    private fun openCashBook(msg: String) {

        formListViewModel.getMenuData(sessionManager.userId)
        val pDialog = object : CustomAlertDialog(
            this,
            msg, getString(R.string.ok_msg), ""
        ) {
            override fun onBtnClick(id: Int) {
                FormListActivity.startActivityForResult(
                    this@FormListActivity, subList, 67,
                    "Accounts Master Data", false
                )
            }

        }
        pDialog.show()
    }

    /**
     * Creates one FormListFragment per sub menu in list order, so fragment i belongs to tab i. The
     * tab name falls back to alias_name when name is empty.
     */
    private fun getFragmentList(): ArrayList<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        for (sub_menu in subMenuList) {
            fragmentList.add(
                FormListFragment.getInstance(
                    sub_menu.sub_menu_id,
                    sub_menu.permission_slug,
                    sub_menu.permission_role,
                    fromHome,
                    if (!TextUtils.isEmpty(sub_menu.name)) sub_menu.name else sub_menu.alias_name
                )
            )

        }

        return fragmentList
    }

    /**
     * Keeps only sub menus with list, delete, add or edit permission; all on its own is not
     * enough. subMenuList is rebuilt inside the same list object, so other holders of that list
     * see the filtered result. Example: a sub menu with only all = 1 is dropped, while sub menu 80
     * is first raised to full rights and so always stays. The title and adapter are set after the
     * filter because both read the filtered list.
     */
    private fun setTab() {
        // Sub menu 80 always gets full permissions
        val tempSub = ArrayList<SubMenu>()
        for (item in subMenuList) {
            if (item.sub_menu_id == 80) {
                // The assignments change the permission_role objects held in subMenuList itself.
                item.permission_role.add = 1
                item.permission_role.all = 1
                item.permission_role.delete = 1
                item.permission_role.edit = 1
                item.permission_role.list = 1
            }
            if (item.permission_role.list == 1 ||
                item.permission_role.delete == 1 ||
                item.permission_role.add == 1 ||
                item.permission_role.edit == 1
            ) {
                tempSub.add(item)
            }
        }
        subMenuList.clear()
        subMenuList.addAll(tempSub)
        setTabTitle()
        val tabAdapter = TabAdapter(
            supportFragmentManager, subMenuList, getFragmentList(),
            sessionManager.isUseAliases
        )
        findViewById<ViewPager>(R.id.viewPager).adapter = tabAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        // Runs after the adapter is set, so setCurrentItem has pages to move to.
        setTabWhenOpenFromScan()

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Switching tabs drops any open form or filter by clearing the back stack, hides save
            // and delete, and brings back the balance frame.
            override fun onTabSelected(tab: TabLayout.Tab) {
                setVisibilityOfSave(false)
                setVisibilityOfDelete(false)
                removeAllFragment()
                setVisibilityOfFrCashBalance(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Sends the back view through onBackPressed, so it follows the same fragment rules.
     */
    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Sets the toolbar title and tab visibility. Menus 67 and 79, and menu 69 with a single sub
     * menu, hide the tabs. Their title is the first sub menu's alias when aliases are on and the
     * alias is non-empty, else its name, so subMenuList must not be empty. Other menus use
     * menuName. With isChecker 0 the open date is formatted by Utils.dateFormate1, with 1 by
     * Utils.getNextDate. Any other isChecker leaves the title unchanged.
     */
    fun setTabTitle() {
        if (menuId == 67 || menuId == 79 ||
                (menuId == 69 && subMenuList.size == 1)) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
            if (sessionManager.isChecker == 0) {
                if (!TextUtils.isEmpty(openDate)) {

                    findViewById<CustomTextView>(R.id.tvToolBarTitle).text = ((if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name) + " | " +
                            getString(R.string.current_open_date) + " : " + Utils.dateFormate1(openDate)) + " | "
                } else {
                    findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
                }
            } else if (sessionManager.isChecker == 1) {
                if (!TextUtils.isEmpty(openDate)) {

                    findViewById<CustomTextView>(R.id.tvToolBarTitle).text = ((if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name) + " | " +
                            getString(R.string.current_open_date) + " : " + Utils.getNextDate(openDate))
                } else {
                    findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
                }
            }
        } else if (!TextUtils.isEmpty(menuName)) {
            // Outside the cash book and day book, tabs are shown only once an open date is known.
            // With no date the title is just menuName, and tab visibility is left as it was.
            if (!fromCashBook && !fromDaybook) {
                if (sessionManager.isChecker == 0) {
                    if (!TextUtils.isEmpty(openDate)) {

                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName + " | " + getString(R.string.current_open_date) + " : " + Utils.dateFormate1(openDate)
                        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
                    } else {
                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName
                    }
                } else if (sessionManager.isChecker == 1) {
                    if (!TextUtils.isEmpty(openDate)) {

                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName + " | " + getString(R.string.current_open_date) + " : " + Utils.getNextDate(openDate)
                        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
                    } else {
                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName
                    }
                }

            } else {
                // Cash book launches hide the tabs and balance frame; day book launches keep them.
                if (fromCashBook) {
                    setVisibilityOfTab(false)
                    setVisibilityOfFrCashBalance(false)
                }
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName
            }
        }


    }

    /**
     * POP_BACK_STACK_INCLUSIVE with a null name pops every entry. With an empty stack nothing
     * happens.
     */
    private fun removeAllFragment() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {

            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        }
    }

    /**
     * Opens the loaded record in its form. The permission role comes from the sub menu whose
     * permission_slug equals the record's slug, or index 0 if none matches; an empty subMenuList
     * throws. The pager page and sub menu id are fixed per slug: "CDB" always selects page 1 and
     * id 76, however the tabs are ordered. An unknown slug opens nothing. CrcptG is the only slug
     * that keeps the save button hidden.
     */
    override fun onGetData(gullak: Gullak) {
        //region find the sub menu position for the selected slug
        var currentIndex = 0
        selectedSlug = gullak.slug
        for (i in subMenuList.indices) {
            if (selectedSlug == subMenuList[i].permission_slug) {
                currentIndex = i
                break
            }
        }
        //endregion
        runOnUiThread {
            when (gullak.slug) {
                "CrcptG" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
                    setVisibilityOfSave(false)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(GullakFragment.getInstance(65, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "GullakFragment")
                }
                "CrcptO" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(GullakFragment.getInstance(74, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "GullakFragment")
                }
                "CexpPV" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(PettyCashFragment.getInstance(64, gullak, true, subMenuList[currentIndex].permission_role, fromCashBook), "PettyCashExpenseFragment")
                }
                "CexpWB" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(PettyCashFragment.getInstance(64, gullak, true, subMenuList[currentIndex].permission_role, fromCashBook), "PettyCashExpenseFragment")
                }
                "CDB" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(CashDepositBankFragment.getInstance(76, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "CashDepositBankFragment")
                }
                "Ctfr-IB" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(CashTransferInterBranchFragment.getInstance(75, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "CashTransferInterBranchFragment")
                }
                "Ctfr-MM" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(CashTransferInterBranchFragment.getInstance(78, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "CashTransferInterBranchFragment")
                }
            }
        }
    }

    /**
     * Routes clicks from fragment layouts. The branch label opens the list screen with type 16.
     * The add-new text starts the add flow. The fiscal-year display opens type 34 with the month
     * entries. Any other view goes to the current fragment. A result of type 16 is handled under
     * request code 112 in onActivityResult.
     */
    fun onClickOfFragmentViews(view: View) {
        if (view == findViewById<CustomTextView>(R.id.tvBranch)) {
            val bundle = Bundle()
            bundle.putInt("type", 16)
            bundle.putString("tag", "FormListActivity")
            DifferentListActivity.startActivity(this@FormListActivity, bundle)
        } else if (view == findViewById<CustomTextView>(R.id.tvAddNew)) {
            toAddFragment(view)
        } else if (view == tvFiscalYearDisply ) {
            val bundle = Bundle()
            bundle.putInt("type", 34)
            bundle.putString("tag", "FormListActivity")
            bundle.putStringArrayList("open_day_year", openDayYear)
            bundle.putStringArrayList("open_day_year_formated", openDayYearFormat)
            bundle.putParcelableArrayList("common", commonDataArr)
            DifferentListActivity.startActivity(this@FormListActivity, bundle)
        }
        else if (getOnInteractionWithFragment() != null) {
            getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
        }
    }

    /**
     * Selects the tab for subMenuId. Each known sub menu id records its position, a later
     * duplicate overwrites an earlier one, and an id missing from the list leaves its index at 0.
     * Example: with tabs 64, 65 and 74, subMenuId 74 selects page 2, and subMenuId 76 with no 76
     * tab selects page 0. An id not handled below leaves the pager as it is.
     */
    private fun setTabWhenOpenFromScan() {
        var receiptGulllakIndex = 0
        var receiptOtherIndex = 0
        var cashTransferIntraIndex = 0
        var cashTransferInterIndex = 0
        var cashTransferMainIndex = 0
        var cashDepositeBankIndex = 0
        var paymentCashIndex = 0

        var index = 0
        for (menuItem in subMenuList) {
            if (menuItem.sub_menu_id == 65) {
                receiptGulllakIndex = index

            } else if (menuItem.sub_menu_id == 74) {
                receiptOtherIndex = index
            } else if (menuItem.sub_menu_id == 75) {
                cashTransferInterIndex = index
            } else if (menuItem.sub_menu_id == 76) {
                cashDepositeBankIndex = index
            } else if (menuItem.sub_menu_id == 63) {
                cashTransferIntraIndex = index
            } else if (menuItem.sub_menu_id == 78) {
                cashTransferMainIndex = index
            } else if (menuItem.sub_menu_id == 64) {
                paymentCashIndex = index
            }

            index++
        }


        when (subMenuId) {
            65 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(receiptGulllakIndex)
            }
            74 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(receiptOtherIndex)
            }
            75 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(cashTransferInterIndex)
            }
            78 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(cashTransferMainIndex)
            }
            76 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(cashDepositeBankIndex)
            }
            64 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(paymentCashIndex)

            }
            63 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(cashTransferIntraIndex)
            }
        }
    }

    /**
     * Save and delete act on the current fragment. Without a fragment listener the click does
     * nothing.
     */
    fun onClick(view: View) {
        if (view == findViewById<CustomTextView>(R.id.ivSave)) {
            if (getOnInteractionWithFragment() != null) {
                getOnInteractionWithFragment()!!.onSaveData()
            }
        } else if (view == findViewById<ImageView>(R.id.ivDelete)) {
            if (getOnInteractionWithFragment() != null) {
                getOnInteractionWithFragment()!!.onDeleteData()
            }
        }
    }

    // Picks which form fragment to open when the add action is used, depending on branch state,
    // cash book status, approval, permissions and menu ids.
    private fun addFragmentOnClick() {
        Log.i("addFragmentOnClick", "" + sessionManager.selectedBranch.cash_book_active)
        // The current fragment must be a FormListFragment, or the cast throws ClassCastException.
        val fragment: FormListFragment = getCurrentFragment() as FormListFragment
        // setBranch runs first on every click, updating the label and balance as a side effect.
        // When it returns true, the sub menu checks are skipped. When it returns false, transfers
        // (75 and 78) still proceed, and everything else falls through to the branch picker at the
        // end.
        if (setBranch() || fragment.getSubMenuId() == 75 || fragment.getSubMenuId() == 78) {
            // An inactive cash book outside transfers opens the activation dialog.
            if (sessionManager.selectedBranch.cash_book_active == 0 && fragment.getSubMenuId() != 75 && fragment.getSubMenuId() != 78) {
                if (sessionManager.selectedBranch.cash_book_active == 0) {
                    openCashBook(Utils.getMsg("msg_selected_branch_deActive"))
                } else if (sessionManager.selectedBranch.approveOpeningBalance == 0) {
                    showMsg(Utils.getMsg("branch_approve"))
                }
            } else if (sessionManager.selectedBranch.cash_book_active == 1 && fragment.getSubMenuId() != 75 && fragment.getSubMenuId() != 78 && menuId != 70) {
                if (sessionManager.selectedBranch.approveOpeningBalance == 0) {
                    showMsg(Utils.getMsg("branch_approve"))
                }else {

                    when (menuId) {
                        69 -> {
                            // Without add permission, the list_permission message names menuName
                            // and no form opens.
                            when (fragment.getSubMenuId()) {
                                63 -> if (fragment.getPermissionRole().add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        PettyCashFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak()
                                        ),
                                        "PettyCashExpenseFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                64 -> if (fragment.getPermissionRole().add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        PettyCashFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak()
                                        ),
                                        "PettyCashExpenseFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                76 -> if (fragment.getPermissionRole().add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashDepositBankFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak()
                                        ),
                                        "CashDepositBankFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                78 -> if (fragment.getPermissionRole().add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashTransferInterBranchFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak(),
                                            parentId,
                                            parentBranchName,
                                            parentBranchId,
                                            subId,
                                            subBranchName,
                                            subBranchId,
                                            isParentCashBookActive,
                                            isSubCashBookActive,
                                            rahebarId,
                                            rahebarName
                                        ),
                                        "CashTransferInterBranchFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }
                            }
                        }

                        70 -> {
                            when (fragment.getSubMenuId()) {
                                63 -> addFragment(
                                    PettyCashFragment.getInstance(
                                        fragment.getSubMenuId(),
                                        fragment.getSlug(),
                                        fragment.getPermissionRole(),
                                        Gullak()
                                    ),
                                    "PettyCashExpenseFragment"
                                )

                                64 -> addFragment(
                                    PettyCashFragment.getInstance(
                                        fragment.getSubMenuId(),
                                        fragment.getSlug(),
                                        fragment.getPermissionRole(),
                                        Gullak()
                                    ),
                                    "PettyCashExpenseFragment"
                                )

                                65 -> if (fragment.getPermissionRole().add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        GullakFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak()
                                        ),
                                        "GullakFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                74 -> if (fragment.getPermissionRole().add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        GullakFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak(),
                                            parentId,
                                            parentBranchName,
                                            parentBranchId,
                                            subId,
                                            subBranchName,
                                            subBranchId,
                                            isParentCashBookActive,
                                            isSubCashBookActive
                                        ),
                                        "GullakFragment"
                                    )

                                } else {
                                    setVisibilityOfAdd(false)
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                75 -> {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashTransferInterBranchFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak(),
                                            parentId,
                                            parentBranchName,
                                            parentBranchId,
                                            subId,
                                            subBranchName,
                                            subBranchId,
                                            isParentCashBookActive,
                                            isSubCashBookActive,
                                            rahebarId,
                                            rahebarName
                                        ),
                                        "CashTransferInterBranchFragment"
                                    )
                                }

                                76 -> if (fragment.getPermissionRole().add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashDepositBankFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak()
                                        ),
                                        "CashDepositBankFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                78 -> if (fragment.getPermissionRole().add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashTransferInterBranchFragment.getInstance(
                                            fragment.getSubMenuId(),
                                            fragment.getSlug(),
                                            fragment.getPermissionRole(),
                                            Gullak(),
                                            parentId,
                                            parentBranchName,
                                            parentBranchId,
                                            subId,
                                            subBranchName,
                                            subBranchId,
                                            isParentCashBookActive,
                                            isSubCashBookActive,
                                            rahebarId,
                                            rahebarName
                                        ),
                                        "CashTransferInterBranchFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }
                            }
                        }

                        81 -> {
                            fragment.getSubMenuId()
                        }
                    }
                }
            } else if (sessionManager.selectedBranch.approveOpeningBalance == 0) {
                showMsg(Utils.getMsg("branch_approve"))
            }else{
                setVisibilityOfSave(true)
                setVisibilityOfFilter(false)
                setVisibilityOfAdd(false)
                when (menuId) {
                    69 -> {
                        // On this path add permission is checked only for 76 and 78 in menu 69 and
                        // for 111 in menu 70; the other sub menus open without it. Example: menu
                        // 70, sub menu 65 with add = 0 still opens GullakFragment.
                        when (fragment.getSubMenuId()) {
                            63 -> addFragment(
                                PettyCashFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak()
                                ),
                                "PettyCashExpenseFragment"
                            )

                            64 -> addFragment(
                                PettyCashFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak()
                                ),
                                "PettyCashExpenseFragment"
                            )

                            76 -> if (fragment.getPermissionRole().add == 1) {
                                setVisibilityOfSave(true)
                                setVisibilityOfFilter(false)
                                setVisibilityOfAdd(false)

                                addFragment(
                                    CashDepositBankFragment.getInstance(
                                        fragment.getSubMenuId(),
                                        fragment.getSlug(),
                                        fragment.getPermissionRole(),
                                        Gullak()
                                    ),
                                    "CashDepositBankFragment"
                                )

                            } else {
                                showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                            }

                            78 -> if (fragment.getPermissionRole().add == 1) {
                                setVisibilityOfSave(true)
                                setVisibilityOfFilter(false)
                                setVisibilityOfAdd(false)

                                addFragment(
                                    CashTransferInterBranchFragment.getInstance(
                                        fragment.getSubMenuId(),
                                        fragment.getSlug(),
                                        fragment.getPermissionRole(),
                                        Gullak(),
                                        parentId,
                                        parentBranchName,
                                        parentBranchId,
                                        subId,
                                        subBranchName,
                                        subBranchId,
                                        isParentCashBookActive,
                                        isSubCashBookActive,
                                        rahebarId,
                                        rahebarName
                                    ),
                                    "CashTransferInterBranchFragment"
                                )

                            } else {
                                showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                            }
                        }
                    }

                    70 -> {
                        when (fragment.getSubMenuId()) {
                            63 -> addFragment(
                                PettyCashFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak()
                                ),
                                "PettyCashExpenseFragment"
                            )

                            64 -> addFragment(
                                PettyCashFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak()
                                ),
                                "PettyCashExpenseFragment"
                            )

                            65 -> addFragment(
                                GullakFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak()
                                ),
                                "GullakFragment"
                            )

                            // Receipts for sub menu 74 and every transfer also receive the parent
                            // and sub branch fields and cash book flags. Transfers add the rahebar
                            // values as well.
                            74 -> addFragment(
                                GullakFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak(),
                                    parentId,
                                    parentBranchName,
                                    parentBranchId,
                                    subId,
                                    subBranchName,
                                    subBranchId,
                                    isParentCashBookActive,
                                    isSubCashBookActive
                                ),
                                "GullakFragment"
                            )

                            75 -> addFragment(
                                CashTransferInterBranchFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak(),
                                    parentId,
                                    parentBranchName,
                                    parentBranchId,
                                    subId,
                                    subBranchName,
                                    subBranchId,
                                    isParentCashBookActive,
                                    isSubCashBookActive,
                                    rahebarId,
                                    rahebarName
                                ),
                                "CashTransferInterBranchFragment"
                            )

                            76 -> addFragment(
                                CashDepositBankFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak()
                                ),
                                "CashDepositBankFragment"
                            )

                            78 -> addFragment(
                                CashTransferInterBranchFragment.getInstance(
                                    fragment.getSubMenuId(),
                                    fragment.getSlug(),
                                    fragment.getPermissionRole(),
                                    Gullak(),
                                    parentId,
                                    parentBranchName,
                                    parentBranchId,
                                    subId,
                                    subBranchName,
                                    subBranchId,
                                    isParentCashBookActive,
                                    isSubCashBookActive,
                                    rahebarId,
                                    rahebarName
                                ),
                                "CashTransferInterBranchFragment"
                            )

                            111 -> if (fragment.getPermissionRole().add == 1) {
                                setVisibilityOfSave(true)
                                setVisibilityOfFilter(false)
                                setVisibilityOfAdd(false)

                                addFragment(
                                    CashTransferInterBranchFragment.getInstance(
                                        fragment.getSubMenuId(),
                                        fragment.getSlug(),
                                        fragment.getPermissionRole(),
                                        Gullak(),
                                        parentId,
                                        parentBranchName,
                                        parentBranchId,
                                        subId,
                                        subBranchName,
                                        subBranchId,
                                        isParentCashBookActive,
                                        isSubCashBookActive,
                                        rahebarId,
                                        rahebarName
                                    ),
                                    "CashTransferInterBranchFragment"
                                )

                            } else {
                                showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                            }
                        }
                    }

                    81 -> {
                        fragment.getSubMenuId()
                    }
                }
            }
        }else {
            if (branch.id == 0) {
                val bundle = Bundle()
                bundle.putInt("type", 16)
                bundle.putString("tag", "FormListActivity")
                DifferentListActivity.startActivity(this, bundle)
            }
        }
    }

  /**
   * Opens the filter fragment or starts the add flow, depending on the clicked view.
   */
  fun toAddFragment(view: View) {
    if (view == findViewById<ImageView>(R.id.ivFilter) ||
      view == findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter)
    ) {
      val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
      // The filter replaces the tabs, title and balance frame. onBackPressed restores the title
      // through setTabTitle.
      tabLayout.visibility = View.GONE
      findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.filter)
      setVisibilityOfFilter(false)
      setVisibilityOfSave(false)
      setVisibilityOfAdd(false)
      setVisibilityOfFrCashBalance(false)

      // Replays the stored selections so the filter reopens with its last values. The flag after
      // false is true only for menu 79.
      addFragment(
        FilterFragment.getInstance(
          parentId,
          parentBranchName,
          subId,
          subBranchName,
          parentBranchId,
          subBranchId,
          fiscalYearName,
          menuId,
          fromDate,
          toDate,
          transactionStatusId,
          transactionStatusName,
          transactionTypeId,
          transactionTypeName,
          false,
          menuId == 79,
          paymentModeId,
          paymentModeName,
          "",
          "", supplierId, supplierName, dopId, dopName
        ), "FilterFragment"
      )
    } else

      if (view == findViewById<CustomTextView>(R.id.ivAdd) ||
        view == findViewById<CustomTextView>(R.id.tvAddNew)
      ) {
        // Add goes through the storage permission check (request 158) before addFragmentOnClick.
        isReadWritePermissionGrantedNew()
      }
  }

  /**
   * Select image
   */
  fun selectImage(ivUpload: ImageView) {
    this.ivUpload = ivUpload
    val items = arrayOf<CharSequence>(
      getString(R.string.scan_document),
      getString(R.string.attach),
    )
    val builder = AlertDialog.Builder(this)
    builder.setTitle(getString(R.string.upload_document))
    builder.setIcon(R.drawable.ic_attach)
    builder.setItems(items) { dialog: DialogInterface, item: Int ->
      when (item) {
        0 -> isCameraPermissionGranted()
        1 -> isReadWritePermissionGranted()
        2 -> isCameraPermissionGrantedNew()
      }
    }
    builder.show()
  }

  /**
   * Label that the 107 result shows when the upload is a PDF or missing.
   */
  fun setTvDocumentPdf(tvDocumentPdf: TextView) {
    this.tvDocumentPdf = tvDocumentPdf
  }

  /**
   * Is camera permission granted
   *
   */
  private fun isCameraPermissionGranted() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ActivityCompat.checkSelfPermission(
          this@FormListActivity,
          Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(
          this@FormListActivity,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        startActivityForResult(
          Intent(this, DocScannerMainActivity::class.java)
            .putExtra(
              "is_finish", true
            )
            .putExtra(
              "s3_key",
              sessionManager.s3Key
            )
            .putExtra(
              "s3_secret",
              sessionManager.s3Secret
            )
            .putExtra(
              "s3_bucket",
              sessionManager.s3Bucket
            )
            .putExtra(
              "s3_bucket_sub_folder",
              sessionManager.s3BucketSubFolder
            )
            .putExtra(
              "BRANCH_NAME",
              sessionManager.selectedBranch.name
            ), 107
        )
      } else {
        ActivityCompat.requestPermissions(
          this@FormListActivity, arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          ), 102
        )
      }
    } else {
      startActivityForResult(
        Intent(this, DocScannerMainActivity::class.java).putExtra(
          "is_finish",
          true
        )
          .putExtra(
            "s3_key",
            sessionManager.s3Key
          )
          .putExtra(
            "s3_secret",
            sessionManager.s3Secret
          )
          .putExtra(
            "s3_bucket",
            sessionManager.s3Bucket
          )
          .putExtra(
            "s3_bucket_sub_folder",
            sessionManager.s3BucketSubFolder
          )
          .putExtra(
            "BRANCH_NAME",
            sessionManager.selectedBranch.name
          ), 107
      )
    }
  }

  /**
   * Is camera permission granted new
   *
   */
  private fun isCameraPermissionGrantedNew() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ActivityCompat.checkSelfPermission(
          this@FormListActivity,
          Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(
          this@FormListActivity,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        takePicture()
      } else {
        ActivityCompat.requestPermissions(
          this@FormListActivity, arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          ), 55
        )
      }
    } else {
      takePicture()
    }
  }

  /**
   * Take picture
   *
   */
  private fun takePicture() {
    val state: String = Environment.getExternalStorageState()
    docFile = File(
      Constants.FILE_PATH,
      "${System.currentTimeMillis()}.jpeg"
    )
    val intent = Intent("android.media.action.IMAGE_CAPTURE")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    try {
      fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (Environment.MEDIA_MOUNTED == state)
          FileProvider.getUriForFile(this, "com.bre.provider", docFile!!)
        else
          Uri.parse("content://com.piggycoin")
      } else {
        if (Environment.MEDIA_MOUNTED == state)
          Uri.fromFile(docFile!!)
        else
          Uri.parse("content://com.piggycoin")
      }
      intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
      intent.putExtra("return-data", true)
      intent.putExtra(
        "android.intent.extra.screenOrientation",
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      )
      startActivityForResult(intent, 101)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Is read write permission granted
   *
   */
  private fun isReadWritePermissionGranted() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
        checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
      ) {
        chooseFromGallery()
      } else {
        ActivityCompat.requestPermissions(
          this@FormListActivity,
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
   * Is read write permission granted new
   *
   */
  private fun isReadWritePermissionGrantedNew() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
        checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
      ) {
        addFragmentOnClick()
      } else {
        ActivityCompat.requestPermissions(
          this@FormListActivity,
          arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          ),
          158
        )
      }
    } else {
      addFragmentOnClick()
    }
  }

  /**
   * Choose from gallery
   *
   */
  private fun chooseFromGallery() {
    val state: String = Environment.getExternalStorageState()
    docFile = File(
      Constants.FILE_PATH,
      "${System.currentTimeMillis()}.jpeg"
    )
    fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      FileProvider.getUriForFile(this, "com.bre.provider", docFile!!)
    } else {
      if (Environment.MEDIA_MOUNTED == state) {
        Uri.fromFile(docFile!!)
      } else {
        Uri.parse("content://com.piggycoin")
      }
    }
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "image/*"
    startActivityForResult(
      intent, 105
    )
  }

  /**
   * On save instance state
   */
  override fun onSaveInstanceState(savedInstanceState: Bundle) {
    super.onSaveInstanceState(savedInstanceState)
    savedInstanceState.putParcelable("fileUri", fileUri)
    savedInstanceState.putString("docFile", docFile?.absolutePath)
  }

  /**
   * On restore instance state
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    super.onRestoreInstanceState(savedInstanceState)
    if (savedInstanceState != null) {
      fileUri = savedInstanceState.getParcelable("fileUri")
      savedInstanceState.getString("docFile")?.let { docFile = File(it) }
    }
  }

  /**
   * Copy input stream
   */
  private fun copyInputStream(input: InputStream, output: OutputStream) {
    val buffer = ByteArray(1024)
    var read: Int
    while ((input.read(buffer).also { read = it }) != -1) {
      output.write(buffer, 0, read)
    }
  }

  /**
   * Delete file
   */
  private fun deleteFile(inputPath: String, inputFile: String) {
    try {
      val file = File(inputPath + inputFile)
      file.delete()
    } catch (e: Exception) {
      Log.e("tag", e.message!!)
    }
  }

    /**
     * The 107 and 108 checks run for every result code. The cases after them need RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 107) {
            // scanImagePath holds whatever the scan callbacks last stored. A non-empty, non-PDF
            // path loads a 700 by 500 preview from the URL that Utils.getPrivateUrlFromAWS builds.
            // An empty or PDF path shows the PDF label and resets the image. Both views must
            // already be set.
            if (!TextUtils.isEmpty(scanImagePath) && !scanImagePath.contains("pdf"))
            {
                tvDocumentPdf.visibility = View.GONE
                ivUpload.visibility = View.VISIBLE
                val privateUrl = Utils.getPrivateUrlFromAWS(sessionManager, scanImagePath)
                GlideApp.with(this)
                        .load(privateUrl)
                        .apply(RequestOptions.overrideOf(700, 500))
                        .into(ivUpload)
            }
            else{
                tvDocumentPdf.visibility = View.VISIBLE
                ivUpload.visibility = View.GONE
                ivUpload.setImageResource(R.drawable.upload)
            }
        }

        if (requestCode == 108 && data != null) {
            if (data.hasExtra("MERCHANT_NAME")) {
                merchantName = data.getStringExtra("MERCHANT_NAME")!!
            }

            if (data.hasExtra("cash_book_active")) {
                isCashBookActive = data.getIntExtra("cash_book_active", 0)
            }

            // An activated cash book marks the extra branch active and makes it the session
            // branch. setBranch then refreshes the label and balance.
            if (isCashBookActive == 1){
                if (branch.id > 0){
                    branch.cash_book_active = 1
                    sessionManager.selectedBranch  = branch
                }
                setBranch()
            }
        }

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Camera results (request 101, with 55 also listed) rotate the photo in place.
                55, 101 -> {
                    val docpath = docFile!!.absolutePath
                    applyExifInterface(docpath)
                }
                105 -> {
                    data?.let {
                        // Any "/document/raw:" text is removed from the path that
                        // Utils.generatePath returns. A path containing .pdf is used in place and
                        // sent straight to the fragment; other images are copied into docFile.
                        if (Utils.generatePath(this, data.data!!).replace("/document/raw:", "").contains(".pdf")) {
                            docFile = File(Utils.generatePath(this, data.data!!).replace("/document/raw:", ""))
                            getOnInteractionWithFragment()?.onGetImageFile(docFile!!)
                        } else {
                            var input: InputStream? = null
                            var output: OutputStream? = null

                            try {
                                input = contentResolver?.openInputStream(data.data!!)

                                // docFile has a fresh name and so is normally missing, which means
                                // the folder is created before the output stream opens.
                                if (!docFile!!.exists()) {
                                    File(Constants.FILE_PATH).mkdirs()
                                }
                                output = FileOutputStream(docFile!!)
                                if (input != null) {
                                    copyInputStream(input, output)
                                    input.close()
                                }
                                output.close()
                                val finalPath = docFile?.absolutePath
                                applyExifInterface(finalPath!!)
                                // After the copy, the picked source file is deleted only when it
                                // lies in the app's own folder, and the media scanner is pointed at
                                // its path, so the gallery refreshes the entry.
                                val file = File(Utils.generatePath(this, data.data!!))
                                if (file.absolutePath.startsWith(File(Constants.FILE_PATH).absolutePath)) {
                                    file.delete()
                                }
                                val imageUri = Uri.fromFile(File(Utils.generatePath(this, data.data!!)))

                                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri))
                            } catch (ex: FileNotFoundException) {
                                ex.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                try { input?.close() } catch (e: IOException) { e.printStackTrace() }
                                try { output?.close() } catch (e: IOException) { e.printStackTrace() }
                            }
                        }
                    }
                }
                // A 158 result reruns the add flow.
                158 -> addFragmentOnClick()
                // Forwards the result to the fragment whose tag arrives in the tag extra. The !!
                // throws if no fragment has that tag.
                111 -> {
                    data?.let{
                    val fragment = supportFragmentManager
                    .findFragmentByTag(data
                        .getStringExtra("tag"))
                    fragment!!.onActivityResult(requestCode, resultCode, data)
                    }
                }
                112 -> {
                    if (data != null) {
                        val requestActivityResult = data.getIntExtra("type", 0)
                        val accNo = data.getStringExtra("name")
                        val returnString = data.getStringExtra("title")
                        // This local branch shadows the field, so only the session branch changes
                        // below.
                        val branch = data.getParcelableExtra<Branch>("branch")
                        val firstList = data.getParcelableArrayListExtra<MonthEntity>("payment_status")

                        // Type 16 replaces the session branch with the returned one, with its
                        // payment_status list replaced by the payment_status extra. The title,
                        // month list (only when name is non-empty), label and balance are then
                        // refreshed.
                        if (requestActivityResult == 16) {
                            branch.payment_status.clear()
                            branch.payment_status.addAll(firstList)
                            sessionManager.selectedBranch = branch
                            this.setTabTitle()
                            if(!TextUtils.isEmpty(accNo)) {
                                createMonthYearFromEffectiveToOpen(accNo)
                            }
                            findViewById<CustomTextView>(R.id.tvBranch).text = String.format(getString(R.string.branch_name_id),
                                    sessionManager.shortCode,
                                    branch.ashram_id, branch.name, branch.city)

                            getBalance()
                        }

                        // The current fragment is then told of a branch-label click, and of
                        // request 112 with an empty Branch plus the returned name and title.
                        if (getOnInteractionWithFragment() != null) {
                            getOnInteractionWithFragment()!!.onClickOfFragmentView(findViewById<CustomTextView>(R.id.tvBranch))
                            getOnInteractionWithFragment()!!.onClickOfFragmentPassReqCode(requestCode, Branch(), accNo, returnString)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of the four request codes asked for two permissions, so both grant slots are read. If
     * both are granted, the original action continues. Otherwise the rationale check uses the
     * first denied permission: false opens this app's settings page, and true repeats the
     * permission check, which asks again. Example: request 55 with camera granted and storage
     * denied, where the rationale is still shown, calls isCameraPermissionGrantedNew again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 55) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                takePicture()
            } else if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED ||
                    grantResults[1] == PackageManager.PERMISSION_DENIED
                ) {
                    val showRationale = shouldShowRequestPermissionRationale(
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    )
                    if (!showRationale) {
                        // user also CHECKED "never ask again", so open the app settings
                        val subAccount = Intent()
                        subAccount.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        subAccount.data = Uri.fromParts(
                            "package",
                            packageName,
                            null
                        )
                        startActivity(subAccount)
                    } else {
                        isCameraPermissionGrantedNew()
                    }
                } else {
                    isCameraPermissionGrantedNew()
                }
            }
        }
        else if (requestCode == 106) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                chooseFromGallery()
            } else if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED
                ) {
                    val showRationale = shouldShowRequestPermissionRationale(
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    )
                    if (!showRationale) {
                        // user also CHECKED "never ask again", so open the app settings
                        val subAccount = Intent()
                        subAccount.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        subAccount.data = Uri.fromParts(
                            "package", packageName,
                            null
                        )
                        startActivity(subAccount)
                    } else {
                        isReadWritePermissionGranted()
                    }
                } else {
                    isReadWritePermissionGranted()
                }
            }
        } else if (requestCode == 102) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(this, DocScannerMainActivity::class.java)
                        .putExtra("is_finish", true)
                        .putExtra("s3_key", sessionManager.s3Key)
                        .putExtra("s3_secret", sessionManager.s3Secret)
                        .putExtra("s3_bucket", sessionManager.s3Bucket)
                        .putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
                        .putExtra("BRANCH_NAME", sessionManager.selectedBranch.name)
                startActivityForResult(intent, 107)
            } else if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED
                ) {
                    val showRationale = shouldShowRequestPermissionRationale(
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    )
                    if (!showRationale) {
                        // user also CHECKED "never ask again", so open the app settings
                        val subAccount = Intent()
                        subAccount.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        subAccount.data = Uri.fromParts(
                            "package", packageName,
                            null
                        )
                        startActivity(subAccount)
                    } else {
                        isCameraPermissionGranted()
                    }
                } else {
                    isCameraPermissionGranted()
                }
            }
        } else if (requestCode == 158) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                addFragmentOnClick()
            } else if (grantResults.isNotEmpty()) {

                if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED
                ) {
                    val showRationale = shouldShowRequestPermissionRationale(
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    )
                    if (!showRationale) {
                        // user also CHECKED "never ask again", so open the app settings
                        val subAccount = Intent()
                        subAccount.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        subAccount.data = Uri.fromParts(
                            "package", packageName,
                            null
                        )
                        startActivity(subAccount)
                    } else {
                        isReadWritePermissionGrantedNew()
                    }
                } else {
                    isReadWritePermissionGrantedNew()
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation and turns the bitmap clockwise by 0, 90, 180 or 270 degrees. It
     * then overwrites the same file as JPEG at quality 20, re-encoding even at 0 degrees. Example:
     * a 4000x3000 photo tagged ROTATE_90 is written as 3000x4000. Bitmap.compress writes no EXIF
     * data, so the rewritten file carries no orientation tag. The preview then loads into ivUpload
     * and docFile goes to the fragment; both callers pass docFile's path. An IOException is
     * printed and the preview is skipped.
     */
    private fun applyExifInterface(finalPath: String) {
        try {
            val ei = ExifInterface(finalPath)
            val orientation: Int = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            val angle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val bitmap = BitmapFactory.decodeFile(finalPath, BitmapFactory.Options())
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

            val picOut = FileOutputStream(finalPath)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 20, picOut)
            picOut.close()
            rotatedBitmap.recycle()

            if (::tvDocumentPdf.isInitialized) {
                tvDocumentPdf.visibility = View.GONE
            }
            Log.i("pathPETTY1", "" + finalPath)

            val privateUrl = Utils.getPrivateUrlFromAWS(sessionManager, finalPath)
            GlideApp.with(this)
                .load(privateUrl)
                .apply(
                    RequestOptions.overrideOf(700, 500)
                )
                .apply(
                    RequestOptions.errorOf(R.drawable.upload)
                )
                .into(ivUpload)

            if (getOnInteractionWithFragment() != null) {
                getOnInteractionWithFragment()!!.onGetImageFile(docFile!!)
            }
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
    }

    override fun onBackPressed() {
        if (getCurrentFragment() != null) {
            val filterFragment: Fragment? = supportFragmentManager.findFragmentByTag("FilterFragment")
            // The current fragment must be a FormListFragment, or the cast throws.
            val fragment = getCurrentFragment() as FormListFragment
            // Petty cash slugs first. If the form's add-item section is visible, the petty cash
            // handler takes the press and nothing pops. A cash book launch pops and finishes.
            // Otherwise the stack pops, the balance and title are refreshed, and the back listener
            // is notified.
            if (fragment.getSlug() == "CexpPV" || fragment.getSlug() == "CexpWB") {
                val pettyCashFragment: Fragment? = supportFragmentManager.findFragmentByTag("PettyCashExpenseFragment")
                if (pettyCashFragment != null && pettyCashFragment is PettyCashFragment) {
                    if (pettyCashFragment.getAddItemVisibility() == View.VISIBLE) {
                        if (getOnPettyCashFragmentBackPressed() != null) {
                            getOnPettyCashFragmentBackPressed()?.onPettyCashFragmentBackPressed()
                        }
                    } else if (fromCashBook) {

                            super.onBackPressed()
                            this.finish()

                    } else {
                        super.onBackPressed()
                        updateLiveBalance()
                        setTabTitle()
                        if (getOnFragmentBackPressed() != null) {
                            getOnFragmentBackPressed()?.onFragmentBackPressed()
                        }
                    }
                } else {
                    super.onBackPressed()
                    updateLiveBalance()
                    setTabTitle()
                    if (getOnFragmentBackPressed() != null) {
                        getOnFragmentBackPressed()?.onFragmentBackPressed()
                    }
                }
            } else {
                // An open filter pops and restores the title. A cash book launch either hands the
                // press to the petty cash handler while Constants.IS_VIEW is set, clearing the
                // flag, or finishes with RESULT_OK.
                if (filterFragment != null) {
                    super.onBackPressed()
                    setTabTitle()
                    if (getOnFragmentBackPressed() != null) {
                        getOnFragmentBackPressed()?.onFragmentBackPressed()
                    }
                } else if (fromCashBook) {
                    if (Constants.IS_VIEW) {
                        if (getOnPettyCashFragmentBackPressed() != null) {
                            Constants.IS_VIEW = false
                            getOnPettyCashFragmentBackPressed()?.onPettyCashFragmentBackPressed()
                        }
                    } else {
                        setResult(RESULT_OK)
                        super.onBackPressed()
                        this.finish()
                    }
                } else {
                    super.onBackPressed()
                    updateLiveBalance()
                    setTabTitle()
                    if (getOnFragmentBackPressed() != null) {
                        getOnFragmentBackPressed()?.onFragmentBackPressed()
                    }
                }
            }
            // Sub menu 80 shows the sync button again after any of the cases above.
            if (fragment.getSubMenuId() == 80) {
                setVisibilityOfSyncForApi(true)
            }
        } else {
            super.onBackPressed()
            updateLiveBalance()
            setTabTitle()
            if (getOnFragmentBackPressed() != null) {
                getOnFragmentBackPressed()?.onFragmentBackPressed()
            }
        }

    }

    /**
     * Clears the session's sync flag and ends view model work before the activity is destroyed.
     */
    override fun onDestroy() {
        sessionManager.setSyncOpen(false)
        formListViewModel.onDestroy()
        super.onDestroy()
    }

    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
    }

    override fun onGetSelectedImageFileFromAWS(isDialog: Boolean, file: File, menuId: Int, subMenuId: Int) {
    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
    }

    override fun onGetDOP(arrDOP: java.util.ArrayList<DOP>) {
    }

    /**
     * Shows the fragment container. The sync icon starts a sync on the current tab; any other view
     * is forwarded to the current fragment.
     */
    fun changeView(view: View) {
        val frFragmentContainer = findViewById<FrameLayout>(R.id.frFragmentContainer)
        frFragmentContainer.visibility = View.VISIBLE
        if (view == findViewById<ImageView>(R.id.ivSyncForApi)) {
            (getCurrentFragment() as FormListFragment).onSync()
        } else {
            if (getOnInteractionWithFragment() != null) {
                getOnInteractionWithFragment()?.onClickOfFragmentView(view)
            }

        }

    }

    override fun onGetBranchData(
        branchData: HOBranch,
        parentMerchantId: Int,
        subBranchId: Int,
        monthName: String
    ) {
    }

    companion object {
        /**
         * Scan launcher. It always adds a branch extra, so getData takes the regular path. The sub
         * menu travels as menu_id, which getData reads only when IS_DIALOG and FROM_SELECTED_FILE
         * are both true. isCashBookActive travels as is_parent_cash_book_active, and
         * closingBalance as net_balance.
         */
        fun startActivity(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            isDialog: Boolean,
            fromHome: Boolean,
            fromSelectedFile: Boolean,
            subMenuId: Int,
            scanImagePath: String,
            branch: Branch,
            menuDataList: ArrayList<MenuData>,
            menuDataListForms: ArrayList<MenuData>,
            isCashBookActive: Int,
            closingBalance: Float,
            draftBalance: Float
        ) {
            val intent = Intent(activity, FormListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("IS_DIALOG", isDialog)
            intent.putExtra("FROM_HOME", fromHome)
            intent.putExtra("FROM_SELECTED_FILE", fromSelectedFile)
            intent.putExtra("menu_id", subMenuId)
            intent.putExtra(Constants.SCAN_PATH, scanImagePath)
            intent.putExtra("branch", branch)
            intent.putParcelableArrayListExtra("menu_data", menuDataList)
            intent.putParcelableArrayListExtra("menu_data_forms", menuDataListForms)
            intent.putExtra("is_parent_cash_book_active", isCashBookActive)
            intent.putExtra("net_balance", closingBalance)
            intent.putExtra("draft_balance", draftBalance)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Record launcher for the cash and day books, started with request 79 in the caller. It
         * sets no draft_balance, so draftBalance stays 0 and onGetBalance shows the fetched draft.
         */
        fun startActivity(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            subMenuId: Int,
            menuName: String,
            orderId: Int,
            fromCashBook: Boolean,
            branch: Branch,
            closingBalance: Float,
            fromDayBook: Boolean
        ) {
            val intent = Intent(activity, FormListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("sub_menu", subMenuId)
            intent.putExtra("name", menuName)
            intent.putExtra("order_id", orderId)
            intent.putExtra("FROM_CASHBOOK", fromCashBook)
            intent.putExtra("FROM_DAYBOOK", fromDayBook)
            intent.putExtra("branch", branch)
            intent.putExtra("net_balance", closingBalance)
            activity.startActivityForResult(intent, 79)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Launches with request 108 and no branch extra. getData takes the regular path only for
         * id 67, which is the id openCashBook passes, and the notification path otherwise.
         */
        fun startActivityForResult(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            fromHome: Boolean
        ) {
            val intent = Intent(activity, FormListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("FROM_HOME", fromHome)
            activity.startActivityForResult(intent, 108)
            activity.overridePendingTransition(0, 0)
        }
    }
}
