package com.ixravex.listerners

import java.text.ParseException

/**
 * onUserActive declares ParseException and takes a permission string and a merchant id.
 * onOpeningBalApprove takes no arguments.
 */
interface OnUserActiveInactive {
    @Throws(ParseException::class)
    fun onUserActive(permissionDisable: String, merchantId: Int)
    fun onOpeningBalApprove()
}
