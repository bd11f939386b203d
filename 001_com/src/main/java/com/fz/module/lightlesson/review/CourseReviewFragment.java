/*
 * Shows a lesson review screen built from a CourseReviewEntity that the presenter passes to
 * showData. Only the sections with data are revealed: explanation audio, a sentence list, a
 * vocabulary list and a video. One AudioPlayerHelper is shared with the sentence and word view
 * holders. It reports state and progress through onStateChanged and onProgress, which drive two
 * mirrored sets of audio controls: inline ones, and a bottom bar shown after scrolling. An
 * ExoPlayer plays the video. Requesting landscape leads to onConfigurationChanged, which moves the
 * player view between its inline container and the root layout. initView creates the players and
 * binds the views, and showData and the callbacks then read them.
 */
package com.fz.module.lightlesson.review;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.CourseReviewEntity;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class CourseReviewFragment extends MvpFragment<CourseIntroduceContract.Presenter> implements CourseIntroduceContract.View, View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    /**
     * Null until showData runs; the scroll listener, the click handler and the audio callbacks all
     * dereference it.
     */
    private CourseReviewEntity reviewEntity;

    private NestedScrollView contentScrollView;

    /**
     * Created with the presenter and added on top of rootLayout; showData hides it and onError
     * switches it to its error state.
     */
    private IPlaceHolderView placeHolderView;

    // Never assigned in this fragment, so the back branch in onClick is not reached.
    private ImageView backButton;

    private RecyclerView sentenceRecyclerView;
    private RecyclerView wordRecyclerView;
    private TextView lessonNameText;
    private TextView descriptionText;
    private ImageView playImage;
    private ImageView pauseImage;
    private TextView audioTimeText;
    private SeekBar seekBar;

    /**
     * Bottom bar that mirrors the inline audio controls; the scroll listener shows it once the
     * content is scrolled past one screen width.
     */
    private FrameLayout bottomAudioLayout;
    private SeekBar bottomSeekBar;
    private ImageView bottomPlayPauseButton;
    private TextView bottomTimeText;

    /**
     * Created in initView and released in onDestroyView, so each view creation gets its own
     * player.
     */
    private SimpleExoPlayer player;
    private PlayerView playerView;

    private ImageView videoCoverImage;
    private ImageView videoPlayImage;

    /**
     * Besides the content, this layout hosts the player view while in fullscreen.
     */
    private ViewGroup rootLayout;
    /**
     * Inline parent of playerView whenever the screen is not fullscreen.
     */
    private ViewGroup videoRootLayout;
    private ImageView fullscreenButton;

    private View audioView;
    private View wordView;
    private View sentenceView;
    private View videoView;

    /**
     * A single instance is handed to every sentence and word view holder, so all clips report
     * through the same listener, and callbacks carry the url to tell them apart.
     */
    protected AudioPlayerHelper audioPlayerHelper;

    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mLightLessonDependence;
    /**
     * Both Autowired fields are filled when onCreate calls Router inject; initVideo uses
     * mVideoCacheService to resolve the video url.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_course_review;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initVideo, which dereferences mVideoCacheService.
        Router.getInstance().inject(this);
    }

    @Override
    public void initView() {
        titleView.setText(R.string.module_lightlesson_course_review);

        // Created before any adapter is built, so the view holders made in initSentenceList and
        // initVocabularyList receive this same instance.
        audioPlayerHelper = new AudioPlayerHelper();
        audioPlayerHelper.addListener(this);

        player = ExoPlayerFactory.newSimpleInstance(activity);

        rootLayout = rootView.findViewById(R.id.layout_root);

        contentScrollView = rootView.findViewById(R.id.sv_content);

        sentenceRecyclerView = rootView.findViewById(R.id.recycler_view_sentence);
        wordRecyclerView = rootView.findViewById(R.id.recycler_view_word);

        lessonNameText = rootView.findViewById(R.id.lesson_name_text);
        descriptionText = rootView.findViewById(R.id.description);

        playImage = rootView.findViewById(R.id.img_explain_play);
        pauseImage = rootView.findViewById(R.id.img_explain_pause);
        audioTimeText = rootView.findViewById(R.id.tv_audio_time);
        seekBar = rootView.findViewById(R.id.seek_bar);
        bottomAudioLayout = rootView.findViewById(R.id.bottom_audio);

        // A seek is issued only when the thumb is released, not for each progress step while
        // dragging. Progress uses the units set by setMax(duration) in onProgress.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                audioPlayerHelper.seekTo(seekBar.getProgress());
            }
        });

        fullscreenButton = rootView.findViewById(R.id.img_fullscreen);

        videoRootLayout = rootView.findViewById(R.id.layout_video_root);

        playerView = rootView.findViewById(R.id.player_view);
        videoCoverImage = rootView.findViewById(R.id.img_video_cover);
        videoPlayImage = rootView.findViewById(R.id.img_video_play);

        // The cover spans the screen minus 16dp margins on each side, at a 346:195 ratio.
        ViewGroup.LayoutParams params = videoCoverImage.getLayoutParams();
        // Worked example: screen width 1080 px at density 3 gives 16dp = 48 px, so outSize = 1080
        // - 96 = 984 and height = 984 * 195 / 346 = 554 after integer division.
        int outSize = FZUtils.getScreenWidth(activity) - FZUtils.dpToPx(activity, 16) * 2;
        params.width = outSize;
        params.height = outSize * 195 / 346;
        videoCoverImage.setLayoutParams(params);

        // Added last to rootLayout, so it draws over the content until showData hides it.
        placeHolderView = Injection.createEmptyView(activity, presenter);
        rootLayout.addView(placeHolderView.getView());

        audioView = rootView.findViewById(R.id.include_review_audio);
        wordView = rootView.findViewById(R.id.include_review_word);
        sentenceView = rootView.findViewById(R.id.include_review_sentence);
        videoView = rootView.findViewById(R.id.include_review_video);

        bottomPlayPauseButton = rootView.findViewById(R.id.img_play_pause_bottom);
        bottomSeekBar = rootView.findViewById(R.id.seek_bar_bottom);
        bottomTimeText = rootView.findViewById(R.id.tv_audio_time_bottom);

        // Same release-only seeking as the inline bar, driving the same helper.
        bottomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                audioPlayerHelper.seekTo(seekBar.getProgress());
            }
        });

        pauseImage.setOnClickListener(this);
        playImage.setOnClickListener(this);
        videoCoverImage.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        bottomPlayPauseButton.setOnClickListener(this);
        contentScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With no audio the bottom bar is never toggled, so it keeps its layout
                // visibility.
                if (FZUtils.isNullOrEmpty(reviewEntity.getAudio())) {
                    return;
                }
                if (getContext() != null) {
                    // The threshold is the screen width in pixels. At 1080 px, a scrollY of 1079
                    // hides the bar and 1080 or more shows it. Visibility is set only when it
                    // differs from the wanted state.
                    int playBarTop = FZUtils.getScreenWidth(getContext());
                    if (scrollY < playBarTop) {
                        if (bottomAudioLayout.getVisibility() == View.VISIBLE) {
                            bottomAudioLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (bottomAudioLayout.getVisibility() == View.GONE) {
                            bottomAudioLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onError(String msg) {
        placeHolderView.showError();
    }

    @Override
    public void onClick(View v) {
        if (backButton == v) {
            activity.finish();
        } else if (videoCoverImage == v) {
            // Starts the video and stops the audio so the two don't play together. It then
            // requests landscape, and onConfigurationChanged handles the resulting change by
            // moving the player into the root layout.
            player.setPlayWhenReady(true);
            videoPlayImage.setVisibility(View.GONE);
            videoCoverImage.setVisibility(View.INVISIBLE);
            audioPlayerHelper.stop();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (fullscreenButton == v) {
            // Decides from the requested orientation, not the current configuration, and flips to
            // the other one.
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (playImage == v) {
            // The inline play image and the bottom button make the same switchAudio call with the
            // entity's audio url.
            audioPlayerHelper.switchAudio(reviewEntity.getAudio());
        } else if (pauseImage == v) {
            // Stopping leads to the paused state callback, which resets both bars to zero.
            audioPlayerHelper.stop();
        } else if (bottomPlayPauseButton == v) {
            audioPlayerHelper.switchAudio(reviewEntity.getAudio());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gets a transparent status bar and the fullscreen window flag. Portrait
        // restores a white bar and clears the flag. The player view is moved only after a 500 ms
        // delay, not inside this callback.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (SystemBarHelper.isTintSupported()) {
                SystemBarHelper.setStatusBarColor(activity, Color.TRANSPARENT, 0.0f);
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rootView.postDelayed(this::enterFullscreen, 500);
        } else {
            if (SystemBarHelper.isTintSupported()) {
                SystemBarHelper.setStatusBarColor(activity, Color.WHITE, 0.0f);
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rootView.postDelayed(this::exitFullscreen, 500);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both players are released with the view, matching their creation in initView.
        audioPlayerHelper.release();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the video is paused here; the audio helper is left as it is.
        player.setPlayWhenReady(false);
    }

    @Override
    public void showData(CourseReviewEntity data) {
        // The entity is stored before showContent and the section setup, since all of them read
        // reviewEntity. A section is made visible only when its data is non-null and non-empty;
        // otherwise it keeps its layout visibility.
        placeHolderView.hide();

        reviewEntity = data;

        showContent();
        lessonNameText.setText(reviewEntity.getAlias());
        descriptionText.setText(reviewEntity.getTarget());

        if (!FZUtils.isNullOrEmpty(data.getAudio())) {
            audioView.setVisibility(View.VISIBLE);
            // showAudio also starts playback right away, without a tap.
            showAudio();
        }

        if (data.getSentences() != null && data.getSentences().size() > 0) {
            sentenceView.setVisibility(View.VISIBLE);
            initSentenceList();
        }

        if (data.getVocabularies() != null && data.getVocabularies().size() > 0) {
            wordView.setVisibility(View.VISIBLE);
            initVocabularyList();
        }

        if (!FZUtils.isNullOrEmpty(data.getVideo())) {
            videoView.setVisibility(View.VISIBLE);
            initVideo();
        }

        FZLogger.debug("TAG", data.toString());
    }

    @Override
    public void onStateChanged(String url, int state) {
        // States outside 0 to 5 are ignored, leaving the controls as they were.
        if (isCurrentAudio(url)) {
            // Playing for states 1 and 3, paused for 0, 2, 4 and 5.
            switch (state) {
                case 0:
                    showPausedState();
                    break;
                case 1:
                    showPlayingState();
                    break;
                case 2:
                    showPausedState();
                    break;
                case 3:
                    showPlayingState();
                    break;
                case 4:
                case 5:
                    showPausedState();
                    break;
            }
        }
    }

    @Override
    public void onProgress(String url, int progress, int duration) {
        // Both bars and both time labels get the same max, progress and text, so the inline and
        // bottom controls stay in step.
        if (isCurrentAudio(url)) {
            seekBar.setMax(duration);
            seekBar.setProgress(progress);
            audioTimeText.setText(LightLessonUtils.formatTime(duration, progress));
            bottomSeekBar.setMax(duration);
            bottomSeekBar.setProgress(progress);
            bottomTimeText.setText(LightLessonUtils.formatTime(duration, progress));
        }
    }


    private boolean isCurrentAudio(String url) {
        // Clips started by sentence or word view holders through the shared helper have other
        // urls, so their callbacks leave these controls untouched.
        return url.equals(reviewEntity.getAudio());
    }

    private void initSentenceList() {
        // Each sentence row gets the shared helper, so its playback reports through this
        // fragment's listener.
        CommonRecyclerAdapter<CourseReviewEntity.SentencesEntity> adapter = new CommonRecyclerAdapter<CourseReviewEntity.SentencesEntity>(reviewEntity.getSentences()) {
            @Override
            public BaseViewHolder<CourseReviewEntity.SentencesEntity> createItemViewHolder(int viewType) {
                return new CourseReviewSentenceVH(audioPlayerHelper);
            }
        };

        sentenceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        sentenceRecyclerView.setAdapter(adapter);
    }

    private void initVocabularyList() {
        // Word rows are built the same way as sentence rows, with the shared helper.
        CommonRecyclerAdapter<CourseReviewEntity.VocabulariesEntity> adapter = new CommonRecyclerAdapter<CourseReviewEntity.VocabulariesEntity>(reviewEntity.getVocabularies()) {
            @Override
            public BaseViewHolder<CourseReviewEntity.VocabulariesEntity> createItemViewHolder(int viewType) {
                return new CourseReviewWordVH(audioPlayerHelper);
            }
        };

        wordRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        wordRecyclerView.setAdapter(adapter);
    }

    private void initVideo() {
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.setErrorResId(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.setUrl(reviewEntity.getCover());
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        options.setRoundRadius(FZUtils.dpToPx(activity, 5));
        loader.load(videoCoverImage, options);

        // The buffering spinner shows only while loading. The player view becomes visible once the
        // player is ready. At the end it pauses and seeks to 0, so the next play starts from the
        // beginning.
        player.addListener(new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    playerView.setVisibility(View.VISIBLE);
                } else if (playbackState == Player.STATE_ENDED) {
                    player.setPlayWhenReady(false);
                    player.seekTo(0);
                }
            }
        });

        // Playback stays paused until the cover is tapped.
        player.setPlayWhenReady(false);
        playerView.setUseController(true);
        playerView.setPlayer(player);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, activity.getPackageName() + "");
        // The video url goes through the cache service before parsing. prepare is called with
        // resetPosition and resetState both true.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(reviewEntity.getVideo())));
        player.prepare(mediaSource, true, true);
    }

    /**
     * The player view is detached from the inline container and added to rootLayout with -1, -1,
     * i.e. MATCH_PARENT in both dimensions. If that add throws IllegalStateException, one retry
     * runs after 500 ms. If the retry also fails, portrait is requested, which goes down the exit
     * path.
     */
    private void enterFullscreen() {
        if (playerView != null) {
            stopPlayerViewHidden();
            videoRootLayout.removeView(playerView);
            try {
                rootLayout.addView(playerView, -1, -1);
            } catch (IllegalStateException e) {
                FZLogger.error(e.getMessage());
                rootLayout.postDelayed(() -> {
                    try {
                        rootLayout.addView(playerView, -1, -1);
                    } catch (IllegalStateException e1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }, 500);
            }
            // Hiding the scroll content leaves the player alone on the black background.
            playerView.setBackgroundColor(Color.BLACK);
            fullscreenButton.setVisibility(View.VISIBLE);
            contentScrollView.setVisibility(View.GONE);
            fullscreenButton.setImageResource(R.drawable.exo_controls_fullscreen_exit);
        }
    }

    /**
     * Restores the controller's timeout, then moves the player view back inline. A failed add is
     * only logged, and the scroll content is shown again either way.
     */
    private void exitFullscreen() {
        if (playerView != null) {
            hideFullscreenControls();
            rootLayout.removeView(playerView);
            try {
                videoRootLayout.addView(playerView);
            } catch (IllegalStateException e) {
                FZLogger.error(e.getMessage());
            }
            contentScrollView.setVisibility(View.VISIBLE);
            playerView.setBackgroundColor(Color.WHITE);
            fullscreenButton.setImageResource(R.drawable.exo_controls_fullscreen_enter);
        }
    }

    private void stopPlayerViewHidden() {
        // A non-positive timeout keeps the controller on screen until it is hidden again.
        playerView.setControllerShowTimeoutMs(0);
    }

    /**
     * Restores the player's default auto-hide and hides the controller at once, undoing
     * stopPlayerViewHidden.
     */
    private void hideFullscreenControls() {
        playerView.setControllerShowTimeoutMs(PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS);
        playerView.hideController();
    }

    /**
     * Seeking is enabled only in this state; showPausedState disables it again.
     */
    private void showPlayingState() {
        playImage.setVisibility(View.INVISIBLE);
        pauseImage.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        bottomSeekBar.setEnabled(true);
        bottomPlayPauseButton.setImageResource(R.drawable.ic_light_lesson_detail_pause);
    }

    /**
     * Both bars go back to 0 and are disabled, and the time labels show the last known duration
     * with zero progress from seekBar's max.
     */
    private void showPausedState() {
        playImage.setVisibility(View.VISIBLE);
        pauseImage.setVisibility(View.INVISIBLE);
        bottomPlayPauseButton.setImageResource(R.drawable.ic_light_lesson_detail_play);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        bottomSeekBar.setProgress(0);
        bottomSeekBar.setEnabled(false);
        audioTimeText.setText(LightLessonUtils.formatTime(seekBar.getMax(), 0));
        bottomTimeText.setText(LightLessonUtils.formatTime(seekBar.getMax(), 0));
    }

    /**
     * The content starts fully transparent and fades in over 500 ms.
     */
    private void showContent() {
        contentScrollView.setVisibility(View.VISIBLE);
        contentScrollView.setAlpha(0);
        contentScrollView.animate()
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .start();
    }

    /**
     * Called from showData only when the entity has audio. Playback starts at once, and the state
     * callback then switches the icons to playing.
     */
    private void showAudio() {
        playImage.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        audioTimeText.setVisibility(View.VISIBLE);
        audioPlayerHelper.playAudio(reviewEntity.getAudio());
    }

}
