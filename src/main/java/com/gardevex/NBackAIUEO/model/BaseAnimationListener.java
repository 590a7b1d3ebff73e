package com.gardevex.NBackAIUEO.model;

import android.view.animation.Animation;

/**
 * The base of the training animation listeners, which handle only the start and the end.
 */
public abstract class BaseAnimationListener implements Animation.AnimationListener {
    /**
     * Repeats are ignored, so subclasses need only onAnimationStart and onAnimationEnd.
     */
    @Override
    public void onAnimationRepeat(Animation a) {
    }
}
