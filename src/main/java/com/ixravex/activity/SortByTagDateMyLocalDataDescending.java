/*
 * Orders MyLocalData by its time value descending by swapping the compareValues arguments, so
 * nulls sort last.
 */
package com.ixravex.activity;

import com.ixravex.model.MyLocalData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortByTagDateMyLocalDataDescending<T> implements Comparator<T> {
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((MyLocalData) b).getTime(),((MyLocalData) a).getTime());
    }
}
