/*
 * Draws a fixed 70×50 dp view: a shadowed, rounded, pale bar centred in it, with a record icon
 * bitmap turned 45 degrees on top. init turns every size from dp to pixels once and builds the
 * paints, matrix and rects. onDraw reuses those objects on every frame, and onMeasure forces the
 * view to exactly that size.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DubView extends View {
  public static ChangeQuickRedirect changeQuickRedirect;
  public DubView(Context context) {
    super(context);
    init(context);
  }

  public DubView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DubView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38897, new Class[]{Context.class}, Void.TYPE).isSupported) {
      return;
    }
    this.context = context;
    // Example at density 2.0: 70 dp becomes (int)(140 + 0.5) = 140 px, and 50 dp becomes 100 px.
    viewWidth = dpToPx(context, 70);
    viewHeight = dpToPx(context, 50);
    barHeight = dpToPx(context, 40);
    // Width equals height and the corner radius is half the height, so the rounded bar draws as a
    // circle. At density 2.0 that is an 80 px square with 40 px corners.
    radius = barHeight / 2;
    dpToPx(context, 3);
    barWidth = barHeight;
    dpToPx(this.context, 56);
    cornerRadius = radius;
    innerWidth = barWidth;
    rotation = 45f;
    shadowColor = Color.parseColor("#662bc329");
    barPaint = new Paint();
    barPaint.setColor(ContextCompat.getColor(context, R.color.text_cc));
    barPaint.setAntiAlias(true);
    shadowPaint = new Paint();
    shadowPaint.setAntiAlias(true);
    // The fill is transparent, so only the shadow layer set in onDraw shows around the bar.
    shadowPaint.setColor(Color.TRANSPARENT);
    shadowPaint.setStyle(Paint.Style.FILL);

    //录音图标
    bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_dubshow_record_little);
    bitmapWidth = bitmap.getWidth();
    bitmapHeight = bitmap.getHeight();
    matrix = new Matrix();
    bitmapPaint = new Paint();
    barRect = new RectF();
    shadowRect = new RectF();
    // Software rendering is needed because setShadowLayer on shapes other than text is not drawn
    // under hardware acceleration on older API levels.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  private Paint barPaint;
  private Paint shadowPaint;
  private Bitmap bitmap;
  private Paint bitmapPaint;
  private Matrix matrix;
  private RectF barRect;
  private RectF shadowRect;
  private int viewWidth;
  private int viewHeight;
  private int barWidth;
  private int barHeight;
  private int radius;
  private int cornerRadius;
  private float rotation;
  private Context context;
  private int bitmapWidth;
  private int bitmapHeight;
  private int innerWidth;
  private int shadowColor;

  @Override
  public void onDraw(Canvas canvas) {
    if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 38902, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onDraw(canvas);
    // The subtraction and halving are done in int before the result becomes a float. At density
    // 2.0 this gives (140 − 80) / 2 = 30 and right = 110.
    float left = (viewWidth - innerWidth) / 2;
    float right = (viewWidth + innerWidth) / 2;
    int top = (viewHeight - barHeight) / 2;
    // Negative radii are clamped to zero before drawing.
    if (cornerRadius < 0) {
      cornerRadius = 0;
    }

    // The shadow blurs 3 dp and is offset 1 dp downward. It is set again on every draw from the
    // stored colour.
    shadowPaint.setShadowLayer(dpToPx(context, 3), 0, dpToPx(context, 1), shadowColor);
    // The drawRoundRect overload that takes four floats exists from API 21. Older versions fill
    // the reusable RectF fields instead.
    if (Build.VERSION.SDK_INT >= 21) {
      // The shadow shape is 2 px larger on every side, and its corners 2 px larger, so the shadow
      // shows around the bar.
      canvas.drawRoundRect(
          left - 2,
          top - 2,
          right + 2,
          top + barHeight + 2,
          cornerRadius + 2,
          cornerRadius + 2,
          shadowPaint);
      canvas.drawRoundRect(left, top, right, top + barHeight, cornerRadius, cornerRadius, barPaint);
    } else {
      shadowRect.left = left - 2;
      shadowRect.top = top - 2;
      shadowRect.right = right + 2;
      shadowRect.bottom = top + barHeight + 2;
      canvas.drawRoundRect(shadowRect, cornerRadius + 2, cornerRadius + 2, shadowPaint);

      barRect.left = left;
      barRect.top = top;
      barRect.right = right;
      barRect.bottom = top + barHeight;
      canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);

    }
    // The icon is rotated about its own centre first, and postTranslate then moves the turned
    // bitmap into view coordinates.
    matrix.setRotate(rotation, bitmapWidth / 2, bitmapHeight / 2);
    matrix.postTranslate((viewWidth - bitmapWidth) / 2, (viewHeight - bitmapWidth) / 2);
    canvas.drawBitmap(bitmap, matrix, bitmapPaint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 38903, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // The incoming specs are ignored, and the size is always exactly viewWidth by viewHeight in
    // pixels.
    super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
  }

  /**
   * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 3 dp at
   * density 1.5 gives (int)(4.5 + 0.5) = 5.
   */
  private int dpToPx(Context context, int dipValue) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dipValue)}, this, changeQuickRedirect, false, 38901, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dipValue * scale + 0.5f);
  }
}
