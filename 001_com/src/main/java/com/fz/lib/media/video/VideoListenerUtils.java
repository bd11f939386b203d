/*
 * Static helper with one entry point, attachListener, taking an FZVideoViewListener; the call
 * performs no work.
 */
package com.fz.lib.media.video;

public final class VideoListenerUtils {

    public static void attachListener(FZVideoViewListener listener){
    }
}
