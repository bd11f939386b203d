package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.book.list.BookListActivity;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.complete.review.ReviewCompleteActivity;
import com.fz.module.wordbook.complete.test.WordTestCompleteActivity;
import com.fz.module.wordbook.complete.test.WordTestCompleteFragment;
import com.fz.module.wordbook.databinding.ModuleWordbookDialogVocabularyBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentHomeBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentNewWordLearningBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentQuestionSpellBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentWordTestCompleteBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookItemReviewCompleteVocabluaryBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookItemVocabularyLearnHeadBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookItemWordTestTypeBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectWordBinding;
import com.fz.module.wordbook.home.HomeActivity;
import com.fz.module.wordbook.home.HomeFragment;
import com.fz.module.wordbook.learn.NewWordLearnActivity;
import com.fz.module.wordbook.plan.LearnPlanActivity;
import com.fz.module.wordbook.share.CompleteShareActivity;
import com.fz.module.wordbook.test.WordTestActivity;
import com.fz.module.wordbook.test.share.TestCompleteShareActivity;
import com.fz.module.wordbook.vocabulary.VocabularyActivity;
import com.fz.module.wordbook.vocabulary.VocabularyDialog;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnActivity;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnViewModel;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import refactor.business.dub.dubbing.AddNewWordBookActivity;
import refactor.business.nwords.NewWordsActivity;
import refactor.business.nwords.NewWordsFragment;

import server.AppServer;

