/*
 * Horizontally scrolling row of circular tabs that mirrors a ViewPager's pages. setupViewPager
 * registers this view as page and adapter listener, and every new adapter rebuilds one tab per
 * page inside a LinearLayout container, then selects tab 0 without scrolling. A page selection
 * marks the matching tab, scrolls it toward the centre and notifies listeners, while a tab click
 * only moves the pager. Each tab fills a circle with one of three state colours chosen through
 * setState and adds an outline ring while selected.
 */
package com.sylanix.library.mvp.quiz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TabIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    /**
     * Pairs a tab view with the page index that findTabItem matches on.
     */
    public static class TabItem {

        CircleTextView view;
        int position;

        public TabItem(CircleTextView view) {
            this.view = view;
        }
    }

    public static class CircleTextView extends AppCompatTextView {

        private Paint strokePaint = new Paint();
        private Paint fillPaint = new Paint();
        private boolean selected;
        /**
         * Stroke width in pixels; the ring radius shrinks by half of it so the stroke stays inside
         * the view, e.g. height 40 gives radius 17.5 and an outer edge at 20.
         */
        private int strokeWidth = 5;
        /**
         * Indexed directly by state in onDraw, which is why setState only accepts 0 to 2.
         */
        private int[] stateColors = {Color.parseColor("#531D12"), //课件进度为0时背景色
                Color.parseColor("#549B2A"), //课件进度为1时背景色
                Color.parseColor("#C53D30") //课件进度为2时背景色
        };
        private int state;

        public CircleTextView(Context context) {
            super(context);
        }


        /**
         * Runs from onSizeChanged, so the paint settings are applied before the first draw after
         * layout.
         */
        private void initPaints() {
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            fillPaint.setAntiAlias(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // Fill and ring are drawn before super.onDraw so the text lands on top of them.
            fillPaint.setColor(stateColors[state]);
            canvas.drawCircle(w / 2f, h / 2f, h / 2f, fillPaint);
            if (selected) {
                strokePaint.setColor(Color.parseColor("#DF884A"));
                canvas.drawCircle(w / 2f, h / 2f, (h - strokeWidth) / 2f, strokePaint);
            }

            canvas.save();
            super.onDraw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the height spec for both dimensions, making the tab a square sized by its
            // height so the circle of radius h/2 fits its width.
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            initPaints();
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // Repaints only when the value actually changes.
            if (this.selected != selected) {
                this.selected = selected;
                invalidate();
            }

        }

        public void setState(int state) {
            // Out-of-range values are ignored and the previous colour stays, e.g. setState(3)
            // changes nothing.
            if (state < 0 || state > 2) return;

            if (this.state != state) {
                this.state = state;
                invalidate();
            }

        }
    }

    /**
     * Called once per tab when it is created, with its page index, so the caller can fill in text
     * or styling.
     */
    public interface TabDataBinder {
        void bindTab(CircleTextView tab, int position);
    }

    public interface TabSelectListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }


    /**
     * Sole child of this scroll view; with motion splitting off, touches are not split across
     * several tabs at once.
     */
    private LinearLayout container;
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Null before the first selection or after selecting a position that has no tab.
     */
    private TabItem selectedItem;
    private ViewPager viewPager;
    private TabDataBinder tabBinder;
    private List<TabSelectListener> listeners = new ArrayList<>();

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        container = new LinearLayout(context);
        container.setMotionEventSplittingEnabled(false);
    }

    public void addTabSelectListener(TabSelectListener listener) {
        if (listener != null)
            listeners.add(listener);
    }

    /**
     * A HorizontalScrollView takes a single child, so removeAllTabs detaches the container before
     * this re-adds it.
     */
    private void addContainer() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(container, layoutParams);
    }

    /**
     * The same layout params object is shared by every tab in one rebuild.
     */
    private void addTabView(int position, LinearLayout.LayoutParams layoutParams) {
        TabItem tabItem = createTabItem(position);
        tabItems.add(tabItem);
        container.addView(tabItem.view, layoutParams);
    }

    private TabItem createTabItem(final int position) {
        CircleTextView tabView = new CircleTextView(getContext());
        TabItem tabItem = new TabItem(tabView);

        if (tabBinder != null) {
            tabBinder.bindTab(tabView, position);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click only moves the pager; the tab gets selected through the resulting
                // onPageSelected callback.
                if (viewPager != null)
                    viewPager.setCurrentItem(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tabItem.position = position;
        return tabItem;
    }

    private void removeAllTabs() {
        removeAllViews();
        if (container != null)
            container.removeAllViews();
        tabItems.clear();
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // A null new adapter leaves the current tabs in place because setupTabItems returns early.
        setupTabItems(newAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Params stay null until addContainer has run, so gravity is not touched before tabs
        // exist.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        // E.g. a 300px container in a 720px view is centred; once it is wider it scrolls and -1,
        // FrameLayout's unspecified gravity, restores default placement.
        if (container.getMeasuredWidth() < getMeasuredWidth()) {
            layoutParams.gravity = Gravity.CENTER;//容器宽度小于控件宽度就居中显示
        } else {
            layoutParams.gravity = -1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position, true);
    }


    /**
     * Listeners hear unselect before select; unselect gets the old position, select the new one.
     */
    private void selectTab(int position, boolean scrollToHere) {
        // Reselecting the current position still fires unselect then select for it.
        TabItem prevItem = selectedItem;
        if (prevItem != null) {
            prevItem.view.setSelected(false);
            for (TabSelectListener listener : listeners) {
                if (listener != null)
                    listener.onTabUnselected(prevItem.position);
            }
        }

        // A position with no tab still clears the old selection and leaves selectedItem null, with
        // no onTabSelected call.
        TabItem currItem = findTabItem(position);
        if (currItem != null) {
            currItem.view.setSelected(true);

            if (scrollToHere) {
                scrollToTab(position);
            }

            for (TabSelectListener listener : listeners) {
                if (listener != null)
                    listener.onTabSelected(position);
            }
        }
        selectedItem = currItem;
    }

    private void scrollToTab(int position) {
        TabItem target = findTabItem(position);
        if (target == null) return;

        int scrollX = this.getScrollX();
        int width = this.getWidth();

        // E.g. scrollX 100 and width 600 give centre 400; a tab at left 700 and width 40 has
        // centre 720, so the view scrolls right by 320, clamped at the scroll ends.
        int centerX = scrollX + width / 2;

        TextView view = target.view;
        int targetX = view.getLeft() + view.getWidth() / 2;

        int distance = targetX - centerX;

        smoothScrollBy(distance, 0);
    }

    public void setTabDataBind(TabDataBinder binder) {
        this.tabBinder = binder;
    }

    private void setupTabItems(PagerAdapter adapter) {
        if (adapter == null) return;
        removeAllTabs();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A 10dp margin on each side leaves 20dp between neighbouring tabs.
        int padding = DensityUtils.dp2px(getContext(), 10.0F);
        layoutParams.setMargins(padding, 0, padding, 0);

        // Tabs take positions 0 to count-1; an empty adapter builds none and the selectTab(0)
        // below finds nothing.
        for (int index = 0; index < adapter.getCount(); index++) {
            addTabView(index, layoutParams);
        }
        addContainer();
        // selectedItem still points at a removed tab here, so listeners first hear onTabUnselected
        // for that old position.
        selectTab(0, false);
    }

    /**
     * Positions without a tab are ignored.
     */
    public void setState(int position, int state) {
        TabItem item = findTabItem(position);
        if (item != null) {
            CircleTextView tabView = item.view;
            tabView.setState(state);
        }
    }

    private TabItem findTabItem(int position) {
        for (TabItem item : tabItems) {
            if (item.position == position) return item;
        }
        return null;
    }

    public void setupViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaching from the old pager stops callbacks arriving from two pagers; passing null
            // detaches without clearing the tabs.
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager.removeOnAdapterChangeListener(this);
        }

        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            viewPager.addOnAdapterChangeListener(this);
            // Tabs are built right away from the current adapter, since the adapter-change
            // callback only reports later changes.
            setupTabItems(this.viewPager.getAdapter());
        }
    }

}
