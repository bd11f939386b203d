/*
 * Holds the views and the click-listener variable of a cooperation list item. The item has two
 * avatars, a constraint Group, and title, subtitle, status, action, time and count texts.
 * Subclasses implement setListener. bind(View) returns a PatchProxy-redirected result when
 * supported, and otherwise binds the item_show_cooperation layout through the default component.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ItemShowCooperationBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Group group;

    public final AvatarView avatarOne;

    public final AvatarView avatarTwo;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvStatus;

    public final TextView tvAction;

    public final TextView tvTime;

    public final TextView tvCount;
    /**
     * This layout's only variable, stored by the subclass and read when it installs the click
     * handlers.
     */
    protected View.OnClickListener listener;

    /**
     * The views arrive already located and cast by the subclass, in this argument order;
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    public ItemShowCooperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group group, AvatarView avatarOne, AvatarView avatarTwo, 
        TextView tvExtra1, TextView tvExtra2, TextView tvTitle, TextView tvSubtitle, 
        TextView tvStatus, TextView tvAction, TextView tvTime, TextView tvCount, 
        TextView tvExtra3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvStatus = tvStatus;
        this.tvAction = tvAction;
        this.tvTime = tvTime;
        this.tvCount = tvCount;
    }

    public abstract void setListener(View.OnClickListener listener);

    public static ItemShowCooperationBinding bind(View view) {
        // When PatchProxy reports isSupported, its result is returned instead of binding here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23312, new Class[]{View.class}, ItemShowCooperationBinding.class);
        if(result.isSupported) {
            return (ItemShowCooperationBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShowCooperationBinding bind(View view,
        Object bindingComponent) {
        // The cast holds only for a view inflated from item_show_cooperation.
        return (ItemShowCooperationBinding)ViewDataBinding.bind(bindingComponent, view, com.prilavex.peiyin.R.layout.item_show_cooperation);
    }
}
