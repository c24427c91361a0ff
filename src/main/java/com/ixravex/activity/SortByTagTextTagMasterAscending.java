/*
 * Orders TAGMaster items by tag text ascending via compareValues, with null text first; other
 * element types fail the cast.
 */
package com.ixravex.activity;

import com.ixravex.roomDB.entity.TAGMaster;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

//ascending order
public final class SortByTagTextTagMasterAscending<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o, T o2) {
        return ComparisonsKt.compareValues(((TAGMaster) o).getTagText(), ((TAGMaster) o2).getTagText());
    }
}
