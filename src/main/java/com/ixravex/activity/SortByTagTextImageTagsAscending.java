/*
 * Orders ImageTags by tag text ascending through Kotlin's compareValues, with null text first;
 * elements of other types fail the cast.
 */
package com.ixravex.activity;

import com.ixravex.roomDB.entity.ImageTags;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

//ascending order
public final class SortByTagTextImageTagsAscending<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o, T o2) {
        return ComparisonsKt.compareValues(((ImageTags) o).getTagText(), ((ImageTags) o2).getTagText());
    }
}
