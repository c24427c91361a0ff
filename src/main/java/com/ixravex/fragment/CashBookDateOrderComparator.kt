/*
 * Sorts CashBook entries by date_order in descending order, because it compares the second
 * argument against the first.
 */
package com.ixravex.fragment

import com.ixravex.roomDB.entity.CashBook

internal object CashBookDateOrderComparator : Comparator<CashBook> {
    override fun compare(cashBook: CashBook, cashBook1: CashBook): Int {
        return cashBook1.date_order.compareTo(cashBook.date_order)
    }
}
