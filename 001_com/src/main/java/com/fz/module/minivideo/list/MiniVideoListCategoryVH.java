/*
 * Binds a MiniVideoCategory item to a data-binding layout inside a list adapter's view holder.
 * initView builds the binding from the row view, then bindData casts each item and passes it to
 * bindCategory, which sets it on the binding and applies it at once.
 */
package com.fz.module.minivideo.list;

import android.view.View;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.all.MiniVideoCategory;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemMiniVideoCategoryBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MiniVideoListCategoryVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleMinivideoItemMiniVideoCategoryBinding binding;

    @Override
    public void initView(View itemView) {
        // Each method first asks PatchProxy whether another implementation handles the call; when
        // it does, the body here is skipped.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13608, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The binding must exist before any bindData call, or bindCategory dereferences null.
        binding = ModuleMinivideoItemMiniVideoCategoryBinding.bindDefault(itemView);
    }

    @Override
    public void bindData(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 13610, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items must be MiniVideoCategory; any other type throws ClassCastException.
        bindCategory((MiniVideoCategory) t, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_item_mini_video_category;
    }

    public void bindCategory(MiniVideoCategory category, int position) {
        if (PatchProxy.proxy(new Object[]{category, new Integer(position)}, this, changeQuickRedirect, false, 13609, new Class[]{MiniVideoCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setCategory(category);
        // Applies the bound values immediately instead of on the next frame, so a recycled row
        // does not briefly show its previous category.
        binding.executePendingBindings();
    }

}
