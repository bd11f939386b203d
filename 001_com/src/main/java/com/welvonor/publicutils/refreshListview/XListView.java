/*
 * Turns vertical drags on the list into a pull-to-refresh header and a load-more footer. At the
 * top of the list, onTouchEvent grows the header by half the finger's travel. On release it either
 * locks the header at refreshDistance and calls onRefresh, or collapses it. An upward drag at the
 * last row, or a tap on the footer, calls onLoadMore. refreshing and loadingMore stay set until
 * the caller reports back with stopRefresh or stopLoadMore, and no load starts while either is
 * set.
 */
package com.welvonor.publicutils.refreshListview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (a header that grows while pulled at the top) and load more (a
 * footer, tapped or pulled up at the end). The listener gets the id given with it.
 */
public class XListView extends ListView {
    private static final int REFRESH_DISTANCE = 60;

    private final TextView header;
    private final TextView footer;
    private IXListViewListener listener;
    private int listenerId;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;
    private final int refreshDistance;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 60 dp threshold converted to pixels: on a density of 2.0 it is 120 px, so the header
        // must reach 120 px before a release starts a refresh.
        refreshDistance = (int) (REFRESH_DISTANCE * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // The header starts at height 0, so it is hidden; only setHeaderHeight changes its height.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, refreshDistance / 4, 0, refreshDistance / 4);
        footer.setText("加载更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        // The footer stays hidden until setPullLoadEnable(true) shows it.
        footer.setVisibility(View.GONE);
    }

    public void setXListViewListener(IXListViewListener listener, int id) {
        this.listener = listener;
        this.listenerId = id;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setText("加载更多");
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) header.getLayoutParams();
        // A negative height, which an upward drag can produce, is clamped to 0.
        params.height = Math.max(height, 0);
        header.setLayoutParams(params);
        // The refreshing label takes priority; otherwise the label depends on whether the height
        // has reached refreshDistance.
        header.setText(refreshing ? "正在刷新" : height >= refreshDistance ? "松开刷新" : "下拉刷新");
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        footer.setText("正在加载");
        if (listener != null) {
            listener.onLoadMore(listenerId);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that arrives with no preceding down (lastY reset to -1) starts measuring
                // from here, giving a zero delta.
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (header.getHeight() > 0 || deltaY > 0)) {
                    // Adds half the finger's travel, so dragging 100 px down adds 50 px. Returning
                    // true keeps the list from scrolling while the header resizes. Once the header
                    // is open, an upward move shrinks it.
                    setHeaderHeight(header.getLayoutParams().height + (int) (deltaY / 2));
                    return true;
                }
                // An upward drag (negative delta) while the last row, which is the footer, is on
                // screen.
                if (deltaY < 0 && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                break;
            default:
                // Up, cancel and every other action end the drag.
                lastY = -1;
                if (pullRefreshEnable && !refreshing && header.getLayoutParams().height > 0) {
                    // Released at or past the threshold: the header snaps to exactly
                    // refreshDistance and stays there until stopRefresh.
                    if (header.getLayoutParams().height >= refreshDistance) {
                        refreshing = true;
                        setHeaderHeight(refreshDistance);
                        if (listener != null) {
                            listener.onRefresh(listenerId);
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh(int id);

        void onLoadMore(int id);
    }
}
