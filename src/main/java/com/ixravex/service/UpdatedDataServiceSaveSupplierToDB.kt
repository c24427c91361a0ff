/*
 * Replaces the stored suppliers with the given list.
 */
package com.ixravex.service

import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Supplier

internal class UpdatedDataServiceSaveSupplierToDB(private val dbHelper: DBHelper, private val arrSupplier: ArrayList<Supplier>) {
    fun invokeSuspend() {
        try {
            // An empty list leaves no suppliers; a failure after the delete keeps only those
            // already inserted.
            dbHelper.deleteSupplier()
            for (supplier in arrSupplier) {
                dbHelper.insertSupplier(supplier)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
