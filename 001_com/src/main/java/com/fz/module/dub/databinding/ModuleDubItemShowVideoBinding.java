/*
 * Declares the views of the show video item layout and its two variables, a VideoData and a
 * LoaderOptions. The dirty-bit handling and the view updates are left to a subclass that
 * implements both setters and executeBindings. bindView attaches the binding to a root that has
 * already been inflated, using the default DataBindingComponent, and gives a patch the first
 * chance to supply the result.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.R;
import com.fz.module.dub.common.ui.RoundPlayerView;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemShowVideoBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Groups switch the visibility of several views at once; of the three, only groupNotWifi is
     * written by the implementation's executeBindings, from VideoData.isEnabled.
     */
    public final Group groupComplete;

    public final Group groupNotWifi;

    public final Group groupRecommend;

    /**
     * Loaded during binding from VideoData.getCover using mLoaderOptions.
     */
    public final ImageView coverImage;

    public final ImageView waterMarkImage;

    public final ProgressBar loadingProgress;

    public final ImageView playStateImage;

    public final RoundPlayerView playerView;

    public final TextView recommendText;

    public final ImageView replayImage;

    public final ConstraintLayout rootLayout;

    public final TextView continuePlayText;

    public final TextView masterShowText;

    public final TextView replayText;

    /**
     * Made visible by the implementation while the video data is enabled or playing, and gone
     * otherwise.
     */
    public final View dimView;

    public final LottieAnimationView likeAnimation;

    /**
     * Written only by the subclass setters, which also set a dirty bit so that the next pass reads
     * the new value.
     */
    protected LoaderOptions mLoaderOptions;

    protected VideoData mVideoData;

    public ModuleDubItemShowVideoBinding(Object bindingComponent, View root, int localFieldCount, Group groupComplete, Group groupNotWifi, Group groupRecommend, ImageView coverImage, ImageView waterMarkImage, ProgressBar loadingProgress, ImageView playStateImage, RoundPlayerView playerView, TextView recommendText, ImageView replayImage, ConstraintLayout rootLayout, TextView continuePlayText, TextView funDubbingText, TextView funDubbingCnText, TextView masterShowText, TextView notWifiText, TextView replayText, TextView waterMarkText, View dimView, LottieAnimationView likeAnimation) {
        // localFieldCount is the number of observable slots the subclass may register; the
        // implementation passes 1 for the VideoData.
        super(bindingComponent, root, localFieldCount);
        this.groupComplete = groupComplete;
        this.groupNotWifi = groupNotWifi;
        this.groupRecommend = groupRecommend;
        this.coverImage = coverImage;
        this.waterMarkImage = waterMarkImage;
        this.loadingProgress = loadingProgress;
        this.playStateImage = playStateImage;
        this.playerView = playerView;
        this.recommendText = recommendText;
        this.replayImage = replayImage;
        this.rootLayout = rootLayout;
        this.continuePlayText = continuePlayText;
        this.masterShowText = masterShowText;
        this.replayText = replayText;
        this.dimView = dimView;
        this.likeAnimation = likeAnimation;
    }

    public abstract void setLoaderOptions(LoaderOptions LoaderOptions);

    /**
     * Returns the last value passed to setVideoData, or null before any call.
     */
    public VideoData getVideoData() {
        return mVideoData;
    }

    public abstract void setVideoData(VideoData VideoData);

    @Deprecated
    public static ModuleDubItemShowVideoBinding bind(View root, Object bindingComponent) {
        // ViewDataBinding.bind looks up the binding generated for module_dub_item_show_video; the
        // cast assumes root was inflated from that layout.
        return (ModuleDubItemShowVideoBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.module_dub_item_show_video);
    }

    public static ModuleDubItemShowVideoBinding bindView(View root) {
        // A static call, so the proxy receives no instance; a supported patch returns the binding
        // itself.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 4605, new Class[]{View.class}, ModuleDubItemShowVideoBinding.class);
        if (result.isSupported)
                return (ModuleDubItemShowVideoBinding) result.result;
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
