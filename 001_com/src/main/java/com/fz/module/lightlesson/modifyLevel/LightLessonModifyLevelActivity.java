/*
 * Hosts the level-switch screen as one LightLessonModifyLevelFragment. It injects the courseId
 * extra and passes it to the fragment through newInstance. It sets the status bar to dark mode and
 * tints it. It then wires a LightLessonModifyLevelPresenter to that fragment with the repository
 * and scheduler provider from DataInjection.
 */
package com.fz.module.lightlesson.modifyLevel;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

public class LightLessonModifyLevelActivity extends SingleFragmentActivity {

    @Autowired
    String courseId;

    @Override
    public void initViews() {
        super.initViews();
        // Fills courseId from the launch intent. This has to run before createModifyLevelFragment
        // and the presenter construction, or both receive a null course id.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.tintStatusBar(this, -1, 0.0F);
        // the presenter is not stored here; it is created for the fragment's view
        new LightLessonModifyLevelPresenter((LightLessonModifyLevelContact.View) fragment,
                DataInjection.provideRepository(),DataInjection.provideSchedulerProvider(),
                courseId);
    }

    @Override
    public BaseFragment createFragment() {
        return createModifyLevelFragment();
    }

    public LightLessonModifyLevelFragment createModifyLevelFragment(){
        return LightLessonModifyLevelFragment.newInstance(courseId);
    }
}
