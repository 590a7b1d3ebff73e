/*
 * Draws a list of TimedValue scores as a chart over ten alternating horizontal stripes, with 0 at
 * the bottom and 1 at the top. A single value is drawn as a dot; two or more are drawn as a
 * gradient-filled area under a black line. In guided mode the view also draws a message for an
 * empty list and a percentage scale on the left. Setting the list redraws the view, and a null
 * list draws nothing. The chartOnly flag, read from layout attributes or set directly, chooses
 * between the bare chart and the guided layout.
 */
package com.gardevex.NBackAIUEO.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.StyleableAttributes;
import com.gardevex.NBackAIUEO.model.TimedValue;

import java.util.List;

public class ChartView extends View {
  private boolean chartOnly = false;
  private List list = null;
  private final Paint paint = new Paint();

  private void setupPaint() {
    useSoftwareLayer();
    AssetManager manager = getResources().getAssets();
    Typeface typeface = Typeface.createFromAsset(manager, "font.ttf");
    paint.setTypeface(typeface);
  }

  public ChartView(Context context) {
    super(context);
    setupPaint();
  }

  public ChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
    setupPaint();
  }

  public ChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
    setupPaint();
  }

  /** 表示属性を取得します */
  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.ChartView);
    // 0番目はchartOnly属性
    chartOnly = a.getBoolean(0, chartOnly);
    a.recycle();
  }

  /**
   * 0～100%のガイドを除いたチャートを描画します
   */
  private void drawChart(Canvas canvas, int left, int top, int width, int height) {
    // 背景のストライプ
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(0);
    for (int i = 0; i < 10; i++) {
      // Integer division puts each stripe edge on a whole pixel, and the last edge lands exactly
      // on top + height.
      int y1 = top + height * i / 10;
      int y2 = top + height * (i + 1) / 10;
      paint.setColor(i % 2 == 0 ? 0xffffffff : 0xffe0e0e0);
      canvas.drawRect(left, y1, left + width, y2, paint);
    }

    if (list.size() == 1) {
      int strokeSize = getResources().getDimensionPixelSize(R.dimen.stroke_size);
      // 点で記録表示
      paint.setStrokeWidth(0);
      paint.setStyle(Paint.Style.FILL);
      Object dot = list.get(0);
      int cx = left + width / 2;
      // For example, value 0.8 and height 200 put the dot 160 px above the bottom, at top + 40.
      int cy = top + height - (int) (((TimedValue) dot).getValue() * height);

      // 白いアウトライン
      paint.setColor(0xffffffff);
      // The larger white circle under the black one gives the dot an outline.
      canvas.drawCircle(cx, cy, strokeSize * 2, paint);
      // 黒い本体
      paint.setColor(0xff000000);
      canvas.drawCircle(cx, cy, strokeSize, paint);
    } else if (list.size() >= 2) {
      // Pathの生成
      Path path = new Path();
      // Starting and ending on the bottom edge closes the shape, so the area under the line is
      // filled.
      path.moveTo(left, top + height);
      for (int i = 0; i < list.size(); i++) {
        Object dot = list.get(i);
        // Points are spread evenly, with the first at left and the last at left + width.
        int x = left + width * i / (list.size() - 1);
        int y = top + height - (int) (((TimedValue) dot).getValue() * height);
        path.lineTo(x, y);
      }
      path.lineTo(left + width, top + height);
      path.lineTo(left, top + height);
      // The gradient runs from y 0 to height in canvas coordinates, not from top, and CLAMP holds
      // the end colors beyond that range.
      LinearGradient shader = new LinearGradient(0, 0, 0, height, 0xc0ff0000, 0xc00000ff, Shader.TileMode.CLAMP);
      paint.setShader(shader);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawPath(path, paint);
      // Clears the shader so that later drawing uses plain colors.
      paint.setShader(null);

      // 線を書く
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(0xff000000);
      paint.setStrokeWidth(1);
      for (int i = 1; i < list.size(); i++) {
        Object obj1 = list.get(i - 1);
        Object obj2 = list.get(i);
        canvas.drawLine(left + (i - 1) * width / (list.size() - 1),
            top + height - (int) (((TimedValue) obj1).getValue() * height),
            left + width * i / (list.size() - 1),
            top + height - (int) (((TimedValue) obj2).getValue() * height), paint);
      }
    }
  }

  /** API Level 11以上ではソフトウェア描画にします */
  @SuppressLint("NewApi")
  private void useSoftwareLayer() {
    // setLayerType exists only from API 11.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  /** データがない場合に表示します */
  private void drawNoData(Canvas canvas, int left, int top, int width, int height) {
    if (list.isEmpty()) {
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setTextAlign(Paint.Align.CENTER);
      // The text is measured at size width, then scaled to span 90% of the width. For example,
      // width 300 with a measured 600 gives size 135, about 270 px wide.
      paint.setTextSize(width);
      String text = getResources().getString(R.string.no_data);
      float textWidth = paint.measureText(text);
      paint.setTextSize(width * width * 0.9f / textWidth);
      Paint.FontMetrics metrics = paint.getFontMetrics();
      float textHeight = metrics.descent - metrics.ascent;
      // Centers the text's ascent-to-descent box vertically in the chart area.
      float baseY = top + height / 2 + textHeight / 2 - metrics.descent;

      // A thick white stroke drawn first, with thin black text over it, gives an outlined label.
      paint.setColor(0xffffffff);
      paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.stroke_size));
      canvas.drawText(text, left + width / 2, baseY, paint);

      paint.setColor(0xff000000);
      paint.setStrokeWidth(0);
      canvas.drawText(text, left + width / 2, baseY, paint);
    }
  }

  /** %書きを描画します */
  private void drawPercentLabels(Canvas canvas, int left, int top, int guideWidth, int height) {
    paint.setColor(0xffffffff);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(0);
    paint.setTextAlign(Paint.Align.RIGHT);
    float textSize = guideWidth;
    paint.setTextSize(textSize);
    // "100%" is the widest label, so fitting it to 75% of guideWidth fits all the labels.
    float textWidth = paint.measureText("100%");
    paint.setTextSize(guideWidth * guideWidth * 0.75f / textWidth);

    Paint.FontMetrics metrics = paint.getFontMetrics();
    float textHeight = metrics.descent - metrics.ascent;

    // Draws eleven labels, from 100% at the top to 0% at the bottom. Each is centered on a stripe
    // edge and right-aligned at 80% of guideWidth.
    for (int i = 0; i <= 10; i++) {
      float y = top + height * i / 10 + (textHeight / 2) - metrics.descent;
      canvas.drawText(Integer.toString(100 - i * 10) + "%", guideWidth * 0.8f, y, paint);
    }
  }

  // アクセッサ
  public boolean getChartOnly() {
    return chartOnly;
  }

  public List getList() {
    return list;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setAntiAlias(true);
    int width = getWidth();
    int height = getHeight();

    // For example, a 500x400 view gives padding 16 and guideWidth 80, so the chart is 404x368 at
    // (80, 16).
    int padding = (int) (Math.min(width, height) * 0.04);

    if (list != null) {
      if (chartOnly) {
        // グラフ範囲のみ表示
        drawChart(canvas, 0, 0, width, height);
      } else {
        // ガイド付きのグラフ
        int guideWidth = 5 * padding;
        drawChart(canvas, guideWidth, padding, width - guideWidth - padding, height - padding * 2);
        drawNoData(canvas, guideWidth, padding, width - guideWidth - padding, height - padding * 2);
        drawPercentLabels(canvas, 0, padding, guideWidth, height - padding * 2);
      }
    }
  }

  public void setChartOnly(boolean chartOnly) {
    this.chartOnly = chartOnly;
  }

  // セッター
  public void setList(List list) {
    this.list = list;
    // invalidate schedules onDraw, so the new list is shown.
    invalidate();
  }
}
