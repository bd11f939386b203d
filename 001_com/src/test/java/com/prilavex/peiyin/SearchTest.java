package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.multisearch.MultiSearchFragment;
import refactor.business.main.view.FZPersonResultFragment;
import refactor.business.main.view.FZSearchFragment;
import server.AppServer;

/**
 * J28: a word typed in the search opened from the home tab shows the served albums and courses, and on the user tab the
 * served users, for that word; the next time search opens, its history holds the word; an empty box sends no search.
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
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = shown(search, MultiSearchFragment.class).getView();
        AppSteps.waitWhile(() -> !texts(results).contains("Friends 咖啡馆初遇"));
        assertTrue(texts(results).containsAll(List.of("Friends 老友记精选", "Friends 第二季", "Friends 咖啡馆初遇", "Friends 感恩节")));
        assertEquals("friends", server.last("/search/searchUnite").params.get("keyword"));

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
        AppSteps.tap(main.findViewById(R.id.layout_search));
        FragmentActivity again = (FragmentActivity) AppSteps.opened(FZSearchActivity.class);
        View history = shown(again, FZSearchFragment.class).getView();
        AppSteps.waitWhile(() -> !texts(history).contains("friends"));
        assertTrue(texts(history).contains("friends"));

        int sent = server.received().size();
        ((EditText) again.findViewById(R.id.fz_et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(again.getString(R.string.search_key_empty), ShadowToast.getTextOfLatestToast());
        for (AppServer.Request request : server.received().subList(sent, server.received().size())) {
            assertTrue(request.toString(), !request.path.startsWith("/search/search"));
        }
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
