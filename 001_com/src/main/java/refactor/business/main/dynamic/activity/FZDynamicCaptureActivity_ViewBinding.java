/*
 * Looks up the rootView field of FZDynamicCaptureActivity by id in the source view, and clears it
 * again on unbind; unbind may run only once per binding.
 */
package refactor.business.main.dynamic.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDynamicCaptureActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDynamicCaptureActivity target;

    public FZDynamicCaptureActivity_ViewBinding(FZDynamicCaptureActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a RelativeLayout.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDynamicCaptureActivity target = this.target;
        // Reached on a repeated unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's reference to the root layout.
        target.rootView = null;
    }
}
