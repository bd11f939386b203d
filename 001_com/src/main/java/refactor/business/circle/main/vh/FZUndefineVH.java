/*
 * A view holder that inflates fz_view_undefine_vh and binds nothing, so any item passed to
 * bindData is ignored.
 */
package refactor.business.circle.main.vh;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public final class FZUndefineVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bindData(Object t, int position) {
    }

    public int getLayoutId() {
        return R.layout.fz_view_undefine_vh;
    }
}
