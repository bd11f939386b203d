/*
 * Wraps a SimpleExoPlayer to preview and trim the video at dataSource. setDataSource reads the
 * duration into clipEnd, polling the player when metadata lacks it, and prepares the full source.
 * setClip rebuilds that source as a ClippingMediaSource between clipStart and clipEnd. Player
 * events update state and notify OnChangedListener. While playing, a Handler repeats
 * updateProgress every 15 ms to push position, duration and "mm:ss/mm:ss" text. Once the video
 * size is known, the TextureView and its AbsoluteLayout parent are resized to fit the view, and
 * videoScale records video pixels per view pixel. release cancels handler work and frees the
 * player.
 */
package com.fz.ugc.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class UGCPlayer {

    /**
     * PLAY and PAUSE mirror the player's playWhenReady flag; ERROR is set by a playback error
     * until the next state change.
     */
    public enum State {
        ERROR, PAUSE, PLAY
    }

    /**
     * Progress values are in milliseconds within the current source; onTimeChanged receives the
     * same pair as "mm:ss/mm:ss".
     */
    public interface OnChangedListener{
        void onStateChanged(State state);
        void onProgress(long cur, long total);
        void onTimeChanged(String time);
    }

    TextureView textureView;
    /**
     * Starts as PAUSE; pause and play only act when the state differs from the one they request.
     */
    private State state = State.PAUSE;
    SimpleExoPlayer player;
    private Context context;
    private Handler handler;
    /**
     * clipStart and clipEnd are in milliseconds and are converted to microseconds only when
     * building the ClippingMediaSource.
     */
    public int clipStart;
    public int clipEnd;
    /**
     * Kept so setClip can rebuild the source; setDataSource therefore has to be called before
     * setClip.
     */
    private String dataSource;

    String timePattern = "mm:ss";
    /**
     * Formatting a millisecond count as a UTC time yields elapsed time, for example 65000 gives
     * "01:05". mm is the minute within the hour, so 3700000 (61:40) prints "01:40".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern);

    private float videoScale;//video float = video/view

    public UGCPlayer(Context context) {
        this.context = context;
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));


        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // State follows only playWhenReady, so buffering or reaching the end still reports
                // PLAY while playWhenReady is true.
                state = playWhenReady ? State.PLAY : State.PAUSE;

                if (listener != null) listener.onStateChanged(state);
            }

            @Override
            public void onSeekProcessed() {
                // Progress is pushed once after each seek, so a seek while paused still updates
                // the listener.
                if (listener!=null) updateProgress();
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // With state ERROR, both pause and play pass their guards and act on the player
                // again.
                state = State.ERROR;
                if (listener != null) listener.onStateChanged(state);
            }
        });
        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                if (textureView!=null){
                    float containerWidth = textureView.getMeasuredWidth();
                    float containerHeight = textureView.getMeasuredHeight();
                    float uiWidth;
                    float uiHeight;
                    // Fits the video inside the view while keeping its aspect ratio. Example: a
                    // 1080x1920 view and a 1920x1080 video give 0.5625 < 1.78, so the width is
                    // kept: uiWidth 1080, uiHeight 1080/1920*1080 = 607.5, cast to 607. When the
                    // view is relatively wider, the height is kept and the width is scaled
                    // instead.
                    if (containerWidth/containerHeight>(float) width/height){
                        uiHeight = containerHeight;
                        uiWidth = width*(uiHeight/height);
                    }else {
                        uiWidth = containerWidth;
                        uiHeight = uiWidth/width*height;
                    }
                    //修改Texture大小
                    AbsoluteLayout.LayoutParams textureLp = (AbsoluteLayout.LayoutParams) textureView.getLayoutParams();
                    textureLp.width = (int) uiWidth;
                    textureLp.height = (int) uiHeight;
                    textureView.setLayoutParams(textureLp);
                    //更新比例
                    videoScale = width/uiWidth;
                    //修改容器大小
                    AbsoluteLayout texturePanel = (AbsoluteLayout) textureView.getParent();
                    RelativeLayout.LayoutParams texturePanelLp = (RelativeLayout.LayoutParams) texturePanel.getLayoutParams();
                    texturePanelLp.width = (int) uiWidth;
                    texturePanelLp.height = (int) uiHeight;
                    texturePanel.setLayoutParams(texturePanelLp);

                }
            }
        });


        // The no-argument Handler binds to the constructing thread's Looper, so the player must be
        // built on a thread that has one, such as the main thread.
        handler = new Handler();
    }

    /**
     * Optional; every callback checks for null, and updateProgress is only reached when a listener
     * is set.
     */
    private OnChangedListener listener;

    public void pause() {
        if (state != State.PAUSE) {
            player.setPlayWhenReady(false);

        }
    }

    public void play() {
        if (state != State.PLAY) {
            player.setPlayWhenReady(true);
            //update progress
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener!=null) updateProgress();
                    if(state==State.PLAY){
                        handler.postDelayed(this,15);
                    }
                }
            },15);
        }
    }

    private void updateProgress() {
        // Positions are relative to the current source, so after setClip they count from the
        // clip's start.
        long pos = player.getCurrentPosition();
        long duration = player.getDuration();
        listener.onProgress(pos,duration);
        listener.onTimeChanged(String.format("%s/%s",timeFormat.format(pos),timeFormat.format(duration)));
    }

    public void release() {
        // Removes both the progress poll and any pending duration poll before the player is
        // released.
        handler.removeCallbacksAndMessages(null);
        player.stop();
        player.release();
        textureView = null;
    }

    public int getClipDuration() {
        // Clip length in milliseconds, for example 2000 to 7000 gives 5000.
        return clipEnd-clipStart;
    }

    public float getVideoScale() {
        return videoScale;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;

        //初始化裁剪参数
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A failure here is swallowed; the player still prepares from the same path below.
            retriever.setDataSource(dataSource);
        } catch (Exception e) {
            //ignored
        }

        String metaDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (TextUtils.isEmpty(metaDuration)) {
            //获取不到视频长度时 稍后从播放器读取
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long duration = player.getDuration();
                    if (duration == C.TIME_UNSET) {
                        handler.postDelayed(this, 500);
                    } else {
                        clipEnd = (int) duration;
                    }
                }
            },500);
        } else {
            // The metadata duration is a millisecond string, for example "15230" gives clipEnd
            // 15230; clipStart is left unchanged.
            clipEnd = Integer.parseInt(metaDuration);
        }

        try {
            retriever.release();
        } catch (Exception e) {
            //ignored
        }

        MediaSource mediaSource = ExoMediaSourceHelper.getInstance(context).getMediaSource(dataSource);
        player.prepare(mediaSource);
    }

    public void setClip(int start,int end) {
        this.clipStart = start;
        this.clipEnd = end;
        // Pausing and then stopping with reset drops the old source and position, so the clipped
        // source plays from its own start.
        pause();
        player.stop(true);
        // ClippingMediaSource takes microseconds, so a clip of 2000 to 7000 ms becomes 2000000 to
        // 7000000.
        MediaSource mediaSource = new ClippingMediaSource(ExoMediaSourceHelper.getInstance(context).getMediaSource(dataSource),clipStart*1000L,clipEnd*1000L);
        player.prepare(mediaSource);
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
        // The view must be set before the video size is reported, or onVideoSizeChanged finds it
        // null and skips the resize.
        player.setVideoTextureView(textureView);
    }

    /**
     * Milliseconds from clipStart to clipEnd: the whole video as setDataSource reads it, until
     * setClip cuts it.
     */
    public int getDuration() {
        return getClipDuration();
    }

    public long getPosition() {
        return player.getCurrentPosition();
    }

    public void setRepeat(boolean repeatMode){
        // REPEAT_MODE_ONE loops the current source, which is the clip after setClip.
        player.setRepeatMode(repeatMode? Player.REPEAT_MODE_ONE :Player.REPEAT_MODE_OFF);
    }

    public void seekTo(long time) {
        // The time is in milliseconds within the current source, so after setClip it is measured
        // from the clip's start.
        player.seekTo(time);
    }

    /**
     * Passing null stops all callbacks; the progress poll keeps running while playing but no
     * longer pushes updates.
     */
    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

}
