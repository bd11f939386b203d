/*
 * Hosts the small-video publish screen. It tints the status bar, sets the title of a shared
 * title-bar layout, and puts a SmallVideoUploadFragment into the container. Neither the close icon
 * nor the back key finishes the screen directly: both open one confirmation dialog. Only that
 * dialog's confirm button finishes the activity and records a close click on the fragment. The
 * dialog and the fragment are both created in onCreate, so every exit path depends on onCreate
 * having run first.
 */
package com.fz.ugc.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SmallVideoUploadActivity extends BaseActivity implements View.OnClickListener {

    SimpleDialog dialog;
    SmallVideoUploadFragment fragment;

    /**
     * Shows the single dialog built in onCreate, so it must not be reached before onCreate has
     * created it.
     */
    private void showExitDialog() {
        dialog.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            showExitDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemBarHelper.tintStatusBar(this, Color.parseColor("#101010"), 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);

        setContentView(R.layout.module_ugc_activity_base_layout3);
        ImageView close = (ImageView) findViewById(R.id.iv_close);
        close.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText("发布");
        // hide others
        ((TextView)findViewById(R.id.tv_save)).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_next)).setVisibility(View.GONE);

        fragment = SmallVideoUploadFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, SmallVideoUploadFragment.class.getSimpleName());
        // commitAllowingStateLoss lets the transaction go ahead even if the activity state has
        // already been saved, at the cost of that state possibly not including the fragment.
        fragmentTransaction.commitAllowingStateLoss();

        dialog = new SimpleDialog(this);
        dialog.setMessage("返回将不保存操作，是否返回");
        dialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
                // finish() only schedules the close, so the fragment field still points to the
                // same fragment when the close click is recorded.
                finish();
                fragment.trackClickLocation("关闭");
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns true for every key-up, so all of them are consumed. For back it shows the exit
        // dialog instead of letting default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return true;
    }
}
