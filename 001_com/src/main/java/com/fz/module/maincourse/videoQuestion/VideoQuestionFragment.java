/*
 * Runs a spoken video quiz. For each question it plays a prompt video and lets the learner record
 * an answer, which the grade engine scores. It then reacts with pass, fail or reminder videos
 * until the answer becomes final, is saved, and the learner moves on. The presenter supplies the
 * questions through prepareQuestionDir and showQuestions, and is told to save each final answer,
 * the last index and the test result. The record listener, the video callbacks and the click
 * handler share playCount, replaying, autoPlay and the reminder timer's Disposable. Together these
 * decide when a video starts, when a 15-second reminder is armed and when a graded answer counts.
 * onCreate must run before initView, because initView hands the services onCreate builds to the
 * record view.
 */
package com.fz.module.maincourse.videoQuestion;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.MainCourseDependence;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.common.ui.RecordView;
import com.fz.module.maincourse.data.source.local.MainCourseSp;
import com.fz.module.maincourse.lessonTest.MainCourseOverDialog;
import com.fz.module.maincourse.lessonTest.SoundHelper;
import com.fz.module.maincourse.utils.MainCourseUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoQuestionFragment extends MvpFragment<VideoQuestionContract.Presenter> implements
VideoQuestionContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/dependenceMainCourse/mainCourse")
    MainCourseDependence mDependence;

    private VideoView videoView;
    private TextView progressText;
    private TextView answerListText;
    private TextView replayText;
    private TextView nextText;
    private RecordView recordView;
    private ProgressBar waitingProgress;

    /**
     * Position of the shown question in questions. After the last question, tv_next pushes it to
     * questions.size().
     */
    private int questionIndex;
    private List<VideoQuestion> questions;
    private VideoQuestion currentQuestion;

    /**
     * Completed video plays for the current question, not counting user replays; showQuestion
     * resets it to 0. Below 3, a finished video arms the reminder timer and a graded answer
     * triggers the pass or fail video. At 3 or more, a graded answer is final.
     */
    private int playCount;

    private BaseSchedulerProvider schedulerProvider;
    private WaitDialog waitDialog;
    /**
     * Set by onPause only when it had to cancel a pending reminder timer, so that onResume starts
     * a new one.
     */
    private boolean recordingPaused;

    private DubService dubService;
    private GradeEngine gradeEngine;
    /**
     * Subscription of the AAC encoding; it is held so onDestroyView can cancel it.
     */
    private Disposable scoreDisposable;
    /**
     * The pending 15-second reminder timer from scheduleVideoPlay. Disposing it stops the reminder
     * video from loading.
     */
    private Disposable recordDisposable;

    /**
     * True while a user-requested replay runs, so that its completion leaves playCount unchanged.
     */
    private boolean replaying;
    /**
     * Decides whether the next prepared video starts at once. loadVideo and replay set it to true;
     * onPause sets it to whether playback was running.
     */
    private boolean autoPlay;
    /**
     * Cache folder ending in a slash, set by prepareQuestionDir. It holds each question's .pcm
     * recording and final .aac answer.
     */
    private String questionDir;

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_video_question;
    }

    @Override
    public void initView() {
        // When PatchProxy reports the call as handled, the rest of the method is skipped. Every
        // method and callback here opens with the same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();

        waitDialog = new WaitDialog(activity);

        ImageView backImage = rootView.findViewById(R.id.img_back);
        videoView = rootView.findViewById(R.id.video_view);
        progressText = rootView.findViewById(R.id.tv_progress);
        answerListText = rootView.findViewById(R.id.tv_answer_list);
        replayText = rootView.findViewById(R.id.tv_replay);
        nextText = rootView.findViewById(R.id.tv_next);
        recordView = rootView.findViewById(R.id.view_record);
        waitingProgress = rootView.findViewById(R.id.pb_waiting);

        recordView.setOnClickListener(this);
        backImage.setOnClickListener(this);
        answerListText.setOnClickListener(this);
        replayText.setOnClickListener(this);
        nextText.setOnClickListener(this);

        // All three values are created in onCreate, so they must already be set when initView
        // runs.
        recordView.setDubService(dubService);
        recordView.setGradeEngine(gradeEngine);
        recordView.setSchedulerProvider(schedulerProvider);
        recordView.setRecordListener(new RecordView.RecordListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRecordStart() {
                // Hides replay, answer list and next while a recording runs, so none of them can
                // be used mid-recording.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12476, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                replayText.setVisibility(View.GONE);
                answerListText.setVisibility(View.GONE);
                nextText.setVisibility(View.GONE);
            }

            @Override
            public void onRecordStop() {

            }

            @Override
            public void onGradeResult(GradeResult result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 12477, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                final int score = result.getTotalScore();

                // Within the first three plays the answer is followed by the pass or fail video
                if (playCount < 3) {
                    // A score exactly equal to getPassScore() counts as a pass.
                    if (score >= currentQuestion.getPassScore()) {
                        loadVideo(currentQuestion.getPassVideoUrl());
                    } else {
                        loadVideo(currentQuestion.getFailVideoUrl());
                    }
                } else {
                    // The answer is final now, so the raw .pcm recording is encoded to an .aac
                    // file of the same name. For example, with questionDir "/c/videoQuestion/abc/"
                    // and id "7", the path is "/c/videoQuestion/abc/7.aac", the same path
                    // getAnswerPath builds.
                    final String audioPath = questionDir + currentQuestion.getId() + ".aac";
                    waitingProgress.setVisibility(View.VISIBLE);
                    dubService.encodePcmToAac(currentQuestion.getRecordPath(), audioPath, 16000, 64000, 1)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .subscribe(new Observer<String>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSubscribe(Disposable d) {
                                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12479, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Kept so onDestroyView can cancel an encoding that is still
                                // running.
                                scoreDisposable = d;
                            }

                            @Override
                            public void onNext(String audioPath) {
                                if (PatchProxy.proxy(new Object[]{audioPath}, this, changeQuickRedirect, false, 12482, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12480, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // A failed encode still finishes the question: the same completion
                                // step stores the .aac path and score before the error is
                                // reported.
                                onComplete();
                                mTrackService.reportError(e);

                            }

                            @Override
                            public void onComplete() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12481, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                waitingProgress.setVisibility(View.GONE);
                                // From here on the record path points to the .aac file, which
                                // showAnswerList lists as the learner's own answer.
                                currentQuestion.setRecordPath(audioPath);
                                currentQuestion.setScore(score);
                                nextText.setVisibility(View.VISIBLE);
                                // With five questions, index 3 shows the next-question label and
                                // index 4 shows the complete-test label.
                                nextText.setText(questionIndex < (questions.size() - 1) ? R.string
                                    .module_maincourse_next_question : R.string.module_maincourse_complete_test);
                                answerListText.setVisibility(View.VISIBLE);
                                recordView.setProgress(0);
                                replayText.setVisibility(View.GONE);

                                presenter.saveVideoQuestion(questionIndex);
                            }
                        });
                }

            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12478, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // TODO: 确定评分接口失败时如何处理
                onGradeResult(new GradeResultImpl());
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 12483, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // When autoPlay is false, this single prepared video is held back and the flag is
                // re-armed, so only one start is skipped.
                if (autoPlay) {
                    videoView.start();
                } else {
                    autoPlay = true;
                }
                waitingProgress.setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 12484, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A user replay is not counted, but its end still re-enables recording and may
                // re-arm the timer.
                if (!replaying) {
                    playCount++;
                } else {
                    replaying = false;
                }

                replayText.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.VISIBLE);
                recordView.setEnabled(true);
                recordView.setProgress(0);

                // Example: the prompt finishes (playCount 1) and the timer starts. With no
                // recording for 15 seconds, the reminder video loads, and its end makes playCount
                // 2 and starts another timer. The next end makes it 3, and no timer follows.
                if (playCount < 3) {
                    scheduleVideoPlay();
                }
            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12461, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still reported to analytics when a patch handles it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.img_back) {
            activity.onBackPressed();
        } else if (id == R.id.tv_answer_list) {
            presenter.loadAnswers(questionIndex);
        } else if (id == R.id.tv_replay) {
            // Restarts the current video without reloading it. The pending reminder is cancelled
            // and the record view stays hidden until the replay completes.
            autoPlay = true;
            videoView.seekTo(0);
            videoView.start();
            recordDisposable.dispose();
            replayText.setVisibility(View.GONE);
            recordView.setVisibility(View.GONE);
            replaying = true;
        } else if (id == R.id.tv_next) {
            // After the last question the index equals questions.size(), and that value is still
            // saved as the last test index.
            questionIndex++;
            if (questionIndex < questions.size()) {
                showQuestion(questions.get(questionIndex));
            } else {
                finishTest();
            }
            presenter.saveLastTestIndex(questionIndex);
        } else if (id == R.id.view_record) {
            // The recording goes to a .pcm file named by the question id; the same id later names
            // the encoded .aac file.
            String audioPath = questionDir + currentQuestion.getId() + ".pcm";
            currentQuestion.setRecordPath(audioPath);
            recordView.setRecordPath(audioPath);
            // getRecordDuration() is multiplied by 1000 before it goes into RecordInfo, so 5
            // becomes 5000.
            recordView.record(new RecordView.RecordInfo(currentQuestion.getRecordDuration() * 1000, 0, currentQuestion.getGradeText()));
            // Starting a recording cancels the pending reminder, so the reminder video cannot
            // interrupt it.
            recordDisposable.dispose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12456, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection has to come first, because it fills mDependence, which is read four lines
        // below.
        Router.getInstance().inject(this);
        schedulerProvider = DataInjection.provideSchedulerProvider();
        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        gradeEngine = mDependence.getGradeEngine();
        SoundHelper.getInstance().loadSounds(activity);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Teardown mirrors onCreate and initView: the recorder, both subscriptions, the dub
        // service, the grade engine and the sounds are all released here.
        recordView.release();
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        if (scoreDisposable != null) {
            scoreDisposable.dispose();
        }
        dubService.release();
        gradeEngine.stop();
        gradeEngine.destroy();
        SoundHelper.getInstance().release();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Remembers whether the video was playing, so the next prepare callback knows whether to
        // start it.
        autoPlay = videoView.isPlaying();
        videoView.pause();
        // Only a reminder timer that is still pending is cancelled and remembered. onResume then
        // starts a fresh 15-second wait, not the remaining time.
        if (recordDisposable != null && !recordDisposable.isDisposed()) {
            recordDisposable.dispose();
            recordingPaused = true;
        } else {
            recordingPaused = false;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (recordingPaused) {
            scheduleVideoPlay();
        }
    }

    @Override
    public void showWaitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog.show();
    }

    @Override
    public void hideWaitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog.dismiss();
    }

    @Override
    public String getAnswerPath(String questionId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{questionId}, this, changeQuickRedirect, false, 12467, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
    	// This must match the .aac path built when an answer is finalised, or the presenter will
    	// not find saved answers.
    	return questionDir + questionId + ".aac";
    }

    @Override
    public void prepareQuestionDir(String defaultQuestionAudioUrl) {
        if (PatchProxy.proxy(new Object[]{defaultQuestionAudioUrl}, this, changeQuickRedirect, false, 12464, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // All files of one test share this folder, keyed by the argument. For example, cache dir
        // "/c" and argument "abc" give "/c/videoQuestion/abc/".
        questionDir = MainCourseUtils.getCacheDir(activity) + "/videoQuestion/"
            + defaultQuestionAudioUrl + "/";
        if (!FZUtils.isFileExists(questionDir)) {
            FZUtils.isDirectory(questionDir);
        }
    }

    @Override
    public void showQuestions(List<VideoQuestion> questions, int index) {
        if (PatchProxy.proxy(new Object[]{questions, new Integer(index)}, this, changeQuickRedirect, false, 12462, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // index must be a valid position in questions; otherwise get throws before anything is
        // shown.
        this.questions = questions;
        questionIndex = index;
        showQuestion(questions.get(index));
    }

    @Override
    public void showAnswerList(List<VideoQuestionAnswer> answers) {
        if (PatchProxy.proxy(new Object[]{answers}, this, changeQuickRedirect, false, 12463, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog rows are a title of kind 1, the learner's own recording flagged true, a title
        // of kind 2, and then the given answers in their order.
        List<Object> list = new ArrayList<>();
        list.add(new VideoQuestionAnswerTitle(1));
        list.add(new VideoQuestionAnswer(currentQuestion.getRecordPath(), true));
        list.add(new VideoQuestionAnswerTitle(2));
        list.addAll(answers);
        new AnswerListDialog(activity, list).show();
    }

    private void showQuestion(VideoQuestion question) {
        if (PatchProxy.proxy(new Object[]{question}, this, changeQuickRedirect, false, 12469, new Class[]{VideoQuestion.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each question starts with a zero count and all controls hidden; they reappear only after
        // its first video completes.
        playCount = 0;
        currentQuestion = question;
        updateProgressText();

        replayText.setVisibility(View.GONE);
        nextText.setVisibility(View.GONE);
        answerListText.setVisibility(View.GONE);
        recordView.setVisibility(View.GONE);
        recordView.setProgress(0);
        loadVideo(question.getVideoUrl());
    }

    private void updateProgressText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The progress is shown one-based over the total; index 0 of 4 questions gives 1 and 4.
        String questionProgress = getString(R.string.module_maincourse_lesson_progress, questionIndex + 1,
            questions.size());
        progressText.setText(questionProgress);
    }

    private void loadVideo(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 12471, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // autoPlay is forced on so the newly loaded video starts once it is prepared. The URL is
        // first passed through the video cache service.
        autoPlay = true;
        String realUrl = mVideoCacheService.getCachedUrl(url);
        videoView.setVideoPath(realUrl);
        waitingProgress.setVisibility(View.VISIBLE);
        replayText.setVisibility(View.GONE);
        recordView.setVisibility(View.GONE);
    }

    private void scheduleVideoPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Emits once after 15 seconds on the computation scheduler, then loads the reminder video
        // on the main thread. An error also loads the reminder.
        Single.just(1)
            .delay(15, TimeUnit.SECONDS)
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(new SingleObserver<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12487, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Stored so that a recording, a replay, onPause or onDestroyView can cancel
                    // the reminder.
                    recordDisposable = d;
                }

                @Override
                public void onSuccess(Integer integer) {
                    if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 12490, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    loadVideo(currentQuestion.getRemindVideoUrl());
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12489, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    loadVideo(currentQuestion.getRemindVideoUrl());
                }
            });
    }

    private void finishTest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the lesson's poster flag is set, it is cleared so the poster opens only once, the
        // poster route is opened and the activity closes. Otherwise a completion dialog with stars
        // is shown.
        boolean poster_show = MainCourseSp.getInstance().isPosterShown(presenter.getLessonId());
        if (poster_show) {
            MainCourseSp.getInstance().savePosterShown(false, presenter.getLessonId());
            MainCourseRouter.openPoster(presenter.getMainCourseId(), presenter.getLessonId(), 1, true, activity);
            activity.finish();
        } else {
            MainCourseOverDialog dialog = new MainCourseOverDialog(activity);
            dialog.setRightButtonText(getResources().getString(R.string.module_maincourse_review_test));
            dialog.setContent(getResources().getString(R.string.module_maincourse_test_over));
            dialog.setShowStars(true);
            dialog.setListener(new MainCourseOverDialog.mainCourseOverListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLeftClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12485, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The exit button closes the activity and records the choice as a tracking
                    // event.
                    activity.finish();
                    Map<String, Object> map=new HashMap<>();
                    map.put("click_location", "退出");
                    mTrackService.track("test_complete_click", map);
                }

                @Override
                public void onRightClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12486, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The review button calls presenter.subscribe() instead of closing the screen.
                    presenter.subscribe();
                    Map<String, Object> map=new HashMap<>();
                    map.put("click_location", "退出");
                    mTrackService.track("test_complete_click", map);
                }
            });
            dialog.show();
            // The finish sound plays right after the dialog is shown, using the sounds loaded in
            // onCreate.
            SoundHelper.getInstance().playFinish();
        }
        // The result is reported in both branches, after the poster is opened or the dialog is
        // shown.
        presenter.reportTestResult();
    }
}
