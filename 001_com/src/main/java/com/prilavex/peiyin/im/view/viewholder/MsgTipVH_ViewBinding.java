/*
 * Fills MsgTipVH's icon, title and content fields from a source view and clears them on unbind.
 * Each lookup is required, so a missing id or a wrong view type fails construction with the field
 * name in the message.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MsgTipVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MsgTipVH target;

    public MsgTipVH_ViewBinding(MsgTipVH target, View source) {
        this.target = target;

        target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_icon, "field 'mImageIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MsgTipVH target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the holder does not keep them alive.
        target.mImageIcon = null;
        target.mTvTitle = null;
        target.mTvContent = null;
    }
}
