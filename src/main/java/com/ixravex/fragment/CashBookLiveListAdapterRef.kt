/*
 * Gives a bound, read-write handle on the fragment's cashBookLiveListAdapter property. get and set
 * cast the stored receiver to CashbookListFragment and read or assign that property. name, owner
 * and signature let Kotlin reflection identify it.
 */
package com.ixravex.fragment

import com.ixravex.adapter.CashBookLiveListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CashBookLiveListAdapterRef(
    fragment: CashbookListFragment
) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as CashbookListFragment).cashBookLiveListAdapter
    }

    /**
     * Only a CashBookLiveListAdapter or null passes the cast; anything else throws
     * ClassCastException and leaves the property as it was.
     */
    override fun set(value: Any?) {
        (receiver as CashbookListFragment).cashBookLiveListAdapter = value as CashBookLiveListAdapter?
    }

    override val name: String
        get() = "cashBookLiveListAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    override fun getSignature(): String {
        return "getCashBookLiveListAdapter()Lcom/ixravex/adapter/CashBookLiveListAdapter;"
    }
}
