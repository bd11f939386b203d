/*
 * Runs a four-piece drag-and-drop puzzle. Each of four ImageBorderView children can be dragged
 * with a ViewDragHelper. On release, the piece is tested against four target slots given in screen
 * coordinates. A piece dropped within snapDistance of the slot whose index equals its Integer tag
 * settles into one quadrant of a two-by-two grid anchored at originX/originY, is scaled and is
 * reported to the listener; any other drop settles it back to where it sat at the last layout. The
 * target rects, snapDistance and origin are read only on release, so callers must fill them before
 * a piece is dropped.
 */
package com.fz.module.lightlesson.exercise.puzzle;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.fz.module.lightlesson.R;

public class PuzzleLayout extends LinearLayout {
    /**
     * Created only by the two-argument constructor; the touch and scroll overrides below all go
     * through it.
     */
    private ViewDragHelper dragHelper;
    public ImageBorderView borderView1;
    public ImageBorderView borderView2;
    public ImageBorderView borderView3;
    public ImageBorderView borderView4;
    /**
     * Set once a piece snaps into its slot; tryCaptureView then refuses to pick that piece up
     * again, and nothing here clears these flags.
     */
    private boolean isPiece1Placed=false;
    private boolean isPiece2Placed=false;
    private boolean isPiece3Placed=false;
    private boolean isPiece4Placed=false;
    private onStateChangeListener stateListener;
    /**
     * Slot bounds as {left, top, right, bottom} in screen pixels, since isWithinSlot compares them
     * with getScreenRect output; slot 1's width and height also size every grid cell and the scale
     * factors.
     */
    public int[] targetRect1 = new int[4];
    public int[] targetRect2 = new int[4];
    public int[] targetRect3 = new int[4];
    public int[] targetRect4 = new int[4];
    /**
     * Pixels by which a piece's edges may fall outside a slot and still count as inside it.
     */
    public int snapDistance;
    /**
     * Child positions relative to this layout, recorded in onLayout, used to send rejected pieces
     * back.
     */
    private Point homePoint1 = new Point();
    private Point homePoint2 = new Point();
    private Point homePoint3 = new Point();
    private Point homePoint4 = new Point();
    /**
     * Top-left of the grid's first cell in this layout's own coordinates, the system
     * settleCapturedViewAt uses, unlike the screen coordinates of the target rects.
     */
    public int originX;
    public int originY;


    public PuzzleLayout(Context context) {
        super(context);
    }

    public PuzzleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            // Only one of the four pieces that is not yet placed can be captured; capturing
            // switches its border to state 0 and redraws it.
            @Override
            public boolean tryCaptureView(@NonNull View view, int i) {
                if (view == borderView1 && !isPiece1Placed){
                    borderView1.setShowBorder(0);
                    borderView1.refresh();
                    return true;
                }else if (view ==borderView2 && !isPiece2Placed){
                    borderView2.setShowBorder(0);
                    borderView2.refresh();
                    return true;
                }else if (view ==borderView3 && !isPiece3Placed){
                    borderView3.setShowBorder(0);
                    borderView3.refresh();
                    return true;
                }else if (view ==borderView4 && !isPiece4Placed){
                    borderView4.setShowBorder(0);
                    borderView4.refresh();
                    return true;
                }
                return false;
            }

