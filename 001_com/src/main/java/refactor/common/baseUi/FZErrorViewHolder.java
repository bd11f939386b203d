/*
 * Row holder with a fixed layout whose bindData ignores the item and position and hides the row.
 */
package refactor.common.baseUi;

import android.view.View;

public class FZErrorViewHolder<T> extends FZBaseViewHolder<T> {
    @Override
    public int getLayoutId() {
        return 2131493496;
    }

    @Override
    public void bindData(T t, int pos) {
        itemView.setVisibility(View.GONE);
    }
}
