/*
 * Sorts MyLocalData items ascending by size, not by name, in the same order as
 * BySizeAscComparator.
 */
package com.ixravex.fragment

import com.ixravex.model.MyLocalData

import java.util.Comparator

class ByNameSizeAscComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as MyLocalData).size,
        (o2 as MyLocalData).size)
}
