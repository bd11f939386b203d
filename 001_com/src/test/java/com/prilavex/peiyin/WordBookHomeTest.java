package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentNewWordLearningBinding;
import com.fz.module.wordbook.home.HomeActivity;
import com.fz.module.wordbook.home.HomeFragment;
import com.fz.module.wordbook.learn.NewWordLearnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * J10: the word book's home, opened from its route by a signed-in user, shows the served book; learning shows the
 * served words one by one, and each choice (known, unknown) is posted for its word.
 */
@RunWith(RobolectricTestRunner.class)
public class WordBookHomeTest {

    @Test
    public void homeShowsTheBookAndLearningPostsEachChoice() {
        AppServer server = AppSteps.start("WordBookHomeTest");
        AppSteps.signIn("13800138000", "1234");
        ARouter.getInstance().build("/wordbook/home").navigation(RuntimeEnvironment.getApplication());
        Activity home = AppSteps.opened(HomeActivity.class, HomeFragment.class);
        View homePage = home.getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(homePage, "Primary School Words") == null);
        assertNotNull(shown(homePage, "Primary School Words"));
        assertNotNull(shown(homePage, home.getString(R.string.module_wordbook_vocabulary_progress, 20, 300)));

        shown(homePage, home.getString(R.string.module_wordbook_start_learn)).performClick();
        Activity learn = AppSteps.opened(NewWordLearnActivity.class);
        View learnPage = learn.getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(learnPage, "apple") == null);
        assertNotNull(shown(learnPage, "apple"));
        ModuleWordbookFragmentNewWordLearningBinding word = DataBindingUtil.getBinding(learn.findViewById(R.id.layoutRoot));

        word.tvSkip.performClick();
        AppSteps.waitWhile(() -> server.last("/wordsBook/newWordsReport") == null || shown(learnPage, "river") == null);
        assertChoice(server.last("/wordsBook/newWordsReport"), "9001", "3");
        assertNotNull(shown(learnPage, "river"));

        word.tvKnow.performClick();
        AppSteps.waitWhile(() -> "9001".equals(server.last("/wordsBook/newWordsReport").params.get("word_id")));
        assertChoice(server.last("/wordsBook/newWordsReport"), "9002", "1");
    }

    private static void assertChoice(AppServer.Request report, String word, String choice) {
        assertEquals("88", report.params.get("book_id"));
        assertEquals(word, report.params.get("word_id"));
        assertEquals(choice, report.params.get("know_status"));
    }

    private static View shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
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
}
