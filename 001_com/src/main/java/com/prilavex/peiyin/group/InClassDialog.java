/*
 * Shows a small dialog-style screen with two actions: the cancel icon just closes it, and the
 * bind-account text opens TieActivity with extra "type" set to 1 and then closes this screen.
 */
package com.prilavex.peiyin.group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.setting.TieActivity;

public class InClassDialog extends Activity implements View.OnClickListener {

    private ImageView cancelView;
    private TextView  bindAccountView;

    /**
     * Builds a plain explicit intent for callers to start this screen, with no extras attached.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, InClassDialog.class);
        return intent;
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window does not close it, so the user must choose one of the two
        // controls.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.in_class_dialog);
        cancelView = (ImageView) findViewById(R.id.in_dialog_cancel);
        bindAccountView = (TextView) findViewById(R.id.to_binding_account);
        cancelView.setOnClickListener(this);
        bindAccountView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.in_dialog_cancel:
                finish();
                break;

            case R.id.to_binding_account:
            	Intent intent = new Intent(this, TieActivity.class);
            	intent.putExtra("type", 1);
            	startActivity(intent);
            	finish();
                break;

            default:
                break;
        }
    }

}
