/*
 * Base binding for the show-report item layout: it keeps the eight views that the binding pass
 * touches directly, plus the ShowReport and click-listener variables the concrete subclass writes
 * into them. bind attaches an existing view through the default binding component, and setReport
 * is left to the subclass, which stores the report and schedules a rebind.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.ShowReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemShowReportBinding extends ViewDataBinding {
    /**
     * Hook consulted by the PatchProxy.proxy call in bind; a supported call returns its result
     * instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Group groupView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView improveList;
    public final TextView reportTitleText;
    public final TextView exampleText;
    public final TextView standardText;
    public final TextView openVipText;
    public final TextView improveTitleText;
    /**
     * Read once per binding pass by the subclass; null is allowed and binds default values.
     */
    protected ShowReport report;
    protected View.OnClickListener clickListener;

    /**
     * Receives all 23 views located in the layout but keeps fields only for the eight that
     * bindings change; the rest are used only by the layout itself.
     */
    public ModuleDubItemShowReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Group groupView
            , Guideline guideLineCenter
            , ImageView imgMy
            , ImageView imgStandard
            , ConstraintLayout contentLayout
            , RecyclerView improveList
            , TextView tvDubReport
            , TextView tvExample
            , TextView reportTitleText
            , TextView exampleText
            , TextView tvMy
            , TextView tvNeedImprove
            , TextView tvNeedImproveTitle
            , TextView tvOpenVipSeeReport
            , TextView tvPhonetic
            , TextView standardText
            , TextView openVipText
            , TextView tvStandard
            , TextView tvStartAi
            , TextView improveTitleText
            , TextView tvWord
            , View viewLineLeft
            , View viewLineRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupView = groupView;
        this.contentLayout = contentLayout;
        this.improveList = improveList;
        this.reportTitleText = reportTitleText;
        this.exampleText = exampleText;
        this.standardText = standardText;
        this.openVipText = openVipText;
        this.improveTitleText = improveTitleText;
    }

    /**
     * Goes through ViewDataBinding.bind with the module_dub_item_show_report layout id, so the
     * view must come from that layout; the cast relies on the binding created for it being this
     * type.
     */
    @Deprecated
    public static ModuleDubItemShowReportBinding bindInternal(View view, Object obj) {
        return (ModuleDubItemShowReportBinding) ViewDataBinding.bind(obj, view, R.layout.module_dub_item_show_report);
    }

    /**
     * Uses the default DataBindingComponent; when PatchProxy supports the call, its result is
     * returned unchanged.
     */
    @NonNull
    public static ModuleDubItemShowReportBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4587, new Class[]{View.class}, ModuleDubItemShowReportBinding.class);
        if (result.isSupported) {
            return (ModuleDubItemShowReportBinding) result.result;
        }
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setReport(@Nullable ShowReport report);
}
