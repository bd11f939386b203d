/*
 * Runs the questions that follow a group of new words. The route arguments supply the words, each
 * word becomes a question, and a BaseQuestionViewModel steps through them while this screen swaps
 * in a fragment matching each question's type. The outcome is posted on EventBus as
 * NewWordQuestionEvent(true) when the view model reports completion, and false when the user backs
 * out. The activity owns the ExoPlayer and SoundHelper it hands to the view model and releases
 * them in onDestroy. It also reports the time spent between each resume and pause.
 */
package com.fz.module.wordbook.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.event.NewWordQuestionEvent;
import com.fz.module.wordbook.common.question.BaseQuestion;
import com.fz.module.wordbook.common.question.BaseQuestionFragment;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.question.fillblank.FillBlankQuestion;
import com.fz.module.wordbook.common.question.fillblank.FillBlankQuestionFragment;
import com.fz.module.wordbook.common.question.pickoption.PickOptionQuestion;
import com.fz.module.wordbook.common.question.pickoption.PickOptionQuestionFragment;
import com.fz.module.wordbook.common.question.spell.SpellQuestion;
import com.fz.module.wordbook.common.question.spell.SpellQuestionFragment;
import com.fz.module.wordbook.databinding.ModuleWordbookActivityNewWordQuestionBinding;
import com.fz.module.wordbook.utils.SoundHelper;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/wordbook/newWordQuestion")
public class NewWordQuestionActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the ARouter injector during onCreate, and read before any question is built.
     */
    @Autowired
    List<NewWord> wordList;
    @Autowired
    String bookId;
    @Autowired
    int learnCount;
    @Autowired
    int learnTotal;

    private SoundHelper soundHelper;
    private ModuleWordbookActivityNewWordQuestionBinding binding;
    private SimpleExoPlayer player;
    private BaseQuestionViewModel viewModel;
    /**
     * Wall-clock time in milliseconds of the latest onResume; onPause measures the visible span
     * from it.
     */
    private long resumeTime;

    /**
     * Posts the false event after the default back handling, so leaving this way always reports
     * the questions as not finished. The back button in the layout also comes here through
     * onClick.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17890, new Class[0], void.class).isSupported) {
            return;
        }
        super.onBackPressed();
        EventBus.getDefault().post(new NewWordQuestionEvent(false));
    }

    /**
     * Click tracking runs on both paths, including when a patch takes over the call.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17889, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.actionImage == v) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17885, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ModuleWordbookActivityNewWordQuestionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.setClickListener(this);
        SystemBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.module_wordbook_common_bg), 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Injection has to happen before the loop below reads wordList and before bookId,
        // learnCount and learnTotal are used.
        Router.getInstance().inject(this);

        player = new SimpleExoPlayer.Builder(this).build();
        soundHelper = new SoundHelper(this);
        // Scoped to this activity's ViewModelStore. The player and SoundHelper are set on it
        // before startQuestion runs.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(BaseQuestionViewModel.class);
        viewModel.setAudioPlayer(player);
        viewModel.setSoundHelper(soundHelper);
        List<BaseQuestion> list = new ArrayList<>();
        // Each NewWord builds its own question, and the order of wordList becomes the order of
        // questions.
        for (NewWord word : wordList) {
            list.add(word.createQuestion());
        }
        viewModel.setQuestionList(list);
        viewModel.setBookId(bookId);
        binding.setOffset(learnCount);
        binding.setTotal(learnTotal);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.currentQuestion.observe(this, question -> showQuestion(question));
        viewModel.complete.observe(this, aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 17892, new Class[]{Boolean.class}, void.class).isSupported) {
                return;
            }
            // Only a true value posts the success event and closes the screen; false values are
            // ignored.
            if (aBoolean) {
                EventBus.getDefault().post(new NewWordQuestionEvent(true));
                finish();
            }
        });
        // Starts the sequence only after both observers are registered and the question list and
        // book id are set.
        viewModel.startQuestion();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17888, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the audio resources created in onCreate, which this activity owns.
        player.release();
        soundHelper.release();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17887, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        soundHelper.stop();
        player.setPlayWhenReady(false);
        // Whole seconds, truncated. A span of 65,400 ms reports 65. Each resume-to-pause span is
        // reported separately.
        viewModel.reportLearnDuration((int) ((System.currentTimeMillis() - resumeTime) / 1000L));
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17886, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    /**
     * Chooses a fragment by the question's concrete type and slides it in from the right in place
     * of the previous one. It also records a page view tagged with the question's exercise type.
     */
    private void showQuestion(BaseQuestion question) {
        if (PatchProxy.proxy(new Object[]{question}, this, changeQuickRedirect, false, 17891, new Class[]{BaseQuestion.class}, void.class).isSupported) {
            return;
        }
        BaseQuestionFragment fragment = null;
        if (question instanceof PickOptionQuestion) {
            fragment = new PickOptionQuestionFragment();
        } else if (question instanceof SpellQuestion) {
            fragment = new SpellQuestionFragment();
        } else if (question instanceof FillBlankQuestion) {
            fragment = new FillBlankQuestionFragment();
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.module_wordbook_slide_in_right, R.anim.module_wordbook_slide_out_left
                    , R.anim.module_wordbook_slide_in_right, R.anim.module_wordbook_slide_out_left);
            fragmentTransaction.replace(R.id.layoutQuestion, fragment);
            fragmentTransaction.commit();
            TrackHelper.getInstance().trackPageBrowse("新词巩固", null, null, question.getExerciseType());
        } else {
            // A question with no matching fragment is skipped by asking the view model for the
            // next question.
            viewModel.nextQuestion();
        }
    }
}
