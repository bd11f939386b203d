/*
 * Declares the abstract data-binding holder for the test-complete vocabulary row, which exposes
 * the word text, translation text and divider views and keeps the Vocabulary last handed to it.
 * Pushing that value into the views is left to a subclass that implements setVocabulary. The
 * static bind first lets PatchProxy supply a result. Otherwise it falls back to bindWithComponent,
 * which asks ViewDataBinding.bind to build the binding for the given root against this row's
 * layout, using the default component.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookItemTestCompleteVocabluaryBinding extends ViewDataBinding {

    /**
     * Holds the value last passed to setVocabulary; the implementing subclass reads it when it
     * refreshes the two text views.
     */
    protected Vocabulary vocabulary;

     public static ChangeQuickRedirect changeQuickRedirect;


    public final TextView translateText;

    public final View dividerLine;

    public final TextView wordText;

    /**
     * The views arrive already located by the caller, in this parameter order. The int is
     * forwarded to ViewDataBinding unchanged.
     */
    public ModuleWordbookItemTestCompleteVocabluaryBinding(Object obj, View view, int i,
            TextView translateText,
            TextView wordText,
            View dividerLine
    ) {
        super(obj, view, i);
        this.translateText = translateText;
        this.wordText = wordText;
        this.dividerLine = dividerLine;
    }

    public abstract void setVocabulary(@Nullable Vocabulary vocabulary);

    @Deprecated
    public static ModuleWordbookItemTestCompleteVocabluaryBinding bindWithComponent(@NonNull View
            root, @Nullable Object component) {
        return (ModuleWordbookItemTestCompleteVocabluaryBinding)bind(component, root,
                R.layout.module_wordbook_item_test_complete_vocabluary);
    }

    public static ModuleWordbookItemTestCompleteVocabluaryBinding bind(@NonNull View view) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view},null, changeQuickRedirect, true, 17646, new Class[]{View.class}, ModuleWordbookItemTestCompleteVocabluaryBinding.class);
        if (patchProxyResult.isSupported){
            return (ModuleWordbookItemTestCompleteVocabluaryBinding) patchProxyResult.result;
        }

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
