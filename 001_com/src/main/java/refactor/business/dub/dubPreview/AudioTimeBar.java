/*
 * Draws a horizontal ruler of 61 ticks, numbered 0 to 60, with a green marker bar and a downward
 * triangle at the tick given by index. incrementIndex and decrementIndex move index by one within
 * 0 to 60 and redraw. The view sizes itself to fit the ticks exactly, whatever sizes its parent
 * offers.
 */
package refactor.business.dub.dubPreview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * desc: 音频时间轴；index为进度条位置
 */
public class AudioTimeBar extends View {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private Paint paint;
	private RectF barRect;
	private int barWidth;
	private int majorTickHeight;
	private int minorTickHeight;
	private int progressHeight;
	private int progressWidth;
	private int startOffset;
	private int markerHeight;
	private Path arrowPath;
	private int tickSpacing;
	/**
	 * Tick the marker sits on, kept within 0 to 60 by the step methods; 30 is the center tick,
	 * which is drawn twice as tall.
	 */
	private int index = 30;

	public AudioTimeBar(Context context) {
		this(context, null);
	}

	public AudioTimeBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Stops at 0; invalidate runs even when index did not change.
	 */
	public void decrementIndex(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30886, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (index > 0){
			index -= 1;
		}
		invalidate();
	}

	public void incrementIndex(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30887, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (index < 60){
			index += 1;
		}
		invalidate();
	}

	public int getIndex(){
		return index;
	}

	public AudioTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		barWidth = FZUtils.dpToPx(this.context, 1);
		majorTickHeight = FZUtils.dpToPx(this.context, 7);
		minorTickHeight = FZUtils.dpToPx(this.context, 4);
		progressHeight = FZUtils.dpToPx(this.context, 18);
		progressWidth = FZUtils.dpToPx(this.context, 2);
		startOffset = FZUtils.dpToPx(this.context, 8);
		markerHeight = FZUtils.dpToPx(this.context, 6);
		barRect = new RectF();
		arrowPath = new Path();
		// Example: a 1080 px wide screen gives 1080 * 4.5 / 375 = 12.96, truncated to 12 px per
		// tick.
		tickSpacing = (int) (FZUtils.getScreenWidth(this.context) * 4.5f / 375); // 每格间距按 375 宽度等比缩放
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 30885, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// startOffset plus 60 gaps leaves startOffset/2 on each side of the end ticks; height is a
		// fixed 30dp. Both specs are EXACTLY and replace the ones passed in.
		int width = MeasureSpec.makeMeasureSpec(startOffset + tickSpacing * 60, MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(FZUtils.dpToPx(context, 30), MeasureSpec.EXACTLY);
		super.onMeasure(width, height);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 30884, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onDraw(canvas);
		// Ticks are centered 3dp below the vertical middle; the triangle hangs from y = 0 above
		// them.
		int centerY = getMeasuredHeight() / 2 + FZUtils.dpToPx(context, 3);
		paint.setColor(Color.parseColor("#D5D5D5"));
		for (int i = 0; i < 61; i++) {
			barRect.left = startOffset / 2f - barWidth / 2f + i * tickSpacing;
			// Tick 30 is twice majorTickHeight tall, every fifth tick is majorTickHeight, and the
			// rest are minorTickHeight: e.g. i 10 is major, i 12 minor.
			barRect.top = centerY - (i == 30 ? majorTickHeight * 2 : ((i % 5 == 0) ? majorTickHeight : minorTickHeight)) / 2f;
			barRect.right = barRect.left + barWidth;
			barRect.bottom = centerY + (i == 30 ? majorTickHeight * 2 : ((i % 5 == 0) ? majorTickHeight : minorTickHeight)) / 2f;
			canvas.drawRoundRect(barRect, FZUtils.dpToPx(context, 1), FZUtils.dpToPx(context, 1), paint);
		}
		paint.setColor(Color.parseColor("#2ACF6F"));
		// The marker shares the tick's left edge but is progressWidth wide; at 2dp against a 1dp
		// tick, its center is at left + barWidth.
		barRect.left = startOffset / 2f - barWidth / 2f + index * tickSpacing;
		barRect.top = centerY - progressHeight / 2f;
		barRect.right = barRect.left + progressWidth;
		barRect.bottom = centerY + progressHeight / 2f;
		canvas.drawRoundRect(barRect, FZUtils.dpToPx(context, 2), FZUtils.dpToPx(context, 2), paint);

		arrowPath.reset();
		// Triangle with a base startOffset wide on the top edge and its apex markerHeight down,
		// centered on the marker's center.
		arrowPath.moveTo(barRect.left + barWidth - startOffset / 2f, 0);
		arrowPath.lineTo(barRect.left + barWidth + startOffset / 2f, 0);
		arrowPath.lineTo(barRect.left + barWidth, markerHeight);
		arrowPath.close();
		canvas.drawPath(arrowPath, paint);
	}
}
