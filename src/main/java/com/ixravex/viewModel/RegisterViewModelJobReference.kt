/*
 * Exposes RegisterViewModel.job as a mutable property reference. get and set cast the stored
 * receiver, while name, owner and signature describe the property for reflection.
 */
package com.ixravex.viewModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

private class RegisterViewModelJobReference(receiver: RegisterViewModel) : MutablePropertyReference0(receiver) {

    override fun get(): Any? = (receiver as RegisterViewModel).job

    /**
     * A null value fails the cast to non-null Job, so this setter cannot clear the field.
     */
    override fun set(value: Any?) {
        (receiver as RegisterViewModel).job = value as Job
    }

    override val name: String
        get() = "job"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RegisterViewModel::class.java)

    override fun getSignature(): String = "getJob()Lkotlinx/coroutines/Job;"
}
