/*
 * Builds a horizontal row of equal-width TextView tabs and draws a short bar under one of them on
 * the bar's own canvas. setTitles rebuilds the tabs and then reselects. selectTab restyles every
 * tab (colour, size, bold) and snaps the bar to that tab. onPageScrolled only moves the bar,
 * sliding it between a tab and the next one by the scroll offset. Tabs take colours and text sizes
 * only when selectTab runs, so these fields must be set before setTitles; init, the colour
 * setTitles and addTabs do exactly that. A tap selects the tab first and then calls the listener.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import refactor.common.utils.FZScreenUtils;

/**
 * A row of text tabs with a line under the selected one; the line follows a ViewPager through
 * onPageScrolled.
 */
public class FZTopTabBar extends LinearLayout {

    public interface OnTopTabBarChangeListener {
        void onTabChanged(int position);
    }

    /**
     * Holds the tab views in display order; index i is position i for selectTab, setTabTitle and
     * the drawn bar.
     */
    private final List<TextView> tabs = new ArrayList<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnTopTabBarChangeListener listener;

    private int selectedColor = 0xFF262626;

    private int normalColor = 0xFF999999;

    private int lineWidth;

    private int selected;

    /**
     * Where the bar is drawn, which can differ from selected while a page is being swiped;
     * selectTab resets both to the same tab.
     */
    private int scrollPosition;

    /**
     * Fraction of the way from scrollPosition's tab to the next one, from 0 up to but not
     * including 1, as passed to onPageScrolled.
     */
    private float scrollOffset;

    /**
     * Applied only in selectTab, overriding the fixed 16 sp each tab gets when created.
     */
    private float normalTextSizeSp = 16;

    private float selectedTextSizeSp = 16;

    private boolean selectedNameBold;

    public FZTopTabBar(Context context) {
        this(context, null);
    }

    public FZTopTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw unless told it draws; without this call the bar under the tab
        // would never be painted.
        setWillNotDraw(false);
        linePaint.setColor(selectedColor);
        // Default bar width is 20 dp in pixels; setLineWidth takes pixels directly.
        lineWidth = FZScreenUtils.dp2px(context, 20);
    }

    public void setOnTopTabBarChangeListener(OnTopTabBarChangeListener listener) {
        this.listener = listener;
    }

    public void setTitles(List<String> titles) {
        setTitles(titles, 0);
    }

    /**
     * tabMarginDp is the space between neighbouring tabs, in dp; the tabs share the rest of the bar.
     */
    public void setTitles(List<String> titles, int tabMarginDp) {
        removeAllViews();
        tabs.clear();
        int margin = FZScreenUtils.dp2px(getContext(), tabMarginDp);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = FZScreenUtils.dp2px(getContext(), 10);
            tab.setPadding(0, padding, 0, padding);
            // Zero width with weight 1 makes all tabs share the bar's width equally after the
            // margins are taken out.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only tabs after the first get a left margin, so n tabs have n-1 gaps.
            params.leftMargin = i > 0 ? margin : 0;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                    if (listener != null) {
                        listener.onTabChanged(position);
                    }
                }
            });
            addView(tab, params);
            tabs.add(tab);
        }
        // Keeps the previous selection when it still exists, otherwise takes the last tab. For
        // example, selected 3 with two titles gives 1. An empty list gives 0, and onDraw then
        // draws nothing because tabs is empty.
        selectTab(Math.min(selected, Math.max(titles.size() - 1, 0)));
    }

    /**
     * Colours are colour resources.
     */
    public void setTitles(List<String> titles, int selected, int selectedColorRes, int normalColorRes) {
        // Stored before setTitles so its reselect step picks this tab.
        this.selected = selected;
        selectedColor = ContextCompat.getColor(getContext(), selectedColorRes);
        normalColor = ContextCompat.getColor(getContext(), normalColorRes);
        linePaint.setColor(selectedColor);
        setTitles(titles);
    }

    /**
     * Colours are colour resources: the selected and the normal title colour and the colour of
     * the line under the selected tab; text sizes are in sp.
     */
    public void init(List<String> titles, int selected, int selectedColorRes, int normalColorRes, int lineColorRes,
                     int normalTextSizeSp, int selectedTextSizeSp) {
        this.normalTextSizeSp = normalTextSizeSp;
        this.selectedTextSizeSp = selectedTextSizeSp;
        setTitles(titles, selected, selectedColorRes, normalColorRes);
        // Set after setTitles because that path paints the bar in the selected title colour; this
        // replaces it with the separate line colour.
        linePaint.setColor(ContextCompat.getColor(getContext(), lineColorRes));
    }

    /**
     * Like setTitles(titles, tabMarginDp) with the selected and normal title colours (colour
     * resources).
     */
    public void addTabs(List<String> titles, int tabMarginDp, int selectedColorRes, int normalColorRes) {
        selectedColor = ContextCompat.getColor(getContext(), selectedColorRes);
        normalColor = ContextCompat.getColor(getContext(), normalColorRes);
        linePaint.setColor(selectedColor);
        setTitles(titles, tabMarginDp);
    }

    /**
     * Shows the selected tab's title in bold.
     */
    public void setSelectedNameBold(boolean bold) {
        selectedNameBold = bold;
        // Re-runs the styling so the current tab turns bold or plain at once.
        selectTab(selected);
    }

    /**
     * Changes the text of tab #position after setTitles (e.g. to show a count).
     */
    public void setTabTitle(String title, int position) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(title);
        }
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /**
     * There is no range check: a position outside the tabs leaves every tab in the normal style,
     * and onDraw draws no bar.
     */
    public void selectTab(int position) {
        selected = position;
        scrollPosition = position;
        scrollOffset = 0;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? selectedColor : normalColor);
            tabs.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSizeSp : normalTextSizeSp);
            tabs.get(i).setTypeface(null, i == position && selectedNameBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    /**
     * Takes the same arguments as a ViewPager page-scroll callback. It moves only the bar and
     * leaves the selected tab and its colours unchanged.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scrollPosition < 0 || scrollPosition >= tabs.size()) {
            return;
        }
        TextView tab = tabs.get(scrollPosition);
        // Bar centre interpolation, for example: tab centre 100, next centre 300, offset 0.25
        // gives 100 + 200 × 0.25 = 150.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        if (scrollOffset > 0 && scrollPosition + 1 < tabs.size()) {
            TextView next = tabs.get(scrollPosition + 1);
            center += ((next.getLeft() + next.getRight()) / 2f - center) * scrollOffset;
        }
        // The bar is 3 dp tall, sits on the bottom edge and is lineWidth wide around the computed
        // centre.
        float lineHeight = FZScreenUtils.dp2px(getContext(), 3);
        canvas.drawRect(center - lineWidth / 2f, getHeight() - lineHeight, center + lineWidth / 2f, getHeight(), linePaint);
    }
}
