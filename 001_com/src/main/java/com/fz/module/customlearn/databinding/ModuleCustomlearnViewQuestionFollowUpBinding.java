/*
 * Holds the views of the follow-up question layout for data binding: its Groups, image buttons,
 * texts, inner ConstraintLayouts, a WaveformView and a score-tip view. It also holds one bindable
 * click listener. The concrete subclass installs that listener on the tappable views. Callers
 * create an instance with inflate, which lets the Robust patch proxy answer first and otherwise
 * inflates through the data-binding library with its default component.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.view.WaveformView;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnViewQuestionFollowUpBinding extends ViewDataBinding {
    /**
     * Robust redirect consulted by the three-argument inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Group groupMyVoice;
    public final Group groupRecord;
    public final Group groupWave;
    public final ImageView imgBgRibbon;
    public final ImageView imgPlayAudio;
    public final ImageView imgPlayRecord;
    public final ImageView imgReplay;
    /**
     * Stored by the subclass's setClickListener; the subclass installs it on all tappable views at
     * once.
     */
    protected View.OnClickListener mClickListener;
    public final TextView tvFollowUpGrade;
    public final TextView tvRecord;
    public final TextView tvScore;
    public final WaveformView waveformView;
    /**
     * These eight views are the trailing constructor arguments; the subclass fills them from
     * mapBindings slots 17 to 24.
     */
    public final android.widget.ImageView imgMyVoice;
    public final android.widget.ImageView imgPlay;
    public final android.widget.ImageView imgRecord;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMyVoice;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlay;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRecording;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutScore;
    public final android.view.View viewScoreTip;


    /**
     * Takes the layout's views in a fixed order and stores those that have a matching field; no
     * content or listener is set here.
     */
    public ModuleCustomlearnViewQuestionFollowUpBinding(Object bindingComponent, View view, int localFieldCount, Group groupMyVoice, Group groupRecord, Group groupWave, ImageView imgBgRibbon, ImageView imgPlayRecord, ImageView imgPlayAudio, ImageView imgPoint, ImageView imgReplay, TextView tvClickTip, TextView tvFollowUpGrade, TextView tvMine, TextView tvOriginalAudio, TextView tvRecord, TextView tvScore, TextView tvTimeLimit, WaveformView waveformView, android.widget.ImageView imgMyVoice, android.widget.ImageView imgPlay, android.widget.ImageView imgRecord, androidx.constraintlayout.widget.ConstraintLayout layoutMyVoice, androidx.constraintlayout.widget.ConstraintLayout layoutPlay, androidx.constraintlayout.widget.ConstraintLayout layoutRecording, androidx.constraintlayout.widget.ConstraintLayout layoutScore, android.view.View viewScoreTip) {
        super(bindingComponent, view, localFieldCount);
        this.imgMyVoice = imgMyVoice;
        this.imgPlay = imgPlay;
        this.imgRecord = imgRecord;
        this.layoutMyVoice = layoutMyVoice;
        this.layoutPlay = layoutPlay;
        this.layoutRecording = layoutRecording;
        this.layoutScore = layoutScore;
        this.viewScoreTip = viewScoreTip;
        this.groupMyVoice = groupMyVoice;
        this.groupRecord = groupRecord;
        this.groupWave = groupWave;
        this.imgBgRibbon = imgBgRibbon;
        this.imgPlayRecord = imgPlayRecord;
        this.imgPlayAudio = imgPlayAudio;
        this.imgReplay = imgReplay;
        this.tvFollowUpGrade = tvFollowUpGrade;
        this.tvRecord = tvRecord;
        this.tvScore = tvScore;
        this.waveformView = waveformView;
    }

    /**
     * The subclass stores the listener, marks it dirty and schedules a rebind rather than touching
     * the views directly.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    public static ModuleCustomlearnViewQuestionFollowUpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 3163, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnViewQuestionFollowUpBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnViewQuestionFollowUpBinding) result.result;
        }
        // Without a patch result, delegates to the four-argument overload with the library's
        // default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnViewQuestionFollowUpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates module_customlearn_view_question_follow_up and binds it; the
        // result is cast to this type.
        return (ModuleCustomlearnViewQuestionFollowUpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_customlearn_view_question_follow_up, viewGroup, attachToParent, bindingComponent);
    }
}
