/*
 * Wraps the training screen's two answer buttons, letter display and progress bar. It remembers
 * which answer is shown as pressed, so re-enabling the buttons restores that choice. Animations
 * are posted through a Handler created on the constructing thread, so they start on that thread
 * after the given delay.
 */
package com.gardevex.NBackAIUEO.training;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardevex.NBackAIUEO.R;

// 訓練パネル
public class TrainingPanel {
  // ボタン
  private final Button equalButton, notEqualButton;
  final TextView displayView;
  private final ProgressBar progressBar;

  // ボタン状態
  private boolean equalPressed = false;
  private boolean notEqualPressed = false;

  private final Handler handler = new Handler();

  /** ボタンの有効状態を設定します */
  private void setButtonEnabled(Button button, boolean enabled) {
    // Only disabling swaps the background; enabling relies on setButtonPressed having already set
    // it.
    if (!enabled) button.setBackgroundResource(R.drawable.btn_default_disabled_holo_dark);
    button.setEnabled(enabled);
  }

  /** ボタンの押下表示を設定します */
  private void setButtonPressed(Button button, boolean pressed) {
    button.setBackgroundResource(pressed ? R.drawable.btn_default_pressed_holo_dark
        : R.drawable.btn_default_normal_holo_dark);
  }

  public void setProgress(final int i, final int length) {
    // The maximum is set first so that a new progress value is not clipped by an older, smaller
    // maximum.
    progressBar.setMax(length);
    progressBar.setProgress(i);
  }

  public TrainingPanel(View view) {
    equalButton = (Button) view.findViewById(R.id.equal_button);
    notEqualButton = (Button) view.findViewById(R.id.not_equal_button);
    displayView = (TextView) view.findViewById(R.id.display_view);
    progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
  }

  public void setDisplayText(String text) {
    displayView.setText(text);
  }

  public void startAnimationDelayed(Animation animation, int delayMillis) {
    handler.postDelayed(new DelayedAnimationStarter(this, animation), delayMillis);
  }

  public void setButtonsEnabled(boolean enabled) {
    // Disabled buttons lose their pressed look, but the stored states remain for when the buttons
    // are enabled again.
    setButtonPressed(equalButton, enabled ? equalPressed : false);
    setButtonPressed(notEqualButton, enabled ? notEqualPressed : false);

    // This runs after setButtonPressed so that the disabled background is not overwritten.
    setButtonEnabled(equalButton, enabled);
    setButtonEnabled(notEqualButton, enabled);
  }

  public void setPressedStates(boolean equalPressed, boolean notEqualPressed) {
    this.equalPressed = equalPressed;
    this.notEqualPressed = notEqualPressed;
    setButtonPressed(equalButton, equalPressed);
    setButtonPressed(notEqualButton, notEqualPressed);
  }
}
