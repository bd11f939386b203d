/*
 * View binding for BottomListDialog.OptionVH. The constructor finds the divider and three option
 * layouts in the item view and stores them in the holder's fields. unbind clears them and can run
 * only once.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomListDialog$OptionVH_ViewBinding implements Unbinder {
    private BottomListDialog.OptionVH target;

    public BottomListDialog$OptionVH_ViewBinding(BottomListDialog.OptionVH target, View source) {
        this.target = target;

        // Utils.findRequiredView throws when the id is missing from source, so the item layout
        // must contain all four ids.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mOption1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'mOption1'", LinearLayout.class);
        target.mOption2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'mOption2'", LinearLayout.class);
        target.mOption3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'mOption3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BottomListDialog.OptionVH target = this.target;
        // A second unbind throws here, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLine = null;
        target.mOption1 = null;
        target.mOption2 = null;
        target.mOption3 = null;
    }
}
