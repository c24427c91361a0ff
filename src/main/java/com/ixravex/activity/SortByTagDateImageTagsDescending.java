/*
 * Orders ImageTags by tagged date descending by swapping the arguments to compareValues, which
 * also puts nulls last.
 */
package com.ixravex.activity;

import com.ixravex.roomDB.entity.ImageTags;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

///descending order
public final class SortByTagDateImageTagsDescending<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o, T o2) {
        return ComparisonsKt.compareValues(((ImageTags) o2).getTaggedDate(), ((ImageTags) o).getTaggedDate());
    }
}
