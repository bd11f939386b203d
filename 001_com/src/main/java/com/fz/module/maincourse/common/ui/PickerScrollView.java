/*
 * Draws a vertical wheel picker that shows a list of text items with the selected one centred and
 * largest, and lets the user drag it to change the selection. Touch moves shift a shared scroll
 * offset and rotate the item list so the chosen entry always sits at the middle index. On release,
 * a timer task fires every 10 ms and posts to a handler that steps the offset back to zero on the
 * view's looper thread. Once it settles, the listener gets the centred item. Each method first
 * offers its call to the patch proxy and skips its own body if the proxy reports the call handled.
 */
package com.fz.module.maincourse.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerScrollView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called once the wheel has settled after a drag, with the item that ended in the centre.
     */
    public interface onSelectListener {
        void onSelect(Picker picker);
    }

    /**
     * Holds one row: the text that is drawn and matched by setSelected(String), plus an int the
     * view never reads.
     */
    public static class Picker {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private int value;

        public Picker(String text, int value) {
            this.text = text;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getText() {
            return text;
        }

    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PickerScrollView(Context context) {
        super(context);
        init();
    }

    /**
     * Y of the previous touch event, so each move adds only the distance since the last event.
     */
    private float lastTouchY;
    private int viewHeight, viewWidth;
    private Timer timer;
    private MyTimerTask scrollTask;
    /**
     * The list passed to setData is stored as is, so rotations reorder the caller's own list.
     */
    private List<Picker> pickers;
    /**
     * Index of the centred item; after setData it is size / 2, and setSelected and the drag
     * rotations move items rather than this index.
     */
    private int selectedIndex;
    private Paint paint;
    private onSelectListener selectListener;
    /**
     * These defaults are replaced with dimension resources in onMeasure, before anything is drawn.
     */
    private float maxTextSize = 20, minTextSize = 10;
    /**
     * Vertical shift of every row from its resting place; drags keep it within half a row height
     * of zero.
     */
    private float scrollOffset = 0f;
    /**
     * Drawing is skipped until this is set, because viewHeight and viewWidth are still zero before
     * the first measure.
     */
    private boolean measured = false;

    private void notifySelectListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectListener != null)
            selectListener.onSelect(pickers.get(selectedIndex));
    }

    public void setData(List<Picker> pickers) {
        if (PatchProxy.proxy(new Object[]{pickers}, this, changeQuickRedirect, false, 11101, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.pickers = pickers;
        // Rounds down, so a list of 4 centres on index 2; an empty list gives 0.
        selectedIndex = pickers.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    public void setSelected(int selected) {
        if (PatchProxy.proxy(new Object[]{selected}, this, changeQuickRedirect, false, 11102, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rotates the list until the requested item reaches index size / 2. With 5 items,
        // selecting 4 gives distance -2: two rotateToNext calls move that item from 4 to 3 to 2,
        // and the counter drops to 2 with it.
        selectedIndex = selected;
        int distance = (pickers.size() / 2 - selectedIndex);
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                rotateToNext();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                rotateToPrevious();
                selectedIndex++;
            }
        }
        invalidate();
    }

    /**
     * Only the first item whose text matches is selected; if none match, nothing changes.
     */
    public void setSelected(String pickString) {
        if (PatchProxy.proxy(new Object[]{pickString}, this, changeQuickRedirect, false, 11103, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < pickers.size(); i++) {
            if (TextUtils.equals(pickers.get(i).getText(), pickString)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * Moves the first item to the end, which shifts every other item up one index.
     */
    private void rotateToNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Picker picker = pickers.get(0);
        pickers.remove(0);
        pickers.add(picker);
    }

    /**
     * Moves the last item to the front, the reverse of rotateToNext.
     */
    private void rotateToPrevious() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Picker picker = pickers.get(pickers.size() - 1);
        pickers.remove(pickers.size() - 1);
        pickers.add(0, picker);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 11106, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        maxTextSize = getResources().getDimensionPixelSize(R.dimen.f1);
        minTextSize = getResources().getDimensionPixelSize(R.dimen.f3);
        // need to redraw
        measured = true;
        invalidate();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        timer = new Timer();
        pickers = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is dropped on detach, so a new one is made on reattach, and a settle that was
        // cut short resumes if the offset is not yet zero.
        if (timer == null) {
            timer = new Timer();
            if (Math.abs(scrollOffset) >= 1E-4) {
                scrollTask = new MyTimerTask(handler);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both are cancelled so the timer thread stops posting messages to a view that is no
        // longer in a window.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 11108, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (measured && !pickers.isEmpty()) {
            drawItems(canvas);
        }
    }

    private void drawItems(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 11109, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        {
            // The centre row moves with the offset, and its scale falls as it leaves the middle.
            float y = viewHeight / 2f + scrollOffset;
            float value = calcScale(viewHeight / 4f, scrollOffset);
            paint.setTextSize((maxTextSize - minTextSize) * value + minTextSize);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.c3));
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Subtracting the midpoint of the font's top and bottom centres the glyphs on y
            // instead of sitting them on it as a baseline.
            canvas.drawText(pickers.get(selectedIndex).getText(), viewWidth / 2f,
                    y - (fm.bottom / 2f + fm.top / 2f), paint);
        }
        {
            // Draws the rows above the centre, out to index 0, and the next block draws the rows
            // below, out to the last index.
            int num = 1;
            while (selectedIndex - num >= 0) {
                drawItem(canvas, num, -1);
                num++;
            }
        }
        {
            int num = 1;
            while (selectedIndex + num < pickers.size()) {
                drawItem(canvas, num, 1);
                num++;
            }
        }
    }

    private void drawItem(Canvas canvas, int rank, int direction) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(rank), new Integer(direction)}, this, changeQuickRedirect, false, 11110, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Row spacing follows the smallest text size, not the view height.
        float itemHeight = minTextSize * 2.8f;
        float offset = itemHeight * rank + direction * scrollOffset;
        // Because direction is ±1, y works out to centre + direction·itemHeight·rank +
        // scrollOffset, so all rows move together. With minTextSize 10, rank 1, direction -1 and
        // scrollOffset 5: itemHeight 28, offset 23, y = centre - 23.
        float y = viewHeight / 2f + direction * offset;
        float value = calcScale(viewHeight / 4f, offset);
        paint.setTextSize((maxTextSize - minTextSize) * value + minTextSize);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.c6));
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.drawText(pickers.get(selectedIndex + direction * rank).getText(), viewWidth / 2f,
                y - (fm.bottom / 2f + fm.top / 2f), paint);
    }

    // Scale factor that falls off quadratically with the distance from the center, clamped at 0
    private float calcScale(float length, float offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(length), new Float(offset)}, this, changeQuickRedirect, false, 11111, new Class[]{Float.TYPE, Float.TYPE}, Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        // With viewHeight 200 the length is 50; an offset of 25 gives 1 - 0.25 = 0.75, and any
        // offset of 50 or more gives 0, which is the minimum text size.
        float result = (float) (1f - Math.pow(offset / length, 2f));
        return result < 0 ? 0 : result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11112, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            default:
                break;
        }
        // Returns true for every action so that this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11113, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A touch stops any settle in progress, so the wheel stays where the finger caught it.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11114, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        scrollOffset += (event.getY() - lastTouchY);
        // Once the drag passes half a row, the list rotates and one row height is taken off. With
        // minTextSize 10 the limit is 14, so an offset of 16 becomes -12 and the previous item is
        // now centred.
        if (scrollOffset > minTextSize * 2.8f / 2) {
            rotateToPrevious();
            scrollOffset -= minTextSize * 2.8f;
        } else if (scrollOffset < -minTextSize * 2.8f / 2) {
            rotateToNext();
            scrollOffset += minTextSize * 2.8f;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11115, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // An offset this close to zero is snapped without starting a settle, so the listener is
        // not notified.
        if (Math.abs(scrollOffset) < 1E-4) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new MyTimerTask(handler);
        // Ticks every 10 ms; the handler does the actual work.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Runs on the thread that created the view, so it can change scrollOffset and call invalidate
     * while the timer runs on its own thread.
     */
    Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11117, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Each tick moves the offset 2 px toward zero. Starting from 7 it goes 5, 3, 1, and
            // the next tick snaps it to 0, stops the task and notifies the listener.
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    // Notifies only when a task was running, so the listener hears of each settle
                    // once.
                    notifySelectListener();
                }
            } else
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
            invalidate();
        }

    };

    public class MyTimerTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11118, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Passes each tick to the handler instead of touching the view from the timer thread.
            handler.sendMessage(handler.obtainMessage());
        }

    }
}
