/*
 * A pull-to-refresh container that holds one content child plus an inflated refresh header. While
 * the content is scrolled to its top, both views move down as the user drags.
 * onInterceptTouchEvent takes over the gesture once the finger has moved down past the touch slop.
 * onTouchEvent then turns finger travel into a damped offset, and on release it either springs
 * back to 0 or holds at the refresh threshold and calls onRefresh. The refreshing flag blocks new
 * drags until setRefreshing(false) animates back, and the listener must be set before any drag
 * because every move and animation frame calls onPull without a null check.
 */
package refactor.business.main.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.ListViewCompat;

import com.prilavex.peiyin.R;

public class HomeRefreshLayout extends ViewGroup {
    private OnRefreshListener refreshListener;

    private View refreshView;
    private ImageView arrowImage;
    private TextView tipText;

    /**
     * The first child that is not the refresh header, found lazily by ensureContentView.
     */
    private View contentView; // 内容布局

    private final DecelerateInterpolator decelerateInterpolator;

    /**
     * Cleared on each ACTION_DOWN; while it is true, no event is intercepted.
     */
    private boolean hasPendingTouch;
    private boolean isBeingDragged;

    /**
     * -1 means no finger is tracked; move events are ignored in that state.
     */
    private int activePointerId;

    private float initialDownY;
    private float dragStartY;
    private float touchSlop;

    private boolean refreshing;
    /**
     * Recomputed as 10% of the height on every onTouchEvent, e.g. 200px for a 2000px-tall layout.
     */
    private int refreshThreshold;   // 刷新的临界值

    public HomeRefreshLayout(Context context) {
        this(context, null);
    }

    public HomeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        decelerateInterpolator = new DecelerateInterpolator(20.0f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        initViews(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Must run first, because canChildScrollUp reads contentView.
        ensureContentView();

        int action = ev.getActionMasked();


        // 收到down事件时恢复处理
        if (hasPendingTouch && action == MotionEvent.ACTION_DOWN) {
            hasPendingTouch = false;
        }

        // 刷新时或者内容布局还能手动向上滚动时，不拦截事件
        if (!isEnabled() || hasPendingTouch || canChildScrollUp() || refreshing) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only records the first finger and its down position; the drag itself starts in
                // updateDragState.
                activePointerId = ev.getPointerId(0);
                isBeingDragged = false;
                int initialDownIndex = ev.findPointerIndex(activePointerId);
                if (initialDownIndex < 0) {
                    return false;
                }

                initialDownY = ev.getY(initialDownIndex);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) {
                    return false;
                }

                int moveIndex = ev.findPointerIndex(activePointerId);
                if (moveIndex < 0) {
                    return false;
                }

                float moveY = ev.getY(moveIndex);
                // Once isBeingDragged turns true, returning it intercepts the gesture and later
                // events go to onTouchEvent.
                updateDragState(moveY);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
            default:
                break;
        }

