/*
 * Shows course categories as tabs over a ViewPager, with one MoreMainCourseListFragment per
 * category. A presenter drives it through the view contract. showLoading, showEmpty and showError
 * hide the tabs and pager behind the placeholder view. showCategories hides the placeholder,
 * rebuilds the parallel fragment and presenter lists, and selects the requested category.
 * MainCourseAdapter reads those same lists, so they must stay the same length and order as the
 * categories. initView must run before any contract call because it binds the views, creates the
 * placeholder and attaches the adapter; onDestroyView releases the bindings, and the grade filter
 * dialog pushes a grade and semester into every list presenter.
 */
package com.fz.module.maincourse.moreMainCourse;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourseListFragment;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourseListPresenter;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreMainCourseFragment extends MvpFragment<MoreMainCourseContract.Presenter>
        implements MoreMainCourseContract.View {
    /**
     * Robust hot-patch hook: methods that call PatchProxy.proxy skip their own body when the
     * returned result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    @BindView(R.id.tv_more_title)
    TextView mTvMoreTitle;
    @BindView(R.id.tv_grade_filter)
    TextView mTvGradeFilter;
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView; the binding clears its
     * target on unbind, so a second unbind throws.
     */
    Unbinder unbinder;

    /**
     * Created in initView from the context and presenter, and switched between its loading, empty
     * and error states by the show methods below.
     */
    private IPlaceHolderView placeHolderView;

    /**
     * Parallel lists: index i of fragments, presenters and categories describes the same page. All
     * three are rebuilt together in showCategories and read by MainCourseAdapter and the grade
     * filter callback.
     */
    private List<MoreMainCourseListFragment> fragments = new ArrayList<>();
    private List<MoreMainCourseListPresenter> presenters = new ArrayList<>();
    private List<MainCourseCategory> categories = new ArrayList<>();
    private MainCourseAdapter pagerAdapter;
    /**
     * Created on the first grade-filter click and reused after that, so its listener stays the one
     * built then.
     */
    private DialogGradeFilter gradeFilterDialog;

    /**
     * Stores the title under the "title" argument key; initView checks only that arguments exist
     * before setting the heading.
     */
    public static MoreMainCourseFragment newInstance(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, null, changeQuickRedirect, true, 12190, new Class[]{String.class}, MoreMainCourseFragment.class);
        if (result.isSupported) {
            return (MoreMainCourseFragment) result.result;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            MoreMainCourseFragment fragment = new MoreMainCourseFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_more_main_course;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12191, new Class[0], void.class).isSupported) {
            return;
        } else {
            initBaseView();
            // Binding must happen before mLayoutRoot and the other bound views are used below; the
            // returned Unbinder is kept for onDestroyView.
            unbinder = ButterKnife.bind(this, rootView);
            // The placeholder is appended as the last child of mLayoutRoot, so it sits below the
            // views already in that layout.
            placeHolderView = Injection.createPlaceHolderView(context, presenter);
            mLayoutRoot.addView(placeHolderView.getView());
            if (getArguments() != null) {
                mTvMoreTitle.setText("计划");
            }
            // Uses the child fragment manager since the page fragments belong to this fragment;
            // the adapter starts with zero pages because fragments stays empty until
            // showCategories fills it.
            pagerAdapter = new MainCourseAdapter(getChildFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
            // The indicator is wrapped in TabLayerDrawable, whose setTint, setTintList and
            // setColorFilter(int, Mode) do nothing, so tint calls through those overloads leave
            // the drawable's own colors.
            Drawable[] array = new Drawable[1];
            array[0] = ContextCompat.getDrawable(context, R.drawable.module_maincourse_indicator_home_tab);
            TabLayerDrawable tabIndicator = new TabLayerDrawable(array);
            mTabLayout.setSelectedTabIndicator(tabIndicator);
            // A selected tab gets an 18sp bold gradient label; an unselected one returns to 16sp
            // normal #333333 with no gradient. The label is the android.R.id.text1 view inside the
            // tab's custom view, which TabLayout fills with the tab title.
            mTabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) new TabLayout.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onTabSelected(TabLayout.Tab tab) {
                    GradientTextView tabText;
                    if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 12202, new Class[]{TabLayout.Tab.class}, void.class).isSupported) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    } else {
                        // A tab can reach this callback before it has a custom view, so the label
                        // layout is inflated on demand; the unselected branch does the same.
                        if (tab.getCustomView() == null) {
                            tab.setCustomView(R.layout.module_maincourse_view_home_tab_text);
                        }
                        tabText = (GradientTextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabText.setTextSize(18.0f);
                        tabText.setTypeface(Typeface.defaultFromStyle(1));
                        tabText.setIsTextGradient(true);
                        // Each selection with a title sends both a browse and a click event, with
                        // that title as page_module.
                        if (tab.getText() != null) {
                            trackCourseBrowse(tab.getText().toString());
                            trackCourseClick(tab.getText().toString());
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }
                }

                public void onTabUnselected(TabLayout.Tab tab) {
                    GradientTextView tabText;
                    if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 12203, new Class[]{TabLayout.Tab.class}, void.class).isSupported) {
                        return;
                    }
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.module_maincourse_view_home_tab_text);
                    }
                    tabText = (GradientTextView) tab.getCustomView().findViewById(android.R.id.text1);
                    tabText.setTextSize(16.0f);
                    tabText.setTypeface(Typeface.defaultFromStyle(0));
                    tabText.setTextColor(Color.parseColor("#333333"));
                    tabText.setIsTextGradient(false);
                }

                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // Called after setAdapter so tabs are built from the adapter's page titles; TabLayout
            // rebuilds them when showCategories calls notifyDataSetChanged.
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    /**
     * Looks up TrackService by router path on every call; when the lookup returns null, the event
     * is dropped without error.
     */
    private void trackCourseBrowse(String pageModule) {
        if (PatchProxy.proxy(new Object[]{pageModule}, this, changeQuickRedirect, false, 12198, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        Map<String, Object> eventPropertyMap = new HashMap<>();
        eventPropertyMap.put("page", "精选课程");
        eventPropertyMap.put("page_module", pageModule);
        TrackService service = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (service != null) {
            service.track("course_browse", eventPropertyMap);
        }
    }

    /**
     * Same properties and lookup as trackCourseBrowse, but sent under the course_click event name.
     */
    private void trackCourseClick(String pageModule) {
        if (PatchProxy.proxy(new Object[]{pageModule}, this, changeQuickRedirect, false, 12199, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        Map<String, Object> eventPropertyMap = new HashMap<>();
        eventPropertyMap.put("page", "精选课程");
        eventPropertyMap.put("page_module", pageModule);
        TrackService service = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (service != null) {
            service.track("course_click", eventPropertyMap);
        }
    }


    /**
     * super runs first, then the bindings are cleared, leaving the bound view fields null until
     * initView binds again.
     */
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12196, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The presenter calls this only with a non-empty list. Example: ids [a, b, c] with
     * selectedCategoryId b give three fragments and current item 1. An id that matches none, or
     * null, leaves index 0, and duplicate ids pick the last match.
     */
    @Override
    public void showCategories(List<MainCourseCategory> categories, String selectedCategoryId) {
        if (PatchProxy.proxy(new Object[]{categories, selectedCategoryId}, this, changeQuickRedirect, false, 12195, new Class[]{List.class, String.class}, void.class).isSupported) {
            return;
        }
        placeHolderView.hide();
        mTvGradeFilter.setEnabled(true);
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);

        // The incoming list is copied into the field, so later changes to the caller's list do not
        // reach the adapter titles.
        this.categories.clear();
        this.categories.addAll(categories);
        // The page limit equals the category count, so every page fragment stays alive while the
        // user swipes between tabs.
        mViewPager.setOffscreenPageLimit(this.categories.size());

        int index = 0;
        // Both lists are cleared together to keep their index pairing with categories.
        fragments.clear();
        presenters.clear();
        for (int i = 0; i < this.categories.size(); i++) {
            MainCourseCategory category = this.categories.get(i);
            if (category.getId().equals(selectedCategoryId)) {
                index = i;
            }

            // Each category gets its own presenter bound to the category id, kept so the grade
            // filter can update it later.
            MoreMainCourseListFragment fragment = new MoreMainCourseListFragment();
            MoreMainCourseListPresenter presenter = new MoreMainCourseListPresenter(fragment,
                    DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), category.getId(), -1, 0);

            presenters.add(presenter);
            fragments.add(fragment);
        }

        // Notifies ViewPager and TabLayout's adapter observer of the new count before selecting
        // the matched page.
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
    }


    /**
     * Loading, empty and error share one pattern: the placeholder shows the state while the tabs
     * and pager are set to GONE, so they take no layout space.
     */
    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12192, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showLoading();
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12193, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12194, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showError();
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    /**
     * ButterKnife wires both views to this handler, which tells them apart by id; the back button
     * finishes the host activity.
     */
    @OnClick({R.id.img_back, R.id.tv_grade_filter})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12197, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_back) {
            activity.finish();
        } else if (id == R.id.tv_grade_filter) {
            // The dialog and its listener are built once; later clicks only show it again.
            if (gradeFilterDialog == null) {
                gradeFilterDialog = new DialogGradeFilter(context, new DialogGradeFilter.OnGradeSemesterListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGradeSemesterSelected(int grade, int semester) {
                        if (PatchProxy.proxy(new Object[]{new Integer(grade), new Integer(semester)}, this, changeQuickRedirect, false, 12204, new Class[]{int.class, int.class}, void.class).isSupported) {
                            return;
                        }
                        // fragments and presenters share indexes, so indexOf finds each fragment's
                        // presenter. The grade goes to setPage and the semester to setPageSize,
                        // then the fragment's fetchIfVisible runs.
                        for (MoreMainCourseListFragment fragment : fragments) {
                            presenters.get(fragments.indexOf(fragment)).setPage(grade);
                            presenters.get(fragments.indexOf(fragment)).setPageSize(semester);
                            fragment.fetchIfVisible();
                        }
                    }
                });
            }
            gradeFilterDialog.show();
        }
    }

    /**
     * Reads the outer fragment's lists directly, so counts and titles follow whatever
     * showCategories last stored: position i returns fragments[i] with title
     * categories[i].getName().
     */
    public class MainCourseAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MainCourseAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12205, new Class[]{int.class}, Fragment.class);
            return result.isSupported ? (Fragment) result.result : (Fragment) fragments.get(position);
        }

        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12206, new Class[0], int.class);
            return result.isSupported ? ((Integer) result.result).intValue() : fragments.size();
        }

        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12207, new Class[]{int.class}, CharSequence.class);
            return result.isSupported ? (CharSequence) result.result : ((MainCourseCategory) categories.get(position)).getName();
        }
    }
}
