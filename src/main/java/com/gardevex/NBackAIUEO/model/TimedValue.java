/*
 * Immutable, serializable pair of a time and a float value, with TIME_ORDER to sort by ascending
 * time.
 */
package com.gardevex.NBackAIUEO.model;

import java.io.Serializable;
import java.util.Comparator;

public class TimedValue implements Serializable {
    public static final Comparator TIME_ORDER = new TimeComparator();


    private final float value;
    /**
     * Package-private so TimeComparator in the same package reads it directly.
     */
    final long time;


    public TimedValue(long time, float value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }

}
