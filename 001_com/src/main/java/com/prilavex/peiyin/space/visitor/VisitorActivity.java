/*
 * Hosts a visitor list under a fixed title. The uid extra (0 when absent) is read in onCreate and
 * handed to a VisitorFragment placed in layout_content.
 */
package com.prilavex.peiyin.space.visitor;

import android.os.Bundle;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;

public class VisitorActivity extends BaseActivity{

	private int uid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fz_activity_base_fragment);

        uid = getIntent().getIntExtra("uid", 0);

		setTitleText();
		showVisitorFragment(savedInstanceState);
	}

	private void setTitleText() {
        titleView.setText(R.string.tab_visitor);
	}
	
	private void showVisitorFragment(Bundle savedInstanceState) {
        findViewById(R.id.layout_content).setBackgroundColor(getResources().getColor(R.color.white));
        // Replaces the container's content on every creation, including re-creation with saved
        // state.
        getSupportFragmentManager()
        .beginTransaction() 
        .replace(R.id.layout_content, VisitorFragment.newInstance(uid)) 
        .commit();
	}
}
