/*
 * Runs one lesson's exercises in a single screen. The presenter supplies the list and a start
 * index through setExerciseList; startExercises then shows progress and builds a view holder for
 * the exercise at currentIndex. Each onExerciseDone callback submits that exercise and either
 * advances or, after the last one, shows a completion transition with the summed stars. The
 * fragment creates the shared dub service, grade engine, ExoPlayer and audio helper in onCreate,
 * hands them to the view holders, and releases them once: through finish, or in onDestroyView if
 * finish was never reached. Each method with a PatchProxy guard first asks PatchProxy for a
 * redirected result and returns it instead of running its own body when isSupported is true.
 */
package com.fz.module.lightlesson.lessonExercise;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.LightMainDialog;
import com.fz.module.lightlesson.common.ui.lessonTransition.LessonTransitionVH;
import com.fz.module.lightlesson.detail.CourseDetailPresenter;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.ExerciseHost;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.fillBlank.FillBlankExercise;
import com.fz.module.lightlesson.exercise.fillBlank.FillBlankExerciseVH;
import com.fz.module.lightlesson.exercise.findPic.FindPicExercise;
import com.fz.module.lightlesson.exercise.findPic.FindPicExerciseVH;
import com.fz.module.lightlesson.exercise.findVoice.FindVoiceExercise;
import com.fz.module.lightlesson.exercise.findVoice.FindVoiceExerciseVH;
import com.fz.module.lightlesson.exercise.flashCard.FlashCardExercise;
import com.fz.module.lightlesson.exercise.flashCard.FlashCardExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.PictureWordFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.SentenceFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.WordFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.practice.PictureWordFollowUpExerciseVH;
import com.fz.module.lightlesson.exercise.letterClick.LetterClickExercise;
import com.fz.module.lightlesson.exercise.letterClick.LetterClickExerciseVH;
import com.fz.module.lightlesson.exercise.lookPicToSay.LookPicSayExercise;
import com.fz.module.lightlesson.exercise.lookPicToSay.LookPicSayExerciseVH;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExerciseVH;
import com.fz.module.lightlesson.exercise.pickOption.audio.AudioPickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.audio.AudioPickOptionExerciseVH;
import com.fz.module.lightlesson.exercise.pickOption.picture.PicturePickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.picture.PicturePickOptionExerciseVH;
import com.fz.module.lightlesson.exercise.pickOption.text.TextPickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.text.TextPickOptionExerciseVH;
import com.fz.module.lightlesson.exercise.pictureAudio.PictureAudioExercise;
import com.fz.module.lightlesson.exercise.pictureAudio.PictureAudioExerciseVH;
import com.fz.module.lightlesson.exercise.puzzle.PuzzleExercise;
import com.fz.module.lightlesson.exercise.puzzle.PuzzleExerciseVH;
import com.fz.module.lightlesson.exercise.questionAnswer.QuestionAnswerExercise;
import com.fz.module.lightlesson.exercise.questionAnswer.QuestionAnswerExerciseVH;
import com.fz.module.lightlesson.exercise.repeat.RepeatExercise;
import com.fz.module.lightlesson.exercise.repeat.RepeatExerciseVH;
import com.fz.module.lightlesson.exercise.sort.SortExercise;
import com.fz.module.lightlesson.exercise.sort.SortExerciseVH;
import com.fz.module.lightlesson.exercise.videoSentence.VideoSentenceExercise;
import com.fz.module.lightlesson.exercise.videoSentence.VideoSentenceExerciseVH;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply setupViews and the two follow-up view holders, and must set lessonTransition
 * before onTransitionComplete or showCompletion run.
 */
