/*
 * Declares the binding for a mini video category item. It holds one MiniVideoCategory for a
 * subclass to show and declares no view fields of its own. bindDefault binds an existing view with
 * the default component, after first letting a PatchProxy patch supply the result.
 */
package com.fz.module.minivideo.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.all.MiniVideoCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Module_Minivideo_Item_Mini_Video_Category
 */
public abstract class ModuleMinivideoItemMiniVideoCategoryBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The category last passed to setCategory; it may be null.
     */
    protected MiniVideoCategory category;

    public ModuleMinivideoItemMiniVideoCategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCategory(MiniVideoCategory category);

    @Deprecated
    public static ModuleMinivideoItemMiniVideoCategoryBinding bind(View root, Object bindingComponent) {
        // The root must have been inflated from the category item layout for ViewDataBinding.bind
        // to find this binding type.
        return (ModuleMinivideoItemMiniVideoCategoryBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.module_minivideo_item_mini_video_category);
    }

    public static ModuleMinivideoItemMiniVideoCategoryBinding bindDefault(View root) {
        // When a patch supports this call, its binding is returned and no lookup is done.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 13110, new Class[]{View.class}, ModuleMinivideoItemMiniVideoCategoryBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoItemMiniVideoCategoryBinding) result.result;
        }
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
