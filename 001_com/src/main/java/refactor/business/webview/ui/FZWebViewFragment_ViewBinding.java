/*
 * Connects FZWebViewFragment to its inflated view. The constructor looks up R.id.web_view in the
 * source view and stores it in mFZWebView, failing if the view is missing or has another type.
 * unbind clears that field and the stored fragment.
 */
package refactor.business.webview.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.web.widget.FZWebView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWebViewFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZWebViewFragment fragment;

    public FZWebViewFragment_ViewBinding(FZWebViewFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mFZWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mFZWebView'", FZWebView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException, because the stored fragment is already
        // null.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46184, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        FZWebViewFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            // Nullify each field.
            fragment.mFZWebView = null;
        }
    }
}
