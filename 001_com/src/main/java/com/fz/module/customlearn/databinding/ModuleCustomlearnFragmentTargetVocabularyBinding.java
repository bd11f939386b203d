/*
 * Binds the target-vocabulary layout. It holds fields for the content group, progress bar, count
 * and progress text views, indicator and pager, plus a bindable click listener and a
 * TargetVocabularyViewModel. Instances come from bind on a view that is already inflated. The
 * one-argument bind asks PatchProxy first and otherwise uses the default component. A concrete
 * subclass implements both setters and renders the model's data.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.targetvocabulary.TargetVocabularyViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentTargetVocabularyBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setClickListener. The subclass attaches it to the three count views.
     */
    @Bindable
    protected View.OnClickListener onClickListener;
    /**
     * Set only through setViewModel. The subclass reads this model's targetData when it binds.
     */
    @Bindable
    protected TargetVocabularyViewModel viewModel;

    public final Group groupContent;
    public final ConstraintLayout layoutRoot;
    public final ProgressBar progressBar;
    public final TextView tvLearningCount;
    public final TextView tvMasterCount;
    public final TextView tvPlanProgress;
    public final TextView tvTargetVocabularyName;
    public final TextView tvUnlearnCount;
    public final View viewIndicator;
    public final ViewPager vpVocabulary;


    /**
     * Takes every view that the layout binds, including the tab and top containers, but stores
     * only those with fields.
     */
    public ModuleCustomlearnFragmentTargetVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupContent, ConstraintLayout layoutRoot, ConstraintLayout layoutTab, ConstraintLayout layoutTop, ProgressBar progressBar, TextView tvTargetVocabularyName, TextView tvLearningCount, TextView tvMasterCount, TextView tvUnlearnCount, TextView tvTargetVocabulary, TextView tvPlanProgress, View viewIndicator, View viewLine, ViewPager vpVocabulary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupContent = groupContent;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.tvLearningCount = tvLearningCount;
        this.tvMasterCount = tvMasterCount;
        this.tvPlanProgress = tvPlanProgress;
        this.tvTargetVocabularyName = tvTargetVocabularyName;
        this.tvUnlearnCount = tvUnlearnCount;
        this.viewIndicator = viewIndicator;
        this.vpVocabulary = vpVocabulary;

    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable TargetVocabularyViewModel viewModel);


    @Deprecated
    public static ModuleCustomlearnFragmentTargetVocabularyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleCustomlearnFragmentTargetVocabularyBinding)bind(component, view, R.layout.module_customlearn_fragment_target_vocabulary);
    }

    public static ModuleCustomlearnFragmentTargetVocabularyBinding bind(@NonNull View view) {
        // A supported PatchProxy result replaces the binding. Otherwise the default component is
        // used.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view},null ,changeQuickRedirect ,true,3026,new Class[]{View.class},ModuleCustomlearnFragmentTargetVocabularyBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleCustomlearnFragmentTargetVocabularyBinding) proxyResult.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
}
