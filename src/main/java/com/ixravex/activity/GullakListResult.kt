package com.ixravex.activity

import com.ixravex.roomDB.entity.Gullak

/**
 * The pending entries as PendingDataRunnable names them: the Gullak rows the view model reports.
 */
typealias GullakListResult = Gullak
