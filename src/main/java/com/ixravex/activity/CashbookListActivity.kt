/*
 * Runs the cash book screen for one branch: a tab per month, a drafts tab, a header with the draft
 * and live balances, a documents view, and the forms for editing entries that are not yet
 * approved. initUI reads the branch from the session and the menus from the launching intent. It
 * builds the month list from the branch's start and last dates and fills the pager with month and
 * draft fragments through TabAdapter. FormListViewModel is asked for balances, branch data,
 * entries and account heads, and the FormListView callbacks implemented here update fields and
 * views on the UI thread. Toolbar clicks, activity results and permission results are sorted by
 * view or request code and handed to the current fragment, the documents fragment or a registered
 * listener, while filter values, the picked file and the balance colors sit in fields these paths
 * share.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import com.ixravex.model.PaymentStatus
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.adapter.MonthSelectionAdapter
import com.ixravex.adapter.TabAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.CashbookDraftListFragment
import com.ixravex.fragment.CashbookListFragment
import com.ixravex.fragment.FilterFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.fragment.SbookTrxFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBalance
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cashbook_list.*
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.FilterActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

/**
 * Shows one cashbook tab per month for the selected branch and opens an edit form when an
 * unapproved entry is picked.
 *
 * Hosts the cashbook screen and routes toolbar clicks either to the current fragment or to the
 * document folder view.
 *
 * Activity behind the cashbook list. It routes activity results and permission results by request
 * code to its fragments and listeners, and keeps the file picked or captured for an upload.
 */
class CashbookListActivity : BaseActivity<ActivityCashbookListBinding>(), FormListView, OnInteractionWithDoc, TransactionFormsAdapter.Callback, OnSbookClick {
    /**
     * Month cursor shared by addMonthMenu and addMonthMenu2. Each sets it to its first month and
     * moves it forward one month per list entry, so after a build it points one month past the
     * last entry.
     */
    private val cal = Calendar.getInstance()

    /**
     * The branch whose cash book is shown. initUI reads it from the session, and setBranch,
     * onGetBranchData and the 111 result replace it. Most methods dereference it with !!, so it
     * must be set before they run.
     */
    private var selectedBranch: Branch? = null
    /**
     * Read from the FROM_HOME extra and passed to every list fragment this activity creates.
     */
    private var fromHome = false
    lateinit var binding: ActivityCashbookListBinding
    @Inject
    lateinit var sessionManager: SessionManager
    private var isCashBookActive = 0
    private var isSubCashBookActive = 0
    private var isParentCashBookActive = 0
    private var parentId = 0
    private var subId = 0
    private var parentBranchId = ""
    private var parentBranchName = ""
    private var subBranchId = ""
    private var subBranchName = ""
    private var fiscalYearName = ""
    private var fromDate = ""
    var toDate = ""
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionTypeId = 0
    private var transactionTypeName = ""
    private var transactionTypeSlug = ""
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var dopId = 0
    private var dopName = ""
    private var supplierId = 0
    private var supplierName = ""
    private var merchantName = ""
    /**
     * Path of the scanned or picked image. onGetImageFile records it for files whose path has no
     * ".pdf", and the 107 result loads it into ivUpload. Empty means there is nothing to show.
     */
    private var scanImagePath: String = ""
    private var subMenuList = ArrayList<SubMenu>()
    /**
     * Month entries built by addMonthMenu or addMonthMenu2, oldest first, one per month from the
     * branch start. Each entry's sub_menu_id is the zero-based Calendar month, and its name is the
     * short month name and year, e.g. "Apr-2021" in an English locale.
     */
    internal var subMenuListMonth = ArrayList<SubMenu>()
    /**
     * The months shown as tabs: subMenuListMonth trimmed by addMonthMenu to the newest
     * showCashBookPreviousMonth entries. Tab positions below its size are months, and
     * getFilterData matches month names against it.
     */
    private var subMenuListMonthNew = ArrayList<SubMenu>()
    private var menuName = ""
    private var menuId = 0
    private var subMenuId = 0
    private var branch: Branch = Branch()
    var selectedSlug = ""
    private var effectiveDate = ""
    private var transactionMaxDate = ""
    /**
     * Signed cash balance from the last CashBalance callback, 0 when the string is empty.
     * onFormItemClick passes it on with the picked form.
     */
    private var netBalance = 0f
    private var menuDataList: ArrayList<MenuData> = arrayListOf()
    /**
     * Form entries from the master_menu extra. The transaction forms dialog lists them, and a form
     * pick is forwarded only when this list is not empty.
     */
    private val subMenuDocs = ArrayList<SubMenuDoc>()
    internal lateinit var tvDocumentPdf: TextView
    /**
     * Name of the month tab last selected, e.g. "Apr-2021". It stays empty until a month tab is
     * selected, and in that case the documents view takes the month from fromDate.
     */
    internal var selectedMonth = ""
    /**
     * Copied from the branch's display_net_balance in setBranch. A value of 1 shows the live
     * balance line; any other value hides it but keeps its space.
     */
    private var displayNetBalance = 0
    /**
     * Uri given to the camera as its output target, or built for a picked file. It is saved and
     * restored with the instance state.
     */
    private var fileUri: Uri? = null
    /**
     * Passed to the edit forms opened by onGetData. Together with an order_id extra it also makes
     * getData request that entry.
     */
    private var fromCashBook = false
    private var fromSelectedFile = false
    /**
     * Absolute value of the last cash balance, because the sign is dropped for display.
     */
    private var liveBalance = 0f
    var nt = 0
    private var sbookMonthListAdapter: MonthSelectionAdapter? = null
    private var width = 0
    /**
     * True while the live cash book is shown. onOnline flips it together with the two radio
     * buttons, and the first tap goes to drafts.
     */
    private var isClicked = true
    /**
     * Draft/live toggle of the documents view. While it is true, the next tap calls
     * setDraftOrLive(true) and shows the offline icon.
     */
    private var isClickedAWS = true
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var formListViewModel: FormListViewModel
    private lateinit var ivUpload: ImageView
    /**
     * Target file for a camera capture or a copied pick, named after the current time in
     * milliseconds under Constants.FILE_PATH. applyExifInterface rewrites it and hands it to the
     * current fragment.
     */
    private var docFile: File? = null
    /**
     * The transaction forms dialog, kept so that onFormItemClick can close it after forwarding a
     * pick.
     */
    private var dialogAlert: Dialog? = null
    private var isDialog = false
    /**
     * Month selection popup of the documents view. onMonthItemClick dismisses it with !!, so it
     * must still be set when a month is picked.
     */
    private var popupWindow: PopupWindow? = null
    private var maxMonth = 0

    /**
     * LinkedHashSet keeps insertion order and drops items that are equal.
     *
     * A LinkedHashSet keeps items in insertion order and drops duplicates.
     */
    internal var crDrItem = LinkedHashSet<CrDrItem>()

    /**
     * Title of the DOP entry whose dop_id is 3, set by onGetDOP. It stays empty if no such entry
     * arrives.
     */
    var dopNameForLimit = ""
    /**
     * For a checker, the sub branch id when one is set, otherwise the parent id, as chosen in
     * getFilterData. It keeps its last value when both ids are 0.
     */
    private var parentSubId = 0
    /**
     * Elapsed-realtime of the last tap on the limit icon, used by the one-second guard in
     * changeView. A value of 0 means there has been no tap yet.
     */
    private var lastClickTime: Long = 0
    /**
     * Read from the NT extra. The value 21 makes the activity request the entry named by order_id.
     */
    private var notificationType: Int = 0

    override fun onFormItemClick(menuId: Int, subMenuId: Int, menuName: String) {
        // Both ids are stored even when nothing is forwarded, so a later tap on the dialog's
        // Upload button uses this pick.
        this.menuId = menuId
        this.subMenuId = subMenuId
        // Forwards the pick only when documents are attached and menuId is positive. The last
        // argument is the net balance of the month page's first draft row, or 0 when there are no
        // draft rows or the drafts page is current.
        if (subMenuDocs.size > 0 && menuId > 0) {
            // DayCloseActivity.onInteractionWithForm is a static listener that must be set before
            // this runs, or the !! throws. The dialog closes after the forward.
            DayCloseActivity.onInteractionWithForm!!
                    .onGetSelectedImageFile(menuId, subMenuId, netBalance,
                (getCurrentFragment() as? CashbookListFragment)?.arrCashBookDraftRevUpdated
                            ?.let { if (it.size > 0) it[0].netBalance else 0f } ?: 0f)
            dialogAlert?.dismiss()
        }
    }

    /**
     * Called when a page reports a changed balance. It requests the balance again, and the answer
     * arrives through onGetBalance.
     */
    override fun onUpdateBalance() {
        getBalance()
    }

    /**
     * SubBranchBalance variant. Both strings must parse as numbers. The text shows the absolute
     * amount and the color carries the sign: a draft of "-250.5" turns red and reads 250.5. Unlike
     * the CashBalance variant, it leaves netBalance unchanged.
     */
    override fun onGetBalance(balance: SubBranchBalance) {
        runOnUiThread {
            // On the UI thread runOnUiThread runs its block at once, so the visibility set by the
            // radio checks a few lines below replaces this one.
            setVisibilityOfNetBalanceAsPerBranch(displayNetBalance)
            // The colors must be set before the spannable builders below read draftColor and
            // liveColor.
            setDraftColor(balance.draftBalance)
            setLiveColor(balance.cashBalance)
            // Only one pair of balance lines shows: the draft pair when the draft radio is
            // checked, the live pair when the live radio is checked.
            findViewById<CustomTextView>(R.id.tvDraftBalance).visibility = if (findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvDraftBalDate).visibility = if (findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvLiveBalance).visibility = if (findViewById<RadioButton>(R.id.radioCashBook).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvLiveBalDate).visibility = if (findViewById<RadioButton>(R.id.radioCashBook).isChecked) View.VISIBLE else View.GONE
            // Uses the currency format when the session asks for a symbol, passing the currency
            // and the balance without its minus sign.
            findViewById<CustomTextView>(R.id.tvDraftBalance).setText(setSpannableStringDraft(if (sessionManager.isShowCurrencySymbol) String.format(getString(R.string.new_draft_balance_currency), sessionManager.currency, (if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance).toFloat()) else String.format(getString(R.string.new_draft_balance), (if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance).toFloat()), if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance))
            // liveBalance keeps the absolute value, e.g. 120.0 for "-120".
            liveBalance = ((if (balance.cashBalance.contains("-")) balance.cashBalance.replace("-", "") else balance.cashBalance).toFloat())
            findViewById<CustomTextView>(R.id.tvLiveBalance).setText(setSpannableStringLive(if (sessionManager.isShowCurrencySymbol) String.format(getString(R.string.net_balance_currency), sessionManager.currency, (if (balance.cashBalance.contains("-")) balance.cashBalance.replace("-", "") else balance.cashBalance).toFloat()) else String.format(getString(R.string.net_balance_format), (if (balance.cashBalance.contains("-")) balance.cashBalance.replace("-", "") else balance.cashBalance).toFloat()), if (balance.cashBalance.contains("-")) balance.cashBalance.replace("-", "") else balance.cashBalance))
        }
    }

