/*
 * Shows the outcome of one training run: a correct or wrong mark per question in a grid, then the
 * percentage, then the retry and title buttons, revealed step by step by ResultAnimator. The run
 * data comes from intent extras, and the animation starts once, half a second after the window
 * first gets focus. Retry returns result code 100 with a copy of the incoming intent, so the
 * caller can start the same training again.
 */
package com.gardevex.NBackAIUEO.result;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;

import java.util.BitSet;

public class ResultActivity extends Activity {

    private GridView grid;
    TextView percentageCaption;
    TextView percentageText;
    Button retryButton;
    Button titleButton;
    private Runnable updateTask;
    Handler handler;

    private boolean resultShown = false;

    private int speedType;

    /* extraから情報取得 */
    private int n = -1;
    float percentage = 0f;
    /**
     * Bit i set means question i was answered correctly; ResultAnimator reads indices below
     * numQuestions.
     */
    BitSet results;
    int numQuestions = 0;

    public void onClickRetry(View view) {
        // Code 100 with the same extras lets TitleActivity's request-101 branch relaunch training
        // at the same N and speed.
        setResult(100, new Intent(getIntent()));
        finish();
    }

    public void onClickReturnTitle(View view) {
        // Finishing without setResult returns RESULT_CANCELED, so the title screen starts nothing
        // further.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_layout);

        Intent intent = getIntent();
        if (intent != null) {
            n = intent.getIntExtra("N", n);
            percentage = intent.getFloatExtra("percentage", percentage);
            results = (BitSet)intent.getSerializableExtra("result");
            numQuestions = intent.getIntExtra("numQuestion", numQuestions);
            speedType = intent.getIntExtra("speedType", 0);
        }

        setTitle("N = " + n + " : " + getResources().getStringArray(R.array.speed_type)[speedType]);

        MyApplication app = (MyApplication)getApplication();
        app.applyFontToActivity(this);
        handler = new Handler();
        grid = (GridView)findViewById(R.id.result_grid);
        percentageCaption = (TextView)findViewById(R.id.percentage_caption);
        percentageText = (TextView)findViewById(R.id.percentage);
        retryButton = (Button)findViewById(R.id.retry_button);
        titleButton = (Button)findViewById(R.id.title_button);

        Resources res = getResources();
        String correctMark = res.getString(R.string.correct_mark);
        String wrongMark = res.getString(R.string.wrong_mark);

        // The adapter starts empty; ResultAnimator adds one mark per step.
        ResultTableAdapter adapter = new ResultTableAdapter(this, this, R.layout.result_table_content, app);
        grid.setAdapter(adapter);
        updateTask = new ResultAnimator(this, correctMark, wrongMark, adapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change many times, so the flag keeps the animation to one run per instance;
        // waiting for focus starts it only once the window is visible.
        if (!resultShown) {
            resultShown = true;
            handler.postDelayed(updateTask, 500);
        }
    }
}
