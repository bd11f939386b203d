/*
 * Screen at route /mainCourse/list that hosts one list fragment, makes the status bar immersive
 * and tints it white, then connects a presenter to that fragment using the repository and
 * scheduler provider from DataInjection.
 */
package com.fz.module.maincourse.courseList;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;

@Route(path = "/mainCourse/list")
public class MainCourseListActivity extends SingleFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        // The cast needs the hosted fragment to implement the list view contract, which
        // MainCourseListFragment does. The presenter is not kept in a field here.
        new MainCourseListPresenter((MainCourseListContract.View) fragment,
                DataInjection.provideRepository(), DataInjection.provideSchedulerProvider());
    }

    @Override
    public MainCourseListFragment createFragment() {
        return new MainCourseListFragment();
    }
}
