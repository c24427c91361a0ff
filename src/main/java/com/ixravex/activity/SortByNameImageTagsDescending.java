/*
 * Orders ImageTags by image name descending by swapping the arguments to compareValues, so null
 * names come last.
 */
package com.ixravex.activity;

import com.ixravex.roomDB.entity.ImageTags;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

///descending order
public final class SortByNameImageTagsDescending<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o, T o2) {
        return ComparisonsKt.compareValues(((ImageTags) o2).getImageName(), ((ImageTags) o).getImageName());
    }
}
