/*
 * Orders ImageTags by tagged date ascending in the value's natural order via compareValues, with
 * nulls first; other types fail the cast.
 */
package com.ixravex.activity;

import com.ixravex.roomDB.entity.ImageTags;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

//ascending order
public final class SortByTagDateImageTagsAscending<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o, T o2) {
        return ComparisonsKt.compareValues(((ImageTags) o).getTaggedDate(), ((ImageTags) o2).getTaggedDate());
    }
}
