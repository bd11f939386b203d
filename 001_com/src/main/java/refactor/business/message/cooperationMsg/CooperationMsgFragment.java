/*
 * Shows CooperationMsg rows in the shared list fragment. createViewHolder returns a
 * CooperationMsgVH for each row, and onItemClick turns the tapped item's tyid into an
 * FZShowDubActivity intent. The fragment also serves as the view that CooperationMsgPresenter
 * reports to.
 */
package refactor.business.message.cooperationMsg;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class CooperationMsgFragment extends FZListDataFragment<CooperationMsgContract$Presenter, CooperationMsg>
        implements CooperationMsgContract$View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 42127, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CooperationMsg msg = mAdapter.getItem(position);
        // A null item at this position makes the tap do nothing.
        if (null != msg) {
            // tyid is a String parsed here; null or non-numeric text throws an uncaught
            // NumberFormatException.
            startActivity(FZShowDubActivity.newIntent(Integer.parseInt(msg.getTyid())));
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42129, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Delegates to the typed factory below.
        return createCooperationMsgViewHolder();
    }

    public FZBaseViewHolder<CooperationMsg> createCooperationMsgViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42128, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        // The diamond infers D as CooperationMsg, the item type this list holds.
        return new CooperationMsgVH<>();
    }
}
