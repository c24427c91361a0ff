/*
 * Reads and writes the cashBookListAdapter property of one DayCloseActivity, and reports that
 * property's name, owning class and getter signature as fixed values.
 */
package com.ixravex.activity

import com.ixravex.adapter.CashBookListAdapter
import kotlin.reflect.KDeclarationContainer

internal class CheckerDataListAdapterReference(private val activity: DayCloseActivity) {

    fun get(): CashBookListAdapter? =
            activity.cashBookListAdapter

    fun set(value: CashBookListAdapter?) {
        activity.cashBookListAdapter = value
    }

    fun getName(): String = "cashBookListAdapter"

    fun getOwner(): KDeclarationContainer = DayCloseActivity::class

    /**
     * The string uses the JVM method descriptor form: getter name, empty parameter list, then the
     * return type's class.
     */
    fun getSignature(): String =
            "getCashBookListAdapter()Lcom/ixravex/adapter/CashBookListAdapter;"
}
