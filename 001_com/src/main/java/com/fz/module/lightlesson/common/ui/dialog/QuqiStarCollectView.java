/*
 * Plays a full-screen star collection effect inside a dialog. startCollect plays a sound chosen by
 * the star count, places one to three candy images around a reward point according to collectMode,
 * starts their animations 150 ms apart and shows the dialog. animateCandy chains the pop, hold,
 * curved-flight and shrink animator builders for each candy. When a candy lands, its end listener
 * flashes a burst image at the target, and for the candy chosen by the mode it dismisses the
 * dialog. The collectMode and path point fields are shared by startCollect, the delayed runnables
 * and the end listeners, so startCollect must set them before any animation starts.
 */
package com.fz.module.lightlesson.common.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.BezierEvaluator;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Random;

/**
 * Description :  对话框
 */
public class QuqiStarCollectView extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Candy images that fly to the target; only collectMode 3 uses candyView3, and that candy
     * never flies.
     */
    private ImageView candyView1, candyView2, candyView3;
    /**
     * Burst images placed on the target point; candyFireView1 flashes when the candy at position 0
     * lands, candyFireView2 when position 1 lands.
     */
    private ImageView candyFireView1, candyFireView2;
    private TextView countText;

    /**
     * Notified after the dialog's own dismiss; it stays null unless assigned.
     */
    private CandyDialogListener dismissListener;

    /**
     * Half of this value is subtracted from centre points, so a view's top-left corner is placed
     * where its centre should be.
     */
    private int candySize; //糖果尺寸
    /**
     * Top-left start positions of the candies, kept in fields because the delayed runnables read
     * them after startCollect returns; candyPathPoint3 is only set in mode 3.
     */
    private PointF candyPathPoint1;
    private PointF candyPathPoint2;
    private PointF candyPathPoint3;
    /**
     * Top-left position that centres a candy on the status text point; every flying candy ends
     * here and both burst images are placed here.
     */
    private PointF targetPoint;
    /**
     * Mode 1, 2 or 3 from the last startCollect call; animateCandy and its end listeners read it
     * to pick the pop style and which landing dismisses the dialog.
     */
    private int collectMode;
    /**
     * Shown as "x" plus the count and used to pick the sound.
     */
    private int starCount;

    /**
     * Builds the content view eagerly. The inflated container is forced to the full screen size,
     * which needs its layout params to be RelativeLayout.LayoutParams or the cast throws. Every
     * candy and burst image starts invisible until animateCandy reveals it.
     */
    public QuqiStarCollectView(Context context, int starCount) {
        super(context, R.style.module_lightlesson_candyDialog);
        this.starCount = starCount;

        candySize = FZUtils.dp2px(context, 90);

        View v = LayoutInflater.from(context).inflate(R.layout.module_lightlesson_view_star_collect_view, null);
        View linearContainer = v.findViewById(R.id.linear_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearContainer.getLayoutParams();
        params.width = FZUtils.getScreenWidth(context);
        params.height = FZUtils.getScreenHeight(context);
        linearContainer.setLayoutParams(params);

        candyView1 = v.findViewById(R.id.candy1);
        candyView2 = v.findViewById(R.id.candy2);
        candyView3 = v.findViewById(R.id.candy3);
        candyFireView1 = v.findViewById(R.id.candy_fire1);
        candyFireView2 = v.findViewById(R.id.candy_fire2);
        countText = (TextView)v.findViewById(R.id.tv_candy_count);
        candyView1.setVisibility(View.INVISIBLE);
        candyView2.setVisibility(View.INVISIBLE);
        candyView3.setVisibility(View.INVISIBLE);
        candyFireView1.setVisibility(View.INVISIBLE);
        candyFireView2.setVisibility(View.INVISIBLE);

        setContentView(v);
    }

    @Override
    public void dismiss() {
        // When the proxy reports the call as supported, the body is skipped entirely, listener
        // included.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener runs only if super.dismiss returns normally; any exception from either call
        // is caught and dropped, so a failure in super.dismiss also skips the listener.
        try {
            super.dismiss();
            if (dismissListener != null) {
                dismissListener.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported to the tracking helper on both the proxied path and the normal
        // path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7682, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Goes through the overridden dismiss, so the listener fires as well.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Must run on a thread with a Looper, since each new Handler() binds to the calling thread's
     * looper to post the delayed launches. Both points are centres; with candySize 270 and
     * rewardViewPoint (540, 960), mode 1 places both candies at (405, 825). A collectMode outside
     * 1 to 3 animates no candy and schedules no dismissal.
     */
    public void startCollect(int collectMode, PointF rewardViewPoint, PointF statusTextViewPoint) {
        if (PatchProxy.proxy(new Object[]{new Integer(collectMode), rewardViewPoint, statusTextViewPoint}, this, changeQuickRedirect, false, 7676, new Class[]{Integer.TYPE, PointF.class, PointF.class}, Void.TYPE).isSupported) {
            return;
        }
        // No sound plays until SoundHelper reports loaded; a starCount of 1 or 2 has its own
        // sound, and any other value, including 0, plays the third.
        if (SoundHelper.getInstance().isLoaded()) {
            if (starCount == 1) {
                SoundHelper.getInstance().playCandy1();
            } else if (starCount == 2) {
                SoundHelper.getInstance().playCandy2();
            } else {
                SoundHelper.getInstance().playCandy3();
            }
        }

        // Must be stored before animateCandy runs, because animateCandy reads this field to choose
        // the pop style.
        this.collectMode = collectMode;
        targetPoint = new PointF(statusTextViewPoint.x - candySize / 2, statusTextViewPoint.y - candySize / 2);
        // The count label is shown only for a positive count, level with the reward point, and the
        // first collected candy to land hides it again.
        if (starCount > 0) {
            countText.setVisibility(View.VISIBLE);
            countText.setText("x" + starCount);
            countText.setY(rewardViewPoint.y);
        }


        // Mode 1 stacks two candies on one spot; the second starts 150 ms later and pops without
        // zooming, so it seems to emerge from the first.
        if (collectMode == 1) {
            candyView1.setX(rewardViewPoint.x - candySize / 2);
            candyView1.setY(rewardViewPoint.y - candySize / 2);
            candyView2.setX(rewardViewPoint.x - candySize / 2);
            candyView2.setY(rewardViewPoint.y - candySize / 2);

            candyPathPoint1 = new PointF(rewardViewPoint.x - candySize / 2, rewardViewPoint.y - candySize / 2);
            candyPathPoint2 = new PointF(rewardViewPoint.x - candySize / 2, rewardViewPoint.y - candySize / 2);

            animateCandy(candyView1, candyPathPoint1, targetPoint, 0, true);
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7684, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    animateCandy(candyView2, candyPathPoint2, targetPoint, 1, true);
                }
            }, 150);
        } else if (collectMode == 2) {
            // Mode 2 sets the candies one candy width apart: with candySize 270 and reward (540,
            // 960), their left edges are 270 and 540, both at top 825.
            candyView1.setX(rewardViewPoint.x - candySize);
            candyView1.setY(rewardViewPoint.y - candySize / 2);
            candyView2.setX(rewardViewPoint.x);
            candyView2.setY(rewardViewPoint.y - candySize / 2);

            candyPathPoint1 = new PointF(rewardViewPoint.x - candySize, rewardViewPoint.y - candySize / 2);
            candyPathPoint2 = new PointF(rewardViewPoint.x, rewardViewPoint.y - candySize / 2);

            animateCandy(candyView1, candyPathPoint1, targetPoint, 0, true);
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7685, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    animateCandy(candyView2, candyPathPoint2, targetPoint, 1, true);
                }
            }, 150);
        } else if (collectMode == 3) {
            // Mode 3 places candy 1 above the point and the other two beside it, launched at 0,
            // 150 and 300 ms. Candy 3 is passed isCollected false, so it only pops in and is then
            // hidden.
            candyView1.setX(rewardViewPoint.x - candySize / 2);
            candyView1.setY(rewardViewPoint.y - candySize);
            candyView2.setX(rewardViewPoint.x - candySize);
            candyView2.setY(rewardViewPoint.y - candySize / 2);
            candyView3.setX(rewardViewPoint.x - candySize / 4);
            candyView3.setY(rewardViewPoint.y - candySize / 2);

            candyPathPoint1 = new PointF(rewardViewPoint.x - candySize / 2, rewardViewPoint.y - candySize);
            candyPathPoint2 = new PointF(rewardViewPoint.x - candySize, rewardViewPoint.y - candySize / 2);
            candyPathPoint3 = new PointF(rewardViewPoint.x, rewardViewPoint.y - candySize / 2);

            animateCandy(candyView1, candyPathPoint1, targetPoint, 0, true);
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7686, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    animateCandy(candyView2, candyPathPoint2, targetPoint, 1, true);
                }
            }, 150);
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7687, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    animateCandy(candyView3, candyPathPoint3, targetPoint, 2, false);
                }
            }, 300);
        }

        // Both bursts share the target corner, so a flash is centred where the candies land.
        candyFireView1.setX(targetPoint.x);
        candyFireView1.setY(targetPoint.y);
        candyFireView2.setX(targetPoint.x);
        candyFireView2.setY(targetPoint.y);
        // Shown last, after every view is positioned and the first candy's animation has started.
        show();
    }

    // alpha stays at 1, so this only holds the view for the duration
    public AnimatorSet createFadeAnimator(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7678, new Class[]{View.class}, AnimatorSet.class);
        if (result.isSupported) {
            return (AnimatorSet) result.result;
        }
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, 1f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(fadeAnim);
        // In animateCandy's sequence this 300 ms step sits between the 200 ms pop and the 500 ms
        // flight.
        animatorSet.setDuration(300);
        return animatorSet;
    }

    /**
     * Moves the view's top-left corner along a curve from rewardViewPoint to statusTextViewPoint
     * over 500 ms, using BezierEvaluator with the start point and a control value. The control
     * value is a difference, not a position: for start (270, 825) and end (405, 100) it is (135,
     * 725).
     */
    private AnimatorSet createFlyAnimator(final View candyView, PointF rewardViewPoint, PointF statusTextViewPoint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{candyView, rewardViewPoint, statusTextViewPoint}, this, changeQuickRedirect, false, 7677, new Class[]{View.class, PointF.class, PointF.class}, AnimatorSet.class);
        if (result.isSupported) {
            return (AnimatorSet) result.result;
        }
        AnimatorSet popAnimatorSet = new AnimatorSet();

        PointF controlPoint = new PointF(statusTextViewPoint.x - rewardViewPoint.x, rewardViewPoint.y - statusTextViewPoint.y);
        PointF startPoint = new PointF(rewardViewPoint.x, rewardViewPoint.y);
        PointF endPoint = new PointF(statusTextViewPoint.x, statusTextViewPoint.y);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(startPoint, controlPoint), startPoint, endPoint);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7688, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                PointF point = (PointF) animation.getAnimatedValue();
                candyView.setX(point.x);
                candyView.setY(point.y);

                // Scale falls linearly from 1.0 to 0.5 (0.75 halfway), matching the 0.5 where the
                // shrink step starts, so there is no jump between the steps.
                candyView.setScaleX(1.0f - animation.getAnimatedFraction() / 2);
                candyView.setScaleY(1.0f - animation.getAnimatedFraction() / 2);
            }
        });

        popAnimatorSet.play(valueAnimator);
        popAnimatorSet.setDuration(500);
        return popAnimatorSet;
    }

    /**
     * Fades the view in from alpha 0 over 200 ms. With fadeIn true it also zooms from double size
     * down to normal; with fadeIn false scale stays at 1.
     */
    public AnimatorSet createPopAnimator(View view, boolean fadeIn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Byte(fadeIn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7679, new Class[]{View.class, Boolean.TYPE}, AnimatorSet.class);
        if (result.isSupported) {
            return (AnimatorSet) result.result;
        }
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", new float[]{fadeIn ? 2f : 1f, 1f});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", new float[]{fadeIn ? 2f : 1f, 1f});
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", new float[]{0f, 1f});

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(scaleXAnim, scaleYAnim, fadeAnim);
        animatorSet.setDuration(200);
        return animatorSet;
    }

    /**
     * Final 100 ms step that continues scale from 0.5 down to 0.3 while fading to alpha 0, so a
     * landed candy vanishes at the target. The attached listener's callbacks all do nothing.
     */
    public AnimatorSet createShrinkAnimator(final View view) { //消失
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7680, new Class[]{View.class}, AnimatorSet.class);
        if (result.isSupported) {
            return (AnimatorSet) result.result;
        }
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.5f, 0.3f});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.5f, 0.3f});
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, 0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(scaleXAnim, scaleYAnim, fadeAnim);
        animatorSet.setDuration(100);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        return animatorSet;
    }

    /**
     * Reveals the view and runs its steps one after another. When isCollected, these are pop (200
     * ms), hold (300 ms), flight (500 ms) and shrink (100 ms), about 1100 ms in all; otherwise
     * only pop and hold, about 500 ms. position picks the burst image for a collected candy: 0 or
     * 1.
     */
    public void animateCandy(final View candyView, final PointF rewardViewPoint, final PointF statusTextViewPoint, final int position, final boolean isCollected) {
        if (PatchProxy.proxy(new Object[]{candyView, rewardViewPoint, statusTextViewPoint, new Integer(position), new Byte(isCollected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7681, new Class[]{View.class, PointF.class, PointF.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Copied once at launch, so this candy's pop style follows the mode current when it
        // starts.
        int collectMode = this.collectMode;
        candyView.setVisibility(View.VISIBLE);
        Random random = new Random();
        Interpolator[] interpolators = new Interpolator[]{new AccelerateInterpolator(), new DecelerateInterpolator(), new AccelerateDecelerateInterpolator(), new LinearInterpolator()};
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(interpolators[0]);
        if (isCollected) {
            // Mode 1's second candy, stacked on the first, pops without the 2x zoom.
            if (collectMode == 1 && position == 1) {
                animatorSet.playSequentially(createPopAnimator(candyView, false), createFadeAnimator(candyView), createFlyAnimator(candyView, rewardViewPoint, statusTextViewPoint), createShrinkAnimator(candyView));
            } else {
                animatorSet.playSequentially(createPopAnimator(candyView, true), createFadeAnimator(candyView), createFlyAnimator(candyView, rewardViewPoint, statusTextViewPoint), createShrinkAnimator(candyView));
            }
        } else {
            animatorSet.playSequentially(createPopAnimator(candyView, true), createFadeAnimator(candyView));
        }
        animatorSet.setTarget(candyView);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7689, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only collected candies flash a burst and can dismiss the dialog; the uncollected
                // third candy is instead made transparent 100 ms after its pop and hold end.
                if (isCollected) {
                    countText.setVisibility(View.GONE);
                    // In mode 1 the candy at position 0 lands at about 1100 ms, and its 100 ms
                    // burst closes the dialog near 1200 ms, before the stacked candy that started
                    // 150 ms later finishes its shrink.
                    if (position == 0) {
                        candyFireView1.setVisibility(View.VISIBLE);
                        candyFireView1.setAlpha(0.63f);

                        ObjectAnimator scaleXFire = ObjectAnimator.ofFloat(candyFireView1, "scaleX", new float[]{0.5f, 0.8f});
                        ObjectAnimator scaleYFire = ObjectAnimator.ofFloat(candyFireView1, "scaleY", new float[]{0.5f, 0.8f});
                        ObjectAnimator fadeFire = ObjectAnimator.ofFloat(candyFireView1, "alpha", new float[]{0.63f, 0f});
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scaleXFire, scaleYFire, fadeFire);
                        animatorSet.setDuration(100);
                        animatorSet.start();
                        // Reads the current field rather than the copy taken at launch; only mode
                        // 1 closes the dialog on this burst.
                        if (QuqiStarCollectView.this.collectMode == 1) {
                            animatorSet.addListener(new Animator.AnimatorListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7690, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dismiss();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }
                            });
                        }
                    } else if (position == 1) {
                        // In modes 2 and 3, the candy at position 1 starts at 150 ms and lands
                        // near 1250 ms, and its burst closes the dialog near 1350 ms. By then mode
                        // 3's third candy has been hidden, at about 900 ms.
                        candyFireView2.setVisibility(View.VISIBLE);
                        candyFireView2.setAlpha(0.63f);

                        ObjectAnimator scaleXFire = ObjectAnimator.ofFloat(candyFireView2, "scaleX", new float[]{0.5f, 0.8f});
                        ObjectAnimator scaleYFire = ObjectAnimator.ofFloat(candyFireView2, "scaleY", new float[]{0.5f, 0.8f});
                        ObjectAnimator fadeFire = ObjectAnimator.ofFloat(candyFireView2, "alpha", new float[]{0.63f, 0f});
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scaleXFire, scaleYFire, fadeFire);
                        animatorSet.setDuration(100);
                        animatorSet.start();
                        if (QuqiStarCollectView.this.collectMode == 2 || QuqiStarCollectView.this.collectMode == 3) {
                            animatorSet.addListener(new Animator.AnimatorListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7691, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dismiss();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }
                            });
                        }
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7692, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Targets candyView3 directly; in startCollect it is the only view
                            // animated with isCollected false.
                            candyView3.setAlpha(0f);
                        }
                    }, 100);
                }


            }
        });
        // The whole chain starts at once; the staggering between candies comes only from the
        // delays posted in startCollect.
        animatorSet.start();
    }

    /**
     * Callback that the overridden dismiss runs after the dialog has closed without an exception.
     */
    public interface CandyDialogListener {

        void dismiss();
    }

}
