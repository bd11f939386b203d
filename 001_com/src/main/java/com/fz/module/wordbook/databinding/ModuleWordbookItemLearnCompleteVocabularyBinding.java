/*
 * Holds the progress bar, three text views and divider of the
 * module_wordbook_item_learn_complete_vocabulary layout, plus a protected CompleteVocabulary that
 * a subclass fills through setVocabulary. The static bind methods attach such a binding to a view
 * that is already inflated.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.CompleteVocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 学习完成时的词汇列表项
 */
public abstract class ModuleWordbookItemLearnCompleteVocabularyBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final TextView textSubtitle;
    public final TextView textCount;
    public final TextView textTitle;
    /**
     * Written only by subclasses through setVocabulary; this class declares no getter for it.
     */
    protected CompleteVocabulary vocabulary;
    public final View divider;
    public final ProgressBar progress;

    public ModuleWordbookItemLearnCompleteVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ProgressBar progress,
         TextView textCount,
         TextView textTitle,
         TextView textSubtitle,
         View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
        this.textTitle = textTitle;
        this.divider = divider;
        this.progress = progress;
    }
    public static ModuleWordbookItemLearnCompleteVocabularyBinding bind(View view) {
        // A Robust patch may return its own binding; otherwise the default DataBindingComponent is
        // used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17608, new Class[]{View.class}, ModuleWordbookItemLearnCompleteVocabularyBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookItemLearnCompleteVocabularyBinding) result.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    /**
     * Binds view as the learn-complete vocabulary layout with the given component and casts the
     * result to this type; the one-argument overload delegates here.
     */
    @Deprecated
    public static ModuleWordbookItemLearnCompleteVocabularyBinding bind(View view, Object component) {
        return (ModuleWordbookItemLearnCompleteVocabularyBinding) ViewDataBinding.bind(component, view, R.layout.module_wordbook_item_learn_complete_vocabulary);
    }
    /**
     * Left abstract so each concrete binding decides how the vocabulary reaches the progress bar
     * and the texts.
     */
    public abstract void setVocabulary(CompleteVocabulary Vocabulary);
}
