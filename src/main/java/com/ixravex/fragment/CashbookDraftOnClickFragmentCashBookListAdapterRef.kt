/*
 * Bound mutable property reference over a CashbookDraftListFragment, exposing the fragment's
 * cashBookListAdapter for reads and writes through get and set.
 */
package com.ixravex.fragment

import com.ixravex.adapter.CashBookDraftListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class CashbookDraftOnClickFragmentCashBookListAdapterRef(receiver: CashbookDraftListFragment) : MutablePropertyReference0(receiver){
    override fun get(): Any? {
        return (this.receiver as CashbookDraftListFragment).cashBookListAdapter
    }

    /**
     * Null or a value of another type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as CashbookDraftListFragment).cashBookListAdapter = value as CashBookDraftListAdapter
    }

    /**
     * Reports the fragment class as the declaring container, so the property is seen as a member
     * of that class.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookDraftListFragment::class.java)
    }

    override fun getSignature(): String {
        return "getCashBookListAdapter()Lcom/ixravex/adapter/CashBookDraftListAdapter;"
    }

    /**
     * Matches the Kotlin property name; the getter in the signature is its get-prefixed form.
     */
    override val name: String get() = "cashBookListAdapter"
}
