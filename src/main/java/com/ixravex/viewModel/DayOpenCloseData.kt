package com.ixravex.viewModel

import com.ixravex.model.DayOfMonth

/**
 * The day book's days as launchTransactionCountByBranch names them; they go back to the view as
 * DayOfMonth.
 */
typealias DayOpenCloseData = DayOfMonth
