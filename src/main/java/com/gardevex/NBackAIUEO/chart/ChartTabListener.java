/*
 * Forwards tab selection in ChartActivity to showChart, which picks the chart from the action
 * bar's selected index rather than the tab passed in; unselect and reselect do nothing.
 */
package com.gardevex.NBackAIUEO.chart;

import android.app.ActionBar;
import android.app.FragmentTransaction;

/**
 * タブの選択時に呼び出される。
 */
class ChartTabListener implements ActionBar.TabListener {
    final ChartActivity activity;

    ChartTabListener(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        activity.showChart();
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
