/*
 * Hosts a single MainCourseIntroduceFragment behind the route shown and links it to a presenter.
 * initViews fills the two intent values, onCreate styles the status bar and builds the presenter,
 * and activity results pass on to the fragment.
 */
package com.fz.module.maincourse.introduce;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/mainCourse/introduce")
public class MainCourseIntroduceActivity extends SingleFragmentActivity {
    @Autowired
    String mainCourseId;

    @Autowired
    String courseType = "";

    @Override
    public void initViews() {
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public MainCourseIntroduceFragment createFragment() {
        return new MainCourseIntroduceFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((MainCourseIntroduceFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.applyStatusBarStyle(this);
        SystemBarHelper.tintStatusBar(this, -1, 0.0F);
        // The presenter receives mainCourseId and courseType as they stand at this point, so
        // injection must already have run.
        new MainCourseIntroducePresenter((MainCourseIntroduceContract.View) fragment,
                DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), mainCourseId, courseType);
    }
}
