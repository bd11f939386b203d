/*
 * Screen that hosts one VocabularyLearnFragment for learning the words of one book. onCreate
 * builds the resources the learning flow shares (a DubService, three ExoPlayer instances, the
 * grade engine and the book's directory path) and hands them, with bookId and vocabulary, to
 * VocabularyLearnViewModel.init. onPause stops playback and reports the seconds since the last
 * onResume, and onDestroy releases the same resources. The injected fields are read only after
 * super.onCreate returns, so the injection done in initViews has to have happened by then.
 */
package com.fz.module.wordbook.vocabulary.learn;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.WordBookDependence;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.utils.WordBookUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;

@Route(extras = 1, path = "/wordbook/vocabularyLearn")
public class VocabularyLearnActivity extends SingleFragmentActivity {
    @Autowired(name = "/dependenceWordBook/wordbook")
    WordBookDependence mWordBookDependence;
    @Autowired
    Vocabulary vocabulary;
    @Autowired
    String bookId;
    private long startTimeMillis;
    private VocabularyLearnViewModel viewModel;
    private DubService dubService;
    private SimpleExoPlayer audioPlayer;
    private SimpleExoPlayer secondAudioPlayer;
    private SimpleExoPlayer thirdAudioPlayer;
    private GradeEngine gradeEngine;

    @Override
    public BaseFragment createFragment() {
        return newLearnFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Sets mWordBookDependence, vocabulary and bookId through the router.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        dubService = DubService.Factory.getInstance().create();
        dubService.init();

        audioPlayer = new SimpleExoPlayer.Builder(this).build();
        secondAudioPlayer = new SimpleExoPlayer.Builder(this).build();
        thirdAudioPlayer = new SimpleExoPlayer.Builder(this).build();
        gradeEngine = mWordBookDependence.getGradeEngine();
        // The directory path is the word book folder plus bookId and a trailing slash; for
        // example, bookId "12" gives the folder path followed by "12/".
        String basePath = WordBookUtils.getWordBookDir(this) + bookId + "/";
        FZUtils.isDirectory(basePath);
        // Scoped to this activity's ViewModelStore through the shared ViewModelFactory; init runs
        // on every onCreate, including when the store returns an instance that already exists.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(VocabularyLearnViewModel.class);
        viewModel.init(bookId, vocabulary, audioPlayer, secondAudioPlayer, thirdAudioPlayer, dubService, mWordBookDependence, gradeEngine, basePath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource created or obtained in onCreate is released here.
        dubService.release();
        audioPlayer.release();
        secondAudioPlayer.release();
        thirdAudioPlayer.release();
        gradeEngine.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops on every pause, and the time on screen is reported as milliseconds since
        // the last onResume divided by 1000 and truncated, so 65400 ms is reported as 65 seconds.
        dubService.stop();
        dubService.pause();
        audioPlayer.setPlayWhenReady(false);
        secondAudioPlayer.setPlayWhenReady(false);
        thirdAudioPlayer.setPlayWhenReady(false);
        //上报停留时间
        viewModel.reportLearnDuration((int) ((System.currentTimeMillis() - startTimeMillis) / 1000));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on each resume, so each reported duration covers only one visible stretch.
        startTimeMillis = System.currentTimeMillis();
    }

    public VocabularyLearnFragment newLearnFragment() {
        return new VocabularyLearnFragment();
    }
}
