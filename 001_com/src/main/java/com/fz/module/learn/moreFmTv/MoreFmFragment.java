/*
 * Audio variant of the category pager: each tab page is an audio course list fragment for one
 * category id, with its own presenter.
 */
package com.fz.module.learn.moreFmTv;

import androidx.fragment.app.Fragment;

import com.fz.module.learn.DataInjection;
import com.fz.module.learn.fmCourseList.FmCourseListFragment;
import com.fz.module.learn.fmCourseList.FmCourseListPresenter;

public class MoreFmFragment extends MoreFmTvFragment {
    @Override
    public Fragment createFragment(String categoryId) {
        FmCourseListFragment courseListFragment = new FmCourseListFragment();
        // The presenter is not stored here. Only the fragment goes back to showCategories, which
        // keeps it at the index of its category.
        new FmCourseListPresenter(courseListFragment,  DataInjection.provideLearnRepository(), DataInjection.provideSchedulerProvider(), categoryId);
        return courseListFragment;
    }
}
