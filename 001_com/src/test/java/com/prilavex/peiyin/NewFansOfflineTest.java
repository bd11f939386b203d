package com.prilavex.peiyin;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.message.activity.FZNewFansActivity;
import refactor.business.message.view.FZNewFansFragment;

/** J23's new-fans list: when the fans can't be fetched and none are shown, the list shows its no-network pane, not endless loading, and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class NewFansOfflineTest {

    @Test
    public void failedFetchShowsTheNoNetworkPane() {
        AppSteps.start();
        RuntimeEnvironment.getApplication().startActivity(FZNewFansActivity.createIntent(RuntimeEnvironment.getApplication())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity fans = AppSteps.opened(FZNewFansActivity.class, FZNewFansFragment.class);
        View noNetwork = fans.findViewById(R.id.iv_no_net_icon);
        AppSteps.waitWhile(() -> !noNetwork.isShown());
        assertTrue(noNetwork.isShown());
        // The failure came at once: the loading pane asked for before it does not cover it later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("'No net' stays", noNetwork.isShown());
    }
}
