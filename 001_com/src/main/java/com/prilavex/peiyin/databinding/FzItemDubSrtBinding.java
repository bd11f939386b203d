/*
 * Declares the binding contract for an item layout: it keeps public, final references to the
 * item's image views, constraint groups, containers, scroll views, progress widgets and text
 * views, plus the click listener that a subclass binds. The constructor receives the views by
 * position from the subclass, which pulls them out of the inflated tree. The abstract setters for
 * the Srt and for the click listener are the variables the subclass implements. The static helpers
 * attach a binding to an existing view.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class FzItemDubSrtBinding extends ViewDataBinding {
    /** Robust hot-fix redirect. */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * playImage and recordImage, like ivDelete, ivCollect, ivSpeed, ivVolume, ivMore and ivShare
     * below, take the shared click listener in the subclass's executeBindings; the other image
     * views get no listener from this binding.
     */
    public final android.widget.ImageView playImage;
    public final android.widget.ImageView recordImage;
    /**
     * The three Groups are filled from the subclass's id table, not from binding tags, and no
     * property is bound on them.
     */
    public final androidx.constraintlayout.widget.Group groupRecord;
    public final androidx.constraintlayout.widget.Group groupPlay;
    public final androidx.constraintlayout.widget.Group groupEdit;
    public final android.widget.ImageView ivDelete;
    public final android.widget.ImageView ivCollect;
    public final android.widget.ImageView ivSpeed;
    public final android.widget.ImageView ivVolume;
    public final android.widget.ImageView ivLoop;
    public final android.widget.ImageView ivPrev;
    public final android.widget.ImageView ivNext;
    public final android.widget.ImageView ivMore;
    public final android.widget.ImageView ivShare;
    public final android.widget.ImageView ivLock;
    /**
     * shadowLayout, frameContainer, layoutBottom and layoutTop are containers found by id; the
     * binding sets nothing on them.
     */
    public final com.fz.lib.ui.shadow.ShadowConstraintLayout shadowLayout;
    public final android.widget.FrameLayout frameContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    /**
     * scrollSrtEn and scrollSrtCn use the SrtNestedScrollView type, so the layout must declare
     * that class, or the subclass's casts throw ClassCastException.
     */
    public final refactor.business.dub.dubbing.SrtNestedScrollView scrollSrtEn;
    /**
     * The subclass fills this from slot 0, which is the root of the item rather than a child view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    /**
     * The progress and seek widgets are exposed for the caller's code; this binding never sets
     * their progress.
     */
    public final android.widget.ProgressBar progressLoading;
    public final android.widget.ProgressBar progressRecording;
    public final android.widget.SeekBar seekProgress;
    public final refactor.business.dub.dubbing.SrtNestedScrollView scrollSrtCn;
    /**
     * Of the text views, only tvTime, tvStart, tvEnd, tvCount and tvHint receive the click
     * listener in the subclass; the rest are plain references.
     */
    public final android.widget.TextView tvSrtEn;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvIndex;
    public final android.widget.TextView tvStart;
    public final android.widget.TextView tvEnd;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvScore;
    public final android.widget.TextView tvDuration;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvHint;
    public final android.widget.TextView tvNote;
    public final android.widget.TextView tvTag;
    public final android.widget.TextView tvExtra;
    public final android.widget.TextView tvError;
    public final android.view.View divider;
    public final com.fz.lib.ui.view.WaveformView waveform;
    public final android.view.View gradingView;
    /**
     * Written by the subclass's setClickListener and read once per executeBindings pass; while it
     * is null, the click targets are given a null listener.
     */
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Arguments are matched by position, so the subclass's super call must list its bindings slots
     * in exactly this order; swapping two views of the same type still compiles but wires each
     * field to the wrong view.
     */
    public FzItemDubSrtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView playImage
        , android.widget.ImageView recordImage
        , androidx.constraintlayout.widget.Group groupRecord
        , androidx.constraintlayout.widget.Group groupPlay
        , androidx.constraintlayout.widget.Group groupEdit
        , android.widget.ImageView ivDelete
        , android.widget.ImageView imageView
        , android.widget.ImageView ivCollect
        , android.widget.ImageView ivSpeed
        , android.widget.ImageView ivVolume
        , android.widget.ImageView ivLoop
        , android.widget.ImageView ivPrev
        , android.widget.ImageView ivNext
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivShare
        , android.widget.ImageView ivLock
        , com.fz.lib.ui.shadow.ShadowConstraintLayout shadowLayout
        , android.widget.FrameLayout frameContainer
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , androidx.constraintlayout.widget.ConstraintLayout layoutVol
        , refactor.business.dub.dubbing.SrtNestedScrollView scrollSrtEn
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , android.widget.LinearLayout layoutPitch
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.widget.ProgressBar progressLoading
        , android.widget.ProgressBar progressRecording
        , android.widget.SeekBar seekProgress
        , android.widget.Space spaceBottom
        , android.widget.Space spaceTop
        , refactor.business.dub.dubbing.SrtNestedScrollView scrollSrtCn
        , android.widget.TextView tvSrtEn
        , android.widget.TextView tvTime
        , android.widget.TextView tvIndex
        , android.widget.TextView tvStart
        , android.widget.TextView tvEnd
        , android.widget.TextView tvTitle
        , android.widget.TextView tvScore
        , android.widget.TextView tvDuration
        , android.widget.TextView tvTip
        , android.widget.TextView tvSet
        , android.widget.TextView tvSetMax
        , android.widget.TextView tvLabel
        , android.widget.TextView tvName
        , android.widget.TextView tvCount
        , android.widget.TextView tvStatus
        , android.widget.TextView tvHint
        , android.widget.TextView tvNote
        , android.widget.TextView tvTag
        , android.widget.TextView tvExtra
        , android.widget.TextView tvError
        , android.view.View iconTop
        , android.view.View iconBottom
        , android.view.View divider
        , com.fz.lib.ui.view.WaveformView waveform
        , android.view.View gradingView
        ) {
        // The local field count is passed through unchanged; the subclass passes 1, which gives
        // one observable slot, the one its onFieldChange routes to onSrtChanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.playImage = playImage;
        this.recordImage = recordImage;
        this.groupRecord = groupRecord;
        this.groupPlay = groupPlay;
        this.groupEdit = groupEdit;
        this.ivDelete = ivDelete;
        this.ivCollect = ivCollect;
        this.ivSpeed = ivSpeed;
        this.ivVolume = ivVolume;
        this.ivLoop = ivLoop;
        this.ivPrev = ivPrev;
        this.ivNext = ivNext;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.ivLock = ivLock;
        this.shadowLayout = shadowLayout;
        this.frameContainer = frameContainer;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.scrollSrtEn = scrollSrtEn;
        this.layoutContent = layoutContent;
        this.progressLoading = progressLoading;
        this.progressRecording = progressRecording;
        this.seekProgress = seekProgress;
        this.scrollSrtCn = scrollSrtCn;
        this.tvSrtEn = tvSrtEn;
        this.tvTime = tvTime;
        this.tvIndex = tvIndex;
        this.tvStart = tvStart;
        this.tvEnd = tvEnd;
        this.tvTitle = tvTitle;
        this.tvScore = tvScore;
        this.tvDuration = tvDuration;
        this.tvTip = tvTip;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvCount = tvCount;
        this.tvStatus = tvStatus;
        this.tvHint = tvHint;
        this.tvNote = tvNote;
        this.tvTag = tvTag;
        this.tvExtra = tvExtra;
        this.tvError = tvError;
        this.divider = divider;
        this.waveform = waveform;
        this.gradingView = gradingView;
    }
    /**
     * The subclass's setVariable routes BR.srt here and BR.clickListener to setClickListener.
     */
    public abstract void setSrt(refactor.business.dub.dub.Srt Srt);

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    @Deprecated
    public static FzItemDubSrtBinding bindWithComponent(View view, Object component) {
        // Casts the result of bind for the component, view and layout resource id; a non-null
        // binding of another type makes the cast throw ClassCastException.
        return (FzItemDubSrtBinding)bind(component, view, 2131493493);
    }

    public static FzItemDubSrtBinding bindDefault(View view) {
        // The Robust patch gets the first say; otherwise the default DataBindingComponent is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21074, new Class[]{View.class}, FzItemDubSrtBinding.class);
        if (result.isSupported) {
            return (FzItemDubSrtBinding) result.result;
        }
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
