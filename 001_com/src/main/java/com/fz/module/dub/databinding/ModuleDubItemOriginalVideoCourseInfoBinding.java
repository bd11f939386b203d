/*
 * Holds the fourteen views of a course information item and a protected click listener, for a
 * concrete subclass to bind. The static bind method attaches an already inflated view to the
 * course info layout. It does this through the inflate method, so callers receive a subclass
 * instance with these fields filled. Subclasses must implement setClickListener, which decides how
 * the stored listener reaches the views.
 */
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

public abstract class ModuleDubItemOriginalVideoCourseInfoBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CustomDifficultyLevelView difficultyView;
    public final ImageView imgAd;
    public final ImageView imgArrow;
    public final ConstraintLayout layoutAd;
    public final LinearLayout layoutGrade;
    public final FlowLayout layoutLabels;
    public final Space highlightIcon;
    public final TextView highlightTag;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvLevel;
    public final TextView tvCount;
    public final TextView tvGrade;
    public final View layoutExpand;
    /**
     * Holds the listener last passed to setClickListener. The subclass reads it in executeBindings
     * and wraps it before attaching it to views.
     */
    protected View.OnClickListener clickListener;
    /**
     * Only stores views that the subclass has already located. This constructor does no lookup and
     * no null checks of its own.
     */
    public ModuleDubItemOriginalVideoCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomDifficultyLevelView difficultyView
        , ImageView imgAd
        , ImageView imgArrow
        , ConstraintLayout layoutAd
        , LinearLayout layoutGrade
        , FlowLayout layoutLabels
        , Space highlightIcon
        , TextView highlightTag
        , TextView tvTitle
        , TextView tvContent
        , TextView tvLevel
        , TextView tvCount
        , TextView tvGrade
        , View layoutExpand
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.difficultyView = difficultyView;
        this.imgAd = imgAd;
        this.imgArrow = imgArrow;
        this.layoutAd = layoutAd;
        this.layoutGrade = layoutGrade;
        this.layoutLabels = layoutLabels;
        this.highlightIcon = highlightIcon;
        this.highlightTag = highlightTag;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvLevel = tvLevel;
        this.tvCount = tvCount;
        this.tvGrade = tvGrade;
        this.layoutExpand = layoutExpand;
    }
    /**
     * Unless PatchProxy supplies a result, this delegates to inflate with the default binding
     * component.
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
            // Binds the given, already inflated view against the course info layout resource. The
            // cast assumes the view was created from that layout.
            return (com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.fz.module.dub.R.layout.module_dub_item_original_video_course_info);
    }
    /**
     * The implementation stores the listener, marks it changed and requests a rebind. Passing null
     * removes the click handlers from the bound views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
