/*
 * Orders TAGMaster items by tag text descending by swapping compareValues arguments, so null text
 * sorts last.
 */
package com.ixravex.activity;

import com.ixravex.roomDB.entity.TAGMaster;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortByTagTextTagMasterDescending<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o, T o2) {
        return ComparisonsKt.compareValues(((TAGMaster) o2).getTagText(), ((TAGMaster) o).getTagText());
    }
}
