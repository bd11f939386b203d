/*
 * Drives one list item that plays a video with a separately played audio track, using two
 * ExoPlayer instances that the constructor receives rather than creates. initView must run first,
 * because it creates the binding, the player listener and the gesture detector. After that,
 * bindData/updateView prepares both players from cache-mapped URLs, onAttach starts them, and
 * detachPlayer and detachAtPosition unbind and pause them. Player state callbacks switch the
 * cover, progress, completion and recommend overlays, while taps go through onClick and a
 * GestureDetector and are reported through Callback. A static flag lets one user choice enable
 * off-Wi-Fi playback for every instance.
 */
package com.fz.module.dub.showDetail.vh;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemShowVideoBinding;
import com.fz.module.dub.databinding.ModuleDubViewShowVideoControlBinding;
import com.fz.module.dub.showDetail.bean.VideoControl;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.fz.module.dub.works.viewhoder.WorksFollowViewHolder;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Deprecated
public class VideoVH extends BaseViewHolder implements View.OnClickListener, LifecycleObserver {
    /**
     * The tag uses WorksFollowViewHolder's simple name, so log lines from this holder carry that
     * name.
     */
    private static final String TAG = WorksFollowViewHolder.class.getSimpleName();
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * preparePlayer reads this, so ARouter injection in the constructor must have filled it before
     * updateView runs.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    private ModuleDubItemShowVideoBinding binding;
    /**
     * Stays -1 until the first updateView; it appears only in log messages and in the value that
     * release passes on.
     */
    private int position = -1;
    /**
     * Built in initView, added by attachPlayer and removed by detachPlayer, so this holder's
     * overlays react only while its view owns videoPlayer.
     */
    private Player.EventListener playerListener;
    private Disposable hideDisposable;
    /**
     * Holds the most recent timer from postDelayed, so detachPlayer can cancel a pending hide of
     * the play button.
     */
    private Disposable delayDisposable;
    private GestureDetector gestureDetector;
    /**
     * onResume fires when the play button resumes playback, and onSkip fires after a replay.
     * onDoubleTap and then onPlayStateToggle fire on a double tap during playback. onRecommend
     * fires on the recommend texts only for type "type_show_recommend". Every call is skipped
     * while callback is null.
     */
    public interface Callback {
        void onResume();
        void onSkip();
        void onPlayStateToggle();
        void onDoubleTap();
        void onRecommend(String url);
    }
    private LoaderOptions loaderOptions;
    /**
     * Both players are only prepared, seeked, muted and paused here; nothing in this class calls
     * release on them.
     */
    private SimpleExoPlayer videoPlayer;
    private SimpleExoPlayer audioPlayer;
    /**
     * Static, so the continue tap in one holder sets it for every instance, and nothing here
     * resets it to false.
     */
    private static boolean userDismissed = false;
    private VideoData videoData;
    private int cornerRadius;
    private boolean useController;
    private Callback callback;

    /**
     * The binding is still null after construction; initView must run before any method that
     * touches the views.
     */
    public VideoVH(SimpleExoPlayer videoPlayer, SimpleExoPlayer audioPlayer, int radius, boolean useController) {
        ARouter.getInstance().inject(this);
        Router.getInstance().inject(this);
        this.videoPlayer = videoPlayer;
        this.audioPlayer = audioPlayer;
        cornerRadius = radius;
        this.useController = useController;
    }

    private void attachPlayer(){
        binding.playerView.setPlayer(videoPlayer);
        videoPlayer.addListener(playerListener);
    }

    /**
     * Called when playback ends: it unbinds the player, sets the playing flag to true, and shows
     * the completion group and the cover.
     */
    private void showPlayingState() {
        detachPlayer();
        videoData.setPlaying(true);
        binding.groupComplete.setVisibility(View.VISIBLE);
        binding.coverImage.setVisibility(View.VISIBLE);
        binding.playStateImage.setVisibility(View.GONE);
        binding.likeAnimation.setVisibility(View.GONE);
    }

