/*
 * Opens ChartActivity for the N level and speed type bound to one menu chart, passing them as the
 * "N" and "speedType" extras ChartActivity reads. The flag marks the chart screen to be cleared
 * when the task is reset.
 */
package com.gardevex.NBackAIUEO.title;

import android.content.Intent;
import android.view.View;

import com.gardevex.NBackAIUEO.chart.ChartActivity;

class ChartClickListener implements View.OnClickListener {
    final ChartMenuFragment owner;
    private final int speedType;
    private final int n;

    public ChartClickListener(ChartMenuFragment owner, int speedType, int n) {
        this.owner = owner;
        this.speedType = speedType;
        this.n = n;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), ChartActivity.class);
        intent.putExtra("N", n);
        intent.putExtra("speedType", speedType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        owner.getActivity().startActivity(intent);
    }
}
