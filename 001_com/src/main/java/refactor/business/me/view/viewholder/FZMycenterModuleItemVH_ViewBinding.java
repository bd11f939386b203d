/*
 * Binds FZMycenterModuleItemVH by looking up its image and title views by id. unbind clears them
 * and may be called only once.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMycenterModuleItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMycenterModuleItemVH target;

    public FZMycenterModuleItemVH_ViewBinding(FZMycenterModuleItemVH target, View source) {
        this.target = target;

        // Throws if either id is missing or the view is not the expected type, naming the field in
        // the message.
        target.imgImage = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'imgImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMycenterModuleItemVH target = this.target;
        // A second unbind throws, because target was already nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgImage = null;
        target.tvTitle = null;
    }
}
