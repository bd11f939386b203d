package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.view.custom.CustomDifficultyLevelView;
import com.google.android.material.internal.FlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Base binding for the course-info layout. It exposes fourteen views and one click listener shared
 * by several of them.
 */
public abstract class ModuleDubItemOriginalVideoCourseInfoBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CustomDifficultyLevelView difficultyView;
    public final ImageView bannerView;
    public final ImageView expandView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout infoLayout;
    public final FlowLayout labelLayout;
    public final Space cooperationSpace;
    public final TextView cooperationDubView;
    public final TextView courseTitleView;
    public final TextView descriptionView;
    public final TextView difficultView;
    public final TextView dubCountView;
    public final TextView playCountView;
    public final View clickMaskView;
    protected View.OnClickListener clickListener;
    public ModuleDubItemOriginalVideoCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomDifficultyLevelView difficultyView
        , ImageView bannerView
        , ImageView expandView
        , ConstraintLayout contentLayout
        , LinearLayout infoLayout
        , FlowLayout labelLayout
        , Space cooperationSpace
        , TextView cooperationDubView
        , TextView courseTitleView
        , TextView descriptionView
        , TextView difficultView
        , TextView dubCountView
        , TextView playCountView
        , View clickMaskView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.difficultyView = difficultyView;
        this.bannerView = bannerView;
        this.expandView = expandView;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.labelLayout = labelLayout;
        this.cooperationSpace = cooperationSpace;
        this.cooperationDubView = cooperationDubView;
        this.courseTitleView = courseTitleView;
        this.descriptionView = descriptionView;
        this.difficultView = difficultView;
        this.dubCountView = dubCountView;
        this.playCountView = playCountView;
        this.clickMaskView = clickMaskView;
    }
    /**
     * If no patch takes over, this binds with the default component. A patch result is returned as
     * it is.
     */
    public static com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4486, new Class[]{View.class}, com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBinding.class);
        if (result.isSupported) {
            return (com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBinding) result.result;
        }
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBinding inflate(@NonNull android.view.View view, @Nullable Object component) {
            // ViewDataBinding.bind needs the view to be the root of
            // module_dub_item_original_video_course_info, otherwise the cast or the bind fails.
            return (com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.fz.module.dub.R.layout.module_dub_item_original_video_course_info);
    }
    /**
     * Setting null removes the click handlers from the bound views on the next binding pass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
