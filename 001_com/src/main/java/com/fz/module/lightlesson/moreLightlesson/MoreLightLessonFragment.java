/*
 * Shows a titled screen of lesson categories as tabs, and each tab holds a course list fragment
 * driven by its own list presenter. The screen presenter reports state through showLoading,
 * showEmpty, showError or showCategories. The first three bring the placeholder forward and hide
 * the tab bar and pager. showCategories fills the per-category fragment and presenter lists and
 * selects the tab whose id matches the one given. The nested adapter reads those same lists, and a
 * grade filter dialog pushes its choice to every list presenter before each list reloads.
 */
package com.fz.module.lightlesson.moreLightlesson;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.moreLightLessonList.MoreLightCourseListFragment;
import com.fz.module.lightlesson.moreLightLessonList.MoreLightCourseListPresenter;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MoreLightLessonFragment extends MvpFragment<MoreLightLessonContact.Presenter>
        implements MoreLightLessonContact.View, View.OnClickListener {
    /**
     * Every PatchProxy.proxy call in this class receives this field. When the returned result
     * reports isSupported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    LinearLayout rootLayout;
    TextView titleView5;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView gradeFilterView;
    private MainCourseAdapter mainAdapter;
    private DialogGradeFilter gradeFilterDialog;
    /**
     * One list fragment per category, in category order. The adapter pages over this list, and the
     * grade filter finds each fragment's presenter at the same index in coursePresenters.
     */
    private List<MoreLightCourseListFragment> courseFragments = new ArrayList<>();
    private List<MoreLightCourseListPresenter> coursePresenters = new ArrayList<>();
    /**
     * Copy of the categories last passed to showCategories. The adapter takes tab titles from it
     * by position, so it must hold at least as many entries as courseFragments.
     */
    private List<LightLessonCategory> categories = new ArrayList<>();
    private IPlaceHolderView placeHolderView;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_more_light_lesson;
    }

    /**
     * @param title 页面标题
     */
    public static MoreLightLessonFragment newInstance(String title) {
        // The title is stored under the "title" key so that initView can read it back from the
        // arguments, which also survive fragment recreation.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, null, changeQuickRedirect, true, 10494, new Class[]{String.class}, MoreLightLessonFragment.class);
        if (proxyResult.isSupported) {
            return (MoreLightLessonFragment) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        MoreLightLessonFragment moreLightLessonFragment = new MoreLightLessonFragment();
        moreLightLessonFragment.setArguments(bundle);
        return moreLightLessonFragment;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        rootLayout = rootView.findViewById(R.id.layout_root);
        titleView5 = rootView.findViewById(R.id.tv_more_title);
        gradeFilterView = rootView.findViewById(R.id.tv_grade_filter);
        gradeFilterView.setVisibility(View.GONE);
        rootView.findViewById(R.id.img_back).setOnClickListener(this);
        gradeFilterView.setOnClickListener(this);

        // 加载、空数据和错误状态的占位视图
        placeHolderView = Injection.createEmptyView(activity, presenter);
        // The placeholder is appended after the root layout's existing children. The show* methods
        // then toggle it against the tab bar and the pager.
        rootLayout.addView(placeHolderView.getView());
        //title
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing title falls back to an empty string. With no arguments at all, the title
            // view keeps its layout text.
            String title5 = arguments.getString("title", "");
            titleView5.setText(title5);
        }
        // Uses the child fragment manager because the pages are nested in this fragment. The
        // adapter reports zero pages until showCategories fills courseFragments.
        mainAdapter = new MainCourseAdapter(getChildFragmentManager());
        viewPager.setAdapter(mainAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are built from the adapter's page titles and follow its later notifyDataSetChanged
        // calls.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch handles the click, the click is still reported to the analytics helper
        // before returning, just as the normal path does at its end.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10501, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.img_back) {
            activity.finish();
        } else if (id == R.id.tv_grade_filter) {
            // The dialog and its listener are created on the first click only and reused for every
            // later click.
            if (gradeFilterDialog == null)
                gradeFilterDialog = new DialogGradeFilter(activity, new DialogGradeFilter.OnGradeSemesterListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGradeSemesterSelected(int gradeIndex, int semesterIndex) {
                        if (PatchProxy.proxy(new Object[]{new Integer(gradeIndex), new Integer(semesterIndex)}, this, changeQuickRedirect, false, 10502, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // For each list fragment, the presenter at the fragment's own index gets
                        // the grade index through onSelected and the semester index through
                        // onUnselected, and then the fragment reloads. Example: with three
                        // category tabs, picking a grade and semester makes three pairs of
                        // presenter calls and three lazyLoad calls.
                        for (MoreLightCourseListFragment fragment : courseFragments) {
                            coursePresenters.get(courseFragments.indexOf(fragment)).onSelected(gradeIndex);
                            coursePresenters.get(courseFragments.indexOf(fragment)).onUnselected(semesterIndex);
                            fragment.lazyLoad();
                        }
                    }
                });
            gradeFilterDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void showCategories(List<LightLessonCategory> categories, String id) {
        if (PatchProxy.proxy(new Object[]{categories, id}, this, changeQuickRedirect, false, 10499, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Undoes the loading, empty or error state: the placeholder hides, the filter is enabled,
        // and the tab bar and pager become visible.
        placeHolderView.hide();
        gradeFilterView.setEnabled(true);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        this.categories.clear();
        this.categories.addAll(categories);
        // A limit equal to the category count keeps every page's fragment attached. For example, 5
        // categories give a limit of 5.
        viewPager.setOffscreenPageLimit(this.categories.size());
        courseFragments.clear();
        int index = 0;
        // index stays 0 when no category id equals id, and if several match, the last one wins.
        // For example, ids a, b, c with id b give index 1. Each presenter receives its fragment
        // through the constructor, along with the category id and the fixed values -1 and 0.
        for (int i = 0; i < this.categories.size(); i++) {
            if (this.categories.get(i).getId().equals(id)) {
                index = i;
            }
            MoreLightCourseListFragment courseListFragment = new MoreLightCourseListFragment();
            coursePresenters.add(new MoreLightCourseListPresenter(courseListFragment,
                    DataInjection.provideRepository(),
                    DataInjection.provideSchedulerProvider(),
                    this.categories.get(i).getId(),
                    -1,
                    0));
            courseFragments.add(courseListFragment);
        }
        // Notify only after the lists are filled, so that getCount and getPageTitle see matching
        // data. Then the page chosen above is selected.
        mainAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(index);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading, empty and error share this pattern: the placeholder takes its state, and the
        // tab bar and pager are set to GONE until showCategories shows them again.
        placeHolderView.showLoading();
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }


    /**
     * Holds no data of its own and reads the outer fragment's lists on each call.
     * FragmentPagerAdapter calls getItem only for positions whose fragment is not already held by
     * the fragment manager.
     */
    public class MainCourseAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MainCourseAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10504, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // Returns 0 before the first showCategories, which leaves the pager empty.
            return courseFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10503, new Class[]{Integer.TYPE}, Fragment.class);
            if (proxyResult.isSupported) {
                return (Fragment) proxyResult.result;
            }
            return courseFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10505, new Class[]{Integer.TYPE}, CharSequence.class);
            if (proxyResult.isSupported) {
                return (CharSequence) proxyResult.result;
            }
            // The tab title for a position is the name of the category at that same position,
            // matching the fragment order built in showCategories.
            return categories.get(position).getName();
        }
    }
}
