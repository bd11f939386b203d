/*
 * Plays a lesson video with ExoPlayer, optionally merged with an SRT subtitle track, and pauses it
 * whenever the presenter supplies an exercise for the current position. The presenter hands over
 * data through showData, which stores it and plays an intro transition. When that transition
 * hides, onHide calls loadVideo, which builds the player and starts a one-second timer. In video
 * mode the timer asks the presenter for an exercise at each tick, and once 80% has played it
 * reports the study result and lesson completion. Exercises appear as a scaled-in view holder over
 * a mask, or as a dialog for picture exercises, and onComplete closes them and resumes playback.
 * Popups change speed and subtitles and send tracking events, while lifecycle callbacks pause,
 * resume, save progress and release the player.
 */
package com.fz.module.lightlesson.videoStudy;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.lessonTransition.LessonTransitionVH;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.detail.CourseDetailPresenter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.videoStudy.videoExercise.BaseVideoExercise;
import com.fz.module.lightlesson.videoStudy.videoExercise.BaseVideoExerciseVH;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoChooseExercise;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoChooseExerciseVH;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoExerciseHost;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoFollowExercise;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoFollowExerciseVH;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoPicExercise;
import com.fz.module.lightlesson.videoStudy.videoExercise.dialog.SingleVideoDialog;
import com.fz.module.service.event.EventNetwork;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoStudyFragment extends MvpFragment<VideoStudyContract.Presenter> implements VideoStudyContract.View,
        View.OnClickListener, Player.EventListener, VideoExerciseHost, LessonTransitionVH.LessonTransitionListener {
    private static final String TAG = VideoStudyFragment.class.getSimpleName();

    /**
     * These service fields are assigned by the companion ARouter Autowired injector; onCreate
     * requests that injection before any of them is read.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private IPlaceHolderView placeHolder;
    private ConstraintLayout contentLayout;
    private PlayerView playerView;
    private ImageView backView;
    private TextView titleView;
    private TextView subtitleChineseView;
    private TextView subtitleEnglishView;
    private View transitionLayout;
    private TextView speedView;
    private TextView subtitleView;
    private TextView knowView;
    private Group guideGroup;
    private TextView modeView;
    private View maskView;
    private ImageView playView;

    /**
     * Both popups are built on first use, and their screen offsets are computed only then and
     * reused on later shows.
     */
    private PopupWindow subtitlePopup;
    private int subtitlePopupX, subtitlePopupY;
    private PopupWindow speedPopup;
    private int speedPopupX, speedPopupY;
    private SimpleExoPlayer player;
    /**
     * 0 shows both subtitle lines, 1 shows English only and 2 shows none; the subtitle popup sets
     * it.
     */
    private int subtitleMode = 0;
    private BaseVideoExerciseVH exerciseVH;

    private LessonTransitionVH transitionVH;
    private LessonTransitionVH.LessonTransition transition;

    private static final int MODE_VIDEO = 0;
    private static final int MODE_EXERCISE = 1;
    /**
     * In MODE_VIDEO each timer tick asks the presenter for an exercise at the current position;
     * MODE_EXERCISE skips that request.
     */
    private int exerciseMode = MODE_VIDEO; // 默认视频模式

    private Disposable timerDisposable;
    /**
     * Resume position taken from the study data; onPlayerStateChanged applies it once, guarded by
     * seekedToSaved.
     */
    private int savedPosition;
    private boolean seekedToSaved;
    private LayoutInflater inflater;
    /**
     * Becomes true once showExercise has run, and decides which report the timer sends near the
     * end.
     */
    private boolean exerciseShowing;
    /**
     * Kept from showData until onHide passes it to loadVideo.
     */
    private VideoStudyData studyData;
    private DubService dubService;
    private GradeEngine gradeEngine;

    /**
     * 播放时每隔1s获取数据处理
     */
    private void startProgressTimer() {
        // Ticks at once and then every second. The work is observed on the main scheduler because
        // it reads the player and drives views. Each call replaces timerDisposable, so
        // onDestroyView disposes only the most recent timer.
        timerDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                .doOnNext(aLong -> {
                    // Near-end work runs on the first tick past 80% and then stops this timer, so
                    // the study is reported once per timer.
                    if (isNearEnd(player.getCurrentPosition(), player.getDuration())) {
                        presenter.reportDuration((int) player.getDuration());
                        if (!exerciseShowing) {
                            // With no exercise shown, the candy count is raised to 1 and a single
                            // report goes out with ratio 45 and no dubs; if the count is already 1
                            // or more, nothing is reported here.
                            if (presenter.getCandyCount() < 1) {
                                presenter.setCandyCount(1);
                                presenter.reportVideoStudy((int) player.getDuration(), presenter.getCandyCount(), 45, 0);
                            }
                        } else {
                            // With exercises present, ratio is the integer mean of their scores
                            // and dubCount is their sum. For example, scores 80 and 65 give 145 /
                            // 2 = 72. With no exercises, ratio stays 100 and dubCount stays 0.
                            int ratio = 100;
                            int dubCount = 0;
                            if (presenter.getExercises() != null && presenter.getExercises().size() > 0) {
                                int ratioSum = 0;
                                int dubCountSum = 0;
                                for (int i = 0; i < presenter.getExercises().size(); i++) {
                                    ratioSum += presenter.getExercises().valueAt(i).getScore();
                                    dubCountSum += presenter.getExercises().valueAt(i).getDubCount();
                                }
                                ratio = ratioSum / presenter.getExercises().size();
                                dubCount = dubCountSum;
                            }
                            presenter.reportVideoStudy((int) player.getDuration(), presenter.getCandyCount(), ratio, dubCount);
                        }
                        presenter.postLessonComplete();
                        // Disposing stops later ticks, but the rest of this tick still runs,
                        // including the exercise check below.
                        timerDisposable.dispose();
                    }
                    if (exerciseMode == MODE_VIDEO) {
                        // Only video mode asks for exercises, so exercises stay silent after the
                        // user switches modes.
                        presenter.showExerciseAt(player.getCurrentPosition());
                    }
                })
                .doOnError(throwable -> {
                })
                .subscribe();
    }

    /**
     * 判断播放时间是否接近尾部
     */
    private boolean isNearEnd(long current, long duration) {
        // current > 0 keeps the initial position from counting as the end. With duration 60000 the
        // threshold is 48000, so 48000 qualifies and 47999 does not.
        return current > 0 && current >= duration * 0.8f;
    }

    private void showSubtitlePopup() {
        // Everything inside this block runs once, so listeners and the popup position are fixed by
        // the first show.
        if (subtitlePopup == null) {
            View content = LayoutInflater.from(activity).inflate(R.layout.module_lightlesson_popup_subtitle, null);
            // -2 is WRAP_CONTENT for both sides, and true makes the popup focusable.
            subtitlePopup = new PopupWindow(content, -2, -2, true);
            TextView closeSubtitleView = content.findViewById(R.id.tv_close_subtitle);
            TextView englishSubtitleView = content.findViewById(R.id.tv_english_subtitle);
            TextView allSubtitleView = content.findViewById(R.id.tv_all_subtitle);
            allSubtitleView.setSelected(true);
            // Selects only the tapped option, closes the popup, maps the selection to a mode and
            // applies it.
            View.OnClickListener listener = v -> {
                closeSubtitleView.setSelected(closeSubtitleView == v);
                englishSubtitleView.setSelected(englishSubtitleView == v);
                allSubtitleView.setSelected(allSubtitleView == v);
                subtitlePopup.dismiss();
                if (closeSubtitleView.isSelected()) {
                    subtitleMode = 2;
                } else if (englishSubtitleView.isSelected()) {
                    subtitleMode = 1;
                } else {
                    subtitleMode = 0;
                }
                applySubtitleMode(subtitleMode);
            };
            closeSubtitleView.setOnClickListener(listener);
            englishSubtitleView.setOnClickListener(listener);
            allSubtitleView.setOnClickListener(listener);
            // A non-null background lets the focusable popup close on touches outside it.
            subtitlePopup.setBackgroundDrawable(new ColorDrawable());
            // 获取当前view在屏幕中的位置
            int[] pos = new int[2];
            subtitleView.getLocationOnScreen(pos);
            // Measuring with UNSPECIFIED gives the content's natural size before it is shown,
            // which the offset math needs.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            // Places the popup above and to the left of the button. For a button at (600, 900),
            // content of 200 by 150, and density 2 (7dp = 14px, 15dp = 30px), X = 600 - 200 - 14 =
            // 386 and Y = 900 - 150 - 30 = 720.
            subtitlePopupX = pos[0] - width - FZUtils.dpToPx(activity, 7);
            subtitlePopupY = pos[1] - height - FZUtils.dpToPx(activity, 15);
            // Restores the hollow background that onClick replaced with a highlighted one before
            // opening.
            subtitlePopup.setOnDismissListener(() -> subtitleView.setBackgroundResource(R.drawable.module_lightlesson_bg_oval_hollow_white));
        }

        subtitlePopup.showAtLocation(subtitleView, Gravity.NO_GRAVITY, subtitlePopupX, subtitlePopupY);
    }

    private void applySubtitleMode(int mode) {
        if (mode == 0) {
            subtitleChineseView.setVisibility(View.VISIBLE);
        } else {
            subtitleChineseView.setVisibility(View.INVISIBLE);
        }
        if (mode == 1 || subtitleMode == 0) {
            subtitleEnglishView.setVisibility(View.VISIBLE);
        } else {
            subtitleEnglishView.setVisibility(View.INVISIBLE);
        }

        // The tracking label is bilingual for mode 0, English for mode 1 and off for anything
        // else, and it is sent on every apply, including the initial one in initView.
        String subValue = "关闭";
        if (mode == 0) {
            subValue = "双语";
        } else if (mode == 1) {
            subValue = "英文";
        }

        Map<String, Object> params = new HashMap<>();
        params.put("Subtitles", subValue);
        mTrackService.track("VideoLearning_Subtitles", params);
    }

    private void showSpeedPopup() {
        if (speedPopup == null) {
            View content = LayoutInflater.from(activity).inflate(R.layout.module_lightlesson_popup_speed, null);
            // Built the same way as the subtitle popup, with 1x selected by default.
            speedPopup = new PopupWindow(content, -2, -2, true);
            TextView s06 = content.findViewById(R.id.tv_speed_06);
            TextView s08 = content.findViewById(R.id.tv_speed_08);
            TextView s1 = content.findViewById(R.id.tv_speed_1);
            TextView s12 = content.findViewById(R.id.tv_speed_12);
            s1.setSelected(true);
            // Selects only the tapped option, then maps it to 0.6, 0.8, 1 or 1.2; the final else
            // falls back to 1.
            View.OnClickListener listener = v -> {
                s06.setSelected(s06 == v);
                s08.setSelected(s08 == v);
                s1.setSelected(s1 == v);
                s12.setSelected(s12 == v);
                speedPopup.dismiss();

                if (s06.isSelected()) {
                    setPlaybackSpeed(0.6f);
                } else if (s08.isSelected()) {
                    setPlaybackSpeed(0.8f);
                } else if (s1.isSelected()) {
                    setPlaybackSpeed(1f);
                } else if (s12.isSelected()) {
                    setPlaybackSpeed(1.2f);
                } else {
                    setPlaybackSpeed(1f);
                }
            };
            s06.setOnClickListener(listener);
            s08.setOnClickListener(listener);
            s1.setOnClickListener(listener);
            s12.setOnClickListener(listener);
            speedPopup.setBackgroundDrawable(new ColorDrawable());
            // 获取当前view在屏幕中的位置
            int[] pos = new int[2];
            speedView.getLocationOnScreen(pos);
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            speedPopupX = pos[0] - width - FZUtils.dpToPx(activity, 7);
            speedPopupY = pos[1] - height - FZUtils.dpToPx(activity, 15);
            speedPopup.setOnDismissListener(() -> speedView.setBackgroundResource(R.drawable.module_lightlesson_bg_oval_hollow_white));
        }

        speedPopup.showAtLocation(speedView, Gravity.NO_GRAVITY, speedPopupX, speedPopupY);
    }

    /**
     * Only the speed is set; the value is tracked as a string such as "0.6".
     */
    private void setPlaybackSpeed(float speed) {
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);
        Map<String, Object> params = new HashMap<>();
        params.put("Speed", String.valueOf(speed));
        mTrackService.track("VideoLearning_Speed", params);
    }

    private void showTransition() {
        // Binds the intro transition built in initView. Hiding it later reaches onHide, which
        // loads the video.
        transitionVH.bindData(transition, 0);
    }

    private void showEndTransition() {
        // Mutates the shared transition object into the end variant, so any later bind of it shows
        // the end screen.
        transition.setText("");
        transition.setShowEnd(true);
        transition.setVideoRes(0);
        transition.setImageRes(R.drawable.img_transition_video_end);
        transitionVH.bindData(transition, 0);
        transitionVH.showCandyText(String.valueOf(CourseDetailPresenter.totalCandy));
        // Guarantees the end screen shows at least one candy.
        if (presenter.getCandyCount() == 0) {
            presenter.setCandyCount(1);
        }
        transitionVH.setCandyReward(presenter.getCandyCount());
    }

    private void loadVideo(VideoStudyData data) {
        // The guide overlay shows only on the first visit, and the stored flag is cleared right
        // away.
        if (LightLessonSp.getInstance().isFirstSeeVideo()) {
            guideGroup.setVisibility(View.VISIBLE);
            LightLessonSp.getInstance().setFirstSeeVideo(false);
        }
        titleView.setText(data.getTitle());
        contentLayout.setVisibility(View.VISIBLE);
        savedPosition = data.getLastPosition();

        // A new player is created on each call, and this fragment is registered as its listener
        // for state and error callbacks.
        player = ExoPlayerFactory.newSimpleInstance(activity);
        player.addListener(this);
        if (mDependence.hasPermission()) {
            player.setPlayWhenReady(FZUtils.isEmulator(activity));
        } else {
            player.setPlayWhenReady(true);
        }
        playerView.setPlayer(player);
        playerView.getSubtitleView().setVisibility(View.GONE);

        // The app's package name is used as the user agent for HTTP requests.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(activity, activity.getPackageName() + "");
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(data.getVideoUrl())));
        // SubRip format for the subtitle sample source, marked as the default text track.
        Format format = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, C.SELECTION_FLAG_DEFAULT, null);
        if (!FZUtils.isNullOrEmpty(data.getSubtitleUrl())) {
            // The first cue is split on line breaks. "Hi\n你好" puts "Hi" in the English view and
            // "你好" in the Chinese view; any other line count puts the whole text in the English
            // view. An empty cue list clears both views.
            player.addTextOutput(cues -> {
                if (cues.size() > 0) {
                    String text = cues.get(0).text.toString();
                    String[] s = text.split("\n");
                    if (s.length == 2) {
                        subtitleEnglishView.setText(s[0]);
                        subtitleChineseView.setText(s[1]);
                    } else {
                        subtitleEnglishView.setText(text);
                    }
                } else { // 清空字幕
                    subtitleEnglishView.setText("");
                    subtitleChineseView.setText("");
                }
            });
            SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(data.getSubtitleUrl()), format, C.TIME_UNSET);
            // Merging keeps the video and subtitle sources on one timeline, so cues follow seeks
            // and speed changes.
            MergingMediaSource mergingMediaSource = new MergingMediaSource(videoSource, subtitleSource);
            // Preparing resets position and state; the saved position is applied later, on the
            // first READY state.
            player.prepare(mergingMediaSource, true, true);
        } else {
            // Without a subtitle URL, the subtitle button is hidden and only the video source is
            // prepared.
            subtitleView.setVisibility(View.GONE);
            player.prepare(videoSource, true, true);
        }

        // The timer starts after prepare, so its ticks read this player.
        startProgressTimer();
    }

    @Override
    public void showLoading() {
        placeHolder.showError();
    }

    @Override
    public void hideLoading() {
        placeHolder.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_video_study;
    }

    @Override
    public void initView() {
        // Kept for inflating exercise layouts in showExercise.
        inflater = LayoutInflater.from(activity);

        hideToolbar();
        ConstraintLayout layoutRoot = rootView.findViewById(R.id.layout_root);

        transitionLayout = rootView.findViewById(R.id.layout_transition);
        contentLayout = rootView.findViewById(R.id.layout_content);
        playerView = rootView.findViewById(R.id.player_view);
        backView = rootView.findViewById(R.id.img_back);
        titleView = rootView.findViewById(R.id.tv_video_title);
        subtitleChineseView = rootView.findViewById(R.id.tv_subtitle_chinese);
        subtitleEnglishView = rootView.findViewById(R.id.tv_subtitle_english);
        speedView = rootView.findViewById(R.id.tv_speed);
        subtitleView = rootView.findViewById(R.id.tv_subtitle);
        knowView = rootView.findViewById(R.id.tv_i_know);
        guideGroup = rootView.findViewById(R.id.group_guide);
        modeView = rootView.findViewById(R.id.tv_video_mode);
        maskView = rootView.findViewById(R.id.view_mask_exercise);
        playView = rootView.findViewById(R.id.img_play);

        // The transition holder reports back to this fragment through its listener methods, such
        // as onHide and onAgainClicked.
        transitionVH = new LessonTransitionVH(this);
        transitionVH.attach(transitionLayout);
        transition = new LessonTransitionVH.LessonTransition(getString(R.string.module_lightlesson_detail_video), R.drawable.img_transition_video, R.raw.lightlesson_transition_video);

        backView.setOnClickListener(this);
        speedView.setOnClickListener(this);
        subtitleView.setOnClickListener(this);
        knowView.setOnClickListener(this);
        maskView.setOnClickListener(this);
        modeView.setOnClickListener(this);
        playView.setOnClickListener(this);

        // The placeholder is added last to the root, so it sits above the other children.
        placeHolder = Injection.createEmptyView(activity, presenter);
        layoutRoot.addView(placeHolder.getView());

        // Applies the default mode 0 to the subtitle views and sends its tracking event.
        applySubtitleMode(subtitleMode);
    }

    @Override
    public void setModeVisible(boolean visible) {
        // Showing the mode toggle puts the page in video mode; hiding it puts the page in exercise
        // mode.
        if (visible) {
            exerciseMode = MODE_VIDEO;
        } else {
            exerciseMode = MODE_EXERCISE;
        }
        modeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates the toggle label, restarts from 0 and calls onComplete, which closes any open
     * exercise and resumes playback.
     */
    private void resetVideoMode(int mode) {
        if (mode == MODE_VIDEO) {
            modeView.setText(R.string.module_lightlesson_video_mode_video);
        } else {
            modeView.setText(R.string.module_lightlesson_video_mode_exercise);
        }
        player.seekTo(0);
        onComplete();
    }

    private void finishActivity() {
        // Sets RESULT_OK before finishing; quitting from the back dialog finishes without setting
        // a result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Pauses, then shows a confirmation dialog 40% of the screen wide. The left button finishes
     * the activity and the right button resumes playback.
     */
    public void onBackPressed() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        MainDialog.Builder builder = new MainDialog.Builder(activity);
        builder.setWidth((int) (FZUtils.getScreenWidth(activity) * 0.4f));
        builder.setContentResId(R.string.module_lightlesson_english_study_need_uphold);
        builder.setShowButtons(true);
        builder.setLeftButton(R.string.module_lightlesson_quit, v -> {
            activity.finish();
        });
        builder.setRightButton(R.string.module_lightlesson_continue_view, v -> {
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        });
        MainDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (backView == v) {
            onBackPressed();
        } else if (speedView == v) {
            // The highlight applied here is undone by the popup's dismiss listener.
            speedView.setBackgroundResource(R.drawable.module_lightlesson_oval_c1);
            showSpeedPopup();
        } else if (subtitleView == v) {
            subtitleView.setBackgroundResource(R.drawable.module_lightlesson_oval_c1);
            showSubtitlePopup();
        } else if (knowView == v) {
            guideGroup.setVisibility(View.GONE);
        } else if (modeView == v) {
            // Flips the mode and restarts the video in the new mode.
            if (exerciseMode == MODE_VIDEO) {
                exerciseMode = MODE_EXERCISE;
            } else {
                exerciseMode = MODE_VIDEO;
            }
            resetVideoMode(exerciseMode);
        } else if (playView == v) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onComplete() {
        // With an exercise view open, it shrinks to zero over 300 ms and is only removed, with
        // playback resumed, when the animation ends. Otherwise, as after a picture dialog, the
        // mask hides and play resumes at once.
        if (exerciseVH != null) {
            exerciseVH.getItemView().animate().scaleX(0).scaleY(0).setDuration(300)
                    .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    dismissExercise(true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
        } else {
            maskView.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
        }
        // The mask fades in both branches.
        maskView.animate().alpha(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before mDependence is used a few lines below.
        Router.getInstance().inject(this);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        // Created and initialised here and released in onDestroyView; follow-along exercises
        // receive this instance.
        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        gradeEngine = mDependence.getGradeEngine();
        if (!FZUtils.isEmulator(activity) && mDependence.isLoggedIn() && mDependence.isUpdateRequired()) {
            Toast toast = Toast.makeText(activity, R.string.module_lightlesson_change_to_not_wifi, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        exerciseShowing = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // The position is read and saved before release.
            presenter.saveProgress(player.getCurrentPosition());
            player.release();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (exerciseVH != null) {
            exerciseVH.destroy();
        }
        // Released in the reverse of the order onCreate and initView set things up.
        transitionVH.destroy();
        dubService.release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNetwork eventNetwork) {
        // Network change toasts are shown only to logged-in users.
        if (mDependence.isLoggedIn()) {
            if (!eventNetwork.isAvailable) {
                Toast toast = Toast.makeText(activity, R.string.module_lightlesson_change_to_not_wifi, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(activity, R.string.module_lightlesson_change_to_wifi, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    @Override
    public void onHide() {
        // Relies on showData having stored studyData before the transition hides.
        loadVideo(studyData);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        FZLogger.debug(TAG, "onLoadingChanged isLoading = " + isLoading);
        // The buffering spinner shows only while the player reports loading.
        playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Removing the listener keeps the end transition and the saved-position seek from
            // firing while paused; onResume adds it back.
            player.removeListener(this);
            player.setPlayWhenReady(false);
        }
        if (exerciseVH != null) {
            // The exercise is closed without resuming, because play stays off until onResume.
            dismissExercise(false);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        FZLogger.debug(FZLogger.buildTag(TAG), "当前视频地址" + studyData.getVideoUrl() + "。\n" +
                "当前报错message :" + error.getMessage() + "。当前报错type:" +
                error.type);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        FZLogger.debug(TAG, "onPlayerStateChanged playWhenReady = " + playWhenReady + " playbackState = " + playbackState);
        // ENDED shows the end screen. On READY the saved position is applied once, unless it lies
        // at or past 80%: with duration 100000, saved 30000 seeks there, while saved 85000
        // restarts from 0.
        if (playbackState == Player.STATE_ENDED) {
            showEndTransition();
        } else if (playbackState == Player.STATE_READY) {
            if (savedPosition < player.getDuration() * 0.8f && !seekedToSaved) {
                seekedToSaved = true;
                player.seekTo(savedPosition);
            }
            // The play button shows whenever the player is ready but paused.
            playView.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when no exercise view is open, so an exercise closed by onPause does not
        // leave playback running under a new one.
        if (player != null && exerciseVH == null) {
            player.addListener(this);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * 重新播放课程
     */
    @Override
    public void onAgainClicked() {
        // Resets candy and hides the end screen, then restarts with a fresh timer because the
        // previous timer disposed itself near the end.
        presenter.setCandyCount(0);
        transitionVH.setReportEnabled(true);
        transitionVH.getItemView().setVisibility(View.GONE);
        player.seekTo(0);
        player.setPlayWhenReady(true);
        startProgressTimer();
    }

    /**
     * 累加本次获得的糖果数
     */
    @Override
    public void onResultDismissed() {
        // Adds this session's candy to the static total shared through CourseDetailPresenter and
        // shows the new sum.
        CourseDetailPresenter.totalCandy += presenter.getCandyCount();
        if (transitionVH != null) {
            transitionVH.setReportEnabled(false);
            transitionVH.setCandyText(String.valueOf(CourseDetailPresenter.totalCandy));
        }
    }

    @Override
    public void showData(VideoStudyData data) {
        // The video is not loaded here; it loads when the intro transition hides and calls onHide.
        this.studyData = data;
        placeHolder.hide();
        showTransition();
    }

    /**
     * 结束当前页面，返回上一层
     */
    @Override
    public void onNextClicked() {
        finishActivity();
    }

    @Override
    public void showExercise(BaseVideoExercise baseVideoExercise) {
        // Picture exercises open as a dialog that calls back through this host. Choose and follow
        // exercises replace any current view holder, scale in from 0 to 1 over 300 ms, and pause
        // playback under a fading mask. Any other type is only logged, but exerciseShowing still
        // becomes true.
        BaseVideoExerciseVH exerciseViewHolder = null;
        if (baseVideoExercise instanceof VideoPicExercise) {
            new SingleVideoDialog(activity, DataInjection.provideSchedulerProvider(), presenter, (VideoPicExercise) baseVideoExercise, this).show();
            player.setPlayWhenReady(false);
            playerView.hideController();
            maskView.setVisibility(View.VISIBLE);
            maskView.setAlpha(0.f);
            maskView.animate().alpha(1.0f).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
        } else {
            if (baseVideoExercise instanceof VideoChooseExercise) {
                exerciseViewHolder = new VideoChooseExerciseVH(this, presenter);
            } else if (baseVideoExercise instanceof VideoFollowExercise) {
                exerciseViewHolder = new VideoFollowExerciseVH(this, dubService, DataInjection.provideSchedulerProvider(), gradeEngine, presenter);
            }
            if (exerciseViewHolder != null) {
                if (exerciseVH != null) {
                    contentLayout.removeView(exerciseVH.getItemView());
                    exerciseVH.destroy();
                }
                exerciseVH = exerciseViewHolder;
                // Inflated without attaching, then added at full size (-1 is MATCH_PARENT) so it
                // covers the content layout.
                exerciseVH.attach(inflater.inflate(exerciseViewHolder.getLayoutId(), contentLayout, false));
                contentLayout.addView(exerciseVH.getItemView(), -1, -1);
                exerciseVH.bindData(baseVideoExercise, 0);

                exerciseVH.getItemView().setScaleX(0.f);
                exerciseVH.getItemView().setScaleY(0.f);
                exerciseVH.getItemView().animate().scaleX(1.0f).scaleY(1.0f).setDuration(300)
                        .setInterpolator(new DecelerateInterpolator()).start();
                player.setPlayWhenReady(false);
                playerView.hideController();
                maskView.setVisibility(View.VISIBLE);
                maskView.setAlpha(0.f);
                maskView.animate().alpha(1.0f).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
            } else {
                FZLogger.debug(FZLogger.buildTag(TAG), baseVideoExercise != null ? "题型类型错误" + baseVideoExercise.getClass() : "baseVideoExercise = null");
            }
        }
        // 标记已展示过练习题
        exerciseShowing = true;
    }

    /**
     * 单元练习结束，回到视频播放页面
     */
    private void dismissExercise(boolean isPlayWhenReady) {
        // Clearing exerciseVH lets onResume resume playback again; the caller decides whether play
        // starts.
        if (exerciseVH != null) {
            contentLayout.removeView(exerciseVH.getItemView());
            exerciseVH.destroy();
            exerciseVH = null;
        }
        maskView.setVisibility(View.GONE);
        player.setPlayWhenReady(isPlayWhenReady);
    }
}
