/*
 * Declares the binding for a footer with two text views and a click listener variable. The
 * concrete binding must push that listener onto the views through setClickListener. Neither static
 * method inflates anything: each attaches to an existing view through ViewDataBinding.bind with
 * the footer layout id, and bindWithDefault passes the default DataBindingComponent, with
 * PatchProxy able to replace the result first.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookItemMasterFooterBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView footerLeft;
    @NonNull
    public final TextView footerRight;
    /**
     * Holds the listener last passed to setClickListener; the concrete binding reads it in
     * executeBindings to wire both footer views.
     */
    protected View.OnClickListener mClickListener;

    public ModuleWordbookItemMasterFooterBinding(Object _bindingComponent, @NonNull View _root,
                                                    int _localFieldCount, @NonNull TextView footerLeft,
                                                    @NonNull TextView footerRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
    }

    /**
     * Implementations store the listener and schedule a rebind; passing null clears the click
     * handling on both views at the next rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Deprecated
    @NonNull
    public static ModuleWordbookItemMasterFooterBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // The cast succeeds only when the view was inflated from the footer layout, because the
        // layout id decides which binding class is created.
        return (ModuleWordbookItemMasterFooterBinding) ViewDataBinding.bind(component, view, R.layout.module_wordbook_item_master_footer);
    }

    @NonNull
    public static ModuleWordbookItemMasterFooterBinding bindWithDefault(@NonNull View rootView) {
        // A patch installed through changeQuickRedirect can return its own binding; otherwise the
        // default component is used.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 17619, new Class[]{View.class}, ModuleWordbookItemMasterFooterBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookItemMasterFooterBinding) proxyResult.result;
        }
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

}
