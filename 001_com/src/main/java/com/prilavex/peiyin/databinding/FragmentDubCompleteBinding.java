/*
 * Declares the data-binding holder for the dub-complete screen, with public final fields for the
 * views that screen code touches and a protected click listener slot. A generated subclass
 * supplies the views through the constructor and implements setClickListener. bind first offers
 * the call to PatchProxy.proxy, and when that is not supported it delegates to bindWithComponent
 * using the default binding component. bindWithComponent goes through ViewDataBinding.bind with
 * this layout's id.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.complete.DubCompleteFlexboxLayout;
import refactor.common.baseUi.widget.FZObservableScrollView;

public abstract class FragmentDubCompleteBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConstraintLayout constraintLayout;
    public final View divider;
    public final DubCompleteFlexboxLayout flexboxLayout;
    public final FrameLayout frameLayout;
    public final Group group;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * Written by the subclass's setClickListener and read in its executeBindings, which passes it
     * on to the clickable views. It stays null until a listener is set.
     */
    protected View.OnClickListener mClickListener;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutGrade;
    public final LinearLayout layoutLearn;
    public final LinearLayout layoutLevel;
    public final LinearLayout layoutNature;
    public final LinearLayout layoutSubmit;
    public final LinearLayout layoutTag;
    public final FZObservableScrollView scrollView;
    public final RecyclerView recyclerView;
    public final Space space1;
    public final Space space2;
    public final TextView tvEight;
    public final TextView tvFive;
    public final TextView tvFour;
    public final TextView tvOne;
    public final TextView tvSeven;
    public final TextView tvSix;
    public final TextView tvThree;
    public final TextView tvTwo;

    /**
     * Implementations store the listener and schedule a rebind. Views receive it only when
     * bindings next execute, not immediately.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order, which does
     * not match the field declaration order. Several parameters, such as shadowLayout, textView1
     * and some of the Space and TextView arguments, are accepted without being stored.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    public FragmentDubCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout2, Group group2, ImageView imageView12, ImageView imageView22, ImageView imageView32, ImageView imageView4, ConstraintLayout constraintLayout2, LinearLayout layoutContent2, LinearLayout layoutGrade2, LinearLayout layoutLevel2, LinearLayout layoutNature2, LinearLayout layoutLearn2, LinearLayout layoutSubmit2, LinearLayout layoutTag2, DubCompleteFlexboxLayout flexboxLayout2, ShadowConstraintLayout shadowLayout, LinearLayout linearLayout, FZObservableScrollView scrollView2, RecyclerView recyclerView2, TextView textView1, Space space, Space space2, Space space3, Space space4, TextView tvOne2, TextView tvTwo2, TextView tvThree2, TextView textView2, TextView textView3, TextView tvFour2, TextView tvFive2, TextView tvSix2, TextView tvSeven2, TextView textView4, TextView tvEight2, View divider2, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout2;
        this.group = group2;
        this.imageView1 = imageView12;
        this.imageView2 = imageView32;
        this.imageView3 = imageView4;
        this.constraintLayout = constraintLayout2;
        this.layoutContent = layoutContent2;
        this.layoutGrade = layoutGrade2;
        this.layoutLevel = layoutLevel2;
        this.layoutNature = layoutNature2;
        this.layoutLearn = layoutLearn2;
        this.layoutSubmit = layoutSubmit2;
        this.layoutTag = layoutTag2;
        this.flexboxLayout = flexboxLayout2;
        this.layoutBottom = linearLayout;
        this.scrollView = scrollView2;
        this.recyclerView = recyclerView2;
        this.space1 = space;
        this.space2 = space4;
        this.tvOne = tvOne2;
        this.tvTwo = tvTwo2;
        this.tvThree = tvThree2;
        this.tvFour = tvFour2;
        this.tvFive = tvFive2;
        this.tvSix = tvSix2;
        this.tvSeven = tvSeven2;
        this.tvEight = tvEight2;
        this.divider = divider2;
    }

    /**
     * Casts whatever ViewDataBinding.bind returns for this layout id. If the view was not inflated
     * from the matching layout, that result may not be this type, and the cast fails.
     */
    @Deprecated
    public static FragmentDubCompleteBinding bindWithComponent(View _root, Object _bindingComponent) {
        return (FragmentDubCompleteBinding) ViewDataBinding.bind(_bindingComponent, _root, 2131493166);
    }

    /**
     * PatchProxy.proxy gets the first chance to supply the binding. Otherwise the default
     * component from DataBindingUtil is used, which may be null if none was set.
     */
    public static FragmentDubCompleteBinding bind(View _root) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{_root}, (Object) null, changeQuickRedirect, true, 19712, new Class[]{View.class}, FragmentDubCompleteBinding.class);
        if (proxy.isSupported) {
            return (FragmentDubCompleteBinding) proxy.result;
        }
        return bindWithComponent(_root, DataBindingUtil.getDefaultComponent());
    }
}
