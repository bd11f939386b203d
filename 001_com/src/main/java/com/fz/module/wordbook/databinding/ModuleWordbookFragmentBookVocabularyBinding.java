/*
 * Declares the binding for the vocabulary fragment layout: a progress bar, five count and progress
 * text views, a tab indicator view, a ViewPager and a content group, plus slots for a click
 * listener and a VocabularyViewModel. bind(View) offers the call to PatchProxy first and otherwise
 * binds an already inflated view with the default data binding component. The subclass turns the
 * model's vocabulary data into the texts and progress bar and attaches the listener to the
 * learning, master and unlearn texts.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.vocabulary.VocabularyViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentBookVocabularyBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Group groupContent;


    public final ConstraintLayout layoutTop;
    public final ProgressBar progressBar;


    public final TextView tvLearningCount;
    public final TextView tvMasterCount;
    public final TextView tvUnlearnCount;
    public final TextView tvProgress;
    public final TextView tvVocabularyCount;


    public final View viewIndicator;


    public final ViewPager vpVocabulary;

    protected View.OnClickListener clickListener;
    protected VocabularyViewModel viewModel;

    /**
     * Only some of the views passed in are kept as fields; the second and third ConstraintLayouts,
     * the fourth TextView and view3 are received without being stored.
     */
    public ModuleWordbookFragmentBookVocabularyBinding(Object obj, View view, int i, Group group, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view2, View view3, ViewPager viewPager) {
        super(obj, view, i);
        this.groupContent = group;
        this.layoutTop = constraintLayout;
        this.progressBar = progressBar;
        this.tvLearningCount = textView;
        this.tvMasterCount = textView2;
        this.tvUnlearnCount = textView3;
        this.tvProgress = textView5;
        this.tvVocabularyCount = textView6;
        this.viewIndicator = view2;
        this.vpVocabulary = viewPager;
    }

    public static ModuleWordbookFragmentBookVocabularyBinding bind(View view) {
        // A supported proxy result is returned as is and no binding is made.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17451, new Class[]{View.class}, ModuleWordbookFragmentBookVocabularyBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookFragmentBookVocabularyBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleWordbookFragmentBookVocabularyBinding bind(View view, Object component) {
        // Binds the view as the module_wordbook_fragment_book_vocabulary layout using the given
        // component; the one-argument overload supplies the default component.
        return (ModuleWordbookFragmentBookVocabularyBinding) ViewDataBinding.bind(component, view, R.layout.module_wordbook_fragment_book_vocabulary);
    }

    /**
     * Implementations store the listener and rebind so it reaches the three count texts.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Implementations store the model and rebind so its vocabulary data is read and observed.
     */
    public abstract void setViewModel(VocabularyViewModel viewModel);
}
