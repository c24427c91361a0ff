/*
 * Bound property reference to the same cashBookDraftListAdapter property of a DayCloseActivity as
 * DraftDeleteAdapterRef, read and written through the receiver passed in.
 */
package com.ixravex.activity

import com.ixravex.adapter.CashBookDraftListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DraftRecyclerAdapterRef(activity: DayCloseActivity) :
    MutablePropertyReference0(activity) {
    override fun get(): Any? = (this.receiver as DayCloseActivity).cashBookDraftListAdapter

    /**
     * The cast throws on null or on any other type, so only a CashBookDraftListAdapter is written
     * to the activity.
     */
    override fun set(`value`: Any?) {
        (this.receiver as DayCloseActivity).cashBookDraftListAdapter =
            value as CashBookDraftListAdapter
    }

    override val name: String get() = "cashBookDraftListAdapter"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(DayCloseActivity::class.java)

    /**
     * Getter descriptor with no arguments and a CashBookDraftListAdapter return type.
     */
    override fun getSignature(): String =
        "getCashBookDraftListAdapter()Lcom/ixravex/adapter/CashBookDraftListAdapter;"
}
