/*
 * Wires FZGradeSelectVH's tick and name views from an inflated row and releases them again. The
 * constructor looks each view up by id and assigns the holder's fields. unbind nulls them, and a
 * second unbind throws.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGradeSelectVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define
    private FZGradeSelectVH target;

    public FZGradeSelectVH_ViewBinding(FZGradeSelectVH target, View view) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in the message, if the id is absent or
        // the view has another type, so a layout mismatch shows up as soon as the row is bound.
        target.imgSelceted = (ImageView) Utils.findRequiredViewAsType(view, R.id.imgSelceted, "field 'imgSelceted'", ImageView.class);
        target.tvGradeName = (TextView) Utils.findRequiredViewAsType(view, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZGradeSelectVH target = this.target;
        if (target != null) {
            // Clearing target first is what sends any later unbind call to the throw below.
            this.target = null;
            target.imgSelceted = null;
            target.tvGradeName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
