package com.prilavex.peiyin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.originalVideo.recommend.RecommendOriginalVideoActivity;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.homeGuide.FirstHomeGuideRoleFragment;
import refactor.business.homeGuide.FirstHomeGuideSelectActivity;
import refactor.business.homeGuide.GuideRole;
import refactor.business.main.activity.FZBookManageActivity;
import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.courseFilter.activity.FZCourseNatureActivity;
import refactor.business.main.home.FZTabHomeFragment;
import refactor.business.main.history.FZHistoryActivity;
import refactor.business.main.home.HomeWebViewFragment;
import refactor.business.main.home.homepage.filterpage.FZHomeFilterFragment;
import refactor.business.main.home.hot.HomeHotFragment;
import refactor.business.main.home.view.FZHomeCourseModuleFragment;
import refactor.business.main.view.FZBookManageFragment;
import refactor.business.me.activity.FZActivitiesActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import server.AppServer;

/**
 * J1: the home tab shows the tabs of the served tab list, and its category control beside them opens the video
 * categories, whose search box opens the search. The recommend tab ("home") shows the served bottom floating advert, whose close takes it away, and the served modules with
 * their courses and albums (an album row with no course counts), a module with more with its arrow beside its title (one
 * without, none), 精彩活动's title the activities page, a course tab ("cate") the served courses of
 * its category, a web tab ("url") its page above the bottom bar; tapping a course opens its original video with that
 * course's id; the hot tab (热榜) its served hot lists. Signed in, 我的足迹 opens the history page, which lists each served row once and in edit mode shows each row's pick mark; the my-books row tags the learning book, its more opens the user's books, where one is picked and removed; an activity row's Detail opens the activity's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void tabsShowWhatTheServerSends() throws Exception {
        AppServer server = AppSteps.start("HomeTabsTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        Fragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            home = fragment instanceof FZTabHomeFragment ? fragment : home;
        }
        TabLayout tabs = home.getView().findViewById(R.id.home_tab);
        assertEquals(4, tabs.getTabCount());
        assertTrue(texts(tabs).containsAll(List.of("推荐", "动画配音", "活动", "热榜")));
        // The category control beside the tabs (shown once they come) opens the video categories.
        AppSteps.tap(home.getView().findViewById(R.id.main_home_category));
        Activity natures = AppSteps.opened(FZCourseNatureActivity.class);
        // Its search box opens the search.
        AppSteps.tap(natures.findViewById(R.id.tv_search));
        AppSteps.opened(FZSearchActivity.class);

        // The recommend tab: the modules of home/index/v5, with their courses and albums.
        RecyclerView modules = list(child(home, FZHomeCourseModuleFragment.class));
        // The served bottom floating advert floats over the home with a picture that leaves the home in sight; its
        // close takes the tap and the advert goes.
        View homeView = home.getView();
        AppSteps.waitWhile(() -> homeView.findViewById(R.id.imgClose) == null);
        View advert = homeView.findViewById(R.id.imgBg);
        View close = homeView.findViewById(R.id.imgClose);
        AppSteps.tap(close);
        assertTrue(advert.getHeight() + " of " + homeView.getHeight(), advert.getHeight() > 0 && advert.getHeight() < homeView.getHeight() / 4);
        assertFalse("the advert closed", close.isAttachedToWindow());
        assertShown(modules, "精品课程", "Frozen: Let It Go", "Zootopia: Try Everything", "精品专辑", "Peppa Pig Season 1",
                "Friends Classics");
        // A module with more shows its arrow, a picture in the window beside its title; the school module, with no more,
        // shows none.
        View titleRow = rowShowing(modules, "精品课程");
        ImageView more = titleRow.findViewById(R.id.iv_more);
        Rect moreAt = new Rect();
        Rect titleAt = new Rect();
        assertTrue("the arrow shows a picture in the window", more.isShown() && more.getDrawable() != null
                && more.getGlobalVisibleRect(moreAt) && titleRow.findViewById(R.id.tv_title).getGlobalVisibleRect(titleAt));
        assertTrue("the arrow " + moreAt + " beside the title " + titleAt, moreAt.left >= titleAt.right
                && moreAt.top < titleAt.bottom && moreAt.bottom > titleAt.top);
        assertFalse("no arrow without more", rowShowing(modules, "我的学校").findViewById(R.id.iv_more).isShown());
        // An album row shows no course counts (a row that showed courses before would keep theirs).
        List<View> counts = new ArrayList<>();
        collect(rowShowing(modules, "Peppa Pig Season 1"), TextView.class, counts);
        counts.removeIf(count -> !count.isShown() || count.getId() != R.id.tv_hot_num && count.getId() != R.id.tv_video_num);
        assertEquals(List.of(), counts);
        // A course card's served cover has a fixed size that fits the card (at wrap_content, Glide sized it to the screen).
        View cover = card(modules, "Zootopia: Try Everything").findViewById(R.id.img_cover);
        assertTrue(cover.getWidth() + "x" + cover.getHeight(), cover.isShown() && cover.getHeight() > 0
                && cover.getHeight() < cover.getWidth() && cover.getWidth() <= ((View) cover.getParent()).getWidth());
        tap(modules, "Zootopia: Try Everything");
        Activity video = AppSteps.opened(SingleOriginalVideoActivity.class);
        assertEquals("5102", video.getIntent().getStringExtra("videoId"));
        // 精彩活动's title opens the activities page.
        AppSteps.tap(rowShowing(modules, "精彩活动").findViewById(R.id.tv_title));
        AppSteps.opened(FZActivitiesActivity.class);

        // The course tab: its category's courses under the served filter tags.
        tap(tabs, 1, home);
        RecyclerView courses = list(child(home, FZHomeFilterFragment.class));
        AppSteps.waitWhile(() -> courses.getAdapter().getItemCount() < 4);
        assertShown(courses, "排序", "最新", "最热", "Toy Story: You've Got a Friend", "Moana: How Far I'll Go",
                "Coco: Remember Me");
        assertEquals("12", server.last("/course/get_course_list").params.get("category_id"));
        tap(courses, "Moana: How Far I'll Go");
        video = AppSteps.opened(RecommendOriginalVideoActivity.class);
        assertEquals("6202", video.getIntent().getStringExtra("videoId"));

        // The web tab: its page above the bottom bar.
        tap(tabs, 2, home);
        WebView page = child(home, HomeWebViewFragment.class).getView().findViewById(R.id.web_view);
        AppSteps.waitWhile(() -> shadowOf(page).getLastLoadedUrl() == null);
        assertEquals("https://wap.dubbing.example/activity/index.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.isShown());
        assertTrue(((RelativeLayout.LayoutParams) page.getLayoutParams()).bottomMargin > 0);

        // The hot tab (热榜): the served hot lists' cards above its courses.
        tap(tabs, 3, home);
        assertShown(list(child(home, HomeHotFragment.class)), "必看榜", "每周精选", "Cars: Life is a Highway");

        // Signed in, the my-books row's more opens the book manager, which asks for the user's books and shows them; in
        // edit mode a picked book goes once the dialog's confirm is tapped.
        AppSteps.signIn("13800138000", "1234");
        // The signed-in home builds its course tabs anew once its tabs come: the user waits for the new page.
        AppSteps.waitWhile(modules::isAttachedToWindow);
        assertFalse("the signed-in home's course tab built anew", modules.isAttachedToWindow());
        // 我的足迹 opens the history page, which lists each served row once (the page asks for them twice as it opens:
        // the user looks on a moment after the second answer); in edit mode each row shows its pick mark, a picture.
        AppSteps.tap(home.getView().findViewById(R.id.tv_history));
        Activity history = AppSteps.opened(FZHistoryActivity.class);
        AppSteps.waitWhile(() -> server.received().stream().filter(r -> r.path.equals("/history/myList")).count() < 2);
        long looked = System.nanoTime() + Duration.ofSeconds(1).toNanos();
        AppSteps.waitWhile(() -> System.nanoTime() < looked);
        List<View> lists = new ArrayList<>();
        collect(history.getWindow().getDecorView(), RecyclerView.class, lists);
        RecyclerView footprints = (RecyclerView) lists.get(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < footprints.getAdapter().getItemCount(); i++) {
            TextView title = row(footprints, i).findViewById(R.id.tv_title);
            if (title != null) { // not the list's foot (more / no more)
                titles.add(title.getText().toString());
            }
        }
        assertEquals(List.of("Ratatouille: Le Festin", "Tangled: I See the Light", "Pocoyo Season 2", "Nursery Rhymes"), titles);
        AppSteps.tap(history.findViewById(R.id.tv_title_right));
        for (int i = 0; i < titles.size(); i++) {
            ImageView mark = row(footprints, i).findViewById(R.id.iv_selector);
            assertTrue("row " + i + "'s pick mark has a size", mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
            assertTrue("row " + i + "'s pick mark inside the window", mark.getGlobalVisibleRect(new Rect()));
            assertTrue("row " + i + "'s pick mark shows a picture", mark.getDrawable() != null);
        }
        tap(tabs, 0, home);
        View myBooks = rowShowing(list(child(home, FZHomeCourseModuleFragment.class)), "我的课本");
        assertTrue("the learning book's tag", AppSteps.shows(myBooks, "正在学习"));
        AppSteps.tap(myBooks.findViewById(R.id.tv_more));
        FragmentActivity manager = AppSteps.opened(FZBookManageActivity.class, FZBookManageFragment.class);
        View books = manager.findViewById(R.id.layout_content);
        AppSteps.waitWhile(() -> !AppSteps.shows(books, "人教版 三年级下册"));
        assertTrue(AppSteps.shows(books, "人教版 三年级上册") && AppSteps.shows(books, "人教版 三年级下册"));
        assertEquals("0", server.last("/myalbum/myalbum_list").params.get("start"));
        // The page lifts its loading view 800 ms after the books came: the clock runs on while the user looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppSteps.tap(manager.findViewById(R.id.iv_edit));
        AppSteps.tap(book(books, "人教版 三年级下册").findViewById(R.id.img_check));
        AppSteps.tap(manager.findViewById(R.id.tv_select_count));
        AppSteps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppSteps.waitWhile(() -> AppSteps.shows(books, "人教版 三年级下册"));
        assertEquals("902", new JSONObject(server.last("/myalbum/myalbum_move").body).getString("album_id"));
        assertTrue(AppSteps.shows(books, "人教版 三年级上册") && !AppSteps.shows(books, "人教版 三年级下册"));
        // Signed in, an activity row's Detail opens the activity's page.
        AppSteps.tap(rowShowing(list(child(home, FZHomeCourseModuleFragment.class)), "精彩活动").findViewById(R.id.tv_title));
        View activity = AppSteps.row(AppSteps.opened(FZActivitiesActivity.class).getWindow().getDecorView(), "暑期配音大赛");
        AppSteps.tap(activity.findViewById(R.id.bt_third_button));
        assertEquals("https://wap.dubbing.example/activity/81.html", AppSteps.opened(FZWebViewActivity.class).getIntent().getStringExtra("url"));
    }

    /**
     * In the user's books, a book picked and the edit left, edit mode comes back with 设为在学 off; a book removed
     * that is not the learning one leaves the others as they were: the first one can still be set to learn.
     */
    @Test
    public void bookManagerEditAgainAndRemoveKeepTheLearningBook() {
        AppSteps.start("HomeTabsTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        Fragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            home = fragment instanceof FZTabHomeFragment ? fragment : home;
        }
        Fragment tabs = home;
        AppSteps.waitWhile(() -> tabs.getChildFragmentManager().getFragments().stream().noneMatch(FZHomeCourseModuleFragment.class::isInstance));
        RecyclerView modules = list(child(home, FZHomeCourseModuleFragment.class));
        AppSteps.signIn("13800138000", "1234");
        AppSteps.waitWhile(modules::isAttachedToWindow);
        View myBooks = rowShowing(list(child(home, FZHomeCourseModuleFragment.class)), "我的课本");
        AppSteps.serve("HomeTabsTestBooks"); // the user's books: the second one is being learned
        AppSteps.tap(myBooks.findViewById(R.id.tv_more));
        FragmentActivity manager = AppSteps.opened(FZBookManageActivity.class, FZBookManageFragment.class);
        View books = manager.findViewById(R.id.layout_content);
        AppSteps.waitWhile(() -> !AppSteps.shows(books, "人教版 四年级上册"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView learning = manager.findViewById(R.id.tv_learning);
        AppSteps.tap(manager.findViewById(R.id.iv_edit));
        AppSteps.tap(book(books, "人教版 四年级上册").findViewById(R.id.img_check));
        assertTrue("one book picked, 设为在学 on", learning.isEnabled());
        AppSteps.tap(manager.findViewById(R.id.btn_action));
        AppSteps.tap(manager.findViewById(R.id.iv_edit));
        assertFalse("edit mode again, nothing picked, 设为在学 off", learning.isEnabled());

        AppSteps.tap(book(books, "人教版 四年级上册").findViewById(R.id.img_check));
        AppSteps.tap(manager.findViewById(R.id.tv_select_count));
        AppSteps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppSteps.waitWhile(() -> AppSteps.shows(books, "人教版 四年级上册"));
        AppSteps.tap(manager.findViewById(R.id.iv_edit));
        AppSteps.tap(book(books, "人教版 三年级上册").findViewById(R.id.img_check));
        assertTrue("the first book, not the learning one, can be set to learn", learning.isEnabled());
    }

    /** The cell of the grid under the view that shows the text. */
    private static View book(View view, String text) {
        List<View> found = new ArrayList<>();
        collect(view, TextView.class, found);
        found.removeIf(title -> !title.isShown() || !text.contentEquals(((TextView) title).getText()));
        View cell = found.get(0);
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView list(Fragment page) {
        List<View> found = new ArrayList<>();
        collect(page.getView(), RecyclerView.class, found);
        RecyclerView list = (RecyclerView) found.get(0);
        AppSteps.waitWhile(() -> list.getAdapter() == null || list.getAdapter().getItemCount() < 2);
        return list;
    }

    /** The home guide, as home opens it, lists the roles; the role picked (学生) opens its page with the served stages. */
    @Test
    public void homeGuideRoleShowsTheServedStages() {
        AppSteps.start("HomeTabsTestGuide");
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), FirstHomeGuideSelectActivity.class)
                .putExtra("from", "首页").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        FragmentActivity guide = AppSteps.opened(FirstHomeGuideSelectActivity.class, FirstHomeGuideRoleFragment.class);
        View page = guide.getWindow().getDecorView();
        AppSteps.waitWhile(() -> !AppSteps.shows(page, GuideRole.STUDENT.title));
        AppSteps.tap(AppSteps.row(page, GuideRole.STUDENT.title));
        AppSteps.waitWhile(() -> !AppSteps.shows(page, "高中"));
        for (String stage : new String[] {"小学", "初中", "高中"}) {
            assertTrue(stage, AppSteps.shows(page, stage));
        }
    }

    /** Scrolls down the list, as the user does, until its rows have shown all the texts. */
    private static void assertShown(RecyclerView list, String... expected) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() && !shown.containsAll(List.of(expected)); i++) {
            shown.addAll(texts(row(list, i)));
        }
        assertTrue(shown.toString(), shown.containsAll(List.of(expected)));
    }

    /** Scrolls the list to the row that shows the text. */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return row(list, i);
            }
        }
        throw new AssertionError(text + " not shown");
    }

    /** The course card (in the row that shows the text) that holds the text. */
    private static View card(RecyclerView list, String text) {
        List<View> found = new ArrayList<>();
        collect(rowShowing(list, text), TextView.class, found);
        found.removeIf(view -> !text.contentEquals(((TextView) view).getText()));
        View card = found.get(0);
        while (card.findViewById(R.id.img_cover) == null) {
            card = (View) card.getParent();
        }
        return card;
    }

    /**
     * Taps the tab; its pages scroll over to its page, which the frames a device draws move on (Robolectric draws
     * none: the scroll is run to its end).
     */
    private static void tap(TabLayout tabs, int position, Fragment home) {
        AppSteps.tap(tabs.getTabAt(position).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.getView().findViewById(R.id.ivp_tab_home).computeScroll();
    }

    /** Scrolls the list to the row that shows the text and taps it there. */
    private static void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<View> found = new ArrayList<>();
            collect(row(list, i), TextView.class, found);
            for (View view : found) {
                if (text.contentEquals(((TextView) view).getText())) {
                    while (!view.hasOnClickListeners() && view != list) {
                        view = (View) view.getParent();
                    }
                    AppSteps.tap(view);
                    return;
                }
            }
        }
        throw new AssertionError(text + " not shown");
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static List<String> texts(View root) {
        List<View> found = new ArrayList<>();
        collect(root, TextView.class, found);
        List<String> texts = new ArrayList<>();
        for (View view : found) {
            if (view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
