/*
 * Looks up the three children FZFansFollowSelectVH needs (the select image, head image and name)
 * and nulls them on unbind. FZGroupSelectVH's binding looks up the same ids, since both holders
 * return the same layout id.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFansFollowSelectVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFansFollowSelectVH target;

    /**
     * Each lookup throws if the id is missing or the view is not of the given class.
     */
    public FZFansFollowSelectVH_ViewBinding(FZFansFollowSelectVH target, View view) {
        this.target = target;
        target.mImgSelect = Utils.findRequiredViewAsType(view, 2131297817, "field 'mImgSelect'", ImageView.class);
        target.mImgHead = Utils.findRequiredViewAsType(view, 2131297662, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, 2131301851, "field 'mTvName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFansFollowSelectVH target = this.target;
        // Calling unbind after the bindings are cleared throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImgSelect = null;
        target.mImgHead = null;
        target.mTvName = null;
    }
}
