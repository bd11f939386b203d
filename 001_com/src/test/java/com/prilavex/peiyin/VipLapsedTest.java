package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.viparea.VipAreaRouter;
import com.fz.module.viparea.ui.VipGradeCenterActivity;
import com.fz.module.viparea.ui.VipGradeCenterFragment;
import com.fz.module.viparea.ui.VipHomeActivity;
import com.fz.module.viparea.ui.VipHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import refactor.business.advert.VipAdDialog;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.view.FZCourseAlbumFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import server.AppServer;

/**
 * J19: VIP-only content stays closed to a user whose VIP has lapsed. The served user is no VIP any more; its served
 * end time lies behind the server's clock (served by the version check), though ahead of the device's. The VIP area
 * opens its served VIP album, and a tap on one of the album's courses shows the buy-VIP prompt and opens no course;
 * the prompt's Not now closes it. Its grade center, whose load fails, takes its wait dialog down.
 */
@RunWith(RobolectricTestRunner.class)
public class VipLapsedTest {

    @Test
    public void aLapsedVipGetsTheBuyPromptForAVipAlbumsCourse() {
        AppServer server = AppSteps.start("VipLapsedTest");
        AppSteps.signIn("13200132000", "1234");
        long end = Long.parseLong(FZLoginManager.getInstance().getUser().vip_endtime);
        assertTrue(end > System.currentTimeMillis() / 1000 && end < FZTimeUtils.getServerTimeSeconds());

        VipAreaRouter.navigateToVipAreaHome("首页会员专区更多");
        Activity area = AppSteps.opened(VipHomeActivity.class, VipHomeFragment.class);
        View root = area.getWindow().getDecorView();
        AppSteps.waitWhile(() -> !AppSteps.shows(root, "冰雪奇缘精讲"));
        // Its 查看等级特权 opens the grade center, whose load fails (nothing served for it): the wait dialog goes.
        AppSteps.tap(root.findViewById(R.id.layout_power_wrapper));
        Activity grades = AppSteps.opened(VipGradeCenterActivity.class, VipGradeCenterFragment.class);
        AppSteps.waitWhile(() -> server.last("/grow/index") == null || ShadowDialog.getLatestDialog().isShowing());
        assertFalse("wait dialog shown", ShadowDialog.getLatestDialog().isShowing());
        AppSteps.close(grades);
        GroupTest.tap(GroupTest.text(root, "冰雪奇缘精讲"));
        Activity album = AppSteps.opened(FZCourseAlbumActivity.class, FZCourseAlbumFragment.class);

        RecyclerView courses = ((FZSwipeRefreshRecyclerView) album.findViewById(R.id.refresh_view_course)).getRecyclerView();
        AppSteps.waitWhile(() -> !AppSteps.shows(courses, "Let It Go"));
        assertEquals("5601", server.last("/album/course_list").params.get("album_id"));
        GroupTest.tap(GroupTest.text(courses, "Let It Go"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list hands a tap on after a moment
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof VipAdDialog && prompt.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(FZLoginManager.getInstance().getUser().isVip());
        AppSteps.tap(prompt.findViewById(R.id.tv_not_open_yet));
        assertFalse(prompt.isShowing());
    }
}
