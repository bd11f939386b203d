/*
 * A generic title row holder whose own binding does nothing. bindData casts the item to D and
 * hands it to bindTitle, an empty hook that subclasses can override. MoreShowTitle is an empty
 * type that only bounds D.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MoreShowTitleVH<D extends MoreShowTitleVH.MoreShowTitle> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 32118, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is unchecked because of erasure, so a wrong item type fails only where an
        // override uses it as D.
        bindTitle((D) item, position);
    }

    @Override
    public void initView(View itemView) {

    }

    public void bindTitle(D titleTextItem, int position) {

    }

    @Override
    public int getLayoutId() {
        return 2131494036;
    }

    public static class MoreShowTitle {

    }
}
