package com.gardevex.NBackAIUEO.chart;

import android.support.v4.app.z;
import android.support.v7.a.e;
import android.support.v7.a.f;

/**
 * タブの選択時に呼び出される。
 */
class ChartTabListener implements f {
    /**
     * Redraws the chart of the owning activity when a tab is selected.
     */
    final ChartActivity activity;

    ChartTabListener(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e tab, z ft) {
        // showChart picks or builds the view for the tab that is now current.
        activity.showChart();
    }

    /**
     * Nothing needs undoing here, because showChart replaces the content view itself.
     */
    @Override
    public void b(e tab, z ft) {
    }

    @Override
    public void c(e tab, z ft) {
    }
}
