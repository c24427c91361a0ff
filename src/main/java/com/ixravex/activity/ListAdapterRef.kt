/*
 * Bound property reference to the cashBookListAdapter property of one DayCloseActivity, giving
 * reflective get and set access through the stored receiver.
 */
package com.ixravex.activity

import com.ixravex.adapter.CashBookListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ListAdapterRef(activity: DayCloseActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (this.receiver as DayCloseActivity).cashBookListAdapter

    /**
     * The cast throws on null or a non-CashBookListAdapter value, so only a CashBookListAdapter
     * reaches the activity.
     */
    override fun set(`value`: Any?) {
        (this.receiver as DayCloseActivity).cashBookListAdapter =
            value as CashBookListAdapter
    }

    override val name: String get() = "cashBookListAdapter"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(DayCloseActivity::class.java)

    /**
     * Getter descriptor: no arguments, returns CashBookListAdapter.
     */
    override fun getSignature(): String =
        "getCashBookListAdapter()Lcom/ixravex/adapter/CashBookListAdapter;"
}
