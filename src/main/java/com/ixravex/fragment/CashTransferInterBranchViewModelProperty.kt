/*
 * Mutable property reference bound to a CashTransferInterBranchFragment for its
 * cashTransferInterBranchViewModel field. Get and set cast the receiver kept by the base class
 * back to that fragment on every call, and name, owner and signature identify the property to
 * Kotlin reflection.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.CashTransferInterBranchViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CashTransferInterBranchViewModelProperty(fragment: CashTransferInterBranchFragment) :
    MutablePropertyReference0(fragment) {
    override fun get() = (receiver as CashTransferInterBranchFragment).cashTransferInterBranchViewModel
    
    override val name: String get() = "cashTransferInterBranchViewModel"
    
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CashTransferInterBranchFragment::class.java)
    
    override fun getSignature() =
        "getCashTransferInterBranchViewModel()Lcom/ixravex/viewModel/CashTransferInterBranchViewModel;"
    
    /**
     * Any value other than a CashTransferInterBranchViewModel makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as CashTransferInterBranchFragment).cashTransferInterBranchViewModel = value as CashTransferInterBranchViewModel
    }
}
