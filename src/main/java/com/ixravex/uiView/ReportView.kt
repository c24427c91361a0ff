/*
 * Declares the report callbacks for branch months and fiscal years, TBDrCrTotal verification,
 * ledgers, payment modes and account ledger data. Three methods carry @Throws(ParseException), so
 * Java implementations may throw it.
 */
package com.ixravex.uiView

import com.ixravex.model.CommonData
import com.ixravex.model.TBDrCrTotal
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.LedgerIO
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.PaymentModeCashLedger

import java.text.ParseException
import java.util.ArrayList

interface ReportView : BaseView {
    @Throws(ParseException::class)
    fun onGetMonthFromBranch(
        branchData: HOBranch,
        merchantId: Int,
        monthName: String,
        lastOpenDate: String
    )

    @Throws(ParseException::class)
    fun getBanachListForFiscalYear(merchantId: Int, branchData: HOBranch, fiscalYear: String)
    fun noDataFoundForOpenCloseDate()
    fun onGetVerifyGrandResult(tbDrCrTotal: TBDrCrTotal, message: String)
    fun onGetLedgerIO(ledgerList: ArrayList<LedgerIO>)

    fun onGetPaymentMode(paymentModeList: ArrayList<PaymentMode>)
    @Throws(ParseException::class)
    fun onGetData(commonDataArr: ArrayList<CommonData>)
    /**
     * onGetPaymentModeLedger is overloaded: this form takes only the list, and the one below adds
     * a messages String. Implementers must override both.
     */
    fun onGetPaymentModeLedger(ledgerList: ArrayList<PaymentModeCashLedger>)
    /**
     * Delivers Gullak rows together with the accountHeadId and title they are shown under.
     */
    fun getAccountLegerData(gullakData: ArrayList<Gullak>, accountHeadId: Int, title: String)
    fun onGetPaymentModeLedger(
        ledgerList: ArrayList<PaymentModeCashLedger>,
        messages: String
    )
}
