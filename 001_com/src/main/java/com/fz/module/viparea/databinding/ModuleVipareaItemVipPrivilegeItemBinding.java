/*
 * Declares the data-binding contract for a VIP privilege list item. It exposes the item's image
 * and title views and holds a LoaderOptions and a VipPrivilege that a concrete subclass pushes
 * into those views. Callers get an instance through bindView, then supply both variables through
 * the two abstract setters.
 */
package com.fz.module.viparea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

abstract public class ModuleVipareaItemVipPrivilegeItemBinding extends ViewDataBinding {
    /**
     * Redirect consulted by bindView; when its proxy call reports support, the patched result
     * replaces the normal bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView icon;
    public final TextView titleView;
    protected LoaderOptions mItemCount;
    protected VipPrivilege mItemVariable;

    public ModuleVipareaItemVipPrivilegeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
    }

    public abstract void setLoaderOptions(@Nullable LoaderOptions itemCount);

    public abstract void setVipPrivilege(@Nullable VipPrivilege itemVariable);

    @Deprecated
    public static ModuleVipareaItemVipPrivilegeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this item's layout id, so the view must come
        // from that layout for the cast to succeed.
        return (ModuleVipareaItemVipPrivilegeItemBinding)bind(component, view, R.layout.module_viparea_item_vip_privilege_item);
    }

    public static ModuleVipareaItemVipPrivilegeItemBinding bindView(@NonNull View root) {
        Object data = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 15491, new Class[]{View.class}, ModuleVipareaItemVipPrivilegeItemBinding.class);
        if(((PatchProxyResult) data).isSupported) {
            return (ModuleVipareaItemVipPrivilegeItemBinding) ((PatchProxyResult) data).result;
        } else {
            // Without a patch, binds against the default DataBindingComponent through the
            // deprecated overload above.
            return bind(root, DataBindingUtil.getDefaultComponent());
        }
    }
}
