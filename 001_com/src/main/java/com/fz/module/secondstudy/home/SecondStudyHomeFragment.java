/*
 * Runs one short dubbing exercise. It plays a course video, types its two-line subtitle onto the
 * screen, records the user's voice over the muted video, and then shows a completion panel with
 * playback, score and preview actions. The presenter delivers the course, cover, subtitles, score
 * and waveform through the View callbacks. This fragment keeps the screen's state in dubState (0
 * preview, 1 recording, 2 complete) and in a set of playback flags. setCourse must run before
 * dubbing, tracking or sharing, because those read course, and onPrepared must have stored
 * mediaPlayer before playOriginalSound or startDub call it directly.
 */
package com.fz.module.secondstudy.home;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.DataInjection;
import com.fz.module.secondstudy.Injection;
import com.fz.module.secondstudy.R;
import com.fz.module.secondstudy.SecondStudyRouter;
import com.fz.module.secondstudy.common.schedulers.BaseSchedulerProvider;
import com.fz.module.secondstudy.common.ui.WaveformView;
import com.fz.module.secondstudy.share.SecondStudyShareExtra;
import com.fz.module.secondstudy.show.SecondStudyShowExtra;
import com.fz.module.secondstudy.show.SecondStudyShowFragment;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SecondStudyHomeFragment extends MvpFragment<SecondStudyHomeContract.Presenter> implements SecondStudyHomeContract.View {
    private static final String TAG = SecondStudyHomeFragment.class.getSimpleName();

    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_mask)
    ImageView mImgMask;
    @BindView(R.id.layout_srt)
    View mLayoutSrt;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_dub)
    TextView mTvDub;
    /**
     * Filled by Router.inject in onCreate; here it only decides whether the dub button needs a
     * login first.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @BindView(R.id.layout_preview_button)
    View mLayoutPreviewButton;
    @BindView(R.id.layout_dub_begin)
    View mLayoutDubBegin;
    @BindView(R.id.layout_dub_complete)
    View mLayoutDubComplete;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.waveform_view)
    WaveformView mWaveformView;
    @BindView(R.id.img_my_sound)
    ImageView mImgMySound;
    @BindView(R.id.img_original_sound)
    ImageView mImgOriginalSound;
    @BindView(R.id.tv_srt_en)
    TextView mTvSrtEn;
    @BindView(R.id.tv_srt_zh)
    TextView mTvSrtZh;
    @BindView(R.id.tv_complete_srt_en)
    TextView mTvCompleteSrtEn;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_see_score)
    TextView mTvSeeScore;
    @BindView(R.id.tv_open_dubbing_tour)
    TextView mTvOpenDubbingTour;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.img_bad)
    ImageView mImgBad;
    @BindView(R.id.tv_score_tip)
    TextView mTvScoreTip;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;
    /**
     * Also injected in onCreate; receives the usage events built from the current course.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;


    /**
     * Set after the preview clip ends naturally for the first time, so the completion listener
     * restarts it and turns on looping only once; onPause and resetDubState clear it to allow that
     * again.
     */
    private boolean playedOnce;
    private boolean myVoicePlaying;
    private boolean originalPlaying;
    /**
     * Guards the one-time video sizing in onPrepared and gates playback in onResume until a player
     * exists.
     */
    private boolean mediaPrepared;
    /**
     * Latest value from setUserVisibleHint; decides whether a prepared video starts or pauses and
     * whether subtitles are typed.
     */
    private boolean visibleToUser;
    /**
     * Comes from setCourse; when true the skip button shows, share and back hide, no login is
     * needed to dub, and extra tracking events are sent.
     */
    private boolean finished;
    /**
     * Captured in onPause and sought back in onResume; reset to 0 when the page becomes visible so
     * playback restarts from the beginning.
     */
    private int savedPosition;
    private String srtEn;
    private String srtZh;
    private int dubState;
    private Srt srt;
    private ValueAnimator progressAnimator;
    /**
     * Set by stopDubbing so the next progress-animator frame ends the take early instead of
     * waiting for the bar to fill.
     */
    private boolean dubFinished;
    private PlaceHolderView loadingView;
    /**
     * Typewriter cursor shared with typeSubtitles: true while the English line is being typed,
     * false once it moves to the Chinese line.
     */
    private boolean typing = true;
    /**
     * Number of characters of the current line already shown; rewound to 0 when switching lines
     * and in resetSubtitles.
     */
    private int typeIndex;
    /**
     * Handle of the running typewriter interval, kept so later steps can cancel it.
     */
    private Disposable subscription;
    /**
     * Shared options for the plain cover image; showCover and showCoverFromFile set a URL or a
     * file on it for each load.
     */
    private LoaderOptions coverOptions = Injection.getPlaceholderOptions();
    private MediaPlayer mediaPlayer;
    private SecondStudyCourse course;

    Unbinder unbinder;

    private void hideCover() {
        mImgCover.animate().alpha(0).setDuration(300).start();
    }

    /**
     * Pauses the video as well as the presenter's playback of the recording, because the two run
     * together, and rewinds the speaker icon to its first frame.
     */
    private void stopMySound() {
        myVoicePlaying = false;
        mVideoView.pause();
        presenter.stopPlayRecord();
        stopAnimation(mImgMySound);
    }

    private void stopOriginalSound() {
        mVideoView.pause();
        originalPlaying = false;
        stopAnimation(mImgOriginalSound);
    }

    /**
     * Returns every flag to its starting value and drops the cached MediaPlayer until onPrepared
     * supplies a new one, so a recreated fragment starts clean.
     */
    private void initState() {
        dubState = 0;
        savedPosition = 0;
        typeIndex = 0;
        dubFinished = false;
        playedOnce = false;
        myVoicePlaying = false;
        originalPlaying = false;
        mediaPrepared = false;
        srt = null;
        mediaPlayer = null;
        progressAnimator = null;
        loadingView = null;
        typing = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
        // Runs after initState so the @Autowired services are filled before any view callback can
        // use them.
        Router.getInstance().inject(this);
    }

    /**
     * The actual playback is started by the presenter; when it ends, onPlayFinished calls
     * stopMySound to clear the flag and the icon.
     */
    private void startMySound() {
        myVoicePlaying = true;
        presenter.processOriginalAudio();
        startAnimation(mImgMySound);
    }


    private void toggleMySound() {
        if (myVoicePlaying) {
            stopMySound();
        } else {
            startMySound();
        }
    }

    private void toggleOriginalSound() {
        if (originalPlaying) {
            stopOriginalSound();
        } else {
            playOriginalSound();
        }

    }

    /**
     * Replays the clip from 0 with sound on. Looping is switched off so the completion listener
     * fires at the end, clears originalPlaying and stops the icon.
     */
    private void playOriginalSound() {
        mediaPlayer.setLooping(false);
        originalPlaying = true;
        setMute(false);
        mVideoView.seekTo(0);
        mVideoView.start();
        startAnimation(mImgOriginalSound);
    }

    /**
     * Enters state 2. It pauses the video, unmutes it for later review, swaps the recording panel
     * for the completion panel over the blurred mask, and immediately plays the user's recording.
     * Both branches show the preview button and hide the tour button; only finished changes the
     * skip button.
     */
    private void showDubComplete() {
        dubState = 2;
        presenter.setRollVisible(false);
        mVideoView.pause();

        setMute(false);
        mWaveformView.setVisibility(View.GONE);
        mLayoutDubBegin.setVisibility(View.GONE);
        mLayoutDubComplete.setVisibility(View.VISIBLE);
        mImgMask.setVisibility(View.VISIBLE);

        startMySound();

        if (finished) {
            mLayoutPreviewButton.setVisibility(View.VISIBLE);
            mTvOpenDubbingTour.setVisibility(View.GONE);
            mTvSkip.setVisibility(View.VISIBLE);
        } else {
            mLayoutPreviewButton.setVisibility(View.VISIBLE);
            mTvOpenDubbingTour.setVisibility(View.GONE);
            mTvSkip.setVisibility(View.GONE);
        }
    }

    /**
     * Returns to state 0 and restarts the clip from 0. Clearing playedOnce lets the completion
     * listener switch looping back on after the first full pass.
     */
    private void resetDubState() {
        dubState = 0;
        presenter.setRollVisible(true);
        mWaveformView.setVisibility(View.GONE);
        mLayoutDubBegin.setVisibility(View.VISIBLE);
        mLayoutDubComplete.setVisibility(View.GONE);
        mImgMask.setVisibility(View.GONE);
        mTvSrtZh.setVisibility(View.VISIBLE);
        mTvDub.setText(R.string.module_secondstudy_dub);
        mTvShare.setVisibility(View.VISIBLE);
        mTvCourseTitle.setVisibility(View.VISIBLE);

        playedOnce = false;
        mVideoView.seekTo(0);
        mVideoView.start();
    }

    /**
     * 显示配音未完成的确认对话框，确认后放弃录音并重置
     */
    private void showDubNotCompleteDialog() {
        // Cancel just closes the dialog; confirm deletes the recorded files through the presenter
        // before returning to preview.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.module_secondstudy_dub_not_complete)
                .setNegativeButton(R.string.module_secondstudy_cancel,  null)
                .setPositiveButton(R.string.module_secondstudy_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteRecordFiles();
                        resetDubState();
                    }
                })
                .create().show();
    }

    /**
     * Acts only while recording. dubFinished must be set before end(): end() jumps the animator to
     * its final value and fires one last update, and that update sees the flag and runs the
     * completion path (showDubComplete, hide the bar, stopRecord).
     */
    private void stopDubbing() {
        if (dubState == 1) {
            dubState = 2;
            dubFinished = true;
            progressAnimator.end();
        }
    }

    private void stopSoundAnimations() {
        stopAnimation(mImgMySound);
        stopAnimation(mImgOriginalSound);
    }

    /**
     * Cancels the typewriter, blanks both lines and rewinds the cursor, so the next typeSubtitles
     * starts again at the first English character. The null checks allow calls before the views
     * are bound or after they are unbound.
     */
    private void resetSubtitles() {
        if (subscription != null) {
            subscription.dispose();
        }

        if (mTvSrtEn != null) {
            mTvSrtEn.setText("");
        }
        if (mTvSrtZh != null) {
            mTvSrtZh.setText("");
        }
        typing = true;
        typeIndex = 0;
    }

    /**
     * A take begins only after RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are granted; on denial
     * nothing changes.
     */
    private void startDub() {
        List<FZPermissionItem> items = new ArrayList<>();
        items.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        items.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        FZPermissionUtils.getInstance().requestPermissions(activity, items, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
                dubState = 1;
                presenter.setRollVisible(false);
                // Stops the typewriter and writes both full lines at once; the Chinese line is
                // then hidden, so only English shows during the take.
                if (subscription != null) {
                    subscription.dispose();
                }
                mTvSrtEn.setText(srtEn);
                mTvSrtZh.setText(srtZh);
                mLayoutDubBegin.setVisibility(View.VISIBLE);
                mLayoutDubComplete.setVisibility(View.GONE);
                mTvSkip.setVisibility(View.GONE);
                stopSoundAnimations();
                stopOriginalSound();
                stopMySound();
                mTvCourseTitle.setVisibility(View.GONE);
                mTvDub.setText(R.string.module_secondstudy_stop_dub);
                mTvDub.setVisibility(View.VISIBLE);
                mTvShare.setVisibility(View.GONE);
                mTvSrtZh.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                // The bar is scaled to the subtitle's timeLen, while the animator lasts the
                // video's duration, so the bar fills exactly as the clip ends. For example,
                // timeLen 3000 over a 6000 ms video advances the bar about 1 unit every 2 ms.
                mProgressBar.setMax(srt.timeLen);
                mProgressBar.setProgress(0);
                dubFinished = false;

                progressAnimator = ValueAnimator.ofInt(0, mProgressBar.getMax()).setDuration(mVideoView.getDuration());
                progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame either completes because stopDubbing set dubFinished, or
                        // copies the animated value and completes once it reaches max; both paths
                        // stop the recorder.
                        if (dubFinished) {
                            showDubComplete();
                            mProgressBar.setVisibility(View.GONE);
                            presenter.stopRecord();
                        } else {
                            mProgressBar.setProgress((Integer) animation.getAnimatedValue());
                            if (mProgressBar.getProgress() >= mProgressBar.getMax()) {
                                showDubComplete();
                                mProgressBar.setVisibility(View.GONE);
                                presenter.stopRecord();
                            }
                        }
                    }
                });

                // The video, the animator and the recorder all start from 0 together; the video
                // stays muted while the recorder runs.
                mediaPlayer.setLooping(false);
                mVideoView.seekTo(0);
                mVideoView.start();
                progressAnimator.setTarget(mProgressBar);
                progressAnimator.start();
                presenter.startRecord();
                setMute(true);
                // 使用统计
                Map<String, Object> params = new HashMap<>();
                // These values come from course, which setCourse must already have set.
                params.put("video_classify", course.category);
                params.put("event_attribute", course.nature);
                params.put("video_difficulty", course.dif_level);
                params.put("video_title", course.title);
                params.put("is_seconds", true);
                mTrackService.track("start_dub", params);
            }

            @Override
            public void onDenied() {
            }
        });
    }

    @Override
    public void showCoverFromFile(String imgPath) {
        // An empty path is ignored. The mask gets the same image, center-cropped and blurred with
        // radius 25, as the backdrop of the completion panel.
        if (FZUtils.isNullOrEmpty(imgPath)) {
            return;
        }
        ImageLoader.getInstance().load(mImgCover, coverOptions.setFile(new File(imgPath)));
        ImageLoader.getInstance().load(mImgMask, new LoaderOptions()
                .setFile(new File(imgPath))
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.BLUR)
                .setBlurRadius(25));
    }

    @Override
    public void showSubtitles(List<Srt> srts) {
        // An empty list is reported as error code 14. Otherwise only the first entry is used.
        if (!FZUtils.isNotEmpty(srts)) {
            showErrorByCode(14);
            return;
        }
        srt = srts.get(0);
        // Line one of the body is English and line two is Chinese; missing lines stay empty. For
        // example, "Hello\nX" gives srtEn "Hello" and srtZh "X", and a body with no newline gives
        // an empty srtZh.
        String[] srts0 = srt.srtBody.split("\n");

        srtEn = srtZh = "";

        if (srts0.length >= 1) {
            srtEn = srts0[0];
        }

        if (srts0.length >= 2) {
            srtZh = srts0[1];
        }

        if (srtEn != null) {
            mTvCompleteSrtEn.setText(srtEn);
        }

        mTvSrtEn.setText(srtEn);
        mTvSrtZh.setText(srtZh);

        // The full text is laid out invisibly first so each view measures its final height.
        mTvSrtEn.setVisibility(View.INVISIBLE);
        mTvSrtZh.setVisibility(View.INVISIBLE);

        // On the next layout pass the measured heights are pinned, so the views do not grow line
        // by line as the typewriter fills them. The text is then cleared, typing starts if the
        // page is visible, and the listener removes itself so this runs once.
        mLayoutSrt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams paramsSrtEn = mTvSrtEn.getLayoutParams();
                ViewGroup.LayoutParams paramsSrtZh = mTvSrtZh.getLayoutParams();
                paramsSrtEn.height = mTvSrtEn.getHeight();
                paramsSrtZh.height = mTvSrtZh.getHeight();

                mTvSrtEn.setLayoutParams(paramsSrtEn);
                mTvSrtZh.setLayoutParams(paramsSrtZh);

                mTvSrtEn.setText("");
                mTvSrtZh.setText("");
                mTvSrtEn.setVisibility(View.VISIBLE);
                mTvSrtZh.setVisibility(View.VISIBLE);

                if (visibleToUser) {
                    typeSubtitles(srtEn, srtZh);
                }

                mLayoutSrt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void pausePlayback() {
        if (dubState != 1) {
            stopOriginalSound();
            stopMySound();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_secondstudy_fragment_home;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        initBaseView();
        SystemBarHelper.immersiveStatusBar(activity, 0f);

        // The placeholder sits below the back button and shows loading until the prepared video
        // has been laid out.
        loadingView = Injection.createPlaceHolderView(activity, presenter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.img_back);
        mLayoutRoot.addView(loadingView.getView(), params);
        loadingView.showLoading();

        // After the first full pass in preview, the dub and share buttons are selected and the
        // clip switches to looping. In state 2, or after that first pass, the listener only clears
        // the playing flags and the icon.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                originalPlaying = false;
                myVoicePlaying = false;
                stopAnimation(mImgOriginalSound);

                if (!playedOnce && dubState != 2) {
                    playedOnce = true;
                    mTvDub.setSelected(true);
                    mTvShare.setSelected(true);
                    mp.setLooping(true);
                    mVideoView.seekTo(0);
                    mVideoView.start();
                }
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                // The player is stored on every prepare, but the sizing below runs only for the
                // first one.
                mediaPlayer = mp;
                if (!mediaPrepared) {
                    mediaPrepared = true;

                    // The root's height is known only after layout, so sizing waits for the next
                    // layout pass.
                    mLayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (mVideoView != null) {
                                ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
                                int height = mLayoutRoot.getHeight();
                                // This is the screen width, used as the minimum width, so the
                                // video is never narrower than the screen.
                                int width = FZUtils.getScreenWidth(activity);
                                params.height = height;
                                try {
                                    // The width keeps the video's aspect ratio at the root's
                                    // height. For example, 640x480 at height 1000 gives
                                    // ceil(1333.3) = 1334; 480x640 gives 750, which the next check
                                    // raises to the screen width (1080 on a 1080-wide screen). An
                                    // IllegalStateException from the player leaves the old width
                                    // in place.
                                    params.width = (int) Math.ceil(1f * mp.getVideoWidth() / mp.getVideoHeight() * height);
                                } catch (IllegalStateException ex) {
                                    ex.printStackTrace();
                                }
                                if (params.width < width) {
                                    params.width = width;
                                }
                                mVideoView.setLayoutParams(params);

                                if (visibleToUser) {
                                    hideCover();
                                }
                                loadingView.hide();

                                // A prepared page that is not visible stays paused rather than
                                // playing off screen.
                                if (!visibleToUser) {
                                    pauseVideo();
                                } else {
                                    mVideoView.start();
                                }
                                mLayoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                }
            }
        });

        mLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background toggles pause only in preview; during a take or on the
                // completion panel it does nothing.
                if (dubState == 0) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                    } else {
                        mVideoView.start();
                    }
                }
            }
        });
        // A cover the presenter already knows is shown at once, while the video is still loading.
        if (!FZUtils.isNullOrEmpty(presenter.getCover())) {
            showCover(presenter.getCover());
        }
    }

    public void pauseVideo() {
        mVideoView.pause();
    }

    public void onBackPressed() {
        // State 0 closes the screen, state 1 ignores back so a take cannot be cut short, state 2
        // asks before discarding the recording, and state 3 shows the completion panel again.
        switch (dubState) {
            case 0:
            default:
                activity.finish();
                break;
            case 1:
                break;
            case 2:
                showDubNotCompleteDialog();
                break;
            case 3:
                showDubComplete();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the show screen opened by openShow are passed on as the activity result
        // before closing. The first trackOpenVideo argument is true only when skipping from
        // preview.
        if (resultCode == SecondStudyShowFragment.skipResultCode) {
            activity.setResult(Activity.RESULT_CANCELED, data);
            activity.finish();

            if (dubState == 0) {
                presenter.trackOpenVideo(true, true);
            } else {
                presenter.trackOpenVideo(false, true);
            }
        } else if (resultCode == SecondStudyShowFragment.dubbingResultCode) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            presenter.trackOpenVideo(false, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The typewriter is cancelled and the player released, and the listeners are dropped
        // before unbinding, so late callbacks cannot reach unbound views.
        if (subscription != null) {
            subscription.dispose();
        }
        mVideoView.stopPlayback();
        mVideoView.setOnCompletionListener(null);
        mVideoView.setOnPreparedListener(null);
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            // Clearing playedOnce lets looping be set up again after resume. stopDubbing turns a
            // running take into a completed one, and the position is saved for onResume.
            playedOnce = false;
            mVideoView.pause();
            presenter.stopPlayRecord();
            presenter.stopRecord();
            stopDubbing();
            savedPosition = mVideoView.getCurrentPosition();

            stopMySound();
            stopOriginalSound();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            // Playback resumes only when the take is not complete, the page is visible and a
            // player exists. The typewriter restarts if subtitles are already loaded.
            if (dubState != 2 && visibleToUser && mediaPrepared) {
                mVideoView.seekTo(savedPosition);
                mVideoView.start();
                hideCover();

                if (!TextUtils.isEmpty(srtEn)) {
                    typeSubtitles(srtEn, srtZh);
                }
            }
        }
    }

    @OnClick({R.id.tv_dub, R.id.tv_re_dub, R.id.tv_merge, R.id.tv_share, R.id.tv_original_sound, R.id.tv_my_sound,
            R.id.img_original_sound, R.id.img_my_sound, R.id.img_back, R.id.tv_see_score, R.id.tv_skip, R.id.tv_open_dubbing_tour})
    public void onViewClick(final View view) {
        if (view.getId() == R.id.tv_dub) {
            // Users who are not logged in are sent to login unless the course is finished.
            if (!mUserService.isLogin() && !finished) {
                Router.getInstance().openLogin(true);
            } else {
                // While recording this button stops the take; otherwise it starts a new take and
                // records the event.
                if (dubState == 1) {
                    stopDubbing();
                } else {
                    startDub();
                    presenter.trackOpenVideo(true, false);
                }
            }
        } else if (view.getId() == R.id.video_view) {
            if (dubState != 2) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
            }
        } else if (view.getId() == R.id.tv_re_dub) {
            if (finished) {
                Map<String, Object> params = new HashMap<>();
                params.put("click_type", "重录");
                mTrackService.track("Openvideo_grade", params);
            }

            startDub();

        } else if (view.getId() == R.id.tv_merge) {
            // Both audio sources are stopped before the presenter exports the audio.
            stopMySound();
            stopOriginalSound();
            presenter.exportAudio();

            if (finished) {
                Map<String, Object> params0 = new HashMap<>();
                params0.put("video_classify", course.category);
                params0.put("event_attribute", course.nature);
                params0.put("video_difficulty", course.dif_level);
                params0.put("video_title", course.title);
                params0.put("is_seconds", true);
                mTrackService.track("preview", params0);

                Map<String, Object> params = new HashMap<>();
                params.put("click_type", "预览");
                mTrackService.track("Openvideo_grade", params);
            }

        } else if (view.getId() == R.id.tv_original_sound || view.getId() == R.id.img_original_sound) {
            // Original sound and the user's recording exclude each other: each handler stops the
            // other source before toggling its own.
            stopMySound();
            toggleOriginalSound();
        } else if (view.getId() == R.id.tv_my_sound || view.getId() == R.id.img_my_sound) {
            stopOriginalSound();
            toggleMySound();
        } else if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_share) {
            // The share data is built from the current course plus the parsed subtitle lines.
            SecondStudyShareExtra extra = new SecondStudyShareExtra();
            extra.isCourse = true;
            extra.videoUrl = course.video;
            extra.srtEn = srtEn;
            extra.srtZh = srtZh;
            extra.courseId = course.id;
            extra.shareUrl = course.coure_url;
            extra.title = course.title;
            extra.subTitle = course.sub_title;
            extra.coverUrl = course.bg_pic;
            extra.difLevel = course.dif_level;
            extra.category = course.category;
            extra.nature = course.nature;
            SecondStudyRouter.openShare(extra);
        } else if (view.getId() == R.id.tv_see_score) {
            // 使用统计
            Map<String, Object> params = new HashMap<>();
            params.put("video_classify", course.category);
            params.put("event_attribute", course.nature);
            params.put("video_difficulty", course.dif_level);
            params.put("video_title", course.title);
            params.put("is_seconds", true);
            mTrackService.track("check_grade", params);
            // Opens VIP purchase with request code 1; onActivityResult reacts only to the show
            // screen's result codes.
            Router.getInstance().openBuyVipForResult(activity, 1);
        } else if (view.getId() == R.id.tv_skip) {
            // Behaves like skipGuide, plus an event that records whether the user skipped from
            // preview.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            if (dubState == 0) {
                presenter.trackOpenVideo(true, true);
            } else {
                presenter.trackOpenVideo(false, true);
            }
        } else if (view.getId() == R.id.tv_open_dubbing_tour) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            presenter.trackOpenVideo(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint drives the same path as the lifecycle: hiding clears the subtitles and pauses,
        // and showing resets the position to 0 and resumes.
        visibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            resetSubtitles();
            onPause();
        } else {
            savedPosition = 0;
            onResume();
        }
    }

    @SuppressWarnings("unchecked")
    private void typeSubtitles(final String srtEnText, final String srtZhText) {
        if (null == srtEnText) {
            return;
        }

        final BaseSchedulerProvider schedulerProvider = DataInjection.getSchedulerProvider();

        // Ticks come from the computation scheduler, but onNext runs on the UI scheduler, so it
        // can touch the TextViews.
        Observable.interval(50, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.getComputationScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that resetSubtitles, startDub, onDestroyView and the end of
                        // typing can cancel it.
                        subscription = d;
                    }

                    @Override
                    public void onNext(Object value) {
                        if (typing) {
                            if (typeIndex == srtEnText.length()) {
                                typing = false;
                                typeIndex = 0;
                            } else {
                                typeIndex++;
                                mTvSrtEn.setText(srtEnText.substring(0, typeIndex));
                            }
                        } else if (srtZhText != null) {
                            if (typeIndex == srtZhText.length()) {
                                if (subscription != null) {
                                    subscription.dispose();
                                }
                            } else {
                                typeIndex++;
                                mTvSrtZh.setText(srtZhText.substring(0, typeIndex));
                            }
                        } else {
                            if (subscription != null) {
                                subscription.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void showMessage(String message) {
        // Any message switches the placeholder to its error state. A toast appears only for
        // non-empty text, so an unknown error code shows the error view with no toast.
        loadingView.showError();

        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCover(String url) {
        FZLogger.debug(TAG, "show cover");
        ImageLoader.getInstance().load(mImgCover, coverOptions.setUrl(url));
        ImageLoader.getInstance().load(mImgMask, new LoaderOptions()
                .setUrl(url)
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.BLUR)
                .setBlurRadius(25));
    }

    public void setMute(boolean isMute) {
        // Does nothing before the first prepare. A player in the wrong state throws
        // IllegalStateException, which is only logged.
        try {
            if (mediaPlayer != null) {
                if (isMute) {
                    mediaPlayer.setVolume(0, 0);
                } else {
                    mediaPlayer.setVolume(1, 1);
                }
            }
        } catch (IllegalStateException e) {
            FZLogger.error(e.toString());
        }
    }

    private void stopAnimation(ImageView imgAnim) {
        // Stops the frame animation and shows its first frame again. The ImageView's drawable must
        // be an AnimationDrawable, or the cast fails.
        AnimationDrawable drawable = (AnimationDrawable) imgAnim.getDrawable();
        drawable.stop();
        drawable.selectDrawable(0);
    }

    @Override
    public void showErrorByCode(int code) {
        String errMsg = null;
        // Only codes 13, 14, 16 and 17 have a message; any other code passes null to showMessage.
        switch (code) {
            case 13:
                errMsg = "创建文件夹失败";
                break;
            case 14:
                errMsg = "没有字幕文件";
                break;
            case 16:
                errMsg = "网络异常，请重新尝试";
                break;
            case 17:
                errMsg = "文件复制失败";
                break;
        }
        showMessage(errMsg);
    }

    @Override
    public void skipGuide() {
        // Leaves the guide the way the skip button does.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onPlayFinished() {
        stopMySound();
    }

    @Override
    public void openShow(SecondStudyShowExtra extra) {
        // Request code 2 and the finished flag go to the show screen, whose result comes back
        // through onActivityResult.
        SecondStudyRouter.openShowForResult(activity, extra, 2, finished);
    }

    private void startAnimation(ImageView imgAnim) {
        AnimationDrawable drawable = (AnimationDrawable) imgAnim.getDrawable();
        drawable.start();
    }

    @Override
    public void copyAsset(String assetName, String dstPath) throws IOException {
        // Copies in 1 KB chunks until read returns -1. The parent folder of dstPath must already
        // exist.
        OutputStream os = new FileOutputStream(dstPath);
        InputStream is = activity.getAssets().open(assetName);

        byte[] buffer = new byte[1024];

        int ret = is.read(buffer);

        while (ret > 0) {
            os.write(buffer, 0, ret);
            ret = is.read(buffer);
        }
        os.flush();
        is.close();
        os.close();
    }

    @Override
    public void setCourse(SecondStudyCourse course, boolean finished) {
        this.finished = finished;
        this.course = course;

        mTvCourseTitle.setText(getString(R.string.module_secondstudy_course_title, course.sub_title));
        mVideoView.setVisibility(View.VISIBLE);
        // A local copy of the video is used when present; otherwise the remote URL is played.
        if (FZUtils.isNullOrEmpty(course.videoLocal)) {
            mVideoView.setVideoPath(course.video);
        } else {
            mVideoView.setVideoPath(course.videoLocal);
        }

        mTvDub.setVisibility(View.VISIBLE);
        mTvShare.setVisibility(this.finished ? View.GONE : View.VISIBLE);
        mTvSkip.setVisibility(this.finished ? View.VISIBLE : View.GONE);
        mImgBack.setVisibility(this.finished ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showScore(final GradeResult result) {
        // Posted to the UI thread, so it can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // With no result, the see-score button appears only for courses that are not
                // finished.
                if (result == null) {
                    if (finished) {
                        mTvSeeScore.setVisibility(View.GONE);
                    } else {
                        mTvSeeScore.setVisibility(View.VISIBLE);
                    }
                    mTvScore.setVisibility(View.GONE);
                    mTvScoreTip.setVisibility(View.GONE);
                } else {
                    mImgBad.setVisibility(View.GONE);
                    mTvSeeScore.setVisibility(View.GONE);
                    mTvScore.setVisibility(View.VISIBLE);
                    mTvScoreTip.setVisibility(View.VISIBLE);
                    int score = result.getTotalScore();
                    // Tiers: below 60 hides the number and shows the bad image, below 80 is good,
                    // below 90 is great, and anything else is excellent. For example, 85 shows
                    // "85" with the great tip.
                    if (score < 60) {
                        mTvScore.setVisibility(View.GONE);
                        mImgBad.setVisibility(View.VISIBLE);
                        mTvScoreTip.setText(R.string.module_secondstudy_need_strive);
                    } else if (score < 80) {
                        mTvScoreTip.setText(R.string.module_secondstudy_good);
                    } else if (score < 90) {
                        mTvScoreTip.setText(R.string.module_secondstudy_great);
                    } else {
                        mTvScoreTip.setText(R.string.module_secondstudy_excellent);
                    }
                    mTvScore.setText(String.valueOf(result.getTotalScore()));
                }
            }
        });
    }

    @Override
    public void showWaveform(final double amplitude) {
        // Posted to the waveform view so it runs on the UI thread. The amplitude is divided by
        // 100, so 45 becomes 0.45.
        mWaveformView.post(new Runnable() {
            @Override
            public void run() {
                if (mWaveformView != null) {
                    mWaveformView.setVisibility(View.VISIBLE);
                    mWaveformView.setAmplitude((float) (amplitude * 1d / 100));
                }
            }
        });
    }
}
