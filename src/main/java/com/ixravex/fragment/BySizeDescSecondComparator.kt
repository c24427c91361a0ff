/*
 * Gives the same descending size order as BySizeDescComparator; items must be MyLocalData or the
 * cast throws.
 */
package com.ixravex.fragment

import com.ixravex.model.MyLocalData

import java.util.Comparator

class BySizeDescSecondComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as MyLocalData).size,
        (o1 as MyLocalData).size)
}
