/*
 * Pairs a grand credit total with a grand debit total, both defaulting to zero.
 */
package com.ixravex.model

data class TBDrCrTotal(
        val total_grand_cr:Int=0,
        val total_grand_dr:Int=0
)
