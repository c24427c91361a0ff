package com.ixravex.activity

import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.model.CommonData
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.SubBranchBalance
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FormListViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class FormListActivity : BaseActivity<ActivityFormListBinding>(), FormListView,
    OnInteractionWithDoc, OnInteractionWithForms {
    private var subId = 0
    private var rahebarId = 0
    private var paymentModeId = 0
    private var merchantName: String = ""
    private var supplierId = 0
    private var paymentModeName: String = ""
    private var supplierName: String = ""
    private var subMenuId = 0
    private lateinit var tvFiscalYear: TextView
    private var tvFiscalYearDisply: TextView? = null
    private var parentBranchName: String = ""
    private var subBranchName: String = ""
    private var fiscalYearName: String = ""
    private var fromDate: String = ""
    private var toDate: String = ""
    private var transactionStatusId = 0
    private var transactionStatusName: String = ""
    private var transactionTypeId = 0
    private var transactionTypeName: String = ""
    private var dopId = 0
    private var dopName: String = ""
    private var rahebarName: String = ""
    private var menuName: String = ""
    private var fromSelectedFile: Boolean = false
    private var nt = 0

    override fun openDate(openDate: String) {
        this.openDate = openDate;
    }

    /**
     * Looks up the menu in menuDataListForms, unlike the file overload, which looks it up in
     * menuDataList. If no id matches, menuName and subMenuList keep their previous values, and the
     * forms still open.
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
                // Throws if the matched menu has a null sub_menu.
                subMenuList=menuDataListForms.get(i).sub_menu!!
                break;
            }
        }
        openFormsToUploadImageFromScan()

    }

    /**
     * The file is forwarded to the attached fragment first. Then a null file throws at the path
     * check.
     */
    override fun onGetSelectedImageFile(
        isDialog: Boolean,
        file: File?,
        menuId: Int,
        subMenuId: Int,
    ) {
        Log.i("onGetSelectedImageFile2", file.toString());
        if (onInteractionWithFragment != null) {
            onInteractionWithFragment!!.onGetImageFile(file!!)
        }
        // Any path containing ".pdf" anywhere is treated as a document and leaves scanImagePath
        // unchanged.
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
        // Without the dialog flag, only the ids and menu are recorded, and no form opens.
        if (isDialog) {
            openFormsToUploadImageFromScan()
        }

    }

    override fun onUpdateBalance() {
        getBalance();
    }

    override fun onGetBalance(balance: SubBranchBalance) {
        // Balance callbacks may arrive off the main thread, so all view updates are posted to the
        // UI thread.
        runOnUiThread {
            // Colors are stored in the session before the texts below are built, so a negative
            // balance has its red color recorded first.
            setDraftColor(balance.draftBalance);
            setLiveColor(balance.cashBalance);
            // Every "-" is stripped, so the amount is shown as a magnitude and the sign is carried
            // only by the color. For example, "-12.5" is shown as 12.5. A value that does not
            // parse as a float throws NumberFormatException.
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
            // Same handling as the draft balance: the magnitude is shown, and the sign is carried
            // by the live color.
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
     * Only stores the chosen filter values on the activity. Merchant ids are ints, while branch
     * ids are kept as strings.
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

    /**
     * For calendar year Y, this builds "Y-(Y+1)", "(Y-1)-Y" and "(Y-2)-(Y-1)", newest first, and
     * keeps only the first as the default fiscal year.
     */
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

    private var subMenuList: ArrayList<SubMenu> = ArrayList();
    /**
     * Two patterns with the same fields: year-first and day-first. SimpleDateFormat instances keep
     * mutable state, so they are kept per activity rather than shared.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val sdfDD = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var formListViewModel: FormListViewModel

    @Inject
    lateinit var sessionManager: SessionManager
    private var fromCashBook: Boolean = false
    private var menuDataList: ArrayList<MenuData> = ArrayList();
    private var menuDataListForms: ArrayList<MenuData> = ArrayList();
    lateinit var binding: ActivityFormListBinding
    private var parentId: Int = 0

    private var isFirstTime: Boolean = false
    private var menuId = 0
    private var fileUri: Uri? = null
    private var isCashBookActive = 0
    private var isParentCashBookActive = 0
    private var isSubCashBookActive = 0

    private var ivUpload: ImageView? = null

    private var parentBranchId: String = ""
    private var subBranchId: String = ""
    private var openDayYear: ArrayList<String> = ArrayList();
    private var openDayYearFormat: ArrayList<String> = ArrayList();

    private var netbalance: Float = 0f;
    private var draftBalance: Float = 0f;
    private var commonDataArr: ArrayList<CommonData> = ArrayList();
    private lateinit var tvDocumentPdf: TextView
    private var branch = Branch()
    private var fromHome: Boolean = false
    private var isDialog: Boolean = false
    private var selectedSlug = ""
    private val subList: ArrayList<SubMenu> = ArrayList();
    private var docFile: File? = null;
    private var transactionTypeSlug: String = "";
    private var scanImagePath: String = "";
    private var fromDaybook: Boolean = false
    private var openDate: String = "";

    private fun setDraftColor(draftBalance: String) {
        // Any "-" in the string, not only a leading one, counts as negative and stores red.
        if (draftBalance.contains("-")) {
            sessionManager.setDraftColor("#FF0000");
        } else {
            sessionManager.setDraftColor(sessionManager.getDraftColor());
        }
    }

    private fun setLiveColor(cashBalance: String) {
        if (cashBalance.contains("-")) {
            sessionManager.setLiveColor("#FF0000");
        } else {
            sessionManager.setLiveColor(sessionManager.getLiveColor());
        }
    }
}
