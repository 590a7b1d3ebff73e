/*
 * Loads, away from the main thread, the ten most recent records for each chart in
 * ChartMenuFragment's entries. It hands each list to its chart on the main thread through
 * publishProgress, one chart per update. Array index i is the speed type and list position n the
 * level n+1, matching how populateMenu stores them.
 */
package com.gardevex.NBackAIUEO.title;

import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.view.ChartView;

import java.util.ArrayList;
import java.util.List;

class ChartPreloadTask extends AsyncTask<Void, Pair, Void> {
    final private ChartMenuFragment fragment;
    ChartPreloadTask(ChartMenuFragment menu) {
        fragment = menu;
    }

    @Override
    protected Void doInBackground(Void... params) {
        MyApplication application = (MyApplication)fragment.getActivity().getApplication();
        for (int i = 0; i < 3; i++) {
            ArrayList cells = fragment.entries[i];
            for (int n = 0; n < cells.size(); n++) {
                View v = (View)cells.get(n);
                ChartView cv = (ChartView) v.findViewById(R.id.chart_view);
                List list = application.getRecords(n + 1, i);
                // Last ten records; with 4 records the start is max(0, -6) = 0, so all four are
                // kept.
                list = list.subList(
                        Math.max(0, list.size() - 10),
                        list.size()
                );
                Pair pair = new Pair(
                        cv,
                        list
                );
                publishProgress(pair);
            }
        }
        return null;
    }
    @Override
    protected void onProgressUpdate(Pair... pairs) {
        ((ChartView)pairs[0].first).setList((List)pairs[0].second);
    }
}
