/*
 * Wraps TransactionFragment's viewTransactionListAdapter as a bound mutable property reference:
 * the fragment given to the constructor becomes the receiver, get and set read and write the
 * property on it, and getOwner, name and getSignature describe it to Kotlin reflection.
 */
package com.ixravex.fragment

import com.ixravex.adapter.ViewTransactionStatusAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class FilteredGullakWithCountsViewTransactionListAdapterReference(fragment: TransactionFragment):MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return  (receiver as TransactionFragment).viewTransactionListAdapter
    }

    /**
     * Throws on a null or non-ViewTransactionStatusAdapter value.
     */
    override fun set(value: Any?) {
        (receiver as TransactionFragment).viewTransactionListAdapter = value as ViewTransactionStatusAdapter
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TransactionFragment::class.java)
    }

    override val name: String get() = "viewTransactionListAdapter"

    override fun getSignature(): String {
        return "getViewTransactionListAdapter()Lcom/ixravex/adapter/ViewTransactionStatusAdapter;"
    }
}
