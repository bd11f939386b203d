/*
 * Looks up the required root layout of the three-card row for FZNewFmMultiVH3 and clears the field
 * on unbind. A missing or wrongly typed view throws when the binding is created. A second unbind
 * throws because the target is already null.
 */
package refactor.business.newFm.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;

public class FZNewFmMultiVH3_ViewBinding implements Unbinder {
    private FZNewFmMultiVH3 target;

    public FZNewFmMultiVH3_ViewBinding(FZNewFmMultiVH3 target, View source) {
        this.target = target;

        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FZNewFmMultiVH3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRoot = null;
    }
}
