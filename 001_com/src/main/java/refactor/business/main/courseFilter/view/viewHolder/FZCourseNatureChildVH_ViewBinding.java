/*
 * Generated view binding for the child holder. The constructor looks up each annotated view in the
 * inflated item and stores it on the holder, and unbind clears those references and its own target
 * so the binding no longer pins the views.
 */
package refactor.business.main.courseFilter.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Function: 全部课程二级目录
 */
public class FZCourseNatureChildVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZCourseNatureChildVH target;

    public FZCourseNatureChildVH_ViewBinding(FZCourseNatureChildVH target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // mismatched item fails at binding time rather than later in bindChild.
        target.imgBg = Utils.findRequiredViewAsType(source, 2131297376, "field 'imgBg'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, 2131300546, "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseNatureChildVH target = this.target;
        if (target == null) {
            // unbind may run only once; target is nulled below, so a second call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgBg = null;
        target.textName = null;
    }
}
