/*
 * Orders entries by fileName alphabetically, ignoring case, so "a.jpg" and "A.jpg" compare equal.
 */
package com.ixravex.fragment

import com.ixravex.roomDB.entity.SbookData

object TrxFileNameComparator : Comparator<SbookData> {
    override fun compare(o1: SbookData, o2: SbookData): Int = o1.fileName.compareTo(o2.fileName, true)
}
