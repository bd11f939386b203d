/*
 * Attaches the avatar image and name text of a FZOCourseFinishedVH to its fields. The constructor
 * finds each required view by id in the source view and casts it; unbind sets both fields back to
 * null. The binding keeps its holder until the first unbind, so a second unbind throws.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZOCourseFinishedVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZOCourseFinishedVH target;

    public FZOCourseFinishedVH_ViewBinding(FZOCourseFinishedVH target, View source) {
        this.target = target;

        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        // When the patch hook reports this call as supported, it replaces the body and no field is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZOCourseFinishedVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.textName = null;
    }
}
