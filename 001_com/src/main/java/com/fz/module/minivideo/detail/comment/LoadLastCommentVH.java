/*
 * Recycler view holder for a LoadLastComment row. initView binds the layout, and bindData hands
 * the item to the binding, which then keeps the layout in step with the model's observable flag.
 * Each method first offers its call to a Robust hot patch and returns early if one handles it.
 */
package com.fz.module.minivideo.detail.comment;

import android.view.View;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemLoadLastCommentBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * D is erased to LoadLastComment, so any bound item must be a LoadLastComment.
 */
public class LoadLastCommentVH<D extends LoadLastComment> extends BaseViewHolder  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleMinivideoItemLoadLastCommentBinding binding;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 13499, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The unchecked cast throws if the item is not a LoadLastComment.
        bindComment((D) data, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 13497, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before bindComment, which writes through this binding.
        binding = ModuleMinivideoItemLoadLastCommentBinding.bindDefault(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_item_load_last_comment;
    }

    public void bindComment(D lastComment, int currentPosition) {
        if (PatchProxy.proxy(new Object[]{lastComment, currentPosition}, this, changeQuickRedirect, false, 13498, new Class[]{LoadLastComment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the model is set here, and later setLoadLast calls update the bound views through
        // the model's notification.
        binding.setLastComment(lastComment);
    }

}