    /**
     * Runs when a Lifecycle this observer is registered with reaches ON_DESTROY; it only pauses
     * and unbinds, through release.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy(){
        FZLogger.debug(FZLogger.makeTag(TAG), "onDestroy");
        release();
    }

    private void scheduleHideControls() {
        // postDelayed also stores this timer in delayDisposable, so a detach within the 5000 ms
        // cancels the hide.
        hideDisposable = postDelayed(5000, () -> {
            binding.playStateImage.setVisibility(View.GONE);
            hideDisposable.dispose();
        });
    }

    private void cancelHideControls() {
        if(hideDisposable != null){
            hideDisposable.dispose();
        }
    }

    // True while not on Wi-Fi and the user has not chosen to continue playing
    private boolean canAutoPlay() {
        return !FZUtils.isWifiConnected(context) && !userDismissed;
    }

    /**
     * Rebinds the view and listener before seeking, so the STATE_READY callback that follows
     * updates this holder's overlays.
     */
    private void restartPlayback() {
        attachPlayer();
        videoPlayer.seekTo(0);
        videoPlayer.setPlayWhenReady(true);


        audioPlayer.seekTo(0);
        audioPlayer.setPlayWhenReady(true);
        binding.groupComplete.setVisibility(View.GONE);
        binding.groupRecommend.setVisibility(View.GONE);
        videoData.setPlaying(false);
        binding.coverImage.setVisibility(View.GONE);
    }

    /**
     * The timer is disposed first so a pending hide cannot run against a view that has given up
     * the player. The listener is removed so later events from the shared videoPlayer do not
     * change this item.
     */
    private void detachPlayer() {
        if(delayDisposable != null){
            delayDisposable.dispose();
        }
        binding.playerView.setPlayer(null);
        videoPlayer.removeListener(playerListener);
    }

    /**
     * Fills waterMarkImage, not the cover. When videoData.isLoading() is true it loads the image
     * at getHead(); otherwise it loads the module logo. Both cases use radius 100 with center crop
     * and round transforms.
     */
    private void loadCover(){
        if(videoData.isLoading()){
            LoaderOptions options = new LoaderOptions();
            options.setUrl(videoData.getHead());
            options.setRoundRadius(100);
            options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
            ImageLoader.getInstance().load(binding.waterMarkImage, options);
        }else {
            LoaderOptions options = new LoaderOptions();
            options.setResId(R.mipmap.module_dub_logo);
            options.setRoundRadius(100);
            options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
            ImageLoader.getInstance().load(binding.waterMarkImage, options);
        }
    }

    @Override
    public void bindData(Object o, int i) {
        updateView((VideoData) o, i);
    }

    public void release() {
        detachAtPosition(position);
    }

    @Override
    public void onClick(View v) {
        if (binding.continuePlayText == v) {
            // Setting userDismissed before onAttach makes canAutoPlay() false, so onAttach goes
            // past its early return and starts playback even off Wi-Fi.
            binding.getVideoData().setEnabled(false);
            binding.coverImage.setVisibility(View.GONE);
            binding.loadingProgress.setVisibility(View.GONE);
            userDismissed = true;
            onAttach();
        } else if (binding.masterShowText == v || v == binding.recommendText) {
            if (videoData.getType().equals("type_show_recommend")) {
                if (callback != null) {
                    callback.onRecommend("");
                }
            }
        } else if (binding.replayText == v || binding.replayImage == v) {
            restartPlayback();
            if (callback != null) {
                callback.onSkip();
            }
        } else if (v == binding.playStateImage) {
            // Pausing switches to the play icon and cancels the hide timer, so the button stays
            // visible. Resuming hides the button at once and reports onResume.
            if (videoPlayer.isPlaying()) {
                videoPlayer.setPlayWhenReady(false);
                audioPlayer.setPlayWhenReady(false);
                binding.playStateImage.setImageResource(R.mipmap.module_dub_icon_play);
                cancelHideControls();
            } else {
                videoPlayer.setPlayWhenReady(true);
                audioPlayer.setPlayWhenReady(true);
                binding.playStateImage.setImageResource(R.mipmap.module_dub_icon_pause);
                binding.playStateImage.setVisibility(View.GONE);
                cancelHideControls();

                if (callback != null) {
                    callback.onResume();
                }
            }

        }
    }

