/*
 * Declares the view references and bindable variables for the video host layout, and inflates that
 * layout into its binding. The constructor takes the views by position and keeps them in public
 * final fields. Concrete subclasses must supply the two abstract setters. inflate uses
 * DataBindingUtil's default component unless a PatchProxy redirect supplies the result.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ui.VerticalViewPager;
import com.fz.module.customlearn.video.VideoHostViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentVideoHostBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Group groupControls;
    public final ImageView imagePlay;
    public final ConstraintLayout layoutRoot;
    public final ProgressBar progressBar;
    public final Space spaceBottom;
    public final TextView textModeAll;
    public final TextView textModeHide;
    public final TextView textModeShow;
    public final GradientTextView textModeSwitch;
    public final GradientTextView textSrt;
    public final GradientTextView textTitle;
    public final TextView textVocabularyTitle;
    /**
     * Backing fields for the two bindable variables; the abstract setters below are where a
     * subclass stores them.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    @Bindable
    protected VideoHostViewModel mViewModel;
    public final VerticalViewPager pagerVocabulary;

    public abstract void setClickHandler(@Nullable View.OnClickListener onClickListener);

    public abstract void setViewModel(@Nullable VideoHostViewModel videoHostViewModel);

    public final android.widget.TextView btnFollowUp;
    public final android.widget.TextView btnPlayMode;
    public final android.widget.TextView btnPractice;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observed-field slots; the view
     * arguments are matched by position, so the order here must match the subclass's call.
     */
    public ModuleCustomlearnFragmentVideoHostBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupControls, ImageView imagePlay, ConstraintLayout layoutRoot, ProgressBar progressBar, Space spaceBottom, TextView textModeAll, TextView textModeShow, TextView textModeHide, GradientTextView textSrt, GradientTextView textModeSwitch, TextView textVocabularyTitle, GradientTextView textTitle, View view10, View view11, VerticalViewPager pagerVocabulary, android.widget.TextView btnFollowUp, android.widget.TextView btnPlayMode, android.widget.TextView btnPractice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollowUp = btnFollowUp;
        this.btnPlayMode = btnPlayMode;
        this.btnPractice = btnPractice;
        this.groupControls = groupControls;
        this.imagePlay = imagePlay;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.spaceBottom = spaceBottom;
        this.textModeAll = textModeAll;
        this.textModeShow = textModeShow;
        this.textModeHide = textModeHide;
        this.textSrt = textSrt;
        this.textModeSwitch = textModeSwitch;
        this.textVocabularyTitle = textVocabularyTitle;
        this.textTitle = textTitle;
        this.pagerVocabulary = pagerVocabulary;
    }

    /**
     * In the three-argument form, a supported PatchProxy result is returned as it is; otherwise
     * the call goes to the four-argument form with DataBindingUtil's default component.
     */
    public static ModuleCustomlearnFragmentVideoHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3045, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnFragmentVideoHostBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentVideoHostBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnFragmentVideoHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by its resource id and returns its binding; the cast
        // relies on that binding being a subclass of this type.
        return (ModuleCustomlearnFragmentVideoHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_video_host, root, attachToRoot, component);
    }
}
