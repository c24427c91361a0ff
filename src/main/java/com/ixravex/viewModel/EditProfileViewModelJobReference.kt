/*
 * Gives bound read and write access to one EditProfileViewModel's job, with each accessor casting
 * the stored receiver back to that view model.
 */
package com.ixravex.viewModel

import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlinx.coroutines.Job

// Reference to the view model's job property
internal class EditProfileViewModelJobReference(model: EditProfileViewModel) :
MutablePropertyReference0Impl(
model,
EditProfileViewModel::class.java,
"job",
"getJob()Lkotlinx/coroutines/Job;",
0
) {
/**
 * A null or non-Job value fails the cast and throws.
 */
override fun set(value: Any?) {
    (receiver as EditProfileViewModel).job = value as Job
}

override fun get(): Any {
    return (receiver as EditProfileViewModel).job
}
}
