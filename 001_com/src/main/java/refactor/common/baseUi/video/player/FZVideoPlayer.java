/*
 * Plays video through a VideoView, which creates and prepares its own MediaPlayer and forwards
 * events to the FZBasePlayer listener methods registered in setup. open stops any current playback
 * and sets the new path. The base onPrepared then starts playback through start(true) once
 * getDuration, read from the VideoView, is positive. Muting and, on older platforms, the info
 * listener are applied to the MediaPlayer handed to onPrepared.
 */
package refactor.common.baseUi.video.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.VideoView;

public class FZVideoPlayer extends FZBasePlayer implements FZIPlayer, MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {

    private VideoView videoView;

    public FZVideoPlayer(VideoView videoView, Context context, boolean muted, String source) {
        super(context);
        setup(videoView, context, muted, source);
    }

    private void setup(VideoView videoView, Context context, boolean muted, String source) {
        this.videoView = videoView;
        // Takes effect at each preparation, not when set.
        this.muted = muted;
        this.source = source;
        videoView.setOnPreparedListener(this);
        try {
            // VideoView gained setOnInfoListener in API 17; below that, onPrepared attaches the
            // listener to the MediaPlayer directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                videoView.setOnInfoListener(this);
        } catch (Exception ignored) {
        }
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
    }

    @Override
    public void open(String url, int position) {
        super.open(url, position);
        if (url == null) {
            return;
        }
        this.position = position;
        // release hides the view and stops playback, so the view is made visible again right
        // after; state then stays PREPARING until onPrepared.
        release();
        state = FZIPlayer.STATE_PREPARING;
        videoView.setVisibility(View.VISIBLE);
        // Setting the path makes the VideoView open and prepare the media itself, which ends in
        // onPrepared.
        videoView.setVideoPath(url);
        videoView.setBackgroundColor(Color.TRANSPARENT);
        videoView.requestFocus();
    }

    @Override
    public void start(boolean fromOpenSync) {
        super.start(fromOpenSync);
        try {
            if (videoView != null && !videoView.isPlaying()) {
                // Only the start coming from preparation seeks, and only for a positive saved
                // position.
                if (fromOpenSync && position > 0) {
                    videoView.seekTo(position);
                }
                videoView.start();
                state = FZIPlayer.STATE_PLAYING;
            }
        } catch (Exception e) {
            state = FZIPlayer.STATE_ERROR;
            if (callback != null)
                callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_ERROR, e.getMessage(), this);
        }
    }

    @Override
    public void pause() {
        super.pause();
        try {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                // Stores the paused offset in position.
                getCurrentPosition();
                state = FZIPlayer.STATE_PAUSE;
            }
        } catch (Exception e) {
            state = FZIPlayer.STATE_ERROR;
            if (callback != null)
                callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_ERROR, e.getMessage(), this);
        }
    }

    @Override
    public void release() {
        cancelTimer();
        if (videoView != null) {
            try {
                // stopPlayback releases the VideoView's MediaPlayer; errors are swallowed so
                // release still reaches super.release().
                state = FZIPlayer.STATE_IDLE;
                videoView.setVisibility(View.GONE);
                videoView.stopPlayback();
            } catch (Exception ignored) {
            }
        }
        super.release();
    }

    @Override
    public int getDuration() {
        return videoView != null ? videoView.getDuration() : 0;
    }

    public int getCurrentPosition() {
        // Caches the reading, so the last value stays available after the view is gone.
        if (videoView != null) {
            position = videoView.getCurrentPosition();
        }
        return position;
    }

    @Override
    public void seekTo(int position) {
        super.seekTo(position);
        // With no view the seek is dropped and position is left unchanged.
        if (videoView != null) {
            this.position = position;
            videoView.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (muted) {
            // Zero volume on both channels for a muted player.
            mp.setVolume(0, 0);
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
                mp.setOnInfoListener(this);
        } catch (Exception ignored) {
        }
        // Hands over to the shared preparation logic, which adopts mp and starts playback.
        super.onPrepared(mp);
    }
}
