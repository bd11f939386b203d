/*
 * Screen for the wrong-answer book, opened through the route /mainCourse/wrongBook and hosting a
 * single WrongBookNewFragment. The course id comes from router injection. onCreate then wires the
 * fragment, as the view, to a WrongBookPresenter that uses the repository and schedulers from
 * DataInjection.
 */
package com.fz.module.maincourse.wrongBook;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.service.router.Router;

/**
 * 错题本
 */
@Route(path = "/mainCourse/wrongBook")
public class WrongBookActivity extends SingleFragmentActivity {

    @Autowired
    String mainCourseId;

    @Override
    public void initViews() {
        super.initViews();
        // Fills mainCourseId from the intent extra.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects super.onCreate to have set fragment and injected mainCourseId. The fragment must
        // implement WrongBookContract.View. The presenter registers itself with the view in its
        // constructor, so no reference is kept here.
        new WrongBookPresenter((WrongBookContract.View) fragment,
                DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), mainCourseId);
    }

    @Override
    public WrongBookNewFragment createFragment() {
        return createFragment30();
    }

    public WrongBookNewFragment createFragment30() {
        return new WrongBookNewFragment();
    }
}
