/*
 * Reports each item's exposure once: on the first bind of an item still marked first, the flag is
 * cleared and the listener is told that position is visible.
 */
package refactor.common.vh;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class BaseExposeViewHolder<D extends OnItemExposeListener.ExposeItem> extends BaseViewHolder<D> {

    private OnItemExposeListener exposeListener;

    public BaseExposeViewHolder(OnItemExposeListener exposeListener) {
        this.exposeListener = exposeListener;
    }

    @Override
    public void bindData(D d, int position) {
        // 首次绑定时上报曝光
        if (exposeListener != null && d.isFirst()) {
            // Cleared before the callback, so rebinding the same item never reports again.
            d.setFirst(false);
            exposeListener.onItemViewVisible(true, position);
        }
    }
}
