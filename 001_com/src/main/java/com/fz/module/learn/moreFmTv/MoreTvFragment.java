/*
 * Recorded variant of the category pager: each tab page is a recorded course list fragment for one
 * category id, with its own presenter.
 */
package com.fz.module.learn.moreFmTv;

import androidx.fragment.app.Fragment;

import com.fz.module.learn.DataInjection;
import com.fz.module.learn.tvCourseList.TvCourseListFragment;
import com.fz.module.learn.tvCourseList.TvCourseListPresenter;

public class MoreTvFragment extends MoreFmTvFragment {
    @Override
    public Fragment createFragment(String categoryId) {
        TvCourseListFragment courseListFragment = new TvCourseListFragment();
        // The presenter is not kept here. Only the fragment goes back to showCategories.
        new TvCourseListPresenter(courseListFragment,  DataInjection.provideLearnRepository(), DataInjection.provideSchedulerProvider(), categoryId);
        return courseListFragment;
    }
}
