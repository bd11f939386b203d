/*
 * Title row that uses the layout item_me_following_fans_title. bindData narrows the item to
 * FZTextTitle and forwards it, with its position, to bindTitle, which writes the item's title into
 * mTvTitle.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZTextTitle;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZTitleFansVH<T extends FZTextTitle> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 42012, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast to FZTextTitle is checked at run time, but the cast to T is unchecked, so a
        // different FZTextTitle subtype passes here without error.
        bindTitle((T) (FZTextTitle) obj, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_me_following_fans_title;
    }

    /**
     * Only t.title is read, so any FZTextTitle subclass used as T shows just its base title; i is
     * unused.
     */
    public void bindTitle(T t, int i) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(i)}, this, changeQuickRedirect, false, 42011, new Class[]{FZTextTitle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mTvTitle.setText(t.title);
    }
}
