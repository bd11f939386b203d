/*
 * Shared base for the oral-show audio rows: it swaps a play/pause ImageView between the pause and
 * play drawables. Unless a subclass overrides onProgress, it forwards progress events to
 * AudioPlayListeners.notifyProgress together with the holder itself.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.viewHolder;

import android.view.View;
import android.widget.ImageView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.AudioPlayListeners;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class BaseAudioViewHolder extends BaseViewHolder<Object> implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Subclasses pass in their own button, so one base serves both row layouts.
     */
    public void showPauseIcon(ImageView playPauseButton) {
        if (PatchProxy.proxy(new Object[]{playPauseButton}, this, changeQuickRedirect, false, 10106, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        playPauseButton.setImageResource(R.drawable.exo_icon_pause);
    }

    public void showPlayIcon(ImageView playPauseButton) {
        if (PatchProxy.proxy(new Object[]{playPauseButton}, this, changeQuickRedirect, false, 10107, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        playPauseButton.setImageResource(R.drawable.exo_icon_play);
    }

    /**
     * UserAudioViewHolder relies on this default; TeachAudioViewHolder replaces it with its own
     * duration update.
     */
    @Override
    public void onProgress(String url, int progress, int duration) {
        AudioPlayListeners.notifyProgress(this, url, progress, duration);
    }
}
