/*
 * Runs the countdown before the first question by replaying the transition animation, with one
 * digit shown per run.
 */
package com.gardevex.NBackAIUEO.training;

import android.view.animation.Animation;

import com.gardevex.NBackAIUEO.model.BaseAnimationListener;

class DigitAnimationListener extends BaseAnimationListener {
  DigitAnimationListener(TrainingActivity activity) {
    this.activity = activity;
  }

  final TrainingActivity activity;

  @Override
  public void onAnimationEnd(Animation a) {
    // trialIndex starts at -3, so the runs show entries 3, 2 and 1. After the third run the index
    // is 0, and the first question's scale-in starts at once instead of another transition.
    activity.trialIndex++;

    // カウントダウンが終わったら登場アニメーション、それまではtransitionAnimation
    activity.panel.startAnimationDelayed(activity.trialIndex == 0 ? activity.scaleInAnimation
        : activity.transitionAnimation, 0);
  }

  @Override
  public void onAnimationStart(Animation arg0) {
    // アニメーション開始時に対応する全角文字をセット
    activity.panel.setDisplayText(TrainingActivity.fullWidthDigits[-activity.trialIndex]);
  }
}
