package com.prilavex.peiyin;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The error path the jobs rest on (FZNetBaseSubscriber): an answer with status 0 shows the server's msg (here the Me
 * tab's modules, as a guest).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerMessageTest {

    @Test
    public void statusZeroShowsTheServersMessage() {
        AppSteps.start("ServerMessageTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.tap(main.findViewById(R.id.layout_me));
        AppSteps.waitWhile(() -> !ShadowToast.showedToast("个人中心正在维护，请稍后再来"));
        assertTrue(ShadowToast.showedToast("个人中心正在维护，请稍后再来"));
    }
}
