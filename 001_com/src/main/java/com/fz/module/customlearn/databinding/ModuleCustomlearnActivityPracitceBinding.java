/*
 * Declares typed view handles and two bindable variables for the practice activity layout: a click
 * listener and a PracticeViewModel. Callers inflate the layout, then call setClickListener and
 * setViewModel. The concrete subclass stores these in the protected fields and responds by
 * updating tab text colors, indicator visibility and click handlers. inflate(LayoutInflater)
 * returns PatchProxy's result when it reports the call as handled; otherwise it uses the library's
 * default binding component.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnActivityPracitceBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgBack;
    public final ConstraintLayout layoutPractice;
    public final ConstraintLayout layoutTabs;
    public final ConstraintLayout layoutTitle;
    /**
     * Read by the subclass during executeBindings, which attaches this one listener to the back
     * image, every tab label and the divider.
     */
    protected View.OnClickListener clickListener;
    public final View indicatorAdvanced;
    public final View indicatorChallenge;
    public final View indicatorNormal;
    public final View tabDivider;
    public final TextView tvTabAdvanced;
    public final TextView tvTabChallenge;
    public final TextView tvTabFirst;
    public final TextView tvTabNormal;
    public final TextView tvTitle;
    /**
     * Supplies the observed practiceMode LiveData that decides which tab indicator is shown.
     */
    protected PracticeViewModel viewModel;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(PracticeViewModel practiceViewModel);

    public static ModuleCustomlearnActivityPracitceBinding inflate(LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2872, new Class[]{LayoutInflater.class}, ModuleCustomlearnActivityPracitceBinding.class);
        return patchProxyResult.isSupported ? (ModuleCustomlearnActivityPracitceBinding) patchProxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnActivityPracitceBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a window or container.
        return (ModuleCustomlearnActivityPracitceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_customlearn_activity_pracitce, null, false, bindingComponent);
    }

    /**
     * Takes views in the order the subclass constructor lists them from its bound-views array, so
     * reordering these parameters means reordering that call too.
     */
    public ModuleCustomlearnActivityPracitceBinding(Object bindingComponent, View view, int localFieldCount, ImageView imgBack, ImageView imgMasterTip, ConstraintLayout layoutTitle, ConstraintLayout layoutTabs, TextView tvTabFirst, ConstraintLayout layoutPractice, TextView tvTabAdvanced, TextView tvTabNormal, TextView tvTabChallenge, TextView tvTitle, View indicatorAdvanced, View indicatorChallenge, View indicatorNormal, View tabDivider) {
        super(bindingComponent, view, localFieldCount);
        this.imgBack = imgBack;
        this.layoutTitle = layoutTitle;
        this.layoutTabs = layoutTabs;
        this.tvTabFirst = tvTabFirst;
        this.layoutPractice = layoutPractice;
        this.tvTabAdvanced = tvTabAdvanced;
        this.tvTabNormal = tvTabNormal;
        this.tvTabChallenge = tvTabChallenge;
        this.tvTitle = tvTitle;
        this.indicatorAdvanced = indicatorAdvanced;
        this.indicatorChallenge = indicatorChallenge;
        this.indicatorNormal = indicatorNormal;
        this.tabDivider = tabDivider;
    }
}
