/*
 * Holds a single MediaPlayer for the whole app and forwards every player event to whichever
 * listener VideoPlayerListenerManager currently returns as standard. prepare releases the old
 * player and builds a fresh one. It then wires this object as all of its listeners and starts
 * async preparation, and onPrepared later tells the listener the media is ready. The static
 * textureView is shared with the views. When it is set, its context opens the url with headers,
 * and size changes are pushed into it. A surface given through setDisplay before prepare is lost,
 * because prepare replaces the player.
 */
package fm.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import java.util.Map;

import fm.video.MediaPlayerListener;
import fm.video.ResizeTextureView;
import video.controller.VideoPlayerListenerManager;

/**
 * The one MediaPlayer that every player view shares; it reports to the standard listener of
 * VideoPlayerListenerManager.
 */
public class MediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    public static final String TAG = "MediaManager";

    /**
     * Set by the view that shows the video. When it is null, prepare falls back to
     * setDataSource(url), which sends no headers.
     */
    public static ResizeTextureView textureView;

    private static MediaManager sInstance;

    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The last percent reported to onBufferingUpdate; prepare does not reset it.
     */
    public int bufferPercent;
    /**
     * Reset to 0 by prepare and filled in by onVideoSizeChanged, so 0 means the size is not known
     * yet.
     */
    public int currentVideoWidth;
    public int currentVideoHeight;

    public static MediaManager instance() {
        if (sInstance == null) {
            sInstance = new MediaManager();
        }
        return sInstance;
    }

    /**
     * Loads url (with the given request headers) into a new player. cacheWithPlay asks for the
     * file to be kept while it plays; no cache is kept here, the url is always streamed.
     */
    public void prepare(String url, Map<String, String> mapHeadData, boolean cacheWithPlay) {
        // Releases the current player and swaps in a new idle one, so the setDataSource call below
        // is valid even if the old player was playing.
        releaseMediaPlayer();
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // The context overload is the one that accepts a header map.
            if (textureView != null && textureView.getContext() != null) {
                mediaPlayer.setDataSource(textureView.getContext(), Uri.parse(url), mapHeadData);
            } else {
                mediaPlayer.setDataSource(url);
            }
            // Preparation is async, so the calling thread does not block; onPrepared or onError
            // reports the outcome.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any setup failure, such as a bad url or an illegal state, is reported as an unknown
            // error with extra 0, through the same listener call a playback error uses.
            Log.e(TAG, "prepare " + url, e);
            MediaPlayerListener listener = VideoPlayerListenerManager.getStandardListener();
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // A fresh instance replaces the released one, so mediaPlayer is never left pointing at
            // a released player.
            mediaPlayer = new MediaPlayer();
        }
    }

    public void setDisplay(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        MediaPlayerListener listener = VideoPlayerListenerManager.getStandardListener();
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MediaPlayerListener listener = VideoPlayerListenerManager.getStandardListener();
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
        MediaPlayerListener listener = VideoPlayerListenerManager.getStandardListener();
        if (listener != null) {
            listener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        MediaPlayerListener listener = VideoPlayerListenerManager.getStandardListener();
        if (listener != null) {
            listener.onSeekComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        MediaPlayerListener listener = VideoPlayerListenerManager.getStandardListener();
        if (listener != null) {
            listener.onError(what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        MediaPlayerListener listener = VideoPlayerListenerManager.getStandardListener();
        if (listener != null) {
            listener.onInfo(what, extra);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        currentVideoWidth = width;
        currentVideoHeight = height;
        // Pushes the new size to the view before the listener hears of it, so the view can
        // re-measure to the new aspect ratio.
        if (textureView != null) {
            textureView.setVideoSize(width, height);
        }
        MediaPlayerListener listener = VideoPlayerListenerManager.getStandardListener();
        if (listener != null) {
            listener.onVideoSizeChanged();
        }
    }
}
