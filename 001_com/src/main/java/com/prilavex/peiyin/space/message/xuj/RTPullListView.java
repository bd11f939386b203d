/*
 * A ListView with a pull-down refresh header. The header is inflated and measured once in init,
 * then hidden by a negative top padding equal to its height. onTouchEvent tracks a drag that
 * starts at the top of the list, moves the state field between pull, release, refreshing and done,
 * and after each change calls updateHeaderState to set the arrow, spinner and text. Releasing in
 * the release state switches to refreshing and calls the OnRefreshListener, and resetHeader hides
 * the header again. Scroll events record the first visible item for the touch logic and are passed
 * on to an optional custom listener.
 */
package com.prilavex.peiyin.space.message.xuj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RTPullListView extends ListView implements
        AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView arrowImage;
    /**
     * When false, onScroll snaps back to position 0 whenever item 1 becomes first. It is set false
     * when a pull is dragged back above its start, and set true again on the next down at the top.
     */
    private boolean autoScrollEnabled;
    /**
     * Last first-visible index from onScroll. A drag only starts recording when this is 0, that
     * is, when the header row is at the top.
     */
    private int firstVisibleItem;
    /**
     * Measured header height in pixels. The drag must travel three times this before the state
     * turns to release.
     */
    private int headerHeight;
    private LinearLayout headerView;
    private LayoutInflater inflater;
    /**
     * True once the arrow has been rotated up for the release state, so returning to pull plays
     * the rotate-down animation. It is cleared on each up.
     */
    private boolean isFlipped;
    /**
     * True while a drag that began with the list at the top is being tracked; startY is only
     * meaningful then.
     */
    private boolean isRecording;
    private RotateAnimation rotateDownAnimation;
    private RotateAnimation rotateUpAnimation;
    private ProgressBar progressBar;
    private OnRefreshListener refreshListener;
    /**
     * Stays false until setonRefreshListener is called, and until then onTouchEvent does no header
     * handling.
     */
    private boolean refreshEnabled;
    private OnCustomScrollListener scrollListener;
    private int startY;
    // 0 = release to refresh, 1 = pull to refresh, 2 = refreshing, 3 = done
    private int state;
    private TextView tipsText;

    public interface OnCustomScrollListener {
        void onScroll(AbsListView absListView, int i, int i2, int i3);

        void onScrollStateChanged(AbsListView absListView, int i);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        if (PatchProxy.proxy(new Object[]{baseAdapter}, this, changeQuickRedirect, false, 26473, new Class[]{BaseAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setAdapter(baseAdapter);
    }

    public RTPullListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public RTPullListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26462, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inflater = LayoutInflater.from(context);
        // Inflated with no parent, so it has no layout params yet; measureView supplies defaults
        // for that case.
        this.headerView = (LinearLayout) this.inflater.inflate(R.layout.pull_to_refresh_header, null);
        this.arrowImage = (ImageView) this.headerView.findViewById(R.id.head_arrowImageView);
        this.progressBar = (ProgressBar) this.headerView.findViewById(R.id.head_progressBar);
        this.tipsText = (TextView) this.headerView.findViewById(R.id.head_tipsTextView);
        measureView(this.headerView);
        this.headerHeight = this.headerView.getMeasuredHeight();
        // A negative top padding of the full height pulls the header out of view.
        // updateHeaderState sets it to 0 for refreshing and back to this value for done.
        this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
        this.headerView.invalidate();
        // Added as a non-selectable header, so it is list position 0 and the data rows start at 1.
        addHeaderView(this.headerView, null, false);
        setOnScrollListener(this);
        // Both animations pivot on the arrow's own centre and keep their end angle through
        // setFillAfter, so the arrow stays flipped after the up rotation ends.
        this.rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
        this.rotateUpAnimation.setInterpolator(new LinearInterpolator());
        this.rotateUpAnimation.setDuration(250);
        this.rotateUpAnimation.setFillAfter(true);
        this.rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        this.rotateDownAnimation.setInterpolator(new LinearInterpolator());
        this.rotateDownAnimation.setDuration(200);
        this.rotateDownAnimation.setFillAfter(true);
        // Starts in the done state, with pull handling off until a refresh listener is set.
        this.state = 3;
        this.refreshEnabled = false;
        this.autoScrollEnabled = true;
    }

    private void measureView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26472, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // Width is measured from the view's own params against a zero parent. Height is exact when
        // the params give a positive height and unspecified otherwise, so a wrap-content header
        // reports its natural height before any layout pass.
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), layoutParams.height > 0 ? MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : MeasureSpec.makeMeasureSpec(0, 0));
    }

    private void updateHeaderState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26467, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only changes the header views. Callers set state first, and the refresh callback is sent
        // separately by notifyRefresh.
        switch (this.state) {
            case 0:
                this.arrowImage.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                this.tipsText.setVisibility(View.VISIBLE);
                this.arrowImage.clearAnimation();
                this.arrowImage.startAnimation(this.rotateUpAnimation);
                this.tipsText.setText(getResources().getString(R.string.release_to_refresh));
                CLog.logInfo("RTPullListView", "\u5f53\u524d\u72b6\u6001\uff0c\u677e\u5f00\u5237\u65b0");
                return;
            case 1:
                this.progressBar.setVisibility(View.GONE);
                this.tipsText.setVisibility(View.VISIBLE);
                this.arrowImage.clearAnimation();
                this.arrowImage.setVisibility(View.VISIBLE);
                // The arrow is rotated back down only when coming from release; entering pull from
                // done just shows it unrotated.
                if (this.isFlipped) {
                    this.isFlipped = false;
                    this.arrowImage.clearAnimation();
                    this.arrowImage.startAnimation(this.rotateDownAnimation);
                    this.tipsText.setText(getResources().getString(R.string.pull_to_refresh));
                    return;
                }
                this.tipsText.setText(getResources().getString(R.string.pull_to_refresh));
                return;
            case 2:
                // Zero padding shows the full header while refreshing, whatever distance the user
                // pulled.
                this.headerView.setPadding(0, 0, 0, 0);
                this.progressBar.setVisibility(View.VISIBLE);
                this.arrowImage.clearAnimation();
                this.arrowImage.setVisibility(View.GONE);
                this.tipsText.setText(getResources().getString(R.string.refreshing));
                CLog.logInfo("RTPullListView", "\u5f53\u524d\u72b6\u6001,\u6b63\u5728\u5237\u65b0...");
                return;
            case 3:
                this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
                this.progressBar.setVisibility(View.GONE);
                this.arrowImage.clearAnimation();
                this.arrowImage.setImageResource(R.drawable.refarrawup);
                this.tipsText.setText("pull_to_refresh");
                CLog.logInfo("RTPullListView", "\u5f53\u524d\u72b6\u6001\uff0cdone");
                return;
            default:
                return;
        }
    }

    private void notifyRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26470, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.refreshListener != null) {
            this.refreshListener.onRefresh();
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 26463, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.firstVisibleItem = firstVisibleItem;
        // Keeps item 1 from becoming first after a pull was dragged back up by snapping to the
        // header position.
        if (firstVisibleItem == 1 && !this.autoScrollEnabled) {
            setSelection(0);
        }
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 26465, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26466, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.refreshEnabled) {
            // Action codes 0, 1 and 2 are down, up and move. Every event still goes to the
            // ListView at the end, so normal scrolling continues during a pull.
            switch (event.getAction()) {
                case 0:
                    // A drag is tracked only if it starts while the header row is first visible.
                    // startY is the reference for all later distances.
                    if (this.firstVisibleItem == 0 && !this.isRecording) {
                        this.isRecording = true;
                        this.autoScrollEnabled = true;
                        this.startY = (int) event.getY();
                        CLog.logInfo("RTPullListView", "\u5728down\u65f6\u5019\u8bb0\u5f55\u5f53\u524d\u4f4d\u7f6e\u2018");
                    }
                    break;
                case 1:
                    // An up while refreshing changes nothing. From pull the header hides without a
                    // refresh, and from release it switches to refreshing and calls the listener
                    // once. Pull becomes done before the release check runs, so only one of the
                    // two branches can fire.
                    if (this.state != 2 && this.state != 4) {
                        if (this.state == 1) {
                            this.state = 3;
                            updateHeaderState();
                            CLog.logInfo("RTPullListView", "\u7531\u4e0b\u62c9\u5237\u65b0\u72b6\u6001\uff0c\u5230done\u72b6\u6001");
                        }
                        if (this.state == 0) {
                            this.state = 2;
                            updateHeaderState();
                            notifyRefresh();
                            CLog.logInfo("RTPullListView", "\u7531\u677e\u5f00\u5237\u65b0\u72b6\u6001\uff0c\u5230done\u72b6\u6001");
                        }
                    }
                    this.isRecording = false;
                    this.isFlipped = false;
                    break;
                case 2:
                    int tempY = (int) event.getY();
                    // A drag that began lower in the list starts recording here once scrolling
                    // reaches the top, so the pull distance counts from that point.
                    if (!this.isRecording && this.firstVisibleItem == 0) {
                        CLog.logInfo("RTPullListView", "\u5728move\u65f6\u5019\u8bb0\u5f55\u4e0b\u4f4d\u7f6e");
                        this.isRecording = true;
                        this.startY = tempY;
                    }
                    if (this.state != 2 && this.isRecording && this.state != 4) {
                        if (this.state == 0) {
                            setSelection(0);
                            // In release, moving back under the threshold returns to pull, and
                            // moving back to or above the start point hides the header as done.
                            if ((tempY - this.startY) / 3 < this.headerHeight && tempY - this.startY > 0) {
                                this.state = 1;
                                updateHeaderState();
                                CLog.logInfo("RTPullListView", "\u7531\u677e\u5f00\u5237\u65b0\u72b6\u6001\u8f6c\u53d8\u5230\u4e0b\u62c9\u5237\u65b0\u72b6\u6001");
                            } else if (tempY - this.startY <= 0) {
                                this.state = 3;
                                updateHeaderState();
                                CLog.logInfo("RTPullListView", "\u7531\u677e\u5f00\u5237\u65b0\u72b6\u6001\u8f6c\u53d8\u5230done\u72b6\u6001");
                            }
                        }
                        if (this.state == 1) {
                            setSelection(0);
                            // The distance is divided by 3. With a 60 px header, a 150 px drag
                            // gives 50, still under the height, so it stays in pull; 180 px gives
                            // 60 and reaches release.
                            if ((tempY - this.startY) / 3 >= this.headerHeight) {
                                this.state = 0;
                                this.isFlipped = true;
                                updateHeaderState();
                                CLog.logInfo("RTPullListView", "\u7531done\u6216\u8005\u4e0b\u62c9\u5237\u65b0\u72b6\u6001\u8f6c\u53d8\u5230\u677e\u5f00\u5237\u65b0");
                            } else if (tempY - this.startY <= 0) {
                                this.state = 3;
                                updateHeaderState();
                                // Dragging back past the start turns autoScroll off, so onScroll
                                // keeps the header row first until the next down at the top.
                                this.autoScrollEnabled = false;
                                CLog.logInfo("RTPullListView", "\u7531DOne\u6216\u8005\u4e0b\u62c9\u5237\u65b0\u72b6\u6001\u8f6c\u53d8\u5230done\u72b6\u6001");
                            }
                        }
                        // A downward move from done starts a new pull, and this is also how the
                        // first move of a drag leaves the initial done state.
                        if (this.state == 3 && tempY - this.startY > 0) {
                            this.state = 1;
                            updateHeaderState();
                        }
                        if (this.state == 1) {
                            // The header top follows a third of the drag. With height 60 and a 90
                            // px drag the padding is -60 + 30 = -30, so half the header shows.
                            this.headerView.setPadding(0, (-1 * this.headerHeight) + (tempY - this.startY) / 3, 0, 0);
                        }
                        if (this.state == 0) {
                            // Past the threshold the padding turns positive, so the header keeps
                            // moving down beyond its full height. For example, a 240 px drag on a
                            // 60 px header gives 80 - 60 = 20.
                            this.headerView.setPadding(0, ((tempY - this.startY) / 3) - this.headerHeight, 0, 0);
                            break;
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Setting a listener is what turns pull-to-refresh on. Passing null still enables it, and
     * notifyRefresh then does nothing.
     */
    public void setonRefreshListener(OnRefreshListener onRefreshListener) {
        this.refreshListener = onRefreshListener;
        this.refreshEnabled = true;
    }

    /**
     * Ends a refresh by returning to done, hiding the header with negative padding and scrolling
     * back to position 0. No touch path leaves the refreshing state, so the header stays shown
     * until this is called.
     */
    public void resetHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.state = 3;
        updateHeaderState();
        invalidateViews();
        setSelection(0);
    }

    public void setOnCustomScrollListener(OnCustomScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
