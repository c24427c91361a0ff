package com.ixravex.viewModel

/** Property reference to the view model's job, as used when it is destroyed */
internal val BranchDetailViewModel.jobReference get() = this::job
