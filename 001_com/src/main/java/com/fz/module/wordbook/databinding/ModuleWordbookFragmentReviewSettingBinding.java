/*
 * Declares the typed view holder for the review-setting fragment layout, exposing its root,
 * settings list and save button, and holding a click listener for a subclass to bind. Instances
 * come from bind, which attaches this type to an already inflated
 * module_wordbook_fragment_review_setting view through ViewDataBinding.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentReviewSettingBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConstraintLayout layoutRoot;
    public final TextView btnSave;
    /**
     * Read by the subclass when it rebinds the save button.
     */
    protected View.OnClickListener clickListener;
    public final RecyclerView rvSetting;

    /**
     * The subclass passes views in layout-mapping order; the btnSave field takes the
     * tvReviewSettingSave argument.
     */
    public ModuleWordbookFragmentReviewSettingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout layoutRoot,
            ConstraintLayout layoutSetting,
            RecyclerView rvSetting,
            TextView tvReviewSettingTitle,
            TextView tvReviewSettingSave,
            TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.rvSetting = rvSetting;
        this.btnSave = tvReviewSettingSave;
    }

    @Deprecated
    public static ModuleWordbookFragmentReviewSettingBinding bind(View view, Object component) {
        return (ModuleWordbookFragmentReviewSettingBinding) ViewDataBinding.bind(component, view, R.layout.module_wordbook_fragment_review_setting);
    }

    /**
     * Uses the default DataBindingComponent unless a patch claims the call through PatchProxy and
     * supplies the result.
     */
    public static ModuleWordbookFragmentReviewSettingBinding bind(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17531, new Class[]{View.class}, ModuleWordbookFragmentReviewSettingBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookFragmentReviewSettingBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