public abstract class BaseLessonExerciseFragment extends MvpFragment<BaseLessonExerciseContract.Presenter> implements
        BaseLessonExerciseContract.View, ExerciseHost, LessonTransitionVH.LessonTransitionListener {
    /**
     * Shared redirect handle passed to every PatchProxy.proxy guard in this class, including the
     * anonymous listener's own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = BaseLessonExerciseFragment.class.getSimpleName();

    //view
    private Group contentGroup;
    /**
     * Holds only the current exercise's view; showExercise clears it before adding the next one.
     */
    private ViewGroup exerciseContainer;
    private ProgressBar progressBar;
    /**
     * Created in initView and added on top of the root layout; the loading, error and list
     * callbacks show or hide it.
     */
    private IPlaceHolderView placeHolderView;

    //DATA
    private int currentIndex;
    /**
     * Copy of exercises.size() taken in startExercises; it serves as both the progress bar maximum
     * and the total in the title.
     */
    private int exerciseCount;

    /**
     * One player created in onCreate and shared by every video sentence exercise; it is paused in
     * onPause and released in releaseResources.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Shared by all view holders through setAudioHelper, so stopping it in onPause silences
     * whichever exercise is showing.
     */
    private AudioPlayerHelper audioPlayerHelper;

    private LayoutInflater layoutInflater;
    protected LessonTransitionVH.LessonTransition lessonTransition;
    /**
     * The only live view holder; showExercise replaces it, the back dialog pauses and resumes it,
     * and showCompletion destroys it.
     */
    private ExerciseVH currentExerciseVH;
    private LessonTransitionVH lessonTransitionVH;
    /**
     * Starts empty; setExerciseList swaps in the presenter's list, so starting before that call
     * makes get(currentIndex) throw.
     */
    private List<BaseExercise> exercises = new ArrayList<>();
    /**
     * Set by finish after releasing resources, so onDestroyView does not release them a second
     * time.
     */
    private boolean finished;

    protected DubService dubService;
    protected GradeEngine gradeEngine;
    private TrackService trackService;
    /**
     * Called at the end of initView, after the shared views and the transition holder are bound.
     */
    public abstract void setupViews();

    @Override
    public String getLessonName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9878, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Resolves the name from the hosting activity, so it needs the fragment to be attached.
        return LightLessonUtils.getLessonName(activity);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9865, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.hide();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public String getLessonTitle() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9877, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return LightLessonUtils.getLessonName(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_lesson_exercise;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The transition layout is found separately because LessonTransitionVH binds to it rather
        // than to the content group.
        ConstraintLayout layoutRoot = rootView.findViewById(R.id.layout_root);
        View layoutTransition = rootView.findViewById(R.id.layout_transition);
        progressBar = rootView.findViewById(R.id.pb_exercise);
        contentGroup = rootView.findViewById(R.id.group_content);
        exerciseContainer = rootView.findViewById(R.id.layout_exercise);
        placeHolderView = Injection.createEmptyView(activity, presenter);
        // Added last to the root, so it draws above the exercise content while loading or on
        // error.
        layoutRoot.addView(placeHolderView.getView());
        // The fragment is the transition listener, so onTransitionComplete, onAgainClicked and
        // onNextClicked arrive here.
        lessonTransitionVH = new LessonTransitionVH(this);
        lessonTransitionVH.attach(layoutTransition);

        setupViews();
        // The toolbar back icon goes through the same confirm dialog as the back key.
        leftIconView.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9860, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        dubService = DubService.Factory.getInstance().create();
        // The dub service is initialised here, before any view holder receives it in showExercise.
        dubService.init();
        layoutInflater = LayoutInflater.from(activity);
        // The router result is cast straight to LightLessonDependence, so a different object at
        // that path fails here with a ClassCastException.
        gradeEngine = ((LightLessonDependence) Router.getInstance().navigateByPath("/dependenceLightLesson/lightLesson")).getGradeEngine();
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        exoPlayer = ExoPlayerFactory.newSimpleInstance(activity);
        audioPlayerHelper = new AudioPlayerHelper();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // After finish the resources are already gone; releasing again would call destroy or
        // release on them twice.
        if (!finished){
            releaseResources();
        }
    }

    @Override
    public void onHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the exercise at the stored index and brings the toolbar back that
        // onTransitionComplete hid.
        startExercises();
        showToolbar();
    }

    /**
     * 页面暂停时，关闭视频和音频播放
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Only stops playback; the player is kept so the exercise can resume after onResume.
        exoPlayer.setPlayWhenReady(false);
        audioPlayerHelper.stop();
    }

    @Override
    public void onAgainClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restarts at the first exercise and hides the candy counter and the transition view
        // before asking the presenter for fresh exercises.
        currentIndex = 0;
        rightTitleView.setVisibility(View.GONE);
        lessonTransitionVH.getItemView().setVisibility(View.GONE);
        presenter.refreshExercises();
        startExercises();
    }

    @Override
    public void onNextClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // RESULT_OK tells the calling activity the lesson was completed before this screen closes.
        activity.setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onExerciseDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The current exercise is submitted first, in both branches, so the last one is recorded
        // before the totals are read.
        presenter.submitExercise(exercises.get(currentIndex));
        // With exercises whose stars are 3, 2 and 0, finishing index 2 of size 3 sums to 5 and
        // shows the completion view with 5.
        if (currentIndex == exercises.size() - 1) {
            int starCount = 0;

            for (BaseExercise exercise : exercises) {
                starCount =starCount + exercise.getStarCount();
            }
            showCompletion(starCount);
            // 课程弹窗结果页面显示时触发
            Map<String, Object> props = new HashMap<>();
            // The score comes from the presenter after the submit above.
            props.put("Score", presenter.getTotalScore());
            trackService.track("TestPage_Next", props);

        } else {
            // Advances before updating progress, so going from index 0 to 1 shows position 2.
            currentIndex++;
            showProgress();
            showExercise(exercises.get(currentIndex));
        }
    }

    @Override
    public void onTransitionComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9868, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The stored transition is bound again and the toolbar hidden, so the transition view
        // covers the screen.
        lessonTransitionVH.bindTransition(lessonTransition, 0);
        hideToolbar();
    }

    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentExerciseVH != null) {
            // Pauses the running exercise while the dialog is up; the continue button calls
            // onEnter to resume it.
            currentExerciseVH.onExit();
        }
        LightMainDialog.Builder builder = new LightMainDialog.Builder(activity);
        builder.setContentRes(R.string.module_lightlesson_english_study_need_uphold);
        builder.setShowButtons(true);
        builder.setLeftButton(R.string.module_lightlesson_quit, v -> {
            // Quitting goes through finish, so resources are released and onDestroyView skips its
            // own release.
            finish();
        });
        builder.setLeftColor(ContextCompat.getColor(activity, R.color.c6));
        builder.setRightButton(R.string.module_lightlesson_continue_exercise, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9885, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (currentExerciseVH != null) {
                    currentExerciseVH.onEnter();
                }
            }
        });

        builder.create().show();
    }

    /**
     * Ends the sequence by swapping the last exercise view for the finish transition and showing
     * the candy counter.
     */
    private void showCompletion(int starCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(starCount)}, this, changeQuickRedirect, false, 9882, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (currentExerciseVH != null) {
            // Destroys the last view holder because no further exercise will replace it.
            currentExerciseVH.destroy();
        }
        rightTitleView.setVisibility(View.VISIBLE);
        // totalCandy is a static field on CourseDetailPresenter, so the counter shows the running
        // total shared with that screen.
        rightTitleView.setText(String.valueOf(CourseDetailPresenter.totalCandy));
        // Sets the transition to its end state: finish text and image, end flag set, then binds it
        // and shows starCount as the reward.
        lessonTransition.setText(getString(R.string.module_lightlesson_congratulation_finish));
        lessonTransition.setVideoRes(0);
        lessonTransition.setShowEnd(true);
        lessonTransition.setImageRes(R.drawable.img_transition_finish);
        lessonTransitionVH.bindTransition(lessonTransition, 0);
        lessonTransitionVH.setCandyReward(starCount);
        // Opaque amber in ARGB.
        rightTitleView.setTextColor(0xffffac00);
        Drawable candy = getResources().getDrawable(R.drawable.module_lightlesson_anim_candy_defalut);
        // setCompoundDrawables draws by the drawable's own bounds, so the 22 dp square must be set
        // first or the icon does not appear.
        candy.setBounds(0, 0, FZUtils.dpToPx(activity, 22), FZUtils.dpToPx(activity, 22));
        rightTitleView.setCompoundDrawables(candy, null, null, null);
    }

    /**
     * Frees everything created in onCreate except the track service and the layout inflater; the
     * transition holder goes first.
     */
    private void releaseResources() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lessonTransitionVH.destroy();
        dubService.release();
        gradeEngine.destroy();
        exoPlayer.release();
        audioPlayerHelper.release();
    }

    /**
     * Releases resources before marking finished and closing the activity, so the later
     * onDestroyView finds the flag set.
     */
    public void finish(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        releaseResources();
        finished = true;
        activity.finish();

    }

    /**
     * Needs a non-empty list and a currentIndex inside it; otherwise get throws.
     */
    private void startExercises() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentGroup.setVisibility(View.VISIBLE);
        // The count is fixed here, so the progress bar max follows the list held at start.
        exerciseCount = exercises.size();
        progressBar.setMax(exerciseCount);
        showProgress();
        showExercise(exercises.get(currentIndex));
    }

    /**
     * For currentIndex 2 and exerciseCount 5, the title is formatted with 3 and 5 and the bar
     * moves to 3 of 5.
     */
    private void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(getString(R.string.module_lightlesson_exercise_progress, currentIndex + 1, exerciseCount));
        // The animated setProgress overload exists from API 24; older devices jump without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(currentIndex + 1, true);
        } else {
            progressBar.setProgress(currentIndex + 1);
        }
    }

    @Override
    public void onResultDismissed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Adds the presenter's reward to the static total, so the amount is kept after this screen
        // closes.
        CourseDetailPresenter.totalCandy += presenter.getCandyReward();
        rightTitleView.setText(String.valueOf(CourseDetailPresenter.totalCandy));
    }

    @Override
    public DubService getDubService() {
        return dubService;
    }

    /**
     * Root folder of the recordings; the presenter adds course, lesson and unit below it.
     */
    @Override
    public String getRecordDir() {
        // Both directories sit under the app storage directory returned for this activity.
        return LightLessonUtils.getStorageDir(activity) + "/lightLesson/exercise";
    }

    @Override
    public void setRecordDir(String recordDir) {
        // Creates the directory tree for the given path; the path itself is not stored.
        FZUtils.makeDirs(recordDir);
    }

    @Override
    public String getSubtitleDir() {
        return LightLessonUtils.getStorageDir(activity) + "/lightLesson/subtitle";
    }

    @Override
    public void ensureFolder(String folder) {
        if (PatchProxy.proxy(new Object[]{folder}, this, changeQuickRedirect, false, 9879, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isFileExists(folder)) {
            FZUtils.isDirectory(folder);
        }
    }

    /**
     * Only stores the list and index and hides the placeholder; showing starts later through
     * onHide or onAgainClicked.
     */
    @Override
    public void setExerciseList(int index, List<BaseExercise> exercises) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), exercises}, this, changeQuickRedirect, false, 9866, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.hide();
        this.currentIndex = index;
        this.exercises = exercises;
    }

    /**
     * Picks a view holder for the exercise's type, swaps it in as the current one, and starts it
     * at currentIndex.
     */
    private void showExercise(BaseExercise exercise) {
        if (PatchProxy.proxy(new Object[]{exercise}, this, changeQuickRedirect, false, 9872, new Class[]{BaseExercise.class}, Void.TYPE).isSupported) {
            return;
        }
        ExerciseVH exerciseVH = null;
        // The instanceof checks run in order and the first match wins, so if one exercise class
        // extends another, the subclass must be listed earlier.
        if (exercise instanceof PictureWordFollowUpExercise) {
            exerciseVH = new PictureWordFollowUpExerciseVH(dubService, gradeEngine);
        } else if (exercise instanceof WordFollowUpExercise) {
            // The two follow-up view holders come from the subclass hooks, so each subclass
            // decides their layout and behaviour.
            exerciseVH = createWordFollowUpVH();
        } else if (exercise instanceof SentenceFollowUpExercise) {
            exerciseVH = createSentenceFollowUpVH();
        } else if (exercise instanceof TextPickOptionExercise) {
            exerciseVH = new TextPickOptionExerciseVH();
        } else if (exercise instanceof AudioPickOptionExercise) {
            exerciseVH = new AudioPickOptionExerciseVH();
        } else if (exercise instanceof PicturePickOptionExercise) {
            exerciseVH = new PicturePickOptionExerciseVH();
        } else if (exercise instanceof FillBlankExercise) {
            exerciseVH = new FillBlankExerciseVH();
        } else if (exercise instanceof QuestionAnswerExercise) {
            exerciseVH = new QuestionAnswerExerciseVH(dubService, gradeEngine);
        } else if (exercise instanceof PictureAudioExercise) {
            exerciseVH = new PictureAudioExerciseVH();
        } else if (exercise instanceof FindPicExercise) {
            exerciseVH = new FindPicExerciseVH();
        } else if (exercise instanceof FindVoiceExercise) {
            exerciseVH = new FindVoiceExerciseVH();
        } else if (exercise instanceof PuzzleExercise) {
            exerciseVH = new PuzzleExerciseVH();
        } else if (exercise instanceof LetterClickExercise) {
            exerciseVH = new LetterClickExerciseVH();
        } else if (exercise instanceof VideoSentenceExercise) {
            exerciseVH = new VideoSentenceExerciseVH(exoPlayer);
        } else if (exercise instanceof MakeSentenceExercise) {
            exerciseVH = new MakeSentenceExerciseVH(dubService, gradeEngine);
        } else if (exercise instanceof RepeatExercise) {
            exerciseVH = new RepeatExerciseVH(dubService, gradeEngine);
        } else if (exercise instanceof SortExercise) {
            exerciseVH = new SortExerciseVH();
        } else if (exercise instanceof LookPicSayExercise) {
            exerciseVH = new LookPicSayExerciseVH(dubService, gradeEngine);
        } else if (exercise instanceof FlashCardExercise) {
            exerciseVH = new FlashCardExerciseVH(dubService, gradeEngine);
        }

        // For an unmatched type, only a log line is written and the previous view holder stays on
        // screen.
        if (exerciseVH != null) {
            // The new holder is registered and wired before the old one is removed and destroyed,
            // so lifecycle events never reach a destroyed holder.
            getLifecycle().addObserver(exerciseVH);
            exerciseVH.setAudioHelper(audioPlayerHelper);
            exerciseVH.setHost(this);
            if (currentExerciseVH != null) {
                getLifecycle().removeObserver(currentExerciseVH);
                currentExerciseVH.destroy();
            }
            currentExerciseVH = exerciseVH;
            exerciseContainer.removeAllViews();
            // Inflates the view without attaching it to the container, then adds it with explicit
            // full-size layout params.
            currentExerciseVH.attach(layoutInflater.inflate(currentExerciseVH.getLayoutId(), exerciseContainer, false));
            exerciseContainer.addView(exerciseVH.getItemView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Started last, after its view is in the container, with the index it holds in the
            // list.
            currentExerciseVH.startExercise(exercise, currentIndex);
        } else {
            FZLogger.log(FZLogger.makeTag(TAG), "无相应类型的ExerciseVH");
        }
    }

    /**
     * Returns the view holder for sentence follow-up exercises; showExercise uses it as is, so it
     * should not return null.
     */
    public abstract ExerciseVH createSentenceFollowUpVH();

    /**
     * Returns the view holder for word follow-up exercises; a null result leaves the previous
     * exercise showing.
     */
    public abstract ExerciseVH createWordFollowUpVH();
}
