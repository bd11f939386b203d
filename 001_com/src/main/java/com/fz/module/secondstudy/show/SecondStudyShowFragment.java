/*
 * Plays a finished dub as a muted, looping VideoView with a separate MediaPlayer for the voice
 * track, over a cover image and typed-out subtitles. The presenter feeds it through either
 * renderExtra (a fresh recording, with publish, skip and dubbing-tour actions) or renderShow (a
 * published show, with avatar and course links), and each of these sets the video path and creates
 * audioPlayer. When the video prepares, the view is resized and audioPlayer is prepared;
 * audioPrepared then gates the play/pause toggle, onPause and onResume. Publishing goes out
 * through presenter.uploadDub and comes back through onPublishState or onPublishSuccess.
 */
package com.fz.module.secondstudy.show;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.DataInjection;
import com.fz.module.secondstudy.Injection;
import com.fz.module.secondstudy.R;
import com.fz.module.secondstudy.SecondStudyRouter;
import com.fz.module.secondstudy.common.schedulers.BaseSchedulerProvider;
import com.fz.module.secondstudy.share.SecondStudyShareExtra;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SecondStudyShowFragment extends MvpFragment<SecondStudyShowContract.Presenter> implements SecondStudyShowContract.View {
    /**
     * Result code set on the activity when the dubbing-tour button is pressed; skipResultCode
     * marks the skip button. Both results carry an "unPublish" extra built by the presenter.
     */
    public static int dubbingResultCode = 100;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    public static int skipResultCode = 101;

    Unbinder unbinder;

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @BindView(R.id.tv_srt_en)
    TextView mTvSrtEn;
    @BindView(R.id.tv_srt_zh)
    TextView mTvSrtZh;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.layout_user_show)
    LinearLayout mLayoutUserShow;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.tv_skip)
    View mTvSkip;
    @BindView(R.id.tv_open_dubbing_tour)
    View mTvOpenDubbingTour;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * typingEn and typingIndex carry the subtitle typing position across timer ticks: English
     * first, then Chinese, with the index counting characters already shown.
     */
    private boolean typingEn = true;
    private int typingIndex;
    private Disposable timerDisposable;

    private MediaPlayer audioPlayer;
    private MediaPlayer videoPlayer;
    private ProgressDialog progressDialog;
    /**
     * Set only once audioPlayer reports prepared; until then the root tap listener, onPause and
     * onResume leave playback alone.
     */
    private boolean audioPrepared;
    /**
     * Video position captured in onPause and sought back to in onResume; audioPlayer is only
     * paused and restarted, never sought.
     */
    private int savedPosition;
    private SecondStudyShow show;
    private PlaceHolderView placeHolderView;

    private boolean muted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired service fields before initView's listeners can use them.
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_secondstudy_fragment_show;
    }

    @Override
    public void initView() {
        hideToolbar();
        unbinder = ButterKnife.bind(this, rootView);
        SystemBarHelper.immersiveStatusBar(activity, 0.0F);

        // The placeholder covers the root until the video prepares; onPrepared hides it, and
        // preparation or publish failures switch it to its error state.
        placeHolderView = Injection.createPlaceHolderView(activity, presenter);
        mLayoutRoot.addView(placeHolderView.getView());

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("发布中...");

        // The video drives startup: subtitle typing, layout and audio preparation begin only once
        // the VideoView has prepared, and playback begins only when the audio is prepared as well.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                placeHolderView.hide();

                videoPlayer = mp;
                // muted is never assigned in this class, so it stays false and this branch always
                // silences the video's own sound.
                if (!muted) {
                    setMuted(videoPlayer, true);
                }
                videoPlayer.setLooping(true);


                // Once the audio is prepared, a later video preparation only rehides the
                // placeholder and resets mute and looping; it skips relayout and does not prepare
                // audioPlayer again.
                if (audioPrepared) return;
                try {

                    if (show != null) {
                        typeSubtitles(show.srtEn, show.srtZh);
                    }

                    //设置视频比例
                    ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
                    int width = FZUtils.getScreenWidth(activity);
                    int height = FZUtils.getScreenHeight(activity);
                    params.height = width;
                    // Height becomes the screen width, and width scales by the video's aspect
                    // ratio but never drops below the screen height. On a 1080x1920 screen, a
                    // 720x360 video gives 2.0 x 1080 = 2160 wide; a 360x360 video gives 1080,
                    // which is raised to 1920.
                    params.width = (int) Math.ceil((1f * mp.getVideoWidth() / mp.getVideoHeight()) * width);
                    if (params.width < height) {
                        params.width = height;
                    }
                    mVideoView.setLayoutParams(params);

                    mImgCover.animate().alpha(0).setDuration(300).start();
                    // audioPlayer got its data source in renderExtra or renderShow. If
                    // setDataSource failed there, prepareAsync throws IllegalStateException here
                    // and the catch below shows the error state.
                    audioPlayer.prepareAsync();
                    audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Both players are ready at this point, so video and audio start
                            // together.
                            audioPrepared = true;
                            startPlayback();
                        }
                    });
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    placeHolderView.showError();
                }
            }
        });

        // ButterKnife.bind above already attached the @OnClick handler to this view, tv_skip and
        // tv_open_dubbing_tour. These setOnClickListener calls replace it, so the handlers below
        // are the ones that run.
        mLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioPrepared) {
                    if (mVideoView.isPlaying()) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                }
            }
        });

        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking fires only when presenter.isEnabled(); the result is set either way, so
                // the calling activity always receives the unPublish data.
                if (presenter.isEnabled()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("click_type", "跳过");
                    mTrackService.track("Openvideo_preview", map);
                }

                Intent data = new Intent();
                data.putExtra("unPublish", presenter.createUnPublish());
                activity.setResult(skipResultCode, data);
                activity.finish();
            }
        });

        mTvOpenDubbingTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isEnabled()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("click_type", "定制配音素材");
                    mTrackService.track("Openvideo_preview", map);
                }
                Intent data = new Intent();
                data.putExtra("unPublish", presenter.createUnPublish());
                activity.setResult(dubbingResultCode, data);
                activity.finish();
            }
        });

        // When the presenter is enabled, a transparent dialog is shown at startup, and a tap on
        // its content dismisses it.
        if (presenter.isEnabled()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.module_secondstudy_view_first_complete, null, false);
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.module_secondstudy_TransparentDialog)
                    .setView(view)
                    .create();
            dialog.show();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onPublishSuccess passes to openShareForResult; a successful
        // return finishes this screen with RESULT_OK.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消计时器
        if(timerDisposable != null) {
            timerDisposable.dispose();
        }
        //停止播放
        if (mVideoView != null){
            mVideoView.stopPlayback();
        }
        // audioPlayer stays null until renderExtra or renderShow runs, hence the check.
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when the audio is prepared; before that both players are still loading and there is
        // nothing to pause.
        if (audioPrepared) {
            savedPosition = mVideoView.getCurrentPosition();
            pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (audioPrepared) {
            mVideoView.seekTo(savedPosition);
            startPlayback();
        }
    }

    @OnClick({R.id.tv_share, R.id.img_back, R.id.tv_go_dub, R.id.tv_to_share, R.id.img_avatar,
            R.id.layout_root, R.id.tv_open_dubbing_tour, R.id.tv_skip})
    public void onViewClicked(View view) {
        // layout_root has a branch here, but initView replaced its listener after binding. tv_skip
        // and tv_open_dubbing_tour have no branch and are handled only by initView's listeners.
        int i = view.getId();
        if (i == R.id.tv_share) {
            // Publishing needs a logged-in user; otherwise the login screen opens and nothing is
            // uploaded. The progress dialog stays up until onPublishState code 3 or
            // onPublishSuccess dismisses it.
            if (mUserService.isLogin()) {
                progressDialog.show();
                pausePlayback();
                presenter.uploadDub();
            } else {
                Router.getInstance().openLogin(true);
            }

        } else if (i == R.id.img_avatar) {
            // show is set only by renderShow, so the avatar, go-dub and share-course branches rely
            // on that path having run.
            Router.getInstance().openUserHome(show.uid);

        } else if (i == R.id.tv_to_share) {
            shareCourse();

        } else if (i == R.id.tv_go_dub) {
            SecondStudyRouter.openHomeRollByIds(show.course_id, show.pic);

        } else if (i == R.id.img_back) {
            if (presenter.isEnabled()) {
                Map<String, Object> map = new HashMap<>();
                map.put("click_type", "返回");
                mTrackService.track("Openvideo_preview", map);
            }

            activity.finish();

        } else if (i == R.id.layout_root) {
            if (mVideoView.isPlaying()) {
                pausePlayback();
            } else {
                startPlayback();
            }

        }
    }

    /**
     * Video and audio are separate players, so every pause and start must touch both to keep them
     * in step.
     */
    private void pausePlayback() {
        mVideoView.pause();
        audioPlayer.pause();
    }

    private void startPlayback() {
        mVideoView.start();
        audioPlayer.start();
    }

    private void shareCourse() {
        SecondStudyShareExtra extra = new SecondStudyShareExtra();
        extra.title = show.course_title;
        extra.subTitle = show.sub_title;
        extra.coverUrl = show.pic;
        extra.audioUrl = show.audio;
        extra.videoUrl = show.course_video;
        extra.courseId = show.course_id;
        extra.showId = show.id;
        extra.secondShare = show.second_share;
        extra.srtEn = show.srtEn;
        extra.srtZh = show.srtZh;
        extra.nickname = show.nickname;
        extra.category = show.category;
        extra.nature = show.nature;
        extra.difLevel = show.dif_level;
        // isMine is true when the logged-in user's uid equals the show owner's uid.
        extra.isMine = mUserService.getUid().equals(show.uid);
        SecondStudyRouter.openShare(extra);
    }

    /**
     * Types subtitles one character per 50 ms tick, English first and then Chinese. For srtEn
     * "Hi", tick 1 shows "H", tick 2 shows "Hi", tick 3 resets the index and switches to Chinese,
     * and tick 4 shows the first Chinese character. An empty srtEn switches on the first tick, and
     * a null srtZh disposes the timer at the first Chinese tick.
     */
    private void typeSubtitles(final String srtEn, final String srtZh) {
        if (srtEn == null) {
            return;
        }

        BaseSchedulerProvider provider = DataInjection.getSchedulerProvider();

        Observable.interval(50, TimeUnit.MILLISECONDS)
                .subscribeOn(provider.getComputationScheduler())
                .observeOn(provider.getUiScheduler())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onNext can stop the timer itself and onDestroyView can stop
                        // it early.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (typingEn) {
                            //逐字显示英文
                            if (typingIndex == srtEn.length()) {
                                typingIndex = 0;
                                typingEn = false;
                                return;
                            }
                            typingIndex++;
                            mTvSrtEn.setText(srtEn.substring(0, typingIndex));
                        } else {
                            //逐字显示中文
                            if (srtZh == null) {
                                if (timerDisposable != null) {
                                    timerDisposable.dispose();
                                }
                                return;
                            }
                            // Once the whole Chinese line is shown, the timer is disposed and
                            // typing ends; typingEn stays false.
                            if (typingIndex == srtZh.length()) {
                                if (timerDisposable != null) {
                                    timerDisposable.dispose();
                                }
                            } else {
                                typingIndex++;
                                mTvSrtZh.setText(srtZh.substring(0, typingIndex));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onPublishState(int code) {
        // Code 3 closes the publish progress dialog and shows a failure toast; codes 1 and 2 show
        // the placeholder error instead; other codes are ignored.
        switch (code) {
            case 3:
                progressDialog.dismiss();
                Toast.makeText(activity, R.string.module_secondstudy_publish_fail, Toast.LENGTH_SHORT).show();
                break;
            case 1:
            case 2:
                placeHolderView.showError();
                break;
        }
    }

    @Override
    public void onPublishSuccess(SecondStudyShareExtra extra) {
        Toast.makeText(activity, R.string.module_secondstudy_publish_success, Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
        // Request code 1 matches the check in onActivityResult.
        SecondStudyRouter.openShareForResult(activity, extra, 1);
    }

    @Override
    public void renderExtra(SecondStudyShowExtra extra) {
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = Injection.getPlaceholderOptions();
        options.setUrl(extra.cover);
        loader.load(mImgCover, options);
        // Enabled mode offers skip and dubbing tour instead of share; the user-show block is
        // always hidden in this mode.
        if (presenter.isEnabled()) {
            mTvSkip.setVisibility(View.VISIBLE);
            mTvOpenDubbingTour.setVisibility(View.VISIBLE);
            mTvShare.setVisibility(View.GONE);
        } else {
            mTvSkip.setVisibility(View.GONE);
            mTvOpenDubbingTour.setVisibility(View.GONE);
            mTvShare.setVisibility(View.VISIBLE);
        }
        mLayoutUserShow.setVisibility(View.GONE);
        mTvCourseTitle.setText(getString(R.string.module_secondstudy_course_title, extra.sub_title));

        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setVideoPath(extra.video);
        // A fresh audio player is created per render and prepared later from the video's
        // onPrepared. On IOException the failure is only logged and the player is left without a
        // source.
        audioPlayer = new MediaPlayer();
        try {
            audioPlayer.setDataSource(extra.audio);
            audioPlayer.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // In this mode the subtitles appear in full at once; typing in onPrepared runs only when
        // show is set.
        if (!TextUtils.isEmpty(extra.srtEn)) {
            mTvSrtEn.setText(extra.srtEn);
        }

        if (!TextUtils.isEmpty(extra.srtZh)) {
            mTvSrtZh.setText(extra.srtZh);
        }
    }

    @Override
    public void renderShow(SecondStudyShow show) {
        // Stored for the click handlers, shareCourse and the subtitle typing in onPrepared.
        this.show = show;

        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = Injection.getPlaceholderOptions();
        options.setUrl(show.pic);
        loader.load(mImgCover, options);
        ImageLoader avatarLoader = ImageLoader.getInstance();
        LoaderOptions avatarOptions = Injection.getAvatarOptions();
        avatarOptions.setUrl(show.avatar);
        avatarLoader.load(mImgAvatar, avatarOptions);
        // A published show hides the share, skip and dubbing-tour buttons and shows the owner's
        // avatar block instead.
        mTvShare.setVisibility(View.GONE);
        mTvSkip.setVisibility(View.GONE);
        mTvOpenDubbingTour.setVisibility(View.GONE);
        mLayoutUserShow.setVisibility(View.VISIBLE);
        mTvCourseTitle.setText(show.sub_title);

        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setVideoPath(show.course_video);
        audioPlayer = new MediaPlayer();
        try {
            audioPlayer.setDataSource(show.audio);
            audioPlayer.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets both channels to 0 or 1. A null player is ignored, and an IllegalStateException from a
     * player in the wrong state is logged rather than thrown.
     */
    public void setMuted(MediaPlayer mMediaPlayer, boolean mute) {
        try {
            if (mMediaPlayer != null) {
                if (mute) {
                    mMediaPlayer.setVolume(0F, 0F);
                } else {
                    mMediaPlayer.setVolume(1F, 1F);
                }
            }
        } catch (IllegalStateException e) {
            FZLogger.error(e.toString());
        }
    }
}
