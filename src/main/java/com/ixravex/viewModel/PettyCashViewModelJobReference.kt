package com.ixravex.viewModel

// Bound reference to the view model's job property, used when the view model is destroyed
internal fun PettyCashViewModel.jobReference() = this::job
