/*
 * Declares the typed view holder for the review-complete fragment layout. Public final fields
 * expose the inflated views, and two protected fields hold the click listener and the
 * ReviewCompleteViewModel that the layout binds to. The constructor receives views already pulled
 * out of the layout by a subclass and stores a subset of them in the fields. Callers get an
 * instance from inflate, which inflates module_wordbook_fragment_review_complete through
 * ViewDataBinding. They then pass variables in through setClickListener and setViewModel, which
 * the subclass implements so that each call leads to a rebind.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.review.ReviewCompleteViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentReviewCompleteBinding extends ViewDataBinding {
    /**
     * Static redirect that PatchProxy.proxy consults in inflate; when a patch behind it claims the
     * call, the patched result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgBack;
    public final ImageView imgCover;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutRoot;
    /**
     * Written by the subclass's setClickListener and kept protected so that subclass can read it
     * when it rebinds the clickable views.
     */
    protected View.OnClickListener clickListener;
    /**
     * View model whose reviewCompleteData LiveData supplies the review count; the subclass accepts
     * null here and then binds a count of 0.
     */
    protected ReviewCompleteViewModel viewModel;
    public final RecyclerView rvVocabulary;
    public final Space spaceTop;
    public final TextView tvLearnCount;
    public final TextView tvReviewComplete;
    public final TextView tvReviewCount;

    public final android.widget.ImageView imgBanner;
    public final android.widget.FrameLayout layoutContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvCompleteTask;
    public final android.widget.TextView tvStartLearn;
    public final android.view.View viewStatusBar;

    /**
     * Receives each view from the subclass constructor in the order fixed by the layout mapping;
     * _localFieldCount tells the base class how many observable fields the subclass registers, and
     * the subclass passes 1.
     */
    public ModuleWordbookFragmentReviewCompleteBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView imgBack,
            ImageView imgCover,
            ConstraintLayout layoutContent,
            ConstraintLayout layoutRoot,
            RecyclerView rvVocabulary,
            Space spaceToolbar,
            Space spaceTop,
            TextView tvGoodJob,
            TextView tvLearnCountCompleteTask,
            TextView tvLearnCountTitle,
            TextView tvReviewCompleteTitle,
            TextView tvReviewCountTitle,
            TextView tvReviewVocabularyTitle,
            View viewBgBottom,
            View viewBgList,
            View viewBgVocabulary,
            View viewLine,
            View viewLineVocabulary, android.widget.ImageView imgBanner, android.widget.FrameLayout layoutContainer, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCompleteTask, android.widget.TextView tvStartLearn, android.view.View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBanner = imgBanner;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
        this.tvCompleteTask = tvCompleteTask;
        this.tvStartLearn = tvStartLearn;
        this.viewStatusBar = viewStatusBar;
        this.imgBack = imgBack;
        this.imgCover = imgCover;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.rvVocabulary = rvVocabulary;
        this.spaceTop = spaceToolbar;
        this.tvLearnCount = tvLearnCountCompleteTask;
        this.tvReviewComplete = tvLearnCountTitle;
        this.tvReviewCount = tvReviewCountTitle;
    }

    /**
     * Inflates with the process-wide default DataBindingComponent; attachToRoot is boxed as a Byte
     * of 1 or 0 only so it can travel through PatchProxy, and a patch may supply the whole result.
     */
    public static ModuleWordbookFragmentReviewCompleteBinding inflate(LayoutInflater inflater,
                                                                      ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17519, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookFragmentReviewCompleteBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookFragmentReviewCompleteBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with the fixed layout id, so the returned
     * object is whatever binding class data binding associates with that layout; the cast assumes
     * it is this type.
     */
    @Deprecated
    public static ModuleWordbookFragmentReviewCompleteBinding inflate(LayoutInflater inflater,
                                                                      ViewGroup root, boolean attachToRoot, Object component) {
        return (ModuleWordbookFragmentReviewCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_wordbook_fragment_review_complete, root, attachToRoot, component);
    }

    /**
     * Implementations store the listener and schedule a rebind that attaches it to the clickable
     * views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Implementations store the view model and schedule a rebind that re-reads its review data.
     */
    public abstract void setViewModel(ReviewCompleteViewModel viewModel);
}
