/*
 * View binding for BottomListDialog.TitleVH. It stores the title TextView found in the item view,
 * and unbind clears it; a second unbind throws.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomListDialog$TitleVH_ViewBinding implements Unbinder {
    private BottomListDialog.TitleVH target;

    public BottomListDialog$TitleVH_ViewBinding(BottomListDialog.TitleVH target, View source) {
        this.target = target;

        // Fails at once if the layout has no TextView with this id.
        target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomListDialog.TitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDialogTitle = null;
    }
}
