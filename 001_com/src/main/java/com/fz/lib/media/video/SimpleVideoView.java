/*
 * Video view built on BaseVideoView whose playback calls have no effect: duration and position
 * report 0, isPlaying, isFullScreen and setVolume report false, and seekTo, start and stop do
 * nothing. Only getCoreView has logic: it first offers the call to PatchProxy and, if the proxy
 * reports it as supported, returns the proxy's result; otherwise it falls through to
 * getCoreView_2, which returns null.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SimpleVideoView extends BaseVideoView{
    /**
     * Static hook handed to PatchProxy.proxy; the proxy's result is used only when it reports
     * isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleVideoView(Context context) {
        super(context);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurDuration() {
        return 0;
    }

    @Override
    public void seekTo(int mSec) {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public boolean setVolume(float volume) {
        return false;
    }

    @Override
    public Object getCoreView() {
        // Index 1105 identifies this method to the proxy. With no supported patch, the result
        // comes from getCoreView_2, so callers get null and must handle it.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1105, new Class[0],
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return getCoreView_2();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public VideoView getCoreView_2() {
        return null;
    }
}
