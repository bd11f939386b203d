/*
 * Declares the view holder for the video-sentence exercise screen. It keeps final references to
 * the player, the play and next images, the subtitle scroll area, the two subtitle texts and the
 * mask view, plus the bound exercise. Instances come from the static bind methods, which hand an
 * inflated view to the data binding library. The concrete subclass implements setExercise and
 * fills the subtitle text from the exercise.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.RoundPlayerView;
import com.fz.module.lightlesson.exercise.videoSentence.VideoSentenceExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleLightlessonExerciseVideoSentenceBinding extends ViewDataBinding {
    /**
     * When a replacement is installed here, PatchProxy returns its result and the static bind
     * below skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the setExercise implementation writes this, and getExercise returns it as is, so it is
     * null until one is set.
     */
    protected VideoSentenceExercise exercise;
    public final ImageView imageNext;
    public final ImageView imgVideoPlay;
    public final RoundPlayerView playerView;
    public final ScrollView svSrt;
    public final TextView tvHideSrt;
    public final TextView tvSrt;
    public final View viewVideoMask;

    public ModuleLightlessonExerciseVideoSentenceBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageNext, ImageView imgVideoPlay, RoundPlayerView playerView, ScrollView svSrt, TextView tvHideSrt, TextView tvSrt, View viewVideoMask) {
        super(bindingComponent, root, localFieldCount);
        this.imageNext = imageNext;
        this.imgVideoPlay = imgVideoPlay;
        this.playerView = playerView;
        this.svSrt = svSrt;
        this.tvHideSrt = tvHideSrt;
        this.tvSrt = tvSrt;
        this.viewVideoMask = viewVideoMask;
    }

    @Deprecated
    public static ModuleLightlessonExerciseVideoSentenceBinding bind(View view, Object component) {
        // Delegates to the data binding library with the
        // module_lightlesson_exercise_video_sentence layout id and casts the result to this type.
        return (ModuleLightlessonExerciseVideoSentenceBinding) ViewDataBinding.bind(component, view, R.layout.module_lightlesson_exercise_video_sentence);
    }

    public static ModuleLightlessonExerciseVideoSentenceBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8132, new Class[]{View.class}, ModuleLightlessonExerciseVideoSentenceBinding.class);
        // If no redirect supplies a binding, this falls back to the deprecated overload with the
        // library's default component.
        return proxy.isSupported ? (ModuleLightlessonExerciseVideoSentenceBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    public VideoSentenceExercise getExercise() {
        return this.exercise;
    }

    public abstract void setExercise(VideoSentenceExercise videoSentenceExercise);
}
