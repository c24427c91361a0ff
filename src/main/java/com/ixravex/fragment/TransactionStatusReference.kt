/*
 * Wraps PettyCashFragment's transactionStatusAdapter as a bound mutable property reference, so
 * reflection can get and set the adapter on the one fragment passed in.
 */
package com.ixravex.fragment

import com.ixravex.adapter.TransactionStatusAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TransactionStatusReference(fragment: PettyCashFragment):MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return  (receiver as PettyCashFragment).transactionStatusAdapter
    }

    /**
     * Fails with a cast exception when value is null or not a TransactionStatusAdapter.
     */
    override fun set(value: Any?) {
        (receiver as PettyCashFragment).transactionStatusAdapter = value as TransactionStatusAdapter
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PettyCashFragment::class.java)
    }

    override val name: String get() = "transactionStatusAdapter"

    override fun getSignature(): String {
        return "getTransactionStatusAdapter()Lcom/ixravex/adapter/TransactionStatusAdapter;"
    }
}
