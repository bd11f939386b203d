/*
 * Connects FZNoticeIMGroupVH to its row view. The constructor looks up the required button and
 * text view, writes them into the holder's fields, and attaches a debounced click listener that
 * calls onEditClick. unbind reverses all of this exactly once. Both the click handler and unbind
 * first ask PatchProxy. When it reports the call as supported, the method returns without doing
 * its own work.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZNoticeIMGroupVH_ViewBinding implements Unbinder {
    /**
     * PatchProxy reads this hook; while it is null, the normal code below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZNoticeIMGroupVH target;

    private View editClickView;

    public FZNoticeIMGroupVH_ViewBinding(final FZNoticeIMGroupVH target, View view) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout. Its message names both
        // the field and the click method that depend on it.
        View mbtnEditView = Utils.findRequiredView(view, R.id.mBtnEdit, "field 'mBtnEdit' and method 'onEditClick'");
        target.mBtnEdit = Utils.castView(mbtnEditView, R.id.mBtnEdit, "field 'mBtnEdit'", Button.class);
        // The button is kept so unbind can later detach its click listener.
        this.editClickView = mbtnEditView;
        mbtnEditView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickView) {
                // The numeric argument is passed unchanged to PatchProxy to identify this method.
                if (PatchProxy.proxy(new Object[]{clickView}, this, changeQuickRedirect, false, 25437, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Calls the holder's click handler only when no patch has taken over.
                target.onEditClick();
            }
        });

        // Also throws if the view is missing or is not a TextView.
        target.mTvContent = (TextView) Utils.findRequiredViewAsType(view, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNoticeIMGroupVH target = this.target;
        // A second unbind finds target null and throws, so each binding may be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Drops the holder reference first, then nulls its view fields so the holder no longer
            // keeps the row's views.
            this.target = null;

            target.mBtnEdit = null;
            target.mTvContent = null;

            // Detaches the listener, which captured the holder, before releasing the view.
            this.editClickView.setOnClickListener(null);
            this.editClickView = null;
        }
    }
}
