/*
 * Closes a session. On start it scores the last answer and shows the end text. On end it records
 * the score, marks the level and speed as cleared after a perfect run, and returns the results to
 * the caller before finishing.
 */
package com.gardevex.NBackAIUEO.training;

import android.content.Intent;
import android.view.animation.Animation;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.model.BaseAnimationListener;
import com.gardevex.NBackAIUEO.model.TimedValue;

class ResultAnimationListener extends BaseAnimationListener {
  ResultAnimationListener(TrainingActivity activity, MyApplication application) {
    this.activity = activity;
    this.application = application;
  }

  final TrainingActivity activity;
  final MyApplication application;

  @Override
  public void onAnimationEnd(Animation a) {
    // 結果を保存
    TimedValue log = new TimedValue(System.currentTimeMillis(), (float) activity.correctCount
        / activity.questionCount);
    // The score is the fraction correct, stored with the current time; for example, 12 of 15 gives
    // 0.8.
    application.addRecord(activity.nBack, activity.speedType, log);

    // 全問正解ならクリア済みに
    if (activity.correctCount == activity.questionCount) {
      application.markCleared(activity.nBack, activity.speedType);
    }

    // Copies the launching intent, so its extras go back along with the score, the per-question
    // BitSet and the log.
    Intent intent = new Intent(activity.getIntent());
    intent.putExtra("numQuestion", activity.questionCount);
    intent.putExtra("result", activity.results);
    intent.putExtra("log", log);
    intent.putExtra("percentage", log.getValue());
    activity.setResult(100, intent);
    activity.finish();
  }

  @Override
  public void onAnimationStart(Animation arg0) {
    activity.panel.setButtonsEnabled(false);
    // This is the same scoring done at each question start; without it the final answer would go
    // uncounted.
    if (activity.history.size() == activity.nBack + 1) {
      boolean correct = activity.history.getFirst() == activity.history.getLast() == activity.equalAnswer;
      if (correct) activity.correctCount++;
      activity.results.set(activity.trialIndex - activity.nBack - 1, correct);
      activity.history.remove();
    }
    activity.panel.setDisplayText(activity.getResources().getString(R.string.end));
  }
}
