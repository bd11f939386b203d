/*
 * Runs a flash-card exercise in three stages on a swipeable card stack: a guide clip plays over a
 * header card, then each vocabulary card is read aloud and graded, then every card is replayed for
 * review. The stage field steers one shared swipe listener. In stage 1 each swipe starts a
 * recording, and each grade adds a score and swipes again after a second. After the last swipe the
 * scores become stars, and a second later the stack is refilled for review (stage 2), whose final
 * swipe calls nextExercise. onEnter and onExit pause and resume recording, and destroy releases
 * the recorder and the player.
 */
package com.fz.module.lightlesson.exercise.flashCard;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.LightLessonConfig;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.RecordView;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.flashCard.widget.CardLayoutManager;
import com.fz.module.lightlesson.exercise.flashCard.widget.CardSetting;
import com.fz.module.lightlesson.exercise.flashCard.widget.CardTouchHelperCallback;
import com.fz.module.lightlesson.exercise.flashCard.widget.OnSwipeCardListener;
import com.fz.module.lightlesson.exercise.flashCard.widget.utils.ReItemTouchHelper;
import com.fz.module.lightlesson.utils.AudioPlayListeners;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 题目Wrapper
 */
public class FlashCardExerciseVH<D extends FlashCardExercise> extends ExerciseVH<D> implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener, RecordView.RecordListener {

    /**
     * Set by startExercise; the recording, duration and audio-source callbacks read it, so they
     * must not run before startExercise.
     */
    private FlashCardExercise exercise;
    protected DubService dubService;
    private CommonRecyclerAdapter<ExerciseDataEntity.VocabulariesEntity> cardAdapter;
    ReItemTouchHelper itemTouchHelper;
    private RecyclerView cardRecyclerView;
    protected RecordView recordView;
    private LinearLayout container;
    /**
     * Holds only the delay started in onRecordStop, so onGradeResult and destroy can cancel it.
     */
    private Disposable disposable;
    /**
     * Text handed to the recorder as the reference for the card being read; it is updated on each
     * swipe in stages 1 and 2.
     */
    private String currentText;
    private SimpleExoPlayer player;
    private List<ExerciseDataEntity.VocabulariesEntity> vocabularies;
    /**
     * Header card plus vocabulary cards; the same list object goes to the touch callback and the
     * adapter, so later changes are made in place.
     */
    private List<ExerciseDataEntity.VocabulariesEntity> cardItems = new ArrayList<>();
    // 0 :原文  1: 跟录  2: 展示
    private int stage = 0;
    /**
     * Holder whose voice animation follows the review audio; null until the review stage picks
     * one.
     */
    private SingleCardVH currentCard;
    /**
     * Holders in the order the adapter created them; stage 2 looks a holder up by the swiped
     * index.
     */
    private List<SingleCardVH> cardViewHolders = new ArrayList<>();

    private GradeEngine gradeEngine;
    /**
     * One score per graded card in stage 1, already converted by LightLessonUtils.convertScore.
     */
    private List<Integer> scores = new ArrayList<>();
    /**
     * True between onExit and onEnter; while set, grade results are dropped so no score is added
     * and no card is swiped.
     */
    private boolean paused = false;

    public FlashCardExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        this.dubService = dubService;
        // The scheduler provider is also handed to the record view in initView, so it must be set
        // here first.
        this.schedulerProvider = DataInjection.provideSchedulerProvider();
        this.gradeEngine = gradeEngine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_flash_card;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        paused = false;
        // Only stage 1 records; re-entering the page restarts the recording for the current card.
        if (stage == 1) {
            startRecording();
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        paused = true;
        // The recording is stopped so no grade result for it is counted while paused.
        if (stage == 1 && recordView.isRecording()) {
            recordView.stopRecord();
        }
    }

    public void startRecording() {
        // Stops any dub playback first so it is not captured in the recording.
        dubService.stopPlay();
        recordView.setRecordPath(exercise.getTitle());
        // The first argument is the exercise count scaled by 1000, e.g. a count of 5 gives 5000.
        recordView.startRecord(new RecordView.RecordInfo(
                exercise.getCount() * 1000,
                1,
                currentText,
                300)
        );
    }

