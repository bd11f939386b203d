/*
 * Draws a vertical wheel picker of text items: the centred item is drawn in color c3 and the items
 * above and below it in c6, with text size shrinking along a parabola as an item moves away from
 * the middle. Dragging accumulates a pixel offset and rotates the backing list one item whenever
 * the offset passes half the row pitch of minTextSize * 2.8. On release, a Timer fires every 10 ms
 * and posts to a Handler that steps the offset 2 px toward zero, and once it settles the listener
 * receives the centred Picker. Nothing is drawn until onMeasure has run and the list is non-empty.
 */
package com.fz.module.lightlesson.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.module.lightlesson.R;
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
     * After setData this is the caller's own list, and drags and setSelected rotate it in place,
     * so the item at selectedIndex is always the one drawn in the centre.
     */
    private List<Picker> pickers;
    /**
     * Non-null only while a settle animation runs; the handler relies on it to call notifySelected
     * once, at the moment it cancels the task.
     */
    private MyTimerTask timerTask;
    Handler handler;
    /**
     * Index of the centred item; setData and setSelected leave it at pickers.size() / 2, and drags
     * rotate the list rather than change this index.
     */
    private int selectedIndex;
    /**
     * Defaults that onMeasure replaces with the pixel sizes of R.dimen.f1 and f3; minTextSize also
     * fixes the row pitch at minTextSize * 2.8 px.
     */
    private float maxTextSize;
    private float minTextSize;
    private int viewHeight;
    private int viewWidth;

    /**
     * Vertical pixel shift of every item from its resting row, where positive moves items down;
     * onDrag keeps it within half a row pitch either way.
     */
    private float offset;
    private float lastY;
    /**
     * Set by onMeasure, so onDraw waits until viewHeight and the text sizes are known.
     */
    private boolean ready;
    private Paint paint;
    /**
     * Recreated in onAttachedToWindow after onDetachedFromWindow cancels it, because a cancelled
     * Timer cannot schedule new tasks.
     */
    private Timer timer;
    private onSelectListener listener;

    public PickerScrollView(Context context) {
        super(context);
        this.maxTextSize = 20.0f;
        this.minTextSize = 10.0f;
        this.offset = 0.0f;
        this.ready = false;
        // Handles each timer tick by moving offset 2 px toward zero, for example 7 to 5 to 3 to 1,
        // then snapping anything below 2 px to 0, stopping the task and reporting the selection.
        this.handler = new Handler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message msg) {

                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7535, new Class[]{Message.class}, Void.TYPE).isSupported) {

                    return;
                }
                if (Math.abs(offset) < 2.0f) {
                    offset = 0.0f;
                    // Clearing timerTask means ticks already queued behind this one find it null,
                    // so the selection is reported only once.
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                        notifySelected();
                    }
                } else {
                    // offset / |offset| is the sign, so a positive offset loses 2 px and a
                    // negative one gains 2 px.
                    offset -= offset / Math.abs(offset) * 2.0f;
                }
                invalidate();
            }
        };
        init();
    }

    /**
     * Passes the centred item to the listener, if one is set.
     */
    private void notifySelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onSelect(pickers.get(selectedIndex));
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7526, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (this.ready && !this.pickers.isEmpty()) {
            drawItems(canvas);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 7524, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the measured view, and the text limits are read again from resources on
        // every measure pass.
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        this.maxTextSize = (float) getResources().getDimensionPixelSize(R.dimen.f1);
        this.minTextSize = (float) getResources().getDimensionPixelSize(R.dimen.f3);
        this.ready = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7530, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; other actions, such as
        // ACTION_CANCEL, are consumed without changing offset.
        switch (event.getActionMasked()) {
            case 0:
                onPress(event);
                break;
            case 1:
                onRelease(event);
                break;
            case 2:
                onDrag(event);
                break;
        }
        // Returning true for every event keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Keeps a reference to options rather than a copy. Middle item becomes selected, e.g. 5 items
     * gives index 2; an empty list gives 0 and draws nothing.
     */
    public void setData(List<Picker> options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 7519, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.pickers = options;
        this.selectedIndex = options.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Rotates the list so the item at index lands at pickers.size() / 2 and stays selected there.
     * For example, with 5 items and index 4, delt = 2 - 4 = -2, so two rotateToNext calls move the
     * item to index 2 while selectedIndex counts down from 4 to 2.
     */
    public void setSelected(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 7520, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedIndex = index;
        int delt = (this.pickers.size() / 2) - this.selectedIndex;
        if (delt < 0) {
            for (int i = 0; i < -delt; i++) {
                rotateToNext();
                this.selectedIndex--;
            }
        } else if (delt > 0) {
            for (int i2 = 0; i2 < delt; i2++) {
                rotateToPrevious();
                this.selectedIndex++;
            }
        }
        invalidate();
    }

    /**
     * Moves the first item to the end, shifting every other item one index earlier, so the item
     * just below the centre becomes centred.
     */
    private void rotateToNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Picker temp = this.pickers.get(0);
        this.pickers.remove(0);
        this.pickers.add(temp);
    }

    /**
     * Moves the last item to the front, shifting the rest one index later, so the item just above
     * the centre becomes centred.
     */
    private void rotateToPrevious() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Picker temp = this.pickers.get(this.pickers.size() - 1);
        this.pickers.remove(this.pickers.size() - 1);
        this.pickers.add(0, temp);
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Paint flag 1 is ANTI_ALIAS_FLAG; centre alignment lets drawText use the view's
        // horizontal middle as x.
        this.timer = new Timer();
        this.pickers = new ArrayList<>();
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
    }

    private void onDrag(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7532, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds the finger movement since the last event. Past half a pitch, the list rotates once
        // and offset shifts back a full pitch; for example, minTextSize 30 gives a pitch of 84, so
        // offset 50 becomes -34 after rotateToPrevious.
        this.offset += event.getY() - this.lastY;
        if (this.offset > ((this.minTextSize * 2.8f) / 2.0f)) {
            rotateToPrevious();
            this.offset -= this.minTextSize * 2.8f;
        } else if (this.offset < (((-this.minTextSize) * 2.8f) / 2.0f)) {
            rotateToNext();
            this.offset += this.minTextSize * 2.8f;
        }
        this.lastY = event.getY();
        invalidate();
    }

    private void onRelease(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7533, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A release with no drag left has nothing to settle, so no task is started.
        if (((double) Math.abs(this.offset)) < 1.0E-4d) {
            this.offset = 0.0f;
            return;
        }
        // Any running task is cancelled first so only one task feeds the handler.
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        this.timerTask = new MyTimerTask(this.handler);
        // The first tick runs at once, then one runs every 10 ms.
        this.timer.schedule(this.timerTask, 0, 10);
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML.
     */
    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxTextSize = 20.0f;
        this.minTextSize = 10.0f;
        this.offset = 0.0f;
        this.ready = false;
        this.handler = new Handler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message msg) {

                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7535, new Class[]{Message.class}, Void.TYPE).isSupported) {

                    return;
                }
                if (Math.abs(offset) < 2.0f) {
                    offset = 0.0f;
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                        notifySelected();
                    }
                } else {
                    offset -= offset / Math.abs(offset) * 2.0f;
                }
                invalidate();
            }
        };
        init();
    }

    /**
     * Selects the first item whose text equals text; null or unmatched text leaves the list and
     * selection unchanged.
     */
    public void setSelected(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 7521, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.pickers.size(); i++) {
            if (text != null && text.equals(this.pickers.get(i).getText())) {
                setSelected(i);
                return;
            }
        }
    }

    private void drawItems(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7527, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The scale is 1 at offset 0 and falls to 0 at a quarter of the view height, so the centre
        // text slides from maxTextSize down to minTextSize as it is dragged away.
        float scale = parabola(((float) this.viewHeight) / 4.0f, this.offset);
        this.paint.setTextSize(((this.maxTextSize - this.minTextSize) * scale) + this.minTextSize);
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.c3));
        double d = (double) this.viewWidth;
        Double.isNaN(d);
        float x = (float) (d / 2.0d);
        double d2 = (double) this.viewHeight;
        Double.isNaN(d2);
        double d3 = (double) this.offset;
        Double.isNaN(d3);
        Paint.FontMetricsInt fmi = this.paint.getFontMetricsInt();
        double d4 = (double) ((float) ((d2 / 2.0d) + d3));
        double d5 = (double) fmi.bottom;
        Double.isNaN(d5);
        double d6 = (double) fmi.top;
        Double.isNaN(d6);
        Double.isNaN(d4);
        // Subtracting the mean of fmi.top and fmi.bottom puts the text's vertical middle, not its
        // baseline, at viewHeight / 2 + offset.
        canvas.drawText(this.pickers.get(this.selectedIndex).getText(), x, (float) (d4 - ((d5 / 2.0d) + (d6 / 2.0d))), this.paint);
        // Items before selectedIndex are drawn above the centre (direction -1) and items after it
        // below (direction 1), i rows away.
        for (int i = 1; this.selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i2 = 1; this.selectedIndex + i2 < this.pickers.size(); i2++) {
            drawItem(canvas, i2, 1);
        }
    }

    private void drawItem(Canvas canvas, int delt, int direction) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(delt), new Integer(direction)}, this, changeQuickRedirect, false, 7528, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Distance from the centre in pixels is delt pitches plus offset in the item's direction;
        // with a pitch of 84 and an offset of 10, the first item below gets 94 and the first item
        // above gets 74.
        float itemOffset = (((float) delt) * (this.minTextSize * 2.8f)) + (((float) direction) * this.offset);
        float scale = parabola(((float) this.viewHeight) / 4.0f, itemOffset);
        this.paint.setTextSize(((this.maxTextSize - this.minTextSize) * scale) + this.minTextSize);
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.c6));
        double d = (double) this.viewHeight;
        Double.isNaN(d);
        double d2 = (double) (((float) direction) * itemOffset);
        Double.isNaN(d2);
        Paint.FontMetricsInt fmi = this.paint.getFontMetricsInt();
        double d3 = (double) ((float) ((d / 2.0d) + d2));
        double d4 = (double) fmi.bottom;
        Double.isNaN(d4);
        double d5 = (double) fmi.top;
        Double.isNaN(d5);
        Double.isNaN(d3);
        canvas.drawText(this.pickers.get(this.selectedIndex + (direction * delt)).getText(), (float) (((double) this.viewWidth) / 2.0d), (float) (d3 - ((d4 / 2.0d) + (d5 / 2.0d))), this.paint);
    }

    /**
     * Returns 1 - (x / zero)^2 clamped at 0; for example, with zero 100 it gives 1 at x 0, 0.75 at
     * x 50, and 0 wherever |x| >= 100.
     */
    private float parabola(float zero, float x) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(zero), new Float(x)}, this, changeQuickRedirect, false, 7529, new Class[]{Float.TYPE, Float.TYPE}, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float f = (float) (1.0d - Math.pow((double) (x / zero), 2.0d));
        return f < 0.0f ? 0.0f : f;
    }

    private void onPress(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7531, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A touch stops any settle animation, leaves offset where it is and records the y that
        // onDrag measures from.
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        this.lastY = event.getY();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a timer nulled by onDetachedFromWindow is recreated, and a task is rescheduled only
        // if timerTask was still set when the view was detached.
        if (this.timer == null) {
            this.timer = new Timer();
            if (this.timerTask != null) {
                this.timerTask = new MyTimerTask(this.handler);
                this.timer.schedule(this.timerTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the Timer ends its thread and every scheduled task, while timerTask keeps its
        // reference.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Runs on the Timer's own thread and only posts an empty message, so offset changes and
     * invalidate happen on the handler's thread.
     */
    public class MyTimerTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7536, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.handler.sendMessage(this.handler.obtainMessage());
        }
    }


    public interface onSelectListener {
        void onSelect(Picker picker);
    }

    /**
     * A text and id pair; setSelected(String) matches on the text, and the listener receives the
     * whole Picker.
     */
    public static class Picker {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;
        private String text;

        public Picker(String text, int id) {
            this.text = text;
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        public String getText() {
            return this.text;
        }

    }
}
