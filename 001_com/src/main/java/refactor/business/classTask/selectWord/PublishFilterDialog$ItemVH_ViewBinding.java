/*
 * Connects an ItemVH grade cell to the tv_title TextView found under source, and disconnects it
 * again. The constructor fails when source has no view with that id or the view is not a TextView;
 * the quoted field name appears in that error. unbind may run only once per binding.
 */
package refactor.business.classTask.selectWord;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PublishFilterDialog$ItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PublishFilterDialog.ItemVH target;

    public PublishFilterDialog$ItemVH_ViewBinding(PublishFilterDialog.ItemVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28816, new
                Class[0], Void.TYPE).isSupported) {
            return;
        }
        PublishFilterDialog.ItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field, so a second unbind hits the null check above and
        // throws IllegalStateException.
        this.target = null;

        target.mTvTitle = null;
    }
}
