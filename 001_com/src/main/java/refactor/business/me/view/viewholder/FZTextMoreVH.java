/*
 * Shows a single line of extra text: it inflates item_text_more and, on bind, copies the moreText
 * field of an FZTextMore item into its TextView.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZTextMore;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZTextMoreVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_text)
    TextView mTvText;

    @Override
    public int getLayoutId() {
        return R.layout.item_text_more;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 42007, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be an FZTextMore; any other type makes this cast throw, and the position i
        // is not used.
        this.mTvText.setText(((FZTextMore) obj).moreText);
    }
}
