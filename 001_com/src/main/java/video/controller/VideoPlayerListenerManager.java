/*
 * Keeps at most one standard and one fullscreen MediaPlayerListener in static fields, held through
 * weak references. Holding them this way does not by itself keep the listeners alive.
 */
package video.controller;

import fm.video.MediaPlayerListener;

import java.lang.ref.WeakReference;

public class VideoPlayerListenerManager {
    private static WeakReference<MediaPlayerListener> sStandardListener;
    private static WeakReference<MediaPlayerListener> sFullscreenListener;

    /**
     * Returns null when nothing was set, when it was cleared, or when the garbage collector has
     * reclaimed the listener.
     */
    public static MediaPlayerListener getStandardListener() {
        return sStandardListener == null ? null : sStandardListener.get();
    }

    public static MediaPlayerListener getFullscreenListener() {
        return sFullscreenListener == null ? null : sFullscreenListener.get();
    }

    public static void setStandardListener(MediaPlayerListener standardListener) {
        // Passing null clears the slot instead of wrapping null in a reference.
        if (standardListener == null) {
            sStandardListener = null;
        } else {
            sStandardListener = new WeakReference<>(standardListener);
        }
    }

    public static void setFullscreenListener(MediaPlayerListener fullscreenListener) {
        if (fullscreenListener == null) {
            sFullscreenListener = null;
        } else {
            sFullscreenListener = new WeakReference<>(fullscreenListener);
        }
    }
}
