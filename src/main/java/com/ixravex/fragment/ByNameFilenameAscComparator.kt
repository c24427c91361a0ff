/*
 * Sorts items ascending by filename; each item is cast to MyLocalData, so any other type throws
 * ClassCastException.
 */
package com.ixravex.fragment

import com.ixravex.model.MyLocalData

import java.util.Comparator

class ByNameFilenameAscComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as MyLocalData).filename,
        (o2 as MyLocalData).filename)
}
