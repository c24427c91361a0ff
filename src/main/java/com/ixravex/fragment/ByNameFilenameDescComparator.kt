/*
 * Sorts items descending by filename by swapping the operands; any item that is not MyLocalData
 * throws ClassCastException.
 */
package com.ixravex.fragment

import com.ixravex.model.MyLocalData

import java.util.Comparator

class ByNameFilenameDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as MyLocalData).filename,
        (o1 as MyLocalData).filename)
}
