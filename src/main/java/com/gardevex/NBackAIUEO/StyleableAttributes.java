package com.gardevex.NBackAIUEO;

/**
 * The attribute arrays that custom views read, from the declare-styleable entries in res/values.
 */
public final class StyleableAttributes {
    /** Index 0 is chartOnly. */
    public static final int[] ChartView = R.styleable.ChartView;
}
