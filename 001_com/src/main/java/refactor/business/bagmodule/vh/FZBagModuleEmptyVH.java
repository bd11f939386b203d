/*
 * Provides a blank row with a fixed layout and a binding that does nothing; FZBagModuleEmpty is
 * the marker object placed in lists for this row.
 */
package refactor.business.bagmodule.vh;

import com.prilavex.peiyin.R;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZBagModuleEmptyVH extends FZBaseViewHolder<Object> {
    @Override
    public void bindData(Object o, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_bag_moudule_empty_vh_layout;
    }

    public static class FZBagModuleEmpty {

    }
}
