/*
 * Provides get and set access to pettyCashItemAdapter on the PettyCashFragment given at
 * construction, packaged as a MutablePropertyReference0 for Kotlin reflection.
 */
package com.ixravex.fragment

import com.ixravex.adapter.PettyCashItemAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SetDataWhenEditItemAdapterReference(fragment: PettyCashFragment):MutablePropertyReference0(fragment) {
    /**
     * The receiver is always the constructor's PettyCashFragment, so this cast cannot fail.
     */
    override fun get(): Any? {
        return  (receiver as PettyCashFragment).pettyCashItemAdapter
    }

    override fun set(value: Any?) {
        (receiver as PettyCashFragment).pettyCashItemAdapter = value as PettyCashItemAdapter
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PettyCashFragment::class.java)
    }

    override val name: String get() = "pettyCashItemAdapter"

    override fun getSignature(): String {
        return "getPettyCashItemAdapter()Lcom/ixravex/adapter/PettyCashItemAdapter;"
    }
}
