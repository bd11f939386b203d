/*
 * Wires the three view fields of a PickTextOptionVH to the views in its row layout and clears them
 * again on unbind. ButterKnife creates it when the holder calls ButterKnife.bind.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickTextOptionVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PickTextOptionVH target;

    public PickTextOptionVH_ViewBinding(PickTextOptionVH target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
        // goes into that error message.
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
        target.mViewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'mViewMark'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PickTextOptionVH target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fields drops the holder's references to the row views.
            target.mTvText = null;
            target.mImgStatus = null;
            target.mViewMark = null;
        }
    }
}
