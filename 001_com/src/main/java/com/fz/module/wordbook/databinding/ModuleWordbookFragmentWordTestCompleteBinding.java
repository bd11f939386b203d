/*
 * Holds typed handles to views of the test-complete layout, slots for a click listener and a view
 * model, and the static inflate path. inflate passes its arguments to PatchProxy. Unless a patch
 * handles the call, inflateInternal inflates the test-complete layout under the default component.
 * A subclass receives every view through the constructor and implements the abstract setters for
 * the listener and the view model.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.test.WordTestCompleteViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentWordTestCompleteBinding extends ViewDataBinding {
    /**
     * Read by PatchProxy in inflate; a patch that reports isSupported returns its own binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void setClickListener(View.OnClickListener listener);

    /**
     * The implementation stores the model in viewModel and formats tvTitle from the model's book
     * name.
     */
    public abstract void setViewModel(WordTestCompleteViewModel viewModel);

    public final ImageView imgBack;

    public final ImageView imgCover;

    public final ImageView imgReportBg;

    public final ConstraintLayout layoutContent;

    public final ConstraintLayout rootLayout;

    public final RecyclerView rvVocabulary;

    public final Space spaceToolbar;

    public final GradientTextView btnAddWrongWords;

    public final GradientTextView tvAddedWordBook;

    public final TextView tvTitle;
    public final GradientTextView btnViewWrongQuestions;
    public final TextView tvCorrectRateCount;
    public final TextView btnStudy;
    public final TextView tvTestCountCount;
    public final TextView tvTestDurationCount;
    public final TextView tvCorrectRate;
    public final TextView tvTestCount;
    public final TextView tvTestDuration;

    protected View.OnClickListener listener;
    /**
     * Null until setViewModel runs; the title code treats a null model as having no book name.
     */
    protected WordTestCompleteViewModel viewModel;

    /**
     * Declared with the fully qualified android.widget.TextView, which is the same type as the
     * imported TextView. These three are assigned first in the constructor but come last in its
     * parameter list.
     */
    public final android.widget.TextView btnFinish;
    public final android.widget.TextView btnReview;
    public final android.widget.TextView btnShare;

    /**
     * Views arrive by position, so the order of these thirty-one view parameters must match the
     * casts the subclass passes. Note that tvCorrectRate comes before tvCorrectRateCount here,
     * although the fields list them the other way round. Ten views, including nsvContent,
     * spaceTop, tvGoodJob and the background and line views, are accepted but not kept.
     */
    public ModuleWordbookFragmentWordTestCompleteBinding(Object obj, View view, int localFieldCount, ImageView imgBack, ImageView imgCover, ImageView imgReportBg, ConstraintLayout layoutContent, ConstraintLayout rootLayout, NestedScrollView nsvContent, RecyclerView rvVocabulary, Space spaceToolbar, Space spaceTop, GradientTextView btnAddWrongWords, GradientTextView tvAddedWordBook, TextView tvTitle, GradientTextView btnViewWrongQuestions, TextView tvCorrectRate, TextView tvCorrectRateCount, TextView tvGoodJob, TextView btnStudy, TextView tvTestComplete, TextView tvTestCount, TextView tvTestCountCount, TextView tvTestDuration, TextView tvTestDurationCount, TextView tvWrongQuestion, View viewBgBottom, View viewBgList, View viewBgVocabulary, View viewLine, View viewLineVocabulary, android.widget.TextView btnFinish, android.widget.TextView btnReview, android.widget.TextView btnShare) {
        super(obj, view, localFieldCount);
        this.btnFinish = btnFinish;
        this.btnReview = btnReview;
        this.btnShare = btnShare;
        this.imgBack = imgBack;
        this.imgCover = imgCover;
        this.imgReportBg = imgReportBg;
        this.layoutContent = layoutContent;
        this.rootLayout = rootLayout;
        this.rvVocabulary = rvVocabulary;
        this.spaceToolbar = spaceToolbar;
        this.btnAddWrongWords = btnAddWrongWords;
        this.tvAddedWordBook = tvAddedWordBook;
        this.tvTitle = tvTitle;
        this.btnViewWrongQuestions = btnViewWrongQuestions;
        this.tvCorrectRateCount = tvCorrectRateCount;
        this.btnStudy = btnStudy;
        this.tvTestCountCount = tvTestCountCount;
        this.tvTestDurationCount = tvTestDurationCount;
        this.tvCorrectRate = tvCorrectRate;
        this.tvTestCount = tvTestCount;
        this.tvTestDuration = tvTestDuration;
    }

    public static ModuleWordbookFragmentWordTestCompleteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handed to the proxy as a Byte, 1 for true and 0 for false, while the
        // Class array still names Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17577, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookFragmentWordTestCompleteBinding.class);
        return proxy.isSupported ? (ModuleWordbookFragmentWordTestCompleteBinding) proxy.result : inflateInternal(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleWordbookFragmentWordTestCompleteBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Delegates to ViewDataBinding.inflateInternal with the test-complete layout; when
        // attachToParent is true, the inflated root is added to viewGroup.
        return (ModuleWordbookFragmentWordTestCompleteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_wordbook_fragment_word_test_complete, viewGroup, attachToParent, obj);
    }
}
