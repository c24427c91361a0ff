/*
 * Reads and replaces transactionStatusAdapter on the bound CashTransferInterBranchFragment through
 * the Kotlin reflection property reference base, casting the receiver back to the fragment on each
 * access.
 */
package com.ixravex.fragment

import com.ixravex.adapter.TransactionStatusAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CashTransferPaymentModeAdapterProperty(fragment: CashTransferInterBranchFragment) :
    MutablePropertyReference0(fragment) {
    override fun get() = (receiver as CashTransferInterBranchFragment).transactionStatusAdapter
    
    override val name: String get() = "transactionStatusAdapter"
    
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CashTransferInterBranchFragment::class.java)
    
    /**
     * The getter's name joined to its JVM descriptor.
     */
    override fun getSignature() =
        "getTransactionStatusAdapter()Lcom/ixravex/adapter/TransactionStatusAdapter;"
    
    /**
     * Assigning anything but a TransactionStatusAdapter throws from the cast.
     */
    override fun set(value: Any?) {
        (receiver as CashTransferInterBranchFragment).transactionStatusAdapter =
                value as TransactionStatusAdapter
    }
}
