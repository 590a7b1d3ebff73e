/*
 * When the scale-out ends, this opens the answer window if a comparison is possible. It then
 * schedules either the next question or the result animation after endDelay.
 */
package com.gardevex.NBackAIUEO.training;

import android.view.animation.Animation;

import com.gardevex.NBackAIUEO.model.BaseAnimationListener;

/** 退場後に回答を受け付け、次のアニメーションを予約します */
class ResponseAnimationListener extends BaseAnimationListener {
  ResponseAnimationListener(TrainingActivity activity) {
    this.activity = activity;
  }

  final TrainingActivity activity;

  @Override
  public void onAnimationEnd(Animation a) {
    // 比較対象がそろったら回答ボタンを有効化
    if (activity.history.size() == activity.nBack + 1) {
      // Each answer defaults to "not equal", and updateButtons shows that choice as pressed.
      activity.equalAnswer = false;
      activity.panel.setButtonsEnabled(true);
      activity.updateButtons();
    }

    // For example, with nBack 2 and 15 questions, trialIndex 17 makes the difference 15, so the
    // result animation runs.
    activity.panel.startAnimationDelayed(
        activity.trialIndex - activity.nBack < activity.questionCount ? activity.scaleInAnimation
            : activity.resultAnimation, activity.endDelay);
  }

  @Override
  public void onAnimationStart(Animation arg0) {
  }
}
