/*
 * Bound mutable property reference for the openingBalanceListAdapter of one
 * CashbookDraftListFragment; get and set act on that fragment's field directly.
 */
package com.ixravex.fragment

import com.ixravex.adapter.OpeningBalanceListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class CashbookDraftOnClickFragmentOpeningBalanceListAdapterRef(receiver: CashbookDraftListFragment) : MutablePropertyReference0(receiver){
    override fun get(): Any? {
        return (this.receiver as CashbookDraftListFragment).openingBalanceListAdapter
    }

    /**
     * Null or a value of another type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as CashbookDraftListFragment).openingBalanceListAdapter = value as OpeningBalanceListAdapter
    }

    /**
     * Declares the fragment class as owner, which is where the property named below lives.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookDraftListFragment::class.java)
    }

    /**
     * JVM getter descriptor; if the property's type changes, this text and the cast in set must
     * change together.
     */
    override fun getSignature(): String {
        return "getOpeningBalanceListAdapter()Lcom/ixravex/adapter/OpeningBalanceListAdapter;"
    }

    override val name: String get() = "openingBalanceListAdapter"
}
