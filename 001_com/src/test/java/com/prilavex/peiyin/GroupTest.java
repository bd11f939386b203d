package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavex.peiyin.fragment.ChangeRankCityActivity;
import com.prilavex.peiyin.group.groupDetail.AddSettingActivity;
import com.prilavex.peiyin.group.groupDetail.GroupDetailActivity;
import com.prilavex.peiyin.group.groupEdit.GroupEditActivity;
import com.prilavex.peiyin.group.groupManager.GroupManagerActivity;
import com.prilavex.peiyin.group.task.AddGroupTaskCourseListActivity;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.im.GroupMsg;
import com.prilavex.peiyin.im.NotifyManager;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import refactor.business.group.activity.FZCreateGroupActivity;
import refactor.business.group.activity.FZGroupConfirmActivity;
import refactor.business.group.activity.FZGroupTagEditActivity;
import refactor.business.group.activity.FZTaskDetailActivity;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

/**
 * J24: the app's link englishtalk://group_index?index=1 opens the groups page, which lists the signed-in user's served
 * groups; a group opens its chat under the served name, and its detail shows the served group, whose admins page offers
 * an admin who is not the owner no 添加管理员 and, served to the owner, in delete mode an admin's delete button that removes them; a message sent in the
 * chat is reported sent by the IM and shows in the chat, and again when the chat opens again; a member's text that the IM
 * hands over while the chat is open shows in it. The group's task tab
 * shows its task's course with its dub button, with its word, beside the course's cover, and no banner (the group has
 * none); publishing a task opens the
 * course categories to pick from, which show the served category; its served courses are picked up to the limit, a
 * seventh pick stays unpicked, and the task's detail lists the picks, one of which its delete picture removes; a pick's
 * preview plays its served video, which, once sized to its picture, stays at the top of the page under its title bar.
 * A group is created: its form's list lies below the title bar, whose 确定 takes the tap once a tag (the last of a
 * type's four, all shown), a name and a city (the last of the city picker's four hot cities, all shown) are given, and
 * the confirm page posts the group; the bar's back picture, at its left, closes the form.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void groupsTheirDetailAndChat() {
        AppServer server = AppSteps.start("GroupTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://group_index?index=1");
        assertEquals(2, AppSteps.tabShownAfterLink(main));
        View groups = main.getWindow().getDecorView();
        AppSteps.waitWhile(() -> text(groups, "动画配音社") == null);
        assertTrue(text(groups, "晨读打卡组") != null);

        tap(text(groups, "晨读打卡组"));
        Activity chat = AppSteps.opened(GroupChatWrapperActivity.class);
        TextView title = chat.findViewById(R.id.toolbarTitle);
        AppSteps.waitWhile(() -> title.getText().length() == 0);
        assertEquals("晨读打卡组", title.getText().toString());
        assertEquals("4201", server.last("/group/detail").params.get("group_id"));

        AppSteps.tap(chat.findViewById(R.id.iv_right));
        Activity detail = AppSteps.opened(GroupDetailActivity.class);
        TextView notice = detail.findViewById(R.id.tv_group_notice);
        AppSteps.waitWhile(() -> notice.getText().length() == 0);
        assertEquals("晨读打卡组", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("本周目标：读完一个绘本", notice.getText().toString());
        assertEquals("28", ((TextView) detail.findViewById(R.id.tv_group_member_count)).getText().toString());
        // The week's liveness control (now with its word) explains the liveness.
        AppSteps.tap(AppSteps.scrolledTo(detail.findViewById(R.id.tv_week_liveness)));
        assertTrue(AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.curr_week_liveness_tip)));
        // The served user is an admin who is not the owner (level 2): the admins page offers no 添加管理员, which only the
        // owner's tap works.
        ShadowDialog.getLatestDialog().dismiss();
        AppSteps.tap(AppSteps.scrolledTo(detail.findViewById(R.id.admin_layout)));
        Activity admins = AppSteps.opened(GroupManagerActivity.class);
        AppSteps.waitWhile(() -> ((ListView) admins.findViewById(R.id.manager_list_view)).getAdapter() == null);
        assertFalse("添加管理员 not shown", AppSteps.shows(admins.getWindow().getDecorView(), admins.getString(R.string.people_add_manager)));
        admins.finish();
        detail.finish();
        // Served as the owner (level 1), the admins page's delete mode shows the admin's delete button, whose tap removes them.
        AppSteps.serve("GroupTest/owner");
        AppSteps.tap(chat.findViewById(R.id.iv_right));
        Activity owned = AppSteps.opened(GroupDetailActivity.class);
        AppSteps.tap(AppSteps.scrolledTo(owned.findViewById(R.id.admin_layout)));
        Activity owner = AppSteps.opened(GroupManagerActivity.class);
        ListView managers = owner.findViewById(R.id.manager_list_view);
        AppSteps.waitWhile(() -> managers.getAdapter() == null);
        AppSteps.tap(owner.findViewById(R.id.tv_right_title));
        AppSteps.tap(((View) text(managers, "阿晨").getParent()).findViewById(R.id.group_manager_list_adapter));
        AppSteps.waitWhile(() -> managers.getAdapter().getCount() > 1);
        assertEquals("61020", server.last("/group/set_admin").params.get("admin_uid"));
        AppSteps.serve("GroupTest");
        owner.finish();
        owned.finish();

        View chatPage = chat.getWindow().getDecorView();
        AppSteps.waitWhile(() -> !chat.findViewById(R.id.btn_send).isShown());
        ((EditText) chat.findViewById(R.id.et_content)).setText("大家早上好");
        AppSteps.tap(chat.findViewById(R.id.btn_send));
        AppSteps.waitWhile(() -> text(chatPage, "大家早上好") == null);
        View row = text(chatPage, "大家早上好");
        while (row.findViewById(R.id.sendprogress) == null) {
            row = (View) row.getParent();
        }
        assertTrue("reported sent", !row.findViewById(R.id.sendprogress).isShown() && !row.findViewById(R.id.sendfail_icon).isShown());
        // A member's text that the IM hands over while the chat is open shows in it.
        memberSays(chatPage);
        assertTrue("the member's text shown", text(chatPage, "早上好，今天读哪本？") != null);

        chat.finish();
        tap(text(groups, "晨读打卡组"));
        Activity again = AppSteps.opened(GroupChatWrapperActivity.class);
        View reopened = again.getWindow().getDecorView();
        AppSteps.waitWhile(() -> text(reopened, "大家早上好") == null);
        assertTrue("kept in the chat", text(reopened, "大家早上好") != null);

        // The task tab's course row: its dub button shows its word beside the course's cover.
        AppSteps.tap(again.findViewById(R.id.tab_2));
        // The pages scroll over to the tab's page, which the frames a device draws move on (Robolectric draws none).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        again.findViewById(R.id.viewpager).computeScroll();
        AppSteps.waitWhile(() -> text(reopened, "Peppa Pig: Muddy Puddles") == null);
        View course = text(reopened, "Peppa Pig: Muddy Puddles");
        while (course.findViewById(R.id.btn_dub) == null) {
            course = (View) course.getParent();
        }
        View dub = text(course, again.getString(R.string.group_task_dub));
        assertTrue("dub button", dub != null && dub.getId() == R.id.btn_dub);
        Rect cover = new Rect();
        Rect button = new Rect();
        course.findViewById(R.id.img_course_cover).getGlobalVisibleRect(cover);
        dub.getGlobalVisibleRect(button);
        assertTrue(cover + " beside " + button, button.left >= cover.right && button.top < cover.bottom && button.bottom > cover.top);
        // The group has no banner (organize_if_show 0): none shows above its tasks.
        assertFalse("no empty banner", again.findViewById(R.id.organize_banner).isShown());

        AppSteps.tap(again.findViewById(R.id.new_work));
        Activity categories = AppSteps.opened(AddGroupTaskCourseListActivity.class);
        View categoryPage = categories.getWindow().getDecorView();
        AppSteps.waitWhile(() -> text(categoryPage, "动画配音") == null);
        assertTrue("the served category", text(categoryPage, "动画配音") != null);
        // The search box below the categories tells what it is for.
        EditText search = categories.findViewById(R.id.et_search);
        assertTrue("the search box's hint", search.getHint() != null && search.getHint().length() > 0 && search.getGlobalVisibleRect(new Rect()));

        // The category's courses: each pick shows picked up to the limit of six; a seventh stays unpicked.
        View category = text(categoryPage, "动画配音");
        while (!(category.getParent() instanceof AdapterView)) {
            category = (View) category.getParent();
        }
        AppSteps.tap(category);
        Activity courses = AppSteps.opened(FZCourseFilterActivity.class);
        View coursePage = courses.getWindow().getDecorView();
        String[] titles = {"Peppa Pig: Muddy Puddles", "Frozen: Let It Go", "Zootopia: Try Everything", "Toy Story: A Friend",
                "Moana: How Far", "Coco: Remember Me", "Up: Married Life"};
        for (String pick : titles) {
            View check = AppSteps.scrolledTo(AppSteps.row(coursePage, pick).findViewById(R.id.img_check));
            AppSteps.tap(check);
            shadowOf(Looper.getMainLooper()).idle();
            View rebound = AppSteps.row(coursePage, pick).findViewById(R.id.img_check);
            assertEquals(pick + " picked", pick != titles[6], rebound.isSelected());
        }

        // The task's detail lists the six picked; one is removed through its delete picture, once confirmed.
        AppSteps.tap(courses.findViewById(R.id.btn_next));
        Activity task = AppSteps.opened(FZTaskDetailActivity.class);
        GridView grid = task.findViewById(R.id.grid);
        assertEquals("six picked and the add tile", 7, grid.getAdapter().getCount());
        AppSteps.tap(grid.getChildAt(0).findViewById(R.id.iv_delete));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), task.getString(R.string.ok)));
        assertEquals("one removed", 6, grid.getAdapter().getCount());

        // The next pick's preview: its served video is handed to the player, and play/stop pauses it.
        List<String> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(ReflectionHelpers.getField(source, "dataSource"));
            return new ShadowMediaPlayer.MediaInfo(6000, 0);
        });
        // As a phone's player does once prepared, it reports the picture's size (Robolectric's reports none).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 160);
            ReflectionHelpers.setField(shadow, "videoHeight", 120);
        });
        AppSteps.tap(grid.getChildAt(0));
        Activity preview = AppSteps.opened(ShowVideoActivity.class);
        AppSteps.waitWhile(played::isEmpty);
        AppSteps.waitWhile(() -> preview.findViewById(R.id.iv_cover).isShown());
        assertTrue("the served video played: " + played, played.size() == 1 && played.get(0).contains("7202.mp4"));
        // Sized to its picture, the video stays at the top of the page with its title bar over it.
        View surface = preview.findViewById(R.id.surfaceview);
        for (int frame = 0; frame < 100 && surface.getRootView().isLayoutRequested(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals("sized to the picture", surface.getHeight() * 160 / 120, surface.getWidth(), 1);
        assertEquals("the video at the top", top(preview.findViewById(R.id.fl_video)), top(surface));
        assertEquals("the title bar over it", top(surface), top(preview.findViewById(R.id.rl_title)));
        ImageView playStop = preview.findViewById(R.id.iv_stop_play);
        AppSteps.tap(playStop);
        assertEquals("paused: the play picture shows", R.drawable.go_play, shadowOf(playStop.getDrawable()).getCreatedFromResId());

        // Create group: the last of a type's four served tags, a name and the last of the four hot cities (sorted by their
        // header) picked, 确定 on the title bar (above the form's list) opens the confirm page, whose confirm posts the group.
        RuntimeEnvironment.getApplication().startActivity(FZCreateGroupActivity.createIntent(RuntimeEnvironment.getApplication())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity create = AppSteps.opened(FZCreateGroupActivity.class);
        View createPage = create.getWindow().getDecorView();
        AppSteps.waitWhile(() -> text(createPage, "晨读配音") == null);
        // The page lifts its loading view 800 ms after the tags came: the clock runs on while the user looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (String tag : new String[]{"晨读配音", "动画配音", "对话配音", "电影配音"}) {
            assertTrue(tag + " shown", text(createPage, tag) != null);
        }
        AppSteps.tap(cell(text(createPage, "电影配音")));
        View form = text(createPage, "电影配音");
        while (!(form instanceof ListView)) {
            form = (View) form.getParent();
        }
        ((EditText) form.findViewById(R.id.edit_name)).setText("周末配音团");
        AppSteps.tap(form.findViewById(R.id.view_city));
        Activity cities = AppSteps.opened(ChangeRankCityActivity.class);
        GridView hot = cities.findViewById(R.id.hot_city);
        AppSteps.waitWhile(() -> text(hot, "北京") == null);
        for (String city : new String[]{"北京", "杭州", "上海", "西安"}) {
            assertTrue(city + " shown", text(hot, city) != null);
        }
        AppSteps.tap(cell(text(hot, "西安")));
        shadowOf(create).receiveResult(ChangeRankCityActivity.createIntent(create), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("陕西  西安", ((TextView) form.findViewById(R.id.text_area)).getText().toString());
        TextView confirm = create.findViewById(R.id.text_button);
        assertEquals(create.getString(R.string.str_confirm), confirm.getText().toString());
        AppSteps.tap(confirm);
        Activity confirmPage = AppSteps.opened(FZGroupConfirmActivity.class);
        AppSteps.tap(confirmPage.findViewById(R.id.tv_right));
        AppSteps.waitWhile(() -> server.last("/group/add") == null);
        AppServer.Request added = server.last("/group/add");
        for (String field : new String[] {"\"name\":\"周末配音团\"", "\"category_id\":\"3\"", "\"tag_id\":\"31\""}) {
            assertTrue(added.body, added.body.contains(field));
        }

        // The title bar's back picture, at the bar's left, closes create group.
        ImageView back = create.findViewById(R.id.image_back);
        Rect bar = new Rect();
        Rect backShown = new Rect();
        create.findViewById(R.id.public_tittle_bar).getGlobalVisibleRect(bar);
        assertTrue("the back picture", back.getDrawable() != null && back.getGlobalVisibleRect(backShown));
        assertTrue(backShown + " at the left of " + bar, bar.contains(backShown) && backShown.left == bar.left && backShown.right < bar.centerX());
        AppSteps.tap(back);
        assertTrue("create group closed", create.isFinishing());
    }

    /** The cell of a grid or list that shows a view. */
    private static View cell(View view) {
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The shown text view that reads the text, or null. */
    static View text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the item that shows a view: the nearest view that takes taps. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppSteps.tap(view);
    }

    /** A task pick's preview in full screen: back leaves full screen and keeps the preview; a second back closes it. */
    @Test
    public void previewBackLeavesFullScreenFirst() {
        AppSteps.start("GroupTest");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 160);
            ReflectionHelpers.setField(shadow, "videoHeight", 120);
        });
        com.prilavex.peiyin.database.dubbingArt.DubbingArt art = new com.prilavex.peiyin.database.dubbingArt.DubbingArt();
        art.video = "/sdcard/preview.mp4";
        art.pic = "/sdcard/preview.jpg";
        art.course_title = "Preview";
        RuntimeEnvironment.getApplication().startActivity(ShowVideoActivity.createIntent(RuntimeEnvironment.getApplication(), art)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity preview = AppSteps.opened(ShowVideoActivity.class);
        AppSteps.waitWhile(() -> preview.findViewById(R.id.iv_cover).isShown());
        ImageView whole = preview.findViewById(R.id.btn_whole_screen);
        AppSteps.tap(whole);
        assertEquals("full screen", R.drawable.go_whole, shadowOf(whole.getDrawable()).getCreatedFromResId());

        AppSteps.tap(preview.findViewById(R.id.iv_back));
        assertFalse("still open", preview.isFinishing());
        assertEquals("framed again", R.drawable.smallscreen, shadowOf(whole.getDrawable()).getCreatedFromResId());
        AppSteps.tap(preview.findViewById(R.id.iv_back));
        assertTrue("closed", preview.isFinishing());
    }

    /**
     * The detail's title-bar edit (the served user is an admin, level 2) opens the group's edit screen, whose tag area
     * opens the tag editor; the join setting's count box takes a number too long for an int and shows the limit, 1000.
     */
    @Test
    public void detailEditAndJoinSetting() {
        View groups = signedInGroupsPage();
        tap(text(groups, "晨读打卡组"));
        Activity chat = AppSteps.opened(GroupChatWrapperActivity.class);
        AppSteps.tap(chat.findViewById(R.id.iv_right));
        Activity detail = AppSteps.opened(GroupDetailActivity.class);
        AppSteps.waitWhile(() -> !detail.findViewById(R.id.tv_right_title).isShown());
        AppSteps.tap(detail.findViewById(R.id.tv_right_title));
        Activity edit = AppSteps.opened(GroupEditActivity.class);
        AppSteps.tap(AppSteps.scrolledTo(edit.findViewById(R.id.layoutTag)));
        AppSteps.opened(FZGroupTagEditActivity.class);

        AppSteps.tap(AppSteps.scrolledTo(detail.findViewById(R.id.tv_confirm)));
        Activity setting = AppSteps.opened(AddSettingActivity.class);
        EditText count = setting.findViewById(R.id.et_count);
        count.setText("99999999999");
        assertEquals("1000", count.getText().toString());
    }

    /**
     * J24: the group's owner taps a member's text in the chat and, in its menu, the first item (the report): while the
     * served task status opens no reports, a 举报 notice shows.
     */
    @Test
    public void reportInTheOwnersChatShowsANotice() {
        View groups = signedInGroupsPage();
        AppSteps.serve("GroupTest/owner");
        tap(text(groups, "晨读打卡组"));
        Activity chat = AppSteps.opened(GroupChatWrapperActivity.class);
        View chatPage = chat.getWindow().getDecorView();
        AppSteps.waitWhile(() -> chat.findViewById(R.id.btn_send) == null || !chat.findViewById(R.id.btn_send).isShown());
        memberSays(chatPage);

        AppSteps.tap(text(chatPage, "早上好，今天读哪本？"));
        AppSteps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_recall));
        assertTrue("the notice", ShadowDialog.getLatestDialog().isShowing()
                && AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
    }

    /** Starts signed in on the circle's groups page and returns it once the served groups show. */
    private static View signedInGroupsPage() {
        AppSteps.start("GroupTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://group_index?index=1");
        assertEquals(2, AppSteps.tabShownAfterLink(main));
        View groups = main.getWindow().getDecorView();
        AppSteps.waitWhile(() -> text(groups, "晨读打卡组") == null);
        return groups;
    }

    /** The IM hands over a member's text while the group's chat is open, and the chat shows it. */
    private static void memberSays(View chatPage) {
        GroupMsg said = new GroupMsg();
        said.targetId = "4201";
        said.msgContent.senderUserId = "52002";
        said.msgContent.content = "早上好，今天读哪本？";
        NotifyManager.handleImMessage(said);
        AppSteps.waitWhile(() -> text(chatPage, "早上好，今天读哪本？") == null);
    }
}
