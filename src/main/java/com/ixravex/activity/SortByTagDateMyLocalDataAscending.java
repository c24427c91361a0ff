/*
 * Orders MyLocalData by its time value ascending with compareValues; nulls sort first and other
 * types fail the cast.
 */
package com.ixravex.activity;

import com.ixravex.model.MyLocalData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortByTagDateMyLocalDataAscending<T> implements Comparator<T> {
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((MyLocalData) a).getTime(),((MyLocalData) b).getTime());
    }
}
