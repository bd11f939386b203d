/*
 * Screen registered with ARouter at the custom-learn home path; it hosts a single
 * LearnHomeFragment and sets an immersive status bar once the base class has set up the activity.
 */
package com.fz.module.customlearn.learnhome;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;

@Route(path = "/customLearn/learnHome")
public class LearnHomeActivity extends SingleFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base activity is already set up when the status bar is
        // changed.
        SystemBarHelper.immersiveStatusBar(this);
    }

    @Override
    public BaseFragment createFragment() {
        return createHomeFragment();
    }

    /**
     * Public factory that createFragment calls, so a subclass can override it to supply a
     * different home fragment.
     */
    public LearnHomeFragment createHomeFragment() {
        return new LearnHomeFragment();
    }
}
