/*
 * Routed screen at /mainCourse/toLessonList that hosts a single LessonListFragment and builds its
 * presenter. title and cover go to the fragment as arguments. mainCourseId, unitId, isSee and
 * isPay go to the LessonListPresenter, together with the repository and the scheduler provider.
 */
package com.fz.module.maincourse.lessonList;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/mainCourse/toLessonList")
public class LessonListActivity extends SingleFragmentActivity<LessonListFragment> {
    @Autowired
    String mainCourseId;

    @Autowired
    String unitId;

    @Autowired
    String title;

    @Autowired
    String cover;

    @Autowired
    boolean isSee;

    @Autowired
    boolean isPay;

    @Override
    public LessonListFragment createFragment() {
        return LessonListFragment.newInstance(title, cover);
    }


    @Override
    public void initViews() {
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super. The fragment's exitPage reports the schedule and then
        // finishes the activity.
        fragment.exitPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LessonListPresenter(fragment,
                DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), mainCourseId,
                unitId, isSee, isPay);
    }
}
