/*
 * A list item holder for a message tip row. It names the app_item_msg_tip layout and declares the
 * icon, title and content views that MsgTipVH_ViewBinding fills. bind leaves all three untouched,
 * so the row shows whatever the layout itself contains.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MsgTipVH<T> extends BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_msg_icon)
    ImageView mImageIcon;
    @BindView(R.id.tv_msg_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg_content)
    TextView mTvContent;

    @Override
    public void bindContext(View itemView) {
        // If the patch proxy handles the call, the base bindContext is skipped.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25455, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindContext(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.app_item_msg_tip;
    }

    @Override
    public void bind(T t, int position) {

    }
}
