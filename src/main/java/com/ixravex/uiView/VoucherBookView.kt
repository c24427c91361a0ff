/*
 * Declares callbacks for success messages after add, edit or delete, and for fetched voucher book
 * lists.
 */
package com.ixravex.uiView

import com.ixravex.model.VoucherTypeHO

import java.util.ArrayList

interface VoucherBookView : BaseView {
    fun onAddEditSuccess(message: String)
    fun onGetVoucherBook(voucherBookData: ArrayList<VoucherTypeHO>)
    fun onDeleteAgentTypeSuccess(message: String)
}
