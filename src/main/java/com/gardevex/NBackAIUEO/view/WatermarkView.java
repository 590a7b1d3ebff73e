/*
 * Draws one string centered in the view as white text with a black outline, using the asset font
 * at the menu text size. setText stores the string and requests a redraw; the default is an empty
 * string.
 */
package com.gardevex.NBackAIUEO.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.gardevex.NBackAIUEO.R;

/** 透かし文字view */
public class WatermarkView extends View {
  private final Paint paint = new Paint();
  private String text = "";

  private void setupPaint() {
    // Switches to a software layer on API 11 and later, where setLayerType exists.
    useSoftwareLayer();
    AssetManager manager = getResources().getAssets();
    Typeface typeface = Typeface.createFromAsset(manager, "font.ttf");
    paint.setTypeface(typeface);
  }

  public WatermarkView(Context context) {
    super(context);
    setupPaint();
  }

  public WatermarkView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupPaint();
  }

  public WatermarkView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupPaint();
  }

  /** 枠抜き文字を表示します */
  private void drawOutlinedText(Canvas canvas, int width, int height, Paint paint, String text) {
    // The thick black stroke is drawn first; the thin white pass over it leaves a black border
    // around white glyphs.
    paint.setColor(0xff000000);
    paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.stroke_size));
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    drawCenteredText(canvas, width, height, paint, text);

    paint.setColor(0xffffffff);
    paint.setStrokeWidth(0);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    drawCenteredText(canvas, width, height, paint, text);
  }

  /** API Level 11以上ではソフトウェア描画にします */
  @SuppressLint("NewApi")
  private void useSoftwareLayer() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  /** 文字を中心に描画します */
  private void drawCenteredText(Canvas canvas, int w, int h, Paint paint, String text) {
    Rect rect = new Rect();
    // Uses the measured bounds of this string's glyphs rather than font metrics, so the centering
    // follows the actual ink.
    paint.getTextBounds(text, 0, text.length(), rect);
    // In integer arithmetic, a 300x200 view and 100x40 bounds put the text start at x 100 with the
    // baseline at y 120.
    canvas.drawText(text, (w - rect.width()) / 2, (h + rect.height()) / 2, paint);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setAntiAlias(true);

    paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.menu_text_size));

    drawOutlinedText(canvas, getWidth(), getHeight(), paint, text);
  }

  // セッター
  public void setText(String text) {
    this.text = text;
    invalidate();
  }
}
