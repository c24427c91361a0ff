/*
 * Reads and writes the cashBookDraftListAdapter property of one DayCloseActivity, and reports that
 * property's name, owning class and getter signature as fixed values.
 */
package com.ixravex.activity

import com.ixravex.adapter.CashBookDraftListAdapter
import kotlin.reflect.KDeclarationContainer

internal class CheckerDataDraftAdapterReference(private val activity: DayCloseActivity) {

    fun get(): CashBookDraftListAdapter? =
            activity.cashBookDraftListAdapter

    /**
     * A null value is stored as is, which leaves the activity with no draft adapter.
     */
    fun set(value: CashBookDraftListAdapter?) {
        activity.cashBookDraftListAdapter = value
    }

    fun getName(): String = "cashBookDraftListAdapter"

    fun getOwner(): KDeclarationContainer = DayCloseActivity::class

    fun getSignature(): String =
            "getCashBookDraftListAdapter()Lcom/ixravex/adapter/CashBookDraftListAdapter;"
}
