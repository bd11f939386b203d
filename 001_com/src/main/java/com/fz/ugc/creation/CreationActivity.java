/*
 * Routed screen that hosts one CreationFragment for the creation ranking and gives it an opaque
 * white status bar with light-mode styling.
 */
package com.fz.ugc.creation;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;

/**
 * 创作榜 Activity
 */
@Route(path = "/ugc/Creation")
public class CreationActivity extends SingleFragmentActivity<CreationFragment> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        SystemBarHelper.tintStatusBar(this, 0xFFFFFFFF, 0f);
        // Light mode switches the status bar icons to a dark tint so they stay visible on the
        // white bar set just above.
        SystemBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public CreationFragment createFragment() {
        return new CreationFragment();
    }
}
