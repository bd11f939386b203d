package refactor.business.circle.topic.vh;

import com.prilavex.peiyin.R;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 话题列表 item ("LIST" rows of FZTopicListFragment). Its layout has no views yet, so it only
 * shows the layout.
 */
public class FZTopicListItemVH extends FZBaseViewHolder<FZTopicBaseInfo> {

    @Override
    public void bindData(FZTopicBaseInfo data, int position) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_vh_topiclist_item;
    }
}
