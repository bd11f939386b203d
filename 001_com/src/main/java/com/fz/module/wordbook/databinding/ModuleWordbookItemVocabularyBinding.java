/*
 * Declares the abstract data-binding holder for a vocabulary list row. It exposes the word,
 * phonetic, translation and mastery texts, the learn and review buttons and a divider, and keeps
 * the bound VocabularyItem and a click listener. A subclass implements the two setters and maps
 * these values onto the views. Static bind tries PatchProxy first, then falls back to
 * ViewDataBinding.bind with this row's layout and the default component.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.vocabulary.VocabularyItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookItemVocabularyBinding extends ViewDataBinding {

    /**
     * Last item given to setItem; getItem returns it, and the subclass reads it to fill the texts
     * and choose visibilities.
     */
    protected VocabularyItem item;

     /**
      * Shared by both buttons once the subclass binds it; no getter exposes it.
      */
     protected View.OnClickListener clickListener;


     public static ChangeQuickRedirect changeQuickRedirect;


    public final GradientTextView learnButton;

    public final GradientTextView reviewButton;

    public final TextView masteryText;

    public final TextView phoneticText;

    public final TextView translateText;

    public final TextView wordText;

    public final View dividerLine;

    /**
     * Subclasses must pass the views in this order, which differs from the order in which the
     * fields are declared.
     */
    public ModuleWordbookItemVocabularyBinding(Object obj, View view, int i,
            GradientTextView learnButton,
            GradientTextView reviewButton,
            TextView masteryText,
            TextView phoneticText,
            TextView translateText,
            TextView wordText,
            View dividerLine
    ) {
        super(obj, view, i);
        this.learnButton = learnButton;
        this.reviewButton = reviewButton;
        this.masteryText = masteryText;
        this.phoneticText = phoneticText;
        this.translateText = translateText;
        this.wordText = wordText;
        this.dividerLine = dividerLine;
    }

    public abstract void setItem(@Nullable VocabularyItem item);

    @Nullable
    public VocabularyItem getItem() {
        return item;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Deprecated
    public static ModuleWordbookItemVocabularyBinding bindWithComponent(@NonNull View root,
            @Nullable Object component) {
        return (ModuleWordbookItemVocabularyBinding)bind(component, root,
                R.layout.module_wordbook_item_vocabulary);
    }

    /**
     * A supported PatchProxy result replaces the normal bind through bindWithComponent.
     */
    public static ModuleWordbookItemVocabularyBinding bind(@NonNull View view) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view},null, changeQuickRedirect, true, 17661, new Class[]{View.class}, ModuleWordbookItemVocabularyBinding.class);
        if (patchProxyResult.isSupported){
            return (ModuleWordbookItemVocabularyBinding) patchProxyResult.result;
        }

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
