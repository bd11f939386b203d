/*
 * Abstract data-binding class for the module_customlearn_item_learn_complete_word layout. It
 * exposes the progress bar and three text views as final fields and keeps the LearnCompleteWord
 * variable. A concrete subclass implements its abstract setter to push the word into those views.
 * The static bind methods attach the binding to an already inflated view, and the one-argument
 * form delegates to the two-argument form with the default DataBindingComponent.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learncomplete.LearnCompleteWord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemLearnCompleteWordBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last word passed to setLearnCompleteWord; it is protected so the implementing subclass can
     * read it when it rebinds.
     */
    protected LearnCompleteWord learnCompleteWord;

    public final ProgressBar progressBar;

    public final TextView tvMeaning;

    public final TextView tvStatus;

    public final TextView tvWord;

    public ModuleCustomlearnItemLearnCompleteWordBinding(Object obj, View view, int i, ProgressBar progressBar, TextView tvStatus, TextView tvWord, TextView tvMeaning, View viewLine) {
        super(obj, view, i);
        this.progressBar = progressBar;
        this.tvStatus = tvStatus;
        this.tvWord = tvWord;
        this.tvMeaning = tvMeaning;
    }

    public abstract void setLearnCompleteWord(LearnCompleteWord learnCompleteWord);

    @Deprecated
    public static ModuleCustomlearnItemLearnCompleteWordBinding bind(View view, Object obj) {
        // The layout id tells the data binding library which binding class to create for this
        // view.
        return (ModuleCustomlearnItemLearnCompleteWordBinding) bind(obj, view, (int) R.layout.module_customlearn_item_learn_complete_word);
    }

    public static ModuleCustomlearnItemLearnCompleteWordBinding bind(View view) {
        // When a Robust patch installed on changeQuickRedirect supports this static call (null
        // target), its result is returned and the default path below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3095, new Class[]{View.class}, ModuleCustomlearnItemLearnCompleteWordBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemLearnCompleteWordBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
