/*
 * View binding for BottomOptionsDialog.OptionVH. It stores the divider view and the option
 * TextView found in the item layout, and unbind clears both; a second unbind throws.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Both lookups throw if the item layout lacks the id.
 */
public class BottomOptionsDialog$OptionVH_ViewBinding implements Unbinder {
    private BottomOptionsDialog.OptionVH target;

    public BottomOptionsDialog$OptionVH_ViewBinding(BottomOptionsDialog.OptionVH target, View source) {
        this.target = target;

        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomOptionsDialog.OptionVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLine = null;
        target.mTvOption = null;
    }
}
