/*
 * Declares callbacks for success messages after add, edit or delete, and for fetched voucher type
 * lists.
 */
package com.ixravex.uiView

import com.ixravex.model.VoucherTypeHO

import java.util.ArrayList

interface VoucherTypeView : BaseView {
    fun onAddEditSuccess(message: String)
    fun onGetVoucherType(voucherTypeData: ArrayList<VoucherTypeHO>)
    fun onDeleteAgentTypeSuccess(message: String)
}
