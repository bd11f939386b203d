/*
 * Base class for list screens whose rows are selectable textbook items to share. Clicking a row
 * flips its selection, reports the change to the presenter's share count and redraws only that
 * row. Pull-to-refresh is switched off once the view is created. Subclasses supply the concrete
 * item type D.
 */
package refactor.business.me.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.contract.FZShareTextbookContract;
import refactor.business.me.model.bean.FZSelectable;
import refactor.common.base.FZListDataFragment;

public abstract class FZShareTextbookFragment<D extends FZSelectable> extends FZListDataFragment<FZShareTextbookContract.Presenter<D>, D> implements FZShareTextbookContract.View<D> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 41853, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            FZSelectable item = this.mAdapter.getItem(position);
            // The old state decides the delta: clicking an unselected item sends +1 and clicking a
            // selected one sends -1. The count therefore matches the number of selected items as
            // long as every toggle goes through here.
            boolean isChecked = item.isSelected();
            ((FZShareTextbookContract.Presenter) this.mPresenter).addShareCount(!isChecked ? 1 : -1);
            item.setSelected(!isChecked);
            // Rebinds only this row so that its new checked state is drawn.
            this.mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 41852, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        } else {
            View root = super.onCreateView(inflater, container, savedInstanceState);
            // Switched off after the base class has built the view hierarchy, so the list offers
            // no pull-to-refresh.
            this.mRefreshView.setRefreshEnable(false);
            return root;
        }
    }

}
