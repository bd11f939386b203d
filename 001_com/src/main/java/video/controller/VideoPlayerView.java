/*
 * Plays video inside a frame layout: a black container holds a TextureView whose surface goes to
 * the shared MediaManager player, and the top and bottom bars attach themselves and are kept in a
 * map so events can reach each one. prepareVideo adds the texture view. On the first call for an
 * entity it also requests audio focus, keeps the screen on and starts preparing the URL, and
 * onPrepared then starts playback. A click on the container flips controlsVisible and sends a show
 * or hide event to every bar. startFullscreenView switches between this view and a second instance
 * that shares the same entity, and swaps the two in VideoPlayerListenerManager.
 */
package video.controller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.support.v7.widget.ContentFrameLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import fm.manager.MediaManager;
import fm.utils.VideoUtils;
import fm.video.MediaPlayerListener;
import fm.video.ResizeTextureView;
import fm.video.VideoPlayerLayout;

import java.util.HashMap;
import java.util.Map;

import video.barview.BottomBarView;
import video.barview.TopBarView;
import video.entity.BaseVideoEntity;
import video.interfaces.BarListener;

/**
 * 视频播放器
 *
 * 控制条均通过代码添加
 */
public class VideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener, View.OnClickListener, View.OnTouchListener, MediaPlayerListener {

    public static final String TAG = "VideoPlayerView";

    /**
     * Set as the container's id so that onClick can recognise clicks on the container.
     */
    public static final int TEXTURE_VIEW_ID = 25148147;

    /**
     * Request headers passed with the URL to MediaManager.prepare; the map is empty unless a
     * caller fills it.
     */
    public Map<String, String> mapHeadData = new HashMap<>();

    /**
     * Created in init and holds the current texture view; this view receives its click and touch
     * callbacks.
     */
    public ViewGroup mTextureViewContainer;

    /**
     * Wraps the latest SurfaceTexture; the previous one is released when a new texture becomes
     * available.
     */
    public Surface mSurface;

    /**
     * The fullscreen copy is given this same object, so both views share needsPrepare, fullscreen
     * and controlsVisible.
     */
    protected BaseVideoEntity mVideoEntity = new BaseVideoEntity();

    /**
     * Bars are keyed by simple class name, so a second bar of the same class replaces the first.
     */
    protected Map<String, BarListener> mViewMap = new HashMap<>();

