/*
 * Mutable property reference bound to one CashDepositBankFragment that exposes its
 * cashDepositBankViewModel field to the Kotlin reflection runtime. Each get and set casts the
 * stored receiver back to that fragment, and name, owner and signature together identify the
 * property.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.CashDepositBankViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CashDepositBankViewModelProperty(cashDepositBankFragment: CashDepositBankFragment) :
    MutablePropertyReference0(cashDepositBankFragment) {
    override fun get() = (receiver as CashDepositBankFragment).cashDepositBankViewModel
    
    override val name: String get() = "cashDepositBankViewModel"
    
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CashDepositBankFragment::class.java)
    
    override fun getSignature() =
        "getCashDepositBankViewModel()Lcom/ixravex/viewModel/CashDepositBankViewModel;"
    
    /**
     * Any value that is not a CashDepositBankViewModel fails the cast with an exception.
     */
    override fun set(value: Any?) {
        (receiver as CashDepositBankFragment).cashDepositBankViewModel =
                value as CashDepositBankViewModel
    }
}
