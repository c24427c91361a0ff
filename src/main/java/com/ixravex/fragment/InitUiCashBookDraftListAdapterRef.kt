/*
 * Exposes the cashBookDraftListAdapter property of a single CashbookListFragment as a bound,
 * mutable reference. get and set act on the fragment passed to the constructor, and the owner and
 * signature identify the property on CashbookListFragment.
 */
package com.ixravex.fragment

import com.ixravex.adapter.CashBookDraftListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class InitUiCashBookDraftListAdapterRef(cashbookListFragment: CashbookListFragment) : MutablePropertyReference0(cashbookListFragment) {
    override fun get(): Any? = (this.receiver as CashbookListFragment).cashBookDraftListAdapter

    /**
     * Assigning null or a non-CashBookDraftListAdapter value throws at the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as CashbookListFragment).cashBookDraftListAdapter = value as CashBookDraftListAdapter
    }

    override val name: String get() = "cashBookDraftListAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    override fun getSignature(): String = "getCashBookDraftListAdapter()Lcom/ixravex/adapter/CashBookDraftListAdapter;"
}
