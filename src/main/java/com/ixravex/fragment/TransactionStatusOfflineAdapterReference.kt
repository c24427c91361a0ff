/*
 * Bound mutable property reference over a GullakFragment that reads and writes the fragment's
 * transactionStatusAdapter property. Its name, owner and signature match the other
 * transactionStatusAdapter references, so all of them act on the same field.
 */
package com.ixravex.fragment

import com.ixravex.adapter.TransactionStatusAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TransactionStatusOfflineAdapterReference(fragment: GullakFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        return (this.receiver as GullakFragment).transactionStatusAdapter
    }

    override val name: String get() = "transactionStatusAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GullakFragment::class.java)
    }

    override fun getSignature(): String {
        return "getTransactionStatusAdapter()Lcom/ixravex/adapter/TransactionStatusAdapter;"
    }

    /**
     * The cast throws on null or on any value that is not a TransactionStatusAdapter.
     */
    override fun set(value: Any?) {
        (this.receiver as GullakFragment).transactionStatusAdapter = value as TransactionStatusAdapter
    }
}
