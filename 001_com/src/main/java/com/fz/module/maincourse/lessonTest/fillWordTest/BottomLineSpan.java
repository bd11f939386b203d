/*
 * Draws a fill-in blank inside text as a dashed underline at least contentWidth pixels long,
 * optionally with the span's own characters centred above it in a highlight colour. getSize
 * measures the covered text first and may widen contentWidth. draw then uses that width and the
 * measured textWidth, so the padding, width and gap setters should be applied before the text is
 * laid out. startOffset and endOffset are only stored and returned, so callers can note which
 * range the span covers.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description    填词题中"_"的span
 */
public class BottomLineSpan extends ReplacementSpan {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Can grow inside getSize and stays grown for later measures and draws.
   */
  private int contentWidth;
  private int horizontalPadding;
  private Paint linePaint;
  private Path path;
  private int startOffset;
  private int endOffset;
  private boolean showHighlightText;
  private int highlightColor;
  /**
   * Set by getSize and read by draw for centring, so draw relies on an earlier measure.
   */
  private int textWidth;
  private int extraSpacing;
  private int textBottomGap;
  private int lineOffsetY;

  public BottomLineSpan(Context context, boolean showHighlightText, int startOffset, int endOffset,
      int highlightColor) {
    this.highlightColor = highlightColor;
    linePaint = new Paint();
    // Line style: a 1 dp antialiased stroke in a fixed colour, dashed 5 dp on and 2 dp off.
    linePaint.setColor(Color.parseColor("#FF263FDF"));
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeWidth(FZUtils.dpToPx(context, 1));
    linePaint.setAntiAlias(true);
    linePaint.setPathEffect(
        new DashPathEffect(new float[]{FZUtils.dpToPx(context, 5), FZUtils.dpToPx(context, 2)}, 0));
    extraSpacing = FZUtils.dpToPx(context, 10);
    lineOffsetY = FZUtils.dpToPx(context, 5);
    this.showHighlightText = showHighlightText;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    path = new Path();
  }

  /**
   * 设置线的左右padding
   *
   * @param horizontalPadding 单位px
   */
  public void setHorizontalPadding(int horizontalPadding) {
    this.horizontalPadding = horizontalPadding;
  }

  /**
   * 设置线显示的长度
   *
   * @param contentWidth 单位px
   */
  public void setContentWidth(int contentWidth) {
    this.contentWidth = contentWidth;
  }

  /**
   * 线与文字的间隙
   *
   * @param textBottomGap 单位px
   */
  public void setTextBottomGap(int textBottomGap) {
    this.textBottomGap = textBottomGap;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
      int y, int bottom, Paint paint) {
      if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 11668, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
          return;
      }
    // When highlighted, the text is centred over the line and raised by textBottomGap above the
    // baseline; for example x 0, padding 10, contentWidth 150 and textWidth 120 place it at 10 +
    // 75 - 60 = 25.
    if (showHighlightText) {
      paint.setColor(highlightColor);
      canvas.drawText(text, start, end,
          x + horizontalPadding + contentWidth / 2.0F - textWidth / 2.0F, y - textBottomGap, paint);
    }
    // The path is reset before each draw, so it holds only the current segment.
    path.reset();
    path.moveTo(x + horizontalPadding, y + lineOffsetY);
    path.lineTo(x + horizontalPadding + contentWidth, y + lineOffsetY);
    canvas.drawPath(path, linePaint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end,
      Paint.FontMetricsInt fm) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 11667, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
      if (proxy.isSupported) {
          return (Integer) proxy.result;
      }
    // Example: with contentWidth 100, text 120 px wide and extraSpacing 30 px, contentWidth
    // becomes 150 and the result is 150 plus both paddings; text 80 px wide leaves it at 100. fm
    // is left unchanged, so the line height comes from the surrounding text.
    textWidth = (int) paint.measureText(text, start, end);
    if (textWidth > contentWidth) {
      contentWidth = textWidth + extraSpacing;
    }
    return contentWidth + horizontalPadding * 2;
  }

  public int getEndOffset() {
    return endOffset;
  }

  public int getStartOffset() {
    return startOffset;
  }
}
