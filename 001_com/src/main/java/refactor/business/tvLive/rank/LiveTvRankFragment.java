/*
 * Shows the rank list in a swipe-refresh recycler, and above it the logged-in user's avatar and
 * rank tips. Views are bound in onCreateView, and the adapter reads the presenter's data list.
 * Pull-to-refresh and scroll-end events go to the presenter's refresh and loadMore. The presenter
 * then calls the show and hide methods here to switch between the loading, list, empty and error
 * states, and bindings are released in onDestroyView.
 */
package refactor.business.tvLive.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.login.model.FZUser;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.FZImageLoadHelper;

public class LiveTvRankFragment extends FZBaseFragment<LiveTvRankContract.Presenter> implements LiveTvRankContract.View {

    @BindView(R.id.srv_rank)
    FZSwipeRefreshRecyclerView mSrvRank;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_rank)
    TextView mTvRank;

    Unbinder unbinder;

    public LiveTvRankFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_live_tv_rank, container, false);
        unbinder = ButterKnife.bind(this, view);

        // mPresenter must be non-null when the view is created, because the adapter is built on
        // the list returned by getDataList.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<LiveTvRank.Rank>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<LiveTvRank.Rank> createItemViewHolder(int viewType) {
                return new LiveTvRankVH();
            }
        };

        mSrvRank.getSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mActivity, com.fz.lib.style.R.color.c1));
        mSrvRank.setLayoutManager(new LinearLayoutManager(mActivity));
        mSrvRank.setAdapter(adapter);
        // Both refresh paths delegate straight to the presenter; this fragment keeps no paging
        // state of its own.
        mSrvRank.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        return view;
    }

    @Override
    public void showList(boolean onOff) {
        mSrvRank.showList(onOff);
    }

    @Override
    public void showLoading() {
        mSrvRank.showLoading();
    }

    @Override
    public void hideLoading() {
        mSrvRank.hideLoading();
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        mSrvRank.setLoadMoreEnabled(loadMoreEnabled);
    }

    @Override
    public void showError() {
        mSrvRank.showError();
    }

    @Override
    public void showEmpty() {
        mSrvRank.showEmpty();
    }

    @Override
    public void showRank(int rank, String tips) {
        FZUser user = FZLoginManager.getInstance().getUser();
        FZImageLoadHelper.create().loadCircleImage(mActivity, mImgHead, user.avatar);
        mTvRank.setText(tips);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
