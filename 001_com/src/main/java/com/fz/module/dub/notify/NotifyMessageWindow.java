/*
 * Shows a notification banner at the top of the screen in its own overlay window, then takes it
 * away either by a timer or by the user's touch. `show` drives the flow. `buildView` first removes
 * any banner still attached, then inflates and measures a new one and adds it to the
 * `WindowManager`. `showWithAnimation` slides it in, and a delayed `Handler` message is posted.
 * The handler message, a swipe up, or a quick tap removes the banner through `dismiss` or
 * `hideWithAnimation`. `pendingWhat` records which delayed message is queued, so a touch can
 * cancel it and post it again.
 */
package com.fz.module.dub.notify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotifyMessageWindow implements View.OnTouchListener {

    private Vibrator vibrator;

    /**
     * Static, so this one switch turns vibration on or off for every instance; `show` reads it
     * before each vibration.
     */
    public static boolean vibrateEnabled = true;

    /**
     * Each `PatchProxy.proxy` guard below passes its arguments to this redirect. When the result
     * reports `isSupported`, the method returns early, giving the proxy's result for non-void
     * methods, and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WindowManager windowManager;
    private Context context;

    private LinearLayout container;

    /**
     * Raw screen Y at `ACTION_DOWN`; `ACTION_MOVE` measures the drag against it.
     */
    private int touchStartY;
    private ClickListener clickListener;
    private LoaderOptions options;

    private String title;

    /**
     * Holds 1000 or 1001 once `show` has run. It records which auto-close message is queued, so
     * touch-down can cancel it and a short drag on release can post the same kind again.
     */
    private int pendingWhat;
    /**
     * Press start and end times; `ACTION_UP` treats a press under 1000 ms with no movement as a
     * tap.
     */
    private long touchDownTime, touchUpTime;

    /**
     * `onTap` fires after the banner is removed by a quick tap on it. `onClick` fires from the
     * `notifyMore` view and leaves the banner showing.
     */
    public interface ClickListener {
        void onTap();

        void onClick();
    }

    /**
     * Builds image options once: a placeholder or error colour, centre crop plus rounding at 6 dp.
     * `buildView` sets a new URL on this same object for each banner.
     */
    public NotifyMessageWindow(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        LoaderOptions options = new LoaderOptions();
        options.placeholder(R.color.c7);
        options.error(R.color.c7);
        options.transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.roundRadius(FZUtils.dpToPx(this.context, 6));
        this.options = options;
    }

    /**
     * A field initializer runs during construction, so messages run on the looper of the thread
     * that creates the object. Message 1000 removes the banner at once; 1001 slides it out first.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4900, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    dismiss();
                    break;
                case 1001:
                    hideWithAnimation();
                    break;
            }
        }
    };


    private void showWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts one measured height above its resting place. It relies on `buildView` having
        // measured the container, so it must run after `buildView`.
        final ObjectAnimator slideIn = ObjectAnimator.ofFloat(container, "translationY",
                -container.getMeasuredHeight(), 0);
        slideIn.setDuration(600);
        slideIn.start();
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4901, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                slideIn.cancel();
            }
        });
        FZLogger.log("TitleNotifyWindow", "show---" + title + "------>");
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 4898, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = (int) event.getRawY();
                touchDownTime = System.currentTimeMillis();
                handler.removeMessages(pendingWhat);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only upward (negative) drags move the banner; a downward drag is ignored, so it
                // never goes below its resting place.
                int moveY = (int) event.getRawY() - touchStartY;
                if (moveY < 0) {
                    container.setTranslationY(moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
                touchUpTime = System.currentTimeMillis();
                // For example, a drag up of 150 px gives |−150| > 100, so the banner slides out. A
                // drag of 40 px falls to the last branch: the banner snaps back and the queued
                // message is posted again with a fresh 3000 ms delay, whatever its first delay
                // was.
                if (Math.abs(container.getTranslationY()) > 100) {
                    hideWithAnimation();

                } else if (container.getTranslationY() == 0 && touchUpTime - touchDownTime < 1000) {
                    dismiss();
                    clickListener.onTap();
                } else {
                    container.setTranslationY(0);
                    handler.sendEmptyMessageDelayed(pendingWhat, 3000);
                }
                break;

            default:
                break;
        }
        // Consumes every event, so the container receives the whole gesture from down to up.
        return true;
    }

    private void hideWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the banner is already detached, this returns, so a late 1001 message after a tap or
        // `dismiss` does nothing.
        if (container == null || container.getParent() == null)
            return;
        final ObjectAnimator slideOut = ObjectAnimator.ofFloat(container, "translationY",
                container.getTranslationY(), -container.getMeasuredHeight());
        slideOut.setDuration(600);
        slideOut.start();
        slideOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4902, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                // Removes the window once the slide-out finishes; until then the off-screen view
                // stays attached.
                dismiss();
                slideOut.cancel();
            }
        });
    }

    /**
     * Runs build, slide-in, optional vibration, then the auto-close timer. With `hideImmediately`
     * false, the banner is removed without animation after 1200 ms. With true, it slides out after
     * 3000 ms.
     */
    public void show(boolean hideImmediately, NotifyMessageBean notifyMessageBean) {
        if (PatchProxy.proxy(new Object[]{new Byte(hideImmediately ? (byte) 1 : (byte) 0), notifyMessageBean}, this, changeQuickRedirect, false, 4893, new Class[]{Boolean.TYPE, NotifyMessageBean.class}, Void.TYPE).isSupported) {
            return;
        }
        buildView(notifyMessageBean);
        showWithAnimation();
        if (vibrateEnabled) {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Vibration happens only on API 23+ and only when `VIBRATE` is granted; older versions
            // never vibrate here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED)
                    vibrator.vibrate(500);
            }
        }
        // Cancels the previous banner's timer so it cannot close the new banner early.
        handler.removeMessages(pendingWhat);
        if (!hideImmediately) {
            pendingWhat = 1000;
            handler.sendEmptyMessageDelayed(1000, 1200);
        } else {
            pendingWhat = 1001;
            handler.sendEmptyMessageDelayed(1001, 3000);
        }
    }

    /**
     * Can be called any number of times. The parent check skips removal when the container was
     * never added or is already gone, and `windowManager` is only used once a container exists.
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (container != null && container.getParent() != null) {
            windowManager.removeView(container);
        }
        FZLogger.log("TitleNotifyWindow", "dismiss---" + title + "------>");
    }

    private void buildView(NotifyMessageBean notifyMessageBean) {
        if (PatchProxy.proxy(new Object[]{notifyMessageBean}, this, changeQuickRedirect, false, 4897, new Class[]{NotifyMessageBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Detaches the previous banner before the field is replaced; otherwise that view would
        // stay on screen with no reference left to remove it.
        dismiss();
        title = notifyMessageBean.getTitle();
        container = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        View root = View.inflate(context, R.layout.module_dub_window_title_notify, null);
        container.addView(root);
        container.setOnTouchListener(this);
        ImageView notifyImg = root.findViewById(R.id.notifyImg);
        TextView notifyTitle = root.findViewById(R.id.notifyTitle);
        TextView notifySubTitle = root.findViewById(R.id.notifySubTitle);
        TextView notifyMore = root.findViewById(R.id.notifyMore);

        ImageLoader imageLoader = ImageLoader.getInstance();
        options.setUrl(notifyMessageBean.getIcon());
        imageLoader.load(notifyImg, options);
        notifyTitle.setText(notifyMessageBean.getTitle());
        notifySubTitle.setText(notifyMessageBean.getContent());
        notifyMore.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4903, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                clickListener.onClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // An `UNSPECIFIED` measure gives the natural height. That height sets the window height
        // and the slide offsets in both animations.
        container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so key input stays with the app and touches outside
        // the banner reach the windows beneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;

        // Above `N_MR1` means API 26 and up, where only the application overlay type is accepted
        // for app overlays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        wmParams.gravity = Gravity.TOP;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.format = PixelFormat.TRANSLUCENT;
        wmParams.alpha = 1.0f;
        // Window height is fixed to the measured banner height, so the overlay covers only the
        // strip the banner needs at the top.
        wmParams.height = container.getMeasuredHeight();
        windowManager.addView(container, wmParams);
    }
}
