/*
 * Lets callers read and replace pettyCashViewModel on one PettyCashFragment through a Kotlin
 * mutable property reference bound to that fragment.
 */
package com.ixravex.fragment

import com.ixravex.viewModel.PettyCashViewModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class PettyCashViewModelReference(fragment: PettyCashFragment):MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return  (receiver as PettyCashFragment).pettyCashViewModel
    }

    /**
     * Casting rejects null and any value that is not a PettyCashViewModel, so only that type
     * reaches the field.
     */
    override fun set(value: Any?) {
        (receiver as PettyCashFragment).pettyCashViewModel = value as PettyCashViewModel
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PettyCashFragment::class.java)
    }

    override val name: String get() = "pettyCashViewModel"

    override fun getSignature(): String {
        return "getPettyCashViewModel()Lcom/ixravex/viewModel/PettyCashViewModel;"
    }
    }
