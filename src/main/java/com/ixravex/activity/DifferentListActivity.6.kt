package com.ixravex.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.MonthData
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.DifferentListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.DifferentListViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Single list-picker screen. The integer `type` from the launch bundle decides what gets loaded
 * and which title is shown.
 */
class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(), DifferentListView,
    OnItemClick, OnBranchItemClick {

    /**
     * Stays 0 when the bundle has no "type" key. That hits the `else` branch, so nothing loads and
     * the toolbar title is empty.
     */
    private var type = 0
    private var isSupplier = false
    private lateinit var differentListViewModel: DifferentListViewModel
    private var arrCommon = ArrayList<CommonData>()
    private var accountHeadList = ArrayList<AccountGroupList>()
    private var arrDOP = ArrayList<DOP>()
    private var countryId = 0
    private var stateId = 0
    private var agentTypeId = 0
    private var parentBranchId = 0
    private var subMerchantId = 0
    private var slug: String = ""
    private var senderMerchantId = 0
    private var receiverMerchantId = 0
    private var isFromCashBook = false
    private var isFromTransaction = false
    private var merchantId = 0
    private var isCrOrDr = false
    private var enterpriseId = 0
    private var isCrDrItemAmt = false
    private var arrAccountHeadAssignment = ArrayList<CrDrItem>()
    private var accountGroupId = 0
    private var arrMonth = ArrayList<MonthData>()
    private var arrDOPSearch = ArrayList<DOP>()
    private var arrPaymentModeSearch = ArrayList<PaymentMode>()
    private var arrAccountHeadAssignmentSearch = ArrayList<CrDrItem>()
    private var fromDate: String = ""
    private var fiscalYear: String = ""
    private var dopId = 0

    /**
     * Filled only for type 34, from "open_day_year". Otherwise it stays empty.
     */
    private var openDayYear = ArrayList<String>()

    /**
     * Filled only for type 34, from "open_day_year_formated". Otherwise it stays empty.
     */
    private var openDayYearFormat = ArrayList<String>()

    @Inject
    lateinit var sessionManager: SessionManager
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var fragmentTag: String? = ""

    /**
     * Reads the launch bundle into the screen's fields, then loads the list and sets the
     * toolbar title for the requested list type.
     */
    private fun getData() {
        Utils.showHidePoweredBy(sessionManager.isPoweredBy(), findViewById(R.id.tvPoweredBy))
        val title: String
        val bundle = intent.getBundleExtra("BUNDLE")
        // The launch intent must carry a "BUNDLE" extra. This first access dereferences it without
        // a null check.
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type", 0)
        }
        if (bundle.containsKey("user_type")) {
            // Only the value 12 sets isSupplier. Any other value, or a missing key, leaves it
            // false.
            if (bundle.getInt("user_type") == 12)
                isSupplier = true
        }
        if (bundle.containsKey("merchant_type")) {
            // The `!!` means a "merchant_type" key stored with a null value throws here instead of
            // leaving the list empty.
            arrCommon = bundle.getParcelableArrayList("merchant_type")!!
        }
        if (bundle.containsKey("parentGroupName")) {
            accountHeadList = bundle.getParcelableArrayList("parentGroupName")!!
            // The "None" entry (id 0) is prepended only when groups were passed. An empty list
            // stays empty, so the picker never shows "None" alone.
            if(accountHeadList.size>0){
                val accountGroupList=
                    AccountGroupList(0,"","",0,0, ArrayList())
                accountGroupList.id=0
                accountGroupList.name="None"
                accountGroupList.status=0
                accountGroupList.parent_account_group= ArrayList()
                accountHeadList.add(0,accountGroupList)
            }
        }
        if (bundle != null && bundle.containsKey("slug"))
            slug = bundle.getString("slug")!!
        if (bundle != null && bundle.containsKey("country_id"))
            countryId = bundle.getInt("country_id", 1)
        if (bundle != null && bundle.containsKey("state_id"))
            stateId = bundle.getInt("state_id", 0)
        if (bundle != null && bundle.containsKey("agent_types_id"))
            agentTypeId = bundle.getInt("agent_types_id", 0)
        if (bundle != null && bundle.containsKey("id"))
            parentBranchId = bundle.getInt("id", 0)
        if (bundle != null && bundle.containsKey("SUB_BRANCH_ID"))
            subMerchantId = bundle.getInt("SUB_BRANCH_ID", 0)
        if (bundle != null && bundle.containsKey("tag")) {
            fragmentTag = bundle.getString("tag")!!
        }

        // `getString(key, "")` further down returns "" for a stored null. A null FROM_DATE would
        // then surface later as an index error in the 601/602 branch, so it throws here instead.
        if (bundle != null && bundle.containsKey("FROM_DATE") && bundle.getString("FROM_DATE") == null) {
            throw NullPointerException()
        }
        if (bundle != null && bundle.containsKey("sender_merchant_id"))
            senderMerchantId = bundle.getInt("sender_merchant_id")
        if (bundle != null && bundle.containsKey("receiver_merchant_id"))
            receiverMerchantId = bundle.getInt("receiver_merchant_id")
        if (bundle != null && bundle.containsKey("FROM_CASHBOOK"))
            isFromCashBook = bundle.getBoolean("FROM_CASHBOOK")
        if (bundle != null && bundle.containsKey("FROM_TRANSACTION"))
            isFromTransaction = bundle.getBoolean("FROM_TRANSACTION")
        if (bundle != null && bundle.containsKey("PARENT_BRANCH_ID"))
            merchantId = bundle.getInt("PARENT_BRANCH_ID", 0)
        if (bundle != null && bundle.containsKey("cr_dr"))
            isCrOrDr = bundle.getBoolean("cr_dr")
        if (bundle != null && bundle.containsKey("months"))
            arrMonth= bundle.getParcelableArrayList("months")!!
        if (bundle != null && bundle.containsKey("cr_dr_item_amt"))
            isCrDrItemAmt = bundle.getBoolean("cr_dr_item_amt")
        if (bundle != null && bundle.containsKey("account_group_id"))
            accountGroupId = bundle.getInt("account_group_id", 0)
        if (bundle != null && bundle.containsKey("FROM_DATE"))
            fromDate = bundle.getString("FROM_DATE", "")
        if (bundle != null && bundle.containsKey("enterprise_id"))
            enterpriseId = bundle.getInt("enterprise_id", 0)
        if (bundle != null && bundle.containsKey("fiscal_year"))
            fiscalYear = bundle.getString("fiscal_year", "")
        // Branches that start a load only set the title here. The list itself arrives later
        // through the view-model callbacks.
        title = when (type) {
            // Adds three sort options to arrCommon without clearing it, so any "merchant_type"
            // entries already read stay in front of them.
            801 -> {
                val arrData = ArrayList<String>()
                arrData.add(getString(R.string.name))
                arrData.add(getString(R.string.file_type))
                arrData.add(getString(R.string.size_name))
                for (item in arrData) {
                    val commonData = CommonData()
                    commonData.name = item
                    arrCommon.add(commonData)
                }
                getString(R.string.sort_by)
            }

            // Types 19, 7 and 18 hide the search box. Focus is still requested on it at the end of
            // this method.
            19 -> {
                findViewById<CustomEditText>(R.id.etSearch).visibility = View.GONE
                differentListViewModel.getMenu(sessionManager.getUserId())
                getString(R.string.select_transactionType)
            }

            7 -> {
                findViewById<CustomEditText>(R.id.etSearch).visibility = View.GONE
                differentListViewModel.getTransactionStatus()
                getString(R.string.select_transactionStatus)
            }

            18 -> {
                findViewById<CustomEditText>(R.id.etSearch).visibility = View.GONE
                differentListViewModel.getViewTransactionStatus()
                getString(R.string.select_transactionStatus)
            }

            1 -> {
                differentListViewModel.getDocumentType()
                getString(R.string.choose_document_type)
            }

            3 -> {
                differentListViewModel.getCountry()
                getString(R.string.choose_country)
            }

            4 -> {
                // A country id of 0 or less falls back to 1, both here and for the city lookup
                // below.
                differentListViewModel.getState(if (countryId > 0) countryId else 1)
                getString(R.string.choose_state)
            }

            5 -> {
                differentListViewModel.getCity(
                    if (countryId > 0) countryId else 1,
                    stateId
                )
                getString(R.string.choose_city)
            }

            2 -> {
                differentListViewModel.getRahebar(agentTypeId)
                getString(R.string.choose_rahebar)
            }

            6 -> {
                differentListViewModel.getReasonReceipt()
                getString(R.string.choose_reasons)
            }

            8 -> {
                differentListViewModel.getMerchant(
                    sessionManager.getUserId(),
                    8,
                    0
                )
                getString(R.string.choose_main_branch)
            }

            9 -> {
                differentListViewModel.getMerchant(
                    sessionManager.getUserId(),
                    9,
                    0
                )
                getString(R.string.choose_sub_branch)
            }

            // Only type 16 filters merchants by enterpriseId. Types 8 and 9 pass 0.
            16 -> {
                differentListViewModel.getMerchant(
                    sessionManager.getUserId(),
                    16,
                    enterpriseId
                )
                getString(R.string.choose_branch)
            }

            25 -> {
                differentListViewModel.getMerchantType()
                getString(R.string.choose_merchant_type)
            }

            17 -> {
                differentListViewModel.getInstitutionType()
                getString(R.string.choose_institution_type)
            }

            27 -> {
                // Coming from "AddAccountHeadFragment" sends an empty filter and the agent-type
                // title. Any other tag, including null, sends "partners".
                differentListViewModel.getMerchantRepAgentType(if (fragmentTag == "AddAccountHeadFragment") "" else "partners")
                if (fragmentTag == "AddAccountHeadFragment")
                    getString(R.string.choose_agent_type)
                else
                    getString(R.string.choose_reg_agent_type)
            }

            14 -> {
                differentListViewModel.getFiscalYear()
                getString(R.string.select_fiscalyear)
            }

            34 -> {
                // Replaces arrCommon outright, discarding any "merchant_type" entries read
                // earlier.
                if (bundle != null && bundle.containsKey("open_day_year")) {
                    openDayYear = bundle.getStringArrayList("open_day_year")!!
                }
                if (bundle != null && bundle.containsKey("open_day_year_formated")) {
                    openDayYearFormat = bundle.getStringArrayList("open_day_year_formated")!!
                }
                if (bundle != null && bundle.containsKey("common")) {
                    arrCommon = bundle.getParcelableArrayList("common")!!
                }
                getString(R.string.select_start_month)
            }

            15 -> {
                // Appends the strings "1" to "12" after whatever arrCommon already holds.
                for (i in 1..12) {
                    val commonData = CommonData()
                    commonData.name = i.toString()
                    arrCommon.add(commonData)
                }
                getString(R.string.select_start_month)
            }

            601, 602 -> {
                // fromDate must have at least three '-' separated parts, with a month number
                // second. For example, second part "04" becomes "Apr" in an English locale, giving
                // "Apr-" followed by the third part. The month name follows the device locale.
                val formatter2 = SimpleDateFormat("MM", Locale.getDefault())
                val date = formatter2.parse(fromDate.split("-")[1])
                val formatter1 = SimpleDateFormat("MMM", Locale.getDefault())
                var month = formatter1.format(date)
                month += "-" + fromDate.split("-")[2]
                // The month string is built before this check, so an unparsable fromDate fails for
                // HO owners too, even though they load by fiscalYear instead.
                if (sessionManager.getIsHoOwner() == 1) {
                    differentListViewModel.getMonthFromFiscalYear(
                        sessionManager.getUserId(), merchantId, fiscalYear
                    )
                } else {
                    differentListViewModel.getMonthToShow(
                        sessionManager.getUserId(),
                        merchantId,
                        subMerchantId,
                        month
                    )
                }
                getString(R.string.select_month)
            }

            501 -> {
                differentListViewModel.getFiscalYear2(parentBranchId, subMerchantId, true)
                getString(R.string.select_fiscalyear)
            }

            26 -> {
                // Titles for "suppliers", "customer" and "partners". Any other slug, including "",
                // gets the generic registration-type title.
                val regTypeTitle = if (slug == "suppliers") getString(R.string.choose_supplier_type) else
                    if (slug == "customer") getString(R.string.choose_customer_type) else
                        if (slug == "partners") getString(R.string.choose_partner_type) else
                            getString(R.string.choose_reg_type)
                differentListViewModel.getSupplierRegType(slug, "")
                regTypeTitle
            }

            12 -> {
                differentListViewModel.getSupplier()
                getString(R.string.select_supplier)
            }

            13 -> {
                differentListViewModel.getAccountHead(
                    sessionManager.getHOId(),
                    sessionManager.getSelectedBranch().id
                )
                getString(R.string.select_account_head)
            }

            116 -> {
                differentListViewModel.getaccountGroupList()
                getString(R.string.select_account_group)
            }

            115 -> {
                // An accountGroupId of 0 means no group was given, so the unfiltered overload is
                // used.
                if (accountGroupId != 0)
                    differentListViewModel.getAccountHeadList(accountGroupId)
                else
                    differentListViewModel.getAccountHeadList()
                getString(R.string.select_account_head)
            }

            11 -> {
                // A list passed in the bundle goes into both the full and the search copy, so
                // filtering starts from the whole list. Only a missing key triggers a fetch by
                // slug.
                if (bundle != null && bundle.containsKey("dop")) {
                    val dopList = bundle.getParcelableArrayList<DOP>("dop")!!
                    arrDOP.clear()
                    arrDOP.addAll(dopList)
                    arrDOPSearch.clear()
                    arrDOPSearch.addAll(dopList)
                } else
                    differentListViewModel.getDOP(slug)
                getString(R.string.select_dop)
            }

            // Type 114 loads nothing. The list must be supplied through other fields.
            114 -> {
                getString(R.string.select_title)
            }

            28 -> {
                differentListViewModel.getEnterpriseList()
                getString(R.string.choose_enterprise)
            }

            20 -> {
                Log.i("CODE_HO_PARENT_BRANCH", "CODE_HO_PARENT_BRANCH")
                differentListViewModel.getHOParent(sessionManager.getHOId())
                getString(R.string.select_branch)
            }

            21 -> {
                differentListViewModel.getBankDetails(sessionManager.getHOId())
                getString(R.string.select_bank_account_ho)
            }

            22 -> {
                // Same pattern as type 11: passed payment modes fill both copies, otherwise they
                // are fetched.
                if (bundle != null && bundle.containsKey("payment_mode_arr")) {
                    val paymentModeList = bundle.getParcelableArrayList<PaymentMode>("payment_mode_arr")!!
                    arrPaymentMode.clear()
                    arrPaymentMode.addAll(paymentModeList)
                    arrPaymentModeSearch.clear()
                    arrPaymentModeSearch.addAll(arrPaymentMode)
                } else
                    differentListViewModel.getPaymentMode()
                getString(R.string.select_payment_mode)
            }

            23 -> {
                if (bundle != null && bundle.containsKey("dop_id")) {
                    dopId = bundle.getInt("dop_id", 0)
                }
                // "DR_ARR" wins when both "DR_ARR" and "CR_ARR" are present. Fetching happens only
                // when neither key exists.
                if (bundle != null && bundle.containsKey("DR_ARR")) {
                    val drList = bundle.getParcelableArrayList<CrDrItem>("DR_ARR")!!
                    arrAccountHeadAssignment.clear()
                    arrAccountHeadAssignment.addAll(drList)
                    arrAccountHeadAssignmentSearch.clear()
                    arrAccountHeadAssignmentSearch.addAll(drList)
                } else if (bundle != null && bundle.containsKey("CR_ARR")) {
                    val crList = bundle.getParcelableArrayList<CrDrItem>("CR_ARR")!!
                    arrAccountHeadAssignment.clear()
                    arrAccountHeadAssignment.addAll(crList)
                    arrAccountHeadAssignmentSearch.clear()
                    arrAccountHeadAssignmentSearch.addAll(crList)
                } else
                    differentListViewModel.getAccountHeadAssignments(
                        slug,
                        sessionManager.getHOId(),
                        merchantId
                    )

                getString(R.string.select_account_head)
            }

            // Type 24 sets only the title. arrMonth, if passed under "months", is read above for
            // every type.
            24 -> {
                getString(R.string.select_month)
            }

            else -> ""
        }
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title
        // Runs for every type, including those whose search box was just hidden.
        findViewById<CustomEditText>(R.id.etSearch).requestFocus()
    }


}
