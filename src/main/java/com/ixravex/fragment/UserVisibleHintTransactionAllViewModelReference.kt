/*
 * Exposes transactionAllViewModel of the given TransactionFragment as a MutablePropertyReference0:
 * get returns the current view model and set swaps it on that same fragment.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.TransactionAllViewModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class UserVisibleHintTransactionAllViewModelReference(fragment: TransactionFragment):MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return  (receiver as TransactionFragment).transactionAllViewModel
    }

    override fun set(value: Any?) {
        (receiver as TransactionFragment).transactionAllViewModel = value as TransactionAllViewModel
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TransactionFragment::class.java)
    }

    override val name: String get() = "transactionAllViewModel"

    /**
     * The returned JVM descriptor names the getter and its TransactionAllViewModel return type.
     */
    override fun getSignature(): String {
        return "getTransactionAllViewModel()Lcom/ixravex/viewModel/TransactionAllViewModel;"
    }
}
