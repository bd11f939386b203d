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
        // The fragment's form has no buttons of its own: the title bar saves it as a draft or submits it.
        VideoUploadFragment2 fragment = VideoUploadFragment2.newInstance();
        TextView save = findViewById(R.id.tv_save);
        save.setText("存草稿");
        save.setOnClickListener(v -> fragment.saveDraft());
        TextView next = findViewById(R.id.tv_next);
        next.setText("提交");
        next.setOnClickListener(v -> fragment.checkAndSubmit());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, VideoUploadFragment2.class.getSimpleName())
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
