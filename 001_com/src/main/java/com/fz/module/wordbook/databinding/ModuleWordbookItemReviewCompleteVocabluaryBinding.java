/*
 * Declares the binding for a review row that shows a vocabulary's score in a progress bar, its
 * status, practice count, spelling and meaning, plus a divider view. The concrete binding stores
 * the CompleteVocabulary through setVocabulary and fills the views from it on rebind. Both static
 * bind methods attach to an existing view rather than inflate one. The one-argument form uses the
 * default DataBindingComponent unless a patch installed through changeQuickRedirect returns a
 * binding first.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.CompleteVocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookItemReviewCompleteVocabluaryBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Its maximum is the full score and its progress is the score.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Visible only when the vocabulary reports an error.
     */
    @NonNull
    public final TextView statusView;
    /**
     * Shows the practice-count resource string formatted with the exercise number.
     */
    @NonNull
    public final TextView tvPracticeTime;
    @NonNull
    public final TextView tvSpelling;
    @NonNull
    public final TextView tvMeaning;
    /**
     * Has no bound value; it is held so callers can reach it.
     */
    @NonNull
    public final View viewLine;
    /**
     * Read by the concrete binding in executeBindings; null leaves every view at its default
     * value.
     */
    protected CompleteVocabulary mVocabulary;

    public ModuleWordbookItemReviewCompleteVocabluaryBinding(Object _bindingComponent,
                                                                @NonNull View _root,
                                                                int _localFieldCount,
                                                                @NonNull ProgressBar progressBar,
                                                                @NonNull TextView statusView,
                                                                @NonNull TextView tvPracticeTime,
                                                                @NonNull TextView tvSpelling,
                                                                @NonNull TextView tvMeaning,
                                                                @NonNull View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.tvPracticeTime = tvPracticeTime;
        this.tvSpelling = tvSpelling;
        this.tvMeaning = tvMeaning;
        this.viewLine = viewLine;
    }

    /**
     * Implementations store the vocabulary and schedule a rebind instead of updating the views at
     * once.
     */
    public abstract void setVocabulary(@Nullable CompleteVocabulary vocabulary);

    @Deprecated
    @NonNull
    public static ModuleWordbookItemReviewCompleteVocabluaryBinding bind(@NonNull View view,
                                                                         @Nullable Object component) {
        // The cast succeeds only when the view was inflated from the review item layout, because
        // the layout id decides which binding class is created.
        return (ModuleWordbookItemReviewCompleteVocabluaryBinding) ViewDataBinding.bind(component, view, R.layout.module_wordbook_item_review_complete_vocabluary);
    }

    @NonNull
    public static ModuleWordbookItemReviewCompleteVocabluaryBinding bind(@NonNull View rootView) {
        // A patch installed through changeQuickRedirect can return its own binding; otherwise the
        // call falls through to the two-argument bind.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 17635, new Class[]{View.class}, ModuleWordbookItemReviewCompleteVocabluaryBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookItemReviewCompleteVocabluaryBinding) proxyResult.result;
        }
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

}