            // Keeps the piece inside the layout horizontally, subtracting the left padding at both
            // ends; e.g. width 1000, piece 200 and padding 16 allow left values from 16 to 784.
            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                final int leftBound = getPaddingLeft();
                final int rightBound = getWidth() - child.getWidth() - leftBound;
                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
                return newLeft;
            }

            // Same clamp vertically, using the top padding at both ends.
            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                final int topBound = getPaddingTop();
                final int bottomBound = getHeight() - child.getHeight() - topBound;
                final int newTop = Math.min(Math.max(top, topBound), bottomBound);
                return newTop;
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Each piece's tag must be an Integer slot index 0 to 3; an unset tag throws when
                // unboxed.
                int tag = -1;
                int border = 0;
                if (releasedChild == borderView1){
                    tag = (Integer) borderView1.getTag();
                    borderView1.setShowBorder(2);
                    borderView1.refresh();
                }else if (releasedChild ==borderView2){
                    borderView2.setShowBorder(2);
                    borderView2.refresh();
                    tag = (Integer) borderView2.getTag();
                }else if (releasedChild ==borderView3){
                    borderView3.setShowBorder(2);
                    borderView3.refresh();
                    tag = (Integer) borderView3.getTag();
                }else if (releasedChild ==borderView4){
                    borderView4.setShowBorder(2);
                    borderView4.refresh();
                    tag = (Integer) borderView4.getTag();
                }else {
                    // Releases of anything other than the four pieces are ignored.
                    return;
                }
                // find the slot the piece was dropped into
                final int[] releasedChildRect = getScreenRect(releasedChild);
                // Slots are tried in order 0 to 3 and the first match fixes border; when none
                // matches, border ends at 3 but isPlacedInto stays false.
                boolean isPlacedInto = isWithinSlot(releasedChildRect, 0);
                if (!isPlacedInto) {
                    isPlacedInto = isWithinSlot(releasedChildRect, 1);
                    border = 1;
                }
                if (!isPlacedInto) {
                    isPlacedInto = isWithinSlot(releasedChildRect, 2);
                    border = 2;
                }
                if (!isPlacedInto) {
                    isPlacedInto = isWithinSlot(releasedChildRect, 3);
                    border = 3;
                }
                // A drop counts only if the first matching slot equals the piece's tag; e.g. a
                // piece tagged 2 that is also within slot 1's range is rejected and sent home.
                if (isPlacedInto&&border!=tag){
                    isPlacedInto = false;
                }
                if (isPlacedInto) {
                    //放置到正确目标位
                    final int[] target;
                    if (border == 0){
                        target = targetRect1;
                    }else if (border == 1){
                        target = targetRect2;
                    }else if (border == 2){
                        target = targetRect3;
                    }else {
                        target = targetRect4;
                    }
                    // Scale factors divide slot 1's size by piece 1's size, e.g. a 300px slot and
                    // a 150px piece give 2.0; with the default pivot at the top-left, the piece
                    // grows right and down from where it settles.
                    final float scaleX = (float) (targetRect1[2] - targetRect1[0]) / borderView1.getWidth();
                    final float scaleY = (float) (targetRect1[3] - targetRect1[1]) / borderView1.getHeight();

                    releasedChild.setPadding(0, 0, 0, 0);
                    if (releasedChild==PuzzleLayout.this.borderView1){
                        // Marking the piece placed before it settles stops it being grabbed again
                        // while it animates.
                        isPiece1Placed = true;
                    }else if (releasedChild ==PuzzleLayout.this.borderView2){
                        isPiece2Placed = true;
                    }else if (releasedChild ==PuzzleLayout.this.borderView3){
                        isPiece3Placed =true;
                    }else if (releasedChild ==PuzzleLayout.this.borderView4){
                        isPiece4Placed =true;
                    }
                    // Each grid cell has slot 1's size; slots 0 and 1 form the top row, 2 and 3
                    // the bottom. E.g. origin (40,60) and a 200x150 cell settle slot 3 at
                    // (240,210).
                    final int rectWidth = targetRect1[2] - targetRect1[0];
                    final int rectHeight = targetRect1[3] - targetRect1[1];
                    if (border == 0 ) {
                        dragHelper.settleCapturedViewAt(originX, originY);
                    } else if (border == 1 ) {
                        dragHelper.settleCapturedViewAt(originX + rectWidth, originY);
                    } else if (border == 2 ) {
                        dragHelper.settleCapturedViewAt(originX, originY + rectHeight);
                    } else {
                        dragHelper.settleCapturedViewAt(originX + rectWidth, originY + rectHeight);
                    }
                    final ScaleAnimation scaleAnimation = new ScaleAnimation(1, scaleX, 1, scaleY);
                    scaleAnimation.setDuration(500);
                    // fillAfter keeps the scaled size after the 500 ms run until the piece is
                    // hidden.
                    scaleAnimation.setFillAfter(true);
                    // The anonymous listener needs an effectively final copy of border.
                    int finalBorder = border;
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // All of this runs only when a listener is set. It reports the 1-based
                            // slot number (border + 1) and hides the piece. It calls
                            // onAllPiecesPlaced only once all four pieces are invisible.
                            if (stateListener != null) {
                                if (finalBorder == 0) {
                                    stateListener.onPieceAnimated(1);
                                } else if (finalBorder == 1) {
                                    stateListener.onPieceAnimated(2);
                                } else if (finalBorder == 2) {
                                    stateListener.onPieceAnimated(3);
                                } else {
                                    stateListener.onPieceAnimated(4);
                                }
                                if (releasedChild == borderView1) {
                                    borderView1.setVisibility(INVISIBLE);
                                } else if (releasedChild == borderView2) {
                                    borderView2.setVisibility(INVISIBLE);
                                } else if (releasedChild == borderView3) {
                                    borderView3.setVisibility(INVISIBLE);
                                } else {
                                    borderView4.setVisibility(INVISIBLE);
                                }
                                if (borderView1.getVisibility() == INVISIBLE && borderView2.getVisibility() == INVISIBLE
                                        && borderView3.getVisibility() == INVISIBLE && borderView4.getVisibility() == INVISIBLE) {
                                    stateListener.onAllPiecesPlaced();
                                }
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });
                    releasedChild.startAnimation(scaleAnimation);
                } else {
                    // A rejected drop switches the piece to border state 1 and glides it back to
                    // its recorded home point.
                    if (releasedChild == borderView1) {
                        borderView1.setShowBorder(1);
                        borderView1.refresh();
                        dragHelper.settleCapturedViewAt(homePoint1.x, homePoint1.y);
                    } else if (releasedChild == borderView2) {
                        borderView2.setShowBorder(1);
                        borderView2.refresh();
                        dragHelper.settleCapturedViewAt(homePoint2.x, homePoint2.y);
                    } else if (releasedChild == borderView3) {
                        borderView3.setShowBorder(1);
                        borderView3.refresh();
                        dragHelper.settleCapturedViewAt(homePoint3.x, homePoint3.y);
                    } else if (releasedChild == borderView4) {
                        borderView4.setShowBorder(1);
                        borderView4.refresh();
                        dragHelper.settleCapturedViewAt(homePoint4.x, homePoint4.y);
                    }
                }
                // invalidate starts the computeScroll loop that advances the settle movement.
                invalidate();
            }
        });
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling view one step; invalidating again keeps frames coming
        // until the helper reports it has arrived.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Pieces are looked up by fixed ids in the inflated layout; each cast throws if its id
        // belongs to another view type.
        borderView1 = (ImageBorderView) findViewById(R.id.iv_move_1);
        borderView2 = (ImageBorderView) findViewById(R.id.iv_move_2);
        borderView3 = (ImageBorderView) findViewById(R.id.iv_move_3);
        borderView4 = (ImageBorderView) findViewById(R.id.iv_move_4);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a drag starts and then takes the gesture from the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of the gesture, so the helper sees
        // the move and up events.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After LinearLayout positions the children, their top-left corners become the home
        // points; this repeats on every layout pass.
        homePoint1.x = borderView1.getLeft();
        homePoint1.y = borderView1.getTop();
        homePoint2.x = borderView2.getLeft();
        homePoint2.y = borderView2.getTop();
        homePoint3.x = borderView3.getLeft();
        homePoint3.y = borderView3.getTop();
        homePoint4.x = borderView4.getLeft();
        homePoint4.y = borderView4.getTop();
    }

    public void setListener(onStateChangeListener stateChangeListener){
        stateListener = stateChangeListener;
    }

    /**
     * Tests whether a piece rect {left, top, right, bottom} lies within the slot at index, widened
     * by snapDistance on every side; any index other than 0 to 2 selects slot 4.
     */
    private boolean isWithinSlot(int[] rect, int index) {
        boolean isPlacedInto = true;
        final int[] targetRect;
        if (index == 0) {
            targetRect = targetRect1;
        } else if (index == 1) {
            targetRect = targetRect2;
        } else if (index == 2) {
            targetRect = targetRect3;
        } else {
            targetRect = targetRect4;
        }
        // Each edge must fall strictly inside the widened range; e.g. slot [100,100,300,300] with
        // snap 20 accepts a piece at [90,110,290,310] but not one whose left edge is at 80.
        if (rect[0]>targetRect[0]-snapDistance && rect[0]<targetRect[2]+snapDistance && rect[2]<targetRect[2]+snapDistance && rect[2]>targetRect[0]-snapDistance
        && rect[1]>targetRect[1]-snapDistance && rect[1]<targetRect[3]+snapDistance && rect[3]<targetRect[3]+snapDistance && rect[3]>targetRect[1]-snapDistance){
        } else {
            isPlacedInto = false;
        }
        return isPlacedInto;
    }

    private int[] getScreenRect(View view) {
        int[] location = new int[2];
        // Builds bounds in the same screen coordinates as the target rects, from the view's
        // on-screen position plus its width and height.
        view.getLocationOnScreen(location);
        return new int[]{
                location[0], location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight()
        };
    }

}
