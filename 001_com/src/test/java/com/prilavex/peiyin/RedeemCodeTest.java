/*
 * Drives the redeem-code journey through the real app screens against the served answers of the
 * test's folder: sign in, open the Me tab's 兑换码 row, wait for the previously redeemed codes to
 * load, then try redeeming. An empty field must stop at a toast with no request, while a typed
 * code must reach /redeem/active and bring back the server's success dialog.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import refactor.business.me.cdkey.FZCdKeyActivateActivity;
import refactor.business.me.cdkey.FZCdKeyActivateFragment;
import server.AppServer;

/**
 * J21: the Me tab's 兑换码 opens the redeem page with the codes the user redeemed before (served); a typed code is
 * sent and the server's answer shown; an empty code asks for one and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeTest {

    @Test
    public void redeemPageListsTheRedeemedCodesAndSendsATypedOne() {
        AppServer server = AppSteps.start("RedeemCodeTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(main.findViewById(R.id.layout_me));
        View meTab = main.findViewById(R.id.view_pager_19f2);
        AppSteps.tap(AppSteps.row(meTab, "兑换码"));

        Activity page = AppSteps.opened(FZCdKeyActivateActivity.class, FZCdKeyActivateFragment.class);
        View screen = page.getWindow().getDecorView();
        // The redeemed codes come from the server after the page opens, so the page is idled until
        // the served code shows.
        AppSteps.waitWhile(() -> !AppSteps.shows(screen, "兑换码:VIP2024ABCD"));
        assertTrue(AppSteps.shows(screen, "兑换码:VIP2024ABCD") && AppSteps.shows(screen, "30天会员体验"));

        EditText code = page.findViewById(R.id.cdk_number);
        // Nothing is typed yet: the tap must be refused on the device.
        AppSteps.tap(page.findViewById(R.id.tv_redeem));
        assertEquals("请输入您的兑换码", ShadowToast.getTextOfLatestToast());
        // No request at all proves the empty code was stopped before sending.
        assertNull(server.last("/redeem/active"));

        code.setText("FZ8K2M9Q");
        AppSteps.tap(page.findViewById(R.id.tv_redeem));
        AppSteps.waitWhile(() -> !AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功，获得7天会员"));
        // The code goes in the JSON body, not the query parameters.
        assertTrue(server.last("/redeem/active").body.contains("\"code\":\"FZ8K2M9Q\""));
        assertTrue(AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功，获得7天会员"));
    }

}