    /**
     * Stores the values chosen in the filter. When called from a fragment, it also moves the pager
     * to the month of fromDate, and if that month has no tab it asks for the branch's months
     * again. fromDate is split on '-' with the month at index 1 and the year at index 2, so
     * "15-04-2021" gives "Apr-2021" in an English locale. A string with fewer parts throws.
     */
    fun getFilterData(parentMerchantId: Int,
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
                      paymentModeId: Int,
                      paymentModeName: String,
                      displayNetBalance: Int,
                      effectiveDate: String,
                      transactionMaxDate: String,
                      supplierId: Int,
                      supplierName: String,
                      dopId: Int,
                      dopName: String,
                      fromFragment: Boolean,
    ) {
        this.parentId = parentMerchantId
        this.subId = subMerchantId
        parentBranchName = parentMerchantName
        subBranchName = subMerchantName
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
        this.effectiveDate = effectiveDate
        this.transactionMaxDate = transactionMaxDate
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName
        // For a checker, parentSubId takes the sub branch id when it is set, otherwise the parent
        // id. With both ids 0 it keeps its old value.
        if (sessionManager.isChecker == 1) {
            if (this.parentId != 0) {
                parentSubId = this.parentId
            }
            if (this.subId != 0) {
                parentSubId = this.subId
            }
        }
        // Month name as shown in the month list, e.g. "Jan-2021"
        val dateMonth = SimpleDateFormat("MMM", Locale.getDefault()).format(SimpleDateFormat("MM", Locale.getDefault()).parse(fromDate.split("-").toTypedArray()[1]))
        // Matched by exact string equality against subMenuListMonthNew names, so those names must use
        // the same format and default locale.
        val dateMonthYear = "$dateMonth-" + fromDate.split("-").toTypedArray()[2]
        // First pass: move to the month whatever branch was picked. It does not set
        // isMonthChanged, so the branch checks below still decide whether a reload is needed.
        if (fromFragment) {
            val count: Int = subMenuListMonthNew.size
            for (i: Int in 0 until count) {
                if (subMenuListMonthNew[i].name == dateMonthYear) {
                    findViewById<ViewPager>(R.id.viewPager).currentItem = i
                    break
                }
            }
        }

        if (fromFragment) {
            var isMonthChanged = false
            // Parent branch case. selectedBranch must be set, and isMonthChanged records that its
            // tab list already holds the month.
            if (selectedBranch!!.id == this.parentId && fromFragment) {
                val count: Int = subMenuListMonthNew.size
                for (i: Int in 0 until count) {
                    if (subMenuListMonthNew[i].name == dateMonthYear) {
                        findViewById<ViewPager>(R.id.viewPager).currentItem = i
                        isMonthChanged = true
                        break
                    }
                }
            }
            // Sub branch case: a sub branch of the selected branch with the picked id. The
            // labelled run lets the inner loop stop at the first matching month without leaving
            // the outer loop.
            for (branch: Branch in selectedBranch!!.sub_branch) {
                if (branch.id == this.subId && fromFragment) {
                    run setCurrentItem@ {
                        val count: Int = subMenuListMonthNew.size
                        for (i: Int in 0 until count) {
                            if (subMenuListMonthNew[i].name == dateMonthYear) {
                                findViewById<ViewPager>(R.id.viewPager).currentItem = i
                                isMonthChanged = true
                                return@setCurrentItem
                            }
                        }
                    }
                }
            }
            // Month not in the current list: reload the branch data for that month
            if (!isMonthChanged) {
                // The reply arrives in onGetBranchData, which rebuilds the months for that branch
                // and passes dateMonthYear on to setTabMonth2.
                formListViewModel.getBranchData(sessionManager.userId, parentId, subId, dateMonthYear)
            }
        }
    }

    /**
     * Finds the picked branch in the returned tree and rebuilds its months. A parent id is
     * searched among the parent branches and a sub id among each parent's sub branches. When both
     * ids are non-zero both searches run, and the sub branch, found last, is left in
     * selectedBranch. With no match, selectedBranch and the month list stay as they were.
     */
    @Throws(ParseException::class)
    override fun onGetBranchData(branchData: HOBranch, parentMerchantId: Int, subBranchId: Int, monthName: String) {
        if (parentMerchantId != 0) {
            for (branch: Branch in branchData.parent_branch) {
                if (parentMerchantId == branch.id) {
                    selectedBranch = branch
                    addMonthMenu2(branch.startMonthDate, branch.transactionMaxDate, monthName)
                }
            }
        }
        if (subBranchId != 0) {
            for (parentBranch: Branch in branchData.parent_branch) {
                for (branch: Branch in parentBranch.sub_branch) {
                    if (subBranchId == branch.id) {
                        selectedBranch = branch
                        addMonthMenu2(branch.startMonthDate, branch.transactionMaxDate, monthName)
                    }
                }
            }
        }
    }

    /**
     * A value of 1 shows the live balance; any other value makes it INVISIBLE, so the header keeps
     * its layout.
     */
    private fun setVisibilityOfNetBalanceAsPerBranch(displayNetBalance: Int) {
        if (displayNetBalance == 1) {
            runOnUiThread {
                findViewById<CustomTextView>(R.id.tvLiveBalance).visibility = View.VISIBLE
            }
        } else {
            runOnUiThread {
                findViewById<CustomTextView>(R.id.tvLiveBalance).visibility = View.INVISIBLE
            }
        }
    }

    /*
   * Adds one month menu entry per month from the start date up to the last date
   * */
    private fun addMonthMenu2(
        startMonthDate: String,
        transactionMaxDate: String,
        monthName: String
    ) {
        // Builds subMenuListMonth for a branch picked through the filter, then hands monthName to
        // setTabMonth2. Unlike addMonthMenu, it neither trims to the recent months nor touches
        // subMenuListMonthNew.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val mdf = SimpleDateFormat("MMM", Locale.getDefault())
        val startTime: Date
        val endTime: Date

        if (!TextUtils.isEmpty(startMonthDate)) {
            val startMonth = startMonthDate.split("-")
            // With no last date, the range is the start month alone, which gives one entry.
            val endMonth = if (!TextUtils.isEmpty(transactionMaxDate)) {
                transactionMaxDate.split("-")
            } else {
                startMonthDate.split("-")
            }
            // The day part is replaced by 01 so both ends fall on the first of their month:
            // "2020-04-15" becomes "2020-04-01". With both ends on day 01, monthsBetweenDates
            // counts both end months.
            startTime = sdf.parse(startMonth[0] + "-" + startMonth[1] +
                ("-" + startMonth[2]).replace(startMonth[2], "01"))
            endTime = sdf.parse(endMonth[0] + "-" + endMonth[1] +
                ("-" + endMonth[2]).replace(endMonth[2], "01"))
        } else
        {
            // No start date: both ends are today at midnight, so the list holds only the current
            // month.
            val startCal = Calendar.getInstance()
            startTime = sdf.parse(sdf.format(startCal.time))

            val endCal = Calendar.getInstance()
            endTime = sdf.parse(sdf.format(endCal.time))
        }

        cal.time = startTime
        // Example: from 2020-04-01 to 2021-03-01 this gives 12 entries, Apr-2020 through Mar-2021.
        val monthCount = monthsBetweenDates(startTime, endTime)
        subMenuListMonth.clear()
        for (i in 0 until monthCount) {
            val subMenu = SubMenu()
            // Zero-based month from Calendar, e.g. 3 for April. The month fragments receive it as
            // their month.
            subMenu.sub_menu_id =
                cal[Calendar.MONTH]
            subMenu.name =
                mdf.format(cal.time) + "-" + (cal[Calendar.YEAR])
            subMenu.permission_role = PermissionRole()
            subMenu.alias_name = ""
            // subMenuList must hold at least one entry. Each month takes the first sub menu's
            // permissions, replacing the blank PermissionRole set just above.
            subMenu.permission_role = subMenuList[0].permission_role
            subMenuListMonth.add(subMenu)
            // Advances the shared cursor. Calendar rolls December over into January of the next
            // year.
            cal.add(Calendar.MONTH, 1)
        }
        this@CashbookListActivity.setTabMonth2(monthName)
    }

    /**
     * runOnUiThread runs SetMonthTabsRunnable at once when already on the UI thread and posts it
     * otherwise, so this can be called from any thread.
     */
    fun setTabMonth2(monthName: String) {

        runOnUiThread(SetMonthTabsRunnable(this@CashbookListActivity, monthName))
    }

    // The colors the balances are shown in: red while negative, else the session's stored color,
    // which stays as it is, so a balance back above zero shows it again.
    private var draftColor = ""
    private var liveColor = ""

    /**
     * Any "-" marks the balance as negative and shows red. Otherwise the session's stored color is
     * shown.
     */
    private fun setDraftColor(draftBalance: String) {
        draftColor = if (draftBalance.contains("-")) "#FF0000" else sessionManager.getDraftColor()
    }

    private fun setLiveColor(cashBalance: String) {
        liveColor = if (cashBalance.contains("-")) "#FF0000" else sessionManager.getLiveColor()

    }

    /**
     * CashBalance variant. It also stores the signed cash balance in netBalance (0 for an empty
     * string) and then formats the same header as the SubBranchBalance variant.
     */
    override fun onGetBalance(balance: CashBalance) {

        runOnUiThread {
            // netBalance keeps the sign, e.g. -75.0 for "-75", while liveBalance below gets 75.0.
            this@CashbookListActivity.netBalance = (
                if (!TextUtils.isEmpty(balance.cashBalance))
                    balance.cashBalance.toFloat() else 0.toFloat()
            )

            Log.i("onGetBalance", "runOnUiThread" + balance.draftBalance)

            setVisibilityOfNetBalanceAsPerBranch(displayNetBalance)

            // Colors are picked before the spannable strings below read them.
            setDraftColor(balance.draftBalance)
            setLiveColor(balance.cashBalance)


            findViewById<CustomTextView>(R.id.tvDraftBalance).visibility =
                if (findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvDraftBalDate).visibility =
                if (findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked) View.VISIBLE else View.GONE

            findViewById<CustomTextView>(R.id.tvLiveBalance).visibility =
                if (findViewById<RadioButton>(R.id.radioCashBook).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvLiveBalDate).visibility =
                if (findViewById<RadioButton>(R.id.radioCashBook).isChecked) View.VISIBLE else View.GONE
            // Draft line: the amount is passed without its minus sign, and the red from
            // setDraftColor marks it as negative.
            findViewById<CustomTextView>(R.id.tvDraftBalance).text = setSpannableStringDraft(
                if (this@CashbookListActivity.sessionManager.isShowCurrencySymbol)
                    String.format(
                        getString(R.string.new_draft_balance_currency),
                        sessionManager.getCurrency(),

                        (if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance).toFloat()

                    ) else
                    String.format(
                        getString(R.string.new_draft_balance),
                        (if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance).toFloat()
                    ),
                if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance
            )

            this@CashbookListActivity.liveBalance = (
                (if (balance.cashBalance.contains("-")) balance.cashBalance.replace(
                    "-",
                    ""
                ) else balance.cashBalance).toFloat()
            )

            findViewById<CustomTextView>(R.id.tvLiveBalance).text = setSpannableStringLive(
                if (this@CashbookListActivity.sessionManager.isShowCurrencySymbol)
                    String.format(
                        getString(R.string.net_balance_currency),
                        sessionManager.getCurrency(),
                        (if (balance.cashBalance.contains("-")) balance.cashBalance.replace(
                            "-",
                            ""
                        ) else balance.cashBalance).toFloat()
                    ) else
                    String.format(
                        getString(R.string.net_balance_format),
                        (if (balance.cashBalance.contains("-")) balance.cashBalance.replace(
                            "-",
                            ""
                        ) else balance.cashBalance).toFloat()
                    ),
                if (balance.cashBalance.contains("-")) balance.cashBalance.replace(
                    "-",
                    ""
                ) else balance.cashBalance
            )
        }


    }

