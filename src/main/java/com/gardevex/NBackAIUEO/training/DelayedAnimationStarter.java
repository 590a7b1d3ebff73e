/*
 * A Runnable that starts the given animation on the panel's display view once the handler it was
 * posted to runs it.
 */
package com.gardevex.NBackAIUEO.training;

import android.view.animation.Animation;

class DelayedAnimationStarter implements Runnable {
  private final Animation animation;
  final TrainingPanel panel;

  public DelayedAnimationStarter(TrainingPanel panel, Animation animation) {
    this.panel = panel;
    this.animation = animation;
  }

  @Override
  public void run() {
    panel.displayView.startAnimation(animation);
  }
}
