/*
 * Reuses the mini-video list row from MiniVideoListItemVH for search results. bindData narrows
 * each adapter item to MiniVideoListItem and passes it to bindItem. initView and bindItem only add
 * the Robust redirect check before delegating to the parent, and the constructor's flag goes
 * straight to the parent.
 */
package refactor.business.main.view.viewholder;

import android.view.View;

import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.list.MiniVideoListItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMiniVideoResultVH extends MiniVideoListItemVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39711, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Items that are not MiniVideoListItem fail here with ClassCastException.
            bindItem((MiniVideoListItem) obj, i);
        }
    }

    public FZMiniVideoResultVH(boolean z) {
        super(z);
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39709, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
        }
    }

    @Override
    public void bindItem(MiniVideoListItem miniVideoListItem, int i) {
        if (!PatchProxy.proxy(new Object[]{miniVideoListItem, new Integer(i)}, this, changeQuickRedirect, false, 39710, new Class[]{MiniVideoListItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.bindItem(miniVideoListItem, i);
        }
    }
}
