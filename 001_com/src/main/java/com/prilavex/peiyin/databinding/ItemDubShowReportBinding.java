/*
 * Declares the abstract binding for a dub-report item layout. It holds the click-handler variable
 * and final references to the header and footer groups, the close and avatar images, the root
 * layout, the report list and several text views. A subclass supplies setClickHandler, and the
 * static bind and inflate helpers obtain an instance for an existing view through
 * ViewDataBinding.bind with this layout's resource id.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ItemDubShowReportBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by setClickHandler in ItemDubShowReportBindingImpl, which then attaches it to the
     * clickable views.
     */
    protected View.OnClickListener clickListener;

    public final Group groupHeader;

    public final Group groupFooter;

    public final ImageView imageClose;

    public final ImageView imageAvatar;

    public final ConstraintLayout layoutRoot;

    public final RecyclerView recyclerReport;

    public final TextView textName;

    public final TextView textScore;

    public final TextView textTime;

    public final TextView textContent;

    public final TextView textAction;

    public ItemDubShowReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group groupHeader
        , Group groupFooter
        , ImageView imageClose
        , ImageView imageAvatar
        , ConstraintLayout layoutRoot
        , RecyclerView recyclerReport
        , TextView textName
        , TextView textScore
        , TextView textLevel
        , TextView textTime
        , TextView textTitle
        , TextView textContent
        , TextView textAction
        , View viewShadow
    ) {
        // The subclass constructor has already cast the views from the mapBindings array; this
        // constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupHeader = groupHeader;
        this.groupFooter = groupFooter;
        this.imageClose = imageClose;
        this.imageAvatar = imageAvatar;
        this.layoutRoot = layoutRoot;
        this.recyclerReport = recyclerReport;
        this.textName = textName;
        this.textScore = textScore;
        this.textTime = textTime;
        this.textContent = textContent;
        this.textAction = textAction;
    }

    public abstract void setClickHandler(View.OnClickListener clickListener);

    @Deprecated
    public static ItemDubShowReportBinding bind(View root, Object component) {
        // Resolves the binding for root against this layout id using the given component. The cast
        // assumes that root belongs to this layout.
        return (ItemDubShowReportBinding) ViewDataBinding.bind(component, root, 2131494006);
    }

    public static ItemDubShowReportBinding inflate(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 23068,
                new Class[] {View.class}, ItemDubShowReportBinding.class);
        if (result.isSupported) {
            return (ItemDubShowReportBinding) result.result;
        }
        // Falls back to the default binding component when PatchProxy supplies no result;
        // otherwise that result is returned unchanged.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
