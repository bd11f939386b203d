/*
 * An Activity shown as a dialog that asks the user to sign in. It offers exactly two ways out: the
 * close image finishes the dialog, and the login text opens SignActivity with a "type" extra of 1
 * and then finishes the dialog.
 */
package com.prilavex.peiyin.group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.login.SignActivity;

public class GroupBindingDialog extends Activity {
	private ImageView closeView;
	private TextView loginView;

	/**
	 * setFinishOnTouchOutside exists only from API level 11, hence the NewApi suppression.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With this off, a touch outside the window does not dismiss it, so only the two buttons
		// below can close it.
		setFinishOnTouchOutside(false);

		setContentView(R.layout.dialog_binding_group);
		closeView = (ImageView) findViewById(R.id.close_img);
		loginView = (TextView) findViewById(R.id.login_txt);
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GroupBindingDialog.this.finish();
			}
		});
		loginView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GroupBindingDialog.this, SignActivity.class);
				i.putExtra("type", 1);
				startActivity(i);
				// Finishing after startActivity means that going back from the sign-in screen does
				// not bring this prompt back.
				GroupBindingDialog.this.finish();
			}
		});
	}

}