/**
 * J10: the word book's home, opened from its route by a signed-in user, shows the served book; learning shows the
 * served words one by one, and each choice (known, unknown) is posted for its word; an unknown word's speaker plays its
 * served audio again, and a word tapped in its sentence line is looked up and, added, posted to the user's words. The book's change control opens the book list to
 * change it, its adjust-plan control the book's plan, its word detail the book's word lists (a served word shown), its
 * smart word book the user's new words, a tab read to its end asking for and showing its next page; its word test lists
 * the served answer times, and its spelling keys lie in order inside the window and type a word, each letter in its slot
 * (its replay asking for the word's audio again);
 * the test's result page shows its rows inside the window, its 分享 opens the share page with the test's counts, and 完成
 * closes it. A word's card shows no sentence-audio control for a word with no example sentence. The review's end page shows
 * each reviewed word over its meaning.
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

        ModuleWordbookFragmentHomeBinding page = DataBindingUtil.getBinding(homeFragment(home).getView());
        AppSteps.tap(page.tvChangeBook);
        assertTrue(AppSteps.opened(BookListActivity.class).getIntent().getBooleanExtra("isChange", false));
        AppSteps.tap(page.tvAdjustPlan);
        assertEquals("88", AppSteps.opened(LearnPlanActivity.class).getIntent().getStringExtra("bookId"));
        // 单词详情 asks for the book's three word lists, by mastery, twenty words a page; 智能生词本 lists the user's new words,
        // asking for each of its three tabs.
        AppSteps.tap(page.tvWordDetail);
        View wordLists = AppSteps.opened(VocabularyActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> asked(server, "/wordsBook/wordsList", "is_grasp", "rows").size() < 3 || shown(wordLists, "glacier") == null
                || !shown(wordLists, "glacier").getGlobalVisibleRect(new Rect()));
        assertEquals(List.of("is_grasp=0 rows=20 start=0", "is_grasp=1 rows=20 start=0", "is_grasp=2 rows=20 start=0"),
                asked(server, "/wordsBook/wordsList", "is_grasp", "rows", "start").stream().filter(first -> first.endsWith(" start=0")).collect(Collectors.toList()));
        View listed = shown(wordLists, "glacier");
        assertTrue("a served word in the list, inside the window", listed != null && listed.getGlobalVisibleRect(new Rect()));
        AppSteps.tap(AppSteps.scrolledTo(page.layoutSmartWordBook));
        View newWords = AppSteps.opened(NewWordsActivity.class, NewWordsFragment.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(newWords, "harbour") == null || asked(server, "/words/index", "is_grasp").size() < 3);
        assertNotNull(shown(newWords, "n. 港口"));
        // Each tab asks for its words (tab 0 may ask again when its page comes up after its first answer).
        assertEquals(List.of("is_grasp=0", "is_grasp=1", "is_grasp=2"), asked(server, "/words/index", "is_grasp").stream().distinct().collect(Collectors.toList()));
        // The first tab was served a full page (20 words): read to its end, it asks for the next page and shows it.
        AppSteps.serve("WordBookHomeTest/nextPage");
        View firstTab = shown(newWords, "harbour");
        while (!(firstTab instanceof RecyclerView)) {
            firstTab = (View) firstTab.getParent();
        }
        AppSteps.pushUp(firstTab);
        AppSteps.waitWhile(() -> server.last("/words/index") == null || shown(newWords, "volcano") == null);
        assertEquals(List.of("is_grasp=0 start=20"), asked(server, "/words/index", "is_grasp", "start").stream().filter(asking -> !asking.endsWith(" start=0")).collect(Collectors.toList()));
        assertNotNull(shown(newWords, "volcano"));
        AppSteps.serve("WordBookHomeTest");

        // 词汇测试 lists the served answer times; started with spelling ticked (as the sign-in ticks its agreement), the
        // keys read q..p, a..l, z..m from the top, each inside the window, and 'jump' typed by taps is posted as right.
        AppSteps.tap(AppSteps.scrolledTo(page.layoutWordTest));
        View test = AppSteps.opened(WordTestActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(test, "10秒/题") == null);
        assertTrue("answer times listed", shown(test, "不限时") != null && shown(test, "10秒/题") != null);
        ((ModuleWordbookItemWordTestTypeBinding) DataBindingUtil.findBinding(AppSteps.row(test, "单词拼写"))).checkBox.setChecked(true);
        AppSteps.tap(shown(test, home.getString(R.string.wordbook_start_test)));
        AppSteps.waitWhile(() -> test.findViewWithTag("delete") == null);
        int[][] at = new int[3][2];
        for (int i = 0; i < 3; i++) {
            test.findViewWithTag("qaz".substring(i, i + 1)).getLocationInWindow(at[i]);
        }
        assertTrue("rows q..p, a..l, z..m from the top", at[0][1] < at[1][1] && at[1][1] < at[2][1]);
        for (String key : (String.join(" ", "qwertyuiopasdfghjkl'-zxcvbnm".split("")) + " delete").split(" ")) {
            View keyView = test.findViewWithTag(key);
            keyView.getLocationInWindow(at[0]);
            assertTrue(key + " inside the window", at[0][0] >= 0 && at[0][0] + keyView.getWidth() <= test.getWidth());
        }
        // the replay control plays the word's served audio again, once its first play has asked for it
        AppSteps.waitWhile(() -> asked(server, "/audio/jump.mp3").isEmpty());
        int heard = asked(server, "/audio/jump.mp3").size();
        ModuleWordbookFragmentQuestionSpellBinding spell = DataBindingUtil.findBinding(test.findViewById(R.id.rvSpell));
        AppSteps.tap(spell.ivPlayAudio);
        AppSteps.waitWhile(() -> asked(server, "/audio/jump.mp3").size() == heard);
        assertTrue("the word's audio asked for again", asked(server, "/audio/jump.mp3").size() > heard);
        assertFalse("the word to spell is not shown", spell.tvWord.isShown());
        "jump".chars().forEach(letter -> AppSteps.tap(test.findViewWithTag(String.valueOf((char) letter))));
        // each typed letter shows in a slot of its own, left to right, inside the window
        AppSteps.waitWhile(() -> shown(test.findViewById(R.id.rvSpell), "p") == null);
        int left = -1;
        for (String letter : "jump".split("")) {
            View typed = shown(test.findViewById(R.id.rvSpell), letter);
            assertTrue(letter + " shown in its slot inside the window", typed != null && AppSteps.whollyShown(typed));
            typed.getLocationInWindow(at[0]);
            assertTrue(letter + " right of the letter before", at[0][0] > left);
            left = at[0][0];
        }
        AppSteps.waitWhile(() -> server.last("/wordsBook/uploadAnswer") == null);
        assertEquals(List.of("book_id=88 record_id=7001 status=1 word_id=9101"), asked(server, "/wordsBook/uploadAnswer", "book_id", "record_id", "status", "word_id"));
        // 'hole' for the second word ends the test: the result page's rows lie inside the window (the report scrolled to
        // them), the served wrong word among them, and 完成 closes it
        View firstWord = test.findViewById(R.id.rvSpell);
        AppSteps.waitWhile(() -> test.findViewById(R.id.rvSpell) == null || test.findViewById(R.id.rvSpell) == firstWord);
        "hole".chars().forEach(letter -> AppSteps.tap(test.findViewWithTag(String.valueOf((char) letter))));
        Activity result = AppSteps.opened(WordTestCompleteActivity.class, WordTestCompleteFragment.class);
        View resultPage = result.getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(resultPage, "adj. 神圣的") == null);
        ModuleWordbookFragmentWordTestCompleteBinding report = DataBindingUtil.findBinding(result.findViewById(R.id.layoutContent));
        for (View row : List.of(report.tvTitle, report.tvTestCount, report.tvCorrectRate, report.tvTestDuration, shown(resultPage, "holy"))) {
            assertTrue(result.getResources().getResourceEntryName(row.getId()) + " wholly inside the window", AppSteps.whollyShown(AppSteps.scrolledTo(row)));
        }
        // 分享 opens the share page, whose picture, inside the window, is drawn from the test's poster: the two words, half
        // right, the served beat rate, and the result page's minutes and seconds
        AppSteps.tap(report.btnShare);
        Activity share = AppSteps.opened(TestCompleteShareActivity.class);
        ImageView picture = share.findViewById(R.id.imgShareView);
        AppSteps.waitWhile(() -> picture.getDrawable() == null);
        assertTrue("the share picture inside the window", picture.isShown() && picture.getGlobalVisibleRect(new Rect()));
        assertEquals(List.of(share.getString(R.string.module_wordbook_d_ge, 2), share.getString(R.string.module_wordbook_test_correct_rate, 50),
                share.getString(R.string.module_wordbook_beat_rate, 50.0f), report.tvTestDuration.getText().toString()),
                Stream.of(R.id.tvTestCountValue, R.id.tvCorrectRateValue, R.id.tvBeatRate, R.id.tvTestDurationValue)
                .map(id -> ((TextView) share.findViewById(id)).getText().toString()).collect(Collectors.toList()));
        share.finish();
        assertEquals("完成", report.btnFinish.getText().toString());
        AppSteps.tap(report.btnFinish);
        assertTrue("完成 closes the result page", result.isFinishing());
        // 词汇测试 again, served a fill-in question: its three options and 查看答案 lie wholly inside the window, and a tap on
        // the right option answers it, posted as right (in the test 提交 does not show: MasterFooterVH hides it)
        AppSteps.serve("WordBookHomeTest/fillIn");
        AppSteps.tap(AppSteps.scrolledTo(page.layoutWordTest));
        View again = AppSteps.opened(WordTestActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(again, "单词挖空") == null);
        for (String type : List.of("单词挖空", "英文选中文")) {
            ((ModuleWordbookItemWordTestTypeBinding) DataBindingUtil.findBinding(AppSteps.row(again, type))).checkBox.setChecked(true);
        }
        AppSteps.tap(shown(again, home.getString(R.string.wordbook_start_test)));
        AppSteps.waitWhile(() -> shown(again, "orange") == null);
        for (String option : List.of("orange", "apple", "banana", home.getString(R.string.wordbook_show_answer))) {
            View shownOption = shown(again, option);
            assertTrue(option + " wholly inside the window", shownOption != null && AppSteps.whollyShown(shownOption));
        }
        AppSteps.tap(shown(again, "apple"));
        AppSteps.waitWhile(() -> server.last("/wordsBook/uploadAnswer") == null);
        assertEquals(List.of("exercise_type=8 status=1 word_id=9104"), asked(server, "/wordsBook/uploadAnswer", "exercise_type", "status", "word_id"));
        // then an English-to-Chinese question: the word's replay, a picture of a small fixed size, asks for its sound again
        AppSteps.waitWhile(() -> shown(again, "ride") == null || asked(server, "/audio/ride.mp3").isEmpty());
        ImageView replay = DataBindingUtil.<ModuleWordbookViewSubjectWordBinding>findBinding(shown(again, "ride")).audioImage;
        int played = asked(server, "/audio/ride.mp3").size();
        AppSteps.tap(replay);
        AppSteps.waitWhile(() -> asked(server, "/audio/ride.mp3").size() == played);
        assertTrue("the word's audio asked for again", asked(server, "/audio/ride.mp3").size() > played);
        AppSteps.tap(shown(again, "v. 骑"));
        AppSteps.opened(WordTestCompleteActivity.class).finish();
        AppSteps.serve("WordBookHomeTest");

        AppSteps.tap(shown(homePage, home.getString(R.string.module_wordbook_start_learn)));
        Activity learn = AppSteps.opened(NewWordLearnActivity.class);
        View learnPage = learn.getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(learnPage, "apple") == null);
        assertNotNull(shown(learnPage, "apple"));
        ModuleWordbookFragmentNewWordLearningBinding word = DataBindingUtil.getBinding(learn.findViewById(R.id.layoutRoot));

        AppSteps.tap(word.tvSkip);
        AppSteps.waitWhile(() -> server.last("/wordsBook/newWordsReport") == null || shown(learnPage, "river") == null);
        assertChoice(server.last("/wordsBook/newWordsReport"), "9001", "3");
        assertNotNull(shown(learnPage, "river"));

        // An unknown word opens its learning page, whose sentence line lets the user add any of its words.
        AppSteps.tap(word.tvKnow);
        AppSteps.waitWhile(() -> "9001".equals(server.last("/wordsBook/newWordsReport").params.get("word_id")));
        assertChoice(server.last("/wordsBook/newWordsReport"), "9002", "1");
        Activity wordPage = AppSteps.opened(VocabularyLearnActivity.class);
        AppSteps.waitWhile(() -> shown(wordPage.getWindow().getDecorView(), "The river is long.") == null);
        // Its speaker, once the word's sound is not playing, plays the word's served audio again.
        ModuleWordbookItemVocabularyLearnHeadBinding head = DataBindingUtil.findBinding(shown(wordPage.getWindow().getDecorView(), "The river is long."));
        SimpleExoPlayer wordPlayer = new ViewModelProvider((FragmentActivity) wordPage).get(VocabularyLearnViewModel.class).getWordPlayer();
        AppSteps.waitWhile(wordPlayer::isPlaying);
        long fetched = server.received().stream().filter(request -> request.path.equals("/audio/river.mp3")).count();
        AppSteps.tap(AppSteps.scrolledTo(head.speakerIcon));
        AppSteps.waitWhile(() -> server.received().stream().filter(request -> request.path.equals("/audio/river.mp3")).count() == fetched);
        assertEquals("https://cdn.media.example/audio/river.mp3", wordPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue("the word's audio asked for again and played", wordPlayer.getPlayWhenReady()
                && server.received().stream().filter(request -> request.path.equals("/audio/river.mp3")).count() > fetched);
        tapWord((TextView) shown(wordPage.getWindow().getDecorView(), "The river is long."), "long");
        AppSteps.opened(AddNewWordBookActivity.class);
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.word_container) == null);
        Dialog glossary = ShadowDialog.getLatestDialog();
        assertNotNull(shown(glossary.getWindow().getDecorView(), "adj. 长的"));
        AppSteps.tap(glossary.findViewById(R.id.word_container));
        AppSteps.waitWhile(() -> server.last("/words/add") == null);
        assertEquals("[{\"word\":\"long\",\"meaning\":\"adj. 长的\",\"usphonetic\":\"lɔːŋ\"}]", server.last("/words/add").params.get("word"));
        // The word's card (as a wrong practice answer opens it) for a word with no example sentence: no play control
        // for the sentence's audio shows.
        VocabularyDialog card = new VocabularyDialog(wordPage, new Vocabulary("9001", "apple", "n. 苹果", "n. 苹果", "ˈæpl",
                "https://cdn.media.example/audio/apple.mp3"), (FragmentActivity) wordPage, null, "88");
        card.show();
        AppSteps.waitWhile(() -> shown(card.getWindow().getDecorView(), "apple") == null);
        assertFalse("no sentence audio, no control to play it", DataBindingUtil.<ModuleWordbookDialogVocabularyBinding>findBinding(
                shown(card.getWindow().getDecorView(), "apple")).imgSentenceAudio.isShown());
        // The review's end page lists the reviewed words: each row shows the word, its meaning under it.
        AppSteps.serve("WordBookHomeTest/review");
        WordBookRouter.openReviewComplete("88", "Primary School Words", 1);
        ModuleWordbookItemReviewCompleteVocabluaryBinding reviewed = DataBindingUtil.findBinding(
                AppSteps.row(AppSteps.opened(ReviewCompleteActivity.class).getWindow().getDecorView(), "holy"));
        assertEquals(List.of("holy", "adj. 神圣的"), List.of(reviewed.tvSpelling.getText().toString(), reviewed.tvMeaning.getText().toString()));
        assertTrue("the word above its meaning", reviewed.tvSpelling.getBottom() <= reviewed.tvMeaning.getTop());
    }

    /** The book's 分享 shares its study time in hours: the served 600 seconds (10 minutes) are a sixth of an hour. */
    @Test
    public void shareShowsTheStudyTimeInHours() {
        AppSteps.start("WordBookHomeTest");
        AppSteps.signIn("13800138000", "1234");
        ARouter.getInstance().build("/wordbook/home").navigation(RuntimeEnvironment.getApplication());
        Activity home = AppSteps.opened(HomeActivity.class, HomeFragment.class);
        AppSteps.waitWhile(() -> shown(home.getWindow().getDecorView(), "Primary School Words") == null);
        ModuleWordbookFragmentHomeBinding page = DataBindingUtil.getBinding(homeFragment(home).getView());
        AppSteps.tap(AppSteps.scrolledTo(page.tvShareComplete));
        Activity share = AppSteps.opened(CompleteShareActivity.class);
        assertEquals(share.getString(R.string.module_wordbook_f_hour, 10 / 60f), ((TextView) share.findViewById(R.id.tvCount2)).getText().toString());
    }

    /** Taps the word in the text as the user does: a touch on the word, which the text's link movement hands to its span. */
    private static void tapWord(TextView text, String word) {
        assertTrue("the text shown inside the window", text.isShown() && text.getGlobalVisibleRect(new Rect()));
        int start = text.getText().toString().indexOf(word);
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(start);
        float x = text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(start + word.length())) / 2;
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long time = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Whether the whole view shows inside the window. */
    private static Fragment homeFragment(Activity home) {
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return fragment;
            }
        }
        throw new AssertionError("HomeFragment shown");
    }

    /** What the app asked of the path: the named parameters of each request, sorted. */
    private static List<String> asked(AppServer server, String path, String... names) {
        return server.received().stream().filter(request -> request.path.equals(path))
                .map(request -> Arrays.stream(names).map(name -> name + "=" + request.params.get(name)).collect(Collectors.joining(" ")))
                .sorted().collect(Collectors.toList());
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
