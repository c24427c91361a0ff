package com.ixravex.viewModel

import kotlinx.coroutines.Job
import kotlin.reflect.KMutableProperty0

/**
 * Bound reference to the `job` property of a [GullakViewModel] instance.
 */
internal val GullakViewModel.gullakViewModelJobRef: KMutableProperty0<Job>
    get() = this::job
