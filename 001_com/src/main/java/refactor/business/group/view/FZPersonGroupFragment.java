/*
 * Lists the user's groups in a recycler list built on FZListDataFragment, with pull-to-refresh
 * turned off after the base setup. Each row is an FZPersonGroupVH holder. A tap opens a group
 * detail screen chosen by the item's gtype. Unlike the search results fragment, neither jump here
 * carries a community level.
 */
package refactor.business.group.view;

import android.view.View;

import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.group.contract.FZPersonGroupContract;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.group.view.viewholder.FZPersonGroupVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Description 博群
 */

public class FZPersonGroupFragment extends FZListDataFragment<FZPersonGroupContract.Presenter, FZPersonGroup.FZPersonGroupItem> implements FZPersonGroupContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32751, new Class[0], void.class).isSupported) {
            return;
        }
        super.setupRecyclerView();
        // Refresh is disabled after super so that this setting overrides whatever the base setup
        // configured.
        mRefreshView.setRefreshEnable(false);
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 32752, new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        FZPersonGroup.FZPersonGroupItem item = mAdapter.getItem(position);
        // Any gtype other than 1 opens GroupSimpleDetailAcitity with the id passed as the
        // "group_id" string; gtype 1 opens FZGroupSimpleDetailActivity via setGroupId. For
        // example, gtype 0 takes the first branch.
        if (item.gtype != 1) {
            FZOriginJump jump = GroupSimpleDetailAcitity.createJump(mActivity);
            jump.putString("group_id", item.id);
            jump.start();
        } else {
            FZOriginJump jump = FZGroupSimpleDetailActivity.createJump(mActivity);
            jump.setGroupId(item.id);
            jump.start();
        }
    }

    @Override
    public FZBaseViewHolder<FZPersonGroup.FZPersonGroupItem> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32753, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        // Returns a new holder on each call; the base fragment decides when to call it.
        return new FZPersonGroupVH();
    }
}
