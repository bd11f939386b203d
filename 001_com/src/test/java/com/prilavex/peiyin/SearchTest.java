package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.originalVideo.recommend.RecommendOriginalVideoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.main.activity.FZAlbumListActivity;
import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.multisearch.MultiSearchFragment;
import refactor.business.main.view.FZPersonResultFragment;
import refactor.business.main.view.FZSearchFragment;
import refactor.business.main.videoSubtitle.VideoSubtitleFragment;
import refactor.business.main.view.FZVideoResultFragment;
import refactor.business.nwords.WordsLearnActivity;
import server.AppServer;

/**
 * J28: a word typed in the search opened from the home tab shows the served albums and courses (its search failing once,
 * 'No net' tapped asks it again); the album section's more lists the word's albums page by page; on the user tab the
 * served users show for that word; the next time search opens (its load failing once, 'No net' tapped asks it again),
 * its history holds the word; an empty box sends no search. The video tab, tapped after a search, searches the
 * word's albums and courses and shows them; the subtitle tab then searches the word's subtitle lines and shows them,
 * and a line (查看完整影片) opens its video's page. A signed-in user's user tab recommends the served hot users, and a hot user's follow sends fans/add with their uid.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void wordShowsTheServedResultsAndIsKept() {
        AppServer server = AppSteps.start("SearchTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.tap(main.findViewById(R.id.layout_search));
        FragmentActivity search = (FragmentActivity) AppSteps.opened(FZSearchActivity.class);
        EditText box = search.findViewById(R.id.fz_et_search);
        box.setText("friends");
        AppSteps.serve(null); // the search fails once: 'No net', whose tap, once the server answers, shows the results
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = shown(search, MultiSearchFragment.class).getView();
        View noNet = results.findViewById(R.id.btn_no_net);
        AppSteps.waitWhile(() -> !noNet.isShown());
        AppSteps.serve("SearchTest");
        AppSteps.tap(noNet);
        AppSteps.waitWhile(() -> !texts(results).contains("Friends 咖啡馆初遇"));
        assertTrue(texts(results).containsAll(List.of("Friends 老友记精选", "Friends 第二季", "Friends 咖啡馆初遇", "Friends 感恩节")));
        assertEquals("friends", server.last("/search/searchUnite").params.get("keyword"));
        assertEquals(1, server.received().stream().filter(r -> r.path.equals("/search/searchUnite")).count());

        // The album section's more opens the album list for the word, which asks for its first page and shows it, then
        // for the next page when the user drags at its end.
        AppSteps.tap(more(results, "Friends 老友记精选"));
        Activity albumList = AppSteps.opened(FZAlbumListActivity.class);
        RecyclerView albums = list(albumList.findViewById(android.R.id.content));
        AppSteps.row(albums, "Friends 专辑 1");
        assertEquals("0", server.last("/search/album_list").params.get("start"));
        assertEquals("friends", server.last("/search/album_list").params.get("keyword"));
        AppSteps.row(albums, "Friends 专辑 20");
        int shown = albums.getAdapter().getItemCount();
        AppSteps.waitWhile(() -> dragUp(albums) && albums.getAdapter().getItemCount() == shown);
        assertEquals("20", server.last("/search/album_list").params.get("start"));
        assertTrue(albums.getAdapter().getItemCount() > shown);
        albumList.finish();

        AppSteps.tap(search.findViewById(R.id.layout_user));
        View users = shown(search, FZPersonResultFragment.class).getView();
        AppSteps.waitWhile(() -> server.last("/search/search_user") == null);
        // The user list shows its rows 800 ms after they arrive, which may be later than the request: the clock runs on
        // while they are awaited.
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !texts(users).contains("FriendsForever");
        });
        assertTrue(texts(users).containsAll(List.of("friends迷小王", "FriendsForever")));
        assertTrue(server.last("/search/search_user").body.contains("\"keyword\":\"friends\""));

        search.finish();
        AppSteps.serve(null); // the search home's load fails once: 'No net', whose tap, once the server answers, shows it
        AppSteps.tap(main.findViewById(R.id.layout_search));
        FragmentActivity again = (FragmentActivity) AppSteps.opened(FZSearchActivity.class);
        View history = shown(again, FZSearchFragment.class).getView();
        View homeNoNet = history.findViewById(R.id.btn_no_net);
        AppSteps.waitWhile(() -> !homeNoNet.isShown());
        AppSteps.serve("SearchTest");
        AppSteps.tap(homeNoNet);
        AppSteps.waitWhile(() -> !texts(history).contains("friends"));
        assertTrue(texts(history).contains("friends"));
        assertEquals(1, server.received().stream().filter(r -> r.path.equals("/basic/cates")).count());

        int sent = server.received().size();
        ((EditText) again.findViewById(R.id.fz_et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(again.getString(R.string.search_key_empty), ShadowToast.getTextOfLatestToast());
        for (AppServer.Request request : server.received().subList(sent, server.received().size())) {
            assertTrue(request.toString(), !request.path.startsWith("/search/search"));
        }
    }

    @Test
    public void videoTabSearchesTheWord() {
        AppServer server = AppSteps.start("SearchTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.tap(main.findViewById(R.id.layout_search));
        FragmentActivity search = (FragmentActivity) AppSteps.opened(FZSearchActivity.class);
        EditText box = search.findViewById(R.id.fz_et_search);
        box.setText("ocean");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shown(search, MultiSearchFragment.class);
        // The video tab searches the word's albums and courses as it opens and shows them, the album with its count of
        // videos.
        AppSteps.tap(search.findViewById(R.id.layout_video));
        View videos = shown(search, FZVideoResultFragment.class).getView();
        AppSteps.waitWhile(() -> !texts(videos).contains("Ocean 珊瑚礁"));
        assertEquals("ocean", server.last("/search/new_course_album").params.get("keyword"));
        assertTrue(texts(videos).containsAll(List.of("Ocean 海洋探秘", "12个视频", "Ocean 深海鲸歌", "Ocean 珊瑚礁")));
        // The subtitle tab, tapped next, searches the word's subtitle lines and shows them under their videos.
        AppSteps.tap(search.findViewById(R.id.layout_video_subtitle));
        View lines = shown(search, VideoSubtitleFragment.class).getView();
        AppSteps.waitWhile(() -> !texts(lines).contains("Ocean 蓝色星球"));
        assertEquals("ocean", server.last("/search/searchSrt").params.get("keyword"));
        assertTrue(texts(lines).containsAll(List.of("The ocean covers most of the earth.", "海洋覆盖了地球的大部分。")));
        // The line (查看完整影片) opens its video's page.
        AppSteps.tap(AppSteps.row(lines, "The ocean covers most of the earth.").findViewById(R.id.ll_srt));
        Intent[] started = {null};
        AppSteps.waitWhile(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertNotNull("a page opened", started[0]);
        assertEquals(RecommendOriginalVideoActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("911", started[0].getStringExtra("videoId"));
    }

    /**
     * A searched word already in the user's new words: its card's 去学习 opens the learning page, whose videos show a
     * served two-line subtitle by its first line.
     */
    @Test
    public void addedWordOpensItsLearningPage() {
        AppSteps.start("SearchTestWordHead");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.tap(main.findViewById(R.id.layout_search));
        FragmentActivity search = (FragmentActivity) AppSteps.opened(FZSearchActivity.class);
        EditText box = search.findViewById(R.id.fz_et_search);
        box.setText("ocean");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shown(search, MultiSearchFragment.class);
        AppSteps.tap(search.findViewById(R.id.layout_video_subtitle));
        View lines = shown(search, VideoSubtitleFragment.class).getView();
        AppSteps.waitWhile(() -> !texts(lines).contains("去学习"));
        AppSteps.serve("SearchTestWordHead/learn");
        AppSteps.tap(lines.findViewById(R.id.tv_add_word));
        View learn = AppSteps.opened(WordsLearnActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> !texts(learn).contains("Look at the ocean."));
        assertTrue(texts(learn).containsAll(List.of("ocean", "n. 海洋", "Look at the ocean.")));
    }

    @Test
    public void signedInUserFollowsAHotUser() throws Exception {
        AppServer server = AppSteps.start("SearchTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(main.findViewById(R.id.layout_search));
        FragmentActivity search = (FragmentActivity) AppSteps.opened(FZSearchActivity.class);
        // The user tab, before a word is typed, recommends the served hot users; a hot user's follow follows them.
        AppSteps.tap(search.findViewById(R.id.layout_user));
        View hot = AppSteps.row(shown(search, FZSearchFragment.class).getView(), "英语小老师");
        AppSteps.tap(hot.findViewById(R.id.btn_follow));
        AppSteps.waitWhile(() -> server.last("/fans/add") == null);
        assertNotNull("fans/add sent, not " + server.last("/fans/delete"), server.last("/fans/add"));
        assertEquals("61022", new JSONObject(server.last("/fans/add").body).getString("fans_uid"));
    }

    /** The "more" of the search results' section that shows the text. */
    private static View more(View results, String text) {
        List<View> mores = new ArrayList<>();
        collect(results, R.id.layoutMore, mores);
        mores.removeIf(more -> !AppSteps.shows((View) more.getParent(), text));
        assertEquals(1, mores.size());
        return mores.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Drags the list up by most of its height as the user's finger does, and lets it come to rest; true. */
    private static boolean dragUp(RecyclerView list) {
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * 0.8f;
        float to = list.getHeight() * 0.2f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return true;
    }

    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        AppSteps.waitWhile(() -> find(activity, type) == null);
        Fragment fragment = find(activity, type);
        assertTrue(type.getSimpleName() + " shown", fragment != null);
        return fragment;
    }

    private static Fragment find(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The texts the user sees in a view (lists scrolled no further than they are shown). */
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
