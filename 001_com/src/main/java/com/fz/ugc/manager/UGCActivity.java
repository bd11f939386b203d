/*
 * Shows the UGC activity list screen. It sets a white, light-mode status bar, wires a back icon
 * that finishes the activity, and places a new UGCActivityFragment in the container. The commit
 * uses commitAllowingStateLoss, so it still goes ahead if the state has already been saved.
 */
package com.fz.ugc.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UGCActivity extends BaseActivity implements View.OnClickListener {

    UGCActivityFragment fragment;
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back icon has this listener. Every click is still passed to the analytics
        // helper.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.module_ugc_activity);
        findViewById(R.id.iv_back).setOnClickListener(this);
        fragment = new UGCActivityFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, UGCActivityFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }
}
