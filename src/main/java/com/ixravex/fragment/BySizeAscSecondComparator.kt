/*
 * Gives the same ascending size order as BySizeAscComparator; items must be MyLocalData or the
 * cast throws.
 */
package com.ixravex.fragment

import com.ixravex.model.MyLocalData

import java.util.Comparator

class BySizeAscSecondComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as MyLocalData).size,
        (o2 as MyLocalData).size)
}
