/*
 * Orders TimedValue objects by ascending time; the raw compare casts both arguments, so any other
 * type throws ClassCastException.
 */
package com.gardevex.NBackAIUEO.model;

import java.util.Comparator;

final class TimeComparator implements Comparator {
    public int compareTime(TimedValue o1, TimedValue o2) {
        return Long.compare(o1.time, o2.time);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareTime((TimedValue)lhs, (TimedValue)rhs);
    }
}
