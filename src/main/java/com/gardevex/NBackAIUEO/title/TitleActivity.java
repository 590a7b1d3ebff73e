/*
 * Hosts the title screen: a training tab and a chart tab, each backed by a fragment that
 * FragmentTabListener swaps in, plus a banner ad whose lifecycle follows the activity's. It also
 * drives the training loop. A finished run (request 100, result 100) opens the result screen as
 * request 101 and refreshes both menus. A retry from the result screen (request 101, result 100)
 * starts training again. Each step passes the previous intent's extras along, and the selected tab
 * is saved and restored across recreation.
 */
package com.gardevex.NBackAIUEO.title;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.result.ResultActivity;
import com.gardevex.NBackAIUEO.training.TrainingActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TitleActivity extends Activity {

    private AdView adView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 100 comes from TrainingClickListener and from the retry branch below.
            case 100:
                /*
                 * トレーニング開始から戻ってきたら、結果を見せる。
                 */
                if (resultCode == 100) {
                    // 引継を行う。
                    Intent intent = new Intent(data);
                    // The copied extras become ResultActivity's run data; only the target class
                    // changes.
                    intent.setClass(this, ResultActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    // Request 101 routes the result screen's retry back into this method.
                    startActivityForResult(intent, 101);

                    // A fragment is missing when its tab was never selected; refreshing adds menu
                    // entries for levels that became reachable.
                    TrainingMenuFragment fragment = (TrainingMenuFragment) getFragmentManager().findFragmentByTag("training");
                    if (fragment != null) {
                        fragment.refreshMenu();
                    }
                    ChartMenuFragment cmf = (ChartMenuFragment) getFragmentManager().findFragmentByTag("chart");
                    if (cmf != null) {
                        cmf.refreshMenu();
                    }
                }
                break;
            case 101:
                // ResultActivity returns a copy of its own intent, so training restarts at the
                // same N and speed type, and the loop continues through request 100.
                if (resultCode == 100) {
                    // 引継を行う。
                    Intent intent = new Intent(data);
                    intent.setClass(this, TrainingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    startActivityForResult(intent, 100);
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_layout);

        MyApplication app = (MyApplication)getApplication();

        ActionBar ab = getActionBar();
        // タブ表示モード
        ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // The tags "training" and "chart" are the ones onActivityResult looks up; adding the first
        // tab selects it and creates the training fragment.
        ab.addTab(ab.newTab().setText(R.string.training).setTabListener(
                new FragmentTabListener(this, "training", TrainingMenuFragment.class)));
        ab.addTab(ab.newTab().setText(R.string.chart).setTabListener(
                new FragmentTabListener(this, "chart", ChartMenuFragment.class)));

        app.applyFontToActivity(this);

        adView = (AdView)findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("tab_index")) {
            int index = savedInstanceState.getInt("tab_index");
            getActionBar().setSelectedNavigationItem(index);
        }
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onRestoreInstanceState.
        outState.putInt("tab_index", getActionBar().getSelectedNavigationIndex());
    }


    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

}
