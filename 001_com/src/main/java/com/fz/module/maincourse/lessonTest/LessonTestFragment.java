/*
 * Runs a lesson's quiz screen. The presenter hands over a list of LessonTest through showTests,
 * which may first play a fake loading animation and then calls loadLessonAt. showQuestion picks a
 * view holder by the test's runtime type and swaps it into mLayoutRoot. It also updates the
 * progress label, the tip and the voice button, and starts audio. View holders report back through
 * testListener; a correct answer or the Next button calls advanceToNext, which follows a chained
 * next test or the next list index. At the end goNextOrFinish saves progress and then opens a
 * poster, shows the review dialog or finishes. currentIndex, currentTest, allowNext, tipDisabled
 * and exitAllowed are shared by these paths and by the audio listener set up in onCreate.
 */
package com.fz.module.maincourse.lessonTest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.With;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.MainCourseDependence;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.common.ui.WhiteTextPlaceHolder;
import com.fz.module.maincourse.data.source.local.MainCourseSp;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * description：答题模式页面
 */
public class LessonTestFragment extends MvpFragment<LessonTestContract.Presenter> implements LessonTestContract.View {
    /**
     * Redirect hook passed to every PatchProxy.proxy check in this class. When the proxy reports a
     * call as supported, the method returns the proxy's result (if it has one) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pass mark used by onPageChanged. A score of 59 takes the low-score branch (error sound,
     * number hidden); 60 and above take the high-score branch.
     */
    private static final int SCORE_LIMIT = 60;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;
    @BindView(R.id.layout_tip)
    View mLayoutTip;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    /**
     * Full-screen score layer. onPageChanged makes it visible and clickable so its no-op click
     * listener absorbs touches, and the end of playScoreAnim makes it unclickable again.
     */
    @BindView(R.id.layout_score)
    View mLayoutScore;
    @BindView(R.id.view_mark_score)
    View mViewMarkScore;
    @BindView(R.id.view_mark)
    View viewMark;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_original_voice)
    TextView mTvOriginalVoice;
    @BindView(R.id.layout_score_bg)
    View mLayoutScoreBg;
    /**
     * Shown only while the loading animation in showTests runs, together with mPbWaiting and
     * mTvLoadingProgress.
     */
    @BindView(R.id.group_waiting)
    Group mGroupWaiting;
    @BindView(R.id.pb_waiting)
    ProgressBar mPbWaiting;
    @BindView(R.id.tv_loading_progress)
    TextView mTvLoadingProgress;

    /**
     * Filled in onCreate by Router.getInstance().inject(this). The companion ISyringe injector
     * builds these same route paths.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/dependenceMainCourse/mainCourse")
    MainCourseDependence mDependence;

    Unbinder unbinder;
    /**
     * Holder whose item view is currently in mLayoutRoot. showQuestion destroys and replaces it,
     * and onDestroyView destroys it.
     */
    private BaseTestVH currentVh;
    private IPlaceHolderView placeHolderView;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables = new CompositeDisposable();
    private TestListener testListener;
    /**
     * One dialog instance serves the exit and review flows. Each flow resets the content, the
     * right button text, the stars and the listener before calling show.
     */
    private MainCourseOverDialog overDialog;

    /**
     * Index into lessonTests of the top-level test. Chained tests reached through getNextTest keep
     * the same index, so progress and isLastQuestion are measured per list entry.
     */
    private int currentIndex = 0;
    /**
     * Test on screen; it may be a chained test that is not itself in lessonTests. onDestroyView
     * sets it to null so later audio callbacks do nothing.
     */
    private LessonTest currentTest;
    private List<LessonTest> lessonTests;
    /**
     * startIndex and totalCount come from the fragment arguments and only feed the progress label.
     * setTotalCount overrides both.
     */
    private int startIndex;
    private int totalCount;
    private AudioPlayerHelper audioPlayer;
    private DubService dubService;
    private LayoutInflater inflater;
    /**
     * Pending one-second delay before the main audio replays after the tip audio. It is disposed
     * when any audio starts, on retry, on advancing and in onDestroyView.
     */
    private Disposable playDisposable;
    private ValueAnimator waitAnimator;
    /**
     * Reset to true for each question. showQuestion clears it for the follow-up picture and speak
     * tests, so a wrong result hides Next instead of offering it.
     */
    private boolean allowNext;
    /**
     * Set by onRetry and cleared by onFinish. While it is set, the end of the tip audio does not
     * schedule the main audio.
     */
    private boolean tipDisabled;
    /**
     * Set when the last question is completed outside local-exercise mode. showExitDialog then
     * finishes the activity without asking.
     */
    private boolean exitAllowed;
    private GradeEngine gradeEngine;

    /**
     * Stores the two values under "start_index" and "count". onCreate reads them back into
     * startIndex and totalCount.
     */
    public static LessonTestFragment newInstance(int startSubsetIndex, int lessonCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(startSubsetIndex), new Integer(lessonCount)}, null, changeQuickRedirect, true, 11572, new Class[]{Integer.TYPE, Integer.TYPE}, LessonTestFragment.class);
        if (result.isSupported) {
            return (LessonTestFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("start_index", startSubsetIndex);
        bundle.putInt("count", lessonCount);
        LessonTestFragment fragment = new LessonTestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_lesson_test;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // The unbinder is kept so onDestroyView can release the bindings last.
        unbinder = ButterKnife.bind(this, rootView);
        inflater = LayoutInflater.from(activity);

        // The placeholder is added to mLayoutRoot here. Question views are later inserted at index
        // 0, so they sit beneath it.
        placeHolderView = new WhiteTextPlaceHolder(activity);
        ((WhiteTextPlaceHolder) placeHolderView).setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11616, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Retry asks the presenter to load again. showTests or showError then follows from
                // the presenter.
                presenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLayoutRoot.addView(placeHolderView.getView());

        // Single callback object handed to every view holder. Its methods are the only way a
        // question changes the fragment's buttons, audio and score layer.
        testListener = new TestListener() {

            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onResultDetail(boolean correct, boolean last) {
                if (PatchProxy.proxy(new Object[]{new Byte(correct ? (byte) 1 : (byte) 0), new Byte(last ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11618, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                audioPlayer.stop();
                if (correct) {
                    advanceToNext();
                } else if (allowNext) {
                    mTvNext.setVisibility(View.VISIBLE);
                    if (isLastQuestion()) {
                        mTvNext.setText(R.string.module_maincourse_complete_test);
                    } else {
                        mTvNext.setText(R.string.module_maincourse_next_question);
                    }
                } else {
                    mTvNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRetry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11619, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                tipDisabled = true;
                audioPlayer.stop();
                if (playDisposable != null) {
                    playDisposable.dispose();
                }
                mTvOriginalVoice.setEnabled(false);
                mLayoutTip.setEnabled(false);
            }

            @Override
            public void onAnswerSelected(String mainId, int index) {
                if (PatchProxy.proxy(new Object[]{mainId, new Integer(index)}, this, changeQuickRedirect, false, 11621, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Each chosen answer goes to the presenter for saving, keyed by the main id and
                // the option index.
                presenter.saveTestResult(mainId, index);
            }

            @Override
            public void onWordChecked(boolean checked) {
                if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11617, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mTvNext.setVisibility(checked ? View.VISIBLE : View.GONE);
                if (isLastQuestion()) {
                    mTvNext.setText(R.string.module_maincourse_complete_test);
                } else {
                    mTvNext.setText(R.string.module_maincourse_next_question);
                }
            }

            @Override
            public void onSoundToggle(boolean visible) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11622, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mLayoutTip.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11620, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                tipDisabled = false;
                mTvOriginalVoice.setEnabled(true);
                mLayoutTip.setEnabled(true);
            }

            @Override
            public void onResult(boolean correct) {

                if (PatchProxy.proxy(new Object[]{new Byte(correct ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11624, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The original-voice button appears only after a correct result.
                mTvOriginalVoice.setVisibility(correct ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageChanged(int score) {
                if (PatchProxy.proxy(new Object[]{new Integer(score)}, this, changeQuickRedirect, false, 11623, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The number is set first. The low branch then clears it, so a failing score shows
                // only the low-score background.
                mTvScore.setText(String.valueOf(score));
                if (score < SCORE_LIMIT) {
                    SoundHelper.getInstance().playError();
                    mTvScore.setText("");
                    mTvScore.setBackgroundResource(R.drawable.bg_main_course_low_score);
                } else {
                    SoundHelper.getInstance().playCorrect();
                    // A score of 100 gets text size 60 with 25dp top and 5dp right padding. Other
                    // passing scores, for example 85, get size 80 with 10dp top padding.
                    if (score == 100) {
                        mTvScore.setTextSize(60);
                        mTvScore.setPadding(0, FZUtils.dpToPx(activity, 25), FZUtils.dpToPx(activity, 5), 0);
                    } else {
                        mTvScore.setTextSize(80);
                        mTvScore.setPadding(0, FZUtils.dpToPx(activity, 10), 0, 0);
                    }
                    mTvScore.setBackgroundResource(R.drawable.bg_main_course_high_score);
                }

                mLayoutScore.setClickable(true);
                mLayoutScore.setVisibility(View.VISIBLE);
                // A width of 0 means the layer, just made visible, has not been laid out yet.
                // playScoreAnim positions by measured sizes, so it waits for the next layout pass
                // and removes the listener so it runs only once.
                if (mTvScore.getWidth() == 0) {
                    mTvScore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener
                            () {

                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onGlobalLayout() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11625, new
                                    Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            mTvScore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            playScoreAnim();
                        }
                    });
                } else {
                    playScoreAnim();
                }
            }
        };
        overDialog = new MainCourseOverDialog(activity);
        // Not clickable until a score is shown, so touches pass through to the question beneath.
        mLayoutScore.setClickable(false);
        // Swallows clicks while the score layer is shown
        mLayoutScore.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11573, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, startIndex and totalCount stay 0.
        if (bundle != null) {
            startIndex = bundle.getInt("start_index");
            totalCount = bundle.getInt("count");
        }
        Router.getInstance().inject(this);
        schedulerProvider = DataInjection.provideSchedulerProvider();
        dubService = DubService.Factory.getInstance().create();
        SoundHelper.getInstance().loadSounds(activity);
        gradeEngine = mDependence.getGradeEngine();

        audioPlayer = AudioPlayerHelper.getInstance();
        audioPlayer.initPlayer();
        // The played URL is matched against the current test's audio URL and tip URL to decide
        // which icon animates.
        audioPlayer.addListener(new AudioPlayerHelper.AudioPlayListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 11609, new Class[]{String
                        .class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.logError(s + " play error");
            }

            @Override
            public void onStart(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 11607, new Class[]{String
                        .class}, Void.TYPE).isSupported) {
                    return;
                }
                // Callbacks that arrive after onDestroyView cleared currentTest are ignored.
                if (currentTest != null) {
                    // Any new playback cancels the pending delayed replay, so it cannot restart
                    // the main audio over the sound that just began.
                    if (playDisposable != null) {
                        playDisposable.dispose();
                    }
                    if (s.equals(currentTest.getAudioUrl())) {
                        startOriginalVoiceAnim();
                    } else if (s.equals(currentTest.getTipAudioUrl())) {
                        startTipAnim();
                    }
                }
            }

            @Override
            public void onStop(final String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 11608, new Class[]{String
                        .class}, Void.TYPE).isSupported) {
                    return;
                }
                if (currentTest != null) {
                    if (s.equals(currentTest.getAudioUrl())) {
                        stopOriginalVoiceAnim();
                    } else if (s.equals(currentTest.getTipAudioUrl())) {
                        stopTipAnim();
                        // After the tip audio ends, and unless a retry is running, this waits one
                        // second on the io scheduler. It then plays the main audio on the main
                        // thread.
                        if (!tipDisabled) {
                            Single.just(1).delay(1L, TimeUnit.SECONDS).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider
                                    .mainThread()).subscribe
                                    (new SingleObserver
                                    <Integer>() {

                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            if (PatchProxy.proxy(new Object[]{d}, this,
                                                    changeQuickRedirect, false, 11610, new Class[]{Disposable
                                                    .class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            // The subscription is kept so that new playback, a
                                            // retry, advancing or onDestroyView can cancel the
                                            // delayed replay.
                                            playDisposable = d;
                                        }

                                        @Override
                                        public void onSuccess(Integer integer) {
                                            if (PatchProxy.proxy(new Object[]{integer}, this,
                                                    changeQuickRedirect, false, 11611, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            // currentTest is read when the delay fires, not when
                                            // it was scheduled.
                                            audioPlayer.play(currentTest.getAudioUrl());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (PatchProxy.proxy(new Object[]{e}, this,
                                                    changeQuickRedirect, false, 11612, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            mTrackService.trackError(e);
                                        }
                                    });
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        disposables.dispose();
        currentTest = null;
        if (playDisposable != null) {
            playDisposable.dispose();
        }
        // Saves the top-level index. Chained tests share it, so a resume reopens that list entry.
        presenter.saveCurrentIndex(currentIndex);
        if (currentVh != null) {
            currentVh.destroy();
        }
        gradeEngine.stop();
        gradeEngine.destroy();
        SoundHelper.getInstance().release();
        audioPlayer.release();
        if (waitAnimator != null) {
            waitAnimator.removeAllListeners();
            waitAnimator.cancel();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.img_left, R.id.tv_original_voice, R.id.tv_next, R.id.layout_tip})
    public void onViewClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11575, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int i = v.getId();
        if (i == R.id.img_left) {
            showExitDialog();
        } else if (i == R.id.tv_original_voice) {
            if (currentTest != null) {
                audioPlayer.play(currentTest.getAudioUrl());
            }
        } else if (i == R.id.tv_next) {
            // Next is hidden before acting, so a second tap cannot advance twice.
            mTvNext.setVisibility(View.GONE);
            if (isLastQuestion()) {
                // Outside local-exercise mode, finishing the last question marks exit as allowed,
                // so a later back tap skips the confirmation.
                if (!presenter.isLocalExercises()) {
                    exitAllowed = true;
                }
                goNextOrFinish();
            } else {
                advanceToNext();
            }
        } else if (i == R.id.layout_tip) {
            // The tip area replays the tip audio. When it ends, the audio listener schedules the
            // main audio unless tipDisabled is set.
            if (currentTest != null) {
                audioPlayer.play(currentTest.getTipAudioUrl());
            }
        }
    }

    @Override
    public void preloadImages(List<String> possibleNeedDownloads) {
        if (PatchProxy.proxy(new Object[]{possibleNeedDownloads}, this, changeQuickRedirect, false, 11597, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isEmpty(possibleNeedDownloads)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            With with = new With(activity);
            for (String possibleNeedDownload : possibleNeedDownloads) {
                imageLoader.download(with, possibleNeedDownload, new DownloadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDownloaded(File file) {
                    }
                });
            }
        }
    }

    @Override
    public void setTotalCount(int totalTestCount) {
        startIndex = 0;
        totalCount = totalTestCount;
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.hide();
    }

    @Override
    public void showTests(List<LessonTest> lessons, final int executeIndex, int fastForwardTotal) {
        if (PatchProxy.proxy(new Object[]{lessons, new Integer(executeIndex), new Integer(fastForwardTotal)}, this, changeQuickRedirect, false, 11577, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.hide();
        lessonTests = lessons;
        if (fastForwardTotal > 0) {
            mGroupWaiting.setVisibility(View.VISIBLE);
            waitAnimator = ValueAnimator.ofInt(0, 100).setDuration(Math.min(2000, fastForwardTotal * 200));
            waitAnimator.setInterpolator(new DecelerateInterpolator());
            waitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11626, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The animated int drives both the bar and the percentage text.
                    int value = (int) animation.getAnimatedValue();
                    mPbWaiting.setProgress(value);
                    mTvLoadingProgress.setText(getString(R.string.module_maincourse_loading_progress, value));
                }
            });
            waitAnimator.addListener(new AnimatorListenerAdapter() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11627, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animation);
                    mGroupWaiting.setVisibility(View.GONE);
                    // The list is checked again at the end because this runs only after the
                    // animation.
                    if (!FZUtils.isEmpty(lessonTests)) {
                        loadLessonAt(executeIndex);
                    }
                }
            });
            waitAnimator.start();
        } else {
            if (!FZUtils.isEmpty(lessonTests)) {
                loadLessonAt(executeIndex);
            }
        }
    }

    private void updateOriginalVoiceVisibility(String audioUrl) {
        if (PatchProxy.proxy(new Object[]{audioUrl}, this, changeQuickRedirect, false, 11580, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The voice button is shown only when the test has a non-empty audio URL.
        if (!TextUtils.isEmpty(audioUrl)) {
            mTvOriginalVoice.setVisibility(View.VISIBLE);
        } else {
            mTvOriginalVoice.setVisibility(View.GONE);
        }
    }

    private void loadLessonAt(int index) {
        // currentIndex is set even when the index is out of range; a question is shown only when
        // the index is valid.
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 11583, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        currentIndex = index;
        if (!FZUtils.isEmpty(lessonTests) && lessonTests.size() > currentIndex) {
            LessonTest lesson = lessonTests.get(currentIndex);
            showQuestion(lesson);
        }
    }

    private void showProgress(int total) {
        // The label shows startIndex+1+currentIndex over total. Size and bold spans cover the text
        // except its last len(total)+1 characters. With total 12, the last three characters stay
        // in the default style.
        if (PatchProxy.proxy(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, 11582, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SpannableString spannableString = new SpannableString(getString(R.string.module_maincourse_lesson_test_progress, startIndex + 1 + currentIndex, total));
        spannableString.setSpan(new AbsoluteSizeSpan(FZUtils.dpToPx(activity, 23)), 0, spannableString.length() - String.valueOf(total).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length() - String.valueOf(total).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProgress.setText(spannableString);
    }

    private void showTip(String tipContent, boolean below) {
        // An empty tip hides the tip area. Otherwise, below anchors it to guide_line_high and
        // false anchors it to guide_line_low.
        if (PatchProxy.proxy(new Object[]{tipContent, new Byte(below ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11581, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNullOrEmpty(tipContent)) {
            mLayoutTip.setVisibility(View.GONE);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLayoutTip.getLayoutParams();
            if (below) {
                params.topToTop = R.id.guide_line_high;
            } else {
                params.topToTop = R.id.guide_line_low;
            }
            mLayoutTip.setLayoutParams(params);
            mLayoutTip.setVisibility(View.VISIBLE);
            mTvTip.setText(tipContent);
        }
    }

    private void showQuestion(LessonTest current) {
        // Renders one test. It saves progress, picks a holder by type, swaps views and starts
        // audio.
        if (PatchProxy.proxy(new Object[]{current}, this, changeQuickRedirect, false, 11585, new Class[]{LessonTest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress is saved with currentIndex before rendering, so chained tests save the same
        // index as their parent.
        presenter.saveProgress(currentIndex);
        allowNext = true;
        // previousLasted is true when the outgoing test had a chained next test. In that case the
        // new test's main audio does not autoplay, and follow-up holders receive the same flag.
        boolean previousLasted = currentTest != null && currentTest.hasNextTest();

        // The first matching instanceof wins. An unmatched type leaves newVh null: the old holder
        // stays, but the progress, tip, voice button and audio still update.
        BaseTestVH newVh = null;
        // below is true only for the pick-style tests, whose tip anchors to the high guide line.
        boolean below = false;
        if (current instanceof PickTextWithDescTest) {
            below = true;
            newVh = new PickTextWithDescTestVH(testListener);
        } else if (current instanceof PickPictureTest) {
            below = true;
            newVh = new PickPictureTestVH(testListener);
        } else if (current instanceof PickTextTest) {
            below = true;
            newVh = new PickTextTestVH(testListener);
        } else if (current instanceof FollowUpTest) {
            below = false;
            newVh = new FollowUpTestVH(testListener, dubService, schedulerProvider, gradeEngine, currentTest !=
                    null && currentTest.hasNextTest());
        } else if (current instanceof FollowUpPictureTest) {
            below = false;
            newVh = new FollowUpPictureTestVH(testListener, dubService, schedulerProvider, gradeEngine, currentTest
                    != null && currentTest.hasNextTest());
            // Along with the two speak tests, follow-up picture tests clear allowNext, so a wrong
            // result hides Next.
            allowNext = false;
        } else if (current instanceof FillWordTest) {
            newVh = new FillWordTestVH(testListener);
        } else if (current instanceof FillSentenceTest) {
            newVh = new FillSentenceTestVH2(testListener);
        } else if (current instanceof LookPictureSpeakTest) {
            newVh = new LookPictureSpeakTestVH(testListener, dubService, schedulerProvider, gradeEngine);
            allowNext = false;
        } else if (current instanceof LookVideoSpeakTest) {
            newVh = new LookVideoSpeakTestVH(testListener, dubService, schedulerProvider, gradeEngine);
            allowNext = false;
        } else if (current instanceof MatchTest) {
            newVh = new MatchTestVH(testListener);
        } else if (current instanceof PickWordTest) {
            below = true;
            newVh = new PickWordTestVH(testListener);
        } else if (current instanceof PickSentenceTest) {
            below = true;
            newVh = new PickSentenceTestVH(testListener);
        }

        // currentTest is assigned only after previousLasted and the follow-up holder arguments
        // have read the outgoing test.
        currentTest = current;

        showProgress(totalCount);
        showTip(current.getTip(), below);
        updateOriginalVoiceVisibility(current.getAudioUrl());
        if (newVh != null) {
            // The old holder is destroyed and its view removed before the new one is added. This
            // leaves exactly one question view in the root.
            if (currentVh != null) {
                currentVh.destroy();
                mLayoutRoot.removeView(currentVh.getItemView());
            }

            currentVh = newVh;
            // setLastQuestion is called after currentTest is updated, so isLastQuestion judges the
            // new test.
            currentVh.setLastQuestion(isLastQuestion());
            currentVh.attach(inflater.inflate(currentVh.getLayoutId(), mLayoutRoot, false));
            // Index 0 places the question beneath the placeholder and the other overlays already
            // in mLayoutRoot.
            mLayoutRoot.addView(currentVh.getItemView(), 0);
            currentVh.bindData(current, 0);
        }

        // When a tip audio URL exists, only the tip plays here, and the audio listener plays the
        // main audio one second after it ends. Otherwise the main audio plays unless
        // previousLasted is set.
        if (FZUtils.isNullOrEmpty(current.getTipAudioUrl())) {
            if (!previousLasted) {
                audioPlayer.play(current.getAudioUrl());
            }
        } else {
            audioPlayer.play(current.getTipAudioUrl());
        }
    }

    private void goNextOrFinish() {
        // Pre-increments currentIndex past the last index and saves it as progress. Outside
        // local-exercise mode it opens the poster once if the poster flag is set, and otherwise
        // shows the review dialog. In local mode it just finishes.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.saveProgress(++currentIndex);
        if (!presenter.isLocalExercises()) {
            if (MainCourseSp.getInstance().isPosterShown(presenter.getLessonId())) {
                // The flag is cleared before opening, so the poster opens only on the first
                // completion.
                MainCourseSp.getInstance().savePosterShown(false, presenter.getLessonId());
                MainCourseRouter.openPoster(presenter.getMainCourseId(), presenter.getLessonId(), presenter.getType(), presenter
                        .isReviewMode(), activity);
                activity.finish();
            } else {
                showReviewDialog();
            }
        } else {
            activity.finish();
        }
    }

    private boolean isLastQuestion() {
        // True only on the last list index when the current test has no chained next. For example,
        // with 5 tests, currentIndex 4 and a test with a next test, it returns false. lessonTests
        // must already be set.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11592, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return currentIndex == lessonTests.size() - 1 && currentTest != null && !currentTest.hasNextTest();
    }

    private void showReviewDialog() {
        // Right button re-subscribes the presenter to retake the test; left button finishes. Each
        // reports test_complete_click with its own click_location label, and showing the dialog
        // plays the finish sound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11591, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        overDialog.setRightButtonText(getResources().getString(R.string.module_maincourse_review_test));
        overDialog.setContent(getResources().getString(R.string.module_maincourse_test_over));
        overDialog.setShowStars(true);
        overDialog.setListener(new MainCourseOverDialog.mainCourseOverListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11615, new Class[0], Void
                        .TYPE).isSupported) {
                    return;
                }
                overDialog.dismiss();
                presenter.subscribe();

                Map<String, Object> map = new HashMap<>();
                map.put("click_location", "再试一次");
                mTrackService.trackEvent("test_complete_click", map);
            }

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11614, new Class[0], Void
                        .TYPE).isSupported) {
                    return;
                }
                overDialog.dismiss();
                activity.finish();

                Map<String, Object> map = new HashMap<>();
                map.put("click_location", "退出");
                mTrackService.trackEvent("test_complete_click", map);
            }
        });
        overDialog.show();
        SoundHelper.getInstance().playFinish();
    }

    private void advanceToNext() {
        // Cancels the delayed replay and hides the score layer. It then prefers the chained next
        // test. With no chained test it finishes at the last index, or otherwise increments
        // currentIndex and shows that entry.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (playDisposable != null) {
            playDisposable.dispose();
        }
        mLayoutScore.setVisibility(View.GONE);
        if (currentTest != null && currentTest.getNextTest() != null) {
            showQuestion(currentTest.getNextTest());
        } else {
            if (lessonTests.size() - 1 == currentIndex) {
                goNextOrFinish();
            } else {
                currentIndex++;
                if (!FZUtils.isEmpty(lessonTests) && lessonTests.size() > currentIndex) {
                    LessonTest lesson = lessonTests.get(currentIndex);
                    showQuestion(lesson);
                }
                // Next is hidden only on the list-step branch; the chained and finishing paths
                // leave it as it was.
                mTvNext.setVisibility(View.GONE);
            }
        }
    }

    private void playScoreAnim() {
        // Fades the dim mask from 0.8 to 0 and shrinks the badge from the centre to the top right;
        // both steps start after 1 s and run for 500 ms. With a 1080 px layer and a 400 px badge,
        // the badge starts at x = 340 and moves to x = 1080 - 160 - 15dp at scale 0.4.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mViewMarkScore.setAlpha(0.8f);
        mViewMarkScore.animate().setStartDelay(1000).alpha(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(500).start();

        mLayoutScoreBg.setPivotX(0.5f);
        mLayoutScoreBg.setPivotY(0.5f);
        mLayoutScoreBg.setX(mLayoutScore.getWidth() / 2f - mLayoutScoreBg.getWidth() / 2f);
        mLayoutScoreBg.setY(mLayoutScore.getHeight() / 2f - mLayoutScoreBg.getHeight() / 2f);
        mLayoutScoreBg.setScaleX(1);
        mLayoutScoreBg.setScaleY(1);
        mLayoutScoreBg.animate().setStartDelay(1000)
                .setListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11632, new
                                Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onAnimationEnd(animation);
                        // When the badge has settled, the layer stops absorbing clicks so the
                        // question beneath can be used.
                        mLayoutScore.setClickable(false);
                    }
                })
                .x(mLayoutScore.getWidth() - mLayoutScoreBg.getWidth() * 0.4f - FZUtils.dpToPx(activity, 15)).y(0)
                .setDuration(500).scaleX(0.4f).scaleY(0.4f).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void startOriginalVoiceAnim() {
        // The voice button's top drawable (index 1) must be an AnimationDrawable, or this cast
        // fails.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((AnimationDrawable) mTvOriginalVoice.getCompoundDrawables()[1]).start();
    }

    private void stopOriginalVoiceAnim() {
        // Stops the animation and resets it to frame 0 so the icon shows its rest frame.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) mTvOriginalVoice.getCompoundDrawables()[1];
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }

    private void startTipAnim() {
        // The tip uses its left drawable (index 0), which must be an AnimationDrawable.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((AnimationDrawable) mTvTip.getCompoundDrawables()[0]).start();
    }

    private void stopTipAnim() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) mTvTip.getCompoundDrawables()[0];
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }

    public void showExitDialog() {
        // In local-exercise mode this always asks before leaving. Otherwise it asks unless
        // exitAllowed is set, in which case it finishes directly. Every choice reports
        // test_sign_out_prompt with its click_location label.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.isLocalExercises()) {
            overDialog.setContent(getString(R.string.module_maincourse_back_to_video));
            overDialog.setRightButtonText(getString(R.string.module_maincourse_exercise_continue));
            overDialog.setShowStars(false);
            overDialog.setListener(new MainCourseOverDialog.mainCourseOverListener() {

                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onRightClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11629, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // Staying only dismisses the dialog; the current question and audio state are
                    // untouched.
                    overDialog.dismiss();

                    Map<String, Object> map = new HashMap<>();
                    map.put("click_location", "继续做题");
                    mTrackService.trackEvent("test_sign_out_prompt", map);
                }

                @Override
                public void onLeftClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11628, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    overDialog.dismiss();
                    activity.finish();

                    Map<String, Object> map = new HashMap<>();
                    map.put("click_location", "退出");
                    mTrackService.trackEvent("test_sign_out_prompt", map);
                }
            });
            overDialog.show();
        } else {
            if (!exitAllowed) {
                overDialog.setContent(getString(R.string.module_maincourse_test_back));
                overDialog.setRightButtonText(getString(R.string.module_maincourse_continue));
                overDialog.setShowStars(false);
                overDialog.setListener(new MainCourseOverDialog.mainCourseOverListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onRightClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11631, new Class[0],
                                Void.TYPE).isSupported) {
                            return;
                        }
                        overDialog.dismiss();

                        Map<String, Object> map = new HashMap<>();
                        map.put("click_location", "继续做题");
                        mTrackService.trackEvent("test_sign_out_prompt", map);
                    }

                    @Override
                    public void onLeftClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11630, new
                                Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        overDialog.dismiss();
                        activity.finish();

                        Map<String, Object> map = new HashMap<>();
                        map.put("click_location", "退出");
                        mTrackService.trackEvent("test_sign_out_prompt", map);
                    }
                });
                overDialog.show();
            } else {
                activity.finish();
            }
        }

        // Sent on every call, including the direct finish when exit is allowed and before the user
        // answers the dialog.
        mTrackService.track("test_sign_out");
    }
}
