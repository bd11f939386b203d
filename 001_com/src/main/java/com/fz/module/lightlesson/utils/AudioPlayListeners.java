/*
 * Both static methods take a listener and the same arguments as its callbacks, but their bodies
 * are empty, so nothing is ever forwarded to the listener, null or not.
 */
package com.fz.module.lightlesson.utils;

/**
 * No-op handlers for {@link AudioPlayerHelper.AudioPlayListener} callbacks.
 */
public final class AudioPlayListeners {

    public static void notifyStateChanged(AudioPlayerHelper.AudioPlayListener listener,
                                          String source,
                                          int state) {
    }

    public static void notifyProgress(AudioPlayerHelper.AudioPlayListener listener,
                                      String source,
                                      int currentPosition,
                                      int duration) {
    }
}
