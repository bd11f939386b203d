/*
 * Declares the binding for a layout with a back image, several text views, a RecyclerView, a
 * LinearLayout and a ConstraintLayout. It exposes those views as final fields, plus a click
 * listener variable whose setter a generated subclass implements.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class FragmentNewWordsCompleteBinding extends ViewDataBinding {
    public final TextView actionText;
    public final ImageView backImage;
    public final TextView countText;
    public final ConstraintLayout rootLayout;
    public final TextView scoreText;
    public final TextView timeText;
    public final TextView titleText;
    public final LinearLayout wordsContainer;
    public final RecyclerView wordsRecyclerView;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through the subclass's setClickListener; this layout declares no view model
     * variable.
     */
    protected android.view.View.OnClickListener clickListener;

    /**
     * Takes no parent, so the root is inflated detached. Unless PatchProxy takes over, inflation
     * uses the default binding component.
     */
    public static FragmentNewWordsCompleteBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 19845, new Class[]{LayoutInflater.class}, FragmentNewWordsCompleteBinding.class);
        return patchProxyResult.isSupported ? (FragmentNewWordsCompleteBinding) patchProxyResult.result : inflateWithBinder(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewWordsCompleteBinding inflateWithBinder(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // Passes null as the parent and false for attaching. The integer is the layout resource
        // the data binding runtime inflates and maps to its generated subclass.
        return (FragmentNewWordsCompleteBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493194, null, false, dataBindingComponent);
    }

    public abstract void setClickListener(android.view.View.OnClickListener listener);

    /**
     * The RecyclerView parameter voiceText is stored as wordsRecyclerView. The subclass must pass
     * views in this parameter order.
     */
    public FragmentNewWordsCompleteBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView backImage, ImageView iconImage, LinearLayout wordsContainer, ConstraintLayout rootLayout, RecyclerView voiceText, TextView headerText, TextView titleText, TextView countText, TextView timeText, TextView scoreText, TextView actionText) {
        super(dataBindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.wordsContainer = wordsContainer;
        this.rootLayout = rootLayout;
        this.wordsRecyclerView = voiceText;
        this.titleText = titleText;
        this.countText = countText;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.actionText = actionText;
    }
}
