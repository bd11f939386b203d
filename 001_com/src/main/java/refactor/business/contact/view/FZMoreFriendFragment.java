/*
 * Shows one paged list of friends in a ListView, with the rows backed by the list returned from
 * the presenter's getFriends(). Loading more is driven from the list's load-more callback, while
 * pull-to-refresh is switched off and its callback left empty. The first page is asked for in
 * onViewCreated, after onCreateView has built the adapter. Follow-all results come back as toasts,
 * and a success refetches the list.
 */
package refactor.business.contact.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.contact.contract.FZMoreFriendContract;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.business.contact.view.viewholder.FZFriendModuleVH;
import refactor.business.contact.view.viewholder.FZFriendVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;

public class FZMoreFriendFragment extends FZBaseListFragment<FZMoreFriendContract.Presenter>
        implements FZMoreFriendContract.View {
    private CommonAdapter<FZFriendInfo> friendAdapter;

    @Override
    public void refreshList() {
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
        // Redraws after the base class updates the load-more state, so the rows and footer match.
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFollowAllSuccess() {
        showToast(R.string.toast_attents);
        // Refetching after a successful follow-all lets each row show its updated follow state.
        mPresenter.refresh();
    }

    @Override
    public void showFollowAllFailed() {
        showToast(R.string.mtips_try_again);
    }

    /**
     * Public so the host activity's "follow all" title button can reach the presenter.
     */
    public void followAll() {
        mPresenter.followAll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView, so friendAdapter already exists when the
        // presenter answers with refreshList.
        super.onViewCreated(view, savedInstanceState);
        // The first page loads once the view exists, as on the sibling FZBestShowFragment.
        mPresenter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView != null) {
            contentView.setBackgroundResource(R.color.color_f2f2f2);
        }

        refreshListView.setRefreshEnable(false);
        // The loading state stays up until the presenter delivers the first page.
        refreshListView.showLoading();
        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        FZFriendModuleVH.FZFriendModuleListener fzFriendModuleListener = new FZFriendModuleVH.FZFriendModuleListener() {
            @Override
            public void onModuleClick(FZFriendModuleInfo friendModuleModel) {

            }

            @Override
            public void onFriendFollowClick(FZFriendInfo friendModel) {
                mPresenter.follow(friendModel);

            }

            @Override
            public void onFriendClick(FZFriendInfo friendModel) {
                startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(mActivity, friendModel.uid + ""));
            }
        };

        friendAdapter = new CommonAdapter<FZFriendInfo>(mPresenter.getFriends()) {

            @Override
            public BaseViewHolder<FZFriendInfo> createViewHolder(int viewType) {
                // Every holder shares the presenter's friend list and the listener; only follow
                // and friend taps act.
                return new FZFriendVH(mPresenter.getFriends(), fzFriendModuleListener);
            }
        };
        refreshListView.getListView().setAdapter(friendAdapter);

        return contentView;
    }
}
