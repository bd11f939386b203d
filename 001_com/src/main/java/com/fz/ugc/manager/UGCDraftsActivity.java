/*
 * Opens the draft box: it inflates the layout and adds one UGCDraftsFragment to R.id.container,
 * tagged with its simple class name. commitAllowingStateLoss lets the add proceed even after state
 * is saved.
 */
package com.fz.ugc.manager;

import android.os.Bundle;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.ugc.R;

/**
 * Draft box of the creation center; hosts one UGCDraftsFragment.
 */
public class UGCDraftsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_ugc_drafts_activity);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new UGCDraftsFragment(), UGCDraftsFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
