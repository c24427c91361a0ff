/*
 * Gives a bound, read-write handle on the fragment's cashBookListAdapter property. get and set
 * cast the stored receiver back to CashbookListFragment and go through that property. name, owner
 * and signature describe the property to Kotlin reflection.
 */
package com.ixravex.fragment

import com.ixravex.adapter.CashBookListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CashBookListAdapterRef(
    fragment: CashbookListFragment
) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as CashbookListFragment).cashBookListAdapter
    }

    /**
     * The cast accepts only a CashBookListAdapter or null; any other value throws
     * ClassCastException before the fragment is touched.
     */
    override fun set(value: Any?) {
        (receiver as CashbookListFragment).cashBookListAdapter = value as CashBookListAdapter?
    }

    override val name: String
        get() = "cashBookListAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    override fun getSignature(): String {
        return "getCashBookListAdapter()Lcom/ixravex/adapter/CashBookListAdapter;"
    }
}
