/*
 * Orders BookByForm entries by book_name, ignoring letter case; both arguments must be non-null.
 */
package com.ixravex.fragment

import com.ixravex.roomDB.entity.BookByForm

object BookByFormComparator : Comparator<BookByForm> {
    override fun compare(lhs: BookByForm?, rhs: BookByForm?): Int {
        return lhs!!.book_name.compareTo(rhs!!.book_name, true)
    }
}
