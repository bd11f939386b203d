/*
 * Shows friend modules in a ListView with a header that links to the friend-finding screen. The
 * header stays hidden until the presenter first reports a load-more state. Refresh and paging are
 * both switched off, and the rows come from the list returned by the presenter's getModules().
 * Taps on friends inside a module either follow them or open their profile; module taps do
 * nothing.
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
import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.contact.contract.FZNewFriendContract;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.business.contact.view.viewholder.FZFriendModuleVH;
import refactor.common.base.FZBaseListFragment;

public class FZNewFriendFragment extends FZBaseListFragment<FZNewFriendContract.Presenter>
        implements FZNewFriendContract.View {
    private CommonAdapter<FZFriendModuleInfo> friendAdapter;
    private View headerView;

    @Override
    public void refreshList() {
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
        // headerView is created in onCreateView, so the presenter must not call this before the
        // view exists.
        headerView.setVisibility(View.VISIBLE);
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView != null) {
            contentView.setBackgroundResource(R.color.color_f2f2f2);
        }
        // The header is added before the adapter is set below; on older Android versions, ListView
        // accepts headers only before setAdapter.
        addHeaderView(inflater);

        refreshListView.setRefreshEnable(false);
        refreshListView.setLoadMoreEnable(false);
        refreshListView.showLoading();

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

        friendAdapter = new CommonAdapter<FZFriendModuleInfo>(mPresenter.getModules()) {
            @Override
            public BaseViewHolder<FZFriendModuleInfo> createViewHolder(int viewType) {
                // Same holder as on the find-friend screen, but with the flag false.
                return new FZFriendModuleVH(mPresenter.getModules(), false, fzFriendModuleListener);
            }
        };
        refreshListView.getListView().setAdapter(friendAdapter);

        return contentView;
    }

    private void addHeaderView(LayoutInflater inflater) {
        headerView = inflater.inflate(R.layout.fragment_new_friend_header, null);
        headerView.findViewById(R.id.el_go_to_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FZFindFriendActivity.createIntent(mActivity));
            }
        });
        refreshListView.getListView().addHeaderView(headerView);
        // Hidden at first so it does not show over the loading view; setLoadMoreEnabled reveals
        // it.
        headerView.setVisibility(View.GONE);
    }
}
