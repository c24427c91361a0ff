package com.ixravex.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.CashBalance
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FormListViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class CashbookListActivity : BaseActivity<ActivityCashbookListBinding>(), FormListView,
    OnInteractionWithDoc, TransactionFormsAdapter.Callback, OnSbookClick {

    private var displayNetBalance: Int = 0
    private var subMenuListMonth = ArrayList<SubMenu>()


    /*
   * Adds one month menu entry per month from the start date up to the last date
   * */
    private fun addMonthMenu2(
        startMonthDate: String,
        transactionMaxDate: String,
        monthName: String
    ) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val mdf = SimpleDateFormat("MMM", Locale.getDefault())
        val startTime: Date
        val endTime: Date

        if (!TextUtils.isEmpty(startMonthDate)) {
            val startMonth = startMonthDate.split("-")
            val endMonth = if (!TextUtils.isEmpty(transactionMaxDate)) {
                transactionMaxDate.split("-")
            } else {
                startMonthDate.split("-")
            }
            // Both dates are moved to day 01 of their month so the month count ignores the day:
            // "-15" becomes "-01" after the day text inside it is swapped out.
            startTime = sdf.parse(startMonth[0] + "-" + startMonth[1] +
                ("-" + startMonth[2]).replace(startMonth[2], "01"))
            endTime = sdf.parse(endMonth[0] + "-" + endMonth[1] +
                ("-" + endMonth[2]).replace(endMonth[2], "01"))
        } else
        {
            // With no start date, start and end are both today; format and parse drop the time of
            // day.
            val startCal = Calendar.getInstance()
            startTime = sdf.parse(sdf.format(startCal.time))

            val endCal = Calendar.getInstance()
            endTime = sdf.parse(sdf.format(endCal.time))
        }

        // The shared cal field is the loop cursor; each pass moves it one month on, so it ends
        // monthCount months past the start.
        cal.time = startTime
        val monthCount = monthsBetweenDates(startTime, endTime)
        // Cleared first so that repeated calls rebuild the list instead of adding duplicates.
        subMenuListMonth.clear()
        for (i in 0 until monthCount) {
            val subMenu = SubMenu()
            subMenu.sub_menu_id =
                cal[Calendar.MONTH]
            subMenu.name =
                mdf.format(cal.time) + "-" + (cal[Calendar.YEAR])
            subMenu.permission_role = PermissionRole()
            subMenu.alias_name = ""
            // subMenuList must hold at least one entry here, or indexing it throws.
            subMenu.permission_role = subMenuList[0].permission_role
            subMenuListMonth.add(subMenu)
            cal.add(Calendar.MONTH, 1)
        }
        this@CashbookListActivity.setTabMonth2(monthName)
    }

    fun setTabMonth2(monthName: String) {

        // Tab setup runs on the UI thread, so this can be called from a worker thread.
        runOnUiThread(SetTabMonth2Runnable(this@CashbookListActivity, monthName))
    }


    /**
     * Any "-" marks the balance as negative and stores red. Otherwise the stored color is written
     * back unchanged.
     */
    private fun setDraftColor(draftBalance: String) {
        if (draftBalance.contains("-")) sessionManager.setDraftColor("#FF0000") else sessionManager.setDraftColor(
            sessionManager.getDraftColor()
        )
    }

    private fun setLiveColor(cashBalance: String) {
        if (cashBalance.contains("-")) sessionManager.setLiveColor("#FF0000") else sessionManager.setLiveColor(
            sessionManager.getLiveColor()
        )

    }

    /**
     * Views are touched here, so all of the work is posted to the UI thread. draftBalance and
     * cashBalance must parse as floats.
     */
    override fun onGetBalance(balance: CashBalance) {

        runOnUiThread {
            this@CashbookListActivity.setNetBalance(
                if (!TextUtils.isEmpty(balance.cashBalance))
                    balance.cashBalance.toFloat() else 0.toFloat()
            )

            Log.i("onGetBalance", "runOnUiThread" + balance.draftBalance)

            setVisibilityOfNetBalanceAsPerBranch(displayNetBalance)

            // Colors are stored before the spannable strings below read them back.
            setDraftColor(balance.draftBalance)
            setLiveColor(balance.cashBalance)


            // Only the balance and date of the checked book (draft or live) are shown.
            findViewById<CustomTextView>(R.id.tvDraftBalance).visibility =
                if (findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvDraftBalDate).visibility =
                if (findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked) View.VISIBLE else View.GONE

            findViewById<CustomTextView>(R.id.tvLiveBalance).visibility =
                if (findViewById<RadioButton>(R.id.radioCashBook).isChecked) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.tvLiveBalDate).visibility =
                if (findViewById<RadioButton>(R.id.radioCashBook).isChecked) View.VISIBLE else View.GONE
            // The minus sign is stripped and only the magnitude is printed; a negative balance
            // shows through the red color instead. For example, "-250.5" shows as 250.5 in
            // #FF0000.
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

            this@CashbookListActivity.setLiveBalance(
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
     * string is colored. Color.parseColor throws if the stored color is not a valid color string.
     */
    private fun setSpannableStringLive(str: String, liveBalance: String): SpannableString {
        val sb = SpannableString(str)
        sb.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    sessionManager.getLiveColor()
                )
            ), str.indexOf(":") + 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return sb
    }

    private fun setSpannableStringDraft(str: String, draftBalance: String): SpannableString {
        val sb = SpannableString(str)
        sb.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    sessionManager.getDraftColor()
                )
            ), str.indexOf(":") + 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return sb
    }


    /**
     * file must be non-null, or the !! throws. PDFs are still passed on, but only non-PDF paths
     * are kept as scanImagePath.
     */
    override fun onGetImageFile(file: File?) {
        onInteractionWithFragment?.onGetImageFile(file!!)
        if(!file!!.absolutePath.contains(".pdf"))
        scanImagePath = file.absolutePath
    }

    lateinit var binding: ActivityCashbookListBinding
    var dialogAlert: Dialog? = null
    private lateinit var formListViewModel: FormListViewModel

    override fun getViewModel() = formListViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the ViewModel factory used next is an injected field.
        activityComponent.inject(this)
        formListViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FormListViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = formListViewModel
        initUI()
    }

    var paymentModeId = 0
    /**
     * This is shared month state; addMonthMenu2 overwrites and advances it.
     */
    val cal = Calendar.getInstance()
    var parentId = 0
    var transactionStatusId = 0
    var transactionTypeId = 0
    var subId = 0
    var parentBranchId = ""
    var parentBranchName = ""
    var subBranchId = ""
    var subBranchName = ""
    var fiscalYearName = ""
    var fromDate = ""
    var toDate = ""
    var transactionStatusName = ""
    var transactionTypeName = ""
    var paymentModeName = ""
    private var scanImagePath = ""



    private var subMenuList = ArrayList<SubMenu>()
}
