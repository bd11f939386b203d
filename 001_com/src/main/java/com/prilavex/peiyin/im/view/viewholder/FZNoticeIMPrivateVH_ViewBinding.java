/*
 * Connects FZNoticeIMPrivateVH to its row view. It attaches a debounced click listener to the
 * required click area that forwards to the holder's onClick. unbind removes that listener exactly
 * once. Both paths first defer to PatchProxy.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZNoticeIMPrivateVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZNoticeIMPrivateVH target;

    private View clickView;

    public FZNoticeIMPrivateVH_ViewBinding(final FZNoticeIMPrivateVH target, View view) {
        this.target = target;

        // Throws if the layout lacks this id. No holder field is assigned; only the click method
        // needs the view.
        View viewOrg = Utils.findRequiredView(view, R.id.mClickView, "method 'onClick'");
        // Kept so unbind can detach the listener later.
        this.clickView = viewOrg;
        viewOrg.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickView) {
                // If the patch hook reports the call as supported, the holder's onClick is
                // skipped.
                if (PatchProxy.proxy(new Object[]{clickView}, this, changeQuickRedirect, false, 25443, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNoticeIMPrivateVH target = this.target;
        // A repeated unbind throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Removing the listener releases the closure that captured the holder.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
