package com.ixravex.activity

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixravex.R
import com.ixravex.adapter.MonthSelectionAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.fragment.CashbookListFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.SubBranchBalance
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FormListViewModel

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

class CashbookListActivity : BaseActivity<ActivityCashbookListBinding?>(), FormListView, OnInteractionWithDoc, TransactionFormsAdapter.Callback, OnSbookClick {
    private val cal = Calendar.getInstance()
    private var selectedBranch: Branch? = null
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
    private var parentBranchName: String? = ""
    private var subBranchId = ""
    private var subBranchName: String? = ""
    private var fiscalYearName = ""
    private var fromDate: String? = ""
    private var toDate: String? = ""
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
    private var scanImagePath: String? = ""
    private var subMenuList = ArrayList<SubMenu>()
    private var subMenuListMonth = ArrayList<SubMenu>()
    private var subMenuListMonthNew = ArrayList<SubMenu>()
    private var menuName = ""
    private var menuId = 0
    private var subMenuId = 0
    private var branch: Branch? = Branch()
    private var selectedSlug = ""
    private var effectiveDate = ""
    private var transactionMaxDate = ""
    private var netBalance = 0f
    private var menuDataList = ArrayList<MenuData?>()
    private val subMenuDocs = ArrayList<SubMenuDoc?>()
    private lateinit var tvDocumentPdf: TextView
    private var selectedMonth = ""
    private var displayNetBalance = 0
    private var fileUri: Uri? = null
    private var fromCashBook = false
    private var fromSelectedFile = false
    private var liveBalance = 0f
    private var nt = 0
    private var sbookMonthListAdapter: MonthSelectionAdapter? = null
    private var width = 0
    private var isClicked = true
    private var isClickedAWS = true
    override fun onFormItemClick(menuId: Int, subMenuId: Int, menuName: String) {
        this.menuId = menuId
        this.subMenuId = subMenuId
        // Forwards the pick only when documents are attached and menuId is positive. The last
        // argument is the net balance of the first draft row, or 0 when there are no draft rows.
        // currentFragment must be a CashbookListFragment here, or the cast throws.
        if (subMenuDocs.size > 0 && menuId > 0) {
            // Throws if DayCloseActivity.onInteractionWithForm was never set.
            DayCloseActivity.onInteractionWithForm!!
                    .onGetSelectedImageFile(menuId, subMenuId, netBalance,
                (currentFragment as CashbookListFragment).arrCashBookDraftRevUpdated
                            .let { if (it.size > 0) (currentFragment as CashbookListFragment).arrCashBookDraftRevUpdated[0].netBalance else 0f })
            dialogAlert?.dismiss()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var formListViewModel: FormListViewModel
    private var ivUpload: ImageView? = null
    private var docFile: File? = null
    private var dialogAlert: Dialog? = null
    private var isDialog = false

    private var popupWindow: PopupWindow? = null
    override fun onUpdateBalance() {
        getBalance()
    }


    override fun onGetBalance(balance: SubBranchBalance) {
        // Views may only be touched on the UI thread, so all updates are posted there.
        runOnUiThread {
            setVisibilityOfNetBalanceAsPerBranch(displayNetBalance)
            setDraftColor(balance.draftBalance)
            setLiveColor(balance.cashBalance)
            // This block already runs on the UI thread, so the runOnUiThread inside
            // setVisibilityOfNetBalanceAsPerBranch runs at once. The radio checks here therefore
            // decide tvLiveBalance's final visibility.
            findViewById<CustomTextView>(R.id.tvDraftBalance).visibility = if (findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvDraftBalDate).visibility = if (findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvLiveBalance).visibility = if (findViewById<RadioButton>(R.id.radioCashBook).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvLiveBalDate).visibility = if (findViewById<RadioButton>(R.id.radioCashBook).isChecked) View.VISIBLE else View.GONE
            // Every "-" is removed before toFloat, so "-250.5" is shown as 250.5. A value that is
            // not numeric throws NumberFormatException inside this UI block.
            findViewById<CustomTextView>(R.id.tvDraftBalance).setText(setSpannableStringDraft(if (sessionManager.isShowCurrencySymbol) String.format(getString(R.string.new_draft_balance_currency), sessionManager.currency, (if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance).toFloat()) else String.format(getString(R.string.new_draft_balance), (if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance).toFloat()), if (balance.draftBalance.contains("-")) balance.draftBalance.replace("-", "") else balance.draftBalance))
            // Takes the same sign-stripped magnitude as the text below, never a negative value.
            setLiveBalance((if (balance.cashBalance.contains("-")) balance.cashBalance.replace("-", "") else balance.cashBalance).toFloat())
            findViewById<CustomTextView>(R.id.tvLiveBalance).setText(setSpannableStringLive(if (sessionManager.isShowCurrencySymbol) String.format(getString(R.string.net_balance_currency), sessionManager.currency, (if (balance.cashBalance.contains("-")) balance.cashBalance.replace("-", "") else balance.cashBalance).toFloat()) else String.format(getString(R.string.net_balance_format), (if (balance.cashBalance.contains("-")) balance.cashBalance.replace("-", "") else balance.cashBalance).toFloat()), if (balance.cashBalance.contains("-")) balance.cashBalance.replace("-", "") else balance.cashBalance))
        }
    }

    private var maxMonth = 0
    /**
     * LinkedHashSet keeps insertion order and drops items that are equal.
     */
    private var CrDrItem = LinkedHashSet<CrDrItem>()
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
        // For a checker, subId is assigned after parentId, so it wins when both are non-zero. A
        // zero id leaves parentSubId as it was.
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
        // Matched by exact string equality against subMenuListMonth names, so those names must use
        // the same format and default locale.
        val dateMonthYear = "$dateMonth-" + fromDate.split("-").toTypedArray()[2]
        // Moves the pager for any branch. isMonthChanged below does not depend on this loop.
        if (fromFragment) {
            val count: Int = subMenuListMonth.size
            for (i: Int in 0 until count) {
                if (subMenuListMonth[i].name == dateMonthYear) {
                    findViewById<ViewPager>(R.id.viewPager).currentItem = i
                    break
                }
            }
        }

        // isMonthChanged is set only when the month is found for the selected branch's own id or
        // one of its sub-branches. Otherwise branch data is fetched again.
        if (fromFragment) {
            var isMonthChanged = false
            // selectedBranch must already be set, normally by onGetBranchData, or this throws.
            if (selectedBranch!!.id == this.parentId && fromFragment) {
                val count: Int = subMenuListMonth.size
                for (i: Int in 0 until count) {
                    if (subMenuListMonth[i].name == dateMonthYear) {
                        findViewById<ViewPager>(R.id.viewPager).currentItem = i
                        isMonthChanged = true
                        break
                    }
                }
            }
            for (branch: Branch in selectedBranch!!.sub_branch) {
                if (branch.id == this.subId && fromFragment) {
                    // The labeled run lets return@setCurrentItem end only the month search, and
                    // the outer branch loop goes on.
                    run setCurrentItem@ {
                        val count: Int = subMenuListMonth.size
                        for (i: Int in 0 until count) {
                            if (subMenuListMonth[i].name == dateMonthYear) {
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
                // Passes the same parentId, subId and month name that onGetBranchData receives.
                formListViewModel.getBranchData(sessionManager.userId, parentId, subId, dateMonthYear)
            }
        }
    }

    @Throws(ParseException::class)
    override fun onGetBranchData(branchData: HOBranch, parentMerchantId: Int, subBranchId: Int, monthName: String) {
        // With duplicate ids the last match wins. addMonthMenu2 runs once for each match.
        if (parentMerchantId != 0) {
            for (branch: Branch in branchData.parent_branch) {
                if (parentMerchantId == branch.id) {
                    selectedBranch = branch
                    addMonthMenu2(branch.startMonthDate, branch.transactionMaxDate, monthName)
                }
            }
        }
        // Runs after the parent search, so when both ids are non-zero the sub-branch match
        // replaces selectedBranch and builds the month menu again.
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


    private fun setVisibilityOfNetBalanceAsPerBranch(displayNetBalance: Int) {
        // Only 1 shows the balance. Any other value uses INVISIBLE rather than GONE, so the view
        // keeps its layout space.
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

    private var dopNameForLimit = ""
    private var parentSubId = 0
    private var lastClickTime: Long = 0
}
