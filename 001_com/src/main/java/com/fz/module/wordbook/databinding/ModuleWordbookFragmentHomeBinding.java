/*
 * Declares the binding type for the wordbook home layout. It holds final references to the
 * layout's views, each passed in once through the constructor, plus three protected variables (a
 * click listener, a view model and image loader options) that this class never assigns. Callers
 * obtain an instance through inflate, which first lets the patch proxy supply a result and
 * otherwise inflates the home layout with the default binding component. Nothing here moves data
 * into views; the abstract setters leave that to a concrete subclass.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ui.RoundConvenientBanner;
import com.fz.module.wordbook.home.HomeViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentHomeBinding extends ViewDataBinding {
    /**
     * Static and shared by all instances; inflate passes it to the patch proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Neither this nor the next two protected variables is written in this class; only subclasses
     * can set them.
     */
    protected View.OnClickListener mOnClickListener;

    protected HomeViewModel mViewModel;

    protected LoaderOptions mLoaderOptions;

    /**
     * Each public final view field is set exactly once by the constructor, so callers can use the
     * views directly after inflation without looking them up.
     */
    public final ConstraintLayout layoutRoot;

    public final NestedScrollView scrollViewHome;

    public final ConstraintLayout layoutPlan;

    public final ImageView imgBook;

    public final TextView tvTitle;

    public final TextView tvLearnLabel;

    public final TextView tvLearnProgress;

    public final ProgressBar progressBar;

    public final TextView tvDailyPlan;

    public final TextView tvEditPlan;

    public final ConstraintLayout layoutTodayTask;

    public final TextView tvNewWordNum;

    public final TextView tvNewWordProgress;

    public final TextView tvReviewWordNum;

    public final TextView tvReviewWordProgress;

    public final FrameLayout layoutTodayLearnComplete;

    public final TextView tvStartLearn;

    public final TextView tvStartReview;

    public final TextView tvContinueLearn;

    public final TextView tvGoReview;

    public final TextView tvMasterVocabularyNum;

    public final FrameLayout layoutComplete;

    public final TextView tvMasterDone;

    public final TextView tvTotalLearnDayNum;

    public final Group groupLearn;

    public final TextView tvTotalLearnTimeNum;

    public final TextView tvChangeBook;

    public final TextView tvPlanSetting;

    public final View viewWordBook;

    public final View viewWordTest;

    public final NestedScrollView scrollViewNoBook;

    public final TextView tvNoBookOptionFirst;

    public final TextView tvNoBookOptionSecond;

    public final TextView tvNoBookOptionThird;

    public final TextView tvNoBookOptionFourth;

    public final TextView tvAddBook;

    public final TextView tvTodayLearn;

    public final RoundConvenientBanner banner;

    public final FrameLayout layoutContainer;

    public final ConstraintLayout layoutSmartWordBook;

    public final ConstraintLayout layoutWordTest;

    public final NestedScrollView scrollView;

    public final TextView tvLearn;

    public final TextView tvAgainGroup;

    public final TextView tvClockInShare;

    public final TextView tvNeedMaster;

    public final TextView tvAdjustPlan;

    public final TextView tvWordDetail;

    public final TextView tvShareComplete;

    public final TextView tvReviewSetting;

    public final ConstraintLayout layoutPrimary;

    public final ConstraintLayout layoutJunior;

    public final ConstraintLayout layoutHigh;

    public final ConstraintLayout layoutUniversity;

    /**
     * The parameter order must match the order in which a subclass passes views from its mapped
     * array. Swapping two views of the same type would still compile but would bind the wrong
     * view. _localFieldCount tells the parent how many observed fields to track.
     */
    public ModuleWordbookFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, NestedScrollView scrollViewHome, ConstraintLayout layoutPlan, ImageView imgBook, TextView tvTitle, TextView tvLearnLabel, TextView tvLearnProgress, ProgressBar progressBar, TextView tvDailyPlan, TextView tvEditPlan, ConstraintLayout layoutTodayTask, TextView tvNewWordNum, TextView tvNewWordProgress, TextView tvReviewWordNum, TextView tvReviewWordProgress, FrameLayout layoutTodayLearnComplete, TextView tvStartLearn, TextView tvStartReview, TextView tvContinueLearn, TextView tvGoReview, TextView tvMasterVocabularyNum, FrameLayout layoutComplete, TextView tvMasterDone, TextView tvTotalLearnDayNum, Group groupLearn, TextView tvTotalLearnTimeNum, TextView tvChangeBook, TextView tvPlanSetting, View viewWordBook, View viewWordTest, NestedScrollView scrollViewNoBook, TextView tvNoBookOptionFirst, TextView tvNoBookOptionSecond, TextView tvNoBookOptionThird, TextView tvNoBookOptionFourth, TextView tvAddBook, TextView tvTodayLearn, RoundConvenientBanner banner, FrameLayout layoutContainer, ConstraintLayout layoutSmartWordBook, ConstraintLayout layoutWordTest, NestedScrollView scrollView, TextView tvLearn, TextView tvAgainGroup, TextView tvClockInShare, TextView tvNeedMaster, TextView tvAdjustPlan, TextView tvWordDetail, TextView tvShareComplete, TextView tvReviewSetting, ConstraintLayout layoutPrimary, ConstraintLayout layoutJunior, ConstraintLayout layoutHigh, ConstraintLayout layoutUniversity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.scrollViewHome = scrollViewHome;
        this.layoutPlan = layoutPlan;
        this.imgBook = imgBook;
        this.tvTitle = tvTitle;
        this.tvLearnLabel = tvLearnLabel;
        this.tvLearnProgress = tvLearnProgress;
        this.progressBar = progressBar;
        this.tvDailyPlan = tvDailyPlan;
        this.tvEditPlan = tvEditPlan;
        this.layoutTodayTask = layoutTodayTask;
        this.tvNewWordNum = tvNewWordNum;
        this.tvNewWordProgress = tvNewWordProgress;
        this.tvReviewWordNum = tvReviewWordNum;
        this.tvReviewWordProgress = tvReviewWordProgress;
        this.layoutTodayLearnComplete = layoutTodayLearnComplete;
        this.tvStartLearn = tvStartLearn;
        this.tvStartReview = tvStartReview;
        this.tvContinueLearn = tvContinueLearn;
        this.tvGoReview = tvGoReview;
        this.tvMasterVocabularyNum = tvMasterVocabularyNum;
        this.layoutComplete = layoutComplete;
        this.tvMasterDone = tvMasterDone;
        this.tvTotalLearnDayNum = tvTotalLearnDayNum;
        this.groupLearn = groupLearn;
        this.tvTotalLearnTimeNum = tvTotalLearnTimeNum;
        this.tvChangeBook = tvChangeBook;
        this.tvPlanSetting = tvPlanSetting;
        this.viewWordBook = viewWordBook;
        this.viewWordTest = viewWordTest;
        this.scrollViewNoBook = scrollViewNoBook;
        this.tvNoBookOptionFirst = tvNoBookOptionFirst;
        this.tvNoBookOptionSecond = tvNoBookOptionSecond;
        this.tvNoBookOptionThird = tvNoBookOptionThird;
        this.tvNoBookOptionFourth = tvNoBookOptionFourth;
        this.tvAddBook = tvAddBook;
        this.tvTodayLearn = tvTodayLearn;
        this.banner = banner;
        this.layoutContainer = layoutContainer;
        this.layoutSmartWordBook = layoutSmartWordBook;
        this.layoutWordTest = layoutWordTest;
        this.scrollView = scrollView;
        this.tvLearn = tvLearn;
        this.tvAgainGroup = tvAgainGroup;
        this.tvClockInShare = tvClockInShare;
        this.tvNeedMaster = tvNeedMaster;
        this.tvAdjustPlan = tvAdjustPlan;
        this.tvWordDetail = tvWordDetail;
        this.tvShareComplete = tvShareComplete;
        this.tvReviewSetting = tvReviewSetting;
        this.layoutPrimary = layoutPrimary;
        this.layoutJunior = layoutJunior;
        this.layoutHigh = layoutHigh;
        this.layoutUniversity = layoutUniversity;
    }

    /**
     * These three setters are abstract, so each implementation decides which views a new value
     * refreshes.
     */
    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Entry point that supplies the default binding component instead of taking one from the
     * caller.
     */
    public static ModuleWordbookFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The proxy takes its arguments as an Object array, so the boolean is boxed as a Byte: 1
        // for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17469, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookFragmentHomeBinding.class);
        // When the proxy reports the call as handled, its result is returned and no layout is
        // inflated.
        if (proxy.isSupported) {
            return (ModuleWordbookFragmentHomeBinding) proxy.result;
        }
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Lets a caller supply its own binding component. inflateInternal inflates the home layout,
     * and the binding it returns is cast to this type.
     */
    @Deprecated
    public static ModuleWordbookFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // With attachToParent true the inflated root is added to parent; with false, parent is
        // used only to build layout parameters.
        return (ModuleWordbookFragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_wordbook_fragment_home, parent, attachToParent, component);
    }

}
