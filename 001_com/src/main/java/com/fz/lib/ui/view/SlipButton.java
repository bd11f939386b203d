/*
 * Implements a two-state slide switch: a CircleButton thumb sits in this FrameLayout, and its left
 * margin, kept between 0 and slideRange, is its position, with 0 meaning off and slideRange
 * meaning on. A tap flips the state through onClick. For drags, dispatchTouchEvent records the
 * horizontal change of each move, and the thumb turns that change into messages for a main-looper
 * Handler that shifts the margin. On release the handler steps the thumb every 20 ms to the nearer
 * edge. updateState sets the selected flag and background only at an edge and notifies the
 * listener only when the state flips; initState must run before initThumb because the thumb's size
 * and the handler come from it.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SlipButton extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    //滑动检测范围距离
    private int slideRange;

    //每次滑动的步长
    private int slideStep;
    /**
     * The thumb is slideRange pixels square, and its left margin also travels from 0 to
     * slideRange.
     */
    private CircleButton thumb;

    //设备密度
    private float density;

    //滑块布局参数
    private FrameLayout.LayoutParams thumbParams;
    private Context context;
    /**
     * Changed only by updateState and only when the margin sits exactly on an edge; while the
     * thumb is between edges it keeps its last value.
     */
    private boolean selected;

    /**
     * lastX and deltaX are written by this view's dispatchTouchEvent and read by CircleButton;
     * since the parent dispatches before the child handles the event, deltaX is current when the
     * thumb reads it.
     */
    private float lastX = 0.0f;
    private float deltaX = 0.0f;
    private OnSelectChangeListener changeListener;

    public SlipButton(Context context) {
        super(context, null, 0);
        // The context is stored before initState because initState reads density and the main
        // looper from it.
        this.context = context;

        initState();
        initThumb();
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        initState();
        initThumb();
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initState();
        initThumb();
    }

    /**
     * 设置按钮触摸动作事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 1730, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only down and move events update the tracking values; every event is still passed to
        // super, so this view never consumes touches here.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = ev.getX() - lastX;
                lastX = ev.getX();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isSelected() {
        // Returns this switch's own flag rather than the View selected state.
        return selected;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1733, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A left margin of 0 turns the switch on and any other margin turns it off; for example, a
        // click while the thumb rests at 30 px mid-slide sends it to 0 and off.
        setSelectState(thumbParams.leftMargin == 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setChangeListener(OnSelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setSelectState(boolean b) {
        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1728, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Jumps straight to an edge and, since animated is false, notifies the listener if the
        // state changes.
        moveThumb(b, false);
    }

    /**
     * 初始化自定义状态
     */
    private void initState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        density = context.getResources().getDisplayMetrics().density;
        slideRange = getResources().getDimensionPixelOffset(R.dimen.lib_ui_height_big_slip_btn);
        // For example, at density 3 the step is (int)(2 * 3 + 0.5) = 6 px.
        slideStep = dpToPx(2);

        setBackgroundResource(R.drawable.bg_slip_not_selected);

        // Bound to the main looper, so every margin change and listener call made from here runs
        // on the UI thread.
        handler = new Handler(context.getMainLooper()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1736, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (msg == null) {
                    return;
                }
                // 17：拖动一步，18：自动滑动一步，34：滑到最近的一侧
                switch (msg.what) {
                    // The snap's first step arrives 40 ms later, but updateState runs now, so a
                    // thumb already on an edge reports its state at once.
                    case 34:
                        slideToNearestEdge();
                        updateState(false);
                        break;
                    case 17:
                        // A new drag step cancels any queued auto-slide, so the user's finger
                        // takes over an ongoing snap.
                        removeMessages(18);
                        applySlide(msg);
                        break;
                    case 18:
                        applySlide(msg);

                        // Keeps stepping every 20 ms while the thumb is strictly between edges;
                        // with slideRange 60 and step 6, a thumb at 35 moves to 41, 47, 53 and 59,
                        // then is clamped to 60 and stops.
                        if (thumbParams.leftMargin > 0 && thumbParams.leftMargin < slideRange * 1) {
                            sendSlide(18, (thumbParams.leftMargin < (slideRange * 0.5) ? -slideStep : slideStep), 20);
                        } else {
                            updateState(false);
                        }
                        break;
                }
            }

            private void applySlide(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1738, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                // arg1 is a signed pixel offset; the clamp keeps the margin within 0 to
                // slideRange, so a drag past an edge stops there and updateState can fire the
                // listener.
                thumbParams.leftMargin += msg.arg1;

                thumbParams.leftMargin = Math.min(slideRange, thumbParams.leftMargin);
                thumbParams.leftMargin = Math.max(0, thumbParams.leftMargin);
                thumb.setLayoutParams(thumbParams);
                updateState(false);
                thumb.invalidate();
            }

            private void slideToNearestEdge() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1737, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Exactly at the midpoint the thumb heads right.
                if (thumbParams.leftMargin < slideRange * 0.5) {
                    sendSlide(18, -slideStep, 40);
                } else {
                    sendSlide(18, slideStep, 40);
                }
            }
        };
    }

    /**
     * 初始化滑动小按钮
     */
    private void initThumb() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        thumb = new CircleButton(context, null, 0);
        thumbParams = new FrameLayout.LayoutParams(slideRange, slideRange);
        //设置左对齐、垂直居中
        thumbParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        addView(thumb, thumbParams);

        //设置点击事件监听
        setOnClickListener(this);
        // Taps on the container and on the thumb both go to onClick.
        thumb.setOnClickListener(this);
    }

    /**
     * @param checked  是否滑到右侧（选中状态）
     * @param animated 为 true 时不回调状态变化监听
     */
    public void moveThumb(boolean checked, boolean animated) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0), new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1729, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sets the margin straight to an edge with no stepping.
        thumbParams.leftMargin = checked ? slideRange : 0;
        thumb.setLayoutParams(thumbParams);
        updateState(animated);
    }

    private void updateState(boolean animated) {
        if (PatchProxy.proxy(new Object[]{new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1731, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A margin between the edges leaves both the flag and the background unchanged.
        int leftMargin = thumbParams.leftMargin;
        if (leftMargin == 0) {
            if (selected && changeListener != null && !animated) {
                changeListener.onSelectChanged(false, this);
            }
            selected = false;
            setBackgroundResource(R.drawable.bg_slip_not_selected);
        } else if (leftMargin == slideRange) {
            if (!selected && changeListener != null && !animated) {
                changeListener.onSelectChanged(true, this);
            }
            selected = true;
            setBackgroundResource(R.drawable.bg_slip_selected);
        }
    }

    private Handler handler;

    private void sendSlide(int type, int step, long delay) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(step), new Long(delay)}, this, changeQuickRedirect, false, 1732, new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // arg1 carries the signed step in pixels; a delay of 0 queues the message to run as soon
        // as the handler is free.
        Message msg = handler.obtainMessage();
        msg.what = type;
        msg.arg1 = step;
        handler.sendMessageDelayed(msg, delay);
    }

    public int dpToPx(int dpVal) {
        // Adds 0.5 before truncating so the result rounds; for example, 2 dp at density 2.75 gives
        // (int)(5.5 + 0.5) = 6 px.
        return (int) (dpVal * density + 0.5);
    }

    public interface OnSelectChangeListener {
        /**
         * 自定义按钮开关状态发生变化时的回调方法
         */
        void onSelectChanged(boolean selected, View obj);
    }

    /**
     * 圆形可拖动按钮
     */
    public class CircleButton extends AppCompatButton {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 0 means no drag has started and 1 means the gesture is a drag; it resets to 0 only when
         * a dragged gesture ends.
         */
        private int dragState = 0;

        public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setBackgroundResource(R.drawable.btn_circle_slip);
        }

        /**
         * 检测onTouchEvent事件
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1739, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Lets super set the pressed state, and returns true so the thumb receives the
                    // rest of the gesture.
                    super.onTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragState != 1) {//非拖动
                        // A release without dragging is left to super, which raises the click that
                        // toggles the switch.
                        return super.onTouchEvent(event);
                    } else {
                        Message msg = handler.obtainMessage();
                        // Message 34 makes the handler snap the thumb to the nearer edge.
                        msg.what = 34;
                        handler.sendMessage(msg);
                        // A cancel clears the pressed state and pending long-press without
                        // raising a click.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        dragState = 0;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The 5 px threshold applies to a single move's change, not the total
                    // distance, so a slow drag with 3 px per event never starts dragging.
                    if (dragState == 0 && Math.abs(deltaX) > 5f) {
                        dragState = 1;
                    }
                    Log.v("fatherDx", deltaX + "");
                    if (dragState == 1 && Math.abs(deltaX) > 0) {
                        // The change is cut to an int before sending, so 7.8 px moves 7 px, and a
                        // change below 1 px sends a step of 0.
                        sendSlide(17, (int) deltaX, 0);
                    }
                    return true;
            }
            // Other actions are consumed without any further handling.
            return true;
        }
    }
}
