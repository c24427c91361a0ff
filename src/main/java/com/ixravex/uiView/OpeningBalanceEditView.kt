/*
 * Callbacks for editing an opening balance. Failure sends a message with an Int error, and success
 * sends a message with the approveOpeningBal Int. Fiscal years, the effective date and the DOP
 * assignment each arrive separately.
 */
package com.ixravex.uiView

import com.ixravex.model.CommonData
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP

import java.util.ArrayList

interface OpeningBalanceEditView : BaseView {
    fun onOpeningBalanceEditFailed(message: String, error: Int)
    fun onGetFiscalYear(fiscal: ArrayList<CommonData>)
    fun onOpeningBalanceEditSuccess(message: String, approveOpeningBal: Int)
    fun onGetEffectiveDate(effective_date: String)
    fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP)
    fun onSuccessClose()
}
