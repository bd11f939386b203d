/*
 * Base binding for one word row of the show report: it keeps five of the seven views passed in,
 * holds the ShowReport.Word and click-listener variables, and leaves both setters to a subclass.
 * bind attaches an existing view through the default binding component, and getWord hands back the
 * protected word field.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.ShowReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemShowReportWordBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView iconView;
    public final ImageView flagView;
    public final TextView titleText;
    public final TextView phoneticText;
    public final TextView standardText;
    protected ShowReport.Word word;
    protected View.OnClickListener clickListener;

    /**
     * Seven views arrive, but detailText and openVipText get no field and cannot be reached
     * through this class.
     */
    public ModuleDubItemShowReportWordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , ImageView flagView
            , TextView titleText
            , TextView detailText
            , TextView phoneticText
            , TextView openVipText
            , TextView standardText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.flagView = flagView;
        this.titleText = titleText;
        this.phoneticText = phoneticText;
        this.standardText = standardText;
    }

    /**
     * Goes through ViewDataBinding.bind with the module_dub_item_show_report_word layout id; the
     * cast relies on the binding created for that layout being this type.
     */
    @Deprecated
    public static ModuleDubItemShowReportWordBinding bindInternal(View view, Object obj) {
        return (ModuleDubItemShowReportWordBinding) ViewDataBinding.bind(obj, view, R.layout.module_dub_item_show_report_word);
    }

    /**
     * Uses the default DataBindingComponent; when PatchProxy supports the call, its result is
     * returned unchanged.
     */
    @NonNull
    public static ModuleDubItemShowReportWordBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4596, new Class[]{View.class}, ModuleDubItemShowReportWordBinding.class);
        if (result.isSupported) {
            return (ModuleDubItemShowReportWordBinding) result.result;
        }
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null word is allowed by the annotation.
     */
    public abstract void setWord(@Nullable ShowReport.Word word1);

    @Nullable
    public ShowReport.Word getWord() {
        return word;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
