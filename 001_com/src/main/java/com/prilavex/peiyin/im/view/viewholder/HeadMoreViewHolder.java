/*
 * A list item holder that only supplies the im_item_head_more layout. bindContext defers to the
 * base class unless the patch proxy handles the call, and bind draws nothing per item, so every
 * row looks the same.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeadMoreViewHolder<T> extends BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindContext(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25454, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindContext(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.im_item_head_more;
    }

    @Override
    public void bind(T t, int position) {

    }
}
