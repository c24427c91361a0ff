/*
 * Orders ImageTags by tag text descending by swapping the arguments to compareValues, which puts
 * null text last.
 */
package com.ixravex.activity;

import com.ixravex.roomDB.entity.ImageTags;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

///descending order
public final class SortByTagTextImageTagsDescending<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o, T o2) {
        return ComparisonsKt.compareValues(((ImageTags) o2).getTagText(), ((ImageTags) o).getTagText());
    }
}
