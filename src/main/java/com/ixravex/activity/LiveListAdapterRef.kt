/*
 * Bound property reference to the cashBookLiveListAdapter property of one DayCloseActivity, so
 * reflection can read it and replace it through the stored receiver.
 */
package com.ixravex.activity

import com.ixravex.adapter.CashBookLiveListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LiveListAdapterRef(activity: DayCloseActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (this.receiver as DayCloseActivity).cashBookLiveListAdapter

    /**
     * The cast throws on null or a wrong type, so only a CashBookLiveListAdapter is written.
     */
    override fun set(`value`: Any?) {
        (this.receiver as DayCloseActivity).cashBookLiveListAdapter =
            value as CashBookLiveListAdapter
    }

    override val name: String get() = "cashBookLiveListAdapter"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(DayCloseActivity::class.java)

    /**
     * Getter descriptor with no arguments and a CashBookLiveListAdapter return type.
     */
    override fun getSignature(): String =
        "getCashBookLiveListAdapter()Lcom/ixravex/adapter/CashBookLiveListAdapter;"
}
