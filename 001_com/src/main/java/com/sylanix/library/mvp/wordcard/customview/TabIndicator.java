/*
 * A horizontal strip of tabs kept in step with a ViewPager. setupViewPager registers for page and
 * adapter changes, and each adapter change rebuilds one tab per page from the TabProvider. A tab
 * click moves the pager to its page, and the resulting onPageSelected marks that tab as selected
 * and clears the old one. Pages for which the provider gives no tab are skipped, so tabs are
 * looked up by position.
 */
package com.sylanix.library.mvp.wordcard.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TabIndicator extends HorizontalScrollView implements ViewPager.OnAdapterChangeListener,
        ViewPager.OnPageChangeListener {
    private List<TabItem> tabs = new ArrayList<>();
    private List<TabListener> listeners = new ArrayList<>();
    /**
     * The tab currently shown as selected; it is null after a rebuild or when the selected page
     * has no tab.
     */
    private TabItem selectedTab;
    private LinearLayout tabContainer;
    private TabProvider tabProvider;
    private ViewPager viewPager;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * The click listener and position are set here, so a provider only supplies the view. State
     * starts at 0, the unselected value that selectTab also uses.
     */
    private TabItem createTab(final int position) {
        TabItem tab = null;
        if (tabProvider != null) {
            tab = tabProvider.getTab(position);
        }

        if (tab != null) {
            tab.view.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tab.state = 0;
            tab.position = position;
        }

        return tab;
    }

    /**
     * Listeners on both sides get the newly selected position, including onTabDeselected, which
     * does not receive the old tab's position. When the page has no tab, selectedTab becomes null
     * and no selected callbacks fire.
     */
    private void selectTab(int position) {
        if (selectedTab != null) {
            selectedTab.state = 0;
            selectedTab.view.setSelected(false);
            selectedTab.view.refreshDrawableState();

            for (TabListener listener : listeners) {
                if (listener != null) {
                    listener.onTabDeselected(position);
                }
            }
        }

        TabItem nextTab = findTab(position);
        if (nextTab != null) {
            nextTab.state = 1;
            nextTab.view.setSelected(true);
            nextTab.view.refreshDrawableState();

            for (TabListener listener : listeners) {
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            }
        }
        selectedTab = nextTab;
    }

    /**
     * Searches by stored position rather than list index, since skipped pages leave gaps: with
     * pages 0 to 2 and no tab for page 1, the list holds the tabs for 0 and 2 only.
     */
    private TabItem findTab(int position) {
        for (TabItem tab : tabs) {
            if (tab.position == position) {
                return tab;
            }
        }
        return null;
    }

    private void addTabItem(int position) {
        TabItem tab = createTab(position);
        // Pages without a provider or for which the provider returns null get no tab.
        if (tab == null) {
            return;
        }
        tabs.add(tab);
        tabContainer.addView(tab.view);
    }

    /**
     * No tab is selected after a rebuild until the next onPageSelected, even though the pager
     * already shows a page.
     */
    private void setupTabItems(PagerAdapter adapter) {
        tabs.clear();
        tabContainer.removeAllViews();
        selectedTab = null;
        if (adapter == null) {
            return;
        }

        // Old tabs are cleared first, so an adapter change replaces the existing tabs.
        for (int i = 0; i < adapter.getCount(); i++) {
            addTabItem(i);
        }
    }

    private void setupViews(Context context) {
        tabContainer = new LinearLayout(context);
        addView(tabContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1
        ));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter,
            PagerAdapter newAdapter) {
        setupTabItems(newAdapter);
    }

    public void setTabProvider(TabProvider provider) {
        this.tabProvider = provider;
    }

    /**
     * Listeners are removed from the previous pager first, so the old pager stops driving this
     * strip. The tab provider has to be set before this call, because the tabs are built here from
     * the current adapter.
     */
    public void setupViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager.removeOnAdapterChangeListener(this);
        }

        this.viewPager = viewPager;
        if (this.viewPager != null) {
            this.viewPager.addOnPageChangeListener(this);
            this.viewPager.addOnAdapterChangeListener(this);

            setupTabItems(viewPager.getAdapter());
        }
    }

    /**
     * This is an inner, non-static class, so a provider creates it through an instance of this
     * indicator. Its fields are package-private, so only code in this package can set the view.
     */
    public class TabItem {
        View view;
        int position;
        int state;
    }

    public interface TabProvider {
        TabItem getTab(int position);
    }

    public interface TabListener {
        void onTabSelected(int position);
        void onTabDeselected(int position);
    }
}
