/*
 * Declares the abstract data-binding class for the teach video control layout. It keeps references
 * to the back, play, pause, language, mode and mask views plus the mode container and top space.
 * It also holds the clickListener and viewModel variables that the subclass reads when binding.
 * bind creates an instance from this layout's id through ViewDataBinding, and bindDefault uses the
 * default component unless PatchProxy supplies a result.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.teach.TeachVideoViewModel;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubViewTeachVideoControlBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setClickListener; the subclass wraps it and attaches it to the back, play,
     * pause and mask views.
     */
    protected View.OnClickListener clickListener;

    public final ImageView imgBack;
    public final TextView languageText;
    public final View maskBottom;
    public final View maskTop;
    public final TextView modeText;
    public final ImageView pauseButton;
    public final ImageView playButton;
    public final ConstraintLayout rootLayout;
    protected TeachVideoViewModel viewModel;
    public final View exitMask;
    public final ConstraintLayout teachModeContainer;
    public final Space spaceTop;
    /**
     * Several fields take names that differ from their parameters: tvSwitchLanguage becomes
     * languageText, tvSwitchMode becomes modeText, imgPause becomes pauseButton, imgPlay becomes
     * playButton and layoutPlay becomes teachModeContainer. The exo views, tvExit, viewMaskBottom
     * and viewMaskTop are accepted but not kept.
     */
    public ModuleDubViewTeachVideoControlBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView exoDuration, ImageButton exoPause, ImageButton exoPlay, TextView exoPosition, DefaultTimeBar exoProgress, ImageView imgBack, ImageView imgPause, ImageView imgPlay, ConstraintLayout layoutPlay, ConstraintLayout rootLayout, Space spaceTop, TextView tvExit, TextView tvSwitchLanguage, TextView tvSwitchMode, View maskBottom, View maskTop, View exitMask, View viewMaskBottom, View viewMaskTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.languageText = tvSwitchLanguage;
        this.maskBottom = maskBottom;
        this.maskTop = maskTop;
        this.modeText = tvSwitchMode;
        this.pauseButton = imgPause;
        this.playButton = imgPlay;
        this.rootLayout = rootLayout;
        this.exitMask = exitMask;
        this.teachModeContainer = layoutPlay;
        this.spaceTop = spaceTop;
    }

    @Deprecated
    public static ModuleDubViewTeachVideoControlBinding bind(View root, Object component) {
        return (ModuleDubViewTeachVideoControlBinding) ViewDataBinding.bind(component, root, R.layout.module_dub_view_teach_video_control);
    }

    public static ModuleDubViewTeachVideoControlBinding bindDefault(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4692, new Class[]{View.class}, ModuleDubViewTeachVideoControlBinding.class);
        if (proxy.isSupported) {
            return (ModuleDubViewTeachVideoControlBinding) proxy.result;
        }
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores the listener, marks it dirty and requests a rebind; the listener
     * reaches the views on the next executeBindings.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Storing the view model sets a dirty bit that makes the next executeBindings re-read its
     * teachLanguage, teachMode and isPlaying LiveData.
     */
    public abstract void setViewModel(TeachVideoViewModel teachVideoViewModel);
}
