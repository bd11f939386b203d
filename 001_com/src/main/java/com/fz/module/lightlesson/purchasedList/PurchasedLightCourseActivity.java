/*
 * Hosts the purchased course list fragment under the "/lightLesson/purchasedList" route and gives
 * the white status bar style. After `super.onCreate`, it builds the presenter from the shared
 * repository and scheduler provider and the fixed argument "1". The `fragment` field is cast to
 * the list view contract when it is handed to the presenter.
 */
package com.fz.module.lightlesson.purchasedList;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;

@Route(path = "/lightLesson/purchasedList")
public class PurchasedLightCourseActivity extends SingleFragmentActivity {
    @Override
    public PurchasedLightCourseFragment createFragment() {
        return new PurchasedLightCourseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setupStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        // The presenter attaches itself to the fragment
        new PurchasedLightCoursePresenter((PurchasedLightCourseContract.View) fragment,
                DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), "1");
    }
}
