/*
 * Exposes one DifferentListViewModel's job as a bound mutable property, so reads and writes go
 * straight to that instance's field.
 */
package com.ixravex.viewModel

import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlinx.coroutines.Job

// Reference to the view model's job property
internal class DifferentListViewModelJobReference(model: DifferentListViewModel) :
MutablePropertyReference0Impl(
model,
DifferentListViewModel::class.java,
"job",
"getJob()Lkotlinx/coroutines/Job;",
0
) {
override fun get(): Any? {
    return (receiver as DifferentListViewModel).job
}

/**
 * A null or non-Job value fails the cast and throws.
 */
override fun set(value: Any?) {
    (receiver as DifferentListViewModel).job = value as Job
}
}
