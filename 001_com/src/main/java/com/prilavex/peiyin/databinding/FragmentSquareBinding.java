/*
 * Declares typed references to the views of the square fragment layout: the root, three gradient
 * tabs with a companion view each, a first layout, a title and a divider. It also declares a
 * protected click listener variable and provides static inflate methods that return the binding
 * the data-binding library creates for fragment_square. Setting the click listener and the
 * SquareViewModel is left to the implementing subclass.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.GradientTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.circle.main.SquareViewModel;

public abstract class FragmentSquareBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected View.OnClickListener mClickListener;
    public final ConstraintLayout rootLayout;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final RelativeLayout firstLayout;
    public final TextView titleText;
    public final GradientTextView firstTab;
    public final GradientTextView secondTab;
    public final GradientTextView thirdTab;
    public final View divider;

    /**
     * Also receives startLayout, endLayout and statusBar, but stores only the ten views that have
     * fields here.
     */
    public FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View firstView, View secondView, View thirdView, RelativeLayout startLayout, RelativeLayout firstLayout, RelativeLayout endLayout, Space statusBar, TextView titleText, GradientTextView firstTab, GradientTextView secondTab, GradientTextView thirdTab, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstLayout = firstLayout;
        this.titleText = titleText;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.divider = divider;
    }

    public static FragmentSquareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot goes to the patch proxy as a Byte of 1 or 0. When a patch handles the call,
        // its result is returned directly as the binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19910, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentSquareBinding.class);
        if (result.isSupported) {
            return (FragmentSquareBinding) result.result;
        }
        // Otherwise inflation uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSquareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_square and casts the binding created for it to this abstract type.
        return (FragmentSquareBinding) ViewDataBinding.inflateInternal(inflater, com.sylanix.library.R.layout.fragment_square, root, attachToRoot, component);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Storing the view model is up to the implementation, because this class keeps no reference to
     * it.
     */
    public abstract void setViewModel(SquareViewModel viewModel);

}
