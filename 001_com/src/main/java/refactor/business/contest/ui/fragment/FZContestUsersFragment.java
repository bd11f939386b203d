/*
 * Shows contest users in a list and opens a tapped user's personal home page. The list base class
 * asks createViewHolder for a row holder, which delegates to createUserViewHolder, and taps come
 * back through onItemClick with the row position.
 */
package refactor.business.contest.ui.fragment;

import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.contest.model.bean.FZContestUser;
import refactor.business.contest.view.viewHolder.FZContestUsersVH;
import refactor.common.base.FZListDataContract;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestUsersFragment extends FZListDataFragment<FZListDataContract.Presenter<FZContestUser>, FZContestUser> implements FZListDataContract.View<FZListDataContract.Presenter<FZContestUser>> {
    /**
     * PatchProxy.proxy consults this handle at each method entry. When the proxy reports
     * isSupported, its result replaces the work of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30038, new Class[0], BaseViewHolder.class);
        return (BaseViewHolder)(result.isSupported ? (BaseViewHolder)result.result : this.createUserViewHolder());
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 30036, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The position indexes the adapter's items, so the user comes from the same data the
            // row was bound to; only its uid is passed on.
            FZContestUser user = this.mAdapter.getItem(position);
            this.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.mActivity, user.getUid()));
        }
    }

    public FZBaseViewHolder<FZContestUser> createUserViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30037, new Class[0], FZBaseViewHolder.class);
        // A new view holder is built on each call; none is cached.
        return (FZBaseViewHolder)(result.isSupported ? (FZBaseViewHolder)result.result : new FZContestUsersVH());
    }
}
