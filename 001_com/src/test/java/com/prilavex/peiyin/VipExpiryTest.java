package com.prilavex.peiyin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.welvonor.publicutils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.service.FZUpdateUserInfoService;

/**
 * VIP expiry: user info refreshed within 8 hours is not fetched again while the VIP lasts; once the VIP end time has
 * passed by the server's clock (ahead of the device's here), the service fetches the user again at once.
 */
@RunWith(RobolectricTestRunner.class)
public class VipExpiryTest {

    @Test
    public void anExpiredVipByServerTimeFetchesTheUserAgain() {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis() / 1000;
        FZUser user = new FZUser();
        user.uid = 1004;
        user.type = "12";
        user.setIsVip(true);
        user.vip_endtime = String.valueOf(now + 3600);
        FZLoginManager.getInstance().getUser();
        FZLoginManager.getInstance().setUser(user);
        app.getSharedPreferences("update_user_info", Context.MODE_PRIVATE).edit()
                .putLong("last_update_time", System.currentTimeMillis()).commit();
        assertTrue("VIP lasts: no fetch", stoppedWithoutFetch(app));

        // The version check stores the server's clock offset (seconds): the server is two hours ahead.
        CacheUtils.putLong(app, "file_setting", "timecccc", 7200L);
        assertFalse("VIP expired by server time: fetched again", stoppedWithoutFetch(app));
    }

    private static boolean stoppedWithoutFetch(Application app) {
        Intent intent = new Intent(app, FZUpdateUserInfoService.class).putExtra("is_refresh_right_now", false);
        FZUpdateUserInfoService service = Robolectric.buildService(FZUpdateUserInfoService.class, intent)
                .create().startCommand(0, 1).get();
        return shadowOf(service).isStoppedBySelf();
    }
}
