/*
 * Shows a plain list of groups supplied by the presenter, with no tags or header views. The
 * adapter wraps the presenter's data list and is redrawn whenever the load-more state changes.
 * Only loading the next page is wired, and pull-to-refresh is off. Tapping a row opens one of two
 * group detail screens chosen by the group's gtype.
 */
package refactor.business.group.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import io.rong.imlib.R;

import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.group.contract.FZGroupListContract;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.group.view.viewholder.FZGroupVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.RefreshView.FZRefreshListener;

public class FZGroupListByModuleFragment extends FZBaseListFragment<FZGroupListContract.Presenter> implements FZGroupListContract.View {

    /**
     * Backed by the presenter's list, so items it appends show only after the notifyDataSetChanged
     * call in setLoadMoreEnabled.
     */
    private CommonAdapter<FZPersonGroup.FZPersonGroupItem> groupAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = super.onCreateView(inflater, container, savedInstanceState);
        refreshListView.setRefreshEnable(false);
        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        refreshListView.showLoading();

        ListView listView = refreshListView.getListView();
        // The gray background is set on the list view itself.
        listView.setBackgroundColor(getResources().getColor(R.color.bg_color_gray));
        groupAdapter = new CommonAdapter<FZPersonGroup.FZPersonGroupItem>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZPersonGroup.FZPersonGroupItem> createViewHolder(int i) {
                return new FZGroupVH(mPresenter.getGroupVHParam());
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // No header views are added here, so the click position is used directly as the
                // adapter index.
                FZPersonGroup.FZPersonGroupItem item = groupAdapter.getItem(pos);
                // gtype 1 goes to FZGroupSimpleDetailActivity through setGroupId; any other value
                // goes to GroupSimpleDetailAcitity with a "group_id" string extra.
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
        });
        listView.setAdapter(groupAdapter);
        return containerView;
    }

    /**
     * Overridden so that each change of the load-more state also refreshes the rows from the
     * presenter's list.
     */
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
        groupAdapter.notifyDataSetChanged();
    }
}
