/*
 * Butter Knife binding for a WebFragment: the constructor finds its WebView in the given root view
 * and stores it on the fragment. unbind clears both references and can succeed only once.
 */
package refactor.business;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebFragment target;

    public WebFragment_ViewBinding(WebFragment webFragment, View view) {
        this.target = webFragment;
        // findRequiredViewAsType throws when the id is missing or the view is not a WebView; the
        // quoted field description is used in that error message.
        webFragment.mWebView = Utils.findRequiredViewAsType(view, 2131302941, "field 'mWebView'", WebView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebFragment webFragment = this.target;
        // A second unbind finds target already null and throws instead of clearing anything.
        if (webFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        webFragment.mWebView = null;
    }
}