    public VideoPlayerView(Context context) {
        super(context);

        // The default source and no-cache setting are applied before init, so attachTo sees them.
        mVideoEntity.url = "http://videos.example/sample_480.mp4";
        mVideoEntity.cacheWithPlay = false;

        init(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mVideoEntity.url = "http://videos.example/sample_480.mp4";
        mVideoEntity.cacheWithPlay = false;

        init(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mVideoEntity.url = "http://videos.example/sample_480.mp4";
        mVideoEntity.cacheWithPlay = false;

        init(context, attrs);
    }

    /**
     * Replaces only the reference: bars attached earlier were handed the previous object, which is
     * why startFullscreenView runs init again after calling this.
     */
    public void setVideoEntity(BaseVideoEntity entity) {
        mVideoEntity = entity;
    }


    /**
     * The container is added first; each bar's attachTo then receives this view as its parent.
     */
    private void init(Context context, AttributeSet attrs) {

        mTextureViewContainer = new RelativeLayout(context);
        mTextureViewContainer.setId(TEXTURE_VIEW_ID);
        mTextureViewContainer.setBackgroundColor(Color.BLACK);
        mTextureViewContainer.setOnClickListener(this);
        mTextureViewContainer.setOnTouchListener(this);
        addView(mTextureViewContainer);

        BarListener topBar = createTopBar();
        if (topBar != null) {
            topBar.attachTo(context, mVideoEntity, this);
            mViewMap.put(topBar.getClass().getSimpleName(), topBar);
        }

        BarListener bottomBar = new BottomBarView();
        if (bottomBar != null) {
            bottomBar.attachTo(context, mVideoEntity, this);
            mViewMap.put(bottomBar.getClass().getSimpleName(), bottomBar);
        }
    }

    /**
     * Subclasses can override this; returning null leaves out the top bar.
     */
    protected BarListener createTopBar() {
        return new TopBarView();
    }

    /**
     * needsPrepare gates the one-time setup, so later calls, such as from the fullscreen copy
     * sharing a prepared entity, only rebuild the texture view.
     */
    public void prepareVideo() {
        if (mVideoEntity.needsPrepare) {
            Log.d(TAG, "prepareVideo [" + this.hashCode() + "] ");
            addTextureView();

            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            VideoUtils.getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            MediaManager.instance().prepare(mVideoEntity.url, mapHeadData, mVideoEntity.cacheWithPlay);

            MediaManager.instance().bufferPercent = 0;

            // Cleared so that later calls for this entity skip preparing again.
            mVideoEntity.needsPrepare = false;

        } else {
            addTextureView();
        }
    }

    /**
     * Static, so every player view shares one listener. Full loss defers to VideoPlayerLayout,
     * transient loss pauses a playing player, and gain resumes nothing.
     */
    public static AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS: {
                    VideoPlayerLayout.onAudioFocusLoss();
                    Log.d(TAG, "AUDIOFOCUS_LOSS [" + this.hashCode() + "]");
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    if (MediaManager.instance().mediaPlayer.isPlaying()) {
                        MediaManager.instance().mediaPlayer.pause();
                    }
                    Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "]");
                    break;
                }
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
            }
        }
    };

    /**
     * MediaManager.textureView is static, so each call replaces the texture used by any instance;
     * the surface callback below then moves the player's output onto it.
     */
    public void addTextureView() {
        Log.d(TAG, "addTextureView [" + this.hashCode() + "] ");
        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        MediaManager.textureView = null;
        MediaManager.textureView = new ResizeTextureView(getContext());
        MediaManager.textureView.setSurfaceTextureListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mTextureViewContainer.addView(MediaManager.textureView, layoutParams);
    }

    /**
     * Enabling fullscreen requests landscape, builds a copy on the shared entity, adds it to the
     * activity content and records this view as the fullscreen listener. Disabling it requests
     * portrait, removes this view and hands control back through goToOtherListener. The flag flips
     * only after either branch.
     */
    public void startFullscreenView() {
        if (mVideoEntity.fullscreen) {
            VideoUtils.getAppCompatActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ContentFrameLayout vp = (ContentFrameLayout) (VideoUtils.getAppCompatActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT));
            vp.removeView(this);
            goToOtherListener();
        } else {
            VideoUtils.getAppCompatActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ContentFrameLayout vp = (ContentFrameLayout) (VideoUtils.getAppCompatActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT));
            final VideoPlayerView fullscreenView = new VideoPlayerView(getContext(), null);
            fullscreenView.setVideoEntity(mVideoEntity);
            // The constructor already ran init with a default entity; clearing and rerunning it
            // attaches fresh bars to the shared entity.
            fullscreenView.removeAllViews();
            fullscreenView.mViewMap.clear();
            fullscreenView.init(getContext(), null);
            // needsPrepare is normally already false here, so this only adds a texture and moves
            // the video output onto the copy.
            fullscreenView.prepareVideo();
            vp.addView(fullscreenView);

            VideoPlayerListenerManager.setFullscreenListener(this);
            VideoPlayerListenerManager.setStandardListener(fullscreenView);
        }
        mVideoEntity.fullscreen = !mVideoEntity.fullscreen;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        Log.i(TAG, "onSurfaceTextureAvailable [" + this.hashCode() + "] ");
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = new Surface(surfaceTexture);
        MediaManager.instance().setDisplay(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceTexture.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onPrepared() {
        MediaManager.instance().mediaPlayer.start();
    }

    @Override
    public void onAutoCompletion() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onError(int what, int extra) {

    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    public void autoFullscreenLeft() {

    }

    public void autoFullscreenRight() {

    }

    public void autoQuitFullscreen() {

    }

    @Override
    public void goBackThisListener() {
        addTextureView();
    }

    /* 全屏监听器恢复为标准监听器 */
    @Override
    public boolean goToOtherListener() {
        VideoPlayerListenerManager.setStandardListener(VideoPlayerListenerManager.getFullscreenListener());
        VideoPlayerListenerManager.setFullscreenListener(null);
        VideoPlayerListenerManager.getStandardListener().goBackThisListener();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouch ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onTouch ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onTouch ACTION_MOVE");
                break;
        }

        return false;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case TEXTURE_VIEW_ID: {
                mVideoEntity.controlsVisible = !mVideoEntity.controlsVisible;
                eventChildViewUpdate(mVideoEntity.controlsVisible ? "video.event.all.show" : "video.event.all.hide");
                break;
            }
        }

    }

    /**
     * Bars receive the event in HashMap iteration order, which is unspecified.
     */
    protected void eventChildViewUpdate(String evt) {
        for (String key : mViewMap.keySet()) {
            mViewMap.get(key).handleEvent(evt);
        }
    }

    public void eventOtherChildViewUpdate(String evt) {
        eventChildViewUpdate(evt);
    }
}
