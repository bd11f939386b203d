package com.fz.module.syncpractice.followUp.complete;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.module.syncpractice.R;

/**
 * Page shown when a follow-up practice is finished; opened with a CompleteData extra
 * ("completeData", see SyncPracticeRouter.navigateFollowUpComplete).
 */
@Route(path = "/syncPractice/followUpComplete", extras = 1)
public class CompleteActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_sync_practice_fragment_follow_up_complete);
    }
}
