/*
 * Shows a short result popup with a star rating image and a candy count, animates it in, and then
 * closes itself. onCreate picks the star drawable and whether the candy row is visible. It then
 * waits for the first global layout so that contentLayout has a measured size, and at that point
 * starts the enter animation (fade plus scale from the center) and the rotating light behind it.
 * When the enter animation ends, an RxJava Single waits 700 ms on the computation scheduler and
 * calls dismiss on the main scheduler. dismiss can also finish the host activity, so the popup and
 * its screen close together.
 */
package com.fz.module.lightlesson.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 功能：显示星级评定和糖果结果弹窗
 */
public class CandyStarResultDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int starLevel;
    private int candyCount;
    private ImageView starView;
    private TextView candyCountView;
    private LinearLayout candyLayout;
    private RelativeLayout contentLayout;
    private Activity activity;
    /**
     * When true and activity is non-null, every dismissal of this dialog also finishes activity.
     */
    private boolean finishActivityOnDismiss;
    private ImageView lightView;

    /**
     * Supplies the computation scheduler for the auto-dismiss delay and the main scheduler the
     * dismiss runs on.
     */
    private BaseSchedulerProvider schedulerProvider;

    public CandyStarResultDialog(Context context, int starLevel, int candyCount, Activity activity, boolean finishActivityOnDismiss) {
        super(context, R.style.module_lightlesson_transparent_dialog);
        this.starLevel = starLevel;
        this.candyCount = candyCount;
        this.activity = activity;
        this.finishActivityOnDismiss = finishActivityOnDismiss;
        schedulerProvider = DataInjection.provideSchedulerProvider();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is closed first and the activity finished afterwards. This covers both the
        // timed auto-close and any other call to dismiss.
        super.dismiss();
        if (activity != null && finishActivityOnDismiss) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7658, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_lightlesson_view_star_candy_result);

        starView = findViewById(R.id.iv_star);
        candyCountView = findViewById(R.id.tv_candy);
        contentLayout = findViewById(R.id.rl_content);
        candyLayout = findViewById(R.id.lv_candy);
        lightView = findViewById(R.id.iv_bg_light);

        // Only 1 and 2 get their own drawables; any other value, including 0 or anything above 3,
        // shows the three-star image.
        if (starLevel == 1) {
            starView.setBackgroundResource(R.drawable.module_lightleeson_star_01);
        } else if (starLevel == 2) {
            starView.setBackgroundResource(R.drawable.module_lightleeson_star_02);
        } else {
            starView.setBackgroundResource(R.drawable.module_lightleeson_star_03);
        }

        // A count of 0 hides the candy row, though the label inside it is still set, to "0".
        if (candyCount == 0) {
            candyLayout.setVisibility(View.GONE);
        } else {
            candyLayout.setVisibility(View.VISIBLE);
        }
        candyCountView.setText("" + candyCount);

        // The scale pivot in playEnterAnimation needs the real width and height of contentLayout.
        // Both are 0 until the first layout pass has run.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7664, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Removed before the animations start, so later layout passes do not restart them.
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                playEnterAnimation();
                playRotateAnimation();
            }
        });
    }

    /**
     * 星星，糖果展示 入场动画
     */
    private void playEnterAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The pivot is in absolute pixels at the center of contentLayout, so a layout of 600 by
        // 400 px grows out from (300, 200).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.ABSOLUTE, contentLayout.getWidth() / 2f,
                Animation.ABSOLUTE, contentLayout.getHeight() / 2f);
        // false lets each child keep its own interpolator, while the shared 400 ms duration
        // applies to both the fade and the scale.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(400);
        // Holds the end state of the animation on contentLayout after it finishes.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7665, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The time from first layout to auto-close is the 400 ms entry plus this 700 ms
                // delay, about 1100 ms. observeOn the main scheduler makes the dismiss run on the
                // UI thread.
                Single.just(1).delay(700, TimeUnit.MILLISECONDS).subscribeOn(schedulerProvider.getComputationScheduler())
                        .observeOn(schedulerProvider.getMainScheduler()).subscribe(new SingleObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 7667, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The emitted value is the constant 1 from Single.just and plays no part
                        // in the result.
                        onDelayFinished((Integer) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void onDelayFinished(Integer i) {
                        if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 7666, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // This resolves to the dialog's own dismiss, so the activity is finished
                        // here too when finishActivityOnDismiss is set.
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentLayout.setAnimation(animationSet);
    }

    /**
     * Spins the light image half a turn over 1100 ms while fading it in over the first 400 ms.
     */
    private void playRotateAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The pivot is 0.5 of the view's own size on both axes, so the light turns about its
        // center whatever its size.
        Animation animation = new RotateAnimation(0.0f, 180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1100);
        animation.setRepeatMode(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(400);
        // false keeps the LinearInterpolator on the rotation, so it turns at a steady rate, while
        // the fade keeps its default interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(animation);

        // Started directly on lightView, unlike the enter set, which is attached to contentLayout
        // with setAnimation.
        lightView.startAnimation(animationSet);
    }
}
