/*
 * Gives read and write access to the transactionStatusAdapter of the EditOpeningBalanceFragment
 * passed in, through the Kotlin property-reference interface. Owner, name and signature together
 * describe that property to reflection.
 */
package com.ixravex.fragment

import com.ixravex.adapter.TransactionStatusAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class EditOpeningBalanceAssignmentSingleDopProperty(editOpeningBalanceFragment: EditOpeningBalanceFragment): MutablePropertyReference0(editOpeningBalanceFragment) {

    override fun get(): Any? {
        // The receiver is the fragment given to the constructor, so this cast holds.
        return (receiver as EditOpeningBalanceFragment).transactionStatusAdapter
    }

    /**
     * Null or a value of another type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as EditOpeningBalanceFragment).transactionStatusAdapter = value as TransactionStatusAdapter
    }
    override fun getOwner(): KDeclarationContainer {
        // Owner, name, signature and receiver decide equality, so references to this property on
        // the same fragment compare equal.
        return Reflection.getOrCreateKotlinClass(EditOpeningBalanceFragment::class.java)
    }

    override val name: String get() = "transactionStatusAdapter"

    override fun getSignature(): String {
        // Must stay in step with the getter name and the adapter's package and class.
        return "getTransactionStatusAdapter()Lcom/ixravex/adapter/TransactionStatusAdapter;"
    }
}
