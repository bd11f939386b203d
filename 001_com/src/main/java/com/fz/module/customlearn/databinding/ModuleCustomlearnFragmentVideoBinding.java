/*
 * Binds the video layout. It holds the cover and play images, top and bottom bars, a PlayerView, a
 * ViewPager and the title, time, duration, progress, speed, tip and next text views. It also
 * carries bindable LoaderOptions, a click listener and a VideoViewModel. A concrete subclass
 * implements four setters, including one for a VideoHostViewModel that has no field in this class.
 * The three-argument inflate asks PatchProxy first, then inflates
 * module_customlearn_fragment_video through ViewDataBinding.inflateInternal with the default
 * component.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.video.VideoHostViewModel;
import com.fz.module.customlearn.video.VideoViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.view.BLTextView;

public abstract class ModuleCustomlearnFragmentVideoBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Image loading options, written only through setLoaderOptions in a subclass.
     */
    @Bindable
    protected LoaderOptions loaderOptions;

    /**
     * Written only through setClickListener in a subclass.
     */
    @Bindable
    protected View.OnClickListener onClickListener;

    /**
     * Written only through setViewModel in a subclass.
     */
    @Bindable
    protected VideoViewModel viewModel;

    public final ImageView ivCover;
    public final ImageView ivPlay;

    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutTop;

    public final PlayerView playerView;

    public final TextView tvDuration;
    public final TextView tvNext;
    public final TextView tvProgress;
    public final BLTextView tvSpeed;
    public final TextView tvTime;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final View viewDivider;
    public final ViewPager vpVideo;


    /**
     * Takes every bound view, including viewTop and viewBottom, but keeps fields for only a
     * subset. _localFieldCount goes to the base class unchanged.
     */
    public ModuleCustomlearnFragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView ivCover, ImageView ivPlay, ConstraintLayout layoutTop,
                                                 ConstraintLayout layoutBottom, PlayerView playerView, TextView tvTitle,
                                                 TextView tvTime, TextView tvDuration, TextView tvProgress,
                                                 BLTextView tvSpeed, TextView tvTip, TextView tvNext, View viewTop,
                                                 View viewDivider, View viewBottom, ViewPager vpVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.playerView = playerView;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.tvSpeed = tvSpeed;
        this.tvTip = tvTip;
        this.tvNext = tvNext;
        this.viewDivider = viewDivider;
        this.vpVideo = vpVideo;

    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * No field holds this model here, so a subclass decides where it is kept and how it is used.
     */
    public abstract void setHostViewModel(@Nullable VideoHostViewModel viewModel);

    /**
     * A null value is allowed by the annotation, so subclasses must handle missing options.
     */
    public abstract void setLoaderOptions(@Nullable LoaderOptions options);

    public abstract void setViewModel(@Nullable VideoViewModel viewModel);


    @NonNull
    public static ModuleCustomlearnFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy's argument array, while its
        // declared type stays Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3034, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnFragmentVideoBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleCustomlearnFragmentVideoBinding) proxyResult.result;
        } else {
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    @Deprecated
    public static ModuleCustomlearnFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal returns a ViewDataBinding that is cast to this type. The component may
        // be null and is passed on unchanged.
        return (ModuleCustomlearnFragmentVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_video, parent, attachToParent, component);
    }

}
