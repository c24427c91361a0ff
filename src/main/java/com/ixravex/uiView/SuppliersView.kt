/*
 * Delivers the AgentSupplier list, and the message after a delete.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.AgentSupplier

import java.util.ArrayList

interface SuppliersView : BaseView {
    fun onSupplierListSuccess(supplier: ArrayList<AgentSupplier>)
    fun onDeleteSuccess(message: String)
}
