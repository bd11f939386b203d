/*
 * Attaches the background image and tip text of a FZOCourseGuideVH to its fields. The constructor
 * resolves both views from the source by id, and unbind clears them again. Unbind runs once: it
 * drops the target first, so calling it again throws IllegalStateException.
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

public class FZOCourseGuideVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZOCourseGuideVH target;

    public FZOCourseGuideVH_ViewBinding(FZOCourseGuideVH target, View source) {
        this.target = target;

        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'textTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // A supported patch call returns here, leaving the target and its fields untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZOCourseGuideVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBg = null;
        target.textTip = null;
    }
}
