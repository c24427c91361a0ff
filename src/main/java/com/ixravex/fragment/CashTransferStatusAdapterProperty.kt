/*
 * Mutable property reference over CashTransferInterBranchFragment.transactionStatusAdapter for one
 * bound fragment instance. Both accessors cast the base class's receiver back to the fragment
 * before touching the field, and owner, name and signature let reflection identify it.
 */
package com.ixravex.fragment

import com.ixravex.adapter.TransactionStatusAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CashTransferStatusAdapterProperty(cashTransferInterBranchFragment: CashTransferInterBranchFragment) :
    MutablePropertyReference0(cashTransferInterBranchFragment) {
    override fun get() = (receiver as CashTransferInterBranchFragment).transactionStatusAdapter
    
    override val name: String get() = "transactionStatusAdapter"
    
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CashTransferInterBranchFragment::class.java)
    
    /**
     * The getter name with the JVM descriptor of its TransactionStatusAdapter result.
     */
    override fun getSignature() =
        "getTransactionStatusAdapter()Lcom/ixravex/adapter/TransactionStatusAdapter;"
    
    /**
     * The cast throws when value is of another type.
     */
    override fun set(value: Any?) {
        (receiver as CashTransferInterBranchFragment).transactionStatusAdapter =
                value as TransactionStatusAdapter
    }
}
