/*
 * Sorts MyLocalData items descending by size by swapping the operands; other item types throw
 * ClassCastException.
 */
package com.ixravex.fragment

import com.ixravex.model.MyLocalData

import java.util.Comparator

class BySizeDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as MyLocalData).size,
        (o1 as MyLocalData).size)
}
