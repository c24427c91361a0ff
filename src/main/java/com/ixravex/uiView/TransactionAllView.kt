/*
 * Declares the callbacks through which an implementing view receives transaction lists with
 * grouped Gullak records, fiscal-year options and Gullak rows read from the database.
 */
package com.ixravex.uiView

import android.util.SparseArray

import com.ixravex.model.CommonData
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.ViewTransactionStatus

import java.util.ArrayList

interface TransactionAllView : BaseView {

    /**
     * transactionMap holds Gullak lists under int keys; a SparseArray lookup returns null for any
     * key that is absent.
     */
    fun onDataNCount(
        arrayListTrnasactions: ArrayList<ViewTransactionStatus>,
        transactionMap: SparseArray<List<Gullak>>
    )

    fun onGetViewTransactionStatus(arrayListTrnasactions: ArrayList<ViewTransactionStatus>)

    fun onGetFiscalYear(response: java.util.ArrayList<CommonData>)

    fun onDataNCountAll(
        arrayListTrnasactions: ArrayList<ViewTransactionStatus>,
        transactionMap: SparseArray<List<Gullak>>
    )

    fun onGetDataFromDB(gullalData: List<Gullak>)

}
