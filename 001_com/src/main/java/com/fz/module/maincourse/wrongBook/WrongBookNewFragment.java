/*
 * Runs a practice screen that walks through a list of wrongly answered lesson tests, one at a
 * time. The presenter hands over the list and a start index through showLessonTests. showTest then
 * picks a view holder by the test's runtime type, swaps it into rootLayout, starts the tip or
 * question audio, and fills the tip, the original-voice button and the wrong-detail panel. The
 * holders report back through the shared testListener, whose callbacks advance index, drop
 * questions the user clears, show scores and toggle isBusy. The AudioPlayerHelper listener runs
 * the icon animations and replays the question audio two seconds after a tip ends. onCreate must
 * run before any test is shown, since it sets up the grade engine, player and schedulers the
 * holders use.
 */
package com.fz.module.maincourse.wrongBook;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.MainCourseDependence;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.lessonTest.AudioPlayerHelper;
import com.fz.module.maincourse.lessonTest.BaseTestVH;
import com.fz.module.maincourse.lessonTest.LessonTest;
import com.fz.module.maincourse.lessonTest.SoundHelper;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillSentenceTest;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillWordTest;
import com.fz.module.maincourse.lessonTest.fillWordTest.viewholder.FillSentenceTestVH2;
import com.fz.module.maincourse.lessonTest.fillWordTest.viewholder.FillWordTestVH;
import com.fz.module.maincourse.lessonTest.followUpTest.FollowUpPictureTest;
import com.fz.module.maincourse.lessonTest.followUpTest.FollowUpPictureTestVH;
import com.fz.module.maincourse.lessonTest.followUpTest.FollowUpTest;
import com.fz.module.maincourse.lessonTest.followUpTest.FollowUpTestVH;
import com.fz.module.maincourse.lessonTest.matchTest.MatchTest;
import com.fz.module.maincourse.lessonTest.matchTest.MatchTestVH;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickPictureTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickSentenceTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextWithDescTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickWordTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder.PickPictureTestVH;
import com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder.PickSentenceTestVH;
import com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder.PickTextTestVH;
import com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder.PickTextWithDescTestVH;
import com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder.PickWordTestVH;
import com.fz.module.maincourse.lessonTest.speakTest.LookPictureSpeakTest;
import com.fz.module.maincourse.lessonTest.speakTest.LookPictureSpeakTestVH;
import com.fz.module.maincourse.lessonTest.speakTest.LookVideoSpeakTest;
import com.fz.module.maincourse.lessonTest.speakTest.LookVideoSpeakTestVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WrongBookNewFragment extends MvpFragment<WrongBookContract.Presenter> implements WrongBookContract.View, View.OnClickListener {
    private IPlaceHolderView placeHolderView;
    private LayoutInflater inflater;
    private ImageView imgLeft;
    private TextView progressText;
    private TextView originalVoiceText;
    private TextView nextText;
    private TextView tipText;
    private FrameLayout tipLayout;
    private View markScoreView;
    private TextView scoreText;
    private FrameLayout scoreLayout;
    private FrameLayout wrongDetailLayout;
    private TextView wrongFromText;
    private TextView wrongTypeText;
    private TextView knowledgePointsText;
    private TextView translateText;
    private FrameLayout wrongQuestionDetailLayout;
    private FrameLayout wrongDetailRootLayout;
    private ConstraintLayout rootLayout;
    private View scoreBgView;

    @Autowired(name = "/dependenceMainCourse/mainCourse")
    MainCourseDependence mDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * The same list object the presenter passed in; entries are removed from it in place when a
     * question is cleared, and index always refers to a position in it.
     */
    private List<LessonTest> tests;
    /**
     * Position of the shown test in tests. onResultDetail lowers it by one after a removal, so
     * that the following nextTest lands on the element that slid into the removed slot.
     */
    private int index = 0;
    /**
     * Set by showTest and cleared in onDestroyView; the audio callbacks return early while it is
     * null.
     */
    private LessonTest currentTest;
    /**
     * Holder whose view sits at child index 0 of rootLayout; it is destroyed and its view removed
     * before a replacement is added.
     */
    private BaseTestVH currentTestVH;
    private GradeEngine gradeEngine;
    private BaseSchedulerProvider schedulerProvider;
    private DubService dubService;
    private AudioPlayerHelper audioPlayer;
    /**
     * Pending two-second replay from the tip-audio onStop. It is disposed when any audio starts,
     * on retry, on nextTest and in onDestroyView, so a stale replay cannot play over newer audio.
     */
    private Disposable disposable;
    /**
     * True between a holder's onRetry and onFinish; while set, the end of the tip audio schedules
     * no replay of the question audio.
     */
    private boolean isBusy;
    /**
     * Keeps the practice tracking event to at most one per fragment instance.
     */
    private boolean hasTrackedPractice;
    private TestListener testListener;

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_wrong_book_new;
    }

    /**
     * Looks up every view from rootView and wires the clicks. initTestListener runs here because
     * every view holder built later in showTest is given testListener.
     */
    @Override
    public void initView() {
        hideToolbar();
        inflater = LayoutInflater.from(activity);
        imgLeft = rootView.findViewById(R.id.img_left);
        progressText = rootView.findViewById(R.id.tv_progress);
        originalVoiceText = rootView.findViewById(R.id.tv_original_voice);
        nextText = rootView.findViewById(R.id.tv_next);
        tipText = rootView.findViewById(R.id.tv_tip);
        tipLayout = rootView.findViewById(R.id.layout_tip);
        markScoreView = rootView.findViewById(R.id.view_mark_score);
        scoreText = rootView.findViewById(R.id.tv_score);
        scoreLayout = rootView.findViewById(R.id.layout_score);
        wrongDetailLayout = rootView.findViewById(R.id.layout_wrong_detail);
        wrongFromText = rootView.findViewById(R.id.tv_wrong_question_from);
        wrongTypeText = rootView.findViewById(R.id.tv_wrong_question_type);
        knowledgePointsText = rootView.findViewById(R.id.tv_knowledge_points);
        translateText = rootView.findViewById(R.id.tv_translate);
        wrongQuestionDetailLayout = rootView.findViewById(R.id.layout_wrong_question_detail);
        wrongDetailRootLayout = rootView.findViewById(R.id.layout_wrong_question_detail_root);
        rootLayout = rootView.findViewById(R.id.layout_root);
        scoreBgView = rootView.findViewById(R.id.layout_score_bg);

        imgLeft.setOnClickListener(this);
        nextText.setOnClickListener(this);
        wrongDetailLayout.setOnClickListener(this);
        wrongDetailRootLayout.setOnClickListener(this);

        originalVoiceText.setOnClickListener(this);

        initTestListener();
        initPlaceHolder();

        // Runs after initPlaceHolder has added the placeholder, so the back button is raised above
        // its siblings; test views added later go in at index 0, beneath everything else.
        imgLeft.bringToFront();
    }

    private void initPlaceHolder() {
        placeHolderView = new WrongBookPlaceHolderView(activity);
        ((PlaceHolderView) placeHolderView).setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry simply calls presenter.subscribe again to restart loading.
                presenter.subscribe();
            }
        });
        rootLayout.addView(placeHolderView.getView());
    }

    private void initTestListener() {
        testListener = new TestListener() {

            @Override
            public void onRetry() {
                // Stops current playback and any pending replay, and disables the voice button and
                // tip until onFinish re-enables them.
                isBusy = true;
                audioPlayer.stop();
                if (disposable != null) {
                    disposable.dispose();
                }
                originalVoiceText.setEnabled(false);
                tipLayout.setEnabled(false);
            }

            @Override
            public void onAnswerSelected(String url, int option) {

            }

            @Override
            public void onResult(boolean correct) {
                // The original-voice button is offered only after a correct answer.
                originalVoiceText.setVisibility(correct ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResultDetail(boolean next, boolean check) {
                // check means the user cleared this question. The presenter is told first, while
                // index still names it, and then the local entry is removed. Example: with tests
                // [A, B, C] and index 1, removing B leaves [A, C] with index 0, and nextTest moves
                // to 1, which is C. With index 0, index becomes -1 and nextTest brings it back to
                // 0.
                if (check) {
                    presenter.removeWrongQuestion(index);
                    tests.remove(index);
                    index--;
                }
                // Clearing the last remaining question leaves tests empty, and showEmpty then
                // replaces the whole screen.
                if (tests.isEmpty()) {
                    showEmpty();
                } else if (next) {
                    nextTest();
                } else {
                    nextText.setVisibility(View.VISIBLE);
                }
                // Fires on the first result of any kind, whether or not the question was cleared.
                if (!hasTrackedPractice) {
                    mTrackService.track("wrong_boo_practice");
                    hasTrackedPractice = true;
                }
            }

            @Override
            public void onSoundToggle(boolean enable) {
                tipLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onWordChecked(boolean correct) {
                nextText.setVisibility(correct ? View.VISIBLE : View.GONE);
            }

            // progress is shown as a score. Below 60, the error sound plays and the low-score
            // background appears with no number. From 60 to 99 the number uses text size 80 sp,
            // and exactly 100 uses 60 sp. scoreLayout stays clickable until playScoreAnim's end
            // listener turns that off.
            @Override
            public void onPageChanged(int progress) {
                scoreText.setText(String.valueOf(progress));
                if (progress < 60) {
                    SoundHelper.getInstance().playError();
                    scoreText.setText("");
                    scoreText.setBackgroundResource(R.drawable.bg_main_course_low_score);
                } else {
                    SoundHelper.getInstance().playCorrect();
                    if (progress == 100) {
                        scoreText.setTextSize(60);
                    } else {
                        scoreText.setTextSize(80);
                    }
                    scoreText.setBackgroundResource(R.drawable.bg_main_course_score_big);
                }
                scoreLayout.setClickable(true);
                scoreLayout.setVisibility(View.VISIBLE);
                // A width of 0 means scoreText has not been laid out yet. The animation then waits
                // for the next global layout, removing its listener on the first call so it runs
                // once, because playScoreAnim needs measured sizes to place scoreBgView.
                if (scoreText.getWidth() == 0) {
                    scoreText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            scoreText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            playScoreAnim();
                        }
                    });
                } else {
                    playScoreAnim();
                }
            }

            @Override
            public void onFinish() {
                isBusy = false;
                originalVoiceText.setEnabled(true);
                tipLayout.setEnabled(true);
            }
        };
    }

    /**
     * At the last index, it hands control to presenter.onLastTestFinished instead of advancing.
     * Otherwise it advances, and the size check keeps tests.get within bounds.
     */
    private void nextTest() {
        if (disposable != null) {
            disposable.dispose();
        }
        scoreLayout.setVisibility(View.GONE);
        if (tests.size() - 1 == index) {
            presenter.onLastTestFinished();
        } else {
            index++;
            if (FZUtils.isNotEmpty(tests) && tests.size() > index) {
                showTest(tests.get(index));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The voice button replays the current test's question audio, and does nothing before a
        // test is shown.
        if (v == imgLeft) {
            activity.finish();
        } else if (v == originalVoiceText) {
            if (currentTest == null) {
                return;
            }
            audioPlayer.play(currentTest.getAudio());
        } else if (v == nextText) {
            nextTest();
        } else if (v == wrongDetailLayout) {
            openWrongDetail();
        } else if (v == wrongDetailRootLayout) {
            closeWrongDetail();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because mDependence is read on the next lines and is only
        // assigned by injection.
        Router.getInstance().inject(this);
        SoundHelper.getInstance().loadSounds(activity);
        gradeEngine = mDependence.getGradeEngine();

        schedulerProvider = DataInjection.provideSchedulerProvider();
        dubService = DubService.Factory.getInstance().create();
        audioPlayer = AudioPlayerHelper.getInstance();
        audioPlayer.initPlayer();
        audioPlayer.addListener(new AudioPlayerHelper.AudioPlayListener() {
            @Override
            public void onStart(String url) {
                // Any new playback cancels a pending replay. The URL is compared with the current
                // test's question audio and tip audio to choose which icon animates.
                if (currentTest == null) return;
                if (disposable != null) {
                    disposable.dispose();
                }
                if (url.equals(currentTest.getAudio())) {
                    startOriginalVoiceAnim();
                } else if (url.equals(currentTest.getTipAudioUrl())) {
                    startTipAnim();
                }
            }

            @Override
            public void onStop(String url) {
                if (currentTest == null) return;
                if (url.equals(currentTest.getAudio())) {
                    stopOriginalVoiceAnim();
                } else if (url.equals(currentTest.getTipAudioUrl())) {
                    stopTipAnim();
                    // after the tip audio, play the original voice once more
                    if (!isBusy) {
                        // Example: the tip audio ends, and 2 seconds later, on the main thread,
                        // the question audio plays, unless some other audio started in between.
                        // onSuccess reads currentTest when it fires, so it plays whichever test is
                        // current at that moment.
                        Single.just(1)
                                .delay(2, TimeUnit.SECONDS)
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.mainThread())
                                .subscribe(new SingleObserver<Integer>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposable = d;
                                    }

                                    @Override
                                    public void onSuccess(Integer value) {
                                        audioPlayer.play(currentTest.getAudio());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mTrackService.trackError(e);
                                    }
                                });
                    }
                }
            }

            @Override
            public void onError(String url) {
                FZLogger.error(url + " play error");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before the player is released, so any player callback that arrives afterwards
        // returns early.
        currentTest = null;
        if (disposable != null) {
            disposable.dispose();
        }
        if (currentTestVH != null) {
            currentTestVH.destroy();
        }
        // The grade engine obtained in onCreate is stopped and then destroyed here, together with
        // the sound helper and the player.
        gradeEngine.stop();
        gradeEngine.destroy();
        SoundHelper.getInstance().release();
        audioPlayer.release();
    }

    @Override
    public void showLessonTests(List<LessonTest> tests, int index) {
        wrongDetailLayout.setVisibility(View.VISIBLE);
        this.tests = tests;
        this.index = index;
        showTest(tests.get(index));
    }

    private void showTest(LessonTest lessonTest) {
        // The first instanceof match decides the holder. An unmatched type leaves testVH null, so
        // the previous holder stays on screen while currentTest, the audio, the tip and the detail
        // still switch to the new test.
        BaseTestVH testVH = null;
        // true only for the pick-option tests, which place the tip higher
        boolean hasGrade = false;
        if (lessonTest instanceof PickTextWithDescTest) {
            hasGrade = true;
            testVH = new PickTextWithDescTestVH<>(testListener);
        } else if (lessonTest instanceof PickPictureTest) {
            hasGrade = true;
            testVH = new PickPictureTestVH<>(testListener);
        } else if (lessonTest instanceof PickTextTest) {
            hasGrade = true;
            testVH = new PickTextTestVH<>(testListener);
        } else if (lessonTest instanceof FollowUpTest) {
            testVH = new FollowUpTestVH<>(testListener, dubService, schedulerProvider, gradeEngine, currentTest != null && currentTest.hasNextTest());
        } else if (lessonTest instanceof FollowUpPictureTest) {
            testVH = new FollowUpPictureTestVH<>(testListener, dubService, schedulerProvider, gradeEngine, currentTest != null && currentTest.hasNextTest());
        } else if (lessonTest instanceof FillWordTest) {
            testVH = new FillWordTestVH<>(testListener);
        } else if (lessonTest instanceof FillSentenceTest) {
            testVH = new FillSentenceTestVH2<>(testListener);
        } else if (lessonTest instanceof LookPictureSpeakTest) {
            testVH = new LookPictureSpeakTestVH<>(testListener, dubService, schedulerProvider, gradeEngine);
        } else if (lessonTest instanceof LookVideoSpeakTest) {
            testVH = new LookVideoSpeakTestVH<>(testListener, dubService, schedulerProvider, gradeEngine);
        } else if (lessonTest instanceof MatchTest) {
            testVH = new MatchTestVH<>(testListener);
        } else if (lessonTest instanceof PickWordTest) {
            hasGrade = true;
            testVH = new PickWordTestVH<>(testListener);
        } else if (lessonTest instanceof PickSentenceTest) {
            hasGrade = true;
            testVH = new PickSentenceTestVH<>(testListener);
        }
        currentTest = lessonTest;
        // The old holder is destroyed and its view removed before the new view is inflated and
        // attached. It is inserted at child index 0 so the score, tip and other overlays are drawn
        // over it.
        if (testVH != null) {
            if (currentTestVH != null) {
                currentTestVH.destroy();
                rootLayout.removeView(currentTestVH.getItemView());
            }
            currentTestVH = testVH;
            currentTestVH.attach(inflater.inflate(currentTestVH.getLayoutId(), rootLayout, false));
            rootLayout.addView(currentTestVH.getItemView(), 0);
            currentTestVH.bindData(lessonTest, 0);
        }
        // Shows how many tests remain in the list, not the current position; it shrinks as
        // questions are cleared.
        progressText.setText(String.valueOf(tests.size()));
        // Tip audio is preferred when present; the question audio then follows through the delayed
        // replay in the player's onStop.
        if (!FZUtils.isNullOrEmpty(lessonTest.getTipAudioUrl())) {
            audioPlayer.play(lessonTest.getTipAudioUrl());
        } else {
            audioPlayer.play(lessonTest.getAudio());
        }
        showTip(lessonTest.getTip(), hasGrade);
        updateOriginalVoice(lessonTest.getAudio());
        // The detail is fetched by the same index, so the presenter's list must stay aligned with
        // tests.
        bindWrongDetail(presenter.getWrongDetail(index));
    }

    private void showTip(String tip, boolean hasGrade) {
        if (FZUtils.isNullOrEmpty(tip)) {
            tipLayout.setVisibility(View.GONE);
        } else {
            // The pick-option tests pin the tip to the high guideline and all other tests to the
            // low one. setLayoutParams is called again so the changed constraint takes effect.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tipLayout.getLayoutParams();
            if (hasGrade) {
                params.topToTop = R.id.guide_line_high;
            } else {
                params.topToTop = R.id.guide_line_low;
            }
            tipLayout.setLayoutParams(params);
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText(tip);
        }
    }

    private void updateOriginalVoice(String url) {
        // The button is hidden for a null or empty URL.
        if (!TextUtils.isEmpty(url)) {
            originalVoiceText.setVisibility(View.VISIBLE);
        } else {
            originalVoiceText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void showEmpty() {
        // Removes the test view and hides every overlay, so that only the placeholder's empty
        // state remains.
        if (currentTestVH != null) {
            currentTestVH.destroy();
            rootLayout.removeView(currentTestVH.getItemView());
        }
        progressText.setVisibility(View.GONE);
        wrongDetailLayout.setVisibility(View.GONE);
        wrongDetailRootLayout.setVisibility(View.GONE);
        originalVoiceText.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);
        placeHolderView.showEmpty();
    }

    @Override
    public void hide() {
        placeHolderView.hide();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    private void startOriginalVoiceAnim() {
        // Index 1 of getCompoundDrawables is the top drawable, and the cast assumes it is an
        // AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable) originalVoiceText.getCompoundDrawables()[1];
        drawable.start();
    }

    private void stopOriginalVoiceAnim() {
        AnimationDrawable drawable = (AnimationDrawable) originalVoiceText.getCompoundDrawables()[1];
        drawable.stop();
        // Stopping alone would freeze on the current frame; selecting frame 0 resets the icon to
        // its resting image.
        drawable.selectDrawable(0);
    }

    private void startTipAnim() {
        // Index 0 is the left compound drawable of tipText, and the cast assumes it is an
        // AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable) tipText.getCompoundDrawables()[0];
        drawable.start();
    }

    private void stopTipAnim() {
        AnimationDrawable drawable = (AnimationDrawable) tipText.getCompoundDrawables()[0];
        drawable.stop();
        drawable.selectDrawable(0);
    }

    private void playScoreAnim() {
        // The mark overlay starts at 0.8 alpha and fades to 0 over 500 ms after a 1 s delay.
        markScoreView.setAlpha(0.8f);
        markScoreView.animate().setStartDelay(1000).alpha(0).setInterpolator(new DecelerateInterpolator()).setDuration(500).start();

        scoreBgView.setPivotX(0.5f);
        scoreBgView.setPivotY(0.5f);

        // Re-centres scoreBgView at full scale before each run, because the previous run left it
        // moved and halved.
        scoreBgView.setX(scoreLayout.getWidth() / 2f - scoreBgView.getWidth() / 2f);
        scoreBgView.setY(scoreLayout.getHeight() / 2f - scoreBgView.getHeight() / 2f);
        scoreBgView.setScaleX(1f);
        scoreBgView.setScaleY(1f);
        // After 1 s, the background moves to the top edge and halves in 500 ms. Example: with
        // scoreLayout 1080 px wide, a 200 px background and 20 dp equal to 60 px, x ends at 1080 -
        // 100 - 60 = 920.
        scoreBgView.animate().setStartDelay(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scoreLayout.setClickable(false);
            }
        }).x(scoreLayout.getWidth() - scoreBgView.getWidth() / 2f - FZUtils.dpToPx(activity, 20)).y(0).setDuration(500).scaleX(0.5f).scaleY(0.5f).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void openWrongDetail() {
        // The panel starts shifted right by the dimension's width and slides to 0 in 300 ms. At
        // the start of the animation, the tab hides and the root layer appears, and a tap on that
        // layer calls closeWrongDetail.
        int width = getResources().getDimensionPixelSize(R.dimen.module_maincourse_width_wrong_question_detail);
        wrongQuestionDetailLayout.setTranslationX(width);
        wrongQuestionDetailLayout.animate().translationX(0).setInterpolator(new DecelerateInterpolator()).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                wrongDetailLayout.setVisibility(View.GONE);
                wrongDetailRootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
        mTrackService.track("wrong_check");
    }

    private void closeWrongDetail() {
        // Slides the panel back out by the same width. Only when that ends are the root layer
        // hidden and the tab shown, with the tab sliding in from its own measured width.
        int width = getResources().getDimensionPixelSize(R.dimen.module_maincourse_width_wrong_question_detail);
        wrongQuestionDetailLayout.animate().translationX(width).setInterpolator(new DecelerateInterpolator()).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                wrongDetailRootLayout.setVisibility(View.GONE);
                wrongDetailLayout.setVisibility(View.VISIBLE);
                int width = wrongDetailLayout.getMeasuredWidth();
                wrongDetailLayout.setTranslationX(width);
                wrongDetailLayout.animate().translationX(0f).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    private void bindWrongDetail(WrongBook.WrongDetail detail) {
        // detail comes from presenter.getWrongDetail and must not be null.
        wrongFromText.setText(detail.getTitle());
        wrongTypeText.setText(detail.getType());
        translateText.setText(detail.getTranslate());
        knowledgePointsText.setText(detail.getKpDesc());
    }
}
