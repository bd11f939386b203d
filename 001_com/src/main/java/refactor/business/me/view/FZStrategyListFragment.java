/*
 * Lists strategy entries and opens the detail screen for the one that is tapped. The base list
 * fragment asks createViewHolder for row holders, and createViewHolder delegates to
 * createStrategyViewHolder, which returns an FZStrategyListVH. A click looks up the item at that
 * position and starts FZStrategyActivity with the item's id.
 */
package refactor.business.me.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.dub.activity.FZStrategyActivity;
import refactor.business.me.contract.FZStrategyListContract;
import refactor.business.me.model.bean.FZStrategyList;
import refactor.business.me.view.viewholder.FZStrategyListVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZStrategyListFragment extends FZListDataFragment<FZStrategyListContract.Presenter, FZStrategyList> implements FZStrategyListContract.View {



    @Override
    public void onItemClick(View view, int pos) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(pos)}, this, changeQuickRedirect, false, 41854, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            FZStrategyList data = mAdapter.getItem(pos);
            // Only the id is handed to the next screen; mActivity serves as the context for the
            // intent.
            startActivity(FZStrategyActivity.newIntent(mActivity, data.getId()));
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept separate from createViewHolder, so a subclass can swap the row holder by overriding
     * this method alone while createViewHolder keeps its patch check.
     */
    public FZBaseViewHolder<FZStrategyList> createStrategyViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41855, new Class[0], FZBaseViewHolder.class);
        if (proxy.isSupported) {
            return (FZBaseViewHolder) proxy.result;
        } else {
            return new FZStrategyListVH();
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41856, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        } else {
            return this.createStrategyViewHolder();
        }
    }
}
