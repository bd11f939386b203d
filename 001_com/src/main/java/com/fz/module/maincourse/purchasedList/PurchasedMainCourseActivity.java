/*
 * Hosts the purchased-course list fragment under its router path. After the base onCreate, it
 * makes the status bar immersive and white and attaches a presenter to the fragment.
 */
package com.fz.module.maincourse.purchasedList;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;

@Route(path = "/mainCourse/toMainCoursePurchasedList")
public class PurchasedMainCourseActivity extends SingleFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        // The presenter is not kept in a field here. It gets an empty course type, and the
        // inherited fragment field is cast to the contract view.
        new PurchasedMainCoursePresenter((PurchasedMainCourseContract.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), "");
    }

    @Override
    public PurchasedMainCourseFragment createFragment() {
        return new PurchasedMainCourseFragment();
    }
}
