/*
 * Hosts the subtitle-editing fragment under a close button and a next button. Next calls
 * goToUpload and records the clip length, while close, or a back key-up that hideInputLayout
 * allows, opens an exit dialog. Confirming the dialog saves a draft through the fragment;
 * cancelling it finishes the activity.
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

public class FZVideoEditSubtitleActivity extends BaseActivity implements View.OnClickListener {
    SimpleDialog exitDialog;
    FZVideoEditSubtitleFragment subtitleFragment;

    private void showExitDialog() {
        exitDialog.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both branches act on subtitleFragment, which onCreate creates, and each also reports the
        // tap to the fragment's tracker.
        if (v.getId() == R.id.iv_close) {
            showExitDialog();
            subtitleFragment.trackClickLocation("关闭");
        } else if (v.getId() == R.id.tv_next) {
            subtitleFragment.goToUpload();
            subtitleFragment.trackClickWithDuration("下一步", subtitleFragment.getDurationSeconds());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.parseColor("#101010"), 0);
        SystemBarHelper.applyStatusBarStyle(this);
        setContentView(R.layout.module_ugc_activity_base_layout2);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        subtitleFragment = FZVideoEditSubtitleFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, subtitleFragment, FZVideoEditSubtitleFragment.class.getSimpleName());
        // commitAllowingStateLoss commits even after the activity state has been saved, accepting
        // that the swap may be lost on restore.
        transaction.commitAllowingStateLoss();
        exitDialog = new SimpleDialog(this);
        exitDialog.setMessage("是否保存该创作");
        exitDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                subtitleFragment.saveDraft();
                subtitleFragment.trackClickWithDuration("确定退出", subtitleFragment.getDurationSeconds());
            }

            @Override
            public void onCancel(View view) {
                finish();
            }
        });
    }

    /**
     * 返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // true is returned for every key, so all key-ups are consumed. On back, the exit dialog
        // opens only when hideInputLayout returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (subtitleFragment.hideInputLayout()) {
                showExitDialog();
            }
        }
        return true;
    }
}
