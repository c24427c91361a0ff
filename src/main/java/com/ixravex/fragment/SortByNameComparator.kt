/*
 * Orders entries by fileName alphabetically, ignoring case; for example, "apple" comes before
 * "Banana".
 */
package com.ixravex.fragment

import com.ixravex.roomDB.entity.SbookData

object SortByNameComparator : Comparator<SbookData> {
    override fun compare(o1: SbookData, o2: SbookData): Int = o1.fileName.compareTo(o2.fileName, true)
}
