/*
 * Shows one item as either a video played by ExoPlayer or, when there is no video URL, a rounded,
 * center-cropped image. Binding a video builds a fresh player and wires the cover and play button
 * to it. A player listener keeps the play button visible while paused or ended, and clicks toggle
 * playback from that visibility. Starting video stops the AudioPlayerHelper passed to the
 * constructor, so audio and video don't play together.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise.option;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SingleExoPlayerVH extends BaseViewHolder implements View.OnClickListener {
    private ImageView coverImage;
    private ImageView playButton;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private LoaderOptions loaderOptions;
    /**
     * Set to true when the player reaches the ready state while not set to play.
     */
    private boolean buffering;

    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    private AudioPlayerHelper audioPlayerHelper;

    public SingleExoPlayerVH(AudioPlayerHelper audioPlayerHelper) {
        super();
        // Fills mVideoCacheService, which bindEntityAt needs to build the media source.
        Router.getInstance().inject(this);
        this.audioPlayerHelper = audioPlayerHelper;
    }

    /**
     * Stops and releases the player, if a video bind has created one.
     */
    public void destroy(){
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * Pauses without releasing the player, and shows the play button at once rather than waiting
     * for the listener's state callback.
     */
    public void pause(){
        if (player != null) {
            player.setPlayWhenReady(false);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_videostudy_single_video_pic;
    }

    @Override
    public void onClick(View v) {
        // The play button's visibility serves as the paused flag: visible means paused, so a click
        // starts video and stops the audio helper, while hidden means playing, so a click pauses.
        // The listener then updates the button.
        if (coverImage == v) {
            if (playButton.getVisibility() == View.VISIBLE) {
                player.setPlayWhenReady(true);
                audioPlayerHelper.stop();
            }
            else {
                player.setPlayWhenReady(false);
            }
        }
        else if (playButton == v) {
            // A click on the play button stops the audio helper in both branches, even when it
            // only pauses the video.
            audioPlayerHelper.stop();
            if (playButton.getVisibility() == View.VISIBLE) {
                player.setPlayWhenReady(true);
                audioPlayerHelper.stop();
            }
            else {
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void initView(View itemView) {
        playerView = (PlayerView) itemView.findViewById(R.id.player_view);
        coverImage = (ImageView) itemView.findViewById(R.id.img_video_cover);
        playButton = (ImageView) itemView.findViewById(R.id.img_video_play);
        loaderOptions = Injection.createDefaultOptions();
    }

    @Override
    public void bindData(Object data, int position) {
        // Throws ClassCastException if the adapter passes anything other than a VideoPicEntity.
        bindEntityAt((VideoPicEntity) data, position);
    }

    public void bindEntity(VideoPicEntity entity) {
        bindEntityAt(entity, 0);
    }

    /**
     * Each call with a video URL creates a new player, and the previous one is released first.
     */
    public void bindEntityAt(VideoPicEntity entity, int position) {
        if (!FZUtils.isNullOrEmpty(entity.videoUrl)) {
            // 创建播放器
            if (player != null) {
                player.release();
            }
            player = ExoPlayerFactory.newSimpleInstance(context);
            // Click listeners are set only in this branch, so onClick runs only once a player
            // exists.
            coverImage.setOnClickListener(this);
            playButton.setOnClickListener(this);
            player.addListener(new Player.EventListener() {
                @Override
                public void onLoadingChanged(boolean isLoading) {
                    // The buffering spinner shows only while the player is loading.
                    playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Ready with playWhenReady false means paused, so the play button is shown;
                    // ready and playing hides it.
                    if (playbackState == Player.STATE_READY) {
                        if (!playWhenReady) {
                            buffering = true;
                        }
                        playButton.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                    }
                    else if (playbackState == Player.STATE_ENDED) {
                        // At the end, playback is paused and rewound to zero, so the next click
                        // replays from the start.
                        playButton.setVisibility(View.VISIBLE);
                        player.setPlayWhenReady(false);
                        player.seekTo(0);
                        if (buffering) {
                        }
                    }
                }
            });
            player.setPlayWhenReady(true);
            // Built-in controls are off; the cover and play button are the only controls.
            playerView.setUseController(false);
            playerView.setPlayer(player);

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                    "" + context.getPackageName());
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource
                    (Uri.parse(mVideoCacheService.getCachedUrl(entity.videoUrl)));
            // resetPosition and resetState are both true, so playback starts from the beginning
            // with no state kept from before.
            player.prepare(mediaSource, true, true);
            player.setPlayWhenReady(true);
        }
        else if (!FZUtils.isNullOrEmpty(entity.imageUrl)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            loaderOptions.setUrl(entity.imageUrl);
            loaderOptions.setTransformations(new LoaderOptions.Transformation[]{
                    LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            // Corner radius is 5dp converted to pixels for the current display.
            loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 5));
            imageLoader.load(coverImage, loaderOptions);
        }
    }
}
