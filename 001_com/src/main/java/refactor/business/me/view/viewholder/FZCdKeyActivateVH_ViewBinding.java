/*
 * Wires a cd-key row holder to its views: the constructor looks up each required child of the row
 * by id and stores it in the holder's fields, and unbind drops those references again.
 * Construction comes first, and unbind may run only once.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCdKeyActivateVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCdKeyActivateVH target;

    /**
     * Each lookup throws if the id is missing from view or the child has the wrong class, and the
     * quoted field name goes into that error message.
     */
    public FZCdKeyActivateVH_ViewBinding(FZCdKeyActivateVH target, View view) {
        this.target = target;
        target.tvCdkeyTitle = Utils.findRequiredViewAsType(view, 2131301266, "field 'tvCdkeyTitle'", TextView.class);
        target.tvCdkeyId = Utils.findRequiredViewAsType(view, 2131301265, "field 'tvCdkeyId'", TextView.class);
        target.tvExpirationDate = Utils.findRequiredViewAsType(view, 2131300843, "field 'tvExpirationDate'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(view, 2131301386, "field 'tvCount'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(view, 2131301387, "field 'tvUnit'", TextView.class);
        target.lvRightImg = Utils.findRequiredViewAsType(view, 2131298931, "field 'lvRightImg'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When PatchProxy reports that a patch handled the call, the method returns here and
        // leaves the fields below untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCdKeyActivateVH target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvCdkeyTitle = null;
        target.tvCdkeyId = null;
        target.tvExpirationDate = null;
        target.tvCount = null;
        target.tvUnit = null;
        target.lvRightImg = null;
    }
}