        return isBeingDragged;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }

        if (contentView == null) {
            ensureContentView();
        }

        View child = contentView;
        if (child == null) {
            return;
        }

        final int childLeft = getPaddingLeft();
        final int childTop = getPaddingTop();
        final int childWidth = width - getPaddingLeft() - getPaddingRight();
        final int childHeight = height - getPaddingTop() - getPaddingBottom();
        // 内容布局在相对位置为0的时候占据全屏
        child.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);

        // 刷新布局在相对位置为0的时候不可见
        refreshView.layout(0, 0, width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (contentView == null) {
            ensureContentView();
        }

        View child = contentView;
        if (child == null) {
            return;
        }

        // Both children are measured at exact sizes: the content inside the padding, the header
        // over the full area.
        child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));

        refreshView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        refreshThreshold = (int) (getHeight() * 0.1);

        float max = getHeight();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from dragStartY, which already sits one slop below the down
                // point, so the offset starts at 0 when the drag begins.
                float y = event.getY(event.findPointerIndex(activePointerId)) - dragStartY;
                // 限制滑动范围在0到整个布局的高度
                y = Math.max(0, Math.min(max, y));
                if (contentView != null) {
                    refreshView.setVisibility(View.VISIBLE);
                    // Damping: the input is the fraction of height times 0.4, and the result
                    // scales y by 0.4. Example: height 2000 and y 500 give input 0.1, the
                    // factor-20 interpolation gives 1 - 0.9^40 ≈ 0.985, and the offset is about
                    // 197px, just under a 200px threshold.
                    y = decelerateInterpolator.getInterpolation(y / getHeight() * 0.4f) * y * 0.4f;
                    contentView.setTranslationY(y);
                    // Keeps the header's top one full height above the content's top, so the two
                    // move together.
                    refreshView.setTranslationY(y - getHeight());

                    refreshListener.onPull(y);

                    if (y >= refreshThreshold) {
                        tipText.setText(R.string.refresh_come_on);
                    } else {
                        tipText.setText(R.string.refresh_drop_down);
                    }
                }
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                int oldIndex = event.findPointerIndex(activePointerId);
                onPointerUp(event);
                int newIndex = event.findPointerIndex(activePointerId);
                if (oldIndex >= 0 && newIndex >= 0) {
                    // Shifts the drag origin by the gap between the old and new finger, so the
                    // offset does not jump when the active finger changes.
                    dragStartY += event.getY(newIndex) - event.getY(oldIndex);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float currY = contentView.getTranslationY();
                ValueAnimator animator = ValueAnimator.ofFloat(currY, 0);
                // 到达阈值后不立即回到顶部，着显示“正在刷新”
                if (currY >= refreshThreshold) {
                    animator = ValueAnimator.ofFloat(currY, refreshThreshold);
                    tipText.setText(R.string.refresh_refreshing);
                    refreshing = true;
                    refreshListener.onRefresh();
                }

                // The duration is proportional to the distance, with a full-height offset taking
                // 1000ms; e.g. 200px of 2000px gives 200ms.
                if (animator != null) {
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float y = (float) animation.getAnimatedValue();
                            if (contentView != null) {
                                contentView.setTranslationY(y);
                                refreshView.setTranslationY(y - getHeight());

                                refreshListener.onPull(y);
                            }
                        }
                    });

                    // 根据滑动的距离来确定动画的时间
                    animator.setDuration((long) (currY * 1000 / getHeight()));
                    animator.start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 设置刷新监听
     *
     * @param listener 下拉、刷新的监听
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshing(boolean isRefreshing) {
        // Only false moves anything: it animates from the current offset back to 0 with the same
        // distance-based duration, while true just sets the flag.
        refreshing = isRefreshing;
        if (contentView != null && !isRefreshing) {
            float currY = contentView.getTranslationY();
            ValueAnimator animator = ValueAnimator.ofFloat(currY, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float y = (float) animation.getAnimatedValue();
                    if (contentView != null) {
                        contentView.setTranslationY(y);
                        refreshView.setTranslationY(y - getHeight());

                        refreshListener.onPull(y);
                    }
                }
            });

            // 根据滑动的距离来确定动画的时间
            animator.setDuration((long) (currY * 1000 / getHeight()));
            animator.start();
        }
    }

    /**
     * 抬起其中一个手指，并且滑动下一个手指
     */
    private void onPointerUp(MotionEvent ev) {
        // If the lifted finger was the active one, index 1 takes over when index 0 was lifted, and
        // index 0 otherwise.
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // 抬起了当前的手指，应该找一个手指变为ActiveFinger
            final int newPointIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointIndex);
        }
    }

    private void ensureContentView() {
        if (contentView == null) {
            // Takes the first child other than the header; contentView stays null if the header is
            // the only child.
            for (int i = 0, len = getChildCount(); i < len; i++) {
                View child = getChildAt(i);
                if (!child.equals(refreshView)) {
                    contentView = child;
                    break;
                }
            }
        }
    }

    private void updateDragState(float y) {
        // A drag starts only after the finger moves down past the slop, and upward moves never
        // start one; dragStartY is put one slop past the down point so the visible offset begins
        // at 0.
        if (y - initialDownY > touchSlop && !isBeingDragged) {
            dragStartY = initialDownY + touchSlop;
            isBeingDragged = true;
        }
    }

    private boolean canChildScrollUp() {
        // -1 asks whether the child can still scroll toward its top; ListView goes through the
        // compat helper.
        if (contentView instanceof ListView) {
            return ListViewCompat.canScrollList((ListView) contentView, -1);
        }
        return contentView.canScrollVertically(-1);
    }

    private void initViews(Context context) {
        // Inflated without attaching, then added hidden with match-parent size; the arrow is
        // tinted white and turned 180 degrees.
        refreshView = LayoutInflater.from(context).inflate(R.layout.vh_refresh_layout, this, false);
        tipText = refreshView.findViewById(R.id.tip);
        arrowImage = refreshView.findViewById(R.id.arrow);
        arrowImage.setColorFilter(Color.WHITE);
        arrowImage.setRotation(180);
        refreshView.setVisibility(GONE);
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * onPull receives every offset, during drags and during both spring-back animations; onRefresh
     * fires once per release past the threshold.
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onPull(float y);
    }
}
