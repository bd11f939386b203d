/*
 * Declares the abstract binding for the vocabulary learn fragment layout. It holds the root
 * layout, the refreshable list and the next-word text view, plus the click listener and
 * VocabularyLearnViewModel that the concrete binding reads. bind() attaches a binding of this type
 * to an already inflated view of that layout.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentVocabularyLearnBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both are set through the abstract setters below and read in the concrete executeBindings:
     * clickListener for nextWordView's clicks, viewModel for its loadingState.
     */
    protected View.OnClickListener clickListener;
    protected VocabularyLearnViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final SwipeRefreshRecyclerView recyclerView;
    public final TextView nextWordView;

    /**
     * viewBgNext is accepted but kept in no field, so it cannot be reached through this binding;
     * textView is stored as nextWordView.
     */
    public ModuleWordbookFragmentVocabularyLearnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , SwipeRefreshRecyclerView recyclerView
        , TextView textView
        , View viewBgNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.nextWordView = textView;
    }
    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setViewModel(VocabularyLearnViewModel ViewModel);

    /**
     * Falls back to the default DataBindingComponent unless the proxy supplies a result.
     */
    public static ModuleWordbookFragmentVocabularyLearnBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17561, new Class[]{View.class}, ModuleWordbookFragmentVocabularyLearnBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookFragmentVocabularyLearnBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleWordbookFragmentVocabularyLearnBinding bind(View view, Object component) {
        return (ModuleWordbookFragmentVocabularyLearnBinding)ViewDataBinding.bind(component, view, R.layout.module_wordbook_fragment_vocabulary_learn);
    }
}
