/*
 * Orders TAGMaster items by tag name ascending through Kotlin's compareValues, with null names
 * first; other element types fail the cast.
 */
package com.ixravex.activity;

import com.ixravex.roomDB.entity.TAGMaster;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

//ascending order
public final class SortByNameTagMasterAscending<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o, T o2) {
        return ComparisonsKt.compareValues(((TAGMaster) o).getTagName(), ((TAGMaster) o2).getTagName());
    }
}
