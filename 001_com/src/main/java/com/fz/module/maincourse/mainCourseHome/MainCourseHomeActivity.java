/*
 * Screen for the /mainCourse/detail route that hosts a MainCourseHomeFragment and wires it to a
 * presenter given the injected course and unit ids.
 */
package com.fz.module.maincourse.mainCourseHome;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/mainCourse/detail", extras = 1)
public class MainCourseHomeActivity extends SingleFragmentActivity {
    /**
     * Package-private so the generated injector in this package can assign it.
     */
    @Autowired
    String mainCourseId;
    @Autowired
    String unitId;

    @Override
    public void initViews() {
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate returns, so the ids must already be injected by then; the
        // fragment must implement the contract view or the cast fails.
        new MainCourseHomePresenter((MainCourseHomeContract.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), mainCourseId, unitId);
    }

    @Override
    public MainCourseHomeFragment createFragment() {
        return new MainCourseHomeFragment();
    }
}
