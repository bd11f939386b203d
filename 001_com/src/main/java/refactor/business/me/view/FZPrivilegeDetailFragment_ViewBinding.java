/*
 * Binds FZPrivilegeDetailFragment's three view fields from its inflated layout and clears them
 * again in unbind(). It is the Unbinder that the fragment keeps from ButterKnife.bind between
 * onCreateView and onDestroyView.
 */
package refactor.business.me.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPrivilegeDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPrivilegeDetailFragment target;

    public FZPrivilegeDetailFragment_ViewBinding(FZPrivilegeDetailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, so the layout must contain all three views.
        target.mWebView = Utils.findRequiredViewAsType(source, 2131302941, "field 'mWebView'", WebView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, 2131297671, "field 'mImgIcon'", ImageView.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, 2131298647, "field 'mLayoutRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41842, new Class[0], Void.TYPE).isSupported) {
            FZPrivilegeDetailFragment target = this.target;
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Clearing target first is what makes any later unbind hit the exception above.
                this.target = null;
                target.mWebView = null;
                target.mImgIcon = null;
                target.mLayoutRoot = null;
            }
        }
    }
}
