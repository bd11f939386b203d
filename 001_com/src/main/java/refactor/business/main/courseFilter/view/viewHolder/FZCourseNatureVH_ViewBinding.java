/*
 * Generated binding for the first-level holder: it injects the single title view found in the item
 * and, on unbind, drops both that view and the target reference.
 */
package refactor.business.main.courseFilter.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Function: 全部课程一级目录
 */
public class FZCourseNatureVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZCourseNatureVH target;

    public FZCourseNatureVH_ViewBinding(FZCourseNatureVH target, View source) {
        this.target = target;
        // Throws if the item has no view with this id or that view is not a TextView.
        target.textName = Utils.findRequiredViewAsType(source, 2131300546, "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseNatureVH target = this.target;
        if (target == null) {
            // Guards against a second unbind, since target is cleared just below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textName = null;
    }
}
