/*
 * Hosts the small video edit fragment under a shared top bar with close and next buttons, and
 * guards leaving with a confirmation dialog. Close and back both lead to that dialog; next records
 * the clip duration and asks the fragment to start clipping; confirming exit finishes the activity
 * and reports the duration. Every handler relies on the fragment field set in onCreate.
 */
package com.fz.ugc.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSmallVideoEditActivity extends BaseActivity implements View.OnClickListener {
    SimpleDialog exitDialog;
    FZSmallVideoEditFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarColor(this, Color.parseColor("#101010"), 0);
        SystemBarHelper.applyStatusBarStyle(this);
        setContentView(R.layout.module_ugc_activity_base_layout);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        fragment = FZSmallVideoEditFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment goes into the container tagged with its class name, and
        // commitAllowingStateLoss lets the commit proceed even if state was already saved.
        fragmentTransaction.replace(R.id.container, fragment, FZSmallVideoEditFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();

        exitDialog = new SimpleDialog(this);
        exitDialog.setMessage("返回将不保存操作，是否返回");
        exitDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onConfirm(View v) {
                finish();
                fragment.trackClipDuration("确定退出", fragment.getDurationSeconds());
            }
        });
    }

    private void showExitDialog() {
        exitDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up is consumed by returning true, so back skips the default handling; the exit
        // dialog appears only when dismissInputPanel returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.dismissInputPanel()) {
                showExitDialog();
            }
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            showExitDialog();
            fragment.trackClick("关闭");
        } else if (v.getId() == R.id.tv_next) {
            fragment.trackClipDuration("下一步", fragment.getDurationSeconds());
            fragment.startClip();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
