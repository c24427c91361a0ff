/*
 * Orders MyLocalData by file name ascending using compareValues; null names sort first and other
 * types fail the cast.
 */
package com.ixravex.activity;

import com.ixravex.model.MyLocalData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortByNameMyLocalDataAscending<T> implements Comparator<T> {
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((MyLocalData) a).getFilename(),((MyLocalData) b).getFilename());
    }
}
