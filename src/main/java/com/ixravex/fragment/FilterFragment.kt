package com.ixravex.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.utils.SessionManager
import java.text.DateFormat
import java.util.ArrayList

/**
 * Clicks forwarded through OnInteractionWithFragment and the fragment's own clicks both go to the
 * same onClick handler.
 */
class FilterFragment : Fragment(), OnInteractionWithFragment {
    private var parentMerchantAshramId: String = ""
    private var subMerchantAshramId: String = ""
    private var parentMerchantId: Int = 0
    private var paymentModeId: Int = 0
    private var subMerchantId: Int = 0
    private var accountGroupId: Int = 0
    private var accountHeadID: Int = 0
    private var dopId: Int = 0
    private var reasonId: Int = 0
    private var supplierId: Int = 0

    private var parentMerchantName: String = ""
    private var subMerchantName: String = ""
    private var fiscalYearName: String = ""
    private var openingBalance: String = ""
    private var fromDate: String = ""
    private var firstDateOfMonth: String = ""
    private var lastDateOfMonth: String = ""
    private var toDate: String = ""
    private var paymentModeName: String = ""
    var fromMonth: String = ""
    var fiscalFromMonth: String = ""
    var toMonth: String = ""
    var fiscalToMonth: String = ""
    var effectiveDate: String = ""
    private var isFromCashbook: Boolean = false
    var entAccounting: String = ""
    private var accountHeadName: String = ""
    private var accountGroupName: String = ""
    private var dopName: String = ""
    private var supplierName: String = ""
    private var fiscalYearMonth: String = ""
    private var fiscalYearName2: String = ""

    var selectedYearMonth: String = ""
    private var menuId = 0
    private var layoutView: View? = null
    var datePickerDialog: DatePickerDialog? = null
    var entAccountingId = 0
    private var sdf: DateFormat? = null

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager
    private var arrDrItem: ArrayList<CrDrItem> = ArrayList()
    private var transactionStatusId = 0
    private var transactionTypeId = 0
    private var displayNetBalance = 0
    var transactionMaxDate: String = ""
    private var transactionStatusName: String = ""
    private var transactionTypeName: String = ""
    private var isFromTransaction = false
    var fromMonthId = 0
    var toMonthId = 0

    override fun onClickOfFragmentView(view: View) {
        onClick(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets its layout params apply.
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initUI() so that layoutView is already non-null while initUI() runs;
        // until onViewCreated it stays null.
        layoutView = view
        initUI()
    }

}
