/*
 * Declares the binding for a practice-vocabulary list item: the views it exposes, the bindable
 * PracticeVocabulary variable, and the abstract setter that the concrete binding implements. The
 * static bind entry resolves the binding through the data binding library with its default
 * component, for this item's layout.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.complete.PracticeVocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemPracticeVocabularyBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView capsuleText;

    /**
     * Written by setVocabulary in the concrete binding, which also schedules the rebind that reads
     * it.
     */
    @Bindable
    protected PracticeVocabulary vocabulary;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView translationText;

    @NonNull
    public final TextView wordText;

    @NonNull

    public final TextView lineView;

    /**
     * _localFieldCount is the number of observable fields the base class should track; the
     * concrete binding passes 0.
     */
    public ModuleCustomlearnItemPracticeVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgArrow, ProgressBar progressBar, TextView wordText, TextView lineView, TextView capsuleText, TextView subtitleText, TextView translationText, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.wordText = wordText;
        this.lineView = lineView;
        this.capsuleText = capsuleText;
        this.subtitleText = subtitleText;
        this.translationText = translationText;
    }

    @Deprecated
    public static ModuleCustomlearnItemPracticeVocabularyBinding bindWithComponent(@NonNull View rootView, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the binding registered for this layout id; the cast assumes
        // rootView was inflated from that layout.
        return (ModuleCustomlearnItemPracticeVocabularyBinding) bind(bindingComponent, rootView, R.layout.module_customlearn_item_practice_vocabulary);
    }

    @NonNull
    public static ModuleCustomlearnItemPracticeVocabularyBinding bind(@NonNull View root) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 3134, new Class[]{View.class}, ModuleCustomlearnItemPracticeVocabularyBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemPracticeVocabularyBinding) proxy.result;
        }
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // set.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setVocabulary(@Nullable PracticeVocabulary vocabulary);

}
