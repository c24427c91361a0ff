/*
 * Exposes the fragment's cashBookDraftListAdapter as a bound, mutable property reference. Get and
 * set go through the fragment passed in, and owner, name and signature identify that property to
 * Kotlin reflection.
 */
package com.ixravex.fragment

import com.ixravex.adapter.CashBookDraftListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class CashbookListDraftAdapterProperty(fragment:CashbookListFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        // The result is typed Any?, so callers must cast it back to the adapter type.
        return (receiver as CashbookListFragment).cashBookDraftListAdapter
    }

    /**
     * A null or a non-adapter value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as CashbookListFragment).cashBookDraftListAdapter = value as CashBookDraftListAdapter
    }
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    override val name: String
        get() = "cashBookDraftListAdapter"

    override fun getSignature(): String {
        // Getter name plus JVM return descriptor; it must change if the property or adapter class
        // is renamed or moved.
        return "getCashBookDraftListAdapter()Lcom/ixravex/adapter/CashBookDraftListAdapter;"
    }
}
