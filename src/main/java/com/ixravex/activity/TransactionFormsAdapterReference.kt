/*
 * Reads and writes the transactionFormsAdapter property of one DayCloseActivity, and reports that
 * property's name, owning class and getter signature as fixed values.
 */
package com.ixravex.activity

import com.ixravex.adapter.TransactionFormsAdapter
import kotlin.reflect.KDeclarationContainer

internal class TransactionFormsAdapterReference(private val activity: DayCloseActivity) {

    fun get(): TransactionFormsAdapter? =
            activity.transactionFormsAdapter

    fun set(value: TransactionFormsAdapter?) {
        activity.transactionFormsAdapter = value
    }

    fun getName(): String = "transactionFormsAdapter"

    fun getOwner(): KDeclarationContainer = DayCloseActivity::class

    /**
     * The string uses the JVM method descriptor form: getter name, empty parameter list, then the
     * return type's class.
     */
    fun getSignature(): String =
            "getTransactionFormsAdapter()Lcom/ixravex/adapter/TransactionFormsAdapter;"
}
