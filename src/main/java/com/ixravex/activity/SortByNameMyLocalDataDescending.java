/*
 * Orders MyLocalData by file name descending by swapping the compareValues arguments, so null
 * names come last.
 */
package com.ixravex.activity;

import com.ixravex.model.MyLocalData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortByNameMyLocalDataDescending<T> implements Comparator<T> {
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((MyLocalData) b).getFilename(),((MyLocalData) a).getFilename());
    }
}
