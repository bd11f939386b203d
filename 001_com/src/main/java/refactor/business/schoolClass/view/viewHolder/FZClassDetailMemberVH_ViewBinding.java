/*
 * Connects FZClassDetailMemberVH to its row view: the constructor looks up the avatar and icon
 * image views by id and assigns them, and unbind clears both.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassDetailMemberVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZClassDetailMemberVH target;

    public FZClassDetailMemberVH_ViewBinding(FZClassDetailMemberVH target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view there is not an
        // ImageView.
        target.imgMemberAvatar = Utils.findRequiredViewAsType(source, R.id.img_member_avatar, "field 'imgMemberAvatar'", ImageView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClassDetailMemberVH target = this.target;
        // target doubles as the bound flag; once the first unbind nulls it, a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMemberAvatar = null;
        target.imgIcon = null;
    }
}
