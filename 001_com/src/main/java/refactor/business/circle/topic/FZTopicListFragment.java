/*
 * Shows topics in a recycler list and picks a row layout from each item's itemType string. The
 * adapter is built over the list returned by mPresenter.getDataList(). getItemViewType turns
 * "HASJOIN" into 1 and "LIST" into 2, and createItemViewHolder turns those numbers into the
 * joined-topic holder or the list-item holder. Any other type falls through to FZUndefineVH. The
 * empty view's retry button reloads only when the presenter holds a non-empty keyword.
 */
package refactor.business.circle.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.circle.main.vh.FZUndefineVH;
import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.contract.FZTopicListContract;
import refactor.business.circle.topic.vh.FZTopicHasJoinVH;
import refactor.business.circle.topic.vh.FZTopicListItemVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Description 话题列表父类
 */


public class FZTopicListFragment extends FZListDataFragment<FZTopicListContract.IPresenter, FZTopicBaseInfo> implements FZTopicListContract.IView {
    @Override
    public CommonRecyclerAdapter<FZTopicBaseInfo> createAdapter() {
        return new CommonRecyclerAdapter<FZTopicBaseInfo>(mPresenter.getDataList()) {
            // 按 viewType 创建对应的 ViewHolder
            @Override
            public BaseViewHolder<FZTopicBaseInfo> createItemViewHolder(int viewType) {
                // The cases 1 and 2 must stay in step with the numbers returned by getItemViewType
                // below. Any other viewType, including the default from super, gets FZUndefineVH,
                // cast to the raw BaseViewHolder so it fits the generic return type.
                switch (viewType) {
                    case 1:
                        return new FZTopicHasJoinVH();
                    case 2:
                        return new FZTopicListItemVH();
                    default:
                        return (BaseViewHolder) new FZUndefineVH();

                }
            }

            @Override
            public int getItemViewType(int position) {
                // f 取对应位置的数据
                FZTopicBaseInfo info = getItem(position);
                // A missing item gets the adapter's default type instead of being matched on
                // itemType.
                if (info == null) {
                    return super.getItemViewType(position);
                }
                // The match is exact and case-sensitive, so "hasjoin" would not count. It then
                // falls through to the default type.
                if (info.itemType.equals("HASJOIN")) {
                    return 1;
                } else if (info.itemType.equals("LIST")) {
                    return 2;
                } else {
                    return super.getItemViewType(position);
                }
            }
        };
    }

    @Override
    public FZBaseViewHolder<FZTopicBaseInfo> createViewHolder() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is attached after super.onCreateView returns. A tap with an empty or null
        // keyword does nothing, so the empty view stays until a keyword is set.
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mPresenter.getKeyword())) {
                    reload();
                }
            }
        });
        return view;
    }
}
