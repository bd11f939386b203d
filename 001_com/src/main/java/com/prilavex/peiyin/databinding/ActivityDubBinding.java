/*
 * Abstract data-binding class for the dubbing screen's layout. It holds final references to named
 * views and the three binding variables: image loader options, a click listener and a
 * DubViewModel. The generated subclass implements their setters and applies them to the views. The
 * single-argument inflate consults the PatchProxy redirect first and otherwise inflates through
 * ViewDataBinding.inflateInternal with the default binding component.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.dub.DubViewModel;
import refactor.business.dub.dubbing.DubRecyclerView;
import refactor.business.schoolClass.view.widget.WaveformViewGreen;

public abstract class ActivityDubBinding extends ViewDataBinding {
    /**
     * Static redirect handle consulted by PatchProxy.proxy in the single-argument inflate. While
     * it yields no supported result, normal inflation runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Group topGroup;

    public final Group middleGroup;

    public final Group bottomGroup;

    /**
     * The subclass gives this view the shared click listener in executeBindings, together with
     * prevImage, nextImage, freeGradeLayout, actionText, maskView, touchView and waveformView.
     */
    public final ImageView playImage;

    /**
     * The subclass loads this from the view model's showCover string using loaderOptions, passing
     * null when there is no view model.
     */
    public final ImageView coverImage;

    public final ImageView prevImage;

    public final ImageView nextImage;

    public final ImageView moreImage;

    public final LinearLayout contentLayout;

    /**
     * Shown only while the view model's showFreeGrade is true; a null value unboxes to false and
     * makes it GONE.
     */
    public final ConstraintLayout freeGradeLayout;

    /**
     * VISIBLE only when dubMode equals DubMode.ONE_DUB, otherwise GONE. dubRecyclerView always
     * gets the opposite state from the same read.
     */
    public final ConstraintLayout modeLayout;

    public final ConstraintLayout panelLayout;

    public final ProgressBar progressBar;

    public final PlayerView playerView;

    public final DubRecyclerView dubRecyclerView;

    public final RecyclerView recyclerView;

    public final TextView modeTipText;

    public final TextView freeGradeTipText;

    public final TextView actionText;

    public final TextView titleText;

    public final View maskView;

    public final View touchView;

    public final View cursorView;

    public final View lineView;

    public final View dividerView;

    public final WaveformViewGreen waveformView;

    /**
     * These variables are stored by the subclass setters and read back at the next executeBindings
     * pass, not applied to views at once.
     */
    protected LoaderOptions loaderOptions;

    protected View.OnClickListener clickListener;

    protected DubViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which keeps one observer slot per observed field;
     * the subclass passes 5, one per LiveData it watches. The view arguments arrive in the order
     * the subclass casts them from its bindings array, so a change to this parameter list must be
     * mirrored there.
     */
    public ActivityDubBinding(Object bindingComponent, View root, int localFieldCount
        , Group topGroup
        , Group middleGroup
        , Group bottomGroup
        , ImageView playImage
        , ImageView coverImage
        , ImageView prevImage
        , ImageView extraImage1
        , ImageView nextImage
        , ImageView extraImage2
        , ImageView moreImage
        , LinearLayout extraLayout
        , LinearLayout contentLayout
        , ConstraintLayout freeGradeLayout
        , ConstraintLayout modeLayout
        , ConstraintLayout panelLayout
        , ShadowConstraintLayout shadowLayout
        , Guideline guideline
        , ProgressBar progressBar
        , PlayerView playerView
        , DubRecyclerView dubRecyclerView
        , RecyclerView recyclerView
        , Space space
        , TextView extraText1
        , TextView modeTipText
        , TextView extraText2
        , TextView freeGradeTipText
        , TextView actionText
        , TextView extraText3
        , TextView extraText4
        , TextView extraText5
        , TextView titleText
        , TextView extraText6
        , TextView extraText7
        , TextView extraText8
        , View extraView1
        , View maskView
        , View extraView2
        , View extraView3
        , View extraView4
        , View touchView
        , View cursorView
        , View lineView
        , View dividerView
        , View extraView5
        , WaveformViewGreen waveformView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topGroup = topGroup;
        this.middleGroup = middleGroup;
        this.bottomGroup = bottomGroup;
        this.playImage = playImage;
        this.coverImage = coverImage;
        this.prevImage = prevImage;
        this.nextImage = nextImage;
        this.moreImage = moreImage;
        this.contentLayout = contentLayout;
        this.freeGradeLayout = freeGradeLayout;
        this.modeLayout = modeLayout;
        this.panelLayout = panelLayout;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.dubRecyclerView = dubRecyclerView;
        this.recyclerView = recyclerView;
        this.modeTipText = modeTipText;
        this.freeGradeTipText = freeGradeTipText;
        this.actionText = actionText;
        this.titleText = titleText;
        this.maskView = maskView;
        this.touchView = touchView;
        this.cursorView = cursorView;
        this.lineView = lineView;
        this.dividerView = dividerView;
        this.waveformView = waveformView;
    }

    /**
     * The subclass setters store the value, mark a dirty bit and request a rebind, so views change
     * only on the next pass.
     */
    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(DubViewModel viewModel);

    /**
     * If the PatchProxy redirect reports isSupported, its result is returned and no layout is
     * inflated here.
     */
    public static ActivityDubBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19001, new Class[]{LayoutInflater.class}, ActivityDubBinding.class);
        if (proxy.isSupported) {
            return (ActivityDubBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @Deprecated
    public static ActivityDubBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityDubBinding) ViewDataBinding.inflateInternal(inflater, 2131492968, null, false, bindingComponent);
    }
}
