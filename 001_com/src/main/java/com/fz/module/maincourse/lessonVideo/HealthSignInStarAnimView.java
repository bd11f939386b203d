/*
 * Fills the screen with small colored squares that fall from just above the top edge to the bottom
 * for about three seconds after the view is created. Constructing the view reads the display size,
 * prepares four interpolators and starts addStarRunnable. That runnable adds and animates one
 * AnomalyView child every 100 ms until a 3000 ms timer sets delayElapsed. Each child gets its own
 * ValueAnimator, which moves it from a random start x downward and removes it when the animation
 * ends. Both posted runnables run through the same Handler, so delayElapsed is written and read on
 * one thread.
 */
package com.fz.module.maincourse.lessonVideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;

/**
 * 课程视频->健康打卡->星星动画
 * */
public class HealthSignInStarAnimView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used by updateScreenSize and to build each AnomalyView. The three-argument constructor,
     * which every constructor reaches, assigns it before either of those reads it.
     */
    private Context context = null;
    //屏幕宽度
    private int screenWidth = 0;
    //屏幕高度
    private int screenHeight = 0;
    //直线插值器
    private Interpolator linearInterpolator = new LinearInterpolator();
    //加速插值器
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    //减速插值器
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    //先加速再减速插值器
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * initInterpolators fills this with exactly four entries, and animateStar picks one with
     * nextInt(4), so the array length and that bound must stay equal.
     */
    private Interpolator[] interpolators = null;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view, so the view
     * must be constructed on a thread that has one.
     */
    private Handler handler = new Handler();
    /**
     * Becomes true once the 3000 ms timer from startAnimation fires. addStarRunnable checks it to
     * stop adding stars and to stop rescheduling itself.
     */
    private boolean delayElapsed;

    /**
     * 自定义控件-异常值视图
     * */
    public class AnomalyView extends View {
        public static ChangeQuickRedirect changeQuickRedirect;

        //默认的宽度
        private int width = 30;
        //默认的高度
        private int height = 30;
        //随即上下左右边距
        private int margin = 10;
        //画笔
        private Paint paint = null;
        //四个随机点
        private PointF[] points = null;
        //五种不同颜色
        private String[] colors = null;

        public AnomalyView(Context context) {
            this(context, null);
        }

        public AnomalyView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * All constructors end here. The color is chosen once, at construction, so a star keeps
         * one color for its whole fall.
         */
        public AnomalyView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initStarShape();
        }

        /**
         * 初始化随机点和随机颜色的画笔
         * */
        private void initStarShape() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11874, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11874, new Class[0], Void.TYPE);
                return;
            }
            // One of these five colors is picked at random for the paint at the end of
            // initStarShape.
            colors = new String[]{"#FFA987", "#7372FF", "#FFEB60", "#14C7FF", "#67C35B"};

            points = new PointF[4];
            //left
            points[0] = new PointF(new Random().nextInt(margin), new Random().nextInt(height - margin));
            //top
            points[1] = new PointF(new Random().nextInt(width - margin) + margin, new Random().nextInt(margin));
            //right
            points[2] = new PointF(new Random().nextInt(margin) + (width - margin),
                    new Random().nextInt(height - margin) + margin);
            //bottom
            points[3] = new PointF(new Random().nextInt(width) - margin,
                    new Random().nextInt(margin) + (height - margin));

            // Dither and anti-aliasing smooth the square's edges, and FILL_AND_STROKE paints both
            // the interior and the outline in the chosen color.
            paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            // nextInt(colors.length) yields 0 to 4, so any of the five entries can be chosen and
            // every index is valid.
            paint.setColor(Color.parseColor(colors[new Random().nextInt(colors.length)]));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 11875, new Class[]{Canvas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 11875, new Class[]{Canvas.class}, Void.TYPE);
                return;
            }
            super.onDraw(canvas);
            // The path is a fixed 15 by 15 pixel square at the top-left of the 30 by 30 view,
            // rebuilt on every draw.
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(15, 0);
            path.lineTo(15, 15);
            path.lineTo(0, 15);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 11873, new Class[]{int.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 11873, new Class[]{int.class, int.class}, Void.TYPE);
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Replaces whatever super measured with the fixed 30 by 30 pixel size, whatever the
            // parent's measure specs are.
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Delegates down to the three-argument constructor, which sets context and starts the
     * animation, so stars begin as soon as the view is created.
     */
    public HealthSignInStarAnimView(Context context) {
        this(context, null);
        this.context = context;
    }

    public HealthSignInStarAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HealthSignInStarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be set before updateScreenSize, which reads it. Field initializers such as
        // handler, the interpolators and addStarRunnable have already run once super returns, so
        // startAnimation can use them here even though addStarRunnable is declared later in the
        // class.
        this.context = context;
        updateScreenSize();
        initInterpolators();
        // Both steps above must come first. animateStar indexes the interpolators array, and
        // Random.nextInt throws for a bound of zero, so screenWidth must be positive before the
        // first star is placed.
        startAnimation();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 11864, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 11864, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Always requests the full display size read in updateScreenSize, whatever space the
        // parent offers.
        setMeasuredDimension(screenWidth, screenHeight);
    }

    private void updateScreenSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11863, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11863, new Class[0], Void.TYPE);
            return;
        }
        // Reads the default display's size in pixels once, at construction. These values then
        // bound every star's start x and its fall to the bottom edge.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    private void initInterpolators() {
        interpolators = new Interpolator[]{linearInterpolator, accelerateInterpolator, decelerateInterpolator,
                accelerateDecelerateInterpolator};
    }

    /**
     * Adds the first star at once and arms the 3000 ms stop timer. With additions every 100 ms,
     * about 30 stars appear (at 0, 100 and so on up to roughly 2900 ms). delayElapsed is never
     * reset, so a later call after the timer has fired adds no stars.
     */
    public void startAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11865, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11865, new Class[0], Void.TYPE);
            return;
        }
        handler.post(addStarRunnable);
        handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11869, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11869, new Class[0], Void.TYPE);
                    return;
                }
                delayElapsed = true;
            }
        }, 3000);
    }

    /**
     * 每隔100毫秒添加一颗小星星，3秒后停止添加
     * */
    private Runnable addStarRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11870, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11870, new Class[0], Void.TYPE);
                return;
            }
            // Each run adds one star and reposts itself 100 ms later while delayElapsed is false.
            // Once the flag is set, nothing reposts the runnable and the chain ends.
            final View star = new AnomalyView(context);
            if (!delayElapsed) {
                // The star becomes a child before animateStar starts, so the end listener can
                // remove it again.
                HealthSignInStarAnimView.this.addView(star);
                animateStar(star);
                handler.postDelayed(addStarRunnable, 100);
            }
        }
    };

    /**
     * 给小星星做属性动画
     * */
    private void animateStar(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11866, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 11866, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Start x is random from 0 to screenWidth−1 and start y is 50 px above the top edge.
        // endPoint.y is the bottom edge and scales the vertical position below.
        final PointF startPoint = new PointF(new Random().nextInt(screenWidth), -50);
        final PointF endPoint = new PointF(new Random().nextInt(screenWidth), screenHeight);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 11871, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 11871, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                float factor = (Float) animation.getAnimatedValue();
                // The first frame places the star at its start point. Later frames move x relative
                // to its current value, so this sets the origin of the horizontal drift.
                if (factor == 0) {
                    view.setX(startPoint.x);
                    view.setY(startPoint.y);
                } else {
                    //水平方向移动
                    if (view.getX() - startPoint.x <= 200) {
                        // The star moves 2 px right per frame until it is more than 200 px right
                        // of its start, then 2 px left. For example, with startX 100 it climbs to
                        // 302 and then alternates between 300 and 302. The distance depends on the
                        // frame count, not on factor.
                        view.setX(view.getX() + 2);
                    } else {
                        view.setX(view.getX() - 2);
                    }

                    // The vertical position is endPoint.y scaled by the interpolated factor: with
                    // screenHeight 1920 and factor 0.5, the star sits at y 960.
                    view.setY((endPoint.y * factor) / 1);
                }
            }
        });
        // Each star gets one of the four easing curves at random, so stars pace their fall
        // differently within the same 2500 ms.
        valueAnimator.setInterpolator(interpolators[new Random().nextInt(4)]);
        valueAnimator.setTarget(view);
        valueAnimator.setDuration(2500);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 11872, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 11872, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                super.onAnimationEnd(animation);
                // Removing each star when its animation ends keeps the child count bounded: with a
                // new star every 100 ms and 2500 ms per fall, roughly 25 are on screen at once.
                HealthSignInStarAnimView.this.removeView(view);
            }
        });
        valueAnimator.start();
    }
}
