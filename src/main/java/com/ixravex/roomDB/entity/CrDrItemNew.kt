package com.ixravex.roomDB.entity

/**
 * An account head with the amount summed for it in the cash book limit dialog.
 */
data class CrDrItemNew(
    var id: Int = 0,
    var name: String = "",
    var cashExpenseLimit: Int = 0,
    var amount: Int = 0
)
