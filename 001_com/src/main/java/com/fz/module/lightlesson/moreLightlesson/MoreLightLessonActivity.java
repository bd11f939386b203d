/*
 * Screen routed at "/lightLesson/more" that hosts one list fragment and wires it to a presenter,
 * passing the injected title to the fragment and the category ids to the presenter.
 */
package com.fz.module.lightlesson.moreLightlesson;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/more")
public class MoreLightLessonActivity extends SingleFragmentActivity {

    @Autowired
    String categoryId;

    @Autowired
    String title;
    @Autowired
    String secondCategoryId;

    @Override
    public void initViews() {
        super.initViews();
        // Populates categoryId, title and secondCategoryId; the title given to the fragment and
        // the ids given to the presenter rely on this having run.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setupStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0f);
        // The presenter is not kept here; the created fragment must implement
        // MoreLightLessonContact.View for the cast to succeed.
        new MoreLightLessonPresenter((MoreLightLessonContact.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), categoryId, secondCategoryId);
    }

    @Override
    public BaseFragment createFragment() {
        return createMoreLightLessonFragment();
    }

    public MoreLightLessonFragment createMoreLightLessonFragment() {
        return MoreLightLessonFragment.newInstance(title);
    }
}
