/*
 * Hosts one N-back training session. It reads N and the speed from the intent, then builds four
 * animations and wires each to a listener that schedules the next one through the panel, so the
 * session runs as a chain of animation callbacks. The order is a countdown, then for each trial a
 * scale-in that scores and shows a letter and a scale-out that opens answering, and finally the
 * result animation. The listeners read and change this activity's package-private fields: history,
 * trialIndex, equalAnswer, correctCount and results.
 */
package com.gardevex.NBackAIUEO.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;

import java.util.BitSet;
import java.util.LinkedList;

/** トレーニング */
public class TrainingActivity extends Activity {
  private boolean started = false; // アニメーション開始ずみか

  // 設定
  int nBack; // N
  int speedType; // 設問速度の種類
  int endDelay; // 終了遅延
  private int animationDuration; // アニメーション表示時間
  int questionDelay; // 問題遅延
  String[] letters; // 文字列
  int questionCount; // 設問数

  // 進行状況
  TrainingPanel panel; // パネル
  int correctCount = 0; // 正答数
  final BitSet results = new BitSet(); // 提出結果
  /**
   * Starts at -3 so that the countdown's three runs bring it to 0; after that it counts the
   * letters shown.
   */
  int trialIndex = -3; // 現在の試行位置(0-)
  boolean equalAnswer = false; // 現在「=」が選択中か

  // 文字列状態
  final LinkedList history = new LinkedList(); // 表示の履歴

  // アニメーション
  Animation transitionAnimation; // 遷移アニメーション
  Animation scaleInAnimation; // 登場アニメーション
  Animation scaleOutAnimation; // 退場アニメーション
  Animation resultAnimation; // 結果アニメーション

  static final String[] fullWidthDigits = { "\uff10", "\uff11", "\uff12", "\uff13", }; // 全角表示

  /** 時間の切れ目のあるアニメーション(3連続表示で利用)を作成します */
  private Animation createSequenceAnimation(int duration1, int interval, int duration2) {
    Animation s1 = createScaleInAnimation(duration1);
    Animation s2 = createScaleOutAnimation(duration2);
    // The scale-out waits for the scale-in plus the pause; for example, 400 + 200 ms makes a 1000
    // ms run for the transition.
    s2.setStartOffset(duration1 + interval);
    AnimationSet s = new AnimationSet(true);
    // Keeps the shrunken end state, so the view stays hidden until the next animation starts.
    s.setFillAfter(true);
    s.addAnimation(s1);
    s.addAnimation(s2);
    return s;
  }

  /** 表示アニメーションを作成します */
  private Animation createScaleInAnimation(long duration) {
    // Grows from zero to full size around the view's center.
    Animation s = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    s.setDuration(duration);
    s.setFillAfter(true);
    return s;
  }

  /** 非表示アニメーションを作成します */
  private Animation createScaleOutAnimation(long duration) {
    Animation s = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    s.setDuration(duration);
    s.setFillAfter(true);
    return s;
  }

  /** 選択状態を表示します */
  final void updateButtons() {
    // Exactly one of the two buttons shows as pressed.
    panel.setPressedStates(equalAnswer, !equalAnswer);
  }

  /** = が選択された場合 */
  public void clickEqualButton(View v) {
    equalAnswer = true;
    updateButtons();
  }

  /** = でないが選択された場合 */
  public void clickNotEqualButton(View v) {
    equalAnswer = false;
    updateButtons();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // インテントからの情報を取得
    Intent it = getIntent();
    if (it != null) {
      nBack = it.getIntExtra("N", -1);
      speedType = it.getIntExtra("speedType", 0);
    }
    // 異常値なら終了
    if (it == null || nBack < -1) finish();

    // 設定
    switch (speedType) {
      // Faster speeds shorten the animations and delays and ask more questions.
      case 0: {
        animationDuration = 500;
        questionDelay = 1500;
        endDelay = 1500;
        questionCount = 15;
        break;
      }
      case 1: {
        animationDuration = 250;
        questionDelay = 1000;
        endDelay = 1500;
        questionCount = 20;
        break;
      }
      case 2: {
        animationDuration = 125;
        questionDelay = 500;
        endDelay = 1000;
        questionCount = 30;
        break;
      }
    }
    setTitle("N = " + nBack + " : " + getResources().getStringArray(R.array.speed_type)[speedType]);

    setContentView(R.layout.training_layout);

    MyApplication application = (MyApplication) getApplication();
    application.applyFontToActivity(this);
    // Questions pick letters from this array by index 0 to 4.
    letters = getResources().getStringArray(R.array.aiueo);

    View v = findViewById(android.R.id.content);
    panel = new TrainingPanel(v);

    panel.setProgress(0, questionCount);

    transitionAnimation = createSequenceAnimation(400, 200, 400);
    transitionAnimation.setAnimationListener(new DigitAnimationListener(this));

    scaleInAnimation = createScaleInAnimation(animationDuration);
    scaleInAnimation.setAnimationListener(new QuestionAnimationListener(this));

    scaleOutAnimation = createScaleOutAnimation(animationDuration);
    scaleOutAnimation.setAnimationListener(new ResponseAnimationListener(this));

    resultAnimation = createSequenceAnimation(500, 2000, 500);
    // The result run is 500 ms in, 2000 ms shown and 500 ms out.
    resultAnimation.setAnimationListener(new ResultAnimationListener(this, application));
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Leaving the screen ends the session without setting a result.
    if (!isFinishing()) {
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    // Focus can change many times, so the flag starts the countdown only on the first change, 500
    // ms later.
    if (started == false) {
      started = true;

      panel.startAnimationDelayed(transitionAnimation, 500);
    }
  }
}
