/*
 * Typed view binding for the practice complete layout, exposing the root, a vocabulary list, two
 * button text views and the completion text. inflate resolves that layout through the data binding
 * library and returns the generated subclass, which fills these fields through the constructor. A
 * click listener is then given through setClickListener.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentPracticeCompleteBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConstraintLayout rootLayout;
    public final RecyclerView vocabularyList;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final TextView completeTodayText;
    /**
     * Set by the subclass's setClickListener and read when it binds the two buttons.
     */
    protected View.OnClickListener clickListener;


    public static ModuleCustomlearnFragmentPracticeCompleteBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // A handled redirect supplies the binding itself; otherwise the default component is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2985, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnFragmentPracticeCompleteBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentPracticeCompleteBinding) result.result;
        }
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnFragmentPracticeCompleteBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // The component argument is passed through unchanged to inflateInternal, and the result is
        // cast to this type.
        return (ModuleCustomlearnFragmentPracticeCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_practice_complete, container, attachToParent, component);
    }

    /**
     * Arguments are positional: rvVocabulary is stored as vocabularyList, and the remaining stored
     * views keep their parameter names. Callers must keep this order.
     */
    public ModuleCustomlearnFragmentPracticeCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBgRibbon, ConstraintLayout layoutBottom, ConstraintLayout rootLayout, RecyclerView rvVocabulary, TextView primaryButton, TextView secondaryButton, TextView completeTodayText, TextView tvTodayPracticeVocabulary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.vocabularyList = rvVocabulary;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.completeTodayText = completeTodayText;
    }

    public abstract void setClickListener(View.OnClickListener view);
}
