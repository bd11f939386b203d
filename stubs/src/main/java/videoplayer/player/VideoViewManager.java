// Stand-in for DKVideoPlayer's com.dueeeke.videoplayer.player.VideoViewManager (package prefix stripped)
package videoplayer.player;

import java.util.LinkedHashMap;

/**
 * Keeps the app's VideoViews by tag and the choice to play over a mobile network.
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    private final LinkedHashMap<String, VideoView<?>> mVideoViews = new LinkedHashMap<>();
    private boolean mPlayOnMobileNetwork;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        if (sInstance == null) {
            synchronized (VideoViewManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoViewManager();
                }
            }
        }
        return sInstance;
    }

    public boolean playOnMobileNetwork() {
        return mPlayOnMobileNetwork;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        mPlayOnMobileNetwork = playOnMobileNetwork;
    }

    /** A view added under a tag already in use releases the one it replaces. */
    public void add(VideoView<?> videoView, String tag) {
        VideoView<?> old = get(tag);
        if (old != null && old != videoView) {
            old.release();
        }
        mVideoViews.put(tag, videoView);
    }

    public VideoView<?> get(String tag) {
        return mVideoViews.get(tag);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }

    public void releaseByTag(String tag) {
        VideoView<?> videoView = get(tag);
        if (videoView != null) {
            videoView.release();
            remove(tag);
        }
    }
}
