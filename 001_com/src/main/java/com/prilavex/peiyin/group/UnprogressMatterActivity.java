/*
 * Only shows the pending-matters layout. createIntent passes no extras and uses the application
 * instance as context, so the intent can be built without an activity at hand.
 */
package com.prilavex.peiyin.group;

import android.content.Intent;
import android.os.Bundle;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;

/**
 * The group matters waiting to be processed (join applications and invitations).
 */
public class UnprogressMatterActivity extends BaseActivity {

    public static Intent createIntent() {
        return new Intent(IShowDubbingApplication.getInstance(), UnprogressMatterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unprogress_matter);
    }
}
