package com.fz.module.customlearn.practice.question.fillBlank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.utils.FZUtils;

/**
 * Replacement span for a blank: either a plain underline of at least the set width, or a gradient
 * box holding the centered text with an underline below.
 */
public class BottomLineSpan extends ReplacementSpan {

	private int startIndex;
	private int endIndex;
	private Path path;
	private boolean boxed;
	private Paint linePaint;
	private Paint textPaint;
	private int color;
	private int width;
	private int textWidth;
	private int spanWidth;
	private int padding;
	private int lineGap;
	private int lineOffset;
	private int inset;
	private int gapRight;
	private int leftPadding;
	private int rightPadding;
	private int topOffset;
	private int bottomOffset;
	private Context context;

	/**
	 * Underline-only form; textPaint stays null and the box paddings stay zero, so boxed must be
	 * false here or getSize fails on the null paint.
	 */
	public BottomLineSpan(Context context, boolean boxed, int start, int end, int color) {
		this.color = color;
		this.linePaint = new Paint();
		this.linePaint.setColor(Color.parseColor("#333333"));
		this.linePaint.setStyle(Paint.Style.STROKE);
		this.linePaint.setStrokeWidth(FZUtils.dpToPx(context, 1)); // 线
		this.linePaint.setAntiAlias(true); // 画笔抗锯齿
		this.padding = FZUtils.dpToPx(context, 10);
		this.lineOffset = FZUtils.dpToPx(context, 5);
		this.inset = FZUtils.dpToPx(context, 1);
		this.lineGap = FZUtils.dpToPx(context, 6);
		this.boxed = boxed;
		this.startIndex = start;
		this.endIndex = end;
		this.path = new Path();
		this.context = context;
	}

	public BottomLineSpan(Context context, boolean boxed, int start, int end, int color, int textSize, int gapRight) {
		this.color = color;
		this.linePaint = new Paint();
		this.linePaint.setColor(Color.parseColor("#333333"));
		this.linePaint.setStyle(Paint.Style.STROKE);
		this.linePaint.setStrokeWidth(FZUtils.dpToPx(context, 1)); // 线
		this.linePaint.setAntiAlias(true); // 画笔抗锯齿
		this.padding = FZUtils.dpToPx(context, 10);
		this.lineOffset = FZUtils.dpToPx(context, 5);
		this.inset = FZUtils.dpToPx(context, 1);
		this.lineGap = FZUtils.dpToPx(context, 6);
		this.boxed = boxed;
		this.startIndex = start;
		this.endIndex = end;
		this.path = new Path();
		this.gapRight = gapRight;
		this.leftPadding = FZUtils.dpToPx(context, 10);
		this.rightPadding = FZUtils.dpToPx(context, 10);
		this.topOffset = FZUtils.dpToPx(context, 24);
		this.bottomOffset = FZUtils.dpToPx(context, 24);

		this.textPaint = new Paint();
		this.textPaint.setTextSize(textSize);
		this.textPaint.setColor(color);
		this.textPaint.setAntiAlias(true); // 画笔抗锯齿
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.context = context;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
		textWidth = (int) paint.measureText(text, start, end);
		// The width grows to fit the text plus padding, and a width of zero is always replaced.
		// Example: width 100, padding 10, text 95 gives width 105.
		if (textWidth > this.width - padding || this.width == 0) {
			this.width = textWidth + padding;
		}
		if (boxed) {
			spanWidth = (int) textPaint.measureText(text, start, end) + gapRight + leftPadding + rightPadding;
		}
		// Boxed width is text plus gapRight plus both paddings, plus stroke and inset; underline
		// width is width plus an inset on each side.
		return boxed ? (int)(spanWidth + paint.getStrokeWidth() + inset) : (width + inset * 2);
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
					 int bottom, @NonNull Paint paint) {
		path.reset();
		if (boxed) {
			// Sets the color and shader on the shared paint passed in by the layout; they are not
			// restored after drawing.
			paint.setColor(color);
			RectF rect = computeRect(x, y, paint);
			float textStartX = x + paint.getStrokeWidth() + 0.5f; // 文字起始的X坐标
			float textEndX = x + spanWidth + paint.getStrokeWidth() + 0.5f; // 文字最后的X坐标
			drawBackground(canvas, paint, rect);
			drawLabel(canvas, text, start, end, x, y, rect);
			// The path is reset at the start of each draw, so only the current segment is drawn.
			path.moveTo(x + inset, y + lineOffset + lineGap);
			// Line length leaves out the trailing gap, matching the box's right edge.
			float distance = (textEndX - textStartX) - gapRight; // 文字区域宽度（不含后端间隔）
			path.lineTo(x + distance + inset, y + lineOffset + lineGap);
		} else {
			path.moveTo(x + inset, y + lineOffset + lineGap);
			path.lineTo(x + width + inset, y + lineOffset + lineGap);
		}
		canvas.drawPath(path, linePaint);
	}

	private RectF computeRect(float x, int y, Paint paint) {
		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		float left = x + paint.getStrokeWidth() + 0.5f;
		float right = x + spanWidth + paint.getStrokeWidth() + 0.5f - gapRight;
		// The box top is moved down and its bottom up by 24dp each from the font ascent and
		// descent.
		float top = y + fontMetrics.ascent + topOffset;
		float bottom = y + fontMetrics.descent - bottomOffset;
		return new RectF(left, top, right, bottom);
	}

	private void drawBackground(Canvas canvas, Paint paint, RectF rect) {
		RectF bgRectF = new RectF(rect.left, rect.top - FZUtils.dpToPx(context, 2), rect.right, rect.bottom);
		Shader shader = new LinearGradient(bgRectF.left, 0, bgRectF.right, 0,
				Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"), Shader.TileMode.REPEAT);
		paint.setShader(shader);
		canvas.drawRoundRect(bgRectF, FZUtils.dpToPx(context, 4), FZUtils.dpToPx(context, 4), paint);
	}

	private void drawLabel(Canvas canvas, CharSequence text, int start, int end, float x, int y, RectF rect) {
		Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		float labelCenterX = x + (rect.right - rect.left) / 2;
		float labelCenterY = rect.bottom - (rect.bottom - rect.top) / 2;
		// Baseline that centers the glyph box vertically on the rectangle's center, then raised
		// 1dp when drawn.
		float labelBottom = labelCenterY + (fontMetrics.descent - fontMetrics.ascent) / 2.0f - fontMetrics.descent;
		canvas.drawText(text.subSequence(start, end).toString(), labelCenterX, labelBottom - FZUtils.dpToPx(context, 1), textPaint);
	}
}