    private void adjustVideoHeight(View view) {
        // For example, on a 1080 px wide screen at density 3, the 15 dp margins on each side total
        // 90 px, so the height is (1080 - 90) / 1.7783505 ≈ 556.7, which is truncated to 556 px.
        float aspectRatio = 1.7783505f;
        float videoViewHeight = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 15 * 2)) / aspectRatio;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.height = (int) videoViewHeight;
        view.setLayoutParams(params);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(View view) {
        binding = ModuleDubItemShowVideoBinding.bindView(view);
        // The control layout sits inside playerView, so it is looked up there and bound separately
        // from the item binding.
        View controlView = binding.playerView.findViewById(R.id.layout_player_control);
        ModuleDubViewShowVideoControlBinding.bindDefault(controlView);


        loaderOptions = Injection.createColorOptions();
        loaderOptions.setPlaceholderResId(R.color.transparent);
        loaderOptions.setErrorResId(R.color.transparent);


        // A zero or negative radius leaves both the image options and playerView unrounded.
        if (cornerRadius > 0) {
            loaderOptions.setRoundRadius(cornerRadius);
            loaderOptions.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
            binding.playerView.setRadius(cornerRadius);
        }

        // The height is fixed from the screen width once per holder, not per bound item.
        adjustVideoHeight(binding.playerView);


        binding.setLoaderOptions(loaderOptions);
        binding.continuePlayText.setOnClickListener(this);
        binding.replayText.setOnClickListener(this);
        binding.masterShowText.setOnClickListener(this);
        binding.dimView.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
        binding.playStateImage.setOnClickListener(this);
        binding.replayImage.setOnClickListener(this);
        binding.recommendText.setOnClickListener(this);
        binding.playerView.setUseController(useController);

        playerListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                FZLogger.debug(FZLogger.makeTag(TAG), "3. playbackState " + playbackState + " " + playWhenReady + "  " + position);
                if (playbackState == Player.STATE_ENDED) {
                    FZLogger.debug(FZLogger.makeTag(TAG), "4. 播放完成" + position);
                    showPlayingState();
                    if (videoData.getType().equals("type_show_recommend_gone")) {
                        binding.groupRecommend.setVisibility(View.GONE);
                    } else {
                        // This branch leaves groupRecommend as it was; updateView and STATE_READY
                        // have already set it to GONE.
                        if (videoData.getType().equals("type_show_recommended")) {
                            binding.masterShowText.setText("已推荐");
                        } else {
                            binding.groupRecommend.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (playbackState == Player.STATE_READY) {
                    binding.coverImage.setVisibility(View.GONE);
                    binding.loadingProgress.setVisibility(View.GONE);
                    binding.groupComplete.setVisibility(View.GONE);
                    binding.groupRecommend.setVisibility(View.GONE);

                    videoData.setPlaying(false);
                } else if (playbackState == Player.STATE_IDLE) {
                    binding.coverImage.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "视频播放失败，稍后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                if (isLoading) {
                    binding.coverImage.setVisibility(View.VISIBLE);
                    binding.loadingProgress.setVisibility(View.VISIBLE);
                } else {
                    binding.coverImage.setVisibility(View.GONE);
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                FZLogger.error(FZLogger.makeTag(TAG), "playbackState " + error.toString());
            }
        };

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (videoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                    return false;
                }
                if (!videoPlayer.isPlaying()) {
                    return false;
                }

                if (binding.playStateImage.getVisibility() == View.VISIBLE) {
                    binding.playStateImage.setVisibility(View.GONE);
                    cancelHideControls();
                } else {
                    binding.playStateImage.setVisibility(View.VISIBLE);
                    if (videoPlayer.isPlaying()) {
                        binding.playStateImage.setImageResource(R.mipmap.module_dub_icon_pause);
                        scheduleHideControls();
                    } else {
                        binding.playStateImage.setImageResource(R.mipmap.module_dub_icon_play);
                        cancelHideControls();
                    }
                }
                // SimpleOnGestureListener returns false here, so the tap is not reported as
                // consumed.
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (videoPlayer.isPlaying()) {
                    if(callback != null){
                        callback.onDoubleTap();
                        callback.onPlayStateToggle();

                        binding.likeAnimation.playAnimation();
                        binding.likeAnimation.setVisibility(View.VISIBLE);
                        // A new AnimatorListener is added on every double tap and removes itself
                        // when the animation ends or is cancelled.
                        binding.likeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.likeAnimation.setVisibility(View.GONE);
                                binding.likeAnimation.removeAnimatorListener(this);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                binding.likeAnimation.removeAnimatorListener(this);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }

                    return false;
                }
                return super.onDoubleTap(e);
            }
        });
        // The touch listener returns the detector's result, so whether rootLayout's click listener
        // still fires depends on that value.
        binding.rootLayout.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        // The tag lets code holding the item view get this holder back.
        view.setTag(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_show_video;
    }

    /**
     * Returns without playing when canAutoPlay() is true. Otherwise it mutes videoPlayer so that
     * sound comes only from audioPlayer, rewinds both players to 0, and then binds the view and
     * listener.
     */
    public void onAttach() {
        FZLogger.debug(FZLogger.makeTag(TAG), "2. attach position " + position);
        if (canAutoPlay()) {
            return;
        }
        videoPlayer.setPlayWhenReady(true);
        audioPlayer.setPlayWhenReady(true);
        videoPlayer.setVolume(0f);
        videoPlayer.seekTo(0);
        audioPlayer.seekTo(0);
        attachPlayer();
    }

    /**
     * Each bind re-prepares both shared players with resetPosition and resetState true, so any
     * media from a previous item is dropped. The video player gets the URL from getSubtitle(), and
     * the audio player gets the one from getAudioUrl().
     */
    public void updateView(VideoData data, int position) {
        FZLogger.debug(FZLogger.makeTag(TAG), "1. updateView " + this.position);
        this.videoData = data;
        this.position = position;

        loadCover();
        if (canAutoPlay()) {
            // The enabled flag copies the canAutoPlay() result, and the cover stays visible until
            // the user continues or playback becomes ready.
            this.videoData.setEnabled(canAutoPlay());
            binding.coverImage.setVisibility(View.VISIBLE);
            binding.loadingProgress.setVisibility(View.GONE);
        } else {
            this.videoData.setEnabled(canAutoPlay());
            binding.coverImage.setVisibility(View.GONE);
        }
        new VideoControl(data.getTitle());


        binding.setVideoData(this.videoData);
        binding.groupRecommend.setVisibility(View.GONE);
        binding.groupComplete.setVisibility(View.GONE);

        videoData.setPlaying(false);
        binding.playStateImage.setVisibility(View.GONE);

        preparePlayer(data.getSubtitle(), videoPlayer);
        preparePlayer(data.getAudioUrl(), audioPlayer);
    }

    /**
     * The URL is first mapped through the cache service. Constant-bitrate seeking is turned on so
     * that progressive files without a seek index can still be sought approximately.
     */
    private void preparePlayer(String url, ExoPlayer player){
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        defaultExtractorsFactory.setConstantBitrateSeekingEnabled(true);
        MediaSource videoSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, defaultExtractorsFactory).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(url)));
        //准备播放
        player.prepare(videoSource, true, true);
    }

    /**
     * The position argument is only logged; the holder always detaches its own view and pauses
     * both players.
     */
    public void detachAtPosition(int position) {
        FZLogger.debug(FZLogger.makeTag(TAG), "5. detach position" + position);
        detachPlayer();
        videoPlayer.setPlayWhenReady(false);
        audioPlayer.setPlayWhenReady(false);
    }

    /**
     * A positive delay schedules the runnable on the main scheduler after a timer on the io
     * scheduler, and a timer error also runs it. A zero or negative delay runs the runnable
     * immediately and returns null, leaving delayDisposable unchanged.
     */
    private Disposable postDelayed(int delayMillis, Runnable runnable) {
        if (delayMillis > 0) {
            return delayDisposable = Single.timer(delayMillis, TimeUnit.MILLISECONDS).subscribeOn(DataInjection.provideSchedulerProvider().ioScheduler()).observeOn(DataInjection.provideSchedulerProvider().mainScheduler()).subscribe(aLong -> runnable.run(), throwable -> runnable.run());
        }
        runnable.run();
        return null;
    }
}
