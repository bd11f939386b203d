/*
 * Connects the activity's empty-state views and later releases them. The constructor looks up both
 * views under the given root and writes them into the activity's fields. unbind clears those
 * fields, and it can do so only once.
 */
package com.prilavex.peiyin.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivitysActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivitysActivity target;

    public ActivitysActivity_ViewBinding(ActivitysActivity target, View view) {
        this.target = target;
        // Both lookups throw if the id is missing, and the exception message names the field.
        target.noContent = Utils.findRequiredView(view, R.id.empty_container, "field 'noContent'");
        target.tvTextEmpty = Utils.findRequiredViewAsType(view, R.id.text, "field 'tvTextEmpty'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // If a patch redirect reports the call as supported, the patched code runs instead of this
        // body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivitysActivity target = this.target;
        if (target != null) {
            // target is cleared first, so a second call to unbind reaches the exception below.
            this.target = null;
            target.noContent = null;
            target.tvTextEmpty = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
