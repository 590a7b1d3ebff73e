/*
 * When each question's scale-in starts, this scores the pending answer, then adds a random letter
 * to the history and shows it. When the scale-in ends, it schedules the scale-out after
 * questionDelay.
 */
package com.gardevex.NBackAIUEO.training;

import android.view.animation.Animation;

import com.gardevex.NBackAIUEO.model.BaseAnimationListener;

/** 開始時に設問(正答でも誤答でもない文字)を設定します */
class QuestionAnimationListener extends BaseAnimationListener {
  QuestionAnimationListener(TrainingActivity activity) {
    this.activity = activity;
  }

  final TrainingActivity activity;

  @Override
  public void onAnimationEnd(Animation a) {
    activity.panel.startAnimationDelayed(activity.scaleOutAnimation, activity.questionDelay);
  }

  @Override
  public void onAnimationStart(Animation arg0) {
    // 一番古い要素と設問ボタンとの一致確認
    activity.panel.setButtonsEnabled(false);
    if (activity.history.size() == activity.nBack + 1) {
      // The answer is right when the choice of "=" matches whether the oldest and newest letters
      // are the same. For example, with nBack 2 and trialIndex 3, the result goes to index 0.
      boolean correct = activity.history.getFirst() == activity.history.getLast() == activity.equalAnswer;
      if (correct) activity.correctCount++;
      activity.results.set(activity.trialIndex - activity.nBack - 1, correct);
      activity.history.remove();
    }
    activity.trialIndex++;
    // Math.random() is below 1, so the index is 0 to 4.
    String letter = activity.letters[(int) (5.0 * Math.random())];
    activity.history.add(letter);
    activity.panel.setDisplayText(letter);

    if (activity.history.size() == activity.nBack + 1) {
      activity.panel.setProgress(activity.trialIndex - activity.nBack, activity.questionCount);

    }
  }
}
