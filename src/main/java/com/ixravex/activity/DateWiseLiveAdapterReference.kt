/*
 * Reads and writes the cashBookLiveListAdapter property of one DayCloseActivity, and reports that
 * property's name, owning class and getter signature as fixed values.
 */
package com.ixravex.activity

import com.ixravex.adapter.CashBookLiveListAdapter
import kotlin.reflect.KDeclarationContainer

internal class DateWiseLiveAdapterReference(private val activity: DayCloseActivity) {

    fun get(): CashBookLiveListAdapter? =
            activity.cashBookLiveListAdapter

    fun set(value: CashBookLiveListAdapter?) {
        activity.cashBookLiveListAdapter = value
    }

    fun getName(): String = "cashBookLiveListAdapter"

    fun getOwner(): KDeclarationContainer = DayCloseActivity::class

    /**
     * The string uses the JVM method descriptor form: getter name, empty parameter list, then the
     * return type's class.
     */
    fun getSignature(): String =
            "getCashBookLiveListAdapter()Lcom/ixravex/adapter/CashBookLiveListAdapter;"
}
