/*
 * Gives reflective get and set access to the cashBookLiveListAdapter property of the
 * CashbookListFragment supplied at construction. Reads return that fragment's adapter field and
 * writes replace it. The name, owner and signature describe the property.
 */
package com.ixravex.fragment

import com.ixravex.adapter.CashBookLiveListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OnClickFragmentCashBookLiveListAdapterRef(cashbookListFragment: CashbookListFragment) : MutablePropertyReference0(cashbookListFragment) {
    override fun get(): Any? = (this.receiver as CashbookListFragment).cashBookLiveListAdapter

    override fun set(value: Any?) {
        (this.receiver as CashbookListFragment).cashBookLiveListAdapter = value as CashBookLiveListAdapter
    }

    override val name: String get() = "cashBookLiveListAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    /**
     * This is the getter's JVM descriptor: it takes no arguments and returns
     * CashBookLiveListAdapter.
     */
    override fun getSignature(): String = "getCashBookLiveListAdapter()Lcom/ixravex/adapter/CashBookLiveListAdapter;"
}
