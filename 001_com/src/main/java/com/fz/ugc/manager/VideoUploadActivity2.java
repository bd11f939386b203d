package com.fz.ugc.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.ugc.R;

/**
 * Hosts VideoUploadFragment2 (which reads "path", "srt", "id" and "from" from this intent) under the
 * title bar of SmallVideoUploadActivity; closing and back ask before leaving.
 */
public class VideoUploadActivity2 extends BaseActivity {

    SimpleDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.parseColor("#101010"), 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.module_ugc_activity_base_layout3);
        findViewById(R.id.iv_close).setOnClickListener(v -> dialog.show());
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText("发布");
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.tv_next).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, VideoUploadFragment2.newInstance(), VideoUploadFragment2.class.getSimpleName())
                .commitAllowingStateLoss();

        dialog = new SimpleDialog(this);
        dialog.setMessage("返回将不保存操作，是否返回");
        dialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
                finish();
            }

            @Override
            public void onCancel(View v) {
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.show();
        }
        return true;
    }
}
