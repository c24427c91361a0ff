/*
 * Declares a view model that passes its network service, database helper and view to BaseViewModel
 * and adds no members of its own.
 */
package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView

class SupplierBillViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {

}
