/*
 * A ViewPager that sends touch input either to normal page swiping or to the image view on the
 * current page of a PicPagerAdapter. On every event onTouchEvent reads the adapter's current view
 * and calls reset() on the one from the page just left. It then either forwards the event to the
 * ViewPager or drives the image itself: two-finger moves zoom it by the change in finger spacing
 * around a fixed midpoint, and one-finger moves pan it unless it reports being at the edge in the
 * drag direction. The scrolling flag, kept by onPageScrolled, decides which path wins, and flings
 * reach the image only while it is false. Quick taps and long presses without movement are
 * reported to the two listener interfaces.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.peiyin.view.adapter.PicPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PicViewPager extends ViewPager{
	/**
	 * Static hook handed to PatchProxy.proxy; each method asks it first and, when the result
	 * isSupported, returns that result instead of running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Midpoint of the first two pointers, taken when the second finger lands and kept for the
	 * whole pinch; every zoom step is centred on it.
	 */
	private float midX;
	private float midY;
	private PicPagerAdapter adapter;
	private CustomImageView currentView;
	private CustomImageView previousView;
	/**
	 * Position from the previous handled event, so each ACTION_MOVE pans by the change since the
	 * last event rather than since the first touch.
	 */
	private float lastX;
	private float lastY;
	/**
	 * Finger spacing at the previous pinch step; each move divides the new spacing by it to get an
	 * incremental scale factor.
	 */
	private float lastSpacing;
	/**
	 * Pointer count tracked from DOWN, POINTER_DOWN, POINTER_UP and UP; a value of 2 or more turns
	 * moves into zoom steps.
	 */
	private int pointerCount = 0;
	/**
	 * Set when a finger lifts, so the next one-finger move is skipped instead of panning by the
	 * gap between the position stored from the pointer-up event and the finger that remains.
	 */
	private boolean suppressMove = false;
	/**
	 * True while the page offset is at least 0.01; while set, moves and extra fingers go to the
	 * ViewPager rather than the image.
	 */
	private boolean scrolling = false;
	/**
	 * Cleared by a second finger, a move past 20 px, an up event or any other action; the delayed
	 * long-press task fires only if it is still set.
	 */
	private boolean longPressPending = false;
	private int downX = 0;
	private int downY = 0;
	/**
	 * Stays true only if no second finger lands and the finger never strays more than 20 px, which
	 * is one of the conditions for a click on ACTION_UP.
	 */
	private boolean tapCandidate = false;
	private long downTime = 0;
	private float moveX;
	private float moveY;

	private OnViewPagerClickListener clickListener;
	private OnViewPagerLongClickListener longClickListener;
    /**
     * Only onFling is overridden, so the detector here serves just to hand fling velocity to the
     * current image.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			PatchProxyResult result = PatchProxy.proxy(
					new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this,
					changeQuickRedirect, false, 27082,
					new Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class},
					boolean.class);
			if (result.isSupported) {
				return (Boolean) result.result;
			}

			// A fling with a missing start or end event is consumed and does nothing.
			if (e1 == null || e2 == null) {
				return true;
			}
			if (scrolling) {
				return true;
			}

			if (currentView != null) {
				// The fling starts at the midpoint of the gesture's start and end points: e1 at
				// (100,100) and e2 at (300,200) give (200,150).
				float x = (e2.getX() + e1.getX()) / 2;
				float y = (e2.getY() + e1.getY()) / 2;
				CustomImageView.startFling(currentView, x, y, velocityX, velocityY);
			}
			return true;
		}
	};
    private GestureDetector gestureDetector;

	/**
	 * Creates the gesture detector once; it is fed every event that reaches the image-handling
	 * path of onTouchEvent.
	 */
	public PicViewPager(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
		gestureDetector = new GestureDetector(context, gestureListener);
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset),
				new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 27081,
				new Class[]{int.class, float.class, int.class}, void.class).isSupported) {
			return;
		}
		// Offsets below 0.01 of a page count as settled, so a tiny leftover offset does not keep
		// touches away from the image.
		if (0.01 <= positionOffset)
			scrolling = true;
		else {
			scrolling = false;
		}

		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

    @Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{paramMotionEvent}, this,
				changeQuickRedirect, false, 27077, new Class[]{MotionEvent.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// With no PicPagerAdapter stored, every event is consumed and ignored, so the pager does
		// not page either.
		if (adapter == null) {
			return true;
		}

		// Read again on every event because the adapter's current view changes as pages change.
		currentView = adapter.currentView;

		// Only the image of the page just left is reset, and only once, because previousView is
		// then moved to the new page.
		if (previousView != null && previousView != currentView) {
			previousView.reset();
		}
		previousView = currentView;

        if (adapter != null && currentView !=null) {
			// The detector sees every event before the switch, so flings are found whatever the
			// branch below does.
			gestureDetector.onTouchEvent(paramMotionEvent);
			// Masking with 0xFF drops the pointer index bits, so POINTER_DOWN and POINTER_UP match
			// for any finger.
			switch (paramMotionEvent.getAction() & 0xFF) {
			case MotionEvent.ACTION_DOWN:
				pointerCount = 1;
				longPressPending = true;
				tapCandidate = true;
				downTime = System.currentTimeMillis();
				downX = (int) paramMotionEvent.getX();
				downY = (int) paramMotionEvent.getY();
				// The delayed task calls the long-click listener at 1000 ms if the press is still
				// pending.
				postDelayed(new Runnable() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void run() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27083,
								new Class[0], void.class).isSupported) {
							return;
						}
						if (longPressPending && longClickListener != null)
							longClickListener.onLongClick(PicViewPager.this);
					}
				}, 1000);
				// DOWN is always passed to the ViewPager so it can track a swipe that begins with
				// this touch.
				super.onTouchEvent(paramMotionEvent);
			break;
			case MotionEvent.ACTION_POINTER_DOWN:
				longPressPending = false;
		        pointerCount += 1;
		        longPressPending = false;
		        // Once a page swipe is under way, extra fingers go to the pager and no pinch
		        // starts.
		        if (scrolling) {
		        	super.onTouchEvent(paramMotionEvent);
				}
				else {
					// Spacing and midpoint come from pointer indices 0 and 1 as they stand when
					// the second finger lands.
					lastSpacing = computeSpacing(paramMotionEvent);
					updateMidPoint(paramMotionEvent);
	                tapCandidate = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Movement of more than 20 px on either axis from the down point ends both the tap
				// and the long-press.
				if (Math.abs(downX - paramMotionEvent.getX()) > 20
						|| Math.abs(downY - paramMotionEvent.getY()) > 20) {
					longPressPending = false;
					tapCandidate = false;
				}

				if (scrolling) {
					super.onTouchEvent(paramMotionEvent);
				}
				else {
					// Because lastSpacing is updated every step, the ratios multiply to the total
					// change: 150 to 165 gives 1.1, then 165 to 198 gives 1.2, a total of 1.32 =
					// 198/150.
					if (pointerCount >= 2) {
						float f3 = computeSpacing(paramMotionEvent);
						float f4 = f3 / lastSpacing;
						lastSpacing = f3;

						currentView.zoom(f4, midX, midY);

					} else if (suppressMove) {
						// This move is dropped; lastX and lastY are still updated after the
						// switch, so the next move pans from here.
						suppressMove = false;

					}else {
						moveX = paramMotionEvent.getX();
						moveY = paramMotionEvent.getY();

						float dx = moveX - lastX;
						float f2 = moveY - lastY;

						// Dragging right at the left edge or left at the right edge hands the move
						// to the ViewPager so it can change page; any other drag pans the image by
						// the delta.
						if ((dx > 0 && currentView.isAtLeftEdge()) || (dx < 0 && currentView.isAtRightEdge())) {
							super.onTouchEvent(paramMotionEvent);
						}
						else
							currentView.moveBy(dx, f2);
					} 
				}

				break;
			case MotionEvent.ACTION_POINTER_UP:
				longPressPending = false;
		        pointerCount -= 1;
		        // POINTER_UP always reaches the ViewPager so its pointer tracking stays in step.
		        super.onTouchEvent(paramMotionEvent);
				if (!scrolling) {
					suppressMove = true;
					// onScaleEnd is called only when the pager is not scrolling.
					currentView.onScaleEnd();
				}
		        tapCandidate = false;

				break;
			case MotionEvent.ACTION_UP:
		        pointerCount = 0;
		        longPressPending = false;

		        if (scrolling) {
		        	super.onTouchEvent(paramMotionEvent);
				}
                // Cleared on every up; a later onPageScrolled call sets it again while the page
                // settles.
                scrolling = false;

		        // A click needs a press shorter than 200 ms with no second finger and no move past
		        // the slop, for example down at 0 ms and up at 150 ms.
		        long l = System.currentTimeMillis() - downTime;
		        if (tapCandidate && clickListener != null && l < 200)
					clickListener.onClick(PicViewPager.this);
				break;
			default:

				longPressPending = false;
				break;
			}
			// Updated after the switch, so a move in this event was measured against the previous
			// event's position.
			lastX = paramMotionEvent.getX();
			lastY = paramMotionEvent.getY();
			return true;
		}
		else
			return super.onTouchEvent(paramMotionEvent);
	}

	@Override
	public void setAdapter(PagerAdapter paramPagerAdapter) {
		if (PatchProxy.proxy(new Object[]{paramPagerAdapter}, this, changeQuickRedirect, false, 27080,
				new Class[]{PagerAdapter.class}, void.class).isSupported) {
			return;
		}
		// Only a PicPagerAdapter is stored; any other adapter is still set on the pager while the
		// stored field keeps its previous value.
		if (paramPagerAdapter instanceof PicPagerAdapter)
			adapter = ((PicPagerAdapter) paramPagerAdapter);
		super.setAdapter(paramPagerAdapter);
	}
	public void setOnViewPagerClickListener(
			OnViewPagerClickListener paramOnViewPagerClickListener) {
		clickListener = paramOnViewPagerClickListener;
	}

	public void setOnViewPagerLongClickListener(
			OnViewPagerLongClickListener paramOnViewPagerLongClickListener) {
		longClickListener = paramOnViewPagerLongClickListener;
	}

	private void updateMidPoint(MotionEvent paramMotionEvent) {
		if (PatchProxy.proxy(new Object[]{paramMotionEvent}, this, changeQuickRedirect, false, 27079,
				new Class[]{MotionEvent.class}, void.class).isSupported) {
			return;
		}
		// This equals the average of the two positions: x0 = 100 and x1 = 300 give 300 + (-200)/2
		// = 200.
		midX = paramMotionEvent.getX(1) + (paramMotionEvent.getX(0) - paramMotionEvent.getX(1)) / 2;
		midY = paramMotionEvent.getY(1) + (paramMotionEvent.getY(0) - paramMotionEvent.getY(1)) / 2;
	}

	private float computeSpacing(MotionEvent paramMotionEvent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{paramMotionEvent}, this,
				changeQuickRedirect, false, 27078, new Class[]{MotionEvent.class}, float.class);
		if (result.isSupported) {
			return (Float) result.result;
		}
		// Straight-line distance between pointers 0 and 1: (0,0) and (30,40) give 50.
		float f1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
		float f2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
		return (float) Math.sqrt(f1 * f1 + f2 * f2);
	}
	
	public interface OnViewPagerClickListener {
		public void onClick(PicViewPager viewPager);
	}

	public interface OnViewPagerLongClickListener {
		public void onLongClick(PicViewPager viewPager);
	}
}
