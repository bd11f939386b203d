/*
 * Wraps one ExoPlayer and a PlayerView whose built-in controller is turned off, so controls come
 * from BaseVideoView. setVideoUrl and then prepare load the media, and start sets play-when-ready.
 * The player listener turns ExoPlayer state changes and errors into codes for the common listener,
 * and nothing is reported while that listener is unset.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * BaseVideoView playing one URL with ExoPlayer. Playback states go to the common listener as
 * -1 error, 1 idle, 2 buffering, 3 playing, 4 paused, 5 ended.
 */
public class SimpleExoVideoView extends BaseVideoView {
    private final SimpleExoPlayer player;
    private final PlayerView playerView;
    private String videoUrl;

    public SimpleExoVideoView(Context context) {
        super(context);
        player = new SimpleExoPlayer.Builder(context).build();
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // STATE_READY splits into 3 (playing) or 4 (paused) by play-when-ready, and
                // STATE_ENDED becomes 5; idle and buffering pass through as ExoPlayer's own values
                // 1 and 2.
                report(state == Player.STATE_ENDED ? 5 : state == Player.STATE_READY ? (player.getPlayWhenReady() ? 3 : 4) : state, null);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // A play or pause while idle or buffering is not reported here; the later change
                // to READY reports it through onPlaybackStateChanged.
                if (player.getPlaybackState() == Player.STATE_READY) {
                    report(playWhenReady ? 3 : 4, null);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                report(-1, error.getMessage());
            }
        });
    }

    private void report(int event, String value) {
        if (commonListener != null) {
            commonListener.onEventReport(event, value);
        }
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    public void prepare() {
        // Does nothing until setVideoUrl has been called; playback begins only once
        // play-when-ready is true, which start() sets.
        if (videoUrl != null) {
            player.setMediaItem(MediaItem.fromUri(videoUrl));
            player.prepare();
        }
    }

    /**
     * Rounds the corners of the video by radius pixels.
     */
    public void setRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the view's size each time it is asked for, so the
                // corners follow resizes; a radius of 0 or less turns clipping off.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    public void setMute(boolean mute) {
        player.setVolume(mute ? 0f : 1f);
        if (commonListener != null) {
            // Reports the volume the player holds after the change: 0 when muted, 1 otherwise.
            commonListener.onVolumeChanged(player.getVolume());
        }
    }

    public void release() {
        player.release();
    }

    @Override
    public int getDuration() {
        long duration = player.getDuration();
        // ExoPlayer gives a negative value while the duration is unknown, and that becomes 0 here.
        return duration < 0 ? 0 : (int) duration;
    }

    @Override
    public int getCurDuration() {
        return (int) player.getCurrentPosition();
    }

    @Override
    public void seekTo(int mSec) {
        player.seekTo(mSec);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void start() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        // ExoPlayer's stop returns the player to idle, and it needs prepare() again before start()
        // plays.
        player.stop();
    }

    @Override
    public boolean setVolume(float volume) {
        player.setVolume(volume);
        return true;
    }

    @Override
    public PlayerView getCoreView() {
        return playerView;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }
}
