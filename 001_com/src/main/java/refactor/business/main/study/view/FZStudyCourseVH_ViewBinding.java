/*
 * Fills FZStudyCourseVH's three view fields from a source view and clears them on unbind. viewBg
 * is looked up with findRequiredView as a plain View, so it needs no cast. The other two are cast
 * to their field types and throw when the view is absent or has another type.
 */
package refactor.business.main.study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.bugtags.ui.R;

public class FZStudyCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZStudyCourseVH target;

    public FZStudyCourseVH_ViewBinding(FZStudyCourseVH target, View source) {
        this.target = target;

        target.viewBg = Utils.findRequiredView(source, 2131302634, "field 'viewBg'");
        target.coverImg = Utils.findRequiredViewAsType(source, 2131296779, "field 'coverImg'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38700, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZStudyCourseVH target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBg = null;
        target.coverImg = null;
        target.titleText = null;
    }
}
