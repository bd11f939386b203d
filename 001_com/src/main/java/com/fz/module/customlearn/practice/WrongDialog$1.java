/*
 * Keeps the frame animation on the dialog's iconThird view in step with the primary audio player
 * that WrongDialog builds when it is shown. The animation starts while that player is playing and
 * stops as soon as it is not.
 */
package com.fz.module.customlearn.practice;

import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.google.android.exoplayer2.Player;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WrongDialog$1 implements Player.EventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WrongDialog dialog;

    WrongDialog$1(WrongDialog wrongDialog) {
        this.dialog = wrongDialog;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Robust hot-patch hook: when a patch for this method is installed, the patch handles the
        // call and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3505, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isPlaying) {
            // Reads binding through the owning dialog, so it relies on onCreate having already
            // inflated it.
            CustomLearnUtils.startFrameAnimation(this.dialog.binding.iconThird);
        } else {
            CustomLearnUtils.stopFrameAnimation(this.dialog.binding.iconThird);
        }
    }
}
