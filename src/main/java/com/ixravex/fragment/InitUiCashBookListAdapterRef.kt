/*
 * Holds a CashbookListFragment and reads or writes its cashBookListAdapter property through get
 * and set. name, owner and signature report the property's identity. Every accessor casts the
 * receiver to CashbookListFragment.
 */
package com.ixravex.fragment

import com.ixravex.adapter.CashBookListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class InitUiCashBookListAdapterRef(cashbookListFragment: CashbookListFragment) : MutablePropertyReference0(cashbookListFragment) {
    override fun get(): Any? = (this.receiver as CashbookListFragment).cashBookListAdapter

    override fun set(value: Any?) {
        (this.receiver as CashbookListFragment).cashBookListAdapter = value as CashBookListAdapter
    }

    override val name: String get() = "cashBookListAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CashbookListFragment::class.java)
    }

    /**
     * This is the getter's JVM descriptor: it takes no parameters and returns CashBookListAdapter.
     */
    override fun getSignature(): String = "getCashBookListAdapter()Lcom/ixravex/adapter/CashBookListAdapter;"
}
