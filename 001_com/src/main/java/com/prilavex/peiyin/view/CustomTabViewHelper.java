/*
 * Builds a tab strip above a ViewPager, with a sliding cursor image that tracks the page being
 * scrolled. The constructor inflates the root layout once, adds one equally weighted tab per
 * TabAndContent entry, and then sets up the pager and the cursor width. Pages come either from
 * plain Views or, when a FragmentManager is passed, from fragments that a custom adapter shows and
 * hides rather than destroying. Tab clicks and page swipes both go through the ViewPager, and the
 * page change listener reports each change as an old and new index to the optional
 * OnCustomTabChangerListener. addNewTab can append tabs later, and it resizes the cursor to match.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomTabViewHelper {
    private ImageView mCursor;

    private Context mContext;
    private FragmentManager mFragmentManager;

    private LinearLayout mllTabs;
    private ViewPager mViewPager;
    private ViewGroup mRootView;

    private List<View> mContentView;
    private List<Fragment> mContentFragments;

    /**
     * Shares one list with the caller, so addNewTab changes the caller's list too.
     */
    private List<TabAndContent> mTabAndContents;

    /**
     * Index of the last selected page, passed as the old tab in the next callback.
     */
    private int curTab = 0;
    /**
     * Same params object as the cursor's, reused by onPageScrolled so it only has to change
     * leftMargin.
     */
    private FrameLayout.LayoutParams layoutParams;

    private OnCustomTabChangerListener mChangerListener;

    /**
     * Holds one tab view with either a content View or a fragment; the pager mode decides which
     * one is read, so the other is left null.
     */
    public static class TabAndContent {
        public View tabView;
        public View contentView;
        public BaseFragment baseFragment;

        public TabAndContent(View view, View contentView) {
            this.tabView = view;
            this.contentView = contentView;
        }

        public TabAndContent(View view, BaseFragment baseFragment) {
            this.tabView = view;
            this.baseFragment = baseFragment;
        }
    }

    public View getView() {
        return mRootView;
    }

    public CustomTabViewHelper(final Context context, final List<TabAndContent> tabAndContentViews, final OnCustomTabChangerListener changerListener) {
        mContext = context;
        mTabAndContents = tabAndContentViews;
        mChangerListener = changerListener;

        initViews();
    }

    /**
     * Passing a FragmentManager switches the pager to fragment mode, so every entry must have been
     * built with a BaseFragment.
     */
    public CustomTabViewHelper(final Context context, final List<TabAndContent> tabAndContentViews, final OnCustomTabChangerListener changerListener, FragmentManager fragmentManager) {
        mContext = context;
        mTabAndContents = tabAndContentViews;
        mChangerListener = changerListener;
        mFragmentManager = fragmentManager;
        initViews();
    }

    /**
     * The order matters: tabs are added first, the pager is built from the same entries, and the
     * cursor width is set last from the tab count.
     */
    private void initViews() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mRootView = (ViewGroup) mInflater.inflate(R.layout.custom_tab_view, null);
        mllTabs = (LinearLayout) mRootView.findViewById(R.id.linearLayout);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        mCursor = (ImageView) mRootView.findViewById(R.id.cursor);
        initTabView();
        InitViewPager();
        InitImageView();
    }

    private void initTabView() {
        // Width 0 with weight 1.0 splits the strip evenly among all tabs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        for (int i = 0; i < mTabAndContents.size(); i++) {
            TabAndContent tabAndContentView = mTabAndContents.get(i);
            tabAndContentView.tabView.setOnClickListener(new MyOnClickListener(i));
            mllTabs.addView(tabAndContentView.tabView, layoutParams);
        }
    }

    private void InitViewPager() {
        // With no FragmentManager, the page list is the same list MyPagerAdapter holds, so adding
        // to it later grows the adapter.
        if(mFragmentManager == null) {
            mContentView = new ArrayList<>();
            for (TabAndContent tabAndContentView : mTabAndContents) {
                mContentView.add(tabAndContentView.contentView);
            }
            mViewPager.setAdapter(new MyPagerAdapter(mContentView));
        } else {
            mContentFragments = new ArrayList<>();
            for (TabAndContent tabAndContentView : mTabAndContents) {
                mContentFragments.add(tabAndContentView.baseFragment);
            }
            mViewPager.setAdapter(new MyFragmentPagerAdapter(mFragmentManager, mContentFragments));
        }

        // Page 0 is selected before the page change listener is attached, so this first selection
        // does not reach onPageSelected; instead the listener is told directly below, with
        // CHANGER_KEY_PRE as the old tab.
        mViewPager.setCurrentItem(0);

        if (mChangerListener != null) {
            mChangerListener.OnTabChangerListener(CHANGER_KEY_PRE, 0);
        }
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Adds the content to whichever list the current mode uses, so the new entry must carry the
     * matching kind of content.
     */
    public void addNewTab(TabAndContent tabAndContent) {
        mTabAndContents.add(tabAndContent);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        mllTabs.addView(tabAndContent.tabView, layoutParams);
        if(mFragmentManager == null) {
            mContentView.add(tabAndContent.contentView);
        } else {
            mContentFragments.add(tabAndContent.baseFragment);
        }
        // Narrows the cursor to the new tab count, for example from 1080/3 = 360 to 1080/4 = 270
        // pixels.
        InitImageView();

        int lastIndex = mTabAndContents.size() - 1;
        mTabAndContents.get(lastIndex).tabView.setOnClickListener(new MyOnClickListener(lastIndex));
        // The adapter already sees the longer list, so this notification is enough to make the new
        // page reachable.
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    private void InitImageView() {
        layoutParams = (FrameLayout.LayoutParams) mCursor.getLayoutParams();
        // Integer division of the screen width by the tab count; an empty tab list throws
        // ArithmeticException here.
        layoutParams.width = IShowDubbingApplication.getInstance().getScreenWidth() / mTabAndContents.size();
        mCursor.setLayoutParams(layoutParams);
    }

    public interface OnCustomTabChangerListener {
        void OnTabChangerListener(int oldTab, int newTab);
    }

    public class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View arg0) {
            // Switches the page for any tab, but only tabs 0 to 2 log an analytics event.
            mViewPager.setCurrentItem(index);
            if (index == 0) {
                YouMengEvent.youMengEvent("Personalpage", "Tap", "work");
            } else if (index == 1) {
                YouMengEvent.youMengEvent("Personalpage", "Tap", "pictue");
            } else if (index == 2) {
                YouMengEvent.youMengEvent("Personalpage", "Tap", "comment");
            }
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (layoutParams != null) {
                // The margin is the page's start plus the swipe offset, both scaled by 1/n; with a
                // 1080 px screen, 3 tabs, position 1 and 540 px offset, this gives 540/3 +
                // 1080*1/3 = 180 + 360 = 540.
                layoutParams.leftMargin = (arg2) / mTabAndContents.size() + IShowDubbingApplication.getInstance().getScreenWidth() * (arg0) / mTabAndContents.size();
                mCursor.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void onPageSelected(int arg0) {
            if(mChangerListener != null) {
                mChangerListener.OnTabChangerListener(curTab, arg0);
            }
            curTab = arg0;
        }
    }

    /**
     * Keeps every page View in memory; each page's own View is the key object, so isViewFromObject
     * checks identity.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);
            return mListViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Pages are never removed: destroyItem hides the fragment and instantiateItem shows it again,
     * so each fragment keeps its state while off screen.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> mFragments;
        private FragmentTransaction mFragmentTransaction;
        private Fragment mChildCurrentPrimaryItem = null;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments != null ? mFragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {

            // Page operations between instantiate and finishUpdate share one transaction, which
            // finishUpdate commits.
            if (mFragmentTransaction == null) {
                mFragmentTransaction = mFragmentManager.beginTransaction();
            }

            final long itemId = position;
            // The tag combines the pager's view id with the position, so a later call for the same
            // page finds the fragment already added.
            final String name = makeFragmentNameChild(viewGroup.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name); // try to find from cache
            if (fragment != null) {
                mFragmentTransaction.show(fragment);
            } else {
                fragment = getItem(position);
                mFragmentTransaction.add(viewGroup.getId(), fragment, makeFragmentNameChild(viewGroup.getId(), itemId));
            }
            // Fragments that are not the current page get their menu and visible hint set to false
            // until setPrimaryItem picks them.
            if (fragment != mChildCurrentPrimaryItem) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }
            return fragment;
        }

        /**
         * When the page changes, hides the old page's menu and marks it not visible, then does the
         * reverse for the new one.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            Fragment fragment = (Fragment) object;
            if (fragment != mChildCurrentPrimaryItem) {
                if (mChildCurrentPrimaryItem != null) {
                    mChildCurrentPrimaryItem.setMenuVisibility(false);
                    mChildCurrentPrimaryItem.setUserVisibleHint(false);
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                }
                mChildCurrentPrimaryItem = fragment;
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (mFragmentTransaction != null) {
                // commitAllowingStateLoss lets the commit go through even after the host has saved
                // its state; the transaction is then cleared so the next update starts a new one.
                mFragmentTransaction.commitAllowingStateLoss();
                mFragmentTransaction = null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            if (mFragmentTransaction == null) {
                mFragmentTransaction = mFragmentManager.beginTransaction();
            }
            mFragmentTransaction.hide((Fragment) object);
        }

        private String makeFragmentNameChild(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
    }

    /**
     * Passed only as the old tab in the first callback from InitViewPager.
     */
    private static final int CHANGER_KEY_PRE = 0x01;
}
