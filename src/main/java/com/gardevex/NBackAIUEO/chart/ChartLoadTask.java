/*
 * Loads the record history for the activity's N and speed type on a background thread, stores it
 * in the activity's history field, then shows the selected tab's chart on the main thread.
 */
package com.gardevex.NBackAIUEO.chart;

import android.os.AsyncTask;

class ChartLoadTask extends AsyncTask<Void, Void, Void> {

    final ChartActivity activity;

    ChartLoadTask(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        activity.history = activity.application.getRecords(
                activity.n,
                activity.speedType
        );
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        activity.showChart();
    }
}
