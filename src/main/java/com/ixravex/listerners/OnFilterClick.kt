/*
 * Two callbacks, each carrying a whole filter state as flat parameters: parent and sub merchant,
 * fiscal year, date range, transaction status and type, opening balance, payment mode, supplier,
 * DOP, account group and head, and month range. onGetFilterData also takes net balance, effective
 * date, transaction max date and the entAccounting name and id pair, which onClearFilter lacks.
 */
package com.ixravex.listerners

import java.text.ParseException

interface OnFilterClick {
    /**
     * Java callers must catch the declared ParseException, while Kotlin callers need not.
     * accountGroudId defaults to 0, but the parameters after it have no defaults, so a caller can
     * only leave it out by passing those later arguments by name. Overriding implementations
     * inherit this default and cannot declare their own.
     */
    @Throws(ParseException::class)
    fun onGetFilterData(
        parentMerchantId: Int,
        subMerchantId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentMerchantAshramName: String,
        subMerchantAshramName: String,
        mFiscalYear: String,
        fromDate: String,
        toDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        transactionTypeId: Int,
        transactionTypeName: String,
        openingBalance: String,
        paymentModeId: Int,
        paymentModeName: String,
        netBalance: Int,
        effectiveDate: String,
        transactionMaxDate: String,
        supplierId: Int,
        supplierName: String,
        dopId: Int,
        dopName: String,
        accountGroudId: Int = 0,
        accountGroupName: String,
        accountHeadID: Int,
        accountHeadName: String,
        fromMonth: String,
        fromMonthId: Int,
        toMonth: String,
        toMonthId: Int,
        entAccounting: String,
        entAccountingId: Int
    )
    /**
     * The parameter order differs from onGetFilterData. Here accountGroudId is followed by the
     * head id and head name, and accountGroupName comes after them. accountGroudId also has no
     * default here.
     */
    @Throws(ParseException::class)
    fun onClearFilter(
        parentMerchantId: Int,
        subMerchantId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentMerchantAshramName: String,
        subMerchantAshramName: String,
        mFiscalYear: String,
        fromDate: String,
        toDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        transactionTypeId: Int,
        transactionTypeName: String,
        openingBalance: String,
        paymentModeId: Int,
        paymentModeName: String,
        supplierId: Int,
        supplierName: String,
        dopId: Int,
        dopName: String,
        accountGroudId: Int,
        accountHeadID: Int,
        accountHeadName: String,
        accountGroupName: String,
        fromMonth: String,
        fromMonthId: Int,
        toMonth: String,
        toMonthId: Int
    )
}
