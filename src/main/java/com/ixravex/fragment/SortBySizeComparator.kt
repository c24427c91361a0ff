/*
 * Orders entries by size in ascending order.
 */
package com.ixravex.fragment

import com.ixravex.roomDB.entity.SbookData

object SortBySizeComparator : Comparator<SbookData> {
    override fun compare(o1: SbookData, o2: SbookData): Int {
        // Both sizes go through toLong(), so the values compare as numbers; for example, 9 comes
        // before 10.
        val size1 = o1.size.toLong()
        val size2 = o2.size.toLong()
        return when {
            size1 < size2 -> -1
            size1 == size2 -> 0
            else -> 1
        }
    }
}
