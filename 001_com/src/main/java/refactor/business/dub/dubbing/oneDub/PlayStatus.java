/*
 * Three playback states for dubbing: play, pause, and resume after pausing.
 */
package refactor.business.dub.dubbing.oneDub;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 播放的状态,对Dubbing
 */
public enum PlayStatus {
    PLAY,
    PAUSE,
    RESUME;

    public static ChangeQuickRedirect changeQuickRedirect;
}
