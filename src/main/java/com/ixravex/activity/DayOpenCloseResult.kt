package com.ixravex.activity

import com.ixravex.model.DayOfMonth

/**
 * The day book's days as PendingDataRunnable names them: the DayOfMonth list the view model reports
 * and takes back.
 */
typealias DayOpenCloseResult = DayOfMonth
