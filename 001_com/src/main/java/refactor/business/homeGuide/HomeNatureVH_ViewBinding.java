/*
 * Binds the tv_tag view of a HomeNatureVH at construction and clears it again on unbind, so one
 * instance supports one bind and one unbind.
 */
package refactor.business.homeGuide;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeNatureVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private HomeNatureVH target;

    public HomeNatureVH_ViewBinding(HomeNatureVH target, View source) {
        this.target = target;

        // Throws if tv_tag is missing from the view or is not a TextView.
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33000, new Class[0], Void.TYPE).isSupported)
            return;
        HomeNatureVH target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTag = null;
    }
}
