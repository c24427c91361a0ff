/*
 * Bound mutable property reference to a GullakFragment's gullakViewModel. It reads and writes that
 * property through the fragment held as receiver, and reports the property's name, owner class and
 * JVM getter signature for reflection.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.GullakViewModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class GullakViewModelReference(fragment: GullakFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        return (this.receiver as GullakFragment).gullakViewModel;
    }

    override val name: String get() = "gullakViewModel"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GullakFragment::class.java)
    }

    override fun getSignature(): String {
        return "getGullakViewModel()Lcom/ixravex/viewModel/GullakViewModel;"
    }

    /**
     * A null value, or one that is not a GullakViewModel, makes the cast throw.
     */
    override fun set(value: Any?) {
        (this.receiver as GullakFragment).gullakViewModel = value as GullakViewModel
    }
}
