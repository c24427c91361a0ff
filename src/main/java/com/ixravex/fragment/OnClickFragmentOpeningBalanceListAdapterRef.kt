/*
 * Wraps one CashbookListFragment as a mutable reference to its openingBalanceListAdapter property.
 * get returns the field and set assigns it on that fragment. name, owner and signature identify
 * the property on CashbookListFragment.
 */
package com.ixravex.fragment

import com.ixravex.adapter.OpeningBalanceListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OnClickFragmentOpeningBalanceListAdapterRef(cashbookListFragment: CashbookListFragment) : MutablePropertyReference0(cashbookListFragment) {
    override fun get(): Any? = (this.receiver as CashbookListFragment).openingBalanceListAdapter

    /**
     * Passing null or any type other than OpeningBalanceListAdapter makes this cast throw, so the
     * field is left unchanged.
     */
    override fun set(value: Any?) {
        (this.receiver as CashbookListFragment).openingBalanceListAdapter = value as OpeningBalanceListAdapter
    }

    override val name: String get() = "openingBalanceListAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    override fun getSignature(): String = "getOpeningBalanceListAdapter()Lcom/ixravex/adapter/OpeningBalanceListAdapter;"
}
