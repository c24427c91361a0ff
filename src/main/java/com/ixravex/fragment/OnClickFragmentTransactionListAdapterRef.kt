/*
 * Binds a mutable reference to the transactionListAdapter property of one CashbookListFragment.
 * Reads and writes go through the receiver cast to that fragment type, and the owner, name and
 * signature describe the property.
 */
package com.ixravex.fragment

import com.ixravex.adapter.TransactionListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OnClickFragmentTransactionListAdapterRef(cashbookListFragment: CashbookListFragment) : MutablePropertyReference0(cashbookListFragment) {
    override fun get(): Any? = (this.receiver as CashbookListFragment).transactionListAdapter

    /**
     * Assigning null or a value that is not a TransactionListAdapter throws at the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as CashbookListFragment).transactionListAdapter = value as TransactionListAdapter
    }

    override val name: String get() = "transactionListAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    override fun getSignature(): String = "getTransactionListAdapter()Lcom/ixravex/adapter/TransactionListAdapter;"
}
