/*
 * Declares the binding for a rank-time row. It exposes a Group, an icon and two text views, plus
 * the abstract setter for the RankTime variable that an implementation binds. bind attaches the
 * binding to a view inflated from the module_dub_item_rank_time layout, falling back to the
 * default binding component when none is given.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.fz.module.dub.rank.RankTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemRankTimeBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected RankTime rankTime;
    public final Group group;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView durationText;

    /**
     * The trailing line view is accepted but not stored as a field.
     */
    public ModuleDubItemRankTimeBinding(Object dataBindingComponent, View root, int localFieldCount
        , Group group
        , ImageView icon
        , TextView titleText
        , TextView durationText
        , View lineView
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.group = group;
        this.icon = icon;
        this.titleText = titleText;
        this.durationText = durationText;
    }

    @Deprecated
    public static ModuleDubItemRankTimeBinding bind(View view, Object component) {
        // The cast holds only when the view came from this layout, since ViewDataBinding.bind
        // picks the binding class by layout id.
        return (ModuleDubItemRankTimeBinding) ViewDataBinding.bind(component, view, R.layout.module_dub_item_rank_time);
    }

    public static ModuleDubItemRankTimeBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4553, new Class[]{View.class}, ModuleDubItemRankTimeBinding.class);
        if (result.isSupported) {
            return (ModuleDubItemRankTimeBinding) result.result;
        }
        // A supported PatchProxy result is returned instead of binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setRankTime(RankTime rankTime);
}
