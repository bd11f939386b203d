package com.prilavex.peiyin;

import com.fz.module.service.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import refactor.business.me.activity.FZPersonHomeActivity;
import refactor.business.me.view.FZPersonHomeFragment;

/** J21: a user's home opens through the app's router (Router.openUserHome, /user/userHome) and shows its page. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeTest {

    @Test
    public void userHomeOpens() {
        AppSteps.start();
        Router.getInstance().openUserHome("1001");
        AppSteps.opened(FZPersonHomeActivity.class, FZPersonHomeFragment.class);
    }
}
