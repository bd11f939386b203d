/*
 * Holds a static empty-search layout that is never filled with data; callers inflate it into a
 * parent and toggle its visibility. inflateInto must run before isShown, show or hide, because
 * those read itemView.
 */
package refactor.business.me.collection.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZSearchEmptyVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_empty;
    }

    @Override
    public void bindData(Object obj, int i) {
    }

    public void inflateInto(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 40461, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with attachToRoot false and then calling addView lets attachItemView take the
        // view before it joins the parent. Passing the parent still gives the view layout params
        // that match it.
        attachItemView(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
        viewGroup.addView(getItemView());
    }

    public boolean isShown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40464, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Both GONE and INVISIBLE count as not shown.
        return itemView.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the placeholder takes no space in the parent.
        itemView.setVisibility(View.GONE);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.VISIBLE);
    }
}
