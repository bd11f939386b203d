/*
 * Base holder for warm-up rows, adding playAudio and stopAudio so an owner can control any row's
 * audio the same way.
 */
package com.fz.module.lightlesson.lessonWarmUp.vh;

import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class WarmUpVH<D> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void playAudio();

    public abstract void stopAudio();
}
