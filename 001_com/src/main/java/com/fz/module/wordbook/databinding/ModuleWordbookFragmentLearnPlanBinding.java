/*
 * Declares the view fields and bindable variables for the learn-plan fragment layout, and leaves
 * the binding work to a subclass that implements the three setters. The constructor takes the
 * views that the subclass pulls out of the mapped layout and keeps twelve of them as public final
 * fields. clickHandler, loaderOptions and viewModel are protected, so the subclass can read them
 * while binding. The static bind methods attach a binding to a view already inflated from
 * module_wordbook_fragment_learn_plan.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.plan.LearnPlanViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentLearnPlanBinding extends ViewDataBinding {
	/**
	 * Static hook that the single-argument bind method checks before doing its normal work.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	// views
	public final ImageView imgCover;
	public final ScrollView scrollContent;
	public final ConstraintLayout layoutRoot;
	public final ProgressBar progressBar;
	public final RecyclerView rvDailyTask;
	public final GradientTextView btnPlan;
	public final TextView tvFinishDate;
	public final TextView btnChoose;
	public final TextView tvDailyLearn;
	public final TextView tvProgress;
	public final TextView tvTitle;
	public final TextView tvDailyTask;
	// variables
	protected View.OnClickListener clickHandler;
	/**
	 * Passed with the plan cover to ImageViewBindingAdapter.loadImage by the subclass.
	 */
	protected LoaderOptions loaderOptions;
	protected LearnPlanViewModel viewModel;

	/**
	 * Views arrive by position, so the argument order must match the order of the casts in the
	 * subclass constructor. _localFieldCount sizes the base class's table of observed fields.
	 */
	public ModuleWordbookFragmentLearnPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView imgCover
		, ScrollView scrollContent
		, ConstraintLayout layoutPlan
		, ConstraintLayout layoutRoot
		, ConstraintLayout layoutWordCount
		, ProgressBar progressBar
		, RecyclerView rvDailyTask
		, GradientTextView btnPlan
		, TextView tvCompleteDay
		, TextView tvCompleteTime
		, TextView tvFinishDate
		, TextView btnChoose
		, TextView tvDailyTask
		, TextView tvDailyLearn
		, TextView tvLearnWord
		, TextView tvProgress
		, TextView tvTitle
		, View viewChooseBg
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imgCover = imgCover;
		this.scrollContent = scrollContent;
		this.layoutRoot = layoutRoot;
		this.progressBar = progressBar;
		this.rvDailyTask = rvDailyTask;
		this.btnPlan = btnPlan;
		this.tvFinishDate = tvFinishDate;
		this.btnChoose = btnChoose;
		this.tvDailyLearn = tvDailyLearn;
		this.tvProgress = tvProgress;
		this.tvTitle = tvTitle;
		this.tvDailyTask = tvDailyTask;
	}

	/**
	 * In the implementation below, each setter stores its value, sets a dirty bit and requests a
	 * rebind, so views change on the next bind and not during the call.
	 */
	public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
	public abstract void setLoaderOptions(LoaderOptions LoaderOptions);
	public abstract void setViewModel(LearnPlanViewModel ViewModel);
	@Deprecated
	public static ModuleWordbookFragmentLearnPlanBinding bind(
		View view, Object component) {
		// Passing the layout id lets the library check that the view was inflated from this layout
		// before the cast to this type.
		return (ModuleWordbookFragmentLearnPlanBinding)bind(component, view, R.layout.module_wordbook_fragment_learn_plan);
	}
	public static ModuleWordbookFragmentLearnPlanBinding bind(View view) {
		// If the patch hook reports isSupported, its result is returned and the default path is
		// skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17492, new Class[]{View.class}, ModuleWordbookFragmentLearnPlanBinding.class);
		if (result.isSupported) {
			return (ModuleWordbookFragmentLearnPlanBinding) result.result;
		}
		// Falls back to the process-wide default DataBindingComponent.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

}
