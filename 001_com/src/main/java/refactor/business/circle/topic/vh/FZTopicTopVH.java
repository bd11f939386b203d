package refactor.business.circle.topic.vh;

import com.prilavex.peiyin.R;

import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicDetailContract;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Header row ("HEADER") of the topic detail list. Its layout has no views yet, so it only shows
 * the layout.
 */
public class FZTopicTopVH extends FZBaseViewHolder<FZTopicItemInfo> {
    private FZTopicDetailContract.IPresenter presenter;

    public FZTopicTopVH(FZTopicDetailContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindData(FZTopicItemInfo data, int position) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_vh_topic_detail_top;
    }
}
