package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.originalVideo.single.SingleOriginalVideoActivity;
import com.prilavex.peiyin.databinding.DialogSignAlbumCompleteBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import refactor.business.main.activity.FZRankActivity;
import refactor.business.main.activity.FZSignInActivity;
import refactor.business.main.activity.FZTreasureBoxActivity;
import refactor.business.main.view.FZSignInFragment;
import refactor.business.main.view.FZTreasureBoxFragment;
import refactor.business.rank.view.FZRankFragment;
import refactor.business.sign.main.SignAndTaskActivity;
import refactor.business.sign.main.SignAndTaskFragment;
import refactor.business.sign.main.dialog.SignAlbumCompleteDialog;
import refactor.business.sign.main.share.SignAlbumCompleteShareActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;
import server.AppServer;

/**
 * J27: a user opens the task centre through the app's link englishtalk://task_center: it shows the served check-in
 * streak, its week's seven days with the served today marked, points and tasks; the finished album's dialog shows the
 * album and its show-off closes it; claiming today's check-in posts it and
 * shows the served reward; a finished task's 领取 shows its points alone; the points shop opens on the served shop
 * page. The sign-in page's day row runs up to the served today; its Treasure box opens the treasure box; its 排行 opens the ranking, whose places and list show
 * above the user's bar; its sign button (today not yet signed) opens the served course.
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough for the task list to lay out both served rows below the check-in card.
@Config(qualifiers = "h1200dp")
public class SignAndTaskTest {

    @Test
    public void checkInIsClaimedAndTheTasksAndShopAreServed() {
        AppServer server = AppSteps.start("SignAndTaskTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://task_center");
        Activity centre = AppSteps.opened(SignAndTaskActivity.class, SignAndTaskFragment.class);
        RecyclerView tasks = centre.findViewById(R.id.task_recycle_view);
        // the check-in answer shows (the stand-in records the request before the app has its answer) and the task rows
        AppSteps.waitWhile(() -> text(centre, R.id.sign_day).isEmpty() || tasks.getChildCount() < 2);
        assertEquals("已连续打卡3 天", text(centre, R.id.sign_day));
        assertEquals("230", text(centre, R.id.score));
        assertEquals(2, tasks.getAdapter().getItemCount());
        assertEquals("每日配音一次", text(tasks.getChildAt(0), R.id.task_title));
        assertEquals("分享一次作品", text(tasks.getChildAt(1), R.id.task_title));
        // The week row lays out all seven days of the served week, Monday 10 June 2024 to Sunday 16 June.
        RecyclerView week = centre.findViewById(R.id.week_sign_recycle_view);
        assertEquals(7, week.getChildCount());
        assertEquals("16", text(week.getChildAt(6), R.id.tv_day));
        // The served today (now_time: Monday 10 June, 14:13 in China) is the cell marked today; the next day is not.
        String today = centre.getString(R.string.learn_plan_detail_vh_tv_title_a98);
        assertEquals(today, text(week.getChildAt(0), R.id.tv_day));
        assertEquals("11", text(week.getChildAt(1), R.id.tv_day));

        // The served album the user has finished: its completion dialog shows the album, and its show-off control
        // (with its word) closes it on the way to the album's share page.
        AppSteps.waitWhile(() -> !(ShadowDialog.getLatestDialog() instanceof SignAlbumCompleteDialog) || !ShadowDialog.getLatestDialog().isShowing());
        Dialog albumDone = ShadowDialog.getLatestDialog();
        DialogSignAlbumCompleteBinding album = DataBindingUtil.findBinding(((ViewGroup) albumDone.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("迪士尼经典台词", album.titleText.getText().toString());
        AppSteps.tap(album.actionText);
        assertFalse(albumDone.isShowing());
        AppSteps.waitWhile(() -> shadowOf(centre.getApplication()).peekNextStartedActivity() == null);
        Intent share = shadowOf(centre.getApplication()).getNextStartedActivity();
        assertEquals(SignAlbumCompleteShareActivity.class.getName(), share == null ? null : share.getComponent().getClassName());

        TextView checkIn = centre.findViewById(R.id.star_sgin);
        assertEquals("领取积分", checkIn.getText().toString());
        AppSteps.tap(checkIn);
        AppSteps.waitWhile(() -> !"积分+15".equals(text(centre, R.id.tv_score)));
        assertTrue(server.last("/sign/drawScore").body.contains("\"uid\":\"52001\""));
        assertEquals("积分+15", text(centre, R.id.tv_score));
        assertEquals("补签卡", text(centre, R.id.medal_name));
        // A points-only reward (分享一次作品's 领取, the task served with no medal) shows no medal or card: not the 补签卡.
        AppSteps.tap(AppSteps.row(tasks, "分享一次作品").findViewById(R.id.action));
        AppSteps.waitWhile(() -> !"积分 +5".equals(text(centre, R.id.tv_score)));
        for (int part : new int[] {R.id.image_medal, R.id.medal_name, R.id.image_card, R.id.card_name}) {
            assertEquals(centre.getResources().getResourceEntryName(part) + " shown", View.GONE, centre.findViewById(part).getVisibility());
        }

        AppSteps.tap(centre.findViewById(R.id.mall));
        WebView shop = AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class).findViewById(R.id.web_view);
        assertEquals("https://wap.dubbing.example/integral/shop", shadowOf(shop).getLastLoadedUrl());

        // The sign-in page (nothing in the app starts it: it is opened as its intent would open it); its Treasure box
        // row opens the treasure box.
        centre.startActivity(new Intent(centre, FZSignInActivity.class));
        Activity signIn = AppSteps.opened(FZSignInActivity.class, FZSignInFragment.class);
        AppSteps.waitWhile(() -> !"补签(2)".equals(text(signIn, R.id.text_can_sign_nums)));
        // Its day row is the seven days up to the served today (Tuesday 4 June to Monday 10 June): the four missed days
        // offer a make-up, the served 8th, 9th and 10th (today) show signed.
        RecyclerView days = (RecyclerView) ((ViewGroup) signIn.findViewById(R.id.vp_day_big)).getChildAt(0);
        assertEquals(7, days.getChildCount());
        for (int i = 0; i < 7; i++) {
            View day = days.getChildAt(i);
            assertEquals("day " + i + " signed", i >= 4 ? View.VISIBLE : View.GONE, day.findViewById(R.id.img_day).getVisibility());
            if (i < 4) {
                assertEquals("day " + i, signIn.getString(R.string.fz_sign_in_day_big_vh_tv_day), text(day, R.id.tv_day));
            }
        }
        AppSteps.tap(AppSteps.scrolledTo(signIn.findViewById(R.id.rl_treasure_box)));
        AppSteps.opened(FZTreasureBoxActivity.class, FZTreasureBoxFragment.class);

        // J5: its 排行 opens the ranking's check-in tab for the signed-in user: the header's three places and the list lie
        // in the window above the user's own bar, and 返回 in the window.
        AppSteps.tap(AppSteps.scrolledTo(signIn.findViewById(R.id.tv_rank)));
        Activity ranking = AppSteps.opened(FZRankActivity.class, FZRankFragment.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(ranking.findViewById(R.id.viewPager), "小芳"));
        View bar = (View) ranking.findViewById(R.id.text_tip).getParent();
        Rect barAt = new Rect();
        assertTrue("the user's bar shows", bar.isShown() && bar.getGlobalVisibleRect(barAt));
        ViewGroup places = ranking.findViewById(R.id.layout_info);
        View listed = AppSteps.row(ranking.findViewById(R.id.viewPager), "小芳");
        for (View shown : new View[] {places.getChildAt(0), places.getChildAt(1), places.getChildAt(2), listed, ranking.findViewById(R.id.iv_back)}) {
            Rect at = new Rect();
            boolean whole = shown.getGlobalVisibleRect(at) && at.height() == shown.getHeight() && at.height() > 0;
            assertTrue(shown + " at " + at + ", the bar at " + barAt, whole && (shown.getId() == R.id.iv_back || at.bottom <= barAt.top));
        }
        assertTrue("the three places", AppSteps.shows(places, "小敏") && AppSteps.shows(places, "小华") && AppSteps.shows(places, "小军"));

        // J27: today not yet signed, the sign button reads its word and opens the served course.
        AppSteps.tap(AppSteps.scrolledTo(signIn.findViewById(R.id.btn_sign)));
        assertEquals("8801", AppSteps.opened(SingleOriginalVideoActivity.class).getIntent().getStringExtra("videoId"));
    }

    @Test
    public void withNoAlbumTheSignButtonOpensTheDaysCourse() {
        // The served check-in is done and claimed, with no album chosen: the sign button opens the day's course.
        AppSteps.start("SignAndTaskTest/noAlbum");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://task_center");
        Activity centre = AppSteps.opened(SignAndTaskActivity.class, SignAndTaskFragment.class);
        AppSteps.waitWhile(() -> text(centre, R.id.sign_day).isEmpty());
        AppSteps.tap(centre.findViewById(R.id.star_sgin));
        assertEquals("8801", AppSteps.opened(SingleOriginalVideoActivity.class).getIntent().getStringExtra("videoId"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
