/*
 * Builds the chart tab of the title screen: one column per speed type, each holding a small chart
 * for every reachable N level. populateMenu adds views only for levels that have none yet, so
 * refreshMenu can run after training to append newly reachable levels. ChartPreloadTask then fills
 * every chart with its last ten records away from the main thread. The entries lists are shared
 * with that task, which reads them by index to pair each chart with its level.
 */
package com.gardevex.NBackAIUEO.title;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.model.StateGrid;
import com.gardevex.NBackAIUEO.view.ChartView;
import com.gardevex.NBackAIUEO.view.WatermarkView;

import java.util.ArrayList;

public class ChartMenuFragment extends Fragment {

    /**
     * Column container ids, by speed type index 0 to 2.
     */
    private static final int[] SPEED_IDS = new int[] {
            R.id.slow,
            R.id.normal,
            R.id.fast
    };
    private final ViewGroup[] groups = new ViewGroup[3];
    /**
     * Per speed type, the inflated layout for level n sits at index n-1, in the order added to the
     * column.
     */
    final ArrayList[] entries = new ArrayList[3];

    private void populateMenu(LayoutInflater inflater) {
        MyApplication application = (MyApplication)getActivity().getApplication();
        StateGrid availables = new StateGrid(application.getClearData());
        for (int st = 0; st < 3; st++) {
            ArrayList entry= entries[st];
            ViewGroup group = groups[st];
            int n = 1;
            // Scans N = 1, 2, ... and stops at the first level isReachable rejects.
            for (boolean reachable = true; reachable; n ++) {
                reachable = availables.isReachable(n, st);
                if (reachable) {
                    // An existing entry means the chart is already in the column, so repeated
                    // calls add no duplicates.
                    View child = (entry.size() >= n)?((View)entry.get(n - 1)):null;
                    if (child == null) {
                        View layout = inflater.inflate(R.layout.menu_chart, group, false);
                        ChartView cv = (ChartView)layout.findViewById(R.id.chart_view);
                        // The listener keeps this speed type and level for the intent it builds on
                        // click.
                        cv.setOnClickListener(new ChartClickListener(this, st, n));

                        WatermarkView wv = (WatermarkView)layout.findViewById(R.id.watermark);
                        wv.setText("N = " + n);
                        group.addView(layout);
                        // Pads with nulls so the new layout lands at index n-1.
                        while (entry.size() < n - 1) {
                            entry.add(null);
                        }
                        entry.add(layout);
                    }

                }
            }
            application.applyFontToGroup(group);
        }
    }

    public void refreshMenu() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        populateMenu(inflater);
        // Reloads data for old and new charts alike, so each shows the latest records.
        new ChartPreloadTask(this).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MyApplication application = (MyApplication)getActivity().getApplication();

        ViewGroup v = (ViewGroup)inflater.inflate(R.layout.menu_base, null, false);
        for (int st = 0; st < 3; st++) {
            ViewGroup group = (ViewGroup) v.findViewById(SPEED_IDS[st]);
            groups[st] = group;
            entries[st] = new ArrayList();
        }

        populateMenu(inflater);
        application.applyFontToGroup(v);
        return v;

    }

    /**
     * Fragmentが開始された際に呼び出される。
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so entries already hold this view's charts when the task reads
        // them.
        new ChartPreloadTask(this).execute();
    }
}
