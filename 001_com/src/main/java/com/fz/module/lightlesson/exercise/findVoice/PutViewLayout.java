/*
 * Lets the user drag the left or right speaker image and judges where it is released. A
 * ViewDragHelper, fed by onInterceptTouchEvent and onTouchEvent, keeps the captured child inside
 * the padding; on release it accepts the child over the stay view, sends it back to its origin
 * from the last layout, or treats the release as a tap that plays its sound. computeScroll runs
 * the settle animations. The owner must call setStayView and setPlayListener before the first
 * release and set leftIsCorrect to pick the accepted side.
 */
package com.fz.module.lightlesson.exercise.findVoice;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PutViewLayout extends LinearLayout {
    private ViewDragHelper dragHelper;
    public ImageView leftView;
    public ImageView rightView;
    /**
     * Starting positions of the two speakers, refreshed on every layout pass and used as settle
     * targets when a drop is rejected or misses the target.
     */
    private Point leftOrigin = new Point();
    private Point rightOrigin = new Point();
    /**
     * Set after a correct drop; from then on tryCaptureView refuses both views, so the answer
     * cannot be dragged again.
     */
    private boolean answered = false;
    private onPlayAudioListener playListener;
    /**
     * Drop target; a release counts only when the dragged view lies wholly inside it.
     */
    private View stayView;
    public boolean leftIsCorrect = false;

    public PutViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{child, new Integer(left), new Integer(dx)}, this, changeQuickRedirect, false, 8765, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Both bounds use the left padding; for width 600, child 100 and padding 20, left
                // is held between 20 and 480, so a drag to 550 stops at 480.
                final int leftBound = getPaddingLeft();
                final int rightBound = getWidth() - child.getWidth() - leftBound;
                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
                return newLeft;
            }

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{child, new Integer(top), new Integer(dy)}, this, changeQuickRedirect, false, 8766, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Same clamp vertically, using the top padding at both top and bottom.
                final int topBound = getPaddingTop();
                final int bottomBound = getHeight() - child.getHeight() - topBound;
                final int newTop = Math.min(Math.max(top, topBound), bottomBound);
                return newTop;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 8763, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onViewDragStateChanged(state);
                // While a view is being dragged, parents are asked not to intercept the gesture so
                // a scrolling ancestor cannot take it over; the request is dropped in every other
                // state.
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    requestDisallowInterceptTouchEvent(false);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (!PatchProxy.proxy(new Object[]{releasedChild, new Float(xvel), new Float(yvel)}, this, changeQuickRedirect, false, 8767, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                    // A release over the stay view is an answer; anywhere else it counts as a tap
                    // that plays that side's sound and slides the view home. A correct answer is
                    // not settled, so it stays where it was dropped.
                    boolean isLeftVH = releasedChild == leftView;
                    int[] rect = getScreenRect(releasedChild);
                    if (isOverStayView(rect)) {
                        if (isLeftVH && leftIsCorrect) {
                            answered = true;
                            playListener.onPutCorrect(true);
                        } else if (!isLeftVH && !leftIsCorrect) {
                            answered = true;
                            playListener.onPutCorrect(false);
                        } else {
                            if (releasedChild == leftView) {
                                dragHelper.settleCapturedViewAt(leftOrigin.x, leftOrigin.y);
                            } else {
                                dragHelper.settleCapturedViewAt(rightOrigin.x, rightOrigin.y);
                            }
                            playListener.onPutWrong();
                        }
                    } else {
                        if (releasedChild == leftView) {
                            playListener.onPlayAudio(true);
                            dragHelper.settleCapturedViewAt(leftOrigin.x, leftOrigin.y);
                        } else {
                            playListener.onPlayAudio(false);
                            dragHelper.settleCapturedViewAt(rightOrigin.x, rightOrigin.y);
                        }
                    }
                    invalidate();
                }
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{child, new Integer(pointerId)}, this, changeQuickRedirect, false, 8764, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only the two speakers can be picked up, and neither once answered is set.
                return (child == leftView && !answered) || (child == rightView && !answered);
            }
        });
    }

    public void setPlayListener(onPlayAudioListener listener) {
        this.playListener = listener;
    }

    public void setStayView(View view) {
        this.stayView = view;
    }


    /**
     * View 所在区域
     *
     * @param view
     * @return
     */
    private int[] getScreenRect(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8755, new Class[]{View.class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // getLocationOnScreen fills the top-left corner; width and height complete it as {left,
        // top, right, bottom} in screen space, so views under different parents can be compared.
        int rect[] = new int[2];
        view.getLocationOnScreen(rect);
        return new int[]{rect[0], rect[1], rect[0] + view.getWidth(), rect[1] + view.getHeight()};
    }

    private boolean isOverStayView(int[] rect) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rect}, this, changeQuickRedirect, false, 8754, new Class[]{int[].class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int[] stayRect = getScreenRect(stayView);
        // Every edge must lie strictly inside the stay view: with a stay view spanning x 100 to
        // 400, a child at 150 to 250 passes, while one at 90 to 190 or starting exactly at 100
        // fails.
        if (rect[0] > stayRect[0] && rect[0] < stayRect[2] && rect[2] < stayRect[2] && rect[2] > stayRect[0]) {
            if (rect[1] > stayRect[1] && rect[1] < stayRect[3] && rect[3] < stayRect[3] && rect[3] > stayRect[1]) {
                return true;
            }
        }
        return false;
    }

    public PutViewLayout(Context context) {
        super(context);
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // continueSettling moves the settling view one step and returns true while motion remains,
        // so invalidate keeps computeScroll called until it ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        // These children are looked up once here; onLayout and the drag callbacks assume both
        // exist.
        leftView = findViewById(R.id.iv_left_img);
        rightView = findViewById(R.id.iv_right_img);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8757, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8758, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning true keeps the rest of the gesture coming here so the helper sees the moves
        // and the release.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 8760, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Origins are read after super.onLayout has placed the children, so they hold the laid-out
        // positions rather than any drag offset.
        super.onLayout(changed, l, t, r, b);
        leftOrigin.x = leftView.getLeft();
        leftOrigin.y = leftView.getTop();

        rightOrigin.x = rightView.getLeft();
        rightOrigin.y = rightView.getTop();
    }
}
