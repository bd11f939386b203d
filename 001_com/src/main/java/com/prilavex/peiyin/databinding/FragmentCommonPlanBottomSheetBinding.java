/*
 * Abstract data-binding base for a plan bottom-sheet layout with three variables: loader options,
 * a plan entity and the owning fragment. The subclass implements the setters for all three. The
 * constructor keeps seven of the views as public final fields. The three-argument inflate asks
 * PatchProxy first and otherwise inflates through the default binding component.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.view.ProgressBarTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.plan.CommonPlanBottomSheetFragment;
import refactor.business.plan.data.PlanIndexEntity;

public abstract class FragmentCommonPlanBottomSheetBinding extends ViewDataBinding {
    public FragmentCommonPlanBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , ConstraintLayout headerLayout
        , LinearLayout mediaLayout
        , ConstraintLayout progressLayout
        , ProgressBarTextView progressView
        , RecyclerView recyclerView
        , TextView sentenceText
        , TextView titleText
        , TextView mediaStateText
        , TextView extraText
        , View lineView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        // The LinearLayout passed as mediaLayout is exposed under the name contentLayout.
        this.contentLayout = mediaLayout;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.mediaStateText = mediaStateText;
        this.extraText = extraText;
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView coverImage;
    public final LinearLayout contentLayout;
    public final ProgressBarTextView progressView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    // variables
    protected LoaderOptions mLoaderOptions;
    protected PlanIndexEntity mPlanEntity;
    public final TextView mediaStateText;
    protected CommonPlanBottomSheetFragment mFragment;
    public final TextView extraText;
    public abstract void setLoaderOptions(LoaderOptions loaderOptions);
    public abstract void setPlanEntity(PlanIndexEntity planEntity);
    public abstract void setFragment(CommonPlanBottomSheetFragment fragment);
    public static FragmentCommonPlanBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false. A
        // supported result is returned instead of inflating.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19688, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentCommonPlanBottomSheetBinding.class);
        if (result.isSupported) {
            return (FragmentCommonPlanBottomSheetBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommonPlanBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout resource through ViewDataBinding.inflateInternal, attaching to root
        // only when attachToRoot is true, then casts the binding to this type.
        return (FragmentCommonPlanBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, 2131493162, root, attachToRoot, bindingComponent);
    }

}
