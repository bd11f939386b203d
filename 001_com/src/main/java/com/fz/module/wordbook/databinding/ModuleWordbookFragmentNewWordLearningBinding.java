/*
 * Declares the typed view holder for the new-word learning screen. It keeps direct references to
 * the layout's views and two bindable variables, a click listener and a NewWordLearnViewModel,
 * whose setters a concrete subclass implements. Callers get an instance through bind. bind can be
 * answered by PatchProxy; otherwise it hands the view and the default component to
 * ViewDataBinding.bind for the module_wordbook_fragment_new_word_learning layout. The subclass
 * then pushes view-model values into the stored views.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.learn.NewWordLearnViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentNewWordLearningBinding extends ViewDataBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; when the returned result is
     * not marked supported, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by the subclass's setClickListener and read there when the shared click wrapper is
     * attached to the clickable views on the next rebind.
     */
    protected View.OnClickListener clickListener;

    /**
     * The view model whose LiveData fields the subclass observes; it stays null until setViewModel
     * is called, and the bound views then keep their default values.
     */
    protected NewWordLearnViewModel viewModel;

    public final ImageView ivAudio;

    public final ImageView ivButton;

    public final ConstraintLayout layoutWord;

    public final ConstraintLayout layoutRoot;

    public final TextView tvActionFirst;

    public final TextView tvActionSecond;

    public final TextView tvPhonetic;

    public final TextView tvTranslateHint;

    public final TextView tvTranslate;

    public final TextView tvActionThird;

    public final TextView tvActionFourth;

    public final TextView tvWord;

    public final TextView tvTitle;

    public final android.widget.ImageView ivSpeaker;
    public final android.widget.FrameLayout layoutLoading;
    public final android.widget.TextView tvCheck;
    public final android.widget.TextView tvKnow;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvSkip;

    /**
     * Stores each view the subclass pulled out of mapBindings, in this parameter order.
     * localFieldCount tells ViewDataBinding how many observable slots to reserve, and the subclass
     * passes 4 for its four LiveData fields.
     */
    public ModuleWordbookFragmentNewWordLearningBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivAudio, ImageView ivButton, ConstraintLayout layoutWord, ConstraintLayout layoutRoot, TextView tvActionFirst, TextView tvActionSecond, TextView tvPhonetic, TextView tvTranslateHint, TextView tvTranslate, TextView tvActionThird, TextView tvActionFourth, TextView tvWord, TextView tvTitle, View viewWordLine, android.widget.ImageView ivSpeaker, android.widget.FrameLayout layoutLoading, android.widget.TextView tvCheck, android.widget.TextView tvKnow, android.widget.TextView tvNext, android.widget.TextView tvSkip) {
        super(bindingComponent, view, localFieldCount);
        this.ivSpeaker = ivSpeaker;
        this.layoutLoading = layoutLoading;
        this.tvCheck = tvCheck;
        this.tvKnow = tvKnow;
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
        this.ivAudio = ivAudio;
        this.ivButton = ivButton;
        this.layoutWord = layoutWord;
        this.layoutRoot = layoutRoot;
        this.tvActionFirst = tvActionFirst;
        this.tvActionSecond = tvActionSecond;
        this.tvPhonetic = tvPhonetic;
        this.tvTranslateHint = tvTranslateHint;
        this.tvTranslate = tvTranslate;
        this.tvActionThird = tvActionThird;
        this.tvActionFourth = tvActionFourth;
        this.tvWord = tvWord;
        this.tvTitle = tvTitle;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(NewWordLearnViewModel newWordLearnViewModel);

    /**
     * Binds an already inflated view of this layout. A supported PatchProxy result is returned as
     * is; otherwise the default component from DataBindingUtil is used.
     */
    public static ModuleWordbookFragmentNewWordLearningBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17503, new Class[]{View.class}, ModuleWordbookFragmentNewWordLearningBinding.class);
        if (proxy.isSupported) return (ModuleWordbookFragmentNewWordLearningBinding) proxy.result;
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind resolves the binding type from the fixed layout id, so the view passed
     * in is expected to be the root of module_wordbook_fragment_new_word_learning.
     */
    @Deprecated
    public static ModuleWordbookFragmentNewWordLearningBinding bindView(View view, Object bindingComponent) {
        return (ModuleWordbookFragmentNewWordLearningBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.module_wordbook_fragment_new_word_learning);
    }
}
