/*
 * Bound mutable property reference for the transactionListAdapter of one
 * CashbookDraftListFragment, letting callers holding only the reference read or replace that
 * adapter.
 */
package com.ixravex.fragment

import com.ixravex.adapter.TransactionListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class CashbookDraftOnClickFragmentTransactionListAdapterRef(receiver: CashbookDraftListFragment) : MutablePropertyReference0(receiver){
    /**
     * Reads the fragment's current adapter, which may differ from the one present when this
     * reference was created.
     */
    override fun get(): Any? {
        return (this.receiver as CashbookDraftListFragment).transactionListAdapter
    }

    /**
     * Null or a value of another type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as CashbookDraftListFragment).transactionListAdapter = value as TransactionListAdapter
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookDraftListFragment::class.java)
    }

    override fun getSignature(): String {
        return "getTransactionListAdapter()Lcom/ixravex/adapter/TransactionListAdapter;"
    }

    /**
     * Property name as declared on the fragment; the getter in the signature is its get-prefixed
     * form.
     */
    override val name: String get() = "transactionListAdapter"
}
