package com.ixravex.roomDB.entity

import com.ixravex.model.PaymentStatus

/**
 * The month entries of a branch's payment_status list.
 */
typealias MonthEntity = PaymentStatus
