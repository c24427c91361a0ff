package com.ixravex.model

/**
 * One row per user: id is the user id and mpin the four-digit code stored as a number.
 */
data class MpinData(
    var id: Int = 0,
    var mpin: Int = 0
)