    /**
     * Only the text after the first ':' is colored. With no ':', indexOf gives -1, so the whole
     * string is colored. Color.parseColor throws if the color is not a valid color string.
     */
    private fun setSpannableStringLive(text: String, liveBalance: String): SpannableString {
        val sb = SpannableString(text)
        // For "Net Balance: 120.00" the span runs from just after ':' to the end, so the label
        // keeps its default color and only the amount takes liveColor.
        sb.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    liveColor
                )
            ), text.indexOf(":") + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return sb
    }

    private fun setSpannableStringDraft(text: String, draftBalance: String): SpannableString {
        // Same span as the live line, but in draftColor as set by setDraftColor.
        val sb = SpannableString(text)
        sb.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    draftColor
                )
            ), text.indexOf(":") + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return sb
    }

    /**
     * Forwards the file to the current fragment's listener, then keeps its path for the 107 result
     * unless the path contains ".pdf". file must not be null.
     */
    override fun onGetImageFile(file: File?) {
        getOnInteractionWithFragment()?.onGetImageFile(file!!)
        if(!file!!.absolutePath.contains(".pdf"))
        scanImagePath = file.absolutePath
    }

    override fun getViewModel() = formListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because viewModelFactory and sessionManager are lateinit and are
        // read just below and in initUI.
        activityComponent.inject(this)
        formListViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FormListViewModel::class.java)
        // The binding gets the view model before initUI reads views and starts requests.
        binding = bindViewData()
        binding.viewModel = formListViewModel
        initUI()
    }

    private fun initUI() {

        setVersion()
        // selectedBranch must be set before getData, because getData's setBranch reads it.
        selectedBranch = sessionManager.getSelectedBranch()
        // getData fills subMenuList from the intent. The title below reads subMenuList[0], so the
        // intent must supply at least one sub menu.
        getData()
        val isPoweredBy = sessionManager.isPoweredBy
        val tvPoweredBy = findViewById<CustomTextView>(R.id.tvPoweredBy)
        Utils.showHidePoweredBy(isPoweredBy, tvPoweredBy)
        val tvToolBarTitle = findViewById<CustomTextView>(R.id.tvToolBarTitle)
        tvToolBarTitle.text = if (!TextUtils.isEmpty(subMenuList[0].alias_name))  subMenuList[0].alias_name else subMenuList[0].name
        val ivAdd = findViewById<CustomTextView>(R.id.ivAdd)
        ivAdd.visibility = View.VISIBLE
        setEninIcon()
        openEninMenu()

        val doc: OnInteractionWithDoc = this
        // Registers this activity with the scanner library's filter and note screens, which report
        // documents back through OnInteractionWithDoc.
        FilterActivity.setListenerOfInteractionWithFragmentDoc(doc)
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(doc)

        getBalance()

        getDeviceWidth()

        // Asks for the account heads and the DOP list of the "CexpPV" slug. onGetDOP picks
        // dopNameForLimit from the DOP list.
        formListViewModel.getAccountHeadAssignments("CexpPV",sessionManager.getHOId(),sessionManager.getSelectedBranch().id)
        formListViewModel.getDOP("CexpPV")

        // master_menu holds the forms offered by the transaction forms dialog. Without it
        // subMenuDocs stays empty and form picks are not forwarded.
        if (intent != null && intent.hasExtra("master_menu")) {
            subMenuDocs.clear()
            subMenuDocs.addAll(intent.getParcelableArrayListExtra("master_menu")!!)
        }
        // Visible controls depend on the branch's cash book state and opening balance approval
        if (selectedBranch!!.id > 0) {
            // Cash book off: activateCashBook shows the message, and the controls for entries,
            // tabs and radios are hidden.
            if (selectedBranch!!.cash_book_active == 0) {
                val ivOnline = findViewById<ImageView>(R.id.ivOnline)
                ivOnline.visibility = View.GONE
                if (selectedBranch!!.cash_book_active == 0) {
                    activateCashBook(Utils.getMsg("msg_cash_deactive"))
                } else if (selectedBranch!!.approveOpeningBalance == 0) {
                    showMsg(Utils.getMsg("branch_approve"))
                }
                ivAdd.visibility = View.GONE
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.visibility = View.GONE
                val radioCashBook = findViewById<RadioButton>(R.id.radioCashBook)
                radioCashBook.visibility = View.GONE
                val radioCashBookDraft = findViewById<RadioButton>(R.id.radioCashBookDraft)
                radioCashBookDraft.visibility = View.GONE
            } else if (selectedBranch!!.cash_book_active == 1 && selectedBranch!!.approveOpeningBalance == 0) {
                val ivOnline = findViewById<ImageView>(R.id.ivOnline)
                ivOnline.visibility = View.GONE
                showMsg(Utils.getMsg("branch_approve"))
                ivAdd.visibility = View.GONE
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.visibility = View.GONE
                val radioCashBook = findViewById<RadioButton>(R.id.radioCashBook)
                radioCashBook.visibility = View.GONE
                val radioCashBookDraft = findViewById<RadioButton>(R.id.radioCashBookDraft)
                radioCashBookDraft.visibility = View.GONE
            } else if (selectedBranch!!.cash_book_active == 1) {
                if (sessionManager.getIsChecker() == 0) {
                    val ivOnline = findViewById<ImageView>(R.id.ivOnline)
                    ivOnline.visibility = View.VISIBLE
                }
                addMonthMenu()

                if (sessionManager.getIsChecker() == 0) {
                    findViewById<ImageView>(R.id.ivFolder).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
                }
                val radioCashBook = findViewById<RadioButton>(R.id.radioCashBook)
                radioCashBook.visibility = View.GONE
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.visibility = View.VISIBLE
                val radioCashBookDraft = findViewById<RadioButton>(R.id.radioCashBookDraft)
                radioCashBookDraft.visibility = View.GONE
            } else {
                if (sessionManager.getIsChecker() == 0) {
                    findViewById<ImageView>(R.id.ivFolder).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
                }
                val ivAddForms = findViewById<ImageView>(R.id.ivAddForms)
                ivAddForms.visibility = View.GONE
                val ivFilter = findViewById<ImageView>(R.id.ivFilter)
                ivFilter.visibility = View.GONE
                val switchFilter = findViewById<SwitchCompat>(R.id.switchFilter)
                switchFilter.visibility = View.GONE
                val ivOnline = findViewById<ImageView>(R.id.ivOnline)
                ivOnline.visibility = View.GONE
                ivAdd.visibility = View.GONE
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.visibility = View.GONE
                showMsg(Utils.getMsg("msg_selected_branch_deActive"))
                val radioCashBook = findViewById<RadioButton>(R.id.radioCashBook)
                radioCashBook.visibility = View.GONE
                val radioCashBookDraft = findViewById<RadioButton>(R.id.radioCashBookDraft)
                radioCashBookDraft.visibility = View.GONE
            }
        } else {
            // No branch (id 0 or less): everything that needs a branch is hidden and a not-found
            // message is shown.
            findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
            ivAdd.visibility = View.GONE
            val ivOnline = findViewById<ImageView>(R.id.ivOnline)
            ivOnline.visibility = View.GONE
            val ivAddForms = findViewById<ImageView>(R.id.ivAddForms)
            ivAddForms.visibility = View.GONE
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            tabLayout.visibility = View.GONE
            showMsg(Utils.getMsg("msg_branch_not_found"))
        }

        // Tabs are built only for a branch with an effective date. In the cash-book-on case,
        // addMonthMenu has already filled subMenuListMonthNew by this point.
        if (!TextUtils.isEmpty(selectedBranch!!.effective_date)) {
            setTabMonth()
        }
        // Starts on the live book, so onGetBalance shows the live pair of balance lines.
        findViewById<RadioButton>(R.id.radioCashBook).isChecked = true
    }

    /**
     * Handles a launch that carries neither a branch nor id 67, such as one from a notification.
     * Only NT 21 is handled: the entry of order_id is requested and the menu extras are read as in
     * getData. With no branch extra, the selected branch is kept.
     */
    private fun openParticularTransactionFromNotification() {
        if (intent != null) {
            if (intent.hasExtra("NT")) {
                notificationType = intent.getIntExtra("NT", 0)
            }
            val orderId = intent.getIntExtra("order_id", 0)
            when (notificationType) {
                21 -> {
                    val userId = sessionManager.userId
                    formListViewModel.getGullakFromOrderId(orderId, userId, sessionManager.getIsChecker(), subMenuId)
                    if (intent.hasExtra("menu")) {
                        subMenuList = intent.getParcelableArrayListExtra("menu")
                    }
                    if (intent.hasExtra("id")) {
                        menuId = intent.getIntExtra("id", 0)
                    }
                    if (intent.hasExtra("name")) {
                        menuName = intent.getStringExtra("name")
                    }
                    if (intent.hasExtra("FROM_HOME")) {
                        fromHome = intent.getBooleanExtra("FROM_HOME", fromHome)
                    }
                    branch = if (intent.hasExtra("branch")) {
                        intent.getParcelableExtra("branch")
                    } else {
                        selectedBranch!!
                    }

                }
            }
        }
    }

    /**
     * Both the branch id and parent_branch come from selectedBranch and are !!-asserted. The
     * answer arrives through onGetBalance.
     */
    fun getBalance() {
        val userId = sessionManager.userId
        formListViewModel.getBalance(userId, selectedBranch?.id!!, selectedBranch?.parent_branch!!)
    }

    /**
     * Sends the same request as getBalance and adds a log line.
     */
    fun getBalanceFilteredBranch() {
        Log.i("balanceFilteredBranch","balanceFilteredBranch")
        val userId = sessionManager.userId
        formListViewModel.getBalance(userId, selectedBranch?.id!!, selectedBranch?.parent_branch!!)
    }

    /**
     * Online, the branch is fetched from the server with the session's cBMode. Offline, it falls
     * back to getBalance.
     */
    private fun updateLiveBalance() {
        if (isInternetAvailable()){
            val userId = sessionManager.userId
            formListViewModel.getMerchant(userId, selectedBranch?.id!!, selectedBranch?.parent_branch!!, sessionManager.cBMode)
        }else{
            getBalance()
        }
    }

    /**
     * Reads the launching intent. A dialog launch for a selected file opens the scan form at once.
     * Next, the menu and branch extras are read when a branch is passed or the id is 67, the
     * opening balance launch from openCashBook; any other launch takes the notification path.
     * setBranch runs last because it uses the branch read here.
     */
    private fun getData() {
        if (intent.hasExtra("max_month")) maxMonth = intent.getIntExtra("max_month", 0)
        if (intent.hasExtra("IS_DIALOG")) isDialog = intent.getBooleanExtra("IS_DIALOG", false)
        intent?.let {
            if (it.hasExtra("menu_data")) {
                menuDataList.addAll(it.getParcelableArrayListExtra("menu_data"))
            }
        }
        if (intent.hasExtra("FROM_SELECTED_FILE")) fromSelectedFile = intent.getBooleanExtra("FROM_SELECTED_FILE", fromSelectedFile)
        // Both flags must be set. scanImagePath, menuId and subMenuId are read before
        // openFormsToUploadImageFromScan uses them.
        if (isDialog && fromSelectedFile) {
            if (intent.hasExtra(Constants.SCAN_PATH)) scanImagePath = intent.getStringExtra(Constants.SCAN_PATH)
            if (intent.hasExtra("id")) menuId = intent.getIntExtra("id", 0)
            if (intent.hasExtra("menu_id")) subMenuId = intent.getIntExtra("menu_id", 0)
            openFormsToUploadImageFromScan()
        }
        if (intent != null && (intent.hasExtra("branch") || (intent.hasExtra("id") && intent.getIntExtra("id", 0) == 67))) {
            if (intent.hasExtra("menu")) {
                subMenuList = intent.getParcelableArrayListExtra("menu")
            }
            if (intent.hasExtra("id")) {
                menuId = intent.getIntExtra("id", 0)
            }
            if (intent.hasExtra("name")) {
                menuName = intent.getStringExtra("name")
            }
            if (intent.hasExtra("FROM_HOME")) {
                fromHome = intent.getBooleanExtra("FROM_HOME", fromHome)
            }
            if (intent.hasExtra("branch")) {
                branch = intent.getParcelableExtra("branch")
            }
            if (intent.hasExtra("FROM_CASHBOOK")) {
                fromCashBook = intent.getBooleanExtra("FROM_CASHBOOK", fromCashBook)
            }
            // An order id together with FROM_CASHBOOK is treated as notification type 21, and that
            // entry is requested.
            if (intent.hasExtra("order_id")) {
                val orderId = intent.getIntExtra("order_id", 0)
                if (fromCashBook) {
                    notificationType = 21
                    val userId = sessionManager.userId
                    formListViewModel.getGullakFromOrderId(orderId, userId, sessionManager.getIsChecker(), subMenuId)
                }
            }
        } else {
            openParticularTransactionFromNotification()
        }
        setBranch()
        val keyguardManager: KeyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    /**
     * Returns true when a branch is usable. A selectedBranch with a positive id just fills the
     * header and asks for its balance. Otherwise the intent's branch decides: id -1 asks the user
     * to create a branch, a parent merchant with the cash book off opens the activation dialog,
     * and any other positive id becomes the selected branch. Other ids of 0 or below return false
     * without a message.
     */
    private fun setBranch(): Boolean {
        if (selectedBranch!!.id > 0) {
            findViewById<CustomTextView>(R.id.tvBranch).text = String.format(getString(R.string.branch_name_id), sessionManager.shortCode, selectedBranch!!.ashram_id, selectedBranch!!.name, selectedBranch!!.city)
            displayNetBalance = selectedBranch!!.display_net_balance
            getBalance()
            return true
        } else {
            if (branch.id == -1) {
                showMsg(Utils.getMsg("msg_create_branch"))
                return false
            } else if (branch.id > 0) {
                if (branch.parent_merchant_is_cash_book_active == 0) {//cash book not active for merchant
                    openCashBook(String.format(Utils.getMsg("activate_cashbook"), branch.parent_merchant_name))
                    return false
                } else {
                    // The session is updated first, so later reads of the selected branch see this
                    // one.
                    sessionManager.setSelectedBranch(branch)
                    selectedBranch = branch
                    displayNetBalance = selectedBranch!!.display_net_balance
                    findViewById<CustomTextView>(R.id.tvBranch).text = String.format(getString(R.string.branch_name_id), sessionManager.shortCode, branch.ashram_id, branch.name, branch.city)
                    getBalance()
                }
                return true
            }
        }
        return false
    }

    /**
     * Shows msg, and on OK starts another CashbookListActivity for the opening balance form: a
     * one-item menu with sub menu 80, id 67 and request code 108. The 108 result can then run
     * setBranch again.
     */
    private fun openCashBook(msg: String) {
        val list = ArrayList<SubMenu>()
        val subMenu = SubMenu()
        subMenu.name = "Opening Balance"
        subMenu.sub_menu_id = 80
        subMenu.permission_slug = "CashBookFymm"
        list.add(subMenu)
        object : CustomAlertDialog(this, msg, getString(R.string.ok), "") {
            override fun onBtnClick(i: Int) {
                CashbookListActivity.startActivityForResult(this@CashbookListActivity, list, 67, "Accounts Master Data", false)
            }
        }.show()
    }

    /**
     * One fragment per sub menu, in menu order: the drafts fragment for sub menu 82 and a cash
     * book list for every other one. The drafts fragment gets the zero-based month of the newest
     * tab, or 0 when there are no months.
     */
    private fun getFragmentList(): ArrayList<Fragment> {
        val list = ArrayList<Fragment>()
        for (subMenu in subMenuList) {
            list.add(if (subMenu.sub_menu_id == 82) CashbookDraftListFragment.getInstance(subMenu.sub_menu_id, subMenu.permission_slug, subMenu.permission_role, fromHome,
                    subMenuListMonthNew.lastOrNull()?.sub_menu_id ?: 0)
                    else CashbookListFragment.getInstance(subMenu.sub_menu_id, subMenu.permission_slug, subMenu.permission_role, fromHome))
        }
        return list
    }

    /**
     * Builds the months for the selected branch, from its start month to the session's openDate,
     * or to the branch's transactionMaxDate when openDate is empty. Only the newest
     * showCashBookPreviousMonth of them are kept in subMenuListMonthNew.
     */
    private fun addMonthMenu() {
        subMenuListMonthNew.clear()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        Log.i("startdate", sessionManager.showCashBookPreviousMonth.toString() + "")

        val firstdate: Date
        val seconddate: Date
        if (!TextUtils.isEmpty(selectedBranch!!.startMonthDate)) {
            Log.i("startdate", selectedBranch!!.startMonthDate + "")
            Log.i("startdate", selectedBranch!!.transactionMaxDate + "")
            Log.i("opendate", sessionManager.openDate.toString() + "")
            val startDateArray = selectedBranch!!.startMonthDate.split("-")
            // The session's openDate, when set, takes precedence over the branch's last date.
            val endDateArray: List<String> = if (!TextUtils.isEmpty(sessionManager.openDate)) {
                sessionManager.openDate.split("-")
            } else {
                selectedBranch!!.transactionMaxDate.split("-")
            }

            // As in addMonthMenu2, the day becomes 01, e.g. "2021-03-28" gives "2021-03-01".
            val firstDateText = startDateArray[0] + "-" + startDateArray[1] + ("-" + startDateArray[2]).replace(startDateArray[2], "01")
            val secondDateText = endDateArray[0] + "-" + endDateArray[1] + ("-" + endDateArray[2]).replace(endDateArray[2], "01")
            firstdate = simpleDateFormat.parse(firstDateText)
            seconddate = simpleDateFormat.parse(secondDateText)
        } else {
            val startDateArray = Calendar.getInstance()
            firstdate = simpleDateFormat.parse(simpleDateFormat.format(startDateArray.time))
            val endDateArray = Calendar.getInstance()
            seconddate = simpleDateFormat.parse(simpleDateFormat.format(endDateArray.time))
        }
        cal.time = firstdate
        val totalMonth = monthsBetweenDates(firstdate, seconddate)
        subMenuListMonth.clear()
        for (i in 0 until totalMonth) {
            val data = SubMenu()
            data.sub_menu_id = cal[Calendar.MONTH]
            data.name = monthFormat.format(cal.time) + "-" + cal[Calendar.YEAR]
            data.permission_role = PermissionRole()
            data.alias_name = ""
            data.permission_role = subMenuList[0].permission_role
            subMenuListMonth.add(data)
            cal.add(Calendar.MONTH, 1)
        }

        subMenuListMonthNew.addAll(subMenuListMonth)
        // Number of oldest months to drop. For Apr-2020 to Mar-2021 (12 months) and a setting of
        // 3, 9 are removed and Jan-2021 to Mar-2021 remain. A setting of 0 removes all of them.
        val removeMonth = if (totalMonth > sessionManager.showCashBookPreviousMonth) {
            totalMonth - sessionManager.showCashBookPreviousMonth
        } else {
            0
        }
        if (totalMonth > sessionManager.showCashBookPreviousMonth) {
            var i = 0
            // The loop walks subMenuListMonth, not the list being changed, and removes index 0 of
            // the tab list once per counted item, dropping the oldest months one by one.
            for (item in subMenuListMonth) {
                if (i < removeMonth) {
                    subMenuListMonthNew.removeAt(0)
                }
                i++
            }
        }
    }

    /**
     * Returns the number of calendar months from startDate's month to endDate's month, counting
     * both ends when the end day is on or after the start day. Both callers pass dates with the
     * same day, so the adjustment is always 1. From 2020-04-01 to 2021-03-01 the result is 1 + (2
     * - 3) + 1 * 12 = 12, because Calendar months are zero-based (April is 3, March is 2). An end
     * before the start gives 0 or less, so the callers' loops add nothing.
     */
    fun monthsBetweenDates(startDate: Date, endDate: Date): Int {
        Log.i("monthsBetweenDates", startDate.time.toString() + "")
        Log.i("monthsBetweenDates", endDate.time.toString() + "")

        val startCal = Calendar.getInstance()
        startCal.time = startDate

        val endCal = Calendar.getInstance()
        endCal.time = endDate

        // Counts both the start and end month unless the end day falls short of the start day
        var dayAdjust: Int
        // End day earlier than start day, e.g. start 15th and end 10th of a 30-day month: 10 + 30
        // - 15 = 25 > 0, so the adjustment is 0. For start 31st and end 1st of a 28-day February,
        // 1 + 28 - 31 = -2, so it is -1.
        if (endCal[Calendar.DATE] - startCal[Calendar.DATE] < 0) {
            val borrow = endCal.getActualMaximum(Calendar.DAY_OF_MONTH)
            val dateDiff = endCal[Calendar.DAY_OF_MONTH] + borrow - startCal[Calendar.DAY_OF_MONTH]
            dayAdjust = -1
            if (dateDiff > 0) {
                dayAdjust = 0
            }
        } else {
            dayAdjust = 1
        }
        return dayAdjust + (endCal[Calendar.MONTH] - startCal[Calendar.MONTH]) + (endCal[Calendar.YEAR] - startCal[Calendar.YEAR]) * 12
    }

    // The month tabs built by addMonthMenu2 (subMenuListMonth), for SetMonthTabsRunnable
    internal val fragmentListMonth: ArrayList<Fragment> get() = getFragmentListMonth(subMenuListMonth)

    /**
     * Creates one CashbookListFragment per month entry, all with the first sub menu's id. Each
     * gets the entry's zero-based month and the year parsed from its name, so "Apr-2021" gives 3
     * and 2021. A name without a '-' followed by a number throws.
     */
    fun getFragmentListMonth(months: ArrayList<SubMenu> = subMenuListMonthNew): ArrayList<Fragment> {
        val frags = ArrayList<Fragment>()
        for (item in months) {
            frags.add(
                    CashbookListFragment.getInstance(
                            subMenuList[0].sub_menu_id,
                            item.permission_slug,
                            item.permission_role, fromHome,
                            item.sub_menu_id, item.name.split("-").toTypedArray()[1].toInt()
                    )
            )
        }
        return frags
    }

    private fun getDeviceWidth() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
    }

    fun setTabMonth() {
        // The month tabs of the first sub-menu, then a tab for each other sub-menu (the drafts, 82).
        val monthAdapter = TabAdapter(supportFragmentManager, ArrayList(subMenuListMonthNew + subMenuList.drop(1)),
                getFragmentListMonth().apply { addAll(getFragmentList().drop(1)) }, sessionManager.isUseAliases)
        // Each call sets a new adapter built from the month list as it is at that moment.
        findViewById<ViewPager>(R.id.viewPager).adapter = monthAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Save, delete and add icons are hidden on every tab change. Tabs after the
                // months, such as the drafts tab, stop here and leave selectedMonth unchanged.
                setVisibilityOfSave(false)
                setVisibilityOfDelete(false)
                setVisibilityOfAdd(false)
                if (tab!!.position >= subMenuListMonthNew.size) return
                val simpleDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
                val transactionDate = SimpleDateFormat("MM", Locale.getDefault()).format(
                        simpleDateFormat.parse(subMenuListMonthNew[tab!!.position].name
                                .split("-").toTypedArray()[0])
                )
                // The month tab's name, e.g. "Apr-2021", which the documents view later turns into
                // its folder month.
                selectedMonth = (subMenuListMonthNew[tab.position].name)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // More than two months need scrolling tabs. The count comes from subMenuListMonth, the
        // list before trimming.
        if (subMenuListMonth.size > 2) {
            findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        }
        // Opens on the newest month, which is the last month tab.
        findViewById<ViewPager>(R.id.viewPager).currentItem = subMenuListMonthNew.size - 1
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 1
        setTabTitle()
    }

    /**
     * With a single sub menu, the tab strip and the draft toggle are hidden because there is
     * nothing to switch; otherwise the tabs show. Either way the title is the first sub menu's
     * alias when aliases are on and one is set, else its name.
     */
    fun setTabTitle() {
        if (subMenuList.size == 1) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
            findViewById<ImageView>(R.id.ivOnline).visibility = View.GONE
            findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
        } else if (subMenuList.size > 1 || !TextUtils.isEmpty(menuName)) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
        }
    }

    /**
     * Pops every back stack entry, so any form, filter or documents fragment added over the pager
     * is removed. Nothing happens on an empty stack.
     */
    fun removeAllFragment() {
        val manager: FragmentManager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Opens the edit form for an entry that is not approved, choosing the fragment by slug;
     * approved entries open nothing. Each slug takes permissions from a fixed index of subMenuList
     * (0 to 4), so that list must be long enough for the slug received. selectedSlug is set even
     * for approved entries.
     */
    override fun onGetData(gullak: Gullak) {
        selectedSlug = gullak.slug
        runOnUiThread {
            if (gullak.status_slug != "approved") {
                when (gullak.slug) {
                    "CrcptG" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(GullakFragment.getInstance(65, gullak, subMenuList[0].permission_role, fromCashBook), "GullakFragment")
                    }

                    "CrcptO" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(GullakFragment.getInstance(74, gullak, subMenuList[1].permission_role, fromCashBook), "GullakFragment")
                    }

                    "CexpPV", "CexpWB" -> {
                        // Both petty cash slugs use the same fragment and the tag that
                        // onBackPressed looks up.
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(
                                PettyCashFragment.getInstance(64, gullak, true, subMenuList[0].permission_role, fromCashBook),
                                "PettyCashExpenseFragment"
                        )
                    }

                    "Ctfr-IB" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(CashTransferInterBranchFragment.getInstance(75, gullak, subMenuList[2].permission_role, fromCashBook), "CashTransferInterBranchFragment")
                    }

                    "CDB" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(CashDepositBankFragment.getInstance(76, gullak, subMenuList[4].permission_role, fromCashBook), "CashDepositBankFragment")
                    }

                    "Ctfr-MM" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(CashTransferInterBranchFragment.getInstance(78, gullak, subMenuList[3].permission_role, fromCashBook), "CashTransferInterBranchFragment")
                    }
                }
            }
        }
    }

    /**
     * Routes toolbar clicks. The branch name opens the branch list (type 16, answered by the 111
     * or 112 result). The cash book and folder icons switch between the pager and the documents
     * view, and the sort icon opens the sort popup. Any other view goes to the current fragment's
     * listener.
     */
    @Throws(ParseException::class)
    fun onClickOfFragmentViews(view: View) {

        if (view == tvBranch) {

            val bundle = Bundle()
            bundle.putInt("type", 16)
            bundle.putString("tag", "FormListActivity")
            DifferentListActivity.startActivity(this@CashbookListActivity, bundle)
        } else if (view == ivCashBook) {


            // Back to the cash book: any fragment over the pager is cleared first, then the
            // header, the tabs and a maker's folder, sync and limit icons are restored.
            removeAllFragment()

            setTabTitle()
            frCashBalance.visibility=View.VISIBLE
            cardViewTab.visibility = View.VISIBLE
            frCashBalance.visibility = View.VISIBLE
            frFragmentContainerAws.visibility = View.GONE
            if (sessionManager.isChecker == 0) {
                ivFolder.visibility = View.VISIBLE
            } else {
                ivFolder.visibility = View.GONE
            }
            ivCashBook.visibility = View.GONE
            if (sessionManager.isChecker == 0) {

                setVisibilityOfSync(true)
                // Limits exist only on a month page, so the limit icon shows only there.
                setVisibilityOfLimit(getCurrentFragment() is CashbookListFragment)
                ivSyncCB.visibility = View.VISIBLE
            }
            // After setVisibilityOfSync, which shows the summary too: only a month page has one.
            setVisibilityOfSummary(getCurrentFragment() is CashbookListFragment)
            setVisibilityOfFilter(true)
            setVisibilityOfSyncForApi(false)
            setVisibilityOfSort(false)
            setVisibilityOfAttachement(false)

        } else if (view == ivFolder) {
            // Documents view: the pager and balance header are hidden, and SbookTrxFragment is
            // placed in its own container.
            tvToolBarTitle.text = getString(R.string.document)
            frCashBalance.visibility=View.GONE
            cardViewTab.visibility = View.GONE
            frCashBalance.visibility = View.GONE
            frFragmentContainerAws.visibility = View.VISIBLE
            ivFolder.visibility = View.GONE
            ivCashBook.visibility = View.VISIBLE
            ivOnlineAWS.setImageResource(R.drawable.draft_icon)
            setVisibilityOfLimit(false)
            setVisibilityOfSummary(false)
            setVisibilityOfFilter(false)
            setVisibilityOfSync(false)
            ivSyncCB.visibility = View.GONE
            // Folder month in year-month form: "Apr-2021" becomes "2021-Apr". Without a selected
            // tab, fromDate gives the same form, e.g. "15-04-2021" gives "2021-Apr" in an English
            // locale.
            val late = if (!TextUtils.isEmpty(selectedMonth)) {
                selectedMonth.split("-")[1] + "-" + selectedMonth.split("-")[0]
            } else {

                val month =
                    SimpleDateFormat("MMM", Locale.getDefault()).format(
                        SimpleDateFormat(
                            "MM",
                            Locale.getDefault()
                        ).parse(
                            fromDate.split("-")[1]
                        )
                    )
                fromDate.split("-")[2] + "-" + month
            }


            // A configured sub folder is used as it is, without a month. Otherwise the path is
            // built from the session's slug, short code, branch ashram id, "cash-book" and the
            // month.
            val folder = if (!TextUtils.isEmpty(sessionManager.s3BucketSubFolder)) {
                sessionManager.s3BucketSubFolder + "/"
            } else {
                sessionManager.s3Slug + "/" + sessionManager.shortCode + "-" + sessionManager.selectedBranch.ashram_id + "/cash-book" + "/" + late
            }
            // The back stack is cleared first so the documents fragment is the only entry. It is
            // added under the tag that getSbookTrxCurrentFrag and the sort, sync and month actions
            // look up.
            removeAllFragment()
            val sbookTrxFragment = SbookTrxFragment()
            val arguments = Bundle()
            arguments.putString("folderPath", folder)
            sbookTrxFragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .replace(com.bre.R.id.frFragmentContainerAws, sbookTrxFragment, "SbookTrxFragment")
                .addToBackStack("SbookTrxFragment")
                .commit()
        } else if (view == ivSort) {
            sortDialog()
        } else {
            if (getOnInteractionWithFragment() != null)
                getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
        }
    }

    /**
     * Switches the documents view between live and drafts; the first tap passes true to
     * setDraftOrLive and shows the offline icon. SbookTrxFragment must be attached, or the cast
     * throws.
     */
    fun onOnlineAWS(view: View) {
        val sbookTrxFragment =
            supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        if (isClickedAWS) {
            isClickedAWS = false
            ivOnlineAWS.setImageResource(R.drawable.offline_draft)
            sbookTrxFragment.setDraftOrLive(true)
        } else {
            isClickedAWS = true
            ivOnlineAWS.setImageResource(R.drawable.draft_icon)
            sbookTrxFragment.setDraftOrLive(false)
        }
    }

    /**
     * Popup of sort choices anchored at the toolbar's end. Each choice closes the popup before
     * asking the documents fragment to sort, and the last two switch it to tiles or to a list. The
     * documents fragment must be attached when this opens.
     */
    fun sortDialog() {
        val sbookTrxFragment =
            supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        var popupWindow: PopupWindow? = null
            val activity: Context = this@CashbookListActivity
            val inflate =
                LayoutInflater.from(activity).inflate(R.layout.item_sort, null, false)
            popupWindow = PopupWindow(inflate)
            popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    activity,
                    android.R.color.transparent
                )
            )
            // Touches outside the popup reach it and it takes focus, so a tap elsewhere or Back
            // closes it.
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            popupWindow.isFocusable = true
            popupWindow.elevation = 5.0F
            popupWindow.showAsDropDown(toolbar, 0, 0, Gravity.END)
            inflate.findViewById<LinearLayout>(R.id.llName)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.sortByName()
                }
            inflate.findViewById<LinearLayout>(R.id.llFileType)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.sortByTrxType()
                }
            inflate.findViewById<LinearLayout>(R.id.llSize)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.sortBySize()
                }
            inflate.findViewById<LinearLayout>(R.id.llTile)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.sortByTileOrList(true)
                }
            inflate.findViewById<LinearLayout>(com.bre.R.id.llList)
                .setOnClickListener {
                    popupWindow?.dismiss()
                    sbookTrxFragment.sortByTileOrList(false)
                }
    }

    // Opens the form of the current sub menu, prefilled with the scanned image
    private fun openFormsToUploadImageFromScan() {
        // The toolbar switches to form mode before the fragment is added. 64 opens petty cash; 65
        // and 74 open GullakFragment with "CrcptG" or "CrcptO"; 76 opens the bank deposit form; 75
        // and 78 open the transfer form with "Ctfr-MM". Any other id adds nothing.
        setVisibilityOfSave(true)
        setVisibilityOfFilter(false)
        setVisibilityOfAdd(false)
        nt = 21

        when (subMenuId) {

            64 ->
                addFragment(
                    PettyCashFragment.getInstance(
                        subMenuId, Gullak(),
                        "CexpPV", scanImagePath
                    ),
                    "PettyCashExpenseFragment"
                )

            65 ->
                addFragment(
                    GullakFragment.getInstance(
                        subMenuId, Gullak(),
                        "CrcptG", scanImagePath
                    ),
                    "GullakFragment"
                )
            74 ->
                addFragment(
                    GullakFragment.getInstance(
                        subMenuId, Gullak(),
                        "CrcptO", scanImagePath
                    ),
                    "GullakFragment"
                )
            76 ->
                addFragment(
                    CashDepositBankFragment.getInstance(
                        subMenuId, Gullak(),
                        "CDB", scanImagePath
                    ),
                    "CashDepositBankFragment"
                )
            75, 78 -> addFragment(
                CashTransferInterBranchFragment.getInstance(
                    subMenuId,
                    Gullak(),
                    "Ctfr-MM",
                    scanImagePath
                ),
                "CashTransferInterBranchFragment"
            )
        }

    }

    /**
     * Save and delete go to the current fragment's listener, and any other view is passed on as a
     * plain click. Nothing happens when no listener is registered.
     */
    fun onClick(view: View) {
        if (view == ivSave) {
            if (getOnInteractionWithFragment() != null) getOnInteractionWithFragment()!!.onSaveData()



        } else if (view == ivDelete) {
            if (getOnInteractionWithFragment() != null)

                getOnInteractionWithFragment()!!.onDeleteData()
        } else {
            if (getOnInteractionWithFragment() != null)

                getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
        }
    }

    /**
     * Toolbar actions for the current page. Sync and summary go only to the fragment types that
     * support them, and the API sync icon acts on the documents fragment.
     */
    fun changeView(view: View) {
        if (view == ivAddForms) {
            openTransactionForms()

        } else if (view == ivSyncCB) {
            if (getCurrentFragment() is CashbookListFragment)
                (getCurrentFragment() as CashbookListFragment).syncApi()
            if (getCurrentFragment() is CashbookDraftListFragment)
                (getCurrentFragment() as CashbookDraftListFragment).syncApi()
        } else if (view == ivSummary) {
            if (getCurrentFragment() is CashbookListFragment)
                (getCurrentFragment() as CashbookListFragment).openTransactionSummary()
        } else if (view == ivlimit) {
            // Guard against double taps on the limit icon: the first tap always opens the dialog,
            // later ones only when more than 1000 ms have passed since the previous tap. With taps
            // at 5000, 5600 and 6700 ms, the second is ignored and the third opens it, because
            // lastClickTime moves on every tap.
            if (lastClickTime > 0) {
                // Only a month page (CashbookListFragment) has limits; the drafts page ignores the tap.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000)
                    (getCurrentFragment() as? CashbookListFragment)?.showLimitDialog()
            } else {
                (getCurrentFragment() as? CashbookListFragment)?.showLimitDialog()
            }
            lastClickTime = SystemClock.elapsedRealtime()

        } else if (view == ivCalender) {
            monthSelectionDialog()
        } else if (view == ivSyncForApi) {
            // Requires the documents fragment to be attached.
            val sbookTrxFragment =
                supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
            sbookTrxFragment.syncApi()
        }
    }

    /**
     * Lists the documents fragment's month names in a popup under the toolbar. This activity is
     * the adapter's listener, so a pick comes back through onMonthItemClick.
     */
    private fun monthSelectionDialog() {
        val sbookTrxFragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        val context = this@CashbookListActivity
        val view = LayoutInflater.from(context).inflate(R.layout.item_month_selection, null, false)
        popupWindow = PopupWindow(view)
        popupWindow!!.run {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true
            elevation = 5.0f
            showAsDropDown(findViewById(R.id.toolbar), 0, 0, Gravity.END)
            setOnDismissListener {
                if (popupWindow?.isShowing!!) {
                    popupWindow = null
                }
            }
        }

        val rvMonth = view.findViewById<RecyclerView>(R.id.rvMonth)
        sbookMonthListAdapter = MonthSelectionAdapter(sbookTrxFragment.monthNameList, this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        with(rvMonth) {
            this.layoutManager = layoutManager
            adapter = sbookMonthListAdapter
        }
    }

    /**
     * Replaces the last segment of the folder path with the picked month: "a/b/2021-Apr" with
     * "2021-Mar" becomes "a/b/2021-Mar". The popup must still be set.
     */
    override fun onMonthItemClick(path: String) {
        popupWindow!!.dismiss()
        val sbookTrxFragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        val tempPath = sbookTrxFragment.folderPath
        val getString = tempPath.substringBeforeLast("/") + "/"
        sbookTrxFragment.getDataFromDb("$getString$path")
    }

    /**
     * Shows a dialog that cannot be cancelled, listing subMenuDocs so a form can be chosen. A row
     * tap reaches onFormItemClick through the adapter callback. Upload forwards the chosen ids
     * with both balances 0 and clears menuId, or shows a toast when nothing was chosen, and the
     * close icon only dismisses. Any exception while building it is printed and the dialog is not
     * shown.
     */
    private fun openTransactionForms() {
        try {
            dialogAlert = Dialog(this@CashbookListActivity)
            with(dialogAlert!!) {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.upload_local_aws_drive_dialog)
                setCancelable(false)
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                findViewById<LinearLayout>(R.id.linearTransactionForms)
                    ?.setBackgroundColor(ContextCompat.getColor(this@CashbookListActivity, android.R.color.white))

                val rvTransactionForms = findViewById<RecyclerView>(R.id.rvTransactionForms)
                // The layout must contain this button, otherwise the dialog is not shown
                val btnCancel = findViewById<View>(com.bre.R.id.btnView) as TextView
                val btnUpload = findViewById<TextView>(R.id.btnUpload)
                val tvTransactionForm = findViewById<TextView>(R.id.tvTransactionForm)
                val tvAttachTo = findViewById<TextView>(R.id.tvAttachTo)
                val linearOption = findViewById<LinearLayout>(R.id.linearOption)
                val ivCloseTransaction = findViewById<ImageView>(R.id.ivCloseTransaction)

                // Only the attach heading and the close icon show; the options row and the form
                // title are hidden.
                tvAttachTo.visibility = View.VISIBLE
                tvTransactionForm.visibility = View.GONE
                linearOption.visibility = View.GONE
                ivCloseTransaction.visibility = View.VISIBLE

                tvAttachTo.text = resources.getString(R.string.select_to_enter)

                val layoutManager = LinearLayoutManager(this@CashbookListActivity)
                rvTransactionForms.layoutManager = layoutManager
                rvTransactionForms.adapter =
                    com.ixravex.adapter.TransactionFormsAdapter(subMenuDocs, this@CashbookListActivity)

                fun cancelClick() {
                    dialogAlert?.dismiss()
                }

                fun uploadClick() {
                    // menuId comes from onFormItemClick. Resetting it here means the next Upload
                    // needs a new pick.
                    if (subMenuDocs.size > 0 && menuId > 0) {
                        DayCloseActivity.onInteractionWithForm!!.onGetSelectedImageFile(menuId, subMenuId, 0f, 0f)
                        menuId = 0
                    } else {
                        Toast.makeText(
                            this@CashbookListActivity, "Choose one of the Form listed above", Toast.LENGTH_SHORT
                        ).show()
                    }
                    dialogAlert?.dismiss()
                }

                btnUpload.setOnClickListener {
                    uploadClick()
                }

                ivCloseTransaction.setOnClickListener {
                    cancelClick()
                }

            }
            // The dialog is not shown while the activity is finishing.
            if (!isFinishing)
                dialogAlert?.show()

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Opens FilterFragment over the current page when the filter icon or the default filter text
     * is tapped; other views do nothing. The toolbar switches to filter mode first, hiding sync,
     * the draft toggle, limit, summary and the tabs, and onBackPressed restores them.
     */
    fun toAddFragment(view: View) {
        when (view) {
            findViewById<ImageView>(R.id.ivFilter), findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter) -> {

                findViewById<ImageView>(R.id.ivSyncCB).visibility = View.GONE
                findViewById<ImageView>(R.id.ivOnline).visibility = View.GONE
                findViewById<ImageView>(R.id.ivlimit).visibility = View.GONE
                findViewById<ImageView>(R.id.ivSummary).visibility = View.GONE
                findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.filter)

                setVisibilityOfFilter(false)
                setVisibilityOfSave(false)
                setVisibilityOfAdd(false)
                setVisibilityOfFrCashBalance(false)
                setVisibilityOfRadio(false)
                setVisibilityOfFolder(false)

                // The from and to dates come from the current page, a month or the drafts. The other
                // values are the filter state kept in this activity's fields.
                val page = getCurrentFragment()
                // The current page must be a drafts or month fragment, because any other page type
                // makes the cast throw. The other arguments are the filter state stored in this
                // activity.
                val instance = FilterFragment.getInstance(
                    parentId, parentBranchName, subId, subBranchName, parentBranchId, subBranchId, fiscalYearName, 81,
                    if (page is CashbookDraftListFragment) page.fromDate else (page as CashbookListFragment).fromDate,
                    if (page is CashbookDraftListFragment) page.toDate else (page as CashbookListFragment).toDate,
                    transactionStatusId, transactionStatusName, transactionTypeId, transactionTypeName, false, true,
                    paymentModeId, paymentModeName, effectiveDate, transactionMaxDate, supplierId, supplierName, dopId, dopName
                )

                addFragment(instance, "FilterFragment")
            }
        }
    }

    /**
     * Offers to scan or attach a document for the given preview. Scan goes through the camera
     * permission check to the scanner (request 107), and attach goes through the storage check to
     * the file picker (request 105). ivUpload must be set here before results 101, 105 and 107
     * load images into it.
     */
    fun selectImage(ivUpload: ImageView) {
        setVisibilityOfSummary(false)
        this.ivUpload = ivUpload
        val item = arrayOf<CharSequence>(getString(R.string.scan_document), getString(R.string.attach))

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.upload_document))
        alertDialog.setIcon(R.drawable.ic_attach)
        alertDialog.setItems(item) { _, which ->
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
        alertDialog.show()
    }

    fun setTvDocumentPdf(tvDocumentPdf: TextView) {
        // applyExifInterface hides this label once an image has been set.
        this.tvDocumentPdf = tvDocumentPdf
    }

    /*Asking for Camera permission*/
    private fun isCameraPermissionGrantedNew() {
        // With camera and storage both granted, or on a device before M, a photo is taken
        // directly. Otherwise both permissions are requested with code 55, whose result retries
        // this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (ActivityCompat.checkSelfPermission(
                    this@CashbookListActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@CashbookListActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                takePicture()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 55
                )
            }
        else
            takePicture()
    }

    /*Asking for Camera permission*/
    private fun isCameraPermissionGranted() {
        // Same check as isCameraPermissionGrantedNew, but a grant opens the document scanner with
        // request code 107, and the session's storage bucket settings go along as extras. Missing
        // permissions are requested with code 102.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (ActivityCompat.checkSelfPermission(
                    this@CashbookListActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@CashbookListActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startActivityForResult(
                    Intent(
                        this,
                        DocScannerMainActivity::class.java
                    ).putExtra("is_finish", true)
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
                        ), 107
                )
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
        else
            startActivityForResult(
                Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true)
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
                        "s3_bucket_sub_folder", sessionManager.s3BucketSubFolder
                    ), 107
            )
    }

    /**
     * Names the target file, gets a Uri for it and starts the camera with request code 101; the
     * 101 result then rotates that file. From N onward the Uri comes from FileProvider, and before
     * N it is a file Uri. When storage is not mounted, a fixed content Uri is used instead.
     */
    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        docFile = File(
            Constants.FILE_PATH,
            System.currentTimeMillis().toString() + ".jpeg"
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Environment.MEDIA_MOUNTED == state) {
                    FileProvider.getUriForFile(
                        this,
                        "com.bre.provider",
                        docFile!!
                    )
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            } else {
                if (Environment.MEDIA_MOUNTED == state) {
                    Uri.fromFile(
                        docFile!!
                    )
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            intent.putExtra("return-data", true)
            intent.putExtra("android.intent.extra.screenOrientation", 1)
            // start the image capture Intent
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With storage read and write both granted, or on a device before M, the picker opens.
     * Otherwise both permissions are requested with code 106.
     */
    private fun isReadWritePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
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
     * docFile gets a new time-stamped name as the copy target for a pick that is not a PDF. The
     * picker accepts any type but lists PDF, doc and image MIME types, and the pick comes back as
     * request 105.
     */
    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        docFile = File(
            Constants.FILE_PATH,
            System.currentTimeMillis().toString() + ".jpeg"
        )
        fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this, "com.bre.provider",
                docFile!!
            )
        } else {
            if (Environment.MEDIA_MOUNTED == state) {
                Uri.fromFile(
                    docFile!!
                )
            } else {
                Uri.parse("content://com.piggycoin")
            }
        }
        val intent = Intent(
            Intent.ACTION_GET_CONTENT
        )
        intent.type = "*/*"
        // The MIME data type filter
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "application/doc", "image/*"))
        startActivityForResult(intent, 105)
    }

    /**
     * fileUri and docFile's path go into the bundle, so a camera result after recreation finds
     * docFile.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Saving object in the bundle
        savedInstanceState.putParcelable("fileUri", fileUri)
        savedInstanceState.putString("docFile", docFile?.absolutePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // Getting object back from the bundle
            fileUri = savedInstanceState.getParcelable("fileUri")
            savedInstanceState.getString("docFile")?.let { docFile = File(it) }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read each time.
     * Neither stream is closed here; the caller closes both with use.
     */
    @Throws(IOException::class)
    private fun copyInputStream(`in`: InputStream, out: OutputStream) {
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        while (true) {
            val len = `in`.read(buffer)
            if (len == -1) break
            out!!.write(buffer, 0, len)
        }
    }

    /**
     * Results are matched by request code. 107 and 108 are handled whatever the result code, and
     * every other code needs RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("onActivityResult1", "onActivityResult")
        // Scanner result: scanImagePath was set by onGetImageFile, and the preview from
        // selectImage shows it at 700 x 500.
        if (requestCode == 107 && !TextUtils.isEmpty(scanImagePath)) {
            val request = GlideApp.with(this).load(scanImagePath).apply(
                RequestOptions.overrideOf(
                    700,
                    500
                )
            )
            request.into(ivUpload)
        }
        // Result of the opening balance launch. When the cash book is now active, the intent's
        // branch is marked active, saved to the session, and setBranch runs again.
        if (requestCode == 108 && data != null) {
            if (data.hasExtra("MERCHANT_NAME")) merchantName = data.getStringExtra("MERCHANT_NAME")
            if (data.hasExtra("cash_book_active")) isCashBookActive =
                data.getIntExtra("cash_book_active", 0)
            if (isCashBookActive == 1) {
                if (branch.id > 0) {
                    branch.cash_book_active = 1
                    sessionManager.selectedBranch = branch
                }
                setBranch()
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 79 rebuilds the tabs.
                79 -> {
                    setTabMonth()
                }
                // Camera capture: the photo is in docFile. Code 55 takes the same path.
                101 -> {
                    applyExifInterface(docFile!!.absolutePath)
                }
                55 -> {
                    applyExifInterface(docFile!!.absolutePath)
                }
                // Picked file. A path containing ".pdf", after dropping the raw-document prefix,
                // is passed on as it is. Any other file is copied into docFile and then rotated
                // and shown by applyExifInterface.
                105 -> if (data != null) {
                    val uri = data.data
                    if (Utils.generatePath(
                            this,
                            uri!!
                        ).replace(
                            "/document/raw:",
                            ""
                        ).contains(".pdf")
                    ) {
                        val path = Utils.generatePath(
                            this,
                            uri
                        ).replace(
                            "/document/raw:",
                            ""
                        )
                        docFile = File(
                            path
                        )
                        if (getOnInteractionWithFragment() != null) getOnInteractionWithFragment()!!.onGetImageFile(
                            docFile!!
                        )
                    } else {
                        try {
                            val inputStream = contentResolver.openInputStream(uri)
                            // Creates the app's file folder when the target is missing;
                            // FileOutputStream then creates the file itself.
                            if (!docFile!!.exists()) {
                                File(
                                    Constants.FILE_PATH
                                ).mkdirs()
                            }
                            FileOutputStream(docFile!!).use { fileOutputStream ->
                                inputStream?.use {
                                    copyInputStream(
                                        it,
                                        fileOutputStream
                                    )
                                }
                            }
                            applyExifInterface(
                                docFile!!.absolutePath
                            )
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Branch list result; a null intent ends the method here. For type 16, the
                // returned branch gets its payment statuses replaced, becomes the session branch,
                // fills the header and has its balance fetched. The branch click is passed to the
                // current fragment in every case.
                112 -> {
                    if (data == null) return
                    val request_code = data.getIntExtra("type", 0)
                    val branch = data.getParcelableExtra<Branch>("branch")
                    val paymentMethods =
                        data.getParcelableArrayListExtra<PaymentStatus>("payment_status")
                    if (request_code == 16) {
                        branch.payment_status.clear()
                        branch.payment_status.addAll(paymentMethods)
                        sessionManager!!.selectedBranch = branch
                        tvBranch.text = String.format(
                            getString(R.string.branch_name_id),
                            sessionManager!!.shortCode,
                            branch.ashram_id,
                            branch.name,
                            branch.city
                        )

                        getBalance()
                    }
                    if (getOnInteractionWithFragment() != null) getOnInteractionWithFragment()!!.onClickOfFragmentView(
                        tvBranch
                    )
                }
                // Goes to the fragment named by the tag extra when one exists. Otherwise the
                // returned branch becomes selectedBranch and, for type 16, is passed to the
                // current fragment. Type 801 then sends the name extra to the documents listener.
                111 -> if (data != null) {
                    if (supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null) {
                        val fragment = supportFragmentManager.findFragmentByTag(
                            data.getStringExtra("tag")
                        )
                        fragment!!.onActivityResult(requestCode, resultCode, data)
                    } else {
                        val request_code = data.getIntExtra("type", 0)
                        val branch = data.getParcelableExtra<Branch>("branch")
                        selectedBranch = branch
                        if (request_code == 16 && getOnInteractionWithFragment() != null) getOnInteractionWithFragment()!!.onClickOfFragmentPassReqCode(
                            requestCode,
                            branch, "", ""
                        )
                    }
                    val request_code = data.getIntExtra("type", 0)
                    val filter_title = data.getStringExtra("name")
                    if (request_code == 801 && getOnFragmentBackPressedSbook() != null) getOnFragmentBackPressedSbook()!!.onInteractionWithFragmentTrx(
                        filter_title
                    )
                }
            }
        }
    }

    /**
     * Each code covers two permissions. When both are granted the action runs; a denial with no
     * rationale (never ask again) opens this app's settings page; a denial with a rationale asks
     * again. Every case reads grantResults[0] and [1], so each request must have asked for two
     * permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // 802 also carries the download url as the third entry of permissions, put there by
            // isReadWritePermissionGrantedForDownloadImage.
            802 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val sbookTrxFragment =
                        supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
                    sbookTrxFragment.downloadImg(permissions[2])
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    val deniedPermission =
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    val showRationaleDialog = shouldShowRequestPermissionRationale(deniedPermission)
                    if (!showRationaleDialog) {
                        // this is called when user has denied and choose "never ask again" option
                        val goToSettings = Intent()
                        goToSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        goToSettings.data = uri
                        startActivity(goToSettings)
                    } else {
                        isReadWritePermissionGrantedForDownloadImage(permissions[2])
                    }
                } else if (grantResults.isNotEmpty()) {
                    isReadWritePermissionGrantedForDownloadImage(permissions[2])
                }
            }
            // 55: camera and storage for a photo.
            55 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePicture()
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    val deniedPermission =
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    val showRationaleDialog = shouldShowRequestPermissionRationale(deniedPermission)
                    if (!showRationaleDialog) {
                        // this is called when user has denied and choose "never ask again" option
                        val goToSettings = Intent()
                        goToSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        goToSettings.data = uri
                        startActivity(goToSettings)
                    } else {
                        isCameraPermissionGrantedNew()
                    }
                } else if (grantResults.isNotEmpty()) {
                    isCameraPermissionGrantedNew()
                }
            }
            // 106: storage for the file picker.
            106 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery()
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    val deniedPermission =
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    val showRationaleDialog = shouldShowRequestPermissionRationale(deniedPermission)
                    if (!showRationaleDialog) {
                        // this is called when user has denied and choose "never ask again" option
                        val goToSettings = Intent()
                        goToSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        goToSettings.data = uri
                        startActivity(goToSettings)
                    } else {
                        isReadWritePermissionGranted()
                    }
                } else if (grantResults.isNotEmpty()) {
                    isReadWritePermissionGranted()
                }
            }
            // 102: camera and storage for the scanner. A grant starts it with the same extras as
            // isCameraPermissionGranted.
            102 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val newIntent = Intent(this, DocScannerMainActivity::class.java)
                        .putExtra("is_finish", true)
                        .putExtra("s3_key", sessionManager!!.s3Key)
                        .putExtra("s3_secret", sessionManager!!.s3Secret)
                        .putExtra("s3_bucket", sessionManager!!.s3Bucket)
                        .putExtra(
                            "s3_bucket_sub_folder",
                            sessionManager!!.s3BucketSubFolder
                        )
                    startActivityForResult(newIntent, 107)
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    val deniedPermission =
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    val showRationaleDialog = shouldShowRequestPermissionRationale(deniedPermission)
                    if (!showRationaleDialog) {
                        // this is called when user has denied and choose "never ask again" option
                        val goToSettings = Intent()
                        goToSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        goToSettings.data = uri
                        startActivity(goToSettings)
                    } else {
                        isCameraPermissionGranted()
                    }
                } else if (grantResults.isNotEmpty()) {
                    isCameraPermissionGranted()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cashbook_list
    }

    /**
     * Rewrites the image at filePath upright, then shows it and hands docFile to the current
     * fragment. The EXIF orientation sets the angle to 90, 180 or 270 degrees, and any other value
     * gives 0. The turned bitmap replaces the file as a JPEG at quality 100, and an IO error is
     * printed.
     */
    private fun applyExifInterface(filePath: String) {
        try {
            val exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            var rotate = 0

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotate = 270
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotate = 180
                }

                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotate = 90
                }
            }


            val decodeOptions = BitmapFactory.Options()
            // decodeFile returns null for an image it cannot read, which ends the method without a
            // preview.
            var myImg = BitmapFactory.decodeFile(filePath, decodeOptions) ?: return

            val metrix = Matrix()
            metrix.postRotate(rotate.toFloat())

            // With rotate 0 the bitmap keeps its size and is not turned. With 90, a 4000 x 3000
            // image comes out 3000 x 4000.
            myImg = Bitmap.createBitmap(myImg, 0, 0, myImg.width, myImg.height, metrix, true)

            val fos = FileOutputStream(filePath)

            myImg.compress(Bitmap.CompressFormat.JPEG, 100, fos)

            fos.close()
            myImg.recycle()
            // tvDocumentPdf is set only through setTvDocumentPdf, hence the check. The PDF label
            // hides once there is an image.
            if (this::tvDocumentPdf.isInitialized) {
                tvDocumentPdf.visibility = View.GONE
            }
            val reqOptions = RequestOptions.overrideOf(700, 500).error(R.drawable.upload)
            // ivUpload must have been set by selectImage.
            GlideApp.with(this).load(filePath).apply(reqOptions).into(ivUpload)
            getOnInteractionWithFragment()?.onGetImageFile(docFile!!)
        } catch (e: IOException) {

            e.printStackTrace()
        }
    }

    /**
     * Decides what Back does based on what is shown. On a petty cash page, an open add-item part
     * is closed by the petty cash listener instead of leaving; otherwise the back stack pops and
     * the balance and title refresh. Elsewhere, a view-only form (Constants.IS_VIEW) is closed the
     * same way. With the documents view showing, the pager and header come back before the pop.
     */
    override fun onBackPressed() {
        if (getCurrentFragment() != null) {

            // The current page is a month (CashbookListFragment) or the drafts (CashbookDraftListFragment).
            val currentFragment = getCurrentFragment() as com.ixravex.uiView.FragmentFormListView
            if (currentFragment.getSlug() == "CexpPV" || currentFragment.getSlug() == "CexpWB") {
                val fragment = supportFragmentManager.findFragmentByTag("PettyCashExpenseFragment") as? PettyCashFragment
                if (fragment != null) {
                    // A value of 0, which is View.VISIBLE, hands Back to the petty cash listener
                    // instead of popping.
                    if(fragment.getAddItemVisibility()==0) {
                        if (getOnPettyCashFragmentBackPressed() != null) {
                            getOnPettyCashFragmentBackPressed()?.onPettyCashFragmentBackPressed()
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
                    super.onBackPressed()
                    updateLiveBalance()
                    setTabTitle()
                    if (getOnFragmentBackPressed() != null) {
                        getOnFragmentBackPressed()?.onFragmentBackPressed()
                    }
                }
            } else {
                // IS_VIEW is reset only when a petty cash listener is registered.
                if (Constants.IS_VIEW) {
                    if (getOnPettyCashFragmentBackPressed() != null) {
                        Constants.IS_VIEW = false
                        getOnPettyCashFragmentBackPressed()?.onPettyCashFragmentBackPressed()
                    }
                } else {
                    // Documents view showing: the cash book header, tabs and icons are restored
                    // before the pop below.
                    if (getSbookTrxCurrentFrag()) {
                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (!TextUtils.isEmpty(subMenuList?.get(0)?.alias_name))
                            subMenuList?.get(0)?.alias_name else subMenuList?.get(0)?.name
                        if (getCurrentFragment() == supportFragmentManager.findFragmentByTag("CashbookListFragment") as CashbookListFragment?)
                            removeAllFragment()
                        findViewById<LinearLayout>(R.id.frCashBalance).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.cardViewTab).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.frFragmentContainerAws).visibility = View.GONE

                        setVisibilityOfLimit(getCurrentFragment() is CashbookListFragment)
                        setVisibilityOfFilter(true)
                        setVisibilityOfSync(true)
                        // After setVisibilityOfSync, which shows the summary too: only a month page has one.
                        setVisibilityOfSummary(getCurrentFragment() is CashbookListFragment)
                        setVisibilityOfSyncForApi(false)
                        setVisibilityOfSort(false)
                        setVisibilityOfAttachement(false)
                        if (sessionManager.isChecker == 0) {
                            findViewById<ImageView>(R.id.ivFolder).visibility = View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
                        }
                        findViewById<ImageView>(R.id.ivCashBook).visibility = View.GONE
                    }
                    super.onBackPressed()
                    // If ivCashBook is still visible, the documents view is still up, so nothing
                    // else is restored.
                    if (findViewById<ImageView>(R.id.ivCashBook).visibility == View.VISIBLE) {
                    } else {
                        if (sessionManager.isChecker == 0) {
                            setVisibilityOfFolder(true)
                            // A maker gets back the sync icon and, with the cash book on and its opening balance
                            // approved, the draft toggle, both hidden by the filter (toAddFragment).
                            findViewById<ImageView>(R.id.ivSyncCB).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.ivOnline).visibility = if (selectedBranch!!.cash_book_active == 1 && selectedBranch!!.approveOpeningBalance != 0) View.VISIBLE else View.GONE
                        } else {
                            setVisibilityOfFolder(false)
                        }
                        updateLiveBalance()
                        setTabTitle()
                        if (getOnFragmentBackPressed() != null) {
                            getOnFragmentBackPressed()?.onFragmentBackPressed()
                        }
                    }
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

    }

    /**
     * True only when the documents fragment is attached and visible.
     */
    private fun getSbookTrxCurrentFrag(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment?
        return fragment != null && fragment.isVisible
    }

    /**
     * The month pages and the drafts page reload their entries and balances, and the header the server's balance: back
     * from a form, or after a page's sync, whose result comes on a background thread.
     */
    fun refreshMyData() {
        runOnUiThread {
            supportFragmentManager.fragments.filterIsInstance<CashbookListFragment>().forEach { it.onRefreshData("") }
            supportFragmentManager.fragments.filterIsInstance<CashbookDraftListFragment>().forEach { it.onRefreshData("") }
        }
        updateLiveBalance()
    }

    override fun onRestart() {
        super.onRestart()
        // Back from a screen shown over the cash book, e.g. a form Home opened from "+".
        refreshMyData()
    }

    /**
     * Listener callbacks with empty bodies, down to onGetAccountHeadAssignment: this screen takes
     * no action on them.
     */
    override fun onItemClick(position: Int, isScan: Boolean) {
    }

    override fun onBranchItemClick(path: String) {
    }

    override fun onItemDoubleClick(path: String, isScan: Boolean) {
    }

    override fun onFolderClick(position: Int) {
    }

    override fun openDate(openDate: String) {
    }

    override fun onBatchImageClick(position: Int, filePath: String) {

    }

    override fun onBatchItemClick(position: Int, isBatch: Boolean) {

    }

    override fun onItemLongPress(position: Int, isScan: Boolean) {
    }

    override fun onGeMenuData(menuData: java.util.ArrayList<MenuData>) {

    }

    /**
     * The session flag and the view model's onDestroy run before super.onDestroy, while the
     * injected fields can still be used.
     */
    override fun onDestroy() {
        sessionManager.syncOpen = false
        formListViewModel.onDestroy()
        super.onDestroy()
    }

    override fun onUniqueConstraintFail() {
    }

    override fun onSelectImage(position: Int, isBatch: Boolean, isChecked: Boolean) {
    }

    override fun onSelectImageBatch(position: Int, path: String, isChecked: Boolean) {
    }

    override fun onGetSelectedImageFile(isDialog: Boolean, file: File, menuId: Int, subMenuId: Int) {
    }

    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
    }

    /**
     * Keeps the title of the entry whose dop_id is 3. With several such entries the last one wins,
     * and an empty list leaves dopNameForLimit unchanged.
     */
    override fun onGetDOP(arrDOP: ArrayList<DOP>) {
        if (arrDOP.size > 0) {
            for (i in arrDOP.indices) {
                if (arrDOP[i].dop_id == 3) {
                    dopNameForLimit = arrDOP[i].title
                }
            }
        }
    }

    override fun onMyBookClick(name: String, status: Int, bookSlug: String) {

    }

    /**
     * Toggles the cash book between live and drafts. The first tap checks the draft radio, shows
     * the offline icon and resets the month page's type filter; the next tap goes back to live.
     * The tabs are then rebuilt when the branch has an effective date, and the current page must
     * be a month page, or the final cast throws.
     */
    fun onOnline(view: View) {
        if (isClicked) {
            isClicked = false
            findViewById<ImageView>(R.id.ivOnline).setImageResource(R.drawable.offline_draft)
            findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked = true
            findViewById<RadioButton>(R.id.radioCashBook).isChecked = false
            // The drafts page (CashbookDraftListFragment) has no type filter to reset.
            (getCurrentFragment() as? CashbookListFragment)?.transactionTypeId = 0
        } else {
            isClicked = true
            findViewById<ImageView>(R.id.ivOnline).setImageResource(R.drawable.draft_icon)
            findViewById<RadioButton>(R.id.radioCashBook).isChecked = true
            findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked = false
        }
        if (!TextUtils.isEmpty(selectedBranch!!.effective_date)) {
            setTabMonth()
        }
        val fragment = getCurrentFragment() as CashbookListFragment
        fragment.setRecycler()
    }

    /**
     * Gathers the dr items of every DOP entry into crDrItem. Items accumulate across calls.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("accountHeadCrDr", accountHeadCrDr.toString())
        val dop: ArrayList<CrDrItem> = arrayListOf()
        dop.clear()
        for (data in accountHeadCrDr.dop) {
            dop.addAll(data.dr)
        }
        crDrItem.addAll(dop)

    }

    // The url is passed along with the permissions so it is available once they are granted
    fun isReadWritePermissionGrantedForDownloadImage(url: String) {
        // If read or write permission is missing, both are requested under code 802 with the url
        // as a third entry. If they are already granted, or the device is before M, the documents
        // fragment downloads right away. The fragment must be attached.
        val fragmentMainForm =
            supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    url
                ), 802
            ) else fragmentMainForm.downloadImg(url)
        } else fragmentMainForm.downloadImg(url)
    }

    companion object {
        /**
         * Full launch that sends menus, form id, name, the dialog and home flags, branch, menu
         * data, the month limit and the document menus as extras, with no transition animation.
         * getData reads them back under the same keys.
         */
        fun startActivity(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            isDialog: Boolean,
            fromHome: Boolean,
            branch: Branch,
            menuDataList: ArrayList<MenuData>,
            maxMonth: Int,
            menuDataListDoc: ArrayList<SubMenuDoc>
        ) {
            val intent = Intent(activity, CashbookListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("IS_DIALOG", isDialog)
            intent.putExtra("FROM_HOME", fromHome)
            intent.putExtra("branch", branch)
            intent.putParcelableArrayListExtra("menu_data", menuDataList)
            intent.putExtra("max_month", maxMonth)
            intent.putParcelableArrayListExtra("master_menu", menuDataListDoc)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Launch with menus, id, name and the home flag, answered as request 108 in the caller's
         * onActivityResult. openCashBook uses it with id 67.
         */
        fun startActivityForResult(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            fromHome: Boolean
        ) {
            val intent = Intent(activity, CashbookListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("FROM_HOME", fromHome)
            activity.startActivityForResult(intent, 108)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Launch without extras, also as request 108. getData then takes the notification path.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, CashbookListActivity::class.java)
            activity.startActivityForResult(intent, 108)
            activity.overridePendingTransition(0, 0)
        }
    }
}
