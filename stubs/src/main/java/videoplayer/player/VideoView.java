// Stand-in for DKVideoPlayer's com.dueeeke.videoplayer.player.VideoView (package prefix stripped), on android.media.MediaPlayer
package videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import videoplayer.controller.BaseVideoController;
import videoplayer.util.PlayerUtils;

/**
 * A video player view: a picture (TextureView) under a controller, playing a url with
 * {@link MediaPlayer}. The video may come with a separate audio url; then the picture is muted
 * and a second player plays the audio in step with it.
 *
 * @param <P> the kind of player behind the view
 */
public class VideoView<P extends MediaPlayer> extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected MediaPlayer mMediaPlayer;
    protected MediaPlayer mAudioPlayer;
    protected BaseVideoController mVideoController;
    protected final FrameLayout mPlayerContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;

    protected String mUrl;
    protected String mAudioUrl;
    protected int mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsFullScreen;
    private boolean mVideoPrepared;
    private boolean mAudioPrepared;

    protected List<OnStateChangeListener> mOnStateChangeListeners;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * DKVideoPlayer's setUrl takes a url and, optionally, a map of request headers; this stub's
     * second argument is an audio url that a second MediaPlayer plays instead.
     */
    public void setUrl(String url, String audioUrl) {
        mUrl = url;
        mAudioUrl = audioUrl;
    }

    public void setVideoController(BaseVideoController controller) {
        mPlayerContainer.removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Starts from idle (asking first when only a mobile network is there), or resumes. */
    public void start() {
        // DKVideoPlayer's VideoView can also ask for audio focus before it plays; this stub never
        // requests or gives up audio focus here, in pause or in release.
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR || mCurrentPlayState == STATE_START_ABORT) {
            if (showNetWarning()) {
                setPlayState(STATE_START_ABORT);
                return;
            }
            startPrepare();
        } else if (isInPlaybackState()) {
            mMediaPlayer.start();
            if (mAudioPlayer != null) {
                mAudioPlayer.seekTo(mMediaPlayer.getCurrentPosition());
                mAudioPlayer.start();
            }
            setPlayState(STATE_PLAYING);
        }
        setKeepScreenOn(true);
    }

    private boolean showNetWarning() {
        if (mUrl == null || !mUrl.startsWith("http")) {
            return false;
        }
        // This check needs no controller, whereas DKVideoPlayer's VideoView asks its controller
        // and never warns when no controller is set.
        return PlayerUtils.getPlayerType(getContext()) == PlayerUtils.NETWORK_MOBILE
                && !VideoViewManager.instance().playOnMobileNetwork();
    }

    protected void startPrepare() {
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        releasePlayers();
        mVideoPrepared = false;
        mAudioPrepared = TextUtils.isEmpty(mAudioUrl);
        addDisplay();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.setOnPreparedListener(mp -> {
                mVideoPrepared = true;
                onPrepared();
            });
            mMediaPlayer.setOnCompletionListener(mp -> onCompletion());
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onError();
                return true;
            });
            mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setPlayState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setPlayState(STATE_BUFFERED);
                }
                return true;
            });
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            if (!TextUtils.isEmpty(mAudioUrl)) {
                mMediaPlayer.setVolume(0f, 0f);
                mAudioPlayer = new MediaPlayer();
                mAudioPlayer.setDataSource(mAudioUrl);
                mAudioPlayer.setOnPreparedListener(mp -> {
                    mAudioPrepared = true;
                    onPrepared();
                });
                mAudioPlayer.setOnErrorListener((mp, what, extra) -> {
                    onError();
                    return true;
                });
                mAudioPlayer.prepareAsync();
            }
            mMediaPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
            setPlayerState(isFullScreen() ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        } catch (Exception e) {
            onError();
        }
    }

    private void onPrepared() {
        if (!mVideoPrepared || !mAudioPrepared || mMediaPlayer == null) {
            return;
        }
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            seekTo(mCurrentPosition);
        }
        mMediaPlayer.start();
        if (mAudioPlayer != null) {
            mAudioPlayer.start();
        }
        setPlayState(STATE_PLAYING);
    }

    private void onCompletion() {
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    private void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    private void addDisplay() {
        if (mTextureView != null) {
            mPlayerContainer.removeView(mTextureView);
        }
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        mPlayerContainer.addView(mTextureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            if (mAudioPlayer != null) {
                mAudioPlayer.pause();
            }
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
        }
    }

    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        // DKVideoPlayer's release also saves the playback position through the progress manager
        // set in its configuration; this stub keeps none, so a later start begins at 0 unless
        // skipPositionWhenPlay is called first.
        releasePlayers();
        if (mTextureView != null) {
            mPlayerContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mCurrentPosition = 0;
        setKeepScreenOn(false);
        setPlayState(STATE_IDLE);
    }

    private void releasePlayers() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        startPrepare();
    }

    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo((int) pos);
            if (mAudioPlayer != null) {
                mAudioPlayer.seekTo((int) pos);
            }
        }
    }

    /** The position the next playback starts from. */
    public void skipPositionWhenPlay(int position) {
        mCurrentPosition = position;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT;
    }

    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        return mCurrentPosition;
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /** Moves the picture and controller onto the activity's window, in landscape. */
    public void startFullScreen() {
        if (mIsFullScreen) {
            return;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mIsFullScreen = true;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Puts the picture and controller back into this view, in portrait. */
    public void stopFullScreen() {
        if (!mIsFullScreen) {
            return;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mIsFullScreen = false;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView.removeView(mPlayerContainer);
        addView(mPlayerContainer);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setPlayerState(PLAYER_NORMAL);
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                l.onPlayStateChanged(playState);
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                l.onPlayerStateChanged(playerState);
            }
        }
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    /** Replaces every listener set before with this one. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        } else {
            mOnStateChangeListeners.clear();
        }
        mOnStateChangeListeners.add(listener);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered, 8 start aborted. Player states: 10 normal, 11 full screen. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
