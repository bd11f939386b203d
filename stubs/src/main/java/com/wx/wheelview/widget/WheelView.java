// Stand-in for WheelView of WheelView (com.wx.wheelview): shows the rows around the selected one, styled by its
// WheelViewStyle, moves the selection as the finger drags and reports each new selection to its listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * This stub is a LinearLayout that rebuilds its few rows on every change, whereas the library's
 * WheelView is a ListView that scrolls its rows.
 */
public class WheelView<T> extends LinearLayout {
    /**
     * The size is fixed at three rows here, whereas the library lets setWheelSize change it.
     */
    private static final int WHEEL_SIZE = 3;

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int holoBorderWidth = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter<T> mWheelAdapter;
    private List<T> mList;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mOnWheelItemSelectedListener;
    private int mSelection = 0;
    private int mReportedPosition = -1;
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        if (mList != null) {
            mWheelAdapter.setData(mList);
        }
        refresh();
    }

    public void setWheelData(List<T> list) {
        if (mWheelAdapter == null) {
            throw new IllegalStateException("wheel adapter is null");
        }
        mList = list;
        mWheelAdapter.setData(list);
        mSelection = Math.max(0, Math.min(mSelection, list.size() - 1));
        refresh();
        report();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refresh();
    }

    public void setSelection(int selection) {
        if (mList == null || selection < 0 || selection >= mList.size()) {
            return;
        }
        mSelection = selection;
        refresh();
        // Like the library, the new selection is reported once the wheel has scrolled to it.
        post(this::report);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mOnWheelItemSelectedListener = listener;
    }

    private void report() {
        if (mList == null || mList.isEmpty() || mReportedPosition == mSelection) {
            return;
        }
        mReportedPosition = mSelection;
        if (mOnWheelItemSelectedListener != null) {
            mOnWheelItemSelectedListener.onItemSelected(mSelection, mList.get(mSelection));
        }
    }

    private void refresh() {
        removeAllViews();
        if (mStyle.backgroundColor != -1) {
            setBackgroundColor(mStyle.backgroundColor);
        }
        if (mWheelAdapter == null || mList == null) {
            return;
        }
        int half = WHEEL_SIZE / 2;
        for (int i = mSelection - half; i <= mSelection + half; i++) {
            View row;
            if (i < 0 || i >= mList.size()) {
                TextView empty = new TextView(getContext());
                empty.setText(" ");
                row = empty;
            } else {
                row = mWheelAdapter.getView(i, null, this);
            }
            if (row instanceof TextView) {
                TextView text = (TextView) row;
                boolean selected = i == mSelection;
                int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
                int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
                text.setTextColor(color != -1 ? color : (selected ? Color.BLACK : Color.GRAY));
                if (size != -1) {
                    text.setTextSize(size);
                }
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int rowHeight() {
        View row = getChildAt(0);
        return row != null && row.getHeight() > 0 ? row.getHeight() : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mList == null || mList.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The selection jumps one row for each full row height dragged, with no fling or
                // settling scroll such as the library's ListView gives.
                int steps = (int) ((lastTouchY - event.getY()) / rowHeight());
                if (steps != 0) {
                    lastTouchY -= steps * rowHeight();
                    mSelection = Math.max(0, Math.min(mSelection + steps, mList.size() - 1));
                    refresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                report();
                return true;
            default:
                return true;
        }
    }
}
