/*
 * Hosts a single LessonDetailFragment under the route /lightLesson/lessonDetail. It reads the
 * routed ids and flags into its fields and builds the presenter for the fragment from them. It
 * also passes activity results on to that fragment.
 */
package com.fz.module.lightlesson.lessonDetail;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/lessonDetail", extras = 1)
public class LessonDetailActivity extends SingleFragmentActivity<LessonDetailFragment> {

    @Autowired String lessonDetailId; //课程详情id
    @Autowired String courseId; //课程id
    @Autowired boolean isTryListen;
    @Autowired boolean isTodayLesson; //是否是今天的课程

    @Override
    public void initViews() {
        super.initViews();
        // onCreate reads these fields after super.onCreate returns, so they hold the intent values
        // only if initViews has already run by then.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarAlpha(this, 1f);
        SystemBarHelper.setStatusBarColor(this, 0, 0f);
        // The presenter gets the fragment as its view, plus the repository and schedulers. It also
        // gets the routed ids and flags that the fragment later reads back through the Presenter
        // getters.
        new LessonDetailPresenter((LessonDetailContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(),
                courseId, lessonDetailId, isTryListen, isTodayLesson);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The results are forwarded so that the fragment's handling of request codes 2 and 4 runs
        // and can open the next section.
        super.onActivityResult(requestCode, resultCode, data);
        ((LessonDetailFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public LessonDetailFragment createFragment() {
        return new LessonDetailFragment();
    }
}
