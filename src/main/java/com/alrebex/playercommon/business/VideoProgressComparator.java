/*
 * Compares two VideoTrackProgress.VideoProgress entries by their int rate; passing objects of any
 * other type throws ClassCastException.
 */
package com.alrebex.playercommon.business;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders video progress entries by ascending rate.
public final class VideoProgressComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((VideoTrackProgress.VideoProgress) first).getRate(),
                ((VideoTrackProgress.VideoProgress) second).getRate());
    }
}
