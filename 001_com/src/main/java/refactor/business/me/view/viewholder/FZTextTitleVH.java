/*
 * Shows a plain section title: it inflates item_text_title and, on bind, puts the title field of
 * an FZTextTitle item into its TextView.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZTextTitle;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZTextTitleVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.item_text_title;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 42009, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position i is ignored and only the cast item's title is shown; an item that is not an
        // FZTextTitle throws here.
        this.mTvTitle.setText(((FZTextTitle) obj).title);
    }
}
