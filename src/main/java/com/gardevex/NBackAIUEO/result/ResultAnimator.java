/*
 * Reveals the result screen one step per run and reposts itself on the activity's handler until
 * done. Steps 0 to numQuestions-1 each add one question's mark to the grid adapter. The next three
 * fade in the caption, the percentage text and the two buttons. Any later run does nothing and
 * stops reposting.
 */
package com.gardevex.NBackAIUEO.result;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;

class ResultAnimator implements Runnable {
    final ArrayAdapter adapter;
    final ResultActivity activity;
    final String correctMark;
    final String wrongMark;

    /**
     * Index of the next step; advanced only in run.
     */
    private int step;

    ResultAnimator(ResultActivity activity, String correct, String wrong, ArrayAdapter adapter) {
        this.activity = activity;
        this.correctMark = correct;
        this.wrongMark = wrong;
        this.adapter = adapter;
        this.step = 0;
    }

    private Animation createFadeIn() {
        Animation a = new AlphaAnimation(0.0f, 1.0f);
        a.setDuration(500);
        return a;
    }

    @Override
    public void run() {
        if (step < activity.numQuestions) {
            String str = (activity.results.get(step))?correctMark:wrongMark;
            adapter.add(str);
        } else if (step == activity.numQuestions) {
            activity.percentageCaption.startAnimation(createFadeIn());
            activity.percentageCaption.setVisibility(View.VISIBLE);
        } else if (step == activity.numQuestions + 1) {
            activity.percentageText.startAnimation(createFadeIn());
            // percentage is a fraction: 0.756 gives 75.6 + 0.5 = 76.1, truncated to 76％.
            activity.percentageText.setText(Integer.toString((int)(activity.percentage * 100f + 0.5)) + "％");
        } else if (step == activity.numQuestions + 2) {
            activity.retryButton.startAnimation(createFadeIn());
            activity.titleButton.startAnimation(createFadeIn());
            activity.retryButton.setVisibility(View.VISIBLE);
            activity.titleButton.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        step++;
        // While marks remain, the delay spreads them over about two seconds, for example 100 ms
        // each for 20 questions; after them, steps come 250 ms apart. With zero questions step 1
        // is not below 0, so no division by zero happens.
        int time_period = (step < activity.numQuestions)?(2000/activity.numQuestions):250;
        activity.handler.postDelayed(this, time_period);

    }
}
