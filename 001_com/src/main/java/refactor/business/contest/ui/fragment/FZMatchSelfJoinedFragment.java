/*
 * Lists the contests the user has joined, under a search bar whose submitted key goes to the
 * presenter's search. Tapping a row opens that contest's html_url in a web view with its title.
 * The presenter answers a search through onQueryResult, which picks between opening the found
 * contest and a toast by its status. onCreateView builds the list through the base class first,
 * then binds the search bar to that root view and shifts the list below it.
 */
package refactor.business.contest.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.contest_new.contract.FZMatchSelfJoinedContract;
import refactor.business.contest.data.javabean.FZContestMyJoined;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.business.contest.ui.vh.FZMatchSelfJoinVH;
import refactor.business.contest.ui.vh.FZMatchSelfMyJoinedVH;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;

public class FZMatchSelfJoinedFragment extends FZListDataFragment<FZMatchSelfJoinedContract.Presenter, FZContestMyJoined> implements FZMatchSelfJoinedContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 30040, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The item is read from the presenter's data list rather than the adapter, so the
            // position must match that list's order.
            this.startActivity(WebViewActivity.createIntent(this.getContext(), this.mPresenter.getDataList().get(position).html_url, this.mPresenter.getDataList().get(position).title));
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30043, new Class[0], BaseViewHolder.class);
        return (BaseViewHolder)(result.isSupported ? (BaseViewHolder)result.result : this.createJoinedViewHolder());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, viewGroup, bundle}, this, changeQuickRedirect, false, 30039, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            // The base view must exist first, because the search bar holder is bound to the
            // returned root view.
            View rootView = super.onCreateView(inflater, viewGroup, bundle);
            FZBaseViewHolder submitVH = new FZMatchSelfJoinVH(new FZMatchSelfJoinVH.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubmit(View view, String key) {
                    if (!PatchProxy.proxy(new Object[]{view, key}, this, changeQuickRedirect, false, 30044, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
                        // The key is passed through unchanged, so an empty key reaches the
                        // presenter as is.
                        FZMatchSelfJoinedFragment.this.mPresenter.search(key);
                    }
                }
            });
            // The holder gets the activity and the fragment's root view; the next line sizes the
            // view it reports as its item view to full width (-1 is MATCH_PARENT) and 55dp high.
            submitVH.attachContext(this.mActivity);
            submitVH.attachItemView(rootView);
            // The submit bar sits on top of the list, so the list is pushed down by its height.
            submitVH.getItemView().setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, FZUtils.dpToPx(this.mActivity, 55)));
            // The cast assumes the swipe refresh layout sits in a RelativeLayout. Its 55dp top
            // margin matches the bar height set above, so changing one needs the other changed
            // too.
            android.widget.RelativeLayout.LayoutParams mlp = (android.widget.RelativeLayout.LayoutParams)this.mRefreshView.getSwipeRefreshLayout().getLayoutParams();
            mlp.setMargins(0, FZUtils.dpToPx(this.mActivity, 55), 0, 0);
            return rootView;
        }
    }

    public FZBaseViewHolder<FZContestMyJoined> createJoinedViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30041, new Class[0], FZBaseViewHolder.class);
        return (FZBaseViewHolder)(result.isSupported ? (FZBaseViewHolder)result.result : new FZMatchSelfMyJoinedVH());
    }

    @Override
    public void onQueryResult(FZContestQueryResult bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 30042, new Class[]{FZContestQueryResult.class}, Void.TYPE).isSupported) {
            // Status 1 opens the found contest's page, 0 toasts that the contest is under review,
            // and -1 toasts that it failed review; any other status does nothing.
            if (bean.status == 1) {
                FZWebViewActivity.intentForUrlAndTitle(this.mActivity, bean.html_url, bean.title).start();
            } else if (bean.status == 0) {
                FZToast.show(this.mActivity, "大赛审核中");
            } else if (bean.status == -1) {
                FZToast.show(this.mActivity, "大赛审核未通过");
            }

        }
    }
}
