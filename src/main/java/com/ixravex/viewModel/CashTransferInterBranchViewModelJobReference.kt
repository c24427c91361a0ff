/*
 * Lets Kotlin reflection read and write the bound view model's job by casting the stored receiver
 * to the view model.
 */
package com.ixravex.viewModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

// Mutable property reference to the view model's job property.
internal class CashTransferInterBranchViewModelJobReference(model: CashTransferInterBranchViewModel) : MutablePropertyReference0(model){
    override val name: String
        get() = "job"

    override fun get(): Any? {
        return (receiver as CashTransferInterBranchViewModel).job
    }

    /**
     * Any non-null value that is not a Job makes the cast throw ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as CashTransferInterBranchViewModel).job =value as Job?
    }


    override fun getOwner(): KDeclarationContainer {
        return CashTransferInterBranchViewModel::class
    }

    override fun getSignature(): String {
        // JVM descriptor of the job getter: no arguments, returns a Job.
        return "getJob()Lkotlinx/coroutines/Job;"
    }
}
