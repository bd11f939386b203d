/*
 * Shows the circle ranking list and connects it to FZCircleRankPresenter, which owns the data list
 * the adapter renders. Row 0 of that list is drawn as a header holding the top three circles, and
 * every other row as a single ranked item. Taps on list rows or header entries open the group
 * detail screen for that circle's id. Period changes from the activity and retry taps on the empty
 * view are passed on to the presenter.
 */
package refactor.business.circle.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.circle.rank.bean.FZRankDateType;
import refactor.business.circle.rank.bean.LivenessItemInfo;
import refactor.business.circle.rank.presenter.FZCircleRankPresenter;
import refactor.business.circle.rank.vh.FZCirlceRankHeaderVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Function:明星圈-圈子排行
 *
 */
public class FZCircleRankFragment extends FZListDataFragment<FZRankContract.IPresenter, LivenessItemInfo> implements FZRankContract.IView, FZCircleRankActivity.OnDateTypeSelectedListener, FZCirlceRankHeaderVH.OnTop3ItemClickListener {
    
    @Override
    public void onItemClick(View view, int position) {
        // Row 0 is the top-3 header, whose entries report taps through onTop3ItemClick instead.
        if (position == 0) {
            return;
        }
        // The adapter is built over the presenter's own list, so a row position indexes that list
        // directly.
        startActivity(GroupSimpleDetailAcitity.createIntentForGroupId(getContext(), mPresenter.getDataList().get(position).id));
    }

    public FZBaseViewHolder<LivenessItemInfo> createItemViewHolder() {
        return null;
    }

    @Override
    public CommonRecyclerAdapter<LivenessItemInfo> createAdapter() {
        return new CommonRecyclerAdapter<LivenessItemInfo>(mPresenter.getDataList()) {

            @Override
            public BaseViewHolder<LivenessItemInfo> createItemViewHolder(int viewType) {
                // view type 1 is the top-3 header shown at position 0
                if (viewType == 1) {
                    // The fragment is passed to the header as its OnTop3ItemClickListener.
                    return new FZCirlceRankHeaderVH(FZCircleRankFragment.this);
                } else {
                    return new FZCircleRankItemVH();
                }
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0) {
                    return 1;
                }
                return super.getItemViewType(position);
            }
        };
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return createItemViewHolder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter starts with the activity's default period, matching the label the activity
        // shows first. createAdapter reads mPresenter's list, so the presenter must be set before
        // the adapter is created.
        setPresenter(new FZCircleRankPresenter(this, FZCircleRankActivity.defaultDateType));
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mRefreshView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.c21));
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        });
        return rootView;
    }

    @Override
    public void onDateTypeSelected(FZRankDateType rankType) {
        mPresenter.onDateTypeSelected(rankType);
    }

    @Override
    public void onTop3ItemClick(int position, LivenessItemInfo data) {
        // Only header entries add the "level" extra, taken from the presenter's getGroupAdd.
        if (data != null) {
            startActivity(GroupSimpleDetailAcitity.createIntentForGroupId(getContext(), data.id)
            .putExtra("level", mPresenter.getGroupAdd()));
        }
    }

}