    @Override
    public void initView(View view) {
        cardRecyclerView = view.findViewById(R.id.rv_card);
        container = view.findViewById(R.id.lv_layout);
        // 拦截点击事件
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        recordView = view.findViewById(R.id.record_view);
        recordView.setOnClickListener(this);
        recordView.setGradeEngine(gradeEngine);
        recordView.setDubService(dubService);
        recordView.setSchedulerProvider(schedulerProvider);
        recordView.setRecordListener(this);
        recordView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardRecyclerView.getLayoutParams();
        // Card height is the screen width minus 120dp; for example a 1080px-wide screen at 3px per
        // dp gives 1080 − 360 = 720px.
        params.height = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 120);
        cardRecyclerView.setLayoutParams(params);
    }

    @Override
    public void startExercise(D exercise, int index) {
        super.startExercise(exercise, index);
        this.exercise = exercise;
        // Progress is sized to the vocabulary count, which leaves out the header card.
        this.exercise.setProgress(this.exercise.vocabularies.size());
        // 添加header
        ExerciseDataEntity.VocabulariesEntity header = new ExerciseDataEntity.VocabulariesEntity();
        // Type 99 marks the header card; every other item is forced to type 1 below, the
        // read-aloud layout.
        header.type = 99;
        cardItems.add(header);
        cardItems.addAll(this.exercise.vocabularies);
        if (!cardItems.isEmpty()) {
            for (int i = 0; i < cardItems.size(); i++) {
                if (cardItems.get(i).type != 99) {
                    cardItems.get(i).type = 1;
                }
            }
        }
        // A separate copy of the vocabulary list, which showReview uses to rebuild the stack after
        // cardItems has been emptied.
        vocabularies = new ArrayList<>();
        vocabularies.addAll(this.exercise.vocabularies);
        CardSetting setting = new CardSetting();
        setting.setListener(new OnSwipeCardListener<ExerciseDataEntity.VocabulariesEntity>() {
            @Override
            public void onCardSwiped(ExerciseDataEntity.VocabulariesEntity data, int idx) {
                // In stage 1 a swipe moves to the next word and records it right away; in stage 2
                // it plays the next word's audio and aims the voice animation at that card's
                // holder.
                if (stage == 1) {
                    currentText = data.text;
                    startRecording();
                }else if (stage == 2) {
                    currentText = data.text;
                    currentCard = cardViewHolders.get(idx);
                    audioHelper.switchAudio(data.audio);
                }
            }

            @Override
            public void onCardSwiped(RecyclerView.ViewHolder holder, ExerciseDataEntity.VocabulariesEntity data, int idx) {
            }

            @Override
            public void onAllSwiped() {
                // In stage 1 this is the end of reading aloud, so stars are computed before
                // review; in stage 2 it ends the exercise.
                if (stage == 1) {
                    stage = 2;
                    //跟读完
                    int excellentCount = 0, goodCount = 0;
                    for (int i = 0; i < scores.size(); i++) {
                        // Scores below 60 count as good, and 60 or more as excellent. For example,
                        // scores [80, 40] give one of each, so the result is two stars and a score
                        // of 75.
                        if (scores.get(i) < 60) {
                            goodCount++;
                        } else {
                            excellentCount++;
                        }
                    }
                    // 算星
                    if (excellentCount == scores.size()) {
                        FlashCardExerciseVH.this.exercise.setStarCount(3);
                        FlashCardExerciseVH.this.exercise.setScore(100);
                        FZCandyReportUtil.showThreeStarResult(context);
                    } else if (goodCount == scores.size()) {
                        FlashCardExerciseVH.this.exercise.setStarCount(1);
                        FlashCardExerciseVH.this.exercise.setScore(45);
                        FZCandyReportUtil.showOneStarResult(context);
                    } else {
                        FlashCardExerciseVH.this.exercise.setStarCount(2);
                        FlashCardExerciseVH.this.exercise.setScore(75);
                        FZCandyReportUtil.showTwoStarResult(context);
                    }
                    // Review starts one second after the star result is shown; the error path also
                    // calls showReview so the exercise still moves on.
                    Single
                            .just(1)
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(schedulerProvider.getIoScheduler())
                            .observeOn(schedulerProvider.getMainScheduler())
                            .subscribe(new SingleObserver<Integer>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Kept in the inherited disposables collection.
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(Integer o) {
                                    showReview();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    showReview();
                                }

                            });
                } else if (stage == 2) {
                    // 然后下一题
                    nextExercise();
                }
            }

            @Override
            public void onSwiping(RecyclerView.ViewHolder holder, float ratio, float direction, int pos) {

            }
        });
        CardTouchHelperCallback callback = new CardTouchHelperCallback(cardRecyclerView, cardItems, setting);
        itemTouchHelper = new ReItemTouchHelper(callback);
        CardLayoutManager layoutManager = new CardLayoutManager(itemTouchHelper, setting);
        cardRecyclerView.setLayoutManager(layoutManager);
        cardAdapter = new CommonRecyclerAdapter<ExerciseDataEntity.VocabulariesEntity>() {
            @Override
            public BaseViewHolder<ExerciseDataEntity.VocabulariesEntity> createItemViewHolder(int viewType) {
                // Each created holder is recorded so stage 2 can find the holder for a swiped
                // index.
                SingleCardVH vh = new SingleCardVH();
                cardViewHolders.add(vh);
                return vh;
            }
        };
        cardAdapter.setItems(cardItems);
        cardRecyclerView.setAdapter(cardAdapter);
        // Requires at least one vocabulary, or this throws IndexOutOfBoundsException.
        currentText = this.exercise.vocabularies.get(0).text;
        // The guide clip starts as soon as the exercise starts, while the header card is on top.
        initPlayer();
    }

    private void initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(context);
        DataSource.Factory factory = new DefaultDataSourceFactory(context, "" + context.getPackageName());
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(factory)
                .createMediaSource(Uri.parse("rawresource:///" + R.raw.lightlesson_pictrue_word_guide));
        // Both reset flags are true, so playback starts at the beginning with a fresh state;
        // setPlayWhenReady then starts it once it is buffered.
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // When the guide finishes, the header is swiped off and stage 1 begins with the
                // record view shown.
                if (playbackState == Player.STATE_ENDED) {
                    swipeCard();
                    stage = 1;
                    recordView.setVisibility(View.VISIBLE);
                }
            }

            // A failed guide swipes the header, moves on to recording and shows the record view,
            // so the lesson is not stuck on the header.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                FZLogger.error(FZLogger.moduleTag(logTag), decorateLog(error.getMessage()));
                swipeCard();
                stage = 1;
                recordView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void swipeCard() {
        // Every automatic advance (end of the guide, after a grade, the end of a review clip) goes
        // through this programmatic swipe.
        itemTouchHelper.swipe(4);
    }

    private void showReview() {
        // 切换为复习展示
        if (!vocabularies.isEmpty()) {
            // Type 2 switches each card to the review layout before the stack is refilled.
            for (int i = 0; i < vocabularies.size(); i++) {
                vocabularies.get(i).type = 2;
            }
        }
        // cleared and refilled rather than replaced, because the touch callback and the adapter
        // were given this same list object.
        cardItems.clear();
        cardItems.addAll(vocabularies);
        cardAdapter.notifyDataSetChanged();
        recordView.setVisibility(View.GONE);
        // Requires a non-empty vocabulary list; review starts by playing the first card's audio.
        audioHelper.switchAudio(cardItems.get(0).audio);
        if (!cardViewHolders.isEmpty()) {
            currentCard =  cardViewHolders.get(0);
        }
    }

    @Override
    public void onRecordStop() {
        // Starts a one-second delay whose handle is kept so a grade result or destroy can cancel
        // it; both outcomes do nothing.
        Single
                .just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Integer o) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                });
    }

    private void onScored(int score) {
        // Grades that arrive while the page is exited are ignored, so scores keeps only results
        // from the visible page.
        if (paused) {
            return;
        }
        scores.add(score);
        // The sound threshold is strictly above 60, so a score of exactly 60 plays the good-job
        // sound but still counts as excellent for stars.
        if (score > 60) {
            SoundHelper.getInstance().playExcellent();
        } else {
            SoundHelper.getInstance().playGoodJob();
        }
        // The swipe that moves to the next card is delayed one second so the feedback sound can be
        // heard.
        runAfterDelay(1000, () -> swipeCard());
    }

    @Override
    public void onRecordStart() {
        SoundHelper.getInstance().playBegin();
        // Both the helper audio and the guide player are stopped so neither plays during
        // recording.
        audioHelper.stop();
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onGradeResult(GradeResult ret) {
        FZLogger.info(FZLogger.moduleTag(logTag), decorateLog("打分成功" + ret.getTotalScore()));
        // Cancels the pending onRecordStop delay now that a result has arrived.
        if (disposable != null) {
            disposable.dispose();
        }
        int score = ret.getTotalScore();
        // When the config flag is on, the raw score is shown before it is converted.
        if (LightLessonConfig.enabled) {
            Toast.makeText(context, "原始分数=" + score, Toast.LENGTH_LONG).show();
        }
        onScored(LightLessonUtils.convertScore(score));
    }

    @Override
    public void onError(String error) {
        FZLogger.error(FZLogger.moduleTag(logTag), decorateLog("打分失败" + error));
        Toast.makeText(context, R.string.module_lightlesson_grade_error, Toast.LENGTH_SHORT).show();
        // A grading failure counts as a score of 0, so the card still advances and the result
        // counts as good.
        onScored(0);
    }

    @Override
    public void onRecordDuration(int second) {
        // Forwards the recording time to the exercise as its position.
        exercise.onPositionChanged(second);
    }

    @Override
    public void onStateChanged(String source, int state) {
        // Other listeners are notified before the background-audio filter, so they see every
        // source.
        AudioPlayListeners.notifyStateChanged(this, source, state);
        // 背景音不需要处理
        if (source.equals(exercise.getAudio())) {
            return;
        }
        // Only review-card audio reaches here: state 1 starts the current card's voice animation,
        // state 4 stops it, and state 5 swipes to the next card.
        switch(state) {
            case 1:
                if (currentCard != null) {
                    currentCard.startVoiceAnimation();
                }
                break;
            case 4:
                if (currentCard != null) {
                    currentCard.stopVoiceAnimation();
                }
                break;
            case 5:
                swipeCard();
                break;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancels any pending onRecordStop delay before the recorder is released.
        if (disposable != null) {
            disposable.dispose();
        }
        if (recordView != null) {
            recordView.release();
        }
        if (player != null) {
            // The guide player is stopped and released; the check covers destroy before
            // startExercise has run.
            player.stop();
            player.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the record view starts a new recording of the current card's text.
        if (recordView == v) {
            startRecording();
        }
    }
}
