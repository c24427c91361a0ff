/*
 * Gives reflective get and set access to transactionAllViewModel on one TransactionFragment, which
 * the constructor binds as the receiver of this MutablePropertyReference0.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.TransactionAllViewModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MonthTransactionAllViewModelReference(fragment: TransactionFragment):MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return  (receiver as TransactionFragment).transactionAllViewModel
    }

    /**
     * The cast rejects null or any value that is not a TransactionAllViewModel before the field is
     * written.
     */
    override fun set(value: Any?) {
        (receiver as TransactionFragment).transactionAllViewModel = value as TransactionAllViewModel
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TransactionFragment::class.java)
    }

    override val name: String get() = "transactionAllViewModel"

    override fun getSignature(): String {
        return "getTransactionAllViewModel()Lcom/ixravex/viewModel/TransactionAllViewModel;"
    }
}
