/*
 * Hosts the video edit fragment under a shared top bar and confirms before leaving. Close and back
 * both open a dialog whose confirm finishes the activity and reports the clip duration through the
 * fragment; next reports the duration and asks the fragment to export the clip. Unlike the small
 * video screen, back shows the dialog without checking an input panel first.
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

public class FZVideoEditActivity extends BaseActivity implements View.OnClickListener {
    SimpleDialog exitDialog;
    FZVideoEditFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarColor(this, Color.parseColor("#101010"), 0);
        SystemBarHelper.applyStatusBarStyle(this);
        setContentView(R.layout.module_ugc_activity_base_layout);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        fragment = FZVideoEditFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, FZVideoEditFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();

        exitDialog = new SimpleDialog(this);
        exitDialog.setMessage("是否退出编辑");
        exitDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onConfirm(View v) {
                // finish() only schedules teardown, so the fragment is still reachable for the
                // tracking call that follows.
                finish();
                fragment.trackClipClick("确定退出", fragment.getDurationSeconds());
            }
        });
    }

    private void showExitDialog() {
        exitDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        // Returning true consumes every key-up, so the default back handling is bypassed and back
        // leaves only through the dialog.
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            showExitDialog();
            // The close tap is tracked as soon as the dialog opens, whether or not the user then
            // confirms.
            fragment.trackClickLocation("关闭");
        } else if (v.getId() == R.id.tv_next) {
            fragment.trackClipClick("下一步", fragment.getDurationSeconds());
            fragment.exportClip();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
