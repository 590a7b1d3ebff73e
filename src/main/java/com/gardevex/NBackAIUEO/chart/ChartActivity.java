/*
 * Shows a tabbed screen of charts of past records for one N level and speed type, both read from
 * the launching intent. On each start the cached charts are dropped and a ChartLoadTask fetches
 * the records away from the main thread. Its completion and every tab selection both call
 * showChart, which builds or reuses the ChartView for the selected tab. The tab index picks how
 * many of the most recent records are charted. The selected tab survives recreation through the
 * saved-state bundle.
 */
package com.gardevex.NBackAIUEO.chart;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.view.ChartView;

import java.util.Arrays;
import java.util.List;

public class ChartActivity extends Activity {
    /**
     * One slot per tab, indexed by navigation index in step with rangeSizes; null means the chart
     * is not yet built from the current history.
     */
    private final ChartView[] chartViews = new ChartView[4];
    /**
     * Number of most recent records each tab charts, by tab index; for example tab 1 shows the
     * last 50. A tab index beyond these four entries would fall outside both arrays.
     */
    private final int[] rangeSizes = {10, 50, 100, 500};

    List history;
    MyApplication application;

    int n = 1;
    int speedType = 0;

    /*
     * タブ選択時にChartViewを設定し、表示する
     */
    final void showChart() {
        // history stays null until ChartLoadTask finishes, so a selection that arrives earlier
        // shows nothing; the task's onPostExecute calls this method again.
        if (history != null) {
            int index = getActionBar().getSelectedNavigationIndex();
            ChartView cv = chartViews[index];
            // Each tab's chart is built once per start and reused on later selections.
            if (cv == null) {
                cv = new ChartView(this);
                cv.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                cv.setChartOnly(false);
                // Keeps the last rangeSizes[index] records, or all of them when fewer exist: with
                // 30 records on tab 2 (100), the start is max(0, -70) = 0, so all 30 are charted.
                cv.setList(history.subList(Math.max(0, history.size() - rangeSizes[index]),history.size()));
                chartViews[index] = cv;
            }
            setContentView(cv);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras keep the defaults N = 1 and speed type 0.
            n = intent.getIntExtra("N", n);
            speedType = intent.getIntExtra("speedType", speedType);
        }

        // speedType indexes R.array.speed_type directly, so it must lie within that array.
        setTitle("N = " + n + " : " + getResources().getStringArray(R.array.speed_type)[speedType]);

        application = (MyApplication) getApplication();
        // One listener serves every tab, because showChart reads the selected index itself.
        ChartTabListener tl = new ChartTabListener(this);
        String[] tabs = getResources().getStringArray(R.array.chart_type);
        ActionBar ab = getActionBar();
        // タブ表示モード
        ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Adding the first tab makes the action bar select it, which calls showChart while history
        // is still null.
        for (String tab_name : tabs) {
            ab.addTab(ab.newTab().setText(tab_name).setTabListener(tl));
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("tab_index")) {
            int index = savedInstanceState.getInt("tab_index");
            // Selecting a different tab here fires onTabSelected, so that tab's chart appears once
            // the history has loaded.
            getActionBar().setSelectedNavigationItem(index);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        application.applyFontToActivity(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onRestoreInstanceState.
        outState.putInt("tab_index", getActionBar().getSelectedNavigationIndex());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads on every start, so the history includes records saved since the last visit, and
        // drops the charts built from the old history.
        Arrays.fill(chartViews, null);
        // The task reads records in doInBackground and calls showChart on the main thread when
        // done.
        new ChartLoadTask(this).execute();
    }
}
