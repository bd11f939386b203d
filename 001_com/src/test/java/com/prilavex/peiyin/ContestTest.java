package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.peiyin.group.task.AddGroupTaskCourseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.ui.FZContestCertificateSetActivity;
import refactor.business.contest.ui.FZContestCoursesActivity2;
import refactor.business.contest.ui.FZContestCreateActivity;
import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.contest.ui.FZContestHomeActivity;
import refactor.business.contest.ui.FZContestPrizeSetActivity;
import refactor.business.contest.ui.FZContestRuleActivity;
import refactor.business.contest.ui.fragment.FZContestCreateFragment;
import refactor.business.contest.ui.fragment.FZContestDetailFragment;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import server.AppServer;

/**
 * J26: a signed-in user's Me tab opens the contests, which list the served contests (the second tab: the user's own,
 * whose contest code's help control explains the code, with no waiting dialog left over it; on the third, the user's
 * joined ones, a typed contest code is submitted);
 * the title's create action opens a new contest, whose rule row opens the rules: the picked row is shown as its rule;
 * the form scrolls to its prize, certificate, protocol and create rows, which open their pages and the create prompt;
 * single, it shows no group buttons; grouped, a group's page lies under them: its name is typed in and its courses are
 * picked from the served category;
 * a contest's link opens its page, which shows the served contest and its ranked entries, and under 最新作品 its latest works.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {

    @Test
    public void contestsAndAContestsEntriesAreShown() {
        AppServer server = AppSteps.start("ContestTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(main.findViewById(R.id.layout_me));
        View meTab = main.findViewById(R.id.view_pager_19f2);
        AppSteps.tap(AppSteps.row(meTab, "配音大赛"));

        Activity contests = AppSteps.opened(FZContestHomeActivity.class);
        View list = contests.getWindow().getDecorView();
        AppSteps.row(list, "经典动画台词挑战");
        assertTrue(texts(list).contains("冬日童声配音大赛"));
        // The second top tab lists the contests the user created; then back to the official ones.
        ViewGroup tabs = contests.findViewById(R.id.top_tab_bar);
        AppSteps.tap(tabs.getChildAt(1));
        AppSteps.row(list, "我的班级朗读赛");
        assertEquals("0", server.last("/matchSelf/userMatches").params.get("start"));
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertFalse("a waiting dialog left over the list", waiting != null && waiting.isShowing());
        // The contest's code row has a help control beside the served code, which explains the code.
        View mine = AppSteps.row(list, "我的班级朗读赛");
        assertEquals("大赛编码：K7Q2", ((TextView) mine.findViewById(R.id.invite_code)).getText().toString());
        // The pages scroll over to the tab's page, which the frames a device draws move on (Robolectric draws none).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contests.findViewById(R.id.viewPager).computeScroll();
        AppSteps.tap(mine.findViewById(R.id.invite_code_help_icon));
        assertEquals("创建大赛后会自动生成大赛编码，参赛者可在“我参加的”页面输入大赛编码参加大赛", ShadowToast.getTextOfLatestToast());
        // The third tab (我参加的): a typed contest code and Submit beside it ask for that contest.
        AppSteps.tap(tabs.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contests.findViewById(R.id.viewPager).computeScroll();
        ((EditText) contests.findViewById(R.id.edit_contest_show_join)).setText("K7Q2");
        AppSteps.tap(contests.findViewById(R.id.tv_contest_submit));
        AppSteps.waitWhile(() -> server.last("/matchSelf/queryMatches") == null);
        assertEquals("K7Q2", server.last("/matchSelf/queryMatches").params.get("code"));
        // The title's create action opens a new contest; its rule row opens the rules, whose share row the user picks.
        AppSteps.tap(contests.findViewById(R.id.tv_title_right));
        Activity create = AppSteps.opened(FZContestCreateActivity.class, FZContestCreateFragment.class);
        for (int button : new int[]{R.id.btn_grouping1, R.id.btn_grouping2, R.id.btn_grouping3}) {
            assertFalse("single mode shows no group button", create.findViewById(button).isShown());
        }
        // The app takes no second tap within a second of the last: the user taps the rule row after one.
        long created = System.currentTimeMillis();
        AppSteps.waitWhile(() -> System.currentTimeMillis() - created < 1000);
        AppSteps.tap(AppSteps.scrolledTo(create.findViewById(R.id.layout_rule)));
        Activity rules = AppSteps.opened(FZContestRuleActivity.class);
        Intent asked = shadowOf(create).peekNextStartedActivityForResult().intent;
        AppSteps.tap(rules.findViewById(R.id.mLayoutShare));
        shadowOf(create).receiveResult(asked, shadowOf(rules).getResultCode(), shadowOf(rules).getResultIntent());
        assertEquals(3, shadowOf(rules).getResultIntent().getIntExtra("KEY_TYPE", 0));
        assertEquals(((TextView) rules.findViewById(R.id.tv_share_key)).getText().toString(),
                ((TextView) create.findViewById(R.id.text_rule)).getText().toString());
        // Prize, certificate, the protocol and create lie below the window: the form scrolls to each, which takes its tap.
        // Prize opens its page: each of its three prizes' description lies inside the window (scrolled to) and is typed
        // in, and its picture box shows the default picture; back asks before filled prizes are given up (取消 stays), and the title's save hands them to the form.
        tapScrolled(create.findViewById(R.id.text_prize));
        Intent prizeAsk = shadowOf(create).peekNextStartedActivityForResult().intent;
        Activity prizes = AppSteps.opened(FZContestPrizeSetActivity.class);
        ViewGroup prizeRows = prizes.findViewById(R.id.view_contest_prize_container);
        for (int i = 0; i < prizeRows.getChildCount(); i++) {
            EditText describe = (EditText) AppSteps.scrolledTo(prizeRows.getChildAt(i).findViewById(R.id.edtPrizeDescribe));
            assertTrue("prize " + (i + 1) + "'s description inside the window", describe.getHeight() > 0 && describe.getGlobalVisibleRect(new Rect()));
            describe.setText("奖状一张");
            ImageView picture = prizeRows.getChildAt(i).findViewById(R.id.imagePrize);
            assertTrue("prize " + (i + 1) + "'s picture box shows the default picture", picture.getDrawable() != null);
        }
        // A cleared count that plus takes up becomes 1, the least a prize has (plus shows only its background: a finger touches it).
        EditText count = prizeRows.getChildAt(0).findViewById(R.id.edtPrizeCount);
        count.setText("");
        AppSteps.touchCentre(AppSteps.scrolledTo(prizeRows.getChildAt(0).findViewById(R.id.btnPrizeCountPlus)));
        assertEquals("1", count.getText().toString());
        prizes.onBackPressed();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mBtnCancel));
        AppSteps.tap(ReflectionHelpers.getField(prizes, "mTvRight"));
        shadowOf(create).receiveResult(prizeAsk, shadowOf(prizes).getResultCode(), shadowOf(prizes).getResultIntent());
        assertEquals(create.getString(R.string.text_has_setted), ((TextView) create.findViewById(R.id.text_prize)).getText().toString());
        assertEquals(FZContestCertificateSetActivity.class.getName(), tapScrolled(create, R.id.text_certificate));
        assertEquals(FZWebViewActivity.class.getName(), tapScrolled(create, R.id.text_protocol));
        assertEquals(null, tapScrolled(create, R.id.text_create));
        assertTrue("create asks", AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "官方审核后大赛内容将不支持修改或者删除，确定要创建吗？"));
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        // Grouping on: the first group's page, under the group buttons, takes its name (which names its button) and its
        // courses, picked from the served category, which its course row then counts.
        // The switch shows no word or picture that AppSteps.tap sees (its look is backgrounds): a finger touches its centre.
        AppSteps.touchCentre(AppSteps.scrolledTo(create.findViewById(R.id.slip_group)));
        ViewPager pager = create.findViewById(R.id.viewpager);
        View group = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            group = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : group;
        }
        EditText name = (EditText) AppSteps.scrolledTo(group.findViewById(R.id.edtGroupName));
        assertTrue("the group's name inside the window", name.getHeight() > 0 && name.getGlobalVisibleRect(new Rect()));
        // The name box shows no word or hint (AppSteps.tap asks one): the user types into it where it shows.
        name.setText("少儿组");
        assertEquals("少儿组", ((TextView) create.findViewById(R.id.btn_grouping1)).getText().toString());
        tapScrolled(group.findViewById(R.id.layoutVideo));
        Intent pick = shadowOf(create).peekNextStartedActivityForResult().intent;
        Activity picked = AppSteps.opened(FZContestCoursesActivity2.class);
        View categories = AppSteps.opened(AddGroupTaskCourseListActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> !AppSteps.shows(categories, "动画配音"));
        View category = shown(categories, "动画配音");
        while (!(category.getParent() instanceof AdapterView)) {
            category = (View) category.getParent();
        }
        AppSteps.tap(category);
        Activity filter = AppSteps.opened(FZCourseFilterActivity.class);
        for (String course : new String[]{"Peppa Pig: Muddy Puddles", "Frozen: Let It Go"}) {
            AppSteps.tap(AppSteps.scrolledTo(AppSteps.row(filter.getWindow().getDecorView(), course).findViewById(R.id.img_check)));
        }
        AppSteps.tap(filter.findViewById(R.id.btn_next));
        // The course page's bar: edit starts picking courses to remove, 完成 ends it.
        AppSteps.tap(picked.findViewById(R.id.btn_edit));
        AppSteps.tap(picked.findViewById(R.id.btn_reset));
        // Back (the phone's: the screen's own back picture, fz_toolbar_book_manage's btn_back, is 0 px) hands the picks over.
        picked.onBackPressed();
        shadowOf(create).receiveResult(pick, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        TextView courses = group.findViewById(R.id.tvVideo);
        assertEquals("2/10", courses.getText().toString());
        assertTrue("the group's courses inside the window", courses.getGlobalVisibleRect(new Rect()));
        create.onBackPressed();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mBtnCancel));
        AppSteps.tap(tabs.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contests.findViewById(R.id.viewPager).computeScroll();
        AppSteps.tap(AppSteps.row(list, "冬日童声配音大赛"));

        AppSteps.opened(FZWebViewActivity.class);
        Activity contest = AppSteps.opened(FZContestDetailActivity.class, FZContestDetailFragment.class);
        View page = contest.getWindow().getDecorView();
        AppSteps.waitWhile(() -> !texts(page).contains("冬日童声配音大赛"));
        assertEquals("12", server.last("/match/contest_detail").params.get("contest_id"));
        assertTrue(texts(page).contains("冬日童声配音大赛"));
        RecyclerView ranks = (RecyclerView) AppSteps.row(page, "雪球配音员").getParent();
        assertEquals(List.of("雪球配音员", "冰雪奇缘 随它吧"), entry(ranks, 0));
        assertEquals(List.of("小熊嗓音", "熊出没 冬日历险"), entry(ranks, 1));
        // 最新作品, the second tab, shows the contest's served latest works (the pager scrolls over to its page).
        AppSteps.tap(shown(page, "最新作品"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contest.findViewById(R.id.view_pager).computeScroll();
        for (String work : new String[]{"冰川小歌手", "北极狐朗读"}) {
            assertTrue(work + " inside the window", AppSteps.row(page, work).getGlobalVisibleRect(new Rect()));
        }
        assertEquals("12", server.last("/match/newShow").params.get("contest_id"));
    }

    /** Taps the form's row, scrolled to, a second after the last tap (the app takes no quicker one); the screen it starts. */
    private static String tapScrolled(Activity create, int row) {
        tapScrolled(create.findViewById(row));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Taps the form's row, scrolled to, a second after the last tap. */
    private static void tapScrolled(View row) {
        long last = System.currentTimeMillis();
        AppSteps.waitWhile(() -> System.currentTimeMillis() - last < 1000);
        AppSteps.tap(AppSteps.scrolledTo(row));
    }

    /** The entrant and work that a ranking row shows, scrolled to as the user does. */
    private static List<String> entry(RecyclerView ranks, int position) {
        ranks.scrollToPosition(position);
        AppSteps.waitWhile(() -> ranks.findViewHolderForAdapterPosition(position) == null);
        View row = ranks.findViewHolderForAdapterPosition(position).itemView;
        return List.of(((TextView) row.findViewById(R.id.text_user_name)).getText().toString(),
                ((TextView) row.findViewById(R.id.text_video_name)).getText().toString());
    }

    /** The shown text view that reads the text, or null. */
    private static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
