/*
 * A tab strip that lays out one equal-width tab per title in a horizontal row and keeps an
 * indicator line under the current tab, inside a bottom-aligned container. initViews builds the
 * row and the indicator in each constructor. setTabs or setTabsStyled then inflates the tabs and
 * waits for the first global layout of the last tab to learn the tab width, size the indicator and
 * move it to defSelected. setDefSelected and setLineWidth only take effect if called before that
 * layout pass. The tab methods need setTabs first, because tabViews stays null until then.
 */
package com.fz.module.home.common.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.module.home.R;
import refactor.common.utils.FZScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RankTopTabBar extends RelativeLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener{
    private Context context;
    private LinearLayout tabContainer; //tab容器
    private RelativeLayout moveLineLayout;
    private ArrayList<RelativeLayout> tabViews;
    private View moveLine;
    private int textSize;
    /**
     * normalColor and selectedColor hold color resource ids, which are resolved with getColor each
     * time a title is colored.
     */
    private int normalColor;
    private int selectedColor;
    /**
     * Gap between tabs in pixels, converted from dp in setTabsStyled. Adding it to tabWidth gives
     * the step from one tab's left edge to the next.
     */
    private int tabMargin;
    private int curTab = 0;
    /**
     * Measured width of one tab in pixels. It stays 0 until onGlobalLayout runs, so indicator
     * positions computed earlier are multiples of tabMargin alone.
     */
    private int tabWidth;
    private int defSelected;
    private OnTopTabBarChangeListener changeListener;
    private int lineWidth;

    public RankTopTabBar(Context context) {
        super(context);
        initViews(context);
    }

    public RankTopTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RankTopTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RankTopTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tabContainer.setLayoutParams(layoutParams);
        addView(tabContainer);
        moveLineLayout = new RelativeLayout(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, which switches the rule on.
        layoutParams1.addRule(ALIGN_PARENT_BOTTOM, -1);
        moveLineLayout.setLayoutParams(layoutParams1);
        addView(moveLineLayout);
        moveLine = new View(context);
        // The line fills its container unless setLineWidth gave a positive width. In that case
        // setMoveLineWidth narrows it, and CENTER_IN_PARENT keeps it centered under the tab.
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(CENTER_IN_PARENT, -1);
        moveLine.setLayoutParams(layoutParams2);
        moveLineLayout.addView(moveLine);
    }

    public void setTabs(List<String> titleList, int tabMargin, int normalColor, int selectedColor){
        // Defaults: a 2 dp line in module_home_c1 and 17 sp titles.
        setTabsStyled(titleList, 2, R.color.module_home_c1, normalColor, selectedColor, 17, tabMargin);
    }

    public void setTabsStyled(List<String> titleList, int moveLineHeight, int moveLineColor, int normalColor, int selectedColor, int textSize, int tabMargin){
        if(null == titleList || titleList.size() <= 0){
            return;
        }
        setMoveLineColor(moveLineColor);
        setMoveLineHeight(moveLineHeight);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.tabMargin = FZScreenUtils.dp2px(context, tabMargin);
        this.textSize = textSize;
        // The style fields are set before this loop because addTab reads textSize, both colors,
        // tabMargin and curTab while building each tab.
        int i = 0;
        for(String title : titleList){
            addTab(title, i++);
        }
        // All tabs share weight 1, and every tab but the first carries the same left margin, so
        // the last tab's width equals every tab's width and measuring it once is enough.
        tabViews.get(tabViews.size() - 1).getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void addTab(String title, int sort) {
        if(null == tabViews){
            tabViews = new ArrayList<>();
        }
        View tabView = LayoutInflater.from(context).inflate(R.layout.module_home_item_topbar, null);
        RelativeLayout tabLayout = (RelativeLayout) tabView;
        tabLayout.setTag(sort);
        tabLayout.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        // The first tab has no left margin, so tab n's left edge sits at n * (tabWidth +
        // tabMargin).
        if(sort != 0){
            layoutParams.leftMargin = tabMargin;
        }
        tabView.setLayoutParams(layoutParams);
        TextView textView = (TextView) tabLayout.findViewById(R.id.tv_title);
        textView.setText(title);
        textView.setTextSize(textSize);
        if(curTab == sort){
            textView.setTextColor(context.getResources().getColor(selectedColor));
        }else{
            textView.setTextColor(context.getResources().getColor(normalColor));
        }
        tabContainer.addView(tabView);
        tabViews.add(tabLayout);
    }

    public void updateMoveLine(int position, float positionOffset, int positionOffsetPixels) {
        LayoutParams layoutParams = (LayoutParams) moveLineLayout.getLayoutParams();
        // Maps the pager's pixel offset onto the strip by the ratio of one tab step to the screen
        // width. Example: tabWidth 200, tabMargin 20, screen width 1080, position 1 and
        // positionOffsetPixels 540 give 540 * 220 / 1080 = 110, plus 220, for a leftMargin of 330.
        layoutParams.leftMargin = (int)(positionOffsetPixels * ((float)(tabWidth + tabMargin) / FZScreenUtils.getScreenWidth(context))) + position * (tabWidth + tabMargin);
        moveLineLayout.setLayoutParams(layoutParams);
    }

    public void highlightTab(int position) {
        curTab = position;
        for(int i = 0; i < tabViews.size(); i++) {
            TextView textView = (TextView) tabViews.get(i).findViewById(R.id.tv_title);
            if (i == position) {
                textView.setTextColor(context.getResources().getColor(selectedColor));
            } else {
                textView.setTextColor(context.getResources().getColor(normalColor));
            }
        }
    }

    /**
     * Takes an int, so it overloads View.setSelected(boolean) rather than overriding it. Unlike
     * highlightTab, it also jumps the indicator to the chosen tab, without animation.
     */
    public void setSelected(int position) {
        curTab = position;
        for(int i = 0; i < tabViews.size(); i++) {
            TextView textView = (TextView) tabViews.get(i).findViewById(R.id.tv_title);
            if(i == position){
                textView.setTextColor(context.getResources().getColor(selectedColor));
                LayoutParams layoutParams1 = (LayoutParams) moveLineLayout.getLayoutParams();
                layoutParams1.leftMargin = (tabWidth + tabMargin) * i;
                moveLineLayout.setLayoutParams(layoutParams1);
            }else{
                textView.setTextColor(context.getResources().getColor(normalColor));
            }
        }
    }

    public void setMoveLineHeight(int height) {
        if(null != moveLineLayout){
            LayoutParams layoutParams = (LayoutParams) moveLineLayout.getLayoutParams();
            // The height arrives in dp and is converted to pixels here.
            layoutParams.height = FZScreenUtils.dp2px(context, height);
            moveLineLayout.setLayoutParams(layoutParams);
        }
    }

    private void setMoveLineWidth(int width) {
        if(null != moveLineLayout){
            LayoutParams layoutParams = (LayoutParams) moveLineLayout.getLayoutParams();
            // Both width and lineWidth are used as pixels, with no dp conversion. The container
            // takes the full tab width, while the line inside may be narrower.
            layoutParams.width = width;
            moveLineLayout.setLayoutParams(layoutParams);
            if(lineWidth > 0){
                LayoutParams layoutParams1 = (LayoutParams) moveLine.getLayoutParams();
                layoutParams1.width = lineWidth;
                moveLine.setLayoutParams(layoutParams1);
            }
        }
    }

    public void setMoveLineColor(@ColorRes int colorRes) {
        if(null != moveLine){
            moveLine.setBackgroundColor(context.getResources().getColor(colorRes));
        }
    }

    @Override
    public void onGlobalLayout() {
        // This runs once: the listener removes itself at the end, so later layout passes don't
        // reset the indicator position.
        RelativeLayout rl = tabViews.get(tabViews.size() - 1);
        tabWidth = rl.getWidth();
        setMoveLineWidth(tabWidth);
        // A defSelected of 0 leaves the indicator at its initial left margin of 0, which is
        // already under the first tab.
        if(defSelected > 0){
            try{
                LayoutParams layoutParams = (LayoutParams) moveLineLayout.getLayoutParams();
                layoutParams.leftMargin = defSelected * (tabWidth + tabMargin);
                moveLineLayout.setLayoutParams(layoutParams);
            }catch (Exception e){

            }
        }
        try {
            // removeOnGlobalLayoutListener exists from API 16 onward; older releases only have
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= 16) {
                rl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }catch (Exception e){

        }
    }

    public void setDefSelected(int defSelected) {
        this.defSelected = defSelected;
    }

    @Override
    public void onClick(View v) {
        int position = 0;
        try {
            // The tag is the tab index set in addTab. If it can't be parsed, position falls back
            // to 0.
            position = Integer.valueOf(v.getTag().toString());
        }catch (Exception e){

        }
        // Only curTab changes here. Titles are not recolored and the indicator is not moved; what
        // follows is left to the listener.
        curTab = position;
        if(null != changeListener){
            changeListener.onTabChanged(position);
        }
    }

    public void setOnTopTabBarChangeListener(OnTopTabBarChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnTopTabBarChangeListener {
        void onTabChanged(int position);
    }

    public int getCurTab() {
        return curTab;
    }

    public void setLineWidth(int width){
        this.lineWidth = width;
    }
}
