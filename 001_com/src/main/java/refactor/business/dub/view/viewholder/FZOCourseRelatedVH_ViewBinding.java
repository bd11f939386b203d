/*
 * Fills the five public view fields of a FZOCourseRelatedVH from a source view and clears them on
 * unbind. Lookups run in field order, and each view is required. A missing id or a view of the
 * wrong type stops binding at that field, and the fields after it stay unset.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZOCourseRelatedVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZOCourseRelatedVH target;

    public FZOCourseRelatedVH_ViewBinding(FZOCourseRelatedVH target, View source) {
        this.target = target;

        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.viewLock = Utils.findRequiredViewAsType(source, R.id.viewLock, "field 'viewLock'", FrameLayout.class);
        target.textLevel = Utils.findRequiredViewAsType(source, R.id.textLevel, "field 'textLevel'", TextView.class);
        target.textAD = Utils.findRequiredViewAsType(source, R.id.textAD, "field 'textAD'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZOCourseRelatedVH target = this.target;
        // A null target means unbind already ran; target is cleared before the fields, so the
        // holder is released even though each field is then nulled through the local copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBg = null;
        target.textTitle = null;
        target.viewLock = null;
        target.textLevel = null;
        target.textAD = null;
    }
}
